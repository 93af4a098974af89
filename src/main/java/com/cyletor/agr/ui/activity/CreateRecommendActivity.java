/*
 * Shows a timed progress animation, then fetches the planting standards available for a crop
 * stubble. It lists them for selection and submits a new planting plan built from a map passed in
 * the intent. A Handler walks the index field through five progress images, and on the last step
 * it schedules getSelectStandardData. A successful fetch fills the adapter and writes the first
 * standard's id into options. Tapping a list item overwrites that id, and the commit button posts
 * options as JSON. On a successful submit the screen finishes the static AddPlantingPlanV3Activity
 * instance, posts two EventBus events and goes back. onDestroy clears every pending Handler
 * message so nothing fires after the views are gone.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.cyletor.agr.adapter.CropSelectProgramListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.StandardBean;
import com.cyletor.agr.util.AnimUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class CreateRecommendActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.animImg)
    ImageView animImg;
    @BindView(R.id.progressIv)
    ImageView progressIv;
    @BindView(R.id.progressTv)
    TextView progressTv;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.planting_program)
    TextView plantingProgram;
    @BindView(R.id.planting_program_list)
    RecyclerView plantingProgramList;
    private int cropId;
    private int cropStubbleId;
    /**
     * Current progress step, from 0 to 4, used as an index into ids. The handler increments it
     * before each display.
     */
    private int index = 0;
    private int gardendId;
    /**
     * Five progress frames. The text shown for step index is (index + 1) * 20 percent.
     */
    int[] ids = new int[]{
            R.drawable.outside1,
            R.drawable.outside2,
            R.drawable.outside3,
            R.drawable.outside4,
            R.drawable.outside5
    };
    private CropSelectProgramListAdapter mAdapter;
    /**
     * Request body for submitPlan, taken from the intent. Its "plantingStandardId" entry is
     * replaced by the first fetched standard and again by each list tap.
     */
    private HashMap<String, Object> options;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_planting_recommend, null);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitIntent() {
        options = (HashMap<String, Object>) getIntent().getSerializableExtra(IntentConstant.INTENT_PLAN);
        // Both ids default to 0 when the extra is absent, and cropStubbleId is the id sent to the
        // standards request.
        cropStubbleId = getIntent().getIntExtra(IntentConstant.INTENT_CROPSTUBBLEID, 0);
        gardendId = getIntent().getIntExtra(IntentConstant.INTENT_GARDENID, 0);
    }

    @Override
    protected void onInitView() {
        // The first progress tick comes after 1 second, while the spinner rotates until a fetch
        // callback clears its animation.
        progressHandler.sendEmptyMessageDelayed(0, 1000);
        AnimUtil.showRotateAnimation(animImg);
        tvTitleBarLeft.setText("适配种植方案");
        initAdapter();
    }

    private void initAdapter() {
        plantingProgramList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CropSelectProgramListAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the tapped row and copies that row's standard id into options, so the
                // next submit uses the standard the user picked.
                mAdapter.setSelectIndex(position);
                options.put("plantingStandardId", ((StandardBean) mAdapter.getItem(position)).getId());
                mAdapter.notifyDataSetChanged();
            }
        });
        plantingProgramList.setAdapter(mAdapter);
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    /**
     * Worked trace: index starts at 0, so tick one sets it to 1 and shows ids[1] with "40%". Later
     * ticks come every 1.5 s with 60% and 80%. At index 4 the screen shows 100%, the just-queued
     * tick is removed, and the fetch runs 1.5 s later.
     */
    @SuppressLint("HandlerLeak")
    Handler progressHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            index++;
            progressIv.setBackgroundResource(ids[index]);
            progressTv.setText((index + 1) * 20 + "%");
            // The next tick is queued before the index check, so on the final step it must be
            // removed explicitly. Otherwise index would pass 4 and run off the end of ids.
            progressHandler.sendEmptyMessageDelayed(0, 1500);
            if (index == 4) {
                progressHandler.removeMessages(0);
                progressHandler.postDelayed(new Runnable() {
                    public void run() {
                        getSelectStandardData(cropStubbleId);
                    }
                }, 1500);
            }
        }
    };

    /**
     * 获取种植标准方案
     *
     * @param cropId
     */
    private void getPlantPlan(int cropId) {
        // Requests standards by crop id and shows only the first standard's name. The error path
        // just calls after() and leaves the rotation animation running.
        OkGo.<BaseModel<ArrayList<StandardBean>>>get("https://api.farmcloud.example/" + ApiConstant.ACTION_PLANTINGSTANDARD + cropId)
                .tag(this)
                .execute(new MyCallback<BaseModel<ArrayList<StandardBean>>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<StandardBean>>> response) {
                        animImg.clearAnimation();
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            if (response.body().data != null && response.body().data.size() > 0) {
                                final StandardBean standardBean = response.body().data.get(0);
                                plantingProgram.setText(standardBean.getName());
                                progressIv.setBackgroundResource(ids[4]);
                                progressTv.setText("100%");
                            } else {
                                plantingProgram.setText("生成失败");
                            }
                        }
                    }
                });
    }

    /**
     * 获取种植标准方案
     *
     * @param cropStubbleId
     */
    private void getSelectStandardData(int cropStubbleId) {
        OkGo.<BaseModel<ArrayList<StandardBean>>>get("https://api.farmcloud.example/" + ApiConstant.ACTION_POST_PLANTINGPLANSSELECL + cropStubbleId)
                .tag(this)
                .execute(new MyCallback<BaseModel<ArrayList<StandardBean>>>() {
                    @Override
                    public void onMyError(Response response) {
                        // A failed request stops the spinner and shows the failure text, leaving
                        // the commit button in whatever visibility it already had.
                        animImg.clearAnimation();
                        after();
                        plantingProgram.setText("生成失败");
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<StandardBean>>> response) {
                        animImg.clearAnimation();
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        // Only a successful, non-empty result reveals commit and fills the list.
                        // The first item is preselected into options, so submitting without a tap
                        // still sends a standard id.
                        if (response.body().success) {
                            if (response.body().data != null && response.body().data.size() > 0) {
                                commit.setVisibility(View.VISIBLE);
                                plantingProgram.setText("生成成功");
                                mAdapter.setNewData(response.body().data);
                                options.put("plantingStandardId", ((StandardBean) mAdapter.getItem(0)).getId());
                                mAdapter.notifyDataSetChanged();
                                progressIv.setBackgroundResource(ids[4]);
                                progressTv.setText("100%");
                            } else {
                                // An empty list and a response with success false both end in the
                                // same failure text, and the list stays unfilled.
                                plantingProgram.setText("生成失败");
                            }
                        } else {
                            plantingProgram.setText("生成失败");
                        }
                    }
                });
    }

    /**
     * Returns null, not an empty array, for a null or empty list. Otherwise it returns the
     * standards' names in list order.
     */
    public String[] getSelectStandardNameList(List<StandardBean> list) {
        String[] item = null;
        if (list != null && list.size() > 0) {
            item = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                item[i] = list.get(i).getName();
            }
        }
        return item;
    }

    /**
     * 生成种植方案
     */

    @OnClick(R.id.commit)
    void submitPlan() {
        // before() is paired with after() in both the error and the success callback.
        before();
        OkGo.<BaseModel<String>>post("https://api.farmcloud.example/" + ApiConstant.ACTION_PLANTINGPLAN_ADD)
                .tag(this)
                .upJson(new JSONObject(options))
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            // Closes the AddPlantingPlanV3Activity screen through its static
                            // instance when one is set, before this screen goes back.
                            if (AddPlantingPlanV3Activity.planInstance != null) {
                                AddPlantingPlanV3Activity.planInstance.finish();
                            }
                            tos(response.body().message);
                            // Two events go out: a state change carrying gardendId, then a
                            // plan-added notice. Both are posted before back() runs.
                            EventBus.getDefault().post(new EventCenter.PlantingPlanStateChange(gardendId));
                            EventBus.getDefault().post(new EventCenter.AddPlantingPlan());
                            back();
                        } else {
                            tos(response.body().message);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending tick and the delayed fetch Runnable, so neither can
        // touch views after destruction.
        progressHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }
}
