/*
 * Lists the feedback entries that the current user wrote for one farming task. The task id, and
 * whether the viewer is the executor, come from the intent. onInitView prepares the adapter, and
 * onInitData fetches the task info. On success, the reply's task feedback (for the executor) or
 * progress feedback (for anyone else) is filtered down to entries whose creator equals
 * getUserId_2(), and the result replaces the adapter's data. A successful reply without data shows
 * its message through tos, and an error only ends the loading state.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.FarmingFeedBackListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.TaskInfoModel;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class FeedBackListActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.rv_feedback)
    RecyclerView rvFeedback;

    /**
     * Defaults to 0 when the intent has no farming id extra.
     */
    private  int taskId;
    /**
     * Chooses which list is read from the reply: task feedback when true, progress feedback when
     * false. It defaults to false.
     */
    private  boolean isExecutor;
    private FarmingFeedBackListAdapter mAdapter;

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_farming_feedback_list,null);
    }

    @Override
    protected void onInitIntent() {
        taskId=getIntent().getIntExtra(IntentConstant.INTENT_FARMINGID,0);
        isExecutor=getIntent().getBooleanExtra(IntentConstant.INTENT_EXECUTOR,false);
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("反馈记录");
        initAdapter();
    }

    @Override
    protected void onInitData() {
        initFarming();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    private void initFarming() {
        // before() is paired with the after() call in both callbacks, so the loading state ends
        // whether the request succeeds or fails.
        before();
        // The task id is appended directly to the action path; e.g. id 12 ends the path with 12.
        OkGo.<BaseModel<TaskInfoModel>> get("https://api.farm.example/"+ApiConstant.ACTION_FARMING_TASK_INFO+taskId)
                .tag(this)
                .execute(new MyCallback<BaseModel<TaskInfoModel>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<TaskInfoModel>> response) {
                        after();
                        KLog.e("11"+response.body());
                        if(response.body().success) {
                            if(response.body().data!=null){
                                if(response.body().data!=null){//跟新界面
                                    // Both branches use the same filter and differ only in which
                                    // list of the reply they read.
                                    if(isExecutor){
                                        // When the list is null the adapter is left as it was, so
                                        // earlier entries stay on screen.
                                        if(response.body().data.getTaskFeedback()!=null){
                                            List<TaskInfoModel.FeedbackBean> feedbackBeans=new ArrayList<>();
                                            for(int i=0;i<response.body().data.getTaskFeedback().size();i++){

                                                KLog.e(getUserId_2());
                                                KLog.e(response.body().data.getTaskFeedback().get(i).getCreateBy());
                                                // equals is called on each entry's creator, so each
                                                // createBy must be non-null; e.g. creators [u1, u2,
                                                // u1] with current user u1 keep the first and third
                                                // entries.
                                                if(response.body().data.getTaskFeedback().get(i).getCreateBy().equals(getUserId_2())){
                                                    feedbackBeans.add(response.body().data.getTaskFeedback().get(i));
                                                }

                                            }

                                            // setNewData replaces the rows instead of appending,
                                            // so each reply shows only its own filtered entries.
                                            mAdapter.setNewData(feedbackBeans);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }else{
                                        if(response.body().data.getProgressFeedback()!=null){
                                            List<TaskInfoModel.FeedbackBean> feedbackBeans=new ArrayList<>();
                                            for(int i=0;i<response.body().data.getProgressFeedback().size();i++){
                                                KLog.e(getUserId_2());
                                                KLog.e(response.body().data.getProgressFeedback().get(i).getCreateBy());
                                                if(response.body().data.getProgressFeedback().get(i).getCreateBy().equals(getUserId_2())){
                                                    feedbackBeans.add(response.body().data.getProgressFeedback().get(i));
                                                }
                                            }
                                            mAdapter.setNewData(feedbackBeans);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }else {
                                // Reached when the reply succeeds but carries no data.
                                tos(response.body().message);
                            }
                        }
                    }
                });

    }

    private void initAdapter() {
        rvFeedback.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mAdapter = new FarmingFeedBackListAdapter();
        rvFeedback.setLayoutManager(new LinearLayoutManager(this));

        View view = getLayoutInflater().inflate(R.layout.view_empty, null);
        // MATCH_PARENT is set because the empty view was inflated without a parent and has no
        // layout params of its own.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Rows fade in as they appear. Load-more is switched off because one reply delivers the
        // whole list.
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setEnableLoadMore(false);
        mAdapter.setEmptyView(view);
        rvFeedback.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                view.getId();
            }
        });
    }

}
