/*
 * Builds and submits a farming dispatch order. onInitData fills the form defaults and starts four
 * independent requests, for farming types, the company's planted crops, materials and users.
 * getLandList groups the planted crops into plots, and landIndex and cropIndex then point into
 * those plots and their crop lists. Picking a plot refetches that plot's users, which the executor
 * dialog uses. Submitting runs dataCheck, then uploadVoice, uploadPic and submit in turn, each
 * passing uploaded URLs forward. before() opens the progress state and after() closes it on every
 * final outcome.
 */
package com.cyletor.agr.ui.activity;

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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.PropertyListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.FarmingTypeModel;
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

@SuppressLint("NewApi")
public class AddMyFarmingActivity extends BaseActivity {


    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.tv_select_Inputs)
    TextView tvSelectInputs;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.bt_add_submit)
    Button btAddSubmit;
    @BindView(R.id.tv_select_crop)
    TextView tvSelectCrop;
    @BindView(R.id.tv_select_land)
    TextView tvSelectLand;
    @BindView(R.id.bt_ignore)
    Button btIgnore;
    @BindView(R.id.tv_assessor)
    TextView tvAssessor;
    @BindView(R.id.tv_executor)
    TextView tvExecutor;
    @BindView(R.id.tv_responsible)
    TextView tvResponsible;
    @BindView(R.id.tv_input_workHour)
    EditText tvInputWorkHour;
    @BindView(R.id.tv_input_pick)
    EditText tvInputPick;
    @BindView(R.id.tv_note)
    EditText tvNote;
    @BindView(R.id.property_rv)
    RecyclerView propertyRv;
    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;
    @BindView(R.id.ll_user_input_voice)
    LinearLayout llUserInputVoice;
    @BindView(R.id.add_user_voice)
    TextView addUserVoice;
    @BindView(R.id.delete_voice)
    ImageView deleteVoice;
    @BindView(R.id.voice_play)
    TextView voicePlay;
    @BindView(R.id.voice_time)
    TextView voiceTime;
    @BindView(R.id.qualitySelect)
    RadioGroup qualitySelect;
    @BindView(R.id.submit_layout)
    LinearLayout submitLayout;
    @BindView(R.id.rb_task1)
    RadioButton rbTask1;
    @BindView(R.id.rb_task2)
    RadioButton rbTask2;
    @BindView(R.id.iv_select_batch)
    ImageView ivSelectBatch;
    @BindView(R.id.tv_operator_external)
    EditText tvOperatorExternal;
    /**
     * Set to the current user's id in initData; it is not changed anywhere else in this class.
     */
    private String selectedResponsible;
    private FarmingTypeModel selectedFarmingType;  //选择的农事类型
    private String[] farmingTypeNames;  //所有的类型名称
    private ArrayList<FarmingTypeModel> farmingTypeList;  //所有的农事类型
    private String selectedExaminer;  //考核人  默认自己
    private ArrayList<PlotUserModel> selectedExecutor = new ArrayList<>();  //选择的执行人

    private ArrayList<PlotUserModel> userVOSBeans = new ArrayList<>();  //默认数据
    @BindView(R.id.photoFrame)
    FrameLayout photoFrame;
    @BindView(R.id.ll_zhibiao)
    LinearLayout llZhibiao;
    @BindView(R.id.v_zhibiao)
    View vZhibiao;
    private String[] propertyNames;  //物资列表
    private String[] plantingCropsNames;  //作物列表
    private String[] plotNames;  //地块列表
    /**
     * Written by the qualitySelect listener: 1 when rb_task1 is checked and 0 when rb_task2 is
     * checked.
     */
    private int taskType = 1;  //任务模式
    /**
     * Stays -1 until a crop list has been loaded. submit uses it as an index into the selected
     * plot's crops, so it must be valid by then.
     */
    private int cropIndex = -1;  //选择的作物序号
    /**
     * Holds 1 here. dataCheck decides the pick-amount check by whether llZhibiao is visible, not
     * by this value.
     */
    private int zhibiaoType = 1;  //指标模式
    /**
     * The same list instance is handed to propertyListAdapter, so changing it and then calling
     * notifyDataSetChanged refreshes the rows.
     */
    private 	ArrayList<PropertyDTOListBean> selectPropertyDTO = new ArrayList<>();  //使用的物资
    private ArrayList<PlotUserModel> plotUserList;  //地块待选用户
    private ArrayList<PropertyModel> propertyModels;  //物资完整信息
    /**
     * Built by getLandList with one entry per distinct plotId. plotNames is parallel to it, so a
     * picker index selects from both.
     */
    private ArrayList<Plot> plotArrayList;  //地块完整信息
    private String[] plotUserNames;  //地块用户名称列表
    private String sTime;
    private String eTime;

    private MyPicSelectFarmFragment myPicSelectFarmFragment;

    private  PropertyListAdapter propertyListAdapter;
    /**
     * Starts at 0, so initFarmingCrops preselects the first plot. After that the land picker sets
     * it.
     */
    private int landIndex;
    /**
     * False puts the screen in read-only mode: focus is blocked, the submit row is hidden and
     * viewClick ignores clicks.
     */
    private boolean editAble;
    /**
     * Length of the recording read from shared preferences. The screen shows it divided by 1000
     * with an "s" suffix, and submit embeds it in the file uri.
     */
    private long elpased;
    /**
     * Path of the local voice file. It is null when there is no recording, and uploadVoice then
     * skips the voice upload.
     */
    private String inputVoicePath;
    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_add_farming_my, null);
    }

    @Override
    protected void onInitIntent() {
        // A missing extra counts as editable.
        editAble  =getIntent().getBooleanExtra(IntentConstant.INTENT_EDITABLE, true);
        if(!editAble){
            // Blocking descendant focus stops the EditTexts from taking input, and hiding
            // submitLayout removes the submit action.
            parentLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            submitLayout.setVisibility(View.GONE);
        }
    }

    private void loadPhotoModel(){
        // Passes editAble so the photo picker follows the same read-only mode as the form.
        myPicSelectFarmFragment = MyPicSelectFarmFragment.newInstance(editAble,6,null);
        // uploadPic calls this fragment instance, so it must be attached here before any
        // submission.
        getSupportFragmentManager().beginTransaction().replace(R.id.photoFrame, myPicSelectFarmFragment).commit();
    }
    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("派工单");

        initPropertyList();
        // Maps the two radio buttons to taskType. Any other checked id leaves taskType unchanged.
        qualitySelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId){
                    case R.id.rb_task1:
                        taskType = 1;
                        break;
                    case R.id.rb_task2:
                        taskType = 0;
                        break;
                }
            }
        });
        loadPhotoModel();
    }

    @Override
    protected void onInitData() {

        // initData is synchronous. The three requests that follow finish in any order, and each
        // click handler checks its own list for null before using it.
        initData();
        initFarmingType();
        initFarmingCrops();
        loadPropertyData();

    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Clears the recorder cache when the screen is destroyed, so an old recording path is not
        // read back by a later recording.
        RecordAudioDialogFragment.clearCache(this);
    }

    private void initData() {
        // Defaults to a two-hour window starting now. The work-hour field is prefilled with "2" to
        // match.
        Date startTimeDate = new Date();
        sTime =DateUtil.getTime(startTimeDate);
        Date endTimeDate = DateUtil.getHourAfter(startTimeDate, 2);
        eTime =DateUtil.getTime(endTimeDate);
        tvStartTime.setText(sTime);
        tvEndTime.setText(eTime);
        // dataCheck parses this field with Integer.parseInt and requires a value greater than 0.
        tvInputWorkHour.setText("2");
        tvInputPick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change and passes the field with the arguments 6 and 1 to the
                // decimal limiter.
                EditTextUtil.keepTwoDecimals(tvInputPick, 6, 1);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The responsible person and the examiner both default to the current user's id.
        selectedResponsible = selectedExaminer =getUserId_2();
        tvResponsible.setText(getUserName());
        tvAssessor.setText(getUserName());
        tvExecutor.setText(getUserName());
        // The same "me" object goes into userVOSBeans, the dialog's default selection, and into
        // selectedExecutor. With no other choice made, submit therefore sends the current user's
        // id as the only operator.
        selectedExecutor = new ArrayList<>();
        PlotUserModel me = new PlotUserModel();
        me.setUsername(getUserName());
        me.setUserId(getUserId_2());
        userVOSBeans.add(me);
        selectedExecutor.add(me);
    }


    @OnClick(R.id.tv_title_bar_center)
    void close() {
        click2Back();
    }


    /**
     * 按钮点击事件
     */
    @OnClick({R.id.tv_select_land, R.id.tv_select_crop, R.id.tv_select_type, R.id.tv_assessor, R.id.tv_executor,  R.id.tv_start_time, R.id.tv_end_time,
             R.id.tv_title_bar_center, R.id.bt_add_submit, R.id.add_user_voice, R.id.delete_voice, R.id.voice_play})

    void viewClick(View view) {

        // In read-only mode every listed click is ignored, including voice playback.
        if (!editAble) {
            return;
        }
        // The handler continues only when AppUtils.isFastDoubleClick returns true.
        if (!AppUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_start_time:
                PickUtil.selectTime(this, true, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Only the text view is updated. dataCheck and submit read the times back
                        // from the text views, not from sTime or eTime.
                        tvStartTime.setText(DateUtil.getDateLong(date));
                    }
                });
                break;
            case R.id.tv_end_time:
                PickUtil.selectTime(this, true, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvEndTime.setText(DateUtil.getDateLong(date));
                    }
                });
                break;

            case R.id.tv_select_type: //选择农事类型
                // farmingTypeNames stays null until initFarmingType succeeds, so tapping earlier
                // shows a toast instead.
                if(farmingTypeNames != null){
                    PickUtil.selectSingleCondition(this, farmingTypeNames, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // farmingTypeList and farmingTypeNames are built in the same order, so
                            // options1 selects the matching model.
                            selectedFarmingType = farmingTypeList.get(options1);
                            KLog.e(selectedFarmingType.toString());
                            tvSelectType.setText(farmingTypeNames[options1]);
                        }
                    });
                }else{
                    tos("没有农事内容");
                }
                break;

            case R.id.tv_select_land: //选择地块  选择地块后将产生  作物和负责人
                if(plotNames != null ){
                    PickUtil.selectSingleCondition(this, plotNames, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // Picking a plot fetches its users, swaps in its crop list and resets
                            // the crop to the first entry. Every plot built by getLandList has at
                            // least one crop, so plantingCropsNames is not null here.
                            landIndex = options1;
                            tvSelectLand.setText(plotNames[options1]);
                            initPlotUser(plotArrayList.get(landIndex).getPlotId());  //获取负责人
                            plantingCropsNames = plotArrayList.get(landIndex).getCropNames();  //获取作物列表
                            if (plantingCropsNames != null) {
                                cropIndex = 0;
                                tvSelectCrop.setText(plantingCropsNames[cropIndex]);
                            }
                        }
                    });
                }else {
                    tos("没有地块信息,请确认是否拥有地块");
                }
                break;
            case R.id.tv_select_crop://选择作物
                // The list is filled once a plot is known, either by the initial load or by the
                // land picker.
                if (plantingCropsNames != null) {
                    PickUtil.selectSingleCondition(this, plantingCropsNames, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            cropIndex = options1;
                            tvSelectCrop.setText(plantingCropsNames[cropIndex]);

                        }
                    });
                } else {
                    tos("没有地块信息，请重新选择地块");
                }
                break;
            case R.id.tv_executor://选择执行人
                // plotUserNames is set only after initPlotUser receives a non-empty list, so the
                // dialog cannot open until then.
                if (plotUserNames != null) {
                    new StaffSelectDialog(this, plotUserList, userVOSBeans, new StaffSelectDialog.MuchClickListener() {
                        @Override
                        public void userClick(List<PlotUserModel> list) {
                            // The previous executors are replaced entirely by the dialog's result,
                            // not merged with it.
                            selectedExecutor.clear();
                            selectedExecutor.addAll(list);
                            String tempStr = "";
                            if (list != null) {
                                // Joins the names with ";" and no trailing separator, so ["A","B"]
                                // becomes "A;B". An empty list gives "", which dataCheck rejects
                                // as no executor.
                                for (int i = 0; i < list.size(); i++) {
                                    if (i == list.size() - 1) {
                                        tempStr = tempStr + list.get(i).getUsername();
                                    } else {
                                        tempStr = tempStr + list.get(i).getUsername() + ";";
                                    }
                                }

                            }
                            tvExecutor.setText(tempStr);

                        }
                    }).debugDialogShow();
                } else {
                    tos("该选项没有信息");
                }
                break;


            case R.id.bt_add_submit:  //提交派工

                // Validation runs first. The upload chain starts only when every check passes.
                if (dataCheck()) {
                    uploadVoice();
                }
                break;


            case R.id.add_user_voice:

                //检查是否有录音权限
                boolean hasRecordAudio = EasyPermissions.hasPermissions(this, perms[6]);
                // When the permission is missing, the app asks for it and returns. The user has to
                // tap again to record.
                if(!hasRecordAudio){
                    getPermissionExplain(6);
                    return;
                }
                final RecordAudioDialogFragment fragment = RecordAudioDialogFragment.newInstance();
                fragment.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
                fragment.setOnCancelListener(new RecordAudioDialogFragment.OnAudioCancelListener() {
                    @Override
                    public void onCancel() {
                        fragment.dismiss();
                        KLog.e("fragment.dismiss()");
                        // The recorder's result is read from the "sp_name_audio" preferences 100
                        // ms after the dialog is dismissed.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SharedPreferences sharedPreferences = getSharedPreferences("sp_name_audio",MODE_PRIVATE);
                                inputVoicePath = sharedPreferences.getString("audio_path","");
                                elpased = sharedPreferences.getLong("elpased",0);
                                KLog.e("fragment.dismiss()"+inputVoicePath);
                                // A non-empty path shows the playback row and disables the add
                                // button, so one recording exists at a time. For example, elpased
                                // 5300 displays as "5s" because of integer division.
                                if(MyTextUtils.isNotNull(inputVoicePath)){
                                    llUserInputVoice.setVisibility(View.VISIBLE);
                                    voiceTime.setText(elpased/1000 + "s");
                                    addUserVoice.setClickable(false);

                                }
                            }
                        },100);

                    }
                });
                break;
            case R.id.delete_voice:
                // Clears the recorder cache, hides the row, re-enables recording, then deletes the
                // file. The row is made visible only after a non-empty path is read, so
                // inputVoicePath is set whenever this button can be seen.
                RecordAudioDialogFragment.clearCache(this);
                llUserInputVoice.setVisibility(View.GONE);
                addUserVoice.setClickable(true);
                File file = new File(inputVoicePath);
                if(file.exists()){
                    file.delete();
                }
                // A null path makes uploadVoice skip the voice upload.
                inputVoicePath = null;
                break;
            case R.id.voice_play:
               RecordingItem item = new RecordingItem();
                item.setFilePath(inputVoicePath);
                // The length is narrowed from long to int for the playback item.
                item.setLength((int) elpased);
                PlaybackDialogFragment fragment1 = PlaybackDialogFragment.newInstance(item);
                fragment1.show(getSupportFragmentManager(),PlaybackDialogFragment.class.getSimpleName());

                break;
        }
    }





    private void loadPropertyData() {
        // before() is balanced by after() in both the success and the error callbacks.
        before();
        OkGo.<BaseModel<ArrayList<PropertyModel>>>get("https://api.agri-platform.example/" + ApiConstant.ACTION_FARMING_GETPROPERTYLISTBYFARMID + getCompanyId())
                .tag(this)
                .execute(new MyCallback<BaseModel<ArrayList<PropertyModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<PropertyModel>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            if (response.body().data == null) {
                                tos(response.body().message);
                            } else {
                              // propertyModels and propertyNames share indexes, which the material
                              // picker in initPropertyList relies on.
                              propertyModels = response.body().data;
                                propertyNames = new String[response.body().data.size()];
                                for(int i = 0; i< response.body().data.size(); i++) {
                                    propertyNames[i] = response.body().data.get(i).getName();
                                }
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }



    private void initPropertyList() {
        propertyRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        propertyListAdapter = new  PropertyListAdapter();
        // The adapter is bound to the selectPropertyDTO list itself, so edits to the list show
        // after notifyDataSetChanged.
        propertyListAdapter.setNewData(selectPropertyDTO);
        propertyListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int i) {
                // Tapping a row's name opens the material picker. The whole row at position i is
                // then replaced with a new bean copied from the chosen PropertyModel.
                if (view.getId() == R.id.property_name) {
                    if (propertyNames != null ) {
                        PickUtil.selectSingleCondition(AddMyFarmingActivity.this, propertyNames, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                PropertyDTOListBean bean = new PropertyDTOListBean();
                                bean.setPropertyName(propertyModels.get(options1).getName());
                                bean.setPropertyId(propertyModels.get(options1).getId());
                                bean.setSpec(propertyModels.get(options1).getSpec());
                                bean.setQuantityUnit(propertyModels.get(options1).getQuantityUnit());
                                bean.setCapacityUnit(propertyModels.get(options1).getCapacityUnit());
                                bean.setPrice(propertyModels.get(options1).getPrice());
                                // The new bean's dosage is not set here. getPropertyDosage checks
                                // each row's dosage before submission.
                                selectPropertyDTO.set(i, bean);
                                propertyListAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                } else if (view.getId() == R.id.property_remove) {

                    // The positive button carries the cancel label and only dismisses. The
                    // negative button carries the confirm label and removes row i.
                    final CustomDialog.Builder builder = new CustomDialog.Builder(AddMyFarmingActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("是否删除农资?")
                            .setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(getString(R.string.make_sure), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    selectPropertyDTO.remove(i);
                                    propertyListAdapter.notifyDataSetChanged();
                                }
                            }).create().show();
                }
            }
        });
        propertyRv.setAdapter(propertyListAdapter);
    }



    //农事类型列表
    private void initFarmingType(){
        // No progress state is opened for this request. On failure farmingTypeNames stays null and
        // the type picker shows a toast.
        OkGo.<BaseModel<ArrayList<FarmingTypeModel>>>get("https://api.agri-platform.example/" + ApiConstant.ACTION_FARMINGTYPEINFOS)
                .tag(this)
                .execute(new MyCallback<BaseModel<ArrayList<FarmingTypeModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<FarmingTypeModel>>> response) {
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            if (response.body().data == null) {
                                tos(response.body().message);
                            } else {
                                // farmingTypeNames is filled in list order so picker indexes map
                                // back to farmingTypeList.
                                farmingTypeList = response.body().data;
                                farmingTypeNames = new String[farmingTypeList.size()];
                                for (int i = 0; i <farmingTypeList.size(); i++) {
                                    farmingTypeNames[i] = farmingTypeList.get(i).getFarmingTypeName();
                                }
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }

    private void initFarmingCrops() {

        OkGo.<BaseModel<ArrayList<PlantingCropsModel>>>get("https://api.agri-platform.example/" + ApiConstant.ACTION_COMPANYPLANTINGCROPS + getCompanyId())
                .tag(this)
                .execute(new MyCallback<BaseModel<ArrayList<PlantingCropsModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<PlantingCropsModel>>> response) {
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            if (response.body().data == null) {
                                tos(response.body().message);
                            } else {
                                // Groups the crop rows into plots before anything reads
                                // plotArrayList or plotNames.
                                getLandList(response.body().data);
                                // An empty crop list leaves plotArrayList null, so nothing is
                                // preselected and the land picker later shows its toast.
                                if (plotArrayList != null && plotArrayList.size() > 0) {//地块不为空
                                    // landIndex is still 0 here, because the land picker cannot
                                    // open until plotNames exists. The first plot is preselected.
                                    plantingCropsNames = plotArrayList.get(landIndex).getCropNames();  //默认第一个地块的作物列表
                                    tvSelectLand.setText(plotNames[landIndex]); //默认第一个地块
                                    // Loads the preselected plot's users, which fills plotUserList
                                    // for the executor dialog.
                                    initPlotUser(plotArrayList.get(landIndex).getPlotId());  //默认获取第一个地块的负责人
                                    if (plantingCropsNames != null) {  //作物不为空
                                        cropIndex = 0;
                                        tvSelectCrop.setText(plantingCropsNames[cropIndex]);

                                    }
                                }

                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }

    /**
     * Groups the crop rows that share a plotId under one plot. It is filled only by getLandList.
     */
    class Plot {

        int plotId;
        String plotName;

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

        ArrayList<PlantingCropsModel> crops;

        /**
         * Returns null when crops is null. Otherwise the names follow the order of crops, so
         * cropIndex selects from both.
         */
        public String[] getCropNames() {
            String[] cropNames = null;
            if (crops != null) {
                cropNames = new String[crops.size()];
                for (int i = 0; i < crops.size(); i++) {
                    cropNames[i] = crops.get(i).getCropName();
                }
            }
            return cropNames;
        }
    }

    /**
     * The first pass builds one Plot per distinct plotId, in order of first appearance. The second
     * pass attaches every crop row to its plot. For rows (3,wheat), (5,corn), (3,rice), the plots
     * are [3,5], plot 3 holds [wheat,rice] and plot 5 holds [corn].
     */
    private void getLandList(ArrayList<PlantingCropsModel> modelArrayList) {
        for (PlantingCropsModel plantingCropsModel : modelArrayList) {
            // The list is created lazily on the first row. Because plotArrayList is null-checked,
            // an empty input leaves it and plotNames null.
            if (plotArrayList == null) {
                plotArrayList = new ArrayList<Plot>();
                Plot plot = new Plot();
                plot.setPlotId(plantingCropsModel.getPlotId());
                plot.setPlotName(plantingCropsModel.getPlotName());
                plotArrayList.add(plot);
            } else {
                boolean isSamePlot = false;
                for (Plot plot : plotArrayList) {
                    // Matches on plotId alone. The plot name comes from the first row seen for
                    // that id.
                    if (plot.getPlotId() == plantingCropsModel.getPlotId()) {
                        isSamePlot = true;
                    }
                }
                if(!isSamePlot){
                    Plot plot = new Plot();
                    plot.setPlotId(plantingCropsModel.getPlotId());
                    plot.setPlotName(plantingCropsModel.getPlotName());
                    plotArrayList.add(plot);
                }
            }
        }
        if (plotArrayList != null) {
            for (PlantingCropsModel plantingCropsModel : modelArrayList) {
                // Each crop row is added to the plot with the same id. Every plot therefore gets
                // at least one crop, the row it was created from.
                for (Plot plot : plotArrayList) {
                    if (plot.getPlotId() == plantingCropsModel.getPlotId()) {
                        if (plot.getCrops() == null) {
                            ArrayList<PlantingCropsModel> crops = new ArrayList<>();
                            crops.add(plantingCropsModel);
                            plot.setCrops(crops);
                        } else {
                            plot.getCrops().add(plantingCropsModel);
                        }
                    }
                }
            }
            // plotNames is rebuilt to match plotArrayList index for index.
            plotNames = new String[plotArrayList.size()];
            for (int i = 0; i < plotArrayList.size(); i++) {
                plotNames[i] = plotArrayList.get(i).getPlotName();
            }
        }

    }


    /**
     * 初始化地块负责人
     */
    private void initPlotUser(int plotId) {
        before();
        OkGo.<BaseModel<ArrayList<PlotUserModel>>>get("https://api.agri-platform.example/" + ApiConstant.ACTION_FARMING_PLOTUSER + plotId)
                .tag(this)
                .execute(new MyCallback<BaseModel<ArrayList<PlotUserModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<PlotUserModel>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // A null or empty user list leaves plotUserList and plotUserNames
                        // unchanged.
                        if (response.body().success) {

                            if (response.body().data != null) {

                                if (response.body().data.size() > 0) {
                                    plotUserList = response.body().data;
                                    plotUserNames = new String[response.body().data.size()];
                                    for (int i = 0; i < response.body().data.size(); i++) {
                                        plotUserNames[i] = response.body().data.get(i).getUsername();
                                    }
                                }

                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }

                });
    }


    private boolean dataCheck() {
         // The checks run in order and stop at the first failure, which shows one toast and
         // returns false.
         if (TextUtils.isEmpty(tvSelectType.getText().toString().trim())) {
            tos("请选择农事类型");
            return false;
        }
        else if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())) {
            tos("请选择开始时间");
            return false;
        }
        else if (TextUtils.isEmpty(tvEndTime.getText().toString().trim())) {
            tos("请选择完成时间");
            return false;
        }

        else if (TextUtils.isEmpty(tvSelectLand.getText().toString().trim())) {
            tos("请选择地块");
            return false;
        }
        else if (TextUtils.isEmpty(tvSelectCrop.getText().toString().trim())) {
            tos("请选择作物");
            return false;
        }else if (!DateUtil.timeCompare(tvStartTime.getText().toString(), tvEndTime.getText().toString())) {
             tos("结束时间必须大于开始时间");
             return false;
        }
         else if (TextUtils.isEmpty(tvInputWorkHour.getText().toString().trim())) {
            tos("请输入工时");
            return false;
        } else if (Integer.parseInt(tvInputWorkHour.getText().toString().trim()) <= 0) {
            tos("工时必须大于 0 ");
            return false;
        }
         // The pick amount is required and must be positive only while the llZhibiao row is
         // visible. Otherwise the field is not checked.
         if(llZhibiao.getVisibility() == View.VISIBLE){
             if (TextUtils.isEmpty(tvInputPick.getText().toString().trim())) {
                 tos("请输入采摘量");
                 return false;
             } else if (Double.parseDouble(tvInputPick.getText().toString().trim()) <= 0) {
                 tos("采摘量必须大于 0  ");
                 return false;
             }
         }

        if (TextUtils.isEmpty(tvExecutor.getText().toString().trim())) {
            tos("请选择执行人");
            return false;
        } else {
            // The executor text is non-empty, so the last step is the per-row material dosage
            // check.
            if(!getPropertyDosage()){
                return false;
            }
            return true;
        }

    }

    //检查所有物资用量是否填写
    private boolean getPropertyDosage(){
     // An empty or null material list passes. A row whose dosage still equals the constant
     // -1056.14 is reported as missing, naming that material.
     if(selectPropertyDTO!= null && selectPropertyDTO.size() >0){
         for(int i=0;i<selectPropertyDTO.size();i++){
             if(selectPropertyDTO.get(i).getDosage() == -1056.14){
                 tos("请输入" + selectPropertyDTO.get(i).getPropertyName() + "用量");
                 return false;
             }
         }
     }
     return true;
    }

    private void  uploadVoice(){
        // before() opens the progress state for the whole upload chain. Each failure path below
        // calls after() to close it.
        before();
        // With no recording, or a recorded path whose file is gone, the voice upload is skipped
        // and uploadPic gets a null voice URL.
        if(inputVoicePath == null){
            uploadPic(null);
            return;
        }
        File file = new File(inputVoicePath);
        if(!file.exists()){
            uploadPic(null);
            return;
        }
        // Sends the audio as a multipart field named "file". On success the returned data is
        // passed on as the voice URL.
        OkGo.<BaseModel<String>>post("https://api.agri-platform.example/" + ApiConstant.ACTION_UPLOADIMAGE).tag(this)
                .isMultipart(true)
                .params("file", file)
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            uploadPic(response.body().data);
                        } else {
                            after();
                            T.showLong(AddMyFarmingActivity.this,response.body().message);
                        }

                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        T.showLong(AddMyFarmingActivity.this,"录音上传失败，请重试");
                    }

                });
    }

    /**
     * Delegates to the photo fragment. Uploaded paths, unchanged paths and no selection all lead
     * to submit. Only onError stops the chain and closes the progress state.
     */
    private void uploadPic(final String voiceUrl) {

        myPicSelectFarmFragment.uploadFile(new MyPicSelectFarmFragment.MyPicUploadListener() {
            @Override
            public void onUpload(ArrayList<String> pathNetList) {
                // getStringPath turns the list of uploaded paths into the single string sent as
                // picUrl.
                submit(voiceUrl,myPicSelectFarmFragment.getStringPath(pathNetList));
            }

            @Override
            public void onError(String message) {
                after();
                tos(message);
            }

            @Override
            public void onNoSelect(String message) {

                // With no pictures selected, the order is submitted without a picUrl.
                submit(voiceUrl, null);
            }

            @Override
            public void onNoDaraChange(ArrayList<String> pathsList) {
                submit(voiceUrl,myPicSelectFarmFragment.getStringPath(pathsList));
            }
        });


    }


    //提交农事内容
    private void submit(String voicePath,String picPath) {
        before();
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", getCompanyId());  //companyId 
        // selectedFarmingType is non-null here because dataCheck requires the type text, which is
        // set only together with selectedFarmingType.
        params.put("farmingContentId", selectedFarmingType.getId());  //farmingContentId 
        params.put("farmingContentName", selectedFarmingType.getFarmingTypeName());  //farmingContentName 
        params.put("startTime",  tvStartTime.getText().toString());  //startTime
        params.put("finishTime",  tvEndTime.getText().toString());  //finishTime 
        // Plot and crop values are read through landIndex and cropIndex from plotArrayList, not
        // from the displayed text.
        params.put("landId", plotArrayList.get(landIndex).getPlotId());  //landId
        params.put("landName", plotArrayList.get(landIndex).getPlotName());  //landName
        params.put("cropId", plotArrayList.get(landIndex).getCrops().get(cropIndex).getCropId());  //cropId 
        params.put("cropName", plotArrayList.get(landIndex).getCrops().get(cropIndex).getCropName());  //cropName 
        // Work hour and pick amount are sent as the raw text of their fields.
        params.put("workHour", tvInputWorkHour.getText().toString());  //workHour 
        params.put("plantId", "");  //plantId 
        params.put("pickingAmount", tvInputPick.getText().toString());  //pickingAmount 
        params.put("remarks", tvNote.getText().toString());  //remarks

        // operatorExternal is added only when the field has text.
        if(MyTextUtils.isNotNull(tvOperatorExternal.getText().toString())){
            params.put("operatorExternal", tvOperatorExternal.getText().toString());
        }   //外部操作员

        JSONArray ja3 =new JSONArray();
            //属性 
            if(selectPropertyDTO != null && selectPropertyDTO.size()>0) {
                // Each material row becomes a JSON object with its id, propertyId, name, dosage
                // and expense.
                for (int i = 0; i < selectPropertyDTO.size(); i++) {
                    Map<String, Object> params1 = new HashMap<>();
                    params1.put("id", selectPropertyDTO.get(i).getId());  //id
                    params1.put("propertyId", selectPropertyDTO.get(i).getPropertyId());  //propertyId
                    params1.put("propertyName", selectPropertyDTO.get(i).getPropertyName());  //propertyName
                    params1.put("dosage", selectPropertyDTO.get(i).getDosage());  //dosage
                    params1.put("expense", selectPropertyDTO.get(i).getExpense());  //expense
                    JSONObject jo = new JSONObject(params1);
                    ja3.put(jo);
                }
            }

            params.put("properties", ja3);

            //操作员 
            JSONArray ja =new JSONArray();
            // Operators are sent as a JSON array of user ids only, in selection order.
            if(selectedExecutor != null && selectedExecutor.size()>0) {
                for (int x = 0; x < selectedExecutor.size(); x++) {
                    ja.put(selectedExecutor.get(x).getUserId());
                }
            }
            params.put("operators", ja); //operators

                // picUrl is added only when uploadPic supplied a path string.
                if(picPath!=null){
                    params.put("picUrl",picPath);
                }

        //文件
        JSONArray ja2 =new JSONArray();
        if(voicePath !=null) {
            Map<String, Object> params2 = new HashMap<>();
            params2.put("fileName", "语音描述");  //fileName
            params2.put("fileType", 2);  //fileType
            // The uri packs the length and the uploaded URL after "audio:", separated by '$'.
            // elpased 5300 and URL u give "audio:$5300$u".
            params2.put("uri", "audio:" + '$'+elpased + '$'+voicePath );  //uri
            JSONObject jo2 = new JSONObject(params2);
            ja2.put(jo2);
        }
        // files is always sent, as an empty array when there is no voice note.
        params.put("files", ja2);

        // The whole params map, including the nested JSON arrays, is posted as one JSON body.
        OkGo.<BaseModel<Object>>post("https://api.agri-platform.example/" + ApiConstant.ACTION_ADDFARMING).tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Object>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            // Notifies AddFarmingPlanChange subscribers before closing the screen,
                            // so they can react to the new order.
                            EventBus.getDefault().post(new EventCenter.AddFarmingPlanChange(true));
                            tos("提交成功");
                            back();
                        } else {
                            T.showLong(AddMyFarmingActivity.this,response.body().message);
                        }

                    }

                    @Override
                    public void onMyError(Response response) {
                        // On a request error the progress state is closed and the form stays open
                        // for another try.
                        after();
                    }

                });

    }



}
