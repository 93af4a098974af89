/*
 * Lets the user search companies by name and hands the chosen one back to the caller as an
 * activity result. onInitView builds the list. onInitData wires the search view so that enter or
 * cancel calls searchCompany, which fetches matches over HTTP and replaces the list contents.
 * Tapping a row puts that company into the result intent and closes the screen. The adapter field
 * is shared by the request callback and the row click listener, so initAdapter has to have run
 * before any search result arrives.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.codingending.library.FairySearchView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.CompanySelectListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CompanyBean;
import com.cyletor.agr.util.MyTextUtils;

import java.util.ArrayList;

/**
 * @packageName com.cyletor.agr.ui.activity
 * @describe: 搜索企业
 */
@SuppressLint("NewApi")
public class SearchCompanyListActivity extends BaseActivity {

    @BindView(R.id.search_view)
    FairySearchView searchView;
    @BindView(R.id.search_list)
    RecyclerView searchList;

    /**
     * Created once in initAdapter. Holds the current search results, which the row click listener
     * indexes by position.
     */
    private CompanySelectListAdapter companySelectListAdapter;

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_search_company, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        initAdapter();
    }

    @Override
    protected void onInitData() {
        // editText监听回车键
        searchView.setOnEnterClickListener(new FairySearchView.OnEnterClickListener() {
            @Override
            public void onEnterClick(String s) {
                searchCompany(s);
            }
        });

        /**
         * 后返回监听事件
         */
        searchView.setOnBackClickListener(new FairySearchView.OnBackClickListener() {
            @Override
            public void onClick() {
                click2Back();
            }
        });

        /**
         * 取消点击监听事件
         */
        searchView.setOnCancelClickListener(new FairySearchView.OnCancelClickListener() {
            @Override
            public void onClick() {
                // Cancel re-runs the search only when text is present, so an empty box leaves the
                // current list unchanged.
                if (MyTextUtils.isNotNull(searchView.getSearchText()))
                    searchCompany(searchView.getSearchText());

            }
        });
    }

    /**
     * 列表初始化adapter
     */
    private void initAdapter() {
        searchList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        companySelectListAdapter = new CompanySelectListAdapter();
        companySelectListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Load-more is off, so the rows change only through setNewData in searchCompany.
        companySelectListAdapter.setEnableLoadMore(false);
        searchList.setAdapter(companySelectListAdapter);
        searchList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The tapped row's company becomes the result under INTENT_COMPANY. The cast needs
                // CompanyBean to be Parcelable, and position indexes the same list shown on
                // screen.
                intent.putExtra(IntentConstant.INTENT_COMPANY, (Parcelable) companySelectListAdapter.getData().get(position));
                setResult(RESULT_OK, intent);
                click2Back();
            }
        });
    }

    /**
     * 模糊搜索企业名称接口
     *
     * @param companyName
     */
    private void searchCompany(String companyName) {
        // Each call to before() is matched by exactly one after(), from either onSuccess or
        // onMyError, whatever the outcome of the request.
        before();
        // The name is encoded and appended to the path. The request is tagged with this activity.
        OkGo.<BaseModel<ArrayList<CompanyBean>>>get("https://api.farm-cloud.example/" + ApiConstant.ACTION_COMPANYLIST + "1/" + Uri.encode(companyName)).tag(this)
                .execute(new MyCallback<BaseModel<ArrayList<CompanyBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<CompanyBean>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            // Outcomes: success with a non-empty list shows it and returns.
                            // Success with an empty list clears the rows and shows the no-match
                            // toast. A failed or data-less response keeps the previous rows and
                            // also shows the toast. A null body shows nothing.
                            if (response.body().success && response.body().data != null) {
                                companySelectListAdapter.setNewData(response.body().data);
                                companySelectListAdapter.notifyDataSetChanged();
                                if (response.body().data.size() != 0) {
                                    return;
                                }
                            }
                            tos("没有查到相关企业");
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }
}
