/*
 * Edits a ventilation controller's configuration, for one device or for a batch of devices. The
 * intent's "type" extra picks the mode. With 2, getData fetches the device's current values,
 * setView shows them, and setData posts the changes and then reloads. With 1, a new empty
 * VentilationSettingModel is the baseline, setDatas posts to a batch endpoint together with the
 * "snNumbers" list, and a BatchProgressDialog then opens; its finish or close callback leaves the
 * screen. Four header checkboxes work as an accordion over the form sections, and each on/off
 * checkbox pair stays mutually exclusive. submit compares every input with dataJson and sends only
 * the keys that changed.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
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

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.model.OperationReturnsModel;
import com.cyletor.agr.model.VentilationSettingModel;
import com.cyletor.agr.netty.BatchProgressDialog;
import com.cyletor.agr.netty.model.NettyCmd;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.PickUtil;
import com.cyletor.agr.view.spinner.NiceSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class VentilationSettingActivity extends BaseActivity implements BatchProgressDialog.OnFinishListener {

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.ckb_ventilation_setting_installation)
    CheckBox ckbVentilationSettingInstallation;
    @BindView(R.id.ckb_ventilation_setting_temperature)
    CheckBox ckbVentilationSettingTemperature;
    @BindView(R.id.ckb_ventilation_setting_high_temperature)
    CheckBox ckbVentilationSettingHighTemperature;
    @BindView(R.id.ckb_ventilation_setting_network)
    CheckBox ckbVentilationSettingNetwork;
    @BindView(R.id.ll_installation)
    LinearLayout llInstallation;
    @BindView(R.id.nsp_installation_generator_style)
    NiceSpinner nspInstallationGeneratorStyle;
    @BindView(R.id.nsp_installation_overload_level)
    NiceSpinner nspInstallationOverloadLevel;
    @BindView(R.id.ckb_installation_pipe_size_4)
    CheckBox ckbInstallationPipeSize4;
    @BindView(R.id.ckb_installation_pipe_size_6)
    CheckBox ckbInstallationPipeSize6;
    @BindView(R.id.nsp_installation_tuyere_towards)
    NiceSpinner nspInstallationTuyereTowards;
    @BindView(R.id.edt_installation_overlapping_size)
    EditText edtInstallationOverlappingSize;
    @BindView(R.id.ll_temperature)
    LinearLayout llTemperature;
    @BindView(R.id.edt_temperature_overlapping_size)
    EditText edtTemperatureOverlappingSize;
    @BindView(R.id.edt_temperature_close_temperature)
    EditText edtTemperatureCloseTemperature;
    @BindView(R.id.edt_temperature_open_temperature)
    EditText edtTemperatureOpenTemperature;
    @BindView(R.id.edt_temperature_close_humidity)
    EditText edtTemperatureCloseHumidity;
    @BindView(R.id.edt_temperature_open_humidity)
    EditText edtTemperatureOpenHumidity;
    @BindView(R.id.tv_temperature_effective_time_hour_start)
    TextView tvTemperatureEffectiveTimeHourStart;
    @BindView(R.id.tv_temperature_effective_time_smin_start)
    TextView tvTemperatureEffectiveTimeSminStart;
    @BindView(R.id.tv_temperature_effective_time_hour_end)
    TextView tvTemperatureEffectiveTimeHourEnd;
    @BindView(R.id.tv_temperature_effective_time_smin_end)
    TextView tvTemperatureEffectiveTimeSminEnd;
    @BindView(R.id.ckb_temperature_effective_open_dehumidifier_open)
    CheckBox ckbTemperatureEffectiveOpenDehumidifierOpen;
    @BindView(R.id.ckb_temperature_effective_open_dehumidifier_close)
    CheckBox ckbTemperatureEffectiveOpenDehumidifierClose;
    @BindView(R.id.ckb_high_temperature_warning_open)
    CheckBox ckbHighTemperatureWarningOpen;
    @BindView(R.id.ckb_high_temperature_warning_close)
    CheckBox ckbHighTemperatureWarningClose;
    @BindView(R.id.ckb_high_temperature_circulating_open)
    CheckBox ckbHighTemperatureCirculatingOpen;
    @BindView(R.id.ckb_high_temperature_circulating_close)
    CheckBox ckbHighTemperatureCirculatingClose;
    @BindView(R.id.edt_high_temperature_limiting_temperature)
    EditText edtHighTemperatureLimitingTemperature;
    @BindView(R.id.ll_high_temperature)
    LinearLayout llHighTemperature;
    @BindView(R.id.ckb_network_open)
    CheckBox ckbNetworkOpen;
    @BindView(R.id.ckb_network_close)
    CheckBox ckbNetworkClose;
    @BindView(R.id.edt_network_spectrum_address)
    EditText edtNetworkSpectrumAddress;
    @BindView(R.id.edt_network_emission_frequency)
    EditText edtNetworkEmissionFrequency;
    @BindView(R.id.edt_network_equipment_number)
    EditText edtNetworkEquipmentNumber;
    @BindView(R.id.edt_network_number_of_devices)
    TextView edtNetworkNumberOfDevices;
    @BindView(R.id.ll_network)
    LinearLayout llNetwork;
    @BindView(R.id.btn_ventilation_setting_submit)
    Button btnVentilationSettingSubmit;
    /**
     * Serial number of the single device. getData and setData both append it to the config URL, so
     * it matters only in mode 2.
     */
    private String sn;
    /**
     * Mode from the intent, defaulting to -1 when the extra is missing. For any value other than 1
     * or 2, onInitData neither creates nor fetches a model, so submit stops at its null check and
     * shows the timeout message.
     */
    private int type;
    /**
     * Serial numbers sent as the "ie" JSON array in the batch post built by setDatas.
     */
    private List<String> snNumbers;

    /**
     * Devices handed to BatchProgressDialog after a successful batch post. When the "deviceList"
     * extra was absent, this stays null and showDialog leaves the screen at once.
     */
    private ArrayList<DevicesParticularsFarmModel> selectList = null;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_ventilation_setting, null);
    }

    @Override
    protected void onInitIntent() {
        // Reads every extra up front. Later steps read these fields and do not go back to the
        // intent.
        sn = getIntent().getStringExtra("sn");
        type = getIntent().getIntExtra("type", -1);
        snNumbers = getIntent().getStringArrayListExtra("snNumbers");
        selectList = getIntent().getParcelableArrayListExtra("deviceList");
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("高级设置");
        setViewShow();
        initSpinner();
    }

    private void initSpinner() {
        nspInstallationGeneratorStyle.setTextColor(Color.parseColor("#ff3d8bed"));
        nspInstallationOverloadLevel.setTextColor(Color.parseColor("#ff3d8bed"));
        nspInstallationTuyereTowards.setTextColor(Color.parseColor("#ff3d8bed"));
        // Each spinner's options come from a string array resource. submit sends the selected
        // position as the value, and setView checks stored values against these arrays' lengths,
        // so reordering an array changes what every stored number selects.
        nspInstallationGeneratorStyle.attachDataSource(Arrays.asList(getResources().getStringArray(R.array.generator_style)));
        nspInstallationOverloadLevel.attachDataSource(Arrays.asList(getResources().getStringArray(R.array.overload_level)));
        nspInstallationTuyereTowards.attachDataSource(Arrays.asList(getResources().getStringArray(R.array.tuyere_towards)));

        nspInstallationGeneratorStyle.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        nspInstallationOverloadLevel.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        nspInstallationTuyereTowards.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Wires the section accordion and the paired on/off checkboxes. It must run before setView
     * fills in stored values, because those setChecked calls rely on these listeners to keep each
     * pair consistent.
     */
    private void setViewShow() {
        // The installation section starts open. Its listener is attached only below, so this
        // setChecked triggers nothing, and the expanded icon and visible layout are applied by
        // hand on the next lines.
        ckbVentilationSettingInstallation.setChecked(true);
        llInstallation.setVisibility(View.VISIBLE);
        Drawable drawable= getResources().getDrawable(R.drawable.back4);
        ckbVentilationSettingInstallation.setCompoundDrawablesWithIntrinsicBounds(null,null, drawable,null);
        // Accordion rule: checking a header shows its section, switches its icon to back4 and
        // unchecks the other three headers. Each header that gets unchecked then runs its own
        // listener, which hides its section and switches to back3. Unchecking the open header
        // collapses it, so all sections can be closed at once.
        ckbVentilationSettingInstallation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Drawable drawable= getResources().getDrawable(R.drawable.back4);
                    ckbVentilationSettingInstallation.setCompoundDrawablesWithIntrinsicBounds(null,null, drawable,null);
                    llInstallation.setVisibility(View.VISIBLE);
                    // CompoundButton notifies a listener only when the checked state actually
                    // changes. So among these three calls, only the header that was previously
                    // open runs its collapse branch, and the already-closed headers stay
                    // untouched.
                    ckbVentilationSettingTemperature.setChecked(false);
                    ckbVentilationSettingHighTemperature.setChecked(false);
                    ckbVentilationSettingNetwork.setChecked(false);
                } else {
                    Drawable drawable2= getResources().getDrawable(R.drawable.back3);
                    ckbVentilationSettingInstallation.setCompoundDrawablesWithIntrinsicBounds(null,null, drawable2,null);
                    llInstallation.setVisibility(View.GONE);
                }
            }
        });
        // Same accordion rule for the temperature section. When it opens, the installation header
        // is unchecked, and that header's listener hides llInstallation.
        ckbVentilationSettingTemperature.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Drawable drawable= getResources().getDrawable(R.drawable.back4);
                    ckbVentilationSettingTemperature.setCompoundDrawablesWithIntrinsicBounds(null,null, drawable,null);
                    llTemperature.setVisibility(View.VISIBLE);
                    ckbVentilationSettingInstallation.setChecked(false);
                    ckbVentilationSettingHighTemperature.setChecked(false);
                    ckbVentilationSettingNetwork.setChecked(false);

                } else {
                    Drawable drawable2= getResources().getDrawable(R.drawable.back3);
                    ckbVentilationSettingTemperature.setCompoundDrawablesWithIntrinsicBounds(null,null, drawable2,null);
                    llTemperature.setVisibility(View.GONE);
                }
            }
        });
        // Same accordion rule for the high-temperature section.
        ckbVentilationSettingHighTemperature.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Drawable drawable= getResources().getDrawable(R.drawable.back4);
                    ckbVentilationSettingHighTemperature.setCompoundDrawablesWithIntrinsicBounds(null,null, drawable,null);
                    llHighTemperature.setVisibility(View.VISIBLE);
                    ckbVentilationSettingInstallation.setChecked(false);
                    ckbVentilationSettingTemperature.setChecked(false);
                    ckbVentilationSettingNetwork.setChecked(false);
                } else {
                    Drawable drawable2= getResources().getDrawable(R.drawable.back3);
                    ckbVentilationSettingHighTemperature.setCompoundDrawablesWithIntrinsicBounds(null,null, drawable2,null);
                    llHighTemperature.setVisibility(View.GONE);
                }
            }
        });
        // Same accordion rule for the network section.
        ckbVentilationSettingNetwork.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Drawable drawable= getResources().getDrawable(R.drawable.back4);
                    ckbVentilationSettingNetwork.setCompoundDrawablesWithIntrinsicBounds(null,null, drawable,null);
                    llNetwork.setVisibility(View.VISIBLE);
                    ckbVentilationSettingInstallation.setChecked(false);
                    ckbVentilationSettingTemperature.setChecked(false);
                    ckbVentilationSettingHighTemperature.setChecked(false);
                } else {
                    Drawable drawable2= getResources().getDrawable(R.drawable.back3);
                    ckbVentilationSettingNetwork.setCompoundDrawablesWithIntrinsicBounds(null,null, drawable2,null);
                    llNetwork.setVisibility(View.GONE);
                }
            }
        });
        // Pipe-size pair: each box sets the other to its opposite, so after any click exactly one
        // box is checked, and unchecking size 4 checks size 6. The callback that follows sets the
        // first box to the state it already has, so no further change fires and the pair does not
        // loop.
        ckbInstallationPipeSize4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ckbInstallationPipeSize6.setChecked(!isChecked);
            }
        });
        ckbInstallationPipeSize6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ckbInstallationPipeSize4.setChecked(!isChecked);
            }
        });
        // Dehumidifier on/off pair, kept exclusive the same way. setView fills it from dehum,
        // where 1 checks the open box and 0 checks the close box.
        ckbTemperatureEffectiveOpenDehumidifierOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ckbTemperatureEffectiveOpenDehumidifierClose.setChecked(!isChecked);
            }
        });
        ckbTemperatureEffectiveOpenDehumidifierClose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ckbTemperatureEffectiveOpenDehumidifierOpen.setChecked(!isChecked);
            }
        });
        // High-temperature warning pair, same exclusive rule, filled from htalarm.
        ckbHighTemperatureWarningOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ckbHighTemperatureWarningClose.setChecked(!isChecked);
            }
        });
        ckbHighTemperatureWarningClose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ckbHighTemperatureWarningOpen.setChecked(!isChecked);
            }
        });
        // Circulation pair, same exclusive rule, filled from htfresh.
        ckbHighTemperatureCirculatingOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ckbHighTemperatureCirculatingClose.setChecked(!isChecked);
            }
        });
        ckbHighTemperatureCirculatingClose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ckbHighTemperatureCirculatingOpen.setChecked(!isChecked);
            }
        });
        // Network on/off pair, same exclusive rule.
        ckbNetworkOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ckbNetworkClose.setChecked(!isChecked);
            }
        });
        ckbNetworkClose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ckbNetworkOpen.setChecked(!isChecked);
            }
        });
    }

    /**
     * Mode 1 diffs the form against a freshly constructed model, so a field is sent only when its
     * input differs from that model's initial value. Mode 2 waits for the fetch, and until the
     * fetch succeeds dataJson stays null.
     */
    @Override
    protected void onInitData() {
        if (type == 1) {
            dataJson = new VentilationSettingModel();
        } else if (type == 2) {
            getData();
        }
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    /**
     * Single handler for the submit button and the two effective-time rows. The picker listeners
     * write into text views that submit parses back into integers later.
     */
    @OnClick({R.id.btn_ventilation_setting_submit, R.id.ll_temperature_effective_time_start, R.id.ll_temperature_effective_time_end})
    public void onViewClicked(View view) {
        // The handler continues only when AppUtils.isFastDoubleClick() returns true. Any other
        // click returns here without submitting or opening a picker.
        if (!AppUtils.isFastDoubleClick()) {
            return;
        }
        OnTimeSelectListener onTimeSelectListener = null;
        switch (view.getId()) {
            case R.id.btn_ventilation_setting_submit:
                submit();
                break;
            case R.id.ll_temperature_effective_time_start:
                // The start-time picker writes the picked hour and minute into two separate views,
                // and submit reads them back as shour and smin.
                onTimeSelectListener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvTemperatureEffectiveTimeHourStart.setText(DateUtil.getHour(date));
                        tvTemperatureEffectiveTimeSminStart.setText(DateUtil.getMinute(date));
                    }
                };
                PickUtil.selectHourMinute(this, onTimeSelectListener);
                break;
            case R.id.ll_temperature_effective_time_end:
                // The end-time picker does the same for ehour and emin.
                onTimeSelectListener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvTemperatureEffectiveTimeHourEnd.setText(DateUtil.getHour(date));
                        tvTemperatureEffectiveTimeSminEnd.setText(DateUtil.getMinute(date));
                    }
                };
                PickUtil.selectHourMinute(this, onTimeSelectListener);
                break;
            default:
                break;
        }
    }

    /**
     * Baseline for the diff in submit. The model is created in onInitData for mode 1, or replaced
     * by each successful fetch in mode 2. setView reads it, and submit refuses to run while it is
     * null.
     */
    private VentilationSettingModel dataJson;

    /**
     * Copies every value from dataJson into the widgets, then calls after(). For mode 2, this is
     * the point where the loading started by getData ends once data has arrived.
     */
    private void setView() {
        // A stored index is applied only when it falls inside the option array. For example, with
        // 3 generator styles, an mtype of 5 leaves the spinner on whatever it showed before.
        if (dataJson.getMtype() < getResources().getStringArray(R.array.generator_style).length) {
            nspInstallationGeneratorStyle.setSelectedIndex(dataJson.getMtype());
        }
        if (dataJson.getOllevel() < getResources().getStringArray(R.array.overload_level).length) {
            nspInstallationOverloadLevel.setSelectedIndex(dataJson.getOllevel());
        }
        // A ctype of 0 checks the size-6 box and a ctype of 1 checks the size-4 box, the same
        // mapping submit uses when it sends ctype. The pair listeners wired in setViewShow then
        // fix the opposite box.
        ckbInstallationPipeSize6.setChecked(dataJson.getCtype() == 0);
        ckbInstallationPipeSize4.setChecked(dataJson.getCtype() == 1);
        if (dataJson.getDirct() < getResources().getStringArray(R.array.tuyere_towards).length) {
            nspInstallationTuyereTowards.setSelectedIndex(dataJson.getDirct());
        }
        // Overlap is shown unscaled, and submit also compares and sends it unscaled, unlike the
        // temperature fields below.
        edtInstallationOverlappingSize.setText(dataJson.getOverlap() + "");
        // Moves the cursor after the last character, so typing appends to the shown value.
        if (MyTextUtils.isNotNull(edtInstallationOverlappingSize.getText().toString())) {
            edtInstallationOverlappingSize.setSelection(edtInstallationOverlappingSize.getText().toString().length());
        }
        // Temperatures and humidities are kept in tenths. Integer division drops the tenths digit:
        // a stored 255 shows as "25". submit compares whole units, so an untouched "25" matches the
        // stored 255.
        edtTemperatureOverlappingSize.setText(dataJson.getOptemp() / 10 + "");
        if (MyTextUtils.isNotNull(edtTemperatureOverlappingSize.getText().toString())) {
            edtTemperatureOverlappingSize.setSelection(edtTemperatureOverlappingSize.getText().toString().length());
        }
        edtTemperatureCloseTemperature.setText(dataJson.getClstemp() / 10 + "");
        if (MyTextUtils.isNotNull(edtTemperatureCloseTemperature.getText().toString())) {
            edtTemperatureCloseTemperature.setSelection(edtTemperatureCloseTemperature.getText().toString().length());
        }
        edtTemperatureOpenTemperature.setText(dataJson.getOpntemp() / 10 + "");
        if (MyTextUtils.isNotNull(edtTemperatureOpenTemperature.getText().toString())) {
            edtTemperatureOpenTemperature.setSelection(edtTemperatureOpenTemperature.getText().toString().length());
        }

        edtTemperatureCloseHumidity.setText(dataJson.getClshum() / 10 + "");
        if (MyTextUtils.isNotNull(edtTemperatureCloseHumidity.getText().toString())) {
            edtTemperatureCloseHumidity.setSelection(edtTemperatureCloseHumidity.getText().toString().length());
        }
        edtTemperatureOpenHumidity.setText(dataJson.getOpnhum() / 10 + "");
        if (MyTextUtils.isNotNull(edtTemperatureOpenHumidity.getText().toString())) {
            edtTemperatureOpenHumidity.setSelection(edtTemperatureOpenHumidity.getText().toString().length());
        }
        // Times are shown as plain integers, so 7 o'clock appears as "7". submit parses these
        // views back with Integer.parseInt and compares the results with the stored numbers.
        tvTemperatureEffectiveTimeHourStart.setText(dataJson.getShour() + "");
        tvTemperatureEffectiveTimeSminStart.setText(dataJson.getSmin() + "");
        tvTemperatureEffectiveTimeHourEnd.setText(dataJson.getEhour() + "");
        tvTemperatureEffectiveTimeSminEnd.setText(dataJson.getEmin() + "");

        // The flag pairs are set from 0/1 values. Through the exclusive listeners, setting one box
        // of a pair also sets its partner.
        ckbTemperatureEffectiveOpenDehumidifierOpen.setChecked(dataJson.getDehum() == 1);
        ckbTemperatureEffectiveOpenDehumidifierClose.setChecked(dataJson.getDehum() == 0);
        ckbHighTemperatureWarningOpen.setChecked(dataJson.getHtalarm() == 1);
        ckbHighTemperatureWarningClose.setChecked(dataJson.getHtalarm() == 0);
        ckbHighTemperatureCirculatingOpen.setChecked(dataJson.getHtfresh() == 1);
        ckbHighTemperatureCirculatingClose.setChecked(dataJson.getHtfresh() == 0);

        // The limiting temperature is also kept in tenths and shown truncated. A stored 405, for
        // example, shows as "40".
        edtHighTemperatureLimitingTemperature.setText(dataJson.getLmtemp() / 10 + "");
        if (MyTextUtils.isNotNull(edtHighTemperatureLimitingTemperature.getText().toString())) {
            edtHighTemperatureLimitingTemperature.setSelection(edtHighTemperatureLimitingTemperature.getText().toString().length());
        }
        ckbNetworkOpen.setChecked(dataJson.getHtfresh() == 1);
        ckbNetworkClose.setChecked(dataJson.getHtfresh() == 0);
        // Network values are shown as stored, with no scaling.
        edtNetworkSpectrumAddress.setText(dataJson.getPanid() + "");
        edtNetworkEmissionFrequency.setText(dataJson.getTxpower() + "");
        edtNetworkEquipmentNumber.setText(dataJson.getDevid() + "");
        edtNetworkNumberOfDevices.setText(dataJson.getDevcnt() + "");
        // Ends the loading state on the success path of getData, since getData's onSuccess calls
        // setView instead of after() when data is present.
        after();
    }



    /**
     * Builds a map holding only the keys whose input differs from dataJson, with temperatures and
     * humidities converted back to tenths. Validation stores the first failure in msg, and each
     * later text check runs only while msg is still null, so just one message is shown. The toggle
     * and spinner comparisons run regardless, but once msg is set the map is dropped, and nothing
     * is posted.
     */
    private void submit() {
        // dataJson is null when the mode-2 fetch has not succeeded or when the type is neither 1
        // nor 2.
        if (dataJson == null) {
            tos("请求超时请重新获取");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // A spinner counts only when it shows some text. Its position is sent when it differs from
        // the stored index.
        if (MyTextUtils.isNotNull(nspInstallationGeneratorStyle.getText().toString())) {
            if (dataJson.getMtype() != nspInstallationGeneratorStyle.getSelectedIndex()) {
                map.put("mtype", nspInstallationGeneratorStyle.getSelectedIndex());
            }
        }
        if (MyTextUtils.isNotNull(nspInstallationOverloadLevel.getText().toString())) {
            if (dataJson.getOllevel() != nspInstallationOverloadLevel.getSelectedIndex()) {
                map.put("ollevel", nspInstallationOverloadLevel.getSelectedIndex());
            }
        }
        // Pipe size is sent as 0 when size 6 is checked and 1 otherwise, and only when the value
        // differs from ctype.
        if (ckbInstallationPipeSize4.isChecked() || ckbInstallationPipeSize6.isChecked()) {
            if (dataJson.getCtype() != (ckbInstallationPipeSize6.isChecked() ? 0 : 1)) {
                map.put("ctype", ckbInstallationPipeSize6.isChecked() ? 0 : 1);
            }
        }
        if (MyTextUtils.isNotNull(nspInstallationTuyereTowards.getText().toString())) {
            if (dataJson.getDirct() != nspInstallationTuyereTowards.getSelectedIndex()) {
                map.put("dirct", nspInstallationTuyereTowards.getSelectedIndex());
            }
        }
        String msg = null;
        // An empty overlap field sends nothing. "0", "00" and "000" set the error. Any other entry
        // is parsed and compared unscaled: with a stored 3, typing 5 puts overlap=5.
        if (MyTextUtils.isNotNull(edtInstallationOverlappingSize.getText().toString())) {
            if (MyTextUtils.isNotNull(edtInstallationOverlappingSize.getText().toString())
                    && "0".equals(edtInstallationOverlappingSize.getText().toString())
                    || "00".equals(edtInstallationOverlappingSize.getText().toString())
                    || "000".equals(edtInstallationOverlappingSize.getText().toString())) {
                msg = "重叠大小不能为空不能为0";
            } else {
                if (dataJson.getOverlap() != Integer.parseInt(edtInstallationOverlappingSize.getText().toString())) {
                    map.put("overlap", Integer.parseInt(edtInstallationOverlappingSize.getText().toString()));
                }
            }
        }
        if (msg == null) {
            // For the temperature fields, an empty entry is skipped and "0", "00" or "000" are
            // rejected. Any other entry is compared in whole units with the stored value divided
            // by 10, and sent times 10. For example, a stored 255 with an entry of 28 puts
            // optemp=280.
            if (MyTextUtils.isNotNull(edtTemperatureOverlappingSize.getText().toString())) {
                if (MyTextUtils.isNotNull(edtTemperatureOverlappingSize.getText().toString())
                        && "0".equals(edtTemperatureOverlappingSize.getText().toString())
                        || "00".equals(edtTemperatureOverlappingSize.getText().toString())
                        || "000".equals(edtTemperatureOverlappingSize.getText().toString())) {
                    msg = "最佳温度不能为空不能为0";
                } else {
                    if (dataJson.getOptemp() / 10 != Integer.parseInt(edtTemperatureOverlappingSize.getText().toString())) {
                        map.put("optemp", Integer.parseInt(edtTemperatureOverlappingSize.getText().toString()) * 10);
                    }
                }
            }
        }
        if (msg == null) {
            // The close temperature follows the same zero and scaling rules as optemp.
            if (MyTextUtils.isNotNull(edtTemperatureCloseTemperature.getText().toString())) {
                if (MyTextUtils.isNotNull(edtTemperatureCloseTemperature.getText().toString())
                        && "0".equals(edtTemperatureCloseTemperature.getText().toString())
                        || "00".equals(edtTemperatureCloseTemperature.getText().toString())
                        || "000".equals(edtTemperatureCloseTemperature.getText().toString())) {
                    msg = "关棚温度不能为空不能为0";
                } else {
                    if (dataJson.getClstemp() / 10 != Integer.parseInt(edtTemperatureCloseTemperature.getText().toString())) {
                        map.put("clstemp", Integer.parseInt(edtTemperatureCloseTemperature.getText().toString()) * 10);
                    }
                }
            }
        }
        if (msg == null) {
            // The open temperature follows the same zero and scaling rules.
            if (MyTextUtils.isNotNull(edtTemperatureOpenTemperature.getText().toString())) {
                if (MyTextUtils.isNotNull(edtTemperatureOpenTemperature.getText().toString())
                        && "0".equals(edtTemperatureOpenTemperature.getText().toString())
                        || "00".equals(edtTemperatureOpenTemperature.getText().toString())
                        || "000".equals(edtTemperatureOpenTemperature.getText().toString())) {
                    msg = "开棚温度不能为空不能为0";
                } else {
                    if (dataJson.getOpntemp() / 10 != Integer.parseInt(edtTemperatureOpenTemperature.getText().toString())) {
                        map.put("opntemp", Integer.parseInt(edtTemperatureOpenTemperature.getText().toString()) * 10);
                    }
                }
            }
        }
        // Runs after both temperatures pass and compares the typed whole numbers. Close 30 with
        // open 25 is rejected, while close 25 with open 25 passes.
        if (msg == null) {
            if (MyTextUtils.isNotNull(edtTemperatureCloseTemperature.getText().toString())
                    && MyTextUtils.isNotNull(edtTemperatureOpenTemperature.getText().toString())) {
                if (Integer.parseInt(edtTemperatureCloseTemperature.getText().toString()) > Integer.parseInt(edtTemperatureOpenTemperature.getText().toString())) {
                    msg = "关棚温度不能大于开棚温度";
                }
            }
        }
        if (msg == null) {
            // For humidity, only "0" and "00" are rejected. Other entries are compared in whole
            // units and sent times 10, so 60 becomes clshum=600.
            if (MyTextUtils.isNotNull(edtTemperatureCloseHumidity.getText().toString())) {
                if (MyTextUtils.isNotNull(edtTemperatureCloseHumidity.getText().toString())
                        && "0".equals(edtTemperatureCloseHumidity.getText().toString())
                        || "00".equals(edtTemperatureCloseHumidity.getText().toString())) {
                    msg = "开棚湿度不能为空不能为0";
                } else {
                    if (dataJson.getClshum() / 10 != Integer.parseInt(edtTemperatureCloseHumidity.getText().toString())) {
                        map.put("clshum", Integer.parseInt(edtTemperatureCloseHumidity.getText().toString()) * 10);
                    }
                }
            }
        }
        if (msg == null) {
            // The open humidity follows the same rules as the close humidity.
            if (MyTextUtils.isNotNull(edtTemperatureOpenHumidity.getText().toString())) {
                if (MyTextUtils.isNotNull(edtTemperatureOpenHumidity.getText().toString())
                        && "0".equals(edtTemperatureOpenHumidity.getText().toString())
                        || "00".equals(edtTemperatureOpenHumidity.getText().toString())) {
                    msg = "开棚湿度不能为空不能为0";
                } else {
                    if (dataJson.getOpnhum() / 10 != Integer.parseInt(edtTemperatureOpenHumidity.getText().toString())) {
                        map.put("opnhum", Integer.parseInt(edtTemperatureOpenHumidity.getText().toString()) * 10);
                    }
                }
            }
        }
        // A close humidity above the open humidity is rejected, compared as typed. For example,
        // close 80 with open 70 fails, and equal values pass.
        if (msg == null) {
            if (MyTextUtils.isNotNull(edtTemperatureCloseHumidity.getText().toString())
                    && MyTextUtils.isNotNull(edtTemperatureOpenHumidity.getText().toString())) {
                if (Integer.parseInt(edtTemperatureCloseHumidity.getText().toString()) > Integer.parseInt(edtTemperatureOpenHumidity.getText().toString())) {
                    msg = "关棚湿度不能大于开棚湿度";
                }
            }
        }
        if (msg == null) {
            // Time values are compared and sent as typed, with no scaling. Each of the four time
            // fields is checked on its own, so changing only the start hour sends only shour.
            if (MyTextUtils.isNotNull(tvTemperatureEffectiveTimeHourStart.getText().toString())) {
                if (dataJson.getShour() != Integer.parseInt(tvTemperatureEffectiveTimeHourStart.getText().toString())) {
                    map.put("shour", Integer.parseInt(tvTemperatureEffectiveTimeHourStart.getText().toString().trim()));
                }
            }
        }
        if (msg == null) {
            if (MyTextUtils.isNotNull(tvTemperatureEffectiveTimeSminStart.getText().toString())) {
                if (dataJson.getSmin() != Integer.parseInt(tvTemperatureEffectiveTimeSminStart.getText().toString())) {
                    map.put("smin", Integer.parseInt(tvTemperatureEffectiveTimeSminStart.getText().toString().trim()));
                }
            }
        }
        if (msg == null) {
            if (MyTextUtils.isNotNull(tvTemperatureEffectiveTimeHourEnd.getText().toString())) {
                if (dataJson.getEhour() != Integer.parseInt(tvTemperatureEffectiveTimeHourEnd.getText().toString())) {
                    map.put("ehour", Integer.parseInt(tvTemperatureEffectiveTimeHourEnd.getText().toString().trim()));
                }
            }
        }
        if (msg == null) {
            if (MyTextUtils.isNotNull(tvTemperatureEffectiveTimeSminEnd.getText().toString())) {
                if (dataJson.getEmin() != Integer.parseInt(tvTemperatureEffectiveTimeSminEnd.getText().toString())) {
                    map.put("emin", Integer.parseInt(tvTemperatureEffectiveTimeSminEnd.getText().toString().trim()));
                }
            }
        }
        // A window is rejected only when both the hours and the minutes match. For example, start
        // 8:30 and end 8:30 fails, while 8:30 to 8:45 passes.
        if (msg == null
                && MyTextUtils.isNotNull(tvTemperatureEffectiveTimeHourStart.getText().toString())
                && MyTextUtils.isNotNull(tvTemperatureEffectiveTimeHourEnd.getText().toString()))
            if (Integer.parseInt(tvTemperatureEffectiveTimeHourStart.getText().toString().trim()) ==
                    Integer.parseInt(tvTemperatureEffectiveTimeHourEnd.getText().toString().trim())) {
                if (Integer.parseInt(tvTemperatureEffectiveTimeSminStart.getText().toString().trim()) ==
                        Integer.parseInt(tvTemperatureEffectiveTimeSminEnd.getText().toString().trim())) {
                    msg = "开始时间不能等于结束时间";
                }
            }
        // The dehumidifier flag is sent as 1 when the open box is checked and 0 otherwise, and
        // only when it differs from dehum.
        if (ckbTemperatureEffectiveOpenDehumidifierOpen.isChecked() || ckbTemperatureEffectiveOpenDehumidifierClose.isChecked()) {
            if (dataJson.getDehum() != (ckbTemperatureEffectiveOpenDehumidifierOpen.isChecked() ? 1 : 0)) {
                map.put("dehum", ckbTemperatureEffectiveOpenDehumidifierOpen.isChecked() ? 1 : 0);
            }
        }
        // The warning flag uses the same 1/0 mapping against htalarm.
        if (ckbHighTemperatureWarningOpen.isChecked() || ckbHighTemperatureWarningClose.isChecked()) {
            if (dataJson.getHtalarm() != (ckbHighTemperatureWarningOpen.isChecked() ? 1 : 0)) {
                map.put("htalarm", ckbHighTemperatureWarningOpen.isChecked() ? 1 : 0);
            }
        }
        // The circulation flag uses the same 1/0 mapping against htfresh.
        if (ckbHighTemperatureCirculatingOpen.isChecked() || ckbHighTemperatureCirculatingClose.isChecked()) {
            if (dataJson.getHtfresh() != (ckbHighTemperatureCirculatingOpen.isChecked() ? 1 : 0)) {
                map.put("htfresh", ckbHighTemperatureCirculatingOpen.isChecked() ? 1 : 0);
            }
        }

        // The limiting temperature is checked after trimming: an entry that is blank after
        // trimming, "0" or "00" sets the error. Otherwise it is compared in whole units and sent
        // times 10, so 45 becomes lmtemp=450.
        if (msg == null && MyTextUtils.isNotNull(edtHighTemperatureLimitingTemperature.getText().toString())) {
            if (!MyTextUtils.isNotNull(edtHighTemperatureLimitingTemperature.getText().toString().trim())
                    || "0".equals(edtHighTemperatureLimitingTemperature.getText().toString().trim())
                    || "00".equals(edtHighTemperatureLimitingTemperature.getText().toString().trim())) {
                msg = "开棚湿度不能为空不能为0";
            } else {
                if (dataJson.getLmtemp() / 10 != Integer.parseInt(edtHighTemperatureLimitingTemperature.getText().toString().trim())) {
                    map.put("lmtemp", Integer.parseInt(edtHighTemperatureLimitingTemperature.getText().toString().trim()) * 10);
                }
            }
        }

        // If there is an error, only the message is shown. Otherwise a non-empty map goes to the
        // batch post for mode 1 or to the single-device post for mode 2. An empty map means
        // nothing differs from the baseline, and the user is asked to change something first.
        if (msg != null) {
            tos(msg);
        } else {
            if (map.size() > 0) {
                if (type == 1) {
                    setDatas(map);
                } else if (type == 2) {
                    setData(map);
                }
            } else {
                tos("请先修改参数");
            }
        }
    }

    /**
     * Fetches the current configuration for sn. Every path ends the loading state: a missing body,
     * an unsuccessful reply, null data or a network error calls after() directly, and successful
     * data reaches it through setView.
     */
    private void getData() {
        before();
        OkGo.<BaseModel<VentilationSettingModel>>get("https://service.example/" + ApiConstant.ACTION_POST_DEVICE_CONTROL_CONFIGDATA + sn)
                .tag(this)
                .execute(new MyCallback<BaseModel<VentilationSettingModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<VentilationSettingModel>> response) {
                        KLog.e("11" + response.body());
                        if (response.body() == null) {
                            after();
                            return;
                        }
                        // Only a successful reply with data replaces the baseline. Otherwise
                        // dataJson keeps its earlier value, which is null if no fetch has
                        // succeeded yet.
                        if (response.body().success) {
                            dataJson = response.body().data;
                            if (dataJson != null) {
                                setView();
                            } else {
                                after();
                            }
                        } else {
                            after();
                            tos("请求超时请重新获取");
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
     * Posts the changed keys as a JSON object to the same URL that getData reads from. The post
     * counts as accepted only when the reply is successful and its data carries the ack "ok".
     */
    private void setData(Map<String, Object> map) {
        before();
        KLog.e(map.toString());
        OkGo.<BaseModel<OperationReturnsModel>>post("https://service.example/" + ApiConstant.ACTION_POST_DEVICE_CONTROL_CONFIGDATA + sn).tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                        KLog.e("11" + response.body());
                        if (response.body() != null && response.body().success && response.body().data != null
                                && "ok".equals(response.body().data.getAck())) {
                            tos("发送成功");
                            // Reloading resets dataJson and the form to what the device now
                            // reports, so the next submit diffs against the new values and not the
                            // old ones.
                            if (type == 2) {
                                getData();
                            }
                        } else {
                            // Anything but an "ok" ack calls after() here; on "ok" the reload in
                            // getData leads to after() through setView.
                            after();
                            tos("设置失败请重试");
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
     * Batch variant of setData. It posts to a separate endpoint that does not use sn and
     * identifies the target devices through the added "ie" array. The "ok" ack check is the same
     * as in setData.
     */
    private void setDatas(Map<String, Object> map) {
        before();
        // "ie" is added to the map only after submit has checked that the map is non-empty, so it
        // never makes an unchanged form count as a change.
        map.put("ie", new JSONArray(snNumbers));
        OkGo.<BaseModel<OperationReturnsModel>>post("https://service.example/" + ApiConstant.ACTION_POST_DEVICE_CONTROL_SETCONFIGBATCH).tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                        KLog.e("11" + response.body());
                        // An "ok" ack ends loading and, for type 1, opens the progress dialog.
                        if (response.body() != null && response.body().success && response.body().data != null
                                && "ok".equals(response.body().data.getAck())) {
                            tos("发送成功");
                            after();
                            // setDatas is reached only from submit when type is 1, so after a
                            // successful batch post the progress dialog opens.
                            if (type == 1) {
                                showDialog();
                            }
                        } else {
                            after();
                            tos("设置失败请重试");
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
     * Shows progress for the devices in selectList, with this activity as the listener. Both of
     * the dialog's callbacks end in back(), and a null list skips the dialog and calls back()
     * directly.
     */
    private void showDialog() {
        if (selectList == null) {
            back();
            return;
        }
        // The dialog is built from the same list the previous screen passed as "deviceList" and is
        // shown under the tag "myDialogFragment".
        BatchProgressDialog newInstance = BatchProgressDialog.newInstance(selectList);
        FragmentManager fragmentManager = getSupportFragmentManager();
        newInstance.setOnFinishListener(this);
        newInstance.show(fragmentManager, "myDialogFragment");
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    public void finish(ArrayList<NettyCmd> sucessCmdList, String message) {
        KLog.e("处理完成");
        back();
    }


    @Override
    public void close(String message) {
        KLog.e("提前结束");
        back();
    }
}
