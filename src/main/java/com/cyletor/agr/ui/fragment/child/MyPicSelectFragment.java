/*
 * Shows a three-column grid of picked photos and videos, lets the user add more through a bottom
 * popup that opens a recorder or a gallery picker, and uploads the result. Arguments written by
 * newInstance are read in onInitIntent, turned into list entries in onInitData, and shown by the
 * adapter built in onInitView. selectMedia is the shared list that the click handlers,
 * onActivityResult and both upload methods edit or read. An entry whose compress path is "加号" is
 * the add tile, appended at the end of the list. uploadFile stores a listener, then upload posts
 * any new local files and reports the merged remote paths back through it.
 */
package com.cyletor.agr.ui.fragment.child;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.cyletor.agr.model.ExpertFilesBean;
import com.cyletor.agr.util.SDCardUtils;
import com.cyletor.agr.util.ScreenUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.util.Util;
import com.cyletor.agr.view.LinearItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MyPicSelectFragment extends BaseFragment {
    private PhotoSelectListAdapter addPhotoListAdapter;

    /**
     * When false the grid is read-only: onInitData adds no add tile and the adapter is told
     * through setEdit.
     */
    private boolean isEdit;

    /**
     * 最大选择数量
     */
    private int maxSize;


    private View mView;
    /**
     * Backing list for the adapter, holding remote paths, local picks and the add tile; every add,
     * remove and upload step works on this list.
     */
    private ArrayList<LocalMedia> selectMedia = new ArrayList<>();
    /**
     * Scratch list used by the video branch of upload to hold the thumbnail entry; it is cleared
     * on delete and before each video upload.
     */
    private ArrayList<LocalMedia> select = new ArrayList<>();
    @BindView(R.id.recycler_photo)
    RecyclerView recyclerPhoto;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.select_pic_item)
    LinearLayout selectPicItem;
    private int id;
    Unbinder unbinder;
    /**
     * Paths passed in as currentPath; each one becomes an entry whose compress path is that
     * string.
     */
    private ArrayList<String> pathList;
    /**
     * Read from the same argument key; upload compares entry paths against it to tell paths
     * already on the server, which are sent back unchanged, from new local files.
     */
    private ArrayList<String> tempPathList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields on the root returned by the base class; the Unbinder is
        // released in onDestroyView.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected View addContentView() {
        mView = View.inflate(mContext, R.layout.fragment_select_show_photo, null);
        return mView;
    }

    /**
     * Packs the edit flag, the selection limit and the already chosen paths into arguments that
     * onInitIntent reads back under the same keys. A null path list is allowed and gives an empty
     * grid, plus the add tile when editing.
     */
    public static MyPicSelectFragment newInstance(boolean isEdit, int maxSelect, ArrayList<String> currentPath) {
        MyPicSelectFragment fragment = new MyPicSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", isEdit);
        bundle.putInt("max_select", maxSelect);
        bundle.putStringArrayList("currentPath", currentPath);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * The listener is stored before upload runs because every result, including the no-selection
     * case, is reported through it.
     */
    public void uploadFile(MyPicUploadListener listener) {
        this.listener = listener;
        upload();
    }

    @Override
    protected void onInitView() {
        // 预览
        initPhotoList();
    }

    @Override
    protected void onInitIntent() {
        // Depends on the arguments set in newInstance; the keys here must match the ones written
        // there.
        isEdit = getArguments().getBoolean("isEdit");
        maxSize=getArguments().getInt("max_select");
        pathList = getArguments().getStringArrayList("currentPath");
        tempPathList = getArguments().getStringArrayList("currentPath");
    }

    @Override
    protected void onInitData() {
        // Each preset path becomes an entry whose compress path is the path itself, which is what
        // upload later matches against tempPathList.
        if (pathList !=null && pathList.size() > 0) {
            for (int i=0; i<pathList.size();i++) {
                LocalMedia media = new LocalMedia();
                media.setCompressPath(pathList.get(i));
                selectMedia.add(media);
            }
        }
        KLog.e("编辑状态 "+isEdit);
        // In edit mode the add tile is appended only while fewer than maxSize paths exist: with
        // maxSize 9, nine paths show no tile and eight show one.
        if(isEdit){
            if(pathList == null || pathList.size()<maxSize){
                selectMedia.add(getAddTag());
            }
        }
        // addPhotoListAdapter is created in initPhotoList, so onInitView must have run before
        // this.
        addPhotoListAdapter.setNewData(selectMedia);
        addPhotoListAdapter.notifyDataSetChanged();
    }

    /**
     * Joins the paths with "|" and trims the trailing separator, so [a, b] gives "a|b"; a null or
     * empty list gives an empty string.
     */
    public String getStringPath(ArrayList<String> pathList) {
        StringBuilder stringBuilder = new StringBuilder();
        if (pathList != null && pathList.size() > 0) {
            for (int i = 0; i < pathList.size(); i++) {
                stringBuilder.append(pathList.get(i)).append("|");
            }
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
        }
        return stringBuilder.toString();
    }

    /**
     * This is true when the list holds at least one entry other than the add tile.
     */
    public boolean isSelect() {
        return selectMedia.size() > 1 || (selectMedia.size() == 1 && !selectMedia.get(0).getCompressPath().equals("加号"));
    }

    /**
     * Wraps each path in an ExpertFilesBean, marking it type 1 when the path contains ".mp4"
     * anywhere and type 0 otherwise; null input yields an empty list.
     */
    public List<ExpertFilesBean> getFilesPath(ArrayList<String> pathList) {
        List<ExpertFilesBean> filesPaths = new ArrayList<>();
        if (pathList != null && pathList.size() > 0) {
            for (int i = 0; i < pathList.size(); i++) {
                ExpertFilesBean file = new ExpertFilesBean();
                file.setUri(pathList.get(i));
                file.setFileType(pathList.get(i).contains(".mp4") ? 1 : 0);
                filesPaths.add(file);
            }
        }
        return filesPaths;
    }

    /**
     * Every check in this class finds the add tile by the exact compress path "加号", so this string
     * must stay identical everywhere it is compared.
     */
    private LocalMedia getAddTag(){
        LocalMedia localMedia = new LocalMedia();
        localMedia.setCompressPath("加号");
        return localMedia;
    }

    /**
     * @方法 初始化图片列表
     */
    private void initPhotoList() {
        // Three columns per row.
        recyclerPhoto.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        ScreenUtils.getScreenWidth(mContext);
        ScreenUtils.dip2px(mContext, 120);
        ScreenUtils.dip2px(mContext, 30);
        recyclerPhoto.addItemDecoration(new LinearItemDecoration());
        addPhotoListAdapter = new PhotoSelectListAdapter();
        addPhotoListAdapter.setEdit(isEdit);
        // Two child views are handled: img on the add tile opens the source popup, and delete
        // removes the tapped entry.
        addPhotoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.img:
                        // Taps on real thumbnails fall through with no action; only the add tile
                        // opens the popup.
                        if(addPhotoListAdapter.getData().get(position).getCompressPath().equals("加号")){
                            View popupWindow_view = View.inflate(mContext, R.layout.layout_bottom_dialog, null);
                            // 录像
                            TextView tv_album = (TextView) popupWindow_view.findViewById(R.id.tv_alb);
                            // 手机相册视频
                            TextView tv_camera = (TextView) popupWindow_view.findViewById(R.id.tv_album);
                            // 手机相册图片
                            TextView tv_cancel = (TextView) popupWindow_view.findViewById(R.id.tv_camera);
                            // 取消
                            TextView tv_takephoto = (TextView) popupWindow_view.findViewById(R.id.tv_cancel);
                            // Being focusable and outside-touchable, the popup closes when the
                            // user taps outside it.
                            pop = new PopupWindow(popupWindow_view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            pop.setOutsideTouchable(true);
                            pop.setFocusable(true);
                            // 设置背景半透明
                            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                            lp.alpha = 0.5f;
                            getActivity().getWindow().setAttributes(lp);
                            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    WindowManager.LayoutParams lp3 = getActivity().getWindow().getAttributes();
                                    lp3.alpha = 1f;
                                    getActivity().getWindow().setAttributes(lp3);
                                }
                            });
                            pop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

                            // One handler serves all four rows, and every choice closes the popup
                            // afterwards, which also restores the window alpha.
                            View.OnClickListener listener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (v.getId()) {
                                        case R.id.tv_alb:   //拍摄
                                            // isRecord tells onActivityResult to keep the existing
                                            // local entries, because a camera result holds only
                                            // the new clip.
                                            isRecord = true;
                                            // Records a compressed video of at most 15 seconds at
                                            // quality 0, returning under CHOOSE_REQUEST just as
                                            // the gallery does.
                                            PictureSelector.create(MyPicSelectFragment.this)
                                                    .openCamera(PictureMimeType.ofVideo())
                                                    .videoQuality(0)
                                                    .recordVideoSecond(15)
                                                    .synOrAsy(true)
                                                    .compress(true)
                                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                                            break;
                                        case R.id.tv_camera:    //手机相册图片
                                            selectLocalPic(PictureMimeType.ofImage());

                                            break;
                                        case R.id.tv_album: //手机相册视频
                                            selectLocalPic(PictureMimeType.ofVideo());
                                            break;
                                        case R.id.tv_cancel:
                                            break;
                                        default:
                                            break;
                                    }
                                    closePopupWindow();
                                }
                            };
                            tv_camera.setOnClickListener(listener);
                            tv_cancel.setOnClickListener(listener);
                            tv_album.setOnClickListener(listener);
                            tv_takephoto.setOnClickListener(listener);
                        }
                        break;
                    // Removing an entry shifts the later ones down. If the list becomes empty, or
                    // its last entry is no longer the add tile, a fresh tile is appended; deleting
                    // one item from a full list of maxSize items brings the tile back.
                    case R.id.delete:
                        select.clear();
                        selectMedia.remove(position);
                        if(addPhotoListAdapter.getData().size()==0 || !addPhotoListAdapter.getData().get(addPhotoListAdapter.getData().size()-1).getCompressPath().equals("加号")){
                            selectMedia.add(getAddTag());
                        }
                        addPhotoListAdapter.setNewData(selectMedia);
                        addPhotoListAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        recyclerPhoto.setAdapter(addPhotoListAdapter);
        addPhotoListAdapter.setNewData(selectMedia);
        addPhotoListAdapter.notifyDataSetChanged();
    }
    /**
     * 关闭PopupWindow
     */
    public void closePopupWindow() {
        // Nulling pop after dismiss makes a repeated call do nothing.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }


    /**
     * Set each time the add tile is tapped and cleared by closePopupWindow.
     */
    private PopupWindow pop;

    /**
     * True after the recorder is chosen and false after the gallery is chosen; onActivityResult
     * reads it to decide whether existing local entries survive.
     */
    private boolean isRecord;

    /**
     * 选择手机图片
     */
    private void selectLocalPic(int type) {
        // Without CAMERA permission the picker is not opened; getPermissionExplain(4) runs
        // instead, and the user must tap again.
        if (!EasyPermissions.hasPermissions(mContext, Manifest.permission.CAMERA)) {
            getPermissionExplain(4);
        }else{
            isRecord = false;
            // Collects the local entries (neither http nor the add tile) to preselect in the
            // gallery, so the gallery result returns them together with the new picks.
            ArrayList arrayList = new ArrayList();
            boolean hasAddTile = false;
            for(int i=0;i<selectMedia.size();i++){
                if(!selectMedia.get(i).getCompressPath().startsWith("http") && !selectMedia.get(i).getCompressPath().equals("加号")){
                    arrayList.add(selectMedia.get(i));
                }
                if(selectMedia.get(i).getCompressPath().equals("加号")){
                    hasAddTile = true;
                }
            }
            // The limit is maxSize minus the entries that are not preselected locals, plus one
            // back for the add tile, which was counted among them. With maxSize 9 and the list
            // [http1, local1, local2, tile], this gives 9-(4-2)+1 = 8, which is 9 minus the one
            // remote entry. Video picks are capped at 1.
            int num = hasAddTile ? 1:0;
            PictureSelector.create(this)
                    .openGallery(type)
                    .maxSelectNum(type == PictureMimeType.ofVideo() ? 1 : maxSize-(selectMedia.size()-arrayList.size())+num)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .sizeMultiplier(0.5f)
                    .compress(true)
                    .withAspectRatio(16, 9)
                    .hideBottomControls(true)
                    .isGif(false)
                    .compressSavePath(SDCardUtils.getCacheFile().getAbsolutePath())
                    .selectionMedia(arrayList)
                    .previewEggs(true)
                    .cropCompressQuality(90)
                    .minimumCompressSize(100)
                    .synOrAsy(true)
                    .videoQuality(0)
                    .recordVideoSecond(15)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    ArrayList<LocalMedia> localMedia = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    // Uncompressed results get their original path copied into the compress path,
                    // because every later step reads only the compress path.
                    for (int i=0;i<localMedia.size();i++){
                        if(!localMedia.get(i).isCompressed()){
                            localMedia.get(i).setCompressPath(localMedia.get(i).getPath());
                        }
                    }
                    // Keeps "http" entries and drops the add tile. Local ones are dropped after a
                    // gallery pick, since that result already contains the full local selection,
                    // and kept after a camera recording. Iterating backwards keeps unvisited
                    // indices stable during removal.
                    for (int i=selectMedia.size()-1;i>=0;i--){
                        if((isRecord || selectMedia.get(i).getCompressPath().startsWith("http")) && !selectMedia.get(i).getCompressPath().equals("加号")){
                        }else{
                            selectMedia.remove(i);
                        }
                    }
                    // New picks go after the kept entries, and the add tile returns only while the
                    // total is below maxSize: with maxSize 9, a list of 9 entries gets no tile.
                    selectMedia.addAll(localMedia);
                    if(selectMedia.size() < maxSize){
                        selectMedia.add(getAddTag());
                    }
                    addPhotoListAdapter.setNewData(selectMedia);
                    addPhotoListAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
    /**
     * 上传文件
     */
    private void upload() {
        // An empty list posts nothing, and the listener is not called.
        if (selectMedia != null && selectMedia.size() > 0) {
            // When the first entry's original path contains ".mp4", a thumbnail is made from that
            // video, compressed and posted first, and the returned URLs become thumbnailUri for
            // the media upload. Otherwise the media upload runs with a null thumbnail list.
            if(selectMedia.get(0).getPath() != null && selectMedia.get(0).getPath().contains(".mp4")){
                select.clear();
                LocalMedia media = new LocalMedia();
                String img =Util.compressImage(Util.getLocalVideoBitmap(selectMedia.get(0).getPath()));
                // A null compression result becomes an empty path.
                media.setCompressPath(img == null? "" : img);
                select.add(media);
                List<File> fileList = new ArrayList<>();
                ArrayList<String> paths = new ArrayList<>();
                if (select != null && select.size() > 0) {
                    for (int i = 0; i < select.size(); i++) {
                        if (!select.get(i).getCompressPath().equals("加号")) {
                            boolean isOriginal = false;
                            // Same original-versus-new split as in upload(ArrayList), applied to
                            // the thumbnail entry.
                            if (tempPathList != null) {
                                for (int s = 0; s < tempPathList.size(); s++) {
                                    if (tempPathList.get(s).equals(select.get(i).getCompressPath())) {
                                        isOriginal = true;
                                        paths.add(tempPathList.get(s));
                                        break;
                                    }
                                }
                            }
                            if (!isOriginal) {
                                fileList.add(new File(select.get(i).getCompressPath()));
                            }
                        }

                    }
                }
                // Multipart POST of the thumbnail file under "files"; tag(this) ties the request
                // to this fragment, so OkGo can cancel it by tag.
                OkGo.<BaseModel<ArrayList<String>>>post("https://api.example/" + ApiConstant.ACTION_UPLOADIMAGES)
                        .tag(this)
                        .isMultipart(true)
                        .addFileParams("files",fileList)
                        .execute(
                                new MyCallback<BaseModel<ArrayList<String>>>(){
                                    @Override
                                    public void onSuccess(Response<BaseModel<ArrayList<String>>> response) {
                                        // after() runs first in both callbacks; the media upload
                                        // follows only when the body reports success.
                                        after();
                                        KLog.e("11" + response.body());
                                        if(response.body().success){
                                           upload(response.body().data);
                                        }
                                    }

                                    @Override
                                    public void onMyError(Response response) {
                                        after();
                                    }
                                });
            }else{
                upload(null);
            }
        }

    }

    /**
     * Splits the entries: a compress path equal to some tempPathList item is already on the server
     * and goes into paths, and any other entry that is not the add tile is a local file to send.
     */
    private void upload(ArrayList<String> thumbnailUri){
        List<File> fileList = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        if (selectMedia != null && selectMedia.size() > 0) {
            for (int i = 0; i < selectMedia.size(); i++) {
                if (!selectMedia.get(i).getCompressPath().equals("加号")) {
                    boolean isOriginal = false;
                    if (tempPathList != null) {
                        for (int s = 0; s < tempPathList.size(); s++) {
                            if (tempPathList.get(s).equals(selectMedia.get(i).getCompressPath())) {
                                isOriginal = true;
                                paths.add(tempPathList.get(s));
                                break;
                            }
                        }
                    }
                    if (!isOriginal) {
                        fileList.add(new File(selectMedia.get(i).getCompressPath()));
                    }
                }

            }
        }
        // With no new files nothing is posted: unchanged originals go to onNoDaraChange, and an
        // empty selection goes to onNoSelect.
        if (fileList.size() == 0) {
            if (paths.size() != 0) {
                if (listener != null) {
                    listener.onNoDaraChange(paths, thumbnailUri);
                }
            } else {
                if (listener != null) {
                    listener.onNoSelect("没有选择图片");
                }
            }
        } else {

            // All new files go out in one multipart request under "files".
            OkGo.<BaseModel<ArrayList<String>>>post("https://api.example/" + ApiConstant.ACTION_UPLOADIMAGES)
                    .tag(this)
                    .isMultipart(true)
                    .addFileParams("files", fileList)
                    .execute(
                            new MyCallback<BaseModel<ArrayList<String>>>() {
                                @Override
                                public void onMyError(Response response) {
                                    after();
                                    T.showLong(getActivity(),"图片上传失败，请重试");
                                    if (listener != null) {
                                        listener.onError("图片上传失败，请重试");
                                    }
                                }

                                @Override
                                public void onSuccess(Response<BaseModel<ArrayList<String>>> response) {
                                    after();
                                    KLog.e("11" + response.body());
                                    // On success the listener gets the unchanged originals first,
                                    // then the server's returned URLs, so paths [u1] with data
                                    // [u2, u3] gives [u1, u2, u3].
                                    if (response.body().success) {
                                        ArrayList<String> uri = new ArrayList<>();
                                        if (listener != null) {
                                            if (paths.size() > 0) {
                                                uri.addAll(paths);
                                            }
                                            uri.addAll(response.body().data);
                                            listener.onUpload(uri, thumbnailUri);

                                        }
                                    } else {
                                        // The message of a failed body goes to the listener and is
                                        // also shown to the user as a long toast.
                                        if (listener != null) {
                                            listener.onError(response.body().message);
                                        }
                                        T.showLong(getActivity(),response.body().message);
                                    }
                                }
                            });
        }
    }

    /**
     * Set by uploadFile; every callback checks it for null before use.
     */
    private MyPicUploadListener listener;
    /**
     * onUpload follows a successful post, onNoDaraChange fires when only existing paths remain,
     * onNoSelect fires when nothing is chosen, and onError fires on a failed post or a failed
     * body.
     */
    public interface MyPicUploadListener {
        abstract void onUpload(ArrayList<String> uri,ArrayList<String> thumbnailUri);
        abstract void onNoDaraChange(ArrayList<String> uri,ArrayList<String> thumbnailUri);
        abstract void onError(String msg);
        abstract void onNoSelect(String msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings and nulls the bound views, so they must not be touched
        // after this.
        unbinder.unbind();
    }
}
