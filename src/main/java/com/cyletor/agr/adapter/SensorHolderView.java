/*
 * Fills one page of a ConvenientBanner with a sensor's recent readings: a type name over up to
 * four title, value and unit slots. createView inflates item_sensor_recently_scroll and caches
 * every slot view in fields, so it must run before UpdateUI, which only writes text into those
 * cached views. Type 3 fills two slots and hides the third and fourth rows. A value that
 * MyTextUtils.isNotNull rejects shows "--". For company 62, a fourth slot titled light (光照) is
 * shown at half its value with one decimal.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.SensorRecentlyItemBean;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SPUtils;

public class SensorHolderView implements Holder<SensorRecentlyItemBean> {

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
     * Kept from createView; UpdateUI uses the context passed to it instead.
     */
    private Context context;

    @Override
    public View createView(Context context) {

        this.context = context;

        LinearLayout inflate = (LinearLayout) View.inflate(context, R.layout.item_sensor_recently_scroll, null);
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

        return inflate;
    }

    @Override
    public void UpdateUI(Context context, int position, SensorRecentlyItemBean data) {
        value1.setText(MyTextUtils.isNotNull(data.getValue1()+"") ? data.getValue1()+"" : "--");
        tvUnits1.setText(data.getTvUnits1());
        tvTitle1.setText(data.getTvTitle1());

        typeName.setText(data.getTypeName());
        value2.setText(MyTextUtils.isNotNull(data.getValue2()+"") ? data.getValue2()+"" : "--");
        tvUnits2.setText(data.getTvUnits2());
        tvTitle2.setText(data.getTvTitle2());

        // For type 3 only slots 1 and 2 are written; the rows for slots 3 and 4 are hidden rather
        // than filled.
        if (data.getType() == 3) {
            layout3.setVisibility(View.GONE);
            layout4.setVisibility(View.GONE);
        } else {
            value3.setText(MyTextUtils.isNotNull(data.getValue3()+"") ? data.getValue3()+""  : "--");
            tvUnits3.setText(data.getTvUnits3());
            tvTitle3.setText(data.getTvTitle3());
            // Read on every update, with -404 when no company is stored; only 62 passes the test
            // below, and because the company checks come first, getTvTitle4 is read (and must be
            // non-null) only for that company.
            int company_id = (int) SPUtils.get(context, "company_id", -404);
            if (company_id != 404 && company_id == 62 && data.getTvTitle4().equals("光照")) {//光照数值折半显示
                if(MyTextUtils.isNotNull(data.getValue4()+"")){
                    // value4 must parse as a number here; for example "1250" becomes 625.0 and is
                    // shown as "625.0", formatted in the default locale.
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
        }
    }


}
