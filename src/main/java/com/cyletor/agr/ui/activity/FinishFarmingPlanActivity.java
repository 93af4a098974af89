/*
 * Lets a user complete a farming task. It reads the task passed in the intent, shows its dosage in
 * an editable field, and keeps a grid of up to six photos chosen through an image picker. Pressing
 * submit checks that a dosage is entered and at least one photo exists. It then uploads all photos
 * in one multipart request and posts the task fields plus the returned image URL as JSON. The
 * photo list is shared state: the picker result replaces it, the delete button shrinks it, and
 * both update whether the add card and the title-bar right button are visible.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.AddPhotoListAdapterQ1;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DayFarmingModel;
import com.cyletor.agr.model.UploadFileModel;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SDCardUtils;
import com.cyletor.agr.util.T;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 农事任务
 */
@SuppressLint("NewApi")
public class FinishFarmingPlanActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_select_attributes3)
    TextView tvSelectAttributes3;
    @BindView(R.id.tv_usage)
    EditText tvUsage;
    @BindView(R.id.user_input_layout)
    LinearLayout userInputLayout;
    @BindView(R.id.recycler_photo)
    RecyclerView recyclerPhoto;
    @BindView(R.id.card_add)
    CardView cardAdd;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.bt_add_crop_submit)
    Button btAddCropSubmit;
    @BindView(R.id.imgUrl)
    ImageView imgUrl;
    @BindView(R.id.proName)
    TextView proName;
    private DayFarmingModel dayFarmingModel;
    /**
     * Caps the photo count: the add card hides once the list reaches this size, and the picker's
     * selection limit is derived from it.
     */
    private final int UPLOAD_MAX = 6;
    private AddPhotoListAdapterQ1 addPhotoListAdapter;
    /**
     * Photos shown in the grid and later uploaded, read through each item's compress path; items
     * whose compress path starts with "http" are left out of the picker's preselection.
     */
    private ArrayList<LocalMedia> selectMedia = new ArrayList<>();
    private boolean isEdit = true;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_finish_farming, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        // Requires the launching intent to carry the task under "plan_history"; onInitData and
        // submit dereference it without a null check.
        dayFarmingModel = (DayFarmingModel) getIntent().getParcelableExtra("plan_history");
    }

    @Override
    protected void onInitView() {
        initPhotoList();
        tvTitleBarCenter.setText("农事任务");
    }

    @Override
    protected void onInitData() {
        // Concatenating with an empty string turns the dosage into text, so the field starts from
        // the planned amount and the user may edit it before submitting.
        tvUsage.setText(dayFarmingModel.getDosage() + "");
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    /**
     * 初始化图片展示列表
     * */
    private void initPhotoList(){
        // Three photos per row.
        recyclerPhoto.setLayoutManager(new GridLayoutManager(FinishFarmingPlanActivity.this, 3));
        addPhotoListAdapter = new AddPhotoListAdapterQ1();
        addPhotoListAdapter.setEdit(isEdit);
        addPhotoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete child triggers removal; position indexes selectMedia directly,
                // so the adapter and the list must hold the same items in the same order.
                if (view.getId() == R.id.delete) {
                    selectMedia.remove(position);
                    addPhotoListAdapter.setNewData(selectMedia);
                    addPhotoListAdapter.notifyDataSetChanged();
                    // The title-bar right button is shown only while at least one photo remains.
                    if (selectMedia.size() <= 0) {
                        tvTitleBarRight.setVisibility(View.GONE);
                    } else {
                        tvTitleBarRight.setVisibility(View.VISIBLE);
                    }
                    // Dropping below the six-photo cap makes the add card available again; for
                    // example, removing one of six leaves five and shows it.
                    if (selectMedia.size() < UPLOAD_MAX)
                        cardAdd.setVisibility(View.VISIBLE);
                }
            }
        });
        recyclerPhoto.setAdapter(addPhotoListAdapter);
        addPhotoListAdapter.setNewData(selectMedia);
        addPhotoListAdapter.notifyDataSetChanged();
    }

    /**
     * 选择照片
     */
    @OnClick(R.id.card_add)
    void selectPhoto() {
        // Collects the items whose compress path does not start with "http", so those local files
        // come back preselected in the picker.
        ArrayList<LocalMedia> network = new ArrayList<>();
        for (int i = 0; i < selectMedia.size(); i++) {
            if (!selectMedia.get(i).getCompressPath().startsWith("http")) {
                network.add(selectMedia.get(i));
            }
        }
        // The limit subtracts only the http items. With 6 photos of which 2 start with http,
        // network holds 4 and maxSelectNum is 6 - (6 - 4) = 4, which covers the 4 preselected
        // local ones. Compressed copies are written to the cache folder from SDCardUtils.
        PictureSelector.create(FinishFarmingPlanActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(UPLOAD_MAX - (selectMedia.size() - network.size()))
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .compress(true)
                .withAspectRatio(16, 9)
                .hideBottomControls(true)
                .isGif(true)
                .compressSavePath(SDCardUtils.getCacheFile().getAbsolutePath())
                .selectionMedia(network)
                .previewEggs(true)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current photos untouched.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST://选择图片结果返回
                // The picker result replaces the whole list rather than adding to it.
                selectMedia = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                // Items the picker did not compress get their original path copied into the
                // compress path, because selectPhoto and submitAll read only the compress path.
                for(int i= 0;i< selectMedia.size();i++){
                    if (!selectMedia.get(i).isCompressed()){
                        selectMedia.get(i).setCompressPath(selectMedia.get(i).getPath());
                    }
                }
                addPhotoListAdapter.setNewData(selectMedia);
                addPhotoListAdapter.notifyDataSetChanged();
                // At six or more the add card hides; otherwise it stays visible, and the right
                // button follows whether any photo exists.
                if (selectMedia != null && selectMedia.size() >= UPLOAD_MAX) {
                    cardAdd.setVisibility(View.GONE);
                    tvTitleBarRight.setVisibility(View.VISIBLE);
                } else {
                    cardAdd.setVisibility(View.VISIBLE);
                    if (selectMedia != null && selectMedia.size() > 0) {
                        tvTitleBarRight.setVisibility(View.VISIBLE);
                    } else {
                        tvTitleBarRight.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * 上传数据
     */
    private void submitAll() {
        // The else branch sends the task without pics; through finishFarming it is not reached,
        // because beforeUpdate rejects an empty list.
        if (selectMedia != null && selectMedia.size() > 0) {
            List<File> fileList = new ArrayList<>();
            for (int i = 0; i < selectMedia.size(); i++) {
                // Each item's compress path becomes the file that is sent.
                File file = new File(selectMedia.get(i).getCompressPath());
                fileList.add(file);
            }
            uploadFile(fileList);
        } else {
            submit(null);
        }
    }

    /**
     * 自主提交
     */
    @OnClick(R.id.bt_add_crop_submit)
    void finishFarming() {
        // Validation runs first, so no request is made without a dosage and a photo.
        if (beforeUpdate()) {
            submitAll();
        }
    }

    /**
     * 检查提交的数据是否完整
     */
    private boolean beforeUpdate() {
        // Dosage text judged empty by MyTextUtils.isNull stops submission with a prompt.
        if (MyTextUtils.isNull(tvUsage.getText().toString())) {
            tos("请填入使用量");
            return false;
        }
        if (selectMedia == null || selectMedia.size() == 0) {
            tos("至少选一张图片");
            return false;
        }
        return true;
    }

    /**
     * 上传图片
     */
    private void uploadFile(List<File> file) {
        // type is fixed at 1 and the farmer id comes from the base activity; all files go in one
        // multipart request under the repeated "file" key.
        HttpParams params = new HttpParams();
        params.put("type", 1);
        params.put("farmerId", getUserId_2());
        PostRequest<BaseModel<UploadFileModel>> post = OkGo.<BaseModel<UploadFileModel>>post(BASE_URL + UrlConstant.ACTION_SAVEIMG).tag(this);
        post.isMultipart(true)
                .params(params)   // 这里可以上传参数
                .addFileParams("file", file)
                .execute(new MyCallback<BaseModel<UploadFileModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<UploadFileModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // The upload counts as successful only when errMsg equals "success". The
                        // returned image URL is then handed to submit, chaining the two requests;
                        // otherwise the server's message is shown.
                        if ("success".equals(response.body().errMsg)) {
                            submit(response.body().content.getImgurl());
                        } else {
                            T.showLong(FinishFarmingPlanActivity.this, response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        // after() runs on both the success and the error path before the user is
                        // told to retry.
                        after();
                        T.showLong(FinishFarmingPlanActivity.this, "图片上传失败，请重试");
                    }
                });
    }

    /**
     * 提交数据
     */
    private void submit(String picsUrl) {
        before();
        // The JSON body copies the task's identifiers and details from dayFarmingModel and takes
        // the dosage from the edit field as typed. The execute time is converted to text through
        // DateUtil.
        Map<String, Object> map = new HashMap<>();
        map.put("id", dayFarmingModel.getId());
        map.put("landId", dayFarmingModel.getLandId());
        map.put("farmingContentId", dayFarmingModel.getFarmingContentId());
        map.put("farmPropertyId", dayFarmingModel.getFarmPropertyId());
        map.put("dosage", tvUsage.getText().toString());
        map.put("executeTimeStr", DateUtil.getLongToStringTime(dayFarmingModel.getExecuteTime()));
        map.put("farmerId", getUserId_2());
        map.put("farmId", getFarmId());
        map.put("description", dayFarmingModel.getDescription());
        map.put("cropName", dayFarmingModel.getCrupName());
        map.put("farmPropertyBatch", dayFarmingModel.getFarmPropertyBatch());
        // pics is left out of the body entirely when there is no upload result.
        if (picsUrl != null) {
            map.put("pics", picsUrl);
        }
        KLog.e(new JSONObject(map).toString());
        OkGo.<BaseModel<Object>>post(BASE_URL + UrlConstant.ACTION_FARMUSERADDFARMING)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Object>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // On success the add-plan screen is finished if its static instance is
                        // set. An AddFarmingPlanChange(true) event goes to subscribers, and this
                        // screen closes through the same path as the back button.
                        if ("success".equals(response.body().errMsg)) {
                            if(AddFarmingPlanActivity.addFarmingPlanActivity!= null){
                                AddFarmingPlanActivity.addFarmingPlanActivity.finish();
                            }
                            EventBus.getDefault().post(new EventCenter.AddFarmingPlanChange(true));
                            KLog.e("11" + response.body());
                            tos("提交成功");
                            closeBack();
                        } else {
                            T.showLong(FinishFarmingPlanActivity.this, response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        // A failed request keeps the screen open with its entered data, so the
                        // user can press submit again.
                        T.showLong(FinishFarmingPlanActivity.this, "提交失败，请重试");
                    }
                });
    }


}
