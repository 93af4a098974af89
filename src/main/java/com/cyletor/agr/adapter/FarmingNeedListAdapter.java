/*
 * Shows media items as image tiles loaded by Glide from each item's compressed path with a
 * cross-fade. In edit mode the delete view reports clicks through the adapter's item-child click
 * listener; otherwise it is hidden.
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

public class FarmingNeedListAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public FarmingNeedListAdapter() {
        super(R.layout.item_add_photo);
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * Starts true, so the delete button is active unless setEdit(false) is called before binding.
     */
    private boolean isEdit=true;
    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        ImageView img = helper.getView(R.id.img);

        Glide.with(mContext).load(item.getCompressPath()).transition(DrawableTransitionOptions.withCrossFade()).into(img);
        // In edit mode a click on R.id.delete reaches the item-child click listener together with
        // the row position, and that listener handles removal.
        if(isEdit)
            helper.addOnClickListener(R.id.delete); //删除
        else
            helper.getView(R.id.delete).setVisibility(View.GONE);


    }

}
