/*
 * Lists selectable crops as rows with a picture, a name and a radio-style tag. convert loads the
 * crop picture through Glide or falls back to a default image, and draws the tag as selected when
 * the row's layout position equals the index given to setSelectIndex.
 */
package com.cyletor.agr.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.SelectCropBean;
import com.cyletor.agr.util.MyTextUtils;

public class CropSelectListAdapter extends BaseQuickAdapter<SelectCropBean, BaseViewHolder> {
    private int p = 0;

    public CropSelectListAdapter() {
        super(R.layout.item_crop_select);
    }

    /**
     * Only stores the index; tags redraw when rows are bound again, so callers must notify the
     * adapter after changing it.
     */
    public void setSelectIndex(int p) {
        this.p = p;
    }

    public int getSelectIndex() {
        return p;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCropBean item) {

        int pos = helper.getLayoutPosition();
        ImageView imageView = helper.getView(R.id.img_crop);
        if (MyTextUtils.isNotNull(item.getCropPictureUri())) {
            Glide.with(mContext).load(item.getCropPictureUri()).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
        } else {
            // Clearing cancels any Glide load still pending on this reused view, so that load
            // cannot replace the default image later.
            Glide.with(mContext).clear(imageView);
            helper.setImageResource(R.id.img_crop, R.drawable.bg_default_land);
        }
        helper.setText(R.id.name, item.getCropName());

        ImageView imageView2 = helper.getView(R.id.tag);
        if (p == pos) {
            imageView2.setBackgroundResource(R.drawable.radio_select2);
        } else {
            imageView2.setBackgroundResource(R.drawable.radio_unselect2);
        }
    }
}
