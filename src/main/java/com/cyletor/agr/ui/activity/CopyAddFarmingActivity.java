/*
 * Lets the user record farm work or dispatch a task on one form, or view, complete or ignore an
 * existing task or calendar recommendation. Intent extras pick the mode in onInitIntent.
 * onInitView and onInitData then set the titles and start the requests for option lists and, in
 * detail mode, for the record to show. Each picker writes a visible text view together with a
 * matching selection field, and dataCheck and submit read both later. Submitting is a chain of
 * callbacks: dataCheck, voice upload, picture upload through the photo fragment, then a JSON post
 * whose endpoint depends on the mode, ending with an EventBus event and back().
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
import com.cyletor.agr.adapter.PropertyListAdapter;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * One activity serves several modes, chosen by showDetail, taskType and activityType. Many
 * handlers branch on these flags, so a new mode must be handled in onInitView, viewClick, submit
 * and the success callbacks alike.
 */
@SuppressLint("NewApi")
public class CopyAddFarmingActivity extends BaseActivity {

    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.iv_expand)
    TextView ivExpand;
    @BindView(R.id.tv_input_area)
    EditText tvInputArea;
    @BindView(R.id.tv_select_land)
    TextView tvSelectLand;
    @BindView(R.id.tv_select_crop)
    TextView tvSelectCrop;
    @BindView(R.id.tv_input_workHour)
    EditText tvInputWorkHour;
    @BindView(R.id.tv_operator_external)
    TextView tvOperatorExternal;
    @BindView(R.id.tv_select_park)
    TextView tvSelectPark;
    @BindView(R.id.tv_select_Inputs)
    TextView tvSelectInputs;
    @BindView(R.id.property_rv)
    RecyclerView propertyRv;
    @BindView(R.id.tv_select_attributes1)
    TextView tvSelectAttributes1;
    @BindView(R.id.voice_time)
    TextView voiceTime;
    @BindView(R.id.add_user_voice)
    TextView addUserVoice;
    @BindView(R.id.delete_voice)
    ImageView deleteVoice;
    @BindView(R.id.voice_play)
    TextView voicePlay;
    @BindView(R.id.ll_user_input_voice)
    LinearLayout llUserInputVoice;
    @BindView(R.id.tv_note)
    EditText tvNote;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.plantArea)
    EditText plantArea;
    @BindView(R.id.bt_add_submit)
    Button btAddSubmit;
    /**
     * The environment inputs come in pairs (evEnv1 with evEnv11, evEnv2 with evEnv21, and so on).
     * getEnvironmentParm merges each pair into one value for submit.
     */
    @BindView(R.id.ev_env1)
    EditText evEnv1;
    @BindView(R.id.ev_env11)
    EditText evEnv11;
    @BindView(R.id.ev_env2)
    EditText evEnv2;
    @BindView(R.id.ev_env21)
    EditText evEnv21;
    @BindView(R.id.ev_env3)
    EditText evEnv3;
    @BindView(R.id.ev_env31)
    EditText evEnv31;
    @BindView(R.id.ev_env4)
    EditText evEnv4;
    @BindView(R.id.ev_env41)
    EditText evEnv41;
    @BindView(R.id.plantAreaLayout)
    LinearLayout plantAreaLayout;
    @BindView(R.id.iv_select_batch)
    ImageView ivSelectBatch;
    @BindView(R.id.submit_layout)
    LinearLayout submitLayout;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.bt_ignore)
    Button btIgnore;

    /**
     * Created by loadPhotoModel in new-entry mode, but in detail mode only by setData after the
     * record loads. uploadPic calls it, so in detail mode it exists only once the load has
     * succeeded.
     */
    private MyPicSelectFarmFragment myPicSelectFarmFragment;
    /**
     * Option lists from initFarmingData; it stays null until that request succeeds, which is why
     * every picker checks it first.
     */
    private FarmingDataBean farmingDataBean;
    /**
     * The crop list of the chosen land. It is set by the land picker and by the new-entry
     * preselection, but not by setData, so in detail mode the crop picker has nothing to offer
     * until a land is picked again.
     */
    private ArrayList<FarmingCropListBean> currentCropList;
    private OperatorListBean selectOperator;
    private FarmingCropListBean selectCrop;
    private FarmLandListBean selectFarmLand;
    private FarmingContentListBean selectFarmingContent;
    /**
     * Operators sent in submit. The operator picker replaces it with one entry; setData fills it
     * with the loaded record's operators.
     */
    private ArrayList<OperatorListBean> selectOperatorDTO = new ArrayList<>();
    /**
     * The same list object is handed to propertyListAdapter, so adding, replacing or removing
     * entries here followed by notifyDataSetChanged is how the rows refresh.
     */
    private ArrayList<PropertyDTOListBean> selectPropertyDTO = new ArrayList<>();
    private PropertyListAdapter propertyListAdapter;
    /**
     * Local path of the recorded audio, or the server path taken from a loaded record's feedback;
     * uploadVoice skips the upload when it is null or the file does not exist.
     */
    private String inputVoicePath;
    private String calendarId;
    private String farmingId;
    /**
     * The record being viewed in detail mode, either loaded directly or converted from a
     * recommendation; complete and ignore take their id or calendarId from it.
     */
    private FarmingTaskBean reLoadTaskBean;
    private boolean editAble;
    private boolean showDetail;
    private String currentDay;
    /**
     * 4 means a plain farming record and 1 a dispatched task; it picks the title and, in new-entry
     * mode, the submit endpoint, and is sent as "type" when taskType is not 1.
     */
    private int activityType;
    /**
     * Read only in detail mode; in new-entry mode it keeps the default 0, so submit sends
     * activityType as "type" and adds no "id".
     */
    private int taskType;
    /**
     * Recording length, divided by 1000 for the seconds label and written into the feedback string
     * on submit.
     */
    private long elpased;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_add_farming, null);
    }

    @Override
    protected void onInitIntent() {
        // Without the extra the form opens as a plain farming record (4).
        activityType = getIntent().getIntExtra(IntentConstant.INTENT_IFARMING_TYPE, 4);
        // The task details below are read only in detail mode; otherwise calendarId, farmingId and
        // currentDay stay null.
        showDetail = getIntent().getBooleanExtra(IntentConstant.INTENT_SHOWDETAIL, false);
        if (showDetail) {
            taskType = getIntent().getIntExtra(IntentConstant.INTENT_TASKTYPE, 1);
            calendarId = getIntent().getStringExtra(IntentConstant.INTENT_CALENDARID);
            farmingId = getIntent().getStringExtra(IntentConstant.INTENT_FARMINGID);
            currentDay = getIntent().getStringExtra(IntentConstant.INTENT_CURRENTDAY);
        }
        editAble = getIntent().getBooleanExtra(IntentConstant.INTENT_EDITABLE, true);
        // A read-only form blocks focus for every child input and hides the submit bar; viewClick
        // also returns early, so pickers and buttons do nothing.
        if (!editAble) {
            parentLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            submitLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onInitView() {
        // In new-entry mode the photo fragment is attached at once with no pictures; in detail
        // mode setData attaches it later with the record's picture list.
        if (!showDetail) {
            if (activityType == 4) {
                tvTitleBarLeft.setText("记农事");
            } else if (activityType == 1) {
                tvTitleBarLeft.setText("农事任务");
            }
            loadPhotoModel();
        } else {
            if (taskType == 1) {
                tvTitleBarLeft.setText("农事任务");
                btAddSubmit.setText("完成");
                btIgnore.setVisibility(View.VISIBLE);
            } else {
                activityType = 4;
                tvTitleBarLeft.setText("记农事");
                btAddSubmit.setText("完成");
            }
        }

        initPropertyList();

    }

    @Override
    protected void onInitData() {
        // The option-list request always runs; in detail mode the record request runs alongside
        // it. initFarmingData skips its preselection in detail mode so it cannot overwrite the
        // fields setData fills.
        initFarmingData(getCompanyId());
        if (showDetail) {
            if (taskType == 1) {
                loadFarmingTaskData(farmingId);
            } else {
                initFarmingRecommendData(calendarId);
            }
        }
    }

    @OnClick(R.id.tv_title_bar_left)
    void close() {
        click2Back();
    }

    @OnClick({R.id.tv_select_type, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_operator,
            R.id.tv_select_land, R.id.tv_select_crop, R.id.tv_select_park, R.id.tv_select_Inputs,
            R.id.tv_title_bar_left, R.id.voice_play, R.id.add_user_voice, R.id.delete_voice,
            R.id.bt_add_submit, R.id.bt_ignore})
    void viewClick(View view) {
        // Read-only forms ignore every click in this handler, including submit and ignore.
        if (!editAble) {
            return;
        }
        // The click goes ahead only when AppUtils.isFastDoubleClick returns true; otherwise it is
        // dropped.
        if (!AppUtils.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.tv_select_type:

                if (farmingDataBean == null || farmingDataBean.getFarmingContentNames() == null) {
                    tos("没有农事内容");
                    return;
                }
                String[] farmingContent = farmingDataBean.getFarmingContentNames();
                OnOptionsSelectListener optionsSelectListener =
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // options1 indexes getFarmingContentList, so the names array is
                                // expected to follow the same order as that list.
                                selectFarmingContent = farmingDataBean.getFarmingContentList().get(options1);
                                tvSelectType.setText(farmingDataBean.getFarmingContentList().get(options1).getFarmingContentName());
                            }
                        };
                PickUtil.selectSingleCondition(this, farmingContent, optionsSelectListener);
                break;
            case R.id.tv_start_time:
                OnTimeSelectListener startSelectListener =
                        new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                tvStartTime.setText(DateUtil.getDateLong(date));
                            }
                        };
                PickUtil.selectTime(this, true, startSelectListener);
                break;
            case R.id.tv_end_time:
                OnTimeSelectListener endSelectListener =
                        new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                tvEndTime.setText(DateUtil.getDateLong(date));
                                if (MyTextUtils.isNotNull(tvStartTime.getText().toString())) {
                                    // The value from DateUtil.timeDifference is divided by 60 and
                                    // floored to fill the work-hour box. For example, 150 gives
                                    // 2.5, floored to 2.0, shown as "2.0"; 600 gives 10, which is
                                    // above the cap, so "8" is shown; zero or a negative value
                                    // clears the box. Nothing happens if no start time has been
                                    // picked yet.
                                    double workTime = Math.floor(DateUtil.timeDifference(tvStartTime.getText().toString(), tvEndTime.getText().toString(), "yyyy-MM-dd HH:mm:ss") / 60);
                                    double maxTime = 8;
                                    String wt = "";
                                    if (workTime < 0 || workTime == 0) {
                                        wt = "";
                                    } else if (workTime > maxTime) {
                                        wt = "8";
                                    } else {
                                        wt = workTime + "";
                                    }
                                    tvInputWorkHour.setText(wt);
                                }

                            }
                        };
                PickUtil.selectTime(this, true, endSelectListener);
                break;
            case R.id.tv_operator:
                // Operators are listed per land, so a land must be chosen first.
                if (farmingDataBean == null || selectFarmLand == null) {
                    tos("没有地块信息,请确认是否拥有地块");
                    return;
                }
                if (farmingDataBean.getOperatorNames(selectFarmLand.getLandId()) == null ||
                        farmingDataBean.getOperatorNames(selectFarmLand.getLandId()).length <= 0) {
                    tos("没有员工信息");
                    return;
                }
                String[] tvOperators = farmingDataBean.getOperatorNames(selectFarmLand.getLandId());
                OnOptionsSelectListener operatorSelectListener =
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // The picked operator replaces any earlier choice, so a single
                                // operator is kept here. Its user name and id are copied into the
                                // operator name and id fields because submit reads only those two
                                // fields.
                                selectOperator = farmingDataBean.getOperatorList(selectFarmLand.getLandId()).get(options1);
                                selectOperatorDTO.clear();
                                selectOperator.setOperatorName(selectOperator.getUserName());
                                selectOperator.setOperatorId(selectOperator.getUserId());
                                selectOperatorDTO.add(selectOperator);
                                tvOperator.setText(farmingDataBean.getOperatorList(selectFarmLand.getLandId()).get(options1).getOperatorName());
                            }
                        };

                PickUtil.selectSingleCondition(this, tvOperators, operatorSelectListener);
                break;
            case R.id.tv_select_land:
                if (farmingDataBean == null || farmingDataBean.getPlots() == null || farmingDataBean.getPlots().size() <= 0) {
                    tos("没有地块信息,请确认是否拥有地块");
                    return;
                }
                String[] tvLand = farmingDataBean.getPlotsNames();
                OnOptionsSelectListener landSelectListener =
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // Choosing a land resets the crop, then preselects the land's
                                // first crop and fills the work area with that crop's planted
                                // area. The same steps run when initFarmingData preselects the
                                // first land.
                                selectFarmLand = farmingDataBean.getPlots().get(options1);
                                currentCropList = selectFarmLand.getPlantInfoList();
                                tvSelectCrop.setText("");
                                selectCrop = null;
                                tvSelectLand.setText(selectFarmLand.getLandName());
                                if (selectFarmLand.getPlantInfoList() != null && selectFarmLand.getPlantInfoList().size() > 0) {
                                    selectCrop = selectFarmLand.getPlantInfoList().get(0);
                                    tvSelectCrop.setText(selectFarmLand.getPlantInfoList().get(0).getCropName());
                                    tvInputArea.setText(selectFarmLand.getPlantInfoList().get(0).getPlantArea() + "");
                                }
                            }
                        };
                PickUtil.selectSingleCondition(this, tvLand, landSelectListener);
                break;
            case R.id.tv_select_crop:
                if (farmingDataBean == null || farmingDataBean.getPlots() == null || selectFarmLand == null) {
                    tos("没有地块信息，请重新选择地块");
                    return;
                }
                if (currentCropList == null || currentCropList.size() <= 0) {
                    tos("没有作物信息，请确认是否拥有作物");
                    return;
                }
                // The names come from the selected land, while the chosen index is applied to
                // currentCropList; both are taken from the same land's plant list.
                String[] tvCrop = selectFarmLand.getFarmCropListNames();
                OnOptionsSelectListener cropSelectListener =
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                selectCrop = currentCropList.get(options1);
                                tvSelectCrop.setText(selectCrop.getCropName());
                                tvInputArea.setText(currentCropList.get(options1).getPlantArea() + "");
                            }
                        };
                PickUtil.selectSingleCondition(this, tvCrop, cropSelectListener);
                break;
            case R.id.tv_select_park:
                break;
            case R.id.tv_select_Inputs:
                if (farmingDataBean == null || farmingDataBean.getPropertyDTONames() == null) {
                    return;
                }
                String[] tvSelectInputs = farmingDataBean.getPropertyDTONames();
                OnOptionsSelectListener inputsSelectListener =
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // Index 0 of the names array is not a material and adds nothing.
                                // Any other index is shifted down by one into getPropertyDTOList,
                                // so options1 = 3 adds the entry at index 2. Each pick appends a
                                // row, so the same material can be added twice.
                                if (options1 != 0) {
                                    selectPropertyDTO.add(farmingDataBean.getPropertyDTOList().get(options1 - 1));
                                    propertyListAdapter.notifyDataSetChanged();
                                }
                            }
                        };
                PickUtil.selectSingleCondition(this, tvSelectInputs, inputsSelectListener);
                break;

            case R.id.voice_play:
                RecordingItem recordingItem = new RecordingItem();
                recordingItem.setFilePath(inputVoicePath);
                // elpased is a long and is cut to an int for the playback item.
                recordingItem.setLength((int) elpased);

                PlaybackDialogFragment playbackDialogFragment =
                        PlaybackDialogFragment.newInstance(recordingItem);
                playbackDialogFragment.show(getSupportFragmentManager(), PlaybackDialogFragment.class.getSimpleName());

                break;
            case R.id.add_user_voice:
                // Recording needs the permission at perms[6]; without it the explanation flow runs
                // and no dialog opens.
                if (!EasyPermissions.hasPermissions(this, perms[6])) {
                    getPermissionExplain(6);
                    break;
                }
                final RecordAudioDialogFragment fragment = RecordAudioDialogFragment.newInstance();
                fragment.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
                fragment.setOnCancelListener(new RecordAudioDialogFragment.OnAudioCancelListener() {
                    @Override
                    public void onCancel() {
                        fragment.dismiss();
                        KLog.e("fragment.dismiss()");
                        // The saved path and length are read from SharedPreferences 100 ms after
                        // the dialog is dismissed, on a later message of the main thread, instead
                        // of inside the cancel callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SharedPreferences sharedPreferences = getSharedPreferences("sp_name_audio", MODE_PRIVATE);
                                inputVoicePath = sharedPreferences.getString("audio_path", "");
                                elpased = sharedPreferences.getLong("elpased", 0);
                                KLog.e("fragment.dismiss()" + inputVoicePath);
                                if (MyTextUtils.isNotNull(inputVoicePath)) {
                                    llUserInputVoice.setVisibility(View.VISIBLE);
                                    // Integer division gives whole seconds, so 4700 shows "4s".
                                    // addUserVoice is then disabled, so only one recording is kept
                                    // until it is deleted.
                                    voiceTime.setText(elpased / 1000 + "s");
                                    addUserVoice.setClickable(false);
                                }

                            }
                        }, 100);

                    }
                });

                break;
            case R.id.bt_add_submit:
                //提交
                if (!showDetail) {
                    if (dataCheck()) {
                        uploadVoice();
                    }
                } else {
                    if (taskType == 1) {
                        if (dataCheck()) {
                            uploadVoice();
                        }
                    } else {
                        if (dataCheck()) {
                            finishRecommendData(reLoadTaskBean.getCalendarId());
                        }
                    }

                }
                break;
            case R.id.delete_voice:
                // Clears the recorder's cached values, hides the voice row, re-enables recording,
                // removes the file and forgets the path, so uploadVoice skips the audio on the
                // next submit.
                RecordAudioDialogFragment.clearCache(this);
                llUserInputVoice.setVisibility(View.GONE);
                addUserVoice.setClickable(true);
                File file = new File(inputVoicePath);
                if (file.exists()) {
                    file.delete();
                }
                inputVoicePath = null;
                break;

            case R.id.bt_ignore:
                //忽略
                if (taskType == 1) {
                    ignoreFarmingTaskData(reLoadTaskBean.getId());
                } else {
                    ignoreRecommendData(reLoadTaskBean.getCalendarId());
                }

                break;

            default:

                break;
        }

    }

    private void loadPhotoModel() {
        // The fragment is created with the editable flag, 6 as its second argument and no starting
        // pictures, and is placed in the photo frame.
        myPicSelectFarmFragment = MyPicSelectFarmFragment.newInstance(editAble, 6, null);
        getSupportFragmentManager().beginTransaction().replace(R.id.photoFrame, myPicSelectFarmFragment).commit();
    }


    /**
     * Sets up the list of chosen farm materials; row taps edit the shared selectPropertyDTO list
     * and then refresh the adapter.
     */
    private void initPropertyList() {
        propertyRv.setLayoutManager(new LinearLayoutManager(CopyAddFarmingActivity.this, LinearLayoutManager.VERTICAL, false));
        propertyListAdapter = new PropertyListAdapter();
        propertyListAdapter.setNewData(selectPropertyDTO);
        propertyListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.property_name) {
                    if (farmingDataBean != null && farmingDataBean.getPropertyDTONames() != null) {
                        PickUtil.selectSingleCondition(CopyAddFarmingActivity.this, farmingDataBean.getPropertyDTONames(),
                                new OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                        // In the same names array used for adding, index 0 removes
                                        // the row and any other index replaces it with entry
                                        // options1 - 1.
                                        if (options1 != 0) {
                                            selectPropertyDTO.set(position, farmingDataBean.getPropertyDTOList().get(options1 - 1));
                                        } else {
                                            selectPropertyDTO.remove(position);
                                        }

                                        propertyListAdapter.notifyDataSetChanged();
                                    }
                                });
                    }
                } else if (view.getId() == R.id.property_remove) {
                    // The cancel label is on the positive button and only closes the dialog; the
                    // confirm label is on the negative button and removes the row.
                    CustomDialog.Builder builder = new CustomDialog.Builder(CopyAddFarmingActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("是否删除农资?")
                            .setPositiveButton(getString(R.string.cancel),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    })
                            .setNegativeButton(getString(R.string.make_sure),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            selectPropertyDTO.remove(position);
                                            propertyListAdapter.notifyDataSetChanged();
                                        }
                                    })
                            .create().show();
                }
            }
        });
        propertyRv.setAdapter(propertyListAdapter);

    }

    /**
     * Loads the option lists (content types, lands with crops, operators, materials) for the
     * company into farmingDataBean. A failed response body shows nothing here, and a success with
     * no data shows the server message.
     */
    private void initFarmingData(int companyId) {
        before();
        OkGo.<BaseModel<FarmingDataBean>>get("https://api.example/"
                + ApiConstant.ACTION_TOADDFARMING + companyId)  //请求方式和请求url
                .tag(this)
                .execute(
                        new MyCallback<BaseModel<FarmingDataBean>>() {
                            @Override
                            public void onSuccess(Response<BaseModel<FarmingDataBean>> response) {
                                after();
                                KLog.e("11" + response.body());
                                if (response.body().success) {
                                    if (response.body().data != null) {
                                        farmingDataBean = response.body().data;
                                        // Preselection runs only in new-entry mode so it does not
                                        // replace the land and crop loaded by setData in detail
                                        // mode. The first plot is used, and its first crop if it
                                        // has one.
                                        if (!showDetail && farmingDataBean != null && farmingDataBean.getPlots() != null
                                                && farmingDataBean.getPlots().size() > 0) {
                                            selectFarmLand = farmingDataBean.getPlots().get(0);
                                            if (selectFarmLand.getPlantInfoList() != null) {
                                                currentCropList = selectFarmLand.getPlantInfoList();
                                                tvSelectCrop.setText("");
                                                selectCrop = null;
                                                tvSelectLand.setText(selectFarmLand.getLandName());
                                                if (selectFarmLand.getPlantInfoList() != null && selectFarmLand.getPlantInfoList().size() > 0) {
                                                    selectCrop = selectFarmLand.getPlantInfoList().get(0);
                                                    tvSelectCrop.setText(selectFarmLand.getPlantInfoList().get(0).getCropName());
                                                    tvInputArea.setText(selectFarmLand.getPlantInfoList().get(0).getPlantArea() + "");
                                                }
                                            }
                                        }

                                    } else {
                                        tos(response.body().message);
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
     * Loads a task by farmingId and passes it to setData; the result is also kept in
     * reLoadTaskBean.
     */
    private void loadFarmingTaskData(String farmingId) {
        before();
        OkGo.<BaseModel<FarmingTaskBean>>get("https://api.example/"
                + ApiConstant.ACTION_GETFARMINGDETAILBYFARMINGID + farmingId)
                .tag(this)
                .execute(
                        new MyCallback<BaseModel<FarmingTaskBean>>() {
                            @Override
                            public void onSuccess(Response<BaseModel<FarmingTaskBean>> response) {
                                after();
                                KLog.e("11" + response.body());
                                if (response.body().success) {
                                    if (response.body().data != null) {
                                        reLoadTaskBean = response.body().data;
                                        setData(reLoadTaskBean);
                                    } else {
                                        tos(response.body().message);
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
     * Loads a calendar recommendation; setData turns it into a FarmingTaskBean so the rest of the
     * class handles one type.
     */
    private void initFarmingRecommendData(String calendarId) {
        before();
        OkGo.<BaseModel<RecommendFarmingPlanBean>>get("https://api.example/"
                + ApiConstant.ACTION_SCHEMERECOMMEND + calendarId)
                .tag(this)
                .execute(
                        new MyCallback<BaseModel<RecommendFarmingPlanBean>>() {
                            @Override
                            public void onSuccess(Response<BaseModel<RecommendFarmingPlanBean>> response) {
                                after();
                                KLog.e("11" + response.body());
                                if (response.body().success) {
                                    if (response.body().data != null) {
                                        RecommendFarmingPlanBean schemeRecommendBean = response.body().data;
                                        setData(schemeRecommendBean);
                                    } else {
                                        tos(response.body().message);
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
     * Fills the form from a loaded task or recommendation. Selection fields are rebuilt as small
     * beans carrying only the ids and names that submit reads, not looked up in farmingDataBean.
     */
    private void setData(Object object) {
        if (object instanceof RecommendFarmingPlanBean) {
            reLoadTaskBean = FarmingTaskJavaBeanTransform.recommendFarmingPlanBean2FarmingTaskBean((RecommendFarmingPlanBean) object);
        } else {
            reLoadTaskBean = (FarmingTaskBean) object;
        }

        if (MyTextUtils.isNotNull(reLoadTaskBean.getFarmingContentName())) {
            selectFarmingContent = new FarmingContentListBean();
            selectFarmingContent.setFarmingContentId(reLoadTaskBean.getFarmingContentId());
            selectFarmingContent.setFarmingContentName(reLoadTaskBean.getFarmingContentName());
            tvSelectType.setText(reLoadTaskBean.getFarmingContentName());
        }
        if (MyTextUtils.isNotNull(reLoadTaskBean.getStartTime())) {
            tvStartTime.setText(DateUtil.getStringTimeTtoStringTime(reLoadTaskBean.getStartTime()));
        }
        if (MyTextUtils.isNotNull(reLoadTaskBean.getFinishTime())) {
            tvEndTime.setText(DateUtil.getStringTimeTtoStringTime(reLoadTaskBean.getFinishTime()));
        }
        if (MyTextUtils.isNotNull(reLoadTaskBean.getLandName())) {
            selectFarmLand = new FarmLandListBean();
            selectFarmLand.setLandId(reLoadTaskBean.getLandId());
            selectFarmLand.setLandName(reLoadTaskBean.getLandName());
            tvSelectLand.setText(reLoadTaskBean.getLandName());
        }
        if (MyTextUtils.isNotNull(reLoadTaskBean.getCropName())) {
            selectCrop = new FarmingCropListBean();
            selectCrop.setCropId(reLoadTaskBean.getCropId());
            selectCrop.setCropName(reLoadTaskBean.getCropName());
            selectCrop.setPlantId(reLoadTaskBean.getPlantId());

            tvSelectCrop.setText(reLoadTaskBean.getCropName());
        }
        // A zero area or work hour is shown as an empty box, so dataCheck asks for it again
        // instead of sending 0.
        tvInputArea.setText(reLoadTaskBean.getWorkArea() == 0 ? "" : reLoadTaskBean.getWorkArea() + "");
        tvInputWorkHour.setText(reLoadTaskBean.getWorkHour() == 0 ? "" : reLoadTaskBean.getWorkHour() + "");

        if (MyTextUtils.isNotNull(reLoadTaskBean.getOperatorExternal())) {
            tvOperatorExternal.setText(reLoadTaskBean.getOperatorExternal());
        }

        // Operator names are joined with ";" and no trailing separator; for example A, B, C gives
        // "A;B;C". All loaded operators are kept for submit.
        if (reLoadTaskBean.getOperators() != null && reLoadTaskBean.getOperators().size() > 0) {
            String allOperator = "";
            if (reLoadTaskBean.getOperators() != null) {
                for (int i = 0; i < reLoadTaskBean.getOperators().size(); i++) {
                    if (i == reLoadTaskBean.getOperators().size() - 1) {
                        allOperator = allOperator + reLoadTaskBean.getOperators().get(i).getOperatorName();
                    } else {
                        allOperator = allOperator + reLoadTaskBean.getOperators().get(i).getOperatorName() + ";";
                    }

                }
            }
            tvOperator.setText(allOperator);

            selectOperatorDTO.clear();
            selectOperatorDTO.addAll(reLoadTaskBean.getOperators());
        }
        if (reLoadTaskBean.getPropertyDTOList() != null && reLoadTaskBean.getPropertyDTOList().size() > 0) {
            // These are appended, not swapped in, so the adapter's list stays the same object.
            selectPropertyDTO.addAll(reLoadTaskBean.getPropertyDTOList());
            propertyListAdapter.notifyDataSetChanged();
        }
        if (MyTextUtils.isNotNull(reLoadTaskBean.getFeedback()) && reLoadTaskBean.getFeedback().startsWith("audio:")) {//语音
            // A voice feedback has the form "audio:$<length>$<path>", the same form submit writes.
            // Splitting on "$" gives "audio:", the length and the path; for example
            // "audio:$5300$<path>" gives elpased 5300 (shown as "5s") and the path.
            String[] audios = reLoadTaskBean.getFeedback().split("\\$");
            if (audios.length > 2) {
                elpased = Long.parseLong(audios[1]);
                inputVoicePath = audios[2];
            }
            KLog.e(inputVoicePath);
            if (MyTextUtils.isNotNull(inputVoicePath)) {
                llUserInputVoice.setVisibility(View.VISIBLE);
                voiceTime.setText(elpased / 1000 + "s");
                addUserVoice.setClickable(false);
            }
        }
        ArrayList<String> picList = null;
        if (MyTextUtils.isNotNull(reLoadTaskBean.getPicUrl())) {
            // Picture URLs are separated by "|"; for example "a.jpg|b.jpg" gives two entries. A
            // value made only of separators splits into an empty array, and then the fragment gets
            // null instead of an empty list.
            String[] picUrl = reLoadTaskBean.getPicUrl().split("\\|");
            ArrayList<String> urls = new ArrayList<>();
            for (int i = 0; i < picUrl.length; i++) {
                urls.add(picUrl[i]);
            }
            if (urls.size() > 0)
                picList = urls;
        }

        // The photo fragment is created here in detail mode, holding the loaded pictures;
        // uploadPic needs it to exist.
        myPicSelectFarmFragment = MyPicSelectFarmFragment.newInstance(editAble, 6, picList);
        getSupportFragmentManager().beginTransaction().replace(R.id.photoFrame, myPicSelectFarmFragment).commit();

        tvNote.setText(reLoadTaskBean.getRemarks());
    }

    /**
     * Checks fields in a fixed order and shows a message only for the first one that fails. Text
     * views are tested rather than the selection fields, so a value counts as chosen once its
     * label text is set.
     */
    private boolean dataCheck() {
        if (TextUtils.isEmpty(tvSelectType.getText().toString().trim())) {
            tos("请选择农事类型");
            return false;
        } else if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())) {
            tos("请选择开始时间");
            return false;
        } else if (TextUtils.isEmpty(tvEndTime.getText().toString().trim())) {
            tos("请选择完成时间");
            return false;
        } else if (TextUtils.isEmpty(tvSelectLand.getText().toString().trim())) {
            tos("请选择地块");
            return false;
        } else if (TextUtils.isEmpty(tvSelectCrop.getText().toString().trim())) {
            tos("请选择作物");
            return false;
        } else if (TextUtils.isEmpty(tvInputArea.getText().toString().trim())) {
            tos("请输入劳作面积");
            return false;
        } else if (isZeroOrInvalid(tvInputArea.getText().toString().trim())) {
            tos("劳作面积必须大于 0 亩");
            return false;
        } else if (TextUtils.isEmpty(tvInputWorkHour.getText().toString().trim())) {
            tos("请输入工时");
            return false;
        } else if (isZeroOrInvalid(tvInputWorkHour.getText().toString().trim())) {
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
     * Returns true for zero or for text that is not a number: "0" and "0.0" are rejected, "abc" is
     * rejected, and "-2" or "1.5" pass, since only zero is tested.
     */
    private boolean isZeroOrInvalid(String text) {
        try {
            return Double.parseDouble(text) == 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * An empty material list passes. Otherwise the first material missing its dosage, then its
     * price, stops the check with a message naming that material.
     */
    private boolean getPropertyDosage() {
        if (selectPropertyDTO == null || selectPropertyDTO.size() <= 0) {
            return true;
        }
        for (int i = 0; i < selectPropertyDTO.size(); i++) {
            // -1056.14 marks a value the user has not entered yet
            if (selectPropertyDTO.get(i).getDosage() == -1056.14) {
                tos("请输入" + selectPropertyDTO.get(i).getPropertyName() + "用量");
                return false;
            } else if (selectPropertyDTO.get(i).getExpense() == -1056.14) {
                tos("请输入" + selectPropertyDTO.get(i).getPropertyName() + "价格");
                return false;
            }
        }
        return true;
    }

    /**
     * First step of the submit chain. Without a usable local audio file it goes straight to
     * uploadPic with no voice URL; otherwise it uploads the file and passes the returned path on.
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
        OkGo.<BaseModel<String>>post("https://api.example/" +
                ApiConstant.ACTION_UPLOADIMAGE)//请求方式和请求url
                .tag(this)
                .isMultipart(true)
                .params("file", file)
                .execute(
                        new MyCallback<BaseModel<String>>() {
                            @Override
                            public void onSuccess(Response<BaseModel<String>> response) {
                                KLog.e("11" + response.body());
                                if (response.body().success) {
                                    // after() is not called here because the chain continues, and
                                    // the loading state is ended later by the submit or picture
                                    // callbacks.
                                    uploadPic(response.body().data);
                                } else {
                                    after();
                                    T.showLong(CopyAddFarmingActivity.this, response.body().message);
                                }

                            }

                            @Override
                            public void onMyError(Response response) {
                                after();
                                T.showLong(CopyAddFarmingActivity.this, "录音上传失败，请重试");
                            }
                        });
    }

    /**
     * Hands picture upload to the photo fragment. Uploaded, unchanged and empty selections each
     * end in submit with the matching picture string (or null), while an error ends the chain with
     * a message.
     */
    private void uploadPic(final String voiceUrl) {
        myPicSelectFarmFragment.uploadFile(new MyPicSelectFarmFragment.MyPicUploadListener() {
            @Override
            public void onUpload(ArrayList<String> strings) {
                //获取新的数据 可以操作上传业务
                submit(voiceUrl, myPicSelectFarmFragment.getStringPath(strings));
            }

            @Override
            public void onError(String error) {
                after();
                tos(error);
            }

            @Override
            public void onNoSelect(String message) {
                submit(voiceUrl, null);
            }

            @Override
            public void onNoDaraChange(ArrayList<String> rawData) {
                submit(voiceUrl, myPicSelectFarmFragment.getStringPath(rawData));
            }
        });
    }

    /**
     * Builds the JSON body and posts it. It reads selectFarmingContent, selectFarmLand and
     * selectCrop without null checks, so it expects dataCheck to have passed first.
     */
    private void submit(String voiceUrl, String picUrl) {
        before();
        Map<String, Object> map = new HashMap<>();
        // Only a task being completed sends its existing id.
        if (showDetail && taskType == 1) {
            map.put("id", reLoadTaskBean.getId());

        }

        map.put("taskType", taskType);
        map.put("companyId", getCompanyId());

        // The id and name come from the selection beans, which in detail mode were rebuilt from
        // the loaded record.
        map.put("farmingContentId", selectFarmingContent.getFarmingContentId());
        map.put("farmingContentName", selectFarmingContent.getFarmingContentName());
        map.put("startTime", tvStartTime.getText().toString());
        map.put("finishTime", tvEndTime.getText().toString());
//   地块
        map.put("landId", selectFarmLand.getLandId());
        map.put("landName", selectFarmLand.getLandName());

//   作物
        map.put("cropId", selectCrop.getCropId());
        map.put("cropName", selectCrop.getCropName());

        // Area and work hour are sent as the entered text, not as parsed numbers.
        map.put("workArea", tvInputArea.getText().toString());
        map.put("workHour", tvInputWorkHour.getText().toString());

//      操作员
        JSONArray operatorsArray = new JSONArray();
        if (selectOperatorDTO != null && selectOperatorDTO.size() > 0) {
            for (int i = 0; i < selectOperatorDTO.size(); i++) {
                Map<String, Object> operatorsMap = new HashMap<>();
                operatorsMap.put("operatorId", selectOperatorDTO.get(i).getOperatorId());
                operatorsMap.put("operatorName", selectOperatorDTO.get(i).getOperatorName());
                operatorsArray.put(new JSONObject(operatorsMap));
            }
        }
        map.put("operators", operatorsArray);
        if (MyTextUtils.isNotNull(tvOperatorExternal.getText().toString())) {
            map.put("operatorExternal", tvOperatorExternal.getText().toString());
        }
        map.put("plantId", selectCrop.getPlantId());

        // Tasks are sent as type 3. Everything else sends activityType, which is 4 or 1 in
        // new-entry mode and was forced to 4 for recommendations in onInitView.
        map.put("type", (taskType == 1 ? 3 : activityType));
        //    农资
        JSONArray propertyDTOList = new JSONArray();
        if (selectPropertyDTO != null && selectPropertyDTO.size() > 0) {
            for (int i = 0; i < selectPropertyDTO.size(); i++) {
                Map<String, Object> propertyDTOListMap = new HashMap<>();
                propertyDTOListMap.put("id", selectPropertyDTO.get(i).getId());
                propertyDTOListMap.put("propertyId", selectPropertyDTO.get(i).getPropertyId());
                propertyDTOListMap.put("propertyName", selectPropertyDTO.get(i).getPropertyName());
                propertyDTOListMap.put("dosage", selectPropertyDTO.get(i).getDosage());
                propertyDTOListMap.put("expense", selectPropertyDTO.get(i).getExpense());
                propertyDTOList.put(new JSONObject(propertyDTOListMap));
            }
        }
        map.put("properties", propertyDTOList);
//   图片
        if (picUrl != null) {
            map.put("picUrl", picUrl);
        }
//        语音
        if (voiceUrl != null) {
            // Written in the same "audio:$<length>$<url>" form that setData parses back into the
            // length and path.
            map.put("feedback", ("audio:" + "$" + elpased + "$" + voiceUrl));
        }
//        备注
        map.put("remarks", tvNote.getText().toString());

        // Each pair becomes one "a|b" string, and a pair left fully empty is not sent at all.
        String airTemperature = getEnvironmentParm(evEnv1, evEnv11);
        if (airTemperature != null) {
            map.put("airTemperature", airTemperature);
        }

        String airHumidity = getEnvironmentParm(evEnv2, evEnv21);
        if (airHumidity != null) {
            map.put("airHumidity", airHumidity);
        }
        String soilTemperature = getEnvironmentParm(evEnv3, evEnv31);
        if (soilTemperature != null) {
            map.put("soilTemperature", soilTemperature);
        }
        String soilHumidity = getEnvironmentParm(evEnv4, evEnv41);
        if (soilHumidity != null) {
            map.put("soilHumidity", soilHumidity);
        }
        KLog.e(new JSONObject(map).toString());

        // New entries post to the add-task endpoint for records (4) and to the dispatch endpoint
        // for tasks (1), and any other activityType keeps the add-task default; detail mode always
        // uses ACTION_ADDFARMING.
        String url = ApiConstant.ACTION_ADDFARMINGTASK;
        if (!showDetail) {
            if (activityType == 4) {
                url = ApiConstant.ACTION_ADDFARMINGTASK;
            } else if (activityType == 1) {
                url = ApiConstant.ACTION_DISPATCHWORKORDER;
            }
        } else {
            url = ApiConstant.ACTION_ADDFARMING;
        }

        OkGo.<BaseModel<Object>>
                post("https://api.example/" +
                url)//请求方式和请求url
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(
                        new MyCallback<BaseModel<Object>>() {
                            @Override
                            public void onSuccess(Response<BaseModel<Object>> response) {
                                after();
                                KLog.e("11" + response.body());
                                if (response.body().success) {
                                    // New entries and tasks post a plan-change event; a completed
                                    // recommendation instead posts a day-state event with
                                    // currentDay, which is set only in detail mode.
                                    if (!showDetail) {
                                        EventBus.getDefault().post(new EventCenter.AddFarmingPlanChange(true));
                                        tos("提交成功");
                                    } else if (taskType == 1) {
                                        EventBus.getDefault().post(new EventCenter.AddFarmingPlanChange(true));
                                        tos("提交成功");
                                    } else {
                                        EventBus.getDefault().post(new EventCenter.DayFarmingStateChange(currentDay));
                                    }
                                    back();
                                } else {
                                    T.showLong(CopyAddFarmingActivity.this, response.body().message);

                                }
                            }

                            @Override
                            public void onMyError(Response response) {
                                after();
                            }
                        });

    }

    /**
     * Merges two inputs into "first|second". When only one is filled it is repeated on both sides:
     * "12" with an empty second box gives "12|12". When both are empty it returns null and submit
     * leaves the key out.
     */
    private String getEnvironmentParm(EditText editText, EditText editText1) {
        String parm = null;
        if (MyTextUtils.isNull(editText.getText().toString()) && MyTextUtils.isNull(editText1.getText().toString())) {
            return parm;
        } else if (MyTextUtils.isNull(editText.getText().toString())) {
            parm = editText1.getText().toString() + "|" + editText1.getText().toString();
            return parm;
        } else if (MyTextUtils.isNull(editText1.getText().toString())) {
            parm = editText.getText().toString() + "|" + editText.getText().toString();
        } else {
            parm = editText.getText().toString() + "|" + editText1.getText().toString();
        }
        return parm;
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the recorder's cached path and length when the screen goes away, so a later form
        // does not pick up this recording.
        RecordAudioDialogFragment.clearCache(CopyAddFarmingActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored; request 202 returns a chosen crop as a parcelable extra
        // that replaces selectCrop and its label.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 202:
                selectCrop = data.getParcelableExtra(IntentConstant.INTENT_CROP);
                tvSelectCrop.setText(selectCrop.getCropName());
                break;
        }


    }

    /**
     * Posts the calendar id with "/2" to the calendar-handling endpoint to ignore a
     * recommendation; finishRecommendData uses "/1" on the same endpoint. Success also requires
     * non-null data.
     */
    private void ignoreRecommendData(String calendarId) {
        before();
        OkGo.<BaseModel<String>>post("https://api.example/" +
                ApiConstant.ACTION_HANDLECALENDAR + calendarId + "/2")
                .tag(this)
                .execute(
                        new MyCallback<BaseModel<String>>() {
                            @Override
                            public void onSuccess(Response<BaseModel<String>> response) {
                                after();
                                KLog.e("11" + response.body());
                                if (response.body().success) {
                                    if (response.body().data != null) {
                                        tos("已忽略");
                                        EventBus.getDefault().post(new EventCenter.DayFarmingStateChange(currentDay));
                                        back();
                                    } else {
                                        tos(response.body().message);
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
     * Marks a recommendation done with "/1"; only when that succeeds with data does the voice,
     * picture and submit chain start.
     */
    private void finishRecommendData(String calendarId) {
        before();
        OkGo.<BaseModel<String>>post("https://api.example/" +
                ApiConstant.ACTION_HANDLECALENDAR + calendarId + "/1")
                .tag(this)
                .execute(
                        new MyCallback<BaseModel<String>>() {
                            @Override
                            public void onSuccess(Response<BaseModel<String>> response) {
                                after();
                                KLog.e("11" + response.body());
                                if (response.body().success) {
                                    if (response.body().data != null) {
                                        uploadVoice();
                                    } else {
                                        tos(response.body().message);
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
     * Ignores a task by its numeric id with a GET request, then posts the day-state event and
     * closes the screen.
     */
    private void ignoreFarmingTaskData(int id) {
        before();
        OkGo.<BaseModel<String>>get("https://api.example/" + ApiConstant.ACTION_TOIGNOREFARMINGTASK + id).tag(this)
                .execute(
                        new MyCallback<BaseModel<String>>() {
                            @Override
                            public void onSuccess(Response<BaseModel<String>> response) {
                                after();
                                KLog.e("11" + response.body());
                                if (response.body().success) {
                                    if (response.body().data != null) {
                                        tos("已忽略");
                                        EventBus.getDefault().post(new EventCenter.DayFarmingStateChange(currentDay));
                                        back();
                                    } else {
                                        tos(response.body().message);
                                    }
                                }
                            }

                            @Override
                            public void onMyError(Response response) {
                                after();
                            }
                        });
    }
}
