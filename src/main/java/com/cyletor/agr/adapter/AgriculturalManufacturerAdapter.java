/*
 * Binds an agricultural supplies list. The image is loaded only when MyTextUtils.isNotNull accepts
 * its URL. Name, main content and introduction are set as text. After layout, an introduction
 * longer than three lines is cut at the end of its second line, six more characters are dropped,
 * and an ellipsis plus a red "[更多内容]" marker is appended, rendered through Html.fromHtml.
 */
package com.cyletor.agr.adapter;

import android.text.Html;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.AgriculturalInputsListModel;
import com.cyletor.agr.util.MyTextUtils;

/**
 * 农资列表
 */
public class AgriculturalManufacturerAdapter extends BaseQuickAdapter<AgriculturalInputsListModel, BaseViewHolder> {
    public AgriculturalManufacturerAdapter() {
        super(R.layout.item_agricultural_manufacturer);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgriculturalInputsListModel item) {
        ImageView imageView = helper.getView(R.id.img);
        if (MyTextUtils.isNotNull(item.getImg())) {
            Glide.with(mContext)
                    .load(item.getImg())
                    .transition(DrawableTransitionOptions.withCrossFade()) //淡入淡出显示图片
                    .into(imageView);
        }
        helper.setText(R.id.title, item.getName());
        helper.setText(R.id.the_main,item.getTheMain());
        helper.setText(R.id.JianShao, item.getIntroduce());
        TextView textView=helper.getView(R.id.JianShao);
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, because the setText below triggers another layout
        // that would otherwise run the truncation again on already shortened text.
        textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if (textView.getLineCount()>3){
            // getLineEnd(1) is the end offset of the second line. For example, if it is 40, then
            // characters 0 to 33 are kept before the ellipsis and the marker.
            int lineEndIndex=textView.getLayout().getLineEnd(1);
            String s=textView.getText().subSequence(0,lineEndIndex-6) +"……"+"<font color='#ff0000'>[更多内容]</font>";
            textView.setText(Html.fromHtml(s));
        }
    }
});

    }
}
