/*
 * Shows the details of one event passed in the intent as a parcelable, together with a land name,
 * without any network request. setView picks a type label from the record's topic id and formats
 * the creation time. For content type 2 it parses the JSON content to fill the device number,
 * alarm text and device name, and it always writes the land name. setView runs from both
 * onInitIntent and onInitData with the same record, so the result is the same either way.
 */
package com.cyletor.agr.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.model.WarnFarmBean;
import com.cyletor.agr.model.WarnFarmMessageBean;
import com.cyletor.agr.model.WarnFarmModel;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.JSONStrFormatter;
import com.cyletor.agr.util.MyTextUtils;

public class EventDetailsV2Activity extends BaseActivity {
    @BindView(R.id.ll_device_name)
    LinearLayout llDeviceName;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;

    WarnFarmModel.RecordsBean warnModel;
    @BindView(R.id.tv_event_details_event_level)
    TextView tvEventDetailsEventLevel;
    @BindView(R.id.tv_event_details_event_time)
    TextView tvEventDetailsEventTime;
    @BindView(R.id.tv_event_details_device_number)
    TextView tvEventDetailsDeviceNumber;
    @BindView(R.id.tv_event_details_event_detail)
    TextView tvEventDetailsEventDetail;
    @BindView(R.id.tv_event_details_event_device_name)
    TextView tvEventDetailsEventDeviceName;
    @BindView(R.id.tv_event_details_gateway_number)
    TextView tvEventDetailsGatewayNumber;
    @BindView(R.id.tv_event_details_farmland_name)
    TextView tvEventDetailsFarmlandName;
    @BindView(R.id.tv_event_details_event_type)
    TextView tvEventDetailsEventType;
    @BindView(R.id.tv_event_details_event_name)
    TextView tvEventDetailsEventName;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    /**
     * A single Gson instance, used to parse the JSON content of type-2 records.
     */
    private Gson gson = new Gson();
    /**
     * Event record read from the intent. It may be null, in which case setView does nothing.
     */
    private WarnFarmBean data;
    /**
     * Land name from the intent, shown as given rather than taken from the record.
     */
    private String landName;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_event_details, null);
    }

    @Override
    protected void onInitIntent() {
        // Null when the caller supplied no "warnFarm" extra, and setView then returns early.
        data = getIntent().getParcelableExtra("warnFarm");
        landName = getIntent().getStringExtra("landName");
        setView(data);
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("事件详情");
    }

    @Override
    protected void onInitData() {
        // Writes the same values as the call in onInitIntent, because data does not change in
        // between.
        setView(data);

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
     * Fills the detail rows from the record. A null model leaves the views unchanged.
     */
    private void setView(WarnFarmBean model) {
        if (model == null) {
            return;
        }
        // The type label is chosen by comparing the topic id with three fixed ids. Any other id
        // leaves the type text as the layout set it.
        if (model.getMessageTopicId() == 1552517828985675777L) {
            tvEventDetailsEventType.setText("设备告警");
        } else if (model.getMessageTopicId() == 1561555774679224322L) {
            tvEventDetailsEventType.setText("地块策略告警");
        } else if (model.getMessageTopicId() == 1562266706300190722L) {
            tvEventDetailsEventType.setText("设备离线");
        }

        // The creation time is a string here and is reformatted by DateUtil.
        tvEventDetailsEventTime.setText(DateUtil.getStringTimeTtoStringTime(model.getCreateTime()));

        // Content type 2 carries a JSON message body
        if (model.getContentType() == 2) {
            // The content string is passed through JSONStrFormatter before Gson reads it. For
            // other content types, the device number, detail and device name rows keep their
            // layout text.
            String str = JSONStrFormatter.format(model.getContent());
            WarnFarmMessageBean modelBean = gson.fromJson(str, WarnFarmMessageBean.class);
            tvEventDetailsDeviceNumber.setText(modelBean.getSnNumber());
            tvEventDetailsEventDetail.setText(modelBean.getAlarmInfo());
            // With no equipment name, the whole device-name row is hidden rather than shown empty.
            if (MyTextUtils.isNotNull(modelBean.getEquipmentName())) {
                tvEventDetailsEventDeviceName.setText(modelBean.getEquipmentName());
            } else {
                llDeviceName.setVisibility(View.GONE);
            }
        }
        // Runs for every non-null record and every content type.
        tvEventDetailsFarmlandName.setText(landName);
    }
}
