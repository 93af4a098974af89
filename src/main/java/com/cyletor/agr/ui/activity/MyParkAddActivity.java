/*
 * Lets a user create a park record or, when launched with extra "type" equal to 1, edit the one
 * whose "id" extra is given. The intent extras pick the mode, and the mode decides the title,
 * whether an empty photo fragment is shown at once, and whether the existing record is fetched and
 * copied into the form. The administrator list comes from the stored "hasRetail" flag or from a
 * staff request. Submitting validates the form, then asks the photo fragment to upload images, and
 * only that fragment's callbacks call submit, which posts a JSON body to the insert or update
 * action. Location fields come from setView or from the map screen's result, and administrator
 * choices live in newSelectUser, which submit reads.
 */
package com.cyletor.agr.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.MyCampusBean;
import com.cyletor.agr.model.StaffBean;
import com.cyletor.agr.ui.fragment.child.MyPicSelectFarmFragment;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.view.PickUtil;
import com.cyletor.agr.view.SelectMuchDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyParkAddActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.et_my_farmland_detail_name)
    EditText etMyFarmlandDetailName;
    @BindView(R.id.et_my_farmland_detail_address)
    TextView etMyFarmlandDetailAddress;
    @BindView(R.id.et_my_park_detail_address)
    EditText etMyParkDetailAddress;
    @BindView(R.id.et_my_park_detail_area)
    EditText etMyParkDetailArea;
    @BindView(R.id.tv_add_area_next)
    TextView tvAddAreaNext;
    @BindView(R.id.tv_my_farmland_detail_type)
    TextView tvMyFarmlandDetailType;
    @BindView(R.id.tv_park_desp)
    EditText tvParkDesp;
    /**
     * Record id from the intent, -1 when absent; appended to the fetch URL and sent as "id" on
     * update.
     */
    private int id;
    /**
     * 1 means edit; any other value, including the -1 default, means add.
     */
    private int type;
    /**
     * Staff list from getStaffData; stays null until that request succeeds, and while it is null
     * the administrator click shows a message instead of the dialog.
     */
    private List<StaffBean> data;
    /**
     * Administrators of the loaded record, handed to the selection dialog as its preselection;
     * null for a new record.
     */
    private List<MyCampusBean.UserVOSBean> selectUser;
    private MyPicSelectFarmFragment myPicSelectFarmFragment;
    /**
     * Loaded record, kept so submit can resend its picture URLs when the photo fragment reports no
     * new selection.
     */
    private MyCampusBean Campusdata;
    /**
     * The location fields are set by setView or by the map result and sent as they are, so they
     * are null if neither has run.
     */
    private String province;
    private String city;
    private String country;
    private String snippet;
    /**
     * Coordinates are held as strings; setView builds them by concatenating with "", so a value of
     * 30.5 becomes "30.5".
     */
    private String lat;
    private String lon;
    /**
     * Area unit labels; the picked label is shown in tvAddAreaNext, whose text submit sends as
     * totalAreaUnit.
     */
    private String[] LandAreaType;

    @OnClick(R.id.tv_title_bar_left)
    void closeBack(){
        click2Back();
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_my_park_add,null);
    }

    @Override
    protected void onInitIntent() {
        LandAreaType =getResources().getStringArray(R.array.Land_area_type);

        type = getIntent().getIntExtra("type",-1);
        id = getIntent().getIntExtra("id",-1);

    }

    @Override
    protected void onInitView() {
        // Edit mode skips the empty photo fragment because setView creates it with the loaded
        // pictures.
        if (type == 1) {
            tvTitleBarLeft.setText(getString(R.string.edit_campus));
        } else {
            tvTitleBarLeft.setText(getString(R.string.add_campus));
            loadPhotoModel(null);
        }
    }

    @Override
    protected void onInitData() {

        // With the flag set, the current user becomes the sole administrator and no staff request
        // is made, so data stays null.
        if ((boolean)SPUtils.get(this, "hasRetail",false)) {
            tvMyFarmlandDetailType.setText(getUserName());
            newSelectUser.clear();
            StaffBean userBean = new StaffBean();
            userBean.setUserId(getUserId_2());
            userBean.setNickname(getUserName());
            newSelectUser.add(userBean);
        } else {
            getStaffData();
        }
        if (type == 1)
            getData();
    }

    /**
     * replace swaps out any fragment already in photoFrame, so the call from setView discards the
     * empty one; the field always names the newest instance, which uploadPic uses. A null list
     * starts it with no pictures.
     */
    private void loadPhotoModel(ArrayList<String> img_photo_list) {
        myPicSelectFarmFragment = MyPicSelectFarmFragment.newInstance(true, 3, img_photo_list);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.photoFrame, myPicSelectFarmFragment)
                .commit();
    }

    /**
     * Checks fields in order and shows the hint for only the first blank one (after trimming);
     * returns true only when none is blank. The description field is not checked.
     */
    private boolean dataCheck() {
        String strHint = null;

        if (TextUtils.isEmpty(etMyFarmlandDetailName.getText().toString().trim())) {
            strHint = "请输入园区名称";
        } else if (TextUtils.isEmpty(etMyFarmlandDetailAddress.getText().toString().trim())) {
            strHint = "请选择地址";
        } else if (TextUtils.isEmpty(etMyParkDetailAddress.getText().toString().trim())) {
            strHint = "请输入详细地址";
        } else if (TextUtils.isEmpty(etMyParkDetailArea.getText().toString().trim())) {
            strHint = "请输入面积";
        } else if (TextUtils.isEmpty(etMyParkDetailArea.getText().toString().trim())) {
            strHint = "请输入面积";
        }  else if (TextUtils.isEmpty(tvMyFarmlandDetailType.getText().toString().trim())) {
            strHint = "请选择管理员";
        }
        if (strHint == null)
            return true;
        tos(strHint);

        return false;
    }

    private void getData() {
        // The id is appended straight onto the path.
        OkGo.<BaseModel<MyCampusBean>>get("https://api.farm.example/" + ApiConstant.ACTION_GETGARDENBYID + id)
                .tag(this)
                .execute(new MyCallback<BaseModel<MyCampusBean>>() {
                    @Override
                    public void onMyError(Response<BaseModel<MyCampusBean>> response) {

                    }

                    @Override
                    public void onSuccess(Response<BaseModel<MyCampusBean>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // Only a successful body with non-null data reaches setView; otherwise the
                        // form stays empty.
                        if (response.body().success) {
                            if (response.body().data != null) {
                                setView(response.body().data);
                            }
                        }
                    }
                });
    }

    /**
     * Copies a loaded record into the form and location fields, then rebuilds newSelectUser from
     * its users so an unchanged submit resends the same administrators.
     */
    public void setView(MyCampusBean bean) {
        Campusdata = bean;

        etMyFarmlandDetailName.setText(bean.getName());
        etMyFarmlandDetailAddress.setText(bean.getProvince() + bean.getCity() + bean.getArea());
        province = bean.getProvince();
        city = bean.getCity();
        country = bean.getArea();
        lat = "" + bean.getLatitude();
        lon = "" + bean.getLongitude();
        etMyParkDetailAddress.setText(bean.getAddress());
        // Concatenating with "" turns the area value into text.
        etMyParkDetailArea.setText(bean.getTotalAreaVal() + "");
        tvAddAreaNext.setText(bean.getTotalAreaUnit());
        selectUser = bean.getUserVOS();
        newSelectUser.clear();
        String name = "";
        if (selectUser != null) {
            for (int i = 0; i < selectUser.size(); i++) {
                StaffBean userBean = new StaffBean();
                userBean.setNickname(selectUser.get(i).getUsername());
                userBean.setUserId(selectUser.get(i).getUserId());
                newSelectUser.add(userBean);
                // Names are joined with ";" and no trailing separator, e.g. users A and B give
                // "A;B".
                if (i == selectUser.size() - 1) {
                    name += bean.getUserVOS().get(i).getUsername();
                } else name += bean.getUserVOS().get(i).getUsername() + ";";
            }
        }
        tvMyFarmlandDetailType.setText(name);
        tvParkDesp.setText(bean.getRemarks());

        // Non-empty pictures are collected in pic1..pic3 order, so gaps close up: an empty pic1
        // and pic2 "x" give the list ["x"].
        ArrayList<String> img_photo_list = new ArrayList<>();
        if (MyTextUtils.isNotNull(bean.getPic1())) {
            img_photo_list.add(bean.getPic1());
        }
        if (MyTextUtils.isNotNull(bean.getPic2())) {
            img_photo_list.add(bean.getPic2());
        }
        if (MyTextUtils.isNotNull(bean.getPic3())) {
            img_photo_list.add(bean.getPic3());
        }

        loadPhotoModel(img_photo_list);
    }

    /**
     * Administrators that submit sends; each selection clears it and adds the new set rather than
     * merging.
     */
    private List<StaffBean> newSelectUser = new ArrayList<>();

    /**
     * Fetches the company's staff with the loading indicator shown, keeping the list in data for
     * the selection dialog.
     */
    private void getStaffData() {
        before();
        OkGo.<BaseModel<List<StaffBean>>>get("https://api.farm.example/" + ApiConstant.ACTION_USERS + getCompanyId())
                .tag(this)
                .execute(new MyCallback<BaseModel<List<StaffBean>>>() {
                    @Override
                    public void onMyError(Response<BaseModel<List<StaffBean>>> response) {
                        after();

                    }

                    @Override
                    public void onSuccess(Response<BaseModel<List<StaffBean>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            data = response.body().data;

                            if (data != null && data.size() > 0) {
                                if (type == 1) {

                                }
                            }
                        }
                    }
                });
    }

    /**
     * Returns nicknames in list order, or null, not an empty array, for a null or empty list.
     */
    public String[] getUserNameList(List<StaffBean> list) {
        String list2[] = null;
        if (list != null && list.size() > 0) {
            list2 = new String[list.size()];
            for (int j = 0; j < list.size(); j++) {
                list2[j] = list.get(j).getNickname();
            }
        }
        return list2;
    }

    @OnClick({R.id.bt_my_detail_submit,R.id.et_my_farmland_detail_address,R.id.tv_my_farmland_detail_type,R.id.tv_add_area_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_my_detail_submit:
                // Only validation and upload happen here; submit is reached from the upload
                // callbacks.
                if (dataCheck()) {
                    uploadPic();
                }
                break;
            case R.id.et_my_farmland_detail_address:
                // Request code 201 is the one onActivityResult handles for the map result.
                forward2(new Intent(this, MapLocationActivity.class), 201);
                break;
            case R.id.tv_add_area_next:
                if (LandAreaType != null)
                    PickUtil.selectSingleCondition(this, LandAreaType, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int optionsCode, int options1, int option2, View v) {
                            // optionsCode is used as the index into LandAreaType to find the
                            // chosen label.
                            tvAddAreaNext.setText(LandAreaType[optionsCode]);
                        }
                    });
                break;
            case R.id.tv_my_farmland_detail_type:
                // Without the flag a multi-select dialog over the staff list is offered; with it
                // the choice is reset to the current user.
                if (!(boolean)SPUtils.get(this, "hasRetail",false)) {
                    if (data != null) {
                        new SelectMuchDialog(this, data, selectUser, new SelectMuchDialog.MuchClickListener() {
                            @Override
                            public void userClick(List<StaffBean> userBeans) {
                                newSelectUser.clear();
                                newSelectUser.addAll(userBeans);
                                String name = "";
                                if (userBeans != null) {
                                    for (int i = 0; i < userBeans.size(); i++) {
                                        if (i == userBeans.size() - 1) {
                                            name += userBeans.get(i).getNickname();
                                        } else name += userBeans.get(i).getNickname() + ";";
                                    }
                                }
                                tvMyFarmlandDetailType.setText(name);
                            }
                        }).debugDialogShow();
                    } else
                        tos("该选项没有信息");
                }
                else {
                    newSelectUser.clear();
                    StaffBean userBean = new StaffBean();
                    userBean.setUserId(getUserId_2());
                    userBean.setNickname(getUserName());
                    newSelectUser.add(userBean);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request body as a map turned into a JSON object; administrators go in as a JSON
     * array of userId/username objects, and companyName carries the park name.
     */
    private void submit(ArrayList<String> img_photo_list) {
        before();

        Map<String, Object> params = new HashMap<>();
        params.put("area", country);
        params.put("city", city);
        params.put("companyId", getCompanyId());
        params.put("name", etMyFarmlandDetailName.getText().toString().trim());
        params.put("province", province);
        params.put("totalAreaUnit", tvAddAreaNext.getText().toString().trim());
        params.put("totalAreaVal", etMyParkDetailArea.getText().toString().trim());
        List<Map<String, Object>> userList = new ArrayList<>();
        if (newSelectUser != null) {
            for (int i = 0; i < newSelectUser.size(); i++) {
                Map<String, Object> userParams = new HashMap<>();
                userParams.put("userId", newSelectUser.get(i).getUserId());
                userParams.put("username", newSelectUser.get(i).getNickname());
                userList.add(userParams);
            }
        }
        params.put("users", new JSONArray(userList));
        params.put("address", etMyParkDetailAddress.getText().toString().trim());
        params.put("companyName", etMyFarmlandDetailName.getText().toString().trim());
        params.put("latitude", lat);
        params.put("longitude", lon);
//        参数	描述
//        pic1	图片地址1
//        pic2	图片地址2
//        pic3	图片地址3
        params.put("remarks",tvParkDesp.getText().toString().trim());
        // With n pictures the first n slots get URLs and later slots are blanked: two items give
        // pic1=a, pic2=b, pic3="" since i=0 blanks pic2 and pic3 and i=1 blanks pic3 again. Items
        // past the third are ignored.
        if (img_photo_list != null && img_photo_list.size() > 0) {
            for (int i = 0; i < img_photo_list.size(); i++) {
                if (i == 0) {
                    params.put("pic1", img_photo_list.get(i));
                    params.put("pic2", "");
                    params.put("pic3", "");
                }
                if (i == 1) {
                    params.put("pic2", img_photo_list.get(i));
                    params.put("pic3", "");
                }
                if (i == 2) {
                    params.put("pic3", img_photo_list.get(i));
                }
            }
        } else {
            // With no list, an edited record's non-empty pictures are resent; a new record sends
            // no pic keys at all.
            if (Campusdata != null) {
                if (MyTextUtils.isNotNull(Campusdata.getPic1())) {
                    params.put("pic1", Campusdata.getPic1());
                }
                if (MyTextUtils.isNotNull(Campusdata.getPic2())) {
                    params.put("pic2", Campusdata.getPic2());
                }
                if (MyTextUtils.isNotNull(Campusdata.getPic3())) {
                    params.put("pic3", Campusdata.getPic3());
                }
            }
        }

        String action;
        // Edit mode adds the record id and targets the update action; anything else inserts.
        if (type == 1) {
            params.put("id", id);
            params.put("companyId", getCompanyId());
            action = ApiConstant.ACTION_UPDATEGARDEN;
        } else {
            action = ApiConstant.ACTION_INSERTGARDEN;
        }
        OkGo.<BaseModel<String>>post("https://api.farm.example/" + action)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onMyError(Response<BaseModel<String>> response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // On success the LandStateChange event is posted before closing; on
                        // failure the server's message is shown and the screen stays open.
                        if (response.body().success) {
                            tos(type == 1 ? "修改成功" : "添加成功");
                            EventBus.getDefault().post(new EventCenter.LandStateChange());
                            click2Back();
                        } else
                            tos(response.body().message);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 200:
                if (resultCode == RESULT_OK) {
                    String selectedId = data.getStringExtra("id");
                    String name = data.getStringExtra("name");

                }
                break;
            // The map result fills the region display as province, city and adName run together,
            // and the detail address with snippet.
            case 201:
                if (resultCode == RESULT_OK) {
                    String address = data.getStringExtra("address");
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    country = data.getStringExtra("adName");
                    snippet = data.getStringExtra("snippet");
                    lat = data.getStringExtra("lat");
                    lon = data.getStringExtra("lon");
                    etMyFarmlandDetailAddress.setText(province + city + country);
                    etMyParkDetailAddress.setText(snippet);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The fragment reports one of four outcomes: uploaded URLs are submitted; an error hides the
     * loading state and shows the message without submitting; no new selection submits null so
     * submit falls back to the loaded pictures; unchanged data submits the existing list.
     */
    private void uploadPic() {
        myPicSelectFarmFragment.uploadFile(new MyPicSelectFarmFragment.MyPicUploadListener() {
            @Override
            public void onUpload(ArrayList<String> img_photo_list) {

                submit(img_photo_list);
            }

            @Override
            public void onError(String msg) {
                after();
                tos(msg);
            }

            @Override
            public void onNoSelect(String msg) {
                // 没有选择新照片
                submit(null);
            }

            @Override
            public void onNoDaraChange(ArrayList<String> img_photo_list) {
                //  没有修改数据
                submit(img_photo_list);
            }
        });
    }

}
