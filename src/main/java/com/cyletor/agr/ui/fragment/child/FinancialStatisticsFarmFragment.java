/*
 * Lists one month's finance entries of a single status in a pull-to-refresh list. The month and
 * status come from the arguments. onInitData, onRefresh and updateDateStr all go through getList,
 * which posts the query, keeps only entries whose status matches and replaces the adapter's data.
 * Starting a load cancels any request still running for this fragment, so only the latest
 * request's reply reaches the list.
 */
package com.cyletor.agr.ui.fragment.child;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.FinancialListAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.FinancialListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * One page of the monthly financial statistics: the month's entries of one kind, status 0
 * income or 1 expense. The month ("yyyy-MM") changes through updateDateStr.
 */
public class FinancialStatisticsFarmFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_record)
    RecyclerView mRecyclerView;

    private FinancialListAdapter mAdapter;
    /**
     * Month read from the arguments; updateDateStr replaces it, and each getList reads it.
     */
    private String dateStr;
    /**
     * Kind of entry this page shows; it is sent to the server and also used to filter the reply.
     */
    private int status;

    public static FinancialStatisticsFarmFragment newInstance(String dateStr, int status) {
        Bundle bundle = new Bundle();
        bundle.putString("dateStr", dateStr);
        bundle.putInt("status", status);
        FinancialStatisticsFarmFragment fragment = new FinancialStatisticsFarmFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_base_refresh_recycler, null);
    }

    @Override
    protected void onInitIntent() {
        dateStr = getArguments().getString("dateStr");
        status = getArguments().getInt("status");
    }

    @Override
    protected void onInitView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new FinancialListAdapter(getActivity());
        View view = getLayoutInflater().inflate(R.layout.view_empty, null);
        // Full-size params make the empty view fill the list area when no entry matches.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(view);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onInitData() {
        getList();
    }

    /** Shows the entries of another month, "yyyy-MM". */
    public void updateDateStr(String dateStr) {
        this.dateStr = dateStr;
        // Before onInitView the adapter is null; in that case only the month is stored, for the
        // next getList to use.
        if (mAdapter != null) {
            // Clearing first stops the old month's rows from showing while the new ones load.
            mAdapter.setNewData(new ArrayList<FinancialListBean>());
            getList();
        }
    }

    @Override
    public void onRefresh() {
        getList();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        // Month as YYYYMM01, like the summary above the pages.
        map.put("yearMonth", (dateStr + "-01").replaceAll("-", ""));
        map.put("userId", getUserId());
        map.put("status", status);
        // Only the first page of up to 100 entries is requested; nothing here asks for later
        // pages.
        map.put("current", 1);
        map.put("size", 100);
        // Cancelling by this tag drops a request still in flight, such as a refresh started before
        // updateDateStr, so its late reply cannot overwrite the new month.
        OkGo.getInstance().cancelTag(this);
        OkGo.<BaseModel<ArrayList<FinancialListBean>>>post("https://api.farmcloud.example/" + ApiConstant.ACTION_SELECTFINANCELIST)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<ArrayList<FinancialListBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<FinancialListBean>>> response) {
                        swipeRefreshLayout.setRefreshing(false);
                        KLog.e("11" + response.body());
                        List<FinancialListBean> list = new ArrayList<>();
                        if (response.body() != null && response.body().success && response.body().data != null) {
                            for (FinancialListBean bean : response.body().data) {
                                // Filters by status again, so entries of the other kind never
                                // reach this page even if the server returns them.
                                if (bean.getStatus() == status) {
                                    list.add(bean);
                                }
                            }
                        }
                        // This also runs for a failed body, which leaves an empty list and shows
                        // the empty view.
                        mAdapter.setNewData(list);
                    }

                    @Override
                    public void onMyError(Response response) {
                        // On error only the spinner stops; the rows already shown stay in place.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }
}
