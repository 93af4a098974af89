package com.cyletor.agr.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.model.NewsDataModel;
import com.cyletor.agr.util.MyTextUtils;

/**
 * One news article from the news list (extra "content", a NewsDataModel.FuncdataBean.ListBean):
 * its title in the title bar, and the article in the web view.
 */
public class NewsContentActivity extends BaseActivity {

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

    private NewsDataModel.FuncdataBean.ListBean content;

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
        content = (NewsDataModel.FuncdataBean.ListBean) getIntent().getSerializableExtra("content");
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(content != null ? content.getTitle() : "");
        if (content == null) {
            return;
        }
        // The list item carries the title and the picture; the picture path is relative to the
        // news server, as in the news list.
        StringBuilder html = new StringBuilder();
        html.append("<h3>").append(TextUtils.htmlEncode(MyTextUtils.isNotNull(content.getTitle()) ? content.getTitle() : "")).append("</h3>");
        if (MyTextUtils.isNotNull(content.getSmallpic())) {
            html.append("<img style=\"max-width:100%\" src=\"http://203.0.113.1:8080/").append(content.getSmallpic()).append("\"/>");
        }
        webview.loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null);
    }

    @Override
    protected void onInitData() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (webview.canGoBack() && (keyCode == KeyEvent.KEYCODE_BACK)) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
