/*
 * Shows the latest soil readings for one device, identified by the "sn" extra, and offers a
 * control dialog. onInitData starts two independent requests. getData fetches the last cached
 * reading, and setView writes its st/sh values for levels one to four, plus ph and the fifth pair
 * when present. getInfoData builds tripartiteXinPuHuiUtil from the device's source code. The
 * title's right button opens TripartiteSettingDialog, which shares tripartiteActListener with that
 * util, so the dialog can load or commit only after the info request has succeeded.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.Listener.TripartiteActListener;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.SoilBeanModel;
import com.cyletor.agr.model.TripartiteInfoBean;
import com.cyletor.agr.util.TripartiteXinPuHuiUtil;
import com.cyletor.agr.view.TripartiteSettingDialog;

import java.util.HashMap;

@SuppressLint("NewApi")
public class WaterSoilMonitorActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.st)
    TextView st;
    @BindView(R.id.sh)
    TextView sh;
    @BindView(R.id.ph)
    TextView ph;
    @BindView(R.id.st2)
    TextView st2;
    @BindView(R.id.sh2)
    TextView sh2;
    @BindView(R.id.st3)
    TextView st3;
    @BindView(R.id.sh3)
    TextView sh3;
    @BindView(R.id.st4)
    TextView st4;
    @BindView(R.id.sh4)
    TextView sh4;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.st5)
    TextView st5;
    @BindView(R.id.sh5)
    TextView sh5;
    @BindView(R.id.ph_layout)
    LinearLayout phLayout;
    @BindView(R.id.s5_layout)
    LinearLayout s5Layout;

    /**
     * From the "sn" extra and appended to both request URLs; if the extra is absent, the
     * concatenation puts the text null into the URL.
     */
    private String sn;
    /**
     * Null until getInfoData succeeds with data; both uses in act() check for that.
     */
    private TripartiteXinPuHuiUtil tripartiteXinPuHuiUtil;
    /**
     * A single listener given to both the dialog builder and the util, which links the two.
     */
    private TripartiteActListener tripartiteActListener;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_water_soil_moniter, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        sn = getIntent().getStringExtra("sn");
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("土壤墒情监测");
        tvTitleBarRight.setText("控制");
        // Must exist before getInfoData's callback runs, because it is passed to the util there.
        tripartiteActListener = new TripartiteActListener();
    }

    @Override
    protected void onInitData() {
        // The two requests are independent and either may finish first.
        getData();
        getInfoData();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @OnClick(R.id.tv_title_bar_right)
    void act() {
        TripartiteSettingDialog dialog = new TripartiteSettingDialog.Builder(this, tripartiteActListener)
                .setCloseButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setCommitButton(new TripartiteSettingDialog.Builder.OnMyClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i, TextView textView) {
                        // the util only exists once the device info has been loaded
                        if (tripartiteXinPuHuiUtil != null) {
                            tripartiteXinPuHuiUtil.setAct(i, textView);
                        }
                    }
                })
                .create();
        dialog.show();
        // After the dialog is shown, the util is asked to fetch through getDatall; without device
        // info, the dialog opens with no fetch.
        if (tripartiteXinPuHuiUtil != null) {
            tripartiteXinPuHuiUtil.getDatall();
        }
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // A POST with no body parameters; sn is the last path segment.
        PostRequest<BaseModel<SoilBeanModel>> request = OkGo.<BaseModel<SoilBeanModel>>post("https://api.agr.example/" + ApiConstant.ACTION_GET_CACHEDATA_LAST_DATA + sn)
                .tag(this);
        request.execute(new MyCallback<BaseModel<SoilBeanModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<SoilBeanModel>> response) {
                after();
                KLog.e("11" + response.body());
                // A false success flag or null data leaves the fields as the layout defines them.
                if (response.body().success) {
                    if (response.body().data != null) {
                        after();
                        setView(response.body().data);
                    }

                }
            }

            @Override
            public void onMyError(Response response) {
                after();
            }
        });
    }

    private void setView(SoilBeanModel data) {

        // All four levels of the response must be non-null; if any is null, every field shows
        // "--".
        if (data != null && data.getData() != null && data.getData().getExt() != null && data.getData().getExt().getData() != null) {
            SoilBeanModel.DataBeanX.ExtBean.DataBean soilModel = data.getData().getExt().getData();
            // Concatenating with "" turns each getter's value into text for setText.
            st.setText(soilModel.getSt() + "");
            sh.setText(soilModel.getSh() + "");
            st2.setText(soilModel.getSt2() + "");
            sh2.setText(soilModel.getSh2() + "");
            st3.setText(soilModel.getSt3() + "");
            sh3.setText(soilModel.getSh3() + "");
            st4.setText(soilModel.getSt4() + "");
            sh4.setText(soilModel.getSh4() + "");
            // The ph and fifth rows are only ever made visible here, never hidden, so the layout's
            // initial visibility holds when their values are missing.
            if (soilModel.getPh() != null) {
                phLayout.setVisibility(View.VISIBLE);
                ph.setText(soilModel.getPh() + "");
            }
            // The fifth row appears only when both st5 and sh5 are present.
            if (soilModel.getSt5() != null && soilModel.getSh5() != null) {
                s5Layout.setVisibility(View.VISIBLE);
                st5.setText(soilModel.getSt5() + "");
                sh5.setText(soilModel.getSh5() + "");
            }


        } else {
            // The fallback writes "--" into ph and the fifth pair too, but does not change the
            // visibility of their rows.
            st.setText("--");
            sh.setText("--");
            ph.setText("--");
            st2.setText("--");
            sh2.setText("--");
            st3.setText("--");
            sh3.setText("--");
            st4.setText("--");
            sh4.setText("--");
            st5.setText("--");
            sh5.setText("--");
        }

    }

    private void getInfoData() {
        GetRequest<BaseModel<TripartiteInfoBean>> request = OkGo.<BaseModel<TripartiteInfoBean>>get("https://api.agr.example/" + ApiConstant.ACTION_GET_TRIPARTITE_INFOBYSN + sn)
                .tag(this);
        request.execute(new MyCallback<BaseModel<TripartiteInfoBean>>() {
            @Override
            public void onSuccess(Response<BaseModel<TripartiteInfoBean>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body().success) {
                    if (response.body().data != null) {
                        // The util is built from the info's source code, replacing any earlier
                        // instance.
                        tripartiteXinPuHuiUtil = new TripartiteXinPuHuiUtil(tripartiteActListener, response.body().data.getSourceCode(), WaterSoilMonitorActivity.this);
                    }

                }
            }

            @Override
            public void onMyError(Response response) {

            }
        });
    }

}
