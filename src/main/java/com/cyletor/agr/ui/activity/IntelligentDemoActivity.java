/*
 * Demo page that shows a local HTML asset in a WebView. The int extra "type" from 0 to 5 picks a
 * letter from "A" to "F" and a matching title. That letter becomes the asset
 * LoadLongImage<letter>.html. On open it toasts that the page is only a demonstration.
 */
package com.cyletor.agr.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;

public class IntelligentDemoActivity extends BaseActivity {
    @BindView(R.id.webView_image)
    WebView webViewImage;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    /**
     * Used when "type" is outside 0–5; then titleName stays null.
     */
    private String fileName = "A";
    private String titleName;
    private String sId;
    private String id;
    private int type;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_demo, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        sId = getIntent().getStringExtra("sId");
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                fileName = "A";
                titleName = "智能指导";
                break;
            case 1:
                fileName = "B";
                titleName = "智能防风";
                break;
            case 2:
                fileName = "C";
                titleName = "智能施肥";
                break;
            case 3:
                fileName = "D";
                titleName = "智能植保";
                break;
            case 4:
                fileName = "E";
                titleName = "智能种苗";
                break;
            case 5:
                fileName = "F";
                titleName = "智能土壤";
                break;
        }

    }

    @Override
    protected void onInitView() {
        tos("当前仅为示范页，无法进行任何其它操作");
        tvTitleBarCenter.setText(titleName);
    }

    @Override
    protected void onInitData() {
        // The chrome client is set before loading so it is in place for the page.
        webViewImage.setWebChromeClient(new WebChromeClient());
        webViewImage.loadUrl("file:///android_asset/LoadLongImage" + fileName + ".html");
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }


}
