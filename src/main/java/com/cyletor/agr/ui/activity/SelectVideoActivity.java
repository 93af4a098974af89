/*
 * Lets the user pick one video, uploads the video and a thumbnail image to OSS, then posts the
 * video's record to the server. selectVideo opens the picker with request code 188.
 * onActivityResult keeps the pick, builds its thumbnail and reveals the title-bar submit button.
 * upload validates the form, saves the thumbnail under name_file, then on a new thread runs
 * ossUploadVideo; its success starts ossUploadImg, whose success calls submit. Both uploads write
 * the static Paramet.uploadObject and Paramet.uploadFilePath, and the image upload starts only
 * after the video callback has read the video key.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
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
import com.cyletor.agr.util.FileSizeUtil;
import com.cyletor.agr.util.NumberUtil;
import com.cyletor.agr.util.SDCardUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class SelectVideoActivity extends BaseActivity {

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
    @BindView(R.id.imgUrl)
    ImageView img;
    @BindView(R.id.proName)
    TextView proName;
    @BindView(R.id.card_add)
    CardView cardAdd;
    @BindView(R.id.desp)
    EditText desp;

    /**
     * Result of the last pick. Only the first entry is used for the thumbnail, the size check and
     * the upload, and the whole list is passed back to the picker as its preselection.
     */
    private List<LocalMedia> selectMedia;
    private Bitmap thumbnail; //视频缩略图
    /**
     * Base name shared by the saved thumbnail file and both object keys. Null means the thumbnail
     * must be saved again on the next submit; onActivityResult and the image upload callbacks
     * clear it.
     */
    private String name_file;
    private String uploadImgPath; //视频缩略图地址
    private String uploadVideoPath; //视频文件地址

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_addvideo, null);
    }

    @Override
    protected void onInitView() {

        tvTitleBarCenter.setText("添加视频");
        tvTitleBarRight.setText(getString(R.string.make_sure));
        // The submit button stays hidden until onActivityResult receives a non-empty pick.
        tvTitleBarRight.setVisibility(View.GONE);

    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitIntent() {

    }


    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @OnClick({R.id.imgUrl, R.id.card_add})
    void selectVideo() {
        // Picks a single video: the minimum and maximum selection are both 1. The result arrives
        // in onActivityResult under request code 188, which must match the case label there.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(2)// 多选 or 单选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)
                .compress(true)// 是否压缩 true or false
                .withAspectRatio(16, 9)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .compressSavePath(SDCardUtils.getCacheFile().getAbsolutePath())//压缩图片保存地址
                .selectionMedia(selectMedia)// 是否传入已选图片 List<LocalMedia> list
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .forResult(188);//结果回调onActivityResult code
    }

    @OnClick(R.id.tv_title_bar_right)
    void upload() {
        // Input checks run first, so no thumbnail is written and no upload begins while a field is
        // empty or the video is too large.
        hideInput(desp);
        if (!dataCheck())
            return;

        // The upload continues only when AppUtils.isFastDoubleClick returns true; otherwise the
        // click does nothing.
        if (AppUtils.isFastDoubleClick()) {
            // The name is built once per picked video: current millis, "_", then 8 characters from
            // NumberUtil.getRandonStr. Repeated submits reuse it, so the thumbnail is only saved
            // on the first attempt and both object keys keep the same base name.
            if (name_file == null) {
                name_file = System.currentTimeMillis() + "_" + NumberUtil.getRandonStr(8);
                try {
                    // If saving fails, the name is cleared so the next submit saves again.
                    SDCardUtils.saveBitmap(thumbnail, SDCardUtils.getBaseFile() + "/" + name_file + ".png");
                } catch (IOException e) {
                    e.printStackTrace();
                    name_file = null;
                    tos("缩略图上传失败, 请重新提交~！");
                    return;
                }
            }

            // The OSS upload chain starts off the UI thread, and the video path is read from
            // selectMedia when the thread runs.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ossUploadVideo(selectMedia.get(0).getPath(), name_file);
                }
            }).start();
        }
    }

    /**
     * Posts the video record as JSON after both uploads have set uploadVideoPath and
     * uploadImgPath; videoState and type are always sent as "0". Both callbacks close the loading
     * state with after(). Only a body whose success flag is true shows the success toast and
     * leaves the screen through back().
     */
    private void submit() {
        Map map = new HashMap();
        map.put("videoName", title.getText().toString().trim());
        map.put("videoBrief", desp.getText().toString().trim());
        map.put("videoImage", uploadImgPath);
        map.put("releaseInformation", uploadVideoPath);
        map.put("videoState", "0");
        map.put("type", "0");
        OkGo.<BaseModel<JsonObject>>post(BASE_URL + UrlConstant.ACTION_POSTVEDIO)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<JsonObject>>() {
                    @Override
                    public void onMyError(Response<BaseModel<JsonObject>> response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<JsonObject>> response) {

                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            tos("上传成功");
                            back();
                        }
                    }
                });
    }

    /**
     * Checks the title, then the description, then the selection, then the size, and returns false
     * with a toast at the first failure. Because of trim, a title or description of only spaces
     * counts as empty.
     */
    boolean dataCheck() {

        if (TextUtils.isEmpty(title.getText().toString().trim())) {
            tos("请输入标题");
            return false;
        }

        if (TextUtils.isEmpty(desp.getText().toString().trim())) {
            tos("请输入描述");
            return false;
        }

        if (selectMedia == null || selectMedia.size() <= 0) {
            tos("请选择视频");
            return false;
        }

        // The size of the first picked file is read with unit argument 3 and compared with 20, the
        // limit named in the toast; a size of exactly 20 still passes.
        double size = FileSizeUtil.getFileOrFilesSize(selectMedia.get(0).getPath(), 3);
        if (size > 20) {
            tos("视频大小不能超过20M");
            return false;
        }

        return true;
    }

    /**
     * Uploads the local video file and, on status 200, records its public URL and moves on to the
     * thumbnail upload. A missing file returns without any toast.
     */
    private void ossUploadVideo(String videoFileUrl, String fileName) {

        File file = new File(videoFileUrl);

        if (file == null || !file.exists()) {
            return;
        }
        String type;
        if (file.isFile()) {
            // The extension keeps its dot and is cut at the last dot of the file name, so
            // "clip.mp4" gives ".mp4"; a path that is not a file gets no extension.
            type = file.getName().substring(file.getName().lastIndexOf("."));
        } else {
            type = "";
        }

        fileName += type;

        // The key is "agr/assist/", the date from Initialicloud, "/", then the base name plus
        // extension; base name "123_abcdefgh" with "clip.mp4" ends in "/123_abcdefgh.mp4". Both
        // Paramet fields are set before initSamples is called, and the key is read back in the
        // success callback.
        Paramet.uploadObject ="agr/assist/" + Initialicloud.getInstance().getDate() + "/"  + fileName;
        Paramet.uploadFilePath = file.getPath();

        Initialicloud.getInstance().initSamples();

        // A null uploader after initSamples means the upload cannot start. A fresh STS token is
        // requested so a later submit can retry, and name_file is kept so the saved thumbnail is
        // reused.
        if (Initialicloud.getInstance().putObjectSamples == null) {
            // 重新获取新的token
            StsToken.getInstance().getStsTokenAndSet();

            tos("视频上传失败, 请重新提交~！");
            return;
        }
        before("正在上传视频");
        Initialicloud.getInstance().putObjectSamples.asyncPutObjectFromLocalFile(new ProgressCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                KLog.e("onProgress", "---request:----" + request + ",---currentSize:---" + currentSize + "---totalSize:----------" + totalSize + "------");
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                if (result.getStatusCode() == 200) {
                    KLog.e(Paramet.uploadObject);
                    // The public URL is a fixed host prefix plus the object key. It is read from
                    // Paramet.uploadObject here, before ossUploadImg overwrites that field with
                    // the image key.
                    uploadVideoPath = "https://oss-bucket.example/" + Paramet.uploadObject;
                    KLog.e(uploadVideoPath);
                    // The thumbnail path is rebuilt from name_file and the ".png" suffix that
                    // upload used when saving it, so the two places must keep the same form.
                    ossUploadImg(SDCardUtils.getBaseFile().getAbsolutePath() + "/" +name_file+".png",name_file);
                } else {
                    // Any status other than 200 counts as failure: the loading state closes and a
                    // new STS token is requested before the toast.
                    after();
                    // 重新获取新的token
                    StsToken.getInstance().getStsTokenAndSet();

                    tos("视频上传失败, 请重新提交~！");
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {

                // A client or service failure ends the chain the same way as a non-200 status.
                // name_file stays set, so the next submit reuses the saved thumbnail.
                after();
                tos("视频上传失败, 请重新提交~！");

                // 重新获取新的token
                StsToken.getInstance().getStsTokenAndSet();
            }
        });
    }

    /**
     * Uploads the saved thumbnail and, on status 200, records its URL and calls submit. Unlike the
     * video step, a missing file here closes the loading state, clears name_file and shows a
     * toast, so the next submit saves the thumbnail again.
     */
    private void ossUploadImg(String imgFileUrl, String fileName) {

        File file = new File(imgFileUrl);

        if (file == null || !file.exists()) {
            after();
            name_file = null;
            tos("缩略图上传失败, 请重新提交~！");
            return;
        }
        String type;
        if (file.isFile()) {
            type = file.getName().substring(file.getName().lastIndexOf("."));
        } else {
            type = "";
        }

        // For a ".png" file with base name "123_abcdefgh", the object name is "123_abcdefgh.png",
        // which shares its base name with the video key.
        String objectName = fileName + type;

        Paramet.uploadObject ="agr/assist/" + Initialicloud.getInstance().getDate() + "/" +objectName;
        Paramet.uploadFilePath = file.getPath();

        Initialicloud.getInstance().initSamples();

        if (Initialicloud.getInstance().putObjectSamples == null) {
            // 重新获取新的token
            StsToken.getInstance().getStsTokenAndSet();

            tos("缩略图上传失败, 请重新提交~！");
            return;
        }
        before();
        Initialicloud.getInstance().putObjectSamples.asyncPutObjectFromLocalFile(new ProgressCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                KLog.e("onProgress", "---request:----" + request + ",---currentSize:---" + currentSize + "---totalSize:----------" + totalSize + "------");
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                if (result.getStatusCode() == 200) {
                    KLog.e(Paramet.uploadObject);
                    uploadImgPath = "https://oss-bucket.example/" + Paramet.uploadObject;
                    submit();
                } else {
                    after();
                    // 重新获取新的token
                    StsToken.getInstance().getStsTokenAndSet();

                    tos("缩略图上传失败, 请重新提交~！");
                }
                // Whatever the status, the local thumbnail is deleted and name_file cleared, so a
                // retry after a non-200 result writes a new thumbnail file.
                SDCardUtils.deleteFile(imgFileUrl);
                name_file = null;
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {

                after();
                tos("缩略图上传失败, 请重新提交~！");

                // 重新获取新的token
                StsToken.getInstance().getStsTokenAndSet();

                // As on success, the local thumbnail is removed and name_file cleared, so the next
                // submit writes a fresh one.
                SDCardUtils.deleteFile(imgFileUrl);
                name_file = null;
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any result code other than RESULT_OK, leaves the earlier selection,
        // thumbnail and buttons as they were.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 188: {
                    // 视频选择
                    selectMedia = PictureSelector.obtainMultipleResult(data);

                    // An empty result restores the add-video background and hint and hides the
                    // submit button again. selectMedia keeps the empty list, so dataCheck rejects
                    // a submit.
                    if (selectMedia == null || selectMedia.size() < 1) {
                        img.setBackground(getDrawable(R.drawable.addvideo));
                        proName.setVisibility(View.VISIBLE);
                        tvTitleBarRight.setVisibility(View.GONE);
                        break;
                    }
                    // A new pick clears name_file, so the next upload saves this video's thumbnail
                    // under a new name instead of reusing one saved for the previous pick.
                    thumbnail = SDCardUtils.getVideoThumbnail(selectMedia.get(0).getPath());
                    name_file = null;
                    img.setImageBitmap(thumbnail);

                    tvTitleBarRight.setVisibility(View.VISIBLE);
                    proName.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
