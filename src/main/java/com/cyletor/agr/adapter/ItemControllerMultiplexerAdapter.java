/*
 * Binds multiplexer switch rows, labelling each with "开关" followed by its udid and placing an icon
 * left of the status text based on its sst value. An sst of 0 shows the close icon and 1 the open
 * icon; any other value sets no icon. Taps on the status text are reported as child clicks.
 */
package com.cyletor.agr.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.ClstBean;

public class ItemControllerMultiplexerAdapter extends BaseQuickAdapter<ClstBean, BaseViewHolder> {

    public ItemControllerMultiplexerAdapter() {
        super(R.layout.item_controller_multiplexer);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClstBean item) {
        // A udid of 3 gives the label "开关3".
        helper.setText(R.id.rtmsw_controller_multiplexer_name, "开关"+item.getUdid());
        TextView tv = helper.getView(R.id.rtmsw_controller_multiplexer_status);
        if (item.getSst() == 0) {
            tv.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_close), null, null, null);
        } else if (item.getSst() == 1) {
            {
                tv.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_open), null, null, null);
            }
        }

        helper.addOnClickListener(R.id.rtmsw_controller_multiplexer_status);
    }
}
