/*
 * Requests the first page of activities and, if the first record's effective window contains the
 * current time, shows a popup whose frequency and style depend on its popupType. Type 0 shows on
 * every fetch. Type 2 is limited by a counter stored in SPUtils under "activity_number", which is
 * reset whenever a record is outside its window. From the response path, type 1 shows nothing.
 * showDialog maps a popup type to a dialog builder, and each builder's button opens the record's
 * jump address with ACTION_VIEW.
 */
package com.cyletor.agr.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lzy.okgo.OkGo;
import com.socks.library.KLog;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.ActivityBean;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.PageListBean;
import com.cyletor.agr.model.SystemNoticeModel;
import com.cyletor.agr.view.SystemActivity2Dialog;
import com.cyletor.agr.view.SystemActivity3Dialog;
import com.cyletor.agr.view.SystemActivityDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SystemActivityV2Util {


    public static void getSystemNotice(Context context) {
        // The body becomes JSON {"current":1,"size":10}: page one, ten records. Only the record at
        // index 0 is ever read.
        Map map = new HashMap();
        map.put("current", 1);
        map.put("size", 10);
        // The request is tagged with the fixed string "Activity" rather than the context, so its
        // tag does not change with the calling screen.
        OkGo.<BaseModel<PageListBean<ActivityBean>>>post("https://api.example/" + ApiConstant.ACTION_POST_CONTENT_ACTIVITY)
                .tag("Activity")
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<PageListBean<ActivityBean>>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseModel<PageListBean<ActivityBean>>> response) {
                        KLog.e("11" + String.valueOf(response.body()));
                        // The guard needs the success flag, non-null data and at least one record.
                        // An empty record list shows nothing and leaves the stored counter
                        // unchanged.
                        if (response.body().success && response.body().data != null && response.body().data.getRecords().size() > 0) {
                            // The current time is formatted into a string and compared with the
                            // record's start and end effective-date strings, all using the
                            // DateUtil.tFormat pattern.
                            if (DateUtil.isEffectiveDate(DateUtil.getLongToStringTime(System.currentTimeMillis()), response.body().data.getRecords().get(0).getStartEffectiveDate(), response.body().data.getRecords().get(0).getEndEffectiveDate(), DateUtil.tFormat)) {
                                switch (response.body().data.getRecords().get(0).getPopupType()){
                                    case 0:
                                        showDialog(context, response.body().data.getRecords().get(0));
                                        break;
                                    case 1:
                                        break;
                                    case 2:
                                        // 按已弹出次数限制弹窗，次数存于 SP
                                        int number= (int) SPUtils.get(context,"activity_number",0);
                                        // The counter is read before it is incremented, so stored
                                        // values 0 through 3 each allow one showing. Starting from
                                        // 0, the dialog appears on four fetches (the stored value
                                        // goes 1, 2, 3, 4) and then stops until the counter is
                                        // reset.
                                        if (number<=3){
                                            SPUtils.put(context,"activity_number",number+1);
                                            showDialog(context, response.body().data.getRecords().get(0));
                                        }

                                        break;

                                }

                            }else{
                                // 不在有效期内时重置弹出次数
                                SPUtils.put(context,"activity_number",0);
                            }
                        }
                    }

                    @Override
                    public void onMyError(com.lzy.okgo.model.Response response) {

                    }
                });


    }

    /**
     * Types 0 and 2 share the text dialog and type 1 uses the image dialog; any other value shows
     * nothing.
     */
    private static void showDialog(Context context, ActivityBean activityBean) {
        switch (activityBean.getPopupType()) {
            case 0:
            case 2:
                showUpdateDialog(context, activityBean);
                break;
            case 1:
                showUpdate2Dialog(context, activityBean);
                break;
        }
    }

    /**
     * The record's remark becomes the message and its activity name becomes the button label;
     * clicking opens getJumpAddress.
     */
    private static void showUpdateDialog(Context context, ActivityBean activity) {

        SystemActivityDialog.Builder builder = new SystemActivityDialog.Builder(context);
        builder.setMessage(activity.getRemark());
        builder.setPositiveButton(activity.getActivityName(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Uri uri = Uri.parse(activity.getJumpAddress());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        });
        builder.create().show();

    }

    private static void showUpdate2Dialog(Context context, ActivityBean activity) {

        // Nothing is shown unless the picture URL passes MyTextUtils.isNotNull.
        if (MyTextUtils.isNotNull(activity.getPic())) {
            SystemActivity2Dialog.Builder builder = new SystemActivity2Dialog.Builder(context);
            builder.setPositiveButton(activity.getPic(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Uri uri = Uri.parse(activity.getJumpAddress());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
            });
            builder.create().show();
        }


    }

    /**
     * Image-and-title variant that takes a SystemNoticeModel instead of an ActivityBean, opening
     * getUrl on click.
     */
    private static void showUpdate3Dialog(Context context, SystemNoticeModel model) {
        if (MyTextUtils.isNotNull(model.getImgUrl())) {
            SystemActivity3Dialog.Builder builder = new SystemActivity3Dialog.Builder(context);
            builder.setPositiveButton(model.getImgUrl(), model.getTitle(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Uri uri = Uri.parse(model.getUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
            });
            builder.create().show();
        }

    }


}
