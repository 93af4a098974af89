/*
 * Shows the details of one plan loaded from the server. onInitIntent stores the requested type and
 * id. onInitView uses type to reveal either the watering section with its group list or the
 * fertilization section. onInitData wraps a GET request for that id between before() and after().
 * On a successful response, setView fills the watering or fertilization views according to the
 * plan type the server returned, so type and id must be set before onInitView and onInitData read
 * them.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.ItemSDJSControllerLrrigationSchemesAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.SDHSPlanDetailsBean;
import com.cyletor.agr.util.MyTextUtils;

import java.util.List;

/**
 * 计划详情
 */
@SuppressLint("NewApi")
public class SDJSPlanDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_plan_name)
    TextView tvPlanName;
    @BindView(R.id.tv_plan_week)
    TextView tvPlanWeek;
    @BindView(R.id.tv_begin_hour)
    TextView tvBeginHour;
    @BindView(R.id.tv_begin_Minute)
    TextView tvBeginMinute;
    @BindView(R.id.group_sets)
    RecyclerView groupSets;
    @BindView(R.id.watering_layout)
    LinearLayout wateringLayout;
    @BindView(R.id.tv_fertilize_hour)
    TextView tvFertilizeHour;
    @BindView(R.id.tv_fertilize_minute)
    TextView tvFertilizeMinute;
    @BindView(R.id.tv_one_fertilizer_rate)
    TextView tvOneFertilizerRate;
    @BindView(R.id.tv_two_fertilizer_rate)
    TextView tvTwoFertilizerRate;
    @BindView(R.id.tv_ec)
    TextView tvEc;
    @BindView(R.id.tv_ph)
    TextView tvPh;
    @BindView(R.id.fertilization_layout)
    LinearLayout fertilizationLayout;

    /**
     * Both default to -1 when the extra is absent: a type of -1 leaves both sections hidden, and
     * an id of -1 is still appended to the request path.
     */
    private int type;
    private int id;

    /**
     * Created only in initAdapter, which means only when type is 1.
     */
    private ItemSDJSControllerLrrigationSchemesAdapter mAdapter;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_sdjs_plan_details, null);
    }

    @Override
    protected void onInitIntent() {
        type = getIntent().getIntExtra("type", -1);
        id = getIntent().getIntExtra("id", -1);
    }

    @Override
    protected void onInitView() {
        // The left title view doubles as the page heading here, showing the page name.
        tvTitleBarLeft.setText("计划详情");
        if (type == 1) {
            wateringLayout.setVisibility(View.VISIBLE);
            initAdapter();
        } else if (type == 2) {
            fertilizationLayout.setVisibility(View.VISIBLE);

        }

    }

    private void initAdapter() {

        // A vertical, non-reversed list of the plan's group sets.
        groupSets.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mAdapter = new ItemSDJSControllerLrrigationSchemesAdapter();

        groupSets.setAdapter(mAdapter);

    }

    @Override
    protected void onInitData() {


        // before() is paired with after(), which both callbacks call first, so whatever before()
        // starts is ended whether the request succeeds or fails.
        before();

        getData();

    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    private void getData() {

        // The id is concatenated directly onto the action path; tag(this) ties the request to the
        // activity so OkGo can cancel it by that tag.
        OkGo.<BaseModel<SDHSPlanDetailsBean>>get("https://api.farmcloud.example/" + ApiConstant.ACTION_GET_SDJS_DETAILS + id).tag(this).execute(new MyCallback<BaseModel<SDHSPlanDetailsBean>>() {
            @Override
            public void onSuccess(Response<BaseModel<SDHSPlanDetailsBean>> response) {

                SDJSPlanDetailsActivity.this.after();

                KLog.e("11" + response.body());

                // A response whose success flag is false leaves every view as it was.
                if (response.body().success) {
                    setView(response.body().data);
                }

            }

            @Override
            public void onMyError(Response response) {
                SDJSPlanDetailsActivity.this.after();


            }
        });

    }

    private void setView(SDHSPlanDetailsBean planDetailsBean) {

        // Falls back to a dash placeholder when MyTextUtils reports the name as absent.
        tvPlanName.setText(MyTextUtils.isNotNull(planDetailsBean.getPlanName()) ? planDetailsBean.getPlanName() : "- -");

        if (1 == planDetailsBean.getPlanType()) {

            List<Integer> weekIndexs = planDetailsBean.getWeekIndexs();

            String weekStr = "";
            // Days are handled in list order, each adding its name and a separator; for weekIndexs
            // [2, 3] the text becomes 星期二;星期三;.
            for (Integer week : weekIndexs) {
                if (week == 1) {
                    // Monday restarts the text instead of appending to it
                    weekStr = "星期一;";
                } else if (week == 2) {
                    weekStr += "星期二;";
                } else if (week == 3) {
                    weekStr += "星期三;";
                } else if (week == 4) {
                    weekStr += "星期四;";
                } else if (week == 5) {
                    weekStr += "星期五;";
                } else if (week == 6) {
                    weekStr += "星期六;";
                } else if (week == 7) {
                    weekStr += "星期日";
                }
            }
            tvPlanWeek.setText(weekStr);

            // Concatenating with an empty string passes a String to setText; an int argument would
            // be taken as a string resource id instead.
            tvBeginHour.setText(planDetailsBean.getBeginHour()+"");
            tvBeginMinute.setText(planDetailsBean.getBeginMinute()+"");

            // Hands the group sets to the adapter, then asks the RecyclerView to redraw all rows.
            mAdapter.setNewData(planDetailsBean.getGroupSets());
            mAdapter.notifyDataSetChanged();

        } else if (2 == planDetailsBean.getPlanType()) {

            // The plan type from the server, not the intent type, decides which fields are filled
            // here.
            tvFertilizeHour.setText(planDetailsBean.getFertilizeHour()+"");
            tvFertilizeMinute.setText(planDetailsBean.getFertilizeMinute()+"");
            tvOneFertilizerRate.setText(planDetailsBean.getOneFertilizerRate()+"");
            tvTwoFertilizerRate.setText(planDetailsBean.getTwoFertilizerRate()+"");
            tvEc.setText(planDetailsBean.getEc()+"");
            tvPh.setText(planDetailsBean.getPh()+"");
        }

    }


    @Override
    protected boolean closeStatusBar() {
        return false;
    }


}
