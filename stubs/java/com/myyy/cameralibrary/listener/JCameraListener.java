/*
 * Stand-in for the camera view's capture listener.
 */
package com.myyy.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
