/*
 * Shows a screen titled "视频" built from the activity_video layout; a click on the title bar's left
 * text view finishes the activity, and the other BaseActivity hooks are either empty or only call
 * through to the superclass.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;

@SuppressLint("NewApi")
public class VideoActivity extends BaseActivity {


    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_video, null);
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("视频");
    }


    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitData() {

    }


    /**
     * VideoActivity_ViewBinding calls this from a debounced click listener on tv_title_bar_left.
     */
    @OnClick({R.id.tv_title_bar_left})
    void closeBack() {
        finish();
    }




    @Override
    protected boolean closeStatusBar() {
        return false;
    }


    @Override
    protected void onStop() {
        super.onStop();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
