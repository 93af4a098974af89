/*
 * Shows a paged list of suggested questions for the current company, fetched by JSON POST, with
 * pull-to-refresh and load-more. onInitView builds the list and its listeners, then onInitData
 * calls before() and requests page mIndex. Each successful response appends records and advances
 * mIndex, first clearing old rows when the request was for page 1. onRefresh resets mIndex to 1
 * before fetching, while onLoadMoreRequested fetches whatever page mIndex now holds, so mIndex is
 * the paging state every path shares. Tapping a row opens H5ActivityQ1.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.GuessWantAskAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.GuessWantAskBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class GuessWantAskActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.re_feedback_guess_want_ask)
    RecyclerView reFeedbackGuessWantAsk;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Sent as the "size" parameter and also used to detect the last page: a reply with fewer
     * records than this ends load-more.
     */
    private final int PAGE_SIZE = 10;   //每一页显示的项数
    /**
     * One-based number of the page the next request asks for; it rises only after a successful
     * response, so a failed load-more retries the same page.
     */
    private int mIndex = 1;
    private GuessWantAskAdapter mAdapter;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_guess_want_ask, null);
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("猜你想问");
        initAdapter();
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitData() {
        // before() runs ahead of the first request; the callback calls after() on both success and
        // error.
        before();
        getData();
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    private void initAdapter() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);

        reFeedbackGuessWantAsk.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new GuessWantAskAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        View mEmptyView;
        mEmptyView = getLayoutInflater().inflate(R.layout.view_empty, null);
        mEmptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(mEmptyView);
        // Load-more is triggered from this RecyclerView and calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, reFeedbackGuessWantAsk);
        reFeedbackGuessWantAsk.setAdapter(mAdapter);

        // Every row opens the same H5ActivityQ1 screen; the clicked position is not used.
        reFeedbackGuessWantAsk.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(GuessWantAskActivity.this, H5ActivityQ1.class);
                forward2(intent);
            }
        });
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", getCompanyId());
        map.put("current", mIndex);
        map.put("size", PAGE_SIZE);
        PostRequest<BaseModel<GuessWantAskBean>> postRequest = OkGo.<BaseModel<GuessWantAskBean>>post("https://api.example/" + ApiConstant.ACTION_GET_SELECTADVICEGUESSLIST).tag(this);
        postRequest.upJson(new JSONObject(map)).execute(new MyCallback<BaseModel<GuessWantAskBean>>() {
            @Override
            public void onSuccess(Response<BaseModel<GuessWantAskBean>> response) {
                // after() runs for every successful reply, even when the body is null and nothing
                // else below happens.
                after();
                KLog.e(11 + String.valueOf(response.body()));
                if (response.body() != null) {
                    if (response.body().success) {
                        // Page 1 means a first load or a pull-to-refresh: stop the spinner,
                        // re-enable load-more and drop the old rows so the new page replaces them
                        // instead of being appended.
                        if (mIndex == 1) {
                            mAdapter.setEnableLoadMore(true);
                            swipeRefreshLayout.setRefreshing(false);
                            if (((BaseQuickAdapter) mAdapter).getData() != null) {
                                ((BaseQuickAdapter) mAdapter).getData().clear();
                            }
                        } else {
                            swipeRefreshLayout.setEnabled(true);
                        }
                        // Example with 23 records and PAGE_SIZE 10: pages 1 and 2 each return 10
                        // and call loadMoreComplete; page 3 returns 3, fewer than 10, so
                        // loadMoreEnd stops further requests and mIndex ends at 4. An empty or
                        // null record list also ends load-more.
                        if (response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0) {
                            ((BaseQuickAdapter) mAdapter).getData().addAll(response.body().data.getRecords());
                            if (response.body().data.getRecords().size() < PAGE_SIZE) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreComplete();
                            }
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                        mIndex++;
                        mAdapter.getData().size();
                        // The whole list is redrawn because rows were changed directly in the
                        // adapter's data list.
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // When the server reports failure, mIndex is not advanced; later pages end
                        // load-more, and page 1 only stops the spinner and re-enables load-more.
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
            }

            @Override
            public void onMyError(Response response) {
                // On error the spinner always stops; after the first page loadMoreFail lets the
                // user retry, and since mIndex is unchanged the retry asks for the same page.
                after();
                swipeRefreshLayout.setRefreshing(false);
                if (mIndex > 1) {
                    mAdapter.loadMoreFail();
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the success handler clear the existing rows.
        mIndex = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses mIndex as left by the last successful response.
        getData();
    }
}
