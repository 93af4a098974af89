/*
 * Binds a list of camera snapshots: each row loads the picture URL into a center-cropped image and
 * shows the insert time as converted by DateUtil.getUTCToTime.
 */
package com.cyletor.agr.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.EZRealPlayImgBean;
import com.cyletor.agr.util.DateUtil;

public class EZCamerasImgAdapter extends BaseQuickAdapter<EZRealPlayImgBean, BaseViewHolder> {
    public EZCamerasImgAdapter() {
        super(R.layout.item_cameras);
    }
    @Override
    protected void convert(BaseViewHolder helper, EZRealPlayImgBean item) {
        ImageView view = helper.getView(R.id.cameras_img);
        // Glide shows bg_wait_land while loading, bg_default_land when getPic() is null, and
        // bg_err_land if the load fails.
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.bg_wait_land)
                .fallback(R.drawable.bg_default_land)
                .error(R.drawable.bg_err_land);
        Glide.with(mContext).load(item.getPic()).apply(myOptions).into(view);
        helper.setText(R.id.cameras_time, DateUtil.getUTCToTime(item.getInsertTime()));
    }
}
