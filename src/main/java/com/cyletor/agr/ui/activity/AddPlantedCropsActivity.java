/*
 * Lets the user attach a crop and its planting, picking and end times to the plot passed in by the
 * Intent, or view, delete or start an existing plan for that plot. On load it calls before() and
 * then starts two independent requests: getData fetches any plan for landId, and getCrops fetches
 * the farm's crop list into data. If a plan comes back, setView fills the screen and replaces the
 * submit button with the bottom bar of actions; otherwise the screen stays an add form. Picker
 * callbacks write cropNo, start, pick and end, which check() validates and submit() posts as JSON.
 */
package com.cyletor.agr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CropModel;
import com.cyletor.agr.model.PlantingPlanModel;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.PickUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AddPlantedCropsActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_add_planted_crops_farmland_name)
    TextView tvAddPlantedCropsFarmlandName;
    @BindView(R.id.tv_add_planted_crops_crop_name)
    TextView tvAddPlantedCropsCropName;
    @BindView(R.id.tv_add_planted_crops_start_time)
    TextView tvAddPlantedCropsStartTime;
    @BindView(R.id.tv_add_planted_crops_picking_time)
    TextView tvAddPlantedCropsPickingTime;
    @BindView(R.id.tv_add_planted_crops_end_time)
    TextView tvAddPlantedCropsEndTime;
    @BindView(R.id.bt_add_planted_crops_submit)
    Button Btn;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    /**
     * Plot name from the "ghouseName" extra. check() treats a null or empty value as no plot
     * selected, and onInitView shows it before any plan loads.
     */
    private String name;
    /**
     * Plot serial from the "id" extra, sent as landSn, or null if the extra is missing.
     */
    private String id;
    /**
     * Plot area from the "area" extra, or -1 when the extra is absent. submit() truncates it to an
     * int.
     */
    private double area;
    /**
     * Plot key from the "landId" extra, or -1 when absent. It is appended to the get-plan URL and
     * sent in the submit body.
     */
    private int landId;
    /**
     * Existing plan from getData. It stays null when the server reports failure, and the delete
     * and switch buttons do nothing while it is null.
     */
    private PlantingPlanModel model;
    /**
     * Crops from getCrops, null until that request succeeds. The picker opens only when it holds
     * at least one crop, and its order defines what cropNo indexes.
     */
    private List<CropModel> data;
    /**
     * Crop names rebuilt from data on each picker tap in the same order, so a picked index points
     * at the same crop in both.
     */
    private String [] res;

    /**
     * Plain Intent with no extras. Callers must add ghouseName, id, area and landId, or
     * onInitIntent falls back to null and -1.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, AddPlantedCropsActivity.class);
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_add_planted_crops, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        name = getIntent().getStringExtra("ghouseName");
        id = getIntent().getStringExtra("id");
        area = getIntent().getDoubleExtra("area", -1);
        landId = getIntent().getIntExtra("landId", -1);
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("添加种植作物");
        tvAddPlantedCropsFarmlandName.setText(name);
    }

    @Override
    protected void onInitData() {
        // The requests do not wait for one another, so getData and getCrops may finish in either
        // order. The crop picker does nothing until getCrops has stored data.
        before();
        getData();
        getCrops();
    }

    /**
     * One handler serves nine views and dispatches on the clicked view's id. listener is shared by
     * the three date cases, and each case builds its own callback.
     */
    @OnClick({R.id.tv_add_planted_crops_start_time, R.id.tv_add_planted_crops_end_time, R.id.tv_add_planted_crops_picking_time, R.id.bt_add_planted_crops_delete, R.id.tv_title_bar_left, R.id.bt_add_planted_crops_submit, R.id.iv_add_planted_crops_crop_next, R.id.bt_add_planted_crops_switch, R.id.tv_add_planted_crops_crop_name})
    public void onViewClicked(View view) {
        OnTimeSelectListener listener;
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                click2Back();
                break;
            case R.id.bt_add_planted_crops_delete:
                if (model != null) {
                    delete();
                }
                break;
            case R.id.iv_add_planted_crops_crop_next:
            // The arrow icon falls through to the crop name case, so both open the same picker.
            case R.id.tv_add_planted_crops_crop_name:
                if (data != null && data.size() > 0) {
                   res= new String[data.size()];
                    for (int i = 0; i < data.size(); i++) {
                        res[i] = data.get(i).getCropname();
                    }
                    // Example: with data holding crops A, B and C, res is {A, B, C}. Choosing B
                    // gives options1 = 1, so cropNo = 1, the label shows B, and submit later sends
                    // data.get(1).getCropId().
                    PickUtil.selectSingleCondition(this, res, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            cropNo = options1;
                            cropName = res[cropNo];
                            tvAddPlantedCropsCropName.setText(cropName);
                        }
                    });
                }
                break;
            case R.id.bt_add_planted_crops_submit:
                // && short-circuits, so isFastDoubleClick is consulted only after validation
                // passes. submit runs only when both calls return true.
                if (check()&&AppUtils.isFastDoubleClick()) {
                    submit();
                }
                break;
            case R.id.tv_add_planted_crops_start_time:
                listener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The stored value uses DateUtil.getTime while the label uses
                        // DateUtil.getDate, so the submitted text can differ in form from what the
                        // user sees.
                        start = DateUtil.getTime(date);
                        tvAddPlantedCropsStartTime.setText(DateUtil.getDate(date));

                    }
                };
                PickUtil.selectTime(this, false, listener);
                break;
            case R.id.tv_add_planted_crops_end_time:
                listener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        end = DateUtil.getTime(date);
                        tvAddPlantedCropsEndTime.setText(DateUtil.getDate(date));

                    }
                };
                PickUtil.selectTime(this, false, listener);
                break;
            case R.id.tv_add_planted_crops_picking_time:
                listener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        pick = DateUtil.getTime(date);
                        tvAddPlantedCropsPickingTime.setText(DateUtil.getDate(date));

                    }
                };
                PickUtil.selectTime(this, false, listener);
                break;
            case R.id.bt_add_planted_crops_switch:
                // The switch button posts the start request for the loaded plan. Without a plan
                // there is no id to append.
                if (model != null) {
                    start();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks in order and stops at the first gap, showing one toast for it: the plot name, a
     * chosen crop (cropNo still -1 means none), then the planting, picking and end times. The
     * times are checked only for presence, not for their order.
     */
    private boolean check() {
        if (MyTextUtils.isNull(name)) {
            tos("地块未选择");
            return false;
        }
        if (cropNo == -1) {
            tos("请选择作物");
            return false;
        }
        if (MyTextUtils.isNull(start)) {
            tos("请选择种植时间");
            return false;
        }
        if (MyTextUtils.isNull(pick)) {
            tos("请选择采收时间");
            return false;
        }
        if (MyTextUtils.isNull(end)) {
            tos("请选择结束时间");
            return false;
        }
        return true;
    }


    /**
     * Runs only after check() passes, so cropNo has been set from the picker over data and all
     * three times are non-empty.
     */
    private void submit() {
        Map<String, Object> params = new HashMap<>();
        params.put("fixedTime", start);
        params.put("pickTime", pick);
        params.put("endTime", end);
        params.put("farmId", getFarmId());
        params.put("farmerId", getUserId_2());
        params.put("landId", landId);
        params.put("landSn", id);
        // Truncates toward zero: 12.7 becomes 12, and the missing-extra default -1.0 becomes -1.
        params.put("plantArea", new Double(area).intValue());
        params.put("plantId", data.get(cropNo).getCropId());
        JSONObject jsonObject = new JSONObject(params);
        // tag(this) ties the request to this activity so OkGo can cancel it by tag.
        OkGo.<BaseModel<String>>post(BASE_URL + UrlConstant.ACTION_POST_PLANT)
                .tag(this)
                .upJson(jsonObject)
                .execute(new MyCallback<BaseModel<String>>() {


                    @Override
                    public void onMyError(Response<BaseModel<String>> response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // On success the server's data string is shown as the toast before leaving
                        // the screen. On failure its message is shown and the form stays open for
                        // another try.
                        if (response.body().success) {
                            tos(response.body().data);
                            back();
                        } else {
                            tos(response.body().message);
                        }
                    }
                });
    }

    /**
     * Loads the crop list for the current farm, whose id is appended to the URL. Only a successful
     * response replaces data; a failed one leaves it unchanged.
     */
    private void getCrops() {
        OkGo.<BaseModel<List<CropModel>>>get(BASE_URL + UrlConstant.ACTION_GET_CROPS + getFarmId())
                .tag(this)
                .execute(new MyCallback<BaseModel<List<CropModel>>>() {


                    @Override
                    public void onMyError(Response<BaseModel<List<CropModel>>> response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<List<CropModel>>> response) {
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            data = response.body().data;
                        }
                    }
                });
    }

    /**
     * Index into data of the chosen crop. It is -1 until the picker is used, and check() rejects
     * that value.
     */
    private int cropNo = -1;
    private String cropName;
    /**
     * Picked times in DateUtil.getTime form, sent unchanged as fixedTime, endTime and pickTime.
     * Each is null until its picker is used.
     */
    private String start;
    private String end;
    private String pick;

    /**
     * Loads the plan for landId. Success switches to view mode through setView. Failure keeps the
     * submit button and hides the bottom bar, so the screen acts as an add form.
     */
    public void getData() {
        OkGo.<BaseModel<PlantingPlanModel>>get(BASE_URL + UrlConstant.ACTION_GET_PLANT + landId)
                .tag(this)
                .execute(new MyCallback<BaseModel<PlantingPlanModel>>() {


                    @Override
                    public void onMyError(Response<BaseModel<PlantingPlanModel>> response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<PlantingPlanModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            model = response.body().data;
                            setView(model);
                        } else {
                            Btn.setVisibility(View.VISIBLE);
                            layoutBottom.setVisibility(View.GONE);

                        }
                    }
                });
    }

    /**
     * Deletes the loaded plan by appending its id to the URL. It is called only when model is set,
     * and it leaves the screen once the server confirms.
     */
    public void delete() {
        OkGo.<BaseModel<String>>post(BASE_URL + UrlConstant.ACTION_POST_DELETE_PLANT + model.getId())
                .tag(this)
                .execute(new MyCallback<BaseModel<String>>() {


                    @Override
                    public void onMyError(Response<BaseModel<String>> response) {
                        after();
                        tos("删除失败");
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            back();
                        } else {
                            tos(response.body().message);
                        }
                    }
                });
    }

    /**
     * Posts the start request for the loaded plan's id. It leaves the screen when the server
     * reports success and otherwise shows the server's message.
     */
    public void start() {
        OkGo.<BaseModel<String>>post(BASE_URL + UrlConstant.ACTION_POST_START_PLANT + model.getId())
                .tag(this)
                .execute(new MyCallback<BaseModel<String>>() {


                    @Override
                    public void onMyError(Response<BaseModel<String>> response) {
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {

                            back();
                        } else {
                            tos(response.body().message);
                        }
                    }
                });
    }

    /**
     * View mode: shows the bottom actions in place of submit and fills the labels from the plan,
     * converting its long times to text with DateUtil.getLongToStringTime. cropNo, start, pick and
     * end are not changed.
     */
    public void setView(PlantingPlanModel model) {
        layoutBottom.setVisibility(View.VISIBLE);
        Btn.setVisibility(View.GONE);
        tvAddPlantedCropsFarmlandName.setText(model.getLandName());
        tvAddPlantedCropsCropName.setText(model.getPlantName());
        tvAddPlantedCropsStartTime.setText(DateUtil.getLongToStringTime(model.getFixedTime()));
        tvAddPlantedCropsPickingTime.setText(DateUtil.getLongToStringTime(model.getPickTime()));
        tvAddPlantedCropsEndTime.setText(DateUtil.getLongToStringTime(model.getEndTime()));
    }
}
