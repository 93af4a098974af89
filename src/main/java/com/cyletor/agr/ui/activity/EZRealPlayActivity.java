package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.cyletor.agr.MyApplication;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.util.MyTextUtils;

/**
 * Live view of one camera (extras "com.videogo.EXTRA_CAMERA_INFO" and
 * "com.videogo.EXTRA_DEVICE_INFO"): the camera's name as title, the stream on a SurfaceView while
 * the screen is visible, and the reason when the camera cloud cannot play it.
 */
@SuppressLint("HandlerLeak")
public class EZRealPlayActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.realplay_sv)
    SurfaceView realplaySv;
    @BindView(R.id.realplay_tip)
    TextView realplayTip;

    private EZCameraInfo mCameraInfo;
    private EZDeviceInfo mDeviceInfo;
    private EZPlayer mPlayer;

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_FAIL) {
                KLog.e("realplay fail " + msg.obj);
                realplayTip.setVisibility(View.VISIBLE);
                realplayTip.setText("播放失败：" + msg.obj);
            } else if (msg.what == EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_SUCCESS) {
                realplayTip.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_ez_real_play, null);
    }

    @Override
    protected void onInitIntent() {
        mCameraInfo = getIntent().getParcelableExtra("com.videogo.EXTRA_CAMERA_INFO");
        mDeviceInfo = getIntent().getParcelableExtra("com.videogo.EXTRA_DEVICE_INFO");
    }

    @Override
    protected void onInitView() {
        String name = mCameraInfo != null ? mCameraInfo.getCameraName() : null;
        if (!MyTextUtils.isNotNull(name) && mDeviceInfo != null) {
            name = mDeviceInfo.getDeviceName();
        }
        tvTitleBarLeft.setText(name);
        tvTitleBarRight.setText("设置");
        realplayTip.setText("正在连接…");
        realplaySv.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (mPlayer != null) {
                    mPlayer.setSurfaceHold(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (mPlayer != null) {
                    mPlayer.setSurfaceHold(null);
                }
            }
        });
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        startRealPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mPlayer != null) {
            mPlayer.stopRealPlay();
            mPlayer.release();
            mPlayer = null;
        }
    }

    private void startRealPlay() {
        if (mCameraInfo == null) {
            realplayTip.setText("没有摄像头信息");
            return;
        }
        String serial = mCameraInfo.getDeviceSerial();
        if (!MyTextUtils.isNotNull(serial) && mDeviceInfo != null) {
            serial = mDeviceInfo.getDeviceSerial();
        }
        realplayTip.setVisibility(View.VISIBLE);
        realplayTip.setText("正在连接…");
        mPlayer = MyApplication.getOpenSDK().createPlayer(serial, mCameraInfo.getCameraNo());
        mPlayer.setHandler(mHandler);
        mPlayer.setSurfaceHold(realplaySv.getHolder());
        mPlayer.startRealPlay();
    }

    @OnClick({R.id.tv_title_bar_left, R.id.tv_title_bar_right})
    void onViewClicked(View view) {
        if (view.getId() == R.id.tv_title_bar_left) {
            click2Back();
        } else {
            // Capture period setting of this camera.
            Intent intent = new Intent(this, EZRealPlaySettingActivity.class);
            intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", mCameraInfo);
            forward2(intent);
        }
    }
}
