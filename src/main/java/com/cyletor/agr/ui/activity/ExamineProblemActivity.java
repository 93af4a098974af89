/*
 * Shows one advisory question passed in the intent, lists the replies fetched from the server, and
 * lets the user post a follow-up question or close the question. onInitIntent sets userAdvice and
 * adviceId, which setViewData and every request read, so it must run before them. initList creates
 * the adapter that ProblemRequest fills, so the list must exist before the first fetch. A
 * successful follow-up refetches the reply list. A successful close posts an EventCenter.Advisory
 * event and leaves the screen.
 */
package com.cyletor.agr.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.ExamineProbAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.AdvisoryProposalModel;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.ExamineProblemListModel;
import com.cyletor.agr.view.ImgViewpagerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ExamineProblemActivity extends BaseActivity {

    @BindView(R.id.problem_class)
    TextView problemClass;
    @BindView(R.id.tv_question_time)
    TextView tvQuestionTime;
    @BindView(R.id.task_name)
    TextView taskName;
    @BindView(R.id.task_describe)
    EditText taskDescribe;
    @BindView(R.id.recycler_examine_pro)
    RecyclerView recyclerExaminePro;
    @BindView(R.id.examine_pro_ll_notarize)
    LinearLayout examineProLlNotarize;
    @BindView(R.id.tv_replay_message)
    EditText tvReplayMessage;
    @BindView(R.id.examine_pro_ll_reply_message)
    LinearLayout examineProLlReplyMessage;
    @BindView(R.id.btn_add_questions)
    Button btnAddQuestions;
    @BindView(R.id.btn_close_problem)
    Button btnCloseProblem;
    @BindView(R.id.examine_pro_ll_supply)
    LinearLayout examineProLlSupply;
    @BindView(R.id.item_farming_img)
    ImageView itemFarmingImg;
    @BindView(R.id.item_farming_size)
    TextView itemFarmingSize;
    @BindView(R.id.item_farming_fl)
    FrameLayout itemFarmingFl;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.select_photo)
    TextView selectPhoto;

    /**
     * Created in initList. Both ProblemRequest calls write into it, so neither may run before
     * initList.
     */
    private ExamineProbAdapter adapter;
    /**
     * Question parcelled under the "data" extra. If that extra is missing, getParcelableExtra
     * returns null and onInitIntent fails at getId.
     */
    private AdvisoryProposalModel.DataBean userAdvice;
    /**
     * Follow-up text captured in onClick just before superAddItion sends it.
     */
    private String replaymessage;
    /**
     * Question id, sent as msgId when posting a follow-up and as id when closing.
     */
    private String adviceId;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_examine_prob, null);
    }

    @Override
    protected void onInitIntent() {
        userAdvice = getIntent().getParcelableExtra("data");
        adviceId = userAdvice.getId();
        recyclerExaminePro.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onInitView() {
        // Placeholder title. setViewData replaces it only when the status is WAITINGREPLY, REPLYED
        // or CLOSED.
        tvTitleBarCenter.setText("问题查看");

        setViewData();
        initList();
    }

    @Override
    protected void onInitData() {
        // Both callbacks of ProblemRequest call after, which pairs with this before.
        before();
        ProblemRequest();
    }

    private void initList() {
        recyclerExaminePro.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ExamineProbAdapter();
        adapter.openLoadAnimation(1);
        recyclerExaminePro.setAdapter(adapter);
    }

    //获取该问题的回复列表
    private void ProblemRequest() {
        Map<String, String> params = new HashMap<>();
        // Same value as adviceId, so the fetched replies belong to the question on screen.
        params.put("msgId", userAdvice.getId());

        // tag(this) labels the request with the activity, so OkGo can cancel requests by that tag.
        OkGo.<BaseModel<List<ExamineProblemListModel.ExamineProblemModel>>>get(BASE_URL + UrlConstant.ACTION_GETADVICE)
                .tag(this)
                .params(params)
                .execute(new MyCallback<BaseModel<List<ExamineProblemListModel.ExamineProblemModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<ExamineProblemListModel.ExamineProblemModel>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // When success is false, nothing is shown. When result is null, the
                        // adapter keeps the rows it already has.
                        if (response.body().success) {
                            if (response.body().result == null) {
                                return;
                            } else {
                                // setNewData replaces all rows with the server list, rather than
                                // appending to it.
                                adapter.setNewData(response.body().result);
                                adapter.notifyDataSetChanged();
                            }

                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        // Only a toast is shown on failure. The list keeps whatever rows it held
                        // before.
                        tos("获取回复列表失败");
                    }
                });

    }

    /**
     * item_farming_img and select_photo match no case in the switch below. The binding calls
     * showImg right after this method, and showImg handles taps on those views.
     */
    @OnClick({R.id.btn_add_questions, R.id.btn_close_problem, R.id.tv_title_bar_left,R.id.item_farming_img,R.id.select_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_questions:
                //追加提问
                replaymessage = tvReplayMessage.getText().toString();
                // An empty field shows a toast and sends nothing. Text made only of spaces still
                // passes, because isEmpty checks only for null or zero length.
                if(TextUtils.isEmpty(replaymessage)){
                    tos("内容不能为空");
                    return;
                }
                superAddItion();
                break;
            case R.id.btn_close_problem:
                //关闭问题
                adviceCloseInfo();
                break;
            case R.id.tv_title_bar_left:
                click2Back();
                break;
        }
    }

    /**
     * Splits attachment1 on commas and opens the pieces as image URLs in a pager dialog. For
     * example, "a.jpg,b.jpg" opens two pages. A null or empty attachment opens nothing.
     */
    @OnClick({R.id.select_photo, R.id.item_farming_img})
    void showImg(){
        if(!TextUtils.isEmpty(userAdvice.getAttachment1())){
            String[] imgArr = userAdvice.getAttachment1().toString().split(",");
            // The length check matters: "," splits to an empty array because String.split drops
            // trailing empty strings, so no dialog opens for it.
            if(imgArr != null && imgArr.length > 0){
                List<String> stringList = new ArrayList<>();
                stringList.addAll(Arrays.asList(imgArr));
                new ImgViewpagerDialog(this,stringList).show();
            }
        }

    }

    private void setViewData() {

        // A null or empty attachment hides the thumbnail frame and labels the photo entry as not
        // uploaded.
        if(TextUtils.isEmpty(userAdvice.getAttachment1())){
            itemFarmingFl.setVisibility(View.GONE);
            selectPhoto.setText("未上传图片");
        }else {

            String[] imgArr = userAdvice.getAttachment1().toString().split(",");
            // Also rejects a value like ",a.jpg", which splits to ["", "a.jpg"]. The empty first
            // entry hides the frame, because it would be the thumbnail URL.
            if(imgArr != null && imgArr.length > 0 && !imgArr[0].equals("")){
                itemFarmingFl.setVisibility(View.VISIBLE);
                // For "a.jpg,b.jpg,c.jpg", the count badge shows 3 and the label shows 3张图片, and
                // Glide loads only a.jpg as the thumbnail.
                itemFarmingSize.setText(imgArr.length+"");
                selectPhoto.setText(imgArr.length+"张图片");
                Glide.with(this).load(imgArr[0]).into(itemFarmingImg);
            }else {
                itemFarmingFl.setVisibility(View.GONE);
            }
        }
        // The category must be non-null here, since isEmpty is called on it directly. A code other
        // than the four listed leaves problemClass unchanged.
        if (!userAdvice.getAdviceSendCategory().isEmpty()) {
            if (userAdvice.getAdviceSendCategory().equals("CONSULT")) {
                problemClass.setText("咨询");
            } else if (userAdvice.getAdviceSendCategory().equals("ADVICE")) {
                problemClass.setText("建议");
            } else if (userAdvice.getAdviceSendCategory().equals("COMPLAIN")) {
                problemClass.setText("投诉");
            } else if (userAdvice.getAdviceSendCategory().equals("OTHER")) {
                problemClass.setText("其它");
            }
        }
        tvQuestionTime.setText(userAdvice.getCreateDate());
        // WAITINGREPLY and REPLYED keep the confirm, reply and follow-up sections visible. CLOSED
        // hides all three, so a closed question offers no further actions. Any other or empty
        // status keeps the layout's default visibility and the placeholder title.
        String status = userAdvice.getStatus();
        if(!TextUtils.isEmpty(status)){
            if (status.equals("WAITINGREPLY")) {
                tvTitleBarCenter.setText("问题: 未答复");
                examineProLlNotarize.setVisibility(View.VISIBLE);
                examineProLlReplyMessage.setVisibility(View.VISIBLE);
                examineProLlSupply.setVisibility(View.VISIBLE);
            } else if (status.equals("REPLYED")) {
                tvTitleBarCenter.setText("问题: 已答复");
                examineProLlNotarize.setVisibility(View.VISIBLE);
                examineProLlReplyMessage.setVisibility(View.VISIBLE);
                examineProLlSupply.setVisibility(View.VISIBLE);
            } else if (status.equals("CLOSED")) {
                tvTitleBarCenter.setText("问题: 已关闭");
                examineProLlNotarize.setVisibility(View.GONE);
                examineProLlReplyMessage.setVisibility(View.GONE);
                examineProLlSupply.setVisibility(View.GONE);
            }
        }
        // A null or empty title or content shows a placeholder label instead.
        taskName.setText(TextUtils.isEmpty(userAdvice.getNoticeTitle()) ? "未知标题" : userAdvice.getNoticeTitle());
        taskDescribe.setText(TextUtils.isEmpty(userAdvice.getNoticeContent()) ? "未知内容" : userAdvice.getNoticeContent());
    }

    //追加提问
    private void superAddItion() {
        Map<String, String> params = new HashMap<>();
        params.put("msgId", adviceId);
        params.put("applyContent", replaymessage);
        // The map becomes a JSON body via upJson. msgId links the follow-up to this question.
        params.put("status", "1");

        OkGo.<BaseModel<JSONObject>>post(BASE_URL + UrlConstant.ACTION_POSTADVICEREPLY)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<JSONObject>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<JSONObject>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            tos("追加提问成功");
                            // Refetching puts the newly added follow-up into the reply list shown
                            // below.
                            ProblemRequest();
                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }

    //关闭问题
    private void adviceCloseInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("id", adviceId);
        // The same key, status, carries "CLOSED" here but "1" when posting a follow-up.
        params.put("status", "CLOSED");

        OkGo.<BaseModel<JSONObject>>post(BASE_URL + UrlConstant.ACTION_POSTADVICECLOSE)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<JSONObject>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<JSONObject>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            tos("关闭问题成功");
                            // Posted before click2Back, so subscribers learn of the close while
                            // this screen finishes.
                            EventBus.getDefault().post(new EventCenter.Advisory(2));
                            click2Back();
                        } else {
                            tos("关闭问题失败");
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        // The screen stays open on failure, so the user can tap close again.
                        tos("关闭问题失败");
                    }
                });
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

}
