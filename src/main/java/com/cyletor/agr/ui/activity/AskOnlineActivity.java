/*
 * Screen that collects a question and a note and posts them as JSON to the add-farming API. Butter
 * Knife binds its fields and click handlers. Submitting first validates that both text fields are
 * filled in, then builds a request map and sends it with OkGo. On a successful reply it posts an
 * EventBus event and closes the screen. A photo fragment can upload images first and pass their
 * joined path on to submit.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.ui.fragment.child.MyPicSelectFarmFragment;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class AskOnlineActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_ask)
    EditText tvAsk;
    @BindView(R.id.tv_note)
    EditText tvNote;
    @BindView(R.id.photoFrame)
    FrameLayout photoFrame;
    @BindView(R.id.bt_add_submit)
    Button btAddSubmit;
    @BindView(R.id.submit_layout)
    LinearLayout submitLayout;


    @Override
    protected boolean closeStatusBar() {
        // The BaseActivity hook returns false for this screen.
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_ask_online, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {

    }

    @OnClick(R.id.tv_title_bar_left)
    void close(){
        // Bound to the title bar's left view through the generated binding; navigation back is
        // left to click2Back in BaseActivity.
        click2Back();
    }

    @Override
    protected void onInitData() {

    }

    @OnClick(value = {R.id.bt_add_submit})
    void viewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_add_submit:
                // Submission goes ahead only when dataCheck passes and AppUtils.isFastDoubleClick
                // returns true; the null arguments mean no voice or picture URL, so no picUrl key
                // is sent.
                if (dataCheck() && AppUtils.isFastDoubleClick()) {
                    submit(null, null);
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers through the generated
        // AskOnlineActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    private MyPicSelectFarmFragment myPicSelectFarmFragment;
    /**
     * Left at its default of false unless set elsewhere; it is passed to the photo fragment when
     * that fragment is created.
     */
    private boolean editAble;

    private void loadPhotoModel() {
        myPicSelectFarmFragment = MyPicSelectFarmFragment.newInstance(editAble, 6, null);
        // Replaces whatever is in photoFrame with a new fragment instance; uploadPic calls methods
        // on this field.
        getSupportFragmentManager().beginTransaction().replace(R.id.photoFrame, myPicSelectFarmFragment).commit();
    }


    private boolean dataCheck() {

        // Both fields are checked after trimming, so whitespace-only input counts as empty. tvAsk
        // is checked first, and only the first failure is shown.
        if (TextUtils.isEmpty(tvAsk.getText().toString().trim())) {
            tos("请选择农事类型");
            return false;
        } else if (TextUtils.isEmpty(tvNote.getText().toString().trim())) {
            tos("请选择开始时间");
            return false;
        }
        return true;
    }

    private void uploadPic(final String voiceUrl) {
        // Each outcome of the upload either ends in submit or in after() plus an error toast. The
        // chosen images, or the unchanged existing ones, are joined by getStringPath into the
        // picUrl string.
        myPicSelectFarmFragment.uploadFile(new MyPicSelectFarmFragment.MyPicUploadListener() {
            @Override
            public void onUpload(ArrayList<String> imgUrl) {
                submit(voiceUrl, myPicSelectFarmFragment.getStringPath(imgUrl));
            }

            @Override
            public void onError(String error) {
                after();
                tos(error);
            }

            @Override
            public void onNoSelect(String error) {
                // Having no image selected still submits, just without a picture URL.
                submit(voiceUrl, null);
            }

            @Override
            public void onNoDaraChange(ArrayList<String> imgUrl) {
                submit(voiceUrl, myPicSelectFarmFragment.getStringPath(imgUrl));
            }
        });

    }

    private void submit(final String voiceUrl, final String imgUrl) {
        // Every path through the request callbacks below calls after(), which pairs with this
        // call.
        before();

        Map<String, Object> map = new HashMap<>();
        // remarks takes the note text untrimmed, and properties is always sent as an empty JSON
        // array.
        map.put("remarks", tvNote.getText().toString());
        map.put("properties", new JSONArray());
        if(imgUrl != null){
            map.put("picUrl", imgUrl);
        }

        KLog.e(new JSONObject(map).toString());

        // Tagging the request with the activity lets OkGo identify and cancel it by this tag.
        PostRequest<BaseModel<Object>> request = OkGo.<BaseModel<Object>>post("https://api.agr.example/" + ApiConstant.ACTION_ADDFARMING).tag(this);
        request.upJson(new JSONObject(map));
        request.execute(new MyCallback<BaseModel<Object>>() {

            @Override
            public void onMyError(Response<BaseModel<Object>> response) {

                after();
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseModel<Object>> response) {
                after();
                KLog.e("11" + response.body());
                // The server's success flag, not the HTTP outcome, decides the result. On failure
                // the server's message is shown and the screen stays open.
                if (response.body().success) {
                    // Notifies EventBus subscribers that the farming plan list changed, before
                    // this screen closes.
                    EventBus.getDefault().post(new EventCenter.AddFarmingPlanChange(true));
                    tos("提交成功");
                    AskOnlineActivity.this.back();
                } else {
                    T.showLong(AskOnlineActivity.this, response.body().message);
                }
            }
        });
    }
}
