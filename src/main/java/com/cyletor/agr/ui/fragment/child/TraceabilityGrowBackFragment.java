/*
 * Shows a plot's planting plans as three collapsible sections in a RecyclerView, each section
 * filled by its own request. lazyLoad builds the section beans for types 1, 0 and 2, hands them to
 * the outer Adapter, and fetches the first section so it opens at once. Tapping a section's expand
 * view either fetches its plan items, sending the section type as planStatus, or drops them and
 * collapses. getList stores the returned records on the bean at the given adapter position.
 * Adapter.convert then builds a nested itemAdapter over those records, or shows the empty view
 * when there are none.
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
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseLazyFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.PageListBean;
import com.cyletor.agr.model.PlantingPlanItemBean;
import com.cyletor.agr.model.PlantingSchemeBean;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Lint is silenced for the extra constructor; when the system recreates the fragment it calls the
 * no-argument one, so only the arguments survive.
 */
@SuppressLint("ValidFragment")
public class TraceabilityGrowBackFragment extends BaseLazyFragment {
    @BindView(R.id.rv_traceability)
    RecyclerView mRecyclerView;
    private Adapter mAdapter;
    /**
     * Sent as the size field of every getList call; no further pages are ever requested.
     */
    private final int PAGE_SIZE = 500;
    private int mIndex = 1;
    /**
     * The three section beans; they are cleared and rebuilt on every lazyLoad that sees isInit
     * set, then passed to the adapter with setNewData.
     */
    private List<PlantingSchemeBean> list = new ArrayList<>();
    private int index;
    /**
     * Read from the arguments in onInitView, with -1 when the key is absent, and sent as plotId by
     * getList.
     */
    private int id;//地块id

    /**
     * Used on recreation; index then stays 0, while id still comes back through the restored
     * arguments.
     */
    public TraceabilityGrowBackFragment() {

    }

    /**
     * The plot id is kept in the arguments, so a rebuilt fragment keeps it.
     */
    public TraceabilityGrowBackFragment(int index, int id) {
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
    protected void onInitIntent() {
    }

    @Override
    protected void onInitView() {
        // getList sends whatever this holds, so the arguments must be read before any request.
        id = getArguments().getInt("id", -1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new Adapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_expand:
                        // The bean is marked expanded before the request returns, so a second tap
                        // while loading takes the collapse branch. For example, tapping position 1
                        // (type 0) calls getList(0, 1).
                        if (!mAdapter.getItem(position).isExpanded()) {
                            mAdapter.getItem(position).setExpanded(true);
                            getList(mAdapter.getItem(position).getType(), position);
                        } else {
                            // Dropping the items means the next expand fetches them again rather
                            // than reusing stale data.
                            mAdapter.getItem(position).setPlanItemBeans(null);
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

    @Override
    protected void lazyLoad() {
        // isInit is not cleared here, so each lazyLoad that sees it true rebuilds the sections and
        // refetches the first one.
        if (isInit) {
            if (list.size() > 0) {
                list.clear();
            }
            PlantingSchemeBean bean = new PlantingSchemeBean();
            bean.setTypeName("计划种植");
            bean.setType(0);
            bean.setPlanItemBeans(null);
            PlantingSchemeBean bean2 = new PlantingSchemeBean();
            bean2.setTypeName("当前种植");
            bean2.setType(1);
            bean2.setPlanItemBeans(null);
            PlantingSchemeBean bean3 = new PlantingSchemeBean();
            bean3.setTypeName("历史种植");
            bean3.setType(2);
            bean3.setPlanItemBeans(null);
            // Insertion order gives positions 0 → type 1, 1 → type 0 and 2 → type 2, which is why
            // the first fetch below is getList(1, 0).
            list.add(bean2);
            list.add(bean);
            list.add(bean3);
            mAdapter.setNewData(list);
            getList(1, 0);
        }
    }

    @Override
    protected boolean isFirstView() {
        return false;
    }

    /**
     * planStatus selects which plans the server returns, and position names the section bean that
     * receives them. before() opens the request and after() closes it in both callbacks.
     */
    void getList(int planStatus, final int position) {
        before();
        Map<String, Object> map = new HashMap<>();
        map.put("plotId", id);
        map.put("planStatus", planStatus);
        map.put("companyId", getCompanyId());
        map.put("size", PAGE_SIZE);
        // The request is tagged with the fragment so it can be cancelled by that tag.
        OkGo.<BaseModel<PageListBean<PlantingPlanItemBean>>>post("https://farm-server.example/" + ApiConstant.ACTION_PLANTINGPLAN_PAGE)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<PageListBean<PlantingPlanItemBean>>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseModel<PageListBean<PlantingPlanItemBean>>> response) {
                        after();
                        // When success is false, the bean keeps whatever state it had and no
                        // refresh is triggered.
                        if (response.body().success) {
                            // position was captured when the request was sent; the section list
                            // always has exactly three entries, so it still indexes the same bean.
                            mAdapter.getItem(position).setPlanItemBeans(response.body().data.getRecords());
                            mAdapter.getItem(position).setExpanded(true);
                            mAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onMyError(com.lzy.okgo.model.Response response) {
                        after();
                        // On failure the section collapses again, undoing the expanded flag the
                        // click set.
                        mAdapter.getItem(position).setExpanded(false);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Renders one section row: its title, the expand toggle, and either a nested list of plan
     * items or an empty view. The arrow drawables are loaded once, here in the constructor.
     */
    public class Adapter extends BaseQuickAdapter<PlantingSchemeBean, BaseViewHolder> {
        Context context;
        private Drawable drawableLeft1;
        private Drawable drawableLeft2;

        public Adapter(Context context) {
            super(R.layout.item_farm_control_history);
            this.context = context;
            drawableLeft1 = context.getResources().getDrawable(R.drawable.video_up);
            drawableLeft2 = context.getResources().getDrawable(R.drawable.video_down);
        }

        @Override
        protected void convert(BaseViewHolder helper, PlantingSchemeBean item) {
            helper.setText(R.id.farming_date, item.getTypeName());
            TextView tv_expand = helper.getView(R.id.tv_expand);
            tv_expand.setText(item.isExpanded() ? "收起" : "展开");
            RecyclerView picList = helper.getView(R.id.item_pic);
            LinearLayout allBg = helper.getView(R.id.all_bg);
            if (item.isExpanded()) {//打开
                tv_expand.setCompoundDrawablesWithIntrinsicBounds(drawableLeft1, null, null, null);
                tv_expand.setCompoundDrawablePadding(4);
                allBg.setBackground(context.getResources().getDrawable(R.drawable.shape_round_corner_history_down));
                // An expanded section with null or zero items hides the nested list and shows the
                // data_null view instead.
                if (item.getPlanItemBeans() == null || item.getPlanItemBeans().size() == 0) {
                    picList.setVisibility(View.GONE);
                    helper.setGone(R.id.data_null, true);
                } else {
                    picList.setVisibility(View.VISIBLE);
                    helper.setGone(R.id.data_null, false);
                    picList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    // Every bind builds a fresh layout manager and adapter for the nested list, so
                    // no state carries over between binds.
                    itemAdapter adapter = new itemAdapter();
                    picList.setAdapter(adapter);
                    adapter.setNewData(item.getPlanItemBeans());

                }
            } else {
                // A collapsed section hides both the nested list and the empty view.
                helper.setGone(R.id.data_null, false);
                tv_expand.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2, null, null, null);
                tv_expand.setCompoundDrawablePadding(4);
                allBg.setBackground(context.getResources().getDrawable(R.drawable.shape_round_corner_history));
                picList.setVisibility(View.GONE);
            }
            // Registering the child click is what routes taps on tv_expand to the fragment's
            // OnItemChildClickListener.
            helper.addOnClickListener(R.id.tv_expand);
        }
    }

    /**
     * Renders one plan item, with a coloured dot before the time text that marks its planStatus.
     */
    public class itemAdapter extends BaseQuickAdapter<PlantingPlanItemBean, BaseViewHolder> {

        public itemAdapter() {
            super(R.layout.item_land_planting_plan_history);
        }

        @Override
        protected void convert(BaseViewHolder helper, PlantingPlanItemBean item) {
            TextView tv = helper.getView(R.id.land_time);
            Drawable drawable = null;
            if (item.getPlanStatus() == 0) {
                drawable = mContext.getResources().getDrawable(R.drawable.shape_oval_blue_8);
            } else if (item.getPlanStatus() == 1) {
                drawable = mContext.getResources().getDrawable(R.drawable.shape_oval_yellow);
            } else if (item.getPlanStatus() == 2) {
                drawable = mContext.getResources().getDrawable(R.drawable.shape_oval_green);
            }
            // setCompoundDrawables uses the drawable's own bounds, unlike the WithIntrinsicBounds
            // variant, so the bounds must be set to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(drawable, null, null, null);

            // With an end time the text reads "begin - end"; without one it shows only the begin
            // date.
            helper.setText(R.id.land_time, MyTextUtils.isNotNull(item.getPlantEndTime()) ? DateUtil.getDayTime(item.getPlantBeginTime()) + " - " + DateUtil.getDayTime(item.getPlantEndTime()) : DateUtil.getDayTime(item.getPlantBeginTime()));
            helper.setText(R.id.land_crop_name, item.getCropName());
            // Concatenating with "" turns the numeric value into text for setText.
            helper.setText(R.id.land_total_area_val, item.getTotalAreaVal() + "");
            // When predictedOutputUnit is empty, the fixed unit text shown here is used instead.
            helper.setText(R.id.land_total_area_unit, MyTextUtils.isNotNull(item.getPredictedOutputUnit()) ? item.getPredictedOutputUnit() : "亩");
            helper.setText(R.id.land_predicted_output_val, item.getPredictedOutputVal() + "");
        }
    }
}
