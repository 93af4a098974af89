/*
 * Edits the warning strategy of one farm plot: a strategy name plus optional lower and upper
 * limits for nine sensor groups, each group switched on by a check box that shows its input row.
 * onInitIntent reads the campus, plot id and plot name, then onInitData fetches the plot's
 * strategy through getRule and the campus's plot list through getLandList; setView copies a
 * fetched strategy into the form, or resets the form when the plot has none. Step buttons in
 * clickView nudge field values within fixed bounds, and picking another plot reloads that plot's
 * strategy. Saving runs dataCheck, then createPostData, which either builds a new AlarmFarmModel
 * or edits the cached one through update, and submit posts it to the insert or update action
 * chosen by its id. The cached alarmFarmModel, warnId and landId are shared by all these steps, so
 * a save made before getRule has delivered a strategy builds a new model instead of editing the
 * loaded one.
 */
package com.cyletor.agr.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.AlarmFarmModel;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.MyFarmLandListBean;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.PickUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//大田农场-告警策略
public class WarningStrategyFarmActivity extends BaseActivity {

    //按钮
    @BindView(R.id.check_1)
    CheckBox check1;
    /**
     * check2 to check6 and check8 to check11 get setOnCheckListener in onInitView, which reads
     * each box's tag as a number and toggles the lineN row with that number. A group only counts
     * in dataCheck, createPostData and update when its box is checked and its row is visible, so
     * both conditions must hold for its limits to be validated and sent.
     */
    @BindView(R.id.check_2)
    CheckBox check2;
    @BindView(R.id.check_3)
    CheckBox check3;
    @BindView(R.id.check_4)
    CheckBox check4;
    @BindView(R.id.check_5)
    CheckBox check5;
    @BindView(R.id.check_6)
    CheckBox check6;
    @BindView(R.id.check_7)
    CheckBox check7;
    @BindView(R.id.check_8)
    CheckBox check8;
    @BindView(R.id.check_9)
    CheckBox check9;
    @BindView(R.id.check_10)
    CheckBox check10;
    @BindView(R.id.check_11)
    CheckBox check11;
    //输入框
    @BindView(R.id.tv_warning_strategy_down_temperature)
    EditText tvWarningStrategyDownTemperature;
    /**
     * Lower and upper limit inputs come in pairs, one pair per group. The integer pairs are read
     * with Integer.parseInt, so they must hold whole numbers, while the EC and PH pairs further
     * down are read as doubles and get the one-decimal watcher from setListener.
     */
    @BindView(R.id.tv_warning_strategy_down_humidity)
    EditText tvWarningStrategyDownHumidity;
    @BindView(R.id.tv_warning_strategy_down_carbon_dioxide)
    EditText tvWarningStrategyDownCarbonDioxide;
    @BindView(R.id.tv_warning_strategy_down_carbon_monoxide)
    EditText tvWarningStrategyDownCarbonMonoxide;
    @BindView(R.id.tv_warning_strategy_down_ppm)
    EditText tvWarningStrategyDownPpm;
    @BindView(R.id.tv_warning_strategy_down_smoke)
    EditText tvWarningStrategyDownSmoke;
    @BindView(R.id.tv_warning_strategy_down_soil_temperature)
    EditText tvWarningStrategyDownSoilTemperature;
    @BindView(R.id.tv_warning_strategy_up_temperature)
    EditText tvWarningStrategyUpTemperature;
    @BindView(R.id.tv_warning_strategy_up_humidity)
    EditText tvWarningStrategyUpHumidity;
    @BindView(R.id.tv_warning_strategy_up_carbon_dioxide)
    EditText tvWarningStrategyUpCarbonDioxide;
    @BindView(R.id.tv_warning_strategy_up_carbon_monoxide)
    EditText tvWarningStrategyUpCarbonMonoxide;
    /**
     * Although bound to the tv_warning_strategy_down_soil view, this field is the upper partner of
     * tvWarningStrategyDownPpm: dataCheck, createPostData and update all read it as the upper
     * limit of that group, and the down_soil step buttons in clickView change it.
     */
    @BindView(R.id.tv_warning_strategy_down_soil)
    EditText tvWarningStrategyUpPpm;
    @BindView(R.id.tv_warning_strategy_up_smoke)
    EditText tvWarningStrategyUpSmoke;
    @BindView(R.id.tv_warning_strategy_up_soil_temperature)
    EditText tvWarningStrategyUpSoilTemperature;
    @BindView(R.id.tv_warning_strategy_down_illumination)
    EditText tvWarningStrategyDownIllumination;
    @BindView(R.id.tv_warning_strategy_up_illumination)
    EditText tvWarningStrategyUpIllumination;
    @BindView(R.id.et_warning_strategy_name)
    EditText etWarningStrategyName;
    @BindView(R.id.tv_warning_strategy_up_ec)
    EditText tvWarningStrategyUpEc;
    @BindView(R.id.tv_warning_strategy_down_ec)
    EditText tvWarningStrategyDownEc;
    /**
     * tvWarningStrategyUpPh is stepped by the up_ppm buttons in clickView, and
     * tvWarningStrategyDownPh below by the up_ph buttons; both are decimal fields that dataCheck
     * bounds to 0..20.
     */
    @BindView(R.id.tv_warning_strategy_up_ph)
    EditText tvWarningStrategyUpPh;
    @BindView(R.id.tv_warning_strategy_down_ph)
    EditText tvWarningStrategyDownPh;
    /**
     * Electricity and reminder delay are single values rather than lower and upper pairs. Their
     * step buttons keep electricity between 1 and 100 and the delay between 0 and 30, once the
     * value is already inside those bounds.
     */
    @BindView(R.id.tv_warning_strategy_electricity)
    EditText tvWarningStrategyElectricity;
    @BindView(R.id.tv_warning_strategy_reminders_delay)
    EditText tvWarningStrategyRemindersDelay;
    //自增，自减
    @BindView(R.id.iv_warning_strategy_down_temperature_reduce)
    ImageView ivWarningStrategyDownTemperatureReduce;
    @BindView(R.id.iv_warning_strategy_down_temperature_add)
    ImageView ivWarningStrategyDownTemperatureAdd;
    @BindView(R.id.iv_warning_strategy_down_humidity_reduce)
    ImageView ivWarningStrategyDownHumidityReduce;
    @BindView(R.id.iv_warning_strategy_down_humidity_add)
    ImageView ivWarningStrategyDownHumidityAdd;
    @BindView(R.id.iv_warning_strategy_down_carbon_dioxide_reduce)
    ImageView ivWarningStrategyDownCarbonDioxideReduce;
    @BindView(R.id.iv_warning_strategy_down_carbon_dioxide_add)
    ImageView ivWarningStrategyDownCarbonDioxideAdd;
    @BindView(R.id.iv_warning_strategy_down_carbon_monoxide_reduce)
    ImageView ivWarningStrategyDownCarbonMonoxideReduce;
    @BindView(R.id.iv_warning_strategy_down_carbon_monoxide_add)
    ImageView ivWarningStrategyDownCarbonMonoxideAdd;
    @BindView(R.id.iv_warning_strategy_down_ppm_reduce)
    ImageView ivWarningStrategyDownPpmReduce;
    @BindView(R.id.iv_warning_strategy_down_ppm_add)
    ImageView ivWarningStrategyDownPpmAdd;
    @BindView(R.id.iv_warning_strategy_down_smoke_reduce)
    ImageView ivWarningStrategyDownSmokeReduce;
    @BindView(R.id.iv_warning_strategy_down_smoke_add)
    ImageView ivWarningStrategyDownSmokeAdd;
    @BindView(R.id.iv_warning_strategy_down_soil_temperature_reduce)
    ImageView ivWarningStrategyDownSoilTemperatureReduce;
    @BindView(R.id.iv_warning_strategy_down_soil_temperature_add)
    ImageView ivWarningStrategyDownSoilTemperatureAdd;
    @BindView(R.id.iv_warning_strategy_up_temperature_reduce)
    ImageView ivWarningStrategyUpTemperatureReduce;
    @BindView(R.id.iv_warning_strategy_up_temperature_add)
    ImageView ivWarningStrategyUpTemperatureAdd;
    @BindView(R.id.iv_warning_strategy_up_humidity_reduce)
    ImageView ivWarningStrategyUpHumidityReduce;
    @BindView(R.id.iv_warning_strategy_up_humidity_add)
    ImageView ivWarningStrategyUpHumidityAdd;
    @BindView(R.id.iv_warning_strategy_up_carbon_dioxide_reduce)
    ImageView ivWarningStrategyUpCarbonDioxideReduce;
    @BindView(R.id.iv_warning_strategy_up_carbon_dioxide_add)
    ImageView ivWarningStrategyUpCarbonDioxideAdd;
    @BindView(R.id.iv_warning_strategy_up_carbon_monoxide_reduce)
    ImageView ivWarningStrategyUpCarbonMonoxideReduce;
    @BindView(R.id.iv_warning_strategy_up_carbon_monoxide_add)
    ImageView ivWarningStrategyUpCarbonMonoxideAdd;
    @BindView(R.id.iv_warning_strategy_down_illumination_reduce)
    ImageView ivWarningStrategyDownIlluminationReduce;
    @BindView(R.id.iv_warning_strategy_down_illumination_add)
    ImageView ivWarningStrategyDownIlluminationAdd;
    @BindView(R.id.iv_warning_strategy_up_illumination_reduce)
    ImageView ivWarningStrategyUpIlluminationReduce;
    @BindView(R.id.iv_warning_strategy_up_illumination_add)
    ImageView ivWarningStrategyUpIlluminationAdd;

    @BindView(R.id.iv_warning_strategy_up_soil_temperature_reduce)
    ImageView ivWarningStrategyUpSoilTemperatureReduce;
    @BindView(R.id.iv_warning_strategy_up_soil_temperature_add)
    ImageView ivWarningStrategyUpSoilTemperatureAdd;
    @BindView(R.id.iv_warning_strategy_up_smoke_reduce)
    ImageView ivWarningStrategyUpSmokeReduce;
    @BindView(R.id.iv_warning_strategy_up_smoke_add)
    ImageView ivWarningStrategyUpSmokeAdd;
    @BindView(R.id.iv_warning_strategy_up_ppm_reduce)
    ImageView ivWarningStrategyUpPpmReduce;
    @BindView(R.id.iv_warning_strategy_up_ppm_add)
    ImageView ivWarningStrategyUpPpmAdd;
    @BindView(R.id.iv_warning_strategy_down_ec_reduce)
    ImageView ivWarningStrategyDownEcReduce;
    @BindView(R.id.iv_warning_strategy_down_ec_add)
    ImageView ivWarningStrategyDownEcAdd;
    @BindView(R.id.iv_warning_strategy_up_ec_reduce)
    ImageView ivWarningStrategyUpEcReduce;
    @BindView(R.id.iv_warning_strategy_up_ec_add)
    ImageView ivWarningStrategyUpEcAdd;
    @BindView(R.id.iv_warning_strategy_up_ph_reduce)
    ImageView ivWarningStrategyUpPhReduce;
    @BindView(R.id.iv_warning_strategy_up_ph_add)
    ImageView ivWarningStrategyUpPhAdd;
    @BindView(R.id.iv_warning_strategy_electricity_reduce)
    ImageView ivWarningStrategyElectricityReduce;
    @BindView(R.id.iv_warning_strategy_electricity_add)
    ImageView ivWarningStrategyElectricityAdd;
    @BindView(R.id.iv_warning_strategy_reminders_delay_reduce)
    ImageView ivWarningStrategyRemindersDelayReduce;
    @BindView(R.id.iv_warning_strategy_reminders_delay_add)
    ImageView ivWarningStrategyRemindersDelayAdd;
    //标题
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    /**
     * The left title text acts as the back button through closeBack, and onInitView writes the
     * screen title into that left view rather than into this center one.
     */
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    //状态栏底部的输入框状态
    @BindView(R.id.line1)
    LinearLayout line1;
    /**
     * Rows line1 to line11 hold the input pairs of each group. Their visibility is set by the
     * check box listeners, by setRestoration and by setViewValueTow or setViewValueOne, and is
     * read back as half of the gate in dataCheck and createPostData.
     */
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.line3)
    LinearLayout line3;
    @BindView(R.id.line4)
    LinearLayout line4;
    @BindView(R.id.line5)
    LinearLayout line5;
    @BindView(R.id.line6)
    LinearLayout line6;
    @BindView(R.id.line7)
    LinearLayout line7;
    @BindView(R.id.line8)
    LinearLayout line8;
    @BindView(R.id.line9)
    LinearLayout line9;
    @BindView(R.id.line10)
    LinearLayout line10;
    @BindView(R.id.line11)
    LinearLayout line11;

    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;

    /**
     * The delete action is shown while a strategy is loaded (warnId nonzero at start, or setView
     * received a model with a plot id) and hidden again when setView receives no strategy.
     */
    @BindView(R.id.tv_warning_strategy_delete)
    TextView tvWarningStrategyDelete;
    /**
     * tvWarningStrategyCheck runs validation on its own through check, while
     * tvWarningStrategySubmit runs the same validation before saving through commit.
     */
    @BindView(R.id.tv_warning_strategy_check)
    TextView tvWarningStrategyCheck;
    @BindView(R.id.tv_warning_strategy_status)
    TextView tvWarningStrategyStatus;

    /**
     * Id of the strategy shown in the form. setView sets it from the loaded model and resets it to
     * 0 when the plot has none; deleteWarn appends it to the delete action path and ignoreDevice
     * forwards it as an extra.
     */
    private int warnId;
    //设施信息
    @BindView(R.id.tv_warning_land_name)
    TextView tvWarningLandName;
    /**
     * Plot whose strategy is edited. It starts from the landId extra, or -1 when that extra is
     * missing, and is replaced when the user picks another plot; getRule appends it to the request
     * path and createPostData stores it as the plot id of a new strategy.
     */
    private int landId;
    private String landName;
    /**
     * Campus id from the intent, -1 when absent; getLandList sends it as gardenId to list the
     * plots that the plot picker offers.
     */
    private int campusId;
    //状态栏
    @BindView(R.id.stateLine)
    LinearLayout stateLine;
    /**
     * rbStart and rbStop sit in this group. Clicking either one opens ask, and the dialog's answer
     * checks the radio button that matches the chosen state, setting the state field to "1" for
     * enabled or "0" for stopped at the same time.
     */
    @BindView(R.id.group)
    RadioGroup radioGroup;
    @BindView(R.id.rb_start)
    RadioButton rbStart;
    @BindView(R.id.rb_stop)
    RadioButton rbStop;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    //启用
    private String state = "1";
    /**
     * Plots of the campus from getLandList, null until that request succeeds. The picker's option
     * index is used directly as an index into this list, which works because getLand builds the
     * names in the same order.
     */
    private List<MyFarmLandListBean.RecordsBean> dataLandList;
    /**
     * Cached strategy. It holds the model last received from getRule, or the one createPostData
     * built, and is null when the current plot has none; createPostData edits it through update
     * instead of building a new one whenever it is set.
     */
    private AlarmFarmModel alarmFarmModel;
    @BindView(R.id.et_warning_strategy_description)
    EditText etWarningStrategyDescription;
    @BindView(R.id.iv_warning_strategy_description_next)
    ImageView ivWarningStrategyDescriptionNext;
    /**
     * Forwarded to IgnoreDeviceActivity as the isOwner extra together with the plot and strategy
     * ids.
     */
    private boolean isOwner;
    @BindView(R.id.tv_warning_strategy_submit)
    TextView tvWarningStrategySubmit;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_warning_strategy_farm, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        // Both ids fall back to -1 when the caller omits them, and getStringExtra gives null for a
        // missing landName; getRule then sends -1 as the plot id as it is.
        campusId = getIntent().getIntExtra("campusId", -1);
        landId = getIntent().getIntExtra("landId", -1);
        landName = getIntent().getStringExtra("landName");
    }

    /**
     * Runs before any data arrives. With warnId still 0 the delete action, the state row and the
     * title's right action are hidden; setView later reveals only the delete action when a
     * strategy loads. Then the decimal watchers are attached and each listed check box gets its
     * row toggle.
     */
    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("告警策略");
        tvWarningLandName.setText(landName);
        if (warnId != 0) {
            tvWarningStrategyDelete.setVisibility(View.VISIBLE);
        } else {
            tvWarningStrategyDelete.setVisibility(View.GONE);
            stateLine.setVisibility(View.GONE);
            tvTitleBarRight.setVisibility(View.GONE);
        }
        setListener();
        setOnCheckListener(check2);
        setOnCheckListener(check3);
        setOnCheckListener(check4);
        setOnCheckListener(check5);
        setOnCheckListener(check6);
        setOnCheckListener(check8);
        setOnCheckListener(check9);
        setOnCheckListener(check10);
        setOnCheckListener(check11);
    }

    /**
     * getRule and getLandList are sent back to back without waiting for each other, so their
     * replies can arrive in either order. Only getRule calls before(), while the callbacks of both
     * call after().
     */
    @Override
    protected void onInitData() {
        getRule();
        getLandList();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    //设置忽略设备（更改策略）
    @OnClick(R.id.tv_title_bar_right)
    void ignoreDevice() {
        // The plot id, the loaded strategy id (0 when none is loaded) and isOwner travel as extras
        // to the ignore-device screen.
        Intent intent = new Intent(this, IgnoreDeviceActivity.class);
        intent.putExtra("landId", landId);
        intent.putExtra("warnId", warnId);
        intent.putExtra("isOwner", isOwner);
        forward2(intent);
    }

    @OnClick(R.id.tv_warning_strategy_delete)
    void delete() {
        // Type 2 makes the confirm button call deleteWarn; cancelling only closes the dialog.
        ask("确认删除该策略吗？", 2);
    }

    //启动策略
    @OnClick(R.id.rb_start)
    void startStrategy() {
        // By the time this runs the radio click has already checked rbStart, so ask with type 0
        // either keeps it and sets state to "1", or switches the group back to rbStop on cancel.
        ask("确认启用该策略吗？", 0);
    }

    //停用策略
    @OnClick(R.id.rb_stop)
    void stopStrategy() {
        // Mirror of startStrategy: type 1 confirms the stop with state "0", or restores rbStart
        // with state "1" on cancel.
        ask("确认停用该策略吗？", 1);
    }

    //校验
    @OnClick(R.id.tv_warning_strategy_check)
    void check() {
        // Runs the same validation as commit without sending anything. Only success is announced
        // here; each failing rule shows its own message from inside dataCheck.
        if (dataCheck()) {
            tos("数据校验正常");
        }
    }

    //提交
    @OnClick(R.id.tv_warning_strategy_submit)
    void commit() {
        // Validation must pass first, because createPostData and update parse the raw text of the
        // checked groups' fields with no fallback for blank text.
        if (dataCheck()) {
            submit();
        }
    }

    //选择监听
    private void setOnCheckListener(CheckBox checkBox) {
        // The listener reads the tag of the box it was attached to, so each box in the layout must
        // carry a numeric string tag naming its row, such as "5" for line5. Tags outside 1 to 11
        // match no case and change nothing.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //查看选择了哪个按钮
                int position = Integer.parseInt((String) checkBox.getTag());
                // Checked shows the row and unchecked hides it with GONE, so a hidden row takes no
                // space and also fails the visibility gate in dataCheck and createPostData.
                switch (position) {
                    case 1:
                        line1.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        break;
                    case 2:
                        line2.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        break;
                    case 3:
                        line3.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        break;
                    case 4:
                        line4.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        break;
                    case 5:
                        line5.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        break;
                    case 6:
                        line6.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        break;
                    case 7:
                        line7.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        break;
                    case 8:
                        line8.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        break;
                    case 9:
                        line9.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        break;
                    case 10:
                        line10.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        break;
                    case 11:
                        line11.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        break;
                }
            }
        });
    }

    /**
     * Every step case follows one pattern: a blank field is first set to "0" (or "0.0" for the
     * decimal fields) so it parses, the value is read, and it moves by exactly 1 only while it is
     * strictly inside the bound. A typed value already past a bound is left as it is; for example
     * 150 in the lower air temperature field stays 150 on add, because 150 < 100 is false.
     */
    @OnClick({R.id.iv_warning_strategy_down_temperature_reduce, R.id.iv_warning_strategy_down_temperature_add,
            R.id.iv_warning_strategy_down_humidity_reduce, R.id.iv_warning_strategy_down_humidity_add,
            R.id.iv_warning_strategy_down_carbon_dioxide_reduce, R.id.iv_warning_strategy_down_carbon_dioxide_add,
            R.id.iv_warning_strategy_down_carbon_monoxide_reduce, R.id.iv_warning_strategy_down_carbon_monoxide_add,
            R.id.iv_warning_strategy_down_ppm_reduce, R.id.iv_warning_strategy_down_ppm_add,
            R.id.iv_warning_strategy_down_smoke_reduce, R.id.iv_warning_strategy_down_smoke_add,
            R.id.iv_warning_strategy_down_soil_temperature_reduce, R.id.iv_warning_strategy_down_soil_temperature_add,
            R.id.iv_warning_strategy_down_soil_reduce, R.id.iv_warning_strategy_down_soil_add,
            R.id.iv_warning_strategy_up_temperature_reduce, R.id.iv_warning_strategy_up_temperature_add,
            R.id.iv_warning_strategy_up_humidity_reduce, R.id.iv_warning_strategy_up_humidity_add,
            R.id.iv_warning_strategy_up_carbon_dioxide_reduce, R.id.iv_warning_strategy_up_carbon_dioxide_add,
            R.id.iv_warning_strategy_up_carbon_monoxide_reduce, R.id.iv_warning_strategy_up_carbon_monoxide_add,
            R.id.iv_warning_strategy_up_ppm_reduce, R.id.iv_warning_strategy_up_ppm_add,
            R.id.iv_warning_strategy_up_smoke_reduce, R.id.iv_warning_strategy_up_smoke_add,
            R.id.iv_warning_strategy_up_soil_temperature_reduce, R.id.iv_warning_strategy_up_soil_temperature_add,
            R.id.iv_warning_strategy_down_illumination_reduce, R.id.iv_warning_strategy_down_illumination_add,
            R.id.iv_warning_strategy_up_illumination_reduce, R.id.iv_warning_strategy_up_illumination_add,
            R.id.iv_warning_strategy_down_ec_reduce, R.id.iv_warning_strategy_down_ec_add,
            R.id.iv_warning_strategy_up_ec_reduce, R.id.iv_warning_strategy_up_ec_add,
            R.id.iv_warning_strategy_up_ph_reduce, R.id.iv_warning_strategy_up_ph_add,
            R.id.iv_warning_strategy_electricity_reduce, R.id.iv_warning_strategy_electricity_add,
            R.id.iv_warning_strategy_reminders_delay_reduce, R.id.iv_warning_strategy_reminders_delay_add,
            R.id.tv_warning_land_name
    })
    void clickView(View view) {
        switch (view.getId()) {
            //空气温度
            case R.id.iv_warning_strategy_down_temperature_reduce:
                // Writing "0" into the blank field first makes the next read parse; it also means
                // a single reduce press on an empty field shows -1, since 0 > -100 allows the
                // step.
                if (MyTextUtils.isNull(tvWarningStrategyDownTemperature.getText().toString()))
                    tvWarningStrategyDownTemperature.setText("0");
                int downTemperature = Integer.parseInt(tvWarningStrategyDownTemperature.getText().toString());
                // The prefix decrement runs before the string join, so "20" becomes "19"; at -100
                // the value is written back unchanged.
                tvWarningStrategyDownTemperature.setText(downTemperature > -100 ? --downTemperature + "" : downTemperature + "");
                break;
            case R.id.iv_warning_strategy_down_temperature_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownTemperature.getText().toString()))
                    tvWarningStrategyDownTemperature.setText("0");
                int downTemperatureAdd = Integer.parseInt(tvWarningStrategyDownTemperature.getText().toString());
                // The add step stops at 100, matching the -100..100 range that dataCheck enforces
                // for air temperature.
                tvWarningStrategyDownTemperature.setText(downTemperatureAdd < 100 ? ++downTemperatureAdd + "" : downTemperatureAdd + "");
                break;
            // The upper air temperature field uses the same -100..100 stepping as the lower one;
            // the step buttons do not keep it above the lower limit, that ordering rule is checked
            // only in dataCheck.
            case R.id.iv_warning_strategy_up_temperature_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyUpTemperature.getText().toString()))
                    tvWarningStrategyUpTemperature.setText("0");
                int upTemperature = Integer.parseInt(tvWarningStrategyUpTemperature.getText().toString());
                tvWarningStrategyUpTemperature.setText(upTemperature > -100 ? --upTemperature + "" : upTemperature + "");
                break;
            case R.id.iv_warning_strategy_up_temperature_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpTemperature.getText().toString()))
                    tvWarningStrategyUpTemperature.setText("0");
                int upTemperatureAdd = Integer.parseInt(tvWarningStrategyUpTemperature.getText().toString());
                tvWarningStrategyUpTemperature.setText(upTemperatureAdd < 100 ? ++upTemperatureAdd + "" : upTemperatureAdd + "");
                break;
            //空气湿度
            case R.id.iv_warning_strategy_down_humidity_reduce:
                // Humidity steps between 0 and 9999, but dataCheck accepts only 0 to 100 for this
                // group, so stepping past 100 produces a value that validation rejects.
                if (MyTextUtils.isNull(tvWarningStrategyDownHumidity.getText().toString()))
                    tvWarningStrategyDownHumidity.setText("0");
                int downHumidity = Integer.parseInt(tvWarningStrategyDownHumidity.getText().toString());
                tvWarningStrategyDownHumidity.setText(downHumidity > 0 ? --downHumidity + "" : downHumidity + "");
                break;
            case R.id.iv_warning_strategy_down_humidity_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownHumidity.getText().toString()))
                    tvWarningStrategyDownHumidity.setText("0");
                int downHumidityAdd = Integer.parseInt(tvWarningStrategyDownHumidity.getText().toString());
                tvWarningStrategyDownHumidity.setText(downHumidityAdd < 9999 ? ++downHumidityAdd + "" : downHumidityAdd + "");
                break;
            case R.id.iv_warning_strategy_up_humidity_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyUpHumidity.getText().toString()))
                    tvWarningStrategyUpHumidity.setText("0");
                int upHumidity = Integer.parseInt(tvWarningStrategyUpHumidity.getText().toString());
                tvWarningStrategyUpHumidity.setText(upHumidity > 0 ? --upHumidity + "" : upHumidity + "");
                break;
            case R.id.iv_warning_strategy_up_humidity_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpHumidity.getText().toString()))
                    tvWarningStrategyUpHumidity.setText("0");
                int upHumidityAdd = Integer.parseInt(tvWarningStrategyUpHumidity.getText().toString());
                tvWarningStrategyUpHumidity.setText(upHumidityAdd < 9999 ? ++upHumidityAdd + "" : upHumidityAdd + "");
                break;
            //二氧化碳浓度
            case R.id.iv_warning_strategy_down_carbon_dioxide_reduce:
                // Carbon dioxide fields step between 0 and 9999, the same upper bound that
                // dataCheck applies to this group.
                if (MyTextUtils.isNull(tvWarningStrategyDownCarbonDioxide.getText().toString()))
                    tvWarningStrategyDownCarbonDioxide.setText("0");
                int downCarbonDioxide = Integer.parseInt(tvWarningStrategyDownCarbonDioxide.getText().toString());
                tvWarningStrategyDownCarbonDioxide.setText(downCarbonDioxide > 0 ? --downCarbonDioxide + "" : downCarbonDioxide + "");
                break;
            case R.id.iv_warning_strategy_down_carbon_dioxide_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownCarbonDioxide.getText().toString()))
                    tvWarningStrategyDownCarbonDioxide.setText("0");
                int downCarbonDioxideAdd = Integer.parseInt(tvWarningStrategyDownCarbonDioxide.getText().toString());
                tvWarningStrategyDownCarbonDioxide.setText(downCarbonDioxideAdd < 9999 ? ++downCarbonDioxideAdd + "" : downCarbonDioxideAdd + "");
                break;
            case R.id.iv_warning_strategy_up_carbon_dioxide_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyUpCarbonDioxide.getText().toString()))
                    tvWarningStrategyUpCarbonDioxide.setText("0");
                int upCarbonDioxide = Integer.parseInt(tvWarningStrategyUpCarbonDioxide.getText().toString());
                tvWarningStrategyUpCarbonDioxide.setText(upCarbonDioxide > 0 ? --upCarbonDioxide + "" : upCarbonDioxide + "");
                break;
            case R.id.iv_warning_strategy_up_carbon_dioxide_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpCarbonDioxide.getText().toString()))
                    tvWarningStrategyUpCarbonDioxide.setText("0");
                int upCarbonDioxideAdd = Integer.parseInt(tvWarningStrategyUpCarbonDioxide.getText().toString());
                tvWarningStrategyUpCarbonDioxide.setText(upCarbonDioxideAdd < 9999 ? ++upCarbonDioxideAdd + "" : upCarbonDioxideAdd + "");
                break;
            //一氧化碳浓度
            case R.id.iv_warning_strategy_down_carbon_monoxide_reduce:
                // Carbon monoxide fields use the same 0..9999 stepping and validation range as
                // carbon dioxide.
                if (MyTextUtils.isNull(tvWarningStrategyDownCarbonMonoxide.getText().toString()))
                    tvWarningStrategyDownCarbonMonoxide.setText("0");
                int downCarbonMonoxide = Integer.parseInt(tvWarningStrategyDownCarbonMonoxide.getText().toString());
                tvWarningStrategyDownCarbonMonoxide.setText(downCarbonMonoxide > 0 ? --downCarbonMonoxide + "" : downCarbonMonoxide + "");
                break;
            case R.id.iv_warning_strategy_down_carbon_monoxide_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownCarbonMonoxide.getText().toString()))
                    tvWarningStrategyDownCarbonMonoxide.setText("0");
                int downCarbonMonoxideAdd = Integer.parseInt(tvWarningStrategyDownCarbonMonoxide.getText().toString());
                tvWarningStrategyDownCarbonMonoxide.setText(downCarbonMonoxideAdd < 9999 ? ++downCarbonMonoxideAdd + "" : downCarbonMonoxideAdd + "");
                break;
            case R.id.iv_warning_strategy_up_carbon_monoxide_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyUpCarbonMonoxide.getText().toString()))
                    tvWarningStrategyUpCarbonMonoxide.setText("0");
                int upCarbonMonoxide = Integer.parseInt(tvWarningStrategyUpCarbonMonoxide.getText().toString());
                tvWarningStrategyUpCarbonMonoxide.setText(upCarbonMonoxide > 0 ? --upCarbonMonoxide + "" : upCarbonMonoxide + "");
                break;
            case R.id.iv_warning_strategy_up_carbon_monoxide_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpCarbonMonoxide.getText().toString()))
                    tvWarningStrategyUpCarbonMonoxide.setText("0");
                int upCarbonMonoxideAdd = Integer.parseInt(tvWarningStrategyUpCarbonMonoxide.getText().toString());
                tvWarningStrategyUpCarbonMonoxide.setText(upCarbonMonoxideAdd < 9999 ? ++upCarbonMonoxideAdd + "" : upCarbonMonoxideAdd + "");
                break;
            //光照强度范围
            case R.id.iv_warning_strategy_down_illumination_reduce:
                // The lower illumination field stops at 9999 on add, while the upper field below
                // stops at 99999; dataCheck allows 0 to 99999 for both limits.
                if (MyTextUtils.isNull(tvWarningStrategyDownIllumination.getText().toString()))
                    tvWarningStrategyDownIllumination.setText("0");
                int downIllumination = Integer.parseInt(tvWarningStrategyDownIllumination.getText().toString());
                tvWarningStrategyDownIllumination.setText(downIllumination > 0 ? --downIllumination + "" : downIllumination + "");
                break;
            case R.id.iv_warning_strategy_down_illumination_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownIllumination.getText().toString()))
                    tvWarningStrategyDownIllumination.setText("0");
                int downIlluminationAdd = Integer.parseInt(tvWarningStrategyDownIllumination.getText().toString());
                tvWarningStrategyDownIllumination.setText(downIlluminationAdd < 9999 ? ++downIlluminationAdd + "" : downIlluminationAdd + "");
                break;
            case R.id.iv_warning_strategy_up_illumination_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyUpIllumination.getText().toString()))
                    tvWarningStrategyUpIllumination.setText("0");
                int upIllumination = Integer.parseInt(tvWarningStrategyUpIllumination.getText().toString());
                tvWarningStrategyUpIllumination.setText(upIllumination > 0 ? --upIllumination + "" : upIllumination + "");
                break;
            case R.id.iv_warning_strategy_up_illumination_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpIllumination.getText().toString()))
                    tvWarningStrategyUpIllumination.setText("0");
                int upIlluminationAdd = Integer.parseInt(tvWarningStrategyUpIllumination.getText().toString());
                tvWarningStrategyUpIllumination.setText(upIlluminationAdd < 99999 ? ++upIlluminationAdd + "" : upIlluminationAdd + "");
                break;
            //土壤温度
            case R.id.iv_warning_strategy_down_soil_temperature_reduce:
                // Soil temperature mirrors air temperature: both fields step within -100..100, the
                // range dataCheck checks for this group.
                if (MyTextUtils.isNull(tvWarningStrategyDownSoilTemperature.getText().toString()))
                    tvWarningStrategyDownSoilTemperature.setText("0");
                int downSoilTemperature = Integer.parseInt(tvWarningStrategyDownSoilTemperature.getText().toString());
                tvWarningStrategyDownSoilTemperature.setText(downSoilTemperature > -100 ? --downSoilTemperature + "" : downSoilTemperature + "");
                break;
            case R.id.iv_warning_strategy_down_soil_temperature_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownSoilTemperature.getText().toString()))
                    tvWarningStrategyDownSoilTemperature.setText("0");
                int downSoilTemperatureAdd = Integer.parseInt(tvWarningStrategyDownSoilTemperature.getText().toString());
                tvWarningStrategyDownSoilTemperature.setText(downSoilTemperatureAdd < 100 ? ++downSoilTemperatureAdd + "" : downSoilTemperatureAdd + "");
                break;
            case R.id.iv_warning_strategy_up_soil_temperature_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyUpSoilTemperature.getText().toString()))
                    tvWarningStrategyUpSoilTemperature.setText("0");
                int upSoilTemperature = Integer.parseInt(tvWarningStrategyUpSoilTemperature.getText().toString());
                tvWarningStrategyUpSoilTemperature.setText(upSoilTemperature > -100 ? --upSoilTemperature + "" : upSoilTemperature + "");
                break;
            case R.id.iv_warning_strategy_up_soil_temperature_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpSoilTemperature.getText().toString()))
                    tvWarningStrategyUpSoilTemperature.setText("0");
                int upSoilTemperatureAdd = Integer.parseInt(tvWarningStrategyUpSoilTemperature.getText().toString());
                tvWarningStrategyUpSoilTemperature.setText(upSoilTemperatureAdd < 100 ? ++upSoilTemperatureAdd + "" : upSoilTemperatureAdd + "");
                break;
            //土壤湿度
            case R.id.iv_warning_strategy_down_ppm_reduce:
                // The lower field of the tvWarningStrategyDownPpm pair steps within 0..100, the
                // range dataCheck applies to soil humidity.
                if (MyTextUtils.isNull(tvWarningStrategyDownPpm.getText().toString()))
                    tvWarningStrategyDownPpm.setText("0");
                int downPpm = Integer.parseInt(tvWarningStrategyDownPpm.getText().toString());
                tvWarningStrategyDownPpm.setText(downPpm > 0 ? --downPpm + "" : downPpm + "");
                break;
            case R.id.iv_warning_strategy_down_ppm_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownPpm.getText().toString()))
                    tvWarningStrategyDownPpm.setText("0");
                int downPpmAdd = Integer.parseInt(tvWarningStrategyDownPpm.getText().toString());
                tvWarningStrategyDownPpm.setText(downPpmAdd < 100 ? ++downPpmAdd + "" : downPpmAdd + "");
                break;
            // The down_soil buttons act on tvWarningStrategyUpPpm, the upper field of the same
            // pair, also within 0..100.
            case R.id.iv_warning_strategy_down_soil_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyUpPpm.getText().toString()))
                    tvWarningStrategyUpPpm.setText("0");
                int downSoil = Integer.parseInt(tvWarningStrategyUpPpm.getText().toString());
                tvWarningStrategyUpPpm.setText(downSoil > 0 ? --downSoil + "" : downSoil + "");
                break;
            case R.id.iv_warning_strategy_down_soil_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpPpm.getText().toString()))
                    tvWarningStrategyUpPpm.setText("0");
                int downSoilAdd = Integer.parseInt(tvWarningStrategyUpPpm.getText().toString());
                tvWarningStrategyUpPpm.setText(downSoilAdd < 100 ? ++downSoilAdd + "" : downSoilAdd + "");
                break;
            //PH上限
            case R.id.iv_warning_strategy_up_ppm_reduce:
                // These up_ppm buttons step tvWarningStrategyUpPh as a double. A blank field
                // becomes "0.0", and the step keeps the decimal part, so 6.5 goes to 5.5 on
                // reduce; any value above 0 may step once more, so 0.5 becomes -0.5, which
                // dataCheck later rejects for PH.
                if (MyTextUtils.isNull(tvWarningStrategyUpPh.getText().toString()))
                    tvWarningStrategyUpPh.setText("0.0");
                double upPh = Double.parseDouble(tvWarningStrategyUpPh.getText().toString());
                // A double joined to a string prints at least one decimal, so 6.0 shows as "6.0",
                // and the one-decimal watcher on this field trims any longer result.
                tvWarningStrategyUpPh.setText(upPh > 0 ? --upPh + "" : upPh + "");
                break;
            case R.id.iv_warning_strategy_up_ppm_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpPh.getText().toString()))
                    tvWarningStrategyUpPh.setText("0.0");
                double upPhAdd = Double.parseDouble(tvWarningStrategyUpPh.getText().toString());
                tvWarningStrategyUpPh.setText(upPhAdd < 100 ? ++upPhAdd + "" : upPhAdd + "");
                break;
            //烟雾
            case R.id.iv_warning_strategy_down_smoke_reduce:
                // Smoke fields step between 0 and 9999 in both directions.
                if (MyTextUtils.isNull(tvWarningStrategyDownSmoke.getText().toString()))
                    tvWarningStrategyDownSmoke.setText("0");
                int downSmoke = Integer.parseInt(tvWarningStrategyDownSmoke.getText().toString());
                tvWarningStrategyDownSmoke.setText(downSmoke > 0 ? --downSmoke + "" : downSmoke + "");
                break;
            case R.id.iv_warning_strategy_down_smoke_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownSmoke.getText().toString()))
                    tvWarningStrategyDownSmoke.setText("0");
                int downSmokeAdd = Integer.parseInt(tvWarningStrategyDownSmoke.getText().toString());
                tvWarningStrategyDownSmoke.setText(downSmokeAdd < 9999 ? ++downSmokeAdd + "" : downSmokeAdd + "");
                break;
            case R.id.iv_warning_strategy_up_smoke_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyUpSmoke.getText().toString()))
                    tvWarningStrategyUpSmoke.setText("0");
                int upSmoke = Integer.parseInt(tvWarningStrategyUpSmoke.getText().toString());
                tvWarningStrategyUpSmoke.setText(upSmoke > 0 ? --upSmoke + "" : upSmoke + "");
                break;
            case R.id.iv_warning_strategy_up_smoke_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpSmoke.getText().toString()))
                    tvWarningStrategyUpSmoke.setText("0");
                int upSmokeAdd = Integer.parseInt(tvWarningStrategyUpSmoke.getText().toString());
                tvWarningStrategyUpSmoke.setText(upSmokeAdd < 9999 ? ++upSmokeAdd + "" : upSmokeAdd + "");
                break;
            //EC
            case R.id.iv_warning_strategy_down_ec_reduce:
                // EC fields step by whole units as doubles within 0..100, though dataCheck allows
                // only 0 to 10 for EC, so 9.5 stepped once to 10.5 already fails validation.
                if (MyTextUtils.isNull(tvWarningStrategyDownEc.getText().toString()))
                    tvWarningStrategyDownEc.setText("0.0");
                double downEc = Double.parseDouble(tvWarningStrategyDownEc.getText().toString());
                tvWarningStrategyDownEc.setText(downEc > 0 ? --downEc + "" : downEc + "");
                break;
            case R.id.iv_warning_strategy_down_ec_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownEc.getText().toString()))
                    tvWarningStrategyDownEc.setText("0.0");
                double downEcAdd = Double.parseDouble(tvWarningStrategyDownEc.getText().toString());
                tvWarningStrategyDownEc.setText(downEcAdd < 100 ? ++downEcAdd + "" : downEcAdd + "");
                break;
            case R.id.iv_warning_strategy_up_ec_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyUpEc.getText().toString()))
                    tvWarningStrategyUpEc.setText("0.0");
                double upEc = Double.parseDouble(tvWarningStrategyUpEc.getText().toString());
                tvWarningStrategyUpEc.setText(upEc > 0 ? --upEc + "" : upEc + "");
                break;
            case R.id.iv_warning_strategy_up_ec_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpEc.getText().toString()))
                    tvWarningStrategyUpEc.setText("0.0");
                double upEcAdd = Double.parseDouble(tvWarningStrategyUpEc.getText().toString());
                tvWarningStrategyUpEc.setText(upEcAdd < 100 ? ++upEcAdd + "" : upEcAdd + "");
                break;
            //PH
            case R.id.iv_warning_strategy_up_ph_reduce:
                // The up_ph buttons step tvWarningStrategyDownPh, the lower PH field, within
                // 0..100; dataCheck accepts 0 to 20 for PH.
                if (MyTextUtils.isNull(tvWarningStrategyDownPh.getText().toString()))
                    tvWarningStrategyDownPh.setText("0.0");
                double downPh = Double.parseDouble(tvWarningStrategyDownPh.getText().toString());
                tvWarningStrategyDownPh.setText(downPh > 0 ? --downPh + "" : downPh + "");
                break;
            case R.id.iv_warning_strategy_up_ph_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownPh.getText().toString()))
                    tvWarningStrategyDownPh.setText("0.0");
                double downPhAdd = Double.parseDouble(tvWarningStrategyDownPh.getText().toString());
                tvWarningStrategyDownPh.setText(downPhAdd < 100 ? ++downPhAdd + "" : downPhAdd + "");
                break;
            //电量
            case R.id.iv_warning_strategy_electricity_reduce:
                // Electricity reduce stops at 1, not 0, yet a blank field set to "0" stays 0 on
                // reduce because 0 > 1 is false; add climbs as far as 100.
                if (MyTextUtils.isNull(tvWarningStrategyElectricity.getText().toString()))
                    tvWarningStrategyElectricity.setText("0");
                int electricity = Integer.parseInt(tvWarningStrategyElectricity.getText().toString());
                tvWarningStrategyElectricity.setText(electricity > 1 ? --electricity + "" : electricity + "");
                break;
            case R.id.iv_warning_strategy_electricity_add:
                if (MyTextUtils.isNull(tvWarningStrategyElectricity.getText().toString()))
                    tvWarningStrategyElectricity.setText("0");
                int electricityAdd = Integer.parseInt(tvWarningStrategyElectricity.getText().toString());
                tvWarningStrategyElectricity.setText(electricityAdd < 100 ? ++electricityAdd + "" : electricityAdd + "");
                break;
            //提醒延时
            case R.id.iv_warning_strategy_reminders_delay_reduce:
                // The reminder delay steps between 0 and 30.
                if (MyTextUtils.isNull(tvWarningStrategyRemindersDelay.getText().toString()))
                    tvWarningStrategyRemindersDelay.setText("0");
                int remindersDelay = Integer.parseInt(tvWarningStrategyRemindersDelay.getText().toString());
                tvWarningStrategyRemindersDelay.setText(remindersDelay > 0 ? --remindersDelay + "" : remindersDelay + "");
                break;
            case R.id.iv_warning_strategy_reminders_delay_add:
                if (MyTextUtils.isNull(tvWarningStrategyRemindersDelay.getText().toString()))
                    tvWarningStrategyRemindersDelay.setText("0");
                int remindersDelayAdd = Integer.parseInt(tvWarningStrategyRemindersDelay.getText().toString());
                tvWarningStrategyRemindersDelay.setText(remindersDelayAdd < 30 ? ++remindersDelayAdd + "" : remindersDelayAdd + "");
                break;
            //设施
            case R.id.tv_warning_land_name:
                // Without a loaded, non-empty plot list there is nothing to pick, since getLand
                // returns null for both a null and an empty list; the user gets a short message
                // instead of an empty picker.
                if (dataLandList == null || getLand(dataLandList) == null) {
                    T.showShort(this, "该选项没有信息");
                    return;
                }
                // The chosen index options1 is applied to dataLandList directly, then getRule
                // loads that plot's strategy, which either fills the form or resets it through
                // setView.
                PickUtil.selectSingleCondition(this, getLand(dataLandList), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        landId = dataLandList.get(options1).getId();
                        landName = dataLandList.get(options1).getName();
                        tvWarningLandName.setText(getLand(dataLandList)[options1]);
                        // getRule runs only after landId is updated, so the request asks for the
                        // newly picked plot rather than the previous one.
                        getRule();
                    }
                });
                break;
        }
    }

    //临界值保留一位小数
    private void setListener() {
        // Only the four decimal fields get the one-decimal watcher and the focus rule that appends
        // ".0".
        setEditPoint(tvWarningStrategyUpEc);
        setEditPoint(tvWarningStrategyDownEc);
        setEditPoint(tvWarningStrategyUpPh);
        setEditPoint(tvWarningStrategyDownPh);
    }

    /**
     * 删除设置策略
     */
    void deleteWarn() {
        // Deletes by the loaded strategy's id. It is reached only from the confirm branch of ask
        // with type 2. A failed request toasts, and a reply with success false stays on
        // this screen.
        OkGo.<BaseModel<String>>get("https://api.farm-service.example/" + ApiConstant.ACTION_GET_FARM_ALARMSTRATEGY_DELETE + warnId)     // 请求方式和请求url
                .tag(this)
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            tos("删除成功");
                            back();
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos("删除失败");
                    }
                });
    }

    /**
     * 获取策略
     */
    private void getRule() {
        // before() here is paired with after() in both callbacks. The plot id is appended to the
        // action path, so the reply is the strategy of landId at the moment of the call.
        before();
        OkGo.<BaseModel<AlarmFarmModel>>get("https://api.farm-service.example/" + ApiConstant.ACTION_GET_FARM_ALARMSTRATEGY + landId)     // 请求方式和请求url
                .tag(this)
                .execute(new MyCallback<BaseModel<AlarmFarmModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<AlarmFarmModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // A reply whose success flag is false changes nothing, so the form and
                        // cache keep whatever the previous plot left there.
                        if (response.body().success) {
                            // A successful reply with null data means the plot has no strategy,
                            // and setView resets the form to a new, empty one.
                            setView(response.body().data);
                        }

                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos("获取失败");
                    }
                });
    }

    /**
     * 数据校验
     *
     * @return boolean
     */
    private boolean dataCheck() {
        // The name is required first. Then each group is checked only when its box is checked and
        // its row visible, in a fixed order: air temperature, humidity, illumination, carbon
        // dioxide, carbon monoxide, soil temperature, soil humidity, EC, PH. The first failing
        // group shows its message and the rest are skipped.
        if (MyTextUtils.isNotNull(etWarningStrategyName.getText().toString().trim())) {
            if (check2.isChecked() && line2.getVisibility() == View.VISIBLE) {//空气温度
                // Air temperature limits must lie in -100..100 with the upper strictly above the
                // lower; for example lower -5 and upper 30 pass, while lower 30 and upper 30 fail.
                if (!checkIntTwo(tvWarningStrategyDownTemperature, tvWarningStrategyUpTemperature, 100, -100, "空气温度"))
                    return false;
            }
            //空气湿度
            if (check3.isChecked() && line3.getVisibility() == View.VISIBLE) {//空气湿度
                // Humidity uses 0..100 here; lower 30 with upper 80 passes, lower 80 with upper 60
                // fails on the upper-above-lower rule.
                if (!checkIntTwo(tvWarningStrategyDownHumidity, tvWarningStrategyUpHumidity, 100, 0, "空气湿度"))
                    return false;
            }
            //光照强度
            if (check4.isChecked() && line4.getVisibility() == View.VISIBLE) {//光照强度
                // Illumination allows 0..99999 for both limits.
                if (!checkIntTwo(tvWarningStrategyDownIllumination, tvWarningStrategyUpIllumination, 99999, 0, "光照强度上限"))
                    return false;
            }
            //二氧化碳浓度
            if (check5.isChecked() && line5.getVisibility() == View.VISIBLE) {//二氧化碳
                // Carbon dioxide allows 0..9999 for both limits.
                if (!checkIntTwo(tvWarningStrategyDownCarbonDioxide, tvWarningStrategyUpCarbonDioxide, 9999, 0, "二氧化碳浓度"))
                    return false;
            }
            //一氧化碳浓度
            if (check6.isChecked() && line6.getVisibility() == View.VISIBLE) {//一氧化碳
                // Carbon monoxide uses the same 0..9999 range as carbon dioxide.
                if (!checkIntTwo(tvWarningStrategyDownCarbonMonoxide, tvWarningStrategyUpCarbonMonoxide, 9999, 0, "一氧化碳浓度"))
                    return false;
            }
            //土壤温度
            if (check8.isChecked() && line8.getVisibility() == View.VISIBLE) {
                // Soil temperature uses -100..100, as air temperature does.
                if (!checkIntTwo(tvWarningStrategyDownSoilTemperature, tvWarningStrategyUpSoilTemperature, 100, -100, "土壤温度"))
                    return false;
            }
            //土壤湿度
            if (check9.isChecked() && line9.getVisibility() == View.VISIBLE) {
                // Soil humidity compares tvWarningStrategyDownPpm as the lower limit with
                // tvWarningStrategyUpPpm as the upper, both within 0..100.
                if (!checkIntTwo(tvWarningStrategyDownPpm, tvWarningStrategyUpPpm, 100, 0, "土壤湿度"))
                    return false;
            }
            //EC
            if (check10.isChecked() && line10.getVisibility() == View.VISIBLE) {
                // EC goes through checkDoubleTwo with 0..10, so decimals such as 1.5 are accepted;
                // its messages print the bounds as 0.0 and 10.0.
                if (!checkDoubleTwo(tvWarningStrategyDownEc, tvWarningStrategyUpEc, 10, 0, "土壤EC值"))
                    return false;
            }
            //PH
            if (check11.isChecked() && line11.getVisibility() == View.VISIBLE) {
                // PH allows 0..20 as doubles; lower 5.5 with upper 7.0 passes.
                if (!checkDoubleTwo(tvWarningStrategyDownPh, tvWarningStrategyUpPh, 20, 0, "土壤PH值"))
                    return false;
            }
        } else {
            // A blank or whitespace-only name stops validation before any group is looked at.
            tos("请填写策略名称");
            return false;
        }
        return true;
    }

    //判断是否为空以及合法性
    private boolean checkIntOne(EditText text, int max, int min, String name) {
        // Checks a single field: it must be non-blank after trimming and lie in min..max
        // inclusive. The range message joins the bounds with a hyphen, so min 0 and max 100 read
        // "区间为0-100", and min -100 with max 100 reads "-100-100".
        if (MyTextUtils.isNotNull(text.getText().toString().trim())) {
            String s = text.getText().toString().trim();
            if (MyTextUtils.isNotNull(s)) {
                int temperature = Integer.parseInt(s);
                if (temperature > max || temperature < min) {
                    tos(name + "区间为" + min + "-" + max);
                    return false;
                }
            } else {
                tos(name + "不能为空");
                return false;
            }
        } else {
            tos("请填写" + name);
            return false;
        }
        return true;
    }

    //判断是否为空以及大小合法性
    private boolean checkIntTwo(EditText downT, EditText upT, int max, int min, String str) {
        // Tests run in a fixed order, each returning false with its own message: lower blank,
        // lower outside min..max, upper blank, upper outside min..max, upper not strictly above
        // lower. Bounds are inclusive, so with min 0 and max 100 a lower of 0 and an upper of 100
        // pass.
        String s = downT.getText().toString().trim();
        if (MyTextUtils.isNotNull(s)) {
            int downTemperature = Integer.parseInt(s);
            if (downTemperature > max || downTemperature < min) {
                tos(str + "下限区间为" + min + "至" + max);
                return false;
            } else {
                String s1 = upT.getText().toString().trim();
                if (MyTextUtils.isNotNull(s1)) {
                    int upTemperature = Integer.parseInt(s1);
                    if (upTemperature > max || upTemperature < min) {
                        tos(str + "上限区间为" + min + "至" + max);
                        return false;
                    } else {
                        // Equal limits are rejected too: lower 20 and upper 20 fail here, since 20
                        // <= 20.
                        if (upTemperature <= downTemperature) {
                            tos(str + "上限区间不能小于下限区间");
                            return false;
                        }
                    }
                } else {
                    tos(str + "上限不能为空");
                    return false;
                }

            }
        } else {
            tos(str + "下限不能为空");
            return false;
        }
        return true;
    }

    //判断是否为空以及大小合法性
    private boolean checkDoubleTwo(EditText downT, EditText upT, double max, double min, String str) {
        // Same order of tests as checkIntTwo, on doubles. The double bounds print with a decimal,
        // so the EC range message reads "下限区间为0.0至10.0".
        String s = downT.getText().toString().trim();
        if (MyTextUtils.isNotNull(s)) {
            double downTemperature = Double.parseDouble(s);
            if (downTemperature > max || downTemperature < min) {
                tos(str + "下限区间为" + min + "至" + max);
                return false;
            } else {
                String s1 = upT.getText().toString().trim();
                if (MyTextUtils.isNotNull(s1)) {
                    double upTemperature = Double.parseDouble(s1);
                    if (upTemperature > max || upTemperature < min) {
                        tos(str + "上限区间为" + min + "至" + max);
                        return false;
                    } else {
                        // The strict comparison rejects equal decimals, so lower 6.5 with upper
                        // 6.5 fails.
                        if (upTemperature <= downTemperature) {
                            tos(str + "上限区间不能小于下限区间");
                            return false;
                        }
                    }
                } else {
                    tos(str + "上限不能为空");
                    return false;
                }

            }
        } else {
            tos(str + "下限不能为空");
            return false;
        }
        return true;
    }

    /**
     * 提交设置
     */
    private void submit() {
        // before() here is matched by after() in both callbacks. createPostData runs only after
        // dataCheck has passed in commit, so the raw field text it parses is not blank.
        before();
        AlarmFarmModel alarmFarmModel = createPostData();
        // A model with a nonzero id, such as one loaded by getRule, goes to the update action; any
        // other model goes to insert. fastjson turns the model into a JSONObject, and that
        // object's string becomes the JSON request body.
        OkGo.<BaseModel<String>>post("https://api.farm-service.example/" + (alarmFarmModel.getId() != 0 ? ApiConstant.ACTION_POST_FARM_ALARMSTRATEGY_UPDATE : ApiConstant.ACTION_POST_FARM_ALARMSTRATEGY_INSERT))
                .tag(this)
                .upJson(((JSONObject) JSONObject.toJSON(alarmFarmModel)).toJSONString())
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // Only a reply flagged as success shows the success message and leaves the
                        // screen; a false success flag shows nothing and keeps the form open.
                        if (response.body().success) {
                            tos("设置成功");
                            back();
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        // The form and the cached model are kept, so the user can correct and
                        // submit again.
                        tos("设置失败");
                    }
                });
    }

    /**
     * 创建要提交的内容
     *
     * @return 提交结构
     */
    private AlarmFarmModel createPostData() {
        // A cached model is edited in place through update, so its id, plot id and company id stay
        // as they were. Otherwise a new model is built and also stored in alarmFarmModel, so a
        // second submit, for example after a failed request, goes through update on that same
        // object.
        if (alarmFarmModel != null) return update(alarmFarmModel);
        alarmFarmModel = new AlarmFarmModel();
        // Every new model gets the trimmed name, the current landId and getCompanyId(); its id is
        // not set here, which is what steers submit to the insert action.
        alarmFarmModel.setName(etWarningStrategyName.getText().toString().trim());
        alarmFarmModel.setPlotId(landId);
        alarmFarmModel.setCompanyId(getCompanyId());
        //空气温度值
        if (line2.getVisibility() == View.VISIBLE && check2.isChecked()) {
            // Each visible, checked group writes its upper field through the L setter and its
            // lower field through the S setter; groups left out keep the model's initial values.
            // The parse has no blank fallback, which relies on dataCheck having run first.
            alarmFarmModel.setAtL(Integer.parseInt(tvWarningStrategyUpTemperature.getText().toString()));
            alarmFarmModel.setAtS(Integer.parseInt(tvWarningStrategyDownTemperature.getText().toString()));
        }
        //空气湿度值
        if (line3.getVisibility() == View.VISIBLE && check3.isChecked()) {
            alarmFarmModel.setAhL(Integer.parseInt(tvWarningStrategyUpHumidity.getText().toString()));
            alarmFarmModel.setAhS(Integer.parseInt(tvWarningStrategyDownHumidity.getText().toString()));
        }
        //光照强度
        if (line4.getVisibility() == View.VISIBLE && check4.isChecked()) {
            alarmFarmModel.setLucL(Integer.parseInt(tvWarningStrategyUpIllumination.getText().toString()));
            alarmFarmModel.setLucS(Integer.parseInt(tvWarningStrategyDownIllumination.getText().toString()));
        }
        //二氧化碳浓度
        if (line5.getVisibility() == View.VISIBLE && check5.isChecked()) {
            alarmFarmModel.setCo2L(Integer.parseInt(tvWarningStrategyUpCarbonDioxide.getText().toString()));
            alarmFarmModel.setCo2S(Integer.parseInt(tvWarningStrategyDownCarbonDioxide.getText().toString()));
        }
        //一氧化碳浓度
        if (line6.getVisibility() == View.VISIBLE && check6.isChecked()) {
            alarmFarmModel.setCoL(Integer.parseInt(tvWarningStrategyUpCarbonMonoxide.getText().toString()));
            alarmFarmModel.setCoS(Integer.parseInt(tvWarningStrategyDownCarbonMonoxide.getText().toString()));
        }
        //土壤温度
        if (line8.getVisibility() == View.VISIBLE && check8.isChecked()) {
            alarmFarmModel.setStL(Integer.parseInt(tvWarningStrategyUpSoilTemperature.getText().toString()));
            alarmFarmModel.setStS(Integer.parseInt(tvWarningStrategyDownSoilTemperature.getText().toString()));
        }
        //土壤湿度
        if (line9.getVisibility() == View.VISIBLE && check9.isChecked()) {
            alarmFarmModel.setShL(Integer.parseInt(tvWarningStrategyUpPpm.getText().toString()));
            alarmFarmModel.setShS(Integer.parseInt(tvWarningStrategyDownPpm.getText().toString()));
        }
        //EC
        if (line10.getVisibility() == View.VISIBLE && check10.isChecked()) {
            // EC and PH are parsed as doubles, so "1.5" is kept as 1.5, where Integer.parseInt
            // would not accept the point.
            alarmFarmModel.setEcL(Double.parseDouble(tvWarningStrategyUpEc.getText().toString()));
            alarmFarmModel.setEcS(Double.parseDouble(tvWarningStrategyDownEc.getText().toString()));
        }
        //PH
        if (line11.getVisibility() == View.VISIBLE && check11.isChecked()) {
            alarmFarmModel.setPhL(Double.parseDouble(tvWarningStrategyUpPh.getText().toString()));
            alarmFarmModel.setPhS(Double.parseDouble(tvWarningStrategyDownPh.getText().toString()));
        }
        return alarmFarmModel;
    }

    //更新
    private AlarmFarmModel update(AlarmFarmModel alarmFarmModel) {
        // Edits the cached strategy in place. It is either the one loaded from the server or the
        // one an earlier createPostData built. For each checked, visible group the stored limit is
        // compared with the field, and the field is written only when they differ. A stored null
        // counts as -1 and a blank field as 0. With nothing stored and "25" shown, -1 differs from
        // 25, so 25 is written. With nothing stored and "-1" shown, the two match and the limit
        // stays null, except for air and soil temperature, whose missing limits are always
        // written. Plot id and company id are not touched, and unchecked groups keep whatever the
        // server sent.
        alarmFarmModel.setName(etWarningStrategyName.getText().toString().trim());
        //空气温度
        if (line2.getVisibility() == View.VISIBLE && check2.isChecked()) {
            int al = alarmFarmModel.getAtL() == null ? -1 : alarmFarmModel.getAtL();
            // The comparison side treats blank text as 0, but the write below parses the raw text,
            // which dataCheck guarantees is filled for a checked, visible group.
            int al1 = Integer.parseInt(MyTextUtils.isNull(tvWarningStrategyUpTemperature.getText().toString()) ? "0" : tvWarningStrategyUpTemperature.getText().toString());
            if (alarmFarmModel.getAtL() == null || updateIntValue(al, al1)) {
                alarmFarmModel.setAtL(Integer.parseInt(tvWarningStrategyUpTemperature.getText().toString()));
            }
            int as = alarmFarmModel.getAtS() == null ? -1 : alarmFarmModel.getAtS();
            int as1 = Integer.parseInt(MyTextUtils.isNull(tvWarningStrategyDownTemperature.getText().toString()) ? "0" : tvWarningStrategyDownTemperature.getText().toString());
            if (alarmFarmModel.getAtS() == null || updateIntValue(as, as1)) {
                alarmFarmModel.setAtS(Integer.parseInt(tvWarningStrategyDownTemperature.getText().toString()));
            }
        }
        //空气湿度
        if (line3.getVisibility() == View.VISIBLE && check3.isChecked()) {
            int ahl = alarmFarmModel.getAhL() == null ? -1 : alarmFarmModel.getAhL();
            int ahl1 = Integer.parseInt(MyTextUtils.isNull(tvWarningStrategyUpHumidity.getText().toString()) ? "0" : tvWarningStrategyUpHumidity.getText().toString());
            // Here only the difference test decides: stored 60 with "65" shown writes 65, stored
            // 60 with "60" shown leaves the stored value alone.
            if (updateIntValue(ahl, ahl1)) {
                alarmFarmModel.setAhL(Integer.parseInt(tvWarningStrategyUpHumidity.getText().toString()));
            }
            int ahs = alarmFarmModel.getAhS() == null ? -1 : alarmFarmModel.getAhS();
            int ahs1 = Integer.parseInt(MyTextUtils.isNull(tvWarningStrategyDownHumidity.getText().toString()) ? "0" : tvWarningStrategyDownHumidity.getText().toString());
            if (updateIntValue(ahs, ahs1))
                alarmFarmModel.setAhS(Integer.parseInt(tvWarningStrategyDownHumidity.getText().toString()));
        }
        //光照强度
        if (line4.getVisibility() == View.VISIBLE && check4.isChecked()) {
            int lucl = alarmFarmModel.getLucL() == null ? -1 : alarmFarmModel.getLucL();
            int lucl1 = Integer.parseInt(MyTextUtils.isNull(tvWarningStrategyUpIllumination.getText().toString()) ? "0" : tvWarningStrategyUpIllumination.getText().toString());
            if (updateIntValue(lucl, lucl1))
                alarmFarmModel.setLucL(Integer.parseInt(tvWarningStrategyUpIllumination.getText().toString()));
            int lucs = alarmFarmModel.getLucS() == null ? -1 : alarmFarmModel.getLucS();
            int lucs1 = Integer.parseInt(MyTextUtils.isNull(tvWarningStrategyDownIllumination.getText().toString()) ? "0" : tvWarningStrategyDownIllumination.getText().toString());
            if (updateIntValue(lucs, lucs1))
                alarmFarmModel.setLucS(Integer.parseInt(tvWarningStrategyDownIllumination.getText().toString()));
        }
        //二氧化碳浓度
        if (line5.getVisibility() == View.VISIBLE && check5.isChecked()) {
            int co2l = alarmFarmModel.getCo2L() == null ? -1 : alarmFarmModel.getCo2L();
            int co2l1 = Integer.parseInt(MyTextUtils.isNull(tvWarningStrategyUpCarbonDioxide.getText().toString()) ? "0" : tvWarningStrategyUpCarbonDioxide.getText().toString());
            if (updateIntValue(co2l, co2l1))
                alarmFarmModel.setCo2L(Integer.parseInt(tvWarningStrategyUpCarbonDioxide.getText().toString()));
            int co2s = alarmFarmModel.getCo2S() == null ? -1 : alarmFarmModel.getCo2S();
            int co2s1 = Integer.parseInt(MyTextUtils.isNull(tvWarningStrategyDownCarbonDioxide.getText().toString()) ? "0" : tvWarningStrategyDownCarbonDioxide.getText().toString());
            if (updateIntValue(co2s, co2s1))
                alarmFarmModel.setCo2S(Integer.parseInt(tvWarningStrategyDownCarbonDioxide.getText().toString()));
        }
        //一氧化碳浓度
        if (line6.getVisibility() == View.VISIBLE && check6.isChecked()) {
            int col = alarmFarmModel.getCoL() == null ? -1 : alarmFarmModel.getCoL();
            int col1 = Integer.parseInt(MyTextUtils.isNull(tvWarningStrategyUpCarbonMonoxide.getText().toString()) ? "0" : tvWarningStrategyUpCarbonMonoxide.getText().toString());
            if (updateIntValue(col, col1))
                alarmFarmModel.setCoL(Integer.parseInt(tvWarningStrategyUpCarbonMonoxide.getText().toString()));
            int cos = alarmFarmModel.getCoS() == null ? -1 : alarmFarmModel.getCoS();
            int cos1 = Integer.parseInt(MyTextUtils.isNull(tvWarningStrategyDownCarbonMonoxide.getText().toString()) ? "0" : tvWarningStrategyDownCarbonMonoxide.getText().toString());
            if (updateIntValue(cos, cos1))
                alarmFarmModel.setCoS(Integer.parseInt(tvWarningStrategyDownCarbonMonoxide.getText().toString()));
        }
        //土壤温度
        if (line8.getVisibility() == View.VISIBLE && check8.isChecked()) {
            int stl = alarmFarmModel.getStL() == null ? -1 : alarmFarmModel.getStL();
            int stl1 = Integer.parseInt(MyTextUtils.isNull(tvWarningStrategyUpSoilTemperature.getText().toString()) ? "0" : tvWarningStrategyUpSoilTemperature.getText().toString());
            if (alarmFarmModel.getStL() == null || updateIntValue(stl, stl1))
                alarmFarmModel.setStL(Integer.parseInt(tvWarningStrategyUpSoilTemperature.getText().toString()));
            int sts = alarmFarmModel.getStS() == null ? -1 : alarmFarmModel.getStS();
            int sts1 = Integer.parseInt(MyTextUtils.isNull(tvWarningStrategyDownSoilTemperature.getText().toString()) ? "0" : tvWarningStrategyDownSoilTemperature.getText().toString());
            if (alarmFarmModel.getStS() == null || updateIntValue(sts, sts1))
                alarmFarmModel.setStS(Integer.parseInt(tvWarningStrategyDownSoilTemperature.getText().toString()));
        }
        //土壤湿度
        if (line9.getVisibility() == View.VISIBLE && check9.isChecked()) {
            int shl = alarmFarmModel.getShL() == null ? -1 : alarmFarmModel.getShL();
            int shl1 = Integer.parseInt(MyTextUtils.isNull(tvWarningStrategyUpPpm.getText().toString()) ? "0" : tvWarningStrategyUpPpm.getText().toString());
            if (updateIntValue(shl, shl1))
                alarmFarmModel.setShL(Integer.parseInt(tvWarningStrategyUpPpm.getText().toString()));
            int shs = alarmFarmModel.getShS() == null ? -1 : alarmFarmModel.getShS();
            int shs1 = Integer.parseInt(MyTextUtils.isNull(tvWarningStrategyDownPpm.getText().toString()) ? "0" : tvWarningStrategyDownPpm.getText().toString());
            if (updateIntValue(shs, shs1))
                alarmFarmModel.setShS(Integer.parseInt(tvWarningStrategyDownPpm.getText().toString()));
        }
        //EC
        if (line10.getVisibility() == View.VISIBLE && check10.isChecked()) {
            // Decimal limits are compared with exact inequality, so stored 6.5 against "6.5"
            // matches and nothing is written, while "6.6" replaces it.
            double ecl = alarmFarmModel.getEcL() == null ? -1 : alarmFarmModel.getEcL();
            double ecl1 = Double.parseDouble(MyTextUtils.isNull(tvWarningStrategyUpEc.getText().toString()) ? "0.0" : tvWarningStrategyUpEc.getText().toString());
            if (updateDoubleValue(ecl, ecl1))
                alarmFarmModel.setEcL(Double.parseDouble(tvWarningStrategyUpEc.getText().toString()));
            double ecs = alarmFarmModel.getEcS() == null ? -1 : alarmFarmModel.getEcS();
            double ecs1 = Double.parseDouble(MyTextUtils.isNull(tvWarningStrategyDownEc.getText().toString()) ? "0.0" : tvWarningStrategyDownEc.getText().toString());
            if (updateDoubleValue(ecs, ecs1))
                alarmFarmModel.setEcS(Double.parseDouble(tvWarningStrategyDownEc.getText().toString()));
        }
        //PH
        if (line11.getVisibility() == View.VISIBLE && check11.isChecked()) {
            double phl = alarmFarmModel.getPhL() == null ? -1 : alarmFarmModel.getPhL();
            double phl1 = Double.parseDouble(MyTextUtils.isNull(tvWarningStrategyUpPh.getText().toString()) ? "0.0" : tvWarningStrategyUpPh.getText().toString());
            if (updateDoubleValue(phl, phl1))
                alarmFarmModel.setPhL(Double.parseDouble(tvWarningStrategyUpPh.getText().toString()));
            double phs = alarmFarmModel.getPhS() == null ? -1 : alarmFarmModel.getPhS();
            double phs1 = Double.parseDouble(MyTextUtils.isNull(tvWarningStrategyDownPh.getText().toString()) ? "0.0" : tvWarningStrategyDownPh.getText().toString());
            if (updateDoubleValue(phs, phs1))
                alarmFarmModel.setPhS(Double.parseDouble(tvWarningStrategyDownPh.getText().toString()));
        }
        // Returns the same object it was given, already modified, so the cached field and the
        // returned model are one instance.
        return alarmFarmModel;
    }

    /**
     * 判断两数是否不等
     *
     * @return 是否不同
     */
    private boolean updateIntValue(int n1, int n2) {
        // True when the stored and shown values differ: 25 and 25 give false, -1 and 25 give true.
        return n1 != n2;
    }

    /**
     * Exact double inequality, so 6.5 and 6.5 give false, while -1.0 and 0.0 give true.
     */
    private boolean updateDoubleValue(double n1, double n2) {
        return n1 != n2;
    }

    /**
     * 设置数据
     */
    private void setView(AlarmFarmModel returnData) {
        // A non-null reply replaces the cache. A null reply means the plot has no strategy: the
        // cache and warnId are cleared, the delete action hidden, the name emptied and the nine
        // groups reset, so the next submit builds a new model and sends it to insert.
        if (returnData != null) {
            alarmFarmModel = null;
            alarmFarmModel = returnData;
        } else {
            alarmFarmModel = null;
            warnId = 0;
            tvWarningStrategyDelete.setVisibility(View.GONE);
            etWarningStrategyName.setText("");
            // setRestoration unchecks each box, which fires the row listener when the box was
            // checked, hides the row and writes "0" into both fields. Other inputs, such as the
            // description, smoke, electricity and delay fields, keep their text.
            setRestoration(check2, line2, tvWarningStrategyUpTemperature, tvWarningStrategyDownTemperature);
            setRestoration(check3, line3, tvWarningStrategyUpHumidity, tvWarningStrategyDownHumidity);
            setRestoration(check4, line4, tvWarningStrategyUpIllumination, tvWarningStrategyDownIllumination);
            setRestoration(check5, line5, tvWarningStrategyUpCarbonDioxide, tvWarningStrategyDownCarbonDioxide);
            setRestoration(check6, line6, tvWarningStrategyUpCarbonMonoxide, tvWarningStrategyDownCarbonMonoxide);
            setRestoration(check8, line8, tvWarningStrategyUpSoilTemperature, tvWarningStrategyDownSoilTemperature);
            setRestoration(check9, line9, tvWarningStrategyUpPpm, tvWarningStrategyDownPpm);
            setRestoration(check10, line10, tvWarningStrategyUpEc, tvWarningStrategyDownEc);
            setRestoration(check11, line11, tvWarningStrategyUpPh, tvWarningStrategyDownPh);
            return;
        }
        // A model with plot id 0 is cached but not shown: warnId, the delete action and the fields
        // stay as they were, while createPostData will still edit this cached model on the next
        // submit.
        if (alarmFarmModel.getPlotId() == 0) return;
        // From here the form mirrors the loaded strategy: its id becomes warnId, the delete action
        // appears and the stored name is copied into the name field.
        warnId = alarmFarmModel.getId();
        tvWarningStrategyDelete.setVisibility(View.VISIBLE);
        etWarningStrategyName.setText(alarmFarmModel.getName());
        //空气温度
        setViewValueTow(check2, line2, tvWarningStrategyUpTemperature, tvWarningStrategyDownTemperature, alarmFarmModel.getAtL(), alarmFarmModel.getAtS());
        //空气湿度
        setViewValueTow(check3, line3, tvWarningStrategyUpHumidity, tvWarningStrategyDownHumidity, alarmFarmModel.getAhL(), alarmFarmModel.getAhS());
        //光照强度
        setViewValueTow(check4, line4, tvWarningStrategyUpIllumination, tvWarningStrategyDownIllumination, alarmFarmModel.getLucL(), alarmFarmModel.getLucS());
        //二氧化碳浓度
        setViewValueTow(check5, line5, tvWarningStrategyUpCarbonDioxide, tvWarningStrategyDownCarbonDioxide, alarmFarmModel.getCo2L(), alarmFarmModel.getCo2S());
        //一氧化碳浓度
        setViewValueTow(check6, line6, tvWarningStrategyUpCarbonMonoxide, tvWarningStrategyDownCarbonMonoxide, alarmFarmModel.getCoL(), alarmFarmModel.getCoS());
        //土壤温度
        setViewValueTow(check8, line8, tvWarningStrategyUpSoilTemperature, tvWarningStrategyDownSoilTemperature, alarmFarmModel.getStL(), alarmFarmModel.getStS());
        //土壤湿度
        setViewValueTow(check9, line9, tvWarningStrategyUpPpm, tvWarningStrategyDownPpm, alarmFarmModel.getShL(), alarmFarmModel.getShS());
        //EC
        setViewValueOne(check10, line10, tvWarningStrategyUpEc, tvWarningStrategyDownEc, alarmFarmModel.getEcL(), alarmFarmModel.getEcS());
        //PH
        setViewValueOne(check11, line11, tvWarningStrategyUpPh, tvWarningStrategyDownPh, alarmFarmModel.getPhL(), alarmFarmModel.getPhS());
    }

    //数据还原
    private void setRestoration(CheckBox check, LinearLayout line, EditText up, EditText down) {
        // Unchecking the box and hiding the row together keeps the two in step, and "0" in both
        // fields means later step presses start from zero.
        check.setChecked(false);
        line.setVisibility(View.GONE);
        up.setText("0");
        down.setText("0");
    }

    /**
     * Fills a group only when both limits exist; if either is null the box, row and fields keep
     * their current state. Checking the box fires the row listener only when its state changes, so
     * the row is also shown directly. Integer values print as plain digits, for example 25 becomes
     * "25".
     */
    private void setViewValueTow(CheckBox checkBox, LinearLayout line, EditText up, EditText down, Integer upValue, Integer downValue) {
        if (upValue != null && downValue != null) {
            checkBox.setChecked(true);
            line.setVisibility(View.VISIBLE);
            up.setText("" + upValue);
            down.setText("" + downValue);
        }
    }

    /**
     * Decimal version of setViewValueTow: a Double prints with at least one decimal, so 7.0
     * arrives as "7.0" and 6.5 as "6.5", both within the one-decimal limit the watcher on these
     * fields enforces.
     */
    private void setViewValueOne(CheckBox checkBox, LinearLayout line, EditText up, EditText down, Double upValue, Double downValue) {
        if (upValue != null && downValue != null) {
            checkBox.setChecked(true);
            line.setVisibility(View.VISIBLE);
            up.setText("" + upValue);
            down.setText("" + downValue);
        }
    }

    /**
     * 动态监听小数点位数
     *
     * @param editText 编辑框
     */
    public void setEditPoint(final EditText editText) {
        // The watcher rewrites the text from inside onTextChanged; each setText call runs the
        // watcher again on the new text, and setSelection then moves the cursor. Later checks in
        // the same call work on the already rewritten s.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Counts the characters after the first point: "6.55" has length 4 and its
                    // point at index 1, giving 4 - 1 - 1 = 2, more than one, so it is cut.
                    if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                        // Keeps everything up to one character past the point, so "6.55" becomes
                        // "6.5", and the cursor goes to its end.
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                //以点开头时前面补0
                if (s.toString().trim().substring(0).equals(".")) {
                    // Only text that is exactly "." reaches here, because the whole trimmed text
                    // is compared. It becomes "0.", with the cursor placed after the point.
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(s.length());
                }

                //如果第一个数字为0，第二个不为点，就不允许输入
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // A leading 0 may only be followed by a point: "05" and "00" are cut back to
                    // "0" with the cursor placed before it, while "0.5" is kept.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(0);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On losing focus, text without a point gets ".0" appended, so "7" becomes "7.0",
                // and empty text becomes "0.0"; text that has a point, even "6.", is left as it
                // is.
                if (!hasFocus) {
                    String str = editText.getText().toString().trim();
                    if (str.toString().contains(".")) {
                        return;
                    } else {
                        if (str.length() == 0) {
                            editText.setText("0.0");
                        } else {
                            editText.setText(str + ".0");
                        }
                    }
                }
            }
        });

    }

    //==================================设施==================================
    private void getLandList() {
        // Asks for the first page with page size 10000 for the campus in campusId, and keeps only
        // the records of that page.
        Map<String, Object> map = new HashMap<>();
        map.put("gardenId", campusId);
        map.put("current", 1);
        map.put("size", 10000);
        OkGo.<BaseModel<MyFarmLandListBean>>post("https://api.farm-service.example/" + ApiConstant.ACTION_LISTPLOTSBYGARDENIDTOPAGE)
                .tag(this)
                .upJson(new org.json.JSONObject(map))
                .execute(new MyCallback<BaseModel<MyFarmLandListBean>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<MyFarmLandListBean>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            // The list is replaced only on a success flag; otherwise it keeps its
                            // earlier value, null on the first load, in which case the plot picker
                            // reports that there is nothing to choose.
                            dataLandList = response.body().data.getRecords();
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        // A failed request leaves dataLandList as it was, so on the first load the
                        // plot picker shows its no-information message.
                        after();
                    }
                });
    }

    /**
     * Returns the plot names in list order, or null for a null or empty list, which callers treat
     * as nothing to pick. It builds a fresh array on each call, and clickView calls it again
     * inside the selection callback to read the chosen name.
     */
    private String[] getLand(List<MyFarmLandListBean.RecordsBean> data) {
        String[] land = null;
        if (data != null && data.size() > 0) {
            land = new String[data.size()];
            for (int i = 0; i < data.size(); i++) {
                land[i] = data.get(i).getName();
            }
        }
        return land;
    }

    //================================提示框==================================
    private void ask(String str, final int type) {
        // The positive button carries the cancel label 取消 and the negative button the confirm
        // label 确认, so the confirm handling sits in the negative listener below.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(str).setPositiveButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Cancelling undoes the radio click that opened the dialog: for a start
                        // request (type 0) rbStop is checked again with state "0", for a stop
                        // request (type 1) rbStart with state "1". Type 2 only closes the dialog.
                        // RadioGroup.check does not fire the buttons' click handlers, so this does
                        // not reopen the dialog.
                        switch (type) {
                            case 0:
                                radioGroup.check(R.id.rb_stop);
                                state = "0";
                                break;
                            case 1:
                                radioGroup.check(R.id.rb_start);
                                state = "1";
                                break;
                        }

                    }
                }).setNegativeButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Confirming keeps the user's choice: type 0 checks rbStart with state
                        // "1", type 1 checks rbStop with state "0", and type 2 calls deleteWarn.
                        switch (type) {
                            case 0:
                                radioGroup.check(R.id.rb_start);
                                state = "1";
                                break;
                            case 1:
                                radioGroup.check(R.id.rb_stop);
                                state = "0";
                                break;
                            case 2:
                                deleteWarn();
                                break;
                        }

                    }
                });
        builder.create().show();
    }
}
