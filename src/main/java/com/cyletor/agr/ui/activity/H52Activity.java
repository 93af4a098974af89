/*
 * Shows a web page for a MultiMediaBean passed under INTENT_BANNER_NEWS, loading the bean's
 * content value as the page address. The title bar's left view shows the bean's topic title, or
 * its plain title when that is empty, and closes the screen on click; the right view reads "分享"
 * and opens a WeChat share dialog. getLoadUrl and shareDialog read topicModel without a null
 * check, so onInitIntent must have set it before either runs.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.OnClick;

import com.socks.library.KLog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebViewClient;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseWebViewActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.model.MultiMediaBean;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.ShareAppDialog_WX;

@SuppressLint("NewApi")
public class H52Activity extends BaseWebViewActivity {

    private WindowManager windowManager;
    private View fullScreenLayer  ;

    /**
     * Null when the extra is absent; initTitleLayout then leaves the title bar text unchanged.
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
            // MyTextUtils.isNotNull decides the fallback: a topic title that fails it is replaced
            // by the plain title.
            textView.setText(MyTextUtils.isNotNull(topicModel.getTopicTitle()) ? topicModel.getTopicTitle() : topicModel.getTitle());
            textView.setMaxLines(1);
            // Long titles show on one line, ten ems wide, cut with an ellipsis at the end.
            textView.setEms(10);
            textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
            textView.setEllipsize(TextUtils.TruncateAt.END);
            Log.e("mis", topicModel.toString());
        }
    }

    @Override
    protected String getLoadUrl() {
        return topicModel.getContent();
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
        IWXAPI wxApi = WXAPIFactory.createWXAPI(H52Activity.this, "YOUR_WX_APP_ID");
        // The image falls back from imageUrl to topicImage the same way; the content value and the
        // title, passed twice, go to the dialog along with the WeChat API handle.
        ShareAppDialog_WX shareAppDialog = new ShareAppDialog_WX(wxApi, this, MyTextUtils.isNotNull(topicModel.getImageUrl()) ? topicModel.getImageUrl():topicModel.getTopicImage(), topicModel.getContent(), topicModel.getTitle(), topicModel.getTitle(), new ShareAppDialog_WX.ShareCallback() {
            @Override
            public void result(int state) {
                // The share result is only logged; states 0 and 1 take no action.
                KLog.v("state" + state);
                switch (state) {
                    case 0:
                        break;
                    case 1:
                        break;
                }
            }
        });
        shareAppDialog.createShareDialog();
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

    /**
     * Combines flags that hide the status and navigation bars and dim system UI while keeping the
     * layout stable, then applies them to the given view.
     */
    private void fullScreen(View view) {
        int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        view.setSystemUiVisibility(uiOptions);
    }


}
