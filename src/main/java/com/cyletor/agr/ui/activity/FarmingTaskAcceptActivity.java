/*
 * Shows the details of one farming task loaded from the server and lets the user accept it. Intent
 * extras supply two ids: the task id used to load the details and the operator id used to post the
 * acceptance. When the response arrives, setView fills the detail views. It also pulls a voice
 * recording's duration and path out of the first attached file into fields that the play button
 * reads later. Clicks go through viewClick: accepting posts to the server, and on success it
 * broadcasts a plan-change event and leaves the screen.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.TaskInfoModel;
import com.cyletor.agr.play.soundrecorderutils.PlaybackDialogFragment;
import com.cyletor.agr.play.soundrecorderutils.RecordAudioDialogFragment;
import com.cyletor.agr.play.soundrecorderutils.RecordingItem;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.T;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ButterKnife injects this activity's views from onCreate. Fields annotated with BindView are
 * assigned by FarmingTaskAcceptActivity_ViewBinding, so they must stay non-private for that class
 * to reach them.
 */
@SuppressLint("NewApi")
public class FarmingTaskAcceptActivity extends BaseActivity {


    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.iv_farming)
    ImageView ivFarming;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.voice_play)
    TextView voicePlay;
    @BindView(R.id.voice_time)
    TextView voiceTime;
    @BindView(R.id.ll_user_input_voice)
    LinearLayout llUserInputVoice;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_select_land)
    TextView tvSelectLand;
    @BindView(R.id.tv_select_crop)
    TextView tvSelectCrop;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_input_workHour)
    TextView tvInputWorkHour;
    @BindView(R.id.tv_input_pick)
    TextView tvInputPick;
    @BindView(R.id.tv_responsible)
    TextView tvResponsible;
    @BindView(R.id.tv_examiner)
    TextView tvExaminer;
    @BindView(R.id.tv_executor)
    TextView tvExecutor;
    @BindView(R.id.tv_operator_external)
    TextView tvOperatorExternal;
    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;
    @BindView(R.id.bt_ignore)
    Button btIgnore;
    @BindView(R.id.bt_add_submit)
    Button btAddSubmit;
    @BindView(R.id.submit_layout)
    LinearLayout submitLayout;
    @BindView(R.id.ll_pick)
    LinearLayout llPick;
    @BindView(R.id.v_pick)
    View vPick;
    /**
     * Task id appended to the details request URL. It is 0 when the intent lacks the extra.
     */
    private int taskId;
    private boolean isExecutor;
    /**
     * Operator id appended to the accept request URL, so submit posts against this id rather than
     * taskId. It defaults to 0.
     */
    private int operateId;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_accept_farming_task, null);
    }

    @Override
    protected void onInitIntent() {
        taskId = getIntent().getIntExtra(IntentConstant.INTENT_FARMINGID, 0);
        isExecutor = getIntent().getBooleanExtra(IntentConstant.INTENT_EXECUTOR, false);
        operateId = getIntent().getIntExtra(IntentConstant.INTENT_FARMINGOPERATOR_ID, 0);
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("接收任务");

    }

    @Override
    protected void onInitData() {
        // Loading starts here, but the views stay empty until the asynchronous response arrives
        // and setView runs in its callback.
        initFarming();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and passes this activity as the context to
        // RecordAudioDialogFragment.clearCache.
        RecordAudioDialogFragment.clearCache(this);
    }

    /**
     * Copies a loaded task into the views. Task type 1 is shown as important in red, and any other
     * value as normal in the base text colour.
     */
    private void setView(TaskInfoModel model) {
        tvSelectType.setText(model.getFarmingTypeName());
        tvTaskType.setText(model.getTaskType() == 1 ? "[重要任务]" : "[普通任务]");
        tvTaskType.setTextColor(getResources().getColor(model.getTaskType() == 1 ? R.color.red : R.color.base_text33));
        tvNote.setText(model.getRemarks());
        tvSelectLand.setText(model.getPlotName());
        tvSelectCrop.setText(model.getCropName());
        // Server times separate date and time with a 'T', and replacing it shows a space instead.
        // Start and end time must be non-null here, or replaceAll is called on null.
        tvStartTime.setText(model.getStartTime().replaceAll("T", " "));
        tvEndTime.setText(model.getEndTime().replaceAll("T", " "));
        // Concatenation turns the numeric values into text. A null picking amount would read
        // "null", and its row is hidden just below in that case.
        tvInputWorkHour.setText("" + model.getAssessWorkTime());
        tvInputPick.setText("" + model.getPickingAmount());
        tvResponsible.setText(model.getResponsibleName());
        tvExaminer.setText(model.getExaminerName());
        // Hides both the picking row and its divider vPick when the model carries no picking
        // amount.
        if (model.getPickingAmount() == null) {
            llPick.setVisibility(View.GONE);
            vPick.setVisibility(View.GONE);
        }
        tvExecutor.setText(getOperatorName(model.getOperators()));
        tvOperatorExternal.setText(model.getOperatorExternal());
        if (model.getFiles() != null && model.getFiles().size() > 0) {
            // file type 2 is a voice recording whose uri is "...$duration$path"
            if (model.getFiles().get(0).getFileType() == 2) {
                // Example: the uri "x$12500$rec.amr" splits into three parts, so elpased becomes
                // 12500 and inputVoicePath becomes "rec.amr". With fewer than three parts both
                // fields keep their previous values. The middle part must be a decimal long or
                // parseLong throws.
                String strs[] = model.getFiles().get(0).getUri().split("\\$");
                if (strs.length > 2) {
                    elpased = Long.parseLong(strs[1]);
                    inputVoicePath = strs[2];
                }
                KLog.e(inputVoicePath);
                if (MyTextUtils.isNotNull(inputVoicePath)) {
                    llUserInputVoice.setVisibility(View.VISIBLE);
                    // elpased is treated as milliseconds and divided with integer arithmetic, so
                    // 12500 is shown as "12s".
                    voiceTime.setText(elpased / 1000 + "s");
                }
            }
        }
        // The scrolling movement method lets the note scroll inside its own bounds. The touch
        // listener below keeps the enclosing container from taking over that drag.
        tvNote.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvNote.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Disallow the touch request for parent scroll on touch of child view
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Disallow the touch request for parent scroll on touch of child view
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Let the parent intercept touch events again
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event unconsumed, so the TextView's movement method
                // still scrolls in response.
                return false;
            }
        });

    }

    /**
     * Joins the operators' user names, each followed by a semicolon, so names A and B give "A;B;".
     * A null list and an empty list both give an empty string.
     */
    private String getOperatorName(
        List<TaskInfoModel.OperatorsBean> operators) {
        if(operators == null){
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for(TaskInfoModel.OperatorsBean operator : operators){
            stringBuilder.append(operator.getUserName()).append(";");
        }
        return stringBuilder.toString();
    }

    /**
     * The binding class routes taps on this same view to both closeBack and viewClick's left-title
     * case, closeBack first.
     */
    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    /**
     * Path and length of the task's voice recording. They are set only by setView from the first
     * attached file and read when the play button is tapped.
     */
    private String inputVoicePath;
    private long elpased;

    @OnClick({R.id.bt_add_submit, R.id.tv_title_bar_left, R.id.voice_play})
    void viewClick(View view) {
        // The click proceeds only when AppUtils.isFastDoubleClick returns true; otherwise it is
        // dropped.
        if (!AppUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_add_submit:
                submit();
                break;
            case R.id.tv_title_bar_left:
                click2Back();
                break;
            case R.id.voice_play:
                RecordingItem recordingItem = new RecordingItem();
                recordingItem.setFilePath(inputVoicePath);
                // The millisecond count parsed from the uri is narrowed to int for RecordingItem.
                recordingItem.setLength((int) elpased);
                PlaybackDialogFragment fragment = PlaybackDialogFragment.newInstance(recordingItem);
                // The dialog is added using its simple class name as the fragment tag.
                fragment.show(getSupportFragmentManager(), PlaybackDialogFragment.class.getSimpleName());
                break;
            default:
                break;
        }
    }

    private void initFarming() {
        // GET for the task details, with taskId appended to the action path. Tagging with the
        // activity lets OkGo group or cancel the request by this tag.
        OkGo.<BaseModel<TaskInfoModel>>get("https://api.farmcloud.example/" + ApiConstant.ACTION_FARMING_TASK_INFO + taskId)
            .tag(this)
            .execute(
                new MyCallback<BaseModel<TaskInfoModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<TaskInfoModel>> response) {
                        KLog.e("11" + String.valueOf(response.body()));
                        KLog.e("11" + String.valueOf(response.body()));
                        // Only a successful body is used. A success without data shows the server
                        // message, while an unsuccessful body or a transport error leaves the
                        // screen unchanged.
                        if (response.body().success) {
                            if (response.body().data != null) {
                                setView(response.body().data);
                            } else {
                                tos(response.body().message);
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }

    private void submit() {

        // before and after bracket the request. after runs in both the error and the success
        // callback, so each outcome ends what before started.
        before();
        OkGo.<BaseModel<Object>>post("https://api.farmcloud.example/" + ApiConstant.ACTION_FARMING_TASK_ACCEPT + operateId)
            .tag(this)
            .execute(
                new MyCallback<BaseModel<Object>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Object>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            // Posted on the default EventBus so subscribers to
                            // AddFarmingPlanChange learn that the task was accepted before this
                            // screen closes.
                            EventBus.getDefault().post(new EventCenter.AddFarmingPlanChange(true));
                            tos("接收成功");
                            back();

                        } else {
                            // A rejected accept keeps the user on this screen and shows the server
                            // message as a long toast.
                            T.showLong(FarmingTaskAcceptActivity.this, response.body().message);
                        }
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The single-argument bind searches the window's decor view and assigns the BindView
        // fields and click handlers through FarmingTaskAcceptActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }
}
