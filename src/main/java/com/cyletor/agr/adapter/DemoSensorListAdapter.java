/*
 * Binds each demo sensor row: the device name, an online/offline label, and up to three reading
 * slots chosen by the device's control type. For each row, convert calls showBasicValue, which
 * hands off to showLineStatus, and then calls showValues. It also registers the name view so taps
 * on it reach the adapter's child-click listener. For every non-weather row, showValues first
 * makes all three slots visible. Each known type then removes the slots it does not use and fills
 * the rest with a reading plus unit, or with a dash placeholder when the device data or its inner
 * data bean is null.
 */
package com.cyletor.agr.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DataBean;
import com.cyletor.agr.model.DeviceDataBean;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.view.MyBaseViewHolder;

/**
 * Rows are bound through MyBaseViewHolder. The helper calls below take it as a plain
 * BaseViewHolder, so only the base setters are used.
 */
public class DemoSensorListAdapter extends BaseQuickAdapter<DevicesParticularsFarmModel, MyBaseViewHolder> {

    Context context;
    public DemoSensorListAdapter(Context context) {
        super(R.layout.item_demo_device_sensor);
        this.context = context;
    }

    @Override
    protected void convert(MyBaseViewHolder helper, DevicesParticularsFarmModel item) {
        showBasicValue(helper, R.id.tv_sensor_device_name, R.id.tv_sensor_device_status, item);
        // Registering the name view sends taps on it to the adapter's item-child click listener
        // instead of the whole-row click.
        helper.addOnClickListener(R.id.tv_sensor_device_name);
        showValues(helper, item, R.id.device_value1, R.id.device_value2, R.id.device_value3);
    }

    /**
     * The three int parameters are view ids of the value slots, in display order. setGone(id,
     * false) removes a slot from the layout, while setVisible(id, true) makes it visible again.
     * Every path sets each slot's visibility, so a recycled holder never keeps the layout of the
     * row it showed before.
     */
    private void showValues(BaseViewHolder helper, DevicesParticularsFarmModel item, int deviceValue1, int deviceValue2, int deviceValue3) {
        int controlType = item.getControlType();
        // Weather stations fill no slot, so all three are removed, as SensorListAdapter hides its
        // values panel for them.
        if (DeviceType.isWeather(controlType)) {
            helper.setGone(deviceValue1, false);
            helper.setGone(deviceValue2, false);
            helper.setGone(deviceValue3, false);
        } else {
            // Restore all three slots first. Each type branch below then removes only the slots
            // that type leaves empty.
            helper.setVisible(deviceValue1, true);
            helper.setVisible(deviceValue2, true);
            helper.setVisible(deviceValue3, true);
            String value1 = "";
            String Value2 = "";
            String Value3 = "";
            DeviceDataBean deviceData = item.getDeviceData();
            // Temperature/humidity keeps two slots: air temperature with ℃ and air humidity with
            // %RH. For example, at "23.5" and ah "60" show "23.5℃" and "60%RH". A field failing
            // MyTextUtils.isNotNull shows "- -", while a missing data bean shows "--".
            if (DeviceType.isHumidityTemperature(controlType)) {
                helper.setGone(deviceValue3, false);
                if (deviceData == null) {
                    helper.setText(deviceValue1, "--");
                    Value2 = "--";
                } else {
                    DataBean deviceDataData = deviceData.getData();
                    if (deviceDataData == null) {
                        helper.setText(deviceValue1, "--");
                        Value2 = "--";
                    } else {
                        value1 = MyTextUtils.isNotNull(deviceDataData.getAt()) ? deviceDataData.getAt() + "℃" : "- -";
                        helper.setText(deviceValue1, value1);

                        Value2 = MyTextUtils.isNotNull(deviceDataData.getAh()) ? deviceDataData.getAh() + "%RH" : "- -";
                    }
                }
                // Slot 2 is written once here, after whichever path above chose Value2.
                helper.setText(deviceValue2, Value2);
            } else if (DeviceType.isSoilTh(controlType)) {
                helper.setGone(deviceValue3, false);
                if (deviceData == null) {
                    helper.setText(deviceValue1, "--");
                    Value2 = "--";
                } else {
                    DataBean deviceDataData = deviceData.getData();
                    if (deviceDataData == null) {
                        helper.setText(deviceValue1, "--");
                        Value2 = "--";
                    } else {
                        value1 = MyTextUtils.isNotNull(deviceDataData.getSt()) ? deviceDataData.getSt()+"℃" : "- -";
                        helper.setText(deviceValue1, value1);

                        Value2 = MyTextUtils.isNotNull(deviceDataData.getSh()) ? deviceDataData.getSh() + "%RH" : "- -";
                    }
                }
                helper.setText(deviceValue2, Value2);
            } else if (DeviceType.isLux(controlType)) {
                helper.setGone(deviceValue2, false);
                helper.setGone(deviceValue3, false);
                if (deviceData == null) {
                    value1 = "--";
                } else {
                    DataBean deviceDataData = deviceData.getData();
                    if (deviceDataData == null) {
                        value1 = "--";
                    } else {
                        // -404 is the fallback passed to SPUtils.get. Only a stored company_id of
                        // 62 takes the halved path.
                        int company_id = (int) SPUtils.get(mContext, "company_id", -404);
                        if (company_id != -404&&company_id==62) {
                            // For that company the lux string is parsed as a float, halved and
                            // printed with one decimal and no unit: "1234" becomes 617.0 and shows
                            // "617.0". The reading must parse as a number here. String.format uses
                            // the default locale, so the decimal separator follows the device
                            // language.
                            value1 = MyTextUtils.isNotNull(deviceDataData.getLx())?String.format("%.1f",Float.parseFloat(deviceDataData.getLx())/2)  : "- -";
                        }else {
                            // Any other company sees the raw reading with LUX appended, e.g.
                            // "1234LUX".
                            value1 = MyTextUtils.isNotNull(deviceDataData.getLx())?deviceDataData.getLx()+"LUX"  : "- -";
                        }

                    }
                }
                helper.setText(deviceValue1, value1);
            } else if (DeviceType.isCo(controlType)) {
                helper.setGone(deviceValue2, false);
                helper.setGone(deviceValue3, false);
                if (deviceData == null) {
                    value1 = "--";
                } else {
                    DataBean deviceDataData = deviceData.getData();
                    if (deviceDataData == null) {
                        value1 = "--";
                    } else {
                        value1 = MyTextUtils.isNotNull(deviceDataData.getCo()) ? deviceDataData.getCo() + "PPM" : "- -";
                    }
                }
                helper.setText(deviceValue1, value1);
            } else if (DeviceType.isCo2(controlType)) {
                helper.setGone(deviceValue2, false);
                helper.setGone(deviceValue3, false);
                if (deviceData == null) {
                    value1 = "--";
                } else {
                    DataBean deviceDataData = deviceData.getData();
                    if (deviceDataData == null) {
                        value1 = "--";
                    } else {
                        value1 = MyTextUtils.isNotNull(deviceDataData.getCo2()) ? deviceDataData.getCo2() + "PPM" : "- -";
                    }
                }
                helper.setText(deviceValue1, value1);
            } else if (DeviceType.isPh(controlType)) {
                helper.setGone(deviceValue2, false);
                helper.setGone(deviceValue3, false);
                if (deviceData == null) {
                    value1 = "--";
                } else {
                    DataBean deviceDataData = deviceData.getData();
                    if (deviceDataData == null) {
                        value1 = "--";
                    } else {
                        value1 = MyTextUtils.isNotNull(deviceDataData.getPh()) ? deviceDataData.getPh() + "PH" : "- -";
                    }
                }
                helper.setText(deviceValue1, value1);
            } else if (DeviceType.isSmoke(controlType)) {
                helper.setGone(deviceValue2, false);
                helper.setGone(deviceValue3, false);
                if (deviceData == null) {
                    value1 = "--";
                } else {
                    DataBean deviceDataData = deviceData.getData();
                    if (deviceDataData == null) {
                        value1 = "--";
                    } else {
                        value1 = MyTextUtils.isNotNull(deviceDataData.getSomket()) ? deviceDataData.getSomket() + "PPM" : "- -";
                    }
                }
                helper.setText(deviceValue1, value1);
            } else if (DeviceType.isRainfall(controlType)) {
                helper.setGone(deviceValue2, false);
                helper.setGone(deviceValue3, false);
                if (deviceData == null) {
                    value1 = "--";
                } else {
                    DataBean deviceDataData = deviceData.getData();
                    if (deviceDataData == null) {
                        value1 = "--";
                    } else {
                        value1 = MyTextUtils.isNotNull(deviceDataData.getRain()) ? deviceDataData.getRain() + "mm" : "- -";
                    }
                }
                helper.setText(deviceValue1, value1);
            } else if (DeviceType.isEc(controlType)) {
                helper.setGone(deviceValue2, false);
                helper.setGone(deviceValue3, false);
                if (deviceData == null) {
                    value1 = "--";
                } else {
                    DataBean deviceDataData = deviceData.getData();
                    if (deviceDataData == null) {
                        value1 = "--";
                    } else {
                        value1 = MyTextUtils.isNotNull(deviceDataData.getEc()) ? deviceDataData.getEc() + "mS/cm" : "- -";
                    }
                }
                helper.setText(deviceValue1, value1);
            } else if (DeviceType.isThreeInOne(controlType)) {
                helper.setVisible(deviceValue2, true);
                helper.setVisible(deviceValue3, true);
                if (deviceData == null) {
                    helper.setText(deviceValue1, "--");
                    helper.setText(deviceValue2, "--");
                    Value3 = "--";
                } else {
                    DataBean deviceDataData = deviceData.getData();
                    if (deviceDataData == null) {
                        helper.setText(deviceValue1, "--");
                        helper.setText(deviceValue2, "--");
                        Value3 = "--";
                    } else {
                        helper.setText(deviceValue1, MyTextUtils.isNotNull(deviceDataData.getAt()) ? String.format("%.1f", Double.parseDouble(deviceDataData.getAt())) + "℃" : "- -");
                        helper.setText(deviceValue2, MyTextUtils.isNotNull(deviceDataData.getAh()) ? String.format("%.1f", Double.parseDouble(deviceDataData.getAh())) + "%RH" : "- -");

                        Value3 = MyTextUtils.isNotNull(deviceDataData.getLx()) ? deviceDataData.getLx()+ "LUX" : "- -";
                    }
                }
                helper.setText(deviceValue3, Value3);
            } else if (DeviceType.isDiametersensor(controlType)) {
                helper.setVisible(deviceValue2, true);
                helper.setVisible(deviceValue3, true);
                if (deviceData == null) {
                    helper.setText(deviceValue1, "--");
                    helper.setText(deviceValue2, "--");
                    Value3 = "--";
                } else {
                    DataBean deviceDataData = deviceData.getData();
                    if (deviceDataData == null) {
                        helper.setText(deviceValue1, "--");
                        helper.setText(deviceValue2, "--");
                        Value3 = "--";
                    } else {
                        helper.setText(deviceValue1, MyTextUtils.isNotNull(deviceDataData.getFd()) ? String.format("%.1f", Double.parseDouble(deviceDataData.getFd())) + "mm" : "- -");
                        helper.setText(deviceValue2, MyTextUtils.isNotNull(deviceDataData.getTsf()) ? String.format("%.1f", Double.parseDouble(deviceDataData.getTsf())) : "- -");

                        Value3 = MyTextUtils.isNotNull(deviceDataData.getHsf()) ? String.format("%.1f", Double.parseDouble(deviceDataData.getHsf())) : "- -";
                    }
                }
                helper.setText(deviceValue3, Value3);
            } else {
                // Other types, such as the small weather station, fill no slot.
                helper.setGone(deviceValue1, false);
                helper.setGone(deviceValue2, false);
                helper.setGone(deviceValue3, false);
            }
        }
    }

    /**
     * A null name is written as an empty string so the view is always overwritten. The status
     * label is then set through showLineStatus.
     */
    private    void showBasicValue(BaseViewHolder viewHolder, int name,
                                          int status, DevicesParticularsFarmModel displayListBean) {
        String name_text = displayListBean.getName() == null ? "" : displayListBean.getName();
        viewHolder.setText(name, name_text);
        showLineStatus(viewHolder, status, displayListBean);
    }
    /**
     * An onlineState of 1 shows the offline string in opaque red, and 0 shows the online string in
     * the primary text colour. Any other value sets nothing, so the view keeps whatever it held.
     */
    private    void showLineStatus(BaseViewHolder viewHolder, int status_text,
                                         DevicesParticularsFarmModel displayListBean) {
        int offlineState = displayListBean.getOnlineState();
        if (1 == offlineState) {
            viewHolder.setText(status_text, mContext.getString(R.string.offline));
            viewHolder.setTextColor(status_text, 0xffff0000);
        } else if (0 == offlineState) {
            viewHolder.setText(status_text, mContext.getString(R.string.online));
            viewHolder.setTextColor(status_text, mContext.getResources().getColor(R.color.base_text_primary));
        }
    }

}
