/*
 * Shows a list of device types with a radio-style mark on the row whose layout position equals
 * selectIndex. A group header appears above any row whose type name is non-empty.
 */
package com.cyletor.agr.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.MyTypeModel;
import com.cyletor.agr.util.MyTextUtils;

/**
 * Context.getDrawable(int), used in convert, needs API 21.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class TypeListAdapter extends BaseQuickAdapter<MyTypeModel, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is marked until it is changed. setSelectIndex does not redraw,
     * so the caller must notify the adapter.
     */
    private int selectIndex = 0;

    public TypeListAdapter() {
        super(R.layout.item_device_type);
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTypeModel item) {
        int position = helper.getLayoutPosition();
        View view = helper.getView(R.id.layout_device_type_top);
        // Visibility is set on every bind so a recycled row does not keep a header from another
        // item.
        int visible = View.GONE;
        if (MyTextUtils.isNotNull(item.getTypeName())) {
            helper.setText(R.id.tv_device_type_top_name, item.getTypeName());
            visible = View.VISIBLE;
        }
        view.setVisibility(visible);
        helper.setText(R.id.tv_device_type_name, item.getName());
        ImageView imageView = helper.getView(R.id.iv_device_type_selected);
        if (selectIndex == position) {
            imageView.setBackground(mContext.getDrawable(R.drawable.radio_select2));
        } else {
            imageView.setBackground(mContext.getDrawable(R.drawable.radio_unselect2));
        }
    }
}
