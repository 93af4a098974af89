/*
 * Lists a visitor's greenhouses, each with four permission checkboxes and submit and cancel
 * buttons. The item's type string sets the boxes. All clicks go to the adapter's child click
 * listener, where the host handles them.
 */
package com.cyletor.agr.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.VisitorLandModel;
import com.cyletor.agr.util.MyTextUtils;

public class VisitorAuthorAdapter extends BaseQuickAdapter<VisitorLandModel, BaseViewHolder> {

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A value of 0 hides the cancel-authorization button, and any other value shows it. Changing
     * it does not redraw rows.
     */
    private int type;
    public VisitorAuthorAdapter() {
        super(R.layout.item_permission_authorized);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorLandModel item) {
        helper.setText(R.id.tv_farmland_name,item.getGhouseFullname());
        View authorViw= helper.getView(R.id.tv_cancel_authorization);
        if (type==0){
            // INVISIBLE keeps the button's space in the row. Its click is registered only in the
            // branch that shows it.
            authorViw.setVisibility(View.INVISIBLE);
        }else{
            authorViw.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.tv_cancel_authorization);
        }
        helper.addOnClickListener(R.id.rb_farmland);
        helper.addOnClickListener(R.id.rb_device);
        helper.addOnClickListener(R.id.rb_logs);
        helper.addOnClickListener(R.id.rb_warning);
        helper.addOnClickListener(R.id.tv_submit_authorization);
        // Each digit found anywhere in the type string checks one box: "0" farmland, "1" device,
        // "2" logs and "3" warning. For example, "0,2" checks farmland and logs. Both branches set
        // every box, so recycled rows do not keep old checks.
        if (MyTextUtils.isNotNull(item.getType())){
            if (item.getType().contains("0")){
                helper.setChecked(R.id.rb_farmland,true);
            }else{
                helper.setChecked(R.id.rb_farmland,false);
            }
            if (item.getType().contains("1")){
                helper.setChecked(R.id.rb_device,true);
            }else{
                helper.setChecked(R.id.rb_device,false);
            }
            if (item.getType().contains("2")){
                helper.setChecked(R.id.rb_logs,true);
            }else{
                helper.setChecked(R.id.rb_logs,false);
            }
            if (item.getType().contains("3")){
                helper.setChecked(R.id.rb_warning,true);
            }else{
                helper.setChecked(R.id.rb_warning,false);
            }
        }else{
            helper.setChecked(R.id.rb_farmland,false);
            helper.setChecked(R.id.rb_device,false);
            helper.setChecked(R.id.rb_logs,false);
            helper.setChecked(R.id.rb_warning,false);
        }
    }
}
