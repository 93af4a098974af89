/*
 * An Android screen for filling in the details of a control strategy and checking them.
 * BaseActivity hooks read the incoming id, inflate the layout, set the title bar and set up two
 * things: the triggering-conditions list and the device-type radio group. Choosing a device type
 * swaps a single or double controller panel into a container and rebinds the panel's view fields.
 * Hour and minute text views open pickers that write the chosen time back into the clicked view.
 * Checking builds a local ControlStrategy step by step from the fields and stops at the first
 * invalid field with a toast.
 */
package com.cyletor.agr.ui.activity;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.TriggeringConditionsAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.model.ControlStrategy;
import com.cyletor.agr.model.CsRequirement;
import com.cyletor.agr.model.TriggeringConditions;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.MyRadioGroup;
import com.cyletor.agr.view.PickUtil;

import java.util.Date;
import java.util.List;

public class StrategyDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView mTvTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView mTvRight;
    @BindView(R.id.rv_warning_deviceList)
    RecyclerView rvWarningDeviceList;
    @BindView(R.id.et_warning_strategy_name)
    EditText etWarningStrategyName;
    @BindView(R.id.tv_warning_strategy_time1_start)
    TextView tvWarningStrategyTime1Start;
    @BindView(R.id.tv_warning_strategy_time1_end)
    TextView tvWarningStrategyTime1End;
    @BindView(R.id.check_2)
    CheckBox check2;
    @BindView(R.id.tv_warning_strategy_time2_start)
    TextView tvWarningStrategyTime2Start;
    @BindView(R.id.tv_warning_strategy_time2_end)
    TextView tvWarningStrategyTime2End;
    @BindView(R.id.check_3)
    CheckBox check3;
    @BindView(R.id.tv_warning_strategy_time3_start)
    TextView tvWarningStrategyTime3Start;
    @BindView(R.id.tv_warning_strategy_time3_end)
    TextView tvWarningStrategyTime3End;
    @BindView(R.id.check_4)
    CheckBox check4;
    @BindView(R.id.stateLine)
    LinearLayout stateLine;
    @BindView(R.id.tv_warning_strategy_interval_hour)
    TextView tvWarningStrategyIntervalHour;
    @BindView(R.id.tv_warning_strategy_interval_minute)
    TextView tvWarningStrategyIntervalMinute;
    @BindView(R.id.et_warning_strategy_description)
    EditText etWarningStrategyDescription;
    @BindView(R.id.tv_warning_strategy_check)
    TextView tvWarningStrategyCheck;
    @BindView(R.id.tv_warning_strategy_duration)
    TextView tvWarningStrategyDuration;
    @BindView(R.id.iv_warning_strategy_duration_reduce)
    ImageView ivWarningStrategyDurationReduce;
    @BindView(R.id.iv_warning_strategy_duration_add)
    ImageView ivWarningStrategyDurationAdd;
    @BindView(R.id.check_5)
    CheckBox check5;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.rb_warning_strategy_light)
    RadioButton rbWarningStrategyLight;
    @BindView(R.id.rb_warning_strategy_switch)
    RadioButton rbWarningStrategySwitch;
    @BindView(R.id.rb_warning_strategy_water)
    RadioButton rbWarningStrategyWater;
    @BindView(R.id.rb_warning_strategy_exhaust)
    RadioButton rbWarningStrategyExhaust;
    @BindView(R.id.rb_warning_strategy_wind)
    RadioButton rbWarningStrategyWind;
    @BindView(R.id.rb_warning_strategy_roller)
    RadioButton rbWarningStrategyRoller;
    @BindView(R.id.rb_warning_strategy_start)
    RadioButton rbWarningStrategyStart;
    @BindView(R.id.rb_warning_strategy_pause)
    RadioButton rbWarningStrategyPause;
    @BindView(R.id.rv_warning_strategy_triggering)
    RecyclerView rvWarningStrategyTriggering;
    @BindView(R.id.tv_warning_strategy_submit)
    TextView tvWarningStrategySubmit;
    @BindView(R.id.layout_strategy_detail_controller)
    LinearLayout layoutStrategyDetailController;
    @BindView(R.id.CustomRadioGroup)
    MyRadioGroup customRadioGroup;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    /**
     * Holds the triggering conditions that submit logs and dataCheck validates.
     */
    private TriggeringConditionsAdapter mAdapter;

    /**
     * Strategy id read from the launching intent's "id" extra.
     */
    private String id;
    /**
     * Views of the single controller panel, reassigned each time addSingleView inflates a new
     * panel. After a switch to the double panel they still point at the detached single views.
     */
    private CheckBox mCbSingleAutoStop;
    private CheckBox mCbSingleOpen;
    private CheckBox mCbSingleStop;
    private TextView mTvSingleHour;
    private TextView mTvSingleMinute;
    /**
     * True for light, switch and water, and false for exhaust, wind and roller. It is set together
     * with the panel swap so that it matches the attached panel.
     */
    private boolean mIsSingle;
    /**
     * Views of the double controller panel, reassigned by addDoubleView on each swap in the same
     * way as the single-panel fields.
     */
    private CheckBox mCbDoubleUp;
    private CheckBox mCbDoubleDown;
    private CheckBox mCbDoubleUpAutoStop;
    private CheckBox mCbDoubleDownAutoStop;
    private CheckBox mCbDoubleStop;
    private TextView mTvDoubleDownHour;
    private TextView mTvDoubleDownMinute;
    private TextView mTvDoubleUpHour;
    private TextView mTvDoubleUpMinute;


    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        id = getIntent().getStringExtra("id");
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @Override
    protected View addContentView() {
        return View.inflate(StrategyDetailActivity.this, R.layout.activity_strategy_detail, null);
    }

    @Override
    protected void onInitView() {
        // The title reads "明细" and the right title-bar text reads "选择模板".
        mTvTitle.setText("明细");
        mTvRight.setText("选择模板");
        initAdapter();
        groupCheck();
    }

    private void initAdapter() {
        rvWarningStrategyTriggering.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts from TriggeringConditionsAdapter.getListData(), and the edited rows
        // are read back later through getTriggeringConditionsData().
        mAdapter = new TriggeringConditionsAdapter(TriggeringConditionsAdapter.getListData());
        rvWarningStrategyTriggering.setAdapter(mAdapter);
    }

    @Override
    protected void onInitData() {
    }


    /**
     * Routes clicks on the bound header views. The six time-slot views all use the hour-minute
     * picker, and the interval hour and minute views use the single-field pickers. Each casts the
     * clicked view to TextView, which all these ids are bound as.
     */
    @OnClick({R.id.tv_warning_strategy_check, R.id.tv_warning_strategy_interval_hour, R.id.tv_warning_strategy_interval_minute, R.id.tv_warning_strategy_submit,
            R.id.tv_warning_strategy_time1_start, R.id.tv_warning_strategy_time2_start, R.id.tv_warning_strategy_time3_start,
            R.id.tv_warning_strategy_time1_end, R.id.tv_warning_strategy_time2_end, R.id.tv_warning_strategy_time3_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_warning_strategy_check:

                break;
            case R.id.tv_warning_strategy_interval_hour:
                selectHour((TextView) view);
                break;
            case R.id.tv_warning_strategy_interval_minute:
                selectMinute((TextView) view);
                break;
            case R.id.tv_warning_strategy_submit:
                // Writes the adapter's current triggering conditions to the log through KLog.e.
                KLog.e(mAdapter.getTriggeringConditionsData().toString());
                break;
            case R.id.tv_warning_strategy_time1_start:
                selectHourMinute((TextView) view);
                break;
            case R.id.tv_warning_strategy_time2_start:
                selectHourMinute((TextView) view);
                break;
            case R.id.tv_warning_strategy_time3_start:
                selectHourMinute((TextView) view);
                break;
            case R.id.tv_warning_strategy_time1_end:
                selectHourMinute((TextView) view);
                break;
            case R.id.tv_warning_strategy_time2_end:
                selectHourMinute((TextView) view);
                break;
            case R.id.tv_warning_strategy_time3_end:
                selectHourMinute((TextView) view);
                break;

            default:
                break;
        }
    }


    /**
     * Water is checked before the listener is attached, so that first check cannot reach the
     * listener. That is why mIsSingle and the single panel are set by hand right after it.
     */
    private void groupCheck() {
        customRadioGroup.check(R.id.rb_warning_strategy_water);
        mIsSingle = true;
        addSingleView();
        customRadioGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                // Light, switch and water map to the single panel, and exhaust, wind and roller
                // map to the double panel. Any other id leaves the panel and mIsSingle unchanged.
                switch (checkedId) {
                    case R.id.rb_warning_strategy_light:
                        mIsSingle = true;
                        addSingleView();
                        break;
                    case R.id.rb_warning_strategy_switch:
                        mIsSingle = true;
                        addSingleView();
                        break;
                    case R.id.rb_warning_strategy_water:
                        mIsSingle = true;
                        addSingleView();
                        break;
                    case R.id.rb_warning_strategy_exhaust:
                        mIsSingle = false;
                        addDoubleView();
                        break;
                    case R.id.rb_warning_strategy_wind:
                        mIsSingle = false;
                        addDoubleView();
                        break;
                    case R.id.rb_warning_strategy_roller:
                        mIsSingle = false;
                        addDoubleView();
                        break;
                    default:
                        break;
                }
            }
        });

    }


    /**
     * The TextView is final so that the picker callback can write into it. Its text changes only
     * when the callback delivers a Date, formatted by DateUtil.getHourMinute.
     */
    private void selectHourMinute(final TextView tv) {
        PickUtil.selectHourMinute(StrategyDetailActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(DateUtil.getHourMinute(date));
            }
        });
    }

    /**
     * Same pattern as selectHourMinute, but the picker and formatter handle the hour alone.
     */
    private void selectHour(final TextView tv) {
        PickUtil.selectHour(StrategyDetailActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(DateUtil.getHour(date));
            }
        });
    }

    /**
     * Same pattern, with the minute alone.
     */
    private void selectMinute(final TextView tv) {
        PickUtil.selectMinute(StrategyDetailActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(DateUtil.getMinute(date));
            }
        });
    }

    private void addSingleView() {
        View view = View.inflate(StrategyDetailActivity.this, R.layout.layout_strategy_detail_single, null);
        // This auto-stop box uses the same id as the double panel's down auto-stop box. That
        // causes no clash, because only one panel is ever attached.
        mCbSingleAutoStop = view.findViewById(R.id.rb_warning_strategy_down_auto_stop);
        mCbSingleOpen = view.findViewById(R.id.rb_warning_strategy_open);
        mCbSingleStop = view.findViewById(R.id.rb_warning_strategy_stop);
        mTvSingleHour = view.findViewById(R.id.tv_warning_strategy_hour);
        mTvSingleHour.setOnClickListener(this);
        mTvSingleMinute = view.findViewById(R.id.tv_warning_strategy_minute);
        mTvSingleMinute.setOnClickListener(this);
        // Clearing the container first keeps exactly one panel attached, so repeated switches do
        // not stack panels.
        layoutStrategyDetailController.removeAllViews();
        layoutStrategyDetailController.addView(view);
    }

    /**
     * Inflates a fresh double panel and rebinds all nine double-panel fields. Its four hour and
     * minute views click through to onClick, like the single panel.
     */
    private void addDoubleView() {
        View view = View.inflate(StrategyDetailActivity.this, R.layout.layout_strategy_detail_double, null);
        mCbDoubleUp = view.findViewById(R.id.rb_warning_strategy_up);
        mCbDoubleDown = view.findViewById(R.id.rb_warning_strategy_down);
        mCbDoubleUpAutoStop = view.findViewById(R.id.rb_warning_strategy_up_auto_stop);
        mCbDoubleDownAutoStop = view.findViewById(R.id.rb_warning_strategy_down_auto_stop);
        mCbDoubleStop = view.findViewById(R.id.rb_warning_strategy_down_stop);
        mTvDoubleDownHour = view.findViewById(R.id.tv_warning_strategy_down_hour);
        mTvDoubleDownHour.setOnClickListener(this);
        mTvDoubleDownMinute = view.findViewById(R.id.tv_warning_strategy_down_minute);
        mTvDoubleDownMinute.setOnClickListener(this);
        mTvDoubleUpHour = view.findViewById(R.id.tv_warning_strategy_up_hour);
        mTvDoubleUpHour.setOnClickListener(this);
        mTvDoubleUpMinute = view.findViewById(R.id.tv_warning_strategy_up_minute);
        mTvDoubleUpMinute.setOnClickListener(this);
        layoutStrategyDetailController.removeAllViews();
        layoutStrategyDetailController.addView(view);
    }


    /**
     * Handles clicks from the dynamically inflated panels only. Ids ending in hour open the hour
     * picker and ids ending in minute open the minute picker, for both single and double panels.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_warning_strategy_down_hour:
                selectHour((TextView) view);
                break;
            case R.id.tv_warning_strategy_down_minute:
                selectMinute((TextView) view);
                break;
            case R.id.tv_warning_strategy_hour:
                selectHour((TextView) view);
                break;
            case R.id.tv_warning_strategy_minute:
                selectMinute((TextView) view);
                break;
            case R.id.tv_warning_strategy_up_hour:
                selectHour((TextView) view);
                break;
            case R.id.tv_warning_strategy_up_minute:
                selectMinute((TextView) view);
                break;
            default:
                break;

        }
    }

    @OnClick(R.id.tv_warning_strategy_check)
    void checkData() {
        // dataCheck has already shown its own toast on failure, so only success shows a message
        // here ("数据合法").
        if (dataCheck()) {
            tos("数据合法");
        }
    }

    /**
     * Strategy state copied into each ControlStrategy built by dataCheck. It starts as "1", and
     * the ask dialog switches it between "0" and "1".
     */
    private String state = "1";

    /**
     * Checks fields in a fixed order: name, time 1, time 2 and time 3 (each only if ticked),
     * interval (if ticked), then triggering conditions. It returns false at the first failure, so
     * exactly one toast is shown. The name is stored trimmed.
     */
    private boolean dataCheck() {
        ControlStrategy cs = new ControlStrategy();
        cs.setState(state);
        if (MyTextUtils.isNull(etWarningStrategyName.getText().toString().trim())) {
            tos("请输入策略名称");
            return false;
        } else {
            cs.setControlStrategyName(etWarningStrategyName.getText().toString().trim());
        }
        // Time 1 is rejected here only when both sides are blank. If one side is filled, timeCheck
        // reports which side is missing.
        if (MyTextUtils.isNull(tvWarningStrategyTime1Start.getText().toString().trim())
                && MyTextUtils.isNull(tvWarningStrategyTime1End.getText().toString().trim())) {
            tos("时间1为必填");
            return false;
        } else {
            //时间1准备
            if (!timeCheck(tvWarningStrategyTime1Start, tvWarningStrategyTime1End, 1, cs)) {
                return false;
            }
        }
        //时间2
        if (check2.isChecked()) {
            if (!timeCheck(tvWarningStrategyTime2Start, tvWarningStrategyTime2End, 2, cs)) {
                return false;
            }
        }
        //时间3
        if (check3.isChecked()) {
            if (!timeCheck(tvWarningStrategyTime3Start, tvWarningStrategyTime3End, 3, cs)) {
                return false;
            }
        }
        // The interval is joined as "hour:minute" without checking it. For example, "2" and "30"
        // become "2:30", and two blank views give ":".
        if (check4.isChecked()) {
            cs.setIntervalLength(tvWarningStrategyIntervalHour.getText().toString() + ":"
                    + tvWarningStrategyIntervalMinute.getText().toString());
        }
        // When all the time checks pass, the result depends only on the triggering conditions.
        return checkEnvironment(mAdapter.getTriggeringConditionsData(), cs);
    }

    private boolean timeCheck(TextView tvWarningStrategyTime1Start, TextView tvWarningStrategyTime1End, int type, ControlStrategy cs) {
        // Only runs when at least one side has text. If both sides are empty it shows a message
        // and returns false, so a ticked slot 2 or 3 left blank is reported. Slot 1
        // never gets here with both sides empty, because dataCheck rejects that case first.
        if (MyTextUtils.isNotNull(tvWarningStrategyTime1Start.getText().toString().trim())
                || MyTextUtils.isNotNull(tvWarningStrategyTime1End.getText().toString().trim())) {
            if (MyTextUtils.isNull(tvWarningStrategyTime1Start.getText().toString().trim())) {
                tos("时间" + type + "开始时间不能为空");
                return false;
            }
            if (MyTextUtils.isNull(tvWarningStrategyTime1End.getText().toString().trim())) {
                tos("时间" + type + "结束时间不能为空");
                return false;
            }

            // Copies the trimmed times into the slot named by type. Type 1 goes to the first pair,
            // type 2 to the second, and any other value to the third.
            if (timeCheck(tvWarningStrategyTime1Start.getText().toString().trim(),
                    tvWarningStrategyTime1End.getText().toString().trim())) {
                if (type == 1) {
                    cs.setStarttimePoint(tvWarningStrategyTime1Start.getText().toString().trim());
                    cs.setEndtimePoint(tvWarningStrategyTime1End.getText().toString().trim());
                } else if (type == 2) {
                    cs.setStarttimePoint2(tvWarningStrategyTime1Start.getText().toString().trim());
                    cs.setEndtimePoint2(tvWarningStrategyTime1End.getText().toString().trim());
                } else {
                    cs.setStarttimePoint3(tvWarningStrategyTime1Start.getText().toString().trim());
                    cs.setEndtimePoint3(tvWarningStrategyTime1End.getText().toString().trim());
                }
                return true;
            } else {
                tos("结束时间必须大于开始时间");
                return false;
            }

        }
        tos("时间" + type + "不能为空");
        return false;
    }

    /**
     * Turns each "H:M" string into seconds since midnight and requires the start to be strictly
     * earlier than the end. The example 08:30 → 8*3600+30*60 = 30600 and 09:00 → 32400 passes.
     * Equal times fail, and so does a window across midnight such as 22:00 (79200) to 06:00
     * (21600). Any part after the second is ignored. A string without ":" or with non-numeric
     * parts throws instead of returning false.
     */
    private boolean timeCheck(String s1, String s2) {
        String[] time1 = s1.split(":");
        String[] time2 = s2.split(":");
        long total1 = Integer.parseInt(time1[0]) * 60 * 60 + Integer.parseInt(time1[1]) * 60;
        long total2 = Integer.parseInt(time2[0]) * 60 * 60 + Integer.parseInt(time2[1]) * 60;
        return (total1 < total2);
    }

    /**
     * 判断环境类型参数
     */
    private boolean checkEnvironment(List<TriggeringConditions> list, ControlStrategy cs) {
        // Only rows marked open are checked, and rows that are not open are skipped entirely. An
        // empty list, or one with no open rows, returns true. Each open row needs both val1 and
        // val2 to be non-empty and within the row's range. For example, with min 0 and max 50,
        // "50" passes and "50.5" fails with a toast naming the range.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isOpen()) {
                if (MyTextUtils.isNotNull(list.get(i).getVal1())) {
                    // The bounds are whole numbers (Integer), compared as the message shows them.
                    // Both bounds are inclusive, and a value that is not a number makes parseDouble
                    // throw.
                    if (Double.parseDouble(list.get(i).getVal1()) > list.get(i).getMax().intValue()
                            || Double.parseDouble(list.get(i).getVal1()) < list.get(i).getMin().intValue()) {
                        tos(list.get(i).getEnvName() + "区间为" + list.get(i).getMin() + "至" + list.get(i).getMax());
                        return false;
                    }
                } else {
                    // A missing val1 is reported before val2 is looked at.
                    tos(list.get(i).getEnvName() + "不能为空");
                    return false;
                }
                if (MyTextUtils.isNotNull(list.get(i).getVal2())) {
                    if (Double.parseDouble(list.get(i).getVal2()) > list.get(i).getMax().intValue()
                            || Double.parseDouble(list.get(i).getVal2()) < list.get(i).getMin().intValue()) {
                        tos(list.get(i).getEnvName() + "区间为" + list.get(i).getMin() + "至" + list.get(i).getMax());
                        return false;
                    }
                } else {
                    tos(list.get(i).getEnvName() + "不能为空");
                    return false;
                }
                // Copies the row's check type, environment type, value type and both values into a
                // CsRequirement.
                CsRequirement csRequirement = new CsRequirement();
                csRequirement.setChkType(list.get(i).getChkType());
                csRequirement.setEnvType(list.get(i).getEnvType());
                csRequirement.setValType(list.get(i).getValType());
                csRequirement.setVal1(list.get(i).getVal1());
                csRequirement.setVal2(list.get(i).getVal2());

            }
        }
        return true;
    }

    // 确认对话框
    private void ask(String question, final int type) {
        // Shows a two-button dialog for switching the start/stop state. For type 0, the button
        // labelled "确认" selects rb_start and sets state "1", while "取消" selects rb_stop and sets
        // "0". Type 1 does the reverse. Any other type only dismisses the dialog.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(question)
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (type) {
                            case 0:
                                radioGroup.check(R.id.rb_stop);
                                state = "0";
                                break;
                            case 1:
                                radioGroup.check(R.id.rb_start);
                                state = "1";
                                break;
                            default:
                                break;
                        }

                    }
                }).setNegativeButton("确认", new DialogInterface.OnClickListener() {
            // The negative button carries the "确认" label and applies the switch: type 0 to start
            // ("1"), type 1 to stop ("0").
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                switch (type) {
                    case 0:
                        radioGroup.check(R.id.rb_start);
                        state = "1";
                        break;
                    case 1:
                        radioGroup.check(R.id.rb_stop);
                        state = "0";
                        break;
                    default:
                        break;
                }

            }
        });
        // The dialog comes from CustomDialog.Builder and the state changes only inside the button
        // callbacks, so state is unchanged until a button is pressed.
        builder.create().show();
    }
}
