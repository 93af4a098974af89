/*
 * Resolves the app's storage folders and works with files in them. The base folder falls back from
 * external to internal storage, and the cache and download subfolders under it are created on
 * demand. The download helpers take file names from URLs, check for existing copies and copy
 * bundled assets. openFile opens a file in another app through an ACTION_VIEW intent, with a MIME
 * type looked up from the extension. Smaller helpers delete files, grab video thumbnails and write
 * bitmaps as PNG.
 */
package com.cyletor.agr.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.cyletor.agr.MyApplication;
import com.socks.library.KLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * 应用的文件目录：根目录（应用外部存储目录，没有时用内部目录）、其下的 cache 和 download。
 */
public class SDCardUtils {

    /** 能下载后打开的附件类型 */
    private static final List<String> SUPPORT_FILES = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt");

    /**
     * getExternalFilesDir returns null when external storage is unavailable, so internal storage
     * is used instead. mkdirs runs on every call, so the folder exists even if it was removed in
     * the meantime.
     */
    public static File getBaseFile() {
        Context context = MyApplication.getContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        dir.mkdirs();
        return dir;
    }

    /** 图片压缩等临时文件 */
    public static File getCacheFile() {
        return dir("cache");
    }

    /** 下载的附件 */
    public static File getDownload() {
        return dir("download");
    }

    /**
     * Rebuilds the path from getBaseFile on each call, so cache and download follow any switch
     * between external and internal storage.
     */
    private static File dir(String name) {
        File dir = new File(getBaseFile(), name);
        dir.mkdirs();
        return dir;
    }

    /** 地址最后一个 '/' 之后的文件名 */
    public static String getFileName(String url) {
        // When the URL has no '/', the index is -1 and the whole string is returned. For example,
        // 'a/b/c.pdf' gives 'c.pdf', and a trailing '/' gives an empty name.
        return url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
    }

    /** 下载目录里是否已有该文件 */
    public static boolean isFileDownload(String fileName) {
        return fileName != null && !fileName.isEmpty() && new File(getDownload(), fileName).isFile();
    }

    /** 扩展名（小写，不带点）是否是能打开的附件类型 */
    public static boolean isSupportFile(String extension) {
        // Pass the extension without its dot: 'PDF' matches after lowercasing, but '.pdf' does
        // not.
        return extension != null && SUPPORT_FILES.contains(extension.toLowerCase());
    }

    /** 把 assets 里的文件复制到下载目录（已有则跳过），供“常见问题”文档打开 */
    public static void deepFile(Context context, String fileName) {
        File target = new File(getDownload(), fileName);
        if (target.isFile()) return;
        // Copies in 8 KB chunks. Both streams close automatically, even when the copy fails.
        try (InputStream in = context.getAssets().open(fileName); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            KLog.e("deepFile " + fileName + " " + e);
            // The partial copy must be removed, because otherwise the isFile check above would
            // skip every later attempt.
            target.delete();
        }
    }

    /** 用系统中能打开该类型的应用打开文件 */
    public static void openFile(Activity activity, String path) {
        File file = new File(path);
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // 交给其他应用的是 file:// 地址（清单里没有 FileProvider），Android 7 起需放开该检查
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
        // Lets the receiving app read the file's URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // Throws ActivityNotFoundException when no installed app accepts the intent. It is
            // caught below so the caller continues.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            T.showShort(activity, "没有可以打开该文件的应用");
        }
    }

    public static void deleteFile(String path) {
        // A null path is ignored. The result of delete is discarded, so a missing file raises no
        // error.
        if (path != null) new File(path).delete();
    }

    /** 视频的缩略图，取不到为 null */
    public static Bitmap getVideoThumbnail(String videoPath) {
        // MINI_KIND asks for the smaller of the thumbnail sizes.
        return ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    /** 把图片以 PNG 存到 path；没有图片时抛 IOException */
    public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
        if (bitmap == null) throw new IOException("no bitmap for " + path);
        File file = new File(path);
        // Creates any missing parent folders, so a path inside a new subfolder can be written.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
