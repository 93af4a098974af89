/*
 * Shows a user agreement. It inflates the about-us layout, sets a title text, and in onInitData
 * fetches content with an OkGo GET request, then renders the returned HTML into the txt view. The
 * request is tagged with the activity. The success callback checks the body, its success flag and
 * its data before touching the view, and the error callback logs and shows a short toast. A click
 * on the left title bar view leaves through click2Back.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.JsonCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.ContentBean;

@SuppressLint("NewApi")
public class ProtocolActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.txt)
    TextView txt;

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        View view = View.inflate(ProtocolActivity.this, R.layout.activity_aboutus, null);
        return view;
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("用户协议");
    }

    @Override
    protected void onInitData() {
        getProtocol();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    private void getProtocol() {
        // The URL is a fixed base with ApiConstant.ACTION_GET_OPEN_CONTENTBYTYPE and the literal
        // "1" appended; the generic type argument tells JsonCallback what to parse the body into.
        OkGo.<BaseModel<ContentBean>>get("https://api.farmcloud.example/" + ApiConstant.ACTION_GET_OPEN_CONTENTBYTYPE + "1")
                .tag(this)
                .execute(new JsonCallback<BaseModel<ContentBean>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ContentBean>> response) {
                        // after() runs before any check, so it is called on every successful
                        // response, including one with no usable data.
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        // Each check guards the next dereference. A null body, a false success
                        // flag or null data leaves txt unchanged.
                        if (response.body() != null && response.body().success && response.body().data != null) {
                            // Html.fromHtml turns the returned markup into styled text, so tags in
                            // the content show as formatting rather than raw text.
                            txt.setText((Html.fromHtml(response.body().data.getContent())));
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<ContentBean>> response) {
                        // Logs the exception carried by the response and shows a short toast; txt
                        // keeps whatever text the layout gave it.
                        KLog.e("protocol request failed", response.getException());
                        Toast.makeText(ProtocolActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }



}
