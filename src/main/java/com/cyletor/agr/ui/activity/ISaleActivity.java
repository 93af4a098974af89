/*
 * Collects a sell listing from a form, uploads the chosen photos one at a time to OSS storage, and
 * then posts the listing as JSON together with the joined photo URLs. Category, address, photos
 * and greenhouse come back through onActivityResult under request codes 200 to 203, and are kept
 * in fields and views until submit. submit checks the form, then starts a thread that clears
 * serviceUrl and hands a copy of selectMedia to ossUpload. ossUpload calls itself again for each
 * next image from the upload success callback, and once the list is empty it joins serviceUrl and
 * calls publish. Any upload failure stops the chain without publishing.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.oss.callback.ProgressCallback;
import com.cyletor.agr.oss.model.Paramet;
import com.cyletor.agr.oss.token.Initialicloud;
import com.cyletor.agr.oss.token.StsToken;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.NumberUtil;
import com.cyletor.agr.view.PickUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**  我要卖界面 */
@SuppressLint("NewApi")
public class ISaleActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    /**
     * 标题*
     */
    @BindView(R.id.title)
    EditText title;
    /**
     * 品类选择*
     */
    @BindView(R.id.quality)
    TextView crossName;
    /**
     * 品质选择*
     */
    @BindView(R.id.quality1)
    RadioButton quality1;
    @BindView(R.id.quality2)
    RadioButton quality2;
    @BindView(R.id.qualitySelect)
    RadioGroup qualitySelect;
    /**
     * 产量数量*
     */
    @BindView(R.id.count)
    EditText count;
    /**
     * 价格*
     */
    @BindView(R.id.price)
    EditText price;
    /**
     * 上市时间*
     */
    @BindView(R.id.start_time)
    TextView startTime;
    /**
     * 截止时间*
     */
    @BindView(R.id.end_time)
    TextView endTime;
    /**
     * 地址*
     */
    @BindView(R.id.address)
    EditText address;
    /**
     * 备注*
     */
    @BindView(R.id.note)
    EditText note;
    /**
     * 选择图片*
     */
    @BindView(R.id.select_photo)
    TextView selectPhoto;
    /**
     * 提交*
     */
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.quality_lin)
    LinearLayout qualityLin;
    @BindView(R.id.green_house)
    TextView greenHouse;
    /**
     * crossId and speciesName are set together from the 202 result and sent as speciesId and
     * speciesName.
     */
    private String speciesName;
    /**
     * Starts as an empty string rather than null, so publish sends an empty ghouseId when no 203
     * result has arrived.
     */
    private String farmId = "";
    private String crossId;
    private String qualityStr = "FINE";  //品质，FINE优质，NORMAL普通
    /**
     * Public URLs of the images uploaded in the current submit, in upload order; submit clears it
     * before each run, and ossUpload joins it into the imageUrl parameter.
     */
    private ArrayList<String> serviceUrl = new ArrayList<>();
    /**
     * Filled from the picker result (request 200); ossUpload consumes a copy of it item by item, so
     * the selection itself stays intact.
     */
    private ArrayList<LocalMedia> selectMedia;


    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_i_sale, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(getString(R.string.isale));
        // The quality listener is set here, before the user can tap; until a change fires,
        // qualityStr keeps its FINE default.
        initRadioGroup();
    }

    @Override
    protected void onInitData() {
        //初始化云存储令牌
        StsToken.getInstance();
    }

    @Override
    protected void onInitIntent() {

    }

    /**
     * 验证数据*
     */
    private boolean dataCheck() {
        // Checks run in a fixed order and only the first empty field's message is shown. Price and
        // note are not checked, so they can be published empty. Returns true only when every
        // listed field has text and at least one image is selected.
        String msg = "";
        if (TextUtils.isEmpty(title.getText().toString().trim())) {
            msg = "请输入标题";
        } else if (TextUtils.isEmpty(crossName.getText().toString().trim())) {
            msg = "请选择品类";
        } else if (TextUtils.isEmpty(startTime.getText().toString().trim())) {
            msg = "请选择上市时间";
        } else if (TextUtils.isEmpty(endTime.getText().toString().trim())) {
            msg = "请选择截止日期";
        } else if (TextUtils.isEmpty(address.getText().toString().trim())) {
            msg = "请选择地址";
        } else if (TextUtils.isEmpty(count.getText().toString().trim())) {
            msg = "请输入数量";
        } else if (selectMedia == null || selectMedia.size() <= 0) {
            msg = "请选择图片";
        } else {
            return true;
        }
        tos(msg);
        return false;
    }

    /**
     * 品质选择*
     */
    private void initRadioGroup() {
        // Any checked id other than quality1 maps to NORMAL, so a cleared group (checkedId -1)
        // also gives NORMAL.
        qualitySelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.quality1) {
                    qualityStr = "FINE";
                } else {
                    qualityStr = "NORMAL";
                }
            }
        });
    }

    @OnClick(R.id.quality)
    void getQuality() {
    }

    /**
     * 选择上市时间*
     */
    @OnClick(R.id.start_time)
    void selectStartTime() {
        // The picked date is shown as text by DateUtil.getDate; publish later reads that text back
        // and appends a time to it.
        PickUtil.selectTime(this, false, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startTime.setText(DateUtil.getDate(date));
            }
        });
    }

    /**
     * 选择截止日期*
     */
    @OnClick(R.id.end_time)
    void selectEndTime() {
        // Uses the same picker as selectStartTime; the two dates are not compared here or in
        // dataCheck.
        PickUtil.selectTime(this, false, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTime.setText(DateUtil.getDate(date));
            }
        });
    }

    @OnClick(R.id.green_house)
    void selectFarm() {
    }

    /**
     * 选择图片*
     */
    @OnClick(R.id.select_photo)
    void selectImg() {
        //图片选择器
        Intent intent = new Intent(this, SelectPhotoActivity.class);
        // The current selection goes out under the same "LocalMedia" key that the request-200
        // result is read back from.
        intent.putExtra("LocalMedia", selectMedia);
        // Request code 200 routes the result to the image case of onActivityResult.
        forward2(intent, 200);
    }

    /**
     * 选择地址*
     */
    @OnClick(R.id.select_address)
    void selectAddress() {
        //跳转选择地址
        forward2(new Intent(this, MapLocationActivity.class), 201);
    }

    /**
     * 选择品类*
     */
    @OnClick(R.id.quality)
    void selectCross() {
        // Result 202 sets crossId, speciesName and this label. The binding also calls getQuality
        // before this method, because both are bound to R.id.quality.
        forward2(new Intent(this, SelectCrossesActivity.class), 202);
    }

    /**
     * 关闭页面*
     */
    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    /**
     * 提交*
     */
    @SuppressLint("NewApi")
    @OnClick(R.id.commit)
    void submit() {
        // Both dataCheck and AppUtils.isFastDoubleClick() must return true. dataCheck runs first,
        // so an invalid form shows its message without consulting the click check.
        if (dataCheck() && AppUtils.isFastDoubleClick()) {
            // Upload and publish start off the UI thread. before() runs on that thread, and
            // after() is called on ossUpload's failure paths and in publish's success callback.
            new Thread(new Runnable() {
                @SuppressLint("NewApi")
                @Override
                public void run() {
                    before();
                    // Clearing first keeps URLs from an earlier, failed submit out of this run's
                    // imageUrl.
                    serviceUrl.clear();
                    //上传图片到云
                    ossUpload(new ArrayList<>(selectMedia));
                }
            }).start();
        }
    }

    /**
     * 发布请求*
     */
    @SuppressLint("NewApi")
    private void publish(String imageUrls) {
        // Builds the JSON body from the form's current text and from the fields set by earlier
        // activity results.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("title", title.getText().toString().trim()); //标题
        paramMap.put("speciesId", crossId);                  //品类id
        paramMap.put("ghouseId", farmId);                    //温室id
        paramMap.put("qualityType", qualityStr);                        //优质/普通
        paramMap.put("number", count.getText().toString().trim());                              //产量
        paramMap.put("unitPrice", price.getText().toString().trim());                              //价格
        // Date text from the pickers gets a fixed time appended, giving "<date> 00:00:00"; byDate
        // below is built the same way.
        paramMap.put("listDate", startTime.getText().toString().trim() + " 00:00:00");                          //上市时间
        paramMap.put("byDate", endTime.getText().toString().trim() + " 00:00:00");                          //截至日期
        paramMap.put("geographicalPosition", address.getText().toString().trim());        //地址
        paramMap.put("speciesName", speciesName);    //品类名称
        paramMap.put("userName", getUserName());     //用户名
        paramMap.put("imageUrl", imageUrls);         //上传图片地址
        paramMap.put("remark", note.getText().toString().trim());    //备注

        //创建okgo请求
        OkGo.<BaseModel<JSONObject>>post(BASE_URL + UrlConstant.ACTION_POSTSUPPLY)
                .tag(this)                //请求的tag,主要用于取消对应的请求
                .upJson(new JSONObject(paramMap))
                .execute(new MyCallback<BaseModel<JSONObject>>() {
                    // after() runs before the success check, so it is called whatever the body
                    // says; only success == true shows the toast and leaves through back().
                    @Override
                    public void onSuccess(Response<BaseModel<JSONObject>> response) {
                        //服务器返回后的回调
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            //成功后关闭页面，发布成功
                            tos("发布成功");
                            back();
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                    }
                });
    }

    /**
     * 返回数据*
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results return here, so data is read only when resultCode is RESULT_OK;
        // request codes other than 200 to 203 change nothing.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 200:
                // A new result replaces the whole selection rather than adding to it; a null or
                // empty list resets the label to its hint.
                selectMedia = data.getParcelableArrayListExtra("LocalMedia");
                if (selectMedia != null && selectMedia.size() > 0) {
                    selectPhoto.setText("已选择 " + selectMedia.size() + " 张图片");
                } else {
                    // Clears the text left over from an earlier non-empty selection, so the hint
                    // shows.
                    selectPhoto.setText("");
                    selectPhoto.setHint("请选择图片");
                }
                break;
            case 201:
                String address2 = data.getStringExtra("address");
                // A later 203 result overwrites this text with the greenhouse address, so the last
                // result wins.
                address.setText(address2);
                break;
            case 202:
                crossId = data.getStringExtra("id");
                speciesName = data.getStringExtra("name");
                crossName.setText(speciesName);
                break;
            case 203:
                // Request 203 fills the greenhouse id and name, and replaces the address with the
                // greenhouse address.
                farmId = data.getStringExtra("id");
                String name = data.getStringExtra("name");
                String addressStr = data.getStringExtra("addressStr");
                address.setText(addressStr);
                greenHouse.setText(name);
                break;
        }
    }

    /**
     * 图片上传阿里云*
     */
    private void ossUpload(final List<LocalMedia> urls) {
        // Base case, reached once every image is handled. It joins the URLs with commas and trims
        // the trailing one: [a, b, c] builds "a,b,c," and becomes "a,b,c". With no URLs the string
        // stays empty and publish still runs.
        if (urls.size() <= 0) {
            KLog.e("上传完成");
            StringBuilder imageString = new StringBuilder();
            for (int i = 0; i < serviceUrl.size(); i++) {
                KLog.e(serviceUrl.get(i));
                imageString.append(serviceUrl.get(i)).append(",");
            }
            // 去掉末尾的逗号
            if (imageString.length() > 0) {
                imageString.delete(imageString.length() - 1, imageString.length());
            }
            publish(imageString.toString());
            return;
        }
        // Only the compressed path is uploaded; the original path is not tried.
        String path = urls.get(0).getCompressPath();
        if (TextUtils.isEmpty(path)) {
            // Images with no compressed path are skipped and the rest of the list is handled.
            urls.remove(0);
            ossUpload(urls);
            return;
        }
        final File sourceFile = new File(path);
        // Files that no longer exist on disk are skipped the same way as an empty path.
        if (sourceFile == null || !sourceFile.exists()) {
            urls.remove(0);
            ossUpload(urls);
            return;
        }
        //初始化上传参数
        String suffix = "";
        if (sourceFile.isFile()) {
            // The suffix keeps the dot, so "photo.jpg" gives ".jpg".
            suffix = sourceFile.getName().substring(sourceFile.getName().lastIndexOf("."));
        }
        // Names combine 8 random characters, the current millis and the suffix, as in
        // "k3f9x0ab_<millis>.jpg", which makes clashes between uploads unlikely.
        String objectName = NumberUtil.getRandonStr(8) + "_" + System.currentTimeMillis() + suffix;
        // Paramet.uploadObject is static shared state, and onSuccess reads it again to build the
        // public URL. That holds only because the next upload starts from that callback, so one
        // upload runs at a time. The key takes the form "agr/assist/<date from
        // Initialicloud>/<objectName>".
        Paramet.uploadObject = new StringBuilder("agr/assist/").append(Initialicloud.getInstance().getDate()).append("/").append(objectName).toString();
        Paramet.uploadFilePath = sourceFile.getPath(); // 上传文件路径
        // 初始化上传
        Initialicloud.getInstance().initSamples();
        // A null uploader ends the chain without publishing: after() is called, a fresh STS token
        // is requested and the user is asked to submit again.
        if (Initialicloud.getInstance().putObjectSamples == null) {
            after();
            StsToken.getInstance().getStsTokenAndSet();
            tos("图片上传失败, 请重新提交~！");
            return;
        }
        Initialicloud.getInstance().putObjectSamples
                .asyncPutObjectFromLocalFile(new ProgressCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        // 上传进度
                        KLog.e("onProgress", "---request:----" + request + ",---currentSize:---" + currentSize + "---totalSize:----------" + totalSize
                                + "------");
                    }

                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // 上传成功，执行Callback
                        if (result.getStatusCode() == 200) {
                            // 拼接访问地址
                            String imageUrl = "https://oss-bucket.example/" + Paramet.uploadObject;
                            serviceUrl.add(imageUrl);
                            urls.remove(0);
                            // The recursion continues from this callback, so the next upload
                            // starts only after this one has finished.
                            ossUpload(urls);
                        } else {
                            after();
                            StsToken.getInstance().getStsTokenAndSet();
                            tos("图片上传失败, 请重新提交~！");
                        }
                    }

                    // Client and service errors are handled alike: the chain stops, publish never
                    // runs, and a new STS token is requested for the next try.
                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // 上传失败，执行Callback
                        after();
                        tos("图片上传失败, 请重新提交~！");
                        StsToken.getInstance().getStsTokenAndSet();
                    }
                });
    }
}
