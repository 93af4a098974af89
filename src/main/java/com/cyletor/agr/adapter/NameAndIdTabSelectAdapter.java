/*
 * Renders a tab strip of NameAndIdTabBean names. The row whose layout position equals selectIndex
 * gets white, fake-bold text, and every other row gets the base_ccd2 color without bold. convert
 * reads selectIndex only when a row is bound, so a caller must refresh the adapter after
 * setSelectIndex.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.NameAndIdTabBean;

public class NameAndIdTabSelectAdapter extends BaseQuickAdapter<NameAndIdTabBean, BaseViewHolder> {
    /**
     * Kept from the constructor to resolve color resources in convert.
     */
    private Context context;

    public NameAndIdTabSelectAdapter(Context context) {
        super(R.layout.item_home_garden_tab_select);
        this.context = context;
    }

    /**
     * Layout position to highlight, starting at the first row; a value past the end highlights
     * nothing.
     */
    private int selectIndex = 0;

    public void setSelectIndex(int index) {
        this.selectIndex = index;
    }

    public int getSelectIndex() {
        return selectIndex;
    }


    @Override
    protected void convert(BaseViewHolder helper, NameAndIdTabBean item) {
        int position = helper.getLayoutPosition();

        TextView name = helper.getView(R.id.name);
        name.setText(item.getName());

        TextPaint tp = name.getPaint();
        if (selectIndex == position) {
            name.setTextColor(context.getResources().getColor(R.color.white));
            tp.setFakeBoldText(true);
        } else {
            tp.setFakeBoldText(false);
            name.setTextColor(context.getResources().getColor(R.color.base_ccd2));
        }
    }
}
