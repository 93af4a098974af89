/*
 * Shows and edits the alarm strategy for one farm plot, found by the landId intent extra. Two
 * requests start at load: getPlantList stores the strategy in warningData and calls setView to
 * pick a layout, and getPlantData stores the plot record in plotData. Strategy type 2 edits
 * per-element low and high thresholds and posts warningData back. Any other type, or no loaded
 * strategy, uses a crop-and-planting-date form that edits plotData and posts it. Switching type
 * goes through a picker and a confirm dialog, then reloads the strategy. Crop, rotation and
 * element screens return through request codes 202, 203 and 204.
 */
package com.cyletor.agr.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.WarningElementAdapter;
import com.cyletor.agr.adapter.WarningStrategyAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.MyFarmLandListBean;
import com.cyletor.agr.model.SelectCropBean;
import com.cyletor.agr.model.StubbleBean;
import com.cyletor.agr.model.VarietyBean;
import com.cyletor.agr.model.WarningSettingBean;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.MaterialCalendarView.MaterialCalendarDialog;
import com.cyletor.agr.view.PickUtil;
import com.cyletor.agr.view.RoundImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 地块告警策略界面
 */
public class WarningSettingActivity extends BaseActivity {
    /**
     * ButterKnife view bindings; the code below reads them from onInitView onward, so binding must
     * be done before that callback.
     */
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.rec_model_warning)
    RecyclerView recModelWarning;
    @BindView(R.id.tv_model_warning)
    TextView tvModelWarning;
    /**
     * Bound to tv_element, which onViewClicked handles as the entry to the custom element editor.
     */
    @BindView(R.id.tv_element)
    TextView tvCustom;
    @BindView(R.id.rec_element)
    RecyclerView recElement;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.layout_model)
    LinearLayout layoutModel;
    @BindView(R.id.layout_custom)
    LinearLayout layoutCustom;
    @BindView(R.id.tv_warning_type)
    TextView tvWarningType;
    @BindView(R.id.tv_crop_name)
    TextView tvCropName;
    @BindView(R.id.crop_url)
    RoundImageView cropUrl;
    @BindView(R.id.tv_crop_time)
    TextView tvCropTime;
    @BindView(R.id.name_layout)
    LinearLayout nameLayout;
    @BindView(R.id.corp_layout)
    LinearLayout corpLayout;
    @BindView(R.id.tv_alternate_husbandry)
    TextView tvAlternateHusbandry;
    @BindView(R.id.tv_growth_period)
    TextView tvGrowthPeriod;

    /**
     * Planting date row, shown only in the crop-and-date form that setView and the failed-load
     * path open.
     */
    @BindView(R.id.planting_layout)
    LinearLayout plantingLayout;
    /**
     * Holds the chosen planting day; its text is reused to build plotData's begin and pick times,
     * and dataCheck requires it to be non-blank.
     */
    @BindView(R.id.tv_planting_time)
    TextView tvPlantingTime;
    /**
     * Clicking opens crop selection (request 202); after a selection it shows crop, variety and
     * stubble names joined by "-".
     */
    @BindView(R.id.add_crop)
    TextView addCrop;


    /**
     * Holds read-only strategy details in the planting-model layouts; its data is never posted.
     */
    private WarningStrategyAdapter mStrategyAdapter;
    /**
     * Holds editable element thresholds in custom mode; on submit its data becomes warningData's
     * details and is checked by dataListCheck.
     */
    private WarningElementAdapter mElementAdapter;
    /**
     * Appended to every request path; it is -1 when the launching intent has no landId extra.
     */
    private int landId;
    /**
     * Last strategy loaded by getPlantList, or null before the first good reply; clicks that need
     * plantId or cropInfo do nothing while it is null, and setUpdate posts it whole.
     */
    private WarningSettingBean warningData;
    private String landName;

    /**
     * Set by the 202 result or by onNewIntent; dataCheck needs selectStubble, and its growth count
     * sets the pick time.
     */
    private SelectCropBean selectCrop;
    private VarietyBean selectVariety;
    private StubbleBean selectStubble;
    /**
     * Plot record from getPlantData; crop and date choices edit it in place and setCrop posts it
     * whole, so those edits are skipped while it is still null.
     */
    private MyFarmLandListBean.RecordsBean plotData;

    /**
     * Inflated with no parent; the base class decides where the view goes.
     */
    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_warning_setting, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    /**
     * Read once at start; later intents go to onNewIntent, which reads only crop extras.
     */
    @Override
    protected void onInitIntent() {
        landId = getIntent().getIntExtra("landId", -1);
        landName = getIntent().getStringExtra("landName");
    }

    /**
     * The left title text also works as the back control through closeBack.
     */
    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("告警策略");
        tvTitleBarRight.setText("报警设置");

        //告警策略适配器初始化
        initStrategyAdapter();
        //自定义元素适配器初始化
        initElementAdapter();
    }

    /**
     * Sets up the list for planting-model details with a full-size empty view.
     */
    private void initStrategyAdapter() {
        recModelWarning.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mStrategyAdapter = new WarningStrategyAdapter();
        View empty = getLayoutInflater().inflate(R.layout.view_empty, null);
        // A view inflated with a null parent has no layout params, so MATCH_PARENT is set here to
        // let the empty view fill the list.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        empty.setLayoutParams(lp);
        mStrategyAdapter.setEmptyView(empty);
        recModelWarning.setAdapter(mStrategyAdapter);
    }

    /**
     * Same setup as initStrategyAdapter for the custom element list.
     */
    private void initElementAdapter() {
        recElement.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mElementAdapter = new WarningElementAdapter();
        View empty = getLayoutInflater().inflate(R.layout.view_empty, null);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        empty.setLayoutParams(lp);
        mElementAdapter.setEmptyView(empty);
        recElement.setAdapter(mElementAdapter);
    }

    /**
     * Both requests run at once and may finish in either order; each success or error callback
     * calls after() to pair with before().
     */
    @Override
    protected void onInitData() {
        //请求告警数据
        before();
        getPlantList();
        getPlantData();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    /**
     * Opens the alarm settings screen with no result expected.
     */
    @OnClick(R.id.tv_title_bar_right)
    void warnSetting() {
        forward2(AlarmSettingActivity.class);
    }


    /**
     * Cases that break share the forward2(intent, code) call at the end; cases that return launch
     * their own screen or dialog, or do nothing. Each break sets its code, so the 200 default
     * never reaches forward2, and the codes must match those in onActivityResult.
     */
    @OnClick({R.id.add_crop, R.id.tv_alternate_husbandry, R.id.tv_element, R.id.btn_submit, R.id.tv_model_warning, R.id.tv_planting_time, R.id.tv_warning_type})
    public void onViewClicked(View view) {
        Intent intent = null;
        int code = 200;
        switch (view.getId()) {
            // Type 1 is passed to the crop screen; its picks come back as request 202.
            case R.id.add_crop://添加作物
                intent = new Intent(this, SelectCropsForRotationActivity.class);
                intent.putExtra(IntentConstant.INTENT_APPLICATION_TYPE, 1);
                code = 202;
                break;
            // Needs warningData for cropInfo, so the click does nothing until the strategy has
            // loaded.
            case R.id.tv_alternate_husbandry://作物轮作
                if (warningData == null) {
                    return;
                }
                intent = new Intent(this, WarningSelectCropActivity.class);
                intent.putExtra("landId", landId);
                intent.putExtra("cropInfo", warningData.getCropInfo());
                code = 203;
                break;
            case R.id.tv_element://自定义元素
                intent = new Intent(this, ElementModeActivity.class);
                // A fresh ArrayList copy is sent; edits made there reach this screen only through
                // the 204 result, which replaces the adapter data.
                intent.putExtra(IntentConstant.INTENT_ELEMENT_LIST, new ArrayList<>(mElementAdapter.getData()));
                code = 204;
                break;
            // Opened without a request code, so nothing here reloads when it closes.
            case R.id.tv_model_warning://模型警报
                if (warningData == null) {
                    return;
                }
                intent = new Intent(this, WarningModeActivity.class);
                intent.putExtra("landId", landId);
                intent.putExtra("plantId", warningData.getPlantId());
                forward2(intent);
                return;
            // The dialog starts at the day in the field if it has text, else today; maxDate is
            // used only as that default.
            case R.id.tv_planting_time: {//种植时间选择
                Date maxDate = Calendar.getInstance().getTime();

                MaterialCalendarDialog dialog =
                        MaterialCalendarDialog.getInstance(this, MyTextUtils.isNotNull(tvPlantingTime.getText().toString()) ? DateUtil.strToDateShort(tvPlantingTime.getText().toString()) : maxDate);
                //防止快速点击，弹出多个
                if (dialog.isResumed()) {
                    return;
                }

                // The field is updated even if plotData has not loaded, but then plotData keeps
                // its old times; a later 202 result rebuilds them from the field.
                dialog.setOnOkClickLitener(new MaterialCalendarDialog.OnOkClickLitener() {
                    @Override
                    public void onOkClick(Date date) {
                        tvPlantingTime.setText(DateUtil.getYearHourMinute(date));
                        if (plotData == null) {
                            return;
                        }
                        // The posted begin time is the field text with " 00:00:00" appended,
                        // giving a full timestamp string.
                        plotData.setPlantBeginTime(tvPlantingTime.getText().toString() + " 00:00:00");
                        // With no stubble chosen the pick time is left as it was. With one, a day
                        // D and a growth count of 90 give getDateAfter(D, 90) formatted, then "
                        // 00:00:00" appended.
                        if (selectStubble != null) {//结束日期计算
                            plotData.setPickTime(DateUtil.getYearHourMinute(DateUtil.getDateAfter(date, selectStubble.getSumGrowthCount())) + " 00:00:00");
                        }
                    }
                });

                dialog.show(getFragmentManager(), "WarningSettingActivity");
                return;
            }
            // Custom mode is chosen only when the loaded strategy type is 2; a null warningData or
            // any other type falls back to the crop submit.
            case R.id.btn_submit://提交
                //自定义
                if (warningData != null && warningData.getAlarmStrategyType() == 2) {
                    // Adapter rows are copied into warningData before checking, so setUpdate posts
                    // the edited thresholds.
                    warningData.setDetails(mElementAdapter.getData());
                    if (dataListCheck()) {
                        setUpdate();
                    }
                } else {
                    //轮作添加
                    if (dataCheck()) {
                        setCrop();
                    }
                }
                return;
            case R.id.tv_warning_type: //告警策略选择
                PickUtil.selectSingleCondition(this, getResources().getStringArray(R.array.warning_mode), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int option3, View v) {
                        // Asks to confirm before the server changes mode. The button labelled "确定"
                        // is set as the negative button and does the switch; the one labelled "取消"
                        // only dismisses.
                        new CustomDialog.Builder(WarningSettingActivity.this, true)
                                .setTitle("温馨提示")
                                .setMessage("是否切换告警策略?")
                                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Option 0 maps to type 1 (planting model); any other
                                        // index maps to type 2 (custom).
                                        if (options1 == 0) {
                                            setUpdateType(1);
                                            return;
                                        }
                                        setUpdateType(2);
                                    }
                                })
                                .create()
                                .show();
                    }
                });
                return;
            default:
                return;
        }
        forward2(intent, code);
    }

    /**
     * Cancelled results are ignored; for a known request code the returned data is read without a
     * null check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 202://选择作物的结果返回处理
                    // All three extras are read without null checks, since the label below calls
                    // methods on each of them.
                    selectCrop = data.getParcelableExtra(IntentConstant.INTENT_CROP);
                    selectVariety = data.getParcelableExtra(IntentConstant.INTENT_CROP_VARIETY);
                    selectStubble = data.getParcelableExtra(IntentConstant.INTENT_CROP_STUBBLE);
                    addCrop.setText(selectCrop.getCropName() + "-" + selectVariety.getVarietyName() + "-" + selectStubble.getStubbleName());
                    // setFlags replaces the whole flag set, so underline is then the only paint
                    // flag on this view.
                    addCrop.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

                    // With no date picked, today is used so the pick time below has a start day.
                    if (MyTextUtils.isNull(tvPlantingTime.getText().toString().trim())) {
                        tvPlantingTime.setText(DateUtil.getYearHourMinute(new Date()));
                    }
                    if (plotData != null) {
                    plotData.setCropStubbleId(selectStubble.getId());
                    plotData.setPlantBeginTime(tvPlantingTime.getText().toString() + " 00:00:00");
                    // The field text plus " 00:00:00" is parsed back to a Date, moved forward by
                    // the stubble's sumGrowthCount with getDateAfter, formatted, and given the
                    // same suffix again.
                    plotData.setPickTime(DateUtil.getYearHourMinute(DateUtil.getDateAfter(DateUtil.strToDate(tvPlantingTime.getText().toString().trim() + " 00:00:00"), selectStubble.getSumGrowthCount())) + " 00:00:00");
                    }

                    // The image loads only when the stubble has one; otherwise cropUrl keeps what
                    // it shows now.
                    if (MyTextUtils.isNotNull(selectStubble.getStubbleImage())) {
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.img_land_default2)
                                .fallback(R.drawable.img_land_default2)
                                .error(R.drawable.img_land_default2);
                        Glide.with(this).load(selectStubble.getStubbleImage()).apply(options).into(cropUrl);
                    }
                    break;
                // The rotation screen may have changed the strategy, so it is fetched again and
                // setView rebuilds the layout.
                case 203: //作物轮作
                    getPlantList();
                    break;
                // The returned list fully replaces the element rows; it is used as the data for
                // the next submit.
                case 204://自定义
                    ArrayList result = data.getParcelableArrayListExtra(IntentConstant.INTENT_ELEMENT_LIST);
                    mElementAdapter.setNewData(result);
                    break;
            }
        }
    }

    /**
     * Handles crop extras delivered to this existing instance, doing the same steps as the 202
     * result; all three extras must be present.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        selectCrop = intent.getParcelableExtra(IntentConstant.INTENT_CROP);
        selectVariety = intent.getParcelableExtra(IntentConstant.INTENT_CROP_VARIETY);
        selectStubble = intent.getParcelableExtra(IntentConstant.INTENT_CROP_STUBBLE);

        addCrop.setText(selectCrop.getCropName() + "-" + selectVariety.getVarietyName() + "-" + selectStubble.getStubbleName());
        addCrop.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Fills in today only when no planting date has been chosen yet.
        if (MyTextUtils.isNull(tvPlantingTime.getText().toString().trim())) {
            tvPlantingTime.setText(DateUtil.getYearHourMinute(new Date()));
        }

        // Skipped while the plot record has not loaded, so these picks are not kept in plotData
        // for setCrop.
        if (plotData != null) {
        plotData.setCropStubbleId(selectStubble.getId());
        plotData.setPlantBeginTime(tvPlantingTime.getText().toString() + " 00:00:00");
        plotData.setPickTime(DateUtil.getYearHourMinute(DateUtil.getDateAfter(DateUtil.strToDate(tvPlantingTime.getText().toString().trim() + " 00:00:00"), selectStubble.getSumGrowthCount())) + " 00:00:00");
        }
        if (MyTextUtils.isNotNull(selectStubble.getStubbleImage())) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.img_land_default2)
                    .fallback(R.drawable.img_land_default2)
                    .error(R.drawable.img_land_default2);
            Glide.with(this).load(selectStubble.getStubbleImage()).apply(options).into(cropUrl);
        }
    }

    /**
     * 校验提交数据
     */
    private boolean dataCheck() {
        // Checks crop first, then date, and toasts only the first missing item.
        if (selectStubble == null) {
            tos("请选择作物");
            return false;
        } else if (TextUtils.isEmpty(tvPlantingTime.getText().toString().trim())) {
            tos("请选择日期");
            return false;
        }
        return true;
    }

    /**
     * Checks rows in order and stops at the first bad one; an empty list passes. For each row the
     * low and high values must be non-blank and parse as floats, and low must not exceed high.
     * First "10" and second "5" fail with the low-greater-than-high toast, "abc" fails through
     * NumberFormatException, and equal values pass. The element's display name is index 0 of
     * DeviceType's name-and-unit array.
     */
    private boolean dataListCheck() {
        if (mElementAdapter == null) return false;
        for (int i = 0; i < mElementAdapter.getData().size(); i++) {
            String[] elementList = DeviceType.getDeviceSensorNameAndUnit(mElementAdapter.getItem(i).getElementKey());
            try {
            if (MyTextUtils.isNull(mElementAdapter.getItem(i).getFirstVal())) {
                tos("请输入" + elementList[0] + ": 预警低值");
                return false;
            } else if (MyTextUtils.isNull(mElementAdapter.getItem(i).getSecondVal())) {
                tos("请输入" + elementList[0] + ": 预警高值");
                return false;
            } else if (Float.parseFloat(mElementAdapter.getItem(i).getFirstVal()) > Float.parseFloat(mElementAdapter.getItem(i).getSecondVal())) {
                tos(elementList[0] + ": 预警低值不能大于预警高值");
                return false;
            } else if (Float.parseFloat(mElementAdapter.getItem(i).getSecondVal()) < Float.parseFloat(mElementAdapter.getItem(i).getFirstVal())) {
                tos(elementList[0] + ": 预警高值不能小于预警低值");
                return false;
            }
            } catch (NumberFormatException e) {
                tos("请输入正确的" + elementList[0] + "预警值");
                return false;
            }

        }
        return true;
    }


    /**
     * 展示对应视图
     */
    private void setView() {
        // Needs a non-null warningData. Every section is hidden first, and each branch then shows
        // its own, so an earlier layout never stays visible.
        plantingLayout.setVisibility(View.GONE);

        nameLayout.setVisibility(View.GONE);
        layoutCustom.setVisibility(View.GONE);
        layoutModel.setVisibility(View.GONE);
        corpLayout.setVisibility(View.GONE);

        plantingLayout.setVisibility(View.GONE);
        tvGrowthPeriod.setVisibility(View.GONE);
        addCrop.setVisibility(View.GONE);

        //有原始数据
        if (warningData.getAlarmStrategyType() != null && warningData.getDetails() != null && warningData.getDetails().size() > 0) {
            // Type 1 with details gives a read-only model view: the detail list and crop card are
            // shown and submit is hidden.
            if (warningData.getAlarmStrategyType() == 1) {
                tvWarningType.setText("种植模型");

                layoutModel.setVisibility(View.VISIBLE);
                nameLayout.setVisibility(View.VISIBLE);
                corpLayout.setVisibility(View.VISIBLE);

                tvModelWarning.setVisibility(View.VISIBLE);
                tvGrowthPeriod.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.GONE);
                mStrategyAdapter.setNewData(warningData.getDetails());
                if (warningData.getCropInfo() != null) {
                    // Shows the crop's begin and end times, each reformatted with noTFormatymd and
                    // joined by "~".
                    tvCropTime.setText(DateUtil.getStringTimeTtoStringTime(warningData.getCropInfo().getPlantBeginTime(), null,DateUtil.noTFormatymd)
                            + "~" + DateUtil.getStringTimeTtoStringTime(warningData.getCropInfo().getPlantEndTime(), null,DateUtil.noTFormatymd));
                    tvGrowthPeriod.setText(warningData.getCropInfo().getCropLifecycleName());
                    tvCropName.setText(warningData.getCropInfo().getCropName() + "-" + warningData.getCropInfo().getVarietyName() + "-" + warningData.getCropInfo().getStubbleName());
                    if (MyTextUtils.isNotNull(warningData.getCropInfo().getCropImag())) {
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.img_land_default2)
                                .fallback(R.drawable.img_land_default2)
                                .error(R.drawable.img_land_default2);
                        Glide.with(this).load(warningData.getCropInfo().getCropImag()).apply(options).into(cropUrl);
                    }
                } else {
                    // Without crop info the strategy name goes in the crop-name line.
                    tvCropName.setText(warningData.getStrategyName());
                }
            } else if (warningData.getAlarmStrategyType() == 2) {
                // Type 2 with details shows the editable element list and submit.
                tvWarningType.setText("自定义");
                btnSubmit.setVisibility(View.VISIBLE);
                layoutCustom.setVisibility(View.VISIBLE);
                mElementAdapter.setNewData(warningData.getDetails());
            } else {
                // Any other type with details shows the crop-and-date form; the date field is
                // reset to today on every run of this branch.
                tvWarningType.setText("种植模型");
                tvGrowthPeriod.setVisibility(View.GONE);

                layoutModel.setVisibility(View.VISIBLE);
                plantingLayout.setVisibility(View.VISIBLE);
                addCrop.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
                tvPlantingTime.setText(DateUtil.getYearHourMinute(new Date()));
            }
        } else if (warningData.getAlarmStrategyType() != null && warningData.getAlarmStrategyType() == 2) {//自定义
            tvWarningType.setText("自定义");

            btnSubmit.setVisibility(View.VISIBLE);
            layoutCustom.setVisibility(View.VISIBLE);
            mElementAdapter.setNewData(warningData.getDetails());
        } else {
            // Null type, or empty details with a type other than 2: a planting model shown
            // read-only when crop info exists, else as the add-crop form.
            tvWarningType.setText("种植模型");
            mStrategyAdapter.setNewData(warningData.getDetails());

            if (warningData.getCropInfo() != null) {
                layoutModel.setVisibility(View.VISIBLE);
                nameLayout.setVisibility(View.VISIBLE);
                corpLayout.setVisibility(View.VISIBLE);
                tvGrowthPeriod.setVisibility(View.VISIBLE);
                // INVISIBLE hides the model-warning link but keeps its space in the layout.
                tvModelWarning.setVisibility(View.INVISIBLE);
                btnSubmit.setVisibility(View.GONE);
                tvGrowthPeriod.setText(warningData.getCropInfo().getCropLifecycleName());
                tvCropName.setText(warningData.getCropInfo().getCropName() + "-" + warningData.getCropInfo().getVarietyName() + "-" + warningData.getCropInfo().getStubbleName());
                tvCropTime.setText(DateUtil.getStringTimeTtoStringTime(warningData.getCropInfo().getPlantBeginTime(),null,DateUtil.noTFormatymd)
                        + "~" + DateUtil.getStringTimeTtoStringTime(warningData.getCropInfo().getPlantEndTime(),null,DateUtil.noTFormatymd));
                if (MyTextUtils.isNotNull(warningData.getCropInfo().getCropImag())) {
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.img_land_default2)
                            .fallback(R.drawable.img_land_default2)
                            .error(R.drawable.img_land_default2);
                    Glide.with(this).load(warningData.getCropInfo().getCropImag()).apply(options).into(cropUrl);
                }
            } else {

                // Opens the add-crop form, the same one the failed-load path in getPlantList
                // shows.
                layoutModel.setVisibility(View.VISIBLE);
                layoutCustom.setVisibility(View.GONE);

                nameLayout.setVisibility(View.GONE);
                corpLayout.setVisibility(View.GONE);
                tvGrowthPeriod.setVisibility(View.GONE);
                addCrop.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
                plantingLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 获取种植模型报警数据集合
     */
    private void getPlantList() {
        // Called at load, after the rotation screen, after setCrop succeeds and after a type
        // switch; setUpdateType relies on after() here to close its own before().
        OkGo.<BaseModel<WarningSettingBean>>get("https://api.farm.example/" + ApiConstant.ACTION_GET_PLOTQUERYSTRATEGUES + landId)
                .execute(new MyCallback<BaseModel<WarningSettingBean>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<WarningSettingBean>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // Only a successful reply with data replaces warningData; otherwise the
                        // previous value stays and only the add-crop form is shown.
                        if (response.body() != null && response.body().success && response.body().data != null) {
                            warningData = response.body().data;
                            setView();
                        } else {

                            // This matches setView's final branch without cropInfo, including
                            // showing the submit button.
                            layoutModel.setVisibility(View.VISIBLE);
                            layoutCustom.setVisibility(View.GONE);

                            nameLayout.setVisibility(View.GONE);
                            corpLayout.setVisibility(View.GONE);
                            tvGrowthPeriod.setVisibility(View.GONE);
                            addCrop.setVisibility(View.VISIBLE);
                            btnSubmit.setVisibility(View.VISIBLE);
                            plantingLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }

    /**
     * 获取地块信息
     */
    private void getPlantData() {
        // Tagged with the activity so the request can be cancelled by tag; plotData changes only
        // when the reply is marked successful.
        OkGo.<BaseModel<MyFarmLandListBean.RecordsBean>>get("https://api.farm.example/" + ApiConstant.ACTION_GETPLOTBYID + landId)
                .tag(this)
                .execute(new MyCallback<BaseModel<MyFarmLandListBean.RecordsBean>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<MyFarmLandListBean.RecordsBean>> response) {
                        after();
                        BaseModel<MyFarmLandListBean.RecordsBean> model = response.body();
                        if (model.success) {
                            plotData = model.data;
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }


    /**
     * 提交作物
     */
    private void setCrop() {
        before();
        OkGo.<BaseModel<String>>post("https://api.farm.example/" + ApiConstant.ACTION_POST_PLOT_UPDATEPLOTAGGREGATION)
                .tag(this)
                .upJson(new GsonBuilder().disableHtmlEscaping().create().toJson(plotData))
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        if (response.body().success) {
                            tos("添加成功");
                            getPlantList();
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }

    /**
     * Changes the plot's strategy type on the server. On success after() is left to the
     * getPlantList reload; on failure it is called here, so it runs once for each before().
     */
    private void setUpdateType(int type) {
        before();
        OkGo.<BaseModel<String>>get("https://api.farm.example/" + ApiConstant.ACTION_GET_V2_ALARM_STRATEGY_CHANGALARMMODE + landId + "/" + type)
                .tag(this)
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        if (response.body().success) {
                            // The label changes right away; the reload then runs setView again
                            // with the server's data.
                            tvWarningType.setText(type == 2 ? "自定义" : "种植模型");
                            getPlantList();
                        } else {
                            after();
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }

    /**
     * Posts the whole warningData, including the details set at submit, and shows a success or
     * failure toast without reloading.
     */
    private void setUpdate() {
        before();
        OkGo.<BaseModel<String>>post("https://api.farm.example/" + ApiConstant.ACTION_POST_V2_ALARM_STRATEGY_UPDATE)
                .tag(this)
                .upJson(new GsonBuilder().disableHtmlEscaping().create().toJson(warningData))
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        if (response.body().success) {
                            tos("修改成功");
                        } else {
                            tos("修改失败");
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }

}
