/*
 * Shows the farming records for one land, plant and classification as an expandable list that can
 * be refreshed by pulling down. onInitIntent reads the three ids from the launching intent, and
 * onInitView sets up the list and the refresh control through initList. Both onInitData and each
 * pull-to-refresh call getFarmingHistory. That request builds its path from the ids; on a good
 * reply it refills listData, hands it to the adapter and expands the first group, and on any
 * failure or unsuccessful reply it empties the adapter's data. Tapping a row only moves the
 * adapter's selected index and redraws the list.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.FarmingTraceListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.AllFarmingBean;
import com.cyletor.agr.model.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("NewApi")
public class FarmingTraceActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.rv_trace_type)
    RecyclerView rvTraceType;
    @BindView(R.id.rv_trace_list)
    RecyclerView rvTraceList;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private int landId;
    private int plantId;
    private int classificationId;


    private FarmingTraceListAdapter listAdapter;
    /**
     * Reused buffer for the latest farming list; it is cleared and refilled on each successful
     * reply and then given to the adapter with setNewData.
     */
    private ArrayList<MultiItemEntity> listData=new ArrayList<>();

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_farming_trace,null);
    }

    @Override
    protected void onInitIntent() {
            // Each id defaults to 1 when its extra is absent, so a launch without extras still
            // requests the records for ids 1/1/1.
            landId = getIntent().getIntExtra(IntentConstant.INTENT_LAND, 1);
            plantId = getIntent().getIntExtra(IntentConstant.INTENT_PLANT_ID, 1);
            classificationId = getIntent().getIntExtra(IntentConstant.INTENT_CLASSIFICATIONID, 1);
    }

    @Override
    protected void onInitView() {
        initList();
        tvTitleBarLeft.setText("农事追溯");
    }

    @Override
    protected void onInitData() {
        getFarmingHistory();
    }


    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }


    private void initList() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        rvTraceList.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        // The adapter starts without a list; rows arrive only when getFarmingHistory succeeds.
        listAdapter = new FarmingTraceListAdapter(null, this);
        //设置空页面
        View view = getLayoutInflater().inflate(R.layout.view_empty, null);
        // The empty view was inflated without a parent and so carries no layout params;
        // MATCH_PARENT is set here so it fills the list area.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listAdapter.setEmptyView(view);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection follows the adapter position, and the whole list is redrawn so the
                // previously selected row also updates.
                listAdapter.setSelectIndex(position);
                listAdapter.notifyDataSetChanged();
            }
        });
        rvTraceList.setAdapter(listAdapter);

    }

    private void getFarmingHistory() {
        Map<String, String> params = new HashMap<>();
        // The path appends the ids in the order land, classification, plant, which is not the
        // order they are read; e.g. landId 3, classificationId 5, plantId 7 ends the path with
        // 3/5/7. The request is tagged with the activity so it can be cancelled by that tag.
        OkGo.<BaseModel<AllFarmingBean>> get("https://api.farm.example/"+ApiConstant.ACTION_GETFARMINGLISTBYCROPID+landId+"/"+classificationId+"/"+plantId)
                .tag(this)
                .execute(new MyCallback<BaseModel<AllFarmingBean>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<AllFarmingBean>> response) {
                        // The loading state and the refresh spinner end first, whatever the reply
                        // holds.
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                        // A missing body, an unsuccessful reply or a reply without data empties
                        // the adapter's data in place, so no earlier records stay on screen.
                        if (response.body() != null) {
                            if (response.body().success&&response.body().data!=null) {
                                listData.clear();
                                // A null farming list counts as empty, so listData stays cleared.
                                if(response.body().data.getFarmingList()!=null)
                                listData.addAll(response.body().data.getFarmingList());
                                listAdapter.setNewData(listData);
                                // Only the first group is expanded, and only when index 0 exists.
                                if(listData.size()>0){
                                    listAdapter.expand(0);
                                }
                            }else {
                                listAdapter.getData().clear();
                            }
                        }else {
                            listAdapter.getData().clear();
                        }
                        // This redraw serves every branch, including those that cleared the data
                        // in place without telling the adapter.
                        listAdapter.notifyDataSetChanged();
                    }


                    @Override
                    public void onMyError(Response response){
                        after();
                        // After an error the spinner is stopped; the refresh gesture stays
                        // available so the list can be reloaded.
                        swipeRefreshLayout.setRefreshing(false);
                        // The error path also empties the list, so a failed reload shows the empty
                        // view and not the old records.
                        listAdapter.getData().clear();
                        listAdapter.notifyDataSetChanged();
                    }

                });
    }

    /**
     * Pull-to-refresh repeats the same request with the ids read when the screen started.
     */
    @Override
    public void onRefresh() {
        getFarmingHistory();
    }

}
