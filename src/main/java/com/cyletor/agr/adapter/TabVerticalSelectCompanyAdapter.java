/*
 * Lists companies in a vertical selector. The company whose id was passed to the constructor is
 * highlighted, with a larger bold name and a visible indicator. A quit mode flag, toggled through
 * setS, reveals a quit button on the other rows, and taps on that button are reported to the
 * adapter's child-click listener.
 */
package com.cyletor.agr.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.CompanyListBean;

/**
 * 单位选择适配器
 */


public class TabVerticalSelectCompanyAdapter extends BaseQuickAdapter<CompanyListBean, BaseViewHolder> {
    /**
     * The highlight is decided by id, the company id given at construction, by comparing it with
     * each item's company id.
     */
    private int selectIndex = 0, id;
    /**
     * False by default, so no quit buttons appear until setS(true) is called and the list is
     * redrawn.
     */
    private boolean quitMode = false;

    public TabVerticalSelectCompanyAdapter(int companyId) {
        super(R.layout.item_tab_vertical_company_select);
        this.id = companyId;
    }

    public boolean isS() {
        return quitMode;
    }

    public void setS(boolean quitMode) {
        this.quitMode = quitMode;
    }

    /**
     * 设置选择
     *
     * @param selectIndex
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyListBean item) {
        int i = holder.getLayoutPosition();

        TextView tv = holder.getView(R.id.name);
        tv.setText(item.getCompanyName());
        // Quit mode sets the button's visibility for every row first. The current-company branch
        // below then overrides it, so the highlighted company never shows a quit button.
        if (quitMode) {
            holder.setGone(R.id.quit, true);
        } else {
            holder.setGone(R.id.quit, false);
        }
        // The listener is registered even when the button is GONE. A hidden button cannot be
        // tapped, so the registration does no harm.
        holder.addOnClickListener(R.id.quit);

        // For example, with id 5 the item whose company id is 5 is drawn at 18dip in bold with its
        // indicator, and every other item is drawn at 17dip in a normal face.
        if (id == item.getCompanyId()) {
            holder.setGone(R.id.quit, false);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.setVisible(R.id.select, true);


        } else {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.setVisible(R.id.select, false);

        }
    }

}
