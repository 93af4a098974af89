/*
 * Binds stubble entries as rows with a rounded image and a name, and marks one row, chosen by
 * layout position, as selected with a visible tick and a bold colored name. A non-empty image
 * address is loaded through Glide, which shows img_land_default2 while loading, for a null model
 * and on error. Without an address the same drawable is set directly. The selection is plain
 * state: setSelectIndex does not notify, so callers refresh the adapter after changing it.
 */
package com.cyletor.agr.adapter;

import android.graphics.Typeface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.StubbleBean;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.RoundImageView;

public class CropSelectPreviousAdapter extends BaseQuickAdapter<StubbleBean, BaseViewHolder> {

    /**
     * Layout position of the selected row, 0 by default. convert compares it with each bound row's
     * position, so the first row is selected until a caller sets another value.
     */
    private int selectIndex;

    public CropSelectPreviousAdapter() {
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
    protected void convert(BaseViewHolder helper, StubbleBean item) {

        RoundImageView image = helper.getView(R.id.item_cropUrl);
        // MyTextUtils.isNotNull decides between loading the remote picture and showing the bundled
        // default. In both cases the shown drawable is img_land_default2.
        if (MyTextUtils.isNotNull(item.getStubbleImage())) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.img_land_default2)
                    .fallback(R.drawable.img_land_default2)
                    .error(R.drawable.img_land_default2);
            Glide.with(mContext).load(item.getStubbleImage()).apply(options).into(image);
        }else {
            helper.setImageResource(R.id.item_cropUrl,R.drawable.img_land_default2);
        }

        helper.setText(R.id.name, item.getStubbleName());

        // Each branch sets tick visibility, text color and typeface, so a recycled row that was
        // selected before loses its highlight when rebound.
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
