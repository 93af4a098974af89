/*
 * Banner page holder for item_sensor_recently, which shows two sensors side by side: a primary
 * type name with four slots, and a second set whose fields and view ids end in 2. createView must
 * run first, because it inflates the layout and caches all thirty views in fields that UpdateUI
 * then writes. Each value falls back to "--" when MyTextUtils.isNotNull rejects its text form.
 * Only the primary fourth slot gets the company-62 halving of light (光照) readings. Type 2 hides
 * the second sensor's third and fourth rows.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.SensorRecentlyItemBeanQ1;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SPUtils;

public class SensorHolderViewQ1 implements Holder<SensorRecentlyItemBeanQ1> {

    private TextView typeName;
    private TextView value1;
    private TextView value2;
    private TextView value3;
    private TextView value4;
    private TextView tvTitle1;
    private TextView tvTitle2;
    private TextView tvTitle3;
    private TextView tvTitle4;
    private TextView tvUnits1;
    private TextView tvUnits2;
    private TextView tvUnits3;
    private TextView tvUnits4;
    private LinearLayout layout3;
    private LinearLayout layout4;
    /**
     * These second-sensor views mirror the fields above; each one is bound to the same view id
     * with a _2 suffix.
     */
    private TextView typeName2;
    private TextView value12;
    private TextView value22;
    private TextView value32;
    private TextView value42;
    private TextView tvTitle12;
    private TextView tvTitle22;
    private TextView tvTitle32;
    private TextView tvTitle42;
    private TextView tvUnits12;
    private TextView tvUnits22;
    private TextView tvUnits32;
    private TextView tvUnits42;
    private LinearLayout layout32;
    private LinearLayout layout42;

    /**
     * Stored here, but UpdateUI uses the context passed in as its parameter.
     */
    private Context context;

    @Override
    public View createView(Context context) {

        this.context = context;
        LinearLayout inflate = (LinearLayout) View.inflate(context, R.layout.item_sensor_recently, null);
        typeName = (TextView) inflate.findViewById(R.id.type_name);
        value1 = (TextView) inflate.findViewById(R.id.value1);
        tvTitle1 = (TextView) inflate.findViewById(R.id.tvTitle1);
        value2 = (TextView) inflate.findViewById(R.id.value2);
        tvTitle2 = (TextView) inflate.findViewById(R.id.tvTitle2);
        value3 = (TextView) inflate.findViewById(R.id.value3);
        tvTitle3 = (TextView) inflate.findViewById(R.id.tvTitle3);
        value4 = (TextView) inflate.findViewById(R.id.value4);
        tvTitle4 = (TextView) inflate.findViewById(R.id.tvTitle4);
        tvUnits1 = (TextView) inflate.findViewById(R.id.tvUnits1);
        tvUnits2 = (TextView) inflate.findViewById(R.id.tvUnits2);
        tvUnits3 = (TextView) inflate.findViewById(R.id.tvUnits3);
        tvUnits4 = (TextView) inflate.findViewById(R.id.tvUnits4);
        layout3 = (LinearLayout) inflate.findViewById(R.id.layout3);
        layout4 = (LinearLayout) inflate.findViewById(R.id.layout4);

        typeName2 = (TextView) inflate.findViewById(R.id.type_name_2);
        value12 = (TextView) inflate.findViewById(R.id.value1_2);
        tvTitle12 = (TextView) inflate.findViewById(R.id.tvTitle1_2);
        value22 = (TextView) inflate.findViewById(R.id.value2_2);
        tvTitle22 = (TextView) inflate.findViewById(R.id.tvTitle2_2);
        value32 = (TextView) inflate.findViewById(R.id.value3_2);
        tvTitle32 = (TextView) inflate.findViewById(R.id.tvTitle3_2);
        value42 = (TextView) inflate.findViewById(R.id.value4_2);
        tvTitle42 = (TextView) inflate.findViewById(R.id.tvTitle4_2);
        tvUnits12 = (TextView) inflate.findViewById(R.id.tvUnits1_2);
        tvUnits22 = (TextView) inflate.findViewById(R.id.tvUnits2_2);
        tvUnits32 = (TextView) inflate.findViewById(R.id.tvUnits3_2);
        tvUnits42 = (TextView) inflate.findViewById(R.id.tvUnits4_2);
        layout32 = (LinearLayout) inflate.findViewById(R.id.layout3_2);
        layout42 = (LinearLayout) inflate.findViewById(R.id.layout4_2);

        return inflate;
    }

    @Override
    public void UpdateUI(Context context, int position, SensorRecentlyItemBeanQ1 data) {
        // Each value is joined with "" before both the check and the display, so a non-String
        // value is shown in its string form.
        value1.setText(MyTextUtils.isNotNull(data.getValue1()+"") ? data.getValue1()+"" : "--");
        tvUnits1.setText(data.getTvUnits1());
        tvTitle1.setText(data.getTvTitle1());

        typeName.setText(data.getTypeName());
        value2.setText(MyTextUtils.isNotNull(data.getValue2()+"") ? data.getValue2()+"" : "--");
        tvUnits2.setText(data.getTvUnits2());
        tvTitle2.setText(data.getTvTitle2());

        value12.setText(MyTextUtils.isNotNull(data.getValue12()+"") ? data.getValue12()+"" : "--");
        tvUnits12.setText(data.getTvUnits12());
        tvTitle12.setText(data.getTvTitle12());

        typeName2.setText(data.getTypeName2());
        value22.setText(MyTextUtils.isNotNull(data.getValue22()+"") ? data.getValue22()+"" : "--");
        tvUnits22.setText(data.getTvUnits22());
        tvTitle22.setText(data.getTvTitle22());

        // Slot 3 of both sensors is written for every type; only the second sensor's rows are ever
        // hidden, further down.
        value3.setText(MyTextUtils.isNotNull(data.getValue3()+"") ? data.getValue3()+"" : "--");
        tvUnits3.setText(data.getTvUnits3());
        tvTitle3.setText(data.getTvTitle3());

        value32.setText(MyTextUtils.isNotNull(data.getValue32()+"") ? data.getValue32()+"" : "--");
        tvUnits32.setText(data.getTvUnits32());
        tvTitle32.setText(data.getTvTitle32());

        // Read on each update, with -404 when unset; only 62 takes the halving branch, and
        // getTvTitle4 is evaluated only after the company matches.
        int company_id = (int) SPUtils.get(context, "company_id", -404);
        if (company_id != 404 && company_id == 62 && data.getTvTitle4().equals("光照")) {//光照数值折半显示
            if(MyTextUtils.isNotNull(data.getValue4()+"")){
                // For example "1250" becomes 625.0 and is shown as "625.0"; a value4 that is not
                // numeric throws NumberFormatException.
                double num = Double.parseDouble(data.getValue4())/2;
                value4.setText(String.format("%.1f", num));
            }else{
                value4.setText( "--");
            }
        } else {
            value4.setText(MyTextUtils.isNotNull(data.getValue4()+"") ? data.getValue4()+"" : "--");
        }
        tvUnits4.setText(data.getTvUnits4());
        tvTitle4.setText(data.getTvTitle4());

        // The second sensor's fourth slot is shown as received, never halved.
        value42.setText(MyTextUtils.isNotNull(data.getValue42()+"") ? data.getValue42()+"" : "--");
        tvUnits42.setText(data.getTvUnits42());
        tvTitle42.setText(data.getTvTitle42());

        // Type 2 hides rows 3 and 4 of the second sensor; for other types their visibility is not
        // touched here.
        if (data.getType() == 2) {
            layout32.setVisibility(View.GONE);
            layout42.setVisibility(View.GONE);
        }


    }


}
