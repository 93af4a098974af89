package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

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
import com.cyletor.agr.util.AppUtils;

/**
 * About: the app's name and version, the introduction the server keeps under content type
 * "type" (Settings passes 2), and links to the user agreement and the privacy policy.
 */
@SuppressLint("NewApi")
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.txt)
    TextView txt;

    private int type;

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_about_us, null);
    }

    @Override
    protected void onInitIntent() {
        type = getIntent().getIntExtra("type", 2);
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("关于我们");
        tvAppName.setText(getString(R.string.app_name));
        tvVersion.setText("V " + AppUtils.getVersionName(getApplicationContext()));
    }

    @Override
    protected void onInitData() {
        getContent();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @OnClick({R.id.protocol, R.id.privacy})
    void onLinkClicked(View view) {
        forward2(view.getId() == R.id.protocol ? ProtocolActivity.class : PolicyActivity.class);
    }

    private void getContent() {
        OkGo.<BaseModel<ContentBean>>get("https://api.farmcloud.example/" + ApiConstant.ACTION_GET_OPEN_CONTENTBYTYPE + type)
                .tag(this)
                .execute(new JsonCallback<BaseModel<ContentBean>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ContentBean>> response) {
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body() != null && response.body().success && response.body().data != null
                                && response.body().data.getContent() != null) {
                            txt.setText(Html.fromHtml(response.body().data.getContent()));
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<ContentBean>> response) {
                    }
                });
    }
}
