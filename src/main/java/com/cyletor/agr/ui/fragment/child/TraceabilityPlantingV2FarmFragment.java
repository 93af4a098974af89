/*
 * Shows a paged timeline of days for one plot, where each day is a row that can expand to list
 * that day's farming tasks. lazyLoad resets the date cursor held in time and calls getList, which
 * fetches up to PAGE_SIZE day strings from that cursor. A response that arrives while the cursor
 * still equals today's value replaces the list, later responses append, and the cursor then moves
 * to the last day received. The footer's tag decides whether a click asks for another page.
 * Expanding a row calls getFarmingTask, which keeps only tasks whose plot id equals landId and
 * stores them on the row's bean for the inner Adapter to draw.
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
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.FarmingTraceListAdapter;
import com.cyletor.agr.adapter.FarmingTraceListV2Adapter;
import com.cyletor.agr.base.BaseLazyFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DayControlListBean;
import com.cyletor.agr.model.FarmingTaskModel;
import com.cyletor.agr.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Lint is silenced because a constructor with arguments exists; Android recreates fragments
 * through the no-argument one, so the plot id is kept in the arguments bundle rather than in a
 * field.
 */
@SuppressLint("ValidFragment")
public class TraceabilityPlantingV2FarmFragment extends BaseLazyFragment {
    View mFooterView;
    LinearLayout footer;
    TextView footerState;

    /**
     * Paging cursor: it starts as today's value from DateUtil.getOutTradeNo, then holds the last
     * day string of the latest page, and getList compares it with today's value to choose between
     * replacing and appending.
     */
    private String time = DateUtil.getOutTradeNo(System.currentTimeMillis());
    private final int PAGE_SIZE = 10;
    private int mIndex = 1;

    private Adapter mAdapter;
    /**
     * Plot id read from the arguments in onInitView, or -1 when the key is absent; tasks with any
     * other plot id are dropped.
     */
    private int landId;
    @BindView(R.id.rv_traceability)
    RecyclerView mRecyclerView;
    private FarmingTraceListAdapter listAdapter;


    /**
     * Used when the system recreates the fragment; it sets no arguments itself.
     */
    public TraceabilityPlantingV2FarmFragment() {

    }

    /**
     * Only the id is kept, in the arguments. Farming tasks are later kept only when their plot id
     * equals it.
     */
    public TraceabilityPlantingV2FarmFragment(int type,int id){
        Bundle args = new Bundle();
        args.putInt("id", id);
        setArguments(args);
    }

    @Override
    protected View addContentView() {
        return View.inflate(mContext, R.layout.fragment_traceability, null);
    }

    @Override
    protected void onInitView() {
        // Needs arguments to have been set, since getArguments returns null otherwise and this
        // call then throws.
        landId = getArguments().getInt("id", -1);
        // The footer must exist before initAdapter, which attaches it to the adapter.
        initFooterView();
        initAdapter();

    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onInitIntent() {

    }
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new Adapter(mContext);
        mAdapter.addFooterView(mFooterView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_expand:
                        // Expanding marks the bean and fetches its tasks; the row is redrawn only
                        // when getFarmingTask succeeds and calls notifyDataSetChanged.
                        if (!mAdapter.getItem(position).isExpanded()) {
                            mAdapter.getItem(position).setExpanded(true);
                            getFarmingTask(position);
                        }else{
                            // Collapsing needs no request: it drops the control list, clears the
                            // flag and redraws, so convert hides the inner list.
                            mAdapter.getItem(position).setControlList(null);
                            mAdapter.getItem(position).setExpanded(false);
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });



    }

    @Override
    protected void lazyLoad() {
        // isInit comes from the base class and lets only the first lazyLoad after init fetch; it
        // is cleared before the request so repeated visibility calls do not refetch.
        if (!isInit){
            return;
        }
        isInit = false;
        // Resetting the cursor to today makes the next response take the replace branch in
        // getList.
        time =   DateUtil.getOutTradeNo(System.currentTimeMillis());
        getList();
    }

    @Override
    protected boolean isFirstView() {
        return false;
    }

    private void initFooterView(){
        mFooterView =  View.inflate(getActivity(), R.layout.item_footer, null);
        footer  = (LinearLayout) mFooterView.findViewById(R.id.footer) ;
        footerState = (TextView) mFooterView.findViewById(R.id.footerState);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag "1" is set only after a full page, so a click loads more only when another
                // page may exist. Tag "0" (also while a page is asked for) makes the footer inert.
                if ("1".equals(footer.getTag())){
                    footer.setTag("0");
                    getList();
                }
            }
        });
    }
    void getList(){

        // The cursor and page size are appended to the action path, for example the cursor
        // followed by /10; the tag ties the request to this fragment so OkGo can cancel it by tag.
        OkGo.<BaseModel<List<String>>>get("https://api.agri.example/" + ApiConstant.ACTION_GET_TIMELINEBYDAYNUMBERANDSTARTDATE+time+"/"+PAGE_SIZE)
                .tag(this)
                .execute(new MyCallback<BaseModel<List<String>>>() {
                    @Override
                    public void onMyError(Response response) {
                        // On failure the footer is hidden and tagged 0, so no further page can be
                        // asked for by click.
                        tos(getString(R.string.nodata));
                        footer.setVisibility(View.GONE);
                        footer.setTag("0");
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<List<String>>> response) {
                        EventBus.getDefault().post(new EventCenter.ShowDialog(false));
                        if (response.body().success){
                            // The cursor equals today's value only before any page has moved it,
                            // so this is the first page: old rows are dropped, and the first day
                            // opens without a click.
                            if (time.equals(  DateUtil.getOutTradeNo(System.currentTimeMillis()))){
                                mAdapter.getData().clear();
                                ArrayList<DayControlListBean> beans = new ArrayList<>();
                                for(int i =0;i<response.body().data.size();i++){
                                    DayControlListBean bean = new DayControlListBean();
                                    bean.setDayTime(response.body().data.get(i));
                                    beans.add(bean);
                                }
                                mAdapter.setNewData(beans);
                                if (beans.size() > 0) {
                                    getFarmingTask(0);
                                }
                            }else{
                                ArrayList<DayControlListBean> beans = new ArrayList<>();
                                for(int i =0;i<response.body().data.size();i++) {
                                    DayControlListBean bean = new DayControlListBean();
                                    bean.setDayTime(response.body().data.get(i));
                                    beans.add(bean);
                                }
                                // Later pages are appended, so rows already expanded keep their
                                // state.
                                mAdapter.addData(beans);

                            }
                            // A full page means more may follow: 10 days give tag 1 and the
                            // load-more prompt, while 7 days give tag 0 and the end prompt.
                            if (response.body().data!=null && response.body().data.size() > 0 && response.body().data.size() >= PAGE_SIZE){
                                footer.setVisibility(View.VISIBLE);
                                footer.setTag("1");
                                footerState.setText("点击加载更多数据");
                            }else{
                                footer.setVisibility(View.VISIBLE);
                                footer.setTag("0");
                                footerState.setText("没有更多数据了");
                            }
                            mAdapter.notifyDataSetChanged();
                            // mIndex is never changed in this class, so every successful page
                            // posts ScrollBack.
                            if (mIndex==1){
                                EventBus.getDefault().post(new  EventCenter.ScrollBack(true));
                            }
                            // The cursor advances to the last day of this page. An empty page
                            // leaves it unchanged.
                            if (response.body().data.size() > 0) {
                                time = response.body().data.get(response.body().data.size() - 1);
                            }
                        }else{
                            // When success is false and there are no rows yet, the footer is
                            // hidden; when rows exist it shows the end prompt. In both cases tag 0
                            // stops further clicks.
                            if (mAdapter.getData().size()==0){
                                tos(getString(R.string.nodata));
                                footer.setVisibility(View.GONE);
                                footer.setTag("0");
                            }else{
                                footer.setVisibility(View.VISIBLE);
                                footer.setTag("0");
                                footerState.setText("没有更多数据了");
                            }
                        }
                    }
                });
    }
    private void getFarmingTask(final int position) {
        // before and after come from the base class and bracket the request; both callbacks call
        // after.
        before();
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", getCompanyId());
        // The day string plus midnight gives the start time, so a day value D becomes "D
        // 00:00:00".
        params.put("startTime", mAdapter.getItem(position).getDayTime()+" 00:00:00");
        // A size of 10000 asks for all tasks in one response, and states 3, 4 and 5 narrow what
        // the server selects.
        params.put("size", 10000);
        params.put("statesList", new int[]{3, 4, 5});
        OkGo.<BaseModel<ArrayList<FarmingTaskModel.FarmingsBean>>>post("https://api.agri.example/" + ApiConstant.ACTION_FARMING_PENDING  )
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<ArrayList<FarmingTaskModel.FarmingsBean>>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos(getString(R.string.nodata));
                        // A failure here also hides the paging footer and tags it 0, which ends
                        // load-more for the whole list.
                        footer.setVisibility(View.GONE);
                        footer.setTag("0");
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<FarmingTaskModel.FarmingsBean>>> response) {
                        after();
                        EventBus.getDefault().post(new EventCenter.ShowDialog(false));
                        KLog.e("getFarmingTask "+response.body());
                        if (response.body().success) {
                            if (response.body().data!=null){
                                ArrayList<FarmingTaskModel.FarmingsBean> beans = new ArrayList<>() ;
                                for (FarmingTaskModel.FarmingsBean bean : response.body().data){
                                    // The request carries companyId, and only tasks whose plot id
                                    // equals landId are kept; for example, with landId 7 a task of
                                    // plot 8 is dropped.
                                    if (bean.getPlotId()== landId){
                                        beans.add(bean);
                                    }
                                }
                                // An empty filtered list still marks the row expanded, and convert
                                // then shows the data_null view.
                                mAdapter.getItem(position).setFarmings(beans);
                                mAdapter.getItem(position).setExpanded(true);
                                mAdapter.notifyDataSetChanged();
                            }

                            if (position==0){
                                mRecyclerView.scrollToPosition(-1);
                            }else {
                                // Brings a row expanded below the top into view.
                                mRecyclerView.scrollToPosition(position);
                            }
                        }
                    }
                });
    }
    /**
     * Draws each day row, taking the expanded state, icon, background and inner task list from the
     * bean; rows change by editing the bean and calling notifyDataSetChanged.
     */
    public  class Adapter extends BaseQuickAdapter<DayControlListBean, BaseViewHolder> {
        Context context;
        private Drawable drawableLeft1;
        private Drawable drawableLeft2;

        public Adapter(Context context) {
            super(R.layout.item_farm_control_history);
            this.context=context;
            // Icons are loaded once per adapter: up for expanded rows and down for collapsed ones.
            drawableLeft1 =  context.getResources().getDrawable(R.drawable.video_up);
            drawableLeft2 =  context.getResources().getDrawable(R.drawable.video_down);
        }


        @Override
        protected void convert(BaseViewHolder helper, DayControlListBean item) {
            helper.setText(R.id.farming_date,item.getDayTime());

            TextView expand = (TextView) helper.getView(R.id.tv_expand);
            expand.setText(item.isExpanded() ? "收起" : "展开");

            RecyclerView rv = (RecyclerView) helper.getView(R.id.item_pic);
            LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.all_bg);
            if (item.isExpanded()) {
                expand.setCompoundDrawablesWithIntrinsicBounds(drawableLeft1, null, null, null);
                //设置图片和textView之间的间距
                expand.setCompoundDrawablePadding(4);
                linearLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_round_corner_history_down));
                // A null or empty task list shows data_null and hides the inner list.
                if (item.getFarmings()==null ||item.getFarmings().size()==0){
                    helper.setGone(R.id.data_null,true);
                    rv.setVisibility(View.GONE);
                } else {
                    helper.setGone(R.id.data_null,false);
                    rv.setLayoutManager(new LinearLayoutManager(context));
                    // A new inner adapter is built on every bind of an expanded row and fed the
                    // bean's task list.
                    FarmingTraceListV2Adapter listAdapter = new FarmingTraceListV2Adapter();
                    rv.setAdapter(listAdapter);

                    listAdapter.setNewData(item.getFarmings());
                    rv.setVisibility(View.VISIBLE);

                }
            } else {
                expand.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2, null, null, null);
                expand.setCompoundDrawablePadding(4);
                linearLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_round_corner_history));
                // Collapsed rows hide both the empty marker and the inner list, whatever tasks the
                // bean holds.
                helper.setGone(R.id.data_null, false);
                rv.setVisibility(View.GONE);
            }
            // Registers tv_expand so that taps reach the OnItemChildClickListener set in
            // initAdapter.
            helper.addOnClickListener(R.id.tv_expand);
        }
    }
}
