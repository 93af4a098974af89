/*
 * Collects a farm plot form (name, code, type, address with region and coordinates, crop) and
 * posts it as JSON to the server. onInitIntent reads an optional id from the launching intent.
 * Picker screens return their choices through onActivityResult, keyed by request code, and those
 * choices fill the fields that publish later sends. On submit, commit runs dataCheck, then publish
 * builds the payload and posts it to BASE_URL + UrlConstant.ACTION_POSTGH. A successful reply
 * broadcasts EventCenter.LandStateChange on EventBus and closes the screen.
 */
package com.cyletor.agr.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.oss.token.StsToken;
import com.cyletor.agr.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AddPlantPlanActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.et_my_farmland_detail_name)
    EditText etMyFarmlandDetailName;
    @BindView(R.id.iv_my_farmland_detail_name_next)
    ImageView ivMyFarmlandDetailNameNext;
    @BindView(R.id.tv_my_farmland_detail_type)
    TextView tvMyFarmlandDetailType;
    @BindView(R.id.iv_my_farmland_detail_type_next)
    ImageView ivMyFarmlandDetailTypeNext;
    @BindView(R.id.et_my_farmland_detail_number)
    EditText etMyFarmlandDetailNumber;
    @BindView(R.id.iv_my_farmland_detail_area_next)
    ImageView ivMyFarmlandDetailAreaNext;
    @BindView(R.id.et_my_farmland_manager)
    EditText etMyFarmlandManager;
    @BindView(R.id.et_my_farmland_detail_address)
    TextView etMyFarmlandDetailAddress;
    @BindView(R.id.bt_my_farmland_detail_submit)
    Button btMyFarmlandDetailSubmit;

    /**
     * Replaced wholesale by the request-code-202 result; commit uses its size to pick a branch.
     */
    private ArrayList<LocalMedia> selectMedia = new ArrayList<>();

    private ArrayList<String> serviceUrl = new ArrayList<>();
    /**
     * Read from the intent; when non-null it is sent as "id", otherwise that key is left out of
     * the payload.
     */
    private String id;
    private String typeCode;
    /**
     * crossId comes from the crop picker (request 203) and is sent as cropCategoryDefine; the
     * other two are only stored.
     */
    private String crossId, speciesName, typeIdcrop;
    private boolean isOwner;
    /**
     * Province through lon are set together by the address picker (request 201) and stay null
     * until it returns.
     */
    private String province;
    private String city;
    private String country;
    private String snippet;
    private String lat;
    private String lon;

    /**
     * Stays 0 until a type is picked, then becomes 1 or 2; it is sent as a string, e.g. 2 becomes
     * "2".
     */
    private int type;


    @Override
    protected View addContentView() {
        // Every id bound by AddPlantPlanActivity_ViewBinding must exist in this layout, or binding
        // throws.
        return View.inflate(this, R.layout.activity_add_farmland, null);
    }

    @Override
    protected void onInitIntent() {
        id = getIntent().getStringExtra("id");
        // Defaults to true when the extra is absent.
        isOwner = getIntent().getBooleanExtra("isOwner", true);
        StsToken.getInstance();

    }

    @Override
    protected void onInitView() {

    }

    @Override
    protected void onInitData() {
        if (id != null) ;
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    /**
     * 提交数据
     */
    @OnClick(R.id.bt_my_farmland_detail_submit)
    void commit() {
        // Validation runs first, so an incomplete form never reaches the double-click check or the
        // network.
        if (dataCheck()) {
            if (AppUtils.isFastDoubleClick()) {
                // The null check matters because the request-202 result can set selectMedia to
                // null.
                if (selectMedia != null && selectMedia.size() > 0) {
                    new Thread(new Runnable() {
                        public void run() {
                            before("正在提交数据");
                        }
                    }).start();
                } else {
                    // With no media selected, the progress indicator is shown and the form is
                    // published with a null attachment.
                    before();
                    publish(null);
                }
            }
        }

    }

    /**
     * Checks name, then type, then address; the first empty one gets its toast and stops the
     * check, so each tap shows at most one message. Trimming makes whitespace-only input count as
     * empty. The code and manager fields are not checked.
     */
    private boolean dataCheck() {
        if (TextUtils.isEmpty(etMyFarmlandDetailName.getText().toString().trim())) {
            tos("请输入地块名称");
            return false;
        } else if (TextUtils.isEmpty(tvMyFarmlandDetailType.getText().toString().trim())) {
            tos("请选择类型");
            return false;
        } else if (TextUtils.isEmpty(etMyFarmlandDetailAddress.getText().toString().trim())) {
            tos("请输入选择地址");
            return false;
        } else {
            return true;
        }
    }

    private void publish(String attachment) {
        Map param = new HashMap();
        if (id != null) param.put("id", id);
        param.put("ghouseFullname", etMyFarmlandDetailName.getText().toString().trim());
        param.put("ghouseCode", etMyFarmlandDetailNumber.getText().toString().trim());
        param.put("regionIdProvince", province);
        param.put("regionIdCity", city);
        param.put("cropCategoryDefine", crossId);
        param.put("regionIdDistrict", country);
        param.put("regionAddr", snippet);
        param.put("latitude", lat);
        param.put("longitude", lon);
        param.put("attachment1", attachment);
        // Concatenating with "" turns the int into text, e.g. "0" if no type was ever picked.
        param.put("ghouseTypeId", type + "");
        param.put("ghouseType", typeCode);
        param.put("ghouseTypeCn", tvMyFarmlandDetailType.getText().toString().trim());
        // Tagging with this activity lets OkGo cancel the request by tag.
        PostRequest<BaseModel<JSONObject>> request = OkGo.<BaseModel<JSONObject>>post(BASE_URL + UrlConstant.ACTION_POSTGH)
                .tag(this)
                .upJson(new JSONObject(param));
        request.execute(new MyCallback<BaseModel<JSONObject>>() {
            @Override
            public void onSuccess(Response<BaseModel<JSONObject>> response) {
                // after() runs first in both callbacks, so the progress started by before() ends
                // whatever the outcome.
                AddPlantPlanActivity.this.after();
                KLog.e("11" + response.body());
                // If success is false, there is no toast and the screen stays open for another
                // try.
                if (response.body().success == true) {
                    EventBus.getDefault().post(new EventCenter.LandStateChange());//发送地块状态通知
                    // The toast reuses the title bar text followed by a suffix, so its wording
                    // follows whatever title is shown.
                    tos(tvTitleBarCenter.getText() + "成功");
                    AddPlantPlanActivity.this.back();
                }
            }

            @Override
            public void onMyError(Response response) {
                AddPlantPlanActivity.this.after();
                tos("提交失败");
            }

        });
    }


    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @OnClick(R.id.tv_add_crop_name)
    void selectCross() {
        // Request code 203 must match case 203 in onActivityResult, which stores the chosen crop.
        forward2(new Intent(this, SelectCrossesActivity.class), 203);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, is ignored and leaves
        // earlier choices in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200:
                    // Sent later as ghouseType, while the displayed name goes out as ghouseTypeCn.
                    typeCode = data.getStringExtra("code");
                    // as MyFarmlandAddActivity: id "2" is the traditional greenhouse, any other 1
                    type = "2".equals(data.getStringExtra("id")) ? 2 : 1;
                    String name = data.getStringExtra("name");
                    tvMyFarmlandDetailType.setText(name);
                    break;
                case 201:
                    String address = data.getStringExtra("address");

                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    // The picker's "adName" extra is stored as country and sent as
                    // regionIdDistrict.
                    country = data.getStringExtra("adName");
                    snippet = data.getStringExtra("snippet");
                    lat = data.getStringExtra("lat");
                    lon = data.getStringExtra("lon");
                    // dataCheck tests this text, so an address passes validation once this runs,
                    // even if some coordinate extras were absent.
                    etMyFarmlandDetailAddress.setText(address);
                    break;
                case 202:
                    selectMedia = data.getParcelableArrayListExtra("LocalMedia");
                    break;
                case 203:
                    // The crop picker's "id" extra goes into crossId, separate from the activity's
                    // own id field.
                    crossId = data.getStringExtra("id");
                    speciesName = data.getStringExtra("name");
                    typeIdcrop = data.getStringExtra("type");
                    break;
                default:
                    break;
            }
        }
    }
}
