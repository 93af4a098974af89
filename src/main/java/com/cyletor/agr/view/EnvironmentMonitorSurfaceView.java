/*
 * Draws a scrolling line or bar chart of SurfaceDataModel values onto a SurfaceView, with a title
 * band on top, labelled horizontal grid levels and a time row underneath. Callers set the value
 * range with setMaxMinData and the points with setData. When the surface is created,
 * initBackground measures the layout from the view size and paints the grid, then the create
 * listener fires so callers can start calling draw. Each draw repaints the whole frame.
 * drawMonitorData picks the first visible point from startIndex, which follows the newest data
 * unless a touch drag or back2start has set isMove.
 */
package com.cyletor.agr.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.model.SurfaceDataModel;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SurfaceUtil;

import java.util.ArrayList;

public class EnvironmentMonitorSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Layout sizes below are defaults in pixels; initParamsWidthHeight overwrites the title, time,
     * content and step values from the view height once the surface exists.
     */
    private float Title_Height = 50f;
    private float Content_Env_Height = 200f;
    private float timeHeight = 30;
    private float padding_left = 26f;
    private float padding_right = 26f;
    private float border_margin_left = 11f;
    private float content2time = 10;
    private float EnvStartY = 50;
    private float DATA_STEP = 40;
    private float rect_width = 6;
    private float Border_Start_Left = 0;

    /**
     * Number of horizontal grid levels; xAxisData is sized once from this value, with one label
     * per level.
     */
    private int env_data_axis = 5;

    /**
     * Horizontal distance in pixels between neighbouring data points. lineAxis is derived from it
     * only in initParamsWidthHeight, so a later change alters spacing but not how many points fit.
     */
    private float width_step = 110f;

    /**
     * Baseline y (bottom of the content band) and left x of the plot, both set in
     * initParamsWidthHeight.
     */
    private float startY = 0;
    private float startX = 0;
    /**
     * Count of point intervals that fit across the plot; up to lineAxis + 1 points are drawn per
     * frame.
     */
    private int lineAxis = 40;
    /**
     * When true, drawMonitorData keeps startIndex as set by touch or back2start instead of jumping
     * to the newest points.
     */
    private boolean isMove = false;
    private float textSize = 30f;
    private float titleTextSize = 40f;
    private SurfaceHolder surfaceHolder;
    private String title;
    private int model = 0;
    /**
     * -1 builds time labels from the formatted timestamps; any other value draws each point's time
     * string as it is.
     */
    private int  timeType=-1;
    private int[] xAxisData = new int[env_data_axis];
    private float maxData,minData;
    /**
     * When true and in line mode, a second series from getValue2 is drawn with the red paint.
     */
    private boolean doubleLine;
    private  Paint mEnvdtPaint2;
    private float lastEnvY2;
    /**
     * Canvas of the frame currently locked; the draw helpers use it and it is only valid between
     * lockCanvas and unlockCanvasAndPost in initBackground or draw.
     */
    Canvas canvas;
    /**
     * X of the previous point, where the next line segment starts; reset to startX after each
     * frame.
     */
    private float lastEnvUcX;
    private ArrayList<SurfaceDataModel> datas;
    private Paint mEnvdtPaint, mtxPaint, mtitlePaint;
    /**
     * 上一个数据点的纵坐标
     */
    private float lastEnvY;

    public void setWidth_step(float width_step) {
        this.width_step = width_step;
    }

    SurfaceViewCreateListener surfaceViewCreateListener;

    public void setSurfaceViewCreateListener(SurfaceViewCreateListener surfaceViewCreateListener) {
        this.surfaceViewCreateListener = surfaceViewCreateListener;
    }


    public EnvironmentMonitorSurfaceView(Context context) {
        super(context);
        init(context);
    }

    public EnvironmentMonitorSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public EnvironmentMonitorSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public interface SurfaceViewCreateListener {
        void onSurfaceCreate();
    }

    /**
     * Registers for surface callbacks and starts with an empty list, so getDataLength and drawing
     * work before setData is called.
     */
    public void init(Context context) {
        surfaceHolder = this.getHolder();
        surfaceHolder.addCallback(this);
        if (datas == null) {
            datas = new ArrayList<>();
            curIndex = 0;
        }
    }


    public void setSurfaceLayout(int width, int height) {
        surfaceHolder.setFixedSize(width, height);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up on the next draw; a
     * null list fails at once on size().
     */
    public void setData(ArrayList<SurfaceDataModel> datas) {
        this.datas = datas;
        KLog.e(this.datas .size()+" ====");
    }

    public ArrayList<SurfaceDataModel> getData() {
        return datas;
    }

    public int getDataLength() {
        return this.datas.size();
    }

    public void setTimeType(int timeType){
        this.timeType=timeType;
    }

    /**
     * Fills the grid labels from top to bottom, evenly spaced between maxData and minData and
     * truncated to int. For max 100 and min 0 the five labels are 100, 75, 50, 25 and 0. Call it
     * before the first draw, because initBackground already paints these labels.
     */
    public void setMaxMinData(float maxData, float minData) {
        this.maxData = maxData;
        this.minData = minData;
        if (env_data_axis < 4) {
            return;
        }
        for (int i = 0; i < env_data_axis; i++) {
            if (i == 0)
                xAxisData[i] = (int) maxData;
            else if (i == env_data_axis - 1)
                xAxisData[i] = (int) minData;
            else {
                xAxisData[i] = (int) (maxData - (maxData - minData) / (env_data_axis - 1) * i);
            }
            KLog.e((int) xAxisData[i]);
        }

    }

    /**
     * @param model model=1 曲线图 否则显示矩形图
     */
    public void setModel(int model) {
        this.model = model;
    }

    public void setDoubleLine(boolean doubleLine) {
        this.doubleLine = doubleLine;
    }

    /**
     * Paints the empty grid first, then tells the listener so it can begin calling draw on a ready
     * surface.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        initBackground();
        if (surfaceViewCreateListener != null) {
            surfaceViewCreateListener.onSurfaceCreate();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    private void initPaint() {
        mtitlePaint = new Paint();
        mtitlePaint.setAntiAlias(true);
        mtitlePaint.setColor(getResources().getColor(R.color.content_text_color));
        mtitlePaint.setTypeface(Typeface.DEFAULT);
        mtitlePaint.setTextSize(titleTextSize);

        mtxPaint = new Paint();
        mtxPaint.setAntiAlias(true);
        mtxPaint.setTypeface(Typeface.DEFAULT);
        mtxPaint.setTextSize(textSize);


        mEnvdtPaint = new Paint();
        mEnvdtPaint.setColor(getResources().getColor(R.color.base_primary));
        mEnvdtPaint.setAntiAlias(true);
        mEnvdtPaint.setStrokeWidth(2);



        mEnvdtPaint2 = new Paint();
        mEnvdtPaint2.setColor(getResources().getColor(R.color.red));
        mEnvdtPaint2.setAntiAlias(true);
        mEnvdtPaint2.setStrokeWidth(2);

    }

    /**
     * Splits the height into a title band (one sixth), a time row (one eighth) and the content
     * band. For a 600 px high view that gives 100, 75 and 425 px, with 106.25 px between the five
     * grid levels. The plot starts right of the label column, measured with the text 123. lineAxis
     * is the remaining width divided by width_step and truncated, so 974 px / 110 gives 8.
     */
    private void initParamsWidthHeight() {
        EnvStartY = Title_Height = getHeight() / 6;
        timeHeight = getHeight() / 8;
        Content_Env_Height = getHeight() - Title_Height - timeHeight;
        DATA_STEP = Content_Env_Height / (env_data_axis - 1);
        Border_Start_Left = padding_left + SurfaceUtil.getFontlength(mtxPaint, "123") + border_margin_left;
        startY = Title_Height + Content_Env_Height;
        startX = Border_Start_Left;
        lastEnvY = startY;
        lastEnvUcX = startX;
        lineAxis = (int) ((getWidth() - Border_Start_Left - padding_right) / width_step);
    }

    public void initBackground() {
        // Paints must exist before geometry, because Border_Start_Left is measured with mtxPaint.
        initPaint();
        initParamsWidthHeight();
        canvas = surfaceHolder.lockCanvas();
        if (surfaceHolder == null || canvas == null) {
            return;
        }
        canvas.drawColor(this.getContext().getResources().getColor(R.color.white));
        drawEnvXTextValue();
        surfaceHolder.unlockCanvasAndPost(canvas);//结束锁定画图，并提交改变。
    }

    /**
     * Shows the oldest points; isMove stops drawMonitorData from jumping back to the newest ones
     * on the next draw.
     */
    public void back2start() {
        startIndex = 0;
        isMove = true;
    }

    /**
     * Repaints a full frame, and returns without drawing when the surface is not ready and
     * lockCanvas gives null.
     */
    public void draw() {
        canvas = surfaceHolder.lockCanvas();
        if (canvas == null) {
            return;
        }
        canvas.drawColor(this.getContext().getResources().getColor(R.color.white));
        drawTitleTextValue();
        drawEnvXTextValue();
        drawMonitorData();
        surfaceHolder.unlockCanvasAndPost(canvas);//结束锁定画图，并提交改变。
    }

    /**
     * Level i sits DATA_STEP * i below the content top, so maxData is labelled at the top and
     * minData on the baseline, matching the mapping in getEnvY.
     */
    private void drawEnvXTextValue() {
        for (int i = 0; i < xAxisData.length; i++) {
            canvas.drawText(xAxisData[i] + "", padding_left, EnvStartY + DATA_STEP * i, mtxPaint);
            canvas.drawLine(Border_Start_Left, EnvStartY + DATA_STEP * i, getWidth() - padding_right, EnvStartY + DATA_STEP * i, mtitlePaint);
        }
    }

    /**
     * Centres the title horizontally and vertically within the title band.
     */
    private void drawTitleTextValue() {
        canvas.drawText(title, getWidth() / 2 - SurfaceUtil.getFontlength(mtitlePaint, title) / 2, Title_Height / 2 + SurfaceUtil.getFontHeight(mtitlePaint) / 2, mtitlePaint);

    }

    private void drawMonitorData() {
        float envY = 0;
        float envY2 = 0;

        // Follow mode: with more points than lineAxis, startIndex is pinned so the newest lineAxis
        // points fill the plot. For 50 points and lineAxis 8 it becomes 42, and indices 42 to 49
        // are drawn.
        if (!isMove) {
            if (datas.size() > lineAxis) {
                if (datas.size() - startIndex >= lineAxis) {
                    startIndex = datas.size() - lineAxis;
                    if (startIndex < datas.size()) {
                        envY = getEnvY(datas.get(startIndex).getValue());
                        envY2 = getEnvY(datas.get(startIndex).getValue2());
                        lastEnvY = envY;
                        lastEnvY2 = envY2;
                    }
                }
            } else {
                // Everything fits, so drawing starts at the first point.
                startIndex = 0;
                lastEnvY = startY;
            }

        }
        // Dragging right can push startIndex below zero, so it is clamped here.
        if (startIndex < 0)
            startIndex = 0;
        curIndex = startIndex;
        // Draws at most lineAxis + 1 points and stops early at the end of the list; point i sits
        // at Border_Start_Left + i * width_step.
        for (int i = 0; i <= lineAxis && curIndex < datas.size(); i++, curIndex++) {
            timeAxis(curIndex, (int) (i * width_step + Border_Start_Left));
            SurfaceDataModel data = datas.get(curIndex);
            envY = getEnvY(data.getValue());
            envY2 = getEnvY(data.getValue2());
            if (doubleLine) {
                envY2 = getEnvY(data.getValue2());
            }

            /**
             * 第一条数据
             */
            if (i == 0) {
                // The first point is joined to itself: lastEnvUcX still equals startX here, so no
                // line rises into it from the baseline or the previous frame.
                lastEnvY = envY;
                lastEnvY2 = envY2;
            }


            {
                //线形图
                if (model == 1) {
                    renderEnvTag(canvas, (int) (i * width_step + Border_Start_Left), envY, mEnvdtPaint);
                    renderEnv(canvas, lastEnvUcX, lastEnvY, (int) (i * width_step + Border_Start_Left), envY, mEnvdtPaint);
                    if (doubleLine) {
                        renderEnvTag(canvas, (int) (i * width_step + Border_Start_Left), envY2, mEnvdtPaint2);
                        renderEnv(canvas, lastEnvUcX, lastEnvY2, (int) (i * width_step + Border_Start_Left), envY2, mEnvdtPaint2);
                    }
                }
                //柱形图
                else {
                    // Bar mode draws only the primary series, as a bar from the value down to the
                    // baseline.
                    renderEnvRect(canvas, (int) (i * width_step + Border_Start_Left), envY);
                }
            }
            // This point becomes the start of the next segment.
            lastEnvUcX = (int) (i * width_step + Border_Start_Left);
            lastEnvY = envY;
            lastEnvY2 = envY2;
        }
        // Reset so the next frame starts its first segment at the plot's left edge.
        lastEnvUcX = startX;
    }

    /**
     * Centres the label on x, one gap below the content band; a null time is skipped.
     */
    private void drawTime(String time, float x) {
        if (time != null)
            canvas.drawText(time, x - SurfaceUtil.getFontlength(mtxPaint, time) / 2, Content_Env_Height + content2time + Title_Height + SurfaceUtil.getFontHeight(mtxPaint), mtxPaint);
    }

    private int curIndex;

    /**
     * With timeType -1, the first point shows characters 5 to 10 of the formatted timestamp. Later
     * points compare characters 4 to 10 with the previous point: on a match they show characters
     * 11 to 15, otherwise characters 5 to 9. An empty timestamp on either point leaves the label
     * blank.
     */
    private void timeAxis(int index, int x) {
        String time = "";
        if(timeType==-1) {
            if (index == 0) {
                String prefix = datas.get(index).getTime();
                if (MyTextUtils.isNotNull(prefix))
                    time = DateUtil.getStandardCN(prefix).substring(5, 11);
            } else {
                String prefix = datas.get(index - 1).getTime();
                String suffix = datas.get(index).getTime();
                if (MyTextUtils.isNotNull(prefix)) {
                    String pre = DateUtil.getStandardCN(prefix).substring(4, 11);
                    if (MyTextUtils.isNotNull(suffix)) {
                        String sufix = DateUtil.getStandardCN(suffix);
                        if (pre.equals(sufix.substring(4, 11))) {
                            time = sufix.substring(11, 16);
                        } else {
                            time = sufix.substring(5, 10);
                        }
                    }
                }
            }
        }else
            time=datas.get(index).getTime();
        drawTime(time, x);
    }

    /**
     * 画直线
     */
    public void renderEnv(Canvas canvas, float x, float y1, int mstartUcX, float y2, Paint paint) {
        canvas.drawLine(x, y1, mstartUcX, y2, paint);
    }

    public void renderEnvTag(Canvas canvas, float x, float y, Paint paint) {
        canvas.drawCircle(x, y, 4, paint);
    }

    /**
     * Bar of width rect_width centred on x, reaching from y down to the baseline.
     */
    public void renderEnvRect(Canvas canvas, float x, float y) {
        canvas.drawRect(x - rect_width / 2, y, x + rect_width / 2, Title_Height + Content_Env_Height
                , mEnvdtPaint);
    }


    /**
     * Maps a value linearly onto the content band, with minData on the baseline and maxData on the
     * top grid line. With min 0, max 100, a 100 px title and a 425 px content band, the value 25
     * gives 100 + 425 - 0.25 * 425 = 418.75. Values below minData are clamped to the baseline and
     * values above maxData are not capped. Null maps to the baseline, and a non-numeric string
     * makes parseFloat throw.
     */
    public float getEnvY(String value) {
        if (value == null) {
            return Title_Height + Content_Env_Height;
        } else {
            float value_f = Float.parseFloat(value);
            float offset = value_f - minData;
            if (offset <= 0)
                offset = 0;
            float precent = offset / (maxData - minData);
            KLog.e(value_f + "   " + minData + " " + maxData);
            return Title_Height + Content_Env_Height - precent * Content_Env_Height;
        }
    }

    /**
     * Last x used for the drag step.
     */
    float lastTouchX = 0;

    float downTouchX;




    /**
     * Index of the first point drawn; moved by drags and back2start, and recomputed in follow
     * mode.
     */
    private int startIndex;

    @SuppressLint("NewApi")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Pressing freezes the view at its current position.
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                downTouchX = event.getX();
                isMove = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float curTouchX = event.getX();
                // Too few points to scroll, so the view falls back to follow mode and the drag is
                // ignored.
                if (datas.size() < lineAxis) {
                    isMove = false;
                    return true;
                }
                // Each 10 px of drag moves one point, and the distance is truncated to int before
                // dividing, so 35.7 px moves 3. Dragging right shows older points. Dragging left
                // shows newer ones only while startIndex is at most size - lineAxis / 2.
                if (Math.abs(curTouchX - lastTouchX) > 10) {
                    isMove = true;
                    if (curTouchX - lastTouchX > 0)
                        startIndex -= (int) (curTouchX - lastTouchX) / 10;
                    else if (curTouchX - lastTouchX < 0) {
                        if (startIndex <= datas.size() - lineAxis / 2)
                            startIndex += (int) (lastTouchX - curTouchX) / 10;

                    }

                    draw();
                    // lastTouchX only advances after a redraw, so small moves add up until they
                    // pass 10 px.
                    lastTouchX = curTouchX;
                } else {
                    // A move of 10 px or less clears isMove, so the next draw returns to the
                    // newest points.
                    isMove = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                event.getX();
                break;
            case MotionEvent.ACTION_CANCEL:
                lastTouchX = event.getX();
                break;
        }
        return true;
    }


}
