/*
 * Plays a live stream from one camera through EZPlayer onto a SurfaceView. onInitData reads the
 * device serial and camera id from the intent and calls startRealPlay, which replaces any existing
 * player and hands it the current surface holder and this activity's Handler. The SurfaceHolder
 * callbacks keep the player attached to whichever surface exists, lifecycle callbacks stop and
 * restart play, and handleMessage restarts play on message 105. mStatus is the shared flag: 1
 * means play should be running, 0 means the user stopped it.
 */
package com.cyletor.agr.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZPlayer;
import com.cyletor.agr.MyApplication;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;

/*****
 *实时视频的Activity,主要是EZOpenSDk提供的实时视频直播按钮和消息点的处理
 */
public class VideoDetailActivity extends BaseActivity implements SurfaceHolder.Callback, Handler.Callback {

    @BindView(R.id.tv_video_detail_name)
    TextView tvVideoDetailName;
    @BindView(R.id.tv_video_detail_number)
    TextView tvVideoDetailNumber;
    @BindView(R.id.tv_video_detail_stop)
    TextView tvVideoDetailStop;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.sv_video_detail_view)
    SurfaceView mRealPlaySv;  //用户显示视频图像的
    /**
     * Set from getHolder in onInitView, replaced in surfaceCreated and cleared in
     * surfaceDestroyed; startRealPlay passes whatever it holds at that moment to a new player.
     */
    private SurfaceHolder mRealPlaySh = null;

    private String mSingleDeviceSerial;
    private EZPlayer mEZPlayer;

    /**
     * Built with this activity as its callback, so messages the player posts arrive in
     * handleMessage.
     */
    private Handler mHandler = new Handler(this);
    private int cameraId;
    /**
     * startRealPlay sets this field to 1; the stop button toggles it between 1 and 0.
     */
    private int mStatus = 0;  // 0 ，表示不播放 ，1 ，表示 可播放
    private EZConstants.EZVideoLevel mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_HD;


    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_video_detail, null);
    }


    @Override
    protected void onInitView() {
        //屏幕一直处于常亮状态
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //取得surfaceHolder对象。
        mRealPlaySh = mRealPlaySv.getHolder();
        mRealPlaySh.addCallback(this);
    }

    /*****
     * intent 数据的处理
     */
    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitData() {
        mSingleDeviceSerial = getIntent().getStringExtra("deviceSerial");
        // cameraId falls back to 1 when the intent carries no such extra; the serial has no
        // default and stays null if absent.
        cameraId = getIntent().getIntExtra("cameraId", 1);


        //开始直播
        startRealPlay();


    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }


    @OnClick({R.id.tv_title_bar_left, R.id.tv_title_bar_right, R.id.iv_video_detail_up, R.id.iv_video_detail_down, R.id.iv_video_detail_left, R.id.iv_video_detail_right, R.id.tv_video_detail_stop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                click2Back();
                break;
            case R.id.tv_title_bar_right:
                break;
            // The branch depends on mStatus: 1 stops live play on the current player, and 0
            // restarts it.
            case R.id.tv_video_detail_stop:
                if (mStatus == 1) {
                    mEZPlayer.stopRealPlay();
                    mStatus = 0;
                } else if (mStatus == 0) {
                    mEZPlayer.startRealPlay();
                    mStatus = 1;
                }
                break;
            case R.id.iv_video_detail_up:
                break;
            case R.id.iv_video_detail_down:
                break;
            case R.id.iv_video_detail_left:
                break;
            case R.id.iv_video_detail_right:
                break;
        }
    }


    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        //surface被改变的时候回调
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        //surface已经被创建则显示图像。
        if (mEZPlayer != null) {

            mEZPlayer.setSurfaceHold(surfaceHolder);
        }

        // Keeping the new holder lets a later startRealPlay attach the same surface to a freshly
        // created player.
        this.mRealPlaySh = surfaceHolder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        //surface被销毁的时候回调
        if (mEZPlayer != null) {
            // Detaches the player so it no longer holds the destroyed surface.
            mEZPlayer.setSurfaceHold(null);
        }
        mRealPlaySh = null;
    }

    /**
     * Every call stops and releases the previous player, then creates a new one for mEZPlayer.
     * The holder passed in is null if the surface does not exist yet.
     */
    private void startRealPlay() {
        mStatus = 1;


        // Releasing the old player before creating a new one means only one player holds mHandler
        // and the surface; on a restart from handleMessage this replaces the player whose message
        // triggered it.
        if (mEZPlayer != null) {
            mEZPlayer.stopRealPlay();
            mEZPlayer.release();
        }
        //创建实时播放控件，并且赋值给成员变量mEZPlayer ，
        mEZPlayer = MyApplication.getOpenSDK().createPlayer(mSingleDeviceSerial, cameraId);

        mEZPlayer.setHandler(mHandler);
        mEZPlayer.setSurfaceHold(mRealPlaySh);
        //开始视频直播
        mEZPlayer.startRealPlay();

    }


    @Override
    public void onStop() {
        super.onStop();
        if (mEZPlayer != null) {
            // mStatus is left unchanged here, so onResume restarts play only if it was playing
            // before the activity stopped.
            mEZPlayer.stopRealPlay();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mEZPlayer != null && mStatus == 1) {
            mEZPlayer.startRealPlay();
        }

    }

    @Override
    public void onDestroy() {
        // Pending messages are dropped first so a queued 105 cannot call startRealPlay and create
        // a player after this one is released.
        mHandler.removeCallbacksAndMessages(null);
        if (mEZPlayer != null) {
            mEZPlayer.stopRealPlay();
            mEZPlayer.release();
            mEZPlayer = null;
        }
        super.onDestroy();
    }

    /*******************************
     *Handler.Callback 接口的方法，是用来处理EZOpenSDK 返回来的消息
     *******************************/
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 105:  //可播放状态下延时后重新开始直播
                if (mStatus == 1) {
                    // Blocks the thread this Handler runs on for 500 ms before rebuilding the
                    // player, and does so only when play is wanted (mStatus 1).
                    SystemClock.sleep(500);
                    startRealPlay();
                }
                break;
        }
        // Returning false lets the Handler's own handleMessage also see the message.
        return false;
    }


}
