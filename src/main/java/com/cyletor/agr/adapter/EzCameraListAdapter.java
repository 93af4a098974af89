/*
 * Lists cameras described by EZCameraInfo. Each label is the camera name followed directly by its
 * number, so Gate and 2 give Gate2, and each row loads the camera's cover image.
 */
package com.cyletor.agr.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.videogo.openapi.bean.EZCameraInfo;
import com.cyletor.agr.R;

public class EzCameraListAdapter extends BaseQuickAdapter<EZCameraInfo, BaseViewHolder> {
    public EzCameraListAdapter() {
        super(R.layout.item_camera);
    }
    @Override
    protected void convert(BaseViewHolder helper, EZCameraInfo item) {
        helper.setText(R.id.tv,item.getCameraName()+item.getCameraNo());
        ImageView imageView=helper.getView(R.id.iv);
        // The background stays behind the image Glide sets, so the device artwork shows while the
        // cover loads or if the cover never arrives.
        imageView.setBackgroundResource(R.drawable.device_4_nvr_bg);
        Glide.with(mContext).load(item.getCameraCover()).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }
}
