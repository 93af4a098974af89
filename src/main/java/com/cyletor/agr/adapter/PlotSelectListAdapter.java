/*
 * Lists plots by crop name and puts a radio mark on the selected row; the crop image is always
 * hidden.
 */
package com.cyletor.agr.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.PlotBean;

//切换地块条目
public class PlotSelectListAdapter extends BaseQuickAdapter<PlotBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is marked selected until another index is set.
     */
    private int selectIndex=0;
    public PlotSelectListAdapter( ) {
        super( R.layout.item_crop_select);
    }
    /**
     * Only stores the index; rows show the new mark after the caller notifies the adapter.
     */
    public void setSelectIndex(int index){
        this.selectIndex=index;
    }
    public int getSelectIndex(){
        return  this.selectIndex ;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlotBean item) {
        int pos=helper.getLayoutPosition();
        ImageView img = helper.getView(R.id.img_crop);
        img.setVisibility(View.GONE);
        helper.setText(R.id.name,item.getCropName());
        ImageView tag = helper.getView(R.id.tag);
        // Compares against the layout position, so the mark follows the row's place in the list
        // rather than a particular item.
        tag.setBackgroundResource(selectIndex == pos ? R.drawable.radio_select2 :R.drawable.radio_unselect2);

    }
}
