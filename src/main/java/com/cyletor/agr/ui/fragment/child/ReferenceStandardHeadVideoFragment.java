/*
 * Shows a cover image, a 定值第N天 day label and a name above a container in which the shared
 * AssistPlayer plays the video from the url argument. Arguments are read in onInitIntent and used
 * in onInitView to set the labels and configure a lite receiver group on the player. In onInitData
 * they load the cover and make the cover layout start playback on tap. Player and receiver events
 * update local state flags and request orientation changes; a switch to landscape adds a gesture
 * cover and calls play on the container, and a switch to portrait removes it. On destroy it
 * detaches its listeners and destroys the player.
 */
package com.cyletor.agr.ui.fragment.child;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.play.ReceiverGroupManager;
import com.cyletor.agr.play.cover.GestureCover;
import com.cyletor.agr.play.home.AssistPlayer;
import com.cyletor.agr.play.util.ImageDisplayEngine;

import org.greenrobot.eventbus.EventBus;

/**
 * 标准生产背景视频播放
 */
public class ReferenceStandardHeadVideoFragment extends BaseFragment implements OnPlayerEventListener, OnReceiverEventListener {


    @BindView(R.id.albumImage)
    ImageView albumImage;
    @BindView(R.id.album_layout)
    RelativeLayout albumLayout;
    @BindView(R.id.layoutContainer)
    FrameLayout listPlayContainer;
    @BindView(R.id.execute_day)
    TextView executeDay;
    @BindView(R.id.birth_name)
    TextView birthName;
    @BindView(R.id.layBox)
    RelativeLayout layBox;
    @BindView(R.id.card)
    RelativeLayout card;
    Unbinder unbinder;
    /**
     * Set true by receiver event -66001 and cleared by player event -99006.
     */
    private boolean userPause;
    /**
     * Starts at 2 and takes 0, 1 or 2 from the player event codes in onPlayerEvent.
     */
    private int localState = 2;
    /**
     * False until the first onConfigurationChanged. Only that callback updates it, and the
     * orientation handlers read it.
     */
    private boolean isLandScape;
    /**
     * Built in setVideo during onInitView; the configuration handlers dereference it, so they rely
     * on the view having been initialised.
     */
    private ReceiverGroup mReceiverGroup;
    private String url;
    private String name;
    private int executeDayCount;
    private View mView;

    @Override
    protected View addContentView() {
        mView = View.inflate(mContext, R.layout.layout_video_head, null);
        return mView;
    }


    public static ReferenceStandardHeadVideoFragment newInstance(String url, String name, int executeDay) {
        Bundle bundle = new Bundle();
        ReferenceStandardHeadVideoFragment referenceStandardHeadVideoFragment = new ReferenceStandardHeadVideoFragment();
        bundle.putString("url", url);
        bundle.putString("name", name);
        bundle.putInt("executeDay", executeDay);
        referenceStandardHeadVideoFragment.setArguments(bundle);
        return referenceStandardHeadVideoFragment;
    }

    @Override
    protected void onInitView() {
        // Uses the values read in onInitIntent. A missing executeDay reads as 0, and a value of 12
        // shows as 定值第12天.
        executeDay.setText("定值第" + executeDayCount + "天");
        birthName.setText(name);
        setVideo();
    }

    @Override
    protected void onInitIntent() {
        url = getArguments().getString("url");
        name = getArguments().getString("name");
        executeDayCount = getArguments().getInt("executeDay");
    }

    private void setVideo() {
        // Both listeners are registered on the shared AssistPlayer and removed again in onDestroy.
        AssistPlayer.get().addOnReceiverEventListener(this);
        AssistPlayer.get().addOnPlayerEventListener(this);
        mReceiverGroup = ReceiverGroupManager.get().getLiteReceiverGroup(getActivity(), null);
        mReceiverGroup.getGroupValue().putBoolean("network_resource", true);
        // Top controls start disabled here and are switched on only by attachFullScreen.
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", false);
        mReceiverGroup.getGroupValue().putBoolean("is_has_next", false);
        mReceiverGroup.getGroupValue().putBoolean("screen_switch_enable", true);
        AssistPlayer.get().setReceiverGroup(mReceiverGroup);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        AssistPlayer.get().removeReceiverEventListener(this);
        AssistPlayer.get().removePlayerEventListener(this);
        AssistPlayer.get().destroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        // Codes not listed leave localState and userPause unchanged.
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

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -111:
                AssistPlayer.get().stop();
                break;
            case -104:
                // Requests the opposite of the orientation recorded in isLandScape; the flag
                // itself changes only when onConfigurationChanged runs.
                getActivity().setRequestedOrientation(isLandScape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case -66001:
                userPause = true;
                break;

            case -100:
                // In portrait this case does nothing.
                if (isLandScape) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // An undefined orientation sets isLandScape false but neither attaches nor detaches
        // receivers.
        isLandScape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            attachFullScreen();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            attachList();
        }
        // Published after the receiver change, so the group sees the new orientation together with
        // the added or removed cover.
        mReceiverGroup.getGroupValue().putBoolean("isLandscape", isLandScape);
    }

    private void attachList() {
        mReceiverGroup.removeReceiver("gesture_cover");
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", false);
    }

    private void attachFullScreen() {
        // The gesture cover exists only in landscape, and attachList removes it by the same key.
        // play is called on the list container with no new data source.
        mReceiverGroup.addReceiver("gesture_cover", new GestureCover(getActivity()));
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", true);
        AssistPlayer.get().play(listPlayContainer, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    protected void onInitData() {
        if (TextUtils.isEmpty(url)) {
            Glide.with(mContext)
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(albumImage);
        } else {
            ImageDisplayEngine.display(mContext, albumImage, url, R.drawable.bg_default_land);
        }
        // The container is emptied before any playback is attached to it.
        listPlayContainer.removeAllViews();
        albumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with an empty url does nothing. Otherwise each tap builds a fresh
                // DataSource with an empty title and plays it in the container.
                if (!TextUtils.isEmpty(url)) {
                    DataSource dataSource = new DataSource(url);
                    dataSource.setTitle("");
                    AssistPlayer.get().play(listPlayContainer, dataSource);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
