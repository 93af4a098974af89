/*
 * Screen for registering a company: the user enters its name, contact email, phone and manager,
 * picks a location on a map, and the data is posted as JSON. Tapping the address row opens
 * MapLocationActivity with request code 201, and its result fills the private location fields and
 * both address text views. Tapping submit runs the click gate and dataCheck, then opens a
 * confirmation dialog. Confirming calls submit, which reads the edit texts and the stored location
 * fields. On a successful reply it toasts and navigates back; otherwise it toasts the server's
 * message.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.Validator;
import com.cyletor.agr.view.AddCompanyDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class AddCompanyActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.company_address)
    TextView companyAddress;
    /**
     * province, city, snippet, lat, lon and country are filled only from the map result and are
     * read later by submit.
     */
    private String province;
    private String city;
    private String snippet;
    private String lat;
    private String lon;
    private String country;
    @BindView(R.id.company_manager_mail)
    EditText companyManagerMail;
    @BindView(R.id.company_manager)
    EditText companyManager;
    @BindView(R.id.company_manager_phone)
    EditText companyManagerPhone;
    @BindView(R.id.company_address_details)
    EditText companyAddressDetails;

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_add_company, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        // The screen title is written into the left title-bar view; the centre and right views are
        // left as the layout has them.
        tvTitleBarLeft.setText("创建公司");
    }

    @Override
    protected void onInitData() {

    }

    /**
     * One handler serves the submit button, the address row and the back control; the binding
     * class routes all three here.
     */
    @OnClick({R.id.btn_submit, R.id.company_address, R.id.tv_title_bar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:

                // Because || short-circuits, dataCheck, and therefore its toast, runs only when
                // AppUtils.isFastDoubleClick() returns false.
                if (!AppUtils.isFastDoubleClick() || !dataCheck()) {
                    return;
                }
                actDialog();
                break;
            case R.id.company_address:
                // The result comes back in onActivityResult under the same request code, 201.
                forward2(new Intent(this, MapLocationActivity.class), 201);
                break;
            case R.id.tv_title_bar_left:
                click2Back();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message is shown. For
     * example, a filled name with an empty address row yields the address-selection prompt,
     * whatever the later fields hold. The email is checked only for being non-empty, while the
     * phone must also pass Validator.isMobile.
     */
    private boolean dataCheck() {
        String message;
        boolean mark = false;
        if (TextUtils.isEmpty(edSearch.getText().toString().trim())) {
            message = "请输入公司名称";
        } else if (TextUtils.isEmpty(companyAddress.getText().toString().trim())) {
            message = "请选择地址";
        } else if (TextUtils.isEmpty(companyAddressDetails.getText().toString().trim())) {
            message = "请输入详细地址";
        } else if (TextUtils.isEmpty(companyManagerMail.getText().toString().trim())) {
            message = "请输入有效邮箱";
        } else if (TextUtils.isEmpty(companyManagerPhone.getText().toString().trim())) {
            message = "请输入有效电话号码";
        } else if (!Validator.isMobile(companyManagerPhone.getText().toString().trim())) {
            message = "手机号码格式不正确~";
        } else if (TextUtils.isEmpty(companyManager.getText().toString().trim())) {
            message = "请输入公司管理员";
        } else {
            mark = true;
            message = "";
        }
        // A toast appears only on failure; on success message stays empty and is not shown.
        if (!mark)
            tos(message);
        return mark;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick returns early, so any earlier location values and address
        // text are kept.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 201:

                data.getStringExtra("address");
                province = data.getStringExtra("province");
                city = data.getStringExtra("city");
                country = data.getStringExtra("adName");
                snippet = data.getStringExtra("snippet");
                lat = data.getStringExtra("lat");
                lon = data.getStringExtra("lon");
                // The three parts are joined with no separator, and the map's snippet becomes
                // editable detail text that the user may still change before submitting.
                companyAddress.setText(province + city + country);
                companyAddressDetails.setText(snippet);
                break;
        }
    }


    /**
     * The close button only dismisses the dialog. The commit button dismisses it and then calls
     * submit, so no request is sent until the user confirms.
     */
    private void actDialog() {
        new AddCompanyDialog.Builder(AddCompanyActivity.this)
                .setCloseButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCommitButton(new AddCompanyDialog.Builder.OnMyClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog) {
                        dialog.dismiss();
                        submit();
                    }
                })
                .create()
                .show();
    }

    /**
     * The map keys are the server's field names: area carries the map's adName value, lng carries
     * lon, and remarks is always sent empty.
     */
    private void submit() {
        Map<String, String> params = new HashMap<>();
        params.put("province", province);
        params.put("area", country);
        params.put("city", city);
        params.put("address", companyAddressDetails.getText().toString().trim());
        params.put("companyEmail", companyManagerMail.getText().toString().trim());
        params.put("companyName", edSearch.getText().toString().trim());
        params.put("companyPhone", companyManagerPhone.getText().toString().trim());
        params.put("lat", lat);
        params.put("lng", lon);
        params.put("legalPerson", companyManager.getText().toString().trim());
        // tag(this) associates the request with this activity so it can be cancelled through
        // OkGo's tag-based cancel, and upJson sends the map as a JSON object body.
        params.put("remarks", "");
        ((PostRequest<BaseModel<String>>) ((PostRequest<BaseModel<String>>) OkGo.<BaseModel<String>>post("https://api.farm-platform.example/"
                + ApiConstant.ACTION_POST_ADMIN_CREATECOMPANY)
                .tag(this))
                .upJson(new JSONObject(params)))
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        // after() is called before the success flag is read, so it runs whether or
                        // not the server reports success.
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            tos("申请成功");
                            // The return stops the method so the failure toast below is not shown
                            // after a success.
                            back();
                            return;
                        }
                        tos(response.body().message);
                    }

                    @Override
                    public void onMyError(Response<BaseModel<String>> response) {
                    }
                });
    }
}
