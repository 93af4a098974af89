/*
 * Collects an expert-consultation request (crop, planting date, harmed plant part and symptoms,
 * affected area, text or voice notes, pictures) and posts it to the server. Setup runs through the
 * BaseActivity hooks: onInitView wires the exclusive checkbox groups, the symptom list and the
 * picture picker, and onInitData fills three symptom lists, one per harmed part. Clicks are routed
 * through onViewClicked, and the submit button runs dataCheck and then a chain of calls:
 * uploadVoice, then uploadVoice2, then uploadPic, then submit. Each step passes the URLs returned
 * so far to the next step. Voice paths and durations live in fields shared between the recorder
 * callbacks, the playback dialogs and that upload chain.
 */
package com.cyletor.agr.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.Listener.ExpertChangedListener;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.MultipleChoiceCheckBoxAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DiseaseBean;
import com.cyletor.agr.model.ExpertFilesBean;
import com.cyletor.agr.model.SelectCropBean;
import com.cyletor.agr.model.StubbleBean;
import com.cyletor.agr.model.VarietyBean;
import com.cyletor.agr.play.soundrecorderutils.PlaybackDialogFragment;
import com.cyletor.agr.play.soundrecorderutils.RecordAudioDialogFragment;
import com.cyletor.agr.play.soundrecorderutils.RecordingItem;
import com.cyletor.agr.ui.fragment.child.MyPicSelectFragment;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.MaterialCalendarView.MaterialCalendarDialog;
import com.cyletor.agr.view.MyLayoutManager;
import com.cyletor.agr.view.mySeekBar.SnackBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 专家咨询
 */
@SuppressLint("NewApi")
public class ExpertConsultationActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_crop)
    TextView tvCrop;
    @BindView(R.id.harm_checkBox1)
    CheckBox harmCheckBox1;
    @BindView(R.id.harm_checkBox2)
    CheckBox harmCheckBox2;
    @BindView(R.id.harm_checkBox3)
    CheckBox harmCheckBox3;
    @BindView(R.id.harm_recycler)
    RecyclerView harmRecycler;
    @BindView(R.id.area_checkBox1)
    CheckBox areaCheckBox1;
    @BindView(R.id.area_checkBox2)
    CheckBox areaCheckBox2;
    @BindView(R.id.area_checkBox3)
    CheckBox areaCheckBox3;
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;

    @BindView(R.id.tv_medication_voice_time)
    TextView tvMedicationVoiceTime;
    @BindView(R.id.iv_medication_delete_voice)
    ImageView ivMedicationDeleteVoice;
    @BindView(R.id.tv_medication_voice_play)
    TextView tvMedicationVoicePlay;
    @BindView(R.id.ll_medication_input_voice)
    LinearLayout llMedicationInputVoice;
    @BindView(R.id.add_medication_voice)
    TextView addMedicationVoice;
    @BindView(R.id.tv_medication_note)
    EditText tvMedicationNote;

    @BindView(R.id.voice_time)
    TextView voiceTime;
    @BindView(R.id.delete_voice)
    ImageView deleteVoice;
    @BindView(R.id.voice_play)
    TextView voicePlay;
    @BindView(R.id.ll_user_input_voice)
    LinearLayout llUserInputVoice;
    @BindView(R.id.add_user_voice)
    TextView addUserVoice;
    @BindView(R.id.tv_note)
    EditText tvNote;
    @BindView(R.id.photoFrame)
    FrameLayout photoFrame;
    @BindView(R.id.bt_my_detail_submit)
    Button btMyDetailSubmit;

    /**
     * Optional id read from the launching intent; submit sends it as collegeUserId and as each
     * file's circlePostId only where it is used, and skips collegeUserId when it is null or empty.
     */
    private String userId;
    private View inflate;
    private MyPicSelectFragment myPicSelectFragment;
    private SelectCropBean selectCrop;
    private VarietyBean selectVariety;
    private StubbleBean selectStubble;
    private MultipleChoiceCheckBoxAdapter mAdapter;
    private ExpertChangedListener myListener;
    /**
     * elpased and inputVoicePath belong to the problem-description recording; medicationElpased
     * and medicationInputVoicePath below belong to the recent fertilizing/irrigation recording.
     * Durations are read in milliseconds and shown or sent in whole seconds.
     */
    private long elpased; // 音频时长
    private String inputVoicePath;  // 音频路径
    private long medicationElpased; // 音频时长
    private String medicationInputVoicePath;  // 音频路径
    /**
     * One list per harm-part checkbox. The adapter shows exactly one of them at a time, and each
     * DiseaseBean keeps its own selected flag, so ticks survive switching parts. Entries with the
     * same name in two lists are separate objects and are ticked separately.
     */
    ArrayList<DiseaseBean> rootDisease = new ArrayList<>();
    ArrayList<DiseaseBean> stemLeafDisease = new ArrayList<>();
    ArrayList<DiseaseBean> flowersDisease = new ArrayList<>();
    /**
     * Storage permissions checked and requested in onInitView with request code 1000.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected View addContentView() {
        // The inflated root is kept because onInitView passes it to SnackBarUtil as the anchor
        // view.
        inflate = View.inflate(this, R.layout.activity_expert_consultation, null);
        return inflate;
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        // May be null when the launcher did not supply the extra; submit checks it before use.
        userId = getIntent().getStringExtra(IntentConstant.INTENT_USER_ID);
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("专家咨询");
        // The listeners are attached before setChecked(true) so that the initial ticks go through
        // them. mAdapter is still null at that point, which is why every harm listener guards
        // against null; the first list is given to the adapter later, in onInitData.
        initHarmCheck();
        initAreaCheck();
        harmCheckBox1.setChecked(true);
        areaCheckBox1.setChecked(true);
        initAdapter();
        loadPhotoModel(null);
        myListener = ExpertChangedListener.getInstance();
        // Storage access is requested only when not already granted; the snackbar explaining the
        // permission is shown together with the system request.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            //没有申请过权限的话，就去申请
            EasyPermissions.requestPermissions(this, "是否允许应用程序读取扩展存储器", 1000, perms);
            SnackBarUtil.show(this, inflate, "权限使用说明：", "用于访问手机上的图片,视频内容");
        }
    }

    @Override
    protected void onInitData() {
        // Depends on onInitView having run first, because it ends by calling mAdapter.setNewData
        // and mAdapter is created in initAdapter. Root symptoms are shown first, matching
        // harmCheckBox1, which onInitView ticks by default.
        rootDisease.add(new DiseaseBean().setDiseaseName("根瘤"));
        rootDisease.add(new DiseaseBean().setDiseaseName("无毛细根"));
        rootDisease.add(new DiseaseBean().setDiseaseName("黑褐色根"));
        rootDisease.add(new DiseaseBean().setDiseaseName("腐烂（烂棵，烂根）"));
        rootDisease.add(new DiseaseBean().setDiseaseName("臭味"));
        rootDisease.add(new DiseaseBean().setDiseaseName("流脓（流胶）"));
        rootDisease.add(new DiseaseBean().setDiseaseName("霉层（长毛）"));
        rootDisease.add(new DiseaseBean().setDiseaseName("髓部坏死"));
        rootDisease.add(new DiseaseBean().setDiseaseName("植株萎蔫"));
        rootDisease.add(new DiseaseBean().setDiseaseName("植株萎蔫仍为绿色"));

        stemLeafDisease.add(new DiseaseBean().setDiseaseName("腐烂（烂棵，烂根）"));
        stemLeafDisease.add(new DiseaseBean().setDiseaseName("臭味"));
        stemLeafDisease.add(new DiseaseBean().setDiseaseName("流脓（流胶）"));
        stemLeafDisease.add(new DiseaseBean().setDiseaseName("霉层（长毛）"));
        stemLeafDisease.add(new DiseaseBean().setDiseaseName("髓部坏死"));

        stemLeafDisease.add(new DiseaseBean().setDiseaseName("小叶"));
        stemLeafDisease.add(new DiseaseBean().setDiseaseName("花叶"));
        stemLeafDisease.add(new DiseaseBean().setDiseaseName("黄头"));
        stemLeafDisease.add(new DiseaseBean().setDiseaseName("干边"));
        stemLeafDisease.add(new DiseaseBean().setDiseaseName("斑点"));
        stemLeafDisease.add(new DiseaseBean().setDiseaseName("新叶黄化"));
        stemLeafDisease.add(new DiseaseBean().setDiseaseName("老叶黄化"));
        stemLeafDisease.add(new DiseaseBean().setDiseaseName("生长点皱缩"));
        stemLeafDisease.add(new DiseaseBean().setDiseaseName("穿孔"));
        stemLeafDisease.add(new DiseaseBean().setDiseaseName("叶间距长"));
        stemLeafDisease.add(new DiseaseBean().setDiseaseName("叶间距短"));
        stemLeafDisease.add(new DiseaseBean().setDiseaseName("植株萎蔫"));
        stemLeafDisease.add(new DiseaseBean().setDiseaseName("植株萎蔫仍为绿色"));

        flowersDisease.add(new DiseaseBean().setDiseaseName("腐烂（烂棵，烂根）"));
        flowersDisease.add(new DiseaseBean().setDiseaseName("臭味"));
        flowersDisease.add(new DiseaseBean().setDiseaseName("流脓（流胶）"));
        flowersDisease.add(new DiseaseBean().setDiseaseName("霉层（长毛）"));
        flowersDisease.add(new DiseaseBean().setDiseaseName("植株萎蔫仍为绿色"));
        flowersDisease.add(new DiseaseBean().setDiseaseName("茎基部褐色（茎基部变细）"));
        flowersDisease.add(new DiseaseBean().setDiseaseName("维管束褐色（茎秆褐色）"));
        flowersDisease.add(new DiseaseBean().setDiseaseName("脐腐"));
        flowersDisease.add(new DiseaseBean().setDiseaseName("裂果"));
        flowersDisease.add(new DiseaseBean().setDiseaseName("落花落果"));
        flowersDisease.add(new DiseaseBean().setDiseaseName("畸形果"));
        // The default display is the root list, because no harm listener could load it while
        // mAdapter was null.
        mAdapter.setNewData(rootDisease);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Auto-measure is switched on on the custom layout manager before it is attached, so the
        // list can size itself to its content.
        MyLayoutManager manager = new MyLayoutManager();
        manager.setAutoMeasureEnabled(true);
        harmRecycler.setLayoutManager(manager);
        mAdapter = new MultipleChoiceCheckBoxAdapter();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked child is taken to be the item's CheckBox. Its new checked state is
                // copied into the bean, and getStringPath later reads that flag, not the view.
                CheckBox CheckBox = (CheckBox) view;
                DiseaseBean bean = mAdapter.getItem(position);
                bean.setSelect(CheckBox.isChecked());
            }
        });
        harmRecycler.setAdapter(mAdapter);
    }


    private void initHarmCheck() {
        // The three harm boxes act like radio buttons. Checking one swaps the adapter to that
        // part's symptom list and unchecks the other two, which fires their listeners with false,
        // and those listeners do nothing further. Unchecking a box by itself changes no list.
        harmCheckBox1.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                harmCheckBox1.setChecked(isChecked);
                if (isChecked) {
                    if (mAdapter != null) {
                        mAdapter.setNewData(rootDisease);
                    }
                    harmCheckBox2.setChecked(false);
                    harmCheckBox3.setChecked(false);
                }
            }
        });
        harmCheckBox2.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                harmCheckBox2.setChecked(isChecked);
                if (isChecked) {
                    if (mAdapter != null) {
                        mAdapter.setNewData(stemLeafDisease);
                    }
                    harmCheckBox1.setChecked(false);
                    harmCheckBox3.setChecked(false);
                }
            }
        });
        harmCheckBox3.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                harmCheckBox3.setChecked(isChecked);
                if (isChecked) {
                    if (mAdapter != null) {
                        mAdapter.setNewData(flowersDisease);
                    }
                    harmCheckBox1.setChecked(false);
                    harmCheckBox2.setChecked(false);
                }
            }
        });
    }

    /**
     * Same exclusive-selection pattern as initHarmCheck, without a list. The checked index (1–3)
     * becomes occurrenceArea in submit.
     */
    private void initAreaCheck() {
        areaCheckBox1.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                areaCheckBox1.setChecked(isChecked);
                if (isChecked) {
                    areaCheckBox2.setChecked(false);
                    areaCheckBox3.setChecked(false);
                }
            }
        });
        areaCheckBox2.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                areaCheckBox2.setChecked(isChecked);
                if (isChecked) {
                    areaCheckBox1.setChecked(false);
                    areaCheckBox3.setChecked(false);
                }
            }
        });
        areaCheckBox3.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                areaCheckBox3.setChecked(isChecked);
                if (isChecked) {
                    areaCheckBox1.setChecked(false);
                    areaCheckBox2.setChecked(false);
                }
            }
        });
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    private void loadPhotoModel(ArrayList<String> data) {
        // Replaces whatever fragment occupies photoFrame with a fresh picker. dataCheck and
        // uploadPic always use the instance stored here.
        myPicSelectFragment = MyPicSelectFragment.newInstance(true, 9, data);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.photoFrame, myPicSelectFragment)
                .commit();
    }

    @OnClick({R.id.iv_medication_delete_voice, R.id.add_medication_voice, R.id.tv_plan_time, R.id.tv_crop,
            R.id.tv_medication_voice_play, R.id.delete_voice, R.id.add_user_voice, R.id.voice_play,
            R.id.bt_my_detail_submit})
    public void onViewClicked(View view) {
        // Every id listed in @OnClick is handled by one case of this switch.
        switch (view.getId()) {
            case R.id.iv_medication_delete_voice:
                // Removes the fertilizing recording: hides its row, makes the add button clickable
                // again, deletes the file if present, clears the path so that uploadVoice skips
                // it, and shows the text note again.
                RecordAudioDialogFragment.clearCache(this);
                llMedicationInputVoice.setVisibility(View.GONE);
                addMedicationVoice.setClickable(true);
                File delfile = new File(medicationInputVoicePath);
                if (delfile.exists()) {
                    delfile.delete();
                }
                medicationInputVoicePath = null;
                tvMedicationNote.setVisibility(View.VISIBLE);
                break;
            case R.id.add_medication_voice:
                // Without RECORD_AUDIO, the recorder is not opened; getPermissionExplain(6) is
                // called and the click ends there.
                if (!EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
                    getPermissionExplain(6);
                    return;
                }

                // The result is taken only in the cancel callback. After dismissing, the path and
                // duration are read from the "sp_name_audio" preferences under "audio_path" and
                // "elpased".
                final RecordAudioDialogFragment medicationFragment = RecordAudioDialogFragment.newInstance();
                medicationFragment.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
                medicationFragment.setOnCancelListener(new RecordAudioDialogFragment.OnAudioCancelListener() {
                    @Override
                    public void onCancel() {
                        medicationFragment.dismiss();
                        KLog.e("fragment.dismiss()");
                        // The preference read is posted 100 ms later on a Handler instead of run
                        // inside onCancel. An empty path means nothing was recorded, and the UI is
                        // then left unchanged.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                SharedPreferences preferences;
                                preferences = getSharedPreferences("sp_name_audio", MODE_PRIVATE);
                                medicationInputVoicePath = preferences.getString("audio_path", "");
                                medicationElpased = preferences.getLong("elpased", 0);
                                KLog.e("fragment.dismiss()" + medicationInputVoicePath);
                                if (MyTextUtils.isNotNull(medicationInputVoicePath)) {
                                    llMedicationInputVoice.setVisibility(View.VISIBLE);
                                    // Integer division of milliseconds, so for example 12500 ms
                                    // shows as "12s".
                                    tvMedicationVoiceTime.setText(medicationElpased / 1000 + "s");
                                    addMedicationVoice.setClickable(false);
                                    tvMedicationNote.setVisibility(View.GONE);
                                }
                            }
                        }, 100);
                    }
                });
                break;
            case R.id.tv_crop:
                // 选择作物
                forward2(new Intent(this, SelectCropsForRotationActivity.class).
                                putExtra(IntentConstant.INTENT_APPLICATION_TYPE, 1),
                        202);
                break;
            case R.id.tv_medication_voice_play:
                // Wraps the stored fertilizing path and duration, with the long cast to int
                // milliseconds, for the playback dialog.
                RecordingItem item = new RecordingItem();
                item.setFilePath(medicationInputVoicePath);
                item.setLength((int) medicationElpased);
                PlaybackDialogFragment playbackFragment =
                        PlaybackDialogFragment.newInstance(item);
                FragmentManager transaction = getSupportFragmentManager();
                playbackFragment.show(transaction, PlaybackDialogFragment.class.getSimpleName());
                break;
            case R.id.tv_plan_time:
                // The calendar opens on the date already in tvPlanTime, parsed by
                // DateUtil.strToDateShort, or on the current time when the field is empty.
                Date x = Calendar.getInstance().getTime();
                MaterialCalendarDialog dialog =
                        MaterialCalendarDialog.getInstance(this,
                                MyTextUtils.isNotNull(tvPlanTime.getText().toString()) ?
                                        DateUtil.strToDateShort(tvPlanTime.getText().toString()) : x);
                // If the dialog instance is already resumed, meaning it is showing, the click is
                // ignored so it is not shown twice.
                if (dialog.isResumed()) {
                    return;
                }
                // Only the OK button writes a date back. tvPlanTime then holds
                // DateUtil.getYearHourMinute's format, which is what strToDateShort parses on the
                // next open and what submit sends as plantStartTime.
                dialog.setOnOkClickLitener(new MaterialCalendarDialog.OnOkClickLitener() {
                    @Override
                    public void onOkClick(Date date) {
                        tvPlanTime.setText(DateUtil.getYearHourMinute(date));
                    }
                });
                dialog.show(getFragmentManager(), "AddPlantingPlanV3Activity");
                break;

            case R.id.delete_voice:
                // Mirror of the fertilizing delete for the problem-description recording: clearing
                // inputVoicePath makes uploadVoice2 skip it, and tvNote becomes visible and
                // required again.
                RecordAudioDialogFragment.clearCache(this);
                llUserInputVoice.setVisibility(View.GONE);
                addUserVoice.setClickable(true);
                File delfile1 = new File(inputVoicePath);
                if (delfile1.exists()) {
                    delfile1.delete();
                }
                inputVoicePath = null;
                tvNote.setVisibility(View.VISIBLE);
                break;
            case R.id.add_user_voice:
                if (!EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
                    getPermissionExplain(6);
                    return;
                }

                // Same recording flow as the fertilizing voice, but it fills inputVoicePath and
                // elpased and hides tvNote. Once tvNote is hidden, dataCheck no longer demands
                // typed text.
                final RecordAudioDialogFragment userFragment = RecordAudioDialogFragment.newInstance();
                userFragment.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
                userFragment.setOnCancelListener(new RecordAudioDialogFragment.OnAudioCancelListener() {
                    @Override
                    public void onCancel() {
                        userFragment.dismiss();
                        KLog.e("fragment.dismiss()");
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                SharedPreferences preferences;
                                preferences = getSharedPreferences("sp_name_audio", MODE_PRIVATE);
                                inputVoicePath = preferences.getString("audio_path", "");
                                elpased = preferences.getLong("elpased", 0);
                                KLog.e("fragment.dismiss()" + inputVoicePath);
                                if (MyTextUtils.isNotNull(inputVoicePath)) {
                                    llUserInputVoice.setVisibility(View.VISIBLE);
                                    voiceTime.setText(elpased / 1000 + "s");
                                    addUserVoice.setClickable(false);
                                    tvNote.setVisibility(View.GONE);
                                }
                            }
                        }, 100);
                    }
                });
                break;
            case R.id.voice_play:
                RecordingItem item1 = new RecordingItem();
                item1.setFilePath(inputVoicePath);
                item1.setLength((int) elpased);
                PlaybackDialogFragment playbackFragment1 =
                        PlaybackDialogFragment.newInstance(item1);
                FragmentManager transaction1 = getSupportFragmentManager();
                playbackFragment1.show(transaction1, PlaybackDialogFragment.class.getSimpleName());

                break;
            case R.id.bt_my_detail_submit:
                // Nothing is uploaded unless every check in dataCheck passes.
                if (dataCheck()) {
                    uploadVoice();
                }
                break;
        }
    }


    /**
     * 数据验证
     */
    private boolean dataCheck() {
        // Checks run in order and stop at the first failure, which shows its own toast. For
        // example, with a crop chosen but no planting date, only "请选择定植时间" appears and false is
        // returned.
        if (TextUtils.isEmpty(tvCrop.getText().toString().trim())) {
            tos("请选择作物名称");
        } else if (TextUtils.isEmpty(tvPlanTime.getText().toString().trim())) {
            tos("请选择定植时间");
        } else if (tvNote.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tvNote.getText().toString().trim())) {
            tos("请输入问题描述");
        } else if (getStringPath(mAdapter.getData()).length() == 0) {
            tos("请选择危害症状");
        } else if (!myPicSelectFragment.isSelect()) {
            tos("请选择图片");
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return with request code 202 is handled. Any other result or code
        // leaves the selection unchanged.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case 202: //作物种植品种
                    selectCrop = data.getParcelableExtra(IntentConstant.INTENT_CROP);
                    selectVariety = data.getParcelableExtra(IntentConstant.INTENT_CROP_VARIETY);
                    selectStubble = data.getParcelableExtra(IntentConstant.INTENT_CROP_STUBBLE);
                    // The three parcelables are kept for submit, which needs selectCrop's id, and
                    // are shown as "crop-variety-stubble". This line dereferences all three, so
                    // the result must carry every one of them.
                    tvCrop.setText(selectCrop.getCropName() + "-" + selectVariety.getVarietyName() + "-" + selectStubble.getStubbleName());
                    break;
                default:
                    break;
            }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same three extras and the same label as the 202 result, taken from an intent delivered
        // to this existing activity instance.
        selectCrop = intent.getParcelableExtra(IntentConstant.INTENT_CROP);
        selectVariety = intent.getParcelableExtra(IntentConstant.INTENT_CROP_VARIETY);
        selectStubble = intent.getParcelableExtra(IntentConstant.INTENT_CROP_STUBBLE);
        tvCrop.setText(selectCrop.getCropName() + "-" + selectVariety.getVarietyName() + "-" + selectStubble.getStubbleName());
    }

    /**
     * 语音文件上传， 图片上传
     */
    private void uploadVoice() {
        // First step of the upload chain. The fertilizing recording is sent as multipart "file"
        // only when its path is set and the file exists; otherwise the chain moves on with a null
        // URL. Each path that ends the chain calls after(), to match this before(...).
        before("数据上传...");
        if (medicationInputVoicePath == null) {
            uploadVoice2(null);
            return;
        }
        File voiceFile2 = new File(medicationInputVoicePath);
        if (!voiceFile2.exists()) {
            uploadVoice2(null);
            return;
        }
        // On a successful response, body.data is taken as the uploaded file's URL and handed to
        // uploadVoice2. A reply marked not successful shows the server message and stops the
        // chain.
        OkGo.<BaseModel<String>>post("https://api.farm.example/" + ApiConstant.ACTION_UPLOADIMAGE)
                .tag(this)
                .isMultipart(true)
                .params("file", voiceFile2)
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            uploadVoice2(response.body().data);
                        } else {
                            after();
                            T.showLong(ExpertConsultationActivity.this, response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<String>> response) {
                        after();
                        T.showLong(ExpertConsultationActivity.this, "录音上传失败，请重试");
                    }
                });
    }

    private void uploadVoice2(final String path) {
        // Second step: same pattern for the description recording. The fertilizing URL from the
        // first step is carried through unchanged as path.
        if (inputVoicePath == null) {
            uploadPic(path, null);
            return;
        }
        File voiceFile2 = new File(inputVoicePath);
        if (!voiceFile2.exists()) {
            uploadPic(path, null);
            return;
        }
        OkGo.<BaseModel<String>>post("https://api.farm.example/" + ApiConstant.ACTION_UPLOADIMAGE)
                .tag(this)
                .isMultipart(true)
                .params("file", voiceFile2)
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            // Both voice URLs, either of which may be null, go to uploadPic, which
                            // posts no audio itself.
                            uploadPic(path, response.body().data);
                        } else {
                            after();
                            T.showLong(ExpertConsultationActivity.this, response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<String>> response) {
                        after();
                        T.showLong(ExpertConsultationActivity.this, "录音上传失败，请重试");
                    }
                });
    }

    /**
     * 图片文件上传
     */
    private void uploadPic(final String medicationVoicePath, final String contextVoicePath) {
        // Third step: the picker fragment uploads the pictures and reports back through exactly
        // one of these callbacks. Every callback except onError continues to submit with both
        // voice URLs.
        myPicSelectFragment.uploadFile(new MyPicSelectFragment.MyPicUploadListener() {
            @Override
            public void onError(String errorMsg) {
                after();
                tos(errorMsg);
            }

            @Override
            public void onNoDaraChange(ArrayList<String> selects,
                                       ArrayList<String> all) {
                // No change to upload: file entries are built from every path in all.
                submit(medicationVoicePath, contextVoicePath, myPicSelectFragment.getFilesPath(all), all);

            }

            /**
             * 没有图片也可以
             */
            @Override
            public void onNoSelect(String code) {
                // Submission goes ahead with no files and no firstImgUrl.
                submit(medicationVoicePath, contextVoicePath, null, null);
            }

            @Override
            public void onUpload(ArrayList<String> selects, ArrayList<String> all) {
                // File entries come from the newly uploaded selects, while all still supplies
                // firstImgUrl.
                submit(medicationVoicePath, contextVoicePath, myPicSelectFragment.getFilesPath(selects), all);
            }
        });
    }

    /**
     * 图片、语音都准备好，可以提交了
     */
    private void submit(final String medicationVoicePath, String contextVoicePath, List<ExpertFilesBean> files,
                        ArrayList<String> allpath) {
        // Builds the JSON body from the form state and the URLs gathered by the chain. Optional
        // keys are left out rather than sent as null.
        Map<String, Object> paramsData = new HashMap<>();
        if (MyTextUtils.isNotNull(userId)) {
            paramsData.put("collegeUserId", userId);
        }
        paramsData.put("cropId", selectCrop.getId());
        if (allpath != null && allpath.size() > 0) {
            // The first entry of allpath becomes firstImgUrl, for example the first of three
            // picture URLs.
            paramsData.put("firstImgUrl", allpath.get(0));
        }
        if (files != null && files.size() > 0) {
            // Each ExpertFilesBean becomes one map with fileType, fileName, circlePostId and uri,
            // and the list goes into the body as a JSONArray under "files".
            List<Map<String, Object>> listMap = new ArrayList<>();
            for (int i = 0; i < files.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("fileType", files.get(i).getFileType());
                map.put("fileName", files.get(i).getFileType());
                map.put("circlePostId", userId);
                map.put("uri", files.get(i).getUri());
                listMap.add(map);
            }
            paramsData.put("files", new JSONArray(listMap));
        }
        // Each harm box that is checked writes harmPart, so if more than one were checked the last
        // one would win. When none is checked the key is absent.
        if (harmCheckBox1.isChecked()) {
            paramsData.put("harmPart", 1); // 危害部位，1根；2茎叶；3花果
        }
        if (harmCheckBox2.isChecked()) {
            paramsData.put("harmPart", 2); // 危害部位，1根；2茎叶；3花果
        }
        if (harmCheckBox3.isChecked()) {
            paramsData.put("harmPart", 3); // 危害部位，1根；2茎叶；3花果
        }
        // Comma-joined names of the ticked symptoms in the displayed list, the same value
        // dataCheck required to be non-empty.
        paramsData.put("harmSymptoms", getStringPath(mAdapter.getData())); //危害症状

        // occurrenceArea follows the same rule as harmPart: 1, 2 or 3 by checked box, a later
        // check overwrites an earlier one, and the key is absent when none is checked.
        if (areaCheckBox1.isChecked()) {
            paramsData.put("occurrenceArea", 1); // 危害发生区域
        }
        if (areaCheckBox2.isChecked()) {
            paramsData.put("occurrenceArea", 2); // 危害发生区域
        }
        if (areaCheckBox3.isChecked()) {
            paramsData.put("occurrenceArea", 3); // 危害发生区域
        }
        paramsData.put("plantStartTime", tvPlanTime.getText().toString()); //定植时间
        // The voice URL and its size in whole seconds, for example 12500 ms sent as 12, are added
        // only when the fertilizing recording was uploaded. The typed text below is always sent,
        // even when it is hidden.
        if (medicationVoicePath != null) {
            paramsData.put("recentFertilizeVoice", medicationVoicePath); //近期用肥灌溉语音
            paramsData.put("recentFertilizeVoiceSize", medicationElpased / 1000); //近期用肥灌溉语音大小（时长）
        }
        paramsData.put("recentFertilize", tvMedicationNote.getText().toString()); //近期用肥灌溉
        if (contextVoicePath != null) {
            paramsData.put("contextVoice", contextVoicePath); //问题描述语音
            paramsData.put("contextVoiceSize", elpased / 1000); //语音时长（时长）
        }
        paramsData.put("context", tvNote.getText().toString()); //问题描述

        // The body is posted as JSON. On success, any registered ExpertChangedListener callback is
        // told that a new consultation exists, and then the screen closes through back().
        OkGo.<BaseModel<Object>>post("https://api.farm.example/" + ApiConstant.ACTION_POST_KNOWLEDGE_ADDCIRCLEPOSTEXTPLANT)
                .tag(this)
                .upJson(new JSONObject(paramsData))
                .execute(new MyCallback<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Object>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            // The callback is read from ExpertChangedListener's static field, so
                            // it runs only when some other screen has set it.
                            if (myListener != null && ExpertChangedListener.onExpertChangedListener != null) {
                                myListener.onExpertChangedListener.onExpertChanged();
                            }
                            back();
                        } else {
                            tos(response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<Object>> response) {
                        // On a network error the progress shown by before(...) is cleared and the
                        // screen stays open with the form intact, so the user can submit again.
                        after();
                    }
                });
    }

    /**
     * 获取逗号分割的字符串(去掉最后一个逗号)
     *
     * @param list 传入集合
     * @return 逗号分割的字符串
     */
    public String getStringPath(List<DiseaseBean> list) {
        // Appends each selected name followed by a comma, then removes the last character. For
        // example, [A selected, B not, C selected] gives "A,C," and then "A,C". A null list, an
        // empty list or a list with nothing selected gives "".
        StringBuilder str = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelect()) {
                    str.append(list.get(i).getDiseaseName()).append(",");
                }
            }
        }
        // The guard keeps the delete from running on an empty builder, where the start index would
        // be -1.
        if (str.length() > 0) {
            str.delete(str.length() - 1, str.length());
        }
        return str.toString();
    }
}
