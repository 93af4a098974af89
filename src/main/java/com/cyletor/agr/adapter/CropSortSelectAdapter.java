/*
 * Binds crop classifications as rows with a name and an icon, and shows the row at selectIndex
 * with a bold name in the base_40 color. The icon comes from a fixed set of drawables picked by
 * the classification name. The selection is stored only here and needs a refresh after
 * setSelectIndex.
 */
package com.cyletor.agr.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.CropTypeBean;
import com.cyletor.agr.view.RoundImageView;

public class CropSortSelectAdapter extends BaseQuickAdapter<CropTypeBean.ClassificationsBean, BaseViewHolder> {
    /**
     * Layout position of the highlighted classification. It starts at 0, so the first row is
     * highlighted until changed.
     */
    private int selectIndex;

    public CropSortSelectAdapter() {
        super(R.layout.item_crop_sort_select);
        selectIndex = 0;
    }

    public void setSelectIndex(int position) {
        selectIndex = position;
    }

    public int getSelectIndex() {

        return selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder holder, CropTypeBean.ClassificationsBean item) {
        TextView name = holder.getView(R.id.name);
        name.setText(item.getName());

        RoundImageView image = holder.getView(R.id.item_cropUrl);
        // The icon is picked by exact string equality against five fixed category names, using
        // equals on the literal so that a null name falls through without throwing. A name that
        // matches none of them sets no image in this method.
        if ("水果".equals(item.getName())) {
            image.setImageResource(R.drawable.icon_frut);
        } else if ("粮食作物".equals(item.getName())) {
            image.setImageResource(R.drawable.icon_food_crop);
        } else if ("中草药".equals(item.getName())) {
            image.setImageResource(R.drawable.icon_herbal);
        } else if ("蔬菜".equals(item.getName())) {
            image.setImageResource(R.drawable.icon_greens);
        } else if ("经济作物".equals(item.getName())) {
            image.setImageResource(R.drawable.icon_cash_crop);
        }


        // Only the name is restyled here. The icon is the same for selected and unselected rows.
        if (selectIndex == holder.getLayoutPosition()) {
            holder.setTextColor(R.id.name, mContext.getResources().getColor(R.color.base_40));
            Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
            holder.setTypeface(R.id.name,typeface);
        } else {
            holder.setTextColor(R.id.name, mContext.getResources().getColor(R.color.base_text33));
            Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
            holder.setTypeface(R.id.name,typeface);
        }

    }
}
