/*
 * Shows a horizontal strip of plots paged from the server and, below it, a pull-to-refresh,
 * load-more list of warning messages for the selected plot. onInitData calls getLandList, and its
 * first successful page picks the selected plot, sets landId and landName, resets mIndex and calls
 * getList. Tapping another plot, pulling to refresh or marking messages read restarts getList at
 * page 1. A long press on a row toggles an edit mode where checkboxes collect message ids into
 * mDeleteListData, which setRead sends to the server; a plain tap outside edit mode marks only
 * that message and opens its details. Counts of loaded or remaining messages are posted as
 * EventBus AfterSet events.
 */
package com.cyletor.agr.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.NameAndIdTabSelectTowAdapter;
import com.cyletor.agr.adapter.WarnListFarmV3Adapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.NameAndIdTabBean;
import com.cyletor.agr.model.PageListBean;
import com.cyletor.agr.model.WarnFarmBean;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.SearchDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as refresh listener for swipeRefreshLayout and load-more listener for the message
 * adapter, so onRefresh and onLoadMoreRequested drive message paging; the plot strip uses its own
 * anonymous load-more listener.
 */
public class SystemWarningActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_title_bar_left)
    TextView mTvLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView mTvRight;
    @BindView(R.id.tv_title_bar_center)
    TextView mTvTitle;
    @BindView(R.id.rev_land)
    RecyclerView revLand;
    @BindView(R.id.rev_mess)
    RecyclerView revMess;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rb_warning_select_all)
    CheckBox cbox;
    @BindView(R.id.layout_bottom)
    LinearLayout mLayoutBottom;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Name of the selected plot, passed on to the threshold screen and the details screen; updated
     * whenever the selection changes.
     */
    private String landName;
    /**
     * Stays -1 when the intent has no extra; getLandList then selects the first plot. The
     * threshold button refuses 0 and -1.
     */
    private int landId;
    private String enSearch;//当前搜索的地块名称
    private NameAndIdTabSelectTowAdapter mLandAdapter;
    private WarnListFarmV3Adapter mAdapter;
    /**
     * Sent as the page size for plots; the message request sends no size, but a message page
     * shorter than this ends load-more.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Next 1-based message page to request; reset to 1 before a reload and incremented after each
     * successful page.
     */
    private int mIndex = 1;
    /**
     * Next 1-based plot page; reset to 1 by a new search and incremented after each successful
     * plot page.
     */
    private int mLandsIndex = 1;
    /**
     * Edit mode flag; while true the bottom bar shows, row taps are ignored and the select-all box
     * acts on every row.
     */
    private boolean isFootShow;//是否展示底部删除布局
    private String cropLifecycleName;//生命周期名称
    /**
     * Ids of selected messages that setRead submits; filled by row checkboxes, select-all or a
     * single row tap.
     */
    private ArrayList<String> mDeleteListData = new ArrayList<>();//删除的数据
    /**
     * Set just before code unchecks the select-all box, so its listener skips clearing every
     * selection; the listener resets it after each change.
     */
    private boolean userDo;
    /**
     * True when landId was found in the first plot page.
     */
    private boolean isTag;
    /**
     * Adapter position of the selected plot, compared with a tapped position to choose the scroll
     * target.
     */
    private int selectPlotIndex;


    /**
     * Carries no extras, so landId stays -1 and the first plot returned gets selected.
     */
    public static Intent getIntent(Context mContext) {
        Intent intent = new Intent(mContext, SystemWarningActivity.class);
        return intent;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_system_warning, null);
    }

    @Override
    protected void onInitIntent() {
        // -1 is the marker for no preselected plot.
        landId = getIntent().getIntExtra("landId", -1);
        landName = getIntent().getStringExtra("landName");
        cropLifecycleName = getIntent().getStringExtra("cropLifecycleName");
    }

    @Override
    protected void onInitView() {
        mTvLeft.setText("预警信息");
        mTvRight.setText("预警阈值");
        initAdapter();
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(0x2f, 0xdf, 0xbd));// 设置下拉刷新控件的颜色
        swipeRefreshLayout.setOnRefreshListener(this);


        cbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Acts only in edit mode and only for a user change. Example: three rows checked,
                // the user unchecks one; userDo is set, the box is unchecked, this block is
                // skipped and mDeleteListData keeps the other two ids.
                if (isFootShow && !userDo) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).setSelect(isChecked);
                    }
                    mAdapter.notifyDataSetChanged();
                    if (isChecked) {
                        // Rebuilds from scratch so ids already added by row checkboxes are not
                        // added twice.
                        mDeleteListData.clear();
                        for (int i = 0; i < mAdapter.getData().size(); i++) {


                            mDeleteListData.add(mAdapter.getData().get(i).getId());
                        }

                    } else {
                        mDeleteListData.clear();

                    }
                    KLog.e("选中数量 " + mDeleteListData.size());
                }
                // Reset so the next change to the box is handled normally.
                userDo = false;
            }
        });
    }

    @Override
    protected void onInitData() {
        before();
        // Messages are not requested here; getList runs only after the first plot page succeeds,
        // because it needs a landId.
        getLandList();
    }


    @OnClick({R.id.tv_title_bar_left, R.id.tv_title_bar_center, R.id.tv_title_bar_right})
    void clickView(View v) {
        switch (v.getId()) {
            case R.id.tv_title_bar_left:
                // Notifies EventBus subscribers before going back.
                EventBus.getDefault().post(new EventCenter.WarningMessage());
                click2Back();
                break;
            case R.id.tv_title_bar_right:
                // 0 or -1 means no plot is chosen yet.
                if (landId == 0 || landId == -1) {
                    tos("请选择地块");
                    return;
                }
                Intent intent = new Intent(SystemWarningActivity.this, WarningSettingActivity.class);
                intent.putExtra("landId", landId);
                intent.putExtra("landName", landName);
                intent.putExtra("cropLifecycleName", cropLifecycleName);
                forward2(intent);
                break;
        }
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
        }).setNegativeButton(getString(R.string.search), new SearchDialog.Builder.OnMyClickListener() {
            @Override
            public void onClick(DialogInterface dialog, String searchName) {
                dialog.dismiss();
                enSearch = searchName;

                // A new search term restarts plot paging at page 1; the term is sent as the name
                // filter when MyTextUtils.isNotNull accepts it.
                mLandsIndex = 1;
                getLandList();

            }
        }).create().show();

    }

    private void initAdapter() {
        //地块列表
        revLand.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mLandAdapter = new NameAndIdTabSelectTowAdapter();
        mLandAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        revLand.setAdapter(mLandAdapter);
        // Fetches the next plot page using mLandsIndex, which the last success already advanced.
        mLandAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getLandList();
            }
        }, revLand);
        revLand.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // First and last tabs scroll to themselves. Moving right scrolls one past the
                // tapped tab and moving left one before it, so a neighbour stays visible. Example:
                // selected 2, tap 4 scrolls to 5; tap 1 scrolls to 0; tap 2 again scrolls to 2.
                if (position == 0 || position == mLandAdapter.getData().size() - 1) {
                    revLand.scrollToPosition(position);
                } else {
                    if (position > selectPlotIndex) {
                        revLand.scrollToPosition(position + 1);
                    } else if (position >= selectPlotIndex) {
                        revLand.scrollToPosition(position);
                    } else {
                        revLand.scrollToPosition(position - 1);
                    }
                }
                selectPlotIndex = position;
                // Switching plot reloads messages from page 1 through onRefresh.
                landId = mLandAdapter.getItem(position).getId();
                landName = mLandAdapter.getItem(position).getName();
                onRefresh();
                mLandAdapter.setSelectIndex(position);
                mLandAdapter.notifyDataSetChanged();
            }
        });
        //预警列表
        revMess.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new WarnListFarmV3Adapter();
        View view = getLayoutInflater().inflate(R.layout.view_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(
                view);

        // The activity itself answers load-more, which calls getList with the current mIndex.
        mAdapter.setOnLoadMoreListener(SystemWarningActivity.this, revMess);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        revMess.setAdapter(mAdapter);
        //预警列表条目点击事件
        revMess.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a row tap does nothing; selection goes through the row checkbox.
                if (isFootShow) return;
                // The selection is replaced by this one id before setRead, so only this message is
                // marked; the details screen opens without waiting for that request.
                mDeleteListData.clear();
                mDeleteListData.add(mAdapter.getData().get(position).getId());
                setRead();

                Intent intent = new Intent(SystemWarningActivity.this, EventDetailsV2Activity.class);
                // The extra requires the row item to be Parcelable; the cast fails otherwise.
                intent.putExtra("warnFarm", (Parcelable) mAdapter.getItem(position));
                intent.putExtra("landName", landName);
                forward2(intent);
            }
        });
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Each long press flips edit mode, showing or hiding the row checkboxes and the
                // bottom bar together.
                isFootShow = !isFootShow;
                mAdapter.setEditShow(isFootShow);
                mAdapter.notifyDataSetChanged();
                mLayoutBottom.setVisibility(isFootShow ? View.VISIBLE : View.GONE);
                return true;
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Expects the clicked child to be the row checkbox; any other view would fail this
                // cast.
                CheckBox cb = (CheckBox) view;
                mAdapter.getData().get(position).setSelect(cb.isChecked());

                if (cb.isChecked()) {
                    // A check adds the id. An uncheck removes one occurrence of it and, if
                    // select-all was on, unchecks that box with userDo set so the other ids stay
                    // selected.
                    mDeleteListData.add(mAdapter.getData().get(position).getId());
                } else {
                    if (cbox.isChecked()) {
                        userDo = true;
                        cbox.setChecked(false);

                    }
                    mDeleteListData.remove(mAdapter.getData().get(position).getId());
                }
                mAdapter.notifyDataSetChanged();
            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    /**
     * Requests a plot page with a JSON body of companyId, current page, columns ["sort"], size 10
     * and an optional name filter.
     */
    void getLandList() {
        Map map = new HashMap<>();
        map.put("companyId", getCompanyId());
        map.put("current", mLandsIndex);
        map.put("columns", new JSONArray().put("sort"));
        map.put("size", PAGE_SIZE);
        if (MyTextUtils.isNotNull(enSearch)) {
            map.put("name", enSearch);
        }

        // tag(this) groups the request under this activity for OkGo cancellation by tag.
        OkGo.<BaseModel<PageListBean<NameAndIdTabBean>>>post("https://api.agr.example/" + ApiConstant.ACTION_POST_PLOT_LSITPLOTBYCONMPANYIDPAGE)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<PageListBean<NameAndIdTabBean>>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                        // A failed first plot page empties the strip; a failed later page keeps
                        // the tabs and marks load-more failed.
                        if (mLandsIndex > 1) {
                            mLandAdapter.loadMoreFail();
                        } else if (mLandAdapter != null) {
                            mLandAdapter.setNewData(null);
                        }
                        tos(getString(R.string.nodata));
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<PageListBean<NameAndIdTabBean>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success && response.body().data != null) {
                            // The first page replaces the strip and chooses the selection: the
                            // plot whose id equals landId, otherwise index 0, whose id then
                            // becomes landId. Example: landId 42 at index 3 gives selectPlotIndex
                            // 3 and scrolls the strip there.
                            if (mLandsIndex == 1) {
                                mLandAdapter.setEnableLoadMore(true);
                                if (mLandAdapter != null) {
                                    mLandAdapter.setNewData(null);
                                }
                                mLandAdapter.setNewData(response.body().data.getRecords());
                                if (mLandAdapter != null && mLandAdapter.getData().size() > 0) {
                                    isTag = false;
                                    for (int i = 0; i < mLandAdapter.getData().size(); i++) {
                                        // The loop does not stop at a match, so if ids repeat the
                                        // last matching index wins.
                                        if (landId == mLandAdapter.getItem(i).getId()) {

                                            mLandAdapter.setSelectIndex(i);
                                            selectPlotIndex = i;
                                            revLand.scrollToPosition(selectPlotIndex);
                                            isTag = true;
                                        }
                                    }
                                    // With landId -1 no plot usually matches, so the next block
                                    // also picks index 0; both lead to the same selection.
                                    if (landId == -1) {
                                        selectPlotIndex = 0;
                                        mLandAdapter.setSelectIndex(selectPlotIndex);
                                        landId = mLandAdapter.getItem(selectPlotIndex).getId();
                                    }
                                    if (!isTag) {
                                        selectPlotIndex = 0;
                                        mLandAdapter.setSelectIndex(selectPlotIndex);
                                        landId = mLandAdapter.getItem(selectPlotIndex).getId();
                                    }
                                    landName = mLandAdapter.getItem(selectPlotIndex).getName();

                                }
                                mLandAdapter.notifyDataSetChanged();

                                // Each first plot page restarts messages at page 1 for the chosen
                                // plot.
                                mIndex = 1;
                                getList();
                            } else {
                                mLandAdapter.addData(response.body().data.getRecords());
                            }
                            // Plot load-more ends when a page has fewer than 5 records or none.
                            // Example: a request for 10 that returns 7 keeps it open; 4 closes it.
                            if (response.body().data.getRecords() == null || response.body().data.getRecords().size() <= 0 || response.body().data.getRecords().size() < 5) {
                                mLandAdapter.loadMoreEnd();
                                mLandAdapter.setEnableLoadMore(false);
                            } else {
                                mLandAdapter.loadMoreComplete();
                            }
                            // Advances after every successful page, including an empty one.
                            mLandsIndex++;
                            mLandAdapter.notifyDataSetChanged();


                        } else {
                            // An unsuccessful reply or null data ends load-more and empties the
                            // strip; on page 1 load-more is left enabled for a later retry.
                            if (mLandAdapter.getData().size() != 0) {
                                mLandAdapter.loadMoreEnd(false);
                            }
                            if (mLandsIndex == 1) {
                                mLandAdapter.getData().clear();
                                mLandAdapter.setEnableLoadMore(true);
                            } else {
                                mLandAdapter.loadMoreEnd(false);

                            }
                            mLandAdapter.notifyDataSetChanged();
                            if (mLandAdapter != null) {
                                mLandAdapter.setNewData(null);
                            }
                        }


                    }
                });
    }

    /**
     * Requests a message page for landId with a JSON body of companyId, a time window from
     * midnight seven days back until now, the current page and a fixed array of topic ids.
     */
    void getList() {
        before();
        Map map = new HashMap<>();
        map.put("sourceId", landId);
        map.put("companyId", getCompanyId());
        // DateUtil supplies the day seven days before today; the time part is fixed to midnight.
        String startCreateTime_7 = DateUtil.getDate(DateUtil.getDateBefore(new Date(), 7));//定义起始日期
        map.put("startCreateTime", startCreateTime_7 + " 00:00:00");
        map.put("endCreateTime", DateUtil.getLongToStringTime(System.currentTimeMillis()));
        map.put("current", mIndex);
        long[] intArray = {1552517828985675777L, 1561555774679224322L, 1562266706300190722L};
        // The fixed topic ids limit results to those topics only.
        map.put("messageTopicIds", intArray);


        OkGo.<BaseModel<PageListBean<WarnFarmBean>>>post("https://api.agr.example/" + ApiConstant.ACTION_POST_CONTENT_PAGE)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<PageListBean<WarnFarmBean>>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                        // A failed request reports zero warnings. On page 1 it clears the list;
                        // on a later page it keeps the rows and marks load-more failed.
                        EventBus.getDefault().post(new EventCenter.AfterSet(0));
                        if (mIndex > 1) {
                            mAdapter.loadMoreFail();
                        } else if (mAdapter != null) {
                            mAdapter.setNewData(null);
                        }
                        tos(getString(R.string.nodata));
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<PageListBean<WarnFarmBean>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            // Page 1 replaces the rows and stops the refresh spinner; later pages
                            // append to the loaded rows.
                            if (mIndex == 1) {
                                after();
                                mAdapter.setEnableLoadMore(true);
                                swipeRefreshLayout.setRefreshing(false);
                                if (mAdapter != null) {
                                    mAdapter.setNewData(null);
                                }
                                mAdapter.setNewData(response.body().data.getRecords());
                            } else {
                                swipeRefreshLayout.setEnabled(true);
                                mAdapter.addData(response.body().data.getRecords());
                            }
                            // Fewer rows than PAGE_SIZE ends load-more. Example: 10 rows keeps it
                            // open, 6 ends it.
                            if (response.body().data.getRecords() == null || response.body().data.getRecords().size() <= 0 || response.body().data.getRecords().size() < PAGE_SIZE) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreComplete();
                            }
                            mIndex++;
                            mAdapter.notifyDataSetChanged();
                            // Posts the total loaded so far. Example: pages of 10 and 3 rows post
                            // 13.
                            EventBus.getDefault().post(new EventCenter.AfterSet(mAdapter.getData().size()));

                        } else {

                            // An unsuccessful reply toasts when nothing is loaded, otherwise ends
                            // load-more; on page 1 it also posts a count of 0.
                            if (mAdapter.getData().size() == 0) {
                                tos(getString(R.string.nodata));
                            } else {
                                mAdapter.loadMoreEnd(false);
                            }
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

    @OnClick(R.id.tv_search_all)
    void setRead() {
        // An empty selection stops here, before any request is sent.
        if (mDeleteListData.size() == 0) {
            tos("请先选择一条记录");
            return;
        }
        before();
        Map map = new HashMap();
        // Ids go to the server as a JSON array under "ids".
        map.put("ids", new JSONArray(mDeleteListData));
        OkGo.<BaseModel<String>>post("https://api.agr.example/" + ApiConstant.ACTION_POST_CONTENT_READ)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            // On success edit mode is closed and page 1 is reloaded, so marked
                            // messages refresh.
                            afterSet();
                            onRefresh();
                        }
                    }
                });

    }

    /**
     * Leaves edit mode after a successful mark-read.
     */
    private void afterSet() {
        // Cleared before cbox is unchecked, so the select-all listener fires with edit mode off
        // and does not touch the selection.
        isFootShow = false;
        mLayoutBottom.setVisibility(View.GONE);
        cbox.setChecked(false);
        mAdapter.setEditShow(false);
        mAdapter.notifyDataSetChanged();
        // Posts the loaded count minus the marked ids, computed before the list is cleared.
        // Example: 13 loaded and 3 marked posts 10.
        EventBus.getDefault().post(new EventCenter.AfterSet(mAdapter.getData().size() - mDeleteListData.size()));
        mDeleteListData.clear();
    }


    /**
     * Also called on plot selection and after marking messages read; it always restarts at page 1.
     */
    @Override
    public void onRefresh() {
        mIndex = 1;
        getList();
    }

    /**
     * Requests the page at mIndex, already advanced by the last successful page.
     */
    @Override
    public void onLoadMoreRequested() {
        getList();
    }
}
