/*
 * Binds SDXGFertigationBean rows into the same item layout as the fertigation list, but chooses
 * the look by substrings of the field name. Fields containing "GP" become two- or three-option
 * button rows, depending on how many options valueMap holds. "Sensor" fields become read-only
 * readings with a unit picked from the display name, and imei or iccid fields show plain text.
 * Button taps are only registered as child clicks for the hosting screen to handle.
 */
package com.cyletor.agr.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.SDXGFertigationBean;

public class ItemSDXGControllerGeneralAdapter extends BaseQuickAdapter<SDXGFertigationBean, BaseViewHolder> {
    public ItemSDXGControllerGeneralAdapter() {
        super(R.layout.item_sdxg_controller_fertigation);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, SDXGFertigationBean s) {
        baseViewHolder.setText(R.id.tv_name, s.getDisplayName());
        setView(baseViewHolder, s);
    }

    /**
     * The four checks are separate if statements, not an else-if chain, so a name containing
     * several keys, say both "GP" and "Sensor", ends up with the layout of the last matching
     * block.
     */
    private void setView(BaseViewHolder helper, SDXGFertigationBean s) {
        if (s.getFieldName().contains("GP")){
            // The option count selects the button layout; a null valueMap, or one of any other
            // size, matches neither branch, so this block changes nothing.
            if (s.getValueMap()!=null&&s.getValueMap().size()==2){
                helper.setGone(R.id.layout_1,true);
                helper.setGone(R.id.layout_2,false);
                helper.setGone(R.id.layout_3,false);
                helper.setText(R.id.tv_btn_1, s.getValueMap().get(0).getDisplayValue());
                helper.setText(R.id.tv_btn_2, s.getValueMap().get(1).getDisplayValue());
                // Each button gets the blue6 background when its option value equals the current
                // value, otherwise blue5.
                helper.setBackgroundRes(R.id.tv_btn_1,s.getValue().equals(s.getValueMap().get(0).getValue())?R.drawable.shape_round_corner_blue6: R.drawable.shape_round_corner_blue5 );
                helper.setBackgroundRes(R.id.tv_btn_2,s.getValue().equals(s.getValueMap().get(1).getValue())? R.drawable.shape_round_corner_blue6: R.drawable.shape_round_corner_blue5 );

                helper.addOnClickListener(R.id.tv_btn_1);
                helper.addOnClickListener(R.id.tv_btn_2);
            }else if (s.getValueMap()!=null&&s.getValueMap().size()==3){
                // Three options: layout_2 is shown with tv_btn_4 hidden, so only tv_btn_1 to
                // tv_btn_3 carry options.
                helper.setGone(R.id.layout_1,true);
                helper.setGone(R.id.layout_2,true);
                helper.setGone(R.id.tv_btn_4,false);
                helper.setGone(R.id.layout_3,false);
                helper.setText(R.id.tv_btn_1, s.getValueMap().get(0).getDisplayValue());
                helper.setText(R.id.tv_btn_2, s.getValueMap().get(1).getDisplayValue());
                helper.setText(R.id.tv_btn_3, s.getValueMap().get(2).getDisplayValue());
                helper.setBackgroundRes(R.id.tv_btn_1,s.getValue().equals(s.getValueMap().get(0).getValue())?R.drawable.shape_round_corner_blue6: R.drawable.shape_round_corner_blue5 );
                helper.setBackgroundRes(R.id.tv_btn_2,s.getValue().equals(s.getValueMap().get(1).getValue())? R.drawable.shape_round_corner_blue6: R.drawable.shape_round_corner_blue5 );
                helper.setBackgroundRes(R.id.tv_btn_3,s.getValue().equals(s.getValueMap().get(2).getValue())?  R.drawable.shape_round_corner_blue6: R.drawable.shape_round_corner_blue5 );
                helper.addOnClickListener(R.id.tv_btn_1);
                helper.addOnClickListener(R.id.tv_btn_2);
                helper.addOnClickListener(R.id.tv_btn_3);
            }
        }
        if (s.getFieldName().contains("Sensor")){
            helper.setGone(R.id.layout_1,false);
            helper.setGone(R.id.layout_2,false);
            helper.setGone(R.id.layout_3,true);
            helper.setGone(R.id.tv_value_3,true);
            helper.setText(R.id.tv_value_2, s.getValue());
            helper.setBackgroundRes(R.id.tv_value_2,0);
            // The unit is chosen by the exact Chinese display name: air and soil temperature in ℃,
            // air and soil humidity in %, light intensity in lux, and soil EC in us/cm.
            if ("空气温度".equals(s.getDisplayName())){
                helper.setText(R.id.tv_value_3," ℃");
            }else if ("空气湿度".equals(s.getDisplayName())){
                helper.setText(R.id.tv_value_3," %");
            }else if ("光照强度".equals(s.getDisplayName())){
                helper.setText(R.id.tv_value_3," lux");
            }else if ("土壤温度".equals(s.getDisplayName())){
                helper.setText(R.id.tv_value_3," ℃");
            }else if ("土壤湿度".equals(s.getDisplayName())){
                helper.setText(R.id.tv_value_3," %");
            }else if ("土壤EC".equals(s.getDisplayName())){
                helper.setText(R.id.tv_value_3," us/cm");
            }
        }if (s.getFieldName().contains("imei")) {
            helper.setGone(R.id.layout_1,false);
            helper.setGone(R.id.layout_2,false);
            helper.setGone(R.id.layout_3,true);
            helper.setGone(R.id.tv_value_3,false);
            helper.setText(R.id.tv_value_2, s.getValue());
            helper.setBackgroundRes(R.id.tv_value_2,0);
        }

            if (s.getFieldName().contains("iccid")) {
            helper.setGone(R.id.layout_1,false);
            helper.setGone(R.id.layout_2,false);
            helper.setGone(R.id.layout_3,true);
            helper.setGone(R.id.tv_value_3,false);
            helper.setText(R.id.tv_value_2, s.getValue());
            helper.setBackgroundRes(R.id.tv_value_2,0);
        }
    }
}
