/*
 * Stand-in for the camera cloud player kit's EZUIPlayer view. There is no camera cloud here: the
 * view shows a placeholder text; setUrl reports onPrepared, and startPlay shows the loading view,
 * then reports onPlayFail("UE104") and goes back to the stopped status.
 */
package com.ezvizuikit.open;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Calendar;

public class EZUIPlayer extends FrameLayout {

    public static final int STATUS_INIT = 0;
    public static final int STATUS_START = 1;
    public static final int STATUS_STOP = 2;
    public static final int STATUS_PLAY = 3;

    private static final String UNAVAILABLE = "摄像头视频服务不可用";

    public interface EZUIPlayerCallBack {
        void onPlaySuccess();

        void onPlayFail(EZUIError error);

        void onVideoSizeChange(int width, int height);

        void onPrepared();

        void onPlayTime(Calendar calendar);

        void onPlayFinish();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TextView mPlaceholder;
    private View mLoadingView;
    private EZUIPlayerCallBack mCallBack;
    private String mUrl;
    private int mStatus = STATUS_INIT;
    private float mRatio;
    private int mSurfaceWidth;
    private int mSurfaceHeight;

    public EZUIPlayer(Context context) {
        this(context, null);
    }

    public EZUIPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mPlaceholder = new TextView(context);
        mPlaceholder.setTextColor(Color.WHITE);
        mPlaceholder.setGravity(Gravity.CENTER);
        mPlaceholder.setText(UNAVAILABLE);
        addView(mPlaceholder, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setLoadingView(View loadingView) {
        if (mLoadingView != null) {
            removeView(mLoadingView);
        }
        mLoadingView = loadingView;
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
            addView(loadingView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Width over height, used when no surface height is set. */
    public void setRatio(float ratio) {
        mRatio = ratio;
        requestLayout();
    }

    /** A height of 0 leaves the height to the ratio. */
    public void setSurfaceSize(int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        requestLayout();
    }

    public void setCallBack(EZUIPlayerCallBack callBack) {
        mCallBack = callBack;
    }

    /** Keeps the URL; the player is then ready (stopped) and reports onPrepared. */
    public void setUrl(String url) {
        mUrl = url;
        mStatus = STATUS_STOP;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallBack != null) {
                    mCallBack.onPrepared();
                }
            }
        });
    }

    public void startPlay() {
        if (mUrl == null || mStatus == STATUS_START) {
            return;
        }
        mStatus = STATUS_START;
        if (mLoadingView != null) {
            mLoadingView.setVisibility(VISIBLE);
        }
        mHandler.post(mFail);
    }

    public void stopPlay() {
        mHandler.removeCallbacks(mFail);
        if (mLoadingView != null) {
            mLoadingView.setVisibility(GONE);
        }
        if (mStatus != STATUS_INIT) {
            mStatus = STATUS_STOP;
        }
    }

    public void releasePlayer() {
        mHandler.removeCallbacksAndMessages(null);
        mCallBack = null;
        mStatus = STATUS_INIT;
    }

    /** STATUS_INIT, STATUS_START (starting), STATUS_STOP or STATUS_PLAY. */
    public int getStatus() {
        return mStatus;
    }

    /**
     * This runs in place of playback, so onPlaySuccess, onVideoSizeChange, onPlayTime and
     * onPlayFinish are never called and the status never becomes STATUS_PLAY; the real player
     * reports these once a stream plays.
     */
    private final Runnable mFail = new Runnable() {
        @Override
        public void run() {
            mStatus = STATUS_STOP;
            if (mLoadingView != null) {
                mLoadingView.setVisibility(GONE);
            }
            mPlaceholder.setText(UNAVAILABLE);
            if (mCallBack != null) {
                mCallBack.onPlayFail(new EZUIError("UE104", UNAVAILABLE));
            }
        }
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mSurfaceWidth > 0 && mSurfaceHeight > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mSurfaceWidth, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mSurfaceHeight, MeasureSpec.EXACTLY);
        } else if (mRatio > 0) {
            int width = mSurfaceWidth > 0 ? mSurfaceWidth : MeasureSpec.getSize(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / mRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
