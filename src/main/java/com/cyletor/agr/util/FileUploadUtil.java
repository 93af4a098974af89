/*
 * Uploads a list of picked media files to object storage one after another and builds a
 * comma-separated string of their remote URLs. beforeUpload resets the shared static serviceUrl
 * and sb, so it must run before each batch. ossUpload handles the head of the list, removes it
 * from the caller's list and recurses on the rest; for a local file it starts an asynchronous
 * upload, and the chain resumes from the success callback. The joined string is complete only in
 * the call that finds the list empty, so an earlier return holds only what sb had at that moment.
 */
package com.cyletor.agr.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.luck.picture.lib.entity.LocalMedia;
import com.socks.library.KLog;
import com.cyletor.agr.oss.callback.ProgressCallback;
import com.cyletor.agr.oss.model.Paramet;
import com.cyletor.agr.oss.token.Initialicloud;
import com.cyletor.agr.oss.token.StsToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileUploadUtil {

    /**
     * Remote URLs in list order, including items that were already remote; static, so they stay
     * until beforeUpload clears them.
     */
    public static ArrayList<String> serviceUrl = new ArrayList<>();
    public static StringBuilder sb = new StringBuilder();

    public static void beforeUpload() {
        StsToken.getInstance();
        serviceUrl.clear();
        sb.delete(0, sb.length());
    }

    public static String ossUpload(final Context context, final List<LocalMedia> imgUrls) {
        if (imgUrls.size() <= 0) {
            KLog.e("上传完成");
            for (int i = 0; i < serviceUrl.size(); i++) {
                KLog.e(serviceUrl.get(i));
                sb.append(serviceUrl.get(i)).append(",");
            }
            // 去掉末尾的逗号
            if (sb.length() > 0) {
                // Drops the trailing separator, e.g. URLs a and b give "a,b," and then "a,b".
                sb.delete(sb.length() - 1, sb.length());
            }
            return sb.toString();
        }
        // Only the compressed path is used; an item without one is dropped and leaves no URL.
        String imgUrl = imgUrls.get(0).getCompressPath();
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrls.remove(0);
            ossUpload(context, imgUrls);
            return sb.toString();
        }
        if (imgUrl.startsWith("http")) {
            imgUrls.remove(0);
            serviceUrl.add(imgUrl);
            ossUpload(context, imgUrls);
            return sb.toString();
        }
        final File file = new File(imgUrl);
        if (null == file || !file.exists()) {
            imgUrls.remove(0);
            ossUpload(context, imgUrls);
            return sb.toString();
        }
        // Keeps the extension with its dot, e.g. photo.jpg gives .jpg; a directory gets no
        // extension.
        String picType = file.isFile() ? file.getName().substring(file.getName().lastIndexOf(".")) : "";
        //生成图片名
        String picName = NumberUtil.getRandonStr(8) + "_" + System.currentTimeMillis() + picType;
        // The key sits in a static field that the success callback reads back to form the URL, so
        // the chain relies on one upload running at a time.
        Paramet.uploadObject = "agr/assist/" + Initialicloud.getInstance().getDate() + "/" + picName;
        Paramet.uploadFilePath = file.getPath();
        Initialicloud.getInstance().initSamples();//初始化

        // If putObjectSamples is still null after initSamples, a new token is requested and the
        // chain stops here, with this item left at the head of the list.
        if (Initialicloud.getInstance().putObjectSamples == null) {
            StsToken.getInstance().getStsTokenAndSet();
            T.showShort(context, "图片上传失败, 请重新提交~！");
            return sb.toString();
        }
        Initialicloud.getInstance().putObjectSamples
                .asyncPutObjectFromLocalFile(new ProgressCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Only status 200 removes the item and moves on; any other status stops
                        // the chain and requests a new token.
                        if (result.getStatusCode() == 200) {//成功
                            serviceUrl.add("https://bucket.storage.example/" + Paramet.uploadObject);
                            imgUrls.remove(0);
                            ossUpload(context, imgUrls);
                            return;
                        }
                        //不成功的话, 重新获取stsToken
                        StsToken.getInstance().getStsTokenAndSet();
                        T.showShort(context, "图片上传失败, 请重新提交~！");
                    }

                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        KLog.e("onProgress", "---request:----" + request + ",---currentSize:---" + currentSize + "---totalSize:----------" + totalSize + "------");
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        T.showShort(context, "图片上传失败, 请重新提交~！");
                        StsToken.getInstance().getStsTokenAndSet();//获取新的
                    }
                });
        return sb.toString();
    }

}
