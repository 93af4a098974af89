/*
 * Shows one land's farming records in an expandable list driven by FarmingTraceListAdapter, with a
 * footer row below it. getFarmingHistory fetches the records with the land id appended to the
 * request path. A successful response replaces listData, expands the first entry and sets the
 * footer to its done state. Failure or an empty body empties the list. Tapping a row only moves
 * the adapter's selection index.
 */
package com.cyletor.agr.ui.fragment.child;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.FarmingTraceListAdapter;
import com.cyletor.agr.base.BaseLazyFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.AllFarmingBean;
import com.cyletor.agr.model.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lint is silenced for the non-default constructor.
 */
@SuppressLint("ValidFragment")
public class TraceabilityPlantingFarmFragment extends BaseLazyFragment {
    @BindView(R.id.rv_traceability)
    RecyclerView rvTraceList;
    private FarmingTraceListAdapter listAdapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled on each successful response.
     */
    private ArrayList<MultiItemEntity> listData = new ArrayList<>();
    LinearLayout footer;
    TextView footerState;
    View mFooterView;
    /**
     * Appended to the request path by getFarmingHistory; the constructor sets it and index is not
     * kept.
     */
    private int landId;

    public TraceabilityPlantingFarmFragment(int index, int id) {
        this.landId = id;
    }

    @Override
    protected View addContentView() {
        return View.inflate(mContext, R.layout.fragment_traceability, null);
    }

    @Override
    protected void onInitView() {
        // The footer must exist before initList, because initList attaches it to the adapter.
        initFooterView();
        initList();
    }

    @Override
    protected void onInitIntent() {
    }

    @Override
    protected void onInitData() {
        getFarmingHistory();
    }

    @Override
    protected void lazyLoad() {
        if (isInit) {
            // Clearing isInit makes later lazyLoad calls do nothing until the flag is set again.
            isInit = false;
            getFarmingHistory();
        }
    }

    private void initList() {
        rvTraceList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data; getFarmingHistory supplies it later with setNewData.
        listAdapter = new FarmingTraceListAdapter(null, getActivity());
        listAdapter.addFooterView(mFooterView);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the selected position, then redraws every row so the highlight moves.
                listAdapter.setSelectIndex(position);
                listAdapter.notifyDataSetChanged();

            }
        });
        rvTraceList.setAdapter(listAdapter);
    }

    private void initFooterView() {
        mFooterView = View.inflate(getActivity(), R.layout.item_footer, null);
        footer = mFooterView.findViewById(R.id.footer);
        footerState = mFooterView.findViewById(R.id.footerState);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A refetch happens only when the tag is "1"; every response path below sets it to
                // "0".
                if (footer.getTag().equals("1")) {
                    getFarmingHistory();
                }
            }
        });
    }

    private void getFarmingHistory() {
        HashMap<String, Object> params = new HashMap<>();
        // landId is concatenated straight onto the path, and the request is tagged with the
        // fragment so it can be cancelled by that tag.
        OkGo.<BaseModel<AllFarmingBean>>get("https://farm-server.example/" + ApiConstant.ACTION_GETFARMINGLISTBYLANDID + landId)
                .tag(this)
                .execute(new MyCallback<BaseModel<AllFarmingBean>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<AllFarmingBean>> response) {
                        after();
                        if (response.body() != null) {
                            if (response.body().success && response.body().data != null) {
                                listData.clear();
                                if (response.body().data.getFarmingList() != null) {
                                    listData.addAll(response.body().data.getFarmingList());
                                }
                                listAdapter.setNewData(listData);
                                if (listData.size() > 0) {
                                    // Opens the first top-level entry so its sub-items are
                                    // visible; this is skipped when the list is empty.
                                    listAdapter.expand(0);
                                }
                                listAdapter.notifyDataSetChanged();
                                // After any response the footer is left in its done state, so
                                // tapping it does nothing.
                                footer.setTag("0");
                                footerState.setText("没有更多数据了");
                            } else {
                                footer.setTag("0");
                                footerState.setText("没有更多数据了");
                                listAdapter.getData().clear();
                                listAdapter.notifyDataSetChanged();
                            }
                        } else {
                            footer.setTag("0");
                            footerState.setText("没有更多数据了");
                            listAdapter.getData().clear();
                            listAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        // On error a no-data message is shown and the footer is hidden entirely.
                        tos(getString(R.string.nodata));
                        footer.setVisibility(View.GONE);
                        footer.setTag("0");
                        listAdapter.getData().clear();
                        listAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected boolean isFirstView() {
        return false;
    }

}
