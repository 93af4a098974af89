package com.cyletor.agr.play.home;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kk.taurus.playerbase.entity.DataSource;
import com.cyletor.agr.R;
import com.cyletor.agr.model.RecommendVideosModel;
import com.cyletor.agr.util.MyTextUtils;

/**
 * Plays a video list's items inline: the shared AssistPlayer goes into the tapped row's
 * layoutContainer, and stops when that row has scrolled out of sight.
 */
public class ListPlayLogic {
    private RecyclerView mRecycler;
    private BaseQuickAdapter<RecommendVideosModel, BaseViewHolder> mAdapter;
    private int mPlayPosition = -1;

    public ListPlayLogic(Context context, RecyclerView recyclerView, BaseQuickAdapter<RecommendVideosModel, BaseViewHolder> adapter) {
        this.mRecycler = recyclerView;
        this.mAdapter = adapter;
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mPlayPosition >= 0 && !isVisible(mPlayPosition)) {
                    AssistPlayer.get().stop();
                    mAdapter.notifyItemChanged(mPlayPosition);
                    mPlayPosition = -1;
                }
            }
        });
    }

    public void updatePlayPosition(int position) {
        if (mPlayPosition >= 0 && mPlayPosition != position) {
            mAdapter.notifyItemChanged(mPlayPosition);
        }
        mPlayPosition = position;
    }

    /** position is the layout position; with a header the item is one before it. */
    public void playPosition(int position, boolean checkHeader) {
        RecommendVideosModel item = mAdapter.getItem(checkHeader ? position - 1 : position);
        if (item == null || !MyTextUtils.isNotNull(item.getReleaseInformation())) {
            return;
        }
        BaseViewHolder holder = getItemHolder(position);
        if (holder == null) {
            return;
        }
        DataSource source = new DataSource(item.getReleaseInformation());
        source.setTitle(item.getVideoName());
        AssistPlayer.get().play((FrameLayout) holder.getView(R.id.layoutContainer), source);
    }

    private BaseViewHolder getItemHolder(int position) {
        RecyclerView.ViewHolder holder = mRecycler.findViewHolderForLayoutPosition(position);
        return holder instanceof BaseViewHolder ? (BaseViewHolder) holder : null;
    }

    private boolean isVisible(int position) {
        BaseViewHolder holder = getItemHolder(position);
        return holder != null && holder.itemView.getLocalVisibleRect(new Rect());
    }
}
