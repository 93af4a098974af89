/*
 * Lets the user apply for a service order. The user picks a crop variety through
 * SelectCrossesActivity, then gives either planting and uprooting dates or a tree age, depending
 * on the returned type, and submits to the server. onActivityResult stores the picked ids and type
 * in fields that dataCheck and submit later read, and the type also switches which of the two
 * input groups is visible. commit runs dataCheck and then submit, which posts a JSON map; on
 * success it posts LandStateChange events and leaves the screen.
 */
package com.cyletor.agr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
import com.cyletor.agr.model.SignatureInfoModel;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.PickUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AddServiceActivity extends BaseActivity {

  /**
   * Builds an explicit intent with no extras; all data on this screen comes from child screens and
   * user input.
   */
  public static Intent getIntent(Context context) {
    Intent intent = new Intent(context, AddServiceActivity.class);
    return intent;
  }

  @BindView(R.id.tv_title_bar_center)
  TextView tvTitleBarCenter;
  @BindView(R.id.tv_title_bar_left)
  TextView tvTitleBarLeft;
  @BindView(R.id.tv_title_bar_right)
  TextView tvTitleBarRight;
  @BindView(R.id.layout_title)
  RelativeLayout layoutTitle;

  @Override
  protected View addContentView() {
    // Reuses the activity_add_crop layout, so every BindView id in this class must exist in it.
    return View.inflate(this, R.layout.activity_add_crop, null);
  }

  @Override
  protected boolean closeStatusBar() {
    return false;
  }

  @Override
  protected void onInitView() {
    tvTitleBarCenter.setText("签单申请");
    tvTitleBarRight.setText("添加地块");
  }

  @Override
  protected void onInitData() {

  }

  @Override
  protected void onInitIntent() {

  }


  @OnClick(R.id.tv_title_bar_left)
  void closeBack() {
    click2Back();
  }

  @OnClick(2131298839)
  void addLand() {
    Intent intent = new Intent(this, MyFarmlandAddActivity.class);
    forward2(intent);
  }

  /**
   * Request code 202 is matched in onActivityResult to read the chosen variety's id, name and
   * type.
   */
  @OnClick(2131298292)
  void selectCross() {
    Intent intent = new Intent(this, SelectCrossesActivity.class);
    forward2(intent, 202);
  }

  /**
   * 定植日期
   */
  @OnClick(2131298389)
  void selectStartTime() {
    // The picked date is shown through DateUtil.getDate. dataCheck and submit later read it back
    // from this TextView and append " 00:00:00", so the displayed text is what gets validated and
    // sent.
    PickUtil.selectTime(this, false, new OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {
        tvCropFieldPlantingDate.setText(DateUtil.getDate(date));
      }
    });
  }

  /**
   * 拔园日期
   */
  @OnClick(2131298390)
  void selectEndTime() {
    PickUtil.selectTime(this, false, new OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {
        KLog.e(date.getTime() + " ==== ");
        tvCropGardeningDate.setText(DateUtil.getDate(date));
      }
    });
  }

  /**
   * Tree age stays within 1 to 99: at 1 del does nothing, and at 99 add does nothing. For example,
   * starting from total 1, add shows 2 and del then shows 1 again.
   */
  @OnClick(2131297065)
  void del() {
    if (total > 1) {
      total--;
      tvCropTreeAge.setText(total + "");
    }
  }

  @OnClick(2131297064)
  void add() {
    if (total < 99) {
      total++;
      tvCropTreeAge.setText(total + "");
    }
  }

  /**
   * submit reads the age from tvCropTreeAge's text, not from this field, so add and del update
   * both together.
   */
  private int total = 1;

  @BindView(R.id.tv_add_crop_farmland)
  TextView tvAddCropFarmland;
  @BindView(R.id.tv_add_crop_name)
  TextView tvAddCropName;
  @BindView(R.id.tv_crop_field_planting_date)
  TextView tvCropFieldPlantingDate;
  @BindView(R.id.tv_crop_gardening_date)
  TextView tvCropGardeningDate;
  @BindView(R.id.tv_crop_tree_age)
  TextView tvCropTreeAge;
  @BindView(R.id.crop_type)
  FrameLayout cropType;
  @BindView(R.id.addDate)
  LinearLayout addDate;
  @BindView(R.id.years)
  LinearLayout years;
  @BindView(R.id.bt_add_crop_submit)
  Button btAddCropSubmit;
  @BindView(R.id.iv_add_crop_farmland_next)
  ImageView ivAddCropFarmlandNext;
  @BindView(R.id.iv_add_crop_next)
  ImageView ivAddCropNext;
  @BindView(R.id.iv_crop_field_planting_date_next)
  ImageView ivCropFieldPlantingDateNext;
  @BindView(R.id.iv_crop_gardening_date_next)
  ImageView ivCropGardeningDateNext;
  @BindView(R.id.iv_crop_tree_age_add)
  ImageView ivCropTreeAgeAdd;
  @BindView(R.id.iv_crop_tree_age_del)
  ImageView ivCropTreeAgeDel;

  @OnClick(R.id.bt_add_crop_submit)
  void commit() {
    // submit runs only when dataCheck passes and AppUtils.isFastDoubleClick() returns true.
    if (dataCheck()) {

      if (AppUtils.isFastDoubleClick()) {
        submit();
      }

    }
  }

  /**
   * Checks run in order and return false with a toast on the first failure. First a crop name must
   * be shown, then typeId must be set. Type "0" then needs both dates, with uprooting later than
   * planting; any other type needs tree-age text. Example: type "1" with age "3" returns true.
   */
  private boolean dataCheck() {

    if (TextUtils.isEmpty(tvAddCropName.getText().toString().trim())) {
      tos("请选择作物");
      return false;
    } else if (MyTextUtils.isNull(typeId)) {
      tos("作物类型错误");
      return false;
    } else if (typeId.equals("0")) {

      if (TextUtils.isEmpty(tvCropFieldPlantingDate.getText().toString().trim())) {
        tos("请选择定植日期");
        return false;
      } else if (TextUtils.isEmpty(tvCropGardeningDate.getText().toString().trim())) {
        tos("请选择拔园日期");
        return false;
      } else if (DateUtil.timeCompare(tvCropFieldPlantingDate.getText().toString().trim() + " 00:00:00", tvCropGardeningDate.getText().toString().trim() + " 00:00:00")) {
        return true;
      } else {
        tos("拔园日期必须大于定植日期");
        return false;
      }


    } else {
      if (TextUtils.isEmpty(tvCropTreeAge.getText().toString().trim())) {
        tos("请选择树龄");
        return false;
      }
    }

    return true;
  }

  private void submit() {

    // before() starts the request state, and after() is called in both the success and the error
    // callbacks to end it.
    before();
    Map<String, String> map = new HashMap<>();

    // farmId is set only by the 203 result branch in onActivityResult.
    map.put("landId", farmId);
    map.put("speciesId", crossId);
    map.put("userName", getUserName());
    map.put("definitionType", typeId);

    String key;
    String value;

    // Type "1" sends plantAge. Every other typeId sends fixPlantDate and pullPlantDate, so this
    // branch must stay in step with the type split in dataCheck.
    if (typeId != null && typeId.equals("1")) {
      key = "plantAge";
      value = tvCropTreeAge.getText().toString().trim();
    } else {
      map.put("fixPlantDate", tvCropFieldPlantingDate.getText().toString().trim() + " 00:00:00");
      key = "pullPlantDate";
      value = tvCropGardeningDate.getText().toString().trim() + " 00:00:00";
    }
    map.put(key, value);


    // The request is tagged with this activity, so it can be found by that tag.
    PostRequest<BaseModel<SignatureInfoModel>> order = OkGo.<BaseModel<SignatureInfoModel>>post(BASE_URL + UrlConstant.ACTION_POSTSERVICEORDER)
        .tag(this);

    // new JSONObject(map) sends every value as a string, so the tree age goes out as text such as
    // "3".
    order.upJson(new JSONObject(map)).execute(new MyCallback<BaseModel<SignatureInfoModel>>() {
      @Override
      public void onSuccess(Response<BaseModel<SignatureInfoModel>> response) {
        after();
        KLog.e("11" + response.body());

        // On success, LandStateChange subscribers are notified and the screen closes through
        // back(); otherwise the server's message is shown.
        if (response.body().success) {
          EventBus.getDefault().post(new EventCenter.LandStateChange());
          tos("提交成功,测试阶段已忽略支付");

          EventBus.getDefault().post(new EventCenter.LandStateChange());

          back();
        } else {
          T.showLong(AddServiceActivity.this, response.body().message);
        }

      }

      @Override
      public void onMyError(Response response) {
        after();
      }
    });
  }

  private String farmId;
  private String crossId;
  private String speciesName;
  private String typeId;

  @OnClick(2131298291)
  void selectFarm() {

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Results other than RESULT_OK, such as when the user backs out of the picker, leave all
    // fields unchanged.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 202:
          crossId = data.getStringExtra("id");

          speciesName = data.getStringExtra("name");

          typeId = data.getStringExtra("type");

          tvAddCropName.setText(speciesName);

          // Type "0" shows the date rows and hides tree age. Any other value, including null,
          // shows tree age, matching the branches in dataCheck.
          if (typeId != null && typeId.equals("0")) {
            addDate.setVisibility(View.VISIBLE);
            years.setVisibility(View.GONE);

          } else {
            addDate.setVisibility(View.GONE);
            years.setVisibility(View.VISIBLE);
          }
          break;
        case 203:
          // Stores the selected land id for submit and shows its name.
          farmId = data.getStringExtra("id");

          String farmName = data.getStringExtra("name");

          tvAddCropFarmland.setText(farmName);
          break;
      }
    }

  }
}
