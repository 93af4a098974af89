/*
 * Shows a list of type names and highlights the one at selectIndex with bold text, a visible tag
 * and a white background, leaving the rest normal on a base_f4 background.
 */
package com.cyletor.agr.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;

/**
 *
 * Describe：环境资源 类型adapter
 *
 */
public class DemoListSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DemoListSelectAdapter() {
        super(R.layout.item_demo_device_type);
    }


    /**
     * Starts at 0, so the first row is highlighted before any selection; setting it does not
     * refresh rows, so the caller has to notify the adapter.
     */
    private int selectIndex = 0;

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getLayoutPosition();
        TextView name = (TextView) helper.getView(R.id.name);
        name.setText(item);

        // Both branches set font, tag and background, because a recycled holder may still carry
        // the other state.
        if(selectIndex==position){
            name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            helper.setVisible(R.id.selectTag, true);
            helper.setBackgroundColor(R.id.selectLayout,mContext.getResources().getColor(R.color.white));
        }else{
            name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            helper.setBackgroundColor(R.id.selectLayout,mContext.getResources().getColor(R.color.base_f4));
            helper.setVisible(R.id.selectTag, false);
        }


    }
}
