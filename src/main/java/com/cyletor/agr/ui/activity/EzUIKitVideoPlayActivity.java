/*
 * Plays a stream in the EZUIPlayer view, using a play URL and access token taken from the
 * launching intent. onInitData sets up the SDK, the player callback and the URL; onPrepared then
 * starts playback without a tap, and the play button toggles stop and start afterwards. onStop
 * stops the player and remembers whether to restart it, onResume restarts it, and onDestroy
 * releases it. An orientation listener lets the screen follow the device after a rotation, and
 * setSurfaceSize refits the video surface when the configuration or window size changes.
 */
package com.cyletor.agr.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ezvizuikit.open.EZUIError;
import com.ezvizuikit.open.EZUIKit;
import com.ezvizuikit.open.EZUIPlayer;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.util.WindowSizeChangeNotifier;

import java.util.Calendar;

public class EzUIKitVideoPlayActivity extends BaseActivity implements WindowSizeChangeNotifier.OnWindowSizeChangedListener, EZUIPlayer.EZUIPlayerCallBack {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    // 视频控件
    @BindView(R.id.player_ui)
    EZUIPlayer mEZUIPlayer;
    @BindView(R.id.player_layout)
    RelativeLayout playerLayout;
    // 16:9按钮
    @BindView(R.id.btn_16_9)
    Button btn169;
    // 3:4按钮
    @BindView(R.id.btn_3_4)
    Button btn34;
    // 视频比例布局
    @BindView(R.id.ratio_layout)
    LinearLayout ratioLayout;
    @BindView(R.id.btn_play)
    Button btnPlay;
    @BindView(R.id.activity_play)
    RelativeLayout activityPlay;

    /**
     * Used by setSurfaceSize to derive the portrait surface height from the screen width; while
     * width is 0 that height is passed as 0.
     */
    private int height;
    private int width;

    private String accesstoken;
    private String playUrl;
    private MyOrientationDetector mOrientationDetector;
    /**
     * Set in onStop and consumed once in onResume to restart playback.
     */
    private boolean isResumePlay = false;


    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_video_uikit, null);
    }

    @Override
    protected void onInitIntent() {
        accesstoken = getIntent().getStringExtra("accesstoken");
        playUrl = getIntent().getStringExtra("playUrl");
        KLog.e(playUrl);
    }

    @Override
    protected void onInitView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitData() {
        mOrientationDetector = new MyOrientationDetector(this);
        new WindowSizeChangeNotifier(this, this);
        mOrientationDetector = new MyOrientationDetector(this);
        new WindowSizeChangeNotifier(this, this);
        // The black spinner view from initProgressBar shows while the stream loads; the ratio
        // starts at 16:9 and the label already reads stop, because onPrepared starts playback.
        mEZUIPlayer.setLoadingView(initProgressBar());
        mEZUIPlayer.setRatio(16.0f / 9.0f);
        btnPlay.setText(R.string.string_stop_play);
        preparePlay();

        // 调整画面大小
        setSurfaceSize();
    }

    // 取代 progressBar
    private View initProgressBar() {
        // Builds a black full-size container with a ProgressBar centred in it, drawn with
        // R.drawable.progress.
        RelativeLayout layout = new RelativeLayout(this);
        layout.setBackgroundColor(Color.parseColor("#000000"));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParamsalign = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsalign.addRule(RelativeLayout.CENTER_IN_PARENT);
        ProgressBar progressBar = new ProgressBar(this);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress));
        layout.addView(progressBar, layoutParamsalign);
        return layout;
    }


    @OnClick({R.id.tv_title_bar_left, R.id.tv_title_bar_right, R.id.btn_play, R.id.btn_16_9, R.id.btn_3_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                click2Back();
                break;
            // The right title view is bound for clicks but does nothing here.
            case R.id.tv_title_bar_right:
                break;
            case R.id.btn_play:// 根据播放状态切换播放/停止
                // Only status 3 and status 2 act; any other status leaves the label and player
                // unchanged.
                if (mEZUIPlayer.getStatus() == 3) {
                    btnPlay.setText(R.string.string_start_play);
                    mEZUIPlayer.stopPlay();
                } else if (mEZUIPlayer.getStatus() == 2) {
                    btnPlay.setText(R.string.string_stop_play);
                    mEZUIPlayer.startPlay();
                }
                break;
            case R.id.btn_16_9:
                if (mEZUIPlayer != null) {
                    mEZUIPlayer.setRatio(16.0f / 9.0f);
                }
                break;
            case R.id.btn_3_4:
                if (mEZUIPlayer != null) {
                    mEZUIPlayer.setRatio(3.0f / 4.0f);
                }
                break;
        }
    }

    /**
     * SDK setup runs before the token is set, and the callback is registered before setUrl so
     * onPrepared and later play callbacks reach this activity.
     */
    private void preparePlay() {
        // 初始化SDK
        EZUIKit.setDebug(true);
        EZUIKit.initWithAppKey(getApplication(), "YOUR_EZVIZ_APP_KEY");
        //设置TOKEN
        KLog.e(playUrl);
        EZUIKit.setAccessToken(accesstoken);
        //设置播放回调函数
        mEZUIPlayer.setCallBack(this);
        // 设置播放地址
        mEZUIPlayer.setUrl(playUrl);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // 注册重力感应监听器
        mOrientationDetector.enable();
        // Restarts only if onStop flagged it; the flag is cleared first so a later resume does not
        // restart on its own.
        if (isResumePlay) {
            isResumePlay = false;
            btnPlay.setText(R.string.string_stop_play);
            mEZUIPlayer.startPlay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 注销重力感应监听器
        mOrientationDetector.disable();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unless the status is 2, playback is flagged to restart on the next onResume; the player
        // is stopped in either case.
        if (mEZUIPlayer.getStatus() != 2) {
            isResumePlay = true;
        }
        mEZUIPlayer.stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mEZUIPlayer.releasePlayer();
        // Nulled after release; onWindowSizeChanged checks for null, so a size callback arriving
        // later does not touch the released player.
        mEZUIPlayer = null;
    }

    public class MyOrientationDetector extends OrientationEventListener {
        private int mLastOrientation = 0;
        private WindowManager mWindowManager;

        public MyOrientationDetector(Context context) {
            super(context);
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }

        public boolean isWideScrren() {
            Display display = mWindowManager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            // Wide means the default display is strictly wider than tall; a square display counts
            // as not wide.
            return point.x > point.y;
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // Rotation is bucketed, so small tilts within one quadrant trigger nothing;
            // mLastOrientation starts at 0.
            int curentOrientationEx = getCurentOrientationEx(orientation);
            if (curentOrientationEx != mLastOrientation) {
                mLastOrientation = curentOrientationEx;
                int screenOrientation = getRequestedOrientation();
                // Only a fixed portrait or landscape request is switched to sensor-driven
                // orientation, letting the screen follow the device; any other requested mode is
                // left as is.
                if ( screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
            }
        }

        private int getCurentOrientationEx(int rotation) {
            // Maps degrees to the nearest quarter turn, e.g. 100 gives 90 and 330 gives 0; the
            // value -1 that the listener reports when the device lies flat also lands here and
            // gives 0.
            if ((rotation >= 315) || (rotation < 45)) {
                return 0;
            } else if ((rotation >= 45) && (rotation < 135)) {
                return 90;
            } else if ((rotation >= 135) && (rotation < 225)) {
                return 180;
            } else if ((rotation >= 225) && (rotation < 315)) {
                return 270;
            }
            return 0;
        }
    }

    @Override
    public void onPlaySuccess() {
        btnPlay.setText(R.string.string_pause_play);
    }

    @Override
    public void onPlayFail(EZUIError e) {
        btnPlay.setText(R.string.string_start_play);
        // The player's error string is shown as a toast, and the button label offers start again.
        tos(e.getErrorString());
        if (e.getErrorString().equals("UE104")) {
        } else if (e.getErrorString().equalsIgnoreCase("UE108")) {
        }
    }

    @Override
    public void onPrepared() {
        // Starts playback as soon as the player has prepared the URL set in preparePlay.
        mEZUIPlayer.startPlay();
    }

    @Override
    public void onPlayTime(Calendar time) {
    }

    @Override
    public void onPlayFinish() {
    }

    @Override
    public void onVideoSizeChange(int width, int height) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setSurfaceSize();
    }

    private void setSurfaceSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Wide screens get a full-screen surface; otherwise the surface spans the screen width and
        // its height follows height/width, e.g. 1080 px wide with width 16 and height 9 gives
        // 1080*9/16 = 607 px.
        if (mOrientationDetector.isWideScrren()) {
            mEZUIPlayer.setSurfaceSize(dm.widthPixels, dm.heightPixels);
        } else {
            // A zero width would divide by zero in the ratio, so the height is passed as 0
            // instead.
            if (width == 0) {
                mEZUIPlayer.setSurfaceSize(dm.widthPixels, 0);
            } else {
                mEZUIPlayer.setSurfaceSize(dm.widthPixels, dm.widthPixels * height / width);
            }
        }
    }

    @Override
    public void onWindowSizeChanged(int w, int h, int oldw, int oldh) {
        if (mEZUIPlayer != null) {
            setSurfaceSize();
        }
    }
}
