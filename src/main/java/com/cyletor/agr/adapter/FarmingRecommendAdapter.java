/*
 * Binds reference operation rows into item_farmimg_recommend, showing the farming type name and a
 * nested vertical list of the crop standard's details. A row whose standard model is null hides
 * that nested list. initVideoList builds a three-column grid in which tapping a tile opens
 * SingleVideoDialogActivity with the tile's path.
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
import com.cyletor.agr.model.PlantingCropReferenceBean;
import com.cyletor.agr.ui.activity.SingleVideoDialogActivity;

import java.util.ArrayList;
import java.util.List;

public class FarmingRecommendAdapter extends BaseQuickAdapter<PlantingCropReferenceBean.LifecycleListBean.OperationsBean, BaseViewHolder> {
    private List<String> list = new ArrayList<>();
    /**
     * Context given at construction; convert passes it on to the nested-list builders.
     */
    Context context;

    public FarmingRecommendAdapter(Context context) {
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
    protected void convert(BaseViewHolder helper, PlantingCropReferenceBean.LifecycleListBean.OperationsBean item) {
        helper.setText(R.id.farming_name_1, item.getFarmingTypeName());
        //标准
        RecyclerView recycle_standard = helper.getView(R.id.item_standard);
        // Rows without a standard model hide the nested list.
        if(item.getCropStandardModel()!=null)
            initStandardList(recycle_standard,context,item.getCropStandardModel().getDetails());
        else
            recycle_standard.setVisibility(View.GONE);
        if(item.getCropStandardVideoModel()!=null) {
            RecyclerView recycle_video = helper.getView(R.id.item_video);
        }
    }


    /**
     * Builds a new PlantingReferenceStandardAdapter for the given details on every bind.
     * selectMedia must be non-null, because size() is called on it at the end.
     */
    private void initStandardList(RecyclerView recyclerView, Context context, List<CropStandardModel.DetailsBean> selectMedia) {
        // With nested scrolling off, the inner list lays out its full height inside the outer list
        // instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        PlantingReferenceStandardAdapter detailAdapter = new PlantingReferenceStandardAdapter();
        detailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {

            }
        });
        // Before the first setAdapter below, getAdapter() is null. The touch listener is therefore
        // added only on the first bind of this view, and recycled rows do not collect extra
        // listeners.
        if (recyclerView.getAdapter() == null)
        recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        recyclerView.setAdapter(detailAdapter);
        detailAdapter.setNewData(selectMedia);
        detailAdapter.notifyDataSetChanged();
        // An empty details list hides the nested list; otherwise it is shown again, which a
        // recycled row needs.
        if (selectMedia.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds a read-only three-column grid for video media, with a new PhotoListShowAdapter on
     * each call. selectMedia must be non-null, since it is both indexed and sized.
     */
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
                // Position i indexes the same selectMedia list given to setNewData, so the tapped
                // tile and the URL sent as the "url" extra match.
                intent.putExtra("url",selectMedia.get(i).getPath());
                mContext.startActivity(intent);
            }
        });
        recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        recyclerView.setAdapter(photoListAdapter);
        photoListAdapter.setNewData(selectMedia);
        photoListAdapter.notifyDataSetChanged();
        // An empty media list hides the grid; a non-empty one makes it visible again.
        if (selectMedia.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
