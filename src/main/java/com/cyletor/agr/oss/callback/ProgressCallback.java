package com.cyletor.agr.oss.callback;

public interface ProgressCallback<T1, T2> extends Callback<T1, T2> {

    /**
     * 进度回调
     * @param request OSSRequest对象
     * @param currentSize 当前的上传或者下载进度
     * @param totalSize 总的需要上传或者下载的进度
     */
    void onProgress(T1 request, long currentSize, long totalSize);
}
