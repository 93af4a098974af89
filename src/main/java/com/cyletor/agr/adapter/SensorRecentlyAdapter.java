/*
 * Binds the recent-reading rows of a sensor list, one row per SensorRecentlyItemBean, through the
 * quick-adapter base class, which calls convert for each visible row. The item's type picks which
 * of the four value blocks stay on screen, and the shared setValue helper then fills every block's
 * value, unit and title, whether or not that block is visible.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.SensorRecentlyItemBean;
import com.cyletor.agr.util.MyTextUtils;

public class SensorRecentlyAdapter extends BaseQuickAdapter<SensorRecentlyItemBean, BaseViewHolder> {
    public SensorRecentlyAdapter() {
        super(R.layout.item_sensor_recently);

    }

    @Override
    protected void convert(BaseViewHolder helper, SensorRecentlyItemBean item) {
        // Types 0, 1 and 2 take identical paths that show all four blocks, and type 3 shows only
        // the first two. No other type value has a case, so such a row gets no visibility, name or
        // value update here.
        switch (item.getType()) {
            case 0:
                // In this adapter library setGone(id, true) makes the view visible and false sets
                // it to GONE, so a hidden block takes up no space.
                helper.setGone(R.id.layout1, true);//显示 隐藏
                helper.setGone(R.id.layout2, true);
                helper.setGone(R.id.layout3, true);
                helper.setGone(R.id.layout4, true);
                helper.setText(R.id.type_name, item.getTypeName());
                setValue(helper, item);
                break;
            case 1:
                helper.setGone(R.id.layout1, true);//显示 隐藏
                helper.setGone(R.id.layout2, true);
                helper.setGone(R.id.layout3, true);
                helper.setGone(R.id.layout4, true);
                helper.setText(R.id.type_name, item.getTypeName());
                setValue(helper, item);
                break;

            case 2:
                helper.setGone(R.id.layout1, true);//显示 隐藏
                helper.setGone(R.id.layout2, true);
                helper.setGone(R.id.layout3, true);
                helper.setGone(R.id.layout4, true);
                helper.setText(R.id.type_name, item.getTypeName());
                setValue(helper, item);
                break;
            case 3:
                helper.setGone(R.id.layout1, true);//显示 隐藏
                helper.setGone(R.id.layout2, true);
                // For a type-3 item, blocks 3 and 4 collapse. setValue below still writes their
                // text, so that text is ready if a later item of another type reuses this view.
                helper.setGone(R.id.layout3, false);
                helper.setGone(R.id.layout4, false);
                helper.setText(R.id.type_name, item.getTypeName());
                setValue(helper, item);
                break;
        }
    }

    /**
     * Writes all four value, unit and title triples in one pass. Each value is turned into a
     * string by concatenating it with "", and that string is tested with MyTextUtils.isNotNull. If
     * the test fails, "--" is shown in its place. Units and titles are passed to setText
     * unchanged.
     */
    private void setValue(BaseViewHolder helper, SensorRecentlyItemBean item) {
        helper.setText(R.id.value1, MyTextUtils.isNotNull("" + item.getValue1()) ? "" + item.getValue1() : "--");
        helper.setText(R.id.tvUnits1, item.getTvUnits1());
        helper.setText(R.id.tvTitle1, item.getTvTitle1());
        helper.setText(R.id.value2, MyTextUtils.isNotNull("" + item.getValue2()) ? "" + item.getValue2() : "--");
        helper.setText(R.id.tvUnits2, item.getTvUnits2());
        helper.setText(R.id.tvTitle2, item.getTvTitle2());

        helper.setText(R.id.value3, MyTextUtils.isNotNull("" + item.getValue3()) ? "" + item.getValue3() : "--");
        helper.setText(R.id.tvUnits3, item.getTvUnits3());
        helper.setText(R.id.tvTitle3, item.getTvTitle3());
        helper.setText(R.id.value4, MyTextUtils.isNotNull("" + item.getValue4()) ? "" + item.getValue4() : "--");
        helper.setText(R.id.tvUnits4, item.getTvUnits4());
        helper.setText(R.id.tvTitle4, item.getTvTitle4());
    }

}
