/*
 * Lets the user record a farming operation, dispatch one as a work order, or complete or ignore an
 * existing task or a system recommendation, all on one form. The launching Intent picks the mode:
 * a new record or work order, or a detail view of a task (taskType 1) or a recommendation, which
 * is loaded from the server and copied into the form by setData. Land, crop, content type,
 * operator and farming-input pickers fill shared selection fields from farmingDataBean, the
 * reference data fetched on start. Submitting runs a fixed chain: dataCheck, then uploadVoice,
 * then uploadPic, then submit. That chain posts one JSON object, notifies listeners through
 * EventBus and closes the screen.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.FarmingPropertyListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.FarmLandListBean;
import com.cyletor.agr.model.FarmingContentListBean;
import com.cyletor.agr.model.FarmingCropListBean;
import com.cyletor.agr.model.FarmingDataBean;
import com.cyletor.agr.model.FarmingTaskBean;
import com.cyletor.agr.model.OperatorListBean;
import com.cyletor.agr.model.PlantingCropReferenceBean;
import com.cyletor.agr.model.PropertyDTOListBean;
import com.cyletor.agr.model.RecommendFarmingPlanBean;
import com.cyletor.agr.play.soundrecorderutils.PlaybackDialogFragment;
import com.cyletor.agr.play.soundrecorderutils.RecordAudioDialogFragment;
import com.cyletor.agr.play.soundrecorderutils.RecordingItem;
import com.cyletor.agr.ui.fragment.child.MyPicSelectFarmFragment;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.FarmingTaskJavaBeanTransform;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.PickUtil;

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
 * Whether the form is editable, whether it shows an existing item, and which endpoint it submits
 * to all come from Intent extras read in onInitIntent. The form's data then lives in the selection
 * fields below until submit reads them.
 */
@SuppressLint("NewApi")
public class AddFarmingActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.ll_user_input_voice)
    LinearLayout llUserInputVoice;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.voice_time)
    TextView voiceTime;
    @BindView(R.id.add_user_voice)
    TextView addUserVoice;
    @BindView(R.id.delete_voice)
    ImageView deleteVoice;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.voice_play)
    TextView voicePlay;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.iv_select_batch)
    ImageView ivSelectBatch;
    @BindView(R.id.tv_select_land)
    TextView tvSelectLand;
    @BindView(R.id.tv_input_area)
    EditText tvInputArea;
    @BindView(R.id.tv_select_crop)
    TextView tvSelectCrop;
    @BindView(R.id.tv_input_workHour)
    EditText tvInputWorkHour;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.tv_operator_external)
    TextView tvOperatorExternal;
    @BindView(R.id.iv_expand)
    TextView ivExpand;
    @BindView(R.id.tv_select_Inputs)
    TextView tvSelectInputs;
    @BindView(R.id.tv_select_attributes1)
    TextView tvSelectAttributes1;
    @BindView(R.id.plantArea)
    EditText plantArea;
    @BindView(R.id.plantAreaLayout)
    LinearLayout plantAreaLayout;

    @BindView(R.id.tv_note)
    EditText tvNote;

    @BindView(R.id.ev_env1)
    EditText evEnv1;
    @BindView(R.id.ev_env2)
    EditText evEnv2;
    @BindView(R.id.ev_env3)
    EditText evEnv3;
    @BindView(R.id.ev_env4)
    EditText evEnv4;
    @BindView(R.id.bt_add_submit)
    Button btAddSubmit;
    @BindView(R.id.bt_ignore)
    Button btIgnore;

    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;
    @BindView(R.id.submit_layout)
    LinearLayout submitLayout;
    @BindView(R.id.ev_env11)
    EditText evEnv11;
    @BindView(R.id.ev_env21)
    EditText evEnv21;
    @BindView(R.id.ev_env31)
    EditText evEnv31;
    @BindView(R.id.ev_env41)
    EditText evEnv41;
    @BindView(R.id.tv_select_park)
    TextView tvSelectPark;
    @BindView(R.id.property_rv)
    RecyclerView propertyRv;

    /**
     * Photo picker and uploader. It is created in loadPhotoModel for new records, and recreated
     * with the server's photo paths by setData in detail mode. uploadPic relies on it being
     * present.
     */
    private MyPicSelectFarmFragment myPicSelectFarmFragment;


    /**
     * Reference data from initFarmingData: plots with their crops and operators, farming content
     * names and farming inputs. getPlanFarmingData replaces its content list whenever a crop is
     * chosen.
     */
    private FarmingDataBean farmingDataBean;
    /**
     * The loaded task in detail mode, converted to FarmingTaskBean when it comes from a
     * recommendation. The ignore button and submit read its id and calendar id, so both depend on
     * the load having finished.
     */
    private FarmingTaskBean reLoadTaskBean;
    /**
     * The current selections that submit turns into JSON. In detail mode setData rebuilds them
     * with only the ids and names that submit reads.
     */
    private FarmLandListBean selectFarmLand;
    private FarmingContentListBean selectFarmingContent;
    private FarmingCropListBean selectCrop;
    private OperatorListBean selectOperator;
    /**
     * Crops of the selected plot. The crop picker's chosen index is looked up in this list.
     */
    private ArrayList<FarmingCropListBean> currentCropList;
    /**
     * Operators sent in the operators array. The operator picker replaces the whole list with one
     * entry, while setData fills it with every operator of the loaded task.
     */
    private ArrayList<OperatorListBean> selectOperatorDTO = new ArrayList<>();
    /**
     * The same list instance is handed to propertyListAdapter in initPropertyList, so every change
     * here followed by notifyDataSetChanged updates the rows on screen.
     */
    private ArrayList<PropertyDTOListBean> selectPropertyDTO = new ArrayList<>();
    private FarmingPropertyListAdapter propertyListAdapter;
    /**
     * activityType defaults to 4 (record) and 1 means dispatch. Together with taskType (1 means
     * task, anything else means recommendation in detail mode) it selects titles, the submit
     * endpoint and the JSON "type" value.
     */
    private int activityType, taskType;
    /**
     * When editAble is false, viewClick ignores every click and onInitIntent blocks focus and
     * hides the submit buttons.
     */
    private boolean showDetail;
    private boolean editAble;
    private String calendarId, farmingId, currentDay;
    /**
     * Local path of the recorded audio, or null when there is none. Playback, delete and
     * uploadVoice all read it.
     */
    private String inputVoicePath;
    /**
     * Recording length, divided by 1000 for the seconds label and embedded as-is in the feedback
     * string sent to the server.
     */
    private long elpased;


    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_add_farming, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        // Detail-only extras are read only when showDetail is true, so calendarId, farmingId and
        // currentDay stay null for a new record.
        activityType = getIntent().getIntExtra(IntentConstant.INTENT_IFARMING_TYPE, 4);
        showDetail = getIntent().getBooleanExtra(IntentConstant.INTENT_SHOWDETAIL, false);
        if (showDetail) {
            taskType = getIntent().getIntExtra(IntentConstant.INTENT_TASKTYPE, 1);
            calendarId = getIntent().getStringExtra(IntentConstant.INTENT_CALENDARID);
            farmingId = getIntent().getStringExtra(IntentConstant.INTENT_FARMINGID);
            currentDay = getIntent().getStringExtra(IntentConstant.INTENT_CURRENTDAY);
        }
        // A read-only form keeps its views but cannot take focus, and the submit and ignore
        // buttons disappear with submitLayout.
        editAble = getIntent().getBooleanExtra(IntentConstant.INTENT_EDITABLE, true);
        if (!editAble) {
            parentLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            submitLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onInitView() {
        // In detail mode the photo fragment is not created here. setData creates it once the item
        // arrives, so that it can be seeded with the saved photo paths.
        if (!showDetail) {
            if (activityType == 4) {
                tvTitleBarLeft.setText("记录农事");
            } else if (activityType == 1) {
                tvTitleBarLeft.setText("农事任务");
            }
            loadPhotoModel();
        } else {
            if (taskType == 1) {//农事任务
                tvTitleBarLeft.setText("农事任务");
                btAddSubmit.setText("完成");
                btIgnore.setVisibility(View.VISIBLE);
            } else {//系统推荐
                // Forcing activityType to 4 makes a completed recommendation submit with type 4,
                // the same value a new record sends.
                activityType = 4;
                tvTitleBarLeft.setText("记农事");
                btAddSubmit.setText("完成");
            }
        }
        initPropertyList();
    }

    @Override
    protected void onInitData() {
        // Reference data is always fetched, in parallel with any detail load. Its callback sets
        // default plot and crop only for new records, so it cannot overwrite a loaded task,
        // whichever request finishes first.
        initFarmingData(getCompanyId());
        if (showDetail) {
            if (taskType == 1) {
                loadFarmingTaskData(farmingId);
            } else {
                initFarmingRecommendData(calendarId);
            }
        }

    }


    @OnClick({R.id.tv_select_land, R.id.tv_select_crop, R.id.tv_select_type, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_operator, R.id.tv_select_Inputs, R.id.bt_add_submit, R.id.tv_title_bar_left, R.id.add_user_voice, R.id.delete_voice, R.id.voice_play, R.id.bt_ignore, R.id.tv_select_park})
    void viewClick(View v) {
        if (!editAble)
            return;
        // The click continues only when AppUtils.isFastDoubleClick() returns true; otherwise it is
        // dropped before any picker opens.
        if (!AppUtils.isFastDoubleClick()) {
            return;
        }
        final OnTimeSelectListener onTimeSelectListener;
        final OnOptionsSelectListener onOptionsSelectListener;
        switch (v.getId()) {
            case R.id.tv_select_park:
                break;
            case R.id.tv_select_land:
                // Picking a plot clears the current crop, then selects that plot's first crop if
                // it has any. The crop's recovery count goes into the area field, and the crop's
                // planting standard is requested so the content types match the crop.
                if (farmingDataBean == null || farmingDataBean.getPlots() == null || farmingDataBean.getPlots().size() <= 0) {
                    tos("没有地块信息,请确认是否拥有地块");

                    break;
                }
                final String[] farmLandListItem = farmingDataBean.getPlotsNames();
                onOptionsSelectListener = new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        selectFarmLand = farmingDataBean.getPlots().get(options1);
                        currentCropList = selectFarmLand.getPlantInfoList();
                        tvSelectCrop.setText("");
                        selectCrop = null;
                        tvSelectLand.setText(selectFarmLand.getLandName());
                        //设置当前页面的作物信息
                        if (selectFarmLand.getPlantInfoList() != null && selectFarmLand.getPlantInfoList().size() > 0) {
                            selectCrop = selectFarmLand.getPlantInfoList().get(0);
                            tvSelectCrop.setText(selectFarmLand.getPlantInfoList().get(0).getCropName());
                            tvInputArea.setText(selectFarmLand.getPlantInfoList().get(0).getRecoveryCount() + "");
                            getPlanFarmingData(selectFarmLand.getPlantInfoList().get(0).getPlantingStandardId());
                        }
                    }
                };
                PickUtil.selectSingleCondition(this, farmLandListItem, onOptionsSelectListener);
                break;
            case R.id.tv_select_crop:
                // A crop can only be picked after a plot. Here a missing plot returns instead of
                // breaking, which has the same effect because nothing follows the switch.
                if (farmingDataBean == null || farmingDataBean.getPlots() == null || selectFarmLand == null) {
                    tos("没有地块信息，请重新选择地块");
                    return;
                }
                if (currentCropList == null || currentCropList.size() <= 0) {
                    tos("没有作物信息，请确认是否拥有作物");
                    break;
                }
                final String[] currentCropListItem = selectFarmLand.getFarmCropListNames();
                onOptionsSelectListener = new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        selectCrop = currentCropList.get(options1);
                        tvSelectCrop.setText(selectCrop.getCropName());
                        tvInputArea.setText(currentCropList.get(options1).getRecoveryCount() + "");
                        getPlanFarmingData(currentCropList.get(options1).getPlantingStandardId());

                    }
                };
                PickUtil.selectSingleCondition(this, currentCropListItem, onOptionsSelectListener);
                break;
            case R.id.tv_select_type:
                // The content types shown here may have been replaced by getPlanFarmingData for
                // the current crop, so the index is resolved against the list as it stands when
                // the picker closes.
                if (farmingDataBean == null || farmingDataBean.getFarmingContentNames() == null) {
                    tos("没有农事内容");
                    return;
                }
                final String[] farmingContentItem = farmingDataBean.getFarmingContentNames();
                onOptionsSelectListener = new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        selectFarmingContent = farmingDataBean.getFarmingContentList().get(options1);
                        tvSelectType.setText(farmingDataBean.getFarmingContentList().get(options1).getFarmingContentName());
                    }
                };
                PickUtil.selectSingleCondition(this, farmingContentItem, onOptionsSelectListener);
                break;
            case R.id.tv_start_time:
                onTimeSelectListener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvStartTime.setText(DateUtil.getDateLong(date));
                    }
                };
                PickUtil.selectTime(this, true, onTimeSelectListener);
                break;
            case R.id.tv_end_time:
                onTimeSelectListener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvEndTime.setText(DateUtil.getDateLong(date));
                        if (MyTextUtils.isNotNull(tvStartTime.getText().toString())) {
                            // Work hours are filled in automatically once both times are set. The
                            // floored quotient of DateUtil.timeDifference over 60 is capped at 8
                            // and cleared when zero or negative. A difference of 150 gives 2.0,
                            // shown as "2.0", while 600 gives 10, shown as "8".
                            double spend = Math.floor(DateUtil.timeDifference(tvStartTime.getText().toString(), tvEndTime.getText().toString(), "yyyy-MM-dd HH:mm:ss") / 60);
                            tvInputWorkHour.setText(spend < 0 || spend == 0 ? "" : spend > 8 ? "8" : spend + "");
                        }

                    }
                };
                PickUtil.selectTime(this, true, onTimeSelectListener);
                break;
            case R.id.tv_operator:
                // Operators are listed per plot, so a plot must be chosen first, and the names and
                // the list are both looked up by its landId.
                if (farmingDataBean == null || selectFarmLand == null) {
                    tos("没有地块信息,请确认是否拥有地块");

                    break;
                }
                if (farmingDataBean.getOperatorNames(selectFarmLand.getLandId()) == null || farmingDataBean.getOperatorNames(selectFarmLand.getLandId()).length <= 0) {
                    tos("没有员工信息");
                    break;
                }
                final String[] operatorItem = farmingDataBean.getOperatorNames(selectFarmLand.getLandId());
                onOptionsSelectListener = new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The picked user's userName and userId are copied into operatorName and
                        // operatorId, which are the fields submit and the label read.
                        selectOperator = farmingDataBean.getOperatorList(selectFarmLand.getLandId()).get(options1);
                        selectOperatorDTO.clear();
                        selectOperator.setOperatorName(selectOperator.getUserName());
                        selectOperator.setOperatorId(selectOperator.getUserId());
                        selectOperatorDTO.add(selectOperator);
                        tvOperator.setText(farmingDataBean.getOperatorList(selectFarmLand.getLandId()).get(options1).getOperatorName());
                    }
                };
                PickUtil.selectSingleCondition(this, operatorItem, onOptionsSelectListener);
                break;
            case R.id.tv_select_Inputs:
                if (farmingDataBean == null || farmingDataBean.getPropertyDTONames() == null) {
                    return;
                }
                final String[] propertyDTONames = farmingDataBean.getPropertyDTONames();
                onOptionsSelectListener = new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Picker position 0 adds nothing. Position n appends entry n-1 of
                        // getPropertyDTOList, so the names array is expected to be one longer than
                        // the list. Picking the same input twice adds it twice.
                        if (options1 != 0) {
                            selectPropertyDTO.add(farmingDataBean.getPropertyDTOList().get(options1 - 1));
                            propertyListAdapter.notifyDataSetChanged();
                        }

                    }
                };
                PickUtil.selectSingleCondition(this, propertyDTONames, onOptionsSelectListener);
                break;
            case R.id.bt_ignore:
                // Ignoring needs the loaded item. A task is ignored by its id and a recommendation
                // by its calendar id, through different endpoints.
                if (reLoadTaskBean == null)
                    break;
                if (taskType == 1) {
                    ignoreFarmingTaskData(reLoadTaskBean.getId());
                } else {
                    ignoreRecommendData(reLoadTaskBean.getCalendarId());
                }
                break;
            case R.id.voice_play:
                // The recording length is narrowed from long to int for the playback item.
                RecordingItem recordingItem = new RecordingItem();
                recordingItem.setFilePath(inputVoicePath);
                recordingItem.setLength((int) elpased);
                PlaybackDialogFragment dialogFragment = PlaybackDialogFragment
                        .newInstance(recordingItem);

                dialogFragment.show(getSupportFragmentManager(), PlaybackDialogFragment.class
                        .getSimpleName());
                break;
            case R.id.delete_voice:
                // Deleting removes the audio cache and the local file, and clears inputVoicePath.
                // uploadVoice then skips the voice upload and submit leaves out the feedback
                // field.
                RecordAudioDialogFragment.clearCache(AddFarmingActivity.this);
                llUserInputVoice.setVisibility(View.GONE);
                addUserVoice.setClickable(true);
                File file = new File(inputVoicePath);
                if (file.exists()) {
                    file.delete();
                }
                inputVoicePath = null;
                break;
            // Recording needs the permission at perms[6]. Without it, getPermissionExplain(6) is
            // shown and no dialog opens.
            case R.id.add_user_voice:
                //添加录音
                if (!EasyPermissions.hasPermissions(this, perms[6])) {
                    getPermissionExplain(6);
                    return;
                }
                final RecordAudioDialogFragment fragment = RecordAudioDialogFragment.newInstance();
                fragment.show(getSupportFragmentManager(), RecordAudioDialogFragment.class
                        .getSimpleName());
                fragment.setOnCancelListener(new RecordAudioDialogFragment.OnAudioCancelListener() {
                    @Override
                    public void onCancel() {
                        fragment.dismiss();
                        KLog.e("fragment.dismiss()");
                        // After the record dialog is dismissed, the result is read 100 ms later
                        // from the "sp_name_audio" preferences (keys "audio_path" and "elpased").
                        // An empty path leaves the voice row hidden. A saved one shows the row and
                        // disables the add button, so only one recording exists at a time.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SharedPreferences preferences = getSharedPreferences("sp_name_audio", MODE_PRIVATE);
                                inputVoicePath = preferences.getString("audio_path", "");
                                elpased = preferences.getLong("elpased", 0);
                                KLog.e("fragment.dismiss()" + inputVoicePath);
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
            case R.id.bt_add_submit:
                // Every path validates first and goes to the upload chain. A recommendation marks
                // its calendar entry as done only after the record has been submitted.
                if (showDetail) {
                    if (taskType == 1) {
                        if (!dataCheck())
                            return;
                        uploadVoice();
                    }else {
                        if (!dataCheck())
                            return;
                        uploadVoice();
                    }
                } else {
                    if (!dataCheck())
                        return;
                    uploadVoice();
                }
                break;
        }
    }


    /**
     * New-record mode only: an editable-aware picker with a limit of 6 and no preset photos.
     */
    private void loadPhotoModel() {

        myPicSelectFarmFragment = MyPicSelectFarmFragment.newInstance(editAble, 6, null);
        getSupportFragmentManager().beginTransaction().replace(R.id.photoFrame, myPicSelectFarmFragment)
                .commit();
    }

    /**
     * Each row has two child buttons. The name button re-opens the input picker for that row, and
     * the remove button asks for confirmation before deleting it.
     */
    private void initPropertyList() {
        propertyRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        propertyListAdapter = new FarmingPropertyListAdapter();
        propertyListAdapter.setNewData(selectPropertyDTO);
        propertyListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.property_name) {
                    if (farmingDataBean == null || farmingDataBean.getPropertyDTONames() == null) {
                        return;
                    }
                    PickUtil.selectSingleCondition(AddFarmingActivity.this, farmingDataBean.getPropertyDTONames(), new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // Re-picking position 0 removes the row; any other position n replaces
                            // it with entry n-1 of the reference list.
                            if (options1 != 0) {
                                selectPropertyDTO.set(position, farmingDataBean.getPropertyDTOList().get(options1 - 1));
                            } else {
                                selectPropertyDTO.remove(position);
                            }
                            propertyListAdapter.notifyDataSetChanged();
                        }
                    });
                } else if (view.getId() == R.id.property_remove) {
                    // The positive button is labelled with the cancel string and only dismisses.
                    // The negative button, labelled make_sure, removes the row.
                    CustomDialog.Builder builder = new CustomDialog.Builder(AddFarmingActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("是否删除农资?")
                            .setPositiveButton(getString(R.string.cancel),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    })
                            .setNegativeButton(getString(R.string.make_sure),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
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
     * 获取添加农事数据
     *
     * @param tenantId
     */
    private void initFarmingData(int tenantId) {
        // GETs reference data for the company id appended to the path. Success stores it, and in
        // new-record mode also preselects the first plot and its first crop, as picking them by
        // hand would.
        before();
        OkGo.<BaseModel<FarmingDataBean>>get("https://api.farmservice.example/" + ApiConstant.ACTION_TOADDFARMING + tenantId)
                .tag(this)
                .execute(new MyCallback<BaseModel<FarmingDataBean>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<FarmingDataBean>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        // Both failure shapes show the server message: success false, and success
                        // true with no data.
                        if (response.body().success) {
                            if (response.body().data != null) {
                                farmingDataBean = response.body().data;
                                //设置默认地块
                                if (!showDetail) {
                                    if (farmingDataBean == null || farmingDataBean.getPlots() == null || farmingDataBean.getPlots().size() <= 0) {
                                        return;
                                    }
                                    selectFarmLand = farmingDataBean.getPlots().get(0);
                                    // The plot label is filled only when the first plot's plant
                                    // list is non-null. With no plants, a plot is still selected
                                    // internally but the label stays empty, so dataCheck asks for
                                    // a plot.
                                    if (selectFarmLand.getPlantInfoList() != null) {
                                        currentCropList = selectFarmLand.getPlantInfoList();

                                        tvSelectCrop.setText("");
                                        selectCrop = null;
                                        tvSelectLand.setText(selectFarmLand.getLandName());
                                        //设置当前页面的作物信息
                                        if (selectFarmLand.getPlantInfoList() != null && selectFarmLand.getPlantInfoList().size() > 0) {
                                            selectCrop = selectFarmLand.getPlantInfoList().get(0);
                                            tvSelectCrop.setText(selectFarmLand.getPlantInfoList().get(0).getCropName());
                                            tvInputArea.setText(selectFarmLand.getPlantInfoList().get(0).getRecoveryCount() + "");
                                            getPlanFarmingData(currentCropList.get(0).getPlantingStandardId());
                                        }
                                    }
                                }
                            } else {
                                //请求数据错误
                                tos(response.body().message);
                            }
                        } else {
                            //接口请求失败
                            tos(response.body().message);
                        }

                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });

    }

    /**
     *加载农事任务
     *
     * @param farmingDetailId
     */
    private void loadFarmingTaskData(String farmingDetailId) {
        // Loads a task by id and hands it to setData. A success response without data shows the
        // server message; a network error shows a retry prompt.
        before();
        OkGo.<BaseModel<FarmingTaskBean>>get("https://api.farmservice.example/" + ApiConstant.ACTION_GETFARMINGDETAILBYFARMINGID + farmingDetailId)
                .tag(this)
                .execute(new MyCallback<BaseModel<FarmingTaskBean>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<FarmingTaskBean>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            if (response.body().data != null) {
                                reLoadTaskBean = response.body().data;
                                setData(reLoadTaskBean);
                            } else {
                                //请求数据错误
                                tos(response.body().message);
                                return;
                            }
                        } else {
                            //接口请求失败
                        }

                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos("任务加载失败，请重试");
                    }
                });

    }

    /**
     * Loads a recommendation by calendar id. setData converts it into a FarmingTaskBean, so the
     * rest of the form treats both detail kinds alike.
     */
    private void initFarmingRecommendData(String recommendId) {
        before();
        OkGo.<BaseModel<RecommendFarmingPlanBean>>get("https://api.farmservice.example/" + ApiConstant.ACTION_SCHEMERECOMMEND + recommendId)
                .tag(this)
                .execute(new MyCallback<BaseModel<RecommendFarmingPlanBean>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<RecommendFarmingPlanBean>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            if (response.body().data != null) {
                                RecommendFarmingPlanBean reLoadTaskBean = response.body().data;
                                setData(reLoadTaskBean);
                            } else {
                                //请求数据错误
                                tos(response.body().message);
                                return;
                            }
                        } else {
                            //接口请求失败
                        }

                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos("任务加载失败，请重试");
                    }
                });

    }

    /**
     * Copies a loaded task or recommendation into the form fields and selection beans. The photo
     * fragment is rebuilt at the end, so this must run before submit can use it.
     */
    private void setData(Object object) {
        if (object instanceof RecommendFarmingPlanBean) {
            reLoadTaskBean = FarmingTaskJavaBeanTransform.recommendFarmingPlanBean2FarmingTaskBean((RecommendFarmingPlanBean) object);
        } else {
            reLoadTaskBean = (FarmingTaskBean) object;
        }
        //获取农事内容
        if (MyTextUtils.isNotNull(reLoadTaskBean.getFarmingContentName())) {
            // Only the ids and names are set, which are exactly the fields submit reads from
            // selectFarmingContent, selectFarmLand and selectCrop.
            selectFarmingContent = new FarmingContentListBean();
            selectFarmingContent.setFarmingContentId(reLoadTaskBean.getFarmingContentId());
            selectFarmingContent.setFarmingContentName(reLoadTaskBean.getFarmingContentName());
            tvSelectType.setText(reLoadTaskBean.getFarmingContentName());
        }
        //获取时间
        if (MyTextUtils.isNotNull(reLoadTaskBean.getStartTime())) {
            tvStartTime.setText(DateUtil.getStringTimeTtoStringTime(reLoadTaskBean.getStartTime()));
        }
        //获取结束时间
        if (MyTextUtils.isNotNull(reLoadTaskBean.getFinishTime())) {
            tvEndTime.setText(DateUtil.getStringTimeTtoStringTime(reLoadTaskBean.getFinishTime()));
        }
        //获取地块
        if (MyTextUtils.isNotNull(reLoadTaskBean.getLandName())) {
            selectFarmLand = new FarmLandListBean();
            selectFarmLand.setLandId(reLoadTaskBean.getLandId());
            selectFarmLand.setLandName(reLoadTaskBean.getLandName());
            tvSelectLand.setText(reLoadTaskBean.getLandName());
        }
        //获取作物
        if (MyTextUtils.isNotNull(reLoadTaskBean.getCropName())) {
            selectCrop = new FarmingCropListBean();
            selectCrop.setCropId(reLoadTaskBean.getCropId());
            selectCrop.setCropName(reLoadTaskBean.getCropName());
            selectCrop.setPlantId(reLoadTaskBean.getPlantId());
            tvSelectCrop.setText(reLoadTaskBean.getCropName());
        }
        //获取收获产量
        tvInputArea.setText(reLoadTaskBean.getRecoveryCount() == 0 ? "" : reLoadTaskBean.getRecoveryCount() + "");
        //获取工时
        tvInputWorkHour.setText(reLoadTaskBean.getWorkHour() == 0 ? "" : reLoadTaskBean.getWorkHour() + "");
        //获取外聘人员
        if (MyTextUtils.isNotNull(reLoadTaskBean.getOperatorExternal()))
            tvOperatorExternal.setText(reLoadTaskBean.getOperatorExternal());
        //获取操作员
        if (reLoadTaskBean.getOperators() != null && reLoadTaskBean.getOperators().size() > 0) {
            // Operator names are joined with ";" and no trailing separator: A and B become "A;B".
            String personString = "";
            if (reLoadTaskBean.getOperators() != null) {
                for (int i = 0; i < reLoadTaskBean.getOperators().size(); i++) {
                    personString = i == reLoadTaskBean.getOperators().size() - 1 ? personString + reLoadTaskBean.getOperators().get(i).getOperatorName() : personString + reLoadTaskBean.getOperators().get(i).getOperatorName() + ";";
                }
            }
            tvOperator.setText(personString);
            selectOperatorDTO.clear();
            selectOperatorDTO.addAll(reLoadTaskBean.getOperators());
        }
        //获取农资
        if (reLoadTaskBean.getPropertyDTOList() != null && reLoadTaskBean.getPropertyDTOList().size() > 0) {
            // Loaded inputs are appended to the list the adapter already shows and are not cleared
            // first.
            selectPropertyDTO.addAll(reLoadTaskBean.getPropertyDTOList());
            propertyListAdapter.notifyDataSetChanged();
        }

        //获取语音
        if (MyTextUtils.isNotNull(reLoadTaskBean.getFeedback()) && reLoadTaskBean.getFeedback().startsWith("audio:")) {
            // Feedback is stored as "audio:$<length>$<url>" (the format submit writes). Splitting
            // on "$" puts the length at index 1 and the URL at index 2, so "audio:$5300$u" shows
            // "5s". With fewer than three parts the voice fields are left as they were.
            String[] inputItems = reLoadTaskBean.getFeedback().split("\\$");
            if (inputItems.length > 2) {
                elpased = Long.parseLong(inputItems[1]);
                inputVoicePath = inputItems[2];
            }
            KLog.e(inputVoicePath);
            if (MyTextUtils.isNotNull(inputVoicePath)) {
                llUserInputVoice.setVisibility(View.VISIBLE);
                voiceTime.setText(elpased / 1000 + "s");
                addUserVoice.setClickable(false);
            }
        }
        //图片
        ArrayList<String> photoPaths = null;
        // Saved photos are one string split on "|", and each piece becomes one path for the
        // picker.
        if (MyTextUtils.isNotNull(reLoadTaskBean.getPicUrl())) {
            String[] picString = reLoadTaskBean.getPicUrl().split("\\|");
            ArrayList<String> paths = new ArrayList<String>();
            for (int i = 0; i < picString.length; i++) {
                paths.add(picString[i]);
            }
            if (paths.size() > 0) {
                photoPaths = paths;
            }
        }
        myPicSelectFarmFragment = MyPicSelectFarmFragment.newInstance(editAble, 6, photoPaths);
        getSupportFragmentManager().beginTransaction().replace(R.id.photoFrame, myPicSelectFarmFragment)
                .commit();
        //备注
        tvNote.setText(reLoadTaskBean.getRemarks());
    }

    /**
     * Checks run in form order and stop at the first failure with its message. The inputs are
     * checked last, through getPropertyDosage.
     */
    private boolean dataCheck() {
        if (TextUtils.isEmpty(tvSelectLand.getText().toString().trim())) {
            tos("请选择地块");
            return false;
        } else if (TextUtils.isEmpty(tvSelectCrop.getText().toString().trim())) {
            tos("请选择作物");
            return false;
        } else if (TextUtils.isEmpty(tvSelectType.getText().toString().trim())) {
            tos("请选择农事类型");
            return false;
        } else if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())) {
            tos("请选择开始时间");
            return false;
        } else if (TextUtils.isEmpty(tvEndTime.getText().toString().trim())) {
            tos("请选择完成时间");
            return false;
        } else if (TextUtils.isEmpty(tvInputWorkHour.getText().toString().trim())) {
            tos("请输入工时");
            return false;
        } else if (Double.parseDouble(tvInputWorkHour.getText().toString().trim()) == 0) {
            tos("工时必须大于 0 ");
            return false;
        } else if (TextUtils.isEmpty(tvOperator.getText().toString().trim())) {
            tos("请选择操作员");
            return false;
        } else if (!getPropertyDosage()) {
            return false;
        }
        return true;
    }

    /**
     * Walks every selected input and stops at the first one whose dosage or expense equals
     * -1056.14, asking for that value by name. An empty list passes.
     */
    private boolean getPropertyDosage() {
        if (selectPropertyDTO != null && selectPropertyDTO.size() > 0) {
            for (int i = 0; i < selectPropertyDTO.size(); i++) {
                if (selectPropertyDTO.get(i).getDosage() == -1056.14) {
                    tos("请输入" + selectPropertyDTO.get(i).getPropertyName() + "用量");
                    return false;
                } else if (selectPropertyDTO.get(i).getExpense() == -1056.14) {
                    tos("请输入" + selectPropertyDTO.get(i).getPropertyName() + "成本");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * First link of the submit chain. Without a local recording, or when the file is gone, it goes
     * straight to uploadPic with a null voice URL; otherwise the returned URL is passed on.
     */
    private void uploadVoice() {
        before();
        if (inputVoicePath == null) {
            uploadPic(null);
            return;
        }
        File file = new File(inputVoicePath);
        if (!file.exists()) {
            uploadPic(null);
            return;
        }
        // The recording goes to the same multipart upload endpoint used for files, under the part
        // name "file". The response data is the stored URL.
        OkGo.<BaseModel<String>>post("https://api.farmservice.example/" + ApiConstant.ACTION_UPLOADIMAGE)
                .tag(this)
                .isMultipart(true)
                .params("file", file)
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            uploadPic(response.body().data);
                        } else {
                            after();
                            T.showLong(AddFarmingActivity.this, response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        T.showLong(AddFarmingActivity.this, "录音上传失败，请重试");
                    }
                });

    }

    /**
     * Hands off to the photo fragment. Uploaded or unchanged photos are joined by getStringPath,
     * no selection submits without photos, and an upload error ends the chain with its message.
     */
    private void uploadPic(final String url) {
        myPicSelectFarmFragment.uploadFile(new MyPicSelectFarmFragment.MyPicUploadListener() {
            @Override
            public void onUpload(ArrayList<String> item) {
                submit(url, myPicSelectFarmFragment.getStringPath(item));
            }

            @Override
            public void onError(String item) {
                after();
                tos(item);
            }

            @Override
            public void onNoSelect(String item) {
                submit(url, null);
            }

            @Override
            public void onNoDaraChange(ArrayList<String> item) {
                submit(url, myPicSelectFarmFragment.getStringPath(item));
            }


        });
    }


    /**
     * Builds the request body from the selection fields and form text. The endpoint depends on the
     * mode: a new record or work order, or a completed detail item.
     */
    private void submit(String voiceUrl, String picUrl) {
        before();
        Map<String, Object> jsonMap = new HashMap<>();
        // Only a task carries its id, so the server updates it; a recommendation or a new record
        // is sent without one.
        if (showDetail) {
            if (taskType == 1) {
                jsonMap.put("id", reLoadTaskBean.getId());
            }
        }
        jsonMap.put("taskType", taskType);
        jsonMap.put("companyId", getCompanyId());
        // These dereferences assume dataCheck has passed. Its label checks stand in for the
        // selection beans, which pickers and setData fill together with the labels.
        jsonMap.put("farmingContentId", selectFarmingContent.getFarmingContentId());
        jsonMap.put("farmingContentName", selectFarmingContent.getFarmingContentName());
        jsonMap.put("startTime", tvStartTime.getText().toString());
        jsonMap.put("finishTime", tvEndTime.getText().toString());
        jsonMap.put("landId", selectFarmLand.getLandId());
        jsonMap.put("landName", selectFarmLand.getLandName());
        jsonMap.put("cropId", selectCrop.getCropId());
        jsonMap.put("cropName", selectCrop.getCropName());
        if (MyTextUtils.isNotNull(tvInputArea.getText().toString())) {
            jsonMap.put("recoveryCount", tvInputArea.getText().toString());
        }
        jsonMap.put("workHour", tvInputWorkHour.getText().toString());
        JSONArray jsonArray = new JSONArray();
        if (selectOperatorDTO != null && selectOperatorDTO.size() > 0) {
            for (int i = 0; i < selectOperatorDTO.size(); i++) {
                Map<String, Object> operatorMap = new HashMap<>();
                operatorMap.put("operatorId", selectOperatorDTO.get(i).getOperatorId());
                operatorMap.put("operatorName", selectOperatorDTO.get(i).getOperatorName());
                jsonArray.put(new JSONObject(operatorMap));
            }
        }
        jsonMap.put("operators", jsonArray);
        if (MyTextUtils.isNotNull(tvOperatorExternal.getText().toString()))
            jsonMap.put("operatorExternal", tvOperatorExternal.getText().toString());
        jsonMap.put("plantId", selectCrop.getPlantId());
        // A task always submits type 3; every other mode sends activityType, which is 4 for a
        // recommendation because onInitView forced it.
        jsonMap.put("type", taskType == 1 ? 3 : activityType);
        JSONArray jsonArray2 = new JSONArray();
        if (selectPropertyDTO != null && selectPropertyDTO.size() > 0) {

            for (int i = 0; i < selectPropertyDTO.size(); i++) {
                Map<String, Object> operatorMap = new HashMap<>();
                operatorMap.put("id", selectPropertyDTO.get(i).getId());
                operatorMap.put("propertyId", selectPropertyDTO.get(i).getPropertyId());
                operatorMap.put("propertyName", selectPropertyDTO.get(i).getPropertyName());
                operatorMap.put("dosage", selectPropertyDTO.get(i).getDosage());
                operatorMap.put("expense", selectPropertyDTO.get(i).getExpense());
                jsonArray2.put(new JSONObject(operatorMap));
            }
        }
        jsonMap.put("properties", jsonArray2);

        if (picUrl != null)
            jsonMap.put("picUrl", picUrl);
        // The feedback string uses the layout setData parses: "audio:", the length and the URL,
        // separated by "$".
        if (voiceUrl != null)
            jsonMap.put("feedback", "audio:" + "$" + elpased + "$" + voiceUrl);
        //备注
        jsonMap.put("remarks", tvNote.getText().toString());
        //气温,气温范围
        String envParm = getEnvironmentParm(evEnv1, evEnv11);
        // Each environment pair becomes one "low|high" string, and the field is left out when both
        // boxes are empty.
        if (envParm != null) {
            jsonMap.put("airTemperature", envParm);
        }
        //空气湿度,空气湿度范围
        envParm = getEnvironmentParm(evEnv2, evEnv21);
        if (envParm != null) {
            jsonMap.put("airHumidity", envParm);
        }
        //土壤温度,土壤温度范围
        envParm = getEnvironmentParm(evEnv3, evEnv31);
        if (envParm != null) {
            jsonMap.put("soilTemperature", envParm);
        }
        //土壤湿度,土壤湿度范围
        envParm = getEnvironmentParm(evEnv4, evEnv41);
        if (envParm != null) {
            jsonMap.put("soilHumidity", envParm);
        }

        JSONObject jsonObject = new JSONObject(jsonMap);
        KLog.e(jsonObject.toString());
        // Without detail, type 4 records and type 1 dispatches; any other activityType keeps the
        // record endpoint. Every detail submission uses ACTION_ADDFARMING.
        String addFarmingTaskAction = ApiConstant.ACTION_ADDFARMINGTASK;
        if (!showDetail) {
            if (activityType == 4) {
                addFarmingTaskAction = ApiConstant.ACTION_ADDFARMINGTASK;
            } else if (activityType == 1) {
                addFarmingTaskAction = ApiConstant.ACTION_DISPATCHWORKORDER;
            }
        } else {
            addFarmingTaskAction = ApiConstant.ACTION_ADDFARMING;
        }
        OkGo.<BaseModel<Object>>post("https://api.farmservice.example/" + addFarmingTaskAction)
                .tag(this)
                .upJson(jsonObject)
                .execute(new MyCallback<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Object>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            // A new record and a completed task both refresh the plan list. A
                            // completed recommendation is first marked done, which then refreshes
                            // only the day given by currentDay.
                            // All three close the screen on success.
                            if (!showDetail) {
                                EventBus.getDefault().post(new EventCenter.AddFarmingPlanChange(true));
                                tos("提交成功");

                            } else {
                                // A recommendation returns before back(). finishRecommendData
                                // closes the screen only after the calendar entry is marked done,
                                // so a failure there leaves the form open.
                                if (taskType != 1) {
                                    finishRecommendData(reLoadTaskBean.getCalendarId());
                                    return;
                                } else {
                                    EventBus.getDefault().post(new EventCenter.AddFarmingPlanChange(true));
                                    tos("提交成功");
                                }

                            }
                            back();
                        } else {
                            T.showLong(AddFarmingActivity.this, response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();

                    }
                });
    }

    /**
     * Turns a value and a range box into "a|b". If one side is empty, the other is repeated: 12
     * with an empty range gives "12|12". Both empty gives null.
     */
    private String getEnvironmentParm(EditText ev, EditText ev2) {
        if (MyTextUtils.isNull(ev.getText().toString()) && MyTextUtils.isNull(ev2.getText().toString()))
            return null;
        else if (MyTextUtils.isNull(ev.getText().toString())) {
            return ev2.getText().toString() + "|" + ev2.getText().toString();
        } else if (MyTextUtils.isNull(ev2.getText().toString())) {
            return ev.getText().toString() + "|" + ev.getText().toString();
        } else {
            return ev.getText().toString() + "|" + ev2.getText().toString();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 202 returns a crop directly. Only the crop and its label change here; the plot
        // and the content types stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 202:
                    selectCrop = data.getParcelableExtra(IntentConstant.INTENT_CROP);
                    tvSelectCrop.setText(selectCrop.getCropName());
                    break;
            }
        }
    }

    private void ignoreRecommendData(String recommendId) {
        before();
        // Same calendar endpoint as finishRecommendData, but with the suffix "/2". On success it
        // refreshes the day given by currentDay and closes the screen.
        OkGo.<BaseModel<String>>post("https://api.farmservice.example/" + ApiConstant.ACTION_HANDLECALENDAR + recommendId + "/2")
                .tag(this)
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            if (response.body().data != null) {
                                tos("已忽略");
                                EventBus.getDefault().post(new EventCenter.DayFarmingStateChange(currentDay));
                                back();
                            } else {
                                //请求数据错误
                                tos(response.body().message);
                                return;
                            }
                        } else {
                            //接口请求失败
                        }

                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }

    /**
     * Marks the calendar entry with "/1" once the record has been submitted. On success it
     * notifies the day view and closes the screen.
     */
    private void finishRecommendData(String recommendId) {
        before();
        OkGo.<BaseModel<String>>post("https://api.farmservice.example/" + ApiConstant.ACTION_HANDLECALENDAR + recommendId + "/1")
                .tag(this)
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            if (response.body().data != null) {
                                EventBus.getDefault().post(new EventCenter.DayFarmingStateChange(currentDay));
                                back();
                            } else {
                                //请求数据错误
                                tos(response.body().message);
                                return;
                            }
                        } else {
                            //接口请求失败
                            tos(response.body().message);
                        }

                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos("操作失败，请重试");
                    }
                });
    }

    /**
     * Ignores a task by numeric id through a GET. On success it refreshes the day view for
     * currentDay and closes, as ignoring a recommendation does.
     */
    private void ignoreFarmingTaskData(int id) {
        before();
        OkGo.<BaseModel<String>>get("https://api.farmservice.example/" + ApiConstant.ACTION_TOIGNOREFARMINGTASK + id)
                .tag(this)
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            if (response.body().data != null) {
                                tos("已忽略");
                                EventBus.getDefault().post(new EventCenter.DayFarmingStateChange(currentDay));
                                back();
                            } else {
                                //请求数据错误
                                tos(response.body().message);
                                return;
                            }
                        } else {
                            //接口请求失败
                        }

                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves no recording behind once the screen is gone, whether or not it was submitted.
        RecordAudioDialogFragment.clearCache(AddFarmingActivity.this);
    }

    /**
     * Replaces the content-type choices with the operations of a crop's planting standard and
     * preselects the first one. Unlike the other requests, it does not call before or after.
     */
    private void getPlanFarmingData(int plantingStandardId) {
        OkGo.<BaseModel<PlantingCropReferenceBean>>get("https://api.farmservice.example/" + ApiConstant.ACTION_PLANTINGPLAN + plantingStandardId)
                .tag(this)
                .execute(new MyCallback<BaseModel<PlantingCropReferenceBean>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PlantingCropReferenceBean>> response) {
                        // The list is cleared before the response is inspected, so a failed
                        // request also leaves no content types, and the type picker then has
                        // nothing from the previous crop.
                        farmingDataBean.setFarmingContentList(null);
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            if (response.body().data != null) {
                                // Operations from every lifecycle stage are flattened into one
                                // list in stage order.
                                ArrayList<FarmingContentListBean> list = new ArrayList<>();
                                //设置农事类别
                                List<PlantingCropReferenceBean.LifecycleListBean> lifecycleList = response.body().data.getLifecycleList();
                                if (lifecycleList != null) {
                                    for (PlantingCropReferenceBean.LifecycleListBean lifecycleListBean : lifecycleList) {
                                        List<PlantingCropReferenceBean.LifecycleListBean.OperationsBean> operations = lifecycleListBean.getOperations();
                                        if (operations != null) {
                                            for (PlantingCropReferenceBean.LifecycleListBean.OperationsBean operationsBean : operations) {
                                                FarmingContentListBean farmingContentListBean = new FarmingContentListBean();
                                                farmingContentListBean.setFarmingContentName(operationsBean.getFarmingTypeName());
                                                farmingContentListBean.setFarmingContentId(operationsBean.getFarmingTypeId());
                                                list.add(farmingContentListBean);
                                            }
                                        }
                                    }
                                }
                                //去除重复元素
                                if (list.size() > 1)
                                    for (int i = 0; i < list.size(); i++) {
                                        // Keeps the first entry of each name. For every i, later
                                        // entries with the same name are removed from the end
                                        // backwards, so the indexes still to check do not shift:
                                        // A, B, A, C, B becomes A, B, C.
                                        for (int j = list.size() - 1; j > i; j--) {
                                            if (list.get(i).getFarmingContentName().equals(list.get(j).getFarmingContentName())) {
                                                list.remove(j);
                                            }
                                        }
                                    }
                                farmingDataBean.setFarmingContentList(list);
                                // A standard with no operations leaves an empty list, and the
                                // previous type label and selection remain as they were.
                                if (farmingDataBean.getFarmingContentList().size() > 0) {
                                    selectFarmingContent = farmingDataBean.getFarmingContentList().get(0);
                                    tvSelectType.setText(farmingDataBean.getFarmingContentList().get(0).getFarmingContentName());
                                }
                            }
                        } else {
                            //接口请求失败
                        }

                    }

                    @Override
                    public void onMyError(Response response) {
                        farmingDataBean.setFarmingContentList(null);
                    }
                });
    }

    @OnClick(R.id.tv_title_bar_left)
    void close() {
        // tv_title_bar_left is also bound in viewClick, whose switch has no case for it, so
        // leaving the screen happens only here.
        click2Back();
    }
}
