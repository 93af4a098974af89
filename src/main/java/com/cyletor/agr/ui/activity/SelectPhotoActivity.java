/*
 * Lets the user review and assemble a list of at most three photos and hands that list back to the
 * caller as the "LocalMedia" result extra. The caller's list and the isEdit flag come in through
 * the intent. An entry whose compress path starts with "http" is treated as already remote; only
 * the other entries are passed to the PictureSelector gallery, where they show as pre-selected.
 * When the picker returns, the remote entries are put back at the front of the new selection. The
 * shared selectMedia list drives the adapter, the delete handler, and the visibility of the add
 * card and the confirm button.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.AddPhotoListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.oss.token.StsToken;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.SDCardUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class SelectPhotoActivity extends BaseActivity {

    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.recycler_photo)
    RecyclerView recyclerPhoto;
    @BindView(R.id.imgUrl)
    ImageView imgUrl;
    @BindView(R.id.proName)
    TextView proName;
    @BindView(R.id.card_add)
    CardView cardAdd;
    /**
     * Cap on the total number of photos, remote and local together; both the picker's selection
     * limit and hiding the add card are measured against it.
     */
    private final int UPLOAD_MAX = 3;
    private AddPhotoListAdapter addPhotoListAdapter;
    /**
     * Backing list for the adapter and the list returned to the caller; onActivityResult replaces
     * it with a new instance, so every change is followed by setNewData to hand the adapter the
     * current reference.
     */
    private ArrayList<LocalMedia> selectMedia = new ArrayList<>();
    /**
     * Read from the "isEdit" extra, defaulting to true when absent; initList passes it to the
     * adapter, so it must be set before the list is built.
     */
    private boolean isEdit = true; // 是否可以能编辑拍照

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_addphoto, null);
    }

    @Override
    protected void onInitIntent() {
        //数据导入
        ArrayList<LocalMedia> photoList = this.getIntent().getParcelableArrayListExtra("LocalMedia");
        isEdit = this.getIntent().getBooleanExtra("isEdit", true);
        // The confirm button appears only when there is something to return; in read-only mode
        // both the add card and confirm are hidden, leaving the list view-only.
        if (photoList != null && photoList.size() > 0) {
            selectMedia.addAll(photoList);
            if (isEdit) {
                tvTitleBarRight.setVisibility(View.VISIBLE);
            } else {
                cardAdd.setVisibility(View.GONE);
                tvTitleBarRight.setVisibility(View.GONE);
            }
        } else {
            // With no incoming photos there is nothing to confirm until the user picks some.
            tvTitleBarRight.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onInitView() {
        tvTitleBarRight.setText(getString(R.string.make_sure));
        tvTitleBarCenter.setText(getString(R.string.select_photo));
        initList();
    }

    /**
     * Builds a vertical list whose only child action is deleting a photo, then shows whatever
     * onInitIntent copied into selectMedia.
     */
    private void initList() {
        recyclerPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        addPhotoListAdapter = new AddPhotoListAdapter();
        addPhotoListAdapter.setEdit(isEdit);
        addPhotoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.delete:
                        // The adapter position indexes selectMedia directly, because the adapter
                        // was given this same list by setNewData.
                        selectMedia.remove(position);
                        addPhotoListAdapter.setNewData(selectMedia);
                        addPhotoListAdapter.notifyDataSetChanged();
                        // Confirm is hidden once the list is empty so an empty result cannot be
                        // returned.
                        if (selectMedia.size() <= 0) {
                            tvTitleBarRight.setVisibility(View.GONE);
                        } else {
                            tvTitleBarRight.setVisibility(View.VISIBLE);
                        }
                        // Deleting from a full list, e.g. going from three to two, brings the add
                        // card back.
                        if (selectMedia.size() < 3) {
                            cardAdd.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerPhoto.setAdapter(addPhotoListAdapter);
        addPhotoListAdapter.setNewData(selectMedia);
        addPhotoListAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_title_bar_right)
    void commitFile() {
        // Returns the list only when AppUtils.isFastDoubleClick() reports true; otherwise the tap
        // does nothing.
        if (AppUtils.isFastDoubleClick()) {
            Intent intent = new Intent();
            // The whole list, remote entries included, goes back under the same "LocalMedia" key
            // used for input.
            intent.putExtra("LocalMedia", selectMedia);
            setResult(RESULT_OK, intent);
            back();
        }
    }

    @Override
    protected void onInitData() {
        StsToken.getInstance();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @OnClick(R.id.card_add)
    void selectPhoto() {
        // Collects only the local entries, because only those can be re-selected inside the
        // gallery; remote ones stay untouched and are restored afterwards.
        List<LocalMedia> mediaList = new ArrayList<>();
        for (int i = 0; i < selectMedia.size(); i++) {
            //判断网络链接
            if (!selectMedia.get(i).getCompressPath().startsWith("http")) {
                mediaList.add(selectMedia.get(i));
            }
        }
        PictureSelector.create(SelectPhotoActivity.this).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(UPLOAD_MAX - (selectMedia.size() - mediaList.size()))// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .compress(true)// 是否压缩
                .withAspectRatio(16, 9)// 裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .compressSavePath(SDCardUtils.getCacheFile().getAbsolutePath())// 压缩图片保存地址
                .selectionMedia(mediaList)// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker (result not OK) leaves selectMedia and the views unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 多选结果
                    ArrayList<LocalMedia> remoteMedia = new ArrayList<>();
                    // Remote entries are saved before selectMedia is overwritten, since the picker
                    // result only contains local media.
                    for (LocalMedia media : selectMedia) {
                        if (media.getCompressPath().startsWith("http")) {
                            remoteMedia.add(media);
                        }
                    }
                    selectMedia = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    // 未压缩的图片使用原图路径
                    for (int i = 0; i < selectMedia.size(); i++) {
                        if (!selectMedia.get(i).isCompressed()) {
                            // Uncompressed picks get their original path as compress path, so
                            // later startsWith("http") checks and the adapter can rely on compress
                            // path being set.
                            selectMedia.get(i).setCompressPath(selectMedia.get(i).getPath());
                        }
                    }
                    // Remote photos are placed ahead of the new picks, keeping them first in the
                    // list.
                    selectMedia.addAll(0, remoteMedia);
                    addPhotoListAdapter.setNewData(selectMedia);
                    addPhotoListAdapter.notifyDataSetChanged();
                    // Reaching the cap (three or more) hides the add card; below it the card
                    // stays, and confirm is shown whenever at least one photo is present.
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
                default:
                    break;
            }
        }
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

}
