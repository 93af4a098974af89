/*
 * Lists crop standard steps with a name, remarks and a nested three-column photo grid. Each bind
 * builds a fresh PhotoListShowAdapter for that row's grid. Tapping a photo with a non-empty path
 * opens ImgViewpagerDialog on a one-entry list holding just that path, reusing the list field.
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

public class PlantingReferenceStandardAdapter extends BaseQuickAdapter<CropStandardModel.DetailsBean, BaseViewHolder> {


    public PlantingReferenceStandardAdapter() {
        super(R.layout.item_demo_standard);
    }

    /**
     * Shared across rows and cleared on every tap, so the dialog always receives only the tapped
     * photo.
     */
    private List<String> list = new ArrayList<>();


    @Override
    protected void convert(BaseViewHolder helper, CropStandardModel.DetailsBean item) {

        helper.setText(R.id.farming_name, item.getPlanName());
        helper.setText(R.id.farming_desp, item.getRemarks());
        RecyclerView pic = helper.getView(R.id.item_pic);
        // A null photo list is replaced by an empty one, so the grid is hidden.
        if (item.getPhotoMedia() != null) {
            initPhotoList(pic, mContext, item.getPhotoMedia());
        } else {
            initPhotoList(pic, mContext, new ArrayList<LocalMedia>());
        }


    }

    private void initPhotoList(RecyclerView recyclerView, Context context, List<LocalMedia> list) {
        // Disabled so the inner grid does not scroll on its own inside the outer list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        PhotoListShowAdapter adapter = new PhotoListShowAdapter();
        adapter.setEdit(false);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LocalMedia bean = (LocalMedia) adapter.getItem(position);
                if (MyTextUtils.isNotNull(bean.getCompressPath())) {
                    // The parameter named list shadows this field, hence the qualified outer
                    // reference.
                    PlantingReferenceStandardAdapter.this.list.clear();
                    PlantingReferenceStandardAdapter.this.list.add(bean.getCompressPath());
                    ImgViewpagerDialog dialog = new ImgViewpagerDialog(mContext, PlantingReferenceStandardAdapter.this.list);

                    dialog.show();

                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
        // An empty list hides the grid entirely instead of leaving blank space in the row.
        if (list.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }

    }
}
