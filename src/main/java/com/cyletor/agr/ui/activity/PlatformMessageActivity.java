/*
 * Displays a message string, passed in the intent extra "msgStr", as HTML-formatted text in txt,
 * using the shared about-us layout with a fixed title on the left title view.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;

@SuppressLint("NewApi")
public class PlatformMessageActivity extends BaseActivity {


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
     * Set from the intent in onInitIntent and rendered in onInitData, so onInitData relies on
     * onInitIntent having run first.
     */
    private String msgStr;

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {//关闭当前activity
        click2Back();
    }


    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this,R.layout.activity_aboutus,null);
    }

    @Override
    protected void onInitIntent() {
        msgStr = getIntent().getStringExtra("msgStr");
    }

    @Override
    protected void onInitView() {
        // The title is written to the left title view; the center view is bound but left unchanged
        // here.
        tvTitleBarLeft.setText("系统消息");
    }
    @Override
    protected void onInitData() {
        txt.setText(Html.fromHtml(msgStr));
    }

}
