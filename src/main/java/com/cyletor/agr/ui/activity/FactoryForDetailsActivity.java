/*
 * Shows a web page in a WebView under a title bar, taking the address from the launching intent's
 * "url" extra. The back key first steps back through the page history, and falls to default
 * handling only when no earlier page remains. A tap on the left title-bar view leaves through
 * click2Back.
 */
package com.cyletor.agr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;

public class FactoryForDetailsActivity extends BaseActivity {

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.webview)
    WebView webview;

    private String url;

    /**
     * The returned intent carries no extras, so callers must add the "url" string extra before
     * starting it.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, FactoryForDetailsActivity.class);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_factory_for_details, null);
    }

    @Override
    protected void onInitIntent() {
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("厂家详情");
        // Relies on onInitIntent having already read url from the intent.
        webview.loadUrl(url);

    }


    @Override
    protected void onInitData() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed here, and only while the WebView has history. Any other
        // case goes to the superclass.
        if (webview.canGoBack() && (keyCode == KeyEvent.KEYCODE_BACK)) {//这是设置返回监听
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
