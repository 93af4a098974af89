/*
 * Shows a finished farming task in read-only form. onInitIntent reads the task id, the viewer role
 * and the operator id from the Intent, and onInitData then starts two GET requests without waiting
 * on either: one for the task details and one for the company's performance bands. Both replies
 * end in setPerformance, which turns the shared score into a level only once the score and the
 * bands are both present, so whichever reply lands last fills in the level. setView fills the task
 * fields, picks per-operator or task-wide times and score by role, totals the picking amounts, and
 * reads an optional voice note that a voice_play click plays in a dialog.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.PerformanceModel;
import com.cyletor.agr.model.TaskInfoModel;
import com.cyletor.agr.play.soundrecorderutils.PlaybackDialogFragment;
import com.cyletor.agr.play.soundrecorderutils.RecordAudioDialogFragment;
import com.cyletor.agr.play.soundrecorderutils.RecordingItem;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.MyTextUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
/**
 * 农事任务详情，已结束
 */
public class FarmingTaskFinishActivity extends BaseActivity{

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;         //中间
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;           //返回
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.iv_farming)
    ImageView ivFarming;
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
    @BindView(R.id.voice_play)
    TextView voicePlay;
    @BindView(R.id.voice_time)
    TextView voiceTime;
    @BindView(R.id.ll_user_input_voice)
    LinearLayout llUserInputVoice;
    @BindView(R.id.tv_note)
    TextView tvNote;

    @BindView(R.id.tv_start_time_real)
    TextView tvStartTimeReal;
    @BindView(R.id.tv_end_time_real)
    TextView tvEndTimeReal;
    @BindView(R.id.tv_pick_real)
    TextView tvPickReal;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    /**
     * vPick and llPick are hidden together in setView when a matching picking feedback carries no
     * amount.
     */
    @BindView(R.id.v_pick)
    View vPick;
    @BindView(R.id.ll_pick)
    LinearLayout llPick;

    private int farmingoperatorId;
    /**
     * Matched against each operator's userId and each feedback's createBy; when the extra is
     * absent, both the executor block and the pick total are skipped.
     */
    private String operateId;     //realUser
    /**
     * Appended to the task-info URL; it is 0 when the Intent carries no such extra.
     */
    private int  taskId;         //农事任务id
    /**
     * Defaults to false when the extra is missing, which selects the adder view in setView.
     */
    private boolean isExecutor;//true：认领者视图   false：添加者视图
    /**
     * Third $-separated segment of the first attached file's uri; null until setView parses it.
     */
    private String inputVoicePath; //用户输入的语音
    /**
     * Recording length in milliseconds, taken from the second uri segment; shown divided by 1000,
     * so 4500 displays as "4s".
     */
    private long elpased;


    private ArrayList<PerformanceModel> performanceModels;
    /**
     * Stays null until setView runs; while null, setPerformance shows "--" for both score and
     * level.
     */
    private Integer score = null;
    /**
     * Keeps its previous value when no band contains the score, so a failed match shows the last
     * level found, or "" at first.
     */
    private String performance = "";    //评分等级

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_farming_feedback_finish,null);
    }

    @Override
    protected void onInitIntent() {
        taskId = getIntent().getIntExtra(IntentConstant.INTENT_FARMINGID, 0);
        isExecutor = getIntent().getBooleanExtra(IntentConstant.INTENT_EXECUTOR, false);
        farmingoperatorId = getIntent().getIntExtra(IntentConstant.INTENT_FARMINGOPERATOR_ID, 0);
        operateId = getIntent().getStringExtra(IntentConstant.INTENT_OPERATE_ID);
    }

    @Override
    protected void onInitView() {
       tvTitleBarLeft.setText("农事任务");
    }

    @Override
    protected void onInitData() {
        // The two requests do not depend on each other; setPerformance is called from both reply
        // paths to handle either order of arrival.
        initFarming();
        getPerformance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the recorder cache when the screen closes.
        RecordAudioDialogFragment.clearCache(this);
    }

    private void setView(TaskInfoModel taskInfoModel) {
        tvFarmingName.setText(taskInfoModel.getFarmingTypeName());
        tvLandName.setText(taskInfoModel.getPlotName());
        tvCropName.setText(taskInfoModel.getCropName());
        // Every "T" in the string is replaced, turning a date-time separator into a space.
        tvStartTime.setText(taskInfoModel.getStartTime().replaceAll("T"," "));
        tvEndTime.setText(taskInfoModel.getEndTime().replaceAll("T"," "));
        tvNote.setText(taskInfoModel.getRemarks());

        // Task-wide score, used as is in the adder view and replaced by the operator's own score
        // in the executor view.
        score = taskInfoModel.getScore();

        if(isExecutor && taskInfoModel.getOperators() != null  && operateId != null){  //认领者视图

            for (int i = 0; i < taskInfoModel.getOperators().size(); i++) {
                KLog.e(taskInfoModel.getOperators().get(i).getUserId() + "----" +operateId);
                // Each matching operator overwrites the fields, so if several entries match, the
                // last one wins.
                if(taskInfoModel.getOperators().get(i).getUserId().equals(operateId)){
                    TaskInfoModel.OperatorsBean operatorsBean = taskInfoModel.getOperators().get(i);
                    tvStartTimeReal.setText(operatorsBean.getAcceptTime()==null ?"":operatorsBean.getAcceptTime().replaceAll("T"," "));
                    tvEndTimeReal.setText(operatorsBean.getCompleteTime()==null? "":operatorsBean.getCompleteTime().replaceAll("T"," "));
                    // The operator's score may be null even when the task has one, and
                    // setPerformance then shows "--".
                    score = operatorsBean.getScore();
                    // This text is overwritten moments later by setPerformance, which writes
                    // either the score or "--".
                    tvScore.setText(operatorsBean.getScore()==null?"": score+"");
                }
            }

        }

        // The adder view shows the task's planned start time and overall completion time rather
        // than one operator's accept and complete times.
        if(!isExecutor){  //添加者视图
            tvStartTimeReal.setText(taskInfoModel.getStartTime()==null ?"":taskInfoModel.getStartTime().replaceAll("T"," "));
            tvEndTimeReal.setText(taskInfoModel.getCompleteTime()==null ?"":taskInfoModel.getCompleteTime().replaceAll("T"," "));
            tvScore.setText(taskInfoModel.getScore()==null?"": score+"");
        }
        // 获取实收重量
        Float pickAmount = null;
        // Sums pickingAmount over type-2 feedback created by operateId; for example, amounts 12.5
        // and 7.5 give 20.0, and no matching amounts leave it null, which shows as "".
        if(taskInfoModel.getProgressFeedback()!=null && operateId != null){
            for (int i = 0; i < taskInfoModel.getProgressFeedback().size(); i++) {
                TaskInfoModel.FeedbackBean feedbackBean = taskInfoModel.getProgressFeedback().get(i);
                if(feedbackBean.getType()==2){
                    if(feedbackBean.getCreateBy().equals(operateId)){
                        if(feedbackBean.getPickingAmount()!=null){
                            if(pickAmount!=null){
                                pickAmount = pickAmount + feedbackBean.getPickingAmount();
                            }else{
                                pickAmount = feedbackBean.getPickingAmount();
                            }
                        }else{
                            // Hiding is never undone, so one matching entry without an amount
                            // hides the row even if other entries did carry amounts.
                            llPick.setVisibility(View.GONE);
                            vPick.setVisibility(View.GONE);
                        }

                    }
                }
            }
        }
        tvPickReal.setText(pickAmount==null? "":pickAmount+"");
        // Covers the case where the performance bands arrived before this task reply.
        setPerformance();
        //最后 语音处理
        if(taskInfoModel.getFiles()!=null && taskInfoModel.getFiles().size()>0){
            // Only the first file is examined, and only when its type code is 2.
            if(taskInfoModel.getFiles().get(0).getFileType()==2) {
                // Split on a literal $; at least three parts are needed, e.g. "x$4500$rec.amr"
                // gives elpased 4500 and path "rec.amr", while fewer parts leave both fields
                // unchanged; a non-numeric second part makes parseLong throw.
                String[] inputVoiceModels = taskInfoModel.getFiles().get(0).getUri().split("\\$");
                if (inputVoiceModels.length > 2) {
                    elpased = Long.parseLong(inputVoiceModels[1]);
                    inputVoicePath = inputVoiceModels[2];
                }
                KLog.e(inputVoicePath);
                // The voice row is made visible only here; otherwise it keeps whatever visibility
                // the layout gives it.
                if (MyTextUtils.isNotNull(inputVoicePath)) {
                    llUserInputVoice.setVisibility(View.VISIBLE);
                    voiceTime.setText(elpased / 1000 + "s");
                }
            }
        }

    }

    /**
     * Bound to the same view as viewClick; the binding calls closeBack first and then viewClick
     * for the same click.
     */
    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }
    @OnClick({R.id.tv_title_bar_left,R.id.voice_play})
    void viewClick(View v) {
        // 防止快速重复 click
        if (!AppUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_title_bar_left:
                click2Back();
                break;
            case R.id.voice_play:
                RecordingItem recordingItem = new RecordingItem();
                recordingItem.setFilePath(inputVoicePath);
                // The millisecond length is narrowed to int for RecordingItem; inputVoicePath may
                // still be null if no voice note was parsed.
                recordingItem.setLength((int) elpased);
                PlaybackDialogFragment playbackFragment =
                        PlaybackDialogFragment.newInstance(recordingItem);

                playbackFragment.show(getSupportFragmentManager(), PlaybackDialogFragment.class.getSimpleName());
                break;
        }
    }


    private void initFarming() {
        // The URL is the base plus the action path plus taskId; tag(this) labels the request with
        // this activity.
        GetRequest<BaseModel<TaskInfoModel>> request = OkGo.<BaseModel<TaskInfoModel>>get("https://api.farm-service.example/"+ApiConstant.ACTION_FARMING_TASK_INFO+taskId).tag(this);
        request.execute(new MyCallback<BaseModel<TaskInfoModel>>(){

            @Override
            public void onSuccess(Response<BaseModel<TaskInfoModel>> response) {
                KLog.e("11"+String.valueOf(response.body()));
                KLog.e("11"+String.valueOf(response.body()));
                // A reply with success false shows nothing, and a successful reply without data
                // shows the server message.
                if(response.body().success){
                    if(response.body().data!=null){
                        setView(response.body().data);
                    }else{
                      tos(response.body().message);
                    }

                }

            }


            @Override
            public void onMyError(Response response) {

            }

        });
    }

    private void getPerformance() {
        // before() and after() bracket the request; each reply path calls after() exactly once.
        before();
        // Performance bands are fetched per company, not per task.
        GetRequest<BaseModel<ArrayList<PerformanceModel>>> request = OkGo.<BaseModel<ArrayList<PerformanceModel>>>get("https://api.farm-service.example/"+ApiConstant.ACTION_FARMING_GETALLPERFORMANCE+getCompanyId()).tag(this);
        request.execute(new MyCallback<BaseModel<ArrayList<PerformanceModel>>>(){

            @Override
            public void onMyError(Response response) {
                after();
            }

            @Override
            public void onSuccess(Response<BaseModel<ArrayList<PerformanceModel>>> response) {
                after();
                KLog.e("11" + String.valueOf(response.body()));
                // The bands are stored only on success with data, so a failed reply leaves
                // performanceModels null and the level at "--".
                if(response.body().success && response.body().data!=null){
                    performanceModels = response.body().data;
                    setPerformance();
                }
            }
        });
    }

    private void setPerformance() {
        // Bands are checked in list order with inclusive bounds, and the first one that fits wins;
        // with bands 0–59 "C" and 60–79 "B", a score of 72 gives "B".
        if(score!=null && performanceModels != null){
            for (PerformanceModel performanceModel : performanceModels) {   //根据得分计算出评级
                if (score>=performanceModel.getMinGrade() && score<=performanceModel.getMaxGrade()){
                    performance = performanceModel.getPerformanceLevel();
                    break;
                }
            }
            // Rewrites the score text set in setView, so the screen shows the same number in both
            // paths.
            tvScore.setText(score+"");
            tvLevel.setText(performance);
        }else {
            tvScore.setText("--");
            tvLevel.setText("--");
        }
    }


    @Override
    protected boolean closeStatusBar() {
        return false;
    }
}
