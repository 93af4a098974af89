/*
 * Drives one screen that adds a new farming plan, shows a stored plan for deletion, or records the
 * completion of a stored plan, depending on the "plan_history" extra and the user's model and
 * type. Start-up fires the init-data and lifecycle-type requests, then either leaves the form
 * blank or prefills it from the stored plan. The selection pickers form a chain: land, then
 * lifecycle (which fetches the content list), then farming content (which fetches the farming
 * model and property list), then property item (which fetches batches). The submit button's label
 * picks the add, delete or complete request; completion uploads photos first and then posts the
 * returned image URL. Each successful request posts an AddFarmingPlanChange event and closes the
 * screen.
 */
package com.cyletor.agr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.AddPhotoListAdapterQ1;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.BatchListModel;
import com.cyletor.agr.model.BatchModel;
import com.cyletor.agr.model.DayFarmingModel;
import com.cyletor.agr.model.FarmUserModel;
import com.cyletor.agr.model.FarmingContentModel;
import com.cyletor.agr.model.FarmingModel;
import com.cyletor.agr.model.FarmingPlanInitModel;
import com.cyletor.agr.model.LandInfoModel;
import com.cyletor.agr.model.NameIdModel;
import com.cyletor.agr.model.PropertyContentModel;
import com.cyletor.agr.model.PropertyItem;
import com.cyletor.agr.model.UploadFileModel;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SDCardUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.PickUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Selections live in fields that pickers fill and network callbacks overwrite, so what gets
 * submitted depends on which responses have arrived by the time the button is pressed.
 */
public class AddFarmingPlanActivity extends BaseActivity {
    /**
     * Static handle to the live instance, assigned in onInitIntent and read by code outside this
     * class.
     */
    public static AddFarmingPlanActivity addFarmingPlanActivity;

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_add_crop_name)
    TextView tvAddCropName;
    @BindView(R.id.iv_add_crop_next)
    ImageView ivAddCropNext;
    @BindView(R.id.tv_add_crop_farmland)
    TextView tvAddCropFarmland;
    @BindView(R.id.iv_add_crop_farmland_next)
    ImageView ivAddCropFarmlandNext;
    @BindView(R.id.tv_select_farming_type)
    TextView tvSelectFarmingType;
    @BindView(R.id.iv_add_farming_next)
    ImageView ivAddFarmingNext;
    @BindView(R.id.tv_select_farming_resource)
    TextView tvSelectFarmingResource;
    @BindView(R.id.iv_add_farming_resource_next)
    ImageView ivAddFarmingResourceNext;
    @BindView(R.id.tv_select_life_type)
    TextView tvSelectLifeType;
    @BindView(R.id.iv_add_life_next)
    ImageView ivAddLifeNext;
    /**
     * Plan note, sent as "description" by submit; completePlan sends the stored plan's description
     * instead.
     */
    @BindView(R.id.tv_note)
    EditText tvNote;
    @BindView(R.id.bt_add_crop_submit)
    Button btAddCropSubmit;
    @BindView(R.id.timerSelect)
    LinearLayout timerSelect;
    @BindView(R.id.date_spinner)
    TextView dateSpinner;
    @BindView(R.id.completeTimerSelect)
    LinearLayout completeTimerSelect;
    @BindView(R.id.complete_spinner)
    TextView completeSpinner;
    @BindView(R.id.plantArea)
    TextView plantArea;
    @BindView(R.id.plantAreaLayout)
    LinearLayout plantAreaLayout;
    @BindView(R.id.resourceLayout)
    LinearLayout resourceLayout;
    @BindView(R.id.proName)
    TextView proName;
    @BindView(R.id.usage_unit)
    TextView usageUnit;
    @BindView(R.id.iv_date_spinner)
    View ivDateSpinner;
    @BindView(R.id.iv_staffSelect)
    View ivStaffSelect;
    @BindView(R.id.staffSelect)
    TextView staffSelect;
    @BindView(R.id.staff_SelectLayout)
    LinearLayout staffSelectLayout;
    @BindView(R.id.tv_select_attributes0)
    TextView tvSelectAttributes0;
    @BindView(R.id.tv_select_fertilizer)
    TextView tvSelectFertilizer;
    @BindView(R.id.tv_select_fertilizer_next)
    ImageView tvSelectFertilizerNext;
    @BindView(R.id.tv_select_attributes1)
    TextView tvSelectAttributes1;
    @BindView(R.id.tv_select_attributes2)
    TextView tvSelectAttributes2;
    @BindView(R.id.tv_select_attributes3)
    TextView tvSelectAttributes3;
    @BindView(R.id.select_property)
    LinearLayout selectProperty;
    @BindView(R.id.select_property1)
    LinearLayout selectProperty1;
    @BindView(R.id.select_property2)
    LinearLayout selectProperty2;
    @BindView(R.id.fertilizerLayout)
    LinearLayout fertilizerLayout;
    /**
     * Dosage field; read by submit only when a property item is chosen, and always sent by
     * completePlan as "dosage".
     */
    @BindView(R.id.tv_usage)
    EditText tvUsage;
    @BindView(R.id.tv_select_batch)
    TextView tvSelectBatch;
    @BindView(R.id.iv_select_batch)
    ImageView ivSelectBatch;
    @BindView(R.id.select_pic_item)
    LinearLayout selectPicItem;
    @BindView(R.id.farmer_not)
    LinearLayout farmerNot;
    @BindView(R.id.card_add)
    CardView cardAdd;
    @BindView(R.id.recycler_photo)
    RecyclerView recyclerPhoto;
    /**
     * Caps photos at six; it limits the gallery picker's count and decides when the add card is
     * hidden or shown again.
     */
    private final int UPLOAD_MAX = 6;//最大上传数目
    private AddPhotoListAdapterQ1 addPhotoListAdapter;
    @BindView(R.id.tv_remaining)
    TextView tvRemaining;
    /**
     * Farmer's own note, sent as "farmingDescription" when a plan is completed.
     */
    @BindView(R.id.tv_note_farmer)
    EditText tvNoteFarmer;
    @BindView(R.id.imgUrl)
    ImageView imgUrl;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;


    /**
     * Set only by the lifecycle picker and cleared whenever a new land is picked; beforeUpdate
     * refuses to submit while it is null, even on a prefilled plan.
     */
    private NameIdModel selectCycle;//周期
    /**
     * Null until initBaseData succeeds; until then the land picker returns silently and the staff
     * picker shows a prompt.
     */
    private FarmingPlanInitModel farmingPlanInitModel;
    /**
     * The content to submit; set by the content picker, or built from the stored plan with only id
     * and name.
     */
    private FarmingContentModel selectFarmingContentModel;
    private LandInfoModel selectLand;
    /**
     * Assigned by both getFarmingModel (its property list) and getPropertyData, so it holds
     * whichever response was handled last; the property picker reads its name list and item list
     * at the same index.
     */
    private PropertyContentModel propertyContentModel;
    private PropertyItem selectPropertyItem;
    /**
     * Batch options for the chosen property item; its name list carries one extra leading entry
     * meaning "no batch", so names are shifted by one against getBatchs().
     */
    private BatchListModel batchListModel;
    private BatchModel selectBatchModel;
    private FarmUserModel selectFarmUserModel;
    /**
     * Parallel arrays from getLifeCycle: cycleNames[i] is cycle[i].getName(), and the picker index
     * selects from both.
     */
    private NameIdModel[] cycle;
    private String[] cycleNames;


    /**
     * Parallel arrays from getContents; the content picker shows contentNames and reads
     * controlModels at the same index.
     */
    private FarmingContentModel[] controlModels;
    private String[] contentNames;
    /**
     * The two start values differ so the first content pick, whose index is at least 0, never
     * equals -2 and always triggers the reset and reload. Example: picking index 3 sets last to 3
     * and loads; picking 3 again skips the reload.
     */
    private int farmingContentNo = -1;
    private int lastFarmingContentNo = -2;
    /**
     * Non-null only when the screen was opened on a stored plan; deletePlan and completePlan read
     * its ids and fields.
     */
    private DayFarmingModel dayFarmingModel;

    /**
     * Set by getFarmingModel from the attribute count (4 or 2); while either is true, a property
     * item is required before adding and property fields are sent.
     */
    private boolean isPropertyContent4;//属性为4项
    private boolean isPropertyContent2;//属性为2项
    private boolean noProperty;
    /**
     * False in both stored-plan modes for userModel 0; setViewEditable applies it to the pickers
     * and text fields.
     */
    private boolean isEditable = true;//是否可编辑
    /**
     * True after a land without a crop name is picked; while set, every click shows a prompt and
     * the submit button is blocked.
     */
    private boolean cropMissErr = false;
    /**
     * Photos for completion; the adapter is handed this same list, so deleting from it changes
     * what the grid shows.
     */
    private ArrayList<LocalMedia> selectMedia = new ArrayList<>();//已选图片
    /**
     * Passed to the photo adapter when the grid is built.
     */
    private boolean isEdit = true;

    /**
     * The intent carries no "plan_history" extra, so onInitData opens the blank add form.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, AddFarmingPlanActivity.class);
        return intent;
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_add_farming_plan, null);
    }

    @Override
    protected void onInitIntent() {
        // Holds the current instance; onDestroy clears it.
        addFarmingPlanActivity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle only if it still points to this instance, so a newer instance
        // that has already replaced it keeps its handle.
        if (addFarmingPlanActivity == this) {
            addFarmingPlanActivity = null;
        }
    }

    /**
     * The add-mode layout: the execution time and staff rows are shown, and the resource row is
     * hidden.
     */
    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("添加农事计划");
        timerSelect.setVisibility(View.VISIBLE);
        plantAreaLayout.setVisibility(View.VISIBLE);
        resourceLayout.setVisibility(View.GONE);
        staffSelectLayout.setVisibility(View.VISIBLE);
        // This second visibility call on the same layout wins, so the plant area row ends up
        // hidden.
        plantAreaLayout.setVisibility(View.GONE);
    }

    /**
     * Disabling the picker labels and arrow icons stops their clicks from reaching viewClick,
     * which makes the stored plan read-only.
     */
    private void setViewEditable(boolean isEditable) {
        ivAddCropFarmlandNext.setEnabled(isEditable);
        tvAddCropFarmland.setEnabled(isEditable);
        ivAddFarmingNext.setEnabled(isEditable);
        tvSelectFarmingType.setEnabled(isEditable);
        tvSelectFertilizer.setEnabled(isEditable);
        tvSelectFertilizerNext.setEnabled(isEditable);
        tvSelectLifeType.setEnabled(isEditable);
        ivAddLifeNext.setEnabled(isEditable);
        staffSelect.setEnabled(isEditable);
        ivStaffSelect.setEnabled(isEditable);
        tvSelectBatch.setEnabled(isEditable);
        ivSelectBatch.setEnabled(isEditable);
        dateSpinner.setEnabled(isEditable);
        // The dosage field's focus is toggled only for userModel 0 with userType 1; in completion
        // mode it stays focusable so the farmer can type the dosage used.
        if (getUserModel() == 0 && getUserType() == 1) {
            tvUsage.setFocusable(isEditable);
            tvUsage.setFocusableInTouchMode(isEditable);
        }
        tvNote.setFocusable(isEditable);
        tvNote.setFocusableInTouchMode(isEditable);
    }

    @Override
    protected void onInitData() {
        // Both lists load in the background; the land, staff and lifecycle pickers do nothing
        // useful until their responses arrive.
        initBaseData();
        getLifeCycle();
        dayFarmingModel = getIntent().getParcelableExtra("plan_history");
        KLog.e(dayFarmingModel);
        // Add mode: the photo and completion-time controls are hidden and the button keeps its
        // layout label, so commit takes the add path.
        if (dayFarmingModel == null) {
            isEditable = true;
            selectPicItem.setVisibility(View.GONE);
            completeSpinner.setVisibility(View.GONE);
            return;
        }
        // Rebuilds a land selection from the stored plan so later requests have a land, crop name
        // and crop id.
        selectLand = new LandInfoModel();
        selectLand.setPlantArea(dayFarmingModel.getPlanArea() + "");
        selectLand.setPlantName(dayFarmingModel.getCrupName());
        selectLand.setId(dayFarmingModel.getLandId());
        // The crop id is stored as a string on the plan and parsed to int here; a non-numeric
        // value would throw NumberFormatException.
        if (dayFarmingModel.getCropId() != null) {
            selectLand.setCropId(Integer.parseInt(dayFarmingModel.getCropId()));
        }
        selectLand.setLandName(dayFarmingModel.getLandName());
        tvAddCropFarmland.setText(dayFarmingModel.getLandName());
        tvAddCropName.setText(dayFarmingModel.getCrupName());
        tvSelectLifeType.setText(dayFarmingModel.getLifeCycleTypeName());
        //农事内容
        selectFarmingContentModel = new FarmingContentModel();
        selectFarmingContentModel.setId(dayFarmingModel.getFarmingContentId());
        selectFarmingContentModel.setName(dayFarmingModel.getCrupContent());
        tvSelectFarmingType.setText(selectFarmingContentModel.getName());
        // Passing true makes the farming-model response restore the stored property item, dosage
        // and batch into the form; getPropertyData runs alongside it and also sets
        // propertyContentModel.
        getFarmingModel(selectFarmingContentModel.getId(), dayFarmingModel.getFarmingContent(), true);
        getPropertyData(selectFarmingContentModel.getId());

        //农事人员
        selectFarmUserModel = new FarmUserModel();
        selectFarmUserModel.setUsername(dayFarmingModel.getFarmerName());
        selectFarmUserModel.setName(dayFarmingModel.getFarmerName());
        // The id and name that submit sends come from the stored plan's farmer.
        selectFarmUserModel.setId(dayFarmingModel.getFarmerId() + "");
        staffSelect.setText(selectFarmUserModel.getUsername());
        // The stored execute time is a long, turned into display text for the date field.
        dateSpinner.setText(DateUtil.getLongToStringTime(dayFarmingModel.getExecuteTime()));
        if (MyTextUtils.isNotNull(dayFarmingModel.getDescription()))
        tvNote.setText(dayFarmingModel.getDescription());
        //根据用户类型决定显示内容和是否可修改
        if (getUserModel() == 0) {
            if (getUserType() == 1) {
                // UserType 1 sees the plan read-only, and the button label set here sends commit
                // to deletePlan.
                isEditable = false;
                completeTimerSelect.setVisibility(View.GONE);
                selectPicItem.setVisibility(View.GONE);
                completeSpinner.setVisibility(View.GONE);
                farmerNot.setVisibility(View.GONE);
                tvTitleBarCenter.setText("农事计划");
                btAddCropSubmit.setText("删除");
            } else {
                // Completion mode: the photo grid must be built here because onActivityResult
                // writes to its adapter; the 完成 label sends commit to checkOptions and
                // completeAll.
                initPhotoList();
                farmerNot.setVisibility(View.VISIBLE);
                completeSpinner.setVisibility(View.VISIBLE);
                selectPicItem.setVisibility(View.VISIBLE);
                completeTimerSelect.setVisibility(View.VISIBLE);
                tvTitleBarCenter.setText("完成农事计划");
                isEditable = false;
                btAddCropSubmit.setText("完成");
            }
        }
        setViewEditable(isEditable);
    }

    @OnClick(R.id.tv_title_bar_center)
    void closeBack() {
        // Also called after each successful add, delete or complete request to leave the screen.
        click2Back();
    }

    @OnClick({R.id.tv_add_crop_farmland, R.id.iv_add_crop_farmland_next,//地块
            R.id.tv_add_crop_name, R.id.iv_add_crop_next,//作物
            R.id.tv_select_farming_type, R.id.iv_add_farming_next,//农事内容
            R.id.tv_select_farming_resource, R.id.iv_add_farming_resource_next,//farming_resource
            R.id.tv_select_life_type, R.id.iv_add_life_next,//life_cycle
            R.id.staffSelect, R.id.iv_staffSelect,//员工选择
            R.id.date_spinner, R.id.iv_date_spinner,//操作时间
            R.id.tv_select_fertilizer, R.id.tv_select_fertilizer_next,//肥料选择
            R.id.tv_select_batch, R.id.iv_select_batch,//批次选择
            R.id.bt_add_crop_submit,//提交
            R.id.card_add, R.id.complete_spinner,
            2131298666, 2131298719, 2131298860
    })
    void viewClick(View view) {
        // The prompt appears on any click, but only the submit button returns early, so the user
        // can still pick another land.
        if (cropMissErr) {
            tos("请先去地块完善作物信息，再发布农事计划");
            if (view.getId() == R.id.bt_add_crop_submit) {
                return;
            }
        }
        // Declared once and assigned inside each picker case.
        OnOptionsSelectListener optionsListener;
        OnTimeSelectListener timeListener;
        switch (view.getId()) {
            // The picked date is stored only as text; beforeUpdate checks that the text is not
            // empty, and submit sends it as the executeTime query parameter.
            case R.id.date_spinner:
                timeListener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dateSpinner.setText(DateUtil.getDateLong(date));
                    }
                };
                PickUtil.selectTime(this, true, timeListener);
                break;
            // The completion time is also kept only as text; checkOptions requires it and
            // completePlan sends it as "executeTimeStr".
            case R.id.complete_spinner:
                timeListener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        completeSpinner.setText(DateUtil.getDateLong(date));
                    }
                };
                PickUtil.selectTime(this, true, timeListener);
                break;
            case R.id.tv_add_crop_farmland:
            case R.id.iv_add_crop_farmland_next:
                // Returns silently until initBaseData has stored the land list.
                if (farmingPlanInitModel == null || farmingPlanInitModel.getLandStr() == null) {
                    return;
                }
                String[] landStr = farmingPlanInitModel.getLandStr();
                optionsListener = new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Relies on getLandStr and getLandInfo being parallel arrays. The
                        // lifecycle choice is cleared because the content list depends on both the
                        // crop and the cycle.
                        selectLand = farmingPlanInitModel.getLandInfo()[options1];
                        tvSelectLifeType.setText("");
                        selectCycle = null;
                        tvAddCropFarmland.setText(farmingPlanInitModel.getLandStr()[options1]);
                        // Crop name, area and the cleared cropMissErr are set only when the land
                        // has a crop. Otherwise a prompt is shown and cropMissErr is set, and the
                        // previous crop name stays in place.
                        if (farmingPlanInitModel.getLandInfo()[options1].getPlantName() != null) {
                            tvAddCropName.setText(farmingPlanInitModel.getLandInfo()[options1].getPlantName());
                            plantArea.setText(farmingPlanInitModel.getLandInfo()[options1].getPlantArea() + "");
                            cropMissErr = false;
                        } else {
                            cropMissErr = true;
                            tos("请先去地块完善作物信息，再发布农事计划");
                        }
                    }
                };
                PickUtil.selectSingleCondition(this, landStr, optionsListener);
                break;
            case R.id.tv_select_farming_type:
            case R.id.iv_add_farming_next:
                // controlModels is filled only by getContents, which runs after a lifecycle pick.
                if (controlModels == null || contentNames == null) {
                    T.showShort(this, "请先选择作物周期");
                    return;
                }
                optionsListener = new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        farmingContentNo = options1;
                        selectFarmingContentModel = controlModels[farmingContentNo];
                        tvSelectFarmingType.setText(contentNames[options1]);
                        // Reloads only when the index changes, and on a change it first clears the
                        // property, batch and dosage that belonged to the old content.
                        if (lastFarmingContentNo != farmingContentNo) {
                            lastFarmingContentNo = farmingContentNo;
                            propertyContentModel = null;//清空
                            selectPropertyItem = null;
                            selectBatchModel = null;//清空
                            tvSelectFertilizer.setText("");
                            tvSelectBatch.setText("");
                            tvUsage.setText("");
                            selectBatchModel = null;

                            // Passing false stops the response from restoring the stored plan's
                            // property values.
                            getFarmingModel(selectFarmingContentModel.getId(), selectFarmingContentModel.getContent(), false);
                            getPropertyData(selectFarmingContentModel.getId());
                        }
                    }
                };
                PickUtil.selectSingleCondition(this, contentNames, optionsListener);
                break;
            // These ids are bound but do nothing.
            case R.id.tv_select_farming_resource:
            case R.id.iv_add_farming_resource_next:
                break;
            case R.id.tv_select_life_type:
            case R.id.iv_add_life_next:
                // A land is required first; if the lifecycle list has not loaded yet, the click
                // does nothing and shows no message.
                if (selectLand != null) {
                    if (cycle != null && cycleNames != null) {
                        optionsListener = new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                tvSelectLifeType.setText(cycleNames[options1]);
                                selectCycle = cycle[options1];
                                // The content list is keyed by the land's crop id and the chosen
                                // cycle id.
                                getContents(selectLand.getCropId(), cycle[options1].getId());
                            }
                        };
                        PickUtil.selectSingleCondition(this, cycleNames, optionsListener);
                    }
                } else {
                    T.showShort(this, "请先选择地块");
                }
                break;
            case R.id.tv_select_batch:
            case R.id.iv_select_batch:
                // The batch list comes from getPropertyBatch, so it is empty until a property item
                // has been picked and its response has arrived.
                if (batchListModel == null || batchListModel.getBatchNameList() == null) {
                    selectBatchModel = null;
                    T.showShort(this, "该选项没有信息");
                    return;
                }
                String[] batchNames = batchListModel.getBatchNameList();
                optionsListener = new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //第一项表示不选批次
                        if (options1 == 0) {
                            selectBatchModel = null;
                            tvSelectBatch.setText("");
                            tvUsage.setText("");
                            return;
                        }
                        // Index 0 means "no batch", so the other names map back by one. Example:
                        // names [none, B1, B2]; picking 2 selects getBatchs()[1] and shows
                        // names[2].
                        selectBatchModel = batchListModel.getBatchs()[options1 - 1];
                        tvSelectBatch.setText(batchListModel.getBatchNameList()[options1]);
                    }
                };
                PickUtil.selectSingleCondition(this, batchNames, optionsListener);
                break;
            // Relies on getFarmingUserNameList and getFarmUserList being parallel arrays.
            case R.id.staffSelect:
            case R.id.iv_staffSelect:
                if (farmingPlanInitModel == null || farmingPlanInitModel.getFarmingUserNameList() == null) {
                    T.showShort(this, "该选项没有信息");
                    return;
                }
                String[] farmUsers = farmingPlanInitModel.getFarmingUserNameList();
                optionsListener = new OnOptionsSelectListener() {
                    @Override

                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        selectFarmUserModel = farmingPlanInitModel.getFarmUserList()[options1];
                        staffSelect.setText(farmingPlanInitModel.getFarmingUserNameList()[options1]);
                    }
                };
                PickUtil.selectSingleCondition(this, farmUsers, optionsListener);
                break;
            case R.id.tv_select_fertilizer:
            case R.id.tv_select_fertilizer_next:
                // Without a property list the prompt is shown and any earlier item is dropped.
                if (propertyContentModel == null || propertyContentModel.getPropertyItemNameList() == null) {
                    T.showShort(this, "该选项没有信息");
                    selectPropertyItem = null;
                    return;
                }
                String[] propertyItems = propertyContentModel.getPropertyItemNameList();
                optionsListener = new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Shows the name list but reads getPropertyList at the same index, so the
                        // two lists must be in the same order.
                        tvSelectFertilizer.setText(propertyContentModel.getPropertyList()[options1].getName());
                        selectPropertyItem = propertyContentModel.getPropertyList()[options1];
                        selectBatchModel = null;
                        tvSelectBatch.setText("");
                        // The old batch is cleared at once; batchListModel still holds the
                        // previous item's batches until this request answers.
                        getPropertyBatch(propertyContentModel.getPropertyList()[options1].getId());
                    }
                };
                PickUtil.selectSingleCondition(this, propertyItems, optionsListener);
                break;
            // The action depends on the button label; see commit.
            case R.id.bt_add_crop_submit:
                commit();
                break;
            case R.id.card_add:
                selectPhoto();
                break;
        }
    }

    /**
     * Dispatches on the button label set in onInitData: the 完成 label completes, the 删除 label
     * deletes, and any other label (the layout default) adds a new plan.
     */
    void commit() {
        if (btAddCropSubmit.getText().equals("完成")) {
            if (checkOptions()) {
                completeAll();
            }
        } else if(btAddCropSubmit.getText().equals("删除")){
            // The delete label is set only when a stored plan exists, so dayFarmingModel is
            // present here.
            deletePlan(dayFarmingModel.getId());
        }else {
            if (beforeUpdate()) {
                submit();
            }
        }
    }

    /**
     * Posts the plan id as "ids". Success is read from the message field, unlike the other
     * requests, which check errMsg.
     */
    private void deletePlan(final int id){
        before();
        OkGo.<BaseModel<String>>post(BASE_URL + UrlConstant.ACTION_DELETE)
                .tag(this)
                .params("ids", id)
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        // A body whose message is not "success" has that message shown; a network
                        // error shows the no-data string.
                        if (response.body() != null && response.body().message != null
                                && "success".equals(response.body().message)) {
                            EventBus.getDefault().post(new EventCenter.AddFarmingPlanChange(true));
                            tos("删除成功");
                            closeBack();
                        } else if (response.body() != null) {
                            tos(response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos(getString(R.string.nodata));
                    }
                });
    }

    /**
     * Loads lands and farm users for this farm, scoped by the current user's id and type; only the
     * land and staff pickers read the result.
     */
    private void initBaseData() {
        before();
        OkGo.<BaseModel<FarmingPlanInitModel>>post(BASE_URL + UrlConstant.ACTION_TOADDFARMINGPLAN)
                .tag(this)
                .params("farmId", getFarmId())
                .params("farmUserId", getUserId_2())
                .params("userType", getUserType())
                .execute(new MyCallback<BaseModel<FarmingPlanInitModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<FarmingPlanInitModel>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        // Stores the content only when errMsg is "success"; any other errMsg
                        // leaves the model null without a message.
                        if ("success".equals(response.body().errMsg)) {
                            if (response.body().content == null || response.body().content == null) {
                                tos(response.body().message);
                            } else {
                                farmingPlanInitModel = response.body().content;
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos(getString(R.string.nodata));
                    }
                });
    }

    /**
     * Reads the farming model's property list and lays out the property rows from its attribute
     * count; isShowBack chooses whether to restore the stored plan's values.
     */
    private void getFarmingModel(int farmingContId, String farmingContent, final boolean isShowBack) {
        before();
        OkGo.<BaseModel<FarmingModel>>post(BASE_URL + UrlConstant.ACTION_GETFARMINGMODEL)
                .tag(this)
                .params("farmingContId", farmingContId)
                .params("farmingContent", farmingContent)
                .execute(new MyCallback<BaseModel<FarmingModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<FarmingModel>> response) {
                        after();
                        // A response whose errMsg is not "success" shows the server message and
                        // leaves the flags unchanged.
                        if ("success".equals(response.body().errMsg)) {
                            propertyContentModel = response.body().content.getPropertyList();
                            // With no attributes, or any count other than 4 or 2, both flags end
                            // false, so no property is required or sent; fertilizerLayout keeps
                            // whatever visibility it already had.
                            if (propertyContentModel.getAttributes() != null) {
                                // Four attributes fill all four labels, and the first one also
                                // becomes the picker hint. Example: [A, B, C, D] gives labels A to
                                // D and the hint "请A".
                                if (propertyContentModel.getAttributes().length == 4) {
                                    isPropertyContent4 = true;
                                    isPropertyContent2 = false;
                                    fertilizerLayout.setVisibility(View.VISIBLE);
                                    if (propertyContentModel.getAttributes().length > 0) {
                                        tvSelectAttributes0.setText(propertyContentModel.getAttributes()[0]);
                                        tvSelectFertilizer.setHint("请" + propertyContentModel.getAttributes()[0]);
                                    }
                                    selectProperty1.setVisibility(View.VISIBLE);
                                    if (propertyContentModel.getAttributes().length > 1)
                                        tvSelectAttributes1.setText(propertyContentModel.getAttributes()[1]);
                                    if (propertyContentModel.getAttributes().length > 2)
                                        tvSelectAttributes2.setText(propertyContentModel.getAttributes()[2]);
                                    if (propertyContentModel.getAttributes().length > 3)
                                        tvSelectAttributes3.setText(propertyContentModel.getAttributes()[3]);
                                    // Restores only a name and an id for the property item, and
                                    // the dosage number as text.
                                    if (isShowBack && MyTextUtils.isNotNull(dayFarmingModel.getPropertyName())) {
                                        selectPropertyItem = new PropertyItem();
                                        selectPropertyItem.setName(dayFarmingModel.getPropertyName());
                                        selectPropertyItem.setId(dayFarmingModel.getFarmPropertyId());
                                        tvSelectFertilizer.setText(selectPropertyItem.getName());
                                        tvUsage.setText(dayFarmingModel.getDosage() + "");
                                        // Only in the four-attribute case is the stored batch
                                        // restored, and only by name, which is all that submit
                                        // sends.
                                        if (MyTextUtils.isNotNull(dayFarmingModel.getFarmPropertyBatch())) {
                                            selectBatchModel = new BatchModel();
                                            selectBatchModel.setName(dayFarmingModel.getFarmPropertyBatch());
                                            tvSelectBatch.setText(selectBatchModel.getName());
                                        }
                                    }

                                } else if (propertyContentModel.getAttributes().length == 2) {
                                    // Two attributes hide the middle row and put the second label
                                    // in tvSelectAttributes3. Example: [A, B] gives attr0 "A", the
                                    // hint "请A" and attr3 "B".
                                    isPropertyContent4 = false;
                                    isPropertyContent2 = true;
                                    fertilizerLayout.setVisibility(View.VISIBLE);
                                    if (propertyContentModel.getAttributes().length > 0) {
                                        tvSelectAttributes0.setText(propertyContentModel.getAttributes()[0]);
                                        tvSelectFertilizer.setHint("请" + propertyContentModel.getAttributes()[0]);
                                    }
                                    selectProperty1.setVisibility(View.GONE);
                                    // The second attribute goes to the last label because
                                    // selectProperty1 is hidden in this layout.
                                    if (propertyContentModel.getAttributes().length > 1)
                                        tvSelectAttributes3.setText(propertyContentModel.getAttributes()[1]);
                                    if (isShowBack && MyTextUtils.isNotNull(dayFarmingModel.getPropertyName())) {
                                        selectPropertyItem = new PropertyItem();
                                        selectPropertyItem.setName(dayFarmingModel.getPropertyName());
                                        selectPropertyItem.setId(dayFarmingModel.getFarmPropertyId());
                                        tvSelectFertilizer.setText(selectPropertyItem.getName());
                                        tvUsage.setText(dayFarmingModel.getDosage() + "");
                                    }
                                } else {
                                    // Any other attribute count turns off the property
                                    // requirement.
                                    isPropertyContent4 = false;
                                    isPropertyContent2 = false;
                                }
                            } else {
                                isPropertyContent4 = false;
                                isPropertyContent2 = false;
                            }
                        } else {
                            T.showLong(AddFarmingPlanActivity.this, response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        // Only isPropertyContent4 is cleared here; isPropertyContent2 keeps
                        // whatever an earlier response set.
                        isPropertyContent4 = false;
                    }
                });
    }

    /**
     * Fetches the content list for a farm, crop and cycle; these responses carry success and data,
     * not errMsg and content.
     */
    private void getContents(int cropId, int cycleId) {
        before();
        // The ids are joined as path segments. Example: farm 5, crop 12, cycle 3 append "5/12/3"
        // to the endpoint.
        OkGo.<BaseModel<FarmingContentModel[]>>get(BASE_URL + UrlConstant.ACTION_GETCONTENTS + getFarmId() + "/" + cropId + "/" + cycleId)
                .tag(this)
                .execute(new MyCallback<BaseModel<FarmingContentModel[]>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<FarmingContentModel[]>> response) {
                        KLog.w("11" + response.body() + "");
                        after();
                        if (response.body() == null) {
                            return;
                        }
                        if (response.body().success) {
                            if (response.body().data == null) {
                                return;
                            }
                            // Replaces the content choices; the content picker reads them by
                            // index.
                            controlModels = response.body().data;
                            // contentNames is rebuilt only when the list has entries; an empty
                            // list shows a prompt.
                            if (controlModels.length > 0) {
                                contentNames = new String[controlModels.length];
                                for (int i = 0; i < controlModels.length; i++) {
                                    contentNames[i] = controlModels[i].getName();
                                }
                            } else {
                                tos("未配置农事内容");
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        tos(getString(R.string.nodata));
                        after();
                    }
                });
    }

    /**
     * Loads the lifecycle types once; they do not depend on the land, so any loaded cycle can be
     * combined with any land.
     */
    private void getLifeCycle() {
        OkGo.<BaseModel<NameIdModel[]>>get(BASE_URL + UrlConstant.ACTION_GETLIFECYCLETYPE)
                .tag(this)
                .execute(new MyCallback<BaseModel<NameIdModel[]>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<NameIdModel[]>> response) {
                        KLog.w("11" + response.body() + "");
                        after();
                        if (response.body() == null) {
                            return;
                        }
                        // A null or empty list leaves cycleNames null, so the lifecycle picker
                        // stays silent.
                        if (response.body().success) {
                            cycle = response.body().data;
                            if (cycle != null && cycle.length > 0) {
                                cycleNames = new String[cycle.length];
                                for (int i = 0; i < cycle.length; i++) {
                                    cycleNames[i] = cycle[i].getName();
                                }
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        tos(getString(R.string.nodata));
                        after();
                    }
                });
    }

    /**
     * Fetches the selectable property items for a farming content; the property picker reads their
     * names.
     */
    private void getPropertyData(int farmingContentId) {
        before();
        // The reply replaces propertyContentModel whole, so any attributes set by getFarmingModel
        // are replaced as well.
        OkGo.<BaseModel<PropertyContentModel>>post(BASE_URL + UrlConstant.ACTION_GETPROPERTYBYADD)
                .tag(this)
                .params("farmingContentId", farmingContentId)
                .execute(new MyCallback<BaseModel<PropertyContentModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PropertyContentModel>> response) {
                        after();
                        if ("success".equals(response.body().errMsg)) {
                            propertyContentModel = response.body().content;
                        } else {
                            T.showLong(AddFarmingPlanActivity.this, response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }

    /**
     * Fetches the batches of one property item that belong to the current user, not the farmer
     * chosen in the staff picker.
     */
    private void getPropertyBatch(int farmPropertyId) {
        before();
        // The farmer id sent here is the logged-in user's id.
        OkGo.<BaseModel<BatchListModel>>post(BASE_URL + UrlConstant.ACTION_GETFARMPROPERTYBATCHS)
                .tag(this)
                .params("farmerId", getUserId_2())
                .params("farmPropertyId", farmPropertyId)
                .execute(new MyCallback<BaseModel<BatchListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<BatchListModel>> response) {
                        after();
                        KLog.e(response.body().content);
                        if ("success".equals(response.body().errMsg)) {
                            batchListModel = response.body().content;
                        } else {
                            T.showLong(AddFarmingPlanActivity.this, response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }

    /**
     * 提交前检查
     */
    private boolean beforeUpdate() {
        // isBeforeSuccess is true while a message is pending, meaning a check failed; only the
        // first missing selection, in the order below, is reported.
        String message = "";
        boolean isBeforeSuccess = true;
        // Checks run in order: land, content, cycle, property item (only when attributes exist,
        // named by the first attribute label), staff, execution time.
        if (selectLand == null) {
            message = "没有选择地块";
        } else if (this.selectFarmingContentModel == null) {
            message = "没有选择农事内容";
        } else if (this.selectCycle == null) {
            message = "没有选择作物周期";
        } else if ((isPropertyContent4 || isPropertyContent2) && selectPropertyItem == null) {
            message = "没有选择" + tvSelectAttributes0.getText();
        } else if (selectFarmUserModel == null) {
            message = "没有选择员工";
        } else if (MyTextUtils.isNull(dateSpinner.getText().toString())) {
            message = "没有选择操作时间";
        } else {
            // Every check passed, so nothing is shown and the method returns true.
            isBeforeSuccess = false;
        }
        if (isBeforeSuccess) {
            tos(message);
            return false;
        }
        return true;
    }

    /**
     * 完成检测
     */
    private boolean checkOptions() {
        // isSuccess is true when a check has failed; the first failing check's message is shown.
        boolean isSuccess = true;
        String message = "";
        // Dosage is required only when property attributes exist and a batch is selected; then the
        // completion time; then at least one photo.
        if ((isPropertyContent4 || isPropertyContent2) && selectBatchModel!=null&&MyTextUtils.isNull(tvUsage.getText().toString())) {
            message = "请填入使用量";
        } else if (MyTextUtils.isNull(completeSpinner.getText().toString())) {
            message = "请选择完成时间";
        } else if (selectMedia == null || selectMedia.size() == 0) {
            message = "至少选一张图片";
        } else {
            isSuccess = false;
        }
        if (isSuccess) {
            tos(message);
            return false;
        }
        return true;
    }


    private void submit() {
        before();
        // Builds the JSON body from the current selections; the execution time travels separately,
        // in the URL.
        Map<String, Object> map = new HashMap<>();
        map.put("cropId", selectLand.getCropId());
        map.put("crupName", selectLand.getPlantName());
        map.put("landName", selectLand.getLandName());
        map.put("landId", selectLand.getId());
        map.put("farmId", getFarmId());
        map.put("farmerId", selectFarmUserModel.getId());
        map.put("farmerName", selectFarmUserModel.getName());
        map.put("farmingContent", selectFarmingContentModel.getName());
        map.put("farmingContentId", selectFarmingContentModel.getId());

        // Property fields are sent only when attributes exist and an item is chosen; dosage only
        // when its text is not empty, and the batch only by name.
        if (isPropertyContent4 || isPropertyContent2) {
            if (selectPropertyItem != null) {
                map.put("propertyName", selectPropertyItem.getName());
                map.put("farmPropertyId", selectPropertyItem.getId());
                if (MyTextUtils.isNotNull(tvUsage.getText().toString())) {
                    map.put("dosage", tvUsage.getText().toString());
                }
                if (selectBatchModel != null)
                    map.put("farmPropertyBatch", selectBatchModel.getName());
            }
        }
        // The description is always sent, even when the note is empty.
        map.put("description", tvNote.getText().toString());
        KLog.e(new JSONObject(map).toString());
        // The execution time goes in the query string exactly as the date field shows it.
        OkGo.<BaseModel<Object>>post(BASE_URL + UrlConstant.ACTION_ADDFARMINGPLANT + "?executeTime=" + dateSpinner.getText().toString())
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Object>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if ("success".equals(response.body().errMsg)) {
                            EventBus.getDefault().post(new EventCenter.AddFarmingPlanChange(true));
                            tos("提交成功");
                            closeBack();
                        } else {
                            T.showLong(AddFarmingPlanActivity.this, response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }

    //************************************完成区************************************//
    private void initPhotoList() {
        // Three photos per row; the adapter is given selectMedia itself, so list changes show
        // after notifyDataSetChanged.
        recyclerPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        addPhotoListAdapter = new AddPhotoListAdapterQ1();
        addPhotoListAdapter.setEdit(isEdit);
        // Deleting photos uses the adapter position as the index into selectMedia, which holds
        // because the adapter's data is that list.
        addPhotoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.delete:
                        // After a removal the right title bar item is shown only while photos
                        // remain, and the add card comes back once the count is under the cap.
                        selectMedia.remove(position);
                        addPhotoListAdapter.setNewData(selectMedia);
                        addPhotoListAdapter.notifyDataSetChanged();
                        if (selectMedia.size() <= 0) {
                            tvTitleBarRight.setVisibility(View.GONE);
                        } else {
                            tvTitleBarRight.setVisibility(View.VISIBLE);
                        }
                        if (selectMedia.size() < UPLOAD_MAX) {
                            cardAdd.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
        recyclerPhoto.setAdapter(addPhotoListAdapter);
        addPhotoListAdapter.setNewData(selectMedia);
        addPhotoListAdapter.notifyDataSetChanged();
    }

    /**
     * 选择图片
     */
    void selectPhoto() {
        // Photos whose compress path starts with "http" are treated as remote; they stay out of
        // the preselection but still count against the cap.
        List<LocalMedia> selectList = new ArrayList<>();
        for (int i = 0; i < selectMedia.size(); i++) {
            if (!selectMedia.get(i).getCompressPath().startsWith("http")) {
                selectList.add(selectMedia.get(i));
            }
        }
        // Example: cap 6 with 4 photos, one of them remote, leaves selectList at 3, so at most 6 -
        // (4 - 3) = 5 can be picked.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(UPLOAD_MAX-(selectMedia.size()-selectList.size()))// 最大图片选择数量
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .compress(true)// 是否压缩 true or false
                .withAspectRatio(16, 9)// 裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .compressSavePath(SDCardUtils.getCacheFile().getAbsolutePath())//压缩图片保存地址
                .selectionMedia(selectList)// 传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * Handles only the picture selector's result and only when the picker returned RESULT_OK;
     * cancelling leaves the photos untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectMedia = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    // 未压缩的图片以原图路径作为压缩路径
                    for (int i = 0; i < selectMedia.size(); i++) {
                        // Photos that were not compressed get their original path as their
                        // compress path, so completeAll can build files from getCompressPath for
                        // every item.
                        if (!selectMedia.get(i).isCompressed()) {
                            selectMedia.get(i).setCompressPath(selectMedia.get(i).getPath());
                        }
                    }
                    // The picker's result list replaces selectMedia and becomes the adapter's
                    // data, so later deletes act on this new list.
                    addPhotoListAdapter.setNewData(selectMedia);
                    addPhotoListAdapter.notifyDataSetChanged();
                    // At six or more photos the add card is hidden; the right title bar item is
                    // shown whenever any photo is present.
                    if (selectMedia != null && selectMedia.size() >= UPLOAD_MAX) {
                        cardAdd.setVisibility(View.GONE);
                        tvTitleBarRight.setVisibility(View.VISIBLE);
                    } else {
                        cardAdd.setVisibility(View.VISIBLE);
                        if (selectMedia==null||selectMedia.size() <= 0) {
                            tvTitleBarRight.setVisibility(View.GONE);
                        } else {
                            tvTitleBarRight.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }
    }

    private void completeAll() {
        // With no photos the completion is posted without pics; otherwise every photo is uploaded
        // first.
        if (selectMedia==null||selectMedia.size()<=0){
            completePlan(null);
            return;
        }
        // One File per photo, built from its compress path, which onActivityResult set for every
        // item.
        List<File> fileList=new ArrayList<>();
        for (int i = 0; i < selectMedia.size(); i++) {
            fileList.add(new File(selectMedia.get(i).getCompressPath()));
        }
        uploadFile(fileList);
    }

    /**
     * Uploads all photos in one multipart request and, on success, posts the completion with the
     * returned image URL.
     */
    private void uploadFile(List<File> fileList) {
        HttpParams params = new HttpParams();
        // The form fields are type 1 and the current user's id; the files go under the repeated
        // "file" key.
        params.put("type", 1);
        params.put("farmerId", getUserId_2());

        OkGo.<BaseModel<UploadFileModel>>post(BASE_URL + UrlConstant.ACTION_SAVEIMG)
                .tag(this)
                .isMultipart(true)       // 强制使用 multipart/form-data 表单上传
                .params(params)
                .addFileParams("file", fileList)
                .execute(new MyCallback<BaseModel<UploadFileModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<UploadFileModel>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        // The completion is posted only when the upload reports success; otherwise
                        // the server message is shown and nothing more is sent.
                        if ("success".equals(response.body().errMsg)) {
                            completePlan(response.body().content.getImgurl());
                        } else {
                            T.showLong(AddFarmingPlanActivity.this, response.body().message);
                        }
                    }

                    // A network failure shows an upload-failed message, and the completion is not
                    // posted.
                    @Override
                    public void onMyError(Response response) {
                        after();
                        T.showLong(AddFarmingPlanActivity.this, "图片上传失败，请重试");
                    }
                });
    }

    /**
     * Most fields come from the stored plan; only the dosage, completion time, farmer's note and
     * picture URL come from this form.
     */
    private void completePlan(String url) {
        before();
        Map<String, Object> map = new HashMap<>();
        // The plan id tells the server which stored plan is being completed.
        map.put("id", dayFarmingModel.getId());
        map.put("landId", dayFarmingModel.getLandId());
        map.put("farmingContentId", dayFarmingModel.getFarmingContentId());
        map.put("farmPropertyId", dayFarmingModel.getFarmPropertyId());
        map.put("dosage", tvUsage.getText().toString());
        map.put("executeTimeStr", completeSpinner.getText().toString());
        // The farmer id is the logged-in user's, not the farmer stored on the plan.
        map.put("farmerId", getUserId_2());
        map.put("farmId", getFarmId());
        map.put("description", dayFarmingModel.getDescription());
        map.put("cropName", dayFarmingModel.getCrupName());
        map.put("farmingDescription", tvNoteFarmer.getText().toString());
        map.put("farmPropertyBatch", dayFarmingModel.getFarmPropertyBatch());
        // "pics" is omitted when there is no URL, which happens when completeAll had no photos.
        if (url!=null)
        map.put("pics", url);
        KLog.e(new JSONObject(map).toString());
        OkGo.<BaseModel<Object>>post(BASE_URL + UrlConstant.ACTION_FARMUSERADDFARMING)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Object>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if ("success".equals(response.body().errMsg)) {
                            EventBus.getDefault().post(new EventCenter.AddFarmingPlanChange(true));
                            KLog.e("11" + String.valueOf(response.body()));
                            tos("提交成功");
                            closeBack();
                        } else {
                            T.showLong(AddFarmingPlanActivity.this, response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }

}
