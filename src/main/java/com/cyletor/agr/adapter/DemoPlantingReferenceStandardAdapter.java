/*
 * Binds planting-plan entries, each with a name, remarks and an optional nested three-column grid
 * of photos. A tapped photo opens a viewer dialog holding only that photo's compressed path,
 * passed through a list field shared by all rows.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.cyletor.agr.R;
import com.cyletor.agr.model.CropStandardModel;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.ImgViewpagerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Describe：种植方案
 *
 */
public class DemoPlantingReferenceStandardAdapter extends BaseQuickAdapter<CropStandardModel.DetailsBean, BaseViewHolder> {
    /**
     * Reused for every tap: it is cleared and refilled with one path just before the dialog is
     * created.
     */
    private List<String> list = new ArrayList<>();

    public DemoPlantingReferenceStandardAdapter() {
        super(R.layout.item_demo_standard);
    }

    @Override
    protected void convert(BaseViewHolder holder, CropStandardModel.DetailsBean model) {
        holder.setText(R.id.farming_name, model.getPlanName());
        holder.setText(R.id.farming_desp, model.getRemarks());
        RecyclerView item_pic = (RecyclerView) (holder.getView(R.id.item_pic));
        // A null media list hides the grid; a non-null one goes to initPhotoList, which also makes
        // the grid visible again for a reused row.
        if (model.getPhotoMedia() != null) {
            initPhotoList(item_pic, mContext, model.getPhotoMedia());
        } else {
            item_pic.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化选中照片列表RecyclerView
     */
    private void initPhotoList(RecyclerView rvPhotoList, Context context, List<LocalMedia> selectList) {
        // Keeps the inner grid from scrolling on its own, so it moves with the outer list.
        rvPhotoList.setNestedScrollingEnabled(false);
        rvPhotoList.setLayoutManager(new GridLayoutManager(context, 3));
        // A fresh photo adapter is made on every bind.
        PhotoListShowAdapter photoAdapter = new PhotoListShowAdapter();
        photoAdapter.setEdit(false);
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LocalMedia model = (LocalMedia) adapter.getItem(position);
                // Photos whose compressed path fails MyTextUtils.isNotNull open nothing.
                if (MyTextUtils.isNotNull(model.getCompressPath())) {
                    list.clear();
                    list.add(model.getCompressPath());
                    new ImgViewpagerDialog(mContext, list).show();
                }
            }
        });
        rvPhotoList.setAdapter(photoAdapter);
        photoAdapter.setNewData(selectList);
        photoAdapter.notifyDataSetChanged();

        // An empty list hides the grid just as a null one does in convert.
        if (selectList.size() == 0) {
            rvPhotoList.setVisibility(View.GONE);
        } else {
            rvPhotoList.setVisibility(View.VISIBLE);
        }
    }
}
