/*
 * Lets the user change the crop on one plot and submit the result. At start it reads a land id and
 * the current crop info from the intent, fetches the plot record by that id, and fills in the plot
 * name, today's date and the current crop text. It also writes the stubble id, plant begin time
 * and pick time into the fetched record. Choosing a new crop (returned as a result or delivered by
 * a new intent) or a new date recomputes those times. Submit checks the two text fields and posts
 * the whole record as JSON, finishing with RESULT_OK on success.
 */
package com.cyletor.agr.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.MyFarmLandListBean;
import com.cyletor.agr.model.SelectCropBean;
import com.cyletor.agr.model.StubbleBean;
import com.cyletor.agr.model.VarietyBean;
import com.cyletor.agr.model.WarningSettingCropInfoBean;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.MaterialCalendarView.MaterialCalendarDialog;

import java.util.Calendar;
import java.util.Date;

public class WarningSelectCropActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.tv_planting_name)
    TextView tvPlantingName;
    @BindView(R.id.tv_planting_time)
    TextView tvPlantingTime;
    @BindView(R.id.tv_planting_crop)
    TextView tvPlantingCrop;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * This is -1 when the intent carries no "landId" extra; the value is still appended to the
     * request path.
     */
    private int landId;
    private WarningSettingCropInfoBean cropInfo;
    /**
     * The plot record from the server stays null until getPlantData succeeds; until then, edits
     * change only the text views. Every later edit is written into this object so that submit can
     * send it whole.
     */
    private MyFarmLandListBean.RecordsBean plotData;

    /**
     * These hold the latest choice from the crop picker; when the date changes, selectStubble's
     * growth count takes priority over cropInfo's count.
     */
    private SelectCropBean selectCrop;
    private VarietyBean selectVariety;
    private StubbleBean selectStubble;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_warning_select_crop, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        landId = getIntent().getIntExtra("landId", -1);
        cropInfo = getIntent().getParcelableExtra("cropInfo");
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("换茬");
    }

    @Override
    protected void onInitData() {
        getPlantData();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @OnClick({R.id.tv_planting_crop, R.id.tv_planting_time,
            R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_planting_crop:
                // Request code 202 is the code that onActivityResult matches to read the chosen
                // crop, variety and stubble.
                Intent intent = new Intent(this, SelectCropsForRotationActivity.class);
                intent.putExtra(IntentConstant.INTENT_APPLICATION_TYPE, 1);
                forward2(intent, 202);
                break;
            case R.id.tv_planting_time:
                Date curDate = Calendar.getInstance().getTime();
                MaterialCalendarDialog dialog;
                // The dialog opens on the date already shown (parsed back with strToDateShort), or
                // on today if the field is empty.
                if (MyTextUtils.isNotNull(tvPlantingTime.getText().toString())) {
                    dialog = MaterialCalendarDialog.getInstance(this,
                            DateUtil.strToDateShort(tvPlantingTime.getText().toString()));
                } else {
                    dialog = MaterialCalendarDialog.getInstance(this, curDate);
                }
                if (dialog.isResumed()) {
                    return;
                }
                dialog.setOnOkClickLitener(new MaterialCalendarDialog.OnOkClickLitener() {
                    @Override
                    public void onOkClick(Date date) {
                        tvPlantingTime.setText(DateUtil.getYearHourMinute(date));
                        if (plotData == null) {
                            return;
                        }
                        // Dates are stored as the shown date text plus a fixed " 00:00:00" suffix.
                        // The pick time is the chosen date passed through getDateAfter with a
                        // growth count.
                        plotData.setPlantBeginTime(tvPlantingTime.getText().toString() + " 00:00:00");
                        // If no crop was picked on this screen, the count comes from the cropInfo
                        // passed in the intent.
                        if (selectStubble != null) {
                            plotData.setPickTime(DateUtil.getYearHourMinute(
                                    DateUtil.getDateAfter(date,
                                            selectStubble.getSumGrowthCount())) + " 00:00:00");
                        } else {
                            plotData.setPickTime(DateUtil.getYearHourMinute(
                                    DateUtil.getDateAfter(date,
                                            cropInfo.getCountDay())) + " 00:00:00");
                        }
                    }
                });
                dialog.show(getFragmentManager(), "WarningSelectCropActivity");
                break;
            case R.id.btn_submit:
                if (dataCheck()) {
                    setCrop();
                }
                break;
        }
    }

    /*检查数据是否填写完成*/
    private boolean dataCheck() {
        // Because the text is trimmed, whitespace-only text counts as empty. The crop is checked
        // before the date, so only one prompt shows at a time.
        if (TextUtils.isEmpty(tvPlantingCrop.getText().toString().trim())) {
            tos("请选择作物");
            return false;
        } else if (TextUtils.isEmpty(tvPlantingTime.getText().toString().trim())) {
            tos("请选择日期");
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous selection and the record unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 202:
                    selectCrop = data.getParcelableExtra(IntentConstant.INTENT_CROP);
                    selectVariety = data.getParcelableExtra(IntentConstant.INTENT_CROP_VARIETY);
                    selectStubble = data.getParcelableExtra(IntentConstant.INTENT_CROP_STUBBLE);

                    // All three returned objects are dereferenced, so the picker must supply a
                    // crop, a variety and a stubble.
                    tvPlantingCrop.setText(selectCrop.getCropName() + "-" +
                            selectVariety.getVarietyName() + "-" + selectStubble.getStubbleName());

                    // The date defaults to today when empty, so the pick-time calculation below
                    // always has a date to parse.
                    if (MyTextUtils.isNull(tvPlantingTime.getText().toString().trim())) {
                        tvPlantingTime.setText(DateUtil.getYearHourMinute(new Date()));
                    }
                    if (plotData == null) {
                        break;
                    }
                    plotData.setCropStubbleId(selectStubble.getId());
                    plotData.setPlantBeginTime(tvPlantingTime.getText().toString() + " 00:00:00");
                    // The shown date is parsed with the midnight suffix appended, using strToDate
                    // rather than the strToDateShort used for the dialog, and then offset by the
                    // stubble's growth count.
                    plotData.setPickTime(DateUtil.getYearHourMinute(
                            DateUtil.getDateAfter(DateUtil.strToDate(tvPlantingTime.getText().toString().trim() + " 00:00:00"),
                                    selectStubble.getSumGrowthCount())) + " 00:00:00");

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This mirrors the request-202 result handling for when the chosen crop arrives as a new
        // intent to this activity instead of as a result.
        selectCrop = intent.getParcelableExtra(IntentConstant.INTENT_CROP);
        selectVariety = intent.getParcelableExtra(IntentConstant.INTENT_CROP_VARIETY);
        selectStubble = intent.getParcelableExtra(IntentConstant.INTENT_CROP_STUBBLE);

        tvPlantingCrop.setText(selectCrop.getCropName() + "-" +
                selectVariety.getVarietyName() + "-" + selectStubble.getStubbleName());

        if (MyTextUtils.isNull(tvPlantingTime.getText().toString().trim())) {
            tvPlantingTime.setText(DateUtil.getYearHourMinute(new Date()));
        }
        if (plotData == null) {
            return;
        }
        plotData.setCropStubbleId(selectStubble.getId());
        plotData.setPlantBeginTime(tvPlantingTime.getText().toString() + " 00:00:00");
        plotData.setPickTime(DateUtil.getYearHourMinute(
                DateUtil.getDateAfter(DateUtil.strToDate(tvPlantingTime.getText().toString().trim() + " 00:00:00"),
                        selectStubble.getSumGrowthCount())) + " 00:00:00");
    }

    private void getPlantData() {
        // The land id is appended directly to the path, and tag(this) groups the request under
        // this activity's tag.
        OkGo.<BaseModel<MyFarmLandListBean.RecordsBean>>get(
                "https://api.farm.example/" + ApiConstant.ACTION_GETPLOTBYID + landId
        ).tag(this).execute(new MyCallback<BaseModel<MyFarmLandListBean.RecordsBean>>() {
            @Override
            public void onMyError(Response response) {
                after();
            }

            @Override
            public void onSuccess(Response<BaseModel<MyFarmLandListBean.RecordsBean>> response) {
                // after() is called on both the error and success paths before the response body
                // is examined.
                after();
                if (response.body().success) {
                    WarningSelectCropActivity.this.plotData = response.body().data;
                    tvPlantingName.setText(plotData.getName());
                    // These lines reset the date to today and the crop text to the current crop
                    // from cropInfo, replacing anything picked before the response arrived.
                    tvPlantingTime.setText(DateUtil.getYearHourMinute(new Date()));
                    tvPlantingCrop.setText(cropInfo.getCropName() + "-" +
                            cropInfo.getVarietyName() + "-" + cropInfo.getStubbleName());
                    plotData.setCropStubbleId(cropInfo.getStubbleId());
                    plotData.setPlantBeginTime(tvPlantingTime.getText().toString() + " 00:00:00");
                    // The initial pick time is computed from the current moment and cropInfo's
                    // count, not from a parsed date string.
                    plotData.setPickTime(DateUtil.getYearHourMinute(
                            DateUtil.getDateAfter(new Date(),
                                    cropInfo.getCountDay())) + " 00:00:00");
                }
            }
        });
    }

    private void setCrop() {
        // disableHtmlEscaping keeps characters such as <, >, & and = literal in the posted JSON
        // instead of writing them as unicode escapes.
        Gson gson =
                new GsonBuilder()
                        .disableHtmlEscaping()
                        .create();

        OkGo.<BaseModel<String>>post(
                "https://api.farm.example/" + ApiConstant.ACTION_POST_PLOT_UPDATEPLOTAGGREGATION
        ).tag(this).upJson(gson.toJson(plotData)).execute(new MyCallback<BaseModel<String>>() {
            @Override
            public void onMyError(Response response) {
                after();
            }

            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                // Only a success flag sets RESULT_OK and leaves the screen; otherwise the activity
                // stays open with its data.
                if (response.body().success) {
                    setResult(RESULT_OK);
                    click2Back();
                }
            }
        });
    }
}
