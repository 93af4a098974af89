/*
 * Lists the devices of a batch command with a 1-based index, name and serial number. Each device's
 * status is mapped to a status label and an action button whose clicks go to the child-click
 * listener. The button is shown only for status 0 (resend) and status 1 (pause).
 */
package com.cyletor.agr.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletor.agr.R;
import com.cyletor.agr.model.BatchListBean;
import com.cyletor.agr.view.MyBaseViewHolder;

/**
 * 群控/作物设备列表适配器
 */
public class BatchListAdapter extends BaseQuickAdapter<BatchListBean.StatusesBean, MyBaseViewHolder> {
    private int controlType;

    public BatchListAdapter() {
        super(R.layout.item_batch);
    }

    public int getControlType() {
        return controlType;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, BatchListBean.StatusesBean item) {
        // The layout position is 0-based, so the first row shows "1".
        helper.setText(R.id.index, (helper.getLayoutPosition() + 1) + "");

        helper.setText(R.id.name, item.getEquipmentName());

        helper.setText(R.id.sn, item.getSnNumber());

        helper.addOnClickListener(R.id.btn);

        // In this library, setInvisible with false makes the view INVISIBLE rather than GONE, so
        // the button keeps its space and the row layout stays aligned across statuses -1
        // (responding) and 2 (completed).
        if (item.getStatus() == -1) {
            helper.setInvisible(R.id.btn, false);
            helper.setText(R.id.btn, "");
            helper.setText(R.id.status, "响应中");
        } else if (item.getStatus() == 0) {
            helper.setInvisible(R.id.btn, true);
            helper.setText(R.id.btn, "重发");
            helper.setText(R.id.status, "响应失败");
        } else if (item.getStatus() == 1) {
            helper.setInvisible(R.id.btn, true);
            helper.setText(R.id.btn, "暂停");
            helper.setText(R.id.status, "进行中");
        } else if (item.getStatus() == 2) {
            helper.setInvisible(R.id.btn, false);
            helper.setText(R.id.btn, "已完成");
            helper.setText(R.id.status, "已完成");
        }


    }
}
