/*
 * Drives video playback in a RecyclerView list, moving one shared CollegePlayer between rows.
 * Callers set the row with updatePlayPosition, then start playback with playPosition or reattach
 * it with attachPlay; both mount the player into that row's layoutContainer. When scrolling
 * settles and the playing row is no longer visible, the player stops, the row is refreshed and the
 * position resets. Visibility is measured in screen coordinates against the list's top edge and
 * the screen height.
 */
package com.cyletor.agr.play.college;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.log.PLog;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.CollegeVideoAdapter;
import com.cyletor.agr.model.CollegeTopicBean;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.ScreenUtils;

public class CollegePlayLogic {
    private Context mContext;
    /**
     * -1 means nothing is playing; every check below tests for 0 or more.
     */
    private int mPlayPosition = -1;
    private RecyclerView mRecycler;
    private CollegeVideoAdapter mAdapter;
    private int mScreenH;
    private int mVerticalRecyclerStart;

    public CollegePlayLogic(Context context,
                      RecyclerView recyclerView,
                      CollegeVideoAdapter adapter) {
        this.mContext = context;
        this.mRecycler = recyclerView;
        this.mAdapter = adapter;
        init();
    }

    private void init() {
        mScreenH = ScreenUtils.getScreenHeight(mRecycler.getContext());
        // Records the list's top edge on screen once, after the first layout, then unregisters
        // itself. Until then mVerticalRecyclerStart is 0.
        mRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                mRecycler.getLocationOnScreen(location);
                mVerticalRecyclerStart = location[1];
                mRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks only when scrolling stops, so a row that leaves view only briefly during
                // a fling is not stopped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //当某个正在播放的条目滚出屏幕的时候，在这里停止播放
                    if (mPlayPosition >= 0 && getItemVisibleRectHeight(mPlayPosition) <= 0) {
                        //已滑出屏幕，停止播放
                        CollegePlayer.get().stop();

                        //更新item
                        mAdapter.notifyItemChanged(mPlayPosition);
                        mPlayPosition = -1;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Refreshes the previously playing row before the new position replaces it, so the old row is
     * rebound.
     */
    public void updatePlayPosition(int position) {
        notifyPrePosition();

        mPlayPosition = position;
    }

    private void notifyPrePosition() {
        if (mPlayPosition >= 0) {
            mAdapter.notifyItemChanged(mPlayPosition);
        }
    }

    /**
     * Passes no data source, so the player is only remounted into the current row's container.
     * Nothing happens when no holder is laid out at mPlayPosition.
     */
    public void attachPlay() {
        BaseViewHolder holder = getItemHolder(mPlayPosition);
        if (holder != null) {
            PLog.d("ListPlayLogic", "attachPlay...");
            CollegePlayer.get().play((FrameLayout) holder.getView(R.id.layoutContainer), null);
        }
    }

    public void playPosition(int position,boolean checkHeader) {
        // With checkHeader, the data is read one slot before the layout position. For example,
        // position 3 reads item 2, while the holder below is still looked up at layout position 3.
        CollegeTopicBean itemData = getItem(checkHeader ? position-1:position);
        KLog.e("position " +position+itemData);
        if (itemData != null) {
            //有播放地址然后播放
            if (!MyTextUtils.isNotNull(itemData.getVideoUrl())) {
                return;
            }
            DataSource source = new DataSource(itemData.getVideoUrl());
            source.setTitle(itemData.getTitle());
            BaseViewHolder holder = getItemHolder(position);
            if (holder != null) {
                PLog.d("ListPlayLogic", "playPosition : position = " + position);
                CollegePlayer.get().play((FrameLayout) holder.getView(R.id.layoutContainer), source);
            }
        }
    }

    private CollegeTopicBean getItem(int position) {
        return mAdapter.getItem(position);
    }

    private BaseViewHolder getItemHolder(int position) {
        RecyclerView.ViewHolder holder = mRecycler.findViewHolderForLayoutPosition(position);
        if (holder != null && (holder instanceof BaseViewHolder)) {
            return (BaseViewHolder) holder;
        }
        return null;
    }

    /**
     * 获取指定条目可见的高度
     */
    private int getItemVisibleRectHeight(int position) {
        BaseViewHolder holder = getItemHolder(position);
        // A row without a holder counts as zero visible height, which also makes the scroll
        // listener stop playback.
        if (holder == null) {
            return 0;
        }
        int[] location = new int[2];

        holder.getView(R.id.layBox).getLocationOnScreen(location);

        int itemHeight = holder.getView(R.id.layBox).getHeight();
        // Take a list top of 200, a screen height of 1920 and a 400-pixel box. A top at 150 gives
        // 150 - 200 + 400 = 350, and a top at 500 gives 400. A top at 1700 gives 1920 - 1700 =
        // 220. A top at -300 gives -100, which the scroll listener treats as off screen.
        if (location[1] <= mVerticalRecyclerStart) {
            return location[1] - mVerticalRecyclerStart + itemHeight;
        } else if (location[1] + itemHeight < mScreenH) {
            return itemHeight;
        }
        return mScreenH - location[1];
    }

    /**
     * 获取  最后一个完全可见条目的  之前  视觉效果最大的条目
     */
    private int getVisibleRectMaxPosition(int firstCompletelyVisibleItemPosition, int lastCompletelyVisibleItemPosition) {
        BaseViewHolder firstHolder = getItemHolder(firstCompletelyVisibleItemPosition);
        BaseViewHolder lastHolder = getItemHolder(lastCompletelyVisibleItemPosition);
        // Returns -1 when neither row has a holder. Returns the first row when only it has a
        // holder, or when its visible height is at least the last row's; otherwise returns the
        // last row.
        if (firstHolder == null && lastHolder == null) {
            return -1;
        } else if (firstHolder != null) {
            if (lastHolder == null) {
                return firstCompletelyVisibleItemPosition;
            } else if (getItemVisibleRectHeight(firstCompletelyVisibleItemPosition) >= getItemVisibleRectHeight(lastCompletelyVisibleItemPosition)) {
                return firstCompletelyVisibleItemPosition;
            }
        }
        return lastCompletelyVisibleItemPosition;
    }

    /**
     * 指定条目的可见区域超过他总高度的 1/2
     */
    private boolean isVisibleRectAvailablePlay(int position) {
        BaseViewHolder holder = getItemHolder(position);
        if (holder == null) {
            return false;
        }
        int itemHeight = holder.getView(R.id.layBox).getHeight();
        // Uses integer halving, so a 401-pixel box has a half of 200 and needs at least 201
        // visible pixels.
        return getItemVisibleRectHeight(position) > (itemHeight / 2);
    }

    /**
     * 指定条目完整显示了
     */
    private boolean isCompleteVisibleRect(int position) {
        BaseViewHolder holder = getItemHolder(position);
        if (holder == null) {
            return false;
        }
        int itemHeight = holder.getView(R.id.layBox).getHeight();
        // Only an exact match with the box height counts, which the middle case of
        // getItemVisibleRectHeight returns.
        return getItemVisibleRectHeight(position) == itemHeight;
    }
}
