/*
 * Records a completed farming task. The user picks a plot, crop, farming type, times, work hours,
 * executors, input or harvest products, photos and an optional voice note, and the task is posted
 * as one JSON request. Startup requests load the property list, the farming types and the
 * company's planting crops. The crops are grouped into plots; picking a plot loads its users and
 * the planting plan, whose operation names filter the farming-type picker. Picker positions index
 * parallel arrays, and landIndex and cropIndex choose the planting sent on submit. Submit runs
 * validation, then photo upload, then voice upload, then the final post, each step started from
 * the previous step's callback.
 */
package com.cyletor.agr.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.PropertyListV2Adapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.FarmingContentListBean;
import com.cyletor.agr.model.FarmingTypeModel;
import com.cyletor.agr.model.PlantingCropReferenceBean;
import com.cyletor.agr.model.PlantingCropsModel;
import com.cyletor.agr.model.PlotUserModel;
import com.cyletor.agr.model.PropertyDTOListBean;
import com.cyletor.agr.model.PropertyModel;
import com.cyletor.agr.play.soundrecorderutils.PlaybackDialogFragment;
import com.cyletor.agr.play.soundrecorderutils.RecordAudioDialogFragment;
import com.cyletor.agr.play.soundrecorderutils.RecordingItem;
import com.cyletor.agr.ui.fragment.child.MyPicSelectFarmFragment;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.EditTextUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.PickUtil;
import com.cyletor.agr.view.StaffSelectDialog;
import com.cyletor.agr.view.mySeekBar.SnackBarUtil;
import com.cyletor.agr.view.pickerview.dataset.OptionDataSet;
import com.cyletor.agr.view.pickerview.picker.OptionPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Most fields below are filled by asynchronous responses. The land, type, executor and crop
 * pickers show a toast when their data has not arrived yet; the inputs picker does nothing in that
 * case.
 */
@SuppressLint("NewApi")
public class AddFarmingTaskV2Activity extends BaseActivity {
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_select_land)
    TextView tvSelectLand;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.tv_select_crop)
    TextView tvSelectCrop;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_input_workHour)
    EditText tvInputWorkHour;
    @BindView(R.id.tv_executor)
    TextView tvExecutor;
    @BindView(R.id.tv_operator_external)
    EditText tvOperatorExternal;
    @BindView(R.id.tv_select_Inputs)
    TextView tvSelectInputs;
    @BindView(R.id.tv_select_Inputs_type)
    TextView tvSelectInputsType;
    @BindView(R.id.tv_note)
    EditText tvNote;
    @BindView(R.id.ll_user_input_voice)
    LinearLayout llUserInputVoice;
    @BindView(R.id.voice_play)
    TextView voicePlay;
    @BindView(R.id.delete_voice)
    ImageView deleteVoice;
    @BindView(R.id.voice_time)
    TextView voiceTime;
    @BindView(R.id.add_user_voice)
    TextView addUserVoice;
    @BindView(R.id.submit_layout)
    LinearLayout submitLayout;
    @BindView(R.id.bt_add_submit)
    Button btAddSubmit;
    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.iv_select_batch)
    ImageView ivSelectBatch;
    @BindView(R.id.photoFrame)
    FrameLayout photoFrame;
    @BindView(R.id.property_rv)
    RecyclerView propertyRv;
    @BindView(R.id.bt_ignore)
    Button btIgnore;

    /**
     * Full farming-type list from initFarmingType; it is split into the two lists below by
     * farmingLinkType.
     */
    private ArrayList<FarmingTypeModel> farmingTypeList;
    /**
     * Farming types with link type 1. They are appended to and never cleared, so initFarmingType
     * must run only once.
     */
    private ArrayList<FarmingTypeModel> farmingTypeOne=new ArrayList<>();
    /**
     * Farming types with any link type other than 1, used unfiltered as the second group in
     * getOneData.
     */
    private ArrayList<FarmingTypeModel> farmingTypeTow=new ArrayList<>();

    /**
     * Kept so that uploadPic uploads through the same fragment instance that loadPhotoModel placed
     * in photoFrame.
     */
    private MyPicSelectFarmFragment myPicSelectFarmFragment;

    /**
     * Same order as propertyNames, so one picker index selects both the name and the model.
     */
    private ArrayList<PropertyModel> propertyModels;    //投入品属性列表
    /**
     * Passed to StaffSelectDialog. It is replaced only when a plot's user response is successful
     * and non-empty.
     */
    private ArrayList<PlotUserModel> plotUserList;

    /**
     * Set only by the type picker's second column, at the same moment tvSelectType gets text, so
     * the type check in dataCheck guarantees this is non-null when submit reads its id.
     */
    private FarmingTypeModel selectedFarmingType;
    /**
     * Both this and selectedExaminer are set to the current user id in initData and are sent as
     * responsible and examiner.
     */
    private String selectedResponsible;
    private String selectedExaminer;
    /**
     * Plots built by getLandList in first-seen order; plotNames holds their names in the same
     * order.
     */
    private ArrayList<Plot> plotArrayList;

    private String[] farmingTypeNames;
    private String plotNames[];
    /**
     * Crop names of the plot at landIndex, in the same order as that plot's getCrops(), so
     * cropIndex indexes both.
     */
    private String[] plantingCropsNames;
    /**
     * Only checked for null to decide whether the executor dialog may open; the dialog itself
     * receives plotUserList.
     */
    private String[] plotUserNames;
    private String[] propertyNames;
    //开始时间和结束时间
    private String sTime;
    /**
     * sTime and eTime only seed the two time views in initData; later picks change the views but
     * not these fields, and validation and submit read the views.
     */
    private String eTime;
    /**
     * Users sent as the operators array. The staff dialog callback clears and refills it.
     */
    private ArrayList<PlotUserModel> selectedExecutor=new ArrayList<>();

    private PropertyListV2Adapter propertyListAdapter;

    private View rootView;
    /**
     * Duration in milliseconds read from preferences. The label shows whole seconds by long
     * division, e.g. 4500 becomes "4s", and the raw value goes into the voice uri.
     */
    private long elpased;//录音时长
    /**
     * Either empty-checked after recording or set to null on delete; a null path makes uploadVoice
     * submit without a voice file.
     */
    private String inputVoicePath;//录音路径

    /**
     * Starts with the current user and is handed to StaffSelectDialog with plotUserList; the
     * dialog callback in this class does not change it.
     */
    private ArrayList<PlotUserModel> userVOSBeans = new ArrayList<>();
    /**
     * Sent as taskType unchanged.
     */
    private int taskType = 1;//任务类型
    /**
     * Starts at 0, so initFarmingCrops preselects the first plot. It indexes plotArrayList and
     * plotNames.
     */
    private int landIndex;//地块索引
    /**
     * Stays -1 until a crop is chosen or preselected. submit uses it with landIndex to read the
     * plantingId.
     */
    private int cropIndex = -1;//默认一个索引
    private int zhibiaoType=1;
    /**
     * Deduplicated operation names from the selected crop's planting plan. getOneData keeps only
     * link-type-1 farming types whose names appear here; it is null until the first plan response.
     */
    private List<FarmingContentListBean> farmingList;
    /**
     * Set by the type picker: true for link type 1, false otherwise. It is stamped on newly added
     * property rows, sent with every property, switches prompt wording, and decides whether
     * pickingAmount is summed.
     */
    private boolean hasOutStock=true;//默认投入品
    /**
     * Rows shown by propertyListAdapter. Every change to this list is followed by
     * notifyDataSetChanged on that adapter.
     */
    private ArrayList<PropertyDTOListBean> selectPropertyDTO = new ArrayList<>();

    /**
     * Storage read and write permissions requested in onInitIntent. The audio check uses
     * super.perms instead.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected View addContentView() {
        // Kept so the permission snackbar in onInitIntent has a view to attach to.
        rootView = View.inflate(this, R.layout.activity_v2_add_farming_task, null);
        return rootView;
    }

    @Override
    protected void onInitIntent() {
        //申请权限
        if (!EasyPermissions.hasPermissions(this, perms)) { // 没有申请过权限，现在去申请
            // Uses request code 1000 and shows an explanatory snackbar at the same time as the
            // system request.
            EasyPermissions.requestPermissions(this, "是否允许应用程序读取扩展存储器"
                    , 1000
                    , perms);
            SnackBarUtil.show(this, rootView, "权限使用说明：", "用于访问手机上的图片,视频内容");
        }
        // Every edit of the work-hours field goes through TextSwitcher.
        tvInputWorkHour.addTextChangedListener(new TextSwitcher(tvInputWorkHour));
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("记农事");
        // The adapter is created and bound here, before any pick can add rows. null means the
        // photo fragment starts with no existing urls.
        initPropertyList();
        loadPhotoModel(null);
    }

    @Override
    protected void onInitData() {
        // initData sets the defaults synchronously. The three calls after it start network
        // requests whose responses can arrive in any order.
        initData();
        initFarmingType();
        initFarmingCrops();
        loadPropertyData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same cache clear that the delete-voice button uses.
        RecordAudioDialogFragment.clearCache(this);
    }

    private void initData() {
        Date date = new Date();
        // Defaults are start now and end two hours later, matching the work-hours default of "2".
        sTime = DateUtil.getTime(date);
        eTime = DateUtil.getTime(DateUtil.getHourAfter(date, 2));
        tvStartTime.setText(sTime);
        tvEndTime.setText(eTime);
        tvInputWorkHour.setText("2");
        // The current user is the default responsible person, examiner and sole executor, so
        // tvExecutor is never empty at first.
        selectedExaminer = selectedResponsible = getUserId_2();
        tvExecutor.setText(getUserName());

        selectedExecutor = new ArrayList<>();
        PlotUserModel plotUserModel = new PlotUserModel();
        plotUserModel.setUsername(getUserName());
        plotUserModel.setUserId(getUserId_2());
        // The same model instance goes into both lists.
        userVOSBeans.add(plotUserModel);
        selectedExecutor.add(plotUserModel);
    }

    @OnClick(R.id.tv_title_bar_left)
    void close() {
        click2Back();
    }

    @OnClick({R.id.tv_select_land
            , R.id.tv_select_type
            , R.id.tv_select_crop
            , R.id.tv_start_time
            , R.id.tv_end_time
            , R.id.tv_executor
            , R.id.tv_select_Inputs
            , R.id.bt_add_submit
            , R.id.voice_play
            , R.id.delete_voice
            , R.id.add_user_voice, R.id.tv_title_bar_left})
    void viewClick(View view) {
        OnTimeSelectListener onTimeSelectListener;
        // The switch runs only when AppUtils.isFastDoubleClick() returns true; otherwise the tap
        // is ignored.
        if (AppUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.tv_end_time:
                    // The picker writes the formatted date into the view only. dataCheck compares
                    // the two view texts, and submit sends them.
                    onTimeSelectListener = new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvEndTime.setText(DateUtil.getDateLong(date));
                        }
                    };
                    PickUtil.selectTime(this,true , onTimeSelectListener);
                    break;
                case R.id.tv_start_time:
                    onTimeSelectListener = new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvStartTime.setText(DateUtil.getDateLong(date));

                        }
                    };
                    PickUtil.selectTime(this,true , onTimeSelectListener);
                    break;
                case R.id.tv_select_land:
                    if (plotNames!=null){
                        PickUtil.selectSingleCondition(this, plotNames, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // The picker index selects both the plot and its name, since
                                // plotNames was built from plotArrayList in the same order.
                                landIndex = options1;
                                tvSelectLand.setText(plotNames[options1]);
                                // Reloads executors for the new plot. If the response is empty,
                                // the previous plot's users stay in place.
                                initPlotUser(plotArrayList.get(landIndex).getPlotId());
                                // Selecting a plot resets the crop to its first entry and requests
                                // that crop's plan, so farmingList is replaced when the response
                                // arrives.
                                plantingCropsNames = plotArrayList.get(landIndex).getCropNames();
                                if (plantingCropsNames != null) {
                                    cropIndex=0;
                                    tvSelectCrop.setText(plantingCropsNames[cropIndex]);
                                    getPlanFarmingData(plotArrayList.get(landIndex).getCrops().get(0).getPlantingStandardId());
                                }
                            }
                        });
                    }else {
                        tos("没有地块信息,请确认是否拥有地块");
                    }

                    break;
                case R.id.tv_select_type:
                    if (farmingTypeList!=null){
                        // Two-column picker. getOneData builds a fresh tree on every call, so the
                        // listener's get(position[0]) matches the shown data only while
                        // farmingList is unchanged between opening and choosing.
                        OptionPicker picker = new OptionPicker.Builder(AddFarmingTaskV2Activity.this, 2, new OptionPicker.OnOptionSelectListener() {
                            @Override
                            public void onOptionSelect(OptionPicker picker, int[] position, OptionDataSet[] optionDataSets) {
                                FarmingTypeModel firstOption = getOneData().get(position[0]);
                                // A second-column position of -1 occurs here when the chosen group
                                // has no entries. It only shows a toast and leaves the previous
                                // type selected.
                                if(position[1]==-1){
                                    tos("暂无对应农事");
                                    return;
                                }
                                selectedFarmingType = firstOption.getData().get(position[1]);
                                tvSelectType.setText(firstOption.getFarmingTypeName()+"/"+selectedFarmingType.getFarmingTypeName());
                                // The first-level link type decides the label and hasOutStock.
                                // Rows already added keep the flag they were created with.
                                if (firstOption.getFarmingLinkType()==1){//农事环节
                                    tvSelectInputsType.setText("投入产品");
                                    hasOutStock=true;
                                }else {
                                    tvSelectInputsType.setText("采收产品");
                                    hasOutStock=false;
                                }
                            }
                        }).create();
                        picker.setData(getOneData());
                        picker.show();
                    }else {
                        tos("没有农事内容");
                    }

                    break;
                case R.id.tv_executor:
                    if (plotUserNames != null) {
                        // The dialog receives the plot's users and the preselected list; its
                        // callback replaces selectedExecutor.
                        StaffSelectDialog staffSelectDialog = new StaffSelectDialog(this, plotUserList, userVOSBeans, new StaffSelectDialog.MuchClickListener() {
                            @Override
                            public void userClick(List<PlotUserModel> userModels) {
                                selectedExecutor.clear();
                                selectedExecutor.addAll(userModels);
                                String selct = "";
                                if (userModels != null) {
                                    for (int index = 0; index < userModels.size(); index++) {
                                        // Names are joined with ";" and no trailing separator,
                                        // e.g. A, B, C gives "A;B;C". An empty list gives "",
                                        // which then fails the executor check in dataCheck.
                                        selct = index == userModels.size() - 1 ? selct + (userModels.get(index).getUsername()) : selct + (userModels.get(index).getUsername()) + ";";
                                    }
                                }
                                tvExecutor.setText(selct);
                            }
                        });
                        staffSelectDialog.debugDialogShow();
                    }else{
                        tos("该选项没有信息");
                    }
                    break;
                case R.id.add_user_voice://点击添加录音
                    // Recording needs the permission at super.perms[6]. Without it,
                    // getPermissionExplain(6) runs and no recorder opens.
                    if (!EasyPermissions.hasPermissions(this, super.perms[6])) {
                        getPermissionExplain(6);
                        return;
                    }
                    RecordAudioDialogFragment fragment = RecordAudioDialogFragment.newInstance();
                    fragment.show(getSupportFragmentManager(),
                            RecordAudioDialogFragment.class.getSimpleName());
                    fragment.setOnCancelListener(new RecordAudioDialogFragment.OnAudioCancelListener() {
                        @Override
                        public void onCancel() {
                            fragment.dismiss();
                            KLog.e("fragment.dismiss()");
                            // The recorder does not return its result directly. After the dismiss,
                            // a 100 ms delayed task reads the path and duration from the
                            // "sp_name_audio" preferences.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    SharedPreferences sp = getSharedPreferences("sp_name_audio", MODE_PRIVATE);
                                    inputVoicePath = sp.getString("audio_path", "");
                                    elpased = sp.getLong("elpased", 0);
                                    KLog.e("fragment.dismiss()" + inputVoicePath);
                                    // Only a non-empty path shows the voice row and disables the
                                    // add button, so at most one recording is held at a time.
                                    if (MyTextUtils.isNotNull(inputVoicePath)) {
                                        llUserInputVoice.setVisibility(View.VISIBLE);
                                        voiceTime.setText(elpased / 1000 + "s");
                                        addUserVoice.setClickable(false);
                                    }
                                }
                            }, 100);


                        }
                    });
                    break;
                case R.id.voice_play:
                    // Playback uses the stored path and the millisecond duration cast to int.
                    RecordingItem item = new RecordingItem();
                    item.setFilePath(inputVoicePath);
                    item.setLength((int) elpased);
                    PlaybackDialogFragment playbackFragment = PlaybackDialogFragment.newInstance(item);
                    playbackFragment.show(getSupportFragmentManager(), PlaybackDialogFragment.class.getSimpleName());
                    break;
                case R.id.delete_voice://刪除語音
                    // Clears the recorder cache, hides the row, re-enables recording and deletes
                    // the file. Nulling the path makes uploadVoice skip the voice upload.
                    RecordAudioDialogFragment.clearCache(this);
                    llUserInputVoice.setVisibility(View.GONE);
                    addUserVoice.setClickable(true);
                    File file = new File(inputVoicePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    inputVoicePath = null;
                    break;
                case R.id.tv_select_Inputs://选择投入产品
                    // A farming type must be chosen first, because hasOutStock comes from it and
                    // is stamped on each new row.
                    if (TextUtils.isEmpty(tvSelectType.getText().toString().trim())){
                        tos("请选择农事类型");
                        return;
                    }
                    if (propertyModels != null && propertyNames!=null) {
                        PickUtil.selectSingleCondition(this, propertyNames, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // Builds a new row from propertyModels at the picked index and
                                // appends it. Picking the same property twice gives two rows, and
                                // no dosage is set here.
                                PropertyDTOListBean selectedProperty = new PropertyDTOListBean();
                                selectedProperty.setPropertyName(propertyModels.get(options1).getName());
                                selectedProperty.setFarmPropertyCategoryName(propertyModels.get(options1).getFarmPropertyCategoryName());
                                selectedProperty.setPropertyId(propertyModels.get(options1).getId());
                                selectedProperty.setSpec(propertyModels.get(options1).getSpec());
                                selectedProperty.setQuantityUnit(propertyModels.get(options1).getQuantityUnit());
                                selectedProperty.setCapacityUnit(propertyModels.get(options1).getCapacityUnit());
                                selectedProperty.setHasOutStock(hasOutStock);
                                selectPropertyDTO.add(selectedProperty);
                                propertyListAdapter.notifyDataSetChanged();
                            }
                        });

                    }
                    break;

                case R.id.tv_select_crop:
                    if (plantingCropsNames != null) {
                        PickUtil.selectSingleCondition(this, plantingCropsNames, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                cropIndex = options1;
                                tvSelectCrop.setText(plantingCropsNames[options1]);
                                // The crop index is used on the current plot's crop list to fetch
                                // that crop's planting plan.
                                if (plotArrayList!=null&&plotArrayList.get(landIndex) != null && plotArrayList.get(landIndex).getCrops().get(cropIndex)!=null) {
                                    getPlanFarmingData(plotArrayList.get(landIndex).getCrops().get(cropIndex).getPlantingStandardId());
                                }
                            }
                        });

                    }  else tos("没有地块信息，请重新选择地块");
                    break;

                case R.id.bt_add_submit://提交数据
                    // Nothing is uploaded unless every check passes. uploadPic then starts the
                    // upload chain that ends in submit.
                    if (dataCheck()) {
                        uploadPic();
                    }
                    break;
            }

        }
    }

    /**
     * Builds the two-level data for the type picker. The first node holds link-type-1 types whose
     * names match farmingList, with one entry per matching name; the second node holds all
     * farmingTypeTow entries. Example: farmingTypeOne Sow, Weed, Spray and farmingList Weed give a
     * first group containing only Weed.
     */
    private List<FarmingTypeModel> getOneData() {
        List<FarmingTypeModel> firstOption = new ArrayList<FarmingTypeModel>();
        FarmingTypeModel farmingTypeOneList = new FarmingTypeModel();
        farmingTypeOneList.setFarmingLinkType(1);
        farmingTypeOneList.setFarmingTypeName("农事环节");

        ArrayList<FarmingTypeModel> list = new ArrayList<>();
        // With no plan data, the first group gets an empty list, so its second column has no
        // entries and the picker reports -1.
        if (farmingList!=null&&farmingList.size()>0){
            for (int index = 0; index < farmingTypeOne.size(); index++) {
                for (int j = 0; j < farmingList.size(); j++) {
                    if (farmingTypeOne.get(index).getFarmingTypeName().equals(farmingList.get(j).getFarmingContentName())){
                        list.add(farmingTypeOne.get(index));
                    }
                }
            }
            farmingTypeOneList.setData(list);
        }else
        {
            farmingTypeOneList.setData(list);
        }

        // The harvest group is not filtered by the planting plan.
        FarmingTypeModel farmingTypeTwoNList = new FarmingTypeModel();
        farmingTypeTwoNList.setFarmingLinkType(2);
        farmingTypeTwoNList.setFarmingTypeName("收获环节");
        farmingTypeTwoNList.setData(farmingTypeTow);

        firstOption.add(farmingTypeOneList);
        firstOption.add(farmingTypeTwoNList);

        return firstOption;
    }

    private void loadPhotoModel(ArrayList<String> urlPaths) {
        // The arguments true, 3 and urlPaths go to the fragment's factory. replace swaps out any
        // fragment already in photoFrame, and the field is updated to match.
        myPicSelectFarmFragment = MyPicSelectFarmFragment.newInstance(true, 3, urlPaths);
        getSupportFragmentManager().beginTransaction().replace(R.id.photoFrame, myPicSelectFarmFragment).commit();
    }

    private void loadPropertyData() {
        // before() here is paired with after() in both the success and the error callback.
        before();
        OkGo.<BaseModel<ArrayList<PropertyModel>>>get("https://api.agri-platform.example/" + ApiConstant.ACTION_FARMING_GETPROPERTYLISTBYFARMID + getCompanyId())
                .tag(this)
                .execute(new MyCallback<BaseModel<ArrayList<PropertyModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<PropertyModel>>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        // When the request succeeds but data is null, the server message is shown.
                        // An unsuccessful body shows nothing.
                        if (response.body().success) {
                            if (response.body().data != null) {
                                propertyModels = response.body().data;
                                propertyNames = new String[response.body().data.size()];
                                for (int i = 0; i < response.body().data.size(); i++) {
                                    propertyNames[i] = response.body().data.get(i).getName();
                                }
                            } else tos(response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }
    private void initPropertyList() {

        // Vertical list bound to selectPropertyDTO. setExecutor(true) is passed to the adapter
        // before its data is set.
        propertyRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        propertyListAdapter = new PropertyListV2Adapter();
        propertyListAdapter.setExecutor(true);
        propertyListAdapter.setNewData(selectPropertyDTO);
        propertyListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Tapping a row's name replaces that row with a fresh bean for the chosen
                // property. The new bean has no dosage and no hasOutStock set here.
                if (view.getId() == R.id.property_name) {
                    if (propertyNames != null) {
                        PickUtil.selectSingleCondition(AddFarmingTaskV2Activity.this, propertyNames, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                PropertyDTOListBean selectedProperty = new PropertyDTOListBean();
                                selectedProperty.setPropertyName(propertyModels.get(options1).getName());
                                selectedProperty.setFarmPropertyCategoryName(propertyModels.get(options1).getFarmPropertyCategoryName());
                                selectedProperty.setPropertyId(propertyModels.get(options1).getId());
                                selectedProperty.setSpec(propertyModels.get(options1).getSpec());
                                selectedProperty.setQuantityUnit(propertyModels.get(options1).getQuantityUnit());
                                selectedProperty.setCapacityUnit(propertyModels.get(options1).getCapacityUnit());
                                selectPropertyDTO.set(position, selectedProperty);
                                propertyListAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }else if(view.getId() == R.id.property_remove){//删除
                    CustomDialog.Builder builder = new CustomDialog.Builder(AddFarmingTaskV2Activity.this);
                    builder.setTitle("提示");
                    // The positive button, labelled with R.string.cancel, only dismisses. The
                    // negative button, labelled make_sure, removes the row at the clicked
                    // position.
                    builder.setMessage("是否删除"+(hasOutStock?"投入品?":"采收?")).setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                        }
                    }).setNegativeButton(getString(R.string.make_sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                            selectPropertyDTO.remove(position);
                            propertyListAdapter.notifyDataSetChanged();
                        }
                    }).create().show();

                }
            }
        });
        propertyRv.setAdapter(propertyListAdapter);
    }

    /**
     * Fetches the planting plan for a crop, flattens every lifecycle's operations into name and id
     * beans, removes repeated names, and stores the result in farmingList for getOneData.
     */
    private void getPlanFarmingData(int plantingStandardId) {
        OkGo.<BaseModel<PlantingCropReferenceBean>>get("https://api.agri-platform.example/" + ApiConstant.ACTION_PLANTINGPLAN + plantingStandardId)
                .tag(this)
                .execute(new MyCallback<BaseModel<PlantingCropReferenceBean>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PlantingCropReferenceBean>> response) {
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success&&response.body().data!=null) {
                            List<FarmingContentListBean> farmingContentListBeans = new ArrayList<>();

                            List<PlantingCropReferenceBean.LifecycleListBean> lifecycleList = response.body().data.getLifecycleList();
                            if (lifecycleList!=null){
                                for (PlantingCropReferenceBean.LifecycleListBean lifecycleListBean : lifecycleList) {
                                    List<PlantingCropReferenceBean.LifecycleListBean.OperationsBean> operationsBeanList = lifecycleListBean.getOperations();
                                    if (operationsBeanList!=null ){
                                        for (PlantingCropReferenceBean.LifecycleListBean.OperationsBean operationsBean : operationsBeanList) {
                                            FarmingContentListBean farmingContentListBean = new FarmingContentListBean();
                                            farmingContentListBean.setFarmingContentName(operationsBean.getFarmingTypeName());
                                            farmingContentListBean.setFarmingContentId(operationsBean.getFarmingTypeId());
                                            farmingContentListBeans.add(farmingContentListBean);
                                        }
                                    }

                                }
                            }
                            // Removes later entries whose name equals an earlier one, scanning j
                            // from the end so removals do not shift unvisited indices. Example:
                            // Weed, Spray, Weed becomes Weed, Spray.
                            if (farmingContentListBeans.size()>1){
                                for (int i = 0; i <farmingContentListBeans.size() ; i++) {
                                    for(int j = farmingContentListBeans.size() - 1;j > i; --j) {
                                        if (farmingContentListBeans.get(i).getFarmingContentName().equals(farmingContentListBeans.get(j).getFarmingContentName())){
                                                farmingContentListBeans.remove(j);
                                        }
                                    }
                                }
                            }
                            // Assigned only on a successful response with data; errors leave the
                            // previous list.
                            farmingList=farmingContentListBeans;
                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }

    /**
     * Loads all farming types and sorts them by link type into farmingTypeOne or farmingTypeTow,
     * which getOneData then combines.
     */
    private void initFarmingType() {
        OkGo.<BaseModel<ArrayList<FarmingTypeModel>>>get("https://api.agri-platform.example/" + ApiConstant.ACTION_FARMINGTYPEINFOS)
                .tag(this)
                .execute(new MyCallback<BaseModel<ArrayList<FarmingTypeModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<FarmingTypeModel>>> response) {
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            if (response.body().data != null) {
                                farmingTypeList = response.body().data;
                                for (int index = 0; index < farmingTypeList.size(); index++) {
                                    if (farmingTypeList.get(index).getFarmingLinkType()==1){//农事环节
                                        farmingTypeOne.add(farmingTypeList.get(index));
                                    }else {//收获环节
                                        farmingTypeTow.add(farmingTypeList.get(index));
                                    }
                                }

                            } else tos(response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }

    /**
     * Loads the company's planting crops, groups them into plots with getLandList, then preselects
     * the plot at landIndex and its first crop. That loads the plot's users and the crop's
     * planting plan.
     */
    private void initFarmingCrops() {
        OkGo.<BaseModel<ArrayList<PlantingCropsModel>>>get("https://api.agri-platform.example/" + ApiConstant.ACTION_COMPANYPLANTINGCROPS + getCompanyId())
                .tag(this)
                .execute(new MyCallback<BaseModel<ArrayList<PlantingCropsModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<PlantingCropsModel>>> response) {
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            if (response.body().data != null) {
                                getLandList(response.body().data);
                                if (plotArrayList!=null && plotArrayList.size()>0){
                                    // landIndex is 0 unless a plot was already picked, so the
                                    // first plot is preselected.
                                    plantingCropsNames = plotArrayList.get(landIndex).getCropNames();
                                    tvSelectLand.setText(plotNames[landIndex]);
                                    initPlotUser(plotArrayList.get(landIndex).getPlotId());
                                    if (plantingCropsNames != null) {
                                        cropIndex=0;
                                        tvSelectCrop.setText(plantingCropsNames[cropIndex]);
                                    }
                                    // After getLandList, every plot has at least one crop, so
                                    // index 0 exists here.
                                    if (plotArrayList!=null&&plotArrayList.get(landIndex) != null && plotArrayList.get(landIndex).getCrops().get(cropIndex)!=null) {
                                        getPlanFarmingData(plotArrayList.get(landIndex).getCrops().get(cropIndex).getPlantingStandardId());
                                    }
                                }
                            } else tos(response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }


    /**
     * One plot with the planting-crop models that share its plotId, built by getLandList.
     */
    class Plot{
        int plotId;
        String plotName;
        ArrayList<PlantingCropsModel> crops;

        public int getPlotId() {
            return plotId;
        }

        public void setPlotId(int plotId) {
            this.plotId = plotId;
        }

        public String getPlotName() {
            return plotName;
        }

        public void setPlotName(String plotName) {
            this.plotName = plotName;
        }

        public ArrayList<PlantingCropsModel> getCrops() {
            return crops;
        }

        public void setCrops(ArrayList<PlantingCropsModel> crops) {
            this.crops = crops;
        }

        /**
         * Returns null when crops is null; otherwise the names in the same order as crops.
         */
        public String[] getCropNames(){
            String[] cropNames=null;
            if (crops!=null){
                cropNames = new String[crops.size()];
                for (int index = 0; index < crops.size(); index++) {
                    cropNames[index]=crops.get(index).getCropName();
                }
            }

            return cropNames;
        }
    }

    /**
     * Groups the flat crop list by plot id. Example: (plot 7, rice), (plot 9, corn), (plot 7,
     * wheat) give plots 7 and 9, with crops rice and wheat for 7 and corn for 9, and plotNames in
     * that order. An empty input leaves plotArrayList and plotNames null.
     */
    private void getLandList(ArrayList<PlantingCropsModel> plantingCropsModels) {
        //添加土地
        for (PlantingCropsModel cropsModel : plantingCropsModels) {
            if (plotArrayList==null){
                plotArrayList = new ArrayList<>();
                Plot plot = new Plot();
                plot.setPlotId(cropsModel.getPlotId());
                plot.setPlotName(cropsModel.getPlotName());
                plotArrayList.add(plot);
            }else{
                boolean isContains=false;
                for (Plot plot : plotArrayList) {
                    if (plot.getPlotId()==cropsModel.getPlotId()){
                        isContains=true;
                    }
                }
                // A plot id already present is skipped, so each plot appears once in first-seen
                // order.
                if (isContains)continue;
                Plot plot = new Plot();
                plot.setPlotId(cropsModel.getPlotId());
                plot.setPlotName(cropsModel.getPlotName());
                plotArrayList.add(plot);
            }

        }
        //添加作物
        if (plotArrayList!=null){
            for (PlantingCropsModel cropsModel : plantingCropsModels) {
                for (Plot plot : plotArrayList) {
                    // Each model is attached to the plot with its id. Every plot came from at
                    // least one model, so every plot ends with a non-null crop list.
                    if (plot.getPlotId()==cropsModel.getPlotId()){
                        if (plot.getCrops()==null){
                            ArrayList<PlantingCropsModel> modelArrayList = new ArrayList<>();
                            modelArrayList.add(cropsModel);
                            plot.setCrops(modelArrayList);
                        }else {
                            plot.getCrops().add(cropsModel);
                        }
                    }
                }

            }

            // Rebuilt from plotArrayList so the two stay index-aligned.
            plotNames = new String[plotArrayList.size()];
            for (int index = 0; index < plotArrayList.size(); index++) {
                plotNames[index] = plotArrayList.get(index).getPlotName();
            }
        }
    }

    /**
     * Fetches the users of a plot for the executor dialog. before() and after() are paired across
     * both callbacks.
     */
    private void initPlotUser(int plotId) {
        before();
        OkGo.<BaseModel<ArrayList<PlotUserModel>>>get("https://api.agri-platform.example/" + ApiConstant.ACTION_FARMING_PLOTUSER + plotId)
                .tag(this)
                .execute(new MyCallback<BaseModel<ArrayList<PlotUserModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<PlotUserModel>>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        // Lists are replaced only on a successful, non-empty response, so an empty
                        // plot keeps the previous plot's users.
                        if (response.body().success&&response.body().data!=null&&response.body().data.size()>0) {
                                plotUserList = response.body().data;
                                plotUserNames = new String[response.body().data.size()];
                                for (int index = 0; index < response.body().data.size(); index++) {
                                    plotUserNames[index] = plotUserList.get(index).getUsername();
                                }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }

    /**
     * Checks the fields in screen order and stops at the first failure with a toast naming that
     * field; property dosages are checked last.
     */
    private boolean dataCheck() {
        if (TextUtils.isEmpty(tvSelectLand.getText().toString().trim())) {
            tos("请选择地块");
            return false;
        }
        if (TextUtils.isEmpty(tvSelectCrop.getText().toString().trim())) {
            tos("请选择作物");
            return false;
        }
        if (TextUtils.isEmpty(tvSelectType.getText().toString().trim())) {
            tos("请选择农事类型");
            return false;
        }
        if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())) {
            tos("请选择开始时间");
            return false;
        }

        if (TextUtils.isEmpty(tvEndTime.getText().toString().trim())) {
            tos("请选择完成时间");
            return false;
        }
        // DateUtil.timeCompare must return true for the two view texts, otherwise the
        // end-after-start message is shown.
        if (!DateUtil.timeCompare(tvStartTime.getText().toString(), tvEndTime.getText().toString())) {
            tos("结束时间必须大于开始时间");
            return false;
        }
        if (TextUtils.isEmpty(tvInputWorkHour.getText().toString().trim())) {
            tos("请输入工时");
            return false;
        } else {
            // Work hours must parse above zero. For example, "0" fails and "1.5" passes.
            if (Float.parseFloat(tvInputWorkHour.getText().toString().trim())<=0){
                tos("工时必须大于 0 ");
                return false;
            }
        }

        if (TextUtils.isEmpty(tvExecutor.getText().toString().trim())) {
            tos("请选择执行人");
            return false;
        }
        if (!getPropertyDosage()) return false;
        return true;

    }

    /**
     * Walks the selected rows. The first row whose dosage equals the fixed constant -1056.14
     * triggers a prompt for that property's dosage or harvest amount, following hasOutStock, and
     * fails validation.
     */
    private boolean getPropertyDosage() {
        if (selectPropertyDTO!=null && selectPropertyDTO.size()>0){
            for (int index = 0; index < selectPropertyDTO.size(); index++) {
                if (selectPropertyDTO.get(index).getDosage() ==-1056.14){
                    tos("请输入"+selectPropertyDTO.get(index).getPropertyName()+(hasOutStock ? "用量" : "采收量"));
                    return false;
                }
            }
        }
        return true;
    }



    /**
     * Every outcome except onError continues to uploadVoice: new urls on upload, null when no
     * picture is selected, and the old urls when nothing changed.
     */
    private void uploadPic() {
        //上传图片
        myPicSelectFarmFragment.uploadFile(new MyPicSelectFarmFragment.MyPicUploadListener() {
            @Override
            public void onUpload(ArrayList<String> picUrls) {
                uploadVoice(picUrls);
            }

            @Override
            public void onError(String message) {
                // after() is called on error, and the chain stops here.
                after();
                tos(message);
            }

            @Override
            public void onNoSelect(String message) {
                uploadVoice(null);
            }

            @Override
            public void onNoDaraChange(ArrayList<String> oldUrls) {
                uploadVoice(oldUrls);
            }
        });
    }

    /**
     * Calls before(). Each path then either reaches submit, whose callbacks call after(), or calls
     * after() itself on a failed voice upload.
     */
    private void uploadVoice(final ArrayList<String> picUrls) {
        before();
        if (inputVoicePath == null){
            submit(null,picUrls);
            return;
        }
        File file = new File(inputVoicePath);
        // A path whose file no longer exists is treated like no recording.
        if (!file.exists()){//如果语音文件不存在
            submit(null,picUrls);
            return;
        }

        PostRequest<BaseModel<String>> request = OkGo.<BaseModel<String>>post("https://api.agri-platform.example/" + ApiConstant.ACTION_UPLOADIMAGE)
                .tag(this)
                .isMultipart(true);

        // The file is sent as the multipart field "file". On success, the returned data string is
        // passed to submit as voicePath.
        request.params("file", file);

        request.execute(new MyCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                KLog.e("11" + String.valueOf(response.body()));
                if (response.body().success)
                    submit(response.body().data,picUrls);
                else {
                    after();
                    T.showLong(AddFarmingTaskV2Activity.this, response.body().message);

                }
            }

            @Override
            public void onMyError(Response response) {
                after();
                T.showLong(AddFarmingTaskV2Activity.this, "录音上传失败，请重试");
            }
        });
    }

    /**
     * Builds the task JSON from the views and the selections, then posts it. landIndex and
     * cropIndex pick the planting, and the property rows, executors, voice and pictures become
     * arrays.
     */
    private void submit(String voicePath, ArrayList<String> picUrls) {
        Map<String, Object> stringStringHashMap = new HashMap<String, Object>();
        stringStringHashMap.put("companyId", getCompanyId());
        stringStringHashMap.put("startTime", tvStartTime.getText().toString());
        stringStringHashMap.put("endTime", tvEndTime.getText().toString());
        // Reads the id of the crop at cropIndex on the plot at landIndex, so both indices must
        // point at the selections shown.
        stringStringHashMap.put("plantingId", plotArrayList.get(landIndex).getCrops().get(cropIndex).getId());
        stringStringHashMap.put("taskType", taskType);
        stringStringHashMap.put("assessWorkTime", tvInputWorkHour.getText().toString());
        stringStringHashMap.put("assignee", getUserId_2());
        stringStringHashMap.put("examiner", selectedExaminer);
        stringStringHashMap.put("responsible", selectedResponsible);
        // executorInterval and executorType are always sent as 1.
        stringStringHashMap.put("executorInterval", 1);
        stringStringHashMap.put("executorType", 1);
        stringStringHashMap.put("farmingTypeId", selectedFarmingType.getId());
        stringStringHashMap.put("remarks", tvNote.getText().toString());

        // Only user ids are sent, in dialog order.
        JSONArray executorArray = new JSONArray();
        if (selectedExecutor!=null && selectedExecutor.size()>0){
            for (int index = 0; index < selectedExecutor.size(); index++) {
                executorArray.put(selectedExecutor.get(index).getUserId());
            }
        }
        stringStringHashMap.put("operators", executorArray);//执行人数组
        //提交外部操作人
        if (MyTextUtils.isNotNull(tvOperatorExternal.getText().toString()))
            stringStringHashMap.put("operatorExternal", tvOperatorExternal.getText().toString());

        JSONArray propertyArray = new JSONArray();
        // Only for harvest, dosages are summed into pickingAmount, e.g. 3.5 and 2 give 5.5. With
        // no rows it stays null and the key is omitted.
        Double pickingAmountTotal = null;//采收总数量
        if (selectPropertyDTO!=null && selectPropertyDTO.size()>0){
            for (int index = 0; index < selectPropertyDTO.size(); index++) {
                Map<String, Object> property = new HashMap<String, Object>();
                property.put("propertyId", selectPropertyDTO.get(index).getPropertyId());
                property.put("dosage", selectPropertyDTO.get(index).getDosage());
                // Every row is sent with the current hasOutStock, not the flag stored on the row.
                property.put("hasOutStock", hasOutStock);
                JSONObject stringObject = new JSONObject(property);
                propertyArray.put(stringObject);
                if (!hasOutStock){//采收相加
                    if (pickingAmountTotal!=null){
                        pickingAmountTotal+=selectPropertyDTO.get(index).getDosage();
                    }else {
                        pickingAmountTotal = selectPropertyDTO.get(index).getDosage();
                    }
                }
            }
        }

        if (!hasOutStock && pickingAmountTotal!=null)stringStringHashMap.put("pickingAmount",pickingAmountTotal);

        KLog.e("selectPropertyDTO " + propertyArray.toString());
        stringStringHashMap.put("properties", propertyArray);

        JSONArray fileArray = new JSONArray();
        if (voicePath!=null){//语音
            Map<String, Object> yuyinItem = new HashMap<String, Object>();
            yuyinItem.put("fileName", "语音描述");
            yuyinItem.put("fileType", 2);
            // The voice uri packs duration and server path, e.g. elpased 4500 and path p.amr give
            // "audio:$4500$p.amr". fileType is 2 for voice and 0 for pictures.
            String str ="audio"+":$"+elpased+"$"+voicePath;
            yuyinItem.put("uri",str);
            JSONObject voiceObject = new JSONObject(yuyinItem);
            fileArray.put(voiceObject);
        }
        if (picUrls != null){
            for (String url : picUrls) {
                Map<String, Object> picetem = new HashMap<String, Object>();
                picetem.put("fileName", "图片");
                picetem.put("fileType", 0);
                picetem.put("uri",url);
                JSONObject picObject = new JSONObject(picetem);
                fileArray.put(picObject);
            }
        }
        stringStringHashMap.put("files",fileArray);

        PostRequest<BaseModel<Object>> postRequest = OkGo.<BaseModel<Object>>post("https://api.agri-platform.example/" + ApiConstant.ACTION_POST_PLOT_V2_DIRECT_COMPLETE)
                .tag(this);

        postRequest.upJson(new JSONObject(stringStringHashMap));
        postRequest.execute(new MyCallback<BaseModel<Object>>() {
            @Override
            public void onSuccess(Response<BaseModel<Object>> response) {
                after();
                KLog.e("11" + String.valueOf(response.body()));
                if (response.body().success) {
                    // After success, an AddFarmingPlanChange(true) event is posted for other
                    // screens, then a toast is shown and the screen closes.
                    EventBus.getDefault().post(new EventCenter.AddFarmingPlanChange(true));
                    tos("提交成功");
                    back();
                } else T.showLong(AddFarmingTaskV2Activity.this, response.body().message);
            }

            @Override
            public void onMyError(Response response) {
                after();
            }
        });
    }

    //下发
    private void issued(int id) {
        before();
        HashMap<String, Object> jsonMap = new HashMap<>();
        PostRequest<BaseModel<Object>> postRequest = OkGo.<BaseModel<Object>>post("https://api.agri-platform.example/" + ApiConstant.ACTION_ISSUED + id)
                .tag(this);

        postRequest.upJson(new JSONObject(jsonMap));
        postRequest.execute(new MyCallback<BaseModel<Object>>() {
            @Override
            public void onSuccess(Response<BaseModel<Object>> response) {
                after();
                KLog.e("11" + String.valueOf(response.body()));
                if (response.body().success) {
                    EventBus.getDefault().post(new EventCenter.AddFarmingPlanChange(true));
                    tos("提交成功");
                    back();
                } else T.showLong(AddFarmingTaskV2Activity.this, response.body().message);
            }

            @Override
            public void onMyError(Response response) {
                after();
            }
        });
    }



    /**
     * Runs EditTextUtil.keepTwoDecimals with arguments 5 and 1 on the watched field after every
     * text change.
     */
    class TextSwitcher implements TextWatcher {//即时监听输入变换
        private EditText editText;

        public TextSwitcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            EditTextUtil.keepTwoDecimals(editText, 5, 1);
        }

        @Override
        public void afterTextChanged(Editable s) {
            MyTextUtils.isNull(s.toString());
        }
    }


    @Override
    protected boolean closeStatusBar() {
        return false;
    }
}
