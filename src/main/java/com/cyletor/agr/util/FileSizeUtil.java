/*
 * Adds up the byte length of a file, or of every file under a directory taken recursively, and
 * divides the total into the unit that sizeType selects: 2 gives KB, 3 gives MB, 4 gives GB, and 1
 * or any other value gives plain bytes.
 */
package com.cyletor.agr.util;

import java.io.File;

public class FileSizeUtil {

    private static final int SIZETYPE_B = 1;
    private static final int SIZETYPE_KB = 2;
    private static final int SIZETYPE_MB = 3;
    private static final int SIZETYPE_GB = 4;

    /** 文件或文件夹（含子目录）的大小，sizeType 为单位：1 B、2 KB、3 MB、4 GB */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long bytes = size(new File(filePath));
        switch (sizeType) {
            case SIZETYPE_KB:
                return bytes / 1024d;
            case SIZETYPE_MB:
                return bytes / 1048576d;
            case SIZETYPE_GB:
                return bytes / 1073741824d;
            default:
                return bytes;
        }
    }

    /**
     * A non-directory returns its own length. A directory adds up its children's sizes, and counts
     * as 0 when listFiles returns null.
     */
    private static long size(File file) {
        if (!file.isDirectory()) return file.length();
        long sum = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) sum += size(child);
        }
        return sum;
    }
}
