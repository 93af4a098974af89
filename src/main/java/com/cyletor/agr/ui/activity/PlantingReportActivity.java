/*
 * Shows the planting report for the record whose id arrives in the launching intent. onInitView
 * loads typefaces, configures the pie chart, the line chart and the list, and onInitData then
 * sends four independent GET requests tagged with this activity. On success, each request fills
 * its own section: the summary text fields, a per-user work-hour pie, a reference-versus-actual
 * line chart, and an item list. Fields hold the line chart's axes, description and accumulated
 * data sets, which the setup code and the later response handlers share. Tapping three header rows
 * collapses or expands their detail blocks.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.PesticideListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.LineChartBean;
import com.cyletor.agr.model.ManpowerReportBean;
import com.cyletor.agr.model.ManpowerReportListBean;
import com.cyletor.agr.model.PlantingReportBean;
import com.cyletor.agr.model.PropertyReportListBean;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.LineChartMarkView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class PlantingReportActivity extends BaseActivity implements OnChartValueSelectedListener {
  /**
   * Record id read in onInitIntent, 0 when the extra is absent, and appended to the path of every
   * report request.
   */
  private int id;
  @BindView(R.id.card_view)
  CardView cardView;
  @BindView(R.id.tv_title_bar_left)
  TextView tvTitleBarLeft;
  @BindView(R.id.tv_crop)
  TextView tvCrop;
  @BindView(R.id.tv_area)
  TextView tvArea;
  @BindView(R.id.expected_output)
  TextView expectedOutput;
  @BindView(R.id.expected_output_unit)
  TextView expectedOutputUnit;
  @BindView(R.id.actual_output)
  TextView actualOutput;
  @BindView(R.id.actual_output_unit)
  TextView actualOutputUnit;
  @BindView(R.id.plant_start_time)
  TextView plantStartTime;
  @BindView(R.id.plant_end_time)
  TextView plantEndTime;
  @BindView(R.id.market_expand)
  LinearLayout marketExpand;
  @BindView(R.id.market_1)
  TextView market1;
  @BindView(R.id.market_1_unit)
  TextView market1Unit;
  @BindView(R.id.market_2)
  TextView market2;
  @BindView(R.id.market_2_unit)
  TextView market2Unit;
  @BindView(R.id.staff_expand)
  LinearLayout staffExpand;
  @BindView(R.id.staff_1)
  TextView staff1;
  @BindView(R.id.staff_1_unit)
  TextView staff1Unit;
  @BindView(R.id.staff_2)
  TextView staff2;
  @BindView(R.id.staff_2_unit)
  TextView staff2Unit;
  @BindView(R.id.content_expand)
  LinearLayout contentExpand;
  @BindView(R.id.content_1)
  TextView content1;
  @BindView(R.id.content_1_unit)
  TextView content1Unit;
  @BindView(R.id.content_2)
  TextView content2;
  @BindView(R.id.content_2_unit)
  TextView content2Unit;
  @BindView(R.id.summary_1)
  TextView summary1;
  @BindView(R.id.summary_1_unit)
  TextView summary1Unit;
  @BindView(R.id.summary_2)
  TextView summary2;
  @BindView(R.id.summary_2_unit)
  TextView summary2Unit;
  @BindView(R.id.sum_1)
  TextView sum1;
  @BindView(R.id.sum_item_1)
  TextView sumItem1;
  @BindView(R.id.sum_item_2)
  TextView sumItem2;
  @BindView(R.id.staff_line)
  TextView staffLine;
  @BindView(R.id.context_line)
  TextView contextLine;
  @BindView(R.id.market_line)
  TextView marketLine;

  @BindView(R.id.chart)
  PieChart chart;
  @BindView(R.id.line_chart1)
  LineChart lineChart1;
  @BindView(R.id.pesticideRv)
  RecyclerView pesticideRv;

  /**
   * Both typefaces must be loaded before initChart() runs, because it hands them to the pie
   * chart's center text and slice labels.
   */
  private Typeface tfRegular;
  private Typeface tfLight;
  /**
   * The line-chart axes, description and legend are assigned in initChart(LineChart) and reused
   * later by setMarkerView, showLineChart and the property-report handler.
   */
  private YAxis rightYaxis;
  private YAxis leftYAxis;
  private XAxis xAxis;
  private Description description;
  private Legend legend;
  /**
   * Created in initList and later filled by getPesticideReportByPlantId; row taps move its
   * selection.
   */
  private PesticideListAdapter listAdapter;

  @Override
  protected View addContentView() {
    return View.inflate(this, R.layout.activity_planting_report, null);
  }

  @Override
  protected boolean closeStatusBar() {
    return false;
  }

  @Override
  protected void onInitIntent() {
    // Read here so that every request built in onInitData uses the same id.
    id = getIntent().getIntExtra(IntentConstant.INTENT_ID, 0);
  }

  @Override
  protected void onInitView() {
    tvTitleBarLeft.setText("种植报告");
    // Typefaces come first; both chart setups below depend on them or on fields they assign.
    tfRegular = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
    tfLight = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");
    initChart();
    // This call assigns xAxis, leftYAxis and description, which showLineChart and the property
    // handler need when the response arrives.
    initChart(lineChart1);
    initList();
  }

  @Override
  protected void onInitData() {
    // The four requests do not depend on each other and can complete in any order; each success
    // callback calls after() and fills only its own section.
    getPlantingReport();
    getManpowerReportByPlantId();
    getPropertyReportByPlantId();
    getPesticideReportByPlantId();

  }


  @OnClick(R.id.tv_title_bar_right)
  void closeBack() {
    click2Back();
  }

  @OnClick({
      R.id.market_line,
      R.id.staff_line,
      R.id.context_line})
  void viewClick(View view) {
    // The staff and content toggles set the header text to the action the next tap will perform,
    // so those labels always match the hidden or shown state.
    switch (view.getId()) {
      case R.id.staff_line:
        if (staffExpand.getVisibility() == View.VISIBLE) {
          staffLine.setText("展开工时/人力统计");
          staffExpand.setVisibility(View.GONE);
        } else {
          staffLine.setText("收起工时/人力统计");
          staffExpand.setVisibility(View.VISIBLE);
        }
        break;

      case R.id.context_line:
        if (contentExpand.getVisibility() == View.VISIBLE) {
          contextLine.setText("展开投入品对比分析");
          contentExpand.setVisibility(View.GONE);
        } else {
          contextLine.setText("收起投入品对比分析");
          contentExpand.setVisibility(View.VISIBLE);
        }
        break;

      // Unlike the other two toggles, this one only shows or hides the block and leaves the
      // marketLine text unchanged.
      case R.id.market_line:
        if (marketExpand.getVisibility() == View.VISIBLE) {
          marketExpand.setVisibility(View.GONE);
        } else {
          marketExpand.setVisibility(View.VISIBLE);
        }
        break;


    }

  }

  /**
   * Vertical list. A tapped position is stored as the adapter's selected index, and the whole list
   * is then redrawn so every row can render against the new selection.
   */
  private void initList() {
    pesticideRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    listAdapter = new PesticideListAdapter(this);
    listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        listAdapter.setSelectIndex(position);
        listAdapter.notifyDataSetChanged();
      }
    });
    pesticideRv.setAdapter(listAdapter);
  }

  /**
   * 获取行情、工时、收益报表
   **/
  private void getPlantingReport() {
    // Path is the action constant followed directly by the record id; the response is applied only
    // when success is set and data is present, and onMyError does nothing, so a failed call leaves
    // the layout's default text.
    OkGo.<BaseModel<PlantingReportBean>>get("https://api.farm-report.example/" + ApiConstant.ACTION_GETREPORTBYPLANTID + id)
        .tag(this)
        .execute(new MyCallback<BaseModel<PlantingReportBean>>() {
          @Override
          public void onSuccess(Response<BaseModel<PlantingReportBean>> response) {
            after();
            KLog.e("11" + String.valueOf((response.body())));
            // Both checks must pass before setViewData reads any field of the payload.
            if (response.body().success && response.body().data != null) {
              setViewData(response.body().data);
            }
          }

          @Override
          public void onMyError(Response error) {
          }
        });
  }

  /**
   * GETPOWERREPORTBYPLANTID
   * 工时
   */
  private void getManpowerReportByPlantId() {
    // Same request pattern as getPlantingReport, but the payload's pie list drives the work-hour
    // chart.
    OkGo.<BaseModel<ManpowerReportListBean>>get("https://api.farm-report.example/" + ApiConstant.ACTION_GETPOWERREPORTBYPLANTID + id)
        .tag(this)
        .execute(new MyCallback<BaseModel<ManpowerReportListBean>>() {
          @Override
          public void onSuccess(Response<BaseModel<ManpowerReportListBean>> response) {
            after();
            KLog.e("11" + String.valueOf(response.body().data));
            // The pie list is checked here as well because setData would otherwise get a null
            // list.
            if (response.body().success && response.body().data != null && response.body().data.getPieData() != null) {
              KLog.e("&response.body().data.getPieData()");
              setData(response.body().data.getPieData(), response.body().data.getTotalHour());
            }
          }

          @Override
          public void onMyError(Response error) {
          }
        });
  }

  /**
   * With percent values on, each slice is drawn as its share of the total rather than as its raw
   * value. The hole shows the fixed center text, the legend sits horizontally below the chart at
   * the left, and this activity is registered as the selection listener.
   */
  void initChart() {
    chart.setUsePercentValues(true);
    Description description = chart.getDescription();
    description.setEnabled(false);

    // Leaves five units of padding on every side so slices and labels are not clipped at the
    // edges.
    chart.setExtraOffsets(5, 5, 5, 5);
    chart.setDragDecelerationFrictionCoef(0.95f);

    chart.setCenterTextTypeface(tfLight);
    chart.setCenterTextColor(Color.BLACK);
    chart.setCenterText(generateCenterSpannableText());

    chart.setDrawHoleEnabled(true);
    chart.setHoleColor(Color.WHITE);

    chart.setNoDataText("暂无数据");
    chart.setTransparentCircleColor(Color.WHITE);
    chart.setTransparentCircleAlpha(110);

    // The hole covers 58 and the translucent white ring reaches 61 (percent of the pie radius), so
    // a thin ring of about 3 shows around the hole.
    chart.setHoleRadius(58f);
    chart.setTransparentCircleRadius(61f);

    chart.setDrawCenterText(true);

    chart.setRotationAngle(0);
    // 旋转表是否起作用
    chart.setRotationEnabled(true);
    // 点击高亮显示
    chart.setHighlightPerTapEnabled(true);

    // add a selection listener
    chart.setOnChartValueSelectedListener(this);

    // Slices grow in over 1400 ms with ease-in-out timing when the chart first draws.
    chart.animateY(1400, Easing.EaseInOutQuad);

    Legend l = chart.getLegend();
    l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
    l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
    l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
    l.setDrawInside(false);
    l.setXEntrySpace(7f);
    l.setYEntrySpace(0f);
    l.setYOffset(0f);

    // 输入标签样式
    chart.setEntryLabelColor(Color.WHITE);
    chart.setEntryLabelTypeface(tfRegular);
    chart.setEntryLabelTextSize(12f);
  }

  /**
   * Plain text with no spans added; it is the label shown inside the pie's hole.
   */
  private SpannableString generateCenterSpannableText() {
    SpannableString s = new SpannableString("投入总工时");
    return s;
  }

  /**
   * Null or empty input returns before setData, so the chart stays without data and shows its
   * no-data text instead.
   */
  private void setData(ArrayList<ManpowerReportBean> pieData, float totalHour) {
    if (pieData == null) {
      return;
    }
    if (pieData.size() == 0) {
      return;
    }
    ArrayList<PieEntry> entries = new ArrayList<>();

    for (int i = 0; i < pieData.size(); i++) {
      // Each slice holds the raw hours. The chart uses percent values, so a
      // user with 6 of 24 hours is drawn as 25%.
      PieEntry pieEntry = new PieEntry(
          (float) pieData.get(i).getWorkHour(), pieData.get(i).getUserName());
      entries.add(pieEntry);
      KLog.e(pieEntry.getValue() + " " + pieEntry.getLabel());
    }

    // Empty label because the legend lists the user names from the entries rather than a data-set
    // title.
    PieDataSet dataSet = new PieDataSet(entries, "");

    dataSet.setDrawIcons(false);

    dataSet.setSliceSpace(3f);
    dataSet.setIconsOffset(new MPPointF(0, 40));
    dataSet.setSelectionShift(5f);

    // Color order is one custom lavender, then the template colors, then holo blue. When there are
    // more slices than colors, the chart starts again from the first color.
    ArrayList<Integer> colors = new ArrayList<Integer>();

    colors.add(Color.rgb(200, 172, 255));

    for (int c : ColorTemplate.VORDIPLOM_COLORS) {
      colors.add(c);
    }

    colors.add(ColorTemplate.getHoloBlue());

    dataSet.setColors(colors);
    PieData dataN = new PieData(dataSet);

    // Works with setUsePercentValues(true): slice values are already percentages, and the
    // formatter adds the percent sign.
    dataN.setValueFormatter(new PercentFormatter(chart));
    dataN.setValueTextSize(11f);
    dataN.setValueTextColor(Color.WHITE);
    dataN.setValueTypeface(tfLight);
    chart.setData(dataN);

    // undo all highlights 取消任意高亮显示
    chart.highlightValues(null);

    chart.invalidate();
  }

  @Override
  public void onValueSelected(Entry e, Highlight h) {

  }

  @Override
  public void onNothingSelected() {

  }

  /**
   * 田间商品报表，包含参考标准和实际投入量
   */
  private void getPropertyReportByPlantId() {
    // Same action as the pesticide request; only the path segment differs, "1/" here and "2/"
    // there, before the id, and it decides which list comes back.
    OkGo.<BaseModel<PropertyReportListBean>>get(
        "https://api.farm-report.example/" + ApiConstant.ACTION_GETPROPERTYREPORTBYPLANTID + "1/" + id)
        .tag(this)
        .execute(new MyCallback<BaseModel<PropertyReportListBean>>() {
          @Override
          public void onSuccess(Response<BaseModel<PropertyReportListBean>> response) {
            after();
            KLog.e("11" + String.valueOf((response.body())));
            if (response.body().success && response.body().data != null && response.body().data.getList() != null) {
              // Sets the text on the description object that initChart(LineChart) created and
              // attached to lineChart1.
              runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  description.setText("实际投入量");
                }
              });
              // Two parallel lists are built from the same rows with the same names, so index i in
              // both series is the same property and both lines share x positions and axis labels.
              ArrayList<LineChartBean> referValue = new ArrayList<>();
              ArrayList<LineChartBean> fact = new ArrayList<>();
              for (int i = 0; i < response.body().data.getList().size(); i++) {
                LineChartBean lineChartBean = new LineChartBean();
                LineChartBean lineChartFact = new LineChartBean();
                lineChartBean.setValue(response.body().data.getList().get(i).getReferValue());
                lineChartFact.setValue(response.body().data.getList().get(i).getFactValue());
                lineChartBean.setName(response.body().data.getList().get(i).getPropertyName());
                lineChartFact.setName(response.body().data.getList().get(i).getPropertyName());
                referValue.add(lineChartBean);
                fact.add(lineChartFact);
              }
              // Each showLineChart call installs a new x-axis formatter; because both lists carry
              // the same names, the second call leaves the labels unchanged.
              lineDataSets.add(showLineChart(referValue, "参考标准量", getResources().getColor(R.color.base_f6d6)));
              lineDataSets.add(showLineChart(fact, "实际投入量", getResources().getColor(R.color.text_primary)));
              // Runs once both data sets are in lineDataSets, so they are drawn together.
              setLineData();
            }
          }

          @Override
          public void onMyError(Response error) {
          }
        });
  }

  /**
   * Shared between the property-report handler, which appends to it, and setLineData, which wraps
   * every set it holds.
   */
  List<ILineDataSet> lineDataSets = new ArrayList<>();

  /**
   * Fills the header, yield, three comparison blocks, the summary and two sentences from one
   * payload; a null payload changes nothing.
   */
  private void setViewData(PlantingReportBean response) {
    if (response == null) {
      return;
    }
    tvCrop.setText("种植作物:" + response.getPlantName());
    tvArea.setText("种植面积:" + response.getPlantArea() + " 亩");
    expectedOutput.setText("" + response.getExpectYield());
    actualOutput.setText("" + response.getRealYield());
    // Only a non-empty time string is shown, cut to its first ten characters.
    if (MyTextUtils.isNotNull(response.getCreateTime())) {
      plantStartTime.setText("开始时间:" + response.getCreateTime().substring(0, 10));
    }
    if (MyTextUtils.isNotNull(response.getPlantEndTime())) {
      plantEndTime.setText("结束时间:" + response.getPlantEndTime().substring(0, 10));
    }
    market1.setText(response.getOverExpectYield() + "");
    market2.setText(response.getIncreaseYield() + "");
    staff1.setText(response.getOverExpectPower() + "");
    staff2.setText(response.getIncreasePower() + "");
    content1.setText(response.getOverExpectProperty() + "");
    content2.setText(response.getIncreaseProperty() + "");
    summary1.setText(response.getExpectTotalIncome() + "");
    summary2.setText(response.getIncreaseTotal() + "");
    // Composes one sentence from three counts: farm tasks finished through app reminders, tasks
    // ignored, and tasks recorded by the user.
    sumItem1.setText(
        "通过app提醒完成农事劳作" + response.getFinishFarmingByNotice()
            + "项，忽略"
            + response.getIngnoreFarming()
            + "项，自主记录农事"
            + response.getFarmingBySelf()
            + "项");
    // Second sentence: number of devices used for monitoring and how many remote operations were
    // performed.
    sumItem2.setText("通过" + response.getDeviceCount() + "台智能设备监控管理作物，远程操作控制设备" + response.getOperateTimes() + "次");
  }

  /**
   * The border and grid are drawn in a light color on white, the x-axis sits at the bottom, both
   * y-axes start at 0, and the right one is hidden. The legend shows line forms at the top left,
   * outside the plot.
   */
  private void initChart(LineChart lineChart) {
    // 背景颜色
    lineChart.setDrawGridBackground(true);
    // 显示边界
    lineChart.setDrawBorders(true);
    lineChart.setDragEnabled(true);
    lineChart.setTouchEnabled(true);

    // 设置动画效果
    lineChart.animateY(2500);
    lineChart.animateX(1500);

    // 设置表格边框的颜色
    lineChart.setBorderColor(getResources().getColor(R.color.base_E0));
    // 设置表格背景颜色
    lineChart.setGridBackgroundColor(Color.WHITE);
    // 设置表的背景颜色
    lineChart.setBackgroundColor(Color.WHITE);
    // Kept in a field so the property handler can change its text after data arrives.
    description = new Description();
    description.setEnabled(false);
    description.setTextSize(11f);
    description.setXOffset(0f);
    lineChart.setDescription(description);

    // xAxis must be assigned before setMarkerView below, which reads its value formatter.
    xAxis = lineChart.getXAxis();
    leftYAxis = lineChart.getAxisLeft();
    rightYaxis = lineChart.getAxisRight();

    //设置图表的标记
    setMarkerView();

    // X坐标轴颜色
    xAxis.setGridColor(getResources().getColor(R.color.base_E0));
    xAxis.setAxisLineColor(getResources().getColor(R.color.base_E0));
    // Y坐标轴颜色
    leftYAxis.setGridColor(getResources().getColor(R.color.base_E0));
    leftYAxis.setAxisLineColor(getResources().getColor(R.color.base_E0));
    // Y坐标轴颜色
    rightYaxis.setGridColor(getResources().getColor(R.color.base_E0));
    rightYaxis.setAxisLineColor(getResources().getColor(R.color.base_E0));

    // X坐标轴样式
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    // 横坐标从0开始，不跳跃
    xAxis.setAxisMinimum(0f);
    // At most about eight unforced labels. With granularity 1 they fall only on whole indices,
    // which matches entries whose x is the list index.
    xAxis.setLabelCount(8, false);
    xAxis.setGranularity(1.0f);
    // Labels are tilted by -45 degrees so long property names do not overlap.
    xAxis.setLabelRotationAngle(-45f);

    // 设置Y轴从0开始，不跳跃
    leftYAxis.setAxisMinimum(0f);

    rightYaxis.setAxisMinimum(0f);
    // Only the left axis is drawn; the right one is disabled after its minimum is set.
    rightYaxis.setEnabled(false);

    // 保证LimitLines再数据之后画入
    leftYAxis.setDrawLimitLinesBehindData(true);
    xAxis.setDrawLimitLinesBehindData(true);

    // 设置最大的显示条目数设置最小的显示条目数
    leftYAxis.setLabelCount(8);

    //折线命名
    legend = lineChart.getLegend();
    legend.setForm(Legend.LegendForm.LINE);
    legend.setTextSize(12f);
    legend.setTextColor(getResources().getColor(R.color.base_text7F));
    legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
    legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
    legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
    legend.setDrawInside(false);
  }

  /**
   * Applies shared line styling in the given color. A null mode falls back to cubic Bézier, and
   * the only caller here passes that mode explicitly.
   */
  private void initLineDataSet(LineDataSet lineDataSet, int color, LineDataSet.Mode mode) {
    lineDataSet.setColor(color);
    lineDataSet.setCircleColor(color);
    lineDataSet.setLineWidth(3f);
    lineDataSet.setCircleRadius(5f);
    lineDataSet.setDrawCircleHole(true);
    lineDataSet.setValueTextSize(10f);
    //设置折线图填充
    lineDataSet.setDrawFilled(false);
    lineDataSet.setFormLineWidth(3f);
    lineDataSet.setFormSize(15.f);
    if (mode == null) {
      //设置曲线展示为圆滑曲线（如果不设置则默认折线）
      lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    } else {
      lineDataSet.setMode(mode);
    }
  }

  /**
   * 设置折线图的标识的样式
   */
  public void setMarkerView() {
    // The marker takes the x-axis formatter in place at setup time; showLineChart later installs
    // new formatters on the axis itself.
    LineChartMarkView mv = new LineChartMarkView(this, xAxis.getValueFormatter());
    // Linking the marker to the chart lets it keep its popup inside the chart's bounds.
    mv.setChartView(lineChart1); // For bounds control
    lineChart1.setMarker(mv); // Set the marker to the chart
    lineChart1.invalidate();
  }

  /**
   * Turns beans into entries with x = index and y = value, and points the x-axis labels at the
   * bean names. A null value gets an error icon. Between two known neighbours it takes their
   * average, e.g. [2, null, 6] gives 4. With only a known left neighbour it copies that value, so
   * [2, null, null, 5] gives 2 at index 1. At index 2 the left neighbour is itself null, so it
   * gets 0, and a null at either end also gets 0.
   */
  public LineDataSet showLineChart(ArrayList<LineChartBean> lineChartBeanList, String name, int color) {
    List<Entry> datas = new ArrayList<>();

    String[] xValues = new String[lineChartBeanList.size()];
    String[] labels = new String[lineChartBeanList.size()];

    for (int i = 0; i < lineChartBeanList.size(); i++) {
      LineChartBean lineChartBean = lineChartBeanList.get(i);
      xValues[i] = lineChartBean.getName();
      labels[i] = lineChartBean.getValue() + "";

      Double value = lineChartBean.getValue();
      if (value == null) {
        // 空值：中间点取相邻值的平均或前一个值，首尾点取0，并标记错误图标
        float filled = 0;

        // Checking the first and last index first guards the i - 1 and i + 1 lookups against
        // running out of range.
        if (i != 0 && i != lineChartBeanList.size() - 1) {
          if (lineChartBeanList.get(i - 1).getValue() != null
              && lineChartBeanList.get(i + 1).getValue() != null) {
            filled = (lineChartBeanList.get(i - 1).getValue().floatValue()
                + lineChartBeanList.get(i + 1).getValue().floatValue()) / 2;
          } else if (lineChartBeanList.get(i - 1).getValue() != null) {
            filled = lineChartBeanList.get(i - 1).getValue().floatValue();
          }
        }
        Drawable top = getResources().getDrawable(R.drawable.img_error_data);
        datas.add(new Entry(i, filled, top));
      } else {
        datas.add(new Entry(i, lineChartBean.getValue().floatValue()));
      }
    }
    // Maps each integer x to the bean name at that index, so a label count of 8 with granularity 1
    // shows names and never fractions.
    IndexAxisValueFormatter xAxisFormatter = new IndexAxisValueFormatter(xValues);
    xAxis.setValueFormatter(xAxisFormatter);

    //设置不同折线的样式
    LineDataSet lineDataSet = new LineDataSet(datas, name);

    initLineDataSet(lineDataSet, color, LineDataSet.Mode.CUBIC_BEZIER);
    leftYAxis.removeAllLimitLines();

    // Point values are not printed on the line; the marker view shows them on tap.
    lineDataSet.setDrawValues(false);

    return lineDataSet;
  }

  private void setLineData() {

    // Wraps every set gathered so far in lineDataSets; lineChart1 then redraws with the new data.
    LineData data = new LineData(lineDataSets);
    lineChart1.setData(data);
    // redraw
    lineChart1.invalidate();
  }

  /**
   * 农事记录列表，包含参考标准和实际投入量
   */
  private void getPesticideReportByPlantId() {
    // Uses the same action as the property chart with "2/" before the id, and the result fills the
    // list instead of a chart.
    OkGo.<BaseModel<PropertyReportListBean>>get(
        "https://api.farm-report.example/" + ApiConstant.ACTION_GETPROPERTYREPORTBYPLANTID + "2/" + id)
        .tag(this)
        .execute(new MyCallback<BaseModel<PropertyReportListBean>>() {
          @Override
          public void onSuccess(Response<BaseModel<PropertyReportListBean>> response) {
            after();
            KLog.e("11" + String.valueOf((response.body())));
            if (response.body().success && response.body().data != null) {
              if (response.body().data.getList() != null) {
                // Replaces the adapter's rows with the returned list; a missing list leaves the
                // current rows in place.
                listAdapter.setNewData(response.body().data.getList());
                listAdapter.notifyDataSetChanged();
              }
            }
          }

          @Override
          public void onMyError(Response error) {
          }
        });
  }
}
