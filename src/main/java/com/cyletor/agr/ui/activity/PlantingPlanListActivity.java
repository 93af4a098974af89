/*
 * Shows the planting plans of one plot as a paged list with pull-to-refresh and load-more, and
 * lets the user start, end or delete a plan from its row. onInitIntent reads the land and garden
 * id and registers with EventBus, onInitView builds the list, and onInitData requests page 1. The
 * field mIndex is shared by every load: getPlantingPlan sends it as the page number, a value of 1
 * replaces the list, and each successful page raises it by one. Row actions go through a
 * confirmation dialog to a request that updates the row locally and posts change events. An
 * AddPlantingPlan event reloads the list from page 1.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.PlantingPlanListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.HomeLandPlantingPlanBean;
import com.cyletor.agr.model.PageListBean;
import com.cyletor.agr.model.PlantingPlanItemBean;
import com.cyletor.agr.view.CustomDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The activity is its own refresh and load-more listener. Both paths end in getPlantingPlan and
 * differ only in whether mIndex is reset to 1 first.
 */
@SuppressLint("NewApi")
public class PlantingPlanListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.rv_plan)
    RecyclerView rvPlan;
    @BindView(R.id.srl_plan)
    SwipeRefreshLayout srlPlan;
    /**
     * Read from the intent and forwarded to the add screen. getPlantingPlan calls getPlotId on it,
     * so the intent must carry this extra or the first load throws.
     */
    private HomeLandPlantingPlanBean selectLand;
    /**
     * Defaults to 0 when the extra is missing. It is passed to the add screen and sent in every
     * PlantingPlanStateChange event.
     */
    private int gardendid;
    PlantingPlanListAdapter plantingPlanListAdapter;
    /**
     * A page with fewer records than this is treated as the last one, and load-more is ended.
     */
    private int PAGE_SIZE = 10;
    /**
     * Number of the next page to request. It is 1 after a reset, and only a successful response
     * increments it.
     */
    private int mIndex;
    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_planting_plan, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        // Registered before any view exists so AddPlantingPlan events reach this screen; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        selectLand=getIntent().getParcelableExtra(IntentConstant.INTENT_LAND);
        gardendid=getIntent().getIntExtra(IntentConstant.INTENT_GARDENID,0);
    }

    @Override
    protected void onInitView() {
        initAdapter();
        tvTitleBarRight.setText("添加种植计划");
        tvTitleBarLeft.setText("种植规划");
    }

    @Override
    protected void onInitData() {
        // This first request goes out for page 1, so its success takes the replace branch
        // and leaves mIndex at 2.
        before();
        mIndex=1;
        getPlantingPlan();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @OnClick(R.id.tv_title_bar_right)
    void addPlantingPlan() {
        Intent intent=new Intent(this,AddPlantingPlanV3Activity.class);
        intent.putExtra(IntentConstant.INTENT_LAND,selectLand);
        intent.putExtra(IntentConstant.INTENT_GARDENID,gardendid);
        forward2(intent);
    }

    private void initAdapter(){
        srlPlan.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Pulling down calls onRefresh on this activity.
        srlPlan.setOnRefreshListener(this);
        rvPlan.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        plantingPlanListAdapter=new PlantingPlanListAdapter(this);
        View empty=getLayoutInflater().inflate(R.layout.view_empty,null);
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        plantingPlanListAdapter.setEmptyView(empty);
        // Scrolling to the end of rvPlan calls onLoadMoreRequested on this activity.
        plantingPlanListAdapter.setOnLoadMoreListener(this,rvPlan);
        rvPlan.setAdapter(plantingPlanListAdapter);
        // Each row has three child buttons. land_start asks to start the plan (type 1). land_ctr
        // asks to delete it when its status is 0 (type 2), or to end it when its status is 1 (type
        // 3). see_more opens the farming trace screen.
        plantingPlanListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.land_start:
                        actDialog( "是否开启此计划"+plantingPlanListAdapter.getItem(position).getPlanName()+"?", position, plantingPlanListAdapter.getItem(position).getId(), 1);
                        break;
                    case R.id.land_ctr:
                        // Any other status, such as the 2 that endPlan sets, matches no case, so
                        // the button does nothing.
                        switch (plantingPlanListAdapter.getItem(position).getPlanStatus()){
                            case 0:
                                actDialog( "是否删除此计划"+plantingPlanListAdapter.getItem(position).getPlanName()+"?", position, plantingPlanListAdapter.getItem(position).getId(), 2);

                                break;
                            case 1:
                                actDialog( "是否结束除此计划"+plantingPlanListAdapter.getItem(position).getPlanName()+"?", position, plantingPlanListAdapter.getItem(position).getId(), 3);

                                break;
                        }
                        break;
                    case R.id.see_more:
                        Intent intent=new Intent(PlantingPlanListActivity.this,FarmingTraceActivity.class);
                        // Unlike addPlantingPlan, the INTENT_LAND extra here carries the row's
                        // plot id, not the land object.
                        intent.putExtra(IntentConstant.INTENT_LAND,plantingPlanListAdapter.getItem(position).getPlotId());
                        intent.putExtra(IntentConstant.INTENT_PLANT_ID,plantingPlanListAdapter.getItem(position).getId());
                        intent.putExtra(IntentConstant.INTENT_CLASSIFICATIONID, plantingPlanListAdapter.getItem(position).getCropId());
                        forward2(intent);
                        break;

                }
            }
        });
    }
    // type: 1 start, 2 delete, 3 end
    private void actDialog( String msg, int position, int pid, int type){
        // The cancel label goes on the positive button and the confirm label on the negative
        // button. The action runs only from the negative button's handler, and a type other than
        // 1, 2 or 3 only dismisses the dialog.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(msg)
                .setPositiveButton(getString(R.string.cancel),
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(getString(R.string.make_sure), new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The position and pid passed in are those captured when the row was
                        // clicked. They are handed on unchanged so the request can update that
                        // same row.
                        if (type == 1){
                            startPlan(position, pid);
                        } else if (type == 2){
                            deletePlan(position, pid);
                        } else if (type == 3){
                            endPlan(position, pid);
                        }
                    }
                });
        builder.create().show();
    }

    private void deletePlan(int position, int pid) {
        // The id is sent under "ids" as a one-element array.
        Map<String, int[]> query=new HashMap<>();
        query.put("ids", new int[]{pid});
        OkGo.<BaseModel<String>>post("https://api.agriplatform.example/"+ApiConstant.ACTION_PLANTINGPLAN_DELETES)
                .tag(this)
                .upJson(new JSONObject(query))
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11"+ response.body());
                        // A failed result with a body shows the server's message. A null body only
                        // clears the loading state through after().
                        if (response.body()!=null&&response.body().success){
                        // Removes the row locally, then reloads from page 1 so the loaded
                        // pages match the server again.
                        plantingPlanListAdapter.remove(position);
                        onRefresh();
                        }else if (response.body()!=null){
                            tos(response.body().message);
                        }
                    }
                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }
    /**
     * The plan id is appended to the endpoint path and no body is sent.
     */
    private void endPlan(int position, int pid) {
        OkGo.<BaseModel<String>>post("https://api.agriplatform.example/"+ApiConstant.ACTION_PLANTINGPLAN_ENDPLAN+pid)
                .tag(this)
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11"+ response.body());
                        // On success the row is set to status 2 in place instead of being
                        // reloaded. Its land_ctr button then matches no case in the child-click
                        // switch.
                        if (response.body()!=null&&response.body().success){
                            EventBus.getDefault().post(new EventCenter.AddFarmingPlanChange(true));
                            EventBus.getDefault().post(new EventCenter.PlantingPlanStateChange(gardendid));
                            plantingPlanListAdapter.getItem(position).setPlanStatus(2);
                            plantingPlanListAdapter.notifyDataSetChanged();
                        }else if (response.body()!=null){
                            tos(response.body().message);
                        }
                    }
                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }
    private void startPlan(int position, int pid) {
        // Same pattern as endPlan, except that the row is set to status 1, which turns its
        // land_ctr button into "end".
        OkGo.<BaseModel<String>>post("https://api.agriplatform.example/"+ApiConstant.ACTION_PLANTINGPLAN_STARTPLAN+pid)
                .tag(this)
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11"+ response.body());
                        if (response.body()!=null&&response.body().success){
                        plantingPlanListAdapter.getItem(position).setPlanStatus(1);
                        plantingPlanListAdapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new EventCenter.AddFarmingPlanChange(true));
                            EventBus.getDefault().post(new EventCenter.PlantingPlanStateChange(gardendid));
                        }else if (response.body()!=null){
                            tos(response.body().message);
                        }
                    }
                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }
    /**
     * Requests one page for the selected plot and company, using mIndex as the "current" page
     * number.
     */
    void getPlantingPlan(){
        Map<String, Object> query=new HashMap<>();
        query.put("plotId",selectLand.getPlotId());
        query.put("current",mIndex);
        query.put("companyId",getCompanyId());
        OkGo.<BaseModel<PageListBean<PlantingPlanItemBean>>>post("https://api.agriplatform.example/"+ApiConstant.ACTION_PLANTINGPLAN_PAGE)
                .tag(this)
                .upJson(new JSONObject(query))
                .execute(new MyCallback<BaseModel<PageListBean<PlantingPlanItemBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PageListBean<PlantingPlanItemBean>>> response) {
                        after();
                        KLog.e("11"+ response.body());
                        if (response.body()!=null&&response.body().success){
                            // With page 1 the records replace the list, the refresh spinner stops
                            // and load-more is enabled again. Any later page is appended instead.
                            if (mIndex == 1) {
                                plantingPlanListAdapter.setEnableLoadMore(true);
                                srlPlan.setRefreshing(false);
                                plantingPlanListAdapter.setNewData(response.body().data.getRecords());
                            } else {
                                srlPlan.setEnabled(true);
                                plantingPlanListAdapter.addData(response.body().data.getRecords());
                            }
                            // For example, 10 records on page 1 call loadMoreComplete and move
                            // mIndex to 2. Then 7 records on page 2 call loadMoreEnd and move
                            // mIndex to 3. An empty page also ends load-more.
                            if ((response.body() != null) && (response.body().data.getRecords().size() > 0)
                                    && response.body().data.getRecords().size() >= PAGE_SIZE) {
                                plantingPlanListAdapter.loadMoreComplete();
                            } else {
                                plantingPlanListAdapter.loadMoreEnd();
                            }
                            // The increment happens only here, so after a failed load-more the
                            // next request asks for the same page again.
                            mIndex++;
                            plantingPlanListAdapter.notifyDataSetChanged();
                        } else {
                            // The server reported failure. Both spinners are cleared, and mIndex
                            // stays put so a retry asks for the same page.
                            srlPlan.setRefreshing(false);
                            plantingPlanListAdapter.loadMoreFail();
                            srlPlan.setEnabled(true);
                        }
                    }
                    @Override
                    public void onMyError(Response response) {
                        after();
                        //下拉刷新和上拉加载失败都执行这个方法
                        srlPlan.setRefreshing(false);//取消下拉刷新的状态
                        plantingPlanListAdapter.loadMoreFail();//取消上拉加载的状态
                        srlPlan.setEnabled(true);
                        // Unlike a server-reported failure, a transport error also shows a toast.
                        tos(getString(R.string.nodata));
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next success replace the list rather than append to it.
        // deletePlan and the AddPlantingPlan event also go through here.
        mIndex=1;
        getPlantingPlan();
    }

    @Override
    public void onLoadMoreRequested() {
        // mIndex is not touched here. It already points one past the last page that loaded.
        getPlantingPlan();
    }
    /**
     * Delivered on the main thread, so onRefresh can update the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AddPlantingPlan(EventCenter.AddPlantingPlan addPlantingPlan){
        onRefresh();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onInitIntent.
        EventBus.getDefault().unregister(this);
    }
}
