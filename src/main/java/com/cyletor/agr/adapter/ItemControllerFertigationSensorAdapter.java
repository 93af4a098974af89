/*
 * Binds the sensor readings of a fertigation controller into rows of name, unit and a two-decimal
 * value, e.g. 6.5 shows as "6.50". Rows for the two temperature names get the text_primary colour
 * at 16 dp, and every other row gets the color_text_ff333333 colour at 15 dp.
 */
package com.cyletor.agr.adapter;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DevicejytRemoteBean;

public class ItemControllerFertigationSensorAdapter extends BaseQuickAdapter<DevicejytRemoteBean, BaseViewHolder> {

    public ItemControllerFertigationSensorAdapter() {
        super(R.layout.item_controller_fertigation_sensor);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevicejytRemoteBean item) {
        TextView tvValue = helper.getView(R.id.tv_value);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_unit, item.getUnit());
        helper.setText(R.id.tv_value, String.format("%.2f", item.getValue()));

        float textSize = 15.0f;
        // Colour and size are set in both branches because recycled views would otherwise keep the
        // previous row's styling.
        if (item.getName().equals("室内温度") || item.getName().equals("溶液温度")) {
            tvValue.setTextColor(mContext.getResources().getColor(R.color.text_primary));
            textSize = 16f;
        } else {
            tvValue.setTextColor(mContext.getResources().getColor(R.color.color_text_ff333333));
        }

        // The size is given in density-independent pixels, so it scales with screen density but
        // not with the user's font scale.
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }

    /**
     * Maps a sensor name to its icon: the two temperature names share one drawable, PH and EC each
     * have their own, and every other name yields null.
     */
    private Drawable getImg(String name) {
        if ("室内温度".equals(name)) {
            return mContext.getResources().getDrawable(R.drawable.tem);
        } else if ("溶液温度".equals(name)) {
            return mContext.getResources().getDrawable(R.drawable.tem);
        } else if ("PH值".equals(name)) {
            return mContext.getResources().getDrawable(R.drawable.ph);
        } else if ("EC值".equals(name)) {
            return mContext.getResources().getDrawable(R.drawable.ec);
        } else if ("溶氧值".equals(name)) {
            return null;
        } else if ("循环流量".equals(name)) {
            return null;
        }
        return null;
    }
}
