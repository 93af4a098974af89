/*
 * Shows one row per farming operation, with its growth day (day 12 gives "生长第12天") and its farming
 * type name. A nested list is filled with the details of the operation's planting standard
 * template, using a new FarmingRecommendV2Adapter on each bind.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DetailsBean;
import com.cyletor.agr.model.OperationsBean;

import java.util.List;

public class PlantingReferenceStandardHomeV2Adapter extends BaseQuickAdapter<OperationsBean, BaseViewHolder> {
    private Context mContext;
    public PlantingReferenceStandardHomeV2Adapter(Context context) {
        super(R.layout.item_v2_farming_environment);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperationsBean item) {
        helper.setText(R.id.cycleView, "生长第"+item.getCurrentDay()+"天");
        helper.setText(R.id.tv_adaptation_scheme, item.getFarmingTypeName());
        RecyclerView recyclerView = helper.getView(R.id.rv_farming_resources);
        // Without a template the nested list is cleared, so a recycled row shows no details
        // from its previous operation.
        if (item.getPlantingStandardPlanTemplate()!=null) {
            setAdapter(recyclerView, item.getPlantingStandardPlanTemplate().getDetails());
        } else {
            recyclerView.setAdapter(null);
        }
    }

    /**
     * Sets a vertical layout and a new adapter on every call, so no nested adapter state carries
     * over from the view's previous item.
     */
    private void setAdapter(RecyclerView recyclerView, List<DetailsBean> details) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        FarmingRecommendV2Adapter farmingRecommendV2Adapter = new FarmingRecommendV2Adapter(mContext);
        recyclerView.setAdapter(farmingRecommendV2Adapter);
        farmingRecommendV2Adapter.setNewData(details);
        farmingRecommendV2Adapter.notifyDataSetChanged();
    }
}
