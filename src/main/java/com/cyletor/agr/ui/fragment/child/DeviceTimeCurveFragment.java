/*
 * Loads every record a device stored today, page by page, builds one time series per reading name
 * and charts the selected one. getRecords asks for pages of 100 and calls itself again while a
 * full page comes back, collecting the pages into one list. setRecords sorts that list by insert
 * time, groups readings by name into the shared series map and adds one radio button per name.
 * Checking a button, including the first one, which is checked automatically, calls showElement,
 * which charts that name's series. The series map is rebuilt on every load, and buttons are
 * matched to it by their text.
 */
package com.cyletor.agr.ui.fragment.child;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.EnvironmentModel;
import com.cyletor.agr.model.HistoryDataRecordV2Bean;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.LineChartUtils;
import com.cyletor.agr.view.MyLineChart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Today's curve of a device's readings: one button per element the device reports (air
 * temperature, soil humidity...), the chart shows the picked one over the day's records.
 */
public class DeviceTimeCurveFragment extends BaseFragment {

    @BindView(R.id.element_group)
    RadioGroup elementGroup;
    @BindView(R.id.line_chart1)
    MyLineChart lineChart1;

    /**
     * Device serial read from the arguments and sent as snNumber.
     */
    private String sn;
    /** Element name → its values in time order. */
    private final Map<String, List<EnvironmentModel.VosBean>> series = new LinkedHashMap<>();

    /**
     * devType is put in the arguments, but onInitIntent reads only sn.
     */
    public static DeviceTimeCurveFragment newInstance(String sn, int devType) {
        Bundle bundle = new Bundle();
        bundle.putString("sn", sn);
        bundle.putInt("devType", devType);
        DeviceTimeCurveFragment fragment = new DeviceTimeCurveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_device_time_curve, null);
    }

    @Override
    protected void onInitIntent() {
        sn = getArguments().getString("sn");
    }

    @Override
    protected void onInitView() {
        lineChart1.setNoDataText("暂无数据");
        elementGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // findViewById returns null for an id that is not a child, such as -1 when nothing
                // is checked, so that case is ignored. The button text is the series key.
                RadioButton button = group.findViewById(checkedId);
                if (button != null && button.isChecked()) {
                    showElement(button.getText().toString());
                }
            }
        });
    }

    @Override
    protected void onInitData() {
        // Each response callback below calls after(), which pairs with this before().
        before();
        getRecords();
    }

    private void getRecords() {
        getRecords(1, new ArrayList<HistoryDataRecordV2Bean.RecordsBean>());
    }

    /**
     * Fetches page current and appends it to acc; the accumulated list is drawn only after the
     * last page. Example: 250 records today arrive as pages of 100, 100 and 50; the third page is
     * short, so setRecords gets all 250. If the count is an exact multiple of 100, one more page
     * comes back short or empty and ends the loop.
     */
    private void getRecords(final int current, final List<HistoryDataRecordV2Bean.RecordsBean> acc) {
        String day = DateUtil.getOutTradeNo(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>();
        map.put("snNumber", sn);
        map.put("current", current);
        map.put("size", 100);
        map.put("companyId", getCompanyId());
        // Both bounds use the same day string, so the query covers the current day from its first
        // second to its last.
        map.put("beginTimeStr", day + " 00:00:00");
        map.put("endTimeStr", day + " 23:59:59");
        OkGo.<BaseModel<HistoryDataRecordV2Bean>>post("https://api.agri-cloud.example/" + ApiConstant.ACTION_POST_DEVICE_CONTROL_EQUIPMENTRECORDTDPAGEBYSNNUMBER)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<HistoryDataRecordV2Bean>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos(getString(R.string.nodata));
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<HistoryDataRecordV2Bean>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // A failed or empty body draws nothing and stops paging, so the previous
                        // chart and buttons stay.
                        if (response.body() != null && response.body().success && response.body().data != null) {
                            List<HistoryDataRecordV2Bean.RecordsBean> page = response.body().data.getRecords();
                            if (page != null) {
                                acc.addAll(page);
                            }
                            // A full page of 100 means more records may follow, so the next page
                            // number is requested with the same list.
                            if (page != null && page.size() >= 100) {
                                getRecords(current + 1, acc);
                                return;
                            }
                            setRecords(acc);
                        }
                    }
                });
    }

    /**
     * Rebuilds the series and buttons from scratch, so names from an earlier load never survive.
     */
    private void setRecords(List<HistoryDataRecordV2Bean.RecordsBean> records) {
        series.clear();
        elementGroup.removeAllViews();
        if (records == null || records.isEmpty()) {
            lineChart1.clear();
            return;
        }
        List<HistoryDataRecordV2Bean.RecordsBean> sorted = new ArrayList<>(records);
        // Sorts a copy by the text form of insertTime, so the order is string order. A null
        // insertTime sorts as the text "null" and is skipped below anyway.
        Collections.sort(sorted, new Comparator<HistoryDataRecordV2Bean.RecordsBean>() {
            @Override
            public int compare(HistoryDataRecordV2Bean.RecordsBean a, HistoryDataRecordV2Bean.RecordsBean b) {
                return String.valueOf(a.getInsertTime()).compareTo(String.valueOf(b.getInsertTime()));
            }
        });
        for (HistoryDataRecordV2Bean.RecordsBean record : sorted) {
            if (record.getDetails() == null || record.getInsertTime() == null) {
                continue;
            }
            for (HistoryDataRecordV2Bean.RecordsBean.DetailsBean detail : record.getDetails()) {
                Double value = parse(detail.getEvalue());
                // Readings with no name, or with a value parse cannot read, are dropped; a name
                // whose values are all unreadable gets no button.
                if (detail.getEname() == null || value == null) {
                    continue;
                }
                EnvironmentModel.VosBean vos = new EnvironmentModel.VosBean();
                // Each point is labelled with DateUtil.getHourTime of its record's insert time and
                // carries the parsed value.
                vos.setUnit(DateUtil.getHourTime(record.getInsertTime()));
                vos.setVal(value);
                List<EnvironmentModel.VosBean> list = series.get(detail.getEname());
                if (list == null) {
                    list = new ArrayList<>();
                    series.put(detail.getEname(), list);
                }
                list.add(vos);
            }
        }
        // The LinkedHashMap returns keys in first-seen order, so buttons follow the earliest
        // record that carries each name.
        for (String element : series.keySet()) {
            RadioButton button = new RadioButton(getContext());
            button.setId(View.generateViewId());
            button.setText(element);
            elementGroup.addView(button);
        }
        if (elementGroup.getChildCount() > 0) {
            // Checking the first button fires the group listener, which draws that series without
            // a separate call.
            elementGroup.check(elementGroup.getChildAt(0).getId());
        } else {
            // Every reading was filtered out, so the chart is emptied instead.
            lineChart1.clear();
        }
    }

    /**
     * Wraps the shared series list for this name in a model and hands it to LineChartUtils, with
     * the name as the label.
     */
    private void showElement(String element) {
        EnvironmentModel model = new EnvironmentModel();
        model.setVos(series.get(element));
        new LineChartUtils(getContext(), lineChart1).showDeviceLineChart(model, element, getResources().getColor(R.color.text_primary));
    }

    /**
     * Returns null for null or non-numeric text instead of throwing. Example: " 21.5 " gives 21.5
     * after trim, and "--" gives null.
     */
    private static Double parse(String value) {
        try {
            return value == null ? null : Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
