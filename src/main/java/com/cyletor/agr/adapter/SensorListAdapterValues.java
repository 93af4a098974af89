/*
 * Binds BaseKeyValueBean readings to item_meteorological_values cells, showing the value, name,
 * unit and an icon. Battery level and signal strength entries switch to alternate icons from
 * getUnImg depending on their value. For company 62, light intensity is halved before the value
 * text is written a final time.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletor.agr.R;
import com.cyletor.agr.model.BaseKeyValueBean;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.view.MyBaseViewHolder;

public class SensorListAdapterValues extends BaseQuickAdapter<BaseKeyValueBean, MyBaseViewHolder> {
    public SensorListAdapterValues() {
        super(R.layout.item_meteorological_values);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, BaseKeyValueBean item) {

        helper.setText(R.id.tv_device_values_value, item.getValue() + "");
        helper.setText(R.id.tv_device_values_title, item.getName());
        helper.setText(R.id.tv_device_values_units, item.getUnit());

        // Default icon; the two checks below may replace it.
        int resId = item.getImg();
        //电池或信号值低于校验值，切换图片
        if ("电池电量".equals(item.getName()) && (!"- -".equals(item.getValue()))) {
            // A battery value must parse as an int; 20 or below picks getUnImg()[1], and above it
            // picks [0], so 15 gives index 1 and 80 gives index 0; the "- -" placeholder skips
            // this.
            resId = Integer.parseInt(item.getValue().toString()) <= 20 ?
                    item.getUnImg()[1] : item.getUnImg()[0];
        }
        // A signal value of "信号6级" (level 6) picks getUnImg()[1]; any other level keeps the
        // default icon, and getValue must be non-null because equals is called on it.
        if ("信号强度".equals(item.getName()) && item.getValue().equals("信号6级")) {
            resId = item.getUnImg()[1];
        }
        helper.setImageResource(R.id.img_device_values, resId);

        String value = item.getValue()+"";
        if("光照强度".equals(item.getName())&&!("- -".equals(item.getValue()))){
            //光照数值折半显示
            int company_id = (int) SPUtils.get(mContext, "company_id", -404);
            if (company_id != 404 && company_id == 62) {
                // The value must be a String for this cast; for example "1234" becomes 617.0 and
                // is shown as "617.0".
                float num = Float.parseFloat( (String)item.getValue())/2;
                value = String.format("%.1f", num);
            }
        }
        // Final value text, replacing the one written at the top of the method.
        helper.setText(R.id.tv_device_values_value, value + "");
    }
}
