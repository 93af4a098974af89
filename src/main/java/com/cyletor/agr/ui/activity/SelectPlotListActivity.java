/*
 * Shows a paged list of land plots for a garden that can be picked from a spinner, and returns the
 * chosen plot to the caller. On start, one request loads all gardens of the company into the
 * spinner, and another loads the first plot page with gardenId -1, since no garden is chosen yet.
 * Picking a garden, or pulling to refresh, resets mIndex to 0 and reloads page one. Scrolling to
 * the end asks for the next page through the adapter's load-more callback. getLandList's callback
 * either replaces or appends the rows, depending on mIndex, and decides whether more pages remain.
 * Confirm sends back the row whose index the adapter reports as selected, under
 * IntentConstant.INTENT_GARDEN.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.PlotSelectListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.MyCampusListBean;
import com.cyletor.agr.model.PageListBean;
import com.cyletor.agr.model.PlotBean;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.view.spinner.NiceSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class SelectPlotListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.sp_crop_type)
    NiceSpinner spCropType;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private PlotSelectListAdapter listAdapter;
    /**
     * Garden records from the last successful garden request, in the same order as the spinner's
     * item names; null until that request succeeds.
     */
    private List<MyCampusListBean.RecordsBean> gardenList;
    /**
     * Next page to request. Starts at 0 for the first page (sent as mIndex + 1, as the server's
     * pages start at 1) and is advanced only after a successful response.
     */
    private int mIndex = 0;
    /**
     * Page length used to tell a full page from the last one; it is not sent to the server.
     */
    private int PAGE_SIZE = 10;
    /**
     * Garden id sent with every plot request; -1 until the user picks a garden in the spinner.
     */
    private int selectGarden = -1;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_select_crop, null);
    }

    @Override
    protected void onInitIntent() {

    }

    private void initSpinner() {
        spCropType.setTextColor(Color.parseColor("#ff3d8bed"));
        spCropType.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Stores the picked garden's id and reloads plots from page one; gardenList must
                // already be filled, which happens only after the garden request succeeds.
                selectGarden = gardenList.get(position-1).getId();
                onRefresh();
            }
        });
    }

    @Override
    protected void onInitView() {
        tvTitleBarRight.setText(getString(R.string.make_sure));
        tvTitleBarCenter.setText("选择地块");
        initList();
        initSpinner();
    }

    private void initList() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listAdapter = new PlotSelectListAdapter();
        // Registers this activity as the load-more listener, so reaching the list end calls
        // onLoadMoreRequested.
        listAdapter.setOnLoadMoreListener(this, recycler);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Selection is kept in the adapter as an index and redrawn for the whole list;
                // submit reads the same index back.
                listAdapter.setSelectIndex(i);
                listAdapter.notifyDataSetChanged();
            }
        });
        recycler.setAdapter(listAdapter);
    }


    @OnClick(R.id.tv_title_bar_right)
    void submit() {
        // Only returns when there is at least one row and AppUtils.isFastDoubleClick() reports
        // true; every other case falls through to the "no crop selected" toast.
        if (listAdapter.getData() != null && listAdapter.getData().size() > 0 && AppUtils.isFastDoubleClick()) {
            Intent intent = new Intent();
            // The row is sent as a Parcelable under IntentConstant.INTENT_GARDEN, at the adapter's
            // current selected index.
            intent.putExtra(IntentConstant.INTENT_GARDEN, (Parcelable) listAdapter.getData().get(listAdapter.getSelectIndex()));
            setResult(RESULT_OK, intent);
            back();
            return;
        }
        tos("没有选择作物");
    }

    @Override
    protected void onInitData() {
        // Both requests start at once; the plot request does not wait for the garden list and uses
        // the initial gardenId of -1.
        getGardenList();
        getLandList(selectGarden);
    }
    /**
     * 获取园区列表
     */
    private void getGardenList() {
        // Shows the busy state; after() in either callback ends it.
        before();
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", getCompanyId());
        // Asks for page 0 with size 10000, so the whole garden list comes back in one response.
        params.put("current", 0);
        params.put("size", 10000);
        OkGo.<BaseModel<MyCampusListBean>>get("https://api.example/" + ApiConstant.ACTION_PAGEFORLISTGARDENSBYCOMPANYID)
                .tag(this)
                .params(toStringParams(params))
                .execute(new MyCallback<BaseModel<MyCampusListBean>>() {

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<MyCampusListBean>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success) {
                                // The spinner gets names only; positions are mapped back to ids
                                // through gardenList in the item listener.
                                gardenList = response.body().data.getRecords();
                                if (gardenList != null && gardenList.size() > 0) {
                                    List<String> itemnames = new ArrayList<>();
                                    for (int x = 0; x < gardenList.size(); x++) {
                                        itemnames.add(gardenList.get(x).getName());
                                    }
                                    spCropType.attachDataSource(itemnames);
                                }
                            }
                        }
                    }
                });
    }
    /**
     * Turns every value into text with String.valueOf because the GET params take strings; e.g.
     * {current=0, size=10000} becomes {"current"="0", "size"="10000"}, and a null value becomes
     * "null".
     */
    private static Map<String, String> toStringParams(Map<String, Object> params) {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            result.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return result;
    }

    /**
     * 获取地块列表
     */
    private void getLandList(int gardenId) {
        Map<String,Object> params=new HashMap<>();
        params.put("gardenId",gardenId);
        params.put("current",mIndex+1);
        OkGo.<BaseModel<PageListBean<PlotBean>>>post("https://api.example/"+ApiConstant.ACTION_LISTPLOTSBYGARDENIDTOPAGE)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<PageListBean<PlotBean>>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                        swipeRefreshLayout.setEnabled(false);
                        // On a request error the list is emptied, whatever page was being loaded.
                        listAdapter.getData().clear();
                        listAdapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onSuccess(Response<BaseModel<PageListBean<PlotBean>>> response) {
                        after();
                        if (response.body() != null) {
                            if (response.body().success) {
                                // Page one replaces the rows and turns load-more back on in case
                                // an earlier short page turned it off.
                                if (mIndex == 0) {
                                    KLog.e("11" + response.body());
                                    swipeRefreshLayout.setEnabled(false);
                                    listAdapter.setEnableLoadMore(true);
                                    listAdapter.getData().clear();
                                    listAdapter.setNewData(response.body().data.getRecords());
                                } else {
                                    swipeRefreshLayout.setEnabled(true);
                                    // Later pages are appended to the rows already shown.
                                    listAdapter.addData(response.body().data.getRecords());
                                }
                                if (response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0) {
                                    // A full page (10 or more rows) means more may follow; a short
                                    // page, e.g. 7 rows, or an empty one ends paging and disables
                                    // load-more.
                                    if (response.body().data.getRecords().size() >= PAGE_SIZE) {
                                        listAdapter.loadMoreComplete();
                                    } else {
                                        listAdapter.loadMoreEnd();
                                        listAdapter.setEnableLoadMore(false);
                                    }
                                } else {
                                    listAdapter.loadMoreEnd();
                                    listAdapter.setEnableLoadMore(false);
                                }
                                // Advanced only after a successful body, so a failed load-more
                                // retries the same page next time.
                                mIndex++;
                            } else {
                                // A response with success false ends the load-more footer; on page
                                // one the rows are also cleared.
                                if (listAdapter.getData().size() != 0) {
                                    listAdapter.loadMoreEnd(false);
                                }
                                if (mIndex == 0) {
                                    swipeRefreshLayout.setEnabled(false);
                                    listAdapter.getData().clear();
                                    listAdapter.setEnableLoadMore(true);
                                } else {
                                    swipeRefreshLayout.setEnabled(true);
                                    listAdapter.loadMoreEnd(false);
                                }
                            }
                        } else {
                            // A missing body clears the rows but leaves mIndex and load-more as
                            // they were.
                            listAdapter.getData().clear();
                        }
                        listAdapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes the next response replace the list instead of appending to it.
        mIndex = 0;
        getLandList(selectGarden);
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current mIndex, which already points to the page after the last one loaded.
        getLandList(selectGarden);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }
}
