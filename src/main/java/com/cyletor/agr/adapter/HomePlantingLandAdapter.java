/*
 * Builds land planting-plan cards from HomeLandPlantingPlanBean. On every bind the card width
 * comes from the adapter-wide isItemOne flag: the screen width minus 60dp when true, or a fixed
 * 220dp when false, with 15dp side and 10dp vertical margins in both cases. Plan details and the
 * demonstration button are shown only when cropName is not null. The crop image is loaded with
 * Glide regardless. Taps on the plan and demonstration views reach the owner as child clicks.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.model.HomeLandPlantingPlanBean;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.ScreenUtil;
import com.cyletor.agr.view.RoundImageView;

public class HomePlantingLandAdapter extends BaseQuickAdapter<HomeLandPlantingPlanBean, BaseViewHolder> {
    private Context context;
    /**
     * Applies to every row rather than to one position, and convert reads it on each bind, so it
     * must be set before the list is bound or rebound.
     */
    private boolean isItemOne;

    public boolean isItemOne() {
        return isItemOne;
    }

    public void setItemOne(boolean itemOne) {
        isItemOne = itemOne;
    }

    public HomePlantingLandAdapter(Context context) {
        super(R.layout.item_land_information);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLandPlantingPlanBean e) {

        LinearLayout lx_item_land = helper.getView(R.id.item_land);
        TextView tv_planting_demonstration = helper.getView(R.id.planting_demonstration);


        //判断是否是第一项，以改变宽度
        KLog.e("isItemOne"+isItemOne);

        if (isItemOne) {
            // Example: if the screen is 1080px wide and dp2px(60) returns 180, the card is 900px
            // wide and its height wraps the content.
            FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 60), FrameLayout.LayoutParams.WRAP_CONTENT); //宽度为屏幕宽度减60dp，高度自适应

            linearParams.setMargins(ScreenUtil.dp2px(context, 15), ScreenUtil.dp2px(context, 10), ScreenUtil.dp2px(context, 15), ScreenUtil.dp2px(context, 10));
            lx_item_land.setLayoutParams(linearParams);    //设置布局参数
        } else {

            FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(ScreenUtil.dp2px(context, 220), FrameLayout.LayoutParams.WRAP_CONTENT);    //宽度为220dp，高度自适应

            linearParams.setMargins(ScreenUtil.dp2px(context, 15), ScreenUtil.dp2px(context, 10), ScreenUtil.dp2px(context, 15), ScreenUtil.dp2px(context, 10));
            lx_item_land.setLayoutParams(linearParams);    //设置布局参数

        }


        // When cropName is null or empty, the label is blank even if planName exists. Otherwise it
        // reads "crop-plan", and an empty plan name leaves the crop followed by a bare dash.
        helper.setText(R.id.landNo, MyTextUtils.isNull(e.getCropName()) ? "" : e.getCropName() + "-" + (MyTextUtils.isNull(e.getPlanName()) ? "" : e.getPlanName()));

        helper.addOnClickListener(R.id.planting_plan);
        helper.addOnClickListener(R.id.planting_demonstration);
        // This checks only for null, while the label above also treats an empty name as missing,
        // so an empty cropName still shows the details.
        if (e.getCropName() != null) {
            viewShow(helper, true);
            helper.setText(R.id.dev_state1, e.getAggregateAddress());
            helper.setText(R.id.trees_tv, e.getPlantingNumber() + "");
            // Example: executorDay 12 and countDay 30 give the date range followed by " (12/30天)".
            // The same counter is also written on its own into dev_state4.
            helper.setText(R.id.dev_state2, DateUtil.getDayTime(e.getPlantBeginTime()) + "~" + DateUtil.getDayTime(e.getPlantEndTime()) + " (" + e.getExecutorDay() + "/" + e.getCountDay() + "天)");
            helper.setText(R.id.dev_state4, " (" + e.getExecutorDay() + "/" + e.getCountDay() + "天)");
            helper.setText(R.id.dev_state3, e.getTotalAreaVal() + "亩");
            tv_planting_demonstration.setVisibility(View.VISIBLE);
        } else {
            viewShow(helper, false);
            // INVISIBLE keeps the button's space, so cards with and without a crop keep the same
            // layout.
            tv_planting_demonstration.setVisibility(View.INVISIBLE);
        }
        RoundImageView imageView = helper.getView(R.id.cropUrl);
        // A null cropImg shows img_land_default2 through the fallback, and a failed load shows
        // bg_err_land. centerCrop fills the round image view.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.img_land_default2)
                .fallback(R.drawable.img_land_default2)
                .error(R.drawable.bg_err_land);


        Glide.with(mContext)
                .load(e.getCropImg())
                .apply(options)
                .into(imageView);
    }

    /**
     * Toggles the four detail fields together. In this library setVisible switches between VISIBLE
     * and INVISIBLE, so hidden fields still take up space.
     */
    private void viewShow(BaseViewHolder helper, boolean b) {
        helper.setVisible(R.id.dev_state1, b);
        helper.setVisible(R.id.dev_state2, b);
        helper.setVisible(R.id.dev_state3, b);
        helper.setVisible(R.id.dev_state4, b);
    }
}
