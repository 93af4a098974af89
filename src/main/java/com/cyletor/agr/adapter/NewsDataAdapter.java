/*
 * Binds news rows, each showing a title and loading its small picture over the network with a
 * cross-fade. Clicks on the news_layout container reach the adapter's item-child click listener
 * instead of the plain item click.
 */
package com.cyletor.agr.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.NewsDataModel;

public class NewsDataAdapter extends BaseQuickAdapter<NewsDataModel.FuncdataBean.ListBean, BaseViewHolder> {


    public NewsDataAdapter() {
        super(R.layout.item_news);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsDataModel.FuncdataBean.ListBean item) {
        helper.setText(R.id.title, item.getTitle());
        ImageView imageView = helper.getView(R.id.news_img);
        helper.addOnClickListener(R.id.news_layout);
        // getSmallpic is treated as a relative path appended to a fixed server base.
        Glide.with(mContext)
                .load("http://203.0.113.1:8080/" + item.getSmallpic())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }
}
