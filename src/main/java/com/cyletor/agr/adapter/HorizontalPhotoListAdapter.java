/*
 * Shows picked LocalMedia items in item_horizontal_photo rows. Each item's compressed file path is
 * loaded into the image view by Glide with a cross-fade, and no placeholder or error drawable is
 * applied.
 */
package com.cyletor.agr.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.cyletor.agr.R;

public class HorizontalPhotoListAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    public HorizontalPhotoListAdapter() {
        super(R.layout.item_horizontal_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia e) {

        ImageView imageView= helper.getView(R.id.img);
        Glide.with(mContext)
                .load(e.getCompressPath())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }
}
