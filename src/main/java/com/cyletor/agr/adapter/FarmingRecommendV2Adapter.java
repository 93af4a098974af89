/*
 * Binds detail rows into item_farmimg_recommend, showing the plan name, remarks and a nested
 * three-column grid of the row's video media. Tapping a tile starts SingleVideoDialogActivity with
 * that tile's path as the "url" extra. The nested RecyclerView keeps its current item-touch
 * listener in a tag keyed by R.id.item_video, so each rebind replaces the listener instead of
 * adding another. initStandardList builds a vertical list of standard details when invoked.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.cyletor.agr.R;
import com.cyletor.agr.model.CropStandardModel;
import com.cyletor.agr.model.DetailsBean;
import com.cyletor.agr.ui.activity.SingleVideoDialogActivity;

import java.util.List;

public class FarmingRecommendV2Adapter extends BaseQuickAdapter<DetailsBean, BaseViewHolder> {
    Context context;

    public FarmingRecommendV2Adapter(Context context) {
        super(R.layout.item_farmimg_recommend);
        this.context=context;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    private boolean isEdit=true;
    @Override
    protected void convert(BaseViewHolder helper, DetailsBean item) {
        helper.setText(R.id.farming_name_1, item.getPlanName());
        helper.setText(R.id.farming_desp, item.getRemarks());
        RecyclerView recycle_video = helper.getView(R.id.item_video);
        // getVideoMedia() must return a non-null list, because initVideoList calls size() on it.
        initVideoList(recycle_video, context, item.getVideoMedia());
    }


    /**
     * Builds a vertical, non-nested-scrolling list of standard details with a new adapter on each
     * call. selectMedia must be non-null, and an empty list hides the view.
     */
    private void initStandardList(RecyclerView recyclerView, Context context, List<CropStandardModel.DetailsBean> selectMedia) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        PlantingReferenceStandardAdapter detailAdapter = new PlantingReferenceStandardAdapter();
        detailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {

            }
        });
        recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        recyclerView.setAdapter(detailAdapter);
        detailAdapter.setNewData(selectMedia);
        detailAdapter.notifyDataSetChanged();
        if (selectMedia.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


    private void initVideoList(RecyclerView recyclerView, Context context, List<LocalMedia> selectMedia) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        PhotoListShowAdapter photoListAdapter = new PhotoListShowAdapter();
        photoListAdapter.setEdit(false);
        photoListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                //视频播放
                Intent intent = new Intent(mContext, SingleVideoDialogActivity.class);
                // Position i indexes the selectMedia list captured for this bind, which is also
                // the adapter's data, so the URL belongs to the tapped tile.
                intent.putExtra("url",selectMedia.get(i).getPath());
                mContext.startActivity(intent);
            }
        });
        // The listener from the previous bind of this recycled view is fetched from the tag and
        // removed, so the view holds one touch listener at a time. On the first bind the tag is
        // null, so instanceof fails and nothing is removed.
        Object oldTouchListener = recyclerView.getTag(R.id.item_video);
        if (oldTouchListener instanceof RecyclerView.OnItemTouchListener) {
            recyclerView.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) oldTouchListener);
        }
        RecyclerView.OnItemTouchListener touchListener = new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        };
        // The new listener is stored before it is added, so the next bind of this view can find it
        // and remove it.
        recyclerView.setTag(R.id.item_video, touchListener);
        recyclerView.addOnItemTouchListener(touchListener);

        recyclerView.setAdapter(photoListAdapter);
        photoListAdapter.setNewData(selectMedia);
        photoListAdapter.notifyDataSetChanged();
        // An empty list hides the grid, and a non-empty one shows it again for recycled rows.
        if (selectMedia.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
