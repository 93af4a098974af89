/*
 * Lists the reporting periods configured for a three-in-one device. Each row shows the reporting
 * frequency, a start time, an end time and delete and update buttons, plus one status text that
 * applies to the whole schedule.
 */
package com.cyletor.agr.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.ThreeInOneSettingModel;
import com.cyletor.agr.util.DateUtil;

public class ThreeInOneSettingAdapter extends BaseQuickAdapter<ThreeInOneSettingModel.ParamBean.DetailsBean, BaseViewHolder> {
    /**
     * A single state is shared by all rows, so every row shows the same status text. setState only
     * stores the value, and the rows change only after the adapter is refreshed.
     */
    private int state;

    public ThreeInOneSettingAdapter() {
        super(R.layout.item_three_in_one_setting);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThreeInOneSettingModel.ParamBean.DetailsBean item) {
        helper.setText(R.id.three_frequency, item.getReport_period() + "");
        // The hour and the minute are each passed through DateUtil.unitFormat and then joined with
        // ":". The end time on the next line is built the same way.
        helper.setText(R.id.three_status_time, DateUtil.unitFormat(item.getStart_hour()) + ":" + DateUtil.unitFormat(item.getStart_min()));
        helper.setText(R.id.three_end_time, DateUtil.unitFormat(item.getEnd_hour()) + ":" + DateUtil.unitFormat(item.getEnd_min()));
        // Taps on delete and update go to the adapter's child-click listener, which can use the
        // row position to find the DetailsBean in question.
        helper.addOnClickListener(R.id.three_delete);
        helper.addOnClickListener(R.id.three_update);
        TextView tv = helper.getView(R.id.statusTv);
        // States 0 to 3 map to pending, running, completed and failed. Any other value leaves
        // whatever text the recycled view already had.
        switch (state) {
            case 0:
                tv.setText("待执行");
                break;
            case 1:
                tv.setText("执行中");
                break;
            case 2:
                tv.setText("已完成");
                break;
            case 3:
                tv.setText("失败");
                break;
        }
    }
}
