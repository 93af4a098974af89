/*
 * Binds planting-plan summary cards. Each card first gets its width from the isItemOne flag. When
 * there is a crop name, it shows the crop name, lifecycle name, day progress and area. The crop
 * image is loaded with Glide in every case. Clicks on land_more and land_curve go to the owner
 * through child-click listeners.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.HomeLandPlantingPlanBean;
import com.cyletor.agr.util.ScreenUtil;

public class HomeDeviceLandCropAdapter extends BaseQuickAdapter<HomeLandPlantingPlanBean, BaseViewHolder> {

    private Context context;

    /**
     * True makes every card fill the parent's width; false fixes each card at 280dp wide. Both
     * cases use a 15dp left margin. Read during binding only.
     */
    private boolean isItemOne;

    public boolean isItemOne() {
        return isItemOne;
    }

    public void setItemOne(boolean itemOne) {
        isItemOne = itemOne;
    }

    public HomeDeviceLandCropAdapter(Context context) {
        super(R.layout.layout_land_parcel_information);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLandPlantingPlanBean item) {
        LinearLayout llItem = helper.getView(R.id.item_land);

        if(isItemOne){
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            p.setMargins(ScreenUtil.dp2px(context, 15), 0, ScreenUtil.dp2px(context, 0), 0);
            llItem.setLayoutParams(p);
        }else {
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ScreenUtil.dp2px(context, 280), ViewGroup.LayoutParams.WRAP_CONTENT);
            p.setMargins(ScreenUtil.dp2px(context, 15), 0, ScreenUtil.dp2px(context, 0), 0);
            llItem.setLayoutParams(p);
        }

        helper.addOnClickListener(R.id.land_more);
        helper.addOnClickListener(R.id.land_curve);
        // With no crop name the card shows "暂无" (none yet). setVisible(false) makes the three
        // state views invisible rather than gone, so they keep their layout space.
        if (item.getCropName() != null) {
            viewShow(helper, true);
            helper.setText(R.id.cropName, item.getCropName());
            helper.setText(R.id.dev_state1, item.getCropLifecycleName());
            // Shows executed days over total days, for example 12 of 90 as "12/90天".
            helper.setText(R.id.dev_state2, item.getExecutorDay() + "/" + item.getCountDay() + "天");
            // Float division, so 1332 shows as "2.0亩" and 1000 as "1.5015015亩".
            helper.setText(R.id.dev_state3, (item.getTotalAreaVal() / 666f) + "亩");
        }else {
            helper.setText(R.id.cropName, "暂无");
            viewShow(helper, false);
        }
        ImageView cropUrl1 = helper.getView(R.id.cropUrl);//图片
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.bg_wait_land)
                .fallback(R.drawable.bg_default_land)
                .error(R.drawable.bg_err_land);
        // Loads even without a crop name, using the library's mContext. There is no center crop
        // here, so the image keeps the view's own scaling.
        Glide.with(mContext).load(item.getCropImg()).apply(options).into(cropUrl1);
    }

    /**
     * Shows or hides the lifecycle, day and area views together.
     */
    private void viewShow(BaseViewHolder helper, boolean isShow){
        helper.setVisible(R.id.dev_state1, isShow);
        helper.setVisible(R.id.dev_state2, isShow);
        helper.setVisible(R.id.dev_state3, isShow);
    }
}
