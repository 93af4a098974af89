/*
 * Collects and uploads a new market price report. Tapping the address or crop label opens a picker
 * activity with request code 201 or 202. onActivityResult stores each picker's result and fills
 * the matching label, while the date label opens a calendar dialog. The right title label runs
 * commit(), which validates the form, posts the values as a JSON body, and closes the screen after
 * a successful reply. submit reads the stored names and crop id rather than the labels, so both
 * pickers must have returned before commit.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.MaterialCalendarView.MaterialCalendarDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 上报
 */
@SuppressLint("NewApi")
public class MarketReportActivity extends BaseActivity {

    /**
     * Set only from request 202's result and null until a crop is picked. It is sent as
     * "varieties".
     */
    private String crossId;// 选择的品类id
    private String speciesName = "";// 选择的品类名称

    /**
     * Filled from the address picker's result. submit sends only the *Text variants.
     */
    private String province;
    private String provinceText;
    private String city;
    private String cityText;
    private String county;
    private String countyText;

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.address)//地址
    TextView address;
    @BindView(R.id.date)//价格日期
    TextView dateTV;
    @BindView(R.id.crops)//品种
    TextView crops;
    @BindView(R.id.standardPrice)//统货价格
    EditText standardPrice;
    @BindView(R.id.qualityPrice)//精品价格
    EditText qualityPrice;
    @BindView(R.id.note)//备注
    EditText note;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_report, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(getString(R.string.i_report));
        tvTitleBarRight.setText(getString(R.string.commit));
    }

    @Override
    protected void onInitData() {

    }



    /**
     * @return 是否关闭状态栏
     */
    @Override
    protected boolean closeStatusBar() {
        return false;
    }


    /**
     * dataCheck shows a toast for the first empty field and stops. After that, submission proceeds
     * only when AppUtils.isFastDoubleClick() returns true; it then calls before() with an
     * uploading message and starts submit().
     */
    @OnClick(R.id.tv_title_bar_right)
    void commit() {
        if (!dataCheck()) {
            return;
        }
        if (AppUtils.isFastDoubleClick()) {
            before("正在上传");
            submit();
        }

    }

    /**
     * All values are sent as strings. Prices are untrimmed and the remark is trimmed. The date
     * text gets " 00:00:00" appended, so a picked yyyy-MM-dd becomes a yyyy-MM-dd HH:mm:ss value.
     * The reporter comes from getUserName().
     */
    private void submit() {

        Map<String, Object> map = new HashMap<>();
        map.put("province", provinceText);
        map.put("city", cityText);
        map.put("country", countyText);
        map.put("varieties", crossId);
        map.put("varitetiesName", speciesName);
        map.put("fineQuality", qualityPrice.getText().toString());
        map.put("generalGoods", standardPrice.getText().toString());
        map.put("priceDate", dateTV.getText().toString().trim() + " 00:00:00");
        map.put("reportperson", getUserName());
        map.put("remark", note.getText().toString().trim());
        // The map is wrapped in an org.json JSONObject for the request body. Both callbacks call
        // after() to end what before() began in commit().
        OkGo.<BaseModel<JsonObject>>post(BASE_URL + UrlConstant.ACTION_POSTPRICE)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<JsonObject>>() {
            @Override
            public void onMyError(Response<BaseModel<JsonObject>> response) {
                after();
            }

            @Override
            public void onSuccess(Response<BaseModel<JsonObject>> response) {
                after();
                KLog.e("11" + response.body());
                // The screen closes only when the server's success flag is true; otherwise it
                // stays open with the entered values.
                if (response.body().success) {
                    tos("上报成功");
                    back();
                }

            }
        });

    }

    /**
     * Checks run in this order on trimmed text: crop, date, address, standard price, quality
     * price. Only the first failure is reported, and the note may be empty.
     */
    private boolean dataCheck() {
        if (TextUtils.isEmpty(crops.getText().toString().trim())) {
            tos("其选择品类");
            return false;
        } else if (TextUtils.isEmpty(dateTV.getText().toString().trim())) {
            tos("其选择日期");
            return false;
        } else if (TextUtils.isEmpty(address.getText().toString().trim())) {
            tos("其选择地址");
            return false;
        } else if (TextUtils.isEmpty(standardPrice.getText().toString().trim())) {
            tos("其输入统货价格");
            return false;
        } else if (TextUtils.isEmpty(qualityPrice.getText().toString().trim())) {
            tos("其输入精品价格");
            return false;
        } else {
            return true;
        }
    }





    /**
     * The dialog opens on the field's current date when it has text, parsed by
     * DateUtil.strToDateShort, and otherwise on today.
     */
    @OnClick(R.id.date)//日历
    void selectStartTime() {
        Date now = Calendar.getInstance().getTime();
        MaterialCalendarDialog fragment =
                MaterialCalendarDialog.getInstance(this, MyTextUtils.isNotNull(dateTV.getText().toString()) ? DateUtil.strToDateShort(dateTV.getText().toString()) : now);
        // Returns early when the dialog is already resumed, so a second tap does not show it
        // again.
        if (fragment.isResumed()) {
            return;
        }
        fragment.setOnOkClickLitener(new MaterialCalendarDialog.OnOkClickLitener() {
            @Override
            public void onOkClick(Date date) {
                // The chosen date is written back as text, which commit later validates and submit
                // reads.
                dateTV.setText(DateUtil.getDate(date));
            }
        });
        fragment.show(getFragmentManager(), "MarketReportActivity");
    }





    @OnClick(R.id.address)//地址
    void selectAddress(){
        Intent intent = new Intent(this, CityListActivity.class);
        // Request code 201 routes the result to the address branch of onActivityResult.
        forward2(intent, 201);
    }

    //选择品种
    @OnClick(R.id.crops)
    void selectCross(){
        Intent it = new Intent(this, SelectCrossesActivity.class);
        // Request code 202 routes the result to the crop branch of onActivityResult.
        forward2(it, 202);

    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack(){

        click2Back();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave the current state untouched. data is read without a null check,
        // so a RESULT_OK reply must carry an intent.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 201://地址选择

                    province = data.getStringExtra("PROVINCES");
                    provinceText = data.getStringExtra("PROVINCESTEXT");
                    city = data.getStringExtra("CITY");
                    cityText = data.getStringExtra("CITYTEXT");
                    county = data.getStringExtra("COUNTY");
                    countyText = data.getStringExtra("COUNTYTEXT");
                    // The label shows the three texts joined with no separator.
                    address.setText(provinceText+cityText+countyText);

                    break;


                case 202://品种选择

                    crossId = data.getStringExtra("id");// 品类ID;
                    speciesName= data.getStringExtra("name");// 品类名称
                    // The label shows the crop name, while the id is kept for submit.
                    crops.setText(speciesName);
                    break;


            }
        }
    }
}
