/*
 * Runs the purchase-request form: the user enters a title, category, quality, quantity, price,
 * start and end dates, address, note and optional photos, and the commit button posts them as
 * JSON. The category, address and photos come back from other screens through onActivityResult
 * under request codes 202, 201 and 200, and are stored in fields that publish reads later. When
 * photos are selected, submit moves to a background thread and ossUpload uploads them one at a
 * time, collecting each object URL in serviceUrl. After the last upload it joins the URLs with
 * commas and calls publish; without photos, publish is called directly with an empty image URL.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

/**
 * 求购
 */
@SuppressLint("NewApi")
public class IBuyActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.quality)
    TextView crossName;
    @BindView(R.id.quality1)
    RadioButton quality1;
    @BindView(R.id.quality2)
    RadioButton quality2;
    @BindView(R.id.qualitySelect)
    RadioGroup qualitySelect;
    @BindView(R.id.count)
    EditText count;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.select_photo)
    TextView selectPhoto;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.note)
    EditText note;

    /**
     * Stays null until the photo screen returns a result; it is also passed back to that screen so
     * the picker opens with the current selection.
     */
    private ArrayList<LocalMedia> selectMedia;  //已选图片
    /**
     * Cleared at the start of each photo submit and appended once per successful upload, in upload
     * order; ossUpload joins it into the imageUrl value.
     */
    private ArrayList<String> serviceUrl = new ArrayList<>();  //已上传图片的url

    /**
     * Sent as speciesType and stays "FINE" until the radio listener reports a change.
     */
    private String qualityStr = "FINE";  //品质
    /**
     * Null until the category screen returns a result; publish sends it as speciesId.
     */
    private String crossId;             //品种id
    private String speciesName = "";  //品种名称

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_i_buy, null);
    }

    @Override
    protected void onInitData() {
        // Gets the token singleton before any upload runs; ossUpload asks the same instance for a
        // new token after a failed upload.
        StsToken.getInstance();
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(getString(R.string.ibuy));
        initRadioGroup();
    }

    /**
     * Checks the required fields in a fixed order and shows a toast only for the first empty one,
     * so each attempt gives one message. Trimming makes whitespace-only input count as empty.
     * Price, note and photos are not checked here.
     */
    private boolean dataCheck() {
        if (TextUtils.isEmpty(title.getText().toString().trim())) {
            tos("请输入标题");
            return false;
        }

        if (TextUtils.isEmpty(crossName.getText().toString().trim())) {
            tos("请选择品类");
            return false;
        }

        if (TextUtils.isEmpty(startTime.getText().toString().trim())) {
            tos("请选择上市时间");
            return false;
        }

        if (TextUtils.isEmpty(endTime.getText().toString().trim())) {
            tos("请选择截止日期");
            return false;
        }

        if (TextUtils.isEmpty(address.getText().toString().trim())) {
            tos("请选择地址");
            return false;
        }

        if (TextUtils.isEmpty(count.getText().toString().trim())) {
            tos("请输入数量");
            return false;
        }
        return true;
    }

    /**
     * 设置quality Radio 的选择监听
     */
    private void initRadioGroup() {

        qualitySelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than quality1 maps to NORMAL, so the two buttons give FINE and
                // NORMAL.
                qualityStr = checkedId == R.id.quality1 ? "FINE" : "NORMAL";
            }
        });
    }

    @OnClick(R.id.start_time)
    void selectStartTime() {
        PickUtil.selectTime(this, false, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                KLog.e(date.getTime() + " ==== ");
                // The text shown here is what publish sends later, with a midnight time appended,
                // so DateUtil.getDate's format decides the date format the server receives.
                startTime.setText(DateUtil.getDate(date));
            }
        });
    }

    @OnClick(R.id.end_time)
    void selectEndTime() {
        PickUtil.selectTime(this, false, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                KLog.e(date.getTime() + " ==== ");
                endTime.setText(DateUtil.getDate(date));
            }
        });
    }

    @OnClick(R.id.select_photo)
    void selectImg() {
        // The result returns under request code 200 with the new list in the same "LocalMedia"
        // extra.
        Intent intent = new Intent(this, SelectPhotoActivity.class);
        intent.putExtra("LocalMedia", selectMedia);
        forward2(intent, 200);
    }

    @OnClick(R.id.select_address)
    void selectAddress() {
        Intent intent = new Intent(this, MapLocationActivity.class);
        // The chosen address returns under request code 201 in the "address" extra.
        forward2(intent, 201);
    }

    @OnClick(R.id.quality)
    void getQuality() {

    }

    @OnClick(R.id.quality)
    void selectCross() {
        // The category returns under request code 202 with "id" and "name" extras.
        Intent intent = new Intent(this, SelectCrossesActivity.class);
        forward2(intent, 202);
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @OnClick(R.id.commit)
    void submit() {
        if (dataCheck()) {
            // With photos, the work moves to a new thread. The list is copied because ossUpload
            // removes items as it goes, and selectMedia must stay intact for a later resubmit.
            if (selectMedia != null && selectMedia.size() > 0) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        before("正在提交数据");
                        // Cleared first so URLs from an earlier failed attempt are not sent again.
                        serviceUrl.clear();
                        ossUpload(new ArrayList<LocalMedia>(selectMedia));
                    }
                }).start();
            } else {
                before("正在提交数据");
                publish("");
            }
        }
    }

    /**
     * Builds the request body from the current form state; url is a comma-joined list of object
     * URLs or an empty string. Both dates get a fixed time suffix, so a date text D is sent as "D
     * 00:00:00".
     */
    private void publish(String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("title", title.getText().toString().trim());
        map.put("speciesId", crossId);
        map.put("speciesType", qualityStr);

        map.put("number", count.getText().toString().trim());
        map.put("unitPrice", price.getText().toString().trim());
        map.put("purchaseDate", startTime.getText().toString().trim() + " 00:00:00");
        map.put("expirationDate", endTime.getText().toString().trim() + " 00:00:00");

        map.put("geographicalPosition", address.getText().toString().trim());
        map.put("releaseUser", getUserName());
        map.put("imageUrl", url);
        map.put("releaseTime", DateUtil.getTime(new Date()));
        map.put("speciesName", speciesName);
        map.put("remark", note.getText().toString()); //remark : 备注

        OkGo.<BaseModel<JSONObject>>post(BASE_URL + UrlConstant.ACTION_POSTPURCHASE)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<JSONObject>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<JSONObject>> response) {
                        // The progress started by before() is hidden first. The screen closes only
                        // when the body reports success; otherwise it stays open with no message.
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            tos("发布成功");
                            click2Back();
                        }
                    }


                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, so earlier choices stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200:   //图片
                    selectMedia = data.getParcelableArrayListExtra("LocalMedia");
                    if (selectMedia != null && selectMedia.size() > 0) {
                        selectPhoto.setText("已选择 " + selectMedia.size() + " 张图片");
                    } else {
                        // An empty selection clears the text, so the hint shows.
                        selectPhoto.setText("");
                        selectPhoto.setHint("请选择图片");
                    }

                    break;
                case 201:   //地址
                    String address = data.getStringExtra("address");
                    this.address.setText(address);
                    break;
                case 202:  //品类
                    // Both extras feed publish: the id goes out as speciesId and the name as
                    // speciesName. The name also becomes the visible text that dataCheck tests.
                    crossId = data.getStringExtra("id");
                    speciesName = data.getStringExtra("name");
                    crossName.setText(speciesName);
                    break;
            }
        }
    }

    /**
     * Uploads the photos one after another by recursion. Each call handles the head of list, and
     * the next call happens only after the head is removed, either by a skip or in the success
     * callback. A failure at any step ends the chain without calling publish, after hiding the
     * progress and showing a toast.
     */
    private void ossUpload(final List<LocalMedia> list) {

        if (list.size() <= 0) {      //图片上传完成
            KLog.e("上传完成");
            // Joins the URLs with commas and drops the trailing one: ["u1","u2"] gives "u1,u2,"
            // and then "u1,u2". With no URLs the result is an empty string.
            StringBuilder sb = new StringBuilder();
            for (int k = 0; k < serviceUrl.size(); k++) {
                KLog.e(serviceUrl.get(k));
                sb.append(serviceUrl.get(k)).append(",");
            }
            if (sb.length() > 0) {
                sb.delete(sb.length() - 1, sb.length());
            }
            publish(sb.toString());
        } else {

            // Entries with no compressed path or no file on disk are skipped without a message, so
            // a submit can publish fewer URLs than the number of photos selected.
            final String path = list.get(0).getCompressPath();
            if (TextUtils.isEmpty(path)) {
                list.remove(0);
                ossUpload(list);
                return;
            }

            final File fileN = new File(path);
            if (fileN == null || !fileN.exists()) {  //文件不存在
                list.remove(0);
                ossUpload(list);
                return;
            }

            final String suffix;
            if (fileN.isFile()) {
                // Keeps the extension with its dot, so "a.jpg" gives ".jpg"; a directory gets no
                // suffix.
                suffix = fileN.getName().substring(fileN.getName().lastIndexOf("."));
            } else {
                suffix = "";
            }
            StringBuilder builder = new StringBuilder();

            // 对象名: agr/assist/{日期}/{随机串}_{时间戳}{后缀}
            builder.append(NumberUtil.getRandonStr(8));
            builder.append("_");
            builder.append(System.currentTimeMillis());
            builder.append(suffix);
            // The object key and file path go into shared static fields that the uploader reads.
            // The success callback reads Paramet.uploadObject again, and it still holds this key
            // because the next upload starts only after that callback.
            Paramet.uploadObject = "agr/assist/" + Initialicloud.getInstance().getDate() + "/" + builder.toString();
            Paramet.uploadFilePath = fileN.getPath();

            // Rebuilt for every file so it picks up the path and key just set.
            Initialicloud.getInstance().initSamples();
            // When setup fails, the token is refreshed for the next attempt and the chain stops
            // here with a toast.
            if (Initialicloud.getInstance().putObjectSamples == null) {     //初始化失败
                StsToken.getInstance().getStsTokenAndSet();

                after();
                tos("图片上传失败, 请重新提交~！");
                return;
            }

            Initialicloud.getInstance().putObjectSamples.asyncPutObjectFromLocalFile(new ProgressCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Only status 200 counts as success; any other code ends the chain in the same
                    // way as onFailure.
                    if (result.getStatusCode() == 200) {
                        serviceUrl.add("https://oss-bucket.example/" + Paramet.uploadObject);
                        list.remove(0);
                        ossUpload(list);
                    } else {
                        after();
                        StsToken.getInstance().getStsTokenAndSet();
                        tos("图片上传失败, 请重新提交~！");
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    after();
                    tos("图片上传失败, 请重新提交~！");
                    StsToken.getInstance().getStsTokenAndSet();
                }

                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    KLog.e("onProgress", "" + "---request:----" + request + ",---currentSize:---"
                            + currentSize + "---totalSize:----------" + totalSize + "------");
                }
            });

        }
    }
}
