/*
 * Shows a company's plots as a horizontal, paged, selectable strip and, for the selected plot, a
 * statistics fragment in landFrame above a tabbed ViewPager of device pages. initFarmList builds
 * the strip, and onInitData requests the first page through getLandList. Each non-empty first page
 * selects item 0, which creates or retargets the pager through setView and replaces the header
 * fragment through loadAddressModel. Strip taps and the search dialog feed the same two paths: a
 * tap changes selectLandIndex, and a search resets mLandsIndex to 1 and refetches. mLandsIndex,
 * selectLandIndex and enSearch are shared by the request callback, the click handlers and add,
 * which hands the selected plot to the scan screen.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.cyletor.agr.adapter.MyDeviceManageAdapter;
import com.cyletor.agr.adapter.NameAndIdTabSelectTowAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.NameAndIdTabBean;
import com.cyletor.agr.model.PageListBean;
import com.cyletor.agr.ui.fragment.child.DeviceHeadStatisticsFarmFragment;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.CustomViewPager;
import com.cyletor.agr.view.SearchDialog;
import com.cyletor.agr.view.mytablayout.TabLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class MyDeviceManageActivity extends BaseActivity {

    @BindView(R.id.landFrame)
    FrameLayout landFrame;

    @BindView(R.id.community_container_tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.community_container_tab_container)
    LinearLayout communityContainerTabContainer;

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    @BindView(R.id.activity_main)
    CoordinatorLayout activityMain;

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;

    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.rv_my_farmland)
    RecyclerView mRecyclerViewFarms;

    /**
     * Pager adapter for the device tabs, created once by setView for the first selected plot and
     * afterwards only retargeted through updateId.
     */
    private MyDeviceManageAdapter plantingReferenceStandardListAdapter;

    /**
     * Backs the plot strip; its data list is what selectLandIndex and the request callback index
     * into.
     */
    private NameAndIdTabSelectTowAdapter mLandsAdapter;

    /**
     * Records requested per page; the callback keeps load-more open only when a page returns at
     * least 5 records.
     */
    private int PAGE_SIZE = 10;
    /**
     * 1-based number of the next page to request, advanced after each successful reply.
     */
    private int mLandsIndex = 1;
    /**
     * Plot-name filter from the search dialog, sent as "name" only when MyTextUtils.isNotNull
     * accepts it.
     */
    private String enSearch;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_my_device_manage, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText(getString(R.string.device));
        tvTitleBarRight.setText(getString(R.string.increased_device));

        // getLandList does nothing while mLandsAdapter is null, so the strip must be built before
        // any request is made.
        initFarmList();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @OnClick(R.id.tv_search)
    void search() {
        SearchDialog.Builder builder = new SearchDialog.Builder(this);
        builder.setTitle("提示");
        builder.setSearchHint("请输入搜索地块名称!").setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.search), new SearchDialog.Builder.OnMyClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, String content) {
                        dialog.dismiss();
                        enSearch = content;
                        // With the page reset to 1, the callback replaces the list and reselects
                        // the first plot instead of appending.
                        mLandsIndex = 1;
                        getLandList();
                    }
                }).create().show();
    }

    @OnClick(R.id.tv_title_bar_right)
    void add() {
        // Needs at least one loaded plot; the plot at selectLandIndex is passed as landId and
        // landName.
        if (mLandsAdapter != null && mLandsAdapter.getData().size() > 0) {
            Intent intent = new Intent(this, MyScanActivity.class);
            intent.putExtra("landId", mLandsAdapter.getData().get(selectLandIndex).getId());
            intent.putExtra("landName", mLandsAdapter.getData().get(selectLandIndex).getName());
            forward2(intent);
        } else {
            tos("请先添加先地块");
        }
    }

    @Override
    protected void onInitData() {
        // before() is paired with after(), which both request callbacks call first.
        before();
        getLandList();
    }

    private void initFarmList() {
        mRecyclerViewFarms.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mLandsAdapter = new NameAndIdTabSelectTowAdapter();
        mLandsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerViewFarms.setAdapter(mLandsAdapter);
        mLandsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests page mLandsIndex, which the previous successful reply has already
                // advanced.
                getLandList();
            }
        }, mRecyclerViewFarms);
        mRecyclerViewFarms.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mLandsAdapter.getData() != null) {
                    // Scrolls one item past the tapped one in the direction of travel so the
                    // neighbour shows; the first and last items are scrolled to directly. Example:
                    // with selectLandIndex 2, tapping 4 scrolls to 5, tapping 1 scrolls to 0, and
                    // tapping 2 scrolls to 2.
                    if (position == 0 || position == mLandsAdapter.getData().size() - 1) {
                        mRecyclerViewFarms.scrollToPosition(position);
                    } else {
                        if (position > selectLandIndex) {
                            mRecyclerViewFarms.scrollToPosition(position + 1);
                        } else if (position >= selectLandIndex) {
                            mRecyclerViewFarms.scrollToPosition(position);
                        } else {
                            mRecyclerViewFarms.scrollToPosition(position - 1);
                        }
                    }
                    // Stored before setView and loadAddressModel because loadAddressModel reads
                    // the plot at this index.
                    selectLandIndex = position;
                    mLandsAdapter.setSelectIndex(position);
                    setView(mLandsAdapter.getItem(position).getId(), mLandsAdapter.getItem(position).getName());
                    mLandsAdapter.notifyDataSetChanged();
                    loadAddressModel();
                }
            }
        });
    }

    /**
     * Index of the chosen plot in mLandsAdapter's data; reset to 0 whenever a first page with
     * records arrives.
     */
    private int selectLandIndex;
    /**
     * Code set from the selected tab's title: 12 to 15 for the four known titles, 14 at start; any
     * other title leaves it unchanged.
     */
    private int selectTab;

    /**
     * The first call builds the adapter for this plot, registers the tab listener, opens the third
     * page and links tabs and pager; later calls only pass the new id and name to the existing
     * adapter.
     */
    public void setView(int id, String landName) {
        if (plantingReferenceStandardListAdapter == null) {
            plantingReferenceStandardListAdapter = new MyDeviceManageAdapter(getSupportFragmentManager(), this, id, landName);
            viewPager.setAdapter(plantingReferenceStandardListAdapter);
            viewPager.setOffscreenPageLimit(3);// 设置临近几个界面不会被销毁,加快缓冲速度
            selectTab = 14;
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Matches on the visible tab text, so the codes follow the titles, not the tab
                    // positions.
                    if (tab.getText().toString().equals("视频监控")) {
                        selectTab = 12;
                    } else if (tab.getText().toString().equals("环境监测")) {
                        selectTab = 13;
                    } else if (tab.getText().toString().equals("环境控制")) {
                        selectTab = 14;
                    } else if (tab.getText().toString().equals("智能检测")) {
                        selectTab = 15;
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            viewPager.setCurrentItem(2);//滑动到第三个页卡
            tabLayout.setupWithViewPager(viewPager);//各页切换联动
            plantingReferenceStandardListAdapter.notifyDataSetChanged();
        } else if (plantingReferenceStandardListAdapter != null) {
            plantingReferenceStandardListAdapter.updateId(id, landName);
        }
    }

    private void loadAddressModel() {
        if (mLandsAdapter != null) {
            // A new fragment is created and replaces whatever landFrame holds, so every selection
            // gets a fresh instance for that plot id.
            DeviceHeadStatisticsFarmFragment model = DeviceHeadStatisticsFarmFragment.newInstance(mLandsAdapter.getItem(selectLandIndex).getId());
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.landFrame, model).commit();
        }

    }

    void getLandList() {
        // Posts a JSON body with companyId, page number, a columns array holding "sort", page size
        // and the optional name filter; the request is tagged with this activity.
        if (mLandsAdapter != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("companyId", getCompanyId());
            data.put("current", mLandsIndex);
            data.put("columns", new JSONArray().put("sort"));
            data.put("size", PAGE_SIZE);
            // The search term stays set, so it filters every page of the current search.
            if (MyTextUtils.isNotNull(enSearch)) {
                data.put("name", enSearch);
            }

            PostRequest request = OkGo.<BaseModel<PageListBean<NameAndIdTabBean>>>post("https://api.device-platform.example/" + ApiConstant.ACTION_POST_PLOT_LSITPLOTBYCONMPANYIDPAGE).tag(this);
            request.upJson(new JSONObject(data)).execute(new MyCallback<BaseModel<PageListBean<NameAndIdTabBean>>>() {
                @Override
                public void onSuccess(Response<BaseModel<PageListBean<NameAndIdTabBean>>> response) {
                    after();
                    KLog.e("11" + response.body());
                    if (response.body().success) {

                        // A first page clears and replaces the list, re-enables load-more and
                        // selects item 0 so pager and header follow the new list; an empty first
                        // page leaves the previous pager and header as they were.
                        if (mLandsIndex == 1) {
                            mLandsAdapter.setEnableLoadMore(true);
                            if (mLandsAdapter != null) {
                                mLandsAdapter.setNewData(null);
                            }
                            mLandsAdapter.setNewData(response.body().data.getRecords());
                            if (mLandsAdapter.getData().size() > 0) {
                                selectLandIndex = 0;
                                mLandsAdapter.setSelectIndex(0);
                                setView(mLandsAdapter.getItem(0).getId(), mLandsAdapter.getItem(0).getName());
                                loadAddressModel();
                            }
                        } else {
                            mLandsAdapter.addData(response.body().data.getRecords());
                        }
                        // Example: a page of 10 records calls loadMoreComplete so another page can
                        // be requested; 3 records, or null, end and disable load-more.
                        if (response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0 && response.body().data.getRecords().size() >= 5) {
                            mLandsAdapter.loadMoreComplete();
                        } else {
                            mLandsAdapter.loadMoreEnd();
                            mLandsAdapter.setEnableLoadMore(false);
                        }
                        // Advanced only on success, so a failed page is requested again with the
                        // same number.
                        mLandsIndex++;
                        mLandsAdapter.notifyDataSetChanged();
                    } else {
                        // When the reply's success flag is false, a first page leaves the list
                        // empty with load-more still enabled, while later pages end loading and
                        // keep the loaded plots.
                        if (mLandsAdapter.getData().size() != 0) {
                            mLandsAdapter.loadMoreEnd(false);
                        }
                        if (mLandsIndex == 1) {
                            mLandsAdapter.getData().clear();
                            mLandsAdapter.setEnableLoadMore(true);
                        } else {
                            mLandsAdapter.loadMoreEnd(false);
                        }
                        mLandsAdapter.notifyDataSetChanged();
                        if (mLandsAdapter != null && mLandsIndex == 1) {
                            mLandsAdapter.setNewData(null);
                        }
                    }

                }

                // On error for the first page the list is emptied; mLandsIndex is left as it was.
                @Override
                public void onMyError(Response response) {
                    after();
                    if (mLandsAdapter != null && mLandsIndex == 1) {
                        mLandsAdapter.setNewData(null);
                    } else if (mLandsAdapter != null) {
                        mLandsAdapter.loadMoreFail();
                    }
                    tos(getString(R.string.nodata));
                }
            });
        }


    }
}
