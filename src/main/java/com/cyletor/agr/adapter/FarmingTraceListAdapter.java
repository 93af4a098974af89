/*
 * Binds an expandable day-by-day list of farming records. Level-0 DayFarmingListBean rows show a
 * date with a 收起/展开 toggle, and level-1 DayFarmingBean rows show one record's name, plot, crop,
 * remark and photo grid. convert switches on view type and casts, so each item must be the class
 * matching its type. The toggle drives the base adapter's expand and collapse, and with
 * isOnlyExpandOne set it first collapses every other expanded day. Each record row builds a fresh
 * three-column PhotoListShowAdapter; tapping a photo that has a compress path opens
 * ImgViewpagerDialog over the shared list field, which holds only that path.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.luck.picture.lib.entity.LocalMedia;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DayFarmingBean;
import com.cyletor.agr.model.DayFarmingListBean;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.ImgViewpagerDialog;

import java.util.ArrayList;
import java.util.List;

public class FarmingTraceListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * Only stored and returned through its accessors; convert does not read it.
     */
    private int selectIndex = 0;
    Context context;
    private boolean isOnlyExpandOne = false;
    /**
     * A single list handed to ImgViewpagerDialog; it is cleared and refilled on each photo tap, so
     * it holds one path at a time.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Loaded once in the constructor and reused for every header: video_up when the day is
     * expanded, video_down when collapsed.
     */
    private Drawable drawableLeft1, drawableLeft2;

    public FarmingTraceListAdapter(ArrayList<MultiItemEntity> data, Context context) {
        super(data);
        this.context = context;
        addItemType(TYPE_LEVEL_0, R.layout.item_farmimg_trace_all);
        addItemType(TYPE_LEVEL_1, R.layout.item_farmimg_trace);
        drawableLeft1 = context.getResources().getDrawable(R.drawable.video_up);
        drawableLeft2 = context.getResources().getDrawable(R.drawable.video_down);
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final DayFarmingListBean dayList = (DayFarmingListBean) item;
                holder.setText(R.id.farming_date, dayList.getDayTime());
                TextView tv_expand = holder.getView(R.id.tv_expand);
                tv_expand.setText(dayList.isExpanded() ? "收起" : "展开");
                LinearLayout all_bg = holder.getView(R.id.all_bg);
                // The expansion state picks both the left icon and the background shape. Each
                // branch sets both so that a recycled header never keeps the other state's look.
                if (dayList.isExpanded()) {
                    tv_expand.setCompoundDrawablesWithIntrinsicBounds(drawableLeft1, null, null, null);
                    tv_expand.setCompoundDrawablePadding(4);
                    all_bg.setBackground(context.getResources().getDrawable(R.drawable.shape_round_corner_history_down));
                } else {
                    tv_expand.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2, null, null, null);
                    tv_expand.setCompoundDrawablePadding(4);
                    all_bg.setBackground(context.getResources().getDrawable(R.drawable.shape_round_corner_history));
                }
                tv_expand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time because expanding or collapsing rows
                        // above moves this header after it was bound.
                        int pos = holder.getAdapterPosition();
                        if (dayList.isExpanded()) {
                            collapse(pos);
                        } else {
                            if (isOnlyExpandOne) {
                                // The clicked day is kept by reference because collapsing earlier
                                // days removes their record rows and shifts its index; indexOf
                                // below relocates it.
                                IExpandable lastHoldExpandable = (IExpandable) getData().get(pos);
                                int index = getHeaderLayoutCount();
                                while (index < getData().size()) {
                                    if (((IExpandable) getData().get(index)).isExpanded()) {
                                        collapse(index);
                                    }
                                    index++;
                                }
                                // Adding the header count turns the data index back into an
                                // adapter position for expand.
                                expand(getData().indexOf(lastHoldExpandable) + getHeaderLayoutCount());
                            } else
                                expand(pos);
                        }
                    }
                });
                break;

            case TYPE_LEVEL_1:
                final DayFarmingBean dayFarmingBean = (DayFarmingBean) item;
                holder.setText(R.id.farming_name_1, "农事名称:" + dayFarmingBean.getFarmingContentName());
                holder.setText(R.id.farming_land, "所属地块:" + dayFarmingBean.getLandName());
                holder.setText(R.id.farming_crop, "种植作物:" + dayFarmingBean.getCropName());
                // The remark falls back to an empty string when MyTextUtils.isNotNull rejects it;
                // string concatenation would otherwise print a null remark as the text null.
                holder.setText(R.id.farming_desp, "备注:" + (MyTextUtils.isNotNull(dayFarmingBean.getRemarks()) ? dayFarmingBean.getRemarks() : ""));

                RecyclerView recyclerView = holder.getView(R.id.item_pic);
                // Called on every bind, so a recycled row gets a new layout manager and a new
                // photo adapter each time.
                initPhotoList(recyclerView, context, dayFarmingBean.getMedia());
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
     * Sets up a read-only photo grid for one record and hides the grid when the media list is null
     * or empty.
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
                // Taps on photos without a compress path do nothing.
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
        // Visibility is set in both branches because the RecyclerView may be recycled from a row
        // that had the opposite photo state.
        if (datalist == null || datalist.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
