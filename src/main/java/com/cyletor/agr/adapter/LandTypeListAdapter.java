/*
 * Binds dictionary items to single-choice rows, drawing the selected radio image on the row whose
 * layout position equals selectIndex. The first row starts selected.
 */
package com.cyletor.agr.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DicItemsModel;

public class LandTypeListAdapter extends BaseQuickAdapter<DicItemsModel, BaseViewHolder> {
    private int selectIndex = 0;

    public LandTypeListAdapter() {
        super(R.layout.item_species);
    }

    /**
     * Only stores the index. The caller must refresh the list for the highlight to move.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DicItemsModel item) {
        // Compared against selectIndex, so any header row would shift which item appears selected.
        int position=helper.getLayoutPosition();
        helper.setText(R.id.name,item.getTypename());
        ImageView tag= helper.getView(R.id.tag);
        tag.setBackgroundResource(selectIndex==position?R.drawable.radio_select2:R.drawable.radio_unselect2);
    }
}
