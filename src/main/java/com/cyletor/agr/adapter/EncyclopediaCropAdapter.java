/*
 * Shows crop names as selectable tags. The row at selectIndex gets white text on a blue rounded
 * background; other rows get base_99 text and no background. selectIndex is compared with the
 * layout position and only takes effect when rows are bound again.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.SelectCropBean;

public class EncyclopediaCropAdapter extends BaseQuickAdapter<SelectCropBean, BaseViewHolder> {
    /**
     * -1 matches no layout position, so no crop is highlighted at first.
     */
    private int selectIndex=-1;
    private Context context;
    public EncyclopediaCropAdapter(Context mContext) {
        super(R.layout.item_encyclopedia_select);
        this.context=mContext;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCropBean item) {

        int position = helper.getLayoutPosition();
        TextView name = helper.getView(R.id.name);
        name.setText(item.getCropName());
        // For unselected rows this stays 0, so setBackgroundResource clears any background left by
        // a recycled view that was selected.
        int res=0;
        int color;
        if(selectIndex==position){
            color=context.getResources().getColor(R.color.white);
            res=R.drawable.shape_round_corner_blue;
        }else{
            color=context.getResources().getColor(R.color.base_99);
        }
        name.setTextColor(color);
        name.setBackgroundResource(res);
    }
}
