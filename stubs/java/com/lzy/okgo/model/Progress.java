/*
 * Replacement for OkGo 3.x Progress: download progress handed to downloadProgress.
 */
package com.lzy.okgo.model;

public class Progress {

    public String url;
    public String filePath;
    public long currentSize;
    /** -1 when the server gives no length. */
    public long totalSize;
    public float fraction;

    @Override
    public String toString() {
        return "Progress{url=" + url + ", filePath=" + filePath + ", currentSize=" + currentSize
                + ", totalSize=" + totalSize + ", fraction=" + fraction + "}";
    }
}
