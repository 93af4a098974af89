/*
 * Shows a three-column grid of images that the user can extend from the device gallery, then
 * uploads only the images that are new. newInstance stores edit mode, the image limit and the
 * starting paths as arguments. onInitData turns the starting paths into LocalMedia rows in
 * selectMedia, which is the list the adapter shows, and in edit mode under the limit it adds a
 * trailing add tile. Tapping that tile opens PictureSelector, and onActivityResult merges the
 * picker's result back into selectMedia. A host calls uploadFile, which separates unchanged
 * starting paths from new files, posts the new files as multipart data and reports the outcome
 * through MyPicUploadListener.
 */
package com.cyletor.agr.ui.fragment.child;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.PhotoSelectListAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.util.SDCardUtils;
import com.cyletor.agr.util.ScreenUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.LinearItemDecoration;
import com.cyletor.agr.view.mySeekBar.SnackBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MyPicSelectFarmFragment extends BaseFragment {


    @BindView(R.id.recycler_photo)
    RecyclerView    recyclerPhoto;
    private PhotoSelectListAdapter addPhotoListAdapter;

    private boolean isEdit;
    private View mView;

    /**
     * Rows shown by the adapter: remote or starting paths, local picks and a trailing add tile
     * whose compress path is the marker text; the click handler, picker, result handler and upload
     * all read or rewrite this one list.
     */
    private ArrayList<LocalMedia> selectMedia = new ArrayList<>();
    private MyPicUploadListener   listener;
    /**
     * Upper bound on real images; the add tile is appended only while the row count is below it,
     * so the tile takes the slot of the next image.
     */
    private int                   maxSize;

    /**
     * Storage permissions checked and requested in onInitView.
     */
    String[]     perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    private ArrayList<String> pathList;
    /**
     * Starting paths kept for upload, which compares each row against them to tell unchanged paths
     * from files that must be sent.
     */
    private ArrayList<String> tempPathList;
    private int               id;
    private View              mRootView;
    @BindView(R.id.select_pic_item)
    LinearLayout selectPicItem;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    protected View addContentView() {
        mView = View.inflate(mContext, R.layout.fragment_select_show_photo, null);
        return mView;
    }

    Unbinder unbinder;


    /**
     * Packs the options under the keys onInitIntent reads back; currentPath may be null, and
     * onInitData and upload both treat null as no starting images.
     */
    public static MyPicSelectFarmFragment newInstance(boolean isEdit,
                                                      int maxSelect,
                                                      ArrayList<String> currentPath) {
        MyPicSelectFarmFragment fragment = new MyPicSelectFarmFragment();
        Bundle                 bundle    = new Bundle();
        bundle.putBoolean("isEdit", isEdit);
        bundle.putInt("max_select", maxSelect);
        bundle.putStringArrayList("currentPath", currentPath);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores the callback before upload runs, because every outcome of upload, including the early
     * returns, is reported only through it.
     */
    public void uploadFile(MyPicUploadListener listener) {
        this.listener = listener;
        upload();
    }

    /**
     * Outcomes of upload: onUpload gets kept starting paths followed by server paths,
     * onNoDaraChange gets the kept paths when nothing new was chosen, onNoSelect fires when there
     * are no images at all, and onError carries a server or network message.
     */
    public interface MyPicUploadListener {
        void onUpload(ArrayList<String> path);

        void onNoDaraChange(ArrayList<String> path);

        void onNoSelect(String msg);

        void onError(String msg);

    }

    @Override
    protected void onInitView() {
        initPhotoList();
        // Requests storage access with request code 1000 and shows a usage note; initPhotoList has
        // already run, so the grid exists whether or not access is granted.
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            EasyPermissions.requestPermissions(this, "是否允许应用程序读取扩展存储器", 1000, perms);
            SnackBarUtil.show(getActivity(), mRootView, "权限使用说明：", "用于访问手机上的图片,视频内容");
        }
    }

    @Override
    protected void onInitIntent() {
        isEdit = getArguments().getBoolean("isEdit");
        maxSize = getArguments().getInt("max_select");
        pathList = getArguments().getStringArrayList("currentPath");
        // Both fields are read from the same argument: pathList seeds the grid and tempPathList is
        // what upload compares against.
        tempPathList = getArguments().getStringArrayList("currentPath");
    }

    @Override
    protected void onInitData() {
        // Starting paths go into compressPath, the only path field the rest of this class reads,
        // so they display and compare like compressed picks.
        if (pathList != null && pathList.size() > 0) {
            for (int i = 0; i < pathList.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setCompressPath(pathList.get(i));
                selectMedia.add(localMedia);
            }
        }
        KLog.e("编辑状态 " + isEdit);
        // Example: maxSize 3 with two starting paths gives three rows, the last being the add
        // tile; with three paths no tile is added.
        if (isEdit) {
            if (pathList == null || pathList.size() < maxSize) {
                selectMedia.add(getAddTag());
            }
        }
        addPhotoListAdapter.setNewData(selectMedia);
        addPhotoListAdapter.notifyDataSetChanged();
    }

    //拼接图片地址
    @NonNull
    public String getStringPath(ArrayList<String> mPathList) {
        // Joins the paths with '|' and removes the trailing separator, so [a, b] gives "a|b"; a
        // null or empty list gives an empty string.
        StringBuilder sBuilder = new StringBuilder();
        if (mPathList != null && mPathList.size() > 0) {
            for (int i = 0; i < mPathList.size(); i++) {
                sBuilder.append(mPathList.get(i)).append("|");
            }
        }
        if (sBuilder.length() > 0) {
            sBuilder.delete(sBuilder.length() - 1, sBuilder.length());
        }
        return sBuilder.toString();
    }

    /**
     * Builds the placeholder row; this class recognises it only by its compress path equalling the
     * marker text, so a real image with that path would be taken for the tile.
     */
    private LocalMedia getAddTag() {
        LocalMedia localMedia = new LocalMedia();
        localMedia.setCompressPath("加号");//标记图片路径为 "加号"，以此来判断是否是加号图标
        return localMedia;
    }

    private void initPhotoList() {
        recyclerPhoto.setLayoutManager(new GridLayoutManager(getActivity(), 3
        ));
        int screenWidth  = ScreenUtils.getScreenWidth(mContext);
        int itemMagin    = ScreenUtils.dip2px(mContext, 120);
        int screenMargin = ScreenUtils.dip2px(mContext, 30);
        recyclerPhoto.addItemDecoration(new LinearItemDecoration());
        addPhotoListAdapter = new PhotoSelectListAdapter();
        addPhotoListAdapter.setEdit(isEdit);
        addPhotoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img:
                        String path = addPhotoListAdapter.getData().get(position).getCompressPath();
                        // Only the add tile opens the picker; tapping a real image does nothing
                        // here.
                        if (path.equals("加号")) {
                            selectLocalPic();
                        }
                        break;
                    case R.id.delete:
                        // Removes by adapter position, which matches selectMedia because the
                        // adapter was last given that list. If the list is now empty or no longer
                        // ends with the add tile, for example because it was full at maxSize, a
                        // tile is appended so the user can pick again.
                        selectMedia.remove(position);
                        if (addPhotoListAdapter.getData().size() == 0 ||
                                !addPhotoListAdapter.getData().get(addPhotoListAdapter.getData().size() - 1).getCompressPath().equals("加号")) {
                            selectMedia.add(getAddTag());
                        }
                        addPhotoListAdapter.setNewData(selectMedia);
                        addPhotoListAdapter.notifyDataSetChanged();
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


    private void selectLocalPic() {
        // Without camera permission getPermissionExplain(4) runs and the picker is not opened.
        if (!EasyPermissions.hasPermissions(mContext, Manifest.permission.CAMERA)) {
            getPermissionExplain(4);
            return;
        }
        List<LocalMedia> selectedCompreslist = new ArrayList<>();
        boolean          hasAdd              = false;
        // Collects local rows (neither http nor the marker) so the picker opens with them
        // preselected, and records whether the add tile is present.
        for (int i = 0; i < selectMedia.size(); i++) {
            if (!selectMedia.get(i).getCompressPath().startsWith("http") &&
                    !selectMedia.get(i).getCompressPath().equals("加号")) {
                selectedCompreslist.add(selectMedia.get(i));
            }
            if (selectMedia.get(i).getCompressPath().equals("加号")) {
                hasAdd = true;
            }
        }
        // The picker limit works out to maxSize minus the http rows: for example, maxSize 9 with 3
        // http rows, 2 local rows and the tile gives 9 - (6 - 2) + 1 = 6, room for the 2
        // preselected images plus 4 more.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSize - (selectMedia.size() -
                        selectedCompreslist.size()) + (hasAdd ? 1 : 0))
                .minSelectNum(1)
                .imageSpanCount(4)// //最小选择数量  每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride(160, 160)无效
                .compress(true)// 是否压缩
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .compressSavePath(SDCardUtils.getCacheFile().getAbsolutePath())//压缩图片保存地址
                .selectionMedia(selectedCompreslist)//是否传入已选图片
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves selectMedia untouched.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:

                List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
                // Results that were not compressed get their original path as compress path,
                // because the grid and upload read only compressPath.
                for (int j = 0; j < mSelectList.size(); j++) {
                    if (!mSelectList.get(j).isCompressed()) {
                        mSelectList.get(j).setCompressPath(mSelectList.get(j).getPath());
                    }
                }
                // Drops every local row and the tile and keeps only http rows; the picker result
                // already holds the preselected local images, so keeping them would duplicate
                // them. The loop runs backwards so that removals don't shift indices it has not
                // visited yet.
                for (int i = selectMedia.size() - 1; i >= 0; i--) {
                    if (!selectMedia.get(i).getCompressPath().startsWith("http") || selectMedia.get(i).getCompressPath().equals("加号")) {
                        selectMedia.remove(i);
                    }
                }
                selectMedia.addAll(mSelectList);
                // Example: with maxSize 9, 3 http rows plus 6 new picks fill the grid and no tile
                // is added, while 5 picks leave room for one.
                if (selectMedia.size() < maxSize) {
                    selectMedia.add(getAddTag());
                }
                addPhotoListAdapter.setNewData(selectMedia);
                addPhotoListAdapter.notifyDataSetChanged();
                break;
            default:
                break;

        }
    }

    private void upload() {
        List<File>   fileList = new ArrayList<>();
        ArrayList<String> samePathList = new ArrayList<>();
        if (selectMedia != null && selectMedia.size() > 0) {
            for (int i = 0; i < selectMedia.size(); i++) {//取得要上传的图片文件
                if (!selectMedia.get(i).getCompressPath().equals("加号")) {
                    boolean isExist = false;
                    if (tempPathList != null) {
                        for (int k = 0; k < tempPathList.size(); k++) {
                            // A row whose compress path equals a starting path is kept as a path
                            // and not uploaded again; only the first match is recorded.
                            if (tempPathList.get(k).equals(selectMedia.get(i).getCompressPath())) {
                                isExist = true;
                                samePathList.add(tempPathList.get(k));
                                break;
                            }
                        }
                    }
                    if (!isExist) {
                        fileList.add(new File(selectMedia.get(i).getCompressPath()));
                    }
                }
            }
        }
        // Nothing new to send: unchanged paths go to onNoDaraChange, otherwise onNoSelect fires;
        // in both cases no request is made.
        if (fileList.size() == 0) {
            if (samePathList.size() != 0) {//equals后存在相同
                if (listener != null) {
                    listener.onNoDaraChange(samePathList);
                }
            } else {//没有图片资源
                if (listener != null) {
                    listener.onNoSelect("没有选择图片");
                }
            }
            return;
        }

        // Sends all new files as multipart parts under the "files" field, tagged with this
        // fragment.
        PostRequest<BaseModel<ArrayList<String>>> mPostRequest= OkGo.<BaseModel<ArrayList<String>>>post("https://api.farm.example/" + ApiConstant.ACTION_UPLOADIMAGES)
                .tag(this)
                .isMultipart(true)
                .addFileParams("files", fileList);
        mPostRequest.execute(new MyCallback<BaseModel<ArrayList<String>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ArrayList<String>>> response) {
                after();
                KLog.e("11" + response.body());
                // The reported list puts kept starting paths first and server paths after them, so
                // its order can differ from the grid when old and new images were mixed.
                if (response.body().success) {
                    ArrayList<String> pathList = new ArrayList<>();
                    if (listener != null) {
                        if (samePathList.size() > 0) {
                            pathList.addAll(samePathList);
                        }
                        pathList.addAll(response.body().data);
                        listener.onUpload(pathList);
                    }

                } else {
                    // Server-side failure: the server's message is passed to the listener and also
                    // shown to the user.
                    if (listener != null) {
                        listener.onError(response.body().message);
                    }
                    T.showLong(getActivity(), response.body().message);
                }
            }

            @Override
            public void onMyError(Response response) {
                // Transport failure reports a fixed retry message both on screen and to the
                // listener.
                MyPicSelectFarmFragment.this.after();
                T.showLong(getActivity(), "图片上传失败，请重试");
                if (listener != null) {
                    listener.onError("图片上传失败，请重试");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView; the binding throws if it is unbound a
        // second time.
        unbinder.unbind();
    }
}
