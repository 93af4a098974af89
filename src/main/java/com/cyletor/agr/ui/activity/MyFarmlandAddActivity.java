/*
 * Collects a greenhouse record in a form (name, code, type, crop, address, photos and fields that
 * depend on the type) and posts it as JSON to create it, or to update it when an id was passed in.
 * Pickers opened with request codes 200–203 return their choices through onActivityResult, which
 * fills shared fields and labels that publish later reads. When photos were chosen, commit starts
 * a background thread that runs ossUpload, which uploads them one at a time and then calls publish
 * with their URLs joined by commas. Without photos, publish is called directly with null.
 */
package com.cyletor.agr.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.GHsModel;
import com.cyletor.agr.oss.callback.ProgressCallback;
import com.cyletor.agr.oss.model.Paramet;
import com.cyletor.agr.oss.token.Initialicloud;
import com.cyletor.agr.oss.token.StsToken;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.NumberUtil;
import com.cyletor.agr.view.PickUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Form state is kept in fields; the integer type chosen in onActivityResult decides which optional
 * field group is shown and which one publish sends.
 */
public class MyFarmlandAddActivity extends BaseActivity {

    @BindView(R.id.et_my_farmland_detail_name)
    EditText etMyFarmlandDetailName;
    @BindView(R.id.et_my_farmland_detail_number)
    EditText etMyFarmlandDetailNumber;
    @BindView(R.id.et_my_farmland_detail_address)
    TextView etMyFarmlandDetailAddress;
    @BindView(R.id.tv_my_farmland_detail_photo)
    TextView tvMyFarmlandDetailPhoto;
    @BindView(R.id.iv_my_farmland_detail_name_next)
    ImageView ivMyFarmlandDetailNameNext;
    @BindView(R.id.iv_my_farmland_detail_number_next)
    ImageView ivMyFarmlandDetailNumberNext;
    @BindView(R.id.tv_my_farmland_detail_type)
    TextView tvMyFarmlandDetailType;
    @BindView(R.id.iv_my_farmland_detail_type_next)
    ImageView ivMyFarmlandDetailTypeNext;
    @BindView(R.id.iv_my_farmland_detail_address_next)
    ImageView ivMyFarmlandDetailAddressNext;
    @BindView(R.id.iv_my_farmland_detail_photo_next)
    ImageView ivMyFarmlandDetailPhotoNext;
    @BindView(R.id.tv_my_farmland_detail_sunlight_date)
    TextView tvMyFarmlandDetailSunlightDate;
    @BindView(R.id.iv_my_farmland_detail_sunlight_date_next)
    ImageView ivMyFarmlandDetailSunlightDateNext;
    @BindView(R.id.et_my_farmland_detail_sunlight_length)
    EditText etMyFarmlandDetailSunlightLength;
    @BindView(R.id.iv_my_farmland_detail_sunlight_length_next)
    ImageView ivMyFarmlandDetailSunlightLengthNext;
    @BindView(R.id.et_my_farmland_detail_sunlight_width)
    EditText etMyFarmlandDetailSunlightWidth;
    @BindView(R.id.iv_my_farmland_detail_sunlight_width_next)
    ImageView ivMyFarmlandDetailSunlightWidthNext;
    @BindView(R.id.layout_my_farmland_detail_sunlight)
    LinearLayout layoutMyFarmlandDetailSunlight;
    @BindView(R.id.tv_my_farmland_detail_farm_year)
    EditText tvMyFarmlandDetailFarmYear;
    @BindView(R.id.iv_my_farmland_detail_farm_year_next)
    ImageView ivMyFarmlandDetailFarmYearNext;
    @BindView(R.id.et_my_farmland_detail_farm_acreage)
    EditText etMyFarmlandDetailFarmAcreage;
    @BindView(R.id.iv_my_farmland_detail_farm_acreage_next)
    ImageView ivMyFarmlandDetailFarmAcreageNext;
    @BindView(R.id.layout_my_farmland_detail_farm)
    LinearLayout layoutMyFarmlandDetailFarm;
    @BindView(R.id.bt_my_farmland_detail_submit)
    Button btMyFarmlandDetailSubmit;
    @BindView(R.id.tv_add_crop_name)
    TextView tvAddCropName;

    /**
     * Null for a new record. When set, it is sent as "id" in publish and onInitData loads the
     * record through getData.
     */
    private String id;
    /**
     * Defaults to true when the extra is absent; false hides the submit button, but only in edit
     * mode.
     */
    private boolean isOwner;

    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;

    //1代表光照棚 2代表传统大棚
    private int type;
    /**
     * Code string returned by the type picker and sent as ghouseType. The type field above stays 0
     * until a type is picked.
     */
    private String typeCode;
    private String province;//所在省份
    private String city;//所在城市
    private String country;//所在区县
    private String snippet;//地址信息
    private String lon;//经度
    private String lat;//纬度
    /**
     * Id returned by the crop picker, sent as cropCategoryDefine.
     */
    private String crossId;
    private String speciesName;
    private String typeIdcrop;

    // 照片上传的全局变量
    private ArrayList<LocalMedia> selectMedia = new ArrayList<>();
    /**
     * Remote URLs gathered during one upload run. commit clears it before each run and ossUpload
     * joins it when the run ends.
     */
    private ArrayList<String> serviceUrl = new ArrayList<>();

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_my_farmland_add, null);
    }

    @Override
    protected void onInitIntent() {
        id = getIntent().getStringExtra("id");
        isOwner = getIntent().getBooleanExtra("isOwner", true);

        // Creates the StsToken singleton when the screen starts; ossUpload later asks the same
        // instance to refresh its token after a failed upload.
        StsToken.getInstance();//获取sts验证
    }

    @Override
    protected void onInitView() {
        // A non-empty id means edit mode.
        if (MyTextUtils.isNotNull(id)) {
            tvTitleBarLeft.setText(getString(R.string.edit));
            if (!isOwner) {
                btMyFarmlandDetailSubmit.setVisibility(View.GONE);
            }
        } else {
            tvTitleBarLeft.setText(getString(R.string.increased));
        }
    }

    @Override
    protected void onInitData() {
        // Only an existing record is fetched; a new one starts with an empty form.
        if (id != null) {
            getData();
        }
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @OnClick(R.id.bt_my_farmland_detail_submit)
    void commit() {
        // Submission goes ahead only when dataCheck passes and AppUtils.isFastDoubleClick returns
        // true.
        if (dataCheck() && AppUtils.isFastDoubleClick()) {

            if (selectMedia != null && selectMedia.size() > 0) {
                // The upload chain runs off the UI thread. It continues through OSS callbacks
                // until ossUpload reaches its base case.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        before("正在提交数据");//图片上传中
                        serviceUrl.clear();
                        // Passes a copy because ossUpload removes items as it goes. This leaves
                        // selectMedia whole for a retry or for reopening the photo picker.
                        ossUpload(new ArrayList<LocalMedia>(selectMedia));
                    }
                }).start();

            } else {
                // With no photos, attachment1 is sent as null.
                before();
                publish(null);
            }
        }
    }

    /**
     * 检测提交的数据是否满足条件
     */
    private boolean dataCheck() {
        // Checks run in this order, and the first empty field shows its message and stops. Code,
        // photos and the fields that depend on the type are optional.
        if (TextUtils.isEmpty(etMyFarmlandDetailName.getText().toString().trim())) {
            tos("请输入地块名称");
            return false;
        } else if (TextUtils.isEmpty(tvMyFarmlandDetailType.getText().toString().trim())) {
            tos("请选择类型");
            return false;
        } else if (TextUtils.isEmpty(tvAddCropName.getText().toString().trim())) {
            tos("请选择作物");
            return false;
        } else if (TextUtils.isEmpty(etMyFarmlandDetailAddress.getText().toString().trim())) {
            tos("请输入选择地址");
            return false;
        }
        return true;
    }

    /**
     * 上传数据
     */
    private void publish(String uploadServiceUrl) {
        // The map becomes the JSON body. Values stay null when their picker never returned, and
        // the JSON body then carries those keys as null.
        Map<String, Object> params = new HashMap<>();
        if (id != null) {
            params.put("id", id);//大棚id，编辑大棚信息时传入
        }
        params.put("ghouseFullname", etMyFarmlandDetailName.getText().toString().trim());//名称
        params.put("ghouseCode", etMyFarmlandDetailNumber.getText().toString().trim());//编号
        params.put("regionIdProvince", province);//省份
        params.put("regionIdCity", city);//城市
        params.put("cropCategoryDefine", crossId);//作物id
        params.put("regionIdDistrict", country);//地区
        params.put("regionAddr", snippet);//地址
        params.put("latitude", lat);//纬度
        params.put("longitude", lon);//经度
        // Type 2 sends years and coveredAreaMu. Any other value, including the initial 0, sends
        // the sunlight fields instead. Empty inputs are left out of the map.
        if (type == 2) {
            if (MyTextUtils.isNotNull(tvMyFarmlandDetailFarmYear.getText().toString().trim())) {
                params.put("years", tvMyFarmlandDetailFarmYear.getText().toString().trim());//使用年限
            }
            if (MyTextUtils.isNotNull(etMyFarmlandDetailFarmAcreage.getText().toString().trim())) {
                params.put("coveredAreaMu", etMyFarmlandDetailFarmAcreage.getText().toString().trim());//覆盖面积（亩）
            }
        } else {
            if (MyTextUtils.isNotNull(tvMyFarmlandDetailSunlightDate.getText().toString().trim())) {
                // Midnight is appended to the picked date text, so the server receives a date plus
                // " 00:00:00".
                params.put("openDateOpen", tvMyFarmlandDetailSunlightDate.getText().toString().trim() + " 00:00:00");//开棚日期
            }
            if (MyTextUtils.isNotNull(etMyFarmlandDetailSunlightLength.getText().toString().trim())) {
                params.put("areaLength", etMyFarmlandDetailSunlightLength.getText().toString().trim());//占地长度（米）
            }
            if (MyTextUtils.isNotNull(etMyFarmlandDetailSunlightWidth.getText().toString().trim())) {
                params.put("areaWidth", etMyFarmlandDetailSunlightWidth.getText().toString().trim());//占地宽度（米）
            }
        }
        // Either the comma-joined URL list built by ossUpload or null from the no-photo path.
        params.put("attachment1", uploadServiceUrl);//照片地址（多个以逗号隔开）
        // Turns the int into a string, e.g. 2 becomes "2".
        params.put("ghouseTypeId", type + "");//大棚类型id1：1：光照温室2：传统大棚（例：把类型为1传给后台就写1）
        params.put("ghouseType", typeCode);//“HRUNHOUSE\":\"日光温室\",\"AGRICHURCH\":\"传统大棚
        params.put("ghouseTypeCn", tvMyFarmlandDetailType.getText().toString().trim());//大棚类型的中文名称（例：日光温室/传统大棚）
        // tag(this) attaches the request to this activity, so OkGo can cancel it by tag.
        OkGo.<BaseModel<JSONObject>>post(BASE_URL + UrlConstant.ACTION_POSTGH)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<JSONObject>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<JSONObject>> response) {
                        // Pairs with the before() call made in commit or ossUpload, on both the
                        // success and the error path.
                        after();
                        KLog.e("11" + String.valueOf(response.body()));

                        // Only a body with success true broadcasts LandStateChange and leaves the
                        // screen. Otherwise the dialog is closed and no message is shown.
                        if (response.body().success) {
                            //地块改变刷新
                            EventBus.getDefault().post(new EventCenter.LandStateChange());
                            // The toast text is the title-bar center text with 成功 appended.
                            tos(tvTitleBarCenter.getText() + "成功");
                            back();
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos("提交失败, 请重新提交~！");
                    }
                });


    }

    @OnClick(R.id.tv_my_farmland_detail_sunlight_date)
    void selectTime() {
        // The current date text is handed to the picker, and the picked date is written back
        // through DateUtil.getDate.
        PickUtil.selectTime(this, false, tvMyFarmlandDetailSunlightDate.getText().toString(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvMyFarmlandDetailSunlightDate.setText(DateUtil.getDate(date));
            }
        });
    }

    @OnClick(R.id.tv_my_farmland_detail_type)
    void selectLand() {
        Intent intent = new Intent(this, SelectLandTypeActivity.class);
        // Request codes 200–203 are matched by the switch in onActivityResult.
        forward2(intent, 200);
    }

    @OnClick(R.id.et_my_farmland_detail_address)
    void selectAddress() {
        Intent intent = new Intent(this, MapLocationActivity.class);
        forward2(intent, 201);
    }

    @OnClick(R.id.tv_my_farmland_detail_photo)
    void selectImg() {
        Intent intent = new Intent(this, SelectPhotoActivity.class);
        // Sends the current selection so the picker can show it; case 202 replaces selectMedia
        // with the returned list.
        intent.putExtra("LocalMedia", selectMedia);
        forward2(intent, 202);
    }


    @OnClick(R.id.tv_add_crop_name)
    void selectCross() {
        Intent intent = new Intent(this, SelectCrossesActivity.class);
        forward2(intent, 203);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave earlier values untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 200:
                typeCode = data.getStringExtra("code");
                String typeId = data.getStringExtra("id");
                String typeName = data.getStringExtra("name");
                tvMyFarmlandDetailType.setText(typeName);
                // Only id "2" selects the second type; any other id selects type 1. The visible
                // layout is switched to match the field group that publish will send.
                if (typeId.equals("2")) {//传统大棚
                    type = 2;
                    layoutMyFarmlandDetailSunlight.setVisibility(View.GONE);
                    layoutMyFarmlandDetailFarm.setVisibility(View.VISIBLE);
                } else {//日光温室
                    type = 1;
                    layoutMyFarmlandDetailSunlight.setVisibility(View.VISIBLE);
                    layoutMyFarmlandDetailFarm.setVisibility(View.GONE);
                }
                break;
            case 201:
                String address = data.getStringExtra("address");
                province = data.getStringExtra("province");
                city = data.getStringExtra("city");
                // adName is stored as country and sent as regionIdDistrict.
                country = data.getStringExtra("adName");
                snippet = data.getStringExtra("snippet");
                lat = data.getStringExtra("lat");
                lon = data.getStringExtra("lon");
                etMyFarmlandDetailAddress.setText(address);
                break;
            case 202:
                // Replaces the whole selection and may be null. commit checks for null before
                // starting an upload.
                selectMedia = data.getParcelableArrayListExtra("LocalMedia");
                if (selectMedia != null && selectMedia.size() > 0) {
                    tvMyFarmlandDetailPhoto.setText("已选择 " + selectMedia.size() + " 张图片");
                } else {
                    tvMyFarmlandDetailPhoto.setText("");
                    tvMyFarmlandDetailPhoto.setHint("请选择图片");
                }
                break;
            case 203:
                crossId = data.getStringExtra("id");
                speciesName = data.getStringExtra("name");
                typeIdcrop = data.getStringExtra("type");
                tvAddCropName.setText(speciesName);
                break;
        }
    }

    /**
     * 递归上传
     */
    private void ossUpload(final List<LocalMedia> accessKey) {
        // Base case, reached once every item has been consumed. For example, ["a","b"] builds
        // "a,b," and trimming the trailing comma gives "a,b". With no URLs the result is "" rather
        // than null.
        if (accessKey.size() <= 0) {
            KLog.e("上传完成");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < serviceUrl.size(); i++) {
                KLog.e(serviceUrl.get(i));
                sb.append(serviceUrl.get(i)).append(",");
            }
            if (sb.length() > 0) {
                sb.delete(sb.length() - 1, sb.length());
            }
            publish(sb.toString());
            return;
        }

        // Items with no compressed path are skipped. Paths starting with "http" are treated as
        // already remote: they are kept as they are and nothing is uploaded for them.
        String imgPhth = accessKey.get(0).getCompressPath();
        if (TextUtils.isEmpty(imgPhth)) {
            accessKey.remove(0);
            ossUpload(accessKey);
            return;
        } else if (imgPhth.startsWith("http")) {
            accessKey.remove(0);
            serviceUrl.add(imgPhth);
            ossUpload(accessKey);
            return;
        }

        File file = new File(accessKey.get(0).getCompressPath());
        // A local file that no longer exists is skipped without any message.
        if (file == null || !file.exists()) {
            accessKey.remove(0);
            ossUpload(accessKey);
            return;
        }

        String openId = "";
        // The extension is taken from the last dot and includes the dot, e.g. "img.jpg" gives
        // ".jpg".
        if (file.isFile()) {
            String imgType = file.getName().substring(file.getName().lastIndexOf("."));
            openId = imgType;
        }
        // The object name is 8 random characters, "_", the current time in milliseconds, then the
        // extension.
        openId = NumberUtil.getRandonStr(8) + "_" + System.currentTimeMillis() + openId;

        // Key and path are stored in Paramet's static fields right before initSamples is called.
        // The next upload only starts from onSuccess, so these fields are overwritten for one
        // upload at a time.
        Paramet.uploadObject = "agr/assist/" + Initialicloud.getInstance().getDate() + "/" + openId;
        Paramet.uploadFilePath = file.getPath();
        Initialicloud.getInstance().initSamples();
        // Without an upload client the chain stops and publish is never called. The token is
        // refreshed so that a later submit can try again.
        if (Initialicloud.getInstance().putObjectSamples == null) {
            StsToken.getInstance().getStsTokenAndSet();
            tos("图片上传失败, 请重新提交~！");
            after();
            return;
        }

        Initialicloud.getInstance().putObjectSamples.asyncPutObjectFromLocalFile(new ProgressCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // A 200 status records the public URL, built from a fixed prefix plus this
                // upload's object key, which Paramet still holds. The head item is then removed
                // and the next item is processed.
                if (result.getStatusCode() == 200) {
                    String imgUrl = "https://oss-bucket.example/" + Paramet.uploadObject;
                    serviceUrl.add(imgUrl);
                    accessKey.remove(0);
                    ossUpload(accessKey);
                } else {
                    // Any other status ends the chain without publishing, so nothing is submitted
                    // until the user presses submit again.
                    after();
                    StsToken.getInstance().getStsTokenAndSet(); //重新获取sts验证
                    tos("图片上传失败, 请重新提交~！");
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A client or service failure ends the chain in the same way as a non-200 status.
                after();
                tos("图片上传失败, 请重新提交~！");
                StsToken.getInstance().getStsTokenAndSet(); //重新获取sts验证

            }

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });
    }

    /**
     * 获取地块详情信息
     */
    private void getData() {
        // Loads the stored record, passing the id as a query parameter. before() and after()
        // bracket the request on both paths.
        before();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        OkGo.<BaseModel<GHsModel>>get(BASE_URL + UrlConstant.ACTION_GETGH)
                .tag(this)
                .params(params)
                .execute(new MyCallback<BaseModel<GHsModel>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();

                    }

                    @Override
                    public void onSuccess(Response<BaseModel<GHsModel>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {

                        }
                    }
                });

    }
}
