/*
 * Shows a staff management screen where a horizontal strip of plot tabs, fetched from the server,
 * drives both a header fragment and a view pager. onInitData requests the list. On success the
 * first tab is selected, the pager adapter is pointed at its id and the header fragment is
 * replaced, and tapping a tab repeats that selection for the tapped item. The app bar's collapse
 * state decides whether the floating refresh button shows and what a refresh reloads, while a
 * handler times the refresh spinner and icon.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.wang.avi.AVLoadingIndicatorView;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.NameAndIdTabSelectTowAdapter;
import com.cyletor.agr.adapter.StaffManagementAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.NameAndIdTabBean;
import com.cyletor.agr.ui.fragment.child.WorkingHoursHeadFragment;
import com.cyletor.agr.view.AppBarStateChangeListener;
import com.cyletor.agr.view.NoScrollViewPager;

import java.util.List;

@SuppressLint({"NewApi", "Registered"})
public class StaffManagementActivity extends BaseActivity {
    // Position of the selected tab in mLandsAdapter; reset to 0 whenever a non-empty list arrives
    // and read by loadAddressModel to pick the id.
    private int selectLandIndex;
    private NameAndIdTabSelectTowAdapter mLandsAdapter;
    // Created lazily by setView on its first call; later calls only update it, so the pager keeps
    // a single adapter.
    private StaffManagementAdapter StaffManagementAdapter;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_staff_management, null);
    }

    @OnClick(R.id.staff_management)
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    protected void onInitIntent() {
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText(getString(R.string.staff_management));
        initFarmList();
        setListener();
        // Starts the pager with -1, the same value used when the server returns no plots, so pages
        // exist before the list loads.
        setView(-1);
    }

    // Shows the header fragment for the selected tab by replacing whatever sits in landFrame, and
    // returns early if the tab adapter does not exist yet. selectLandIndex must be a valid index
    // into the adapter data.
    private void loadAddressModel() {
        if (mLandsAdapter == null) {
            return;
        }
        WorkingHoursHeadFragment mHeadFragment = WorkingHoursHeadFragment.newInstance(mLandsAdapter.getItem(selectLandIndex).getId());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.landFrame, mHeadFragment)
                .commit();
    }

    private void setListener() {
        // Maps the app bar state to pageState: 0 when expanded, 1 when collapsed, -1 while moving.
        // The refresh button is hidden only while moving, and onRefreshData reads pageState to
        // choose what to reload.
        pageAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    floatButtonChange(true);
                    pageState = 0;
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    floatButtonChange(true);
                    pageState = 1;
                } else {
                    //中间状态
                    floatButtonChange(false);
                    pageState = -1;
                }
            }
        });
    }

    private void initFarmList() {
        //区域列表
        mRecyclerViewFarms.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mLandsAdapter = new NameAndIdTabSelectTowAdapter();
        mLandsAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerViewFarms.setAdapter(mLandsAdapter);
        // Scrolls so a neighbouring tab stays in view, then records the selection and refreshes
        // the pager and header for the tapped id.
        mRecyclerViewFarms.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mLandsAdapter.getData() == null) {
                    return;
                }
                // The first and last tabs scroll to themselves because no neighbour lies beyond
                // them. Otherwise, with selectLandIndex 2 among seven tabs, tapping 4 scrolls to
                // 5, tapping 2 scrolls to 2 and tapping 1 scrolls to 0, keeping the next tab in
                // the tap direction visible. The end checks keep position + 1 and position - 1
                // inside the list.
                if (position == 0 || position == mLandsAdapter.getData().size() - 1) {
                    mRecyclerViewFarms.scrollToPosition(position);
                } else if (position > selectLandIndex) {
                    mRecyclerViewFarms.scrollToPosition(position + 1);
                } else if (position >= selectLandIndex) {
                    mRecyclerViewFarms.scrollToPosition(position);
                } else {
                    mRecyclerViewFarms.scrollToPosition(position - 1);
                }
                // Must be set before loadAddressModel, which reads selectLandIndex to get the id.
                selectLandIndex = position;
                mLandsAdapter.setSelectIndex(position);
                setView(mLandsAdapter.getItem(position).getId());
                mLandsAdapter.notifyDataSetChanged();

                loadAddressModel();

            }
        });
    }

    // rootPlotId is the id of the selected tab, or -1 when no tab is selected.
    public void setView(int rootPlotId) {
        if (StaffManagementAdapter == null) {
            StaffManagementAdapter = new StaffManagementAdapter(getSupportFragmentManager(), rootPlotId);
            viewPager.setAdapter(StaffManagementAdapter);
            // Keeps one page on each side of the current one alive.
            viewPager.setOffscreenPageLimit(1);
        } else if (StaffManagementAdapter != null) {
            StaffManagementAdapter.update(rootPlotId);
        }
    }


    /**
     * 刷新
     */
    @OnClick(R.id.refresh_button)
    void onRefreshData() {
        // Pending messages are cleared first so a timer from an earlier tap cannot hide the
        // spinner or show the icon early in the new cycle.
        refreshHandler.removeMessages(0);
        refreshHandler.removeMessages(1);
        aviRefresh.smoothToShow();
        refreshImg.setVisibility(View.GONE);

        refreshImg.setVisibility(View.GONE);
        // The spinner hides after 250 ms and the refresh icon returns after 500 ms, so the icon
        // reappears only after the spinner has gone.
        refreshHandler.sendEmptyMessageDelayed(0, 250);
        refreshHandler.sendEmptyMessageDelayed(1, 500);

        // Expanded (0) reloads the tab list from the server and collapsed (1) resets the pager to
        // -1. In the moving state (-1) only the spinner animation runs.
        if (pageState == 0) {
            getLandList();
            return;
        }

        if (pageState == 1) {
            setView(-1);
            return;
        }
    }

    // Starts at 0, matching the expanded app bar, so a refresh before any state change reloads the
    // list.
    private int pageState = 0;
    @SuppressLint("HandlerLeak")
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //隐藏小风车
                case 0:
                    aviRefresh.smoothToHide();
                    break;
                case 1:
                    //显示刷新按钮图标
                    refreshImg.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    @BindView(R.id.refresh_img)
    ImageView refreshImg;
    @BindView(R.id.avi_refresh)
    AVLoadingIndicatorView aviRefresh;
    @BindView(R.id.refresh_button)
    RelativeLayout refreshButton;
    // Shows the refresh button when true and removes it from the layout when false.
    private void floatButtonChange(boolean show){
        refreshButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }




    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.landFrame)
    FrameLayout landFrame;
    @BindView(R.id.activity_main)
    CoordinatorLayout activityMain;
    @BindView(R.id.pageAppBarLayout)
    AppBarLayout pageAppBarLayout;
    @BindView(R.id.rv_my_farmland)
    RecyclerView mRecyclerViewFarms;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @Override
    protected void onInitData() {
        getLandList();
    }



    void getLandList() {
        // Loads the plot list for the current company. The request is tagged with this activity so
        // OkGo can cancel it by tag.
        OkGo.<BaseModel<List<NameAndIdTabBean>>>get("https://api.agrocloud.example/" + ApiConstant.ACTION_GET_ALLSIMPLEPLOTPAGE + getCompanyId())
                .tag(this)
                .execute(new MyCallback<BaseModel<List<NameAndIdTabBean>>>() {

                    @Override
                    public void onMyError(Response<BaseModel<List<NameAndIdTabBean>>> response) {
                        // On failure the tab strip is emptied and a no-data toast is shown; the
                        // pager and header keep their last content.
                        after();
                        if (mLandsAdapter != null) {
                            mLandsAdapter.getData().clear();
                            mLandsAdapter.notifyDataSetChanged();
                        }
                        tos(getString(R.string.nodata));
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<List<NameAndIdTabBean>>> response) {
                        after();
                        KLog.e("getLandList" + response.body());
                        // A successful response clears the old tabs and replaces them. A non-empty
                        // list selects the first tab and loads its pages and header, while an
                        // empty or null list resets the pager to -1. A response flagged
                        // unsuccessful keeps the old tabs and only shows the toast.
                        if (response.body().success) {
                            if (mLandsAdapter.getData() != null) {
                                mLandsAdapter.getData().clear();

                            }
                            mLandsAdapter.setNewData(response.body().data);
                            if (response.body().data != null && response.body().data.size() > 0) {
                                if (mLandsAdapter.getData().size() > 0) {
                                    selectLandIndex = 0;
                                    mLandsAdapter.setSelectIndex(selectLandIndex);
                                    setView(mLandsAdapter.getItem(0).getId());
                                    loadAddressModel();
                                }
                            } else {
                                setView(-1);
                            }
                            mLandsAdapter.notifyDataSetChanged();

                        } else {
                            tos(getString(R.string.nodata));
                        }
                    }
                });
    }
}
