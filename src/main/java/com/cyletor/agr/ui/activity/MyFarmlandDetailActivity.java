/*
 * Shows the detail screen for one farmland record, identified by an integer id taken from the
 * launching Intent. BaseActivity's hooks build the screen: addContentView inflates the layout,
 * onInitIntent reads the id, onInitView sets the title and onInitData posts a request. getData
 * sends {"id": id} as JSON to the GETGH action and, on success, calls after() and logs the body.
 * The photo row opens SelectPhotoActivity with the current media list, marked not editable, using
 * request code 200.
 */
package com.cyletor.agr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.GHsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MyFarmlandDetailActivity extends BaseActivity {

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
    @BindView(R.id.tv_my_farmland_detail_sunlight_date)
    TextView tvMyFarmlandDetailSunlightDate;
    @BindView(R.id.iv_my_farmland_detail_sunlight_date_next)
    ImageView ivMyFarmlandDetailSunlightDateNext;
    @BindView(R.id.et_my_farmland_detail_sunlight_length)
    EditText etMyFarmlandDetailSunlightLength;
    @BindView(R.id.iv_my_farmland_detail_sunlight_length_next)
    ImageView ivMyFarmlandDetailSunlightLengthNext;
    @BindView(R.id.et_my_farmland_detail_sunlight_width)
    EditText etMyFarmlandDetailSunlightWidth;
    @BindView(R.id.iv_my_farmland_detail_sunlight_width_next)
    ImageView ivMyFarmlandDetailSunlightWidthNext;
    @BindView(R.id.layout_my_farmland_detail_sunlight)
    LinearLayout layoutMyFarmlandDetailSunlight;
    @BindView(R.id.tv_my_farmland_detail_farm_year)
    EditText tvMyFarmlandDetailFarmYear;
    @BindView(R.id.iv_my_farmland_detail_farm_year_next)
    ImageView ivMyFarmlandDetailFarmYearNext;
    @BindView(R.id.et_my_farmland_detail_farm_acreage)
    EditText etMyFarmlandDetailFarmAcreage;
    @BindView(R.id.iv_my_farmland_detail_farm_acreage_next)
    ImageView ivMyFarmlandDetailFarmAcreageNext;
    @BindView(R.id.layout_my_farmland_detail_farm)
    LinearLayout layoutMyFarmlandDetailFarm;
    @BindView(R.id.et_my_farmland_detail_number)
    EditText etMyFarmlandDetailNumber;
    @BindView(R.id.iv_my_farmland_detail_number_next)
    ImageView ivMyFarmlandDetailNumberNext;
    @BindView(R.id.et_my_farmland_detail_address)
    EditText etMyFarmlandDetailAddress;
    @BindView(R.id.iv_my_farmland_detail_address_next)
    ImageView ivMyFarmlandDetailAddressNext;
    @BindView(R.id.tv_my_farmland_detail_photo)
    TextView tvMyFarmlandDetailPhoto;
    @BindView(R.id.iv_my_farmland_detail_photo_next)
    ImageView ivMyFarmlandDetailPhotoNext;

    /**
     * The record id sent to the server. It is 0 when the Intent carries no "id" extra, and that 0
     * is posted as is. getData reads this field, so it depends on onInitIntent having run first.
     */
    private int id;
    /**
     * The media list handed to the photo screen. Nothing in this class adds to it, so that screen
     * receives an empty list.
     */
    ArrayList<LocalMedia> selectMedia = new ArrayList<>();

    @Override
    protected View addContentView() {
        // The layout is inflated with a null parent, so the returned root is not attached to any
        // view here. BaseActivity decides where it goes.
        return View.inflate(this, R.layout.activity_my_farmland_detail, null);
    }

    @Override
    protected void onInitIntent() {
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("地块详情");
    }

    @Override
    protected void onInitData() {
        getData();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    private void getData() {
        // The body is built as a map so that new JSONObject(data) produces a single-key object;
        // for example, id 7 becomes {"id":7}.
        Map<String, Object> data = new HashMap<>();
        data.put("id", id);
        OkGo.<BaseModel<GHsModel>>post(BASE_URL + UrlConstant.ACTION_GETGH)//
                .tag(this)//
                .upJson(new JSONObject(data))//
                .execute(new MyCallback<BaseModel<GHsModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<GHsModel>> response) {
                        // after() runs first, before the body is read. response.body() is then
                        // dereferenced directly for the log and the success flag.
                        after();
                        KLog.e("11" + response.body());
                        boolean result = response.body().success;

                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }

    @OnClick(R.id.tv_my_farmland_detail_photo)
    void showPhoto() {
        // The current media list goes out together with isEdit=false. forward2 starts the screen
        // with request code 200, and this class defines no handler for the result.
        Intent intent = new Intent(this, SelectPhotoActivity.class);
        intent.putExtra("LocalMedia", selectMedia);
        intent.putExtra("isEdit", false);
        forward2(intent, 200);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }
}
