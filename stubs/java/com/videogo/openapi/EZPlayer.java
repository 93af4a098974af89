/*
 * Stand-in for the camera cloud SDK's live player: the camera service is not available, so it
 * draws a placeholder on the surface it is given and tells its handler that live play failed.
 */
package com.videogo.openapi;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.SurfaceHolder;

public class EZPlayer {

    private static final String FAIL_REASON = "摄像头服务不可用";

    private final String mDeviceSerial;
    private final int mCameraNo;
    private Handler mHandler;
    private SurfaceHolder mSurfaceHolder;

    EZPlayer(String deviceSerial, int cameraNo) {
        mDeviceSerial = deviceSerial;
        mCameraNo = cameraNo;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public void setSurfaceHold(SurfaceHolder surfaceHolder) {
        mSurfaceHolder = surfaceHolder;
    }

    /** Sends MSG_REALPLAY_PLAY_FAIL (103) with the reason as obj. */
    public boolean startRealPlay() {
        drawPlaceholder();
        if (mHandler != null) {
            mHandler.obtainMessage(EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_FAIL, FAIL_REASON).sendToTarget();
        }
        return false;
    }

    public boolean stopRealPlay() {
        return true;
    }

    public void release() {
        mHandler = null;
        mSurfaceHolder = null;
    }

    private void drawPlaceholder() {
        if (mSurfaceHolder == null || mSurfaceHolder.getSurface() == null || !mSurfaceHolder.getSurface().isValid()) {
            return;
        }
        Canvas canvas = mSurfaceHolder.lockCanvas();
        if (canvas == null) {
            return;
        }
        canvas.drawColor(Color.BLACK);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(40);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(FAIL_REASON + " (" + mDeviceSerial + " #" + mCameraNo + ")", canvas.getWidth() / 2f, canvas.getHeight() / 2f, paint);
        mSurfaceHolder.unlockCanvasAndPost(canvas);
    }
}
