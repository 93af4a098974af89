/*
 * Binds a two-level growth-log list in which each row's view type picks both its layout and the
 * model class it is cast to: type 0 rows show a planting name, and type 1 rows show a date, a
 * description and up to three images. Image slots are hidden first and then shown according to the
 * image count and the show-image flag, so a recycled row never keeps pictures from its previous
 * item.
 */
package com.cyletor.agr.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DemoLandLogs1Model;
import com.cyletor.agr.model.DemoLandLogs2Model;

import java.util.List;

/**
 *
 * Describe：生长日志
 *
 */
public class DemoLandLogsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item type values carried by the entities; a type-0 item must be a DemoLandLogs1Model and a
     * type-1 item a DemoLandLogs2Model, or the cast in convert fails.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    private boolean isOnlyExpandOne = false;

    public DemoLandLogsAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_demo_logs_content);
        addItemType(TYPE_LEVEL_1, R.layout.item_demo_logs_name);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {

        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final DemoLandLogs1Model demoLandLogs1Model = (DemoLandLogs1Model) item;
                holder.setText(R.id.title, demoLandLogs1Model.getPlantingName());
                break;
            case TYPE_LEVEL_1:
                final DemoLandLogs2Model demoLandLogs2Model = (DemoLandLogs2Model) item;
                holder.setText(R.id.planting_date, demoLandLogs2Model.getPlantingDate());
                holder.setText(R.id.planting_desp, demoLandLogs2Model.getPlantingDesp());
                // setGone with false hides the view and with true shows it; hiding all three slots
                // first resets a reused holder.
                holder.setGone(R.id.img_1,false);
                holder.setGone(R.id.img_2,false);
                holder.setGone(R.id.img_3,false);
                // Only counts of 1, 2 or 3 show images, while 0 or more than 3 leave every slot
                // hidden; for a 2-element array img_1 and img_2 get backgrounds [0] and [1] and
                // img_3 stays gone. getPlantingImg() is read for its length, so it has to return
                // an array.
                if(demoLandLogs2Model.getPlantingImg().length == 3){
                    holder.setGone(R.id.img_1,true);
                    holder.setGone(R.id.img_2,true);
                    holder.setGone(R.id.img_3,true);
                    holder.setBackgroundRes(R.id.img_1,demoLandLogs2Model.getPlantingImg()[0]);
                    holder.setBackgroundRes(R.id.img_2,demoLandLogs2Model.getPlantingImg()[1]);
                    holder.setBackgroundRes(R.id.img_3,demoLandLogs2Model.getPlantingImg()[2]);
                }else if(demoLandLogs2Model.getPlantingImg().length == 2){
                    holder.setGone(R.id.img_1,true);
                    holder.setGone(R.id.img_2,true);
                    holder.setBackgroundRes(R.id.img_1,demoLandLogs2Model.getPlantingImg()[0]);
                    holder.setBackgroundRes(R.id.img_2,demoLandLogs2Model.getPlantingImg()[1]);
                }
                if(demoLandLogs2Model.getPlantingImg().length == 1){
                    holder.setGone(R.id.img_1,true);
                    holder.setBackgroundRes(R.id.img_1,demoLandLogs2Model.getPlantingImg()[0]);
                }
                // Checked last so it overrides whatever the count branches showed.
                if(!demoLandLogs2Model.isShowImg()){ // 如果不显示图片
                    holder.setGone(R.id.img_1,false);
                    holder.setGone(R.id.img_2,false);
                    holder.setGone(R.id.img_3,false);
                }
                break;
            default:
                break;
        }

    }

    public boolean isOnlyExpandOne() {
        return isOnlyExpandOne;
    }

    public void setOnlyExpandOne(boolean onlyExpandOne) {
        isOnlyExpandOne = onlyExpandOne;
    }
}
