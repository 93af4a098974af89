/*
 * Binds ForwardsToLightBean.RecordsBean records into rows showing an image loaded by Glide and the
 * record's creation-time string.
 */
package com.cyletor.agr.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.ForwardsToLightBean;

public class ForwardsToLightAdapter extends BaseQuickAdapter<ForwardsToLightBean.RecordsBean, BaseViewHolder> {
    public ForwardsToLightAdapter() {
        super(R.layout.item_forwards_to_light);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForwardsToLightBean.RecordsBean item) {
        ImageView img = (ImageView) helper.getView(R.id.forwards_to_light_img);

        // Glide shows bg_wait_land while loading, bg_err_land if the load fails, and
        // bg_default_land when the image model is null; centerCrop fills the view and crops the
        // overflow.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.bg_wait_land)
                .fallback(R.drawable.bg_default_land)
                .error(R.drawable.bg_err_land);
        // into(img) replaces any earlier request on the recycled view, so a scrolled-away row's
        // image does not land in this row.
        Glide.with(mContext).load(item.getImage())
                .apply(options)
                .into(img);

        helper.setText(R.id.forwards_to_light_time,item.getCreateTimeStr());
    }
}
