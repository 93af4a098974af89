/*
 * Binds each NettyCmd of a batch to a row with its device name and a status chosen from its ack.
 * With no ack the row shows a loading indicator and 执行中; "fail" and "ok" hide the indicator and
 * show the close or check image with 失败 or 成功.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wang.avi.AVLoadingIndicatorView;
import com.cyletor.agr.R;
import com.cyletor.agr.netty.model.NettyCmd;
import com.cyletor.agr.util.MyTextUtils;

public class BatchProgressListAdapter extends BaseQuickAdapter<NettyCmd, BaseViewHolder> {

    private Context context;

    public BatchProgressListAdapter(Context c) {
        super(R.layout.item_batch_progress);
        context = c;
    }

    @Override
    protected void convert(BaseViewHolder helper, NettyCmd item) {
        helper.setText(R.id.name, item.getDeviceName());
        AVLoadingIndicatorView avi_refresh = helper.getView(R.id.avi_refresh);
        ImageView state_img = helper.getView(R.id.state_img);
        // This test comes before the string cases, which call equals on the ack. An ack other than
        // "fail" or "ok" matches no branch, so a reused row keeps what it last showed.
        if (MyTextUtils.isNull(item.getAck())){
            avi_refresh.setVisibility(View.VISIBLE);
            state_img.setVisibility(View.GONE);
            avi_refresh.smoothToShow();
            helper.setText(R.id.status, "执行中");
        }else if (item.getAck().equals("fail")){
            state_img.setVisibility(View.VISIBLE);
            state_img.setBackgroundResource(R.drawable.closepic);
            avi_refresh.setVisibility(View.GONE);
            helper.setText(R.id.status, "失败");
        }else if (item.getAck().equals("ok")){
            state_img.setVisibility(View.VISIBLE);
            state_img.setBackgroundResource(R.drawable.selectpic);
            helper.setText(R.id.status, "成功");
            avi_refresh.setVisibility(View.GONE);
        }

    }
}
