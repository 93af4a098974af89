/*
 * Shows a web page whose address comes from the "url" string extra, with the "topic" string extra
 * as the left title text. It has no share action; the only click handler closes the screen.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.OnClick;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebViewClient;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseWebViewActivity;

@SuppressLint("NewApi")
public class H5ActivityQ1 extends BaseWebViewActivity {


    private String topicModel;
    private String url;
    @Override
    protected void onInitIntent() {
        // Both extras are plain strings and read as null when absent; a null topic skips the title
        // setup in initTitleLayout.
        url = getIntent().getStringExtra("url");
        topicModel = getIntent().getStringExtra("topic");
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void initTitleLayout() {
        if (topicModel != null) {
            TextView textView = (TextView) mTitleLayout.findViewById(R.id.tv_title_bar_left);
            textView.setText(topicModel);
            textView.setMaxLines(1);
            textView.setEms(10);
            // The title shows on one line, ten ems wide, with an ellipsis at the end.
            textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    @Override
    protected String getLoadUrl() {
        return url;
    }

    @Override
    protected WebViewClient getWebViewClient() {

        return new WebViewClient();
    }

    @Override
    protected WebChromeClient getWebChromeClient() {
        return new WebChromeClient();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }



    @Override
    protected Object getWebHost() {
        return null;
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected boolean titleLayoutIsGone() {
        return false;
    }

}
