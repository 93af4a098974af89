/*
 * Shows a paged, single-column list of records for one device, chosen by the id, type, name and sn
 * passed in the Intent. getList posts the id, page number and page size to a spore endpoint when
 * type is 2 and to a bug-light endpoint otherwise. Pull-to-refresh resets the page to 1, and the
 * adapter's load-more callback requests the next page. mIndex is the shared paging state: each
 * successful response replaces or appends records and then advances it. Tapping a record with an
 * image opens it in an image dialog, and each result posts the current record count on the
 * EventBus.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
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
import com.cyletor.agr.adapter.ForwardsToLightAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.ForwardsToLightBean;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.ImgViewpagerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class ForwardsToLightActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.rv_forwards_img)
    RecyclerView rvForwardsImg;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private ForwardsToLightAdapter mAdapter;

    /**
     * Reused for every tap: cleared and refilled with the tapped record's single image before the
     * dialog is built.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Device type from the Intent; 2 selects the spore endpoint in getList, and any other value
     * (including the default 0) selects the bug-light one.
     */
    private int type;
    private String name;
    private String sn;
    private int id;
    private final int PAGE_SIZE = 10;
    /**
     * Page numbering starts at 1; mIndex is the page the next getList call asks for and is
     * advanced only by a successful response.
     */
    private int mIndex = 1;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_forwards_to_light, null);
    }


    @Override
    protected void onInitIntent() {
        /**
         * 上一页面获取的ID ,type ,name ,sn值；
         */
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        name = getIntent().getStringExtra("name");
        sn = getIntent().getStringExtra("sn");

    }

    @Override
    protected void onInitView() {
        /**
         * 给标题栏赋值;
         */
        tvTitleBarLeft.setText(name);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        // Inflated without a parent, so it gets explicit MATCH_PARENT params to fill the list area
        // when there are no records.
        View view = getLayoutInflater().inflate(R.layout.view_empty, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter = new ForwardsToLightAdapter();
        mAdapter.setEmptyView(view);
        mAdapter.openLoadAnimation(2);
        // The load animation plays every time an item is bound, not only the first time.
        mAdapter.isFirstOnly(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Records without an image are ignored.
                if (MyTextUtils.isNotNull(mAdapter.getItem(position).getImage())) {

                    list.clear();
                    list.add(mAdapter.getItem(position).getImage());
                    new ImgViewpagerDialog(ForwardsToLightActivity.this, list).show();
                }

            }
        });

        // Binds load-more to this RecyclerView; onLoadMoreRequested fires when the user scrolls to
        // the end.
        mAdapter.setOnLoadMoreListener(this, rvForwardsImg);
        // A staggered grid with one span behaves as a vertical list.
        rvForwardsImg.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvForwardsImg.setAdapter(mAdapter);
    }

    @Override
    protected void onInitData() {
        // Shows the loading state; the callbacks in getList clear it with after().
        before();
        getList();

    }

    /**
     * 点击后退事件；
     */
    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        //返回键
        click2Back();
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next success replace the list instead of appending.
        mIndex = 1;
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current mIndex, which the previous success already advanced.
        getList();
    }


    /**
     * 请求网络，获取列表中数据；
     */
    void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("current", mIndex);
        map.put("size", PAGE_SIZE);
        String BUGLIGHT = ApiConstant.ACTION_POST_DEVICE_CONTROL_BUGLIGHT;//赋值杀虫灯
        //判断类型 2=孢子仪，其余为杀虫灯
        OkGo.<BaseModel<ForwardsToLightBean>>post("https://api.farm-cloud.example/" + (type == 2 ? ApiConstant.ACTION_POST_DEVICE_CONTROL_SPORE : BUGLIGHT))
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<ForwardsToLightBean>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                        // A network error empties the list and shows the no-data toast, so earlier
                        // records are not kept after a failed refresh or load-more.
                        mAdapter.loadMoreFail();
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                        tos(getString(R.string.nodata));
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<ForwardsToLightBean>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            // Page 1 replaces the adapter's data and re-enables load-more; later
                            // pages append.
                            if (mIndex == 1) {
                                after();
                                mAdapter.setEnableLoadMore(true);
                                swipeRefreshLayout.setRefreshing(false);
                                mAdapter.setNewData(response.body().data.getRecords());
                            } else {
                                swipeRefreshLayout.setEnabled(true);
                                mAdapter.addData(response.body().data.getRecords());
                            }
                            // A full page means more may follow: with PAGE_SIZE 10, a page of 10
                            // keeps load-more open, while 4 or 0 records end it.
                            if (response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0 && response.body().data.getRecords().size() >= PAGE_SIZE) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                            // Advanced after every successful page, e.g. from 1 to 2 after the
                            // first load, so the next load-more asks for page 2.
                            mIndex++;
                            mAdapter.notifyDataSetChanged();
                            // Subscribers receive the total number of loaded records, not just
                            // this page's count.
                            EventBus.getDefault().post(new EventCenter.AfterSet(mAdapter.getData().size()));
                        } else {
                            // When the server reports failure, the toast appears only if nothing
                            // is shown yet; otherwise load-more is ended and the list stays.
                            if (mAdapter.getData().size() == 0) {
                                tos(getString(R.string.nodata));
                            } else {
                                mAdapter.loadMoreEnd(false);
                            }
                            if (mIndex == 1) {
                                swipeRefreshLayout.setRefreshing(false);
                                mAdapter.setEnableLoadMore(true);
                                // A failed first page reports a count of 0.
                                EventBus.getDefault().post(new EventCenter.AfterSet(0));
                            } else {
                                mAdapter.loadMoreEnd(false);
                                swipeRefreshLayout.setEnabled(true);
                            }
                        }
                    }

                });

    }

}
