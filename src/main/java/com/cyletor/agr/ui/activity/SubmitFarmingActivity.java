/*
 * Shows one text topic loaded from the server, chosen by an integer "type" passed in the intent.
 * onInitIntent reads the type, onInitView sets the title from it, and onInitData sends a GET for
 * the matching topicType. The reply's first topic is then rendered as HTML into txt.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.TopicModel;

import java.util.List;

@SuppressLint("NewApi")
public class SubmitFarmingActivity extends BaseActivity {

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

    /**
     * Read from the intent extra "type", defaulting to 0. It picks both the title and the
     * requested topicType.
     */
    private int type;


    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_submit_farming, null);
    }

    @Override
    protected void onInitIntent() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void onInitView() {
        // Only 2 gets the "about us" title; 0, 1 or any other value gets the user agreement title.
        tvTitleBarCenter.setText(type == 2 ? "关于我们" : "用户协议");

    }

    @Override
    protected void onInitData() {

        // before() is called before the request is sent, and onSuccess or onMyError calls after().
        before();
        getUs();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }


    private void getUs() {
        // The request is tagged with this activity, so requests can later be cancelled by that tag
        // through OkGo.
        OkGo.<BaseModel<List<TopicModel>>>get(BASE_URL + UrlConstant.ACTION_GETTOPICS)
                .tag(this)
                .params("topicType", type == 2 ? "2" : "1")
                .execute(new MyCallback<BaseModel<List<TopicModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<TopicModel>>> response) {
                        // after() is called before anything else on both the success and the error
                        // path, so the step paired with before() runs even if the body checks
                        // fail.
                        after();

                        KLog.e("11" + String.valueOf(response.body()));
                        // Text is set only when the reply reports success and carries at least one
                        // topic. Otherwise txt keeps its layout text.
                        if (response.body().success && response.body().result != null && response.body().result.size() > 0) {
                            // Only the first topic is shown, and its content is parsed as HTML
                            // markup.
                            txt.setText(Html.fromHtml(response.body().result.get(0).getTopicContent()));
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }
}
