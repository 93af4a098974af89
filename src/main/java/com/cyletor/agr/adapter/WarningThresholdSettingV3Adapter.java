/*
 * Edits the low and high thresholds of each AlarmStrategyBean with two MyBubbleSeekBars per row.
 * The range comes from DeviceType's sensor table. Both the labels and the bean values go through
 * MathUtil.round, so what is shown and what is stored stay the same. Rows are marked not
 * recyclable, so each holder and its listeners belong to one bean.
 */
package com.cyletor.agr.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xw.repo.BubbleSeekBar;
import com.cyletor.agr.R;
import com.cyletor.agr.model.AlarmStrategyBean;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.MathUtil;
import com.cyletor.agr.view.MyBubbleSeekBar;

/**
 * @description 阈值设置Adapter
 */
public class WarningThresholdSettingV3Adapter extends BaseQuickAdapter<AlarmStrategyBean, BaseViewHolder> {


    public WarningThresholdSettingV3Adapter() {
        super(R.layout.item_v2_warning_threshold_setting);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AlarmStrategyBean item) {
        // Stops RecyclerView from reusing this holder, so a seek bar's listener never writes into
        // another row's bean.
        holder.setIsRecyclable(false);
        final AlarmStrategyBean childBean = item;
        // Elements 0 and 1 give the name and unit; elements 2 and 3 must be integer text for the
        // seek bar minimum and maximum.
        String s[] = DeviceType.getDeviceSensorNameAndUnit(childBean.getElementKey());

        holder.setText(R.id.tv_sensor_name, s[0] + "(" + s[1] + ")");
        final MyBubbleSeekBar bsb_value_1 = (MyBubbleSeekBar) holder.getView(R.id.bsb_value_1);
        final MyBubbleSeekBar bsb_value_2 = (MyBubbleSeekBar) holder.getView(R.id.bsb_value_2);
        // The bar's range comes from the sensor table and its starting progress from the stored
        // low value.
        bsb_value_1.getConfigBuilder()
                .min(Integer.parseInt(s[2]))
                .max(Integer.parseInt(s[3]))
                .progress(childBean.getFirstVal())
                .sectionTextPosition(2)
                .build();

        bsb_value_2.getConfigBuilder()
                .min(Integer.parseInt(s[2]))
                .max(Integer.parseInt(s[3]))
                .progress(childBean.getSecondVal())
                .sectionTextPosition(2)
                .build();

        // The labels show the bean's condition plus the stored value, passed through
        // MathUtil.round.
        holder.setText(R.id.tv_value_1, "最低值：" + childBean.getFirstAlarmCondition() + MathUtil.round(childBean.getFirstVal()));
        holder.setText(R.id.tv_value_2, "最高值：" + childBean.getSecondAlarmCondition() + MathUtil.round(childBean.getSecondVal()));

        bsb_value_1.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress, float progressFloat) {
                // The same rounded value is shown and stored, so the label always matches what is
                // saved to firstVal.
                float round = MathUtil.round(progressFloat);
                holder.setText(R.id.tv_value_1, "最低值：" + childBean.getFirstAlarmCondition() + round);
                childBean.setFirstVal(round);
            }

            @Override
            public void getProgressOnActionUp(int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(int progress, float progressFloat) {

            }
        });
        // Mirrors the first bar for the high value: it writes secondVal and labels it "最高值".
        bsb_value_2.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress, float progressFloat) {
                float round = MathUtil.round(progressFloat);
                holder.setText(R.id.tv_value_2, "最高值：" + childBean.getSecondAlarmCondition() + round);
                childBean.setSecondVal(round);
            }

            @Override
            public void getProgressOnActionUp(int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(int progress, float progressFloat) {

            }
        });
    }


}
