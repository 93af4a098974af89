/*
 * Draws a circular progress indicator: a filled background disc, a stroked arc for the progress,
 * and up to three centred lines of text. The constructor builds every Paint from the
 * CircularProgressView styleable attributes. onMeasure turns the view size into the square mRectF
 * and the text centre mTextL/mTextT, and onDraw reads that shared state on every frame. The
 * setters only change paints, text or progress and then call invalidate, so the geometry still
 * comes from the last measure pass. Progress can be set at once, or animated by a ValueAnimator
 * that writes mProgress on each frame.
 */
package com.cyletor.agr.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.cyletor.agr.R;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.ScreenUtil;
import com.cyletor.agr.util.UiUtil;

//这是绘制环形进度条
public class DeviceCircleProgressView extends View {

    /**
     * Line heights in px, each ceil(descent - ascent) of its paint. They are fixed in the
     * constructor, so a later change to a text paint's size would not update them.
     */
    private float mHeadTxtHeight;
    private float mCenterTxtHeight;
    private float mBottomtHeight;
    /**
     * Widths are measured again in onDraw on every frame, because setText can change the strings
     * at any time.
     */
    private float mCenterTxtWidth;
    private float mHeadTxtWidth;
    private float mBottomTxtWidth;
    private RectF mTextF;

    private Paint mHeadTextPaint;
    private Paint mCenterTextPaint;
    private Paint mBottomTextPaint;
    /**
     * Centre of the whole measured view in px, with padding ignored. Text is centred horizontally
     * on mTextL and placed vertically relative to the baseline mTextT. Both stay 0 until onMeasure
     * runs, which onDraw checks.
     */
    private int mTextL;
    private int mTextT;
    private Paint mBackPaint;
    private Paint mProgPaint;
    private RectF mRectF;
    /**
     * Gradient colours for the progress arc, or null for a solid colour. onMeasure rebuilds the
     * shader from this array whenever it holds two or more colours.
     */
    private int mColorArray[];
    /**
     * The arc sweep is mProgress * 360 / mMaxProgress in integer degrees.
     */
    private int mProgress;
    private int mMaxProgress = 100;
    private String mHeadText = new String();
    private String mCenterText = "读取中";
    private String mBottomText = new String();

    /**
     * Builds an anti-aliased FILL paint for text; the stroke width has no visible effect on filled
     * glyphs.
     */
    private Paint createNewPaint(float strokeWidth, float txtSize, int txtColor) {
        final Paint paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(txtColor);
        paint.setTextSize(txtSize);
        return paint;
    }

    public DeviceCircleProgressView(Context context) {
        this(context, null);
    }

    public DeviceCircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceCircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The array must be recycled, which is done at the end, after every attribute has been
        // read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);
        mBackPaint = new Paint();
        //设置背景圆环的风格 FILL这是画实心圆 STROKE这是画圆环
        mBackPaint.setStyle(Paint.Style.FILL);
        // With FILL style the 360° drawArc in onDraw paints a solid disc, so the back stroke width
        // only matters for the inset computed in onMeasure.
        mBackPaint.setStrokeCap(Paint.Cap.SQUARE);
        //消除锯齿 即表示圆环的边界
        mBackPaint.setAntiAlias(true);
        //使画笔边界图像处干净整洁 目的是绘制更加清晰平滑
        mBackPaint.setDither(true);
        //设置背景圆环的画笔粗细
        mBackPaint.setStrokeWidth(array.getDimension(R.styleable.CircularProgressView_back_width, 10f));
        //设置颜色
        mBackPaint.setColor(array.getColor(R.styleable.CircularProgressView_back_color, context.getResources().getColor(R.color.base_f4f2)));
        mProgPaint = new Paint();
        // STROKE makes the progress arc a ring of prog_width px along the edge of mRectF, with
        // half of the stroke lying outside the rectangle.
        mProgPaint.setStyle(Paint.Style.STROKE);
        mProgPaint.setStrokeCap(Paint.Cap.SQUARE);
        mProgPaint.setAntiAlias(true);
        mProgPaint.setDither(true);
        //设置进度圆环的画笔粗细
        mProgPaint.setStrokeWidth(array.getDimension(R.styleable.CircularProgressView_prog_width, 10f));
        //设置进度圆环的颜色
        mProgPaint.setColor(array.getColor(R.styleable.CircularProgressView_prog_color, Color.BLUE));

        //头部文字的画笔
        mHeadTextPaint = createNewPaint(array.getDimension(R.styleable.CircularProgressView_prog_width, 12f), UiUtil.dip2px(14f), ContextCompat.getColor(context, R.color.base_text33));
        //中间文字的画笔
        mCenterTextPaint = createNewPaint(array.getDimension(R.styleable.CircularProgressView_prog_width, 10f), UiUtil.dip2px(10f),ContextCompat.getColor(context, R.color.base_text33));
        //底部文字的画笔
        mBottomTextPaint = createNewPaint(array.getDimension(R.styleable.CircularProgressView_prog_width, 10f), UiUtil.dip2px(10f), ContextCompat.getColor(context, R.color.base_text99));
        //设置加粗显示
        mHeadTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        //头部文字的高度
        Paint.FontMetrics fontMetrics = mHeadTextPaint.getFontMetrics();
        // The result is rounded up before the cast. For example, ascent -13.9 and descent 3.6 give
        // 17.5, which becomes 18.
        mHeadTxtHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        //中间文字的高度
        fontMetrics = mCenterTextPaint.getFontMetrics();
        mCenterTxtHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        //底部文字的高度
        fontMetrics = mBottomTextPaint.getFontMetrics();
        mBottomtHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);

        //获取进度圆环渐变色
        int startColor = array.getColor(R.styleable.CircularProgressView_prog_start_color, -1);
        int endColor = array.getColor(R.styleable.CircularProgressView_prog_end_color, -1);
        if (startColor != -1 && endColor != -1) {
            mColorArray = new int[]{startColor, endColor};
        } else {
            mColorArray = null;
        }
        // Progress defaults to 1, not 0, when the attribute is missing. With the default max of
        // 100, a fresh view therefore draws 1 * 360 / 100 = 3 degrees of arc.
        mProgress = array.getInteger(R.styleable.CircularProgressView_progress, 1);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass sets the measured size that the lines below read.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //求出宽度和高度的最小值
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int min = width > height ? height : width;
        //取出背景圆环和进度圆环画笔宽度的最大值
        final Paint paint = mBackPaint.getStrokeWidth() > mProgPaint.getStrokeWidth() ? mBackPaint : mProgPaint;
        float strokeWidth = paint.getStrokeWidth();
        //求出绘图矩形的宽度
        int rectWidth = (int) ((min - strokeWidth));

        // Centres the square in the padded area. Example: measured 200x160, padding 10 on every
        // side and stroke 10 give width 180, height 140, min 140 and rectWidth 130. Then l = 10 +
        // 25 = 35 and t = 10 + 5 = 15, so mRectF is (35, 15, 165, 145).
        int l = getPaddingLeft() + (width - rectWidth) / 2;
        int t = getPaddingTop() + (height - rectWidth) / 2;
        mRectF = new RectF(l, t, l + rectWidth, t + rectWidth);
        //求出文字的中心坐标
        mTextL = getMeasuredWidth() / 2;
        mTextT = getMeasuredHeight() / 2;
        //设置进度圆环颜色渐变
        if (mColorArray != null && mColorArray.length > 1) {
            // The gradient runs top to bottom from y 0 to y = measured width, mirrored beyond
            // that. It is rebuilt on each measure, so colours set before layout get real bounds
            // here.
            final LinearGradient gradient = new LinearGradient(0.0F, 0.0F, 0.0F, getMeasuredWidth(), mColorArray, null, Shader.TileMode.MIRROR);
            mProgPaint.setShader(gradient);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: the disc is drawn first, the arc on top of it, then the text. The arc
        // starts at 275°, just clockwise of the top (270°), and sweeps clockwise with integer
        // division. For example, 37 of 100 gives 13320 / 100 = 133°.
        super.onDraw(canvas);
        // Fallback used when the view was measured at zero size. It assumes a 90dp square view.
        if(mTextL == 0){
            mTextL = ScreenUtil.dp2px(getContext(),90) / 2;
            mTextT = ScreenUtil.dp2px(getContext(),90) / 2;
        }
        //画背景
        canvas.drawArc(mRectF, 0, 360, false, mBackPaint);
        // 画进度
        canvas.drawArc(mRectF, 275, mProgress * 360 / mMaxProgress, false, mProgPaint);
        //画底部文字
        mBottomTxtWidth = mBottomTextPaint.measureText(mBottomText, 0, mBottomText.length());
        // The bottom baseline sits 1.2 bottom-line heights below the centre. An 18 px line height,
        // for example, puts it 21.6 px down.
        canvas.drawText(mBottomText, mTextL - mBottomTxtWidth / 2, (float) (mTextT + (mBottomtHeight * 1.2)),mBottomTextPaint);
        //画中间文字
        mCenterTxtWidth = mCenterTextPaint.measureText(mCenterText, 0, mCenterText.length());
        // The centre text's baseline lies on the vertical centre. mCenterText and mBottomText must
        // be non-null, because length() and equals() are called on them every frame.
        canvas.drawText(mCenterText, mTextL - mCenterTxtWidth / 2, mTextT, mCenterTextPaint);
        //画头部文字
        if(!mCenterText.equals("读取中")) {
            // Head text is hidden while the centre text still holds its initial placeholder value.
            // When MyTextUtils.isNull(mHeadText) is true, a fixed fallback string is written back
            // to mHeadText. It stays there until setText replaces it.
            if(MyTextUtils.isNull(mHeadText)){
                mHeadText = "暂无";
            }
            mHeadTxtWidth = mHeadTextPaint.measureText(mHeadText, 0, mHeadText.length());
            // The baseline sits three quarters of a head-line height above the centre, which puts
            // the bold head text above the centre text.
            canvas.drawText(mHeadText, mTextL - mHeadTxtWidth / 2, mTextT - (mHeadTxtHeight * 3 / 4), mHeadTextPaint);
        }
    }


    /**
     * 获取进度
     */
    public int getProgress() {
        return mProgress;
    }

    /**
     * 设置进度,不要动画
     */
    public void setProgress(int mProgress) {
        // Takes the value as given, with no clamping to the range 0..mMaxProgress.
        this.mProgress = mProgress;
        invalidate();
    }

    public void setMax(int mMaxProgress) {
        // 0 would divide by zero in onDraw
        if (mMaxProgress > 0) {
            this.mMaxProgress = mMaxProgress;
        }
        // Redraws even when the new value was ignored.
        invalidate();
    }

    /**
     * 设置进度,有动画
     *
     * @param duration 动画时间
     */
    public void setProgress(int progress, long duration) {
        // A duration of zero or less skips the animator entirely.
        if (duration <= 0) {
            setProgress(progress);
            return;
        }
        // Animates from the current mProgress, which may be a value partway through an earlier
        // animation.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(mProgress, progress);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        //回弹一次
        valueAnimator.setInterpolator(new OvershootInterpolator());
        // The overshoot interpolator carries mProgress past the target before it settles.
        // Animating to 100, for example, briefly writes values above 100.
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    /**
     * 设置背景宽度
     *
     * @param width 单位 px
     */
    public void setBackWidth(int width) {
        // Only redraws. mRectF was inset by the thicker stroke in onMeasure and keeps its size
        // until the next measure pass.
        mBackPaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * 设置文字
     *
     * @param mHeadText 头部
     * @param mCenterText 中间
     * @param mBottomText 底部
     */
    public void setText(String mHeadText,String mCenterText, String mBottomText) {
        this.mCenterText = mCenterText;
        this.mHeadText = mHeadText;
        this.mBottomText = mBottomText;
        invalidate();
    }

    /**
     * 设置背景色
     *
     * @param color_id color 资源id
     */
    public void setBackColor(@ColorRes int color_id) {
        mBackPaint.setColor(ContextCompat.getColor(getContext(), color_id));
        invalidate();
    }

    /**
     * 设置进度圆环宽度
     *
     * @param width 单位px
     */
    public void setProgWidth(int width) {
        // As with setBackWidth, the inset of mRectF is not recomputed until the next measure pass.
        mProgPaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * 设置进度圆环颜色
     *
     * @param color_id color资源id
     */
    public void setProgColor(@ColorRes int color_id) {
        mProgPaint.setColor(ContextCompat.getColor(getContext(), color_id));
        // The shader has to be cleared for the solid colour to show, because a shader takes
        // precedence over the paint colour.
        mProgPaint.setShader(null);
        invalidate();
    }

    /**
     * 设置进度圆环渐变色
     *
     * @param color_start 起始颜色
     * @param color_end   结束颜色
     */
    public void setProgColor(@ColorRes int color_start, @ColorRes int color_end) {
        // Storing the colours in mColorArray lets onMeasure rebuild the gradient with the real
        // view size on the next measure pass.
        mColorArray = new int[]{ContextCompat.getColor(getContext(), color_start), ContextCompat.getColor(getContext(), color_end)};
        final LinearGradient gradient = new LinearGradient(0.0F, 0.0F, 0.0F, getMeasuredWidth(), mColorArray, null, Shader.TileMode.MIRROR);
        mProgPaint.setShader(gradient);
        invalidate();
    }

    /**
     * 设置进度圆环渐变色
     *
     * @param color_id color资源id
     */
    public void setProgColor(@ColorRes int[] color_id) {
        // A null array, or one with fewer than two ids, is ignored without a redraw, since
        // LinearGradient needs at least two colours.
        if (color_id != null) {
            if (color_id.length < 2) {
                return;
            }
            mColorArray = new int[color_id.length];
            for (int i = 0; i < color_id.length; i++) {
                mColorArray[i] = ContextCompat.getColor(getContext(), color_id[i]);
            }
            final LinearGradient gradient = new LinearGradient(0.0F, 0.0F, 0.0F, getMeasuredWidth(), mColorArray, null, Shader.TileMode.MIRROR);
            mProgPaint.setShader(gradient);
            invalidate();
        }
    }

}
