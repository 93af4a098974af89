/*
 * Screen where a user reports progress on one farming task. It reads the task id, operator id and
 * executor flag from the launching Intent, then loads the task details, the company's farm inputs
 * and a photo picker, and lets the user set a percent progress, a picked weight, input dosages,
 * photos, a voice note and remarks. Submitting runs a chain: checkData validates, uploadVoice
 * sends the feedback recording if there is one, uploadPic has the photo fragment upload its
 * pictures, and submit posts one JSON body to an endpoint chosen by isExecutor. before() opens
 * that chain and every path that ends it calls after(). The screen also records which EditText
 * last took focus and scrolls the main ScrollView when the keyboard shrinks the layout.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.PropertyListV2Adapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.FarmingTypeModel;
import com.cyletor.agr.model.PropertyDTOListBean;
import com.cyletor.agr.model.PropertyModel;
import com.cyletor.agr.model.TaskInfoModel;
import com.cyletor.agr.play.soundrecorderutils.PlaybackDialogFragment;
import com.cyletor.agr.play.soundrecorderutils.RecordAudioDialogFragment;
import com.cyletor.agr.play.soundrecorderutils.RecordingItem;
import com.cyletor.agr.ui.fragment.child.MyPicSelectFarmFragment;
import com.cyletor.agr.util.EditTextUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.PickUtil;
import com.cyletor.agr.view.SolveEditTextScrollClash;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 农事任务进度
 */
@SuppressLint("NewApi")
public class FarmingFeedBackActivity extends BaseActivity implements View.OnLayoutChangeListener, View.OnFocusChangeListener {

    /**
     * Views injected by Butter Knife from the layout returned by addContentView, one per id in
     * each annotation.
     */
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.tv_farming_name)
    TextView tvFarmingName;
    @BindView(R.id.tv_land_name)
    TextView tvLandName;
    @BindView(R.id.tv_crop_name)
    TextView tvCropName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_note)
    TextView tvNote;
    /**
     * Progress slider. Its listener copies each value into currentProgress, which is what submit
     * sends as progressRate, and resizes tvWeight and tvCurrent around it.
     */
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.property_rv)
    RecyclerView propertyRv;
    /**
     * Picked weight entry. checkData requires it only while llWeight is visible, submit sends it
     * only in that case, and each edit passes through EditTextUtil.keepTwoDecimals.
     */
    @BindView(R.id.tv_input_pick)
    EditText tvInputPick;
    @BindView(R.id.tv_select_Inputs)
    TextView tvSelectInputs;
    @BindView(R.id.photoFrame)
    FrameLayout photoFrame;
    @BindView(R.id.tv_note_feedback)
    EditText tvNoteFeedback;
    /**
     * Collapsible section; viewClick toggles it from iv_zhibiao and swaps the open or close icon
     * to match.
     */
    @BindView(R.id.ll_zhibiao)
    LinearLayout llZhibiao;
    @BindView(R.id.iv_zhibiao)
    ImageView ivZhibiao;
    @BindView(R.id.ll_wenti)
    LinearLayout llWenti;
    @BindView(R.id.iv_wenti)
    ImageView ivWenti;
    @BindView(R.id.ll_touru)
    LinearLayout llTouru;
    @BindView(R.id.iv_touru)
    ImageView ivTouru;
    @BindView(R.id.tv_touru_topic)
    TextView tvTouruTopic;
    @BindView(R.id.tv_touru_type)
    TextView tvTouruType;

    @BindView(R.id.iv_farming)
    ImageView ivFarming;
    @BindView(R.id.voice_time)
    TextView voiceTime;
    @BindView(R.id.voice_play)
    TextView voicePlay;
    @BindView(R.id.ll_user_input_voice)
    LinearLayout llUserInputVoice;
    @BindView(R.id.add_user_voice_feedback)
    TextView addUserVoiceFeedback;
    @BindView(R.id.voice_time_feedback)
    TextView voiceTimeFeedback;
    @BindView(R.id.voice_play_feedback)
    TextView voicePlayFeedback;
    @BindView(R.id.ll_user_input_voice_feedback)
    LinearLayout llUserInputVoiceFeedback;
    @BindView(R.id.delete_voice_feedback)
    ImageView deleteVoiceFeedback;
    @BindView(R.id.bt_add_submit)
    Button btAddSubmit;
    @BindView(R.id.submit_layout)
    LinearLayout submitLayout;
    /**
     * Weight row. Its visibility decides whether a weight is demanded and sent, and in the shown
     * code only initFarmingType changes it.
     */
    @BindView(R.id.ll_weight)
    LinearLayout llWeight;
    @BindView(R.id.v_weight)
    View vWeight;
    @BindView(R.id.ll_property)
    LinearLayout llProperty;
    /**
     * Task id from the Intent, 0 if absent. It is used in the detail URL, forwarded to
     * FeedBackListActivity and sent as farmingId.
     */
    private int taskId;
    /**
     * Defaults to true when the extra is missing. It hides the input picker, picks which feedback
     * list seeds the slider, skips the dosage check and selects the submit endpoint.
     */
    private boolean isExecutor;
    private PropertyListV2Adapter propertyListAdapter;
    /**
     * Only forwarded to FeedBackListActivity; nothing else on this screen reads it.
     */
    private int operateId;
    /**
     * Starts at 0 and changes only in onProgressChanged, which also fires for the programmatic
     * setProgress in setView.
     */
    private int currentProgress;


    /**
     * Picker labels, index-aligned with propertyModels so a picked index i maps to
     * propertyModels.get(i). It stays null until loadPropertyData succeeds, and both pickers do
     * nothing while it is null.
     */
    private String[] propertyNames;
    /**
     * Rows shown in propertyRv; initPropertyList hands this list to the adapter, so each add, set
     * or remove here is followed by notifyDataSetChanged.
     */
    private ArrayList<PropertyDTOListBean> selectPropertyDTO = new ArrayList<>();
    private ArrayList<PropertyModel> propertyModels;
    /**
     * True unless the task's link type is 2. It is stamped on template and newly added rows and
     * sent with every property in submit.
     */
    private boolean hasOutStock = true;
    /**
     * Photo picker placed in photoFrame by loadPhotoModel; uploadPic relies on it, so it must
     * exist before the user can submit.
     */
    private MyPicSelectFarmFragment myPicSelectFarmFragment;

    /**
     * Recording already attached to the task, parsed in setView and only played back. elpased is
     * in milliseconds.
     */
    private String inputVoicePath;
    /**
     * The user's new feedback recording and its length in milliseconds. They are read from
     * SharedPreferences after the record dialog closes, set to null on delete, and uploaded by
     * uploadVoice.
     */
    private String inputVoicePathFeedback;
    private long elpased;
    private long elpasedFeedback;


    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_farming_feedback, null);
    }

    @Override
    protected void onInitIntent() {
        // Missing extras fall back to 0, 0 and true.
        taskId = getIntent().getIntExtra(IntentConstant.INTENT_FARMINGID, 0);
        operateId = getIntent().getIntExtra(IntentConstant.INTENT_FARMINGOPERATOR_ID, 0);
        isExecutor = getIntent().getBooleanExtra(IntentConstant.INTENT_EXECUTOR, true);
    }

    @OnClick({R.id.iv_zhibiao, R.id.iv_wenti, R.id.tv_select_Inputs, R.id.bt_add_submit,
            R.id.iv_touru, R.id.tv_title_bar_left, R.id.voice_play, R.id.delete_voice_feedback, R.id.voice_play_feedback,
            R.id.add_user_voice_feedback, R.id.tv_title_bar_right})
    void viewClick(View v) {
        // One handler for every clickable id listed in the @OnClick annotation.
        switch (v.getId()) {
            case R.id.tv_title_bar_left:
                click2Back();
                break;
            case R.id.iv_zhibiao:
                // The same toggle pattern is used for all three sections: a visible section is
                // hidden and gets the close icon, otherwise it is shown with the open icon.
                if (llZhibiao.getVisibility() == View.VISIBLE) {
                    llZhibiao.setVisibility(View.GONE);
                    ivZhibiao.setBackgroundResource(R.drawable.icon_close_a);
                } else {
                    llZhibiao.setVisibility(View.VISIBLE);
                    ivZhibiao.setBackgroundResource(R.drawable.icon_open_a);
                }
                break;
            case R.id.iv_wenti:
                if (llWenti.getVisibility() == View.VISIBLE) {
                    llWenti.setVisibility(View.GONE);
                    ivWenti.setBackgroundResource(R.drawable.icon_close_a);
                } else {
                    llWenti.setVisibility(View.VISIBLE);
                    ivWenti.setBackgroundResource(R.drawable.icon_open_a);
                }
                break;
            case R.id.iv_touru:
                if (llTouru.getVisibility() == View.VISIBLE) {
                    llTouru.setVisibility(View.GONE);
                    ivTouru.setBackgroundResource(R.drawable.icon_close_a);
                } else {
                    llTouru.setVisibility(View.VISIBLE);
                    ivTouru.setBackgroundResource(R.drawable.icon_open_a);
                }
                break;
            case R.id.tv_select_Inputs:
                // Taps before the input list has loaded are ignored.
                if (propertyNames != null) {
                    PickUtil.selectSingleCondition(FarmingFeedBackActivity.this, propertyNames, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int optionIndex, int option2, int option3, View v) {
                            // Copies the chosen input's fields into a new row and appends it, so
                            // picking the same input twice gives two rows, each needing its own
                            // dosage.
                            PropertyDTOListBean propertyDTOListBean = new PropertyDTOListBean();
                            propertyDTOListBean.setPropertyName(propertyModels.get(optionIndex).getName());
                            propertyDTOListBean.setFarmPropertyCategoryName(propertyModels.get(optionIndex).getFarmPropertyCategoryName());
                            propertyDTOListBean.setPropertyId(propertyModels.get(optionIndex).getId());
                            propertyDTOListBean.setSpec(propertyModels.get(optionIndex).getSpec());
                            propertyDTOListBean.setQuantityUnit(propertyModels.get(optionIndex).getQuantityUnit());
                            propertyDTOListBean.setCapacityUnit(propertyModels.get(optionIndex).getCapacityUnit());
                            propertyDTOListBean.setPrice(propertyModels.get(optionIndex).getPrice());
                            propertyDTOListBean.setHasOutStock(hasOutStock);
                            selectPropertyDTO.add(propertyDTOListBean);
                            propertyListAdapter.notifyDataSetChanged();
                        }
                    });
                }
                break;
            case R.id.bt_add_submit:
                // Nothing is uploaded unless validation passes; uploadVoice starts the chain that
                // ends in submit.
                if (checkData()) {
                    uploadVoice();
                }
                break;

            case R.id.tv_title_bar_right:
                Intent intent = new Intent(FarmingFeedBackActivity.this, FeedBackListActivity.class);
                intent.putExtra(IntentConstant.INTENT_FARMINGID, taskId);
                intent.putExtra(IntentConstant.INTENT_EXECUTOR, isExecutor);
                intent.putExtra(IntentConstant.INTENT_FARMINGOPERATOR_ID, operateId);
                forward2(intent);
                break;
            case R.id.voice_play:
                // Plays the task's own recording; the millisecond length is cast to int for
                // RecordingItem.
                RecordingItem item = new RecordingItem();
                item.setFilePath(inputVoicePath);
                item.setLength((int) elpased);
                FragmentManager fm = getSupportFragmentManager();
                PlaybackDialogFragment playbackDialogFragment = PlaybackDialogFragment.newInstance(item);
                playbackDialogFragment.show(fm, PlaybackDialogFragment.class.getSimpleName());
                break;
            case R.id.voice_play_feedback:
                RecordingItem item1 = new RecordingItem();
                item1.setFilePath(inputVoicePathFeedback);
                item1.setLength((int) elpasedFeedback);
                FragmentManager fm1 = getSupportFragmentManager();
                PlaybackDialogFragment playbackDialogFragment1 = PlaybackDialogFragment.newInstance(item1);
                playbackDialogFragment1.show(fm1, PlaybackDialogFragment.class.getSimpleName());
                break;
            case R.id.delete_voice_feedback:
                // Clears the recorder cache, hides the row, re-enables recording and deletes the
                // file. The path is set to null so uploadVoice skips the voice upload.
                RecordAudioDialogFragment.clearCache(this);
                llUserInputVoiceFeedback.setVisibility(View.GONE);
                addUserVoiceFeedback.setClickable(true);
                File file = new File(inputVoicePathFeedback);
                if (file.exists())
                    file.delete();
                inputVoicePathFeedback = null;
                break;
            case R.id.add_user_voice_feedback:
                // Without the permission at index 6 of the inherited perms array, the base class
                // explanation is shown and no dialog opens.
                if (!EasyPermissions.hasPermissions(this, perms[6])) {
                    getPermissionExplain(6);
                    return;
                }
                // The recorder dialog does not return its result directly. Its path and length are
                // read from SharedPreferences once it is cancelled.
                final RecordAudioDialogFragment fragment = RecordAudioDialogFragment.newInstance();
                fragment.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
                fragment.setOnCancelListener(new RecordAudioDialogFragment.OnAudioCancelListener() {
                    @Override
                    public void onCancel() {
                        fragment.dismiss();
                        KLog.e("fragment.dismiss()");
                        // After the dialog is dismissed and 100 ms pass, the values are read on
                        // the main thread. The "" default for a missing path fails isNotNull, so
                        // the row stays hidden.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SharedPreferences sp = getSharedPreferences(
                                        "sp_name_audio", MODE_PRIVATE);
                                inputVoicePathFeedback = sp.getString("audio_path", "");
                                elpasedFeedback = sp.getLong("elpased", 0);
                                KLog.e("fragment.dismiss()" + inputVoicePathFeedback);
                                if (MyTextUtils.isNotNull(inputVoicePathFeedback)) {
                                    llUserInputVoiceFeedback.setVisibility(View.VISIBLE);
                                    // Integer division of milliseconds, e.g. 4500 ms shows as
                                    // "4s".
                                    voiceTimeFeedback.setText(elpasedFeedback / 1000 + "s");
                                    // Recording is locked while a recording exists;
                                    // delete_voice_feedback makes the button clickable again.
                                    addUserVoiceFeedback.setClickable(false);
                                }
                            }
                        }, 100);
                    }
                });
                break;
        }
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("任务反馈");
        tvTitleBarRight.setText("反馈记录");
        // Only non-executors get the button that adds inputs.
        tvSelectInputs.setVisibility(isExecutor ? View.GONE : View.VISIBLE);
        // Lets the multi-line feedback field scroll inside the outer ScrollView.
        tvNoteFeedback.setOnTouchListener(new SolveEditTextScrollClash(tvNoteFeedback));
        // Creates the adapter that both picker callbacks and setView notify.
        initPropertyList();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                currentProgress = progress;
                // The two labels share the row by weight. With progress 30, tvWeight gets 0.3 and
                // tvCurrent 0.7, so the "30%" text moves along with the value.
                float weight = (float) progress / (float) 100;
                LinearLayout.LayoutParams lp0 =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                weight);
                tvWeight.setLayoutParams(lp0);
                LinearLayout.LayoutParams lp1 =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                1.0f - weight);
                tvCurrent.setLayoutParams(lp1);
                tvCurrent.setText(progress + "%");

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Scans scrollView for EditTexts now, so only fields already in the layout at this point
        // are tracked for keyboard scrolling.
        initKeyBoardListener(scrollView);
        // Makes the remarks text scrollable within its own bounds.
        tvNote.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvNote.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // During down and move the parent ScrollView is told not to intercept, and on up
                // interception is allowed again. Returning false lets the TextView still handle
                // the scroll itself.
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_MOVE)
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP)
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });


    }

    @Override
    protected void onInitData() {
        // The three loads are independent, and their responses can arrive in any order.
        loadPropertyData();
        loadPhotoModel();
        initFarming();
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    /**
     * 键盘监听
     */

    private Runnable scrollRunnable;
    /**
     * State for keyboard handling: the last focused field, the ScrollView to move, an extra scroll
     * amount (0 unless the two-argument overload sets it) and every EditText found under the
     * ScrollView.
     */
    private EditText currentFocusEt;
    private ScrollView mainScrollView;
    private int offset;
    List<EditText> editTexts;


    /**
     * Collects all EditTexts below scrollView and registers this activity as their focus listener.
     */
    protected void initKeyBoardListener(ScrollView scrollView) {
        this.mainScrollView = scrollView;
        editTexts = new ArrayList<>();
        findEditText(scrollView);
        setFoucesListener();
    }

    /**
     * Same as the one-argument form, plus an extra amount added to every keyboard scroll. offset
     * is read only in onLayoutChange, so setting it last is enough.
     */
    protected void initKeyBoardListener(ScrollView scrollView, int offset) {
        this.mainScrollView = scrollView;
        editTexts = new ArrayList<>();
        findEditText(scrollView);
        setFoucesListener();
        this.offset = offset;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listens to layout changes of the content root, which is where the keyboard's resize
        // shows up.
        getContentView().addOnLayoutChangeListener(this);
    }

    public View getContentView() {

        // First child of android.R.id.content, which is the root of the inflated layout.
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

    }

    /**
     * 请注意，这里的界面被键盘挤上去指的是原来显示的区域被压缩
     */
    private boolean normalCanScroll = true;

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The keyboard counts as opened only when the layout loses more than a quarter of the
        // display height.
        int displayH = getWindowManager().getDefaultDisplay().getHeight() / 4;
        // Latches: once the ScrollView reports it cannot scroll down, the flag stays false and is
        // never re-checked.
        if (mainScrollView != null && normalCanScroll) {
            /**
             * 检测界面是否不能再滚动了 [API 14 ] 只能是竖着滚
             */
            normalCanScroll = mainScrollView.canScrollVertically(1);
        }

        // Zero bottoms are skipped. With a 1920 px display the threshold is 480, so a bottom going
        // from 1800 to 1000 (a 800 px loss) counts as the keyboard opening.
        if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > displayH) {
            if (currentFocusEt != null) {
                int position[] = new int[2];
                currentFocusEt.getLocationOnScreen(position);
                // The focused field's bottom in screen coordinates, compared with the new layout
                // bottom. With editBottom 1300 and bottom 1000, the scroll is offset + 300.
                int editBottom = position[1] + currentFocusEt.getHeight();
                if (editBottom > bottom && mainScrollView != null) {
                    // When the content could scroll, the scroll is deferred by 100 ms through the
                    // ScrollView's queue and kept in scrollRunnable so onDestroy can remove it.
                    // Otherwise it happens at once.
                    if (normalCanScroll) {

                        scrollRunnable = new Runnable() {
                            @Override
                            public void run() {
                                int scrollHeight = editBottom - bottom;
                                mainScrollView.scrollBy(0, offset + scrollHeight);
                            }
                        };
                        mainScrollView.postDelayed(scrollRunnable, 100);

                    } else {
                        int scrollHeight = editBottom - bottom;
                        mainScrollView.scrollBy(0, offset + scrollHeight);

                    }

                }
            }
        }


    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus is recorded, so currentFocusEt keeps the last field that received
        // focus.
        if (hasFocus) {
            if (v instanceof EditText) {
                currentFocusEt = (EditText) v;
            }
        }
    }

    /**
     * Depth-first walk. EditText is not a ViewGroup, so fields are collected in the else branch
     * and containers are recursed into.
     */
    private void findEditText(View rootView) {
        if (rootView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) rootView;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = viewGroup.getChildAt(i);  //利用递归找出界面上所有的EditText
                findEditText(childView);
            }
        } else if (rootView instanceof EditText) {
            EditText editText = (EditText) rootView;
            editTexts.add(editText);
        }
    }


    /**
     * Replaces any focus listener these fields already had.
     */
    private void setFoucesListener() {
        for (EditText item : editTexts) {
            item.setOnFocusChangeListener(this); //添加焦点监听，记录最后一个出现焦点的EditText
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the recorder's cached data and drops a pending keyboard scroll so it cannot run
        // after destruction.
        RecordAudioDialogFragment.clearCache(this);
        if (mainScrollView != null)
            mainScrollView.removeCallbacks(scrollRunnable);
    }

    private void loadPhotoModel() {
        // Built with the arguments shown and put into photoFrame; uploadPic later asks this
        // instance to upload.
        myPicSelectFarmFragment = MyPicSelectFarmFragment.newInstance(true, 6, null);
        getSupportFragmentManager().beginTransaction().replace(R.id.photoFrame, myPicSelectFarmFragment).commit();
    }

    /**
     * 请求农事任务详情
     */
    private void initFarming() {
        // The task id is appended directly to the detail path.
        String url = "https://api.farmcloud.example/" + ApiConstant.ACTION_FARMING_TASK_INFO + taskId;
        OkGo.<BaseModel<TaskInfoModel>>get(url)
                .tag(this)
                .execute(new MyCallback<BaseModel<TaskInfoModel>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<TaskInfoModel>> response) {
                        KLog.e("11" + String.valueOf(response.body()));
                        KLog.e("11" + String.valueOf(response.body()));
                        // A successful response with null data shows its message. A failed
                        // response shows nothing.
                        if (response.body().success) {
                            if (response.body().data != null) {
                                setView(response.body().data);
                            } else
                                tos(response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }

    /**
     * 设置界面数据
     *
     * @param data
     */
    private void setView(TaskInfoModel data) {

        tvFarmingName.setText(data.getFarmingTypeName());
        tvLandName.setText(data.getPlotName());
        tvCropName.setText(data.getCropName());
        // Swaps each "T" for a space, turning an ISO-style date-time into date, space, time.
        tvStartTime.setText(data.getStartTime().replaceAll("T", " "));
        tvEndTime.setText(data.getEndTime().replaceAll("T", " "));
        tvNote.setText(data.getRemarks());
        // Link type 2 marks picking rather than input, so the section labels change and rows are
        // flagged with hasOutStock false.
        hasOutStock = (data.getFarmingLinkType() != 2);
        if (data.getFarmingLinkType() == 2) {
            tvTouruTopic.setText("采摘品记录");
            tvTouruType.setText("产品采摘");
        } else {
            tvTouruTopic.setText("农投品记录");
            tvTouruType.setText("产品投入");
        }

        // Seeds the slider from the current user's latest feedback, taken as the last match in
        // list order. Executors read taskFeedback and others read progressFeedback. With entries
        // by another user at 40, then the user at 20 and at 60, the slider shows 60, and
        // setProgress also updates currentProgress.
        if (isExecutor) {
            if (data.getTaskFeedback() != null && data.getTaskFeedback().size() > 0) {
                List<TaskInfoModel.FeedbackBean> feeds = new ArrayList<>();
                for (int i = 0; i < data.getTaskFeedback().size(); i++) {
                    if (data.getTaskFeedback().get(i).getCreateBy().equals(getUserId_2()))
                        feeds.add(data.getTaskFeedback().get(i));
                }
                if (feeds.size() > 0)
                    seekBar.setProgress(feeds.get(feeds.size() - 1).getProgressRate());
            }
        } else {
            if (data.getProgressFeedback() != null && data.getProgressFeedback().size() > 0) {
                List<TaskInfoModel.FeedbackBean> feeds = new ArrayList<>();
                for (int i = 0; i < data.getProgressFeedback().size(); i++) {
                    if (data.getProgressFeedback().get(i).getCreateBy().equals(getUserId_2()))
                        feeds.add(data.getProgressFeedback().get(i));
                }
                if (feeds.size() > 0)
                    seekBar.setProgress(feeds.get(feeds.size() - 1).getProgressRate());
            }
        }

        // Template inputs are appended to the rows and stamped with hasOutStock; with none, the
        // input section is hidden.
        if (data.getTemplateProperties() != null && data.getTemplateProperties().size() > 0) {
            llProperty.setVisibility(View.VISIBLE);
            for (PropertyDTOListBean item : data.getTemplateProperties())
                item.setHasOutStock(hasOutStock);
            selectPropertyDTO.addAll(data.getTemplateProperties());
            propertyListAdapter.notifyDataSetChanged();
        } else {
            llProperty.setVisibility(View.GONE);
        }
        // Registered here, so the weight field is formatted on every text change after the details
        // arrive.
        tvInputPick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextUtil.keepTwoDecimals(tvInputPick, 6, 1);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only the first file is checked, and only when its type is 2 (voice). Its uri uses the
        // format submit writes.
        if (data.getFiles() != null && data.getFiles().size() > 0) {
            if (data.getFiles().get(0).getFileType() == 2) {
                String uri = data.getFiles().get(0).getUri();
                // Splits on '$'. "audio:$4500$u" gives parts "audio:", "4500", "u", so elpased is
                // 4500 and the path is u, shown as "4s". With fewer than three parts the path
                // stays null and the row stays hidden.
                String[] parts = uri.split("\\$");
                if (parts.length > 2) {
                    elpased = Long.parseLong(parts[1]);
                    inputVoicePath = parts[2];
                }
                KLog.e(inputVoicePath);
                if (MyTextUtils.isNotNull(inputVoicePath)) {
                    llUserInputVoice.setVisibility(View.VISIBLE);
                    voiceTime.setText(elpased / 1000 + "s");
                }
            }

        }
    }

    /**
     * Fetches all farming types and, for the one whose id matches, shows the weight row and
     * divider when it has an assessment or hides them otherwise. With no match, visibility is left
     * unchanged.
     */
    private void initFarmingType(final int id) {
        String url = "https://api.farmcloud.example/" + ApiConstant.ACTION_FARMINGTYPEINFOS;
        OkGo.<BaseModel<ArrayList<FarmingTypeModel>>>get(url).tag(this)
                .execute(new MyCallback<BaseModel<ArrayList<FarmingTypeModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<FarmingTypeModel>>> response) {
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            if (response.body().data != null) {
                                for (int i = 0; i < response.body().data.size(); i++) {
                                    if (response.body().data.get(i).getId() == id) {
                                        if (response.body().data.get(i).isHasAssess()) {
                                            llWeight.setVisibility(View.VISIBLE);
                                            vWeight.setVisibility(View.VISIBLE);
                                        } else {
                                            llWeight.setVisibility(View.GONE);
                                            vWeight.setVisibility(View.GONE);
                                        }

                                    }
                                }

                            } else
                                tos(response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }


    private void initPropertyList() {
        // Vertical list of the selected input rows, driven by selectPropertyDTO.
        propertyRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        propertyListAdapter = new PropertyListV2Adapter();
        propertyListAdapter.setExecutor(isExecutor);
        propertyListAdapter.setNewData(selectPropertyDTO);
        propertyListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Tapping a row's name replaces that row with a freshly built one for the newly
                // picked input. position is captured as final so the picker callback can use it.
                if (view.getId() == R.id.property_name) {
                    if (propertyNames != null) {
                        PickUtil.selectSingleCondition(FarmingFeedBackActivity.this, propertyNames, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int optionIndex, int option2, int option3, View v) {
                                PropertyDTOListBean propertyDTOListBean = new PropertyDTOListBean();
                                propertyDTOListBean.setPropertyName(propertyModels.get(optionIndex).getName());
                                propertyDTOListBean.setPropertyId(propertyModels.get(optionIndex).getId());
                                propertyDTOListBean.setFarmPropertyCategoryName(propertyModels.get(optionIndex).getFarmPropertyCategoryName());
                                propertyDTOListBean.setSpec(propertyModels.get(optionIndex).getSpec());
                                propertyDTOListBean.setQuantityUnit(propertyModels.get(optionIndex).getQuantityUnit());
                                propertyDTOListBean.setCapacityUnit(propertyModels.get(optionIndex).getCapacityUnit());
                                propertyDTOListBean.setPrice(propertyModels.get(optionIndex).getPrice());
                                selectPropertyDTO.set(position, propertyDTOListBean);
                                propertyListAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } else if (view.getId() == R.id.property_remove) {
                    // Removal confirm dialog. The button set as positive carries the cancel label
                    // and only dismisses; the one set as negative carries the confirm label and
                    // removes the row.
                    CustomDialog.Builder builder = new CustomDialog.Builder(FarmingFeedBackActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("是否删除农资?")
                            .setPositiveButton(getString(R.string.cancel),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setNegativeButton(getString(R.string.make_sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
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


    private void loadPropertyData() {
        // before() is matched by after() on both the error and success paths.
        before();
        String url = "https://api.farmcloud.example/" + ApiConstant.ACTION_FARMING_GETPROPERTYLISTBYFARMID + getCompanyId();
        OkGo.<BaseModel<ArrayList<PropertyModel>>>get(url)
                .tag(this)
                .execute(new MyCallback<BaseModel<ArrayList<PropertyModel>>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<PropertyModel>>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            if (response.body().data != null) {
                                // Keeps the models and builds an index-aligned name array for the
                                // pickers; e.g. models [A, B] give names ["A", "B"], and picking
                                // index 1 selects B.
                                propertyModels = response.body().data;
                                propertyNames = new String[response.body().data.size()];
                                for (int i = 0; i < response.body().data.size(); i++)
                                    propertyNames[i] = response.body().data.get(i).getName();
                            } else
                                tos(response.body().message);
                        }

                    }
                });
    }

    private void uploadVoice() {
        // before() comes first, and each path that ends the chain later calls after().
        before();
        // With no recording or a missing file, the chain goes straight to photos with no voice
        // URL.
        if (inputVoicePathFeedback == null) {
            uploadPic(null);
            return;
        }
        File file = new File(inputVoicePathFeedback);
        if (!file.exists()) {
            uploadPic(null);
            return;
        }
        // Multipart upload with the file under "file". On success, data holds the stored location,
        // which becomes the voice URL in submit.
        OkGo.<BaseModel<String>>post("https://api.farmcloud.example/" + ApiConstant.ACTION_UPLOADIMAGE)
                .tag(this)
                .isMultipart(true)
                .params("file", file)
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                        T.showLong(FarmingFeedBackActivity.this, "录音上传失败，请重试");
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            uploadPic(response.body().data);
                        } else {
                            after();
                            T.showLong(FarmingFeedBackActivity.this, response.body().message);
                        }
                    }
                });
    }

    /**
     * 上传照片
     */
    private void uploadPic(final String voiceUrl) {

        // Of the four outcomes, three reach submit: uploaded URLs, no selection (null) and an
        // unchanged list. Only onError ends the chain here.
        myPicSelectFarmFragment.uploadFile(new MyPicSelectFarmFragment.MyPicUploadListener() {
            @Override
            public void onUpload(ArrayList<String> url) {
                submit(voiceUrl, url);
            }

            @Override
            public void onError(String message) {
                after();
                tos(message);
            }

            @Override
            public void onNoSelect(String message) {//未选择照片
                submit(voiceUrl, null);
            }

            @Override
            public void onNoDaraChange(ArrayList<String> arrayList) {
                submit(voiceUrl, arrayList);
            }

        });
    }


    /**
     * The weight check runs first, and the dosage check runs only for non-executors and only if
     * the weight check passed, so at most one message is shown.
     */
    private boolean checkData() {
        boolean flag = true;
        if (llWeight.getVisibility() == View.VISIBLE && MyTextUtils.isNull(tvInputPick.getText().toString())) {
            flag = false;
            tos("请输入完成重量");
        } else if (!isExecutor) {
            flag = getPropertyDosage();
        }
        return flag;
    }


    private boolean getPropertyDosage() {
        // No rows means nothing to check. Otherwise the first row without a dosage stops
        // validation and is named in the message.
        if (selectPropertyDTO == null || selectPropertyDTO.size() <= 0)
            return true;
        for (int i = 0; i < selectPropertyDTO.size(); i++) {
            // -1056.14 marks a dosage that has not been entered yet
            if (selectPropertyDTO.get(i).getDosage() == -1056.14) {
                tos("请输入" + selectPropertyDTO.get(i).getPropertyName() + "投入量");
                return false;
            }
        }
        return true;
    }

    private void submit(String voiceUrl, ArrayList<String> urls) {
        // Builds the request body: files, properties, farmingId, progressRate, optional
        // pickingAmount and remarks.
        Map<String, Object> map = new HashMap<>();
        JSONArray files = new JSONArray();
        if (voiceUrl != null) {
            Map<String, Object> m = new HashMap<>();
            m.put("fileName", "语音描述");
            m.put("fileType", 2);
            // Packs the length and URL into one uri; e.g. 4500 ms and URL u give "audio:$4500$u",
            // which setView splits back apart.
            m.put("uri", "audio:$" + elpasedFeedback + "$" + voiceUrl);
            files.put(new JSONObject(m));
        }
        if (urls != null) {
            for (String item : urls) {
                Map<String, Object> mm = new HashMap<>();
                // Each photo is named by the current time in milliseconds and sent with type 0.
                mm.put("fileName", System.currentTimeMillis() + "");
                mm.put("fileType", 0);
                mm.put("uri", item);
                files.put(new JSONObject(mm));
            }
        }

        map.put("files", files);


        JSONArray properties = new JSONArray();
        // Each row sends its id and dosage together with the activity-wide hasOutStock flag.
        if (selectPropertyDTO != null && selectPropertyDTO.size() > 0)
            for (int i = 0; i < selectPropertyDTO.size(); i++) {
                Map<String, Object> mapPro = new HashMap<>();
                mapPro.put("propertyId", selectPropertyDTO.get(i).getPropertyId());
                mapPro.put("dosage", selectPropertyDTO.get(i).getDosage());
                mapPro.put("hasOutStock", hasOutStock);
                properties.put(new JSONObject(mapPro));
            }
        KLog.e("selectPropertyDTO " + properties.toString());
        map.put("properties", properties);
        map.put("farmingId", taskId);
        map.put("progressRate", currentProgress);
        // The weight is sent as raw text and only while the weight row is visible, matching
        // checkData.
        if (llWeight.getVisibility() == View.VISIBLE)
            map.put("pickingAmount", tvInputPick.getText().toString());
        map.put("remarks", tvNoteFeedback.getText().toString());

        // Executors post to the task feedback endpoint, and others to the responsible-person
        // endpoint.
        String url = "https://api.farmcloud.example/" + (isExecutor ? ApiConstant.ACTION_FARMING_TASK_FEEDBACK : ApiConstant.ACTION_FARMING_TASK_RESPONSIBLE_FEEDBACK);
        OkGo.<BaseModel<Object>>post(url)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<Object>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Object>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            // Tells EventBus subscribers that farming data changed, then confirms
                            // and leaves the screen. A failure shows the server message and keeps
                            // the form.
                            EventBus.getDefault().post(new EventCenter.AddFarmingPlanChange(true));
                            tos("提交成功");
                            back();
                        } else
                            T.showLong(FarmingFeedBackActivity.this, response.body().message);
                    }
                });
    }
}
