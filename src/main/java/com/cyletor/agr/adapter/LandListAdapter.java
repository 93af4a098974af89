/*
 * Binds farmland records to list rows: name, crop, area value and unit, administrator and planting
 * count, plus a cover image loaded with Glide. The authorization and edit buttons are reported
 * through the adapter's child-click listener.
 */
package com.cyletor.agr.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.MyFarmLandListBean;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.RoundImageView;

public class LandListAdapter extends BaseQuickAdapter<MyFarmLandListBean.RecordsBean, BaseViewHolder> {

    public LandListAdapter() {
        super(R.layout.item_my_farmland);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyFarmLandListBean.RecordsBean item) {
        helper.setText(R.id.tv_my_farmland_name, MyTextUtils.isNotNull(item.getName()) ? item.getName() : "");
        // A missing crop name shows 暂无 (none) instead of being left blank.
        helper.setText(R.id.tv_my_farmland_crop_type, MyTextUtils.isNotNull(item.getCropName()) ? item.getCropName() : "暂无");

        RoundImageView imageView = helper.getView(R.id.cropUrl);

        // Glide shows the placeholder while loading, the fallback when the picture source is null,
        // and the error drawable when loading fails. All three are center-cropped.
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.drawable.bg_wait_land)
                .fallback(R.drawable.bg_default_land)
                .error(R.drawable.bg_err_land);
        Glide.with(mContext).load(item.getPic1()).apply(options).into(imageView);


        // Concatenating with an empty string turns the numeric fields into text for setText.
        helper.setText(R.id.tv_my_farmland_area, item.getTotalAreaVal() + "");
        helper.setText(R.id.tv_my_farmland_area_type, item.getTotalAreaUnit() + "");
        helper.setText(R.id.tv_my_farmland_administrator, MyTextUtils.isNotNull(item.getAdminDetail()) ? item.getAdminDetail() : "暂无");
        helper.setText(R.id.tv_my_farmland_plant, item.getCropNumber() + "");
        // Both buttons are routed to the adapter's child-click listener, so the host decides what
        // authorization and edit do.
        helper.addOnClickListener(R.id.tv_my_farmland_authorization);
        helper.addOnClickListener(R.id.tv_my_farmland_edit);
    }
}
