/*
 * Binds each NettyCmd to a numbered row with device name, serial number, a status line and an
 * action button, all chosen from the ack: none, "fail", "finish" or "ok". Button taps go to the
 * adapter's child click listener, so whoever listens decides what each label does.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletor.agr.R;
import com.cyletor.agr.netty.model.NettyCmd;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.MyBaseViewHolder;

public class BatchProgressListV2Adapter extends BaseQuickAdapter<NettyCmd, MyBaseViewHolder> {

    private Context context;

    public BatchProgressListV2Adapter(Context c) {
        super(R.layout.item_v2_batch_progress);
        context = c;
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, NettyCmd item) {
        // Layout positions start at 0, so the first row shows 1; appending "" turns the int into
        // text.
        helper.setText(R.id.index, (helper.getLayoutPosition() + 1) + "");
        helper.setText(R.id.name, item.getDeviceName());
        helper.setText(R.id.sn, item.getSnNumber());
        helper.addOnClickListener(R.id.btn);
        if (MyTextUtils.isNull(item.getAck())){
            // Only the pending state passes false and blanks the label; each answered state passes
            // true and sets its own label.
            helper.setInvisible(R.id.btn, false);
            helper.setText(R.id.btn, "");
            helper.setText(R.id.status, "响应中");
        }else if (item.getAck().equals("fail")){
            helper.setInvisible(R.id.btn, true);
            helper.setText(R.id.btn, "重发");
            helper.setText(R.id.status, "响应失败");
        }else if (item.getAck().equals("finish")){
            helper.setInvisible(R.id.btn, true);
            helper.setText(R.id.btn, "已完成");
            helper.setText(R.id.status, "已完成");
        }else if (item.getAck().equals("ok")){
            helper.setInvisible(R.id.btn, true);
            helper.setText(R.id.btn, "暂停");
            helper.setText(R.id.status, "进行中");
        }

    }
}
