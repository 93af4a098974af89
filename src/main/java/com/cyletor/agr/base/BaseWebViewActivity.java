/*
 * Hosts a web page in a WebView that is built in code and added to the webLayout container of
 * activity_base_web, under a title bar that subclasses may hide. onInitView finds the views, sets
 * the title bar's visibility, calls initTitleLayout and then initWeb, which configures the view,
 * attaches the subclass's script object and clients, and loads getLoadUrl. The back key steps back
 * through the page history before the activity handles it. onDestroy tears down and clears the
 * WebView, so reload and onKeyDown rely on it still being set.
 */
package com.cyletor.agr.base;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.socks.library.KLog;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.cyletor.agr.R;

public abstract class BaseWebViewActivity extends BaseActivity {
    public View mTitleLayout;
    private WebView mWebView;
    private LinearLayout webLayout;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_base_web, null);
    }

    @Override
    protected void onInitView() {
        // These lookups need the layout from addContentView to be in place already, since initWeb
        // adds the WebView to webLayout.
        webLayout = findViewById(R.id.webLayout);
        mTitleLayout = findViewById(R.id.layout_title);
        // Visibility is chosen once, at init time; later changes have to go through mTitleLayout
        // directly.
        mTitleLayout.setVisibility(titleLayoutIsGone() ? View.GONE : View.VISIBLE);
        // initTitleLayout runs before initWeb, so the title bar is ready before the page starts
        // loading.
        initTitleLayout();
        initWeb();
    }

    protected abstract void initTitleLayout();

    protected abstract boolean titleLayoutIsGone();

    @SuppressLint("SetJavaScriptEnabled")
    private void initWeb() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Built with the application context rather than the activity, so the view keeps no
        // reference to this activity.
        mWebView = new WebView(getApplicationContext());
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mWebView.setLayoutParams(params);
        webLayout.addView(mWebView);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // 设置默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        // The subclass object is exposed to page scripts under the name Android; getWebHost is
        // called just once, here, during onInitView.
        mWebView.addJavascriptInterface(getWebHost(), "Android");
        saveData(webSettings);
        // This call replaces the hardware layer set earlier, so the view is software-rendered in
        // the end.
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        newWin(webSettings);
        mWebView.setWebChromeClient(getWebChromeClient());
        mWebView.setWebViewClient(getWebViewClient());
        // The four abstract getters are all called inside initWeb, so subclasses must be able to
        // answer them before their own onInitView work runs.
        String loadUrl = getLoadUrl();
        KLog.e(loadUrl);
        mWebView.loadUrl(loadUrl);
    }

    private void saveData(WebSettings webSettings) {
        // 支持localStorage
        webSettings.setDomStorageEnabled(true);
        // 支持数据库缓存
        webSettings.setDatabaseEnabled(true);
        // 设置Application caches缓存目录
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
    }

    private void newWin(WebSettings webSettings) {
        webSettings.setSupportMultipleWindows(false);
        //设置在js中调用window.open方法
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }


    protected abstract WebChromeClient getWebChromeClient();

    protected abstract Object getWebHost();

    protected abstract WebViewClient getWebViewClient();

    protected abstract String getLoadUrl();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted; it returns true to consume the event while there is
        // history to go back through.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is stopped, has scripts turned off and is detached from its parent before
        // destroy; the field is then nulled.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.removeAllViews();
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.setTag(null);
            mWebView.clearHistory();

            mWebView.destroy();
            mWebView = null;
        }
    }

    /**
     * Must only be called between onInitView and onDestroy, while mWebView is set.
     */
    protected void reload() {
        mWebView.reload();
    }
}
