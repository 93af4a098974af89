/*
 * Shows picked photos in the item_add_photo layout. Each item's compressed file path is loaded
 * into the image with a cross-fade. A delete control is wired or hidden according to isEdit, which
 * starts as true.
 */
package com.cyletor.agr.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.cyletor.agr.R;

public class AddPhotoListAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    private boolean isEdit = true;//是否可编辑

    public AddPhotoListAdapter() {
        super(R.layout.item_add_photo);
    }


    public boolean isEdit() {
        return isEdit;
    }

    /**
     * isEdit is read only while a row is being bound, so rows already on screen change only after
     * they are bound again.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {

        ImageView img = helper.getView(R.id.img);
        Glide.with(mContext).load(item.getCompressPath())
                .transition(DrawableTransitionOptions.withCrossFade()) //淡入淡出显示图片
                .into(img);
        // In edit mode, delete clicks go to the adapter's child-click listener. Otherwise the
        // control is removed from the layout with GONE.
        if (isEdit) {
            helper.addOnClickListener(R.id.delete);
        } else {
            helper.getView(R.id.delete).setVisibility(View.GONE);
        }
    }
}
