/*
 * Binds each MultiMediaBean to an item_home_news row. It sets the title, loads imageUrl into
 * news_img with a Glide cross-fade, and registers item_layout as a child-click view so taps reach
 * the owner through the base adapter's child-click listener.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.MultiMediaBean;

public class HomeNewsAdapter extends BaseQuickAdapter<MultiMediaBean,BaseViewHolder> {

    public HomeNewsAdapter(Context context, RecyclerView recyclerView) {
        super(R.layout.item_home_news);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiMediaBean item) {
        ImageView imgView = helper.getView(R.id.news_img);
        helper.setText(R.id.title,item.getTitle());
        Glide.with(mContext)
            .load(item.getImageUrl())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imgView);
        helper.addOnClickListener(R.id.item_layout);

    }
}
