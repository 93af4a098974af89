/*
 * Binds farming operation entries, and each row holds a nested vertical list of standard details.
 * When the entry has a standard model, initStandardList builds a fresh
 * DemoPlantingReferenceStandardAdapter for the row's RecyclerView and hands it the detail list.
 * Without a model, or when the list is empty, the nested RecyclerView is hidden.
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

import java.util.List;

//作业大项 农事建议
public class DemoFarmingRecommendAdapter extends BaseQuickAdapter<PlantingCropReferenceBean.LifecycleListBean.OperationsBean, BaseViewHolder> {
    /**
     * Context given to the constructor. convert passes it on to initStandardList.
     */
    Context context;
    private boolean isEdit = true;

    public DemoFarmingRecommendAdapter(Context mContext) {
        super(R.layout.item_demo_farmimg_recommend);
        this.context = mContext;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlantingCropReferenceBean.LifecycleListBean.OperationsBean item) {
        RecyclerView mStandardList = helper.getView(R.id.item_standard);
        RecyclerView mVideoList = helper.getView(R.id.item_video);
        // A row without a standard model hides its nested list.
        if (item.getCropStandardModel() != null) {
            // getDetails must not return null, because initStandardList calls size() on the list
            // it receives.
            initStandardList(mStandardList, context, item.getCropStandardModel().getDetails());

        } else {
            mStandardList.setVisibility(View.GONE);
        }
        item.getCropStandardVideoModel();

    }

    private void initStandardList(RecyclerView mRecyclerView, Context context, List<CropStandardModel.DetailsBean> detail) {
        // Nested scrolling is turned off so the inner list does not scroll by itself inside the
        // outer one.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DemoPlantingReferenceStandardAdapter mPlantingReferenceStandardAdapter = new DemoPlantingReferenceStandardAdapter();
        mPlantingReferenceStandardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


            }
        });
        // The tag under R.id.item_standard marks a RecyclerView that already has its touch
        // listener. A recycled view therefore gets the listener once, not one more on each bind.
        if (mRecyclerView.getTag(R.id.item_standard) == null) {
            mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
            mRecyclerView.setTag(R.id.item_standard, Boolean.TRUE);
        }
        // A new adapter is attached on each bind, so the nested list shows only this entry's
        // details and not those of the row the view held before.
        mRecyclerView.setAdapter(mPlantingReferenceStandardAdapter);
        mPlantingReferenceStandardAdapter.setNewData(detail);
        mPlantingReferenceStandardAdapter.notifyDataSetChanged();
        // An empty detail list hides the nested list. A non-empty one sets it visible again, which
        // undoes a hide left by an earlier bind of the same recycled view.
        if (detail.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void initVideoList(RecyclerView mRecyclerView, Context context, List<LocalMedia> selectMedia) {
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        PhotoListShowAdapter mPhotoListAdapter = new PhotoListShowAdapter();
        mPhotoListAdapter.setEdit(false);
        mPhotoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, SingleVideoDialogActivity.class);
                intent.putExtra("url", selectMedia.get(position).getPath());
                mContext.startActivity(intent);

            }
        });
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mRecyclerView.setAdapter(mPhotoListAdapter);
        mPhotoListAdapter.setNewData(selectMedia);
        mPhotoListAdapter.notifyDataSetChanged();
        if (selectMedia.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }

    }


}
