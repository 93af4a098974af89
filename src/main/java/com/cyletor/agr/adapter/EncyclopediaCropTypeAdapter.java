/*
 * Shows crop classifications as selectable tags in the same item layout the crop list uses. The
 * row at selectIndex gets white text on a blue rounded background; every other row gets base_99
 * text and no background. setSelectIndex only stores the value, so a rebind is needed to move the
 * highlight.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.CropTypeBean;

public class EncyclopediaCropTypeAdapter extends BaseQuickAdapter<CropTypeBean.ClassificationsBean, BaseViewHolder> {
    /**
     * Starts at -1, which no row position equals, so nothing is highlighted initially.
     */
    private int selectIndex=-1;
    private Context context;
    public EncyclopediaCropTypeAdapter(Context mContext) {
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
    protected void convert(BaseViewHolder helper, CropTypeBean.ClassificationsBean item) {

        int position = helper.getLayoutPosition();
        TextView name = helper.getView(R.id.name);
        name.setText(item.getName());
        // Resource 0 removes the background, which undoes any highlight a recycled view may carry.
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
