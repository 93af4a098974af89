/*
 * Shows campus names as a tab strip with one row highlighted. convert compares each row's layout
 * position with selectIndex, gives the match the tab background and removes the background from
 * every other row.
 */
package com.cyletor.agr.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.MyCampusListBean;

public class HomeDeviceTabSelectAdapter extends BaseQuickAdapter<MyCampusListBean.RecordsBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first tab is highlighted. The setter only stores the value, so rows
     * change only when they are bound again.
     */
    private int selectIndex = 0;

    public HomeDeviceTabSelectAdapter() {
        super(R.layout.item_home_device_tab_select);
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCampusListBean.RecordsBean item) {
        int layoutPosition = helper.getLayoutPosition();
        TextView centerView = helper.getView(R.id.name);
        centerView.setText(item.getName());
        // Resource 0 removes the background, which clears a highlight left behind when the holder
        // is reused.
        centerView.setBackgroundResource(selectIndex == layoutPosition ? R.drawable.bg_shape_home_device_tab : 0);
    }
}
