/*
 * Shows a paged, pull-to-refresh list of control rules for the record whose id arrives in the
 * launching intent, and lets the user switch each rule on or off. onInitData calls onRefresh,
 * which resets mIndex to 1 and calls getList; load-more calls getList with the current mIndex, and
 * each successful page advances it, so both paths share that counter. Tapping a row's start or
 * stop button opens a confirmation dialog through ask; confirming posts the new state through
 * setState, and cancelling puts the radio check back. The title bar's right button opens
 * StrategyDetailActivity with the same id.
 */
package com.cyletor.agr.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.ControlModel;
import com.cyletor.agr.model.SignatureInfoModel;
import com.cyletor.agr.view.CustomDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ControlStrategyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    private Adapter mAdapter;
    /**
     * Next page number to request, starting at 1; onRefresh resets it and each successful getList
     * response increments it.
     */
    private int mIndex = 1;
    /**
     * Rows requested per page; a response with fewer rows than this is treated as the last page.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Taken from the intent extra "id"; sent as ghouseId in getList and passed on to
     * StrategyDetailActivity.
     */
    private String id;


    @BindView(R.id.rv_control_strategy)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tv_title_bar_center)
    TextView mTvTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView mTvRight;

    @Override
    protected boolean closeStatusBar() {
        return false;
    }
    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_control_strategy, null);
    }

    @Override
    protected void onInitIntent() {

        id = getIntent().getStringExtra("id");

    }

    @Override
    protected void onInitView() {
        mTvTitle.setText("控制策略");
        mTvRight.setText("添加");
        initAdapter();

    }

    @Override
    protected void onInitData() {

        // The first load goes through onRefresh so paging starts from page 1.
        onRefresh();

    }


    private void initAdapter() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mAdapter = new Adapter();
        // BaseQuickAdapter calls onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Child clicks arrive only from the two radio buttons registered in convert;
        // view.getParent() is cast to RadioGroup, so those buttons must sit directly inside the
        // group. Type 0 asks to enable, type 1 to disable.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rb_warning_strategy_start:
                        ask(mAdapter.getData().get(position).getId(), ((RadioGroup)view.getParent()),"确认启用该策略吗？",0);
                        break;

                    case R.id.rb_warning_strategy_stop:
                        ask(mAdapter.getData().get(position).getId(), ((RadioGroup)view.getParent()),"确认停用该策略吗？",1);
                        break;

                }
            }
        });

    }



    @OnClick({R.id.tv_title_bar_left, R.id.tv_title_bar_right})
    void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                click2Back();
                break;

            case R.id.tv_title_bar_right:
               // The same id is forwarded so the detail screen works on the same record as this
               // list.
               Intent intent =new Intent(ControlStrategyActivity.this, StrategyDetailActivity.class);
                intent.putExtra("id",id);

                forward2(intent);
                break;
        }

    }

    @Override
    public void onRefresh() {

        // A pull-to-refresh restarts paging so getList replaces the list instead of appending.
        mIndex = 1;

        getList();

    }

    @Override
    public void onLoadMoreRequested() {

        // Uses mIndex as left by the last successful load; after pages 1 and 2 have loaded, this
        // requests page 3.
        getList();


    }

    /**
     * The tap has already moved the radio check before the dialog appears, so each button must
     * leave the group in a definite state. The button set as positive dismisses and restores the
     * opposite check; the button set as negative confirms, checks the requested button and sends
     * the state.
     */
    private void ask(final String id, final RadioGroup radioGroup, String message, final int type) {

        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(message)
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (type) {

                            case 0:
                                // Cancelling an enable request (type 0) puts the check back on
                                // stop, and cancelling a disable request puts it back on start.
                                radioGroup.check(R.id.rb_warning_strategy_stop);
                                break;
                            case 1:
                                radioGroup.check(R.id.rb_warning_strategy_start);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (type) {

                            case 0:
                                radioGroup.check(R.id.rb_warning_strategy_start);
                                // Enabling sends state "1", which matches the value convert reads
                                // as enabled; disabling sends "0".
                                setState(id,"1");


                                break;
                            case 1:
                                radioGroup.check(R.id.rb_warning_strategy_stop);
                                setState(id,"0");
                                break;
                            default:
                                break;
                        }
                    }
                })
                .create()
                .show();


    }

    private void setState(String id, String state) {

        // before() and after() bracket the request; after() runs in both the success and error
        // callbacks.
        before();
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        params.put("state", state);

        // The id and state go as a JSON body; tag(this) ties the request to this activity so it
        // can be cancelled by tag.
        OkGo.<BaseModel<SignatureInfoModel>>post(BASE_URL + UrlConstant.ACTION_SETCTRLRULESTATUS)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<SignatureInfoModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<SignatureInfoModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // If the server rejects the change, the list is reloaded so the rows show
                        // the states the server holds.
                        if (response.body().success) {
                            tos("提交成功");

                        } else {
                            onRefresh();
                        }


                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });


    }
    /**
     * Requests page mIndex of PAGE_SIZE rows for ghouseId as query parameters. Page 1 replaces the
     * adapter data and stops the refresh spinner; later pages are appended.
     */
    void getList() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("ghouseId", id);
        params.put("page", "" + mIndex);
        params.put("limit", "" + PAGE_SIZE);


        OkGo.<BaseModel<List<ControlModel>>>get(BASE_URL + UrlConstant.ACTION_GETCTRLRULESOFGH)
                .tag(this)
                .params(params)
                .execute(new MyCallback<BaseModel<List<ControlModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<ControlModel>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            if (mIndex == 1) {
                                mAdapter.setEnableLoadMore(true);
                                swipeRefreshLayout.setRefreshing(false);
                                mAdapter.setNewData(response.body().result);
                            } else {
                                swipeRefreshLayout.setEnabled(true);
                                mAdapter.addData(response.body().result);
                            }
                            // With PAGE_SIZE 10, a page of 7 rows or a null result calls
                            // loadMoreEnd and stops further loading, while a full page of 10 calls
                            // loadMoreComplete so scrolling can request the next one.
                            if (response.body().result == null
                                    || response.body().result.size() <= 0
                                    || response.body().result.size() < PAGE_SIZE) {
                                mAdapter.loadMoreEnd();

                            } else {
                                mAdapter.loadMoreComplete();
                            }
                            // mIndex advances only on a successful response, so a failed page is
                            // asked for again with the same number.
                            mIndex++;

                            mAdapter.notifyDataSetChanged();


                        } else {

                            // When the server reports failure, load-more is ended and the refresh
                            // spinner is stopped so neither indicator keeps spinning.
                            if (mAdapter.getData().size() != 0) {
                                mAdapter.loadMoreEnd(false);
                            }
                            if (mIndex == 1) {
                                swipeRefreshLayout.setRefreshing(false);
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                mAdapter.loadMoreEnd(false);
                                swipeRefreshLayout.setEnabled(true);
                            }

                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        // On a network error no page is counted; for later pages loadMoreFail lets
                        // the user retry the same mIndex.
                        if (mIndex == 1) {
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Binds each ControlModel to one item_control_strategy row: name, creation time, description
     * and an on/off radio group.
     */
    public class Adapter extends BaseQuickAdapter<ControlModel, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_control_strategy);
        }

        @Override
        protected void convert(BaseViewHolder helper, ControlModel item) {

            helper.setText(R.id.et_warning_strategy_name, item.getControlStrategyName());
            helper.setText(R.id.tv_warning_strategy_time, item.getCreateCate());
            helper.setText(R.id.et_warning_strategy_description, item.getDesc());
            RadioGroup group = helper.getView(R.id.group);

            // Only state "1" checks start; any other value checks stop.
            if (item.getState().equals("1")){
                group.check(R.id.rb_warning_strategy_start);

            }else {
                group.check(R.id.rb_warning_strategy_stop);

            }
            // Without these registrations the radio taps would never reach the
            // OnItemChildClickListener set in initAdapter.
            helper.addOnClickListener(R.id.rb_warning_strategy_start);
            helper.addOnClickListener(R.id.rb_warning_strategy_stop);

        }
    }




}
