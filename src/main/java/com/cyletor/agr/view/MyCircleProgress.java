/*
 * Custom View that draws a round gauge. It shows a ring of tick marks over 270 degrees, an arc
 * ending at a warning value, and centered text for the current value with its unit, a cm reading
 * and an optional hint, plus min and max labels. Attributes from the CircleProgressBar set give
 * the initial colors, sizes and values, and init builds the paints from them, so attribute reading
 * must come first. onSizeChanged fixes the radii, center and text baselines that onDraw uses,
 * drawing ticks, then the arc, then the text. setValue and setLapEge change the state and redraw.
 */
package com.cyletor.agr.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.cyletor.agr.R;

@SuppressWarnings("unused") public class MyCircleProgress extends View {
    private Context mContext;
    private int width;  //控件外接正方形的宽
    private int height; //控件外接正方形的高

    /**
     * Tick length in pixels; each tick runs inward from the dial radius.
     */
    private int scaleHeight = dp2px(10);  //刻度高度
    private int minValue = 0;
    private int maxValue = 100;
    private int angleRate = 1;  //倍数
    /**
     * Degrees per tick: 270 split over (maxValue - minValue) * angleRate steps, which is 2.7 for
     * 0..100 at rate 1.
     */
    private float angleOne = 270F / (maxValue - minValue) / angleRate;  //每一单位的角度
    private Paint dialPaint, arcPaint, mHintPaint, mValuePaint, mAirPortPaint;
    private int dialRadius;
    private int arcRadius;
    private float currentAngle; //当前角度
    private Point mCenterPoint;

    private float rotateAngle;  //旋转的角度

    private float mTextOffsetPercentInRadius;

    private int mValue;//当前值
    private int mValueColor; //当前值字体颜色
    private float mValueOffset;  //当前值字体的偏移量
    private float mValueSize; //当前值字体的大小

    private int mAirPort;//以cm显示的数值
    private int mAirPortColor; //cm数值字体颜色
    private float mAirPortOffset;  //cm数值字体的偏移量
    private float mAirPortSize; //cm数值字体的大小

    private int mPrecision; //百位的精度 取整
    private CharSequence mHint; //提示语
    private CharSequence mUnit; //单位
    private float mHintOffset;  //字体的偏移量
    private int mHintColor;  //提示语字体颜色
    private float mHintSize; //提示语字体大小

    /**
     * drawScale draws a longer tick at this value, and drawArc ends its arc here.
     */
    private int mLapEdge;   //预警值
    private int mLapEdgeColor; //预警值颜色


    public MyCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mCenterPoint = new Point();
        initAttrs(attrs);
        init();
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray ty = mContext.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);

        mHint = ty.getString(R.styleable.CircleProgressBar_hint);
        mHintColor = ty.getColor(R.styleable.CircleProgressBar_hint_color, Color.BLACK);
        mHintSize = ty.getDimension(R.styleable.CircleProgressBar_hint_size, 15);


        mUnit = ty.getString(R.styleable.CircleProgressBar_unit);
        mValue = ty.getInteger(R.styleable.CircleProgressBar_value, 50);
        mValueColor = ty.getColor(R.styleable.CircleProgressBar_value_color, Color.BLACK);
        mValueSize = ty.getDimension(R.styleable.CircleProgressBar_value_size, 15);


        // Fraction of the arc radius by which the hint sits above the center and the cm text below
        // it; the default is 0.33.
        mTextOffsetPercentInRadius = ty.getFloat(R.styleable.CircleProgressBar_startDegree, 0.33f);
        mPrecision = ty.getInt(R.styleable.CircleProgressBar_precision, 0); // 0 百位的精度 取整


        mValueColor = ty.getColor(R.styleable.CircleProgressBar_value_color, Color.BLACK);
        mValueSize = ty.getDimension(R.styleable.CircleProgressBar_value_size, 15);

        mAirPort = ty.getInteger(R.styleable.CircleProgressBar_airport, 0);
        mAirPortColor = ty.getColor(R.styleable.CircleProgressBar_air_port_color, Color.BLACK);
        mAirPortSize = ty.getDimension(R.styleable.CircleProgressBar_air_port_size, 30);


        mLapEdge = ty.getInteger(R.styleable.CircleProgressBar_lapEdge, 0);
        mLapEdgeColor = ty.getColor(R.styleable.CircleProgressBar_lapEdge_color, Color.BLACK);
        ty.recycle();
    }

    private void init() {
        dialPaint = new Paint();
        dialPaint.setAntiAlias(true);
        dialPaint.setStrokeWidth(dp2px(2));
        dialPaint.setStyle(Paint.Style.STROKE);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(mLapEdgeColor);
        arcPaint.setStrokeWidth(dp2px(2));
        arcPaint.setStyle(Paint.Style.STROKE);

        mHintPaint = new TextPaint();
        mHintPaint.setAntiAlias(true);
        mHintPaint.setTextSize(mHintSize);
        mHintPaint.setColor(mHintColor);
        mHintPaint.setTextAlign(Paint.Align.CENTER);

        mValuePaint = new TextPaint();
        mValuePaint.setAntiAlias(true);
        mValuePaint.setTextSize(mValueSize);
        mValuePaint.setColor(mValueColor);
        mValuePaint.setTypeface(Typeface.DEFAULT_BOLD);
        mValuePaint.setTextAlign(Paint.Align.CENTER);

        mAirPortPaint = new TextPaint();
        mAirPortPaint.setAntiAlias(true);
        mAirPortPaint.setTextSize(mAirPortSize);
        mAirPortPaint.setColor(mAirPortColor);
        mAirPortPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The gauge uses the smaller side so it stays circular in a non-square view.
        width = height = Math.min(h, w);

        // Ticks start 20dp inside the square's edge, and the arc runs 5dp outside them.
        dialRadius = width / 2 - dp2px(20);
        arcRadius = dialRadius + dp2px(5);

        mCenterPoint.x = w / 2;
        mCenterPoint.y = h / 2;
        // Each baseline is its target y plus half the glyph height, so the text centers on that y.
        // For example, arcRadius 100 with 0.33 puts the hint 33px above center.
        mValueOffset = mCenterPoint.y + getBaselineOffsetFromY(mValuePaint);
        mHintOffset = mCenterPoint.y - arcRadius * mTextOffsetPercentInRadius + getBaselineOffsetFromY(mHintPaint);
        mAirPortOffset = mCenterPoint.y + arcRadius * mTextOffsetPercentInRadius + getBaselineOffsetFromY(mAirPortPaint);
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawScale(canvas);
        drawArc(canvas);
        drawText(canvas);
    }

    private void drawScale(Canvas canvas) {
        canvas.save();
        // The first tick drawn is the maxValue tick, 133 degrees clockwise from the top. Each step
        // turns back by angleOne, so the minValue tick lands 270 degrees counter-clockwise from
        // it.
        canvas.translate(getWidth() / 2, getHeight() / 2);
        canvas.rotate(132 + 1);

        //未经过的刻度
        dialPaint.setColor(mHintColor);
        // Ticks above the current value use the hint color; for value 50 of 0..100 these are i =
        // 100 down to 51.
        for (int i = angleRate * maxValue; i > angleRate * mValue; i--) {
            canvas.drawLine(0, -dialRadius, 0, -dialRadius + scaleHeight, dialPaint);

            if (i == mLapEdge) {
                canvas.drawLine(0, -dialRadius - dp2px(6), 0, -dialRadius + scaleHeight, arcPaint);
            }

            canvas.rotate(-angleOne);
        }

        //经过的刻度
        dialPaint.setColor(mValueColor);
        // This loop draws from the current value down to minValue inclusive. With the first loop,
        // the ring totals (max - min) * angleRate + 1 ticks.
        for (int i = mValue * angleRate; i >= minValue * angleRate; i--) {
            canvas.drawLine(0, -dialRadius, 0, -dialRadius + scaleHeight, dialPaint);
            if (i == mLapEdge) {
                canvas.drawLine(0, -dialRadius - dp2px(6), 0, -dialRadius + scaleHeight, arcPaint);
            }

            canvas.rotate(-angleOne);
        }

        canvas.restore();
    }

    private float getBaselineOffsetFromY(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Ascent is negative, so ascent 20 with descent 5 gives (20 - 5) / 2 = 7.5.
        return (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;
    }

    private void drawArc(Canvas canvas) {
        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);
        // Arc angle 0 points right, so after this rotation the arc starts beside the minValue tick
        // and sweeps clockwise.
        canvas.rotate(132);
        RectF rect = new RectF(-arcRadius, -arcRadius, arcRadius, arcRadius);

        // The sweep is (mLapEdge - minValue) / (maxValue - minValue) of 271 degrees, so 50 of
        // 0..100 gives 135.5 degrees from the 132 degree start.
        canvas.drawArc(rect, 0, 271 * ((float) (mLapEdge - minValue) / (maxValue - minValue)), false, arcPaint);

        canvas.restore();
    }

    private void drawText(Canvas canvas) {
        canvas.save();


        // A null unit shows as empty; value 50 with unit "%" draws "50%".
        String str = mValue + "" + (mUnit == null ? "" : mUnit);
        canvas.drawText(str, mCenterPoint.x, mValueOffset, mValuePaint);
        String strAirPort = mAirPort + "" + "cm";
        canvas.drawText(strAirPort, mCenterPoint.x, mAirPortOffset, mAirPortPaint);
        if (mHint != null) {
            canvas.drawText(mHint.toString(), mCenterPoint.x, mHintOffset, mHintPaint);
        }

        // Both labels are drawn just below the square's bottom, rotated about its center. A +45
        // rotation puts min at the lower left, and a net -55 puts max at the lower right.
        canvas.rotate(45, width / 2, height / 2);
        canvas.drawText("" + minValue + (mUnit == null ? "" : mUnit), width / 2, height + dp2px(1), mHintPaint);

        canvas.rotate(-100, width / 2, height / 2);
        canvas.drawText("" + maxValue + (mUnit == null ? "" : mUnit), width / 2, height + dp2px(1), mHintPaint);

        canvas.restore();
    }

    // 计算角度
    private float calcAngle(float x, float y) {
        float distanceX = x - width / 2;
        float distanceY = y - height / 2;
        double angle = -Math.PI / 2;
        if (distanceX != 0) {
            float tan = Math.abs(distanceY / distanceX);
            if (distanceX > 0) {
                if (distanceY >= 0) {
                    angle = Math.atan(tan);
                } else {
                    angle = Math.PI * 2 - Math.atan(tan);
                }
            } else {
                if (distanceY >= 0) {
                    angle = Math.PI - Math.atan(tan);
                } else {
                    angle = Math.PI + Math.atan(tan);
                }
            }
        } else if (distanceY > 0) {
            angle = Math.PI / 2;
        }

        return (float) (angle * 180 / Math.PI);
    }

    // 产生旋转角度
    private void IncreaseAngle(float degree) {
        // The angle is clamped to 0..270, then rounded to a value: 136 degrees at 2.7 per tick
        // gives (int)(50.37 + 0.5) = 50.
        rotateAngle = rotateAngle + degree;

        if (rotateAngle < 0) {
            rotateAngle = 0;
        } else if (rotateAngle > 270) {
            rotateAngle = 270;
        }

        mValue = (int) (rotateAngle / angleOne / angleRate + 0.5) + minValue;
    }

    //调节单位数
    public void setAngleRate(int rate) {
        // angleOne is not recomputed here and nothing redraws until the next setValue.
        this.angleRate = rate;
    }

    // 设置当前值
    public void setValue(int value) {
        setValue(minValue, maxValue, value);
    }

    /**
     * Values below min display as min, but rotateAngle uses the raw value. max must differ from
     * min, since the span is a divisor.
     */
    public void setValue(int min, int max, int value) {
        minValue = min;
        maxValue = max;
        if (value < min) {
            mValue = min;
        } else {
            mValue = value;
        }
        angleOne = 270F / (maxValue - minValue) / angleRate;
        rotateAngle = ((float) value - minValue) * angleRate * angleOne;
        invalidate();
    }

    /**
     * The cm reading is stored before the shared setValue path redraws.
     */
    public void setValue(int min, int max, int value,int airPortValue) {
        mAirPort = airPortValue;
        setValue(min,max,value);
    }

    public void setLapEge(int value) {
        mLapEdge = value;
        invalidate();
    }

    // 将dp转化为像素 根据不同机型
    public int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    // 将sp转化为像素
    private int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics());
    }

}
