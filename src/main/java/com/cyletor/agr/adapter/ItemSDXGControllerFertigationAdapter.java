/*
 * Binds each SDXGFertigationBean row of a fertigation controller list into one shared item layout,
 * picking a presentation from the bean's field name: a read-only value, a value with a unit
 * suffix, an editable value box, or a row of two to four option buttons. convert sets the label
 * and hands off to setView, which toggles layout_1, layout_2, layout_3 and single views, then
 * fills text and backgrounds. Taps are not handled here; buttons and value boxes are only
 * registered as child clicks, so the hosting screen's item-child click listener decides what each
 * tap does.
 */
package com.cyletor.agr.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.SDXGFertigationBean;
import com.cyletor.agr.util.DateUtil;

public class ItemSDXGControllerFertigationAdapter extends BaseQuickAdapter<SDXGFertigationBean, BaseViewHolder> {
    public ItemSDXGControllerFertigationAdapter() {
        // Every row inflates this same layout, so setView must set each region's visibility
        // itself; holders are recycled and would otherwise keep a previous row's state.
        super(R.layout.item_sdxg_controller_fertigation);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, SDXGFertigationBean s) {
        baseViewHolder.setText(R.id.tv_name, s.getDisplayName());
        setView(baseViewHolder, s);
    }

    /**
     * Two independent if-chains run in order: the first covers device identifiers and two-option
     * toggles, the second covers status, measurement and editable fields. A name matched by both
     * gets the second chain's settings, since its calls run last. setGone(id, true) shows a view
     * and false removes it from layout.
     */
    private void setView(BaseViewHolder helper, SDXGFertigationBean s) {

        // SIM and modem identifiers are matched by substring and shown as plain text with no unit
        // and no box background, since resource 0 clears the background.
        if (s.getFieldName().contains("iccid")) {
            helper.setGone(R.id.layout_1,false);
            helper.setGone(R.id.layout_2,false);
            helper.setGone(R.id.layout_3,true);
            helper.setGone(R.id.tv_value_3,false);
            helper.setText(R.id.tv_value_2, s.getValue());
            helper.setBackgroundRes(R.id.tv_value_2,0);
        }else if (s.getFieldName().contains("imei")) {
            helper.setGone(R.id.layout_1,false);
            helper.setGone(R.id.layout_2,false);
            helper.setGone(R.id.layout_3,true);
            helper.setGone(R.id.tv_value_3,false);
            helper.setText(R.id.tv_value_2, s.getValue());
            helper.setBackgroundRes(R.id.tv_value_2,0);
        }else if("IrrMode".equals(s.getFieldName()) || "IsAutoMode".equals(s.getFieldName()) ||"WaterPump".equals(s.getFieldName()) || "FertPump".equals(s.getFieldName()) || s.getFieldName().contains("FertValve") ||s.getFieldName().contains("FertStir") ||s.getFieldName().contains("WaterValve")||"TaskEn".equals(s.getFieldName())||"TimerMode".equals(s.getFieldName())||"Execute".equals(s.getFieldName())||"TimerEn1".equals(s.getFieldName())|"TimerMode1".equals(s.getFieldName())||"TimerEn2".equals(s.getFieldName())|"TimerMode2".equals(s.getFieldName())) {
            helper.setGone(R.id.layout_1,true);
            helper.setGone(R.id.layout_2,false);
            helper.setGone(R.id.layout_3,false);

            helper.setText(R.id.tv_btn_1, s.getValueMap().get(0).getDisplayValue());
            helper.setText(R.id.tv_btn_2, s.getValueMap().get(1).getDisplayValue());
            // The button whose option value equals the current value gets the blue6 background,
            // the other gets blue5; for example, value "1" with options "0" and "1" highlights
            // only tv_btn_2. getValue must be non-null, since equals is called on it.
            helper.setBackgroundRes(R.id.tv_btn_1,s.getValue().equals(s.getValueMap().get(0).getValue())? R.drawable.shape_round_corner_blue6: R.drawable.shape_round_corner_blue5 );
            helper.setBackgroundRes(R.id.tv_btn_2,s.getValue().equals(s.getValueMap().get(1).getValue())? R.drawable.shape_round_corner_blue6: R.drawable.shape_round_corner_blue5 );

            // Registering both buttons as child clicks lets the host's listener tell by view id
            // which option was tapped.
            helper.addOnClickListener(R.id.tv_btn_1);
            helper.addOnClickListener(R.id.tv_btn_2);
        }

        // Three-option status row: layout_2 is shown but tv_btn_4 is hidden, and valueMap needs at
        // least three entries for get(2).
        if ("IrrStatus".equals(s.getFieldName())){

            helper.setGone(R.id.layout_1,true);
            helper.setGone(R.id.layout_2,true);
            helper.setGone(R.id.tv_btn_4,false);
            helper.setGone(R.id.layout_3,false);

            helper.setText(R.id.tv_btn_1, s.getValueMap().get(0).getDisplayValue());
            helper.setText(R.id.tv_btn_2, s.getValueMap().get(1).getDisplayValue());
            helper.setText(R.id.tv_btn_3, s.getValueMap().get(2).getDisplayValue());
            helper.setBackgroundRes(R.id.tv_btn_1,s.getValue().equals(s.getValueMap().get(0).getValue())?R.drawable.shape_round_corner_blue6: R.drawable.shape_round_corner_blue5 );
            helper.setBackgroundRes(R.id.tv_btn_2,s.getValue().equals(s.getValueMap().get(1).getValue())?  R.drawable.shape_round_corner_blue6: R.drawable.shape_round_corner_blue5 );
            helper.setBackgroundRes(R.id.tv_btn_3,s.getValue().equals(s.getValueMap().get(2).getValue())?  R.drawable.shape_round_corner_blue6: R.drawable.shape_round_corner_blue5 );
            helper.addOnClickListener(R.id.tv_btn_1);
            helper.addOnClickListener(R.id.tv_btn_2);
            helper.addOnClickListener(R.id.tv_btn_3);
        }else if ("EC".equals(s.getFieldName())||"SoilT".equals(s.getFieldName())||"SoilH".equals(s.getFieldName())){
            helper.setGone(R.id.layout_1,false);
            helper.setGone(R.id.layout_2,false);
            helper.setGone(R.id.layout_3,true);
            helper.setGone(R.id.tv_value_3,true);
            helper.setText(R.id.tv_value_2, s.getValue());
            helper.setBackgroundRes(R.id.tv_value_2,0);
            if ("EC".equals(s.getFieldName())){
                helper.setText(R.id.tv_value_3," us/cm");
            }else if ("SoilT".equals(s.getFieldName())) {
                helper.setText(R.id.tv_value_3," ℃");
            }else if ("SoilH".equals(s.getFieldName())) {
                helper.setText(R.id.tv_value_3," %");
            }
        }else if ("PH".equals(s.getFieldName())){
            helper.setGone(R.id.layout_1,false);
            helper.setGone(R.id.layout_2,false);
            helper.setGone(R.id.layout_3,true);
            helper.setGone(R.id.tv_value_3,false);
            helper.setText(R.id.tv_value_2, s.getValue());
            helper.setBackgroundRes(R.id.tv_value_2,0);
            // PH also drops any click listener that a recycled holder may carry on tv_value_2 from
            // an editable row, so tapping its reading does nothing.
            helper.getView(R.id.tv_value_2).setOnClickListener(null);
        }else if ("TimerDura".equals(s.getFieldName())){
            helper.setGone(R.id.layout_1,false);
            helper.setGone(R.id.layout_2,false);
            helper.setGone(R.id.layout_3,true);
            helper.setGone(R.id.tv_value_3,true);
            // Editable duration in minutes (分钟): the rounded box background marks tv_value_2 as
            // tappable, and it is registered as a child click.
            helper.setBackgroundRes(R.id.tv_value_2, R.drawable.shape_round_corner_5dp);
            helper.addOnClickListener(R.id.tv_value_2);
            helper.setText(R.id.tv_value_2, s.getValue());
            helper.setText(R.id.tv_value_3," 分钟");
        }else if ("SelectedTask".equals(s.getFieldName())||"Partition".equals(s.getFieldName())||(s.getFieldName().contains("FertRatio"))||"TargetEC".equals(s.getFieldName())||"TimerHM".equals(s.getFieldName())||"IdleTim".equals(s.getFieldName())||"IrrCnt".equals(s.getFieldName())||"TargetPH".equals(s.getFieldName())||"TimerHM1".equals(s.getFieldName())||"TimerHM2".equals(s.getFieldName())){
            helper.setGone(R.id.layout_1,false);
            helper.setGone(R.id.layout_2,false);
            helper.setGone(R.id.layout_3,true);
            helper.setGone(R.id.tv_value_3,false);
            String str;
            if ("TimerHM".equals(s.getFieldName())||"TimerHM1".equals(s.getFieldName())||"TimerHM2".equals(s.getFieldName())){
                // A raw "0" is shown as 00:00 directly instead of going through the formatter;
                // other values are passed to DateUtil with the HHmm source pattern and the HH:mm
                // target pattern.
                if (s.getValue().equals("0")){
                    str= "00:00";
                }else
                str= DateUtil.getMyDateFormat(s.getValue(),"HHmm","HH:mm");
            }else if ("TargetEC".equals(s.getFieldName())){
                helper.setGone(R.id.tv_value_3,true);
                helper.setText(R.id.tv_value_3," us/cm");
                str= s.getValue();
            }else if ("IdleTim".equals(s.getFieldName())){
                helper.setGone(R.id.tv_value_3,true);
                helper.setText(R.id.tv_value_3," 分钟");
                str= s.getValue();
            }else if ("IrrCnt".equals(s.getFieldName())){
                helper.setGone(R.id.tv_value_3,true);
                helper.setText(R.id.tv_value_3," 次");
                str= s.getValue();
            }else {
                str= s.getValue();
            }
            helper.setText(R.id.tv_value_2, str);
            helper.setBackgroundRes(R.id.tv_value_2, R.drawable.shape_round_corner_5dp);


            helper.addOnClickListener(R.id.tv_value_2);
        }else if ("TaskStatus".equals(s.getFieldName())){
            helper.setGone(R.id.layout_1,true);
            helper.setGone(R.id.layout_2,true);
            helper.setGone(R.id.tv_btn_4,true);
            helper.setGone(R.id.layout_3,false);
            helper.setGone(R.id.tv_value_3,false);
            helper.setText(R.id.tv_btn_1, s.getValueMap().get(0).getDisplayValue());
            helper.setText(R.id.tv_btn_2, s.getValueMap().get(1).getDisplayValue());
            helper.setText(R.id.tv_btn_3, s.getValueMap().get(2).getDisplayValue());
            helper.setText(R.id.tv_btn_4, s.getValueMap().get(3).getDisplayValue());

            helper.setBackgroundRes(R.id.tv_btn_1,s.getValue().equals(s.getValueMap().get(0).getValue())?R.drawable.shape_round_corner_blue6: R.drawable.shape_round_corner_blue5 );
            helper.setBackgroundRes(R.id.tv_btn_2,s.getValue().equals(s.getValueMap().get(1).getValue())?  R.drawable.shape_round_corner_blue6: R.drawable.shape_round_corner_blue5 );
            helper.setBackgroundRes(R.id.tv_btn_3,s.getValue().equals(s.getValueMap().get(2).getValue())?  R.drawable.shape_round_corner_blue6: R.drawable.shape_round_corner_blue5 );
            helper.setBackgroundRes(R.id.tv_btn_4,s.getValue().equals(s.getValueMap().get(3).getValue())?  R.drawable.shape_round_corner_blue6: R.drawable.shape_round_corner_blue5 );

            helper.addOnClickListener(R.id.tv_btn_1);
            helper.addOnClickListener(R.id.tv_btn_2);
            helper.addOnClickListener(R.id.tv_btn_3);
            helper.addOnClickListener(R.id.tv_btn_4);
        }
    }
}
