/*
 * Lists environment ranges for a planting day. Each row shows the element name with its unit
 * appended when present, the min~max range, and an icon that getRes picks from the element key.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.PlantingManagerDayEnvironmentModel;
import com.cyletor.agr.util.MyTextUtils;

public class PlantingEnvironmentListAdapter extends BaseQuickAdapter<PlantingManagerDayEnvironmentModel.EnvironmentsBean, BaseViewHolder> {
    public PlantingEnvironmentListAdapter() {
        super(R.layout.item_planting_environment);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlantingManagerDayEnvironmentModel.EnvironmentsBean item) {
        // When MyTextUtils.isNotNull rejects the unit, an empty string is appended, so the name
        // stands alone.
        helper.setText(R.id.environment_name, item.getElementName() + (MyTextUtils.isNotNull(item.getElementUnit()) ? item.getElementUnit() : ""));
        // Values are concatenated unformatted around a tilde.
        helper.setText(R.id.environment_value, item.getMinValue() + "~" + item.getMaxValue());
        // The icon is set as the view background, not as an image source.
        helper.setBackgroundRes(R.id.img_icon, getRes(item.getElementKey()));

    }

    /**
     * Maps an element key to an icon by exact, case-sensitive match. Several keys share an icon:
     * at, wt and tsf give icon_at, and st through st4 give icon_st. Any unlisted key, such as
     * "st5", falls back to icon_def. The key must be non-null, because key.equals is called first.
     */
    private int getRes(String key) {
        if (key.equals("at") || key.equals("wt") || key.equals("tsf")) {
            return R.drawable.icon_at;
        } else if (key.equals("ah") || key.equals("hsf")) {
            return R.drawable.icon_ah;
        } else if (key.equals("st") || key.equals("st2") || key.equals("st3") || key.equals("st4")) {
            return R.drawable.icon_st;
        } else if (key.equals("sh") || key.equals("sh2") || key.equals("sh3") || key.equals("sh4")) {
            return R.drawable.icon_sh;
        } else if (key.equals("fluidl")) {
            return R.drawable.icon_fluidl;
        } else if (key.equals("salt")) {
            return R.drawable.icon_salt;
        } else if (key.equals("sflow")) {
            return R.drawable.icon_sflow;
        } else if (key.equals("stalk")) {
            return R.drawable.icon_stalk;
        } else if (key.equals("fd")) {
            return R.drawable.icon_fd;
        } else if (key.equals("wd")) {
            return R.drawable.icon_wd;
        } else if (key.equals("ws")) {
            return R.drawable.icon_ws;
        } else if (key.equals("ap")) {
            return R.drawable.icon_ap;
        } else if (key.equals("rain")) {
            return R.drawable.icon_rain;
        } else if (key.equals("lx")) {
            return R.drawable.icon_lx;
        } else if (key.equals("ec")) {
            return R.drawable.icon_ec;
        } else if (key.equals("ph")) {
            return R.drawable.icon_ph;
        } else if (key.equals("co")) {
            return R.drawable.icon_co;
        } else if (key.equals("co2")) {
            return R.drawable.icon_co2;
        } else {
            return R.drawable.icon_def;
        }
    }
}
