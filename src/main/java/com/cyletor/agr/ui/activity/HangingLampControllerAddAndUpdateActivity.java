/*
 * Lets the user add or edit one timed entry of a hanging-lamp controller schedule, then posts the
 * whole schedule to the device. onInitIntent reads the device sn, lamp type, sid, the entry index
 * (corner, -1 for a new entry) and the serialized entry list. onInitView either appends a blank
 * entry or fills the three selectors from the existing one. Each picker callback writes into that
 * same entry: the last element when adding, the element at corner when editing. Saving checks the
 * displayed texts, sends every entry in the list, and finishes with RESULT_OK once the server
 * answers with ack "ok".
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.HangingLampControllerBean;
import com.cyletor.agr.model.OperationReturnsModel;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.PickUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * sn : 设备id
 * type: 吊灯类型
 * corner: 当前编辑条目的下标, -1 表示新增
 */

@SuppressLint("NewApi")
public class HangingLampControllerAddAndUpdateActivity extends BaseActivity {


    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_select_stime)
    TextView tvSelectStime;
    @BindView(R.id.tv_select_etime)
    TextView tvSelectEtime;
    @BindView(R.id.tv_select_frequency)
    TextView tvSelectFrequency;
    private String sn;
    private int type;
    /**
     * Index of the entry being edited; -1 means a new entry was appended to dataBean in
     * onInitView, so the pickers address it as the last element.
     */
    private int corner;
    /**
     * Written into every entry of the request and into the request body, replacing whatever sid
     * the entries already carried.
     */
    private int sid;
    /**
     * Full schedule list passed in by the caller; it is changed in place and sent whole on save,
     * so all entries go out, not only the edited one.
     */
    private List<HangingLampControllerBean> dataBean;
    private Gson gson = new Gson();
    /**
     * An entry's per value is an index into this array (0 single, 1 permanent), and the picker's
     * selected index is stored as per unchanged.
     */
    private String[] frequencyArrays = {"单次", "永久"};

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_hanging_lamp_add_and_update_controller, null);
    }

    @Override
    protected void onInitIntent() {
        sn = getIntent().getStringExtra("sn");
        type = getIntent().getIntExtra("type", -1);
        corner = getIntent().getIntExtra("corner", -1);
        sid = getIntent().getIntExtra("sid", -1);
        dataBean = (List<HangingLampControllerBean>) getIntent().getSerializableExtra("lampData");
    }

    @Override
    protected void onInitView() {
        tvTitleBarRight.setText("保存");
        // The number is the entry's 1-based position: editing corner 2 shows 3, and adding to a
        // list of 4 shows 5, because the size is read before the blank entry below is appended.
        tvTitleBarLeft.setText(DeviceType.getHangingName(type) + sid + "-编辑" + (corner == -1 ? (dataBean.size() + 1) : (corner + 1)));
        if (corner == -1) {
            HangingLampControllerBean hangingLampControllerBean = new HangingLampControllerBean();
            hangingLampControllerBean.setSid(sid);
            hangingLampControllerBean.setType(type);
            // Picker callbacks find this entry through size() - 1, so nothing else may append to
            // dataBean while the screen is open.
            dataBean.add(hangingLampControllerBean);
        } else {
            if (dataBean != null) {
                tvSelectStime.setText(DateUtil.HoursTogetherMinutes(dataBean.get(corner).getShour(), dataBean.get(corner).getSmin()));
                tvSelectEtime.setText(DateUtil.HoursTogetherMinutes(dataBean.get(corner).getEhour(), dataBean.get(corner).getEmin()));
                // getPer is used directly as an array index, so it must be 0 or 1 here.
                tvSelectFrequency.setText(frequencyArrays[dataBean.get(corner).getPer()]);
            }
        }
    }

    @Override
    protected void onInitData() {

    }


    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        // Leaves without calling setData, so picker changes already written into dataBean are not
        // sent.
        click2Back();
    }

    @OnClick({R.id.tv_select_stime, R.id.tv_select_etime, R.id.tv_select_frequency, R.id.tv_title_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_stime:
                PickUtil.selectHourMinute(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The text view gets the formatted time that dataCheck later validates,
                        // while the entry gets hour and minute parsed to ints from the DateUtil
                        // strings.
                        tvSelectStime.setText(DateUtil.getHourMinute(date));
                        if (corner == -1) {
                            dataBean.get(dataBean.size() - 1).setShour(Integer.parseInt(DateUtil.getHour(date)));
                            dataBean.get(dataBean.size() - 1).setSmin(Integer.parseInt(DateUtil.getMinute(date)));
                        } else {
                            dataBean.get(corner).setShour(Integer.parseInt(DateUtil.getHour(date)));
                            dataBean.get(corner).setSmin(Integer.parseInt(DateUtil.getMinute(date)));
                        }


                    }
                });
                break;
            case R.id.tv_select_etime:
                PickUtil.selectHourMinute(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvSelectEtime.setText(DateUtil.getHourMinute(date));
                        if (corner == -1) {
                            dataBean.get(dataBean.size() - 1).setEhour(Integer.parseInt(DateUtil.getHour(date)));
                            dataBean.get(dataBean.size() - 1).setEmin(Integer.parseInt(DateUtil.getMinute(date)));
                        } else {
                            dataBean.get(corner).setEhour(Integer.parseInt(DateUtil.getHour(date)));
                            dataBean.get(corner).setEmin(Integer.parseInt(DateUtil.getMinute(date)));
                        }

                    }
                });
                break;
            case R.id.tv_select_frequency:
                PickUtil.selectSingleCondition(this, frequencyArrays, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvSelectFrequency.setText(frequencyArrays[options1]);
                        if (corner == -1) {
                            // options1 is the index chosen in frequencyArrays and becomes the
                            // entry's per value.
                            dataBean.get(dataBean.size() - 1).setPer(options1);
                        } else {
                            dataBean.get(corner).setPer(options1);
                        }
                    }
                });
                break;
            case R.id.tv_title_bar_right:
                if (dataCheck()) {
                    setData();
                }
                break;
        }
    }

    /**
     * Validates the displayed texts, not the beans, in this order: start set, end set, start
     * against end, frequency set. On the first failure it shows that message and returns false.
     */
    private boolean dataCheck() {
        String msg = "";
        boolean result = true;
        if (MyTextUtils.isNull(tvSelectStime.getText().toString())) {
            msg = "请选择开启时间";
            result = false;
        } else if (MyTextUtils.isNull(tvSelectEtime.getText().toString())) {
            msg = "请选择结束时间";
            result = false;
        } else {
            // A result of 1 is rejected with the end-before-start message. A result of 2 only
            // shows the equal-times warning and validation continues to the frequency check.
            int result1 = DateUtil.timeCompare2(tvSelectStime.getText().toString(), tvSelectEtime.getText().toString());
            if (result1 == 1) {
                msg = "结束时间小于开始时间";
                result = false;
            } else {
                if (result1 == 2) {
                    tos("开始时间与结束时间相同");
                }
                if (MyTextUtils.isNull(tvSelectFrequency.getText().toString())) {
                    msg = "请选择有效频率";
                    result = false;
                }
            }
        }
        if (!result) {
            tos(msg);
        }
        return result;
    }

    /**
     * Builds a body with sid, a fixed type 1 and an info array holding one object per entry. act,
     * sta and type are copied from each bean as they are.
     */
    private void setData() {
        before(corner == -1 ? "新增中" : "修改中");
        Map<String, Object> map = new HashMap<>();
        JSONArray info = new JSONArray();
        for (int i = 0; i < dataBean.size(); i++) {
            Map<String, Object> map1 = new HashMap<>();
            map1.put("act", dataBean.get(i).getAct());
            map1.put("ehour", dataBean.get(i).getEhour());
            map1.put("emin", dataBean.get(i).getEmin());
            map1.put("per", dataBean.get(i).getPer());
            map1.put("shour", dataBean.get(i).getShour());
            // The activity's sid is used for every entry, not the bean's own value.
            map1.put("sid", sid);
            map1.put("smin", dataBean.get(i).getSmin());
            map1.put("sta", dataBean.get(i).getSta());
            map1.put("type", dataBean.get(i).getType());
            info.put(new JSONObject(map1));
        }

        map.put("sid", sid);
        // The body's type is always 1, independent of the lamp type field read from the intent.
        map.put("type", 1);
        map.put("info", info);
        // The device sn is appended to the batch-application path. tag(this) ties the request to
        // this activity for OkGo's tag-based cancellation.
        PostRequest request = OkGo.post("https://api.device-platform.example/" + ApiConstant.ACTION_POST_DEVICE_BATCH_APPLICATION + sn).tag(this);
        request.upJson(new JSONObject(map)).execute(new MyCallback<BaseModel<OperationReturnsModel>>() {
            @Override
            public void onMyError(Response response) {
                // after() runs on both outcomes, pairing with the before() call made at the start
                // of setData.
                after();
                tos("设备信息设置失败,请重试");
            }

            @Override
            public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                after();
                KLog.e("11" + response.body());
                // Success needs a non-null body, its success flag, non-null data and an ack equal
                // to "ok". Putting the "ok" literal first keeps a null ack from throwing.
                if (response.body() != null && response.body().success && response.body().data != null && "ok".equals(response.body().data.getAck())) {
                    tos("修改成功");
                    // The caller receives RESULT_OK with an empty intent; the updated list is not
                    // returned in it.
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    tos("设备信息设置失败,请重试");
                }

            }

        });
    }

}
