/*
 * Fills an expert card. The title joins the expert name and content with two spaces, the level
 * line puts a crop-specialty label before the crop names, and the score gets the 分 suffix, so 90
 * shows as 90分.
 */
package com.cyletor.agr.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.ExpertBean;

public class ExpertItemAdapter extends BaseQuickAdapter<ExpertBean, BaseViewHolder> {
    public ExpertItemAdapter() {
        super(R.layout.item_college_expert);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertBean item) {
        helper.setText(R.id.title,item.getExpertName()+"  "+item.getContent());
        helper.setText(R.id.level,"擅长作物："+item.getCropNames());
        helper.setText(R.id.point,item.getScore()+"分");
        ImageView imageView=helper.getView(R.id.img);
        Glide.with(mContext).load(item.getImageUrl()).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);

        // Taps on the consult button go to the adapter's child-click listener with the row
        // position; they are not handled here.
        helper.addOnClickListener(R.id.consulting_service);
    }
}
