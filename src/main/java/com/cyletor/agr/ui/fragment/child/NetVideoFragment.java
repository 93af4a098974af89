/*
 * Plays one network video inside a fragment. The model passed to newInstance is wrapped in a
 * one-item MonitorDataProvider, and its cover image is shown over the player until a tap hides it
 * and starts playback. The hosting activity must implement OnConfigurationChangeListener. On
 * rotation the fragment resizes the player, reports the orientation to the host and writes it into
 * the receiver group's shared values for the overlays. Player and assist events update userPause,
 * which decides whether onResume restarts playback.
 */
package com.cyletor.agr.ui.fragment.child;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.model.RecommendVideosModel;
import com.cyletor.agr.play.MonitorDataProvider;
import com.cyletor.agr.play.ReceiverGroupManager;
import com.cyletor.agr.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class NetVideoFragment extends BaseFragment implements OnPlayerEventListener {
    @BindView(R.id.videoView)
    BaseVideoView mVideoView;
    @BindView(R.id.albumImage)
    ImageView albumImage;
    @BindView(R.id.album_layout)
    RelativeLayout albumLayout;
    @BindView(R.id.videoLayout)
    RelativeLayout videoLayout;
    private View pageOtherView;
    private ReceiverGroup mReceiverGroup;
    /**
     * Set by the assist handler when the user pauses and cleared by player event -99006; while
     * true, onResume leaves the player paused.
     */
    private boolean userPause;
    /**
     * Takes 2, 1 or 0 from the last matching player event code; its starting value of 2 is the
     * same one event -99016 assigns.
     */
    private int localState = 2;
    private boolean isLandscape;
    private OnConfigurationChangeListener configurationChangeListener;

    /**
     * Stores the whole RecommendVideosModel, not a string, under the "video" key that onInitIntent
     * reads back.
     */
    public static NetVideoFragment newInstance(RecommendVideosModel url) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("video", url);
        NetVideoFragment fragment = new NetVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_network_video, null);
    }

    @Override
    protected void onInitIntent() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        RecommendVideosModel url = getArguments().getParcelable("video");
        // With no "video" argument the player gets no data provider or data source, and the cover
        // image stays empty.
        if (url != null) {
            setVideoData(url);
        }
    }

    @Override
    protected void onInitView() {

        initPlayer();
    }

    @Override
    protected void onInitData() {

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time so that rotation handling can use the host; onDetach clears the
        // reference, and updateVideo still checks for null.
        if(!(context instanceof OnConfigurationChangeListener)){
            throw new IllegalArgumentException("context must implements OnConfigurationChangeListener");
        }
        configurationChangeListener = (OnConfigurationChangeListener)context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        configurationChangeListener = null;
    }

    /**
     * Wraps the single model in a list for MonitorDataProvider and gives the player a DataSource
     * with only id 0 set, so the provider supplies the rest; the cover comes from getVideoImage
     * through Glide.
     */
    private void setVideoData(RecommendVideosModel url) {
        List<RecommendVideosModel> mList = new ArrayList<>();
        mList.add(url);
        MonitorDataProvider dataProvider = new MonitorDataProvider(mList);
        mVideoView.setDataProvider(dataProvider);
        DataSource dataSource = new DataSource();
        dataSource.setId(0L);
        mVideoView.setDataSource(dataSource);
        Glide.with(this).load(url.getVideoImage()).into(albumImage);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation is ignored while the video container is hidden, so isLandscape and the
        // receiver-group flag keep their previous values.
        if (videoLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            updateVideo(true);
        } else {
            isLandscape = false;
            updateVideo(false);
        }
        // Shared with the receivers attached in initPlayer, so mReceiverGroup must already have
        // been created by then.
        mReceiverGroup.getGroupValue().putBoolean("isLandscape", isLandscape);
    }

    @OnClick(R.id.album_layout)
    void startVideo() {
        // The cover is hidden before start() so the player is visible when playback begins.
        albumLayout.setVisibility(View.GONE);
        mVideoView.start();
    }

    /**
     * The host listener is told the new orientation before the resize. Landscape gives the player
     * the full screen width and height from ScreenUtil. Portrait keeps full width and sets the
     * height to 200, which layout params read as pixels, so it is 200 px tall at any density.
     */
    private void updateVideo(boolean isLandscape) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mVideoView.getLayoutParams();
        if (configurationChangeListener!=null) {
            configurationChangeListener.phoneLandscape(isLandscape);
        }
        if (isLandscape) {
            params.width = ScreenUtil.getScreenWidth(getActivity());
            params.height = ScreenUtil.getScreenHeight(getActivity());
        } else {
            params.width = ScreenUtil.getScreenWidth(getActivity());
            params.height = 200;
        }
        mVideoView.setLayoutParams(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pause the user chose survives leaving and returning to the screen; only the pause made
        // by onPause is undone here.
        if (!userPause)
            mVideoView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mVideoView belongs to the destroyed view, so playback is stopped here.
        mVideoView.stopPlayback();
    }

    /**
     * The four flags are written before the group is attached, so the receivers see them from the
     * start; "isLandscape" is added later by onConfigurationChanged.
     */
    private void initPlayer() {
        mVideoView.setOnPlayerEventListener(this);
        mVideoView.setEventHandler(mOnEventAssistHandler);
        mReceiverGroup = ReceiverGroupManager.get().getLiteReceiverGroup(getActivity(), null);
        mReceiverGroup.getGroupValue().putBoolean("network_resource", true);
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", false);
        mReceiverGroup.getGroupValue().putBoolean("is_has_next", false);
        mReceiverGroup.getGroupValue().putBoolean("screen_switch_enable", false);
        mVideoView.setReceiverGroup(mReceiverGroup);
    }

    /**
     * Handles events raised by the player's receivers, such as its controls, rather than by the
     * player itself.
     */
    private OnVideoViewEventHandler mOnEventAssistHandler = new OnVideoViewEventHandler() {
        @Override
        public void onAssistHandle(BaseVideoView assist, int eventCode, Bundle bundle) {
            super.onAssistHandle(assist, eventCode, bundle);
            switch (eventCode) {
                // user paused playback
                case -66001:
                    userPause = true;
                    break;
                // stop playback
                case -111:
                    mVideoView.stop();
                    break;
                // toggle between portrait and landscape
                case -104:
                    // Requests the opposite of the current isLandscape; the rotation that follows
                    // reaches onConfigurationChanged, which then updates isLandscape.
                    getActivity().setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                // back requested
                case -100:
                    getActivity().onBackPressed();
                    break;
            }
        }
    };


    /**
     * Event -99006 clears userPause, so after it onResume resumes the player again.
     */
    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99016:
                localState = 2;
                break;
            case -99006:
                userPause = false;
                localState = 0;
                break;
            case -99005:
                localState = 1;
                break;
            case -99004:
                localState = 0;
                break;
        }
    }


    /**
     * Implemented by the host activity, as onAttach checks; updateVideo calls it with true for
     * landscape and false for portrait.
     */
    public interface OnConfigurationChangeListener{
        void phoneLandscape(boolean landscape);

    }
}
