/*
 * Shows a fixed map web page inside the base web-view screen, keeping the title layout visible,
 * using stock web and chrome clients and wiring the title-bar back button to click2Back.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;

import butterknife.OnClick;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebViewClient;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseWebViewActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.model.MultiMediaBean;

@SuppressLint("NewApi")
public class MapActivity extends BaseWebViewActivity {
    private MultiMediaBean topicModel;


    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected Object getWebHost() {
        return null;
    }


    @Override
    protected void onInitIntent() {
        // Reads the parcelable under INTENT_BANNER_NEWS; it is null if the caller sent none.
        topicModel = getIntent().getParcelableExtra(IntentConstant.INTENT_BANNER_NEWS);
    }

    @Override
    protected void initTitleLayout() {

    }

    @Override
    protected boolean titleLayoutIsGone() {
        return false;
    }

    @Override
    protected String getLoadUrl() {
        // Returns the same fixed address on every call, regardless of the intent extra.
        return "http://map-site.example/index.html";
    }

    @Override
    protected void onInitData() {
    }

    /**
     * WEB 自定义事件拦截
     *
     * @return
     */
    @Override
    protected WebViewClient getWebViewClient() {
        // A plain client with no overrides, so page navigation keeps its default behaviour.
        return new WebViewClient();
    }

    /**
     * WEB 自定义弹窗事件拦截
     *
     * @return
     */
    @Override
    protected WebChromeClient getWebChromeClient() {
        return new WebChromeClient();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        // The title-bar back button hands off to the base class's click2Back.
        click2Back();
    }

}
