/*
 * Shows farms as a radio-style list. The row whose layout position equals selectIndex gets
 * radio_select2 on its tag view; the rest get radio_unselect2.
 */
package com.cyletor.agr.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.GHsFarmModel;

public class FarmListAdapter extends BaseQuickAdapter<GHsFarmModel, BaseViewHolder> {
    /**
     * Defaults to 0, so the first farm appears chosen; changing it needs a rebind to update the
     * radio marks.
     */
    private int selectIndex=0;
    public FarmListAdapter() {
        super(R.layout.item_species);
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, GHsFarmModel item) {

        int position = helper.getLayoutPosition();
        helper.setText(R.id.name, item.getName());
        ImageView tag=helper.getView(R.id.tag);
        if(selectIndex==position){
            tag.setBackgroundResource(R.drawable.radio_select2);
        }else{
            tag.setBackgroundResource(R.drawable.radio_unselect2);
        }

    }
}
