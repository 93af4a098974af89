/*
 * Shows the signed-in user's account details and lets them replace their avatar. Each onResume
 * reloads the user object from getUserInfoBean() and redraws the name, phone, avatar and company
 * label in onInitView, so changes made on the password, phone or company screens show up on
 * return. Tapping the head row opens a bottom popup that starts the gallery picker or the camera
 * with request code 188. onActivityResult takes the first picked file; upLoadImg posts it as
 * multipart, and uploadPic then sends the returned URL as JSON. Only when that second call
 * succeeds is the avatar reloaded and the updated user object saved under "user_info".
 */
package com.cyletor.agr.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CompanyListBean;
import com.cyletor.agr.model.UserInfoBean;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SDCardUtils;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.RoundImageView;
import com.cyletor.agr.view.mySeekBar.SnackBarUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

@SuppressLint("NewApi")
public class MyAccountActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.im_my_account_head_portrait)
    RoundImageView imMyAccountHeadPortrait;
    @BindView(R.id.tv_my_account_name)
    TextView tvMyAccountName;
    @BindView(R.id.tv_my_account_phone)
    TextView tvMyAccountPhone;
    @BindView(R.id.tv_my_account_company)
    TextView tvMyAccountCompany;
    @BindView(R.id.tv_my_account_change_company)
    TextView tvMyAccountChangeCompany;
    @BindView(R.id.layout_account_company)
    LinearLayout layoutAccountCompany;
    /**
     * Replaced from getUserInfoBean() on every onResume. When it is null, onInitView fills no text
     * fields and only sets the default head drawable; uploadPic writes the new icon URL into it.
     */
    private UserInfoBean usersBean;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_my_account, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitData() {

    }

    /**
     * Receives clicks from the eight views wired up in MyAccountActivity_ViewBinding. The password
     * pair and the company pair share one case each, and the name row does nothing.
     */
    @OnClick({R.id.tv_title_bar_left, R.id.layout_account_company, R.id.layout_account_head, R.id.layout_account_name, R.id.tv_my_account_change_password, R.id.layout_account_password, R.id.tv_my_account_change_company, R.id.layout_account_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                click2Back();
                break;
            case R.id.layout_account_head:
                // A missing storage permission triggers the permission request and an explanation
                // snackbar, but showPop below runs in both cases.
                if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE) || !EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    getAllPermissions();
                    SnackBarUtil.show(MyAccountActivity.this, view, "权限使用说明：", "用于访问手机上的图片,视频内容");
                }
                showPop();
                break;
            case R.id.tv_my_account_change_password:
            case R.id.layout_account_password:
                forward2(ChangeBaseAccountActivity.class);
                break;
            case R.id.tv_my_account_change_company:
            case R.id.layout_account_company:
                Intent intent = new Intent(this, CompanyManageActivity.class);
                forward2(intent);
                break;
            case R.id.layout_account_phone:
                Intent intent1 = new Intent(this, ChangeUserAccountActivity.class);
                // Type 1 and the phone as currently shown are passed on; that label holds
                // usersBean.getMobile() after onInitView.
                intent1.putExtra("type", 1);
                intent1.putExtra("phone", tvMyAccountPhone.getText().toString());
                forward2(intent1);
                break;
            case R.id.layout_account_name:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user is re-read here rather than once at creation so that edits saved by the screens
        // opened from onViewClicked appear when this one comes back.
        usersBean = getUserInfoBean();
        onInitView();
    }

    /**
     * The popup currently shown, kept so closePopupWindow can dismiss it; reset to null after
     * dismissal.
     */
    private PopupWindow pop;

    private void showPop() {
        View vResult = View.inflate(this, R.layout.dialog_select_photo, null);
        TextView tv_select_gallery = (TextView) vResult.findViewById(R.id.tv_select_gallery);
        TextView tv_select_camera = (TextView) vResult.findViewById(R.id.tv_select_camera);
        TextView tv_select_cancle = (TextView) vResult.findViewById(R.id.tv_select_cancle);
        pop = new PopupWindow(vResult, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null transparent background, together with setOutsideTouchable and setFocusable,
        // lets a tap outside the popup or the back key dismiss it.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        //设置屏幕透明度
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window is dimmed to half opacity while the popup is up; the dismiss listener
        // restores 1f, so every way of closing the popup undoes the dimming.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_select_gallery:
                        // Both picker options require the CAMERA permission; without it
                        // getPermissionExplain(4) runs and the early return skips
                        // closePopupWindow, leaving the popup open.
                        if (!EasyPermissions.hasPermissions(MyAccountActivity.this, Manifest.permission.CAMERA)) {
                            getPermissionExplain(4);
                            return;
                        }
                        // Single-image gallery pick with cropping and compression into the cache
                        // directory; the result comes back to onActivityResult under request code
                        // 188.
                        PictureSelector.create(MyAccountActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .imageSpanCount(3)
                                .selectionMode(PictureConfig.SINGLE)
                                .previewImage(true)
                                .isCamera(false)
                                .imageFormat(PictureMimeType.PNG)

                                .isZoomAnim(true)  //是否需要缩放动效果
                                .sizeMultiplier(0.5f) // glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                                .compress(true)
                                .enableCrop(true)// 是否裁剪 true or false
                                .freeStyleCropEnabled(true)//：裁剪框可拖动 true or false
                                .circleDimmedLayer(true)//：圆形裁剪 true or false，默认false
                                .withAspectRatio(16, 9)//：裁剪比例 16:9
                                .hideBottomControls(true)//是否显示uCrop工具栏，默认不显示
                                .isGif(false)
                                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                                .showCropFrame(false)//是否显示裁剪矩形边框
                                .showCropGrid(false)
                                .minimumCompressSize(100)
                                .compressSavePath(SDCardUtils.getCacheFile().getAbsolutePath())
                                .cropCompressQuality(90)// 裁剪压缩质量
                                .synOrAsy(true) //true为异步false为同步
                                .isDragFrame(false)
                                .forResult(188);
                        break;
                    case R.id.tv_select_camera:
                        if (!EasyPermissions.hasPermissions(MyAccountActivity.this, Manifest.permission.CAMERA)) {
                            getPermissionExplain(4);
                            return;
                        }
                        // Camera capture with the same crop and compression settings, returning
                        // through the same request code 188.
                        PictureSelector.create(MyAccountActivity.this).openCamera(PictureMimeType.ofImage())
                                .imageFormat(PictureMimeType.PNG)
                                .isZoomAnim(true)  //是否需要缩放动效果
                                .sizeMultiplier(0.5f) // glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                                .compress(true)
                                .enableCrop(true)// 是否裁剪 true or false
                                .freeStyleCropEnabled(true)//：裁剪框可拖动 true or false
                                .circleDimmedLayer(true)//：圆形裁剪 true or false，默认false
                                .withAspectRatio(16, 9)//：裁剪比例 16:9
                                .hideBottomControls(true)//是否显示uCrop工具栏，默认不显示
                                .isGif(true)
                                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                                .showCropFrame(false)//是否显示裁剪矩形边框
                                .showCropGrid(false)
                                .minimumCompressSize(100)
                                .compressSavePath(SDCardUtils.getCacheFile().getAbsolutePath())
                                .cropCompressQuality(90)// 裁剪压缩质量
                                .synOrAsy(true) //true为异步false为同步
                                .isDragFrame(false)
                                .forResult(188);
                        break;
                    // Cancel does nothing itself and falls through to closePopupWindow.
                    case R.id.tv_select_cancle:
                        break;

                }
                // Reached after cancel or after a picker was launched, so the popup closes before
                // the picker result arrives.
                closePopupWindow();
            }
        };
        tv_select_gallery.setOnClickListener(onClickListener);
        tv_select_camera.setOnClickListener(onClickListener);
        tv_select_cancle.setOnClickListener(onClickListener);
    }

    /**
     * Dismissing fires the listener that restores window opacity; clearing pop makes a second call
     * a no-op.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText(getString(R.string.my_account));
        if (null != usersBean) {
            // The real name is shown when MyTextUtils.isNotNull accepts it, otherwise the
            // username.
            tvMyAccountName.setText(MyTextUtils.isNotNull(usersBean.getRealName()) ? usersBean.getRealName() : usersBean.getUsername());
            String mobile = usersBean.getMobile();
            tvMyAccountPhone.setText(mobile);
            // With no icon URL, no Glide load is started and the head view keeps whatever it
            // already shows.
            if (MyTextUtils.isNotNull(usersBean.getIconUrl())) {
                Glide.with(this).
                        setDefaultRequestOptions(new RequestOptions()
                                .frame(9216L)
                                .centerCrop()
                                .fallback(R.drawable.myhead)
                                .error(R.drawable.bg_err_land)
                                .placeholder(R.drawable.bg_wait_land))
                        .load(usersBean.getIconUrl()).into(imMyAccountHeadPortrait);
            }
            // A null company list leaves the company label as it was; an empty array leads to the
            // placeholder.
            CompanyListBean[] companyList = usersBean.getCompanyList();
            if (null != companyList) {
                // Cleared first so that a name matched on an earlier resume cannot survive when
                // nothing matches now.
                tvMyAccountCompany.setText("");
                for (int i = 0; i < companyList.length; i++) {
                    // The label takes the list entry whose name equals getCompanyName(). If
                    // several match, the last one wins; if none match, the label stays empty
                    // until the placeholder below is written.
                    if (getCompanyName().equals(companyList[i].getCompanyName())) {
                        tvMyAccountCompany.setText(companyList[i].getCompanyName());
                    }

                }
                if (MyTextUtils.isNull(tvMyAccountCompany.getText().toString())) {
                    tvMyAccountCompany.setText("暂无选择");
                }
            }
        } else {
            // Without a user object only the default head drawable is set, as a background rather
            // than as the image source.
            imMyAccountHeadPortrait.setBackgroundResource(R.drawable.myhead);
        }
    }


    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 188 is handled here; every code, including 188, is still passed to
        // super afterwards.
        switch (requestCode) {
            case (188):
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia mLocalMedia = selectList.get(i);
                    // When the picker skipped compression, the original path is copied into the
                    // compress path, so the upload below can always read getCompressPath().
                    // Example: an uncompressed image at path P ends with compressPath P.
                    if (!mLocalMedia.isCompressed()) {
                        selectList.get(i).setCompressPath(mLocalMedia.getPath());
                    }

                }
                // Only the first entry is uploaded, matching maxSelectNum(1); an empty list
                // uploads nothing.
                if (selectList.size() > 0) {
                    File file = new File(selectList.get(0).getCompressPath());
                    upLoadImg(file);
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Set by upLoadImg's callbacks: true after a successful upload response, false after a failed
     * one.
     */
    boolean isTag;

    /**
     * Posts the image as the multipart field "file". The tag(this) on the request lets OkGo
     * requests be cancelled by this activity as tag.
     */
    private boolean upLoadImg(File file) {
        OkGo.<BaseModel<String>>post("https://api.agri-platform.example/" + ApiConstant.ACTION_UPLOADIMAGE)//
                .tag(this)//
                .isMultipart(true)//
                .params("file", file)
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        KLog.e("11" + response.body() + "");
                        // On success the response data is the stored image URL, which is handed on
                        // to uploadPic; after() is then left to uploadPic's callbacks, so each
                        // path that ends the chain calls it once.
                        if (response.body().success) {
                            isTag = true;
                            String msg = response.body().data;
                            uploadPic(msg);
                        } else {
                            after();
                            isTag = false;
                            T.showLong(MyAccountActivity.this, response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        isTag = false;
                        T.showLong(MyAccountActivity.this, "图片上传失败，请重试");
                    }

                });
        return isTag;
    }

    /**
     * Second step of the avatar change: sends {"imageUrl": imageUrl} as a JSON body.
     */
    private void uploadPic(final String imageUrl) {
        Map<String, Object> params = new HashMap<>();
        params.put("imageUrl", imageUrl);

        OkGo.<BaseModel<String>>post("https://api.agri-platform.example/" + ApiConstant.ACTION_UPLOADIMAGEURL)//
                .tag(this)//
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<String>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        // after() runs before the result is checked, so it is called whether the
                        // server accepted the URL or not.
                        after();
                        KLog.e("11" + response.body() + "");
                        if (response.body().success) {
                            tos("修改成功");
                            // The new avatar is shown from the URL that was just sent, not from
                            // any value in this response.
                            Glide.with(MyAccountActivity.this).setDefaultRequestOptions(new RequestOptions()
                                    .frame(9216L)
                                    .centerCrop()
                                    .fallback(R.drawable.myhead)
                                    .error(R.drawable.bg_err_land)
                                    .placeholder(R.drawable.bg_wait_land)).load(imageUrl).into(imMyAccountHeadPortrait);
                            // The local copy is updated and persisted under "user_info" only after
                            // the server accepts the URL.
                            usersBean.setIconUrl(imageUrl);
                            SPUtils.saveObject(MyAccountActivity.this, "user_info", usersBean);
                        } else {
                            T.showLong(MyAccountActivity.this, response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        // A transport error here shows no message; it only calls after().
                        after();
                    }

                });
    }
}
