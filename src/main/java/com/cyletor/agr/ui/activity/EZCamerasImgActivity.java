/*
 * Shows a paged, pull-to-refresh list of capture images for the camera passed in the intent, and
 * opens a tapped image in a viewer dialog. Intent extras are read first, then the views and
 * adapter are wired, and onInitData fires the first request. Refresh resets the page counter to 1
 * and load-more reuses it; both go through getList, whose callback replaces records on page 1 and
 * appends them on later pages. The counter advances only after a successful response, and
 * successful loads post the adapter's total record count on the default EventBus.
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
import com.videogo.openapi.bean.EZCameraInfo;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.EZCamerasImgAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseDataRecordsPageBean;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.EZRealPlayImgBean;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.ImgViewpagerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 目的：萤石抓拍图片
 */

@SuppressLint("NewApi")
public class EZCamerasImgActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    private String name;
    private String sn;

    private EZCameraInfo mCameraInfo;

    /**
     * Records requested per page; a response with fewer records than this is treated as the last
     * page.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Next page to fetch, 1-based; reset to 1 on refresh or a transport error and advanced only
     * after a successful response.
     */
    private int mIndex = 1;

    private EZCamerasImgAdapter mAdapter;

    /**
     * Single-entry list reused for the image dialog; each click clears it and refills it with the
     * tapped record's picture.
     */
    private List<String> list = new ArrayList<>();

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

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_forwards_to_light, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }



    @Override
    protected void onInitIntent() {
        // name becomes the left title text in onInitView; getList takes the serial from
        // mCameraInfo below.
        sn = getIntent().getStringExtra("sn");
        name = getIntent().getStringExtra("name");

        // getList dereferences this object on every request, so the launching intent is expected
        // to carry it.
        mCameraInfo = (EZCameraInfo) getIntent().getParcelableExtra(
                "com.videogo.EXTRA_CAMERA_INFO");
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText(name);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(0x2f, 0xdf, 0xbd));
        swipeRefreshLayout.setOnRefreshListener(this);

        // The empty view gets MATCH_PARENT RecyclerView layout params so the placeholder fills the
        // list area when the adapter has no records.
        final View view = getLayoutInflater().inflate(R.layout.view_empty, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter = new EZCamerasImgAdapter();
        mAdapter.setEmptyView(view);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // With false, the scale-in animation replays each time an item is bound, not only on its
        // first appearance.
        mAdapter.isFirstOnly(false);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only records whose picture passes MyTextUtils.isNotNull open the viewer, and the
                // dialog shows exactly one image.
                if (MyTextUtils.isNotNull(mAdapter.getItem(position).getPic())) {
                    list.clear();
                    list.add(mAdapter.getItem(position).getPic());
                    new ImgViewpagerDialog(EZCamerasImgActivity.this, list).show();
                }
            }
        });

        // Binding load-more to the recycler view lets the adapter call onLoadMoreRequested when
        // the footer scrolls into view.
        mAdapter.setOnLoadMoreListener(this, rvForwardsImg);
        // One span in vertical orientation gives a single-column list.
        rvForwardsImg.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvForwardsImg.setAdapter(mAdapter);

    }

    @Override
    protected void onInitData() {
        // before() is paired with after() in both request callbacks of getList.
        before();
        getList();
    }


    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next response take the replace branch instead of appending.
        mIndex = 1;
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current mIndex, which the last successful response already advanced to the next
        // page.
        getList();
    }

    /**
     * 获取数据
     */
    void getList() {
        Map<String, Object> map = new HashMap<>();
        // The request body is JSON with the device serial, the 1-based page in current and the
        // page size, plus the camera number as channel only when the cover string lacks "IPC".
        map.put("sn", mCameraInfo.getDeviceSerial());

        map.put("current", mIndex);
        map.put("size", PAGE_SIZE);
        if (!mCameraInfo.getCameraCover().contains("IPC")) {
            map.put("channel", mCameraInfo.getCameraNo());
        }


        OkGo.<BaseModel<BaseDataRecordsPageBean<EZRealPlayImgBean>>>post("https://api.example/" + ApiConstant.ACTION_POST_DEVICE_EZ_REALPLAY_QUERYPAGE_CAPTURESRATEGY)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<BaseDataRecordsPageBean<EZRealPlayImgBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<BaseDataRecordsPageBean<EZRealPlayImgBean>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // When success is false, mIndex is left unchanged, so a later load-more
                        // asks for the same page again.
                        if (response.body().success) {
                            // Page 1 replaces the adapter data and ends the refresh spinner; later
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
                            // A full page keeps load-more open and a short or empty page ends it.
                            // Example: 10 records on page 1 call loadMoreComplete and set mIndex
                            // to 2; 4 records on page 2 are appended, call loadMoreEnd and set
                            // mIndex to 3.
                            if (response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0 && response.body().data.getRecords().size() >= PAGE_SIZE) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                            mIndex++;
                            mAdapter.notifyDataSetChanged();
                            // Subscribers receive the total number of records now held by the
                            // adapter, for example 14 after the two pages above.
                            EventBus.getDefault().post(new EventCenter.AfterSet(mAdapter.getData().size()));
                        } else {
                            // An empty list gets a no-data toast; otherwise the footer is switched
                            // to its end state.
                            if (mAdapter.getData().size() == 0) {
                                tos(getString(R.string.nodata));
                            } else {
                                mAdapter.loadMoreEnd(false);
                            }

                            if (mIndex == 1) {
                                swipeRefreshLayout.setRefreshing(false);
                                mAdapter.setEnableLoadMore(true);
                                // A failed first page still ends the spinner and reports a count
                                // of 0.
                                EventBus.getDefault().post(new EventCenter.AfterSet(0));
                            } else {
                                mAdapter.loadMoreEnd(false);
                                swipeRefreshLayout.setEnabled(true);
                            }

                        }

                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        // Any transport error drops every loaded record and restarts paging from page 1.
                        mIndex = 1;
                        swipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreFail();
                        // Clearing the backing list directly does not notify the RecyclerView, so
                        // the notifyDataSetChanged call that follows is needed to redraw the empty
                        // state.
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                        tos(getString(R.string.nodata));

                    }
                });
    }


}
