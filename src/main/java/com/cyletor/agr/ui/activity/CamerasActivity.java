/*
 * Shows a paged list of records for one item, whose id and title arrive as the "id" and "name"
 * intent extras. name is read in onInitIntent because onInitView puts it in the title bar.
 * onInitView builds the adapter with an empty view, an item click that opens an image dialog, and
 * load-more. getList posts the id, page index and size as JSON; on reply it either replaces the
 * list (page 1) or appends to it, then advances mIndex. Pull-to-refresh, which resets mIndex to 1,
 * and the adapter's load-more request both call getList, so the page counter is the state they
 * share.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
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
import com.cyletor.agr.adapter.CamerasAdapter;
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
public class CamerasActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private final int PAGE_SIZE = 10;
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
    private CamerasAdapter mAdapter;
    /**
     * 1-based page number sent as "current"; it is set to 1 on refresh and incremented after each
     * successful reply.
     */
    private int mIndex = 1;
    /**
     * Reused for every dialog: it is cleared and refilled with the single tapped image.
     */
    private List<String> list = new ArrayList<>();
    private String name;
    /**
     * Defaults to 0 when the extra is absent, and is sent as the "id" field of every request.
     */
    private int id;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_forwards_to_light, null);
    }

    @Override
    protected void onInitIntent() {
        id = getIntent().getIntExtra("id", 0);
        name = getIntent().getStringExtra("name");
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText(name);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        View view = getLayoutInflater().inflate(R.layout.view_empty, null);
        // MATCH_PARENT both ways, so the empty view fills the list area.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        mAdapter = new CamerasAdapter();
        mAdapter.setEmptyView(view);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // With false, the scale-in animation replays whenever a row is shown again, not only the
        // first time.
        mAdapter.isFirstOnly(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Rows without an image are ignored; the dialog gets a one-element list.
                if (MyTextUtils.isNotNull(mAdapter.getItem(i).getImage())) {
                    list.clear();
                    list.add(mAdapter.getItem(i).getImage());
                    new ImgViewpagerDialog(CamerasActivity.this, list).show();
                }

            }
        });
        // Registering against rvForwardsImg lets the adapter detect scrolling to the end and call
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, rvForwardsImg);
        // A staggered grid with one column gives a single vertical list.
        rvForwardsImg.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvForwardsImg.setAdapter(mAdapter);
    }

    @Override
    protected void onInitData() {
        before();
        getList();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the reply replace the list instead of appending to it.
        this.mIndex = 1;
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        getList();
    }

    void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("current", mIndex);
        // The literal 10 must match PAGE_SIZE, or the full-page test in onSuccess no longer means
        // that more pages exist.
        map.put("size", 10);
        OkGo.<BaseModel<ForwardsToLightBean>>post("https://api.farmcloud.example/" + ApiConstant.ACTION_POST_DEVICE_CONTROL_PHOTOCAMERA)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<ForwardsToLightBean>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                        if (mIndex == 1) {
                            // On a transport error for the first page the list is emptied.
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // For later pages the adapter shows its load-more failure state and
                            // keeps the rows it has; mIndex is not advanced, so a retry asks for
                            // the same page.
                            mAdapter.loadMoreFail();
                        }
                        tos(getString(R.string.nodata));
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<ForwardsToLightBean>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // success is the server's flag: a reply with success false goes to the
                        // else branch even though the request itself completed.
                        if (response.body().success) {
                            if (mIndex == 1) {
                                after();
                                mAdapter.setEnableLoadMore(true);
                                swipeRefreshLayout.setRefreshing(false);
                                // setNewData replaces every row, so a refresh drops all pages
                                // loaded before.
                                mAdapter.setNewData(response.body().data.getRecords());
                            } else {
                                // Pull-to-refresh is re-enabled once a later page has arrived.
                                swipeRefreshLayout.setEnabled(true);
                                mAdapter.addData(response.body().data.getRecords());
                            }
                            //数据相等，可以加载更多
                            if (response.body().data.getRecords() != null &&
                                    response.body().data.getRecords().size() > 0 &&
                                    response.body().data.getRecords().size() >= PAGE_SIZE) {
                                // A full page keeps load-more open: 10 records with PAGE_SIZE 10
                                // complete normally, while 7 records, an empty list or a null list
                                // end paging.
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                            // Advanced only here, so after a page-1 reply the next request sends
                            // current 2.
                            mIndex++;
                            mAdapter.notifyDataSetChanged();
                            // Listeners receive the total count now loaded, for example 20 after
                            // two full pages.
                            EventBus.getDefault().post(new EventCenter.AfterSet(mAdapter.getData().size()));
                        } else {
                            // With nothing loaded the user gets the no-data toast; otherwise the
                            // adapter marks the end of the list.
                            if (mAdapter.getData().size() == 0) {
                                tos(getString(R.string.nodata));
                            } else {
                                mAdapter.loadMoreEnd(false);
                            }
                            // On page 1 the spinner stops and listeners are told the count is 0,
                            // even though the adapter keeps any rows it already had.
                            if (mIndex == 1) {
                                swipeRefreshLayout.setRefreshing(false);
                                mAdapter.setEnableLoadMore(true);
                                EventBus.getDefault().post(new EventCenter.AfterSet(0));
                            } else {
                                mAdapter.loadMoreEnd(false);
                                swipeRefreshLayout.setEnabled(true);
                            }
                        }
                    }
                });
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }
}
