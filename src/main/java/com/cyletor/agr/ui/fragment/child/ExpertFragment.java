/*
 * Shows a paged, searchable list of experts with pull-to-refresh and load-more, and opens a detail
 * screen when a row is tapped. A search header holds a spinner that picks the filter field and a
 * text box; pressing search stores the trimmed text, rebuilds the header, resets the page counter
 * and requests the first page. getExpertList posts the page number and optional filter as JSON.
 * Its callback replaces the rows when mIndex is 0 and appends them otherwise, then advances
 * mIndex. The list and its adapter must exist (initList) before any request, because the callback
 * writes into both.
 */
package com.cyletor.agr.ui.fragment.child;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.ExpertItemAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.ExpertBean;
import com.cyletor.agr.model.PageListBean;
import com.cyletor.agr.ui.activity.ExpertDetailActivity;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.spinner.NiceSpinner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Pull-to-refresh and the adapter's load-more trigger both end in getExpertList, differing only in
 * whether mIndex is reset first.
 */
public class ExpertFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycler_export)
    RecyclerView recycler;

    @BindView(R.id.srl_export)
    SwipeRefreshLayout swipeRefreshLayout;

    private ExpertItemAdapter listAdapter;

    /**
     * Number of pages loaded successfully so far; 0 means the next response replaces the list
     * instead of appending to it.
     */
    private int mIndex = 0;
    /**
     * Not sent to the server; a page with fewer records than this is taken as the last page.
     */
    private int PAGE_SIZE = 10;
    /**
     * Null or the trimmed search text; when null or empty, no filter key is sent.
     */
    private String searchStr;

    NiceSpinner modelSpinner;
    EditText search;
    /**
     * Spinner position, defaulting to 0: 0 filters by cropName, anything else by expertName.
     */
    private int selectId;

    /**
     * Spinner labels, whose positions line up with the selectId mapping above.
     */
    private String[] searchType = {"搜作物", "搜专家"};

    private int fragmentType;

    /**
     * The type is stored in the arguments under the key "type".
     */
    public static ExpertFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        ExpertFragment fragment = new ExpertFragment();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_expert, null);
    }

    @Override
    protected void onInitIntent() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void onInitView() {
        hideKeyboard();
        // Must run before initList so mHeadView exists when it is added as the header; on this
        // first call listAdapter is still null, so the setHeaderView branch is skipped.
        initHeadView();
        initList();
    }

    @Override
    protected void onInitData() {
        getExpertList();
    }

    private View mHeadView;

    private void initHeadView() {
        // A new header is inflated on every call, so the saved searchStr is written back into the
        // fresh text box with the cursor at its end.
        mHeadView = View.inflate(mContext, R.layout.layout_search, null);
        modelSpinner = mHeadView.findViewById(R.id.model_spinner);
        search = mHeadView.findViewById(R.id.search);
        if (MyTextUtils.isNotNull(searchStr)) {
            search.setText(searchStr);
            search.setSelection(searchStr.length());
        }
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard's search action starts a query; returning false for other
                // actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchStr = search.getText().toString().trim();
                    userSearch();
                    flag = true;
                }
                return flag;
            }
        });
        initSpinner();
        if (listAdapter != null) {
            listAdapter.setHeaderView(mHeadView);
        }
    }

    /**
     * 下拉列表
     */
    private void initSpinner() {
        modelSpinner.setTextColor(Color.parseColor("#ff3d8bed"));
        modelSpinner.attachDataSource(Arrays.asList(searchType));
        modelSpinner.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        modelSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only records the choice; the new field is used on the next search or page
                // request.
                selectId = position;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initList() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // 数据为空时的占位图
        listAdapter = new ExpertItemAdapter();
        // setHeaderAndEmpty(true) keeps this header visible above the empty placeholder, so the
        // search box stays usable when there are no results.
        listAdapter.addHeaderView(mHeadView);
        listAdapter.setHeaderAndEmpty(true);
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty, null);
        // MATCH_PARENT, so the placeholder fills the list area.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listAdapter.setEmptyView(emptyView);
        // Scrolling to the end of the list calls onLoadMoreRequested.
        listAdapter.setOnLoadMoreListener(this, recycler);
        // 整体item的点击
        recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ExpertDetailActivity.class);
                // The tapped position indexes the adapter's data, and the expert's id is passed to
                // the detail screen under INTENT_ID.
                intent.putExtra(IntentConstant.INTENT_ID, ((ExpertBean) listAdapter.getData().get(position)).getId());
                forward2(intent);
            }
        });
        // item中某个view的点击事件
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                view.getId();
            }
        });
        recycler.setAdapter(listAdapter);
    }

    // 获取筛选数据
    private void getExpertList() {
        Map<String, Object> map = new HashMap<>();
        // mIndex starts at 0 and the server's pages start at 1, so page mIndex + 1 is sent.
        map.put("current", mIndex + 1);
        if (MyTextUtils.isNotNull(searchStr)) {
            map.put(selectId == 0 ? "cropName" : "expertName", searchStr);
        }
        OkGo.<BaseModel<PageListBean<ExpertBean>>>post("https://api.farmcloud.example/" + ApiConstant.ACTION_SELECTCOLLEGEEXPERTLIST)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<PageListBean<ExpertBean>>>() {
                    // A failed first page empties the list, so the empty placeholder shows. A
                    // failed later page keeps the rows and marks load-more failed.
                    @Override
                    public void onMyError(Response response) {
                        after();
                        // The refresh spinner is stopped on every outcome, so a failed pull does
                        // not leave it spinning.
                        swipeRefreshLayout.setRefreshing(false);
                        if (mIndex == 0) {
                            listAdapter.getData().clear();
                            listAdapter.notifyDataSetChanged();
                        } else {
                            listAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<PageListBean<ExpertBean>>> response) {
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                        if (response.body() != null) {
                            if (response.body().success) {
                                // Load-more is turned back on here because an earlier short page
                                // may have disabled it.
                                if (mIndex == 0) {
                                    listAdapter.setEnableLoadMore(true);
                                    listAdapter.getData().clear();
                                    listAdapter.setNewData(response.body().data.getRecords());
                                } else {
                                    listAdapter.addData(response.body().data.getRecords());
                                }
                                // The list ends when the page is null, empty or short. For
                                // example, 7 records is less than PAGE_SIZE 10, so load-more ends
                                // and is disabled; exactly 10 records marks this load complete and
                                // allows another page.
                                if (response.body().data.getRecords() == null || response.body().data.getRecords().size() <= 0 ||
                                        response.body().data.getRecords().size() < PAGE_SIZE) {
                                    listAdapter.loadMoreEnd();
                                    listAdapter.setEnableLoadMore(false);
                                } else {
                                    listAdapter.loadMoreComplete();
                                }
                                // mIndex advances only after a successful page, so a failed
                                // load-more asks for the same page number again.
                                mIndex++;
                            } else {
                                // The server answered but reported failure: any load-more in
                                // progress is closed off, and a first-page failure empties the
                                // list.
                                if (listAdapter.getData().size() != 0) {
                                    listAdapter.loadMoreEnd(false);
                                }
                                if (mIndex == 0) {
                                    listAdapter.getData().clear();
                                    listAdapter.setEnableLoadMore(true);
                                } else {
                                    listAdapter.loadMoreEnd(false);
                                }
                            }
                        } else {
                            // With no body at all the rows are cleared, whatever page was
                            // requested.
                            listAdapter.getData().clear();
                        }
                        listAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Refresh drops the search text but keeps the spinner choice, so the reload is unfiltered
        // until the next search.
        searchStr = null;
        search.setText("");
        userSearch();
    }

    private void userSearch() {
        initHeadView();
        // Resetting to 0 makes the response replace the current rows and sends page 1.
        mIndex = 0;
        getExpertList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests page mIndex + 1 with the current filter, and the result is appended.
        getExpertList();
    }
}
