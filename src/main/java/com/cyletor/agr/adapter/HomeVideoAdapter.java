/*
 * Binds recommended videos to item_video rows and hands playback to a ListPlayLogic built with the
 * same RecyclerView and this adapter. Each bind sets the cover, the title and an HTML brief,
 * empties the player container, and wires the album area so that a tap moves the play position to
 * that row and starts playback. hasHead is passed with each play request, and callers reach the
 * player through getListPlayLogic.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.RecommendVideosModel;
import com.cyletor.agr.play.home.ListPlayLogic;
import com.cyletor.agr.play.util.ImageDisplayEngine;
import com.cyletor.agr.util.MyTextUtils;

public class HomeVideoAdapter extends BaseQuickAdapter<RecommendVideosModel, BaseViewHolder> {
    private ListPlayLogic mListPlayLogic;
    /**
     * Stays false until setHasHead is called. Its value is read at tap time, not at bind time.
     */
    private boolean hasHead = false;

    public HomeVideoAdapter(Context context, RecyclerView recyclerView) {
        super(R.layout.item_video);
        mListPlayLogic = new ListPlayLogic(context, recyclerView, this);
    }

    public ListPlayLogic getListPlayLogic() {
        return mListPlayLogic;
    }

    public void setHasHead(boolean isHead) {
        this.hasHead = isHead;
    }

    @Override
    protected void convert(final BaseViewHolder helper, RecommendVideosModel item) {
        ImageView imgView = helper.getView(R.id.albumImage);
        if (TextUtils.isEmpty(item.getVideoImage())) {
            //没有视频封面地址则加载发布信息中的图片
            Glide.with(mContext)
                    .load(item.getReleaseInformation())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imgView);
        } else {
            // Covers that have a URL go through ImageDisplayEngine, with bg_default_land passed as
            // its default drawable.
            ImageDisplayEngine.display(mContext, imgView, item.getVideoImage(), R.drawable.bg_default_land);
        }


        helper.setText(R.id.tv_title, item.getVideoName());

        TextView tv =  helper.getView(R.id.desp);
        // The brief is rendered as HTML with clickable links. When it is empty, the view is
        // cleared.
        if (MyTextUtils.isNotNull(item.getVideoBrief())) {
            tv.setText(Html.fromHtml(item.getVideoBrief()));
            // Links in the HTML respond to taps only with LinkMovementMethod set; setText alone
            // leaves them inert.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            tv.setText("");
        }

        FrameLayout frameLayout = helper.getView(R.id.layoutContainer);
        // Rows are recycled, so any player view that an earlier position attached to this
        // container is removed before the row is reused.
        frameLayout.removeAllViews();


        // A new listener is set on every bind. getLayoutPosition is read when the tap happens, so
        // it reflects the row's current position rather than its position at bind time.
        helper.getView(R.id.album_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 点击的时候更新播放位置并播放
                 */
                updatePlayPosition(helper.getLayoutPosition());
                mListPlayLogic.playPosition(helper.getLayoutPosition(), hasHead);
            }
        });


    }

    /**
     * Moves the play position in ListPlayLogic without starting playback itself; the tap handler
     * follows it with playPosition.
     */
    public void updatePlayPosition(int i) {
        mListPlayLogic.updatePlayPosition(i);
    }
}
