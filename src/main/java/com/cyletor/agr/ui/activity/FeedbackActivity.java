/*
 * Runs a feedback screen. The user picks a problem type, types a note, can attach one voice
 * recording and photos, and enters a mobile number. Below the form it lists five randomly chosen
 * help topics from a fixed list of eighteen documents. Submitting validates the form and then runs
 * a three-step chain: uploadVoice sends the recording, uploadPic uploads the photos through the
 * embedded picker fragment, and submit posts the feedback as JSON. Each step passes its resulting
 * URL on to the next one. Every ending of that chain calls after() to match the before() called at
 * its start, including the failure and no-selection branches. The recording's path and length are
 * not returned by the recorder dialog; they are read back from the "sp_name_audio" shared
 * preferences.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.GuessWantAskAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.GuessWantAskBean;
import com.cyletor.agr.model.KnowledgeModel;
import com.cyletor.agr.play.soundrecorderutils.PlaybackDialogFragment;
import com.cyletor.agr.play.soundrecorderutils.RecordAudioDialogFragment;
import com.cyletor.agr.play.soundrecorderutils.RecordingItem;
import com.cyletor.agr.ui.fragment.child.MyPicSelectFarmFragment;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SDCardUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.util.Validator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

@SuppressLint("NewApi")
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.rb_feedback_dysfunction)
    RadioButton rbFeedbackDysfunction;
    @BindView(R.id.rb_feedback_optimization)
    RadioButton rbFeedbackOptimization;
    @BindView(R.id.rb_feedback_other_feedback)
    RadioButton rbFeedbackOtherFeedback;
    @BindView(R.id.tv_feedback_voice)
    TextView tvFeedbackVoice;
    @BindView(R.id.tv_feedback_note)
    EditText tvFeedbackNote;
    @BindView(R.id.delete_voice)
    ImageView deleteVoice;
    @BindView(R.id.feedback_voice_play)
    TextView feedbackVoicePlay;
    @BindView(R.id.feedback_voice_time)
    TextView feedbackVoiceTime;
    @BindView(R.id.ll_feedback_input_voice)
    LinearLayout llFeedbackInputVoice;
    @BindView(R.id.photoFrame)
    FrameLayout photoFrame;
    @BindView(R.id.ed_feedback_phone_number)
    EditText edFeedbackPhoneNumber;
    @BindView(R.id.bt_feedback_submit)
    Button btFeedbackSubmit;
    @BindView(R.id.re_feedback_guess_want_ask)
    RecyclerView reFeedbackGuessWantAsk;
    @BindView(R.id.group_feedback)
    RadioGroup groupFeedback;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;



    /**
     * 1功能异常 2功能优化 3用户反馈
     */
    private int advanceType = 1;
    /**
     * Photo picker fragment placed into photoFrame by loadPhotoModel. uploadPic uses it later to
     * upload the chosen images.
     */
    private MyPicSelectFarmFragment myPicSelectFarmFragment;
    /**
     * Null or empty means no recording is attached. An empty value read from preferences turns
     * into a File that does not exist, so uploadVoice skips the voice upload.
     */
    private String inputVoicePath;
    /**
     * Recording length read from preferences. It is divided by 1000 for the label and cast to int
     * for playback.
     */
    private long elpased;
    private boolean isTag = true;
    private GuessWantAskAdapter mAdapter;

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        // Inflates with a null parent, so the base activity decides where the returned view is
        // attached.
        return View.inflate(this, R.layout.activity_feedback, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText(getString(R.string.feedback));
        loadPhotoModel();
        initAdapter();
        // Checking this radio button from code does not trigger onViewClicked, so advanceType
        // keeps its initial value of 1, which matches this default.
        groupFeedback.check(R.id.rb_feedback_dysfunction);
    }
/**
 * Holds all eighteen help topics. The adapter receives a random sample of five, while the "guess
 * want ask" header passes the whole list to KnowledgeActivity.
 */
ArrayList<KnowledgeModel> ks = new ArrayList<>();
    @Override
    protected void onInitData() {
        before();
        // deepFile is called once for each document name 1.doc through 18.doc on a worker thread,
        // between before() and after(). This is the same name set that the topics below refer to.
        new Thread(new Runnable() {
            @Override
            public void run() {
                before();
                SDCardUtils.deepFile(FeedbackActivity.this,"1.doc");
                SDCardUtils.deepFile(FeedbackActivity.this,"2.doc");
                SDCardUtils.deepFile(FeedbackActivity.this,"3.doc");
                SDCardUtils.deepFile(FeedbackActivity.this,"4.doc");
                SDCardUtils.deepFile(FeedbackActivity.this,"5.doc");
                SDCardUtils.deepFile(FeedbackActivity.this,"6.doc");
                SDCardUtils.deepFile(FeedbackActivity.this,"7.doc");
                SDCardUtils.deepFile(FeedbackActivity.this,"8.doc");
                SDCardUtils.deepFile(FeedbackActivity.this,"9.doc");
                SDCardUtils.deepFile(FeedbackActivity.this,"10.doc");
                SDCardUtils.deepFile(FeedbackActivity.this,"11.doc");
                SDCardUtils.deepFile(FeedbackActivity.this,"12.doc");
                SDCardUtils.deepFile(FeedbackActivity.this,"13.doc");
                SDCardUtils.deepFile(FeedbackActivity.this,"14.doc");
                SDCardUtils.deepFile(FeedbackActivity.this,"15.doc");
                SDCardUtils.deepFile(FeedbackActivity.this,"16.doc");
                SDCardUtils.deepFile(FeedbackActivity.this,"17.doc");
                SDCardUtils.deepFile(FeedbackActivity.this,"18.doc");
                after();
            }
        }).start();

        // Each topic pairs a display title with one of the document names handled above. The item
        // click handler later opens that name from the download directory.
        KnowledgeModel model = new KnowledgeModel("如何申请加入企业","1.doc",0);ks.add(model);
        KnowledgeModel model1 = new KnowledgeModel("退出企业","2.doc",1);ks.add(model1);
        KnowledgeModel model2 = new KnowledgeModel("创建企业","3.doc",1);ks.add(model2);
        KnowledgeModel model3 = new KnowledgeModel("如何看到我新装的智能设备在相应的地块（大棚）中？","4.doc",0);ks.add(model3);
        KnowledgeModel model4 = new KnowledgeModel("添加园区","5.doc",1);ks.add(model4);
        KnowledgeModel model5 = new KnowledgeModel("添加地块","6.doc",1);ks.add(model5);
        KnowledgeModel model6 = new KnowledgeModel("添加设备并关联地块","7.doc",1);ks.add(model6);
        KnowledgeModel model7 = new KnowledgeModel("如何远程控制我的放风机、卷帘机等智能设备 ？","8.doc",0);ks.add(model7);
        KnowledgeModel model8 = new KnowledgeModel("放风机的快捷批量操控","9.doc",1);ks.add(model8);
        KnowledgeModel model9 = new KnowledgeModel("放风机的单一操控","10.doc",1);ks.add(model9);
        KnowledgeModel model10 = new KnowledgeModel("查看控制历史","11.doc",1);ks.add(model10);
        KnowledgeModel model11 = new KnowledgeModel("卷帘机的远程控制","12.doc",1);ks.add(model11);
        KnowledgeModel model12 = new KnowledgeModel("如何让其它人临时代管我的地块（大棚）？","13.doc",0);ks.add(model12);
        KnowledgeModel model13 = new KnowledgeModel("管理授权","14.doc",1);ks.add(model13);
        KnowledgeModel model14 = new KnowledgeModel("权限回收","15.doc",1);ks.add(model14);
        KnowledgeModel model15 = new KnowledgeModel("为什么勤记农事好处多 ？","16.doc",0);ks.add(model15);
        KnowledgeModel model16 = new KnowledgeModel("记录农事","17.doc",1);ks.add(model16);
        KnowledgeModel model17 = new KnowledgeModel("派工单","18.doc",1);ks.add(model17);
        // The cast cannot fail. createRandomList returns either ks itself, when it holds five or
        // fewer items, or a new ArrayList. With eighteen items and n = 5, it returns a new list of
        // five distinct topics.
        ArrayList<KnowledgeModel> list = (ArrayList<KnowledgeModel>) createRandomList(ks, 5);
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();

    }


/**
*从一个集合中随机取出N个元素 不重复
*/
private List createRandomList(List sourceList, int n) {
    // The map's keys record which indices have already been taken. Its values are never read.
    Map map = new HashMap();
    List list = new ArrayList();
    // With five or fewer items there is nothing to sample, so the caller gets the source list
    // itself rather than a copy.
    if (sourceList.size() <= n) {
        return sourceList;
    }
    // Math.random() * 18 lies in [0, 18), and the int cast turns it into an index from 0 to 17.
    // Indices already drawn are skipped and redrawn until n distinct ones are collected, so the
    // result follows the draw order, not the source order.
    while (map.size() < n) {
        int random = (int) (Math.random() * sourceList.size());
        if (!map.containsKey(random)) {
            map.put(random, "");
            list.add(sourceList.get(random));
        }
    }
    return list;
}
    @OnClick(R.id.titleLayout_leftImageView)
    void closeBack() {
        click2Back();
    }
    private void loadPhotoModel() {
        myPicSelectFarmFragment = MyPicSelectFarmFragment.newInstance(true, 6, null);
        // replace() puts this picker in place of anything already in photoFrame.
        getSupportFragmentManager().beginTransaction().replace(R.id.photoFrame, myPicSelectFarmFragment).commit();
    }

    private void initAdapter() {
        reFeedbackGuessWantAsk.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new GuessWantAskAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        reFeedbackGuessWantAsk.setAdapter(mAdapter);
        reFeedbackGuessWantAsk.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Topics whose file is not yet present are ignored on tap. Otherwise the file is
                // opened from the download directory plus "/" plus its name, for example
                // ".../4.doc".
                if(SDCardUtils.isFileDownload(mAdapter.getData().get(position).getPath())){
                    before("正在打开");
                    SDCardUtils.openFile(FeedbackActivity.this,SDCardUtils.getDownload().getAbsolutePath()+"/"+mAdapter.getData().get(position).getPath());
                     // The Handler is created on the main thread that delivers the touch. It calls
                     // after() 500 ms later, whether or not the file opened.
                     new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            after();
                        }
                    },500);
                }

            }
        });
    }

    @OnClick({R.id.group_feedback, R.id.tv_feedback_voice, R.id.delete_voice, R.id.feedback_voice_play,
            R.id.rb_feedback_dysfunction, R.id.rb_feedback_optimization, R.id.rb_feedback_other_feedback, R.id.feedback_voice_time,R.id.tv_feedback_guess_want_ask,R.id.bt_feedback_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clicks on these ids are accepted but do nothing.
            case R.id.feedback_voice_time:
            case R.id.group_feedback:
                break;

            case R.id.tv_feedback_voice:
                // Without the permission at index 6 of perms, the explanation for that same index
                // is shown and no recorder is opened.
                if (!EasyPermissions.hasPermissions(this,
                        perms[6])) {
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
                        // The path and length are read from preferences 100 ms after the dialog is
                        // dismissed. When the stored path is empty, the voice row stays hidden and
                        // the record button stays clickable.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SharedPreferences sharedPreferences = getSharedPreferences("sp_name_audio",
                                        MODE_PRIVATE);
                                inputVoicePath = sharedPreferences.getString("audio_path", "");
                                elpased = sharedPreferences.getLong("elpased", 0);
                                KLog.e("fragment.dismiss()" + inputVoicePath);
                                if (MyTextUtils.isNotNull(inputVoicePath)) {
                                    llFeedbackInputVoice.setVisibility(View.VISIBLE);
                                    // The value is treated as milliseconds with integer division,
                                    // so 12345 becomes "12s".
                                    feedbackVoiceTime.setText(elpased / 1000 + "s");
                                    // Only one recording can be attached at a time. The
                                    // delete_voice branch makes this button clickable again.
                                    tvFeedbackVoice.setClickable(false);
                                }
                            }
                        }, 100);

                    }
                });
                break;
            case R.id.delete_voice:
                SharedPreferences sp = getSharedPreferences("sp_name_audio", MODE_PRIVATE);
                // Clearing both keys means a later recorder cancel will not bring the deleted
                // recording back from preferences.
                sp.edit().putString("audio_path", "").putLong("elpased", 0).apply();
                llFeedbackInputVoice.setVisibility(View.GONE);
                tvFeedbackVoice.setClickable(true);
                File file = new File(inputVoicePath);
                if (file.exists()) {
                    file.delete();
                }
                inputVoicePath = null;
                break;
            case R.id.feedback_voice_play:
                RecordingItem item = new RecordingItem();
                item.setFilePath(inputVoicePath);
                // Narrowed from long to int, as the setLength call here requires.
                item.setLength((int) elpased);
                PlaybackDialogFragment playbackDialogFragment = PlaybackDialogFragment
                        .newInstance(item);
                playbackDialogFragment.show(getSupportFragmentManager(), PlaybackDialogFragment.class.getSimpleName());
                break;
            case R.id.rb_feedback_dysfunction:
                advanceType = 1;
                isTag = true;
                break;
            case R.id.rb_feedback_optimization:
                advanceType = 2;
                isTag = true;
                break;
            case R.id.rb_feedback_other_feedback:
                advanceType = 3;
                isTag = true;
                break;
            case R.id.bt_feedback_submit:
                // The upload chain starts only after every check passes, so before() is never
                // called on a form that fails validation.
                if (dataCheck())
                    uploadVoice();

                break;
            case R.id.tv_feedback_guess_want_ask:
                Intent intent = new Intent(FeedbackActivity.this,KnowledgeActivity.class);
                // Sends the full eighteen-topic list, not the five shown on this screen.
                intent.putExtra("list",  ks);
                forward2(intent);


                break;
        }
    }

    private void uploadVoice() {
        // The matching after() is called by whichever step ends the chain: a failure here, a photo
        // upload error, or either result of submit.
        before();

        if (inputVoicePath == null) {
            uploadPic(null);
            return;
        }

        final File file = new File(inputVoicePath);

        if (!file.exists()) {
            uploadPic(null);
            return;
        }

        // Multipart POST with the recording as the "file" part. On success, the returned data
        // string becomes the voice URL passed to uploadPic; a failure flag in the response body
        // shows its message and ends the chain.
        OkGo.<BaseModel<String>>post("https://api.farmcloud.example/" + ApiConstant.ACTION_UPLOADIMAGE)
                .tag(this)
                .isMultipart(true)
                .params("file", file)
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            String body = response.body().data;
                            uploadPic(body);
                        } else {
                            after();
                            tos(response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos("录音上传失败，请重试");
                    }
                });
    }


    private void uploadPic(final String voiceUrl) {
        // Every branch except onError continues to submit, carrying the voice URL forward. The
        // image URL is null when no photos were selected, and built by getStringPath from the
        // returned or unchanged list in the other two cases.
        myPicSelectFarmFragment.uploadFile(new MyPicSelectFarmFragment.MyPicUploadListener() {
            @Override
            public void onUpload(ArrayList<String> list) {
                String imagesUrl = myPicSelectFarmFragment.getStringPath(list);
                submit(voiceUrl, imagesUrl);
            }

            @Override
            public void onError(String message) {
                after();
                tos(message);
            }

            @Override
            public void onNoSelect(String message) {
                submit(voiceUrl, null);
            }

            @Override
            public void onNoDaraChange(ArrayList<String> list) {
                submit(voiceUrl, myPicSelectFarmFragment.getStringPath(list));
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, so only one message appears: problem
     * type, then a non-empty trimmed note, then a non-empty number, then Validator.isMobile on
     * that number.
     */
    private boolean dataCheck(){
        if (!isTag){
            tos("请选择问题类型");
            return false;
        }
        if (TextUtils.isEmpty(tvFeedbackNote.getText().toString().trim())){
            tos("请输入反馈问题");
            return false;
        }
        if (TextUtils.isEmpty(edFeedbackPhoneNumber.getText().toString().trim())){
            tos("联系人不能为空");
            return false;
        }else if (!Validator.isMobile(edFeedbackPhoneNumber.getText().toString().trim())){

            // This last check shows its message through T.showShort, while the other checks use
            // tos.
            T.showShort(FeedbackActivity.this, "手机号码格式不正确~");
            return false;
        }
        return true;
    }

    /**
     * advanceType is 1, 2 or 3, as set by the last radio button click. voiceUrl and imagesUrl may
     * be null when nothing was attached. The user and company fields come from BaseActivity
     * getters.
     */
    private void submit(String voiceUrl, String imagesUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("filmRecording", voiceUrl);
        map.put("advanceType", advanceType);
        map.put("imagesUrl", imagesUrl);
        map.put("message", tvFeedbackNote.getText().toString().trim());
        map.put("mobile", edFeedbackPhoneNumber.getText().toString().trim());
        map.put("userId", getUserId_2());
        map.put("userName", getRealName());
        map.put("companyId", getCompanyId());

        // The map is sent as a JSON body. On a success flag the screen thanks the user and closes
        // through back(). Without it, after() is still called but the screen stays open with no
        // message.
        OkGo.<BaseModel<String>>post("https://api.farmcloud.example/" + ApiConstant.ACTION_POST_INSERTADVICE)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            tos("感谢您的反馈");
                            back();
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos("提交失败，请重试");
                    }
                });
    }



    private void getData() {

        Map<String, Object> map = new HashMap<>();
        map.put("companyId", getCompanyId());
        map.put("current", 1);
        map.put("size", 5);

        OkGo.<BaseModel<GuessWantAskBean>>post("https://api.farmcloud.example/" + ApiConstant.ACTION_GET_SELECTADVICEGUESSLIST)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<GuessWantAskBean>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<GuessWantAskBean>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The recorder dialog's cache is cleared after the base class has finished its own
        // teardown.
        RecordAudioDialogFragment.clearCache(this);
    }
}
