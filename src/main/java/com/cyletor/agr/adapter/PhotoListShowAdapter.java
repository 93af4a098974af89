/*
 * Shows LocalMedia pictures as center-cropped thumbnails loaded from each item's compressed path.
 * The no-argument constructor uses the item_farming_pic layout, and the int constructor, whose
 * argument is ignored, uses item_farming_pic_110p. Image taps are reported as item-child clicks.
 */
package com.cyletor.agr.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.cyletor.agr.R;

public class PhotoListShowAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public PhotoListShowAdapter() {
        super(R.layout.item_farming_pic);
    }

    public PhotoListShowAdapter(int x) {
        super(R.layout.item_farming_pic_110p);
    }

    private boolean isEdit = true;

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        ImageView imageView = helper.getView(R.id.img);
        RequestOptions options;
        // The placeholder shows while loading, the fallback when the model is null, and the error
        // image when loading fails. Nothing is written to Glide's disk cache for these images.
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.bg_wait_land)
                .fallback(R.drawable.bg_default_land)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.bg_err_land);
        helper.addOnClickListener(R.id.img);
        // A null item loads a null model, which shows the fallback image.
        Glide.with(mContext)
                .load(item != null ? item.getCompressPath() : null)
                .apply(options)
                .into(imageView);

    }
}
