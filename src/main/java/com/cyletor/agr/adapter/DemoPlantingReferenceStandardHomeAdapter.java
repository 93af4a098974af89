/*
 * Binds crop lifecycle stages, each with a name, a text block of environment ranges and a nested
 * list holding at most the stage's first operation. For that operation a GET request fetches the
 * standard plan by its template id; on success the result is stored on the nested item and that
 * row is redrawn. Failures are ignored, so the row keeps whatever it showed before.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CropStandardModel;
import com.cyletor.agr.model.CropStandardVideoModel;
import com.cyletor.agr.model.PlantingCropReferenceBean;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Describe：种植参考
 *
 */
public class DemoPlantingReferenceStandardHomeAdapter extends BaseQuickAdapter<PlantingCropReferenceBean.LifecycleListBean, BaseViewHolder> {
    public DemoPlantingReferenceStandardHomeAdapter(Context mContext) {
        super(R.layout.item_demo_farming_environment);
        context = mContext;
    }

    /**
     * Assigned by the constructor and used for the nested layout manager and adapter.
     */
    private Context context;

    @Override
    protected void convert(BaseViewHolder holder, PlantingCropReferenceBean.LifecycleListBean model) {
        holder.setText(R.id.cycleView, model.getCropLifecycleName());
        RecyclerView rvFarmingResources = (RecyclerView) holder.getView(R.id.rv_farming_resources);

        List<PlantingCropReferenceBean.LifecycleListBean.OperationsBean> newdadta =
                new ArrayList<PlantingCropReferenceBean.LifecycleListBean.OperationsBean>();

        // Clears the nested adapter first so a reused row shows no operation from its previous
        // stage when this stage has none.
        rvFarmingResources.setAdapter(null);
        // Only the first operation is used; null or empty operations leave the nested list with no
        // adapter.
        if (model.getOperations() != null) {
            if (model.getOperations().size() > 0) {
                newdadta.add(model.getOperations().get(0));
                setAdapter(rvFarmingResources, newdadta);
            }
        }


        setView(holder, model.getEnvironments());


    }

    public void setView(BaseViewHolder holder, List<PlantingCropReferenceBean.LifecycleListBean.EnvironmentsBean> list) {
        // Reset first, so a null environment list leaves the field empty rather than stale.
        holder.setText(R.id.tv_status_1, "");
        if (list != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                // Each environment becomes one line of name, spacing and min ~ max; two
                // environments, for example, give two newline-terminated lines.
                sb.append(list.get(i).getElementName() + "        " + list.get(i).getMinValue() + " ~ " + list.get(i).getMaxValue());
                sb.append("\n");
            }
            holder.setText(R.id.tv_status_1, sb.toString());
        }

    }


    private void setAdapter(RecyclerView contentView, final List<PlantingCropReferenceBean.LifecycleListBean.OperationsBean> operationsBeanList) {

        contentView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        DemoFarmingRecommendAdapter mAdapter = new DemoFarmingRecommendAdapter(context);
        contentView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        contentView.setAdapter(mAdapter);
        mAdapter.setNewData(operationsBeanList);
        mAdapter.notifyDataSetChanged();


        // Always fetches for position 0; the list passed from convert has exactly one element, and
        // an empty list would throw here.
        getStandardList(mAdapter, 0, operationsBeanList.get(0).getPlantingStandardPlanTemplateId());


    }


    private void getStandardList(DemoFarmingRecommendAdapter mAdapter, int position, int id) {
        // The template id is appended to the action path; tag(this) groups the request under this
        // adapter so OkGo can cancel it by tag.
        OkGo.<BaseModel<CropStandardModel>>get("https://api.farmcloud.example/" + ApiConstant.ACTION_PLANTINGSTANDARDPLANTEMPLATE + id)
                .tag(this)
                .execute(new MyCallback<BaseModel<CropStandardModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<CropStandardModel>> response) {
                        KLog.w("11" + response.body());
                        if (response.body() != null) {
                            // Writes into the nested adapter captured when the request was made
                            // and redraws only that row, because the response arrives
                            // asynchronously.
                            if (response.body().success) {
                                mAdapter.getData().get(position).setCropStandardModel(response.body().data);
                                mAdapter.notifyItemChanged(position);
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });

    }


    /**
     * Follows the same path as getStandardList but fetches video data and stores it with
     * setCropStandardVideoModel.
     */
    private void getStandardVideoList(DemoFarmingRecommendAdapter mAdapter, int position, int id) {
        OkGo.<BaseModel<CropStandardVideoModel>>get("https://api.farmcloud.example/" + ApiConstant.ACTION_PLANTINGPLANOPERATINGTEMPLATE + id)
                .tag(this)
                .execute(new MyCallback<BaseModel<CropStandardVideoModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<CropStandardVideoModel>> response) {
                        KLog.w("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success) {
                                mAdapter.getData().get(position).setCropStandardVideoModel(response.body().data);
                                mAdapter.notifyItemChanged(position);
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });

    }


}
