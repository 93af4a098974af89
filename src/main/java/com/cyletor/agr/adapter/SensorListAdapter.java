/*
 * Binds each farm device model to an item_sensor card in a RecyclerView. Each card gets a header
 * with the name, serial number, last-active time and online badge, plus up to four reading cells.
 * convert sets the card's layout params, calls showBasicValue (which hands the badge to
 * showLineStatus), registers the clickable child views, and then passes the reading-cell ids to
 * showValues. showValues chooses which views are visible from the control type, styles the cells
 * from the online state (0 online, 1 offline), and fills each cell's title, unit, value and icon
 * from the device's DataBean. Row holders are recycled, so any view a branch does not set keeps
 * what an earlier item drew there.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DataBean;
import com.cyletor.agr.model.DeviceDataBean;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.util.ScreenUtil;
import com.cyletor.agr.util.UiUtil;
import com.cyletor.agr.view.MyBaseViewHolder;

/**
 * RecyclerView adapter built on BaseQuickAdapter. Every row inflates the same item layout, and
 * each device type only shows, hides and relabels the four generic reading slots inside it.
 */
public class SensorListAdapter extends BaseQuickAdapter<DevicesParticularsFarmModel, MyBaseViewHolder> {
    Context context;

    /**
     * Passing R.layout.item_sensor to the base class makes every row use that one layout. The
     * adapter's own context field is filled here, but the rendering code below reads the base
     * class's mContext.
     */
    public SensorListAdapter(Context context) {
        super(R.layout.item_sensor);
        this.context = context;
    }

    @Override


    protected void convert(MyBaseViewHolder helper, DevicesParticularsFarmModel item) {

        // Both branches currently build the same params, so every card spans all columns of a
        // StaggeredGridLayoutManager. The width is the full screen width, with 10dp left, top and
        // right margins and no bottom margin. The branch split gives later layout changes one
        // place for humidity/temperature, soil and three-in-one cards and another for the rest.
        if (DeviceType.isHumidityTemperature(item.getControlType())||DeviceType.isSoilTh(item.getControlType())||DeviceType.isThreeInOne(item.getControlType())) {
            LinearLayout view = helper.getView(R.id.item_layout);
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ScreenUtil.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(UiUtil.dip2px(10), UiUtil.dip2px(10), UiUtil.dip2px(10), UiUtil.dip2px(0));
            // setFullSpan(true) makes the item take every span of the staggered grid rather than
            // one column. Without it, cards would sit side by side.
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);

        } else {
            LinearLayout view = helper.getView(R.id.item_layout);
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ScreenUtil.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(UiUtil.dip2px(10), UiUtil.dip2px(10), UiUtil.dip2px(10), UiUtil.dip2px(0));
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
        }
        // Fills the header first, so the name, serial number, time and badge are always correct
        // even when showValues returns early for weather stations.
        showBasicValue(helper, R.id.tv_sensor_device_name, R.id.tv_sensor_device_time, R.id.img_device_sensor_status, R.id.tv_sensor_device_status, R.id.tv_sensor_device_sn, item);
        // Child clicks on these three ids reach the adapter's item-child-click listener, which
        // tells them apart by view id. Any view whose click is needed must be registered here on
        // every bind.
        helper.addOnClickListener(R.id.tv_sensor_device_name);
        helper.addOnClickListener(R.id.img_sensor_details);
        helper.addOnClickListener(R.id.tv_sensor_device_alarm_details);
        // The card's main icon comes only from the control type. It is set before showValues and
        // does not change with the online state.
        helper.setImageResource(R.id.img_device_sensor, DeviceType.getTypeImg(item.getControlType()));
        // The ids are passed as four parallel groups: background, icon, title, value and unit for
        // slots 1 to 4. Keeping the order intact matters because showValues addresses the slots by
        // position.
        showValues(helper, item, R.id.item_device_value, R.id.img_sensor_details,
                R.id.ll_device_values_bg1, R.id.img_device_values1, R.id.tv_device_values_title1, R.id.tv_device_values_value1, R.id.tv_device_values_units1,
                R.id.ll_device_values_bg2, R.id.img_device_values2, R.id.tv_device_values_title2, R.id.tv_device_values_value2, R.id.tv_device_values_units2,
                R.id.ll_device_values_bg3, R.id.img_device_values3, R.id.tv_device_values_title3, R.id.tv_device_values_value3, R.id.tv_device_values_units3,
                R.id.ll_device_values_bg4, R.id.img_device_values4, R.id.tv_device_values_title4, R.id.tv_device_values_value4, R.id.tv_device_values_units4);
    }

    /**
     * Configures and fills up to four reading slots. In BaseViewHolder, setGone(id, true) makes a
     * view VISIBLE and false makes it GONE, while setVisible(id, false) makes it INVISIBLE. So a
     * hidden slot either collapses or keeps its space, depending on which call is used.
     */
    private void showValues(BaseViewHolder helper, DevicesParticularsFarmModel item, int llLayoutId, int imgDetailsId,
                            int bg1, int imgId1, int titleId1, int valueTextId1, int unitsId1,
                            int bg2, int imgId2, int titleId2, int valueTextId2, int unitsId2,
                            int bg3, int imgId3, int titleId3, int valueTextId3, int unitsId3,
                            int bg4, int imgId4, int titleId4, int valueTextId4, int unitsId4) {

        // Weather stations hide the value area and the status row and show the details image, then
        // return before any slot is styled or filled. The slot views keep whatever a recycled
        // holder last set, but they are inside the hidden value area.
        if (DeviceType.isWeather(item.getControlType())) {
            helper.setGone(llLayoutId, false);
            helper.setGone(R.id.ll_sensor_device_status, false);
            helper.setGone(imgDetailsId, true);
            return;
        }

        // With setGone's meaning (true shows), the value area and status row are shown for every
        // non-weather type here. The details image is shown only for three-in-one and XPH soil
        // devices and hidden for XPH water and every other type.
        if (DeviceType.isThreeInOne(item.getControlType())) {
            helper.setGone(R.id.ll_sensor_device_status, true);
            helper.setGone(llLayoutId, true);
            helper.setGone(imgDetailsId, true);
        } else if (DeviceType.isXPHSoil(item.getControlType())) {
            helper.setGone(R.id.ll_sensor_device_status, true);
            helper.setGone(llLayoutId, true);
            helper.setGone(imgDetailsId, true);
        } else if (DeviceType.isXPHWater(item.getControlType())) {
            helper.setGone(R.id.ll_sensor_device_status, true);
            helper.setGone(llLayoutId, true);
            helper.setGone(imgDetailsId, false);
        } else {
            helper.setGone(R.id.ll_sensor_device_status, true);
            helper.setGone(llLayoutId, true);
            helper.setGone(imgDetailsId, false);
        }

        // deviceData may be null when the device has reported nothing. data stays null until a
        // matching branch reads it, and each branch checks both for null before reading fields.
        DeviceDataBean deviceData = item.getDeviceData();
        DataBean data = null;
        // Online (state 0) cells get the shape_sensor background and white text. Offline (state 1)
        // cells get shape_un_sensor with head_text_color. Any other state leaves the backgrounds
        // and colours a recycled holder had before. All four slots are styled even when a branch
        // later hides some of them.
        if (item.getOnlineState() == 0) {
            helper.setBackgroundRes(bg1, R.drawable.shape_sensor);
            helper.setBackgroundRes(bg2, R.drawable.shape_sensor);
            helper.setBackgroundRes(bg3, R.drawable.shape_sensor);
            helper.setBackgroundRes(bg4, R.drawable.shape_sensor);
            helper.setTextColor(titleId1, Color.WHITE);
            helper.setTextColor(unitsId1, Color.WHITE);
            helper.setTextColor(valueTextId1, Color.WHITE);
            helper.setTextColor(titleId2, Color.WHITE);
            helper.setTextColor(unitsId2, Color.WHITE);
            helper.setTextColor(valueTextId2, Color.WHITE);
            helper.setTextColor(titleId3, Color.WHITE);
            helper.setTextColor(unitsId3, Color.WHITE);
            helper.setTextColor(valueTextId3, Color.WHITE);
            helper.setTextColor(titleId4, Color.WHITE);
            helper.setTextColor(unitsId4, Color.WHITE);
            helper.setTextColor(valueTextId4, Color.WHITE);
        } else if (1 == item.getOnlineState()) {
            helper.setBackgroundRes(bg1, R.drawable.shape_un_sensor);
            helper.setBackgroundRes(bg2, R.drawable.shape_un_sensor);
            helper.setBackgroundRes(bg3, R.drawable.shape_un_sensor);
            helper.setBackgroundRes(bg4, R.drawable.shape_un_sensor);
            helper.setTextColor(titleId1, mContext.getResources().getColor(R.color.head_text_color));
            helper.setTextColor(unitsId1, mContext.getResources().getColor(R.color.head_text_color));
            helper.setTextColor(valueTextId1, mContext.getResources().getColor(R.color.head_text_color));
            helper.setTextColor(titleId2, mContext.getResources().getColor(R.color.head_text_color));
            helper.setTextColor(unitsId2, mContext.getResources().getColor(R.color.head_text_color));
            helper.setTextColor(valueTextId2, mContext.getResources().getColor(R.color.head_text_color));
            helper.setTextColor(titleId3, mContext.getResources().getColor(R.color.head_text_color));
            helper.setTextColor(unitsId3, mContext.getResources().getColor(R.color.head_text_color));
            helper.setTextColor(valueTextId3, mContext.getResources().getColor(R.color.head_text_color));
            helper.setTextColor(titleId4, mContext.getResources().getColor(R.color.head_text_color));
            helper.setTextColor(unitsId4, mContext.getResources().getColor(R.color.head_text_color));
            helper.setTextColor(valueTextId4, mContext.getResources().getColor(R.color.head_text_color));

        }
        // Holds only the lux reading computed in the lux branch. The other branches write their
        // values straight to the view.
        String valueLx = "";
        // Branches are tested in this order and the first matching predicate wins. A control type
        // that matches none leaves the slot titles, values and icons from the previous item. Empty
        // slots use "--" when deviceData or data is null, and "- -" when a single field fails
        // MyTextUtils.isNotNull.
        if (DeviceType.isHumidityTemperature(item.getControlType())) {
            // Two-slot layout: slots 1 and 2 are shown, and slots 3 and 4 collapse to GONE so the
            // row shrinks to the used cells.
            helper.setVisible(bg1, true);
            helper.setVisible(bg2, true);
            helper.setGone(bg3, false);
            helper.setGone(bg4, false);

            helper.setText(titleId1, "空气温度");
            helper.setText(unitsId1, " ℃");
            helper.setText(titleId2, "空气湿度");
            helper.setText(unitsId2, " %RH");
            if (deviceData == null) {
                helper.setText(valueTextId1, "--");
                helper.setText(valueTextId2, "--");
            } else {
                data = deviceData.getData();
                if (data == null) {
                    helper.setText(valueTextId1, "--");
                    helper.setText(valueTextId2, "--");
                } else {
                    // Air temperature and humidity strings are shown exactly as received, without
                    // any decimal formatting, unlike the three-in-one branch.
                    helper.setText(valueTextId1, MyTextUtils.isNotNull(data.getAt()) ? data.getAt() : "- -");
                    helper.setText(valueTextId2, MyTextUtils.isNotNull(data.getAh()) ? data.getAh() : "- -");
                }
            }
            // Icons switch between the normal and un_ drawables on the same 0/1 state as the
            // backgrounds. Other states keep the icon from a previous bind.
            if (item.getOnlineState() == 0) {
                helper.setImageResource(imgId1, R.drawable.tem);
                helper.setImageResource(imgId2, R.drawable.hum);
            } else if (1 == item.getOnlineState()) {
                helper.setImageResource(imgId1, R.drawable.un_tem);
                helper.setImageResource(imgId2, R.drawable.un_hum);
            }


        } else if (DeviceType.isSoilTh(item.getControlType())) {
            // Same slot arrangement as the humidity/temperature branch, but it reads the soil
            // fields st and sh.
            helper.setVisible(bg1, true);
            helper.setVisible(bg2, true);
            helper.setGone(bg3, false);
            helper.setGone(bg4, false);

            helper.setText(titleId1, "土壤温度");
            helper.setText(unitsId1, " ℃");
            helper.setText(titleId2, "土壤湿度");
            helper.setText(unitsId2, " %RH");
            if (deviceData == null) {
                helper.setText(valueTextId1, "--");
                helper.setText(valueTextId2, "--");
            } else {
                data = deviceData.getData();
                if (data == null) {
                    helper.setText(valueTextId1, "--");
                    helper.setText(valueTextId2, "--");
                } else {
                    helper.setText(valueTextId1, MyTextUtils.isNotNull(data.getSt()) ? data.getSt() : "- -");
                    helper.setText(valueTextId2, MyTextUtils.isNotNull(data.getSh()) ? data.getSh() : "- -");
                }
            }
            if (item.getOnlineState() == 0) {
                helper.setImageResource(imgId1, R.drawable.tem);
                helper.setImageResource(imgId2, R.drawable.hum);
            } else if (1 == item.getOnlineState()) {
                helper.setImageResource(imgId1, R.drawable.un_tem);
                helper.setImageResource(imgId2, R.drawable.un_hum);
            }


        } else if (DeviceType.isLux(item.getControlType())) {

            // Single-slot layout: only slot 1 is visible, and slots 2 to 4 are GONE.
            helper.setVisible(bg1, true);
            helper.setGone(bg2, false);
            helper.setGone(bg3, false);
            helper.setGone(bg4, false);

            helper.setText(titleId1, "光照强度");
            helper.setText(unitsId1, " LUX");
            if (deviceData == null) {
                helper.setText(valueTextId1, "--");
            } else {
                data = deviceData.getData();
                if (data == null) {
                    helper.setText(valueTextId1, "--");
                } else {
                    // The company id comes from SharedPreferences with -404 as the default when
                    // the key is absent. A missing key therefore fails the check and uses the raw
                    // lux string.
                    int company_id = (int) SPUtils.get(mContext, "company_id", -404);
                    // company 62 shows the lux reading halved
                    if (company_id != 404&&company_id==62) {
                        // For the matching company, the lux string is parsed as a float, divided
                        // by 2 and formatted to one decimal. For example, "123" gives 61.5 and is
                        // shown as "61.5". A non-numeric lux string would make Float.parseFloat
                        // throw NumberFormatException, which is not caught here.
                        if (MyTextUtils.isNotNull(data.getLx())) {
                            valueLx = String.format("%.1f", Float.parseFloat(data.getLx())/2);
                        } else {
                            valueLx = "- -";
                        }

                    } else {
                        // Every other company shows the lux string unchanged, or "- -" when it is
                        // empty or null.
                        if (MyTextUtils.isNotNull(data.getLx())) {
                            valueLx = data.getLx();
                        } else {
                            valueLx = "- -";
                        }
                    }
                    helper.setText(valueTextId1, valueLx);
                }
            }
            if (item.getOnlineState() == 0) {
                helper.setImageResource(imgId1, R.drawable.lux);
            } else if (1 == item.getOnlineState()) {
                helper.setImageResource(imgId1, R.drawable.un_lux);
            }
        } else if (DeviceType.isCo(item.getControlType())) {
            // Single-slot carbon monoxide cell with a PPM unit, read from the co field.
            helper.setVisible(bg1, true);
            helper.setGone(bg2, false);
            helper.setGone(bg3, false);
            helper.setGone(bg4, false);

            helper.setText(titleId1, "一氧化碳");
            helper.setText(unitsId1, " PPM");
            if (deviceData == null) {
                helper.setText(valueTextId1, "--");
            } else {
                data = deviceData.getData();
                if (data == null) {
                    helper.setText(valueTextId1, "--");
                } else {
                    helper.setText(valueTextId1, MyTextUtils.isNotNull(data.getCo()) ? data.getCo() : "- -");
                }
            }
            if (item.getOnlineState() == 0) {
                helper.setImageResource(imgId1, R.drawable.co);
            } else if (1 == item.getOnlineState()) {
                helper.setImageResource(imgId1, R.drawable.un_co);
            }
        } else if (DeviceType.isCo2(item.getControlType())) {
            // Single-slot carbon dioxide cell, read from the co2 field and also labelled in PPM.
            helper.setVisible(bg1, true);
            helper.setGone(bg2, false);
            helper.setGone(bg3, false);
            helper.setGone(bg4, false);

            helper.setText(titleId1, "二氧化碳");
            helper.setText(unitsId1, " PPM");
            if (deviceData == null) {
                helper.setText(valueTextId1, "--");
            } else {
                data = deviceData.getData();
                if (data == null) {
                    helper.setText(valueTextId1, "--");
                } else {
                    helper.setText(valueTextId1, MyTextUtils.isNotNull(data.getCo2()) ? data.getCo2() : "- -");
                }
            }
            if (item.getOnlineState() == 0) {
                helper.setImageResource(imgId1, R.drawable.co2);
            } else if (1 == item.getOnlineState()) {
                helper.setImageResource(imgId1, R.drawable.un_co2);
            }
        } else if (DeviceType.isPh(item.getControlType())) {
            // pH has no unit, so the unit view is set to a single space. Setting it clears any
            // unit left in the recycled slot.
            helper.setVisible(bg1, true);
            helper.setGone(bg2, false);
            helper.setGone(bg3, false);
            helper.setGone(bg4, false);

            helper.setText(titleId1, "PH值");
            helper.setText(unitsId1, " ");
            if (deviceData == null) {
                helper.setText(valueTextId1, "--");
            } else {
                data = deviceData.getData();
                if (data == null) {
                    helper.setText(valueTextId1, "--");
                } else {
                    helper.setText(valueTextId1, MyTextUtils.isNotNull(data.getPh()) ? data.getPh() : "- -");
                }
            }
            if (item.getOnlineState() == 0) {
                helper.setImageResource(imgId1, R.drawable.ph);
            } else if (1 == item.getOnlineState()) {
                helper.setImageResource(imgId1, R.drawable.un_ph);
            }
        } else if (DeviceType.isSmoke(item.getControlType())) {
            // The smoke cell reads the field exposed as getSomket and shows it in PPM.
            helper.setVisible(bg1, true);
            helper.setGone(bg2, false);
            helper.setGone(bg3, false);
            helper.setGone(bg4, false);

            helper.setText(titleId1, "烟雾");
            helper.setText(unitsId1, " PPM");
            if (deviceData == null) {
                helper.setText(valueTextId1, "--");
            } else {
                data = deviceData.getData();
                if (data == null) {
                    helper.setText(valueTextId1, "--");
                } else {
                    helper.setText(valueTextId1, MyTextUtils.isNotNull(data.getSomket()) ? data.getSomket() : "- -");
                }
            }
            if (item.getOnlineState() == 0) {
                helper.setImageResource(imgId1, R.drawable.smoke);
            } else if (1 == item.getOnlineState()) {
                helper.setImageResource(imgId1, R.drawable.un_smoke);
            }


        } else if (DeviceType.isRainfall(item.getControlType())) {
            // Single-slot rainfall cell in millimetres, read from the rain field.
            helper.setVisible(bg1, true);
            helper.setGone(bg2, false);
            helper.setGone(bg3, false);
            helper.setGone(bg4, false);

            helper.setText(titleId1, "雨量");
            helper.setText(unitsId1, " mm");
            if (deviceData == null) {
                helper.setText(valueTextId1, "--");
            } else {
                data = deviceData.getData();
                if (data == null) {
                    helper.setText(valueTextId1, "--");
                } else {
                    helper.setText(valueTextId1, MyTextUtils.isNotNull(data.getRain()) ? data.getRain() : "- -");
                }
            }
            if (item.getOnlineState() == 0) {
                helper.setImageResource(imgId1, R.drawable.rainfall);
            } else if (1 == item.getOnlineState()) {
                helper.setImageResource(imgId1, R.drawable.un_rainfall);
            }

        } else if (DeviceType.isEc(item.getControlType())) {
            // Single-slot EC cell in mS/cm, read from the ec field.
            helper.setVisible(bg1, true);
            helper.setGone(bg2, false);
            helper.setGone(bg3, false);
            helper.setGone(bg4, false);

            helper.setText(titleId1, "EC值");
            helper.setText(unitsId1, " mS/cm");
            if (deviceData == null) {
                helper.setText(valueTextId1, "--");
            } else {
                data = deviceData.getData();
                if (data == null) {
                    helper.setText(valueTextId1, "--");
                } else {
                    helper.setText(valueTextId1, MyTextUtils.isNotNull(data.getEc()) ? data.getEc() : "- -");
                }
            }
            if (item.getOnlineState() == 0) {
                helper.setImageResource(imgId1, R.drawable.ec);
            } else if (1 == item.getOnlineState()) {
                helper.setImageResource(imgId1, R.drawable.un_ec);
            }

        } else if (DeviceType.isThreeInOne(item.getControlType())) {
            // Three-slot layout: slots 1 to 3 are visible and slot 4 collapses to GONE.
            helper.setVisible(bg1, true);
            helper.setVisible(bg2, true);
            helper.setVisible(bg3, true);
            helper.setGone(bg4, false);

            helper.setText(titleId1, "空气温度");
            helper.setText(unitsId1, " ℃");
            helper.setText(titleId2, "空气湿度");
            helper.setText(unitsId2, " %RH");
            helper.setText(titleId3, "光照强度");
            helper.setText(unitsId3, " LUX");
            if (deviceData == null) {
                helper.setText(valueTextId1, "--");
                helper.setText(valueTextId2, "--");
                helper.setText(valueTextId3, "--");
            } else {
                data = deviceData.getData();
                if (data == null) {
                    helper.setText(valueTextId1, "--");
                    helper.setText(valueTextId2, "--");
                    helper.setText(valueTextId3, "--");
                } else {
                    // Air temperature and humidity are parsed as doubles and formatted to one
                    // decimal, so "23.456" is shown as "23.5". Lux in slot 3 is shown raw. A
                    // non-numeric at or ah string would make Double.parseDouble throw
                    // NumberFormatException.
                    helper.setText(valueTextId1, MyTextUtils.isNotNull(data.getAt()) ? String.format("%.1f", Double.parseDouble(data.getAt())) : "- -");
                    helper.setText(valueTextId2, MyTextUtils.isNotNull(data.getAh()) ? String.format("%.1f", Double.parseDouble(data.getAh())) : "- -");
                    helper.setText(valueTextId3, MyTextUtils.isNotNull(data.getLx()) ? data.getLx() : "- -");
                }
            }

            if (item.getOnlineState() == 0) {
                helper.setImageResource(imgId1, R.drawable.tem);
                helper.setImageResource(imgId2, R.drawable.hum);
                helper.setImageResource(imgId3, R.drawable.lux);
            } else if (1 == item.getOnlineState()) {
                helper.setImageResource(imgId1, R.drawable.un_tem);
                helper.setImageResource(imgId2, R.drawable.un_hum);
                helper.setImageResource(imgId3, R.drawable.un_lux);
            }


        } else if (DeviceType.isDiametersensor(item.getControlType())) {

            // All four slots are shown. Slot 4 becomes visible through setGone(bg4, true), because
            // true means VISIBLE.
            helper.setVisible(bg1, true);
            helper.setVisible(bg2, true);
            helper.setVisible(bg3, true);
            helper.setGone(bg4, true);

            helper.setText(titleId1, "果径");
            helper.setText(unitsId1, " mm");
            helper.setText(titleId2, "叶面温度");
            helper.setText(unitsId2, " ℃");
            helper.setText(titleId3, "叶面湿度");
            helper.setText(unitsId3, " %");
            helper.setText(titleId4, "光照强度");
            helper.setText(unitsId4, " LUX");
            if (deviceData == null) {
                helper.setText(valueTextId1, "--");
                helper.setText(valueTextId2, "--");
                helper.setText(valueTextId3, "--");
                helper.setText(valueTextId4, "--");
            } else {
                data = deviceData.getData();
                if (data == null) {
                    helper.setText(valueTextId1, "--");
                    helper.setText(valueTextId2, "--");
                    helper.setText(valueTextId3, "--");
                    helper.setText(valueTextId4, "--");
                } else {
                    // Fruit diameter, leaf temperature and leaf humidity are each rounded to one
                    // decimal through Double.parseDouble, for example "12.34" is shown as "12.3".
                    // Lux in slot 4 stays a raw string.
                    helper.setText(valueTextId1, MyTextUtils.isNotNull(data.getFd()) ? String.format("%.1f", Double.parseDouble(data.getFd())) : "- -");
                    helper.setText(valueTextId2, MyTextUtils.isNotNull(data.getTsf()) ? String.format("%.1f", Double.parseDouble(data.getTsf())) : "- -");
                    helper.setText(valueTextId3, MyTextUtils.isNotNull(data.getHsf()) ? String.format("%.1f", Double.parseDouble(data.getHsf())) : "- -");
                    helper.setText(valueTextId4, MyTextUtils.isNotNull(data.getLx()) ? data.getLx() : "- -");
                }
            }

            if (item.getOnlineState() == 0) {
                helper.setImageResource(imgId1, R.drawable.fruit);
                helper.setImageResource(imgId2, R.drawable.tem);
                helper.setImageResource(imgId3, R.drawable.hum);
                helper.setImageResource(imgId4, R.drawable.lux);
            } else if (1 == item.getOnlineState()) {
                helper.setImageResource(imgId1, R.drawable.un_fruit);
                helper.setImageResource(imgId2, R.drawable.un_tem);
                helper.setImageResource(imgId3, R.drawable.un_hum);
                helper.setImageResource(imgId4, R.drawable.un_lux);
            }
        } else if (DeviceType.isXPHWater(item.getControlType())) {
            // XPH water devices use all four slots for liquid level, water temperature, pH and
            // salinity. As in the diameter branch, setGone(bg4, true) makes slot 4 visible.
            helper.setVisible(bg1, true);
            helper.setVisible(bg2, true);
            helper.setVisible(bg3, true);
            helper.setGone(bg4, true);

            helper.setText(titleId1, "液位");
            helper.setText(unitsId1, " mm");
            helper.setText(titleId2, "水温");
            helper.setText(unitsId2, " ℃");
            helper.setText(titleId3, "PH");
            helper.setText(unitsId3, " ");
            helper.setText(titleId4, "盐分");
            helper.setText(unitsId4, "mg/L");
            if (deviceData == null) {
                helper.setText(valueTextId1, "--");
                helper.setText(valueTextId2, "--");
                helper.setText(valueTextId3, "--");
                helper.setText(valueTextId4, "--");
            } else {
                data = deviceData.getData();
                if (data == null) {
                    helper.setText(valueTextId1, "--");
                    helper.setText(valueTextId2, "--");
                    helper.setText(valueTextId3, "--");
                    helper.setText(valueTextId4, "--");
                } else {
                    // All four water readings are shown exactly as received, with no numeric
                    // parsing, so malformed strings appear as they are rather than throwing.
                    helper.setText(valueTextId1, MyTextUtils.isNotNull(data.getFluidl()) ? data.getFluidl() : "- -");
                    helper.setText(valueTextId2, MyTextUtils.isNotNull(data.getWt()) ? data.getWt() : "- -");
                    helper.setText(valueTextId3, MyTextUtils.isNotNull(data.getPh()) ? data.getPh() : "- -");
                    helper.setText(valueTextId4, MyTextUtils.isNotNull(data.getSalt()) ? data.getSalt() : "- -");
                }
            }

            if (item.getOnlineState() == 0) {
                helper.setImageResource(imgId1, R.drawable.fluidl);
                helper.setImageResource(imgId2, R.drawable.tem);
                helper.setImageResource(imgId3, R.drawable.ph);
                helper.setImageResource(imgId4, R.drawable.salt);
            } else if (1 == item.getOnlineState()) {
                helper.setImageResource(imgId1, R.drawable.un_fluidl);
                helper.setImageResource(imgId2, R.drawable.un_tem);
                helper.setImageResource(imgId3, R.drawable.un_ph);
                helper.setImageResource(imgId4, R.drawable.un_salt);
            }
        } else if (DeviceType.isXPHSoil(item.getControlType())) {
            // XPH soil shows the same two soil readings as the soil branch. It differs only in the
            // earlier visibility step, which keeps the details image visible for this type.
            helper.setVisible(bg1, true);
            helper.setVisible(bg2, true);
            helper.setGone(bg3, false);
            helper.setGone(bg4, false);

            helper.setText(titleId1, "土壤温度");
            helper.setText(unitsId1, " ℃");
            helper.setText(titleId2, "土壤湿度");
            helper.setText(unitsId2, " %RH");
            if (deviceData == null) {
                helper.setText(valueTextId1, "--");
                helper.setText(valueTextId2, "--");
            } else {
                data = deviceData.getData();
                if (data == null) {
                    helper.setText(valueTextId1, "--");
                    helper.setText(valueTextId2, "--");
                } else {
                    helper.setText(valueTextId1, MyTextUtils.isNotNull(data.getSt()) ? data.getSt() : "- -");
                    helper.setText(valueTextId2, MyTextUtils.isNotNull(data.getSh()) ? data.getSh() : "- -");
                }
            }
            if (item.getOnlineState() == 0) {
                helper.setImageResource(imgId1, R.drawable.tem);
                helper.setImageResource(imgId2, R.drawable.hum);
            } else if (1 == item.getOnlineState()) {
                helper.setImageResource(imgId1, R.drawable.un_tem);
                helper.setImageResource(imgId2, R.drawable.un_hum);
            }

        }

    }

    /**
     * Null names and serial numbers become empty strings, which clears any text a recycled holder
     * showed. Without device data the time shows a fixed dash pattern. Otherwise lastActiveTime is
     * turned into text by DateUtil.getLongToStringTime.
     */
    private void showBasicValue(BaseViewHolder helper, int nameId, int timeId, int statusIconId, int statusTextId, int snId, DevicesParticularsFarmModel item) {
        helper.setText(nameId, item.getName() == null ? "" : item.getName());
        helper.setText(snId, item.getSnNumber() == null ? "" : item.getSnNumber());
        helper.setText(timeId, item.getDeviceData() == null ? "----/--/-- --:--" : DateUtil.getLongToStringTime(item.getDeviceData().getLastActiveTime()));
        // The online badge is drawn from the same onlineState that showValues uses for the cell
        // styling, so the header and the cells agree.
        showLineStatus(helper, statusIconId, statusTextId, item);
    }

    /**
     * State 1 shows the offline string in red with the device_offline icon. State 0 shows the
     * online string with the primary text colour and the device_online icon. Any other value
     * leaves the badge text, colour and icon from a previous bind unchanged.
     */
    private void showLineStatus(BaseViewHolder mHelper, int StatusImageViewId, int StatusTextViewId, DevicesParticularsFarmModel item) {
        int onlineStatus = item.getOnlineState();
        if (onlineStatus == 1) {
            mHelper.setText(StatusTextViewId, mContext.getString(R.string.offline));
            mHelper.setTextColor(StatusTextViewId, Color.RED);
            mHelper.setImageResource(StatusImageViewId, R.drawable.device_offline);
        } else if (onlineStatus == 0) {
            mHelper.setText(StatusTextViewId, mContext.getString(R.string.online));
            mHelper.setImageResource(StatusImageViewId, R.drawable.device_online);
            mHelper.setTextColor(StatusTextViewId, mContext.getResources().getColor(R.color.base_text_primary));
        }
    }
}
