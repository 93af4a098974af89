/*
 * Shows a plot's device operation history as a paged list of days, each of which can be expanded
 * into the operations recorded that day. getList fetches day strings one page at a time, starting
 * from the date held in time. When time still equals today's value it replaces the rows; otherwise
 * it appends them. It then moves time to the last day received, and a tappable footer whose string
 * tag gates paging asks for the next page. Tapping a day's expand label calls getControlHistory,
 * which posts that day with the plot id and stores the returned records on the row's bean. Adapter
 * draws each day from that bean and nests an itemAdapter for its records.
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseLazyFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DayControlBean;
import com.cyletor.agr.model.DayControlListBean;
import com.cyletor.agr.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class TraceabilityControlFarmFragment extends BaseLazyFragment {
    @BindView(R.id.rv_traceability)
    RecyclerView mRecyclerView;
    private int index;
    private Adapter mAdapter;
    private int id;
    /**
     * Number of days asked for per page; a reply with at least this many days is taken to mean
     * more may follow.
     */
    private final int PAGE_SIZE = 10;
    private int mIndex = 1;
    /**
     * Start date sent with the next page request. It begins as DateUtil's value for now, and
     * getList compares it with that same value to tell a first page from a later one.
     */
    private String time = DateUtil.getOutTradeNo(System.currentTimeMillis());
    View mFooterView;
    LinearLayout footer;
    TextView footerState;

    public TraceabilityControlFarmFragment() {

    }

    /**
     * Stores the plot id in the arguments under "id", which onInitView reads back with -1 as the
     * default when the key is absent.
     */
    public static TraceabilityControlFarmFragment newInstance(int index, int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        TraceabilityControlFarmFragment fragment = new TraceabilityControlFarmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_traceability, null);
    }

    @Override
    protected void onInitView() {
        id = getArguments().getInt("id", -1);
        // Must run before the adapter is built, since it inflates the mFooterView that
        // addFooterView attaches below the rows.
        initHeadView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new Adapter(mContext);
        mAdapter.addFooterView(mFooterView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position1) {
                switch (view.getId()) {
                    case R.id.tv_expand:
                            // Expanding sets the flag before the request returns, so a second tap
                            // while loading takes the collapse branch. Collapsing drops the stored
                            // records, so every expand fetches them again.
                            if (!mAdapter.getItem(position1).isExpanded()){
                                mAdapter.getItem(position1).setExpanded(true);
                                getControlHistory(position1);
                            }else {
                                mAdapter.getItem(position1).setControlList(null);
                                mAdapter.getItem(position1).setExpanded(false);
                                mAdapter.notifyDataSetChanged();
                            }
                        break;
                }
            }
        });
    }

    private void initHeadView() {
        mFooterView = View.inflate(getActivity(), R.layout.item_footer, null);
        footer = (LinearLayout) mFooterView.findViewById(R.id.footer);
        footerState = (TextView) mFooterView.findViewById(R.id.footerState);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag "1" means the last page was full and more days may exist. Tag "0" blocks
                // further loads, also while a page is asked for.
                if ("1".equals(footer.getTag())) {
                    footer.setTag("0");
                    getList();
                }
            }
        });
    }

    @Override
    protected boolean isFirstView() {
        return false;
    }

    @Override
    protected void onInitIntent() {

    }


    @Override
    protected void onInitData() {
    }


    @Override
    protected void lazyLoad() {
        if (isInit) {
            // Resetting time to today makes the next getList treat its reply as the first page,
            // replacing the rows instead of appending to them.
            time = DateUtil.getOutTradeNo(System.currentTimeMillis());
            getList();
        }
    }


    /**
     * Fetches the operation records of one day row. position is an adapter index that is read
     * again when the response arrives, so the rows are expected to stay in place meanwhile.
     */
    private void getControlHistory(final int position){
        // before() and after() bracket the request, and after() runs on both the error and the
        // success path.
        before();
        Map<String, Object> dataMap = new HashMap<>();
        // The day string taken from the timeline is sent as startTime, together with the plot id,
        // in a JSON body.
        dataMap.put("startTime", mAdapter.getItem(position).getDayTime());
        dataMap.put("plotId", id);
        PostRequest<BaseModel<List<DayControlBean>>> postRequest = OkGo.<BaseModel<List<DayControlBean>>>post("https://api.farm-cloud.example/"+ApiConstant.ACTION_POST_LISTOPERATERECORDSBYSTARTTIMEANDIES).tag(this);
        postRequest.upJson(new JSONObject(dataMap)).execute(new MyCallback<BaseModel<List<DayControlBean>>>() {
            @Override
            public void onMyError(Response response) {
                after();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(Response<BaseModel<List<DayControlBean>>> response) {
                after();
                // Redrawn before success is checked: on a failed reply the row keeps the expanded
                // flag set by the click and, having no record list, shows its empty notice.
                mAdapter.notifyDataSetChanged();
                if (response.body()!=null && response.body().success){
                    mAdapter.getItem(position).setControlList(response.body().data);
                    mAdapter.getItem(position).setExpanded(true);
                    mAdapter.notifyDataSetChanged();
                    if (position==0){
                        mRecyclerView.scrollToPosition(-1);
                    }else {
                        mRecyclerView.scrollToPosition(position);
                    }

                }
            }
        });
    }


    /**
     * Loads one page of day strings starting at time. Example: with PAGE_SIZE 10, a reply of 10
     * days shows the load-more footer with tag "1", while a reply of 7 sets tag "0"; in both cases
     * time moves to the last day returned.
     */
    void getList() {
        GetRequest<BaseModel<List<String>>> request = OkGo.<BaseModel<List<String>>>get("https://api.farm-cloud.example/"+ ApiConstant.ACTION_GET_TIMELINEBYDAYNUMBERANDSTARTDATE+time + "/" + PAGE_SIZE)
                .tag(this);
        request.execute(new MyCallback<BaseModel<List<String>>>() {
            @Override
            public void onMyError(Response response) {
                // A failed request hides the footer and sets tag "0", so paging stays stopped
                // until lazyLoad starts over from today.
                tos(getString(R.string.nodata));
                footer.setVisibility(View.GONE);
                footer.setTag("0");
            }

            @Override
            public void onSuccess(Response<BaseModel<List<String>>> response) {
                EventBus.getDefault().post(new EventCenter.ShowDialog(false));
                if (response.body().success) {
                    // time still equal to today's value marks the first page, so the rows are
                    // replaced and the newest day, at index 0, has its records fetched at once.
                    if (time.equals(DateUtil.getOutTradeNo(System.currentTimeMillis()))) {
                        mAdapter.getData().clear();
                        List<DayControlListBean> data = new ArrayList<>();
                        for (int j = 0; response.body().data != null && j < response.body().data.size(); j++) {
                            DayControlListBean bean = new DayControlListBean();
                            bean.setDayTime(response.body().data.get(j));
                            data.add(bean);
                        }
                        mAdapter.setNewData(data);
                        if (data.size() > 0) {
                            getControlHistory(0);
                        }
                    } else {
                        // Later pages are appended after the rows already shown.
                        List<DayControlListBean> data = new ArrayList<>();
                        for (int j = 0; response.body().data != null && j < response.body().data.size(); j++) {
                            DayControlListBean bean = new DayControlListBean();
                            bean.setDayTime(response.body().data.get(j));
                            data.add(bean);
                        }
                        mAdapter.addData(data);
                    }
                    if (response.body().data != null && response.body().data.size() > 0 && response.body().data.size() >= PAGE_SIZE) {
                        footer.setVisibility(View.VISIBLE);
                        footer.setTag("1");
                        footerState.setText("点击加载更多数据");
                    } else {
                        footer.setVisibility(View.VISIBLE);
                        footer.setTag("0");
                        footerState.setText("没有更多数据了");
                    }
                    mAdapter.notifyDataSetChanged();
                    if (mIndex == 1){
                        EventBus.getDefault().post(new EventCenter.ScrollBack(true));
                    }
                    if (response.body().data != null && response.body().data.size() > 0) {
                        // The last day of this page becomes the start date for the next request
                        // made from the footer.
                        time = response.body().data.get(response.body().data.size() - 1);
                    }
                } else {
                    // An unsuccessful reply with no rows shown hides the footer. With rows already
                    // shown, it keeps them and reports that nothing more can load.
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

    /**
     * Binds one day per row. The bean's expanded flag picks the arrow icon, background and label,
     * and only expanded rows show their record list or the empty notice.
     */
    public class Adapter extends BaseQuickAdapter<DayControlListBean, BaseViewHolder> {
        Context context;
        private Drawable drawableLeft1, drawableLeft2;
        public Adapter(Context context) {
            super(R.layout.item_farm_control_history);
            this.context=context;
            // Both arrow drawables are loaded once and shared by every row.
            drawableLeft1 = context.getResources().getDrawable(R.drawable.video_up);
            drawableLeft2 = context.getResources().getDrawable(R.drawable.video_down);
        }

        @Override
        protected void convert(BaseViewHolder holper, DayControlListBean dayControlListBean) {
            holper.setText(R.id.farming_date, dayControlListBean.getDayTime());
            TextView tv_expand=holper.getView(R.id.tv_expand);
            tv_expand.setText(dayControlListBean.isExpanded()?"收起":"展开");
            RecyclerView recyclerView = (RecyclerView)holper.getView(R.id.item_pic);
            LinearLayout linearLayout=holper.getView(R.id.all_bg);
            if (dayControlListBean.isExpanded()){
                tv_expand.setCompoundDrawablesWithIntrinsicBounds(drawableLeft1, null, null, null);
                tv_expand.setCompoundDrawablePadding(4);
                linearLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_round_corner_history_down));
                // A null or empty record list is shown as the empty notice in place of the inner
                // list.
                if (dayControlListBean.getControlList() == null || dayControlListBean.getControlList().size() == 0) {
                    holper.setGone(R.id.data_null, true);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    holper.setGone(R.id.data_null, false);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    // A new inner adapter and layout manager are made on every bind of an expanded
                    // row and fed with that day's records.
                    itemAdapter adapter = new itemAdapter();
                    recyclerView.setAdapter(adapter);
                    adapter.setNewData(dayControlListBean.getControlList());
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }else {
                tv_expand.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2, null, null, null);
                tv_expand.setCompoundDrawablePadding(4);
                linearLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_round_corner_history));
                // Collapsed rows hide the inner list whatever records they hold, and the empty notice.
                holper.setGone(R.id.data_null, false);
                recyclerView.setVisibility(View.GONE);
            }
            // Registers the expand label for child clicks, which reach the listener set up in
            // onInitView.
            holper.addOnClickListener(R.id.tv_expand);

        }

    }

    /**
     * Binds one operation record; each null field is shown as a dash placeholder after its label.
     */
    public class itemAdapter extends BaseQuickAdapter<DayControlBean, BaseViewHolder> {

        public itemAdapter() {
            super(R.layout.item_control_history_retrospect);
        }

        @Override
        protected void convert(BaseViewHolder helper, DayControlBean dayControlBean) {

            helper.setText(R.id.tv_control_history_name, "设备名称：" + (dayControlBean.getFacilityName() == null ? "- -" : dayControlBean.getFacilityName()));
            helper.setText(R.id.tv_control_history_sn, "设备sn号：" + (dayControlBean.getSnNumber() == null ? "- -" : dayControlBean.getSnNumber()));
            // The raw create time is reformatted by DateUtil before it is displayed.
            helper.setText(R.id.tv_control_history_date, "操作时间：" + (dayControlBean.getCreateTime() == null ? "- -" : DateUtil.getStringTimeTtoStringTime(dayControlBean.getCreateTime())));
            helper.setText(R.id.tv_control_history_status, "操作事项：" + (dayControlBean.getOperateDesc() == null ? "- -" : dayControlBean.getOperateDesc()));
            if (dayControlBean.getUserId() == null) {
                helper.setText(R.id.tv_control_history_user, "操作用户：" + "--");
            } else {
                // Example: "1381234567" has 10 characters, substring(3, 7) is "1234", and replace
                // gives "138****567". replace swaps every occurrence of those four characters, not
                // only the one at index 3.
                String userId = dayControlBean.getUserId();
                // long user ids are shown with their middle characters masked
                if (userId.length() >= 10)
                    helper.setText(R.id.tv_control_history_user, "操作用户：" + userId.replace(userId.substring(3, 7), "****"));
                else
                    helper.setText(R.id.tv_control_history_user, "操作用户：" + dayControlBean.getUserId());
            }
        }
    }
}
