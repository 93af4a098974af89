/*
 * Shows a privacy-policy text fetched from the server, rendered as HTML into txt on the about-us
 * layout. onInitData starts one GET request. Its callback replaces the text only when the response
 * has success set and a data object, and any request error shows a short toast instead.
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
import com.lzy.okgo.request.GetRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.JsonCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.ContentBean;

@SuppressLint("NewApi")
public class PolicyActivity extends BaseActivity {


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

    /**
     * No extras are read; the content type is fixed inside getProtocol.
     */
    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("隐私政策");
    }
    @Override
    protected void onInitData() {
        getProtocol();
    }

    private void getProtocol(){
        // The URL is the base address, the action path and the literal "4" joined as one string;
        // tagging the request with the activity lets OkGo find or cancel requests by that tag.
        GetRequest<BaseModel<ContentBean>> request = (GetRequest<BaseModel<ContentBean>>) OkGo.<BaseModel<ContentBean>>get("https://api.agri-platform.example/" +
                ApiConstant.ACTION_GET_OPEN_CONTENTBYTYPE +"4").tag(this);
        request.execute(new JsonCallback<BaseModel<ContentBean>>() {
            @Override
            public void onSuccess(Response<BaseModel<ContentBean>> response) {
                // after() is called before the body is inspected, so it runs on every successful
                // response, including ones that change nothing.
                after();
                KLog.e("11" + response.body());
                // A null body, success set to false, or null data each leave the previous text in
                // place without any message to the user.
                if(response.body()!=null){
                    if(response.body().success){
                      if(response.body().data!=null){
                          txt.setText(Html.fromHtml(response.body().data.getContent()));
                      }
                    }
                }
            }
            // Failures are logged and reported to the user; the screen keeps whatever text it had.
            @Override
            public void onError(Response response) {
                KLog.e("policy request failed", response.getException());
                Toast.makeText(PolicyActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
