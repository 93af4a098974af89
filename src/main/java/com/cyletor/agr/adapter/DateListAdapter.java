/*
 * Shows a strip of dates, each with a day number from DateUtil and a lunar day label built by
 * Lunar. The entry whose adapter position equals selectP gets an oval background and white text.
 * Clicks on root_layout are routed to the adapter's child-click listener, which receives the
 * position.
 */
package com.cyletor.agr.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.Lunar;

import java.util.Date;

public class DateListAdapter extends BaseQuickAdapter<Date, BaseViewHolder> {

    /**
     * Adapter position of the highlighted date. As an int field it starts at 0, and setSelectP
     * only stores the value, so callers refresh afterwards.
     */
    private int selectP;
    private String phone;

    public DateListAdapter() {
        super(R.layout.item_tablayout);
    }


    public void setSelectP(int selectP) {
        this.selectP = selectP;
    }

    public int getSelectP() {
        return selectP;
    }

    @Override
    protected void convert(BaseViewHolder helper, Date item) {

        int index = helper.getAdapterPosition();

        // Element 1 of the array from DateUtil.getMonthDay is shown in the time view.
        // Concatenating it with an empty string turns the int into text for setText.
        int[] monthday = DateUtil.getMonthDay(item);

        Lunar objLunar = new Lunar(item);

        helper.setText(R.id.time, monthday[1] + "");
        helper.setText(R.id.date, objLunar.toDayString());

        LinearLayout layout = helper.getView(R.id.farming_date_bg_layout);

        // The check uses getAdapterPosition, not the layout position used by the other selection
        // adapters.
        if (index == selectP) {
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_oval_date1));
            helper.setTextColor(R.id.time, Color.WHITE);
            helper.setTextColor(R.id.date, Color.WHITE);
        } else {
            // A null background and explicit color_4d text undo the highlight when a recycled view
            // shows an unselected date.
            layout.setBackground(null);
            helper.setTextColor(R.id.time, mContext.getResources().getColor(R.color.color_4d));
            helper.setTextColor(R.id.date, mContext.getResources().getColor(R.color.color_4d));
        }
        // Registered on every bind, so each row's root_layout reports clicks through the
        // child-click listener.
        helper.addOnClickListener(R.id.root_layout);
    }
}
