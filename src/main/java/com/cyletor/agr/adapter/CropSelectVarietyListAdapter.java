/*
 * Binds crop varieties as rows with a rounded picture and a name, and highlights one row, chosen
 * by layout position, with a visible tick and a bold name in the base_40 color. Pictures with a
 * non-empty address load through Glide with center-crop and a default drawable for loading, null
 * and error. The selected position lives only in this adapter, so callers refresh it after
 * setSelectIndex.
 */
package com.cyletor.agr.adapter;

import android.graphics.Typeface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.VarietyBean;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.RoundImageView;

public class CropSelectVarietyListAdapter extends BaseQuickAdapter<VarietyBean, BaseViewHolder> {

    /**
     * Layout position of the highlighted variety, 0 by default, so the first row is selected until
     * a caller sets another position.
     */
    private int selectIndex;

    public CropSelectVarietyListAdapter() {
        super(R.layout.item_crop_variety_select);
        selectIndex = 0;
    }

    public void setSelectIndex(int position) {
        selectIndex = position;
    }

    public int getSelectIndex() {

        return selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, VarietyBean item) {

        RoundImageView image = helper.getView(R.id.item_cropUrl);
        // With an address, Glide shows img_land_default2 while loading or on failure. Without one
        // the row gets bg_default_land, which is a different drawable from the Glide fallback.
        if (MyTextUtils.isNotNull(item.getVarietyPicture())) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.img_land_default2)
                    .fallback(R.drawable.img_land_default2)
                    .error(R.drawable.img_land_default2);
            Glide.with(mContext).load(item.getVarietyPicture()).apply(options).into(image);
        }else {
            helper.setImageResource(R.id.item_cropUrl,R.drawable.bg_default_land);
        }

        helper.setText(R.id.name, item.getVarietyName());

        // Both branches write the tick, color and typeface, so a recycled row never keeps the bold
        // styling of a row it showed before.
        if (selectIndex == helper.getLayoutPosition()) {
            helper.setVisible(R.id.iv_select, true);
            helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.base_40));
            Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
            helper.setTypeface(R.id.name,typeface);
        } else {
            helper.setVisible(R.id.iv_select, false);
            helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.base_text33));
            Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
            helper.setTypeface(R.id.name,typeface);
        }

    }
}
