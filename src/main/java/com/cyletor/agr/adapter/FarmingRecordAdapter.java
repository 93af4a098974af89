/*
 * Shows a two-level expandable list: level-0 FarmingListModel headers with a day and an expand or
 * collapse toggle, and level-1 DayFarmingModel rows with land, crop, content, remark and a photo
 * grid. BaseMultiItemQuickAdapter picks each row's layout from the item type registered with
 * addItemType. The header's toggle calls the library's expand and collapse to insert or remove its
 * children after it. When isOnlyExpandOne is set, every other expanded item is collapsed before
 * the new one expands.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.luck.picture.lib.entity.LocalMedia;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DayFarmingModel;
import com.cyletor.agr.model.FarmingListModel;

import java.util.ArrayList;
import java.util.List;

public class FarmingRecordAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These values must match what each item's getItemType returns, or no layout is found for it.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * if you want only one item expanded at a time
     */
    private boolean isOnlyExpandOne = false;
    Context context;
    public FarmingRecordAdapter(ArrayList<MultiItemEntity> data,Context context) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_farmimg_all);
        addItemType(TYPE_LEVEL_1, R.layout.item_farming_record);
        this.context=context;
    }


    @Override
    protected void convert(@NonNull final BaseViewHolder holder, final MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final FarmingListModel farmingList = (FarmingListModel) item;
                holder.setText(R.id.time_farming, farmingList.getDayTime());
                final TextView root = (TextView) holder.getView(R.id.tv_expand);
                // The label reflects the expanded state at bind time: "收起" when expanded, "展开"
                // when collapsed.
                root.setText(farmingList.isExpanded() ? "收起" : "展开");
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not bind time, because expanding or
                        // collapsing other headers inserts or removes child rows and shifts
                        // positions.
                        int parentPos = holder.getAdapterPosition();
                        if (farmingList.isExpanded()) {
                            collapse(parentPos);
                        } else {
                            if (isOnlyExpandOne) {
                                // The header object is saved before others collapse. Say expanded
                                // header A at 0 has two children and B sits at 3: clicking B
                                // collapses A, B moves to 1, and indexOf finds 1 before the header
                                // count is added.
                                IExpandable expandable = (IExpandable) getData().get(parentPos);
                                // Every item from the header count to the end is cast to
                                // IExpandable, so all items in the data must implement it for this
                                // loop to run.
                                for (int i = getHeaderLayoutCount(); i < getData().size(); i++) {
                                    if (((IExpandable) getData().get(i)).isExpanded()) {
                                        collapse(i);
                                    }
                                }
                                expand(getData().indexOf(expandable) + getHeaderLayoutCount());
                            } else {
                                expand(parentPos);
                            }
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                DayFarmingModel model = (DayFarmingModel) item;

                holder.setText(R.id.landName, "地块名称：" + model.getLandName());
                holder.setText(R.id.cropName, "当前种植：" + model.getCrupName());
                holder.setText(R.id.farmingContent, "农事内容："+model.getCrupContent());
                holder.setText(R.id.desp, "备注："+model.getDescription());
                //标准
                RecyclerView recycle_need = holder.getView(R.id.recycler_img);
                // model.getMedia() must be non-null, because initPhotoList calls size() on it.
                initPhotoList(recycle_need,context, model.getMedia());
                break;
        }
    }

    public boolean isOnlyExpandOne() {
        return isOnlyExpandOne;
    }

    public void setOnlyExpandOne(boolean onlyExpandOne) {
        isOnlyExpandOne = onlyExpandOne;
    }
    /**
     * Builds a read-only three-column photo grid with a new AddPhotoListAdapterQ1 on each bind.
     * Item-child clicks are caught but do nothing.
     */
    private void initPhotoList(RecyclerView recyclerView, Context context, List<LocalMedia> selectMedia) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        AddPhotoListAdapterQ1 photoListAdapter = new AddPhotoListAdapterQ1();
        photoListAdapter.setEdit(false);
        photoListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        recyclerView.setAdapter(photoListAdapter);
        photoListAdapter.setNewData(selectMedia);
        photoListAdapter.notifyDataSetChanged();
        // An empty media list hides the grid; otherwise it is shown again, since record rows are
        // recycled.
        if (selectMedia.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
