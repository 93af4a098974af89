/*
 * Multi-type photo grid in which every PhotoModel must report item type 1 to use the item_photo
 * layout. Each row loads its photo URL with a cross-fade. Taps and long presses on the image are
 * exposed as item-child click and long-click events, so the owner decides what they do. The
 * adapter starts with no data and also holds a caller-supplied URL array.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.PhotoModel;

public class PhotoListAdapter extends BaseMultiItemQuickAdapter<PhotoModel, BaseViewHolder> {
    private Context context;
    private String[] urls1;

    public void setUrls1(String[] urls1) {
        this.urls1 = urls1;
    }

    public String[] getUrls1() {
        return urls1;
    }

    public PhotoListAdapter(Context context, String[] urls) {
        super(null);
        this.urls1 = urls;
        this.context = context;
        addItemType(1, R.layout.item_photo);

    }


    @Override
    protected void convert(BaseViewHolder helper, PhotoModel item) {
        ImageView imageView = helper.getView(R.id.iv);
        helper.addOnLongClickListener(R.id.iv);
        helper.addOnClickListener(R.id.iv);

        Glide.with(mContext)
                .load(item.getPhotoUrl())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);

    }
}
