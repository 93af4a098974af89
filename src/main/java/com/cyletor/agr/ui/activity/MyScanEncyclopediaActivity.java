/*
 * Takes a photo of a crop with the camera or picks one from the gallery, uploads it, runs a
 * recognition for the chosen crop and shows the result. `onInitData` builds the crop options and
 * asks for storage and camera permissions; once both are held, `selectCrop` opens the crop
 * chooser. A camera capture (`captureSuccess`) or a gallery pick (`onActivityResult`) calls
 * `changeState(..., true)` and then `analysisImg`. `analysisImg` uploads the file; on success it
 * calls `AIUtil.getResultFromShiNong` on a background thread with `cropId` and the first returned
 * string, and `setResultView` posts the outcome to the UI thread. The shared flag `isIdentifying`
 * blocks crop switching and stops the lifecycle methods from resuming or pausing the camera, until
 * `rePhotoClick` clears it.
 */
package com.cyletor.agr.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.ailib.AIUtil;
import com.base.ailib.ShiNongModel;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.myyy.cameralibrary.JCameraView;
import com.myyy.cameralibrary.listener.ClickListener;
import com.myyy.cameralibrary.listener.JCameraListener;
import com.myyy.cameralibrary.util.FileUtil;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CheckBean;
import com.cyletor.agr.ui.fragment.child.ScanEncyclopediaDialogFragment;
import com.cyletor.agr.util.AnimUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SDCardUtils;
import com.cyletor.agr.view.ScanTypeSelectDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class MyScanEncyclopediaActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.jcameraview)
    JCameraView jCameraView;
    @BindView(R.id.selectPic)
    ImageView selectPic;

    @BindView(R.id.zxingview_bg)
    ImageView zxingviewBg;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.loadingTV)
    TextView loadingTV;
    @BindView(R.id.resultTV)
    TextView resultTV;
    @BindView(R.id.close)
    TextView close;
    @BindView(R.id.rePhoto)
    TextView rePhoto;
    @BindView(R.id.ai_layout)
    LinearLayout aiLayout;
    @BindView(R.id.searchEncyclopedias)
    TextView searchEncyclopedias;

    /**
     * Request code sent with the permission request and matched again in
     * `onRequestPermissionsResult`.
     */
    private final int GET_PERMISSION_REQUEST = 300; //权限申请自定义码
    /**
     * Set to true by `changeState(..., true)`. `setResultView` does not clear it, so it stays true
     * while a result is on screen until `rePhotoClick` resets it.
     */
    private boolean isIdentifying;
    /**
     * Becomes true only once both permissions are held; `onResume` checks it so the camera is not
     * resumed before then.
     */
    boolean granted;
    /**
     * Starts at `cropIds[0]`, which matches the first crop that `onInitData` marks as selected and
     * that `cropIndex` 0 points to.
     */
    int cropId=1;
    int cropIndex;
    /**
     * `cropList`, `cropIds` and `cropImgs` are parallel arrays indexed by the same position. For
     * example, index 2 pairs `cropList[2]` with id 123 and `cropImgs[2]`. All three must keep the
     * same length, because `onInitData` walks `cropList` and reads `cropImgs` at the same index.
     */
    String[] cropList = new String[]{"柑橘", "杂草", "苹果", "葡萄", "小麦", "大米"};
    int[] cropIds=new int[]{1,2,123,127,131,132};
    int[] cropImgs=new int[]{R.drawable.scan_1,R.drawable.scan_3,R.drawable.scan_4,
            R.drawable.scan_2,R.drawable.scan_6,R.drawable.scan_5};

    /**
     * Holds one entry per crop for the chooser dialog; `selectCrop`'s callback keeps exactly one
     * entry flagged as selected.
     */
    private ArrayList<CheckBean> checkBeans =new ArrayList();

    /**
     * Set only on a gallery pick, so `changeState` can show that image; `captureSuccess` uses a
     * local variable with the same name and leaves this field unchanged.
     */
    String filePath;

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_myscan_encoy,null);
    }

    @Override
    protected void onInitIntent() {
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("病情扫一扫");
        // The initial label names the first crop, which matches the default `cropId` and
        // `cropIndex`.
        tvTitleBarRight.setText("柑橘 >>切换");
        initJCamera();
    }

    /***
     * 初始化相机
     */
    private void initJCamera() {
        jCameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "yunyang" + File.separator + "data");
        jCameraView.setFeatures(259);
        jCameraView.setTip("对准危害部位，高清无遮挡，辨识率会更高哦");
        jCameraView.setMediaQuality(1600000);
        jCameraView.setJCameraLisenter(new JCameraListener() {

            @Override
            public void captureSuccess(Bitmap bitmap) {
                // This local shadows the field, so a camera photo is uploaded but never shown in
                // `selectPic`.
                String filePath = FileUtil.saveBitmap("cyletor", bitmap
                );
                // Enters the identifying state before the upload starts: the loading text and
                // animation appear, and the camera view is disabled.
                changeState(false, true);
                analysisImg(filePath);
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {

            }
        });

        // The camera view's right-hand button opens the gallery as another image source.
        jCameraView.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {
                selectPhoto();
            }
        });
    }

    /**
     * 获取读取内存和相机权限
     */
    private void getPermissions() {
        // Below API 23 permissions are granted at install time, so granted is set directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限
            //判断调用前是否需要动态申请权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // While the request is pending, `granted` stays false and the crop chooser is not
                // shown; the result callback handles both.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,}, GET_PERMISSION_REQUEST);
                granted=false;
            } else {
                granted=true;
                // When permission is already held, the crop chooser opens at once.
                selectCrop();
            }
        } else {
            granted=true;
            selectCrop();
        }
    }
    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case GET_PERMISSION_REQUEST:
                // Results come back in the order requested: index 0 is storage write and index 1
                // is camera.
                if (grantResults.length >= 1) {
                    int writeResult = grantResults[0];
                    //读写内存权限
                    boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;
                    //相机权限
                    int cameraResult = grantResults[1];
                    boolean cameraGranted = cameraResult == PackageManager.PERMISSION_GRANTED;
                    if (!writeGranted || !cameraGranted) {
                        tos("请到设置-权限管理中开启");
                        // If either permission is refused, a message is shown and the screen is
                        // left.
                        back();
                    } else {
                        granted=true;
                        // The camera is opened explicitly here because the earlier `onResume`
                        // skipped it while `granted` was still false.
                        jCameraView.doOpenCamera();
                        selectCrop();
                    }
                }
                break;
        }
    }

    @Override
    protected void onInitData() {
        getPermissionExplain(4);
        for (int i = 0; i < cropList.length; i++) {
            // Only index 0 is marked selected, which agrees with the default `cropId` and
            // `cropIndex`.
            CheckBean checkBean=new CheckBean(cropList[i],cropImgs[i],i==0);
            checkBeans.add(checkBean);
        }
        // Runs last, so `checkBeans` is already filled when `selectCrop` may show it.
        getPermissions();
    }

    /**
     * 关闭
     */
    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }
    /**
     * 选择作物
     */
    @OnClick(R.id.tv_title_bar_right)
    void selectCrop() {
        // Ignored while identifying, because the background recognition reads `cropId` and
        // changing it mid-way would mix results.
        if (isIdentifying){
            return;
        }
        // The dialog gets the options and the current index, and the callback moves the selection.
        // For example, going from index 0 to index 3 clears entry 0, sets entry 3, makes `cropId`
        // 127 and changes the label to `cropList[3]`. Picking the same index again leaves that
        // entry selected.
        new ScanTypeSelectDialog(this, checkBeans, cropIndex, new ScanTypeSelectDialog.SelectCallback() {
            @Override
            public void result(int index) {
                cropId=cropIds[index];
                tvTitleBarRight.setText(cropList[index]+" >>切换");
                if (cropIndex!=index){
                    checkBeans.get(cropIndex).setSelected(false);
                }
                checkBeans.get(index).setSelected(true);
                cropIndex=index;
            }
        }).createShareDialog();
    }

    @OnClick({R.id.rePhoto, R.id.close,})
    void rePhotoClick() {
        // Returns to the idle state (result hidden, animation stopped, camera view shown) and then
        // resumes the camera preview.
        changeState(false, false);
        jCameraView.onResume();
    }

    @OnClick(R.id.searchEncyclopedias)
    void serachEncy() {
        // Passes whatever result text is shown; this button is visible only when `setResultView`
        // found a non-empty result.
        ScanEncyclopediaDialogFragment imageViewDialogFragment = ScanEncyclopediaDialogFragment.newInstance(resultTV.getText().toString());
        imageViewDialogFragment.show(getSupportFragmentManager(), "myDialogFragment");
    }

    /**
     *
     * @param isShowPic 是否显示原图
     * @param identifying 是否正在鉴定中
     */
    private void changeState(boolean isShowPic, boolean identifying) {
        // Every call hides and clears the previous result first, whichever state is entered.
        aiLayout.setVisibility(View.GONE);
        resultTV.setText("");
        isIdentifying = identifying;
        // The camera view is enabled only when not identifying.
        jCameraView.setViewState(!isIdentifying);
        if (isIdentifying) {
            loadingTV.setVisibility(View.VISIBLE);
            zxingviewBg.setBackgroundResource(R.drawable.zx_scan_load);
            // Only a gallery pick passes true here, since only that path sets `filePath` for Glide
            // to load.
            if (isShowPic) {
                selectPic.setVisibility(View.VISIBLE);
                jCameraView.setVisibility(View.GONE);
                Glide.with(this).load(filePath).into(selectPic);
            }
            // The rotating background serves as the busy indicator; it is stopped in the else
            // branch or in `setResultView`.
            AnimUtil.showRotateAnimation(zxingviewBg);
        } else {
            selectPic.setVisibility(View.GONE);
            loadingTV.setVisibility(View.GONE);
            zxingviewBg.clearAnimation();
            zxingviewBg.setBackgroundResource(R.drawable.zx_scan_line_color);
            jCameraView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 扫一扫百科识别
     * @param filePath
     */
    private void analysisImg(String filePath) {
        List<File> files = new ArrayList<>();
        // The single image is wrapped in a list because it is sent as the multipart file parameter
        // `files`.
        files.add(new File(filePath));
        OkGo.<BaseModel<ArrayList<String>>>post("https://api.cropscan.example/" + ApiConstant.ACTION_UPLOADIMAGES)
                .tag(this)
                .isMultipart(true)
                .addFileParams("files", files)
                .execute(new MyCallback<BaseModel<ArrayList<String>>>() {
                    @Override
                    public void onMyError(Response response) {
                        // A failed request shows the same "cannot recognise" message as an
                        // unrecognised image.
                        setResultView(null);
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<String>>> response) {
                        KLog.e("11" + response.body());
                        // Only a successful response with data goes on to recognition, and only
                        // its first element is used.
                        if (response.body().success && response.body().data != null) {
                            // Recognition runs off the main thread; `setResultView` switches back
                            // with `runOnUiThread` before touching views.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    ShiNongModel shiNongModel = AIUtil.getResultFromShiNong(cropId, response.body().data.get(0));
                                    setResultView(shiNongModel);
                                }
                            }).start();
                        } else {
                            setResultView(null);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        KLog.e(!isIdentifying+" isIdentifying "+granted);
        // The camera is resumed only when permissions are held and no recognition or result is on
        // screen; otherwise the camera stays stopped behind the result.
        if (!isIdentifying&&granted){
            jCameraView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors `onResume`: while identifying, the camera is not paused here.
        if (!isIdentifying){
            jCameraView.onPause();
        }
    }

    /**
     * 更改病情检测结果
     * @param shiNongModel
     */
    private void setResultView(ShiNongModel shiNongModel) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stops the loading indicators but leaves `isIdentifying` set, so the camera stays
                // disabled until the user retakes or closes.
                loadingTV.setVisibility(View.GONE);
                zxingviewBg.clearAnimation();
                aiLayout.setVisibility(View.VISIBLE);

                // A null model (from an error path) or a status of "0" is shown as unrecognised,
                // and encyclopedia search is hidden.
                if (shiNongModel == null || shiNongModel.getStatus().equals("0")) {
                    searchEncyclopedias.setVisibility(View.GONE);
                    resultTV.setText("无法识别该物种,请选取正常物种");
                } else {
                    // With a non-empty result, the result text is shown and search is enabled;
                    // otherwise the model's message is shown without search.
                    if (MyTextUtils.isNotNull(shiNongModel.getContent().getResult())) {
                        searchEncyclopedias.setVisibility(View.VISIBLE);
                        resultTV.setText(shiNongModel.getContent().getResult());
                    } else {
                        searchEncyclopedias.setVisibility(View.GONE);
                        resultTV.setText(shiNongModel.getContent().getMsg());
                    }
                }
            }
        });
    }

    /**
     * 打开相册
     */
    private void selectPhoto() {
        // Opens a picker for exactly one image, with compression. The choice comes back to
        // `onActivityResult` under request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 多选 or 单选PictureConfig.SINGLE PictureConfig.MULTIPLE
                .previewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .compress(true)// 是否压缩
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .compressSavePath(SDCardUtils.getCacheFile().getAbsolutePath())//压缩图片保存地址
                .selectionMedia(null)
                .previewEggs(true)
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //结果回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    ArrayList<LocalMedia> files=(ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(intent);
                    // Only a result with exactly one item is processed; anything else leaves the
                    // screen unchanged.
                    if (files!=null&&files.size()==1){
                        // When the image was not compressed, its original path is copied into the
                        // compress path, so the next line always reads a usable path.
                        if (!files.get(0).isCompressed()){
                            files.get(0).setCompressPath(files.get(0).getPath());
                        }
                        filePath=files.get(0).getCompressPath();
                        // The picked image replaces the camera view and the identifying state
                        // starts before the upload.
                        changeState(true,true);
                        analysisImg(filePath);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs `click2Back` first; the event is then still passed on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            click2Back();
        }
        return super.onKeyDown(keyCode, event);
    }
}
