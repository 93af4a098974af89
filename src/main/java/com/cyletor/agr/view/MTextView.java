/*
 * TextView that keeps the base measured width but replaces the measured height with an estimate of
 * how many lines its text needs. The line count is the number of explicit newlines plus the text's
 * pixel width divided by the available width, rounded up. That count is multiplied by the font's
 * line height, and the compound padding is added. The estimate reads its parent's left and right
 * padding, so this view expects a LinearLayout parent.
 */
package com.cyletor.agr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MTextView extends TextView {

    private Context context;

    public MTextView(Context context) {
        super(context);
        this.context=context;
    }

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public MTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);

        // Before the first layout pass there is no Layout, so the base measurement stands.
        if (getLayout() == null) {
            return;
        }
        int minH = (int) Math.ceil(getMaxLineHeight(getText().toString(),mode));
        minH = minH + getCompoundPaddingTop() + getCompoundPaddingBottom();
        setMeasuredDimension(getMeasuredWidth(), minH);
    }

    private float getMaxLineHeight(String str,int mode) {
        float TextViewLayoutWidth = getMeasuredWidth();//获取该textview的布局宽度
        int screenW = (int) context.getResources().getDisplayMetrics().widthPixels;//获取屏幕宽度
        float paddingLeft = ((LinearLayout) (getParent())).getPaddingLeft();
        float paddingRight = ((LinearLayout) (getParent())).getPaddingRight();
        int line = 1;
        int breakLine=0;//换行符带来的行数
        if (str.contains("\n")){
            String[] breakLineNum=str.split("\n", -1);
            // A limit of -1 keeps trailing empty strings, so "a\n\n" splits into three parts and
            // counts two break lines.
            breakLine=breakLineNum.length-1;
        }
        int line2;
        if (mode ==MeasureSpec.UNSPECIFIED){ //UNSPECIFIED模式按屏幕宽度减去父布局和自身的内边距计算
            // With no height limit, the available width is the screen width minus this view's and
            // the parent's horizontal padding.
            line2 = (int) Math.ceil(getPaint().measureText(str) / (screenW-getPaddingLeft()-paddingLeft-paddingRight-getPaddingRight()));
        } else {//其他模式按该textview的布局宽度计算
            // Example: text 250px wide in 100px of content width gives ceil(2.5) = 3 wrapped
            // lines.
            line2 = (int) Math.ceil(getPaint().measureText(str) / (TextViewLayoutWidth-getPaddingLeft()-getPaddingRight()));
        }
        line = breakLine+line2;
        // Ascent is negative, so descent minus ascent is the full line span.
        return (getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent) * line;
    }
}
