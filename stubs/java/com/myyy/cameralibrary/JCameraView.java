/*
 * Stand-in for the camera view: there is no camera device here, so it shows a placeholder text
 * and keeps the settings; its right-hand button ("相册") calls the right click listener, and
 * opening, resuming and pausing the camera do nothing. No capture is ever reported.
 */
package com.myyy.cameralibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.myyy.cameralibrary.listener.ClickListener;
import com.myyy.cameralibrary.listener.JCameraListener;

public class JCameraView extends FrameLayout {

    private final TextView mPlaceholder;
    private final Button mRightButton;
    private String mSaveVideoPath;
    private int mFeatures;
    private int mMediaQuality;
    private JCameraListener mCameraListener;
    private ClickListener mRightClickListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mPlaceholder = new TextView(context);
        mPlaceholder.setTextColor(Color.WHITE);
        mPlaceholder.setGravity(Gravity.CENTER);
        mPlaceholder.setText("相机不可用");
        addView(mPlaceholder, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRightButton = new Button(context);
        mRightButton.setText("相册");
        mRightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRightClickListener != null) {
                    mRightClickListener.onClick();
                }
            }
        });
        addView(mRightButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void setSaveVideoPath(String saveVideoPath) {
        mSaveVideoPath = saveVideoPath;
    }

    public void setFeatures(int features) {
        mFeatures = features;
    }

    /** Shown under the placeholder text. */
    public void setTip(String tip) {
        mPlaceholder.setText("相机不可用\n" + tip);
    }

    public void setMediaQuality(int mediaQuality) {
        mMediaQuality = mediaQuality;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        mCameraListener = listener;
    }

    public void setRightClickListener(ClickListener listener) {
        mRightClickListener = listener;
    }

    /** Enables or disables the view's button. */
    public void setViewState(boolean enabled) {
        mRightButton.setEnabled(enabled);
    }

    public void doOpenCamera() {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
