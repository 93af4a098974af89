/*
 * Binds crop crosses as rows with a picture, a name and a radio mark. The row at selectIndex shows
 * radio_select2 and all other rows show radio_unselect2. A non-empty picture address is loaded by
 * Glide with a cross-fade, and otherwise the bundled landdemo drawable is shown.
 */
package com.cyletor.agr.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.CrossesModel;
import com.cyletor.agr.util.MyTextUtils;

public class CrossesListAdapter extends BaseQuickAdapter<CrossesModel, BaseViewHolder> {
    /**
     * Layout position of the chosen row, 0 by default. setSelectIndex stores it without notifying
     * the adapter.
     */
    private int selectIndex;

    public CrossesListAdapter() {
        super(R.layout.item_species_opt);
        selectIndex = 0;
    }

    public void setSelectIndex(int position) {
        selectIndex = position;
    }

    public int getSelectIndex() {

        return selectIndex;
    }


    @Override
    protected void convert(BaseViewHolder helper, CrossesModel item) {
        final int index = helper.getLayoutPosition();
        ImageView mImageView = helper.getView(R.id.img_crop);
        if (MyTextUtils.isNotNull(item.getPicture())) {

            Glide.with(mContext).load(item.getPicture())
                .transition(DrawableTransitionOptions.withCrossFade()).into(mImageView);

        } else {
            // Glide's clear cancels any request still bound to this recycled ImageView before the
            // bundled drawable is set, so a late load for an earlier row cannot replace it.
            Glide.with(mContext).clear(mImageView);
            helper.setImageResource(R.id.img_crop, R.drawable.landdemo);
        }
        helper.setText(R.id.name, item.getChineseName());

        ImageView select = helper.getView(R.id.tag);
        if (selectIndex == index) {
            select.setBackgroundResource(R.drawable.radio_select2);
        } else {
            select.setBackgroundResource(R.drawable.radio_unselect2);
        }

    }
}
