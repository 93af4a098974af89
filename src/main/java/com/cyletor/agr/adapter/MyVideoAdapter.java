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
import com.cyletor.agr.play.myvideo.MyVideoPlayLogic;
import com.cyletor.agr.play.util.ImageDisplayEngine;
import com.cyletor.agr.util.MyTextUtils;

/**
 * Binds video rows, showing a thumbnail, title, HTML brief with clickable links, upload date and
 * publish state. Tapping the album area starts playback through MyVideoPlayLogic, which is built
 * with this adapter and the RecyclerView. The hasHead flag is passed to the play logic with each
 * request, so any header offset is applied there.
 */
public class MyVideoAdapter extends BaseQuickAdapter<RecommendVideosModel, BaseViewHolder> {
    /**
     * Created in the constructor and exposed through getListPlayLogic so the host can reach the
     * playback controller.
     */
    private MyVideoPlayLogic mListPlayLogic;

    /**
     * Forwarded to playPosition on each tap. The adapter does not use it for anything else.
     */
    private boolean hasHead = false;

    public MyVideoAdapter(Context context, RecyclerView recyclerView) {
        super(R.layout.item_video);
        mListPlayLogic = new MyVideoPlayLogic(context, recyclerView, this);
    }

    public MyVideoPlayLogic getListPlayLogic() {
        return mListPlayLogic;
    }

    public void setHasHead(boolean hasHead) {
        this.hasHead = hasHead;
    }


    @Override
    protected void convert(final BaseViewHolder helper, RecommendVideosModel item) {
        ImageView imageView = helper.getView(R.id.albumImage);
        // Without a video image, the release information value is loaded as the image source with
        // a cross-fade. Otherwise ImageDisplayEngine loads the video image.
        if (TextUtils.isEmpty(item.getVideoImage())){
            Glide.with(mContext)
                    .load(item.getReleaseInformation())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        }else {
            ImageDisplayEngine.display(mContext, imageView,item.getVideoImage(), R.drawable.ic_launcher);
        }
        helper.setText(R.id.tv_title, item.getVideoName());
        TextView desp=helper.getView(R.id.desp);
        if (MyTextUtils.isNotNull(item.getVideoBrief())){
            // LinkMovementMethod makes the links in the parsed HTML clickable.
            desp.setText(Html.fromHtml(item.getVideoBrief()));
            desp.setMovementMethod(LinkMovementMethod.getInstance());
        }else {
            desp.setText("");
        }

        helper.setVisible(R.id.stateLine,true);
        // Keeps only the first ten characters of the creation date, the length of the sample date
        // text.
        helper.setText(R.id.time,"上传时间："+item.getCreateDate().substring(0,"2018-01-01".length()));
        helper.setText(R.id.state,"状态："+getState(item.getVideoState()));

        FrameLayout frameLayout = helper.getView(R.id.layoutContainer);
        // Emptied on every bind so a recycled row starts with no child views from an earlier item.
        frameLayout.removeAllViews();

        helper.getView(R.id.album_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row is bound, so it
                // matches the row's current place in the list.
                updatePlayPosition(helper.getLayoutPosition());
                mListPlayLogic.playPosition(helper.getLayoutPosition(), hasHead);
            }
        });
    }

    /**
     * Empty or null state, "0" and any unknown value all read as unpublished (未发布). "1" is
     * published (已发布) and "2" is cancelled (已注销).
     */
    private String  getState(String videoState){
        if(MyTextUtils.isNull(videoState)){
            return "未发布";
        }else if(videoState.equals("0")){
            return "未发布";
        }else if(videoState.equals("1")){
            return "已发布";
        }else if(videoState.equals("2")){
            return "已注销";
        }else
            return "未发布";
    }


    /**
     * Forwards to the play logic, which tracks the position that is playing.
     */
    public void updatePlayPosition(int position) {
        mListPlayLogic.updatePlayPosition(position);
    }



}
