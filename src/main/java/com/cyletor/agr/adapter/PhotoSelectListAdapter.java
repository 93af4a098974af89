/*
 * Backs the photo picker grid, where ordinary LocalMedia items load their compressed path. An item
 * whose compressed path is the literal "加号" (plus sign) acts as the add button: it shows the
 * select_pic_add drawable and hides its delete badge. Delete badges on other items follow isEdit,
 * and both the badge and the image report item-child clicks.
 */
package com.cyletor.agr.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.cyletor.agr.R;

public class PhotoSelectListAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public PhotoSelectListAdapter() {
        super(R.layout.item_select_photo);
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
        // setGone with true makes the badge visible, so edit mode shows it. getCompressPath must
        // be non-null, or the comparison below throws.
        helper.setGone(R.id.delete, isEdit);
        ImageView imageView = helper.getView(R.id.img);
        if ((item.getCompressPath()).equals("加号")) {
            helper.setGone(R.id.delete, false);
            Glide.with(mContext)
                    .load(R.drawable.select_pic_add)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        } else {
            Glide.with(mContext)
                    .load(item.getCompressPath())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        }

        helper.addOnClickListener(R.id.delete);
        helper.addOnClickListener(R.id.img);
    }
}
