/*
 * Renders campus records as selectable tabs. The row whose layout position equals selectIndex is
 * drawn in white fake-bold text, and every other row is drawn in base_ccd2 without bold.
 * setSelectIndex only stores the index, so the rows must be rebound before a new selection is
 * drawn.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.MyCampusListBean;

public class HomeGardenTabSelectAdapter extends BaseQuickAdapter<MyCampusListBean.RecordsBean,BaseViewHolder> {

    private Context context;
    /**
     * Defaults to 0, so the first tab is highlighted until another index is set.
     */
    private int selectIndex = 0;

    public void setSelectIndex(int selectIndex){
        this.selectIndex = selectIndex;
    }

    public int getSelectIndex(){
        return selectIndex;
    }

    public HomeGardenTabSelectAdapter(Context context) {
        super(R.layout.item_home_garden_tab_select);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCampusListBean.RecordsBean item) {
        int pos = helper.getLayoutPosition();
        TextView tv = helper.getView(R.id.name);
        tv.setText(item.getName());
        TextPaint tp = tv.getPaint();
        if(selectIndex == pos){
            tv.setTextColor(context.getResources().getColor(R.color.white));
            tp.setFakeBoldText(true);
        } else {
            // Both branches set bold and colour because the TextView and its paint are reused
            // across recycled rows, and a leftover bold would otherwise persist.
            tp.setFakeBoldText(false);
            tv.setTextColor(context.getResources().getColor(R.color.base_ccd2));
        }
    }
}
