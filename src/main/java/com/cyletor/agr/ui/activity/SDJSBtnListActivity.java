/*
 * Shows and switches the outputs of one fertigation controller, identified by the serial number
 * passed in, in one of five modes chosen by the intent's type: water pump with water valves,
 * automatic and manual fertilizing with valve openings, stirrers, fertilizer pump with fertilizer
 * and acid valves, or per-zone valve run times. Taps open a confirm dialog or a picker, and the
 * chosen command goes to a server endpoint through one of the two SetAct overloads. A successful
 * POST does not change the shown switch state. Switch states change only when PostNettyModel
 * receives a controller status event for the same serial number. That handler copies the event's
 * fields into the held SDJSNettyBean and redraws the views for the current mode.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.ItemSDJSControllerFertigationBtnAdapter;
import com.cyletor.agr.adapter.ItemSDJSControllerFertigationBtnOpeningAdapter;
import com.cyletor.agr.adapter.ItemSDJSControllerFertigationSubareaBtnAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseKeyValueBean;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.SDJSNettyBean;
import com.cyletor.agr.model.SwitchesBean;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.PickUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class SDJSBtnListActivity extends BaseActivity {

	@BindView(R.id.tv_title_bar_center)
	TextView tvTitleBarCenter;
	@BindView(R.id.layout_title)
	RelativeLayout layoutTitle;
	@BindView(R.id.tv_title_bar_left)
	TextView tvTitleBarLeft;
	@BindView(R.id.tv_title_bar_right)
	TextView tvTitleBarRight;
	@BindView(R.id.tv_btn_2)
	TextView tvBtn2;
	@BindView(R.id.btn_list)
	RecyclerView btnList;
	@BindView(R.id.btn_layout_2)
	LinearLayout btnLayout2;
	@BindView(R.id.btn_layout_3)
	LinearLayout btnLayout3;
	@BindView(R.id.tv_btn)
	TextView tvBtn;
	@BindView(R.id.tv_name_2)
	TextView tvName2;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_rotational_irrigation_interval)
	TextView tvrii;
	@BindView(R.id.btn_layout)
	LinearLayout btnLayout;
	/**
	 * Mode read from the intent, in the range 0 to 4. It decides which rows are shown, which
	 * adapter is attached and which endpoints the taps call. Any other value leaves only the title
	 * set.
	 */
	private int type;
	/**
	 * sn goes into every command as snNumber and filters incoming status events. name is only
	 * shown as the left title text.
	 */
	private String sn, name;
	private ItemSDJSControllerFertigationBtnAdapter mAdapter;
	/**
	 * Controller status taken from the intent. The adapters are bound to its lists, and
	 * PostNettyModel updates it in place, so it must stay the same object for the life of the
	 * screen.
	 */
	public
	SDJSNettyBean data;
	private ItemSDJSControllerFertigationBtnOpeningAdapter m2Adapter;
	private ItemSDJSControllerFertigationSubareaBtnAdapter m3Adapter;
	private Gson gson =  new Gson();
	/**
	 * Picker choices loaded in onInitView for types 1, 3 and 4. The pickers parse the chosen entry
	 * with Integer.parseInt, so every entry must be numeric text.
	 */
	private String[] stringArray;

	@Override
	protected View addContentView() {
		return View.inflate(this, R.layout.activity_sdjs_btn_list, null);
	}

	@Override
	protected void onInitIntent() {
		// A missing extra gives -1, which reaches the default branch in every switch on type.
		type = getIntent().getIntExtra("type", -1);
		name = getIntent().getStringExtra("name");
		sn = getIntent().getStringExtra("sn");
		data = getIntent().getParcelableExtra("data");
		// Subscribes so that PostNettyModel receives controller status events. It is paired with
		// the unregister in onDestroy.
		EventBus.getDefault().register(this);
	}

	@Override
	protected boolean closeStatusBar() {
		return false;
	}

	@Override
	protected void onInitView() {
		tvTitleBarLeft.setText(name);
		// Without status data, the method returns before any adapter is created. Only the title is
		// set.
		if (data == null)
			return;
		// Each case fills the header rows and binds the list for one mode. Types 0, 2 and 3 share
		// the generic switch adapter with a different title and list. Type 1 uses the opening
		// adapter, and type 4 uses the zone adapter.
		switch (type) {
		case 0:
			tvName.setText("水泵");
			// A state of 0 shows the closed icon and any other value shows the open icon.
			// PostNettyModel applies the same rule when it refreshes.
			tvBtn.setBackgroundResource(data.getWaterPump() == 0 ? R.drawable.icon_irrigator_close : R.drawable.icon_irrigator_open);
			// initAdapter must run before setNewData, because it creates mAdapter.
			initAdapter("水阀");
			mAdapter.setNewData(data.getWaterValveSwitches());
			mAdapter.notifyDataSetChanged();
			break;
		case 1:
			tvName.setText("自动施肥");
			tvName2.setText("手动施肥");
			tvName2.setTextColor(getResources().getColor(R.color.color_text_ff333333));
			// Proportion choices for the opening picker in init2Adapter. There, each chosen entry
			// is multiplied by 20 before it is sent.
			stringArray = getResources().getStringArray(R.array.proportion);
			btnLayout.setVisibility(View.VISIBLE);
			btnLayout.setBackgroundResource(R.color.white);
			tvBtn.setBackgroundResource(data.getAutomaticFertilizerMode() == 0 ? R.drawable.icon_irrigator_close : R.drawable.icon_irrigator_open);
			tvBtn2.setBackgroundResource(data.getManualFertilizerMode() == 0 ? R.drawable.icon_irrigator_close : R.drawable.icon_irrigator_open);
			init2Adapter();
			m2Adapter.setNewData(data.getFertilizationList());
			m2Adapter.notifyDataSetChanged();
			break;
		case 2:
			tvName.setText("搅拌");
			tvBtn.setVisibility(View.GONE);
			initAdapter("搅拌");
			mAdapter.setNewData(data.getChurnSwitches());
			mAdapter.notifyDataSetChanged();
			break;
		case 3:
			tvName.setText("肥泵");
			stringArray = getResources().getStringArray(R.array.proportion);
			tvBtn.setBackgroundResource(data.getFertilizerPump() == 0 ? R.drawable.icon_irrigator_close : R.drawable.icon_irrigator_open);
			initAdapter("肥阀");
			mAdapter.setNewData(data.getFatValveSwitches());
			mAdapter.notifyDataSetChanged();
			tvName2.setText("酸阀");
			tvBtn2.setBackgroundResource(data.getAcidValve() == 0 ? R.drawable.icon_irrigator_close : R.drawable.icon_irrigator_open);
			break;
		case 4:
			// Zone mode hides both header rows and lists only the water valves, each with its run
			// time.
			btnLayout2.setVisibility(View.GONE);
			btnLayout3.setVisibility(View.GONE);
			// Minute choices for the zone duration picker in init3Adapter.
			stringArray = getResources().getStringArray(R.array.minute_2);
			init3Adapter();
			m3Adapter.setNewData(data.getWaterValveSwitches());
			m3Adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	/**
	 * Handles the two header switches. The state in data picks between the open and close dialogs.
	 * The branch then passes a btnType to SetAct, and PostNettyModel later reads it to decide
	 * which header icon to redraw.
	 */
	@OnClick({ R.id.tv_btn, R.id.tv_btn_2 })
	public void onViewClicked(View view) {
		CustomDialog dialog;
		switch (view.getId()) {
		case R.id.tv_btn:
			switch (type) {
			case 0:
				// Only states 0 and 1 get a dialog. Any other value returns before show(), so a
				// tap does nothing.
				if (data.getWaterPump() == 0) {
					 // In every dialog here, the positive button labelled cancel only dismisses.
					 // The negative button labelled control dismisses and sends the command.
					 dialog = new CustomDialog.Builder(this).setTitle("提示").setMessage("是否开启水泵").setPositiveButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).setNegativeButton("控制", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							 Map<String, Object> map = new HashMap<>();
							 map.put("snNumber",sn);
							 map.put("status",1);
							 // Header switches on the forcing-switch endpoint are told apart by
							 // switchIndex: 1 for the water pump, 2 for the fertilizer pump and 3
							 // for the acid valve.
							 map.put("switchIndex",1);
							 // btnType 0 with act 1: the icon shows the pending look until a
							 // status event arrives. On error it goes back to the closed icon.
							 SetAct(map, tvBtn, 0, 1,ApiConstant.ACTION_POST_SDJS_CONTROL_FORSING_SWITCH);
						}
					}).create();
				} else if (data.getWaterPump() == 1) {
					dialog = new CustomDialog.Builder(this).setTitle("提示").setMessage("是否关闭水泵").setPositiveButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).setNegativeButton("控制", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							 Map<String, Object> map = new HashMap<>();
							 map.put("snNumber",sn);
							 map.put("status",0);
							 map.put("switchIndex",1);
							 SetAct(map, tvBtn, 0, 0,ApiConstant.ACTION_POST_SDJS_CONTROL_FORSING_SWITCH);
						}
					}).create();
				} else {
					return;
				}
				dialog.show();
				break;
			case 1://切换自动模式

				if (data.getAutomaticFertilizerMode() == 0) {
					dialog = new CustomDialog.Builder(this).setTitle("提示").setMessage("是否切换自动施肥").setPositiveButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).setNegativeButton("控制", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							Map<String, Object> map = new HashMap<>();
							map.put("snNumber",sn);
							map.put("status",1);
							// On the model-switch endpoint, switchIndex 3 is sent from the first
							// header button and 4 from the second.
							map.put("switchIndex",3);
							// btnType 1 gives the pending look button_shape_full_c. It also means
							// an error leaves that look in place, because SetAct's error branch
							// skips type 1.
							SetAct(map, tvBtn, 1, 1,ApiConstant.ACTION_POST_SDJS_CONTROL_MODEL_SWITCH);
						}
					}).create();
				} else if (data.getAutomaticFertilizerMode() == 1) {
					dialog = new CustomDialog.Builder(this).setTitle("提示").setMessage("是否切换手动施肥").setPositiveButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).setNegativeButton("控制", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							Map<String, Object> map = new HashMap<>();
							map.put("snNumber",sn);
							map.put("status",0);
							map.put("switchIndex",3);
							SetAct(map, tvBtn, 1, 0,ApiConstant.ACTION_POST_SDJS_CONTROL_MODEL_SWITCH);
						}
					}).create();
				} else {
					return;
				}
				dialog.show();
				break;
			case 3:
				if (data.getFertilizerPump() == 0) {
					dialog = new CustomDialog.Builder(this).setTitle("提示").setMessage("是否开启肥泵").setPositiveButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).setNegativeButton("控制", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							Map<String, Object> map = new HashMap<>();
							map.put("snNumber",sn);
							map.put("status",1);
							map.put("switchIndex",2);
							// The fertilizer pump also passes btnType 0. In type 3, PostNettyModel
							// treats every btnType other than 4 as a tvBtn refresh, so the pump
							// icon is redrawn.
							SetAct(map, tvBtn, 0, 1,ApiConstant.ACTION_POST_SDJS_CONTROL_FORSING_SWITCH);
						}
					}).create();
				} else if (data.getFertilizerPump() == 1) {
					dialog = new CustomDialog.Builder(this).setTitle("提示").setMessage("是否关闭肥泵").setPositiveButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).setNegativeButton("控制", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							 Map<String, Object> map = new HashMap<>();
							 map.put("snNumber",sn);
							 map.put("status",0);
							 map.put("switchIndex",2);
							 SetAct(map, tvBtn, 0, 0,ApiConstant.ACTION_POST_SDJS_CONTROL_FORSING_SWITCH);
						}
					}).create();
				} else {
					return;
				}
				dialog.show();
				break;
			default:
				break;
			}
			break;
		case R.id.tv_btn_2:
			switch (type) {
			case 1://切换手动模式
				if (data.getManualFertilizerMode() == 0) {
					dialog = new CustomDialog.Builder(this).setTitle("提示").setMessage("是否切换自动施肥").setPositiveButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).setNegativeButton("控制", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							Map<String, Object> map = new HashMap<>();
							map.put("snNumber",sn);
							map.put("status",1);
							map.put("switchIndex",4);
							// btnType 5 makes PostNettyModel redraw tvBtn2 from the manual mode
							// state, instead of tvBtn, in type 1.
							SetAct(map, tvBtn2, 5, 1,ApiConstant.ACTION_POST_SDJS_CONTROL_MODEL_SWITCH);
						}
					}).create();
				} else if (data.getManualFertilizerMode() == 1) {
					dialog = new CustomDialog.Builder(this).setTitle("提示").setMessage("是否切换手动施肥").setPositiveButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).setNegativeButton("控制", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							Map<String, Object> map = new HashMap<>();
							map.put("snNumber",sn);
							map.put("status",0);
							map.put("switchIndex",4);
							SetAct(map, tvBtn2, 5, 0,ApiConstant.ACTION_POST_SDJS_CONTROL_MODEL_SWITCH);
						}
					}).create();
				}else {
					return;
				}
				dialog.show();
				break;
			case 3:
				if (data.getAcidValve() == 0) {
					dialog = new CustomDialog.Builder(this).setTitle("提示").setMessage("是否开启酸阀").setPositiveButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).setNegativeButton("控制", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							 Map<String, Object> map = new HashMap<>();
							 map.put("snNumber",sn);
							 map.put("status",1);
							 map.put("switchIndex",3);
							 // btnType 4 makes PostNettyModel redraw tvBtn2 from the acid valve
							 // state in type 3.
							 SetAct(map, tvBtn2, 4, 1,ApiConstant.ACTION_POST_SDJS_CONTROL_FORSING_SWITCH);
						}
					}).create();
				} else if (data.getAcidValve() == 1) {
					dialog = new CustomDialog.Builder(this).setTitle("提示").setMessage("是否关闭酸阀").setPositiveButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).setNegativeButton("控制", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							Map<String, Object> map = new HashMap<>();
							map.put("snNumber",sn);
							map.put("status",0);
							map.put("switchIndex",3);
							SetAct(map, tvBtn2, 4, 0,ApiConstant.ACTION_POST_SDJS_CONTROL_FORSING_SWITCH);
						}
					}).create();
				} else {
					return;
				}
				dialog.show();
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	@OnClick(R.id.tv_title_bar_left)
	void closeBack() {
		click2Back();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Attaches the generic switch adapter for types 0, 2 and 3. An item tap opens an open or close
	 * dialog for that row, and the endpoint depends on type: water valves, stirrers or fertilizer
	 * valves.
	 */
	private void initAdapter(String title) {
		btnList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		mAdapter = new ItemSDJSControllerFertigationBtnAdapter(title);
		btnList.setAdapter(mAdapter);
		mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// The dialog is built only when AppUtils.isFastDoubleClick() returns true and the
				// adapter holds at least one row. Otherwise the tap is ignored.
				if (AppUtils.isFastDoubleClick() && mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
					// A null dialog is never shown. Every branch that leaves it null returns
					// before show().
					CustomDialog dialog = null;
					if (type == 0) {
						if (((SwitchesBean) mAdapter.getItem(position)).getStatus() == 0) {
							dialog = new CustomDialog.Builder(SDJSBtnListActivity.this).setTitle("提示").setMessage("是否开启水阀").setPositiveButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).setNegativeButton("控制", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									Map<String, Object> map = new HashMap<>();
									map.put("snNumber",sn);
									map.put("status",1);
									// The controller index is read from the item, not from the
									// list position, so the rows can be in any order.
									map.put("switchIndex",((SwitchesBean) mAdapter.getItem(position)).getSwitchIndex());
									// The tapped child view, not a header button, gets the pending
									// look and any rollback on error.
									SetAct(map, view, 0, 1,ApiConstant.ACTION_POST_SDJS_CONTROL_SWITCH);
								}
							}).create();
						} else if (((SwitchesBean) mAdapter.getItem(position)).getStatus() == 1) {
							dialog = new CustomDialog.Builder(SDJSBtnListActivity.this).setTitle("提示").setMessage("是否关闭水阀").setPositiveButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).setNegativeButton("控制", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									Map<String, Object> map = new HashMap<>();
									map.put("snNumber",sn);
									map.put("status",0);
									map.put("switchIndex",((SwitchesBean) mAdapter.getItem(position)).getSwitchIndex());
									SetAct(map, view, 0, 0,ApiConstant.ACTION_POST_SDJS_CONTROL_SWITCH);
								}
							}).create();
						} else {
							return;
						}
					} else if (type == 2) {
						if (((SwitchesBean) mAdapter.getItem(position)).getStatus() == 0) {
							dialog = new CustomDialog.Builder(SDJSBtnListActivity.this).setTitle("提示").setMessage("是否开启搅拌").setPositiveButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).setNegativeButton("控制", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									Map<String, Object> map = new HashMap<>();
									map.put("snNumber",sn);
									map.put("status",1);
									map.put("switchIndex",((SwitchesBean) mAdapter.getItem(position)).getSwitchIndex());
									SetAct(map, view, 2, 1,ApiConstant.ACTION_POST_SDJS_CONTROL_FORSTIR_SWITCH);
								}
							}).create();
						} else if (((SwitchesBean) mAdapter.getItem(position)).getStatus() == 1) {
							dialog = new CustomDialog.Builder(SDJSBtnListActivity.this).setTitle("提示").setMessage("是否关闭搅拌").setPositiveButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).setNegativeButton("控制", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									Map<String, Object> map = new HashMap<>();
									map.put("snNumber",sn);
									map.put("status",0);
									map.put("switchIndex",((SwitchesBean) mAdapter.getItem(position)).getSwitchIndex());
									SetAct(map, view, 2, 0,ApiConstant.ACTION_POST_SDJS_CONTROL_FORSTIR_SWITCH);
								}
							}).create();
						} else {
							return;
						}
					} else if (type == 3) {
						if (((SwitchesBean) mAdapter.getItem(position)).getStatus() == 0) {
							dialog = new CustomDialog.Builder(SDJSBtnListActivity.this).setTitle("提示").setMessage("是否开启肥阀").setPositiveButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).setNegativeButton("控制", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									Map<String, Object> map = new HashMap<>();
									map.put("snNumber",sn);
									map.put("status",1);
									map.put("switchIndex",((SwitchesBean) mAdapter.getItem(position)).getSwitchIndex());
									SetAct(map, view, 3, 1,ApiConstant.ACTION_POST_SDJS_CONTROL_FORFERTILIZERVALVE_SWITCH);
								}
							}).create();
						} else if (((SwitchesBean) mAdapter.getItem(position)).getStatus() == 1) {
							dialog = new CustomDialog.Builder(SDJSBtnListActivity.this).setTitle("提示").setMessage("是否关闭肥阀").setPositiveButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).setNegativeButton("控制", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									Map<String, Object> map = new HashMap<>();
									map.put("snNumber",sn);
									map.put("status",0);
									map.put("switchIndex",((SwitchesBean) mAdapter.getItem(position)).getSwitchIndex());
									SetAct(map, view, 3, 0,ApiConstant.ACTION_POST_SDJS_CONTROL_FORFERTILIZERVALVE_SWITCH);
								}
							}).create();
						} else {
							return;
						}
					} else {
						return;
					}
					dialog.show();
				}
			}
		});
	}

	/**
	 * Attaches the opening adapter for type 1. Tapping a row's tv_btn opens a single-choice picker
	 * over stringArray, and the choice is sent as that row's new opening.
	 */
	private void init2Adapter() {
		btnList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		m2Adapter = new ItemSDJSControllerFertigationBtnOpeningAdapter();
		btnList.setAdapter(m2Adapter);
		m2Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				if (AppUtils.isFastDoubleClick()) {
					switch (view.getId()) {
					case R.id.tv_btn:
						PickUtil.selectSingleCondition(SDJSBtnListActivity.this, "是否修改" + ((BaseKeyValueBean) m2Adapter.getItem(position)).getName() + "开度?", stringArray, new OnOptionsSelectListener() {
							@Override
							public void onOptionsSelect(int options1, int option2, int options3, View v) {
								Map<String, Object> map = new HashMap<>();
								map.put("snNumber",sn);
								// The chosen entry times 20 becomes the status value. For example,
								// an entry reading 3 sends 60.
								map.put("status", Integer.parseInt(stringArray[options1]) * 20);
								map.put("switchIndex",((BaseKeyValueBean) m2Adapter.getItem(position)).getSwitchIndex());
								// Passing btnType 1 means an error leaves the button's pending
								// look, and act has no effect. After a status event, the rows are
								// rebound from data's fertilization list.
								SetAct(map, view, 1, 0,ApiConstant.ACTION_POST_SDJS_CONTROL_UPDATEMANUALMODEFEFERTILIZAIONSETTING_SWITCH);
							}
						});
						break;
					default:
						return;
					}
				}
			}
		});
	}

	/**
	 * Attaches the zone adapter for type 4. Tapping a row's name or time sets its run time through
	 * a picker, and tapping its status enables or disables that zone's valve.
	 */
	private void init3Adapter() {
		btnList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		m3Adapter = new ItemSDJSControllerFertigationSubareaBtnAdapter();
		btnList.setAdapter(m3Adapter);
		m3Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				if (AppUtils.isFastDoubleClick()) {
					CustomDialog dialog = null;
					switch (view.getId()) {
					case R.id.tv_name:
					case R.id.tv_time:
						// tv_name and tv_time share one handler, so tapping either opens the
						// duration picker.
						PickUtil.selectSingleCondition(SDJSBtnListActivity.this, "是否修改" + ((SwitchesBean) m3Adapter.getItem(position)).getSwitchIndex() + "分区时长", stringArray, new OnOptionsSelectListener() {
							@Override
							public void onOptionsSelect(int options1, int option2, int options3, View v) {
								// The duration is sent in the URL path as sn/switchIndex/minutes,
								// with no body. For example, serial A1, zone 2 and an entry of 15
								// append A1/2/15 to the base path.
								SetAct(position, ApiConstant.ACTION_POST_SDJS_CONTROL_SWITCH_TIME_SETTING + sn+"/"+((SwitchesBean) m3Adapter.getItem(position)).getSwitchIndex()+"/"+ Integer.parseInt(stringArray[options1]));
							}
						});
						break;
					case R.id.tv_status:
						if (((SwitchesBean) m3Adapter.getItem(position)).getStatus() == 0) {
							// A zone with a run time of 0 cannot be enabled. A toast asks for a
							// duration first, and no dialog is shown.
							if (((SwitchesBean) m3Adapter.getItem(position)).getMinuteTime() == 0) {
								tos("请先设置" + ((SwitchesBean) m3Adapter.getItem(position)).getSwitchIndex() + "区时长");
								return;
							}
							dialog = new CustomDialog.Builder(SDJSBtnListActivity.this).setTitle("提示").setMessage("是否启用水阀").setPositiveButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).setNegativeButton("控制", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									Map<String, Object> map = new HashMap<>();
									map.put("snNumber",sn);
									map.put("status",1);
									map.put("switchIndex",((SwitchesBean) m3Adapter.getItem(position)).getSwitchIndex());
									SetAct(map, view, 0, 1,ApiConstant.ACTION_POST_SDJS_CONTROL_SWITCH);
								}
							}).create();
						} else if (((SwitchesBean) m3Adapter.getItem(position)).getStatus() == 1) {
							dialog = new CustomDialog.Builder(SDJSBtnListActivity.this).setTitle("提示").setMessage("是否禁用水阀").setPositiveButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).setNegativeButton("控制", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									Map<String, Object> map = new HashMap<>();
									map.put("snNumber",sn);
									map.put("status",0);
									map.put("switchIndex",((SwitchesBean) m3Adapter.getItem(position)).getSwitchIndex());
									SetAct(map, view, 0, 0,ApiConstant.ACTION_POST_SDJS_CONTROL_SWITCH);
								}
							}).create();
						} else {
							return;
						}
						dialog.show();
						break;
					default:
						return;
					}
				}
			}
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void PostNettyModel(EventCenter.PostNettyModel event) {
		switch (event.getNettyCmd().getCmd()) {
		case 5:// 施肥机
			// Events for other controllers are dropped, so several controllers can report without
			// affecting this screen.
			if (event.getNettyCmd().getSn().equals(sn)) {
				Object dataO = event.getNettyCmd().getData();
				// The payload arrives as an untyped object. Serialising it back to JSON and
				// parsing that as SDJSNettyBean turns it into the typed model.
				SDJSNettyBean data = gson.fromJson(gson.toJson(dataO), SDJSNettyBean.class);
				// Without an initial state there is nothing to merge into. Without a parsed
				// payload there is nothing to merge.
				if (this.data == null || data == null)
					return;
				KLog.v(data.toString());
				this.data.setAcidFlow(data.getAcidFlow());//酸|碱流量
				this.data.setAcidValve(data.getAcidValve());//酸|碱阀
				this.data.setAcidValveOpening(data.getAcidValveOpening());//酸|碱阀开度
				this.data.setAcidValveOpeningExecutor(data.getAcidValveOpeningExecutor());//酸|碱阀执行开度
				this.data.setAutomaticFertilizerMode(data.getAutomaticFertilizerMode());//自动施肥模式
				this.data.setAutomaticStart(data.getAutomaticStart());
				// The list loops copy only status, plus minute time for the water valves, into the
				// existing items, so the adapters' lists get the new values. Each loop runs over
				// the held list and indexes the incoming list at the same position. The incoming
				// list must therefore be at least as long and in the same order.
				if (this.data.getChurnSwitches() != null) {
					for (int i = 0; i < this.data.getChurnSwitches().size(); i++) {// 搅拌按钮
						this.data.getChurnSwitches().get(i).setStatus(data.getChurnSwitches().get(i).getStatus());
					}
				}
				this.data.setCurrentFertilizePlant(data.getCurrentFertilizePlant());//当前施肥方案
				this.data.setCurrentIrrigationPlant(data.getCurrentIrrigationPlant());//当前灌溉方案
				this.data.setEc(data.getEc());//Ec值
				this.data.setFatCount(data.getFatCount());//施肥次数
				this.data.setFatValveOpeningOne(data.getFatValveOpeningOne());
				this.data.setFatValveOpeningOneExecutor(data.getFatValveOpeningOneExecutor());//1号肥阀执行开度
				this.data.setFatValveOpeningTwo(data.getFatValveOpeningTwo());
				this.data.setFatValveOpeningTwoExecutor(data.getFatValveOpeningTwoExecutor());//2号肥阀执行开度
				if (this.data.getFatValveSwitches() != null) {
					for (int i = 0; i < this.data.getFatValveSwitches().size(); i++) {// 肥阀按钮
						this.data.getFatValveSwitches().get(i).setStatus(data.getFatValveSwitches().get(i).getStatus());
					}
				}
				this.data.setFertilizerPump(data.getFertilizerPump());//肥泵状态
				this.data.setMainPipelineCountFlow(data.getMainPipelineCountFlow());//主管路累计流量
				this.data.setMainPipelineInstantFlow(data.getMainPipelineInstantFlow());//主管路瞬时流量
				this.data.setManualFertilizerMode(data.getManualFertilizerMode());//手动施肥模式的按钮状态
				this.data.setManualMode(data.getManualMode());//手动模式
				this.data.setOneFatFlow(data.getOneFatFlow());//1号肥流量
				this.data.setPh(data.getPh());//Ph值
				this.data.setTwoFatFlow(data.getTwoFatFlow());//2号肥流量
				this.data.setWaterPump(data.getWaterPump());//水泵状态
				if (this.data.getWaterValveSwitches() != null) {
					for (int i = 0; i < this.data.getWaterValveSwitches().size(); i++) {// 水阀按钮
						this.data.getWaterValveSwitches().get(i).setStatus(data.getWaterValveSwitches().get(i).getStatus());
						this.data.getWaterValveSwitches().get(i).setMinuteTime(data.getWaterValveSwitches().get(i).getMinuteTime());
					}
				}
				// Only the views of the current mode are refreshed. The header icon to redraw
				// comes from btnType, which is the last button sent through SetAct.
				switch (type) {
				case 0:// 水泵
					KLog.v("1----------------------------");
					tvBtn.setBackgroundResource(this.data.getWaterPump() == 0 ? R.drawable.icon_irrigator_close : R.drawable.icon_irrigator_open);
					if (mAdapter != null) {
						mAdapter.notifyDataSetChanged();
					}
					break;
				case 1:
					// In type 1, only the button last used is redrawn: btnType 5 redraws the
					// manual button and btnType 1 redraws the automatic button. After an opening
					// change, btnType is also 1, so the automatic icon is redrawn as well.
					if (btnType == 5) {
						tvBtn2.setBackgroundResource(this.data.getManualFertilizerMode() == 0 ? R.drawable.icon_irrigator_close : R.drawable.icon_irrigator_open);
					} else if(btnType == 1){
						tvBtn.setBackgroundResource(this.data.getAutomaticFertilizerMode() == 0 ? R.drawable.icon_irrigator_close : R.drawable.icon_irrigator_open);
					}
					if(m2Adapter!=null) {
						// The fertilization list is not copied field by field above, so the
						// adapter is rebound to data's list after the other fields have been
						// merged.
						m2Adapter.setNewData(this.data.getFertilizationList());
						m2Adapter.notifyDataSetChanged();
					}
					break;
				case 2:// 搅拌
					if (mAdapter != null) {
					mAdapter.notifyDataSetChanged();
					}
				case 3:// 肥泵
					// btnType 4, set by the acid valve, redraws tvBtn2. Any other value redraws
					// the fertilizer pump icon on tvBtn.
					if (btnType == 4) {
						tvBtn2.setBackgroundResource(this.data.getAcidValve() == 0 ? R.drawable.icon_irrigator_close : R.drawable.icon_irrigator_open);
					} else {
						tvBtn.setBackgroundResource(this.data.getFertilizerPump() == 0 ? R.drawable.icon_irrigator_close : R.drawable.icon_irrigator_open);
					}
					if (mAdapter != null) {
						mAdapter.notifyDataSetChanged();
					}
					break;
				case 4:
					if (m3Adapter != null) {
						m3Adapter.notifyDataSetChanged();
					}
					break;
				default:
					break;
				}
			}
			break;
		}
	}

	@SuppressWarnings("rawtypes")
	private void SetAct(Map<String, Object> map, View view,final int type, final int act, String url) {
		// Set before the request is sent, so a status event that arrives while the request is in
		// flight already uses this button.
		btnType=type;
		// Pending look until a status event redraws the view: button_shape_full_c for type 1 and
		// icon_switch for every other type.
		view.setBackgroundResource(type!=1?R.drawable.icon_switch:R.drawable.button_shape_full_c);
		OkGo.<BaseModel<Object>>post("https://api.service.example/" + url).tag(this).upJson(new JSONObject(map)).execute(new MyCallback<BaseModel<Object>>() {
			@Override
			public void onSuccess(Response<BaseModel<Object>> response) {
			    // On success the icon is left in the pending look. The real state is drawn only
			    // when PostNettyModel receives the controller's next status.
			    after();
				KLog.e("11"+String.valueOf(response.body()));
				if (response.body() != null) {
					if(response.body().success){
					}
				}
			}

			@Override
			public void onMyError(Response response) {
				// On error, types other than 1 show the state from before the request. A requested
				// close (act 0) restores the open icon, and a requested open (act 1) restores the
				// closed icon.
				if (type == 1) {
				} else {
					if (act == 0) {
						view.setBackgroundResource(R.drawable.icon_irrigator_open);
					} else if (act == 1) {
						view.setBackgroundResource(R.drawable.icon_irrigator_close);
					}
				}
			}

		});
	}
	/**
	 * Last button type passed to the JSON SetAct: 0 for the pump and valve switches, 1 for
	 * automatic mode and openings, 2 for stirrers, 3 for fertilizer valves, 4 for the acid valve
	 * and 5 for manual mode.
	 */
	private int btnType;
	@SuppressWarnings("rawtypes")
	private void SetAct(int position, String url) {
		OkGo.<BaseModel<Object>>post("https://api.service.example/" + url).tag(this).execute(new MyCallback<BaseModel<Object>>() {

			@Override
			public void onSuccess(Response<BaseModel<Object>> response) {
				// On a successful response, the zone list is only redrawn from the data already
				// held. A new run time shows up once a status event copies it in.
				after();
				KLog.e("11"+String.valueOf(response.body()));
				if (response.body() != null) {
					if(response.body().success){
						if(m3Adapter!=null) {
							m3Adapter.notifyDataSetChanged();
						}
					}
				}
			}

			@Override
			public void onMyError(Response response) {

					// On failure, the toast says the change failed, and the redraw shows the
					// unchanged run time again.
					tos("修改失败");

				if(m3Adapter!=null) {
					m3Adapter.notifyDataSetChanged();
				}
			}

		});
	}

	@Override
	protected void onInitData() {

	}
}
