/*
 * Binds campus records to list rows: name, cover image, total area and unit, administrator and
 * plot count. The authorization and edit buttons are reported through the adapter's child-click
 * listener.
 */
package com.cyletor.agr.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.MyCampusListBean;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.RoundImageView;

public class MyCampusListAdapter extends BaseQuickAdapter<MyCampusListBean.RecordsBean, BaseViewHolder> {

    public MyCampusListAdapter() {
        super(R.layout.item_my_campus);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyCampusListBean.RecordsBean item) {
        helper.setText(R.id.tv_my_campus_name, MyTextUtils.isNotNull(item.getName()) ? item.getName() : "");
        RoundImageView imageView = helper.getView(R.id.campusUrl);
        // Same Glide setup as the farmland list: placeholder while loading, fallback for a null
        // source, error drawable on failure, all center-cropped.
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.drawable.bg_wait_land)
                .fallback(R.drawable.bg_default_land)
                .error(R.drawable.bg_err_land);
        Glide.with(mContext).load(item.getPic1()).apply(options).into(imageView);

        helper.setText(R.id.tv_my_campus_area, item.getTotalAreaVal() + "");
        // Unlike the other fields, the unit is passed through as is, with no text conversion.
        helper.setText(R.id.tv_my_farmland_area_type, item.getTotalAreaUnit());
        helper.setText(R.id.tv_my_campus_administrator, MyTextUtils.isNotNull(item.getAdminDetail()) ? item.getAdminDetail() : "暂无");
        // The plot count becomes text through string concatenation.
        helper.setText(R.id.tv_my_campus_num, item.getPlotNumber() + "");
        helper.addOnClickListener(R.id.tv_my_campus_authorization);
        helper.addOnClickListener(R.id.tv_my_campus_edit);
    }
}
