/*
 * Lists planting plans, with each row's status label, action text and start button chosen by
 * planStatus. Rows also show the crop and plan name, the planting date range, the area in mu, and
 * the crop image. Clicks on the action text, the see-more link and the start button go to the
 * item-child click listener, where the owner decides what each means for the row's status.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.PlantingPlanItemBean;
import com.cyletor.agr.util.DateUtil;

public class PlantingPlanListAdapter extends BaseQuickAdapter<PlantingPlanItemBean, BaseViewHolder> {
    Context context;

    public PlantingPlanListAdapter(Context mContext) {
        super(R.layout.item_land_planting_plan);

        this.context = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, PlantingPlanItemBean item) {
        TextView status = helper.getView(R.id.landType);
        Drawable drawable;
        // Status 1 is current planting with an end-planting action, 2 is history with no action
        // text, and 0 is planned with a delete action and is the only case showing land_start. Any
        // other value drops the icon but leaves the texts and land_start visibility as they were.
        switch (item.getPlanStatus()) {
            case 1:
                drawable = context.getResources().getDrawable(R.drawable.shape_oval_yellow);
                helper.setText(R.id.landType, "当前种植");
                helper.setText(R.id.land_ctr, "结束种植");
                helper.setGone(R.id.land_start, false);
                break;
            case 2:
                drawable = context.getResources().getDrawable(R.drawable.shape_oval_green);
                helper.setText(R.id.landType, "历史种植");
                helper.setText(R.id.land_ctr, "");
                helper.setGone(R.id.land_start, false);

                break;
            case 0:
                drawable = context.getResources().getDrawable(R.drawable.shape_oval_blue_8);
                helper.setText(R.id.landType, "计划种植");
                helper.setText(R.id.land_ctr, "删除");
                helper.setGone(R.id.land_start, true);

                break;
            default:
                drawable = null;
        }
        helper.addOnClickListener(R.id.land_ctr);
        helper.addOnClickListener(R.id.see_more);
        helper.addOnClickListener(R.id.land_start);
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; a null drawable simply clears the left icon.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        status.setCompoundDrawables(drawable, null, null, null);

        //种植方案名称
        helper.setText(R.id.cropName, "(" + item.getCropName() + ")" + item.getPlanName());
        //种植起止时间
        helper.setText(R.id.dev_state2, DateUtil.getDayTime(item.getPlantBeginTime()) + "~" + DateUtil.getDayTime(item.getPlantEndTime()));
        helper.addOnClickListener(R.id.land_ctr);
        helper.setText(R.id.dev_state3, "种植面积:" + item.getTotalAreaVal() + "亩");
        ImageView imageView = helper.getView(R.id.cropUrl);
        Glide.with(mContext)
                .load(item.getCropImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }
}
