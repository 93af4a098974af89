/*
 * Shows a paged list of days for one farm and, for each expanded day, that day's environmental
 * statistics. getList fetches day strings PAGE_SIZE at a time and uses time as the cursor.
 * lazyLoad resets the cursor to the current timestamp string, so the response replaces the list
 * and the first day is expanded at once. Each success then moves the cursor to the last day
 * received, so later footer clicks append. Tapping a day's expand label calls getControlHistory,
 * which fetches that day's statistics by id and day and stores them on the row. The footer's tag,
 * "1" or "0", decides whether a click loads another page.
 */
package com.cyletor.agr.ui.fragment.child;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseLazyFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DayControlListBean;
import com.cyletor.agr.model.RetrospectEnvironmentalModel;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment takes its values through a constructor with arguments rather than a no-argument
 * one, and this annotation silences lint's check on that.
 */
@SuppressLint("ValidFragment")
public class TraceabilityEnvironmentalV2FarmFragment extends BaseLazyFragment {
    /**
     * Page size sent with every list request; a response shorter than this ends paging.
     */
    private final int PAGE_SIZE = 10;
    private int mIndex = 1;
    /**
     * id is the path segment that picks whose statistics getControlHistory asks for.
     */
    private int id, index;
    /**
     * Footer row under the list; its tag is "1" when a click may load the next page and "0" when
     * it may not.
     */
    LinearLayout footer;
    TextView footerState;
    @BindView(R.id.rv_traceability)
    RecyclerView mRecyclerView;
    private Adapter mAdapter;
    View mFooterView;
    /**
     * Paging cursor sent in the list URL: a timestamp string from DateUtil.getOutTradeNo at first,
     * then the last day string of each non-empty page.
     */
    private String time = DateUtil.getOutTradeNo(System.currentTimeMillis());

    public TraceabilityEnvironmentalV2FarmFragment(int index, int id) {
        this.index = index;
        this.id = id;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_traceability, null);
    }

    @Override
    protected boolean isFirstView() {
        return false;
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        initHeadView();
        // Nested scrolling is turned off so an enclosing scroll container handles the scrolling.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // initHeadView must have run first, because the footer it inflates is attached here.
        mAdapter = new Adapter(mContext);
        mAdapter.addFooterView(mFooterView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_expand:
                        // Expanding sets the flag before the request. The row is redrawn with its
                        // data only when getControlHistory succeeds and calls
                        // notifyDataSetChanged.
                        if (!mAdapter.getItem(position).isExpanded()) {
                            mAdapter.getItem(position).setExpanded(true);
                            getControlHistory(position);
                        } else {
                            // Collapsing drops the fetched statistics, so expanding again fetches
                            // them anew.
                            mAdapter.getItem(position).setEnvironmental(null);
                            mAdapter.getItem(position).setExpanded(false);
                            mAdapter.notifyDataSetChanged();
                        }

                        break;
                }
            }
        });
    }

    @Override
    protected void onInitData() {

    }

    /**
     * Inflates the footer and wires its click. A click calls getList only while the tag is "1",
     * which getList sets once a full page arrives.
     */
    private void initHeadView() {
        mFooterView = View.inflate(getActivity(), R.layout.item_footer, null);
        footer = (LinearLayout) mFooterView.findViewById(R.id.footer);
        footerState = (TextView) mFooterView.findViewById(R.id.footerState);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tag "1" means another page can be loaded
                if (footer.getTag().equals("1")) {
                    getList();
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // isInit guards against loading before the views exist. Resetting time to the current
        // timestamp makes the coming response count as a first page, which replaces the list.
        if (isInit) {
            time = DateUtil.getOutTradeNo(System.currentTimeMillis());
            getList();
        }
    }

    /**
     * Binds one DayControlListBean per row: the day, an expand or collapse label with an arrow,
     * and, when expanded, eight max/min/avg lines.
     */
    public class Adapter extends BaseQuickAdapter<DayControlListBean, BaseViewHolder> {
        private Drawable drawableLeft1;
        private Drawable drawableLeft2;
        Context context;

        /**
         * Both arrow drawables are loaded once here and reused by every convert call;
         * drawableLeft1 marks expanded rows and drawableLeft2 collapsed ones.
         */
        public Adapter(Context context) {
            super(R.layout.item_farm_control_v2_history);
            this.context = context;
            drawableLeft1 = context.getResources().getDrawable(R.drawable.video_up);
            drawableLeft2 = context.getResources().getDrawable(R.drawable.video_down);
        }

        @Override
        protected void convert(BaseViewHolder helper, DayControlListBean item) {
            helper.setText(R.id.farming_date, item.getDayTime());
            TextView tvExpand = helper.getView(R.id.tv_expand);
            // The label reads as collapse when the row is expanded and as expand when it is
            // collapsed.
            tvExpand.setText(item.isExpanded() ? "收起" : "展开");
            RecyclerView itemPic = helper.getView(R.id.item_pic);
            LinearLayout allBg = helper.getView(R.id.all_bg);
            LinearLayout layoutTemperature = helper.getView(R.id.layout_temperature);
            // The picture list is hidden for every row.
            itemPic.setVisibility(View.GONE);
            if (item.isExpanded()) {
                tvExpand.setCompoundDrawablesWithIntrinsicBounds(drawableLeft1, null, null, null);
                tvExpand.setCompoundDrawablePadding(4);
                allBg.setBackground(context.getResources().getDrawable(R.drawable.shape_round_corner_history_down));

                // With BaseQuickAdapter's setGone, true means visible, so the data_null view shows
                // when an expanded row has no statistics yet.
                if (item.getEnvironmentals() == null) {
                    helper.setGone(R.id.data_null, true);
                } else {
                    helper.setGone(R.id.data_null, false);
                    setView(helper, item.getEnvironmentals());
                    layoutTemperature.setVisibility(View.VISIBLE);
                }
            } else {
                tvExpand.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2, null, null, null);
                tvExpand.setCompoundDrawablePadding(4);
                allBg.setBackground(context.getResources().getDrawable(R.drawable.shape_round_corner_history));
                // A collapsed row always has its statistics cleared here as well, so it holds no
                // stale data.
                item.setEnvironmental(null);
                helper.setGone(R.id.data_null, false);
                layoutTemperature.setVisibility(View.GONE);
            }
            // Registering tv_expand as a child click is what routes taps to the fragment's
            // OnItemChildClickListener.
            helper.addOnClickListener(R.id.tv_expand);
        }

        /**
         * Fills eight metric lines from one statistics model: air and soil temperature and
         * humidity, EC, pH, CO2 and light.
         */
        public void setView(BaseViewHolder helper, RetrospectEnvironmentalModel item) {

            String maxat, minat, avgat, maxah, minah, avgah, maxsh, minsh, avgsh, maxst, minst, avgst, maxec, minec, avgec,
                    maxcot, mincot, avgcot, maxph, minph, avgph, maxlx, minlx, avglx, prefix;

            // A line is shown only when all three of max, min and avg pass MyTextUtils.isNotNull.
            // Otherwise it is hidden, though its text is still set with placeholders.
            if (MyTextUtils.isNotNull(item.getMaxat()) && MyTextUtils.isNotNull(item.getMinat()) && MyTextUtils.isNotNull(item.getAvgat())) {
                helper.setGone(R.id.tv_value_1, true);
                maxat = item.getMaxat();
                minat = item.getMinat();
                avgat = item.getAvgat();
            } else {
                helper.setGone(R.id.tv_value_1, false);
                maxat = "- -";
                minat = "- -";
                avgat = "- -";
            }
            prefix = "空气温度(℃): ";
            setTextValue(helper, R.id.tv_value_1, maxat, minat, avgat, "", prefix);

            if (MyTextUtils.isNotNull(item.getMaxah()) && MyTextUtils.isNotNull(item.getMinah()) && MyTextUtils.isNotNull(item.getAvgah())) {
                helper.setGone(R.id.tv_value_2, true);
                maxah = item.getMaxah();
                minah = item.getMinah();
                avgah = item.getAvgah();
            } else {
                helper.setGone(R.id.tv_value_2, false);
                maxah = "- -";
                minah = "- -";
                avgah = "- -";
            }
            prefix = "空气湿度(%RH): ";
            setTextValue(helper, R.id.tv_value_2, maxah, minah, avgah, "", prefix);

            if (MyTextUtils.isNotNull(item.getMaxst()) && MyTextUtils.isNotNull(item.getMinst()) && MyTextUtils.isNotNull(item.getAvgst())) {
                helper.setGone(R.id.tv_value_3, true);
                maxst = item.getMaxst();
                minst = item.getMinst();
                avgst = item.getAvgst();
            } else {
                helper.setGone(R.id.tv_value_3, false);
                maxst = "- -";
                minst = "- -";
                avgst = "- -";
            }
            prefix = "土壤温度(℃): ";
            setTextValue(helper, R.id.tv_value_3, maxst, minst, avgst, "", prefix);

            if (MyTextUtils.isNotNull(item.getMaxsh()) && MyTextUtils.isNotNull(item.getMinsh()) && MyTextUtils.isNotNull(item.getAvgsh())) {
                helper.setGone(R.id.tv_value_4, true);
                maxsh = item.getMaxsh();
                minsh = item.getMinsh();
                avgsh = item.getAvgsh();
            } else {
                helper.setGone(R.id.tv_value_4, false);
                maxsh = "- -";
                minsh = "- -";
                avgsh = "- -";
            }
            prefix = "土壤湿度(%RH): ";
            setTextValue(helper, R.id.tv_value_4, maxsh, minsh, avgsh, "", prefix);

            if (MyTextUtils.isNotNull(item.getMaxec()) && MyTextUtils.isNotNull(item.getMinec()) && MyTextUtils.isNotNull(item.getAvgec())) {
                helper.setGone(R.id.tv_value_5, true);
                maxec = item.getMaxec();
                minec = item.getMinec();
                avgec = item.getAvgec();
            } else {
                helper.setGone(R.id.tv_value_5, false);
                maxec = "- -";
                minec = "- -";
                avgec = "- -";
            }
            prefix = "EC值(mS/mm): ";
            setTextValue(helper, R.id.tv_value_5, maxec, minec, avgec, "", prefix);

            if (MyTextUtils.isNotNull(item.getMaxph()) && MyTextUtils.isNotNull(item.getMinph()) && MyTextUtils.isNotNull(item.getAvgph())) {
                helper.setGone(R.id.tv_value_6, true);
                maxph = item.getMaxph();
                minph = item.getMinph();
                avgph = item.getAvgph();
            } else {
                helper.setGone(R.id.tv_value_6, false);
                maxph = "- -";
                minph = "- -";
                avgph = " -";
            }
            prefix = "PH值: ";
            setTextValue(helper, R.id.tv_value_6, maxph, minph, avgph, "", prefix);

            if (MyTextUtils.isNotNull(item.getMaxcot()) && MyTextUtils.isNotNull(item.getMincot()) && MyTextUtils.isNotNull(item.getAvgcot())) {
                helper.setGone(R.id.tv_value_7, true);
                maxcot = item.getMaxcot();
                mincot = item.getMincot();
                avgcot = item.getAvgcot();
            } else {
                helper.setGone(R.id.tv_value_7, false);
                maxcot = "- -";
                mincot = "- -";
                avgcot = "- -";
            }
            prefix = "二氧化碳(ppm): ";
            setTextValue(helper, R.id.tv_value_7, maxcot, mincot, avgcot, "", prefix);

            if (MyTextUtils.isNotNull(item.getMaxlx()) && MyTextUtils.isNotNull(item.getMinlx()) && MyTextUtils.isNotNull(item.getAvglx())) {
                helper.setGone(R.id.tv_value_8, true);
                maxlx = item.getMaxlx();
                minlx = item.getMinlx();
                avglx = item.getAvglx();
            } else {
                helper.setGone(R.id.tv_value_8, false);
                maxlx = "- -";
                minlx = "- -";
                avglx = "- -";
            }
            prefix = "光照强度(Lux): ";
            setTextValue(helper, R.id.tv_value_8, maxlx, minlx, avglx, "", prefix);
        }


        /**
         * Builds a title followed by a second line of values. For example, max 30, min 12 and avg
         * 21 with an empty unit give the title, a newline, then 最大值:30,最小值:12,平均值:21.
         */
        private void setTextValue(BaseViewHolder helper, int viewId, String maxValue, String minValue, String avgValue, String
                unit, String title) {
            helper.setText(viewId, title + "\n最大值:" + maxValue + unit + "," + "最小值:" + minValue + unit + "," +
                    "平均值:" + avgValue + unit);
        }

    }


    /**
     * Fetches one day's statistics using the fragment's id and the row's dayTime, then stores them
     * on that row, keeping it expanded.
     */
    private void getControlHistory(int position) {
        // before() is paired with after() in both the error and the success callback.
        before();
        OkGo.<BaseModel<RetrospectEnvironmentalModel>>get("https://api.agri-cloud.example/" + ApiConstant
                .ACTION_POST_EQUIPMENTRECORDSTATISTICS + id + "/" + mAdapter.getItem(position).getDayTime()).tag(this).execute(new MyCallback<BaseModel<RetrospectEnvironmentalModel>>() {

            @Override
            public void onMyError(Response response) {
                after();
            }

            @Override
            public void onSuccess(Response<BaseModel<RetrospectEnvironmentalModel>> response) {
                after();
                // A null body or a false success flag leaves the row as it is: expanded, with no
                // statistics.
                if (response.body() != null && response.body().success) {
                    mAdapter.getItem(position).setEnvironmentals(response.body().data);
                    mAdapter.getItem(position).setExpanded(true);
                    mAdapter.notifyDataSetChanged();
                    // Position 0 and every other position are scrolled to by separate calls.
                    if (position == 0) {
                        mRecyclerView.scrollToPosition(-1);
                    } else {
                        mRecyclerView.scrollToPosition(position);
                    }
                }
            }
        });

    }


    /**
     * Loads one page of day strings after the cursor time, then either replaces or extends the
     * adapter data and sets the footer's state.
     */
    void getList() {
        OkGo.<BaseModel<List<String>>>get("https://api.agri-cloud.example/" + ApiConstant.ACTION_GET_TIMELINEBYDAYNUMBERANDSTARTDATE + time + "/" + PAGE_SIZE).tag(this).execute
                (new MyCallback<BaseModel<List<String>>>() {

                    @Override
                    public void onMyError(Response response) {
                        // A failed request shows the no-data message and hides the footer, and tag
                        // "0" blocks further loads.
                        tos(getString(R.string.nodata));
                        footer.setVisibility(View.GONE);
                        footer.setTag("0");
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<List<String>>> response) {
                        // EventCenter.ShowDialog(false) is posted before the body is examined,
                        // whether or not it reports success.
                        EventBus.getDefault().post(new EventCenter.ShowDialog(false));
                        if (response.body().success) {
                            // A first page is recognized by time still equalling the current
                            // timestamp string, as right after lazyLoad. A later cursor holds a
                            // day string, so the new days are appended.
                            if (time.equals(DateUtil.getOutTradeNo(System.currentTimeMillis()))) {
                                mAdapter.getData().clear();
                                ArrayList<DayControlListBean> dayControlListBeanList = new ArrayList<>();
                                for (int i = 0; response.body().data != null && i < response.body().data.size(); i++) {
                                    DayControlListBean dayControlListBean = new DayControlListBean();
                                    dayControlListBean.setDayTime(response.body().data.get(i));
                                    dayControlListBeanList.add(dayControlListBean);
                                }
                                mAdapter.setNewData(dayControlListBeanList);
                                if (!dayControlListBeanList.isEmpty()) {
                                    // After a first page, the first day is expanded by fetching
                                    // its statistics at once.
                                    getControlHistory(0);
                                }
                            } else {
                                ArrayList<DayControlListBean> dayControlListBeanList = new ArrayList<>();
                                for (int i = 0; response.body().data != null && i < response.body().data.size(); i++) {
                                    DayControlListBean dayControlListBean = new DayControlListBean();
                                    dayControlListBean.setDayTime(response.body().data.get(i));
                                    dayControlListBeanList.add(dayControlListBean);
                                }
                                mAdapter.addData(dayControlListBeanList);
                            }
                            // A short page ends paging. For example, 7 days with a page size of 10
                            // give tag "0" and the no-more message, while exactly 10 give tag "1"
                            // and the load-more prompt.
                            if (response.body().data == null || response.body().data.size() <= 0 || response.body().data.size() < PAGE_SIZE) {
                                footer.setVisibility(View.VISIBLE);
                                footer.setTag("0");
                                footerState.setText("没有更多数据了");
                            } else {
                                footer.setVisibility(View.VISIBLE);
                                footer.setTag("1");
                                footerState.setText("点击加载更多数据");
                            }
                            mAdapter.notifyDataSetChanged();
                            if (mIndex == 1) {
                                EventBus.getDefault().post(new EventCenter.ScrollBack(true));
                            }
                            // the next page starts after the last day received
                            if (response.body().data != null && !response.body().data.isEmpty()) {
                                time = response.body().data.get(response.body().data.size() - 1);
                            }
                        } else {
                            // A page the server reports as unsuccessful always ends paging. An
                            // empty list also hides the footer, while a list with rows keeps it
                            // showing the no-more text.
                            if (mAdapter.getData().size() == 0) {
                                tos(getString(R.string.nodata));
                                footer.setVisibility(View.GONE);
                                footer.setTag("0");
                            } else {
                                footer.setVisibility(View.VISIBLE);
                                footer.setTag("0");
                                footerState.setText("没有更多数据了");
                            }
                        }
                    }
                });
    }


}
