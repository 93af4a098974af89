/*
 * Binds a flat list of FarmingTaskModel.FarmingsBean records into the item_farmimg_trace layout
 * and fills only the name, plot and crop labels, each with a Chinese prefix. The photo-grid helper
 * mirrors the one in FarmingTraceListAdapter. It attaches a read-only three-column
 * PhotoListShowAdapter, opens ImgViewpagerDialog with the tapped photo's compress path, and hides
 * the grid when there are no photos.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.cyletor.agr.R;
import com.cyletor.agr.model.FarmingTaskModel;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.ImgViewpagerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 农事记录 一条数据
 */
public class FarmingTraceListV2Adapter extends BaseQuickAdapter<FarmingTaskModel.FarmingsBean, BaseViewHolder> {

    /**
     * Reused for every photo tap: it is cleared and given one path before the dialog opens.
     */
    private List<String> list = new ArrayList<>();


    public FarmingTraceListV2Adapter() {
        super(R.layout.item_farmimg_trace);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FarmingTaskModel.FarmingsBean farmingsBean) {
        // No fallback is applied, so a null value concatenates as the text null after its prefix.
        holder.setText(R.id.farming_name_1, "农事名称:" + farmingsBean.getFarmingTypeName());
        holder.setText(R.id.farming_land, "所属地块:" + farmingsBean.getPlotName());
        holder.setText(R.id.farming_crop, "种植作物:" + farmingsBean.getCropName());
    }


    /**
     * Builds a new GridLayoutManager and adapter on each call, so calling it on a recycled view
     * replaces the previous grid entirely.
     */
    private void initPhotoList(RecyclerView recyclerView, Context context, List<LocalMedia> datalist) {
        //处理照片列表
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        PhotoListShowAdapter tempAdapter = new PhotoListShowAdapter();
        tempAdapter.setEdit(false);
        tempAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LocalMedia localMedia = (LocalMedia) adapter.getItem(position);
                // Photos without a compress path are ignored on tap.
                if (MyTextUtils.isNotNull(localMedia.getCompressPath())) {
                    list.clear();
                    list.add(localMedia.getCompressPath());

                    ImgViewpagerDialog dialog = new ImgViewpagerDialog(mContext, list);
                    dialog.show();
                }
            }
        });
        recyclerView.setAdapter(tempAdapter);
        tempAdapter.setNewData(datalist);
        tempAdapter.notifyDataSetChanged();
        // Both visibility branches are set so that a recycled grid never keeps the visibility of
        // its previous data.
        if (datalist == null || datalist.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
