/*
 * Binds farm controller devices into item_controller rows, choosing what each row shows from the
 * control type checked through DeviceType. convert first fills name, serial, time line and online
 * text, then hides the value block and alarm line before the type-specific helpers turn them back
 * on, because rows are reused and would otherwise keep the previous item's views. Ventilation rows
 * get three reading chips and an alarm summary from showValues, AiErelay rows get a nested grid of
 * hanging device names, and ventilation, water-valve and Aio rows get a status button from
 * setStatus. The adapter-wide selected flag switches Aio and ventilation rows into a radio
 * selection mode.
 */
package com.cyletor.agr.adapter;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.AlarmBean;
import com.cyletor.agr.model.AlrmlstBean;
import com.cyletor.agr.model.ClstBean;
import com.cyletor.agr.model.DataBean;
import com.cyletor.agr.model.DataBeanX;
import com.cyletor.agr.model.DeviceDataBean;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.model.VentilationV2SettingModel;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.MyBaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ControllerListAdapter extends BaseQuickAdapter<DevicesParticularsFarmModel, MyBaseViewHolder> {
    /**
     * When true, Aio and ventilation rows show a radio button in place of the details icon; a
     * change only shows on rows that are bound again.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ControllerListAdapter() {
        super(R.layout.item_controller);

    }

    @Override
    protected void convert(MyBaseViewHolder helper, DevicesParticularsFarmModel item) {
        showBasicValue(helper, item);
        showLineStatus(helper, item);
        helper.setImageResource(R.id.img_device_controller, DeviceType.getTypeImg(item.getControlType()));
        // As in BaseViewHolder, setGone(id, true) makes a view VISIBLE and false makes it GONE,
        // while setVisible switches between VISIBLE and INVISIBLE. Both views start GONE on every
        // bind so a reused row does not keep the last item's values or alarm.
        helper.setGone(R.id.item_device_value, false);
        helper.setGone(R.id.ll_controller_device_alarm_title, false);
        if (DeviceType.isVentilation(item.getControlType())) {
            // Only ventilation rows of control type 105 show the signal icon; showValues then
            // picks its strength image.
            if (item.getControlType() == 105) {
                helper.setGone(R.id.img_device_controller_signal, true);
            } else {
                helper.setGone(R.id.img_device_controller_signal, false);
            }
            // All view ids are passed in; for type-2 data with an alarm object this call turns the
            // alarm line back on.
            showValues(helper, item,
                    R.id.item_device_value,
                    R.id.ll_device_values_bg1,
                    R.id.img_device_values1,
                    R.id.tv_device_values_title1,
                    R.id.tv_device_values_value1,
                    R.id.tv_device_values_units1,
                    R.id.ll_device_values_bg2,
                    R.id.img_device_values2,
                    R.id.tv_device_values_title2,
                    R.id.tv_device_values_value2,
                    R.id.tv_device_values_units2,
                    R.id.ll_device_values_bg3,
                    R.id.img_device_values3,
                    R.id.tv_device_values_title3,
                    R.id.tv_device_values_value3,
                    R.id.tv_device_values_units3,
                    R.id.ll_controller_device_alarm_title,
                    R.id.tv_controller_device_alarm_details);
        } else {
            helper.setGone(R.id.img_device_controller_signal, false);
        }

        if (DeviceType.isAiErelay(item.getControlType())) {
            helper.setGone(R.id.re_controller_device_data_list, true);
            showErelay(helper, item);
            // Manufacturer code 9 hides the name grid and makes the status row INVISIBLE,
            // overriding the visibility showBasicValue set earlier in convert for non-IOWAF types.
            if (9 == item.getManufacturerCode()) {
                helper.setGone(R.id.re_controller_device_data_list, false);
                helper.setVisible(R.id.ll_device_controller_status, false);
            }
        } else {
            helper.setGone(R.id.re_controller_device_data_list, false);
        }

        // These three kinds show the divider and status button, whose background setStatus
        // chooses; every other type makes both INVISIBLE, so they keep their space in the row.
        if (DeviceType.isVentilation(item.getControlType()) || DeviceType.isWaterValve(item.getControlType()) || DeviceType.isAio(item.getControlType())) {
            helper.setGone(R.id.vertical_view, true);
            setStatus(helper, item, R.id.rtmsw_controller_status, R.id.ll_controller_device_alarm_title, R.id.tv_controller_device_alarm_details);
        } else {
            helper.setVisible(R.id.vertical_view, false);
            helper.setVisible(R.id.rtmsw_controller_status, false);
        }

        // In selection mode the radio button replaces the details icon and the divider is hidden.
        // Otherwise water valves hide the details icon and the divider shown above (INVISIBLE),
        // and every other type shows the details icon.
        if ((DeviceType.isAio(item.getControlType()) || DeviceType.isVentilation(item.getControlType())) && selected) {
            helper.setVisible(R.id.vertical_view, false);
            helper.setGone(R.id.rb_controller_selected, true);
            helper.setGone(R.id.img_controller_details, false);
        } else {
            helper.setGone(R.id.rb_controller_selected, false);
            if (DeviceType.isWaterValve(item.getControlType())) {
                helper.setVisible(R.id.vertical_view, false);
                helper.setVisible(R.id.img_controller_details, false);
            } else {
                helper.setGone(R.id.img_controller_details, true);
            }
        }
        // Taps on these child views reach the listener set through setOnItemChildClickListener
        // together with the row position, so the screen decides what each one does.
        helper.addOnClickListener(R.id.img_controller_details);
        helper.addOnClickListener(R.id.tv_controller_device_name);
        helper.addOnClickListener(R.id.tv_controller_device_alarm_details);
        helper.addOnClickListener(R.id.rtmsw_controller_status);
        helper.addOnClickListener(R.id.rb_controller_selected);
        helper.addOnClickListener(R.id.ll_controller_device_alarm_title);
        helper.addOnClickListener(R.id.tv_controller_history);
        // The checked state comes from each model's own isSelect flag, so it survives rebinding;
        // the adapter's selected field only decides whether the button is shown.
        helper.setChecked(R.id.rb_controller_selected, item.isSelect());
    }

    /**
     * Rebuilds the nested grid on every bind; the holder is marked non-recyclable, so RecyclerView
     * does not put this row and its nested list back into the pool for other items.
     */
    private void showErelay(MyBaseViewHolder helper, DevicesParticularsFarmModel item) {
        helper.setIsRecyclable(false);

        RecyclerView recyclerView = helper.getView(R.id.re_controller_device_data_list);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A new two-column GridLayoutManager is set each time; with a null name array no adapter
        // is set on the grid.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        if (item.getControlHangingDevices() != null) {
            ControlHangingDevicesNameAdapter hangingDevicesNameAdapter = new ControlHangingDevicesNameAdapter();
            recyclerView.setAdapter(hangingDevicesNameAdapter);
            // Arrays.asList gives a fixed-size view of the array; copying it into an ArrayList
            // gives the adapter a list that can grow or shrink without throwing.
            ArrayList<String> strings = new ArrayList<>(Arrays.asList(item.getControlHangingDevices()));
            hangingDevicesNameAdapter.setNewData(strings);
        }
    }

    /**
     * Shows the status button, sets its background from the ventilation mode or from the first
     * channel's state, and makes it clickable only while online. A value not handled below leaves
     * the background from an earlier bind.
     */
    private void setStatus(MyBaseViewHolder helper, DevicesParticularsFarmModel item, int rtmsw_controller_status, int ll_controller_device_alarm_title, int tv_controller_device_alarm_details) {

        helper.setGone(rtmsw_controller_status, true);
        TextView switchCompat = helper.getView(rtmsw_controller_status);
        if (DeviceType.isVentilation(item.getControlType())) {
            DeviceDataBean deviceData = item.getDeviceData();
            if (deviceData != null) {
                if (item.getControlType() == 105) {//V2风机 要获取服务器的模式数据
                    VentilationV2SettingModel config = deviceData.getConfig();
                    if (config!=null) {
                        // For type 105 the config's ctrlm is written back into deviceData, so the
                        // model itself changes and later reads of deviceData see the config value.
                        if (config.getCtrlm() != deviceData.getCtrlm()) {
                            deviceData.setCtrlm(config.getCtrlm());
                        }
                    }
                }

                // ctrlm 0 gives icon_hand and 1 gives icon_self; missing device data also falls
                // back to icon_hand.
                if (deviceData.getCtrlm()==0){
                    helper.setBackgroundRes(rtmsw_controller_status,R.drawable.icon_hand);
                } else if (deviceData.getCtrlm() == 1) {
                    helper.setBackgroundRes(rtmsw_controller_status,R.drawable.icon_self);
                }
            }else {
                helper.setBackgroundRes(rtmsw_controller_status,R.drawable.icon_hand);
            }

        }
        if (DeviceType.isWaterValve(item.getControlType())) {
            DeviceDataBean deviceData = item.getDeviceData();
            if (deviceData != null) {
                DataBean data = deviceData.getData();
                if (data != null) {
                    List<ClstBean> clst = data.getClst();
                    if (clst != null && clst.size() > 0) {
                        // Only the first channel is read: sst 0 gives icon_close, 1 or 2 give
                        // icon_open, and -1 shows the alarm line with a fixed error text and
                        // icon_switch.
                        ClstBean clstBean = clst.get(0);
                        if (clstBean.getSst() == 0) {
                            helper.setBackgroundRes(rtmsw_controller_status, R.drawable.icon_close);
                        } else if (clstBean.getSst() == 1 || clstBean.getSst() == 2) {
                            helper.setBackgroundRes(rtmsw_controller_status, R.drawable.icon_open);
                        } else if (clstBean.getSst() == -1) {
                            helper.setGone(ll_controller_device_alarm_title, true);
                            helper.setText(tv_controller_device_alarm_details, "设备异常");
                            helper.setBackgroundRes(rtmsw_controller_status, R.drawable.icon_switch);
                        }
                    }
                }
            }
        }
        // Same first-channel mapping as for water valves, applied to Aio devices.
        if (DeviceType.isAio(item.getControlType())) {
            DeviceDataBean deviceData = item.getDeviceData();
            if (deviceData != null) {
                DataBean data = deviceData.getData();
                if (data != null) {
                    List<ClstBean> clst = data.getClst();
                    if (clst != null && clst.size() > 0) {
                        ClstBean clstBean = clst.get(0);
                        if (clstBean.getSst() == 0) {
                            helper.setBackgroundRes(rtmsw_controller_status, R.drawable.icon_close);
                        } else if (clstBean.getSst() == 1 || clstBean.getSst() == 2) {
                            helper.setBackgroundRes(rtmsw_controller_status, R.drawable.icon_open);
                        } else if (clstBean.getSst() == -1) {
                            helper.setGone(ll_controller_device_alarm_title, true);
                            helper.setText(tv_controller_device_alarm_details, "设备异常");
                            helper.setBackgroundRes(rtmsw_controller_status, R.drawable.icon_switch);
                        }
                    }
                }
            }
        }

        // Online state 0 makes the button tappable and 1 blocks taps; any other state keeps the
        // clickable value from before.
        if (item.getOnlineState() == 0) {
            switchCompat.setClickable(true);
        } else if (1 == item.getOnlineState()) {
            switchCompat.setClickable(false);
        }
    }

    /**
     * Colours and icons change only for online states 0 and 1, white text with shape_sensor when 0
     * and head_text_color with shape_un_sensor when 1; then, for ventilation types, it fills
     * temperature, humidity and vent readings and the alarm summary.
     */
    private void showValues(BaseViewHolder helper, DevicesParticularsFarmModel item, int item_device_value, int ll_device_values_bg1, int img_device_values1, int tv_device_values_title1, int tv_device_values_value1, int tv_device_values_units1, int ll_device_values_bg2, int img_device_values2, int tv_device_values_title2, int tv_device_values_value2, int tv_device_values_units2, int ll_device_values_bg3, int img_device_values3, int tv_device_values_title3, int tv_device_values_value3, int tv_device_values_units3, int ll_controller_device_alarm_title, int tv_controller_device_alarm_details) {
        if (item.getOnlineState() == 0) {
            helper.setBackgroundRes(ll_device_values_bg1, R.drawable.shape_sensor);
            helper.setBackgroundRes(ll_device_values_bg2, R.drawable.shape_sensor);
            helper.setBackgroundRes(ll_device_values_bg3, R.drawable.shape_sensor);
            helper.setTextColor(tv_device_values_title1, Color.WHITE);
            helper.setTextColor(tv_device_values_units1, Color.WHITE);
            helper.setTextColor(tv_device_values_value1, Color.WHITE);
            helper.setTextColor(tv_device_values_title2, Color.WHITE);
            helper.setTextColor(tv_device_values_units2, Color.WHITE);
            helper.setTextColor(tv_device_values_value2, Color.WHITE);
            helper.setTextColor(tv_device_values_title3, Color.WHITE);
            helper.setTextColor(tv_device_values_units3, Color.WHITE);
            helper.setTextColor(tv_device_values_value3, Color.WHITE);
            helper.setImageResource(img_device_values1, R.drawable.ventilation_tem);
            helper.setImageResource(img_device_values2, R.drawable.ventilation_hum);
            helper.setImageResource(img_device_values3, R.drawable.ventilation_twyer);
        } else if (1 == item.getOnlineState()) {
            helper.setBackgroundRes(ll_device_values_bg1, R.drawable.shape_un_sensor);
            helper.setBackgroundRes(ll_device_values_bg2, R.drawable.shape_un_sensor);
            helper.setBackgroundRes(ll_device_values_bg3, R.drawable.shape_un_sensor);
            helper.setTextColor(tv_device_values_title1, mContext.getResources().getColor(R.color.head_text_color));
            helper.setTextColor(tv_device_values_units1, mContext.getResources().getColor(R.color.head_text_color));
            helper.setTextColor(tv_device_values_value1, mContext.getResources().getColor(R.color.head_text_color));
            helper.setTextColor(tv_device_values_title2, mContext.getResources().getColor(R.color.head_text_color));
            helper.setTextColor(tv_device_values_units2, mContext.getResources().getColor(R.color.head_text_color));
            helper.setTextColor(tv_device_values_value2, mContext.getResources().getColor(R.color.head_text_color));
            helper.setTextColor(tv_device_values_title3, mContext.getResources().getColor(R.color.head_text_color));
            helper.setTextColor(tv_device_values_units3, mContext.getResources().getColor(R.color.head_text_color));
            helper.setTextColor(tv_device_values_value3, mContext.getResources().getColor(R.color.head_text_color));
            helper.setImageResource(img_device_values1, R.drawable.ventilation_un_tem);
            helper.setImageResource(img_device_values2, R.drawable.ventilation_un_hum);
            helper.setImageResource(img_device_values3, R.drawable.ventilation_un_twyer);
        }
        // Shown on every call; convert only calls this for ventilation types, which fill the chips
        // below.
        helper.setGone(item_device_value, true);
        DeviceDataBean deviceData = item.getDeviceData();
        if (DeviceType.isVentilation(item.getControlType())) {
            helper.setGone(ll_device_values_bg1, true);
            helper.setGone(ll_device_values_bg2, true);
            helper.setGone(ll_device_values_bg3, true);

            // Labels and units are written before the data checks, so they appear even when
            // readings are missing.
            helper.setText(tv_device_values_title1, "温度");
            helper.setText(tv_device_values_units1, "℃");
            helper.setText(tv_device_values_title2, "湿度");
            helper.setText(tv_device_values_units2, " %RH");
            helper.setText(tv_device_values_title3, "风口");
            helper.setText(tv_device_values_units3, "cm");
            // Missing device data or missing inner data both show "--" in all three chips and a
            // zero-bar signal for type 105, then return with the alarm line still hidden by
            // convert.
            if (deviceData == null) {
                helper.setText(tv_device_values_value1, "--");
                helper.setText(tv_device_values_value2, "--");
                helper.setText(tv_device_values_value3, "--");
                if (item.getControlType() == 105) {
                    helper.setImageResource(R.id.img_device_controller_signal, R.drawable.img_signal_0);
                }
                return;
            } else {
                DataBean deviceDataData = deviceData.getData();
                if (deviceDataData == null) {
                    helper.setText(tv_device_values_value1, "--");
                    helper.setText(tv_device_values_value2, "--");
                    helper.setText(tv_device_values_value3, "--");
                    if (item.getControlType() == 105) {
                        helper.setImageResource(R.id.img_device_controller_signal, R.drawable.img_signal_0);
                    }
                    return;
                } else {
                    // Type 2 data nests one level deeper: the alarm and the readings sit under
                    // getData().getData(), while other types keep readings directly on getData().
                    if (deviceData.getType() == 2) {
                        AlarmBean alarm = deviceDataData.getAlarm();
                        DataBeanX deviceDataDataData = deviceDataData.getData();
                        // A non-null alarm object shows the alarm line even when its list is
                        // empty, in which case the text is cleared.
                        if (alarm != null) {
                            TextView textView = (TextView) helper.getView(tv_controller_device_alarm_details);
                            // A TextView with marquee ellipsizing only scrolls while it is
                            // selected.
                            textView.setSelected(true);
                            helper.setGone(ll_controller_device_alarm_title, true);
                            List<AlrmlstBean> alrmlst = alarm.getAlrmlst();
                            if (alrmlst != null && alrmlst.size() > 0) {
                                String alarmTmp = "";
                                // Builds a comma-separated summary: each entry is the first string
                                // DeviceType.getAlarm returns, then the matching reading and the
                                // second string. For example ovld with cur 5 followed by nomotor
                                // gives first1 + "5" + second1 + "," + first2 + second2; an
                                // unlisted code adds only its first string.
                                for (int i = 0; i < alrmlst.size(); i++) {
                                    if (i != 0) {
                                        alarmTmp = alarmTmp + ",";
                                    }
                                    String[] alarms = DeviceType.getAlarm(alrmlst.get(i).getAlarm());
                                    alarmTmp = alarmTmp + alarms[0];
                                    if (alrmlst.get(i).getAlarm().equals("ovld")) {
                                        alarmTmp = alarmTmp + alrmlst.get(i).getCur() + alarms[1];
                                    } else if (alrmlst.get(i).getAlarm().equals("htmp")) {
                                        alarmTmp = alarmTmp + alrmlst.get(i).getAt() + alarms[1];
                                    } else if (alrmlst.get(i).getAlarm().equals("ltmp")) {
                                        alarmTmp = alarmTmp + alrmlst.get(i).getAt() + alarms[1];
                                    } else if (alrmlst.get(i).getAlarm().equals("hhum")) {
                                        alarmTmp = alarmTmp + alrmlst.get(i).getAh() + alarms[1];
                                    } else if (alrmlst.get(i).getAlarm().equals("lhum")) {
                                        alarmTmp = alarmTmp + alrmlst.get(i).getAh() + alarms[1];
                                    } else if (alrmlst.get(i).getAlarm().equals("nomotor")) {
                                        alarmTmp = alarmTmp + alarms[1];
                                    }
                                }
                                helper.setText(tv_controller_device_alarm_details, alarmTmp);
                            } else {
                                helper.setText(tv_controller_device_alarm_details, "");
                            }
                        }

                        // Blank readings show "- -"; the vent chip shows position over size, so
                        // ppos 30 and psize 100 give "30 / 100".
                        if (deviceDataDataData != null) {
                            helper.setText(tv_device_values_value1, MyTextUtils.isNotNull(deviceDataDataData.getAt()) ? deviceDataDataData.getAt() : "- -");
                            helper.setText(tv_device_values_value2, MyTextUtils.isNotNull(deviceDataDataData.getAh()) ? deviceDataDataData.getAh() : "- -");
                            helper.setText(tv_device_values_value3, deviceDataDataData.getPpos() + " / " + deviceDataDataData.getPsize());

                        }

                        // Offline (state 1) type 105 rows show a zero-bar signal; otherwise csq is
                        // mapped through DeviceType.getSignal, and a blank csq keeps the previous
                        // image.
                        if (item.getControlType() == 105) {
                            if (1 == item.getOnlineState()) {
                                helper.setImageResource(R.id.img_device_controller_signal, R.drawable.img_signal_0);
                            } else {
                                if (deviceDataDataData != null && MyTextUtils.isNotNull(deviceDataDataData.getCsq())) {
                                    if (MyTextUtils.isNotNull(deviceDataDataData.getCsq()))
                                        helper.setImageResource(R.id.img_device_controller_signal, DeviceType.getSignal(deviceDataDataData.getCsq()));
                                }
                            }
                        }
                    } else {
                        // Non-type-2 data is handled without an alarm, so the alarm line is hidden
                        // and readings come straight from the inner data with the same fallbacks.
                        helper.setGone(ll_controller_device_alarm_title, false);
                        helper.setText(tv_device_values_value1, MyTextUtils.isNotNull(deviceDataData.getAt()) ? deviceDataData.getAt() : "- -");
                        helper.setText(tv_device_values_value2, MyTextUtils.isNotNull(deviceDataData.getAh()) ? deviceDataData.getAh() : "- -");
                        helper.setText(tv_device_values_value3, deviceDataData.getPpos() + " / " + deviceDataData.getPsize());
                        if (item.getControlType() == 105) {
                            if (1 == item.getOnlineState()) {
                                helper.setImageResource(R.id.img_device_controller_signal, R.drawable.img_signal_0);
                            } else {
                                if (MyTextUtils.isNotNull(deviceDataData.getCsq())) {
                                    helper.setImageResource(R.id.img_device_controller_signal, DeviceType.getSignal(deviceDataData.getCsq()));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Name and serial fall back to blank text when null; the time line and the status row
     * visibility then depend on the device type.
     */
    private void showBasicValue(BaseViewHolder helper, DevicesParticularsFarmModel item) {
        helper.setText(R.id.tv_controller_device_name, item.getName() == null ? "" : item.getName());
        helper.setText(R.id.tv_controller_device_sn, item.getSnNumber() == null ? "" : item.getSnNumber());

        // IOWAF types show the phone's current time while online and the placeholder while
        // offline, not a device timestamp; other states keep the previous text. Manufacturer code
        // 9 makes the status row INVISIBLE, keeping its space.
        if (DeviceType.isIOWAF(item.getControlType())) {
            String lastActiveTime = "暂无";
            if (item.getOnlineState() == 0) {
                lastActiveTime = DateUtil.getLongToStringTime(System.currentTimeMillis());
                helper.setText(R.id.tv_controller_device_time, lastActiveTime);
            } else if (item.getOnlineState() == 1) {
                lastActiveTime = "暂无";
                helper.setText(R.id.tv_controller_device_time, lastActiveTime);
            }

            if (9 == item.getManufacturerCode()) {
                helper.setVisible(R.id.ll_device_controller_status, false);
            } else {
                helper.setVisible(R.id.ll_device_controller_status, true);
            }

        } else {
            helper.setVisible(R.id.ll_device_controller_status, true);
            String lastActiveTime = "暂无";
            // Other types show the device's last active time, or the placeholder when device data
            // is missing.
            lastActiveTime = item.getDeviceData() == null ? "暂无" : DateUtil.getLongToStringTime(item.getDeviceData().getLastActiveTime());
            helper.setText(R.id.tv_controller_device_time, lastActiveTime);
        }
    }

    /**
     * Only states 0 and 1 are handled: 0 writes the online string in base_text_primary and 1
     * writes offline in red, while any other value leaves the text and colour from the previous
     * bind.
     */
    private void showLineStatus(BaseViewHolder helper, DevicesParticularsFarmModel item) {
        int color;
        int onlineState = item.getOnlineState();
        switch (onlineState) {
            case 0:
                helper.setText(R.id.tv_controller_device_status, mContext.getString(R.string.online));
                color = mContext.getResources().getColor(R.color.base_text_primary);
                helper.setTextColor(R.id.tv_controller_device_status, color);
                break;
            case 1:
                helper.setText(R.id.tv_controller_device_status, mContext.getString(R.string.offline));
                color = Color.RED;
                helper.setTextColor(R.id.tv_controller_device_status, color);
                break;
        }
    }
}
