/*
 * Same photo binding as the add-photo list but using the item_select_photo layout. Each item's
 * compressed path is loaded with a cross-fade, and the delete control is wired when isEdit is true
 * (the default) or hidden otherwise.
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

public class AddPhotoListAdapterQ1 extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    private boolean isEdit=true;//是否可编辑

    public AddPhotoListAdapterQ1() {
        super(R.layout.item_select_photo);
    }



    public boolean isEdit() {
        return isEdit;
    }

    /**
     * The new value only reaches rows that are bound after this call.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {

        ImageView img=helper.getView(R.id.img);
        Glide.with(mContext).load(item.getCompressPath())
                .transition(DrawableTransitionOptions.withCrossFade()) //淡入淡出显示图片
                .into(img);
        // Delete clicks are reported through the adapter's child-click listener, so the host
        // decides which item to remove.
        if (isEdit) {
            helper.addOnClickListener(R.id.delete);
        } else {
            helper.getView(R.id.delete).setVisibility(View.GONE);
        }
    }
}
