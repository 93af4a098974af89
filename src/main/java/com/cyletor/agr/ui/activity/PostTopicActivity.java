/*
 * Lets the user write a post with optional pictures and send it to the server. A tap on the submit
 * button validates the text, then hands the pictures to MyPicSelectFarmFragment for upload.
 * Whichever of the listener's outcomes fires either ends the wait itself or calls submit, which
 * posts the text, image paths and user details as JSON. On success it posts a PostTopic event on
 * EventBus, sets RESULT_OK and leaves the screen; before() and after() bracket the whole chain
 * from upload start to server reply.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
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
import org.json.JSONObject;

/**发布话题*/
@SuppressLint("NewApi")
public class PostTopicActivity extends BaseActivity {


    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.photoFrame)
    FrameLayout photoFrame;
    @BindView(R.id.submit_layout)
    LinearLayout submitLayout;
    @BindView(R.id.bt_add_submit)
    Button btAddSubmit;
    @BindView(R.id.tv_ask)
    EditText tvAsk;
    /**
     * Never changed in this class, so the picture fragment is always created editable.
     */
    private boolean editAble = true;
    private MyPicSelectFarmFragment myPicSelectFarmFragment;


    @OnClick(R.id.tv_title_bar_left)
    void close() {//关闭当前activity
        click2Back();
    }

    @OnClick({ R.id.bt_add_submit})
    void viewClick(View v) {
        switch (v.getId()) {
            case R.id.bt_add_submit:
                // Upload starts only when dataCheck passes and AppUtils.isFastDoubleClick also
                // returns true; dataCheck runs first and shows its own prompt when it fails.
                if (dataCheck() && AppUtils.isFastDoubleClick()) {
                    uploadPic();
                }
                break;
        }
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this,R.layout.activity_knowledge_ask,null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("发帖");
        loadPhotoModel();
    }
    //配置图片选择控件
    private void loadPhotoModel() {
        // The fragment is created with editAble, 3 and null, then placed into photoFrame; commit()
        // applies the transaction later, but the field is set at once for uploadPic to use.
        myPicSelectFarmFragment = MyPicSelectFarmFragment.newInstance(editAble, 3,null);
        getSupportFragmentManager().beginTransaction().replace(R.id.photoFrame, myPicSelectFarmFragment).commit();
    }
    @Override
    protected void onInitData() {

    }

    /**
     * 数据检查
     */
    private boolean dataCheck() {
        boolean passed = true;
        // The check trims, so whitespace-only text is rejected, but submit sends the untrimmed
        // text: "  hi " passes and is posted as "  hi ".
        if (TextUtils.isEmpty(tvAsk.getText().toString().trim())) {
            tos("请输入帖子内容");
            passed = false;
        }
        return passed;
    }

    /**
     * 上传图片
     */
    private void uploadPic() {
        // Opens the wait state that each listener branch below closes, either directly on error or
        // through submit's callbacks.
        before();
        myPicSelectFarmFragment.uploadFile(new MyPicSelectFarmFragment.MyPicUploadListener() {
            @Override
            public void onUpload(ArrayList<String> list) {
                // Newly uploaded and unchanged pictures are both turned into one path string by
                // the fragment; with no picture selected, imagesUrl is sent as null.
                submit(myPicSelectFarmFragment.getStringPath(list));
            }
            @Override
            public void onError(String msg) {
                // 上传失败
                after();
                tos(msg);
            }
            @Override
            public void onNoSelect(String msg) {
                // 未选择图片
                submit(null);
            }
            @Override
            public void onNoDaraChange(ArrayList<String> list) {
                // 图片没有变化，直接提交
                submit(myPicSelectFarmFragment.getStringPath(list));
            }
        });
    }
    /**
     * 提交帖子数据
     */
    private void submit(String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("message", tvAsk.getText().toString());
        map.put("imagesUrl", url);
        map.put("userId", getUserId_2());
        map.put("userImageUrl", getUserHead());
        map.put("userName", getUserName());
        // type is always 0 for posts sent from this screen.
        map.put("type", 0);

        PostRequest request = (PostRequest) OkGo.post("https://api.agri-platform.example/" + ApiConstant.ACTION_INSERTCOLLEGEQUESTION)
                .tag(this)
                .upJson(new JSONObject(map));
        request.execute(new MyCallback<BaseModel<Object>>() {
            @Override
            public void onSuccess(Response<BaseModel<Object>> response) {
                after();
                KLog.e("11" + response.body());
                // On success the event is posted and the result is set before back(), so
                // subscribers and the calling activity are notified as this screen closes.
                if (response.body().success) {
                    EventBus.getDefault().post(new EventCenter.PostTopic());
                    tos("发布成功");
                    Intent intent = new Intent();
                    PostTopicActivity.this.setResult(RESULT_OK, intent);
                    back();
                } else {
                    // A failed response shows the server's message and keeps the screen open, so
                    // the user can edit the post and send it again.
                    T.showLong(PostTopicActivity.this, response.body().message);
                }
            }

            @Override
            public void onMyError(Response response) {
                // Request errors only end the wait state; no message is shown here.
                after();
            }
        });
    }
}
