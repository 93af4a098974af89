/*
 * Searches a paged list of market prices filtered by market name, crop name and date, and shows
 * the results in a RecyclerView with load-more. The search button snapshots the three inputs
 * through checkData, resets mIndex to page 1 and calls getList. The date text opens a calendar
 * dialog. mIndex is the shared page cursor: page 1 replaces the rows and later pages append. The
 * adapter's load-more callback calls getList again to fetch the next page.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.MarketListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.PriceListBean;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.MaterialCalendarView.MaterialCalendarDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class MarketQuotationListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.market_name)
    EditText marketName;
    @BindView(R.id.crop_name)
    EditText cropName;
    @BindView(R.id.search_date)
    TextView searchDate;
    @BindView(R.id.search)
    Button search;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;

    private View mView;

    private MarketListAdapter mAdapter;

    // 当前页
    private int mIndex = 1;

    private String selectMarket, selectCrop, selectDate;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_price_detail, null);
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("市场行情");
        initAdapter();
        // The date text starts at DateUtil.getDate of one day before now. It only becomes a filter
        // once a search copies it through checkData.
        searchDate.setText(DateUtil.getDate(DateUtil.getDateBefore(new Date(), 1)));
    }

    @Override
    protected void onInitData() {
        // This first load runs before any checkData call, so the three select fields are still
        // null and no filter values are sent.
        getList();
    }


    @Override
    protected void onInitIntent() {

    }

    /**
     * Copies the current input texts into the fields getList reads. It always returns true, so a
     * search always proceeds.
     */
    private boolean checkData() {
        selectMarket = marketName.getText().toString();
        selectCrop = cropName.getText().toString();
        selectDate = searchDate.getText().toString();
        return true;
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    @OnClick({R.id.search, R.id.search_date, R.id.tv_title_bar_left})
    void click(View view) {
        switch (view.getId()) {
            case R.id.search:
                if (checkData()) {
                    mIndex = 1;
                    getList();
                }
                break;
            case R.id.search_date:

                Date date = Calendar.getInstance().getTime();
                // The dialog opens on the date parsed from the current text by strToDateShort, or
                // on today when the text is blank.
                final MaterialCalendarDialog dialog = MaterialCalendarDialog.getInstance(this, MyTextUtils.isNotNull(searchDate.getText().toString()) ? DateUtil.strToDateShort(searchDate.getText().toString()) : date);
                // If the dialog is already resumed, no second show is attempted.
                if (dialog.isResumed()) {
                    return;
                }
                dialog.setOnOkClickLitener(new MaterialCalendarDialog.OnOkClickLitener() {
                    @Override
                    public void onOkClick(Date t) {
                        // The picked date only changes the text; it takes effect on the next
                        // search, when checkData reads it.
                        searchDate.setText(DateUtil.getDate(t));
                    }
                });
                dialog.show(getFragmentManager(), "MarketQuotationListActivity");
                break;
            case R.id.tv_title_bar_left:

                back();
                break;

            default:
        }
    }

    private void initAdapter() {
        recyclerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MarketListAdapter();
        // Registers this activity to receive onLoadMoreRequested when the list scrolls to its end.
        mAdapter.setOnLoadMoreListener(this, recyclerList);
        // 设置动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        // The footer layout serves as the empty view and is sized MATCH_PARENT so it fills the
        // list when there are no rows.
        View heardView = getLayoutInflater().inflate(R.layout.view_footer, null);
        heardView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(heardView);
        recyclerList.setAdapter(mAdapter);
        recyclerList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * Posts page mIndex with a page size of 10. Blank inputs map to null instead of empty strings.
     * A date text D is sent as startTime D + "T00:00:00", which is midnight of that day.
     */
    void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("size", 10);
        map.put("current", mIndex);
        map.put("companyName", MyTextUtils.isNotNull(selectMarket) ? selectMarket : null);
        map.put("startTime", MyTextUtils.isNotNull(selectDate) ? selectDate + "T00:00:00" : null);
        map.put("cropName", MyTextUtils.isNotNull(selectCrop) ? selectCrop : null);
        OkGo.<BaseModel<PriceListBean>>post("https://api.agr.example/" + ApiConstant.ACTION_POST_V2_SELECTPRICELIST).tag(this).upJson(new JSONObject(map)).execute(new MyCallback<BaseModel<PriceListBean>>() {
            @Override
            public void onSuccess(Response<BaseModel<PriceListBean>> response) {
                after();
                KLog.e("11" + response.body());
                if (mAdapter != null && response.body() != null) {
                    // A failed, missing or empty page ends load-more; on page 1 it also clears the
                    // rows of the previous search.
                    if (!response.body().success || response.body().data == null || response.body().data.getRecords().size() <= 0) {
                        if (mIndex == 1) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        mAdapter.loadMoreEnd();
                        return;
                    }

                    // Page 1 replaces the rows and turns load-more back on, since a previous
                    // search may have ended it with loadMoreEnd.
                    if (mIndex == 1) {
                        mAdapter.getData().clear();
                        mAdapter.setEnableLoadMore(true);
                        mAdapter.setNewData(response.body().data.getRecords());
                    } else {
                        mAdapter.addData(response.body().data.getRecords());
                    }
                    // A page of fewer than 10 records is treated as the last one. For example, 10
                    // records call loadMoreComplete and move mIndex to 2. If page 2 then returns 4
                    // records, they are appended and loadMoreEnd stops further loads.
                    if (response.body().data == null || response.body().data == null || response.body().data.getRecords().size() <= 0 || //
                            response.body().data.getRecords().size() < 10) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    // mIndex advances only after a non-empty page is shown, so a failed or empty
                    // response leaves the cursor on the same page.
                    mIndex++;
                    mAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onMyError(Response response) {
                tos(getString(R.string.nodata));
                // An error on a later page marks load-more failed and keeps the rows; on page 1 it
                // clears every row.
                if (mIndex > 1) {
                    mAdapter.loadMoreFail();
                    return;
                }
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }

        });
    }

    @Override
    public void onLoadMoreRequested() {
        getList();
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }
}
