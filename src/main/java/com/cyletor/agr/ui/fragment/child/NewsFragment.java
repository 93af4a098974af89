/*
 * Shows a paged, pull-to-refresh list of news items for one column, given as the Serializable
 * "arg" argument. A refresh resets the page counter to 0 and reloads, and reaching the end of the
 * list asks for the next page. Both paths go through getContentList, whose callback replaces the
 * data on page 0 and appends it otherwise. Tapping an item child opens NewsContentActivity with
 * that item as the "content" extra.
 */
package com.cyletor.agr.ui.fragment.child;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.NewsDataAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.ECMSColumnModel;
import com.cyletor.agr.model.NewsDataModel;
import com.cyletor.agr.ui.activity.NewsContentActivity;
import com.cyletor.agr.ui.config.ECMSConfig;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class NewsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler_news)
    RecyclerView recyclerNews;
    @BindView(R.id.srl_news)
    SwipeRefreshLayout srlNews;
    private NewsDataAdapter replyeNoticeAdapter;
    private ECMSColumnModel curCategory;

    /**
     * Compared with each page's size to decide whether more pages exist; the request's limit is
     * the literal "10", so the two must change together.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Page counter sent as the start parameter. At 0 the next response replaces the list, and each
     * successful response adds one.
     */
    private int mIndex = 0;
    @Override
    protected View addContentView() {
        return View.inflate(mContext, R.layout.fragment_news, null);
    }

    @Override
    protected void onInitIntent() {
        curCategory = (ECMSColumnModel) getArguments().getSerializable("arg");
    }

    @Override
    protected void onInitView() {
        initAdapter();
    }

    @Override
    protected void onInitData() {
        before();
         getContentList();
    }

    @Override
    public void onRefresh() {
         mIndex = 0;
            getContentList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while a next page loads, so a refresh cannot reset mIndex
        // mid-load; success on a later page or an error turns it back on.
        srlNews.setEnabled(false);
            getContentList();
    }

    private void initAdapter() {
        srlNews.setColorSchemeColors(Color.rgb(47, 223, 189));
        srlNews.setOnRefreshListener(this);
        recyclerNews.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        replyeNoticeAdapter = new NewsDataAdapter();
        replyeNoticeAdapter.setOnLoadMoreListener(this, recyclerNews);
        replyeNoticeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerNews.setAdapter(replyeNoticeAdapter);
        replyeNoticeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), NewsContentActivity.class);
                // The adapter item is cast to Serializable for the extra, so NewsDataAdapter's
                // items must implement it.
                intent.putExtra("content", (Serializable)replyeNoticeAdapter.getData().get(position));
                forward2(intent);
            }
        });
    }

    void getContentList() {
        Map<String, String> map = new HashMap<>();
        // curCategory is read in onInitIntent and must be non-null by the time any request is
        // built.
        map.put("columnid",""+curCategory.getId());
        map.put("start",""+mIndex);
        map.put("limit","10");
        OkGo.<NewsDataModel>get(ECMSConfig.CONFIG_GET_CONTENT_LIST_URL)
                .tag(this)
                .params(map)
                .execute(new MyCallback<NewsDataModel>() {
                    @Override
                    public void onSuccess(Response<NewsDataModel> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        // On page 0 a null body hands the adapter null as new data; on later pages
                        // a null body adds nothing.
                        if (mIndex == 0) {
                            replyeNoticeAdapter.setEnableLoadMore(true);
                            srlNews.setRefreshing(false);
                            replyeNoticeAdapter.setNewData(response.body() == null ? null : response.body().getFuncdata().getList());
                        } else {
                            srlNews.setEnabled(true);
                            if (response.body() != null) {
                                replyeNoticeAdapter.addData(response.body().getFuncdata().getList());
                            }
                        }
                        // For example, a full page of 10 items calls loadMoreComplete so another
                        // page can be requested, while 7 items, no items or a null body call
                        // loadMoreEnd.
                        if (response.body() == null || response.body().getFuncdata().getList().size() <= 0) {
                            replyeNoticeAdapter.loadMoreEnd();
                        } else if (response.body().getFuncdata().getList().size() < PAGE_SIZE) {
                            replyeNoticeAdapter.loadMoreEnd();
                        } else {
                            replyeNoticeAdapter.loadMoreComplete();
                        }
                        // Incremented after every successful response, including empty ones, so
                        // the next request sends the following counter.
                        mIndex++;
                        replyeNoticeAdapter.notifyDataSetChanged();

                    }
                    @Override
                    public void onMyError(Response response) {
                        after();
                        srlNews.setRefreshing(false);
                        replyeNoticeAdapter.loadMoreEnd(false);
                        srlNews.setEnabled(true);
                        tos(getString(R.string.nodata));
                    }

                });


    }
}
