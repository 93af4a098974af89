/*
 * Shows a paged list of days for one record id and, when a day is expanded, that day's per-sensor
 * maximum, minimum and average figures. getList fetches day strings in pages from the cursor time.
 * It replaces the list when the cursor still holds the current-time value and appends otherwise,
 * then moves the cursor to the last day returned. A footer view tagged "1" or "0" decides whether
 * clicking it loads another page. Tapping a row's expand control calls getControlHistory for that
 * day, and the nested Adapter draws each row from the expanded flag and statistics stored on its
 * DayControlListBean.
 */
package com.cyletor.agr.ui.fragment.child;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.cyletor.agr.model.RetrospectEnvironmentalV2Model;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:环境因子
 */
@SuppressLint("ValidFragment")
public class TraceabilityEnvironmentalFarmFragment extends BaseLazyFragment {


    /**
     * Matches the page size of 10 written into the getList URL; a reply with at least this many
     * days lets the footer load more.
     */
    private final int PAGE_SIZE = 10;//每页显示的记录数
    /**
     * Not changed in the shown code, so getList posts the ScrollBack event after every successful
     * page.
     */
    private int mIndex = 1;
    /**
     * Paging cursor: it starts as DateUtil.getOutTradeNo of the current time and, after each
     * successful page with data, becomes the last day string returned. getList treats a cursor
     * equal to the current-time value as a first page.
     */
    private String time = DateUtil.getOutTradeNo(System.currentTimeMillis());
    private int index;
    /**
     * Read from the arguments in onInitView, -1 when none were set, as with the no-argument
     * constructor; placed in every statistics request path.
     */
    private int id;

    @BindView(R.id.rv_traceability)
    RecyclerView mRecyclerView;

    private TraceabilityEnvironmentalFarmFragment.Adapter mAdapter;

    public TraceabilityEnvironmentalFarmFragment() {

    }

    /**
     * id is kept in the arguments and placed in the statistics request path for each day. index is
     * only stored.
     */
    public TraceabilityEnvironmentalFarmFragment(int index, int id){
        this.index = index;
        Bundle args = new Bundle();
        args.putInt("id", id);
        setArguments(args);
    }
    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_traceability, null);
    }

    @Override
    protected void onInitView() {
        id = getArguments().getInt("id", -1);

        // initHeadView must run before addFooterView, since it creates mFooterView and the footer
        // and footerState views that the getList callbacks change.
        initHeadView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new TraceabilityEnvironmentalFarmFragment.Adapter(mContext);
        mAdapter.addFooterView(mFooterView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.tv_expand:
                        // Expanding sets the flag before the request returns, and
                        // getControlHistory clears it again on an error or unsuccessful reply;
                        // only a successful reply refreshes the list. Collapsing drops the loaded
                        // statistics, so the next expand fetches them again.
                        if (!mAdapter.getItem(position).isExpanded()) {
                            mAdapter.getItem(position).setExpanded(true);
                            getControlHistory(position);
                        } else {
                            mAdapter.getItem(position).setEnvironmental(null);
                            mAdapter.getItem(position).setExpanded(false);
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        break;
                }
            }
        });


    }

    /***
     * 作用：底部点击加载更多
     */
    View mFooterView;
    LinearLayout footer;
    TextView footerState;

    private void initHeadView() {

        mFooterView = View.inflate(getActivity(), R.layout.item_footer, null);
        footer = (LinearLayout) mFooterView.findViewById(R.id.footer);
        footerState = (TextView) mFooterView.findViewById(R.id.footerState);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only tag "1" loads more. Tag "0" is set after a short page, a failed response or
                // an error, and while a page is asked for, and makes further clicks do nothing.
                if ("1".equals(footer.getTag())) {
                    footer.setTag("0");
                    getList();
                }
            }
        });

    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitIntent() {
    }

    @Override
    protected void lazyLoad() {
        if (isInit) {
            // Resetting the cursor to the current-time value makes getList treat this load as a
            // first page, which clears the adapter and expands the first day, instead of
            // appending.
            time = DateUtil.getOutTradeNo(System.currentTimeMillis());
            getList();
        }
    }

    /**
     * Loads the statistics for the day at position, with id and that day's string in the path. On
     * success it stores the list on the bean, marks it expanded, refreshes the adapter and scrolls
     * to the row; otherwise it only clears the expanded flag, without a refresh.
     */
    private void getControlHistory(final int position) {
        // Both callbacks call after(), so every request opened here by before() is paired with one
        // after().
        before();
        OkGo.<BaseModel<ArrayList<RetrospectEnvironmentalV2Model>>>
                get("https://api.farm.example/" + ApiConstant.ACTION_POST_EQUIPMENTRECORDSTATISTICS + id + "/" + mAdapter.getItem(position).getDayTime())
                .tag(this)
                .execute(new MyCallback<BaseModel<ArrayList<RetrospectEnvironmentalV2Model>>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                        mAdapter.getItem(position).setExpanded(false);
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<RetrospectEnvironmentalV2Model>>> response) {
                        after();
                        if (response.body() != null && response.body().success) {
                            mAdapter.getItem(position).setEnvironmental(response.body().data);
                            mAdapter.getItem(position).setExpanded(true);
                            mAdapter.notifyDataSetChanged();
                            if (position == 0) {
                                mRecyclerView.scrollToPosition(-1);
                            } else {
                                mRecyclerView.scrollToPosition(position);
                            }
                        } else {
                            mAdapter.getItem(position).setExpanded(false);
                        }
                    }
                });
    }

    void getList() {

        OkGo.<BaseModel<List<String>>>get("https://api.farm.example/" + ApiConstant.ACTION_GET_TIMELINEBYDAYNUMBERANDSTARTDATE + time + "/" + 10)
                .tag(this)
                .execute(new MyCallback<BaseModel<List<String>>>() {
                    @Override
                    public void onMyError(Response response) {
                        // On a network error the footer is hidden and tagged "0", so clicks cannot
                        // page further until lazyLoad runs getList again.
                        tos(getString(R.string.nodata));
                        footer.setVisibility(View.GONE);
                        footer.setTag("0");
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<List<String>>> response) {

                        EventBus.getDefault().post(new EventCenter.ShowDialog(false));

                        if (response.body().success) {
                            // A cursor still equal to the current-time value marks the first page:
                            // the list is replaced and, if any day came back, the first one is
                            // expanded at once by fetching its statistics. Any other cursor
                            // appends the page.
                            if (time.equals(DateUtil.getOutTradeNo(System.currentTimeMillis()))) {
                                mAdapter.getData().clear();
                                List<DayControlListBean> beans = new ArrayList<>();
                                // The null check in the loop condition turns a missing data list
                                // into an empty page.
                                for (int i = 0; response.body().data != null && i < response.body().data.size(); i++) {
                                    DayControlListBean bean = new DayControlListBean();
                                    bean.setDayTime(response.body().data.get(i));
                                    beans.add(bean);
                                }
                                mAdapter.setNewData(beans);
                                if (!beans.isEmpty()) {
                                    getControlHistory(0);
                                }
                            } else {
                                List<DayControlListBean> beans = new ArrayList<>();
                                for (int i = 0; response.body().data != null && i < response.body().data.size(); i++) {
                                    DayControlListBean bean = new DayControlListBean();
                                    bean.setDayTime(response.body().data.get(i));
                                    beans.add(bean);
                                }
                                mAdapter.addData(beans);
                            }

                            // Example: 10 days returned gives tag "1" and the load-more text; 7
                            // days or none gives tag "0" and the no-more text, with the footer
                            // still visible.
                            if (response.body().data != null && response.body().data.size() > 0 &&
                                    response.body().data.size() >= PAGE_SIZE) {
                                footer.setVisibility(View.VISIBLE);
                                footer.setTag("1");
                                footerState.setText("点击加载更多数据");
                            } else {
                                footer.setVisibility(View.VISIBLE);
                                footer.setTag("0");
                                footerState.setText("没有更多数据了");
                            }
                            mAdapter.notifyDataSetChanged();
                            if (mIndex == 1) {
                                EventBus.getDefault().post(new EventCenter.ScrollBack(true));
                            }
                            if (response.body().data != null && !response.body().data.isEmpty()) {
                                // Moves the cursor to the last day string of this page; an empty
                                // page leaves it as it was.
                                time = response.body().data.get(response.body().data.size() - 1);
                            }
                        } else {
                            // An unsuccessful reply hides the footer when nothing is listed yet,
                            // and otherwise keeps it with the no-more text; both cases tag it "0"
                            // to stop paging.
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

    @Override
    protected boolean isFirstView() {
        return false;
    }

    /**
     * Adapter for DayControlListBean rows using item_farm_control_history; drawableLeft1 marks
     * expanded rows and drawableLeft2 collapsed ones.
     */
    public class Adapter extends BaseQuickAdapter<DayControlListBean, BaseViewHolder> {
        Context context;

        public Adapter(Context context) {
            super(R.layout.item_farm_control_history);
            this.context = context;
            // The two drawables are loaded once here and reused on every bind.
            drawableLeft1 = context.getResources().getDrawable(R.drawable.video_up);
            drawableLeft2 = context.getResources().getDrawable(R.drawable.video_down);

        }

        private Drawable drawableLeft1;
        private Drawable drawableLeft2;

        @Override
        protected void convert(BaseViewHolder helper, DayControlListBean item) {

            helper.setText(R.id.farming_date, item.getDayTime());

            TextView textView = (TextView) helper.getView(R.id.tv_expand);

            textView.setText(item.isExpanded() ? "收起" : "展开");

            RecyclerView pic = (RecyclerView) helper.getView(R.id.item_pic);


            LinearLayout all_bg = (LinearLayout) helper.getView(R.id.all_bg);

            LinearLayout layout_temperature = (LinearLayout) helper.getView(R.id.layout_temperature);
            //默认不显示图片
            pic.setVisibility(View.GONE);

            // Expanded rows get the "down" background and show either the statistics text or, when
            // the list is null or empty, the data_null view. Collapsed rows hide data_null and the
            // temperature layout.
            if (item.isExpanded()) {
                textView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft1, null, null, null);
                textView.setCompoundDrawablePadding(4);
                all_bg.setBackground(context.getResources().getDrawable(R.drawable.shape_round_corner_history_down));

                if (item.getEnvironmental() != null && item.getEnvironmental().size() != 0) {
                    helper.setGone(R.id.data_null, false);
                    setView(helper, item.getEnvironmental());
                    layout_temperature.setVisibility(View.VISIBLE);
                } else {
                    helper.setGone(R.id.data_null, true);
                }
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2, null, null, null);
                textView.setCompoundDrawablePadding(4);
                all_bg.setBackground(context.getResources().getDrawable(R.drawable.shape_round_corner_history));
                // Clearing here means a collapsed row never keeps statistics from an earlier
                // expand, so showing them again always goes through getControlHistory.
                item.setEnvironmental(null);
                helper.setGone(R.id.data_null, false);
                layout_temperature.setVisibility(View.GONE);
            }

            // Registers tv_expand so its taps reach the OnItemChildClickListener set in
            // onInitView.
            helper.addOnClickListener(R.id.tv_expand);

        }

        /**
         * Joins every sensor into one string in tv_value_1: its ename, then tab-indented max, min
         * and average values, each followed by the unit at index 1 of
         * DeviceType.getDeviceSensorNameAndUnit for its ekey. Example: two entries give two such
         * blocks, each followed by a blank line. A null list leaves the text as it was.
         */
        public void setView(BaseViewHolder helper, ArrayList<RetrospectEnvironmentalV2Model> mList) {

            if (mList != null) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mList.size(); i++) {

                    sb.append(mList.get(i).getEname()
                            + " :\n"
                            + "\t\t最大值:"
                            + mList.get(i).getMaxValue()
                            + DeviceType.getDeviceSensorNameAndUnit(mList.get(i).getEkey())[1]
                            + "\n\t\t最小值:"
                            + mList.get(i).getMinValue()
                            + DeviceType.getDeviceSensorNameAndUnit(mList.get(i).getEkey())[1]
                            + "\n\t\t平均值:"
                            + mList.get(i).getAvgValue()
                            + DeviceType.getDeviceSensorNameAndUnit(mList.get(i).getEkey())[1]);


                    sb.append("\n\n");
                }

                helper.setText(R.id.tv_value_1, sb.toString());
            }
        }

        /**
         * Builds the name, a line break, then max, min and average, each with the unit and
         * separated by commas.
         */
        private void setTextValue(BaseViewHolder helper, int resId, String max, String min, String avg, String unit, String name) {
            helper.setText(resId, name + "\n最大值:" + max + unit + ",最小值:" + min + unit + ",平均值:" + avg + unit);
        }

    }
}
