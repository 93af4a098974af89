/*
 * Shows one device identified by the "sn" intent extra, lets the user switch it fully open or
 * closed, and can show a live video for it. On start, getData loads the device record, keeps the
 * first channel's sid and draws its state; loadVideoModel mounts a NetVideoFragment when the
 * record has a video URL. A tap on open or close calls setStatus at once, then SetAct posts the
 * command and updates the screen again from the server's ack. A completion report pushed over
 * EventBus for the same sn gives the final state. setStatus is the only code here that sets the
 * status label, the button icons and which button can be pressed.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.ClstBean;
import com.cyletor.agr.model.DataBean;
import com.cyletor.agr.model.DeviceModel;
import com.cyletor.agr.model.ExtBean;
import com.cyletor.agr.model.NettyDeviceBean;
import com.cyletor.agr.model.OperationReturnsModel;
import com.cyletor.agr.model.RecommendVideosModel;
import com.cyletor.agr.model.VoBean;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.ui.fragment.child.NetVideoFragment;
import com.cyletor.agr.util.MyTextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class AtomizationControllerActivity extends BaseActivity implements NetVideoFragment.OnConfigurationChangeListener {

  @BindView(R.id.tv_title_bar_center)
  TextView tvTitleBarCenter;
  @BindView(R.id.tv_title_bar_left)
  TextView tvTitleBarLeft;
  @BindView(R.id.tv_title_bar_right)
  TextView tvTitleBarRight;
  @BindView(R.id.layout_title)
  LinearLayout layoutTitle;
  @BindView(R.id.img_atomization)
  ImageView imgAtomization;
  @BindView(R.id.video_frame)
  FrameLayout videoFrame;
  @BindView(R.id.video_layout)
  RelativeLayout videoLayout;
  @BindView(R.id.tv_atomization_status)
  TextView tvAtomizationStatus;
  @BindView(R.id.tv_atomization_close)
  TextView tvAtomizationClose;
  @BindView(R.id.tv_atomization_open)
  TextView tvAtomizationOpen;
  @BindView(R.id.rb_video_selected)
  CheckBox ckVideo;

  /**
   * One Gson instance is reused to parse each pushed payload.
   */
  private Gson gson = new Gson();
  private String name;
  /**
   * Device serial from the intent. It filters pushed events and is appended to every request URL;
   * if the extra is missing it stays null and no pushed event can match it.
   */
  private String sn;
  /**
   * Channel id sent with each command. It stays 0 until getData reads the first clst entry, so a
   * tap before the data arrives sends sid 0.
   */
  private int sid;
  /**
   * These are the two values setStatus passes to setClickable. The button that matches the current
   * state gets onClickable (false), so it can't be pressed again; the other button gets clickable
   * (true).
   */
  private boolean clickable = true, onClickable = false;

  @Override
  protected View addContentView() {
    // Sets the window's pixel format to translucent before the layout, including the video frame,
    // is inflated.
    getWindow().setFormat(PixelFormat.TRANSLUCENT);
    return View.inflate(this, R.layout.activity_atomization_controller, null);
  }

  @Override
  protected void onInitIntent() {
    sn = getIntent().getStringExtra("sn");
    name = getIntent().getStringExtra("name");
    // Registers for pushed device events; onDestroy unregisters, so every register has a matching
    // unregister.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onInitView() {
    tvTitleBarLeft.setText(name);
    // Checking the box shows the video layout with a slide-in and relabels the box; unchecking
    // hides it. loadVideoModel also reads this box, so after loading the video stays hidden until
    // the user checks it.
    ckVideo.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
              ckVideo.setText("切换数据");
              videoLayout.setVisibility(View.VISIBLE);
              videoLayout.setAnimation(
                  AnimationUtils.makeInAnimation(AtomizationControllerActivity.this, true));
            } else {
              ckVideo.setText("切换直播");
              videoLayout.setVisibility(View.GONE);
              videoLayout.setAnimation(
                  AnimationUtils.makeOutAnimation(AtomizationControllerActivity.this, false));
            }
          }
        });
  }

  @Override
  protected void onInitData() {
    // before() runs ahead of the request, and both getData callbacks call after().
    before();
    getData();
  }

  @Override
  protected boolean closeStatusBar() {
    return false;
  }

  @OnClick(R.id.tv_title_bar_left)
  void closeBack() {
    click2Back();
  }

  @OnClick({R.id.tv_atomization_close, R.id.tv_atomization_open})
  public void onViewClicked(View view) {
    // Step 1 shows the "sending" label and locks the chosen button before the request goes out;
    // SetAct later moves it to step 2, or to -2 on failure. For example, tapping open runs
    // setStatus(1, 1) and then SetAct(sn, 1, sid).
    switch (view.getId()) {
      case R.id.tv_atomization_close:
        setStatus(0, 1);
        SetAct(sn, 0, sid);
        break;
      case R.id.tv_atomization_open:
        setStatus(1, 1);
        SetAct(sn, 1, sid);
        break;
    }
  }

  /**
   * Applies a completion report pushed for this device. An event passes only if its sn matches,
   * cmd is 5, the control type passes DeviceType.isAio, the parsed data has type 1 and optr is
   * "cmpl"; then the first clst entry's sst is shown with step 4.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void PostNettyModel(EventCenter.PostNettyModel postNettyModel) {
    if (postNettyModel == null
        || postNettyModel.getNettyCmd() == null
        || postNettyModel.getNettyCmd().getSn() == null) {
      return;
    }
    if (!postNettyModel.getNettyCmd().getSn().equals(sn)) {
      return;
    }
    if (postNettyModel.getNettyCmd().getCmd() != 5
        || !DeviceType.isAio(postNettyModel.getNettyCmd().getControlType())) {
      return;
    }
    // The payload is turned back into a string with toString and parsed into NettyDeviceBean.
    NettyDeviceBean nettyDeviceBean =
        gson.fromJson(postNettyModel.getNettyCmd().getData().toString(), NettyDeviceBean.class);
    if (nettyDeviceBean == null || nettyDeviceBean.getType() != 1) {
      return;
    }
    if ("cmpl".equals(nettyDeviceBean.getOptr())) {
      after();
      List<ClstBean> clst = nettyDeviceBean.getClst();
      // A missing or empty clst only runs after(), and the shown state stays as it was.
      if (clst != null && clst.size() > 0) {
        ClstBean clstBean = clst.get(0);
        setStatus(clstBean.getSst(), 4);
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Builds {"clcn": 1, "clst": [{"act": act, "sid": sid}]}, where clcn is the number of clst
   * entries (one here), and posts it to the atomize control endpoint with sn appended. The request
   * is tagged with this activity.
   */
  private void SetAct(String sn, int act, int sid) {
    Map<String, Object> p = new HashMap<>();
    Map<String, Object> map = new HashMap<String, Object>();
    map.put("act", act);
    map.put("sid", sid);
    List<Map<String, Object>> list = new ArrayList<>();
    list.add(map);
    p.put("clcn", list.size());
    // Wrapping the list in a JSONArray makes JSONObject write it as a JSON array of objects.
    p.put("clst", new JSONArray(list));
    OkGo.<BaseModel<OperationReturnsModel>>post(
            "https://api.farm-iot.example/" + ApiConstant.ACTION_POST_DEVICE_CONTROL_ATOMIZE + sn)
        .tag(this)
        .upJson(new JSONObject(p))
        .execute(
            new MyCallback<BaseModel<OperationReturnsModel>>() {
              // A transport error shows the failure toast and unlocks both buttons through status
              // -2; after() is not called on this path.
              @Override
              public void onMyError(Response response) {
                tos("控制失败");
                setStatus(-2, 0);
              }

              @Override
              public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                // An ack of "ok" moves the label to step 2 for the act that was sent. "fail" means
                // the device is still running an earlier command. Any other ack, null data or
                // success false counts as a failure. A null body changes nothing, so the step-1
                // label stays.
                after();
                KLog.e("11" + response.body());
                if (response.body() != null) {
                  if (response.body().success) {
                    if (response.body().data != null) {
                      if ("ok".equals(response.body().data.getAck())) {
                        setStatus(act, 2);
                      } else if ("fail".equals(response.body().data.getAck())) {
                        tos("控制执行中,请稍后再试");
                        setStatus(-2, 0);
                      } else {
                        tos("控制失败");
                        setStatus(-2, 0);
                      }
                    } else {
                      tos("控制失败");
                      setStatus(-2, 0);
                    }
                  } else {
                    tos("控制失败");
                    setStatus(-2, 0);
                  }
                }
              }
            });
  }

  private void getData() {
    HashMap<String, Object> p = new HashMap<>();
    // Posts an empty JSON object; only the sn in the URL picks the device.
    OkGo.<BaseModel<DeviceModel>>post("https://api.farm-iot.example/" + ApiConstant.ACTION_POST_DEVICE_DATA + sn)
        .tag(this)
        .upJson(new JSONObject(p))
        .execute(
            new MyCallback<BaseModel<DeviceModel>>() {
              @Override
              public void onMyError(Response response) {
                // On failure the user is told to leave and reopen the screen; sid stays 0.
                after();
                tos("设备信息获取失败,请退出重新进入此界面");
              }

              @Override
              public void onSuccess(Response<BaseModel<DeviceModel>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body() != null) {
                  if (response.body().success) {
                    if (response.body().data != null) {
                      DeviceModel deviceModel = response.body().data;
                      // The video is set up as soon as data exists, even when the nested status
                      // fields below are missing.
                      loadVideoModel(deviceModel.getVo());
                      if (deviceModel != null && deviceModel.getData() != null) {
                        DeviceModel.DataBeanX dataBeanX = deviceModel.getData();
                        if (dataBeanX != null && dataBeanX.getExt() != null) {
                          ExtBean extBean = dataBeanX.getExt();
                          if (extBean.getData() != null) {
                            DataBean dataBean = extBean.getData();
                            // Only the first clst channel is used: its sid becomes the target of
                            // later commands, and its sst is shown as the start state with step 0.
                            // If any level is null or clst is empty, setStatus is not called and
                            // sid stays 0.
                            if (dataBean.getClst() != null && dataBean.getClst().size() > 0) {
                              ClstBean clstBean = dataBean.getClst().get(0);
                              sid = clstBean.getSid();
                              setStatus(clstBean.getSst(), 0);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            });
  }

  private void loadVideoModel(VoBean vo) {
    // Without a URL that MyTextUtils.isNotNull accepts, the video area and its toggle are both
    // hidden. Otherwise the URL is wrapped in a RecommendVideosModel, and a NetVideoFragment
    // replaces whatever is in video_frame.
    if (vo == null || !MyTextUtils.isNotNull(vo.getUrl())) {
      videoLayout.setVisibility(View.GONE);
      ckVideo.setVisibility(View.GONE);
    } else {
      RecommendVideosModel recommendVideosModel = new RecommendVideosModel();
      recommendVideosModel.setReleaseInformation(vo.getUrl());
      NetVideoFragment netVideoFragment = NetVideoFragment.newInstance(recommendVideosModel);
      // commitAllowingStateLoss lets the transaction go through when the network callback arrives
      // after the activity has saved its state, where a plain commit would throw.
      getSupportFragmentManager()
          .beginTransaction()
          .replace(R.id.video_frame, netVideoFragment)
          .commitAllowingStateLoss();
      videoLayout.setVisibility(View.VISIBLE);
      ckVideo.setVisibility(View.VISIBLE);
      videoFrame.setAnimation(AnimationUtils.makeInAnimation(AtomizationControllerActivity.this, true));
    }
    // The final visibility follows the checkbox, so the VISIBLE set above lasts only when the box
    // is already checked.
    if (ckVideo.isChecked()) {
      videoLayout.setVisibility(View.VISIBLE);
    } else {
      videoLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Any status other than 2, 1, 0, -1 and -2 changes nothing. Within the open and closed states,
   * step 3 or any unlisted step keeps the old label; -1 and -2 ignore step. For example,
   * setStatus(0, 4) shows the closed label, locks close and unlocks open.
   */
  public void setStatus(int status, int step) {
    // status: 1、2开启 0关闭 -1设备异常 -2发送失败; step决定状态文字
    if (status == 1 || status == 2) {
      tvAtomizationOpen.setClickable(onClickable);
      // The "selected" icon marks the button for the current state, and the other button gets its
      // plain icon.
      tvAtomizationOpen.setCompoundDrawablesWithIntrinsicBounds(
          null, getResources().getDrawable(R.drawable.img_selected_open), null, null);
      if (step == 0) {
        tvAtomizationStatus.setText("全开");
      } else if (step == 1) {
        tvAtomizationStatus.setText("发送全开");
      } else if (step == 2) {
        tvAtomizationStatus.setText("发送成功");
      } else if (step == 4) {
        tvAtomizationStatus.setText("全开中");
      }
      tvAtomizationClose.setClickable(clickable);
      tvAtomizationClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_close), null, null);
    } else if (status == 0) {
      tvAtomizationClose.setClickable(onClickable);
      tvAtomizationClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_selected_close), null, null);
      if (step == 0) {
        tvAtomizationStatus.setText("全关");
      } else if (step == 1) {
        tvAtomizationStatus.setText("发送全关");
      } else if (step == 2) {
        tvAtomizationStatus.setText("发送成功");
      } else if (step == 4) {
        tvAtomizationStatus.setText("全关");
      }
      tvAtomizationOpen.setClickable(clickable);
      tvAtomizationOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_open), null, null);
    } else if (status == -1) {
      tvAtomizationStatus.setText("设备异常");
      tvAtomizationOpen.setClickable(onClickable);
      tvAtomizationOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_selected_open), null, null);
      tvAtomizationClose.setClickable(onClickable);
      tvAtomizationClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_selected_close), null, null);
    } else if (status == -2) {
      tvAtomizationStatus.setText("发送失败");
      tvAtomizationOpen.setClickable(clickable);
      tvAtomizationOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_open), null, null);
      tvAtomizationClose.setClickable(clickable);
      tvAtomizationClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_close), null, null);
    }
  }

  /**
   * Pointer capture changes are ignored.
   */
  @Override
  public void onPointerCaptureChanged(boolean hasCapture) {}

  /**
   * Full-screen changes reported by NetVideoFragment are ignored, and the layout is not adjusted.
   */
  @Override
  public void phoneLandscape(boolean isFull) {}
}
