/*
 * Provides an advanced-settings screen for one column fan device or for a batch of them, chosen by
 * the "type" extra: 1 for a batch, 2 for a single device. onInitIntent reads the device serial,
 * the batch serials and the device list. onInitView wires the collapsible sections, the paired
 * on/off boxes and the overload stepper. onInitData either starts from an empty model or takes the
 * model held in VentilationControllerV2Activity.getData and fills the form. submit validates the
 * inputs and collects only the changed values into a map. It then posts that map to a
 * single-device or a batch endpoint; after a batch succeeds, a BatchProgressDialog runs and its
 * callbacks leave the screen.
 */
package com.cyletor.agr.ui.activity;

import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.Listener.VentilationSettingV2Listener;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.model.OperationReturnsModel;
import com.cyletor.agr.model.VentilationV2SettingModel;
import com.cyletor.agr.netty.BatchProgressDialog;
import com.cyletor.agr.netty.model.NettyCmd;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.EditTextUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.spinner.NiceSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 列风机
 */
public class VentilationSettingV2Activity extends BaseActivity implements BatchProgressDialog.OnFinishListener {


    /**
     * Shared listener singleton; setData calls its listener's onSetting after a device
     * acknowledges a single-device change with "ok".
     */
    private VentilationSettingV2Listener MyListener;
    /**
     * Read from the "type" extra and -1 when that extra is absent; onInitData, submit and the
     * request callbacks each branch on 1 (batch) or 2 (single device).
     */
    private int type;
    /**
     * Baseline that submit compares every field against, so only values that differ from it are
     * sent; for a batch it is a freshly constructed model, for a single device the model shared by
     * the controller screen.
     */
    private VentilationV2SettingModel dataJson;
    /**
     * Serial of the single device being edited; getData and setData append it to their endpoint
     * paths.
     */
    private String sn;
    /**
     * Serials of the devices in a batch; setDatas sends them as the "ie" JSON array.
     */
    private List<String> snNumbers;
    @BindView(R.id.nsp_generator_style)
    NiceSpinner nspGeneraorStyle;
    @BindView(R.id.nsp_error_correction)
    NiceSpinner nspErrorCorrection;
    @BindView(R.id.et_size_of_the_tuyere)
    EditText etSizeOfTheTuyere;
    @BindView(R.id.et_on_the_size_of_the)
    EditText etOnTheSizeOfThe;
    @BindView(R.id.nsp_tuyere_towards)
    NiceSpinner nspTuyereTowards;
    @BindView(R.id.et_high_temperature_threshold)
    EditText etHighTemperatureThreshold;
    @BindView(R.id.et_low_temperature_threshold)
    EditText etLowTemperatureThreshold;
    @BindView(R.id.et_error_correction)
    EditText etErrorCorrection;
    @BindView(R.id.et_step_level)
    EditText etStepLevel;
    @BindView(R.id.et_step_cycle)
    EditText etStepCycle;
    @BindView(R.id.tv_motor_speed_unit)
    TextView tvMotorSpeedUnit;
    @BindView(R.id.et_motor_speed)
    EditText etMotorSpeed;
    @BindView(R.id.tv_overload_level_minus)
    TextView tvOverloadLevelMinus;
    @BindView(R.id.tv_overload_level_value)
    EditText tvOverloadLevelValue;
    @BindView(R.id.tv_overload_level_add)
    TextView tvOverloadLevelAdd;
    @BindView(R.id.et_pipe_diameter_size)
    EditText etPipeDiameterSize;
    @BindView(R.id.cb_automatic_on)
    CheckBox cbAutomaticOn;
    @BindView(R.id.cb_automatic_off)
    CheckBox cbAutomaticOff;
    @BindView(R.id.cb_alarm_switch_on)
    CheckBox cbAlarmSwitchOn;
    @BindView(R.id.cb_alarm_switch_off)
    CheckBox cbAlarmSwitchOff;
    @BindView(R.id.cb_forced_to_switch_on)
    CheckBox cbForcedToSwitchOn;
    @BindView(R.id.cb_forced_to_switch_off)
    CheckBox cbForcedToSwitchOff;
    @BindView(R.id.cb_video_switch_on)
    CheckBox cbVideoSwitchOn;
    @BindView(R.id.cb_video_switch_off)
    CheckBox cbVideoSwitchOff;
    @BindView(R.id.cb_dauto_on)
    CheckBox cbDAutoOn;
    @BindView(R.id.cb_dauto_off)
    CheckBox cbDAutoOff;
    @BindView(R.id.btn_ventilation_setting_submit)
    Button btnVentilationSettingSubmit;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.ckb_ventilation_setting_tuyere_set)
    CheckBox ckbVentilationSettingTuyereSet;
    @BindView(R.id.ckb_ventilation_setting_alarm_set)
    CheckBox ckbVentilationSettingAlarmSet;
    @BindView(R.id.ckb_ventilation_setting_temperature_difference)
    CheckBox ckbVentilationSettingTemperatureDifference;
    @BindView(R.id.ckb_ventilation_setting_firmware)
    CheckBox ckbVentilationSettingFirmware;
    @BindView(R.id.ll_tuyere_set)
    LinearLayout llTuyereSet;
    @BindView(R.id.ll_alarm_set)
    LinearLayout llAlarmSet;
    @BindView(R.id.ll_firmware)
    LinearLayout llFirmware;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.ll_overload_level)
    LinearLayout llOverloadLevel;
    @BindView(R.id.ll_temperature_difference)
    LinearLayout llTemperatureDifference;


    /**
     * Devices handed to BatchProgressDialog after a batch request succeeds; when it is null,
     * showDialog goes straight back instead of showing progress.
     */
    private ArrayList<DevicesParticularsFarmModel> selectList = null;


    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        // Inflated with no parent; the base class receives the returned view as the screen
        // content.
        return View.inflate(this, R.layout.activity_v2_ventilation_setting, null);
    }


    @Override
    protected void onInitIntent() {
        // Read here so that onInitData and submit can later choose between the batch and
        // single-device paths.
        sn = getIntent().getStringExtra("sn");
        type = getIntent().getIntExtra("type", -1);
        snNumbers = getIntent().getStringArrayListExtra("snNumbers");
        // Parcelable list that is passed unchanged to BatchProgressDialog.newInstance in
        // showDialog.
        selectList = getIntent().getParcelableArrayListExtra("deviceList");
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("高级设置");
        MyListener = VentilationSettingV2Listener.getInstance();
        // Section toggles, paired switches and input filters are attached here, before any values
        // are written into the form. Values written later by setView therefore already pass
        // through these listeners.
        setViewShow();
        // Attaches the same string arrays that setView uses to range-check the stored direction
        // and motor type indices before it selects them.
        initSpinner();
    }

    @Override
    protected void onInitData() {
        // A batch starts from an empty model with nothing loaded from a device. A single device
        // copies the model already fetched by the controller screen and shows its values right
        // away.
        if (type == 1) {
            dataJson = new VentilationV2SettingModel();
        } else if (type == 2) {
            // Static field owned by the controller activity; this screen reads it and never
            // reassigns it.
            dataJson = VentilationControllerV2Activity.getData;
            setView();
        }
    }


    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    /**
     * Fills the direction and motor type spinners from resource arrays and colours their text.
     * Picking a motor type also switches the unit label shown beside the motor speed field.
     */
    private void initSpinner() {
        nspTuyereTowards.setTextColor(Color.parseColor("#ff3d8bed"));
        nspGeneraorStyle.setTextColor(Color.parseColor("#ff3d8bed"));
        nspTuyereTowards.attachDataSource(Arrays.asList(getResources().getStringArray(R.array.tuyere_towards)));
        nspGeneraorStyle.attachDataSource(Arrays.asList(getResources().getStringArray(R.array.motor_type)));
        nspGeneraorStyle.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click path matches the item by its text, while setView chooses the unit by
                // index (0 gives ring_minute); both paths set the same two unit strings.
                if (getResources().getStringArray(R.array.motor_type)[position].equals("时间控制")) {
                    tvMotorSpeedUnit.setText(R.string.ring_minute);
                } else {
                    tvMotorSpeedUnit.setText(R.string.pulse_circle);
                }
            }
        });
    }

    /**
     * Makes the four section headers act as an accordion: checking one header shows its panel and
     * unchecks the other three. Each of those, through its own listener, swaps its arrow and hides
     * its panel. Unchecking a header only hides its own panel.
     */
    private void setViewShow() {


        // The tuyere header is checked before its listener exists, so its arrow and visibility are
        // set by hand here instead of by the listener.
        ckbVentilationSettingTuyereSet.setChecked(true);
        llTuyereSet.setVisibility(View.VISIBLE);
        ckbVentilationSettingTuyereSet.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back4), null);
        ckbVentilationSettingTuyereSet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ckbVentilationSettingTuyereSet.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back4), null);
                    llTuyereSet.setVisibility(View.VISIBLE);
                    ckbVentilationSettingAlarmSet.setChecked(false);
                    ckbVentilationSettingTemperatureDifference.setChecked(false);
                    ckbVentilationSettingFirmware.setChecked(false);
                } else {
                    ckbVentilationSettingTuyereSet.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back3), null);
                    llTuyereSet.setVisibility(View.GONE);
                }
            }
        });
        ckbVentilationSettingAlarmSet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ckbVentilationSettingAlarmSet.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back4), null);
                    llAlarmSet.setVisibility(View.VISIBLE);
                    ckbVentilationSettingTuyereSet.setChecked(false);
                    ckbVentilationSettingTemperatureDifference.setChecked(false);
                    ckbVentilationSettingFirmware.setChecked(false);
                } else {
                    ckbVentilationSettingAlarmSet.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back3), null);
                    llAlarmSet.setVisibility(View.GONE);
                }
            }
        });
        ckbVentilationSettingTemperatureDifference.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ckbVentilationSettingTemperatureDifference.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back4), null);
                    llTemperatureDifference.setVisibility(View.VISIBLE);
                    ckbVentilationSettingTuyereSet.setChecked(false);
                    ckbVentilationSettingAlarmSet.setChecked(false);
                    ckbVentilationSettingFirmware.setChecked(false);

                } else {
                    ckbVentilationSettingTemperatureDifference.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back3), null);
                    llTemperatureDifference.setVisibility(View.GONE);
                }
            }
        });
        ckbVentilationSettingFirmware.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ckbVentilationSettingFirmware.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back4), null);
                    llFirmware.setVisibility(View.VISIBLE);
                    ckbVentilationSettingTemperatureDifference.setChecked(false);
                    ckbVentilationSettingTuyereSet.setChecked(false);
                    ckbVentilationSettingAlarmSet.setChecked(false);
                } else {
                    ckbVentilationSettingFirmware.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back3), null);
                    llFirmware.setVisibility(View.GONE);
                }
            }
        });


        // Each on/off pair is linked so that choosing one side clears the other.
        setOnListener(cbAutomaticOn, cbAutomaticOff);
        setOnListener(cbAlarmSwitchOn, cbAlarmSwitchOff);
        setOnListener(cbForcedToSwitchOn, cbForcedToSwitchOff);
        setOnListener(cbVideoSwitchOn, cbVideoSwitchOff);
        setOnListener(cbDAutoOn, cbDAutoOff);

        // These four fields call EditTextUtil.keepTwoDecimals with 5 and 1 on every text change,
        // so typed values pass through that helper before submit parses them.
        SetedtInput(etErrorCorrection);
        SetedtInput(etHighTemperatureThreshold);
        SetedtInput(etLowTemperatureThreshold);
        SetedtInput(etMotorSpeed);
        // Decrements the overload level by one, with a floor of 0. An empty field becomes "0", a
        // value of 0 or below only raises a toast, and for example "3" becomes "2".
        tvOverloadLevelMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String value = tvOverloadLevelValue.getText().toString().trim();
                if (MyTextUtils.isNotNull(value)) {
                    if (Integer.parseInt(value) <= 0) {
                        tos("最小输入0");
                        return;
                    }
                    tvOverloadLevelValue.setText((Integer.parseInt(value) - 1) + "");
                } else {
                    tvOverloadLevelValue.setText("0");
                }
            }
        });
        // Increments the overload level by one up to 50. An empty field becomes "0" rather than
        // "1", and "50" only raises a toast, so "49" becomes "50" and then stops.
        tvOverloadLevelAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String value = tvOverloadLevelValue.getText().toString().trim();
                if (MyTextUtils.isNotNull(value)) {
                    if (Integer.parseInt(value) >= 50) {
                        tos("最大输入50");
                        return;
                    }
                    tvOverloadLevelValue.setText((Integer.parseInt(value) + 1) + "");
                } else {
                    tvOverloadLevelValue.setText("0");
                }
            }
        });

        // Clamps typed overload values above 50 back to "50". Setting "50" calls this watcher
        // again, but 50 is not above 50, so the clamp does not repeat.
        tvOverloadLevelValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (MyTextUtils.isNotNull(charSequence.toString())) {
                    if (Integer.parseInt(charSequence.toString()) > 50) {
                        tvOverloadLevelValue.setText("50");
                        tos("过载最大为50");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * Links two boxes so that checking either unchecks the other and unchecking either checks the
     * other. CompoundButton.setChecked fires its listener only when the state actually changes, so
     * each change settles after one bounce. Once the user has touched a pair, exactly one box
     * stays checked. Before that, both boxes can be unchecked, and submit then skips the field.
     */
    private void setOnListener(final CheckBox onBox, final CheckBox offBox) {
        onBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                offBox.setChecked(b ? false : true);
            }
        });
        offBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                onBox.setChecked(b ? false : true);
            }
        });
    }

    @OnClick({R.id.btn_ventilation_setting_submit})
    public void onViewClicked(View view) {
        // The click goes on to the switch only when AppUtils.isFastDoubleClick() returns true;
        // otherwise it is dropped.
        if (!AppUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_ventilation_setting_submit:
                submit();
                break;
        }
    }

    /**
     * Copies dataJson into the form, putting the cursor at the end of each filled text field.
     * Temperature, error correction and motor speed are stored as tenths, so they are divided by
     * 10f for display: a stored lmtemp of 355 shows as "35.5". It ends with after(), the
     * counterpart of the before() called by getData and the request methods.
     */
    private void setView() {
        etSizeOfTheTuyere.setText(dataJson.getPsize() + "");
        if (MyTextUtils.isNotNull(etSizeOfTheTuyere.getText().toString())) {
            etSizeOfTheTuyere.setSelection(etSizeOfTheTuyere.getText().toString().length());
        }
        etOnTheSizeOfThe.setText(dataJson.getOverlap() + "");
        if (MyTextUtils.isNotNull(etOnTheSizeOfThe.getText().toString())) {
            etOnTheSizeOfThe.setSelection(etOnTheSizeOfThe.getText().toString().length());
        }

        // Both boxes of a pair are set from the same value. A stored value other than 0 or 1
        // clears both boxes, and submit then sends nothing for that switch.
        cbAutomaticOn.setChecked(dataJson.getAutoscrap() == 1 ? true : false);
        cbAutomaticOff.setChecked(dataJson.getAutoscrap() == 0 ? true : false);
        cbDAutoOn.setChecked(dataJson.getDauto() == 1 ? true : false);
        cbDAutoOff.setChecked(dataJson.getDauto() == 0 ? true : false);
        // Indices at or beyond the array length leave the spinner on its current item instead of
        // selecting a missing entry.
        if (dataJson.getDirct() < getResources().getStringArray(R.array.tuyere_towards).length) {
            nspTuyereTowards.setSelectedIndex(dataJson.getDirct());
        }

        // Float division keeps the tenths digit: for example 355 / 10f gives "35.5", and 350 gives
        // "35.0".
        etHighTemperatureThreshold.setText(dataJson.getLmtemp() / 10f + "");
        if (MyTextUtils.isNotNull(etHighTemperatureThreshold.getText().toString())) {
            etHighTemperatureThreshold.setSelection(etHighTemperatureThreshold.getText().toString().length());
        }
        etLowTemperatureThreshold.setText(dataJson.getMintemp() / 10f + "");
        if (MyTextUtils.isNotNull(etLowTemperatureThreshold.getText().toString())) {
            etLowTemperatureThreshold.setSelection(etLowTemperatureThreshold.getText().toString().length());
        }
        cbAlarmSwitchOn.setChecked(dataJson.getHtalarm() == 1 ? true : false);
        cbAlarmSwitchOff.setChecked(dataJson.getHtalarm() == 0 ? true : false);
        cbForcedToSwitchOn.setChecked(dataJson.getHtfresh() == 1 ? true : false);
        cbForcedToSwitchOff.setChecked(dataJson.getHtfresh() == 0 ? true : false);
        cbVideoSwitchOn.setChecked(dataJson.getPhtm() == 1 ? true : false);
        cbVideoSwitchOff.setChecked(dataJson.getPhtm() == 0 ? true : false);
        etErrorCorrection.setText(dataJson.getTadjust() / 10f + "");
        if (MyTextUtils.isNotNull(etErrorCorrection.getText().toString())) {
            etErrorCorrection.setSelection(etErrorCorrection.getText().toString().length());
        }
        etStepLevel.setText(dataJson.getStlevel() + "");
        if (MyTextUtils.isNotNull(etStepLevel.getText().toString())) {
            etStepLevel.setSelection(etStepLevel.getText().toString().length());
        }
        etStepCycle.setText(dataJson.getStperiod() + "");
        if (MyTextUtils.isNotNull(etStepCycle.getText().toString())) {
            etStepCycle.setSelection(etStepCycle.getText().toString().length());
        }
        // The unit label follows the stored motor type only when the index fits the motor_type
        // array. Index 0 gives ring_minute and any other index gives pulse_circle.
        if (dataJson.getMtype() < getResources().getStringArray(R.array.motor_type).length) {
            nspGeneraorStyle.setSelectedIndex(dataJson.getMtype());
            if (dataJson.getMtype() == 0) {
                tvMotorSpeedUnit.setText(R.string.ring_minute);
            } else {
                tvMotorSpeedUnit.setText(R.string.pulse_circle);
            }
        }

        etMotorSpeed.setText(dataJson.getMspeed() / 10f + "");
        if (MyTextUtils.isNotNull(etMotorSpeed.getText().toString())) {
            etMotorSpeed.setSelection(etMotorSpeed.getText().toString().length());
        }
        // A stored overload level of 0 is shown as an empty field. submit skips empty fields, so
        // an unchanged zero is never sent back.
        tvOverloadLevelValue.setText(dataJson.getOllevel() == 0 ? "" : dataJson.getOllevel() + "");
        etPipeDiameterSize.setText(dataJson.getCtype() + "");
        if (MyTextUtils.isNotNull(etPipeDiameterSize.getText().toString())) {
            etPipeDiameterSize.setSelection(etPipeDiameterSize.getText().toString().length());
        }
        after();
    }

    /**
     * Attaches a watcher that passes this field to EditTextUtil.keepTwoDecimals with the arguments
     * 5 and 1 on each text change; the final copy lets the anonymous watcher refer to the field.
     */
    private void SetedtInput(EditText et) {
        final EditText finalEt2 = et;
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                EditTextUtil.keepTwoDecimals(finalEt2, 5, 1);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Checks the fields top to bottom. The first failing check shows a toast and returns, and
     * nothing is sent. Each field that is filled and passes its checks goes into params only when
     * it differs from dataJson. Tenths fields are sent as Float values times 10. If nothing
     * differs, the user is asked to change a parameter first. Otherwise the type picks the batch
     * or single-device request.
     */
    private void submit() {
        Map<String, Object> params = new HashMap<>();
        if (MyTextUtils.isNotNull(etSizeOfTheTuyere.getText().toString())) {//风口大小
            // Only the literal strings "0", "00" and "000" count as zero here. Anything else falls
            // through to the range check, so for example "05" parses to 5 and is rejected as below
            // 10.
            if (MyTextUtils.isNotNull(etSizeOfTheTuyere.getText().toString()) && ("0".equals(etSizeOfTheTuyere.getText().toString()) || "00".equals(etSizeOfTheTuyere.getText().toString()) || "000".equals(etSizeOfTheTuyere.getText().toString()))) {
                tos("风口大小不能为空不能为0");
                return;
            }
            // Accepted range is 10 to 500 inclusive: for example 10 and 500 pass, while 9 and 501
            // show the range toast.
            if (Integer.parseInt(etSizeOfTheTuyere.getText().toString()) < 10 || Integer.parseInt(etSizeOfTheTuyere.getText().toString()) > 500) {
                tos("风口大小最小为10cm,最大500cm");
                return;
            }
            if (dataJson.getPsize() != Integer.parseInt(etSizeOfTheTuyere.getText().toString())) {
                params.put("psize", Integer.parseInt(etSizeOfTheTuyere.getText().toString()));
            }
        }
        if (MyTextUtils.isNotNull(etOnTheSizeOfThe.getText().toString())) {//搭边大小
            if (MyTextUtils.isNotNull(etOnTheSizeOfThe.getText().toString()) && ("0".equals(etOnTheSizeOfThe.getText().toString()) || "00".equals(etOnTheSizeOfThe.getText().toString()) || "000".equals(etOnTheSizeOfThe.getText().toString()))) {
                tos("搭边大小不能为空不能为0");
                return;
            }
            // The overlap is compared with the tuyere size only when the tuyere field is filled.
            // Equal values pass: tuyere 100 with overlap 100 is accepted, and overlap 101 is
            // rejected.
            if (MyTextUtils.isNotNull(etSizeOfTheTuyere.getText().toString())) {
                if (Integer.parseInt(etOnTheSizeOfThe.getText().toString()) > Integer.parseInt(etSizeOfTheTuyere.getText().toString())) {
                    tos("搭边大小不能大于风口");
                    return;
                }
            }
            if (dataJson.getOverlap() != Integer.parseInt(etOnTheSizeOfThe.getText().toString())) {
                params.put("overlap", Integer.parseInt(etOnTheSizeOfThe.getText().toString()));
            }
        }
        // In a batch there is no device baseline, so a switch is sent whenever either of its boxes
        // is checked. For a single device it is sent only when it differs from the stored value.
        // Off maps to 0 and on maps to 1.
        if (cbAutomaticOn.isChecked() || cbAutomaticOff.isChecked()) {
            if (type == 1) {//批量设置
                params.put("autoscrap", cbAutomaticOff.isChecked() ? 0 : 1);
            } else {//修改设备
                if (dataJson.getAutoscrap() != (cbAutomaticOff.isChecked() ? 0 : 1)) {
                    params.put("autoscrap", cbAutomaticOff.isChecked() ? 0 : 1);
                }
            }
        }
        if (cbDAutoOn.isChecked() || cbDAutoOff.isChecked()) {
            if (type == 1) {
                params.put("dauto", cbDAutoOff.isChecked() ? 0 : 1);
            } else {//修改设备
                if (dataJson.getDauto() != (cbDAutoOff.isChecked() ? 0 : 1)) {
                    params.put("dauto", cbDAutoOff.isChecked() ? 0 : 1);
                }
            }
        }
        // The direction is sent as the selected spinner index, not its text, and only when that
        // index differs from the stored one.
        if (MyTextUtils.isNotNull(nspTuyereTowards.getText().toString())) {//风口朝向
            if (dataJson.getDirct() != nspTuyereTowards.getSelectedIndex()) {
                params.put("dirct", nspTuyereTowards.getSelectedIndex());
            }
        }
        // The value is validated and stored in tenths of a degree. "100" gives 1000 and passes,
        // while "100.1" gives 1001 and is rejected. The int getter is compared with the float
        // product, so "35.5" matches a stored 355 and is not resent.
        if (MyTextUtils.isNotNull(etHighTemperatureThreshold.getText().toString())) {//高温阈值(温差)
            if (MyTextUtils.isNotNull(etHighTemperatureThreshold.getText().toString()) && ("0".equals(etHighTemperatureThreshold.getText().toString()) || "00".equals(etHighTemperatureThreshold.getText().toString()) || "000".equals(etHighTemperatureThreshold.getText().toString()))) {
                tos("高温阈值不能为空不能为0");
                return;
            }
            if (Float.parseFloat(etHighTemperatureThreshold.getText().toString()) * 10 > 1000) {
                tos("高温阈值最大100℃");
                return;
            }
            if (dataJson.getLmtemp() != Float.parseFloat(etHighTemperatureThreshold.getText().toString()) * 10) {
                params.put("lmtemp", Float.parseFloat(etHighTemperatureThreshold.getText().toString()) * 10);
            }
        }
        // Unlike the other fields, a plain "0" is allowed here, so a low threshold of 0 degrees
        // can be set. The floor is -40 degrees, or -400 in tenths. When a high value is filled,
        // the low value must be strictly lower: low 30 with high 30 is rejected.
        if (MyTextUtils.isNotNull(etLowTemperatureThreshold.getText().toString())) {//低温阈值
            if (MyTextUtils.isNotNull(etLowTemperatureThreshold.getText().toString()) && ("00".equals(etLowTemperatureThreshold.getText().toString()) || "000".equals(etLowTemperatureThreshold.getText().toString()))) {
                tos("低温阈值不能为空");
                return;
            }
            if (Float.parseFloat(etLowTemperatureThreshold.getText().toString()) * 10 < -400) {
                tos("低温阈值最低-40℃");
                return;
            }
            if (MyTextUtils.isNotNull(etHighTemperatureThreshold.getText().toString())) {
                if (Float.parseFloat(etLowTemperatureThreshold.getText().toString()) >= Float.parseFloat(etHighTemperatureThreshold.getText().toString())) {
                    tos("低温阈值不能大于等于高温阈值");
                    return;
                }
            }
            if (dataJson.getMintemp() != Float.parseFloat(etLowTemperatureThreshold.getText().toString()) * 10) {
                params.put("mintemp", Float.parseFloat(etLowTemperatureThreshold.getText().toString()) * 10);
            }
        }
        if (cbAlarmSwitchOn.isChecked() || cbAlarmSwitchOff.isChecked()) {//高温报警开关
            if (type == 1) {
                params.put("htalarm", cbAlarmSwitchOff.isChecked() ? 0 : 1);
            } else {//修改设备
                if (dataJson.getHtalarm() != (cbAlarmSwitchOff.isChecked() ? 0 : 1)) {
                    params.put("htalarm", cbAlarmSwitchOff.isChecked() ? 0 : 1);
                }
            }
        }
        if (cbForcedToSwitchOn.isChecked() || cbForcedToSwitchOff.isChecked()) {//高温强排开关
            if (type == 1) {
                params.put("htfresh", cbForcedToSwitchOff.isChecked() ? 0 : 1);
            } else {//修改设备
                if (dataJson.getHtfresh() != (cbForcedToSwitchOff.isChecked() ? 0 : 1)) {
                    params.put("htfresh", cbForcedToSwitchOff.isChecked() ? 0 : 1);
                }
            }
        }
        if (cbVideoSwitchOn.isChecked() || cbVideoSwitchOff.isChecked()) {//视频压温


            if (type == 1) {
                params.put("phtm", cbVideoSwitchOff.isChecked() ? 0 : 1);
            } else {//修改设备
                if (dataJson.getPhtm() != (cbVideoSwitchOff.isChecked() ? 0 : 1)) {
                    params.put("phtm", cbVideoSwitchOff.isChecked() ? 0 : 1);
                }
            }
        }
        // Error correction has no range check of its own; it is sent in tenths, so "1.5" is sent
        // as 15.0, and only when that differs from the stored tadjust.
        if (MyTextUtils.isNotNull(etErrorCorrection.getText().toString())) {//误差校正
            if (dataJson.getTadjust() != Float.parseFloat(etErrorCorrection.getText().toString()) * 10) {
                params.put("tadjust", Float.parseFloat(etErrorCorrection.getText().toString()) * 10);
            }
        }
        // Together with the zero check, this limits the step level to 1 through 50; "51" is
        // rejected.
        if (MyTextUtils.isNotNull(etStepLevel.getText().toString())) {//步进等级
            if (MyTextUtils.isNotNull(etStepLevel.getText().toString()) && ("0".equals(etStepLevel.getText().toString()) || "00".equals(etStepLevel.getText().toString()) || "000".equals(etStepLevel.getText().toString()))) {
                tos("步进等级不能为空不能为0");
                return;
            }
            if (Integer.parseInt(etStepLevel.getText().toString()) > 50) {
                tos("步进等级最大50");
                return;
            }
            if (dataJson.getStlevel() != Integer.parseInt(etStepLevel.getText().toString())) {
                params.put("stlevel", Integer.parseInt(etStepLevel.getText().toString()));
            }
        }
        // The step duration is limited to 1 through 60 by the zero check and this upper bound.
        if (MyTextUtils.isNotNull(etStepCycle.getText().toString())) {//步进时长
            if (MyTextUtils.isNotNull(etStepCycle.getText().toString()) && ("0".equals(etStepCycle.getText().toString()) || "00".equals(etStepCycle.getText().toString()) || "000".equals(etStepCycle.getText().toString()))) {
                tos("步进时长不能为空不能为0");
                return;
            }
            if (Integer.parseInt(etStepCycle.getText().toString()) > 60) {
                tos("步进时长最大60");
                return;
            }
            if (dataJson.getStperiod() != Integer.parseInt(etStepCycle.getText().toString())) {
                params.put("stperiod", Integer.parseInt(etStepCycle.getText().toString()));
            }
        }

        // The motor type is sent as the selected index of the motor_type array, and only when it
        // differs from the stored mtype.
        if (MyTextUtils.isNotNull(nspGeneraorStyle.getText().toString())) {//电机类型
            if (dataJson.getMtype() != nspGeneraorStyle.getSelectedIndex()) {
                params.put("mtype", nspGeneraorStyle.getSelectedIndex());
            }
        }
        if (MyTextUtils.isNotNull(etMotorSpeed.getText().toString())) {//电机转速
            // Zero is matched here as 0, 0.0, 0. or 000.
            if (MyTextUtils.isNotNull(etMotorSpeed.getText().toString()) && ("0".equals(etMotorSpeed.getText().toString()) || "0.0".equals(etMotorSpeed.getText().toString()) || "0.".equals(etMotorSpeed.getText().toString()) || "000".equals(etMotorSpeed.getText().toString()))) {
                tos("电机转速不能为空不能为0");
                return;
            }
            // Speed is sent in tenths: "12.5" becomes 125.0 and is sent only when the stored
            // mspeed is not 125.
            if (dataJson.getMspeed() != Float.parseFloat(etMotorSpeed.getText().toString()) * 10) {
                params.put("mspeed", Float.parseFloat(etMotorSpeed.getText().toString()) * 10);
            }
        }
        // The zero check and the 50 cap give a sendable overload range of 1 to 50, which matches
        // the limits of the stepper and the watcher.
        if (MyTextUtils.isNotNull(tvOverloadLevelValue.getText().toString())) {//过载等级
            if (MyTextUtils.isNotNull(tvOverloadLevelValue.getText().toString()) && ("0".equals(tvOverloadLevelValue.getText().toString()) || "00".equals(tvOverloadLevelValue.getText().toString()) || "000".equals(tvOverloadLevelValue.getText().toString()))) {
                tos("过载等级不能为空不能为0");
                return;
            }
            if (Integer.parseInt(tvOverloadLevelValue.getText().toString()) > 50) {
                tos("过载等级最大50");
                return;
            }
            if (dataJson.getOllevel() != Integer.parseInt(tvOverloadLevelValue.getText().toString())) {
                params.put("ollevel", Integer.parseInt(tvOverloadLevelValue.getText().toString()));
            }
        }
        if (MyTextUtils.isNotNull(etPipeDiameterSize.getText().toString())) {//管径类型
            if (MyTextUtils.isNotNull(etPipeDiameterSize.getText().toString()) && ("0".equals(etPipeDiameterSize.getText().toString()) || "00".equals(etPipeDiameterSize.getText().toString()) || "000".equals(etPipeDiameterSize.getText().toString()))) {
                tos("管径类型不能为空不能为0");
                return;
            }
            // Zero strings are rejected just above, so in practice only 1 through 99 reach params.
            if (Integer.parseInt(etPipeDiameterSize.getText().toString()) < 0 || Integer.parseInt(etPipeDiameterSize.getText().toString()) > 99) {
                tos("管径类型最小为,最大99");
                return;
            }
            if (dataJson.getCtype() != Integer.parseInt(etPipeDiameterSize.getText().toString())) {
                params.put("ctype", Integer.parseInt(etPipeDiameterSize.getText().toString()));
            }
        }
        // Values are collected before dispatch, and setDatas adds "ie" only afterwards. A batch
        // with no changed values is therefore stopped here and never sent.
        if (params.size() > 0) {
            if (type == 1) {
                setDatas(params);
            } else if (type == 2) {
                setData(params);
            }
        } else {
            tos("请先修改参数");
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Sends a GET for the device's stored configuration using the serial. On success it
        // replaces dataJson and refills the form through setView, which calls after(). A response
        // with success false calls after() and asks the user to retry.
        before();
        OkGo.<BaseModel<VentilationV2SettingModel>>get("https://api.vendor.example/" + ApiConstant.ACTION_POST_DEVICE_CONTROL_V1_CONFIGDATA + sn)
                .tag(this)
                .execute(new MyCallback<BaseModel<VentilationV2SettingModel>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<VentilationV2SettingModel>> response) {
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body() != null) {
                            if (response.body().success) {
                                dataJson = response.body().data;
                                // setView runs only when the response carries data; a null data
                                // object leaves dataJson null and the form unchanged.
                                if (dataJson != null) {
                                    setView();
                                }
                            } else {
                                after();
                                tos("读取失败请重试");
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }

    /**
     * 列风机设置
     */
    private void setData(Map<String, Object> params) {
        // Posts the changed parameters as a JSON object to the single-device endpoint for this
        // serial. Only an "ok" acknowledgement counts as success. Any other acknowledgement, or
        // missing data, asks for a retry, and success false shows the server's message.
        before();
        OkGo.<BaseModel<OperationReturnsModel>>post("https://api.vendor.example/" + ApiConstant.ACTION_POST_DEVICE_CONTROL_CONFIGDATA + sn)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<OperationReturnsModel>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                        // after() runs first, so it pairs with the before() above whatever the
                        // response holds.
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body() != null) {
                            if (response.body().success) {
                                if (response.body().data != null) {
                                    if ("ok".equals(response.body().data.getAck())) {
                                        tos("发送成功");
                                        // Both the singleton and its listener are null-checked,
                                        // because no screen may have registered one.
                                        if (MyListener != null) {
                                            if (MyListener.listener != null) {
                                                MyListener.listener.onSetting();
                                            }
                                        }
                                        // A single device closes the screen after a confirmed
                                        // change; submit calls this method only for type 2.
                                        if (type == 2) {
                                            finish();
                                        }
                                    } else {
                                        tos("设置失败请重试");
                                    }
                                } else {
                                    tos("设置失败请重试");
                                }
                            } else {
                                tos(response.body().message);
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }

    /**
     * 列风机批量设置
     */
    private void setDatas(Map<String, Object> params) {
        // Adds the batch serials to the same map under "ie" and posts it to the batch endpoint,
        // without a per-device serial in the path. On an "ok" acknowledgement it opens the
        // progress dialog. A transport error calls after() and shows a request-failed toast.
        before();
        // new JSONArray(snNumbers) turns the serial list into a JSON array so that it nests inside
        // the JSONObject built from params.
        params.put("ie", new JSONArray(snNumbers));
        OkGo.<BaseModel<OperationReturnsModel>>post("https://api.vendor.example/" + ApiConstant.ACTION_POST_DEVICE_CONTROL_SETCONFIGBATCH)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<OperationReturnsModel>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body() != null) {
                            if (response.body().success) {
                                if (response.body().data != null) {
                                    // In batch mode, the progress dialog is reached
                                    // only on an "ok" acknowledgement.
                                    if ("ok".equals(response.body().data.getAck())) {
                                        tos("发送成功");
                                        if (type == 1) {
                                            showDialog();
                                        }
                                    } else {
                                        tos("设置失败请重试");
                                    }
                                } else {
                                    tos("设置失败请重试");
                                }
                            } else {
                                tos(response.body().message);
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos("请求失败");
                    }
                });
    }

    /**
     * Shows a BatchProgressDialog for the selected devices and registers this activity to receive
     * its end callbacks. With no device list it goes straight back instead.
     */
    private void showDialog() {
        if (selectList == null) {
            back();
            return;
        }
        BatchProgressDialog myDialogFragment = BatchProgressDialog.newInstance(selectList);
        FragmentManager ft = getSupportFragmentManager();
        myDialogFragment.setOnFinishListener(this);
        myDialogFragment.show(ft, "myDialogFragment");
    }

    @Override
    public void finish(ArrayList<NettyCmd> result, String hashId) {
        KLog.e("处理完成");
        back();
    }

    @Override
    public void close(String hashId) {
        KLog.e("提前结束");
        back();
    }
}
