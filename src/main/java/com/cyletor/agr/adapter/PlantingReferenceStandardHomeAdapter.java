/*
 * Binds each crop lifecycle stage to a row that shows the stage name, a text block of environment
 * ranges and a nested list of farming operations. On each bind, convert gives the stage's
 * operations to a new FarmingRecommendAdapter and then sends one GET per operation. Each
 * successful response is written back into the operation at the same index in that nested adapter,
 * and only that nested row is refreshed. Requests are tagged with this adapter, so OkGo can cancel
 * them by that tag. Error responses are ignored, so the operation keeps no standard model.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CropStandardModel;
import com.cyletor.agr.model.CropStandardVideoModel;
import com.cyletor.agr.model.PlantingCropReferenceBean;

import java.util.List;

public class PlantingReferenceStandardHomeAdapter extends BaseQuickAdapter<PlantingCropReferenceBean.LifecycleListBean, BaseViewHolder> {
    private Context mContext;
    public PlantingReferenceStandardHomeAdapter(Context context) {
        super(R.layout.item_farming_environment);
        mContext = context;
    }

    /**
     * Runs on every bind, including when a recycled row is reused, so the nested adapter and its
     * requests are created again each time.
     */
    @Override
    protected void convert(BaseViewHolder helper, PlantingCropReferenceBean.LifecycleListBean item) {
        helper.setText(R.id.cycleView, item.getCropLifecycleName());
        RecyclerView recyclerView = helper.getView(R.id.rv_farming_resources);
        setAdapter(recyclerView,item.getOperations());
        setView(helper,item.getEnvironments());
    }
    /**
     * Builds one line per environment element: the name, eight spaces, then the min and max. For
     * example, name pH with 6 and 7.5 gives "pH        6~ 7.5" and a newline. An empty list sets
     * empty text, and a null list leaves the view's text as it was.
     */
    public   void setView(BaseViewHolder helper, List<PlantingCropReferenceBean.LifecycleListBean.EnvironmentsBean> environments){
        if (environments!=null){
            StringBuilder sb=new StringBuilder();
            for (int i = 0; i < environments.size(); i++) {
                sb.append(environments.get(i).getElementName()+"        "+environments.get(i).getMinValue()+"~ "+environments.get(i).getMaxValue());
                sb.append("\n");//换行
            }
            helper.setText(R.id.tv_status_1, sb.toString());
        }   //设置添加内容
    }
    /**
     * The nested adapter's data must be set before the loop, because each response finds its
     * operation by index in that adapter's list.
     */
    private void setAdapter(RecyclerView recyclerView, List<PlantingCropReferenceBean.LifecycleListBean.OperationsBean> dataBean) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        FarmingRecommendAdapter homePlantingAdapter = new FarmingRecommendAdapter(mContext);
        recyclerView.setAdapter(homePlantingAdapter);
        homePlantingAdapter.setNewData(dataBean);
        homePlantingAdapter.notifyDataSetChanged();
        for (int i = 0; i < dataBean.size(); i++) {
            getStandardList(homePlantingAdapter,i,dataBean.get(i).getPlantingStandardPlanTemplateId());
        }
    }
    private void getStandardList(FarmingRecommendAdapter mAdapter, int lstIndex,int id) {
        // Appends the operation's plan template id to the action path. On a successful body, the
        // data is stored on the operation at lstIndex in mAdapter's current list.
        GetRequest getRequest = OkGo.get("https://api.farm-service.example/" + ApiConstant.ACTION_PLANTINGSTANDARDPLANTEMPLATE + id)
                .tag(this);//规程
        getRequest.execute(new MyCallback<BaseModel<CropStandardModel>>() {
            @Override
            public void onSuccess(final Response<BaseModel<CropStandardModel>> response) {
                KLog.w("11" + String.valueOf(response.body()));
                if (response.body() != null && response.body().success) {
                    mAdapter.getData().get(lstIndex).setCropStandardModel(response.body().data);
                    mAdapter.notifyItemChanged(lstIndex);
                }
            }
            @Override
            public void onMyError(Response response) {

            }
        });
    }

    /**
     * Same flow as getStandardList, but it uses the operating template path and stores a video
     * model on the operation.
     */
    private void getStandardVideoList(FarmingRecommendAdapter mAdapter, int lstIndex,int id) {
        GetRequest getRequest = OkGo.get("https://api.farm-service.example/" + ApiConstant.ACTION_PLANTINGPLANOPERATINGTEMPLATE + id)
                .tag(this);//规程 视频
        getRequest.execute(new MyCallback<BaseModel<CropStandardVideoModel>>() {
            @Override
            public void onSuccess(final Response<BaseModel<CropStandardVideoModel>> response) {
                KLog.w("11" + String.valueOf(response.body()));
                if (response.body() != null && response.body().success) {
                    mAdapter.getData().get(lstIndex).setCropStandardVideoModel(response.body().data);
                    mAdapter.notifyItemChanged(lstIndex);
                }
            }
            @Override
            public void onMyError(Response response) {

            }
        });
    }
}
