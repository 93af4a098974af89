/*
 * Renders disease encyclopedia entries as cards. The disease name is the title, the entry content
 * is the subtitle, and the image URL is loaded into the card image with a cross-fade.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.EncyclopediaBean;

public class EncyclopediaListAdapter extends BaseQuickAdapter<EncyclopediaBean, BaseViewHolder> {
    private int selectIndex=-1;
    public EncyclopediaListAdapter(Context mContext) {
        super(R.layout.item_encyclopedia);
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, EncyclopediaBean item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.title,item.getDiseasesName());
        helper.setText(R.id.second_title,item.getContent());
        ImageView imageView=helper.getView(R.id.img);
        // Glide is bound to the adapter's mContext. Each new load into the same ImageView replaces
        // the request left by a recycled row, so a late image from an older item does not land in
        // this card.
        Glide.with(mContext).load(item.getImageUrl()).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }
}
