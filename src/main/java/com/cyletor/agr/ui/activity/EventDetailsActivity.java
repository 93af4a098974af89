/*
 * Shows the details of one event, fetched from the server by a numeric id passed in the intent.
 * onInitIntent reads the id, onInitData starts the request, and a successful response is written
 * into the text rows by setView. before() and after() bracket the request, and each of the two
 * callbacks calls after(). Missing text values are replaced with a dash placeholder.
 */
package com.cyletor.agr.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.WarnFarmModel;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;

public class EventDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_event_details_device_number)
    TextView tvEventDetailsDeviceNumber;
    @BindView(R.id.tv_event_details_event_detail)
    TextView tvEventDetailsEventDetail;
    @BindView(R.id.tv_event_details_event_device_name)
    TextView tvEventDetailsEventDeviceName;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_event_details_event_level)
    TextView tvEventDetailsEventLevel;
    @BindView(R.id.tv_event_details_event_time)
    TextView tvEventDetailsEventTime;

    WarnFarmModel.RecordsBean warnModel;
    @BindView(R.id.tv_event_details_gateway_number)
    TextView tvEventDetailsGatewayNumber;
    @BindView(R.id.tv_event_details_farmland_name)
    TextView tvEventDetailsFarmlandName;
    @BindView(R.id.tv_event_details_event_type)
    TextView tvEventDetailsEventType;
    @BindView(R.id.tv_event_details_event_name)
    TextView tvEventDetailsEventName;
    /**
     * Event id from the intent. It is -1 when the extra is absent, and that value is appended to
     * the request path unchanged.
     */
    private int id;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_event_details, null);
    }

    @Override
    protected void onInitIntent() {
        // Default -1 is used when the caller supplied no "id" extra.
        id = getIntent().getIntExtra("id", -1);
        setView(warnModel);
    }

    @Override
    protected void onInitView() {
    // The title text is placed on the left view, which is also the back button.
    tvTitleBarLeft.setText("事件详情");
    }

    @Override
    protected void onInitData() {
        getData();
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBace() {
        click2Back();
    }

    /**
     * Fills the detail rows from one record. A null record leaves every view as it was.
     */
    private void setView(WarnFarmModel.RecordsBean model) {
        if (model == null) {
            return;
        }
        // Any empty or null topic shows "- -". For example, topic null gives "- -", while topic
        // "X" gives "X".
        tvEventDetailsEventType.setText(MyTextUtils.isNotNull(model.getTopic()) ? model.getTopic() : "- -");
        tvEventDetailsDeviceNumber.setText(MyTextUtils.isNotNull(model.getSnNumber()) ? model.getSnNumber() : "- -");
        // Formats the record's long timestamp through DateUtil. This row has no placeholder, so
        // the formatter alone decides what an absent value looks like.
        tvEventDetailsEventTime.setText(DateUtil.getLongToStringTime(model.getCreteTimestamp()));
        tvEventDetailsEventDetail.setText(MyTextUtils.isNotNull(model.getRemarks()) ? model.getRemarks() : "- -");
        tvEventDetailsEventDeviceName.setText(MyTextUtils.isNotNull(model.getFacilityName()) ? model.getFacilityName() : "- -");
        // Garden and plot are joined. An empty garden adds nothing, but an empty plot adds the
        // placeholder. Garden "A" with plot "B" gives "AB", garden "A" with no plot gives "A- -",
        // and neither gives "- -".
        tvEventDetailsFarmlandName.setText(((MyTextUtils.isNotNull(model.getGardenName()) ? model.getGardenName() : "") + (MyTextUtils.isNotNull(model.getPlotName()) ? model.getPlotName() : "- -")));
    }

    /**
     * Starts the loading state, then issues a GET whose path ends with the event id, so an id of
     * 42 is appended as "42".
     */
    void getData() {
        before();
        OkGo.<BaseModel<WarnFarmModel.RecordsBean>>get("https://api.farm.example/" + ApiConstant.ACTION_POST_V2_PLOT_TODAYEVENTS_QUERYONETODAY + id)
                .execute(new MyCallback<BaseModel<WarnFarmModel.RecordsBean>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<WarnFarmModel.RecordsBean>> response) {
                        // after() runs before any check, so the loading state ends even when the
                        // response is rejected below.
                        after();
                        KLog.e("11" + response.body());
                        BaseModel<WarnFarmModel.RecordsBean> model = response.body();
                        // A response marked unsuccessful returns here, leaving the views as
                        // setView last left them.
                        if (!model.success) {
                            return;
                        }
                        setView(response.body().data);
                    }

                    @Override
                    public void onMyError(Response response) {
                        // Errors only end the loading state. The views keep their previous text.
                        after();
                    }
                });
    }
}
