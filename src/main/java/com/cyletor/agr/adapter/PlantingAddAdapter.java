/*
 * Single-choice list of GHsFarmModel land entries. The row at selectIndex gets the bg_device
 * background, a white name and the selected_land icon; all other rows get the unselected
 * background, the base_text99 name color and the selected_un_land icon. Each branch sets all
 * three, so recycled rows are fully reset, and callers change selectIndex and then refresh the
 * adapter.
 */
package com.cyletor.agr.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.GHsFarmModel;

public class PlantingAddAdapter extends BaseQuickAdapter<GHsFarmModel, BaseViewHolder> {


    //选中的位置
    private int selectIndex = 0;

    public void setSelectIndex(int index) {
        selectIndex = index;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public PlantingAddAdapter() {
        super(R.layout.item_land);
    }

    @Override
    protected void convert(BaseViewHolder helper, GHsFarmModel item) {
        int position = helper.getLayoutPosition();

        helper.setText(R.id.name, item.getName());
        if (selectIndex == position) {
            helper.setBackgroundRes(R.id.ll_land, R.drawable.bg_device);
            helper.setTextColor(R.id.name, Color.WHITE);
            helper.setImageResource(R.id.imgUrl, R.drawable.selected_land);
        } else {
            helper.setBackgroundRes(R.id.ll_land, R.drawable.bg_un_device);
            helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.base_text99));
            helper.setImageResource(R.id.imgUrl, R.drawable.selected_un_land);
        }
        ImageView imageView = helper.getView(R.id.imgUrl);

    }
}
