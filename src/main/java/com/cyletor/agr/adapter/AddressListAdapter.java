/*
 * Lists map POI results as address rows and marks at most one row with a tag. selectIndex starts
 * at -1, so no row is tagged until setSelectIndex is called. The host must refresh rows
 * afterwards, because the tag's visibility is only set during binding.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;

public class AddressListAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    private int selectIndex = -1;

    public AddressListAdapter(Context context) {
        super(R.layout.item_address);

    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        // The layout position is compared with selectIndex to decide whether this row shows the
        // tag.
        int index = helper.getLayoutPosition();
        // The province is left out when it equals the city name, so a name that appears as both is
        // not shown twice, giving "City District Snippet".
        String address = (item.getProvinceName().equals(item.getCityName()) ? "" : (item.getProvinceName() + " ")) + item.getCityName()
                + " " + item.getAdName() + " " + item.getSnippet();
        helper.setText(R.id.address, address);
        helper.setText(R.id.poi, item.getTitle());
        ImageView tag = helper.getView(R.id.tag);
        tag.setVisibility(selectIndex == index ? View.VISIBLE : View.GONE);
    }
}
