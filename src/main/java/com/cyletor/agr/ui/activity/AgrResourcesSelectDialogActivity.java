/*
 * Shows the activity_aboutus layout with a title bar and a text view, and reads an int type from
 * the launching intent. getUs requests topics with topicType "2" or "1" depending on that type. It
 * renders the first returned topic's content as HTML into txt.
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
public class AgrResourcesSelectDialogActivity extends BaseActivity {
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
    /**
     * Holds the intent extra "type", 0 if absent; 2 selects topicType "2", anything else selects
     * "1".
     */
    private int type;

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_aboutus, null);
    }

    @Override
    protected void onInitIntent(){
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void onInitView() {
    }

    @Override
    protected void onInitData() {
    }


    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    //获取说明
    private void getUs() {
        // The request is tagged with this activity so OkGo can cancel it by tag.
        OkGo.<BaseModel<List<TopicModel>>>get(BASE_URL + UrlConstant.ACTION_GETTOPICS).tag(this)
                .params("topicType", type == 2 ? "2":"1")
                .execute(new MyCallback<BaseModel<List<TopicModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<TopicModel>>> response) {
                        after();
                        KLog.e("11"+response.body());
                        // success and a non-null result are checked first, and the size test below
                        // keeps get(0) from failing on an empty list. Only the first topic is
                        // shown.
                        if (response.body().success && response.body().result != null) {
                            if (response.body().result.size() > 0) {
                                // Html.fromHtml turns the topic's markup into styled text for the
                                // TextView.
                                txt.setText(Html.fromHtml(response.body().result.get(0).getTopicContent()));
                            }
                        }

                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                }
                );
    }


}
