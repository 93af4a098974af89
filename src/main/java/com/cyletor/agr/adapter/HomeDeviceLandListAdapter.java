/*
 * Binds land records to farmland cards in three steps. The first fills in plot details from the
 * planting plan. The second drives three circular gauges from the record's large-device readings.
 * The third shows online and offline counts. Each step writes blanks, a default image, zeros or a
 * substitute list when its part of the record is null, so a reused row's views are overwritten.
 * Four views send their clicks to the owner.
 */
package com.cyletor.agr.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.LandAggregationRecordsBean;
import com.cyletor.agr.model.OnlineMapBean;
import com.cyletor.agr.model.PlantingPlanAggregationBean;
import com.cyletor.agr.model.SensorRecentlyBean;
import com.cyletor.agr.model.SensorRecentlyItemBeanQ1;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.UiUtil;
import com.cyletor.agr.view.DeviceCircleProgressView;
import com.cyletor.agr.view.RoundImageView;

import java.util.List;

public class HomeDeviceLandListAdapter extends BaseQuickAdapter<LandAggregationRecordsBean, BaseViewHolder> {
    public HomeDeviceLandListAdapter() {
        super(R.layout.item_home_device_farmland);
    }

    @Override
    protected void convert(BaseViewHolder helper, LandAggregationRecordsBean meteorologicalRecordsBean) {
        setLandData(helper, meteorologicalRecordsBean);

        setProgressData(helper, meteorologicalRecordsBean);

        setOnlineData(helper, meteorologicalRecordsBean);

        helper.addOnClickListener(R.id.tv_item_farmland_authorization);

        helper.addOnClickListener(R.id.ll_item_farmland_particulars);

        helper.addOnClickListener(R.id.tv_item_farmland_particulars);
        helper.addOnClickListener(R.id.tv_item_farmland_name);
    }

    private void setOnlineData(BaseViewHolder helper, LandAggregationRecordsBean meteorologicalRecordsBean) {
        // A record without an online map shows "0" for both counts.
        OnlineMapBean onlineMap = meteorologicalRecordsBean.getOnlineMap();
        if (onlineMap != null) {
            helper.setText(R.id.tv_item_online_number, "" + onlineMap.getOnline());
            helper.setText(R.id.tv_item_offline_number, "" + onlineMap.getNotOnline());
        } else {
            helper.setText(R.id.tv_item_online_number, "0");
            helper.setText(R.id.tv_item_offline_number, "0");
        }
    }

    private void setProgressData(BaseViewHolder helper, LandAggregationRecordsBean meteorologicalRecordsBean) {
        List<SensorRecentlyItemBeanQ1> data = null;
        // The gauges read the record's large-device bean, whatever the local variable is called.
        SensorRecentlyBean smallDevice = meteorologicalRecordsBean.getLargeDevice();
        DeviceCircleProgressView progress1 = helper.getView(R.id.progress1);
        DeviceCircleProgressView progress2 = helper.getView(R.id.progress2);
        DeviceCircleProgressView progress3 = helper.getView(R.id.progress3);
        if (smallDevice != null) {
            data = smallDevice.getSensorRecentlyHomeDeviceItem3();
            initProgress(data, progress1, progress2, progress3);
        } else {
            // Without that bean, the same accessor on a newly constructed SensorRecentlyBean
            // supplies the list, so the gauges are still filled.
            data = new SensorRecentlyBean().getSensorRecentlyHomeDeviceItem3();
            initProgress(data, progress1, progress2, progress3);
        }
    }

    /**
     * Pairs view i with list entry i, so the list needs at least as many entries as there are
     * views (three here). Max is the entry's max value cut to an int. Progress is value1 parsed as
     * a double and cut to an int, so "23.7" with max 100.0 gives max 100 and progress 23, with
     * "23.7" shown as text. An empty value1 counts as "0".
     */
    private void initProgress(List<SensorRecentlyItemBeanQ1> data, DeviceCircleProgressView... progressViews) {
        for (int i = 0; i < progressViews.length; i++) {
            // Every gauge gets the same 2dp back and progress widths and the same colours before
            // its values are set.
            progressViews[i].setBackWidth(UiUtil.dip2px(2));
            progressViews[i].setProgWidth(UiUtil.dip2px(2));
            progressViews[i].setBackColor(R.color.white);
            progressViews[i].setProgColor(R.color.base_blue_right);
            if (data != null && data.get(i).getValue1() != null) {
                progressViews[i].setMax((int) (data.get(i).getMaxValue1() * 1d));
                progressViews[i].setProgress((int) (Double.parseDouble(MyTextUtils.isNull(data.get(i).getValue1()) ? "0" : data.get(i).getValue1()) * 1));
            } else {
                progressViews[i].setProgress(0);
            }
            // This runs even when the value is null, so data must be non-null here. A null value
            // shows as empty text.
            progressViews[i].setText(data.get(i).getValue1() == null ? "" : "" + data.get(i).getValue1(), data.get(i).getTvUnits1(), data.get(i).getTvTitle1());
        }
    }

    private void setLandData(BaseViewHolder helper, LandAggregationRecordsBean meteorologicalRecordsBean) {
        PlantingPlanAggregationBean myLandListBean = meteorologicalRecordsBean.getPlantingPlan();
        // Without a planting plan, name, area and day are cleared and the default image is
        // shown.
        if (myLandListBean != null) {
            // Every load state uses img_land_default2, so a missing, failing or null crop image
            // all look the same.
            RoundImageView cropUrl1 = helper.getView(R.id.item_cropUrl);//图片
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.img_land_default2)
                    .fallback(R.drawable.img_land_default2)
                    .error(R.drawable.img_land_default2);
            Glide.with(mContext).load(myLandListBean.getCropImg()).apply(options).into(cropUrl1);
            helper.setText(R.id.tv_item_farmland_name, MyTextUtils.isNotNull(myLandListBean.getPlotName()) ? myLandListBean.getPlotName() : "");
            String plan = "";
            String day = "";
            // Without a crop name, area and day stay blank even though the plot name is shown.
            if (!MyTextUtils.isNotNull(myLandListBean.getCropName())) {
                plan = "";
                day = "";
            } else {
                plan = myLandListBean.getTotalAreaVal() + "亩";
                // A negative executed-day count shows as 0, so -3 of 90 reads "0/90天". The area is
                // shown as given, followed by "亩".
                day = (myLandListBean.getExecutorDay() >= 0 ? myLandListBean.getExecutorDay() : 0) + "/" + myLandListBean.getCountDay() + "天";
            }
            helper.setText(R.id.tv_item_farmland_area_plant, plan);
            helper.setText(R.id.tv_item_farmland_executor_count, day);
        } else {
            RoundImageView cropUrl1 = helper.getView(R.id.item_cropUrl);
            // Clearing first cancels any pending Glide load on this view, so a request from the
            // row that used this holder before cannot replace the default image afterwards.
            Glide.with(mContext).clear(cropUrl1);
            cropUrl1.setImageResource(R.drawable.img_land_default2);
            helper.setText(R.id.tv_item_farmland_name, "");
            helper.setText(R.id.tv_item_farmland_area_plant, "");
            helper.setText(R.id.tv_item_farmland_executor_count, "");
        }
    }
}
