/*
 * Shows a single network video in a dialog-style screen and closes on a tap of the close view.
 * onInitIntent stores the "url" extra, and onInitView then wraps it in a RecommendVideosModel and
 * places a NetVideoFragment into video_frame, so url must be read before the view is built.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.model.RecommendVideosModel;
import com.cyletor.agr.ui.fragment.child.NetVideoFragment;

@SuppressLint("NewApi")
public class SingleVideoDialogActivity extends BaseActivity implements NetVideoFragment.OnConfigurationChangeListener{
   private String url;

    @Override
    protected View addContentView() {
        return View.inflate(this,R.layout.dialog_single_video,null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        // Holds null when the intent carries no "url" extra; that null is then handed to the model
        // unchanged.
        url=getIntent().getStringExtra("url");
    }

    @Override
    protected void onInitView() {
        RecommendVideosModel videosModel = new RecommendVideosModel();
        videosModel.setReleaseInformation(url);
        NetVideoFragment videoFragment = NetVideoFragment.newInstance(videosModel);
        // replace swaps out any fragment already in video_frame rather than stacking a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.video_frame, videoFragment).commit();
    }

    @Override
    protected void onInitData() {

    }


    /**
     * Orientation callbacks from the fragment are received but cause no change here.
     */
    @Override
    public void phoneLandscape(boolean isLandscape) {

    }


    /**
     * Wired to the close view through SingleVideoDialogActivity_ViewBinding.
     */
    @OnClick(R.id.close)
    public void onViewClicked() {
        click2Back();
    }
}
