/*
 * Shows a web page for a MultiMediaBean passed under INTENT_BANNER_NEWS, loading the bean's url
 * value. The left title view shows the topic title, falling back to the plain title, and closes
 * the screen; the right view opens a WeChat share dialog only when WeChat is installed. getLoadUrl
 * and shareDialog read topicModel without a null check, so they rely on onInitIntent having found
 * the extra.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.OnClick;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebViewClient;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseWebViewActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.model.MultiMediaBean;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.ShareAppDialog_WX;

@SuppressLint("NewApi")
public class H5Activity extends BaseWebViewActivity {


    /**
     * Read once in onInitIntent; stays null when the intent lacks the extra, and initTitleLayout
     * then skips the title setup.
     */
    private MultiMediaBean topicModel;

    @Override
    protected void onInitIntent() {
        topicModel = getIntent().getParcelableExtra(IntentConstant.INTENT_BANNER_NEWS);
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void initTitleLayout() {
        if (topicModel != null) {
            TextView textView = (TextView) mTitleLayout.findViewById(R.id.tv_title_bar_left);
            TextView tv_title_bar_right = (TextView) mTitleLayout.findViewById(R.id.tv_title_bar_right);
            tv_title_bar_right.setText("分享");
            // The topic title is used when MyTextUtils.isNotNull accepts it, otherwise the plain
            // title.
            textView.setText(MyTextUtils.isNotNull(topicModel.getTopicTitle()) ? topicModel.getTopicTitle() : topicModel.getTitle());
            textView.setMaxLines(1);
            textView.setEms(10);
            // One line, ten ems wide, ending in an ellipsis.
            textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
            textView.setEllipsize(TextUtils.TruncateAt.END);
            Log.e("mis", topicModel.toString());
        }
    }

    @Override
    protected String getLoadUrl() {
        return topicModel.getUrl();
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

    @OnClick(R.id.tv_title_bar_right)
    void shareDialog() {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(H5Activity.this, "YOUR_WX_APP_ID");
        // Without WeChat installed, a short toast saying WeChat is not installed is shown and no
        // dialog is built.
        if (wxApi.isWXAppInstalled()) {
            // Shares the topic image, the page url and the topic title twice; the result callback
            // ignores the state.
            ShareAppDialog_WX shareAppDialog = new ShareAppDialog_WX(wxApi, this, topicModel.getTopicImage(), topicModel.getUrl(), topicModel.getTopicTitle(), topicModel.getTopicTitle(), new ShareAppDialog_WX.ShareCallback() {
                @Override
                public void result(int state) {
                }
            });
            shareAppDialog.createShareDialog();
        } else {
            T.showShort(H5Activity.this,"微信未安装");
            return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
