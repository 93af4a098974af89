/*
 * Shows one MultiMediaBean passed in the launching intent: its title goes in the title bar, its
 * HTML content in a text view, and for type 2 its video goes in a BaseVideoView with a cover
 * image. Rotation resizes the player between full screen and a 200-pixel strip, hides or restores
 * the surrounding views, and tells the player's receiver group the new orientation. Player events
 * set and clear a user-pause flag that onResume checks before resuming. Tapping the attachment row
 * opens a file already in the download folder, or asks the user and downloads it with OkGo before
 * opening it.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.MultiMediaBean;
import com.cyletor.agr.model.RecommendVideosModel;
import com.cyletor.agr.model.TopicModel;
import com.cyletor.agr.play.MonitorDataProvider;
import com.cyletor.agr.play.ReceiverGroupManager;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SDCardUtils;
import com.cyletor.agr.util.ScreenUtil;
import com.cyletor.agr.view.CustomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 实现 视频的全屏与小屏的切换及视频
 * 的基本操作
 */
@SuppressLint("NewApi")
public class HtmlWebActivity extends BaseActivity implements OnPlayerEventListener{

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.txt)
    TextView txt;

    /**
     * Filled from the intent in onInitIntent and null if the extra is absent, in which case
     * onInitData sets no title, text or video.
     */
    private MultiMediaBean topicModel;
    @BindView(R.id.videoView)
    BaseVideoView mVideoView;
    @BindView(R.id.albumImage)
    ImageView albumImage;
    @BindView(R.id.album_layout)
    RelativeLayout albumLayout;
    private int localState = 2;
    private ReceiverGroup mReceiverGroup;
    /**
     * Changed only by onConfigurationChanged; the -104 player event reads it to ask for the
     * opposite orientation.
     */
    private boolean isLandscape;
    @BindView(R.id.videoLayout)
    RelativeLayout videoLayout;
    @BindView(R.id.annexName)
    TextView annexName;
    @BindView(R.id.annex)
    LinearLayout annex;
    /**
     * Set when the player event handler gets -66001 and cleared on player event -99006; while it
     * is true, onResume leaves the video paused.
     */
    private boolean userPause;
    @BindView(R.id.textWeb)
    ScrollView textWeb;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_ad, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        topicModel = getIntent().getParcelableExtra(IntentConstant.INTENT_BANNER_NEWS);
    }

    /**
     * Only attaches listeners and the receiver group; the player gets its data later, in
     * setVideoData, and only for type 2 items.
     */
    @Override
    protected void onInitView() {
        initPlayer();
    }

    @Override
    protected void onInitData() {
        if (topicModel != null) {
            // Uses the topic title when MyTextUtils.isNotNull accepts it, otherwise the plain
            // title.
            tvTitleBarLeft.setText(MyTextUtils.isNotNull(topicModel.getTopicTitle())?topicModel.getTopicTitle():topicModel.getTitle());
            tvTitleBarLeft.setMaxLines(1);
            tvTitleBarLeft.setEms(10);
            tvTitleBarLeft.setFilters(new InputFilter[] { new InputFilter.LengthFilter(13)});//设置字数长度
            tvTitleBarLeft.setEllipsize(TextUtils.TruncateAt.END);
            MyTextUtils.setHtmlText(topicModel.getContent(), txt, this);
            // Only type 2 shows the player; other types keep videoLayout as the layout sets it, so
            // onConfigurationChanged returns early for them unless the layout already shows it.
            if (topicModel.getType() == 2) {
                RecommendVideosModel recommendVideosModel = new RecommendVideosModel();
                // The video URL travels in the model's releaseInformation field, and the model
                // goes to MonitorDataProvider.
                recommendVideosModel.setReleaseInformation(topicModel.getVideoUrl());
                recommendVideosModel.setVideoImage(topicModel.getVideoImage());
                setVideoData(recommendVideosModel);
                // Must be visible for onConfigurationChanged to resize the player on rotation.
                videoLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }



    /**
     * 加载话题内容及附件
     */
    private void getData() {
        before();
        OkGo.<BaseModel<TopicModel>>get("https://api.agri.example/assist/topic/get/" + topicModel.getId())
                .tag(this)
                .execute(new MyCallback<BaseModel<TopicModel>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                    }

                    @Override
                    public void onSuccess(final Response<BaseModel<TopicModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success && response.body().result != null) {
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    MyTextUtils.setHtmlText(response.body().result.getTopicContent(),txt,HtmlWebActivity.this);
                                    if (MyTextUtils.isNotNull(response.body().result.getAttachment2())) {
                                        String attachment = response.body().result.getAttachment2();
                                        if(SDCardUtils.isSupportFile(attachment.substring(attachment.lastIndexOf(".")+1,attachment.length()).toLowerCase())){
                                            annex.setVisibility(View.VISIBLE);
                                            String filename=attachment.substring(attachment.lastIndexOf("/")+1,attachment.length());
                                            annexName.setText(filename);
                                            annexName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                                            annex.setTag(attachment);
                                        }
                                    }
                                }
                            });

                        }

                    }
                });
    }


    /**
     * 设置视频数据及封面图
     */
    private void setVideoData(RecommendVideosModel model) {
        // Wraps the single model in a one-item list for MonitorDataProvider; the DataSource passed
        // to the view carries only the id 0, not the URL.
        List<RecommendVideosModel> list = new ArrayList<>();
        list.add(model);
        MonitorDataProvider provider = new MonitorDataProvider(list);
        mVideoView.setDataProvider(provider);
        DataSource dataSource = new DataSource();
        dataSource.setId(0);
        mVideoView.setDataSource(dataSource);
        // The cover goes into albumImage inside album_layout, and startVideo hides that layout
        // when it is tapped.
        Glide.with(this).load(model.getVideoImage()).into(albumImage);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Without a visible video there is nothing to resize, so the receiver group is not told
        // about the rotation either.
        if (videoLayout.getVisibility()!=View.VISIBLE) {
            return;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            isLandscape = true;
            updateVideo(true);
        } else {
            //竖屏
            isLandscape = false;
            updateVideo(false);
        }
        // Stores the orientation in the group value that is shared with the receivers attached in
        // initPlayer.
        mReceiverGroup.getGroupValue().putBoolean("isLandscape", isLandscape);
    }

    @OnClick(R.id.album_layout)
    void startVideo() {
        albumLayout.setVisibility(View.GONE);
        // The cover is hidden first so the player surface shows once playback starts.
        mVideoView.start();
    }

    /**
     * Landscape gives the player the full screen width and height and hides the title bar, text
     * and attachment row; portrait restores the title and text, and sets the player to screen
     * width by 200 pixels. The layout params are changed in place and set again so the view lays
     * out with the new size.
     */
    private void updateVideo(boolean isL) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVideoView.getLayoutParams();
        if (isL) {
            layoutParams.width = ScreenUtil.getScreenWidth(this);
            layoutParams.height = ScreenUtil.getScreenHeight(this);
            layoutTitle.setVisibility(View.GONE);
            txt.setVisibility(View.GONE);
            annex.setVisibility(View.GONE);
        }else{
            layoutTitle.setVisibility(View.VISIBLE);
            txt.setVisibility(View.VISIBLE);
            // The attachment row comes back only when it holds a URL in its tag, so items with no
            // attachment stay without it after rotating back.
            if (annex.getTag() != null) {
                annex.setVisibility(View.VISIBLE);
            }
            layoutParams.width = ScreenUtil.getScreenWidth(this);
            layoutParams.height = 200;
        }
        mVideoView.setLayoutParams(layoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A video the user paused through the player's controls stays paused when the screen comes
        // back.
        if (!userPause) {
            mVideoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses on every pause, whether or not the user paused, so the check in onResume decides
        // if playback continues.
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the activity is destroyed.
        mVideoView.stopPlayback();
    }

    /**
     * Maps player assist events to activity actions: -100 runs the back action, -66001 marks a
     * user pause, -104 flips orientation and -111 stops playback. Other codes are left to the base
     * handler only.
     */
    private OnVideoViewEventHandler mOnEventAssistHandler = new OnVideoViewEventHandler() {
        @Override
        public void onAssistHandle(BaseVideoView assist, int eventCode, Bundle bundle) {
            super.onAssistHandle(assist, eventCode, bundle);
            switch (eventCode) {
                case -100:
                    onBackPressed();
                    break;
                case -66001:
                    userPause = true;
                    break;
                case -104:
                    //切换横竖屏
                    setRequestedOrientation(!isLandscape?ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                case -111:
                    mVideoView.stop();
                    break;
            }
        }
    };

    /**
     * The activity is both the player event listener, which updates localState and userPause, and
     * the owner of the assist handler above.
     */
    private void initPlayer() {
        mVideoView.setOnPlayerEventListener(this);
        mVideoView.setEventHandler(mOnEventAssistHandler);
        mReceiverGroup = ReceiverGroupManager.get().getLiteReceiverGroup(this, null);
        // These flags go into the group's shared value store, the same store
        // onConfigurationChanged later writes isLandscape into.
        mReceiverGroup.getGroupValue().putBoolean("network_resource", true);
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable",false);
        mReceiverGroup.getGroupValue().putBoolean("is_has_next",false);
        mReceiverGroup.getGroupValue().putBoolean("screen_switch_enable",true);
        mVideoView.setReceiverGroup(mReceiverGroup);
    }

    /**
     * 根据播放事件记录本地播放状态
     */
    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        // Codes not listed leave both fields unchanged.
        switch (eventCode) {
            case -99016:
                this.localState = 2;
                break;
            case -99006:
                // Clearing the flag here lets onResume resume the video again after this event.
                this.userPause = false;
                this.localState = 0;
                break;
            case -99005:
                this.localState = 1;
                break;
            case -99004:
                this.localState = 0;
                break;
        }
    }

    /**
     * @event 下载附加文件
     */
    @OnClick(R.id.annex)
    void downFile(){
        // The URL comes from the row's tag; the file name taken from it decides whether a copy
        // already sits in the download folder.
        final String url = (String) annex.getTag();
        if (SDCardUtils.isFileDownload(SDCardUtils.getFileName(url))) {
            SDCardUtils.openFile(this, SDCardUtils.getDownload().getAbsolutePath() + "/" + SDCardUtils.getFileName(url));
        }else {
            askDownload(url);
        }
    }

    /**
     * @event 是否下载文件
     */
    private  void askDownload(final String filePath){
        // Only the button labelled 确认 starts a download; the other button just closes the dialog.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否下载查看附件");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确认",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Directory and name are derived the same way as in downFile, so a later
                        // tap finds the finished file and opens it directly.
                        downLoad(filePath,SDCardUtils.getDownload().getAbsolutePath(),SDCardUtils.getFileName(filePath));
                    }
                });
        builder.create().show();
    }

    /**
     * @event 下载文件
     */
    private void downLoad(String url,final String destFileDir, final String destFileName) {
        // Checks again before the request, in case the file arrived after the dialog was shown.
        if (SDCardUtils.isFileDownload(destFileName)) {
            SDCardUtils.openFile(this, destFileDir + "/" + destFileName);
        } else {
            // The loading state started here is ended by after() in both the success and the error
            // callbacks.
            before("正在下载文件");
            OkGo.<File>get(url)
                    .tag(this)
                    .execute(new FileCallback(destFileDir, destFileName) {  //文件下载时，可以指定下载的文件目录和文件名
                        @Override
                        public void onSuccess(Response<File> response) {
                            // Opens the file only if a file with that name is now found; after()
                            // runs either way.
                            if (SDCardUtils.isFileDownload(destFileName)) {
                                SDCardUtils.openFile(HtmlWebActivity.this, destFileDir + "/" + destFileName);
                            }
                            after();
                        }
                        @Override
                        public void onStart(Request<File, ? extends Request> request) {}
                        @Override
                        public void downloadProgress(Progress progress) {
                            // Progress is only printed; no progress is shown on screen.
                            System.out.println(progress);
                        }
                        @Override
                        public void onError(Response<File> response) {
                            tos("下载失败");
                            after();
                        }
                    });
        }
    }
}
