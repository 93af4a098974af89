/*
 * Lists college video topics with a cover, title and HTML introduction, and hands playback to a
 * CollegePlayLogic built with the recycler view and this adapter. Tapping a cover stores that row
 * as the play position and asks the logic to play it, passing hasHead along. Each bind empties
 * layoutContainer, so views added there for an earlier item do not stay in a reused row.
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
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.CollegeTopicBean;
import com.cyletor.agr.play.college.CollegePlayLogic;
import com.cyletor.agr.play.util.ImageDisplayEngine;
import com.cyletor.agr.util.MyTextUtils;

public class CollegeVideoAdapter extends BaseQuickAdapter<CollegeTopicBean, BaseViewHolder> {
    /**
     * Set through setHasHead and read only when a cover is tapped.
     */
    private boolean hasHead = false;
    private CollegePlayLogic mListPlayLogic;

    public CollegeVideoAdapter(Context context, RecyclerView recyclerView) {
        super(R.layout.item_video);
        mListPlayLogic = new CollegePlayLogic(context, recyclerView, this);
    }

    public CollegePlayLogic getListPlayLogic() {
        return mListPlayLogic;
    }

    public void setHasHead(boolean hasHead) {
        this.hasHead = hasHead;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CollegeTopicBean item) {
        ImageView imageView = helper.getView(R.id.albumImage);
        if (TextUtils.isEmpty(item.getImageUrl())){
            // With no cover address, Glide decodes a frame from the video itself; frame takes
            // microseconds, so 1500000 picks the frame at 1.5 seconds.
            Glide.with(mContext)
                    .load(item.getVideoUrl())
                    .apply(
                            new RequestOptions()
                                    .frame(1500000)
                                    .centerCrop()
                                    .error(R.drawable.bg_err_land)
                                    .placeholder(R.drawable.bg_wait_land))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        }else {
            ImageDisplayEngine.display(mContext, imageView, item.getImageUrl(), R.drawable.bg_default_land);
        }
        helper.setText(R.id.tv_title, item.getTitle());
        TextView desp = helper.getView(R.id.desp);
        if (MyTextUtils.isNotNull(item.getIntroduce())){
            desp.setText(Html.fromHtml(item.getIntroduce()));
            // Makes the links in the rendered introduction respond to taps.
            desp.setMovementMethod(LinkMovementMethod.getInstance());
        }else {
            desp.setText("");
        }

        ((FrameLayout) helper.getView(R.id.layoutContainer)).removeAllViews();
        helper.getView(R.id.album_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the cover is tapped, not when the row is bound, so it
                // names the row's place at that moment even after rows above it change.
                updatePlayPosition(helper.getLayoutPosition());
                mListPlayLogic.playPosition(helper.getLayoutPosition(),hasHead);
            }
        });

    }

    public void updatePlayPosition(int position) {
        mListPlayLogic.updatePlayPosition(position);
    }
}
