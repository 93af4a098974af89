/*
 * Turns lists of readings into line-chart data for the one chart passed to the constructor. The
 * constructor sets a base style, and each show method follows the same path: build entries per
 * list index, set the X labels, size the left Y axis from the values, attach a marker view, then
 * replace the chart's data and animate it. All methods share and change the same axis, legend and
 * description objects. Style set by one call, such as a white X grid, a dashed Y grid, a hidden
 * legend, label rotation or a replaced renderer, stays in effect for later calls. A null list
 * clears any existing chart data instead of drawing.
 */
package com.cyletor.agr.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.model.AccumulatedTemperatureBean;
import com.cyletor.agr.model.EnvironmentModel;
import com.cyletor.agr.model.SuitableEnvironmentModel;
import com.cyletor.agr.view.LineChartMarkView;
import com.cyletor.agr.view.MyLineChart;
import com.cyletor.agr.view.MyLineChartMarkView;

import java.util.ArrayList;
import java.util.List;

public class LineChartUtils {
    /**
     * The single chart every method styles, fills and redraws. The constructor dereferences it at
     * once, so it is never null after construction.
     */
    MyLineChart lineChart1;
    /**
     * The axes are fetched once in the constructor. Later setter calls act directly on the chart's
     * own axes, so changes persist across show calls.
     */
    private XAxis xAxis;
    private YAxis leftYAxis;
    private YAxis rightYaxis;
    private Context context;
    /**
     * Replaced by the chart's legend again in the methods that hide it. The object is the same one
     * the chart holds, so disabling it hides the legend for every later call.
     */
    private Legend legend;
    /**
     * Replaced by a new Description in showLineChartSuitable and showLineChart3. That text stays
     * on the chart after those calls.
     */
    private Description description;

    /**
     * Colors are read from the given context's resources. The context is also kept for drawable
     * and color lookups in the show methods.
     */
    public LineChartUtils(Context context, MyLineChart lineChart) {
        this.context = context;
        this.lineChart1 = lineChart;

        lineChart1.setDrawGridBackground(true);//绘制图表背景
        lineChart1.setDrawBorders(true);//绘制外边框
        lineChart1.setDragEnabled(true);//拖拽
        lineChart1.setTouchEnabled(true);
        lineChart1.setNoDataText("暂无数据");//没有数据的时候的文字提示

        lineChart1.setBorderColor(context.getResources().getColor(R.color.base_E0));//边框颜色
        lineChart1.setGridBackgroundColor(Color.WHITE);//数据表格背景颜色
        lineChart1.setBackgroundColor(Color.WHITE);//图表背景颜色

        description = new Description();
        description.setEnabled(false);
        description.setTextSize(11);
        description.setXOffset(0);
        lineChart1.setDescription(description);

        xAxis = lineChart1.getXAxis();
        leftYAxis = lineChart1.getAxisLeft();
        rightYaxis = lineChart1.getAxisRight();

        xAxis.setGridColor(context.getResources().getColor(R.color.base_E0));
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.base_E0));
        leftYAxis.setGridColor(context.getResources().getColor(R.color.base_E0));
        leftYAxis.setAxisLineColor(context.getResources().getColor(R.color.base_E0));
        rightYaxis.setGridColor(context.getResources().getColor(R.color.base_E0));
        rightYaxis.setAxisLineColor(context.getResources().getColor(R.color.base_E0));

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // X values are list indexes starting at 0, so the axis starts at the first point.
        xAxis.setAxisMinimum(0f);
        xAxis.setLabelCount(6, false);
        // A granularity of 1 keeps labels on whole indexes, which is what IndexAxisValueFormatter
        // needs to map each index to its label string.
        xAxis.setGranularity(1f);
        xAxis.setLabelRotationAngle(-45);


        //设置最小值为0
        leftYAxis.setAxisMinimum(0f);
        // Only the left axis is scaled by the show methods, so the right axis is hidden.
        rightYaxis.setAxisMinimum(0f);
        rightYaxis.setEnabled(false);

        // Limit lines for the model's bounds are drawn under the curve, not over it.
        leftYAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawLimitLinesBehindData(true);

        leftYAxis.setLabelCount(8);

        legend = lineChart1.getLegend();
        legend.setForm(Legend.LegendForm.LINE);//图标
        legend.setTextSize(12f);
        legend.setTextColor(context.getResources().getColor(R.color.base_text7F));//显示色
        //显示的位置
        //顶部
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        //靠左显示
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        //水平排列
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //不绘制在图表内部
        legend.setDrawInside(false);
    }


    /**
     * Styles the curve used by showLineChart. A null mode falls back to a cubic Bezier curve; the
     * only caller passes CUBIC_BEZIER explicitly.
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, LineDataSet.Mode mode) {
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(3f);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setDrawFilled(false);

        lineDataSet.setFormLineWidth(3f);
        lineDataSet.setFormSize(15.f);
        if (mode == null) {
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            lineDataSet.setMode(mode);
        }

    }

    /**
     * The marker receives whatever formatter the X axis holds at this moment. The show methods
     * therefore call this after setValueFormatter, so the marker sees the current labels.
     */
    public void setMarkerView(Context context) {
        LineChartMarkView lineChartMarkView = new LineChartMarkView(context, lineChart1.getXAxis().getValueFormatter());
        lineChartMarkView.setChartView(lineChart1);
        lineChart1.setMarker(lineChartMarkView);
        lineChart1.invalidate();
    }


    /**
     * @param model
     * @param labels     曲线名称
     * @param colorValue 颜色
     */
    public void showLineChart(EnvironmentModel model, String labels, int colorValue) {
        // The model must be non-null here. A null list of readings skips the drawing path and only
        // clears existing data.
        List<EnvironmentModel.VosBean> lists = model.getVos();
        if (lists != null) {
            List<Entry> entries = new ArrayList<Entry>();
            // One label per index, taken from each reading's unit. `values` is filled in the loop
            // but is not read afterwards.
            String[] labelValue = new String[lists.size()];
            String[] values = new String[lists.size()];
            float val = 0;
            // Both extremes start at 0, so maxVal is never below 0 and minVal never above 0. Only
            // non-null readings update them; filled-in points do not.
            Double maxVal = 0d;
            Double minVal = 0d;
            for (int i = 0; i < lists.size(); i++) {
                EnvironmentModel.VosBean models = lists.get(i);
                labelValue[i] = models.getUnit();
                Double b = models.getVal();
                values[i] = b + "";
                // A missing reading is replaced by an estimate from its neighbours and still gets
                // an entry at its index.
                if (b == null) {
                    //缺失数据：用相邻点的值补齐
                    if (i == 0) {
                        // For a missing first point, the result is NaN if it is the only point or
                        // the next point is also missing. Otherwise it is 0, not the next point's
                        // value. Example: readings null, 5 plot the first point at 0.
                        if (lists.size() == 1 || lists.get(1 + i).getVal() == null) {
                            val = Float.NaN;
                        } else {
                            val = 0;
                        }
                    } else if (i == lists.size() - 1) {
                        // A missing last point gets no entry, and the loop ends. The entry list is
                        // then one shorter than the label array.
                        break;
                    } else {
                        // When both neighbours exist, their average is used. Example: neighbours
                        // 10 and 14 fill the gap with 12.
                        if (lists.get(i - 1).getVal() != null && lists.get(1 + i).getVal() != null) {
                            val = (lists.get(i - 1).getVal().floatValue() + lists.get(1 + i).getVal().floatValue()) / 2;
                        } else if (lists.get(i - 1).getVal() != null) {
                            // When only the previous point exists, its value is carried forward.
                            val = lists.get(i - 1).getVal().floatValue();
                        } else {
                            // This branch is reached only when the previous point is missing, so
                            // the value is NaN whatever the next point holds.
                            if (lists.get(i - 1).getVal() == null || lists.get(i - 1).getVal() == null) {
                                val = Float.NaN;
                            } else {
                                val = 0;
                            }
                        }
                    }
                    // The error-data drawable is attached as the entry's icon to set filled points
                    // apart from real readings.
                    Drawable drawable = context.getResources().getDrawable(R.drawable.img_error_data);
                    entries.add(new Entry(i, val, drawable));
                } else {
                    if (b > maxVal) {
                        maxVal = b;
                    }
                    if (b < minVal) {
                        minVal = b;
                    }
                    val = b.floatValue();
                    entries.add(new Entry(i, val));
                    KLog.e("val.floatValue() " + val);
                }
            }
            // Maps each X index back to its unit string from the readings.
            xAxis.setValueFormatter(new IndexAxisValueFormatter(labelValue));
            // The model's upper bound sets the axis top when it is above every reading, so its
            // limit line stays in view. The top is the bound plus a third, rounded up. Example:
            // bound 30 over data max 25 gives ceil(40) = 40.
            if (model.getMaxVal() != null && model.getMaxVal() > maxVal) {
                leftYAxis.setAxisMaximum((float) Math.ceil(model.getMaxVal() + model.getMaxVal() / (double) 3));
            } else {
                //处理y轴不为0的问题
                if (maxVal == 0) {
                    // Used when no reading is above 0, so the axis still has a nonzero span.
                    leftYAxis.setAxisMaximum(1.2f);
                } else {
                    // The top is the data max plus a third, rounded up. Example: 25 + 8.33 =
                    // 33.33, which gives 34.
                    leftYAxis.setAxisMaximum((float) Math.ceil(maxVal + maxVal / (double) 3));
                }
            }
            //处理y轴不为负数的问题
            if (minVal >= 0) {
                // With no negative readings the axis starts at 0.
                leftYAxis.setAxisMinimum(0f);
            } else {
                // With a data max of at least 4, the bottom is 1.5 times the minimum, rounded up,
                // but never above -4. Example: min -2 gives ceil(-3) = -3, which is raised to -4.
                // Min -5 gives ceil(-7.5) = -7.
                if (maxVal >= 4) {
                    double minAxis = Math.ceil(minVal + minVal / 2);
                    if (!(minAxis < -4)) {
                        leftYAxis.setAxisMinimum(-4f);
                    } else {
                        leftYAxis.setAxisMinimum((float) minAxis);
                    }
                } else {
                    // With a small max, there is no -4 floor. Example: min -1 gives ceil(-1.5) =
                    // -1.
                    leftYAxis.setAxisMinimum((float) Math.ceil(minVal + minVal / 2));
                }
            }
            LineDataSet lineDataSet = new LineDataSet(entries, labels);
            initLineDataSet(lineDataSet, colorValue, LineDataSet.Mode.CUBIC_BEZIER);
            lineDataSet.setCircleRadius(5);
            lineDataSet.setDrawCircleHole(true);
            LineData lineData = new LineData(lineDataSet);
            // Limit lines are cleared first so repeated calls do not stack lines from earlier
            // models.
            leftYAxis.removeAllLimitLines();//移除之前的曲线边界警告线

            //设置标记视图
            setMarkerView(context);
            // The upper and lower limit lines are drawn only for the bounds the model sets, at the
            // model's own values.
            if (model.getMaxVal() != null) {
                //设置数据上限
                LimitLine limitLine = new LimitLine(model.getMaxVal().floatValue(), "上限");
                limitLine.setLineWidth(1f);
                limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                limitLine.enableDashedLine(0f, 0f, 0f);
                limitLine.setTextColor(context.getResources().getColor(R.color.yellow_textED));
                limitLine.setLineColor(context.getResources().getColor(R.color.yellow_textED));
                limitLine.setTextSize(10f);
                leftYAxis.addLimitLine(limitLine);
            }
            if (model.getMinVal() != null) {
                //设置数据下限
                LimitLine limitLine = new LimitLine(model.getMinVal().floatValue(), "下限");
                limitLine.setLineWidth(1f);
                limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                limitLine.enableDashedLine(0f, 0f, 0f);
                limitLine.setTextColor(context.getResources().getColor(R.color.base_textD9));
                limitLine.setLineColor(context.getResources().getColor(R.color.base_textD9));
                limitLine.setTextSize(10f);
                leftYAxis.addLimitLine(limitLine);
            }
            lineDataSet.setDrawValues(false);
            // When the chart already holds data, its values are cleared and the scale minima reset
            // before the new data replaces them.
            if (lineChart1.getLineData() != null) {
                lineChart1.getLineData().clearValues();//清除图表的缓存
                lineChart1.setScaleMinima(1.0f, 1.0f);//重置缩放等级
            }
            // Any running view animation is stopped, the X and Y chart animations are started, and
            // setData comes last.
            lineChart1.clearAnimation();
            lineChart1.animateY(1500);
            lineChart1.animateX(1500);
            lineChart1.setData(lineData);
        } else {
            // The null-list path clears existing values and falls through to a redraw. It returns
            // without a redraw when the chart has no data.
            if (lineChart1 != null) {
                if (lineChart1.getLineData() != null) {
                    lineChart1.getLineData().clearValues();//清除图表的缓存
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        // Redraws with the new data, or with the cleared data from the null-list path.
        lineChart1.invalidate();
    }

    /**
     * 设备具体的曲线分布
     *
     * @param model
     * @param labels
     * @param colorValue
     */
    public void showDeviceLineChart(EnvironmentModel model, String labels, int colorValue) {
        // A null model does nothing at all, not even a redraw.
        if (model != null) {
            // From here to the limit lines, the steps match showLineChart: the same gap filling,
            // Y-axis sizing and bound lines. The differences are that readings are not logged and
            // the curve styling differs.
            List<EnvironmentModel.VosBean> lists = model.getVos();
            if (lists != null) {
                List<Entry> entries = new ArrayList<Entry>();
                String[] labelValue = new String[lists.size()];
                String[] values = new String[lists.size()];
                float val = 0;
                Double maxVal = 0d;
                Double minVal = 0d;
                for (int i = 0; i < lists.size(); i++) {
                    EnvironmentModel.VosBean models = lists.get(i);
                    labelValue[i] = models.getUnit();
                    Double b = models.getVal();
                    values[i] = b + "";
                    if (b == null) {
                        //缺失数据：用相邻点的值补齐
                        if (i == 0) {
                            if (lists.size() == 1 || lists.get(1 + i).getVal() == null) {
                                val = Float.NaN;
                            } else {
                                val = 0;
                            }
                        } else if (i == lists.size() - 1) {
                            // As in showLineChart, a missing last point leaves no entry.
                            break;
                        } else {
                            if (lists.get(i - 1).getVal() != null && lists.get(1 + i).getVal() != null) {
                                val = (lists.get(i - 1).getVal().floatValue() + lists.get(1 + i).getVal().floatValue()) / 2;
                            } else if (lists.get(i - 1).getVal() != null) {
                                val = lists.get(i - 1).getVal().floatValue();
                            } else {
                                if (lists.get(i - 1).getVal() == null || lists.get(i - 1).getVal() == null) {
                                    val = Float.NaN;
                                } else {
                                    val = 0;
                                }
                            }
                        }
                        Drawable drawable = context.getResources().getDrawable(R.drawable.img_error_data);
                        entries.add(new Entry(i, val, drawable));
                    } else {
                        if (b > maxVal) {
                            maxVal = b;
                        }
                        if (b < minVal) {
                            minVal = b;
                        }
                        val = b.floatValue();
                        entries.add(new Entry(i, val));
                    }
                }
                xAxis.setValueFormatter(new IndexAxisValueFormatter(labelValue));
                // The same rule as showLineChart: the model bound plus a third when it exceeds the
                // data max. Otherwise it is 1.2 for no positive data, or the data max plus a
                // third, rounded up.
                if (model.getMaxVal() != null && model.getMaxVal() > maxVal) {
                    leftYAxis.setAxisMaximum((float) Math.ceil(model.getMaxVal() + model.getMaxVal() / (double) 3));
                } else {
                    //处理y轴不为0的问题
                    if (maxVal == 0) {
                        leftYAxis.setAxisMaximum(1.2f);
                    } else {
                        leftYAxis.setAxisMaximum((float) Math.ceil(maxVal + maxVal / (double) 3));
                    }
                }
                //处理y轴不为负数的问题
                if (minVal >= 0) {
                    leftYAxis.setAxisMinimum(0f);
                } else {
                    // The same -4 floor as showLineChart applies when the data max is at least 4.
                    if (maxVal >= 4) {
                        double minAxis = Math.ceil(minVal + minVal / 2);
                        if (!(minAxis < -4)) {
                            leftYAxis.setAxisMinimum(-4f);
                        } else {
                            leftYAxis.setAxisMinimum((float) minAxis);
                        }
                    } else {
                        leftYAxis.setAxisMinimum((float) Math.ceil(minVal + minVal / 2));
                    }
                }
                LineDataSet lineDataSet = new LineDataSet(entries, labels);
                // The curve has a width of 2, with no circles and no value labels.
                setLineChart1LineDataSet(lineDataSet, colorValue, 2, false, LineDataSet.Mode.CUBIC_BEZIER);

                LineData lineData = new LineData(lineDataSet);
                leftYAxis.removeAllLimitLines();//移除之前的曲线边界警告线

                //设置标记视图
                setMarkerView(context);
                if (model.getMaxVal() != null) {
                    //设置数据上限
                    LimitLine limitLine = new LimitLine(model.getMaxVal().floatValue(), "上限");
                    limitLine.setLineWidth(1f);
                    limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                    limitLine.enableDashedLine(0f, 0f, 0f);
                    limitLine.setTextColor(context.getResources().getColor(R.color.yellow_textED));
                    limitLine.setLineColor(context.getResources().getColor(R.color.yellow_textED));
                    limitLine.setTextSize(10f);
                    leftYAxis.addLimitLine(limitLine);
                }
                if (model.getMinVal() != null) {
                    //设置数据下限
                    LimitLine limitLine = new LimitLine(model.getMinVal().floatValue(), "下限");
                    limitLine.setLineWidth(1f);
                    limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                    limitLine.enableDashedLine(0f, 0f, 0f);
                    limitLine.setTextColor(context.getResources().getColor(R.color.base_textD9));
                    limitLine.setLineColor(context.getResources().getColor(R.color.base_textD9));
                    limitLine.setTextSize(10f);
                    leftYAxis.addLimitLine(limitLine);
                }
                lineDataSet.setDrawValues(false);
                if (lineChart1.getLineData() != null) {
                    lineChart1.getLineData().clearValues();//清除图表的缓存
                    lineChart1.setScaleMinima(1.0f, 1.0f);//重置缩放等级
                }

                // These style changes persist on the shared chart. A later showLineChart call
                // keeps the white X grid, dashed Y grid, 0° labels and hidden legend, because the
                // constructor's style is not reapplied.
                lineChart1.setDrawBorders(false);
                leftYAxis.enableGridDashedLine(10f, 10f, 0f);
                // White matches the chart background set in the constructor, so the X grid and
                // axis line blend in.
                xAxis.setGridColor(context.getResources().getColor(R.color.white));
                xAxis.setAxisLineColor(context.getResources().getColor(R.color.white));
                xAxis.setLabelRotationAngle(0);

                legend = lineChart1.getLegend();
                legend.setEnabled(false);

                lineChart1.clearAnimation();
                lineChart1.animateY(1500);
                lineChart1.animateX(1500);
                lineChart1.setData(lineData);
            } else {
                if (lineChart1 != null) {
                    if (lineChart1.getLineData() != null) {
                        lineChart1.getLineData().clearValues();//清除图表的缓存
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            lineChart1.invalidate();
        }
    }

    /**
     * @param suitableEnvironmentModelList
     * @param labels
     * @param colorValue
     * @param limitLineColor
     * @param disableSecondColor
     * @param isJudge
     */
    public void showLineChartSuitable(ArrayList<SuitableEnvironmentModel> suitableEnvironmentModelList, String labels, int colorValue, int limitLineColor, int disableSecondColor, boolean isJudge) {
        // A null list takes the same clear-or-return path as the other show methods.
        if (suitableEnvironmentModelList != null) {
            // A new description labels the X axis as time. The offsets position it near the axis,
            // and it stays on the chart for later calls.
            description = new Description();
            description.setText("时间");
            description.setTextSize(10);
            description.setXOffset(-12);
            description.setYOffset(-2);
            lineChart1.setDescription(description);

            //底层测试值数据
            List<Entry> entries = new ArrayList<Entry>();
            //x坐标值
            String[] labelValue = new String[suitableEnvironmentModelList.size()];
            //坐标点的测试值显示
            String[] values = new String[suitableEnvironmentModelList.size()];
            //上限数值集合
            List<Entry> entries1 = new ArrayList<Entry>();
            //下限数值集合
            List<Entry> entries2 = new ArrayList<>();

            //临界上限数据集合
            List<Entry> values4Entries = new ArrayList<Entry>();
            //临界下限数据集合
            List<Entry> values5Entries = new ArrayList<Entry>();

            //计算 y 轴上限大小
            Double maxVal = 0d;
            // minVal is never updated, and this method never sets the Y minimum. The bottom stays
            // at the constructor's 0 or whatever the last show call set.
            Double minVal = 0d;
            for (int i = 0; i < suitableEnvironmentModelList.size(); i++) {
                SuitableEnvironmentModel models = suitableEnvironmentModelList.get(i);
                labelValue[i] = models.getUnit();
                Double b = models.getVal();
                values[i] = b + "";
                // The value is reset for each point here, unlike the other show methods.
                float val = 0;
                if (b == null) {
                    //缺失数据：用相邻点的值补齐
                    if (i == 0) {
                        if (suitableEnvironmentModelList.size() == 1 || suitableEnvironmentModelList.get(1 + i).getVal() == null) {
                            val = Float.NaN;
                        } else {
                            val = 0;
                        }
                    } else if (i == suitableEnvironmentModelList.size() - 1) {
                        break;
                    } else {
                        if (suitableEnvironmentModelList.get(i - 1).getVal() != null && suitableEnvironmentModelList.get(1 + i).getVal() != null) {
                            val = (suitableEnvironmentModelList.get(i - 1).getVal().floatValue() + suitableEnvironmentModelList.get(1 + i).getVal().floatValue()) / 2;
                        } else if (suitableEnvironmentModelList.get(i - 1).getVal() != null) {
                            val = suitableEnvironmentModelList.get(i - 1).getVal().floatValue();
                        } else {
                            if (suitableEnvironmentModelList.get(i - 1).getVal() == null || suitableEnvironmentModelList.get(i - 1).getVal() == null) {
                                val = Float.NaN;
                            } else {
                                val = 0;
                            }
                        }
                    }
                    Drawable drawable = context.getResources().getDrawable(R.drawable.img_error_data);
                    entries.add(new Entry(i, val, drawable));
                } else {
                    // The axis top must fit the reading and the point's band maximum, plus the
                    // critical maximum when one is set. Example: critical max 35, band max 30 and
                    // reading 28 give 35. Points without a reading add nothing.
                    if (suitableEnvironmentModelList.get(i).getMaxLimitVal() != null) {
                        double maxOne = getThreeMax(Double.parseDouble(suitableEnvironmentModelList.get(i).getMaxLimitVal().toString()), Double.parseDouble(suitableEnvironmentModelList.get(i).getMaxVal() + ""), b);
                        if (maxOne > maxVal) {
                            maxVal = maxOne;
                        }
                    } else {
                        double maxOne = getTwoMax(Double.parseDouble(suitableEnvironmentModelList.get(i).getMaxVal() + ""), b);
                        if (maxOne > maxVal) {
                            maxVal = maxOne;
                        }
                    }
                    val = b.floatValue();
                    entries.add(new Entry(i, val));
                }
                // A band edge of 0 becomes NaN instead of a plotted zero. This entry is added for
                // every index the loop reaches, filled or not.
                Entry entriesSign = new Entry(i, models.getMaxVal() == 0 ? Float.NaN : models.getMaxVal());
                entries1.add(entriesSign);
                Entry entriesMinSign = new Entry(i, models.getMinVal() == 0 ? Float.NaN : models.getMinVal());
                entries2.add(entriesMinSign);
                // A critical pair is added only when both values exist, at least one is nonzero,
                // and the maximum is not below the minimum. Pairs failing the last two tests are
                // skipped, but the lists keep their earlier points.
                if (models.getMaxLimitVal() != null && models.getMinLimitVal() != null) {
                    if ((models.getMaxLimitVal().floatValue() != 0 || models.getMinLimitVal().floatValue() != 0) && models.getMaxLimitVal() >= models.getMinLimitVal()) {
                        Entry entriesLimitSign = new Entry(i, models.getMaxLimitVal().floatValue());
                        Entry entriesMinLimitSign = new Entry(i, models.getMinLimitVal().floatValue());
                        values4Entries.add(entriesLimitSign);
                        values5Entries.add(entriesMinLimitSign);
                    }
                } else {
                    // A point with either critical value missing empties both lists. Example:
                    // indexes 0–2 valid, index 3 null and index 4 valid leave only index 4. The
                    // two lists always keep the same size.
                    values4Entries.clear();
                    values5Entries.clear();
                }
            }
            xAxis.setValueFormatter(new IndexAxisValueFormatter(labelValue));
            // Same scaling as showLineChart: 1.2 for no positive maximum, otherwise the maximum
            // plus a third, rounded up.
            if (maxVal == 0) {
                leftYAxis.setAxisMaximum(1.2f);
            } else {
                leftYAxis.setAxisMaximum((float) Math.ceil(maxVal + maxVal / (double) 3));
            }
            LineDataSet lineDataSet = new LineDataSet(entries, labels);
            setLineChart1LineDataSet(lineDataSet, colorValue, 2, false, LineDataSet.Mode.CUBIC_BEZIER);

            // The band's upper and lower edges are thin straight lines in the color used to fill
            // the band.
            LineDataSet lineDataSetSign = new LineDataSet(entries1, labels);
            setLineChart1LineDataSet(lineDataSetSign, disableSecondColor, 1, false, LineDataSet.Mode.LINEAR);

            LineDataSet lineDataSetMinSign = new LineDataSet(entries2, labels);
            setLineChart1LineDataSet(lineDataSetMinSign, disableSecondColor, 1, false, LineDataSet.Mode.LINEAR);

            // The band edges go in first, then any critical lines, and the reading curve last, so
            // the curve is drawn over the band.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSetSign);
            dataSets.add(lineDataSetMinSign);

            // The dashed critical lines appear only when isJudge is true and at least one valid
            // pair survived the loop.
            if (values5Entries.size() > 0 && isJudge) {
                LineDataSet lineDataSetLimitSign = new LineDataSet(values4Entries, labels);
                setLineChart1LineDataSet(lineDataSetLimitSign, limitLineColor, 1, false, LineDataSet.Mode.LINEAR);

                LineDataSet lineDataSetMinLimitSign = new LineDataSet(values5Entries, labels);
                setLineChart1LineDataSet(lineDataSetMinLimitSign, limitLineColor, 1, false, LineDataSet.Mode.LINEAR);

                lineDataSetLimitSign.enableDashedLine(10f, 5f, 0f);
                lineDataSetMinLimitSign.enableDashedLine(10f, 5f, 0f);
                dataSets.add(lineDataSetLimitSign);
                dataSets.add(lineDataSetMinLimitSign);
            }

            dataSets.add(lineDataSet);
            // The area under the reading curve gets the environment fill drawable at low alpha.
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.plan_line_fill_environment));
            lineDataSet.setFillAlpha(45);
            lineDataSet.setFillFormatter(null);

            // The band's upper edge is filled with the band color at full opacity. The formatter
            // below ties that fill to the lower edge's data set.
            lineDataSetSign.setDrawFilled(true);
            lineDataSetSign.setFillColor(disableSecondColor);
            lineDataSetSign.setFillAlpha(255);

            lineDataSetMinSign.setFillAlpha(255);
            lineDataSetMinSign.setFillColor(disableSecondColor);
            //上限曲线填充到下限曲线
            lineDataSetSign.setFillFormatter(new MyFillFormatter(lineDataSetMinSign));

            // A new renderer is set on every call, and it stays on the chart for any later show
            // call.
            lineChart1.setRenderer(new MyLineLegendRenderer(lineChart1, lineChart1.getAnimator(), lineChart1.getViewPortHandler()));
            LineData lineData = new LineData(dataSets);
            leftYAxis.removeAllLimitLines();//移除之前的曲线边界警告线
            //设置标记视图
            setMarkerView(context);
            // As in the other show methods, cached values and scale minima are reset before new
            // data is set.
            if (lineChart1.getLineData() != null) {
                lineChart1.getLineData().clearValues();//清除图表的缓存
                lineChart1.setScaleMinima(1.0f, 1.0f);//重置缩放等级
            }
            // The same persistent restyle as showDeviceLineChart: white X grid, dashed Y grid, no
            // border, level labels and a hidden legend.
            xAxis.setGridColor(context.getResources().getColor(R.color.white));
            xAxis.setAxisLineColor(context.getResources().getColor(R.color.white));
            leftYAxis.enableGridDashedLine(10f, 10f, 0f);
            lineChart1.setDrawBorders(false);
            xAxis.setLabelRotationAngle(0);
            legend = lineChart1.getLegend();
            legend.setEnabled(false);

            lineChart1.clearAnimation();
            lineChart1.animateY(1500);
            lineChart1.animateX(1500);
            lineChart1.setData(lineData);
        } else {
            if (lineChart1 != null) {
                if (lineChart1.getLineData() != null) {
                    lineChart1.getLineData().clearValues();//清除图表的缓存
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        lineChart1.invalidate();
    }

    /**
     * Comparisons with NaN are false, so a NaN in a or b is passed over. The result is NaN only
     * when c is NaN.
     */
    static double getThreeMax(double a, double b, double c) {
        double max = a > b ? a : b;
        max = max > c ? max : c;
        return max;
    }

    /**
     * Mirrors getThreeMax: NaN in a or b is passed over, and the result is NaN only when c is NaN.
     */
    static double getThreeMin(double a, double b, double c) {
        double min = a < b ? a : b;
        min = min < c ? min : c;
        return min;
    }

    /**
     * When a is NaN, b is returned. When b is NaN, NaN is returned.
     */
    static double getTwoMax(double a, double b) {
        return a > b ? a : b;
    }

    /**
     * Shared styling for every curve outside showLineChart. Value labels and fill start off, so
     * callers turn the fill on after this call. Circles are drawn only when `circle` is true, with
     * a radius of half the line width.
     */
    private void setLineChart1LineDataSet(LineDataSet lineDataSet, int color, float lineWidth, boolean circle, LineDataSet.Mode mode) {
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(lineWidth);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setFormLineWidth(3f);
        lineDataSet.setFormSize(15.f);
        lineDataSet.setMode(mode);
        lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);
        lineDataSet.setHighlightLineWidth(1.5f);
        lineDataSet.setDrawCircles(circle);
        lineDataSet.setCircleRadius(lineWidth / 2);
        lineDataSet.setDrawCircleHole(false);

    }

    /**
     * 设置标记弹窗view
     *
     * @param labels
     */
    public void setMarkerView2(Context context, int labelColor, int colorValue, String... labels) {
        // The labels are handed to the marker in the order the caller lists them. showLineChart3
        // passes them in the order it adds its three data sets.
        MyLineChartMarkView markView = new MyLineChartMarkView(context, lineChart1, labelColor, colorValue, labels);
        markView.setChartView(lineChart1);//此处需要设置
        lineChart1.setMarker(markView);
        lineChart1.invalidate();
    }

    /**
     * Draws three curves per point: val5, val and val4. No gap filling is done, since each value
     * is read directly.
     */
    public void showLineChart3(List<AccumulatedTemperatureBean> listBean, String labels, int colorVale1, int colorVale4, int colorVale5) {
        if (listBean != null) {
            description = new Description();
            description.setText("时间");
            description.setTextSize(11f);
            description.setXOffset(-15);
            description.setYOffset(-22);
            lineChart1.setDescription(description);
            //最高值
            List<Entry> values5Entries = new ArrayList<Entry>();
            //日均值
            List<Entry> entries = new ArrayList<Entry>();
            //最低值
            List<Entry> values4Entries = new ArrayList<Entry>();
            //坐标轴时间值
            String[] labelValue = new String[listBean.size()];
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();

            // Both extremes start at 0, so the axis top is never below 0 and the bottom starts at
            // 0 unless some value is negative.
            double minData = 0;
            double maxData = 0;
            //循环所有数据获取数据集合
            for (int i = 0; i < listBean.size(); i++) {
                //获取当前日期
                labelValue[i] = listBean.get(i).getUnit();
                //获取最大值
                double max = getThreeMax(listBean.get(i).getVal(), listBean.get(i).getVal4(), listBean.get(i).getVal5());
                // The day's largest of the three values lifts the running maximum. Example: values
                // 12, 8 and 18 give 18.
                maxData = max > maxData ? max : maxData;
                //获取最小值
                double min = getThreeMin(listBean.get(i).getVal(), listBean.get(i).getVal4(), listBean.get(i).getVal5());
                // The day's smallest of the three values lowers the running minimum.
                minData = min < minData ? min : minData;
                //获取高值曲线
                Entry entriesSign = new Entry(i, listBean.get(i).getVal5());
                values5Entries.add(entriesSign);
                Entry entriesVal = new Entry(i, listBean.get(i).getVal());
                entries.add(entriesVal);
                //获取低值曲线
                Entry entriesMinSign = new Entry(i, listBean.get(i).getVal4());
                values4Entries.add(entriesMinSign);
            }
            xAxis.setValueFormatter(new IndexAxisValueFormatter(labelValue));

            // The same axis rules as showLineChart. Example: maxData 18 gives 18 + 6 = 24.
            if (maxData == 0) {
                leftYAxis.setAxisMaximum(1.2f);
            } else {
                leftYAxis.setAxisMaximum((float) Math.ceil(maxData + maxData / (double) 3));
            }
            if (minData >= 0) {
                leftYAxis.setAxisMinimum(0f);
            } else {
                // The -4 floor applies when maxData is at least 4. Example: minData -6 gives
                // ceil(-9) = -9.
                if (maxData >= 4) {
                    double minAxis = Math.ceil(minData + minData / 2);
                    if (!(minAxis < -4)) {
                        leftYAxis.setAxisMinimum(-4f);
                    } else {
                        leftYAxis.setAxisMinimum((float) minAxis);
                    }
                } else {
                    leftYAxis.setAxisMinimum((float) Math.ceil(minData + minData / 2));
                }
            }

            //创建温度曲线集合
            LineDataSet fiveLineData = new LineDataSet(values5Entries, labels);
            // Colors follow the parameter order: colorVale1 for val5, colorVale4 for val and
            // colorVale5 for val4.
            setLineChart1LineDataSet(fiveLineData, colorVale1, 1.5f, false, LineDataSet.Mode.CUBIC_BEZIER);

            LineDataSet sundryLineData = new LineDataSet(entries, labels);
            setLineChart1LineDataSet(sundryLineData, colorVale4, 1.5f, false, LineDataSet.Mode.CUBIC_BEZIER);

            LineDataSet fourLineData = new LineDataSet(values4Entries, labels);
            setLineChart1LineDataSet(fourLineData, colorVale5, 1.5f, false, LineDataSet.Mode.CUBIC_BEZIER);
            //添加集合
            dataSets.add(fiveLineData);
            dataSets.add(sundryLineData);
            dataSets.add(fourLineData);
            LineData lineData = new LineData(dataSets);
            leftYAxis.removeAllLimitLines();//移除之前的曲线边界警告线

            //设置标记视图
            setMarkerView2(context, colorVale1, colorVale4, "最高值", "日均值", "最低值");

            // As in the other show methods, old values and scale minima are reset before new data
            // is set.
            if (lineChart1.getLineData() != null) {
                lineChart1.getLineData().clearValues();//清除图表的缓存
                lineChart1.setScaleMinima(1.0f, 1.0f);//重置缩放等级
            }
            //固定缩放比例 如果数据点太多 按每屏7个点缩放
            float valueX = 1f;
            // With 7 or more points the view zooms so about 7 fit the width, and it moves to the
            // last index. Example: 21 points give valueX 3. With fewer points, valueX stays 1.
            if (values5Entries.size() >= 7) {
                valueX = values5Entries.size() / 7f;
                lineChart1.moveViewToX(values5Entries.size() - 1);
            }

            // Per the existing comment, the first zoom resets the view, so the second applies
            // valueX from there and not on top of the last call's zoom.
            lineChart1.zoom(0, 1, 0, 0);//重置视图
            lineChart1.zoom(valueX, 1, 0, 0);

            xAxis.setGridColor(context.getResources().getColor(R.color.white));
            xAxis.setAxisLineColor(context.getResources().getColor(R.color.white));
            leftYAxis.enableGridDashedLine(10, 10, 0);
            lineChart1.setDrawBorders(false);
            // These labels use 30°, unlike the -45° set in the constructor and the 0° set by the
            // other show methods. The setting persists on the shared axis.
            xAxis.setLabelRotationAngle(30);
            legend = lineChart1.getLegend();
            legend.setEnabled(false);
            lineChart1.clearAnimation();

            lineChart1.animateY(1500);
            lineChart1.animateX(1500);
            lineChart1.setData(lineData);
        } else {
            // A null list clears existing values and redraws. With no data it returns without a
            // redraw.
            if (lineChart1 != null) {
                if (lineChart1.getLineData() != null) {
                    lineChart1.getLineData().clearValues();//清除图表的缓存
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        lineChart1.invalidate();
    }

}
