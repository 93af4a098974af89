/*
 * Shows camera snapshot records as images with their creation time.
 */
package com.cyletor.agr.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.ForwardsToLightBean;

public class CamerasAdapter extends BaseQuickAdapter<ForwardsToLightBean.RecordsBean, BaseViewHolder> {
    public CamerasAdapter() {
        super(R.layout.item_cameras);
    }

    @Override
    protected void convert(BaseViewHolder holder, ForwardsToLightBean.RecordsBean item) {
        ImageView imageView = holder.getView(R.id.cameras_img);
        // Glide shows the placeholder while loading, the fallback when the image address is null
        // and the error image when the load fails; the loaded image is centre-cropped.
        RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.drawable.bg_wait_land)
                .fallback(R.drawable.bg_default_land).error(R.drawable.bg_err_land);
        Glide.with(mContext).load(item.getImage()).apply(requestOptions).into(imageView);
        holder.setText(R.id.cameras_time, item.getCreateTimeStr());
    }
}
