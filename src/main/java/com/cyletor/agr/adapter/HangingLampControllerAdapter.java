/*
 * Lists lamp schedule entries, each with a start time, an end time and a permanent or one-time
 * label. The adapter-wide isSetting flag decides which buttons each row shows: an on/off toggle,
 * or delete and setting buttons. Clicks on all three buttons go to the owner through child-click
 * listeners.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.HangingLampControllerBean;
import com.cyletor.agr.util.DateUtil;

public class HangingLampControllerAdapter extends BaseQuickAdapter<HangingLampControllerBean, BaseViewHolder> {

    /**
     * Read only inside convert, so rows already bound keep their old buttons until they are bound
     * again after this flag changes.
     */
    private boolean isSetting;

    public boolean isSetting() {
        return isSetting;
    }

    public void setSetting(boolean setting) {
        isSetting = setting;
    }

    public HangingLampControllerAdapter() {
        super(R.layout.item_hanging_lamp_controller);
    }

    @Override
    protected void convert(BaseViewHolder helper, HangingLampControllerBean hangingLampControllerBean) {
        if(isSetting){
            helper.setGone(R.id.tv_device_delete, true);
            helper.setGone(R.id.tv_device_setting, true);
            helper.setGone(R.id.tv_device_open_close, false);
        }else {
            helper.setGone(R.id.tv_device_open_close, true);
            // Act 1 shows icon_open and any other value shows icon_close.
            helper.setBackgroundRes(R.id.tv_device_open_close, hangingLampControllerBean.getAct() == 1 ? R.drawable.icon_open:R.drawable.icon_close);
            helper.setGone(R.id.tv_device_delete, false);
            helper.setGone(R.id.tv_device_setting, false);
        }
        // DateUtil.HoursTogetherMinutes builds both times from their separate hour and minute
        // fields.
        helper.setText(R.id.tv_device_stime,
                DateUtil.HoursTogetherMinutes(hangingLampControllerBean.getShour(), hangingLampControllerBean.getSmin()));
        helper.setText(R.id.tv_device_etime,
                DateUtil.HoursTogetherMinutes(hangingLampControllerBean.getEhour(), hangingLampControllerBean.getEmin()));
        // Per 1 shows "永久" (permanent) and any other value shows "单次" (one time).
        helper.setText(R.id.tv_device_per, hangingLampControllerBean.getPer()  == 1 ? "永久": "单次");
        helper.addOnClickListener(R.id.tv_device_open_close);
        helper.addOnClickListener(R.id.tv_device_setting);
        helper.addOnClickListener(R.id.tv_device_delete);
    }
}
