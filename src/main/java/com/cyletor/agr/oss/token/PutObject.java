/*
 * Runs one asynchronous OSS upload. The constructor fixes the client, bucket, key and local path.
 * asyncPutObjectFromLocalFile builds a PutObjectRequest from them, attaches a progress listener
 * and hands the request to the client. Progress, success and failure are passed on unchanged to
 * the given ProgressCallback.
 */
package com.cyletor.agr.oss.token;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.cyletor.agr.oss.callback.ProgressCallback;

/**
 * Uploads one local file to one object key of a bucket, reporting progress and the outcome to the
 * app's ProgressCallback (on the SDK's threads).
 */
public class PutObject {

    private final OSS oss;
    private final String bucket;
    private final String objectKey;
    private final String uploadFilePath;

    public PutObject(OSS oss, String bucket, String objectKey, String uploadFilePath) {
        this.oss = oss;
        this.bucket = bucket;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }

    public void asyncPutObjectFromLocalFile(final ProgressCallback<PutObjectRequest, PutObjectResult> callback) {
        // A new request is built on each call, so one PutObject can start the same upload more
        // than once.
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, uploadFilePath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // currentSize and totalSize are byte counts; a percentage is currentSize * 100 /
                // totalSize, for example 512 of 2048 bytes is 25.
                callback.onProgress(request, currentSize, totalSize);
            }
        });
        // Returns without waiting; the callbacks run later on SDK threads, so a callback that
        // touches views must post that work to the main thread.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                callback.onSuccess(request, result);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                callback.onFailure(request, clientException, serviceException);
            }
        });
    }
}
