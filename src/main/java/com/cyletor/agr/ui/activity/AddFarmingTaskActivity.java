/*
 * Builds and dispatches a farming work order from a form. onInitData fills in default times and
 * staff, then fires four asynchronous loads: the input-property catalog, farming types split by
 * link type, the company's planting crops grouped into plots, and, for the plot chosen first, its
 * staff and the crop's lifecycle operations. Pickers opened from viewClick write the user's
 * choices into shared fields (landIndex, cropIndex, selectedFarmingType, the selected staff ids
 * and the selectPropertyDTO rows), which dataCheck and submit read back. Submitting runs
 * dataCheck, then uploadVoice, which uploads any recording before submit posts the task. submit's
 * first returned id is passed to issued, and only a successful issued posts an EventBus change
 * event and leaves the screen.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.PropertyListV2Adapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.FarmingContentListBean;
import com.cyletor.agr.model.FarmingTypeModel;
import com.cyletor.agr.model.PlantingCropReferenceBean;
import com.cyletor.agr.model.PlantingCropsModel;
import com.cyletor.agr.model.PlotUserModel;
import com.cyletor.agr.model.PropertyDTOListBean;
import com.cyletor.agr.model.PropertyModel;
import com.cyletor.agr.play.soundrecorderutils.PlaybackDialogFragment;
import com.cyletor.agr.play.soundrecorderutils.RecordAudioDialogFragment;
import com.cyletor.agr.play.soundrecorderutils.RecordingItem;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.EditTextUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.PickUtil;
import com.cyletor.agr.view.StaffSelectDialog;
import com.cyletor.agr.view.pickerview.dataset.OptionDataSet;
import com.cyletor.agr.view.pickerview.picker.OptionPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The views below are bound by ButterKnife. The plain fields that follow them are filled by
 * network callbacks and picker callbacks, and are read again when the form is checked and
 * submitted.
 */
@SuppressLint("NewApi")
public class AddFarmingTaskActivity extends BaseActivity {
	@BindView(R.id.layout_title)
	RelativeLayout layoutTitle;
	@BindView(R.id.parent_layout)
	LinearLayout parentLayout;
	@BindView(R.id.submit_layout)
	LinearLayout submitLayout;
	@BindView(R.id.tv_executor)
	TextView tvExecutor;
	@BindView(R.id.tv_responsible)
	TextView tvResponsible;
	@BindView(R.id.tv_start_time)
	TextView tvStartTime;
	@BindView(R.id.tv_end_time)
	TextView tvEndTime;
	@BindView(R.id.tv_select_type)
	TextView tvSelectType;
	@BindView(R.id.tv_assessor)
	TextView tvAssessor;
	@BindView(R.id.tv_select_land)
	TextView tvSelectLand;
	@BindView(R.id.rb_task1)
	RadioButton rbTask1;
	@BindView(R.id.rb_task2)
	RadioButton rbTask2;
	@BindView(R.id.tv_input_workHour)
	EditText tvInputWorkHour;
	@BindView(R.id.tv_input_pick)
	EditText tvInputPick;
	/**
	 * Read from the intent with a default of true. When false, the form blocks focus, hides the
	 * submit layout, and viewClick returns before handling any click.
	 */
	private boolean editAble;
	@BindView(R.id.bt_add_submit)
	Button btAddSubmit;
	@BindView(R.id.voice_time)
	TextView voiceTime;
	@BindView(R.id.voice_play)
	TextView voicePlay;
	@BindView(R.id.ll_user_input_voice)
	LinearLayout llUserInputVoice;
	@BindView(R.id.delete_voice)
	ImageView deleteVoice;
	@BindView(R.id.add_user_voice)
	TextView addUserVoice;
	@BindView(R.id.qualitySelect)
	RadioGroup qualitySelect;
	@BindView(R.id.tv_select_crop)
	TextView tvSelectCrop;
	@BindView(R.id.tv_select_Inputs)
	TextView tvSelectInputs;
	@BindView(R.id.property_rv)
	RecyclerView propertyRv;
	@BindView(R.id.iv_select_batch)
	ImageView ivSelectBatch;
	@BindView(R.id.v_zhibiao)
	View vZhibiao;
	@BindView(R.id.ll_zhibiao)
	LinearLayout llZhibiao;
	@BindView(R.id.tv_title_bar_center)
	TextView tvTitleBarCenter;
	@BindView(R.id.tv_title_bar_left)
	TextView tvTitleBarLeft;
	@BindView(R.id.tv_title_bar_right)
	TextView tvTitleBarRight;
	@BindView(R.id.tv_select_Inputs_type)
	TextView tvSelectInputsType;
	@BindView(R.id.tv_operator_external)
	EditText tvOperatorExternal;
	@BindView(R.id.bt_ignore)
	Button btIgnore;
	@BindView(R.id.tv_note)
	EditText tvNote;
	/**
	 * Holds the same order as plotArrayList, so a picker index maps straight to a Plot. It stays
	 * null until the crops request succeeds with data.
	 */
	private String[] plotNames;
	/**
	 * Holds the same order as plotUserList. It stays null until a plot's staff request returns a
	 * non-empty list, and each staff picker refuses to open while it is null.
	 */
	private String[] plotUserNames;
	private ArrayList<PlotUserModel> plotUserList;
	/**
	 * initFarmingType appends types whose link type is 1 to farmingTypeOne and every other type to
	 * farmingTypeTow.
	 */
	private ArrayList<FarmingTypeModel> farmingTypeOne = new ArrayList<>();
	private ArrayList<FarmingTypeModel> farmingTypeTow = new ArrayList<>();

	/**
	 * Only the initial start and end values. Later picks write straight to the text views, and
	 * submit reads the text views, not these fields.
	 */
	private String sTime, eTime;
	private String selectedExaminer;
	/**
	 * Replaced in initData and refilled in place by the executor dialog. submit sends the user id
	 * of each entry as an operator.
	 */
	private ArrayList<PlotUserModel> selectedExecutor = new ArrayList<>();
	private String selectedResponsible;
	/**
	 * Passed to StaffSelectDialog as its initial selection. initData adds the current user as the
	 * only entry.
	 */
	private ArrayList<PlotUserModel> userVOSBeans = new ArrayList<>();
	/**
	 * Set by the radio group: 1 for rb_task1, 0 for rb_task2. It is sent as taskType.
	 */
	private int taskType = 1;
	private ArrayList<FarmingTypeModel> farmingTypeList;
	private FarmingTypeModel selectedFarmingType;
	private String[] plantingCropsNames;
	private ArrayList<Plot> plotArrayList;
	/**
	 * landIndex starts at 0, so the first plot is chosen automatically once crops load. cropIndex
	 * stays -1 until a plot with crops is chosen. submit resolves plantingId through both indexes.
	 */
	private int landIndex;
	private int cropIndex = -1;
	/**
	 * Both are read from the "sp_name_audio" preferences after the recorder closes. voiceTime
	 * shows elpased / 1000 with an "s" suffix, so 4500 shows as "4s" through long division.
	 */
	private String inputVoicePath;
	private long elpased;
	private ArrayList<PropertyModel> propertyModels;
	private String[] propertyNames;
	private PropertyListV2Adapter propertyListAdapter;
	private int zhibiaoType = 1;
	/**
	 * Set when a farming type is picked: true when its first-level link type is 1, false
	 * otherwise. Property rows added afterwards copy it, and submit sends the current value with
	 * every row.
	 */
	private boolean hasOutStock =true;
	/**
	 * The current crop's lifecycle operations, with duplicate names removed. getOneData uses it to
	 * filter the first picker category.
	 */
	private List <FarmingContentListBean> farmingList;

	@Override
	protected View addContentView() {
		return View.inflate(this, R.layout.activity_add_farming_task, null);
	}

	@Override
	protected void onInitIntent() {
		editAble = getIntent().getBooleanExtra(IntentConstant.INTENT_EDITABLE, true);
		if (!editAble) {
			// FOCUS_BLOCK_DESCENDANTS keeps child views from taking focus, so the EditTexts cannot
			// be typed into in read-only mode.
			parentLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			submitLayout.setVisibility(View.GONE);
		}
		// Each edit of the work-hour field runs EditTextUtil.keepTwoDecimals through TextSwitcher.
		tvInputWorkHour.addTextChangedListener(new TextSwitcher(tvInputWorkHour));
	}

	@Override
	protected void onInitView() {
		tvTitleBarLeft.setText("派工单");
		initPropertyList();
		// Maps the checked radio button to taskType. An id other than the two buttons leaves
		// taskType unchanged.
		qualitySelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
				switch (checkedId) {
					case R.id.rb_task1:
						taskType = 1;
						break;
					case R.id.rb_task2:
						taskType = 0;
						break;
				}
			}
		});
	}

	@Override
	protected boolean closeStatusBar() {
		return false;
	}

	@Override
	protected void onInitData() {
		// initData runs first and synchronously so the defaults are on screen. The three requests
		// after it run asynchronously and may complete in any order.
		initData();
		initFarmingType();
		initFarmingCrops();
		loadPropertyData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Calls the same RecordAudioDialogFragment.clearCache used by the delete-voice button,
		// when the activity is destroyed.
		RecordAudioDialogFragment.clearCache(this);
	}

	/**
	 * Fills the defaults: start is now and end is two hours later, so 08:00 gives 10:00, and the
	 * work-hour field is "2" to match. The current user becomes responsible person, examiner and
	 * sole executor.
	 */
	private void initData() {
		Date date = new Date();
		sTime = DateUtil.getTime(date);
		eTime = DateUtil.getTime(DateUtil.getHourAfter(date, 2));
		tvStartTime.setText(sTime);
		tvEndTime.setText(eTime);
		tvInputWorkHour.setText("2");
		tvInputPick.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				//控制小数点后的位数 精度
				EditTextUtil.keepTwoDecimals(tvInputPick,6,1);


			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		// The chained assignment gives responsible and examiner the same current-user id until a
		// picker changes either one.
		selectedResponsible = selectedExaminer = getUserId_2();
		tvResponsible.setText(getUserName());
		tvAssessor.setText(getUserName());
		tvExecutor.setText(getUserName());
		selectedExecutor = new ArrayList<>();
		// The same PlotUserModel instance goes into both userVOSBeans and selectedExecutor. The
		// staff dialog therefore opens with the current user preselected, and submit sends that
		// user if the dialog is never used.
		PlotUserModel plotUserModel = new PlotUserModel();
		plotUserModel.setUsername(getUserName());
		plotUserModel.setUserId(getUserId_2());
		userVOSBeans.add(plotUserModel);
		selectedExecutor.add(plotUserModel);
	}

	/**
	 * One handler for every form control, switched on the view id. It proceeds only when editAble
	 * is true and AppUtils.isFastDoubleClick returns true; otherwise the click is ignored.
	 */
	@OnClick({R.id.add_user_voice, R.id.bt_add_submit, R.id.delete_voice,R.id.tv_assessor, R.id.tv_end_time, R.id.tv_executor,
			R.id.close, R.id.tv_responsible, R.id.tv_select_Inputs,
			R.id.tv_select_crop, R.id.tv_select_land, R.id.tv_select_type, R.id.tv_start_time, R.id.voice_play})
	void viewClick(View view) {
		if (!editAble) {
			return;
		}
		if (!AppUtils.isFastDoubleClick()) {
			return;
		}
		switch (view.getId()) {
			case R.id.voice_play://播放音频
				// Plays back the last stored recording. elpased is cast to int for the item
				// length.
				RecordingItem recordingItem = new RecordingItem();
				recordingItem.setFilePath(inputVoicePath);
				recordingItem.setLength((int) elpased);
				PlaybackDialogFragment dialogFragment = PlaybackDialogFragment.newInstance(recordingItem);
				dialogFragment.show(getSupportFragmentManager(), PlaybackDialogFragment.class.getSimpleName());
				break;
			case R.id.add_user_voice://点击录音
				// perms and getPermissionExplain come from BaseActivity. Index 6 is checked, and
				// without that permission the method asks for it and returns without opening the
				// recorder.
				if (!EasyPermissions.hasPermissions(this,perms[6])) {
					getPermissionExplain(6);
					return;
				}
				final RecordAudioDialogFragment fragment = RecordAudioDialogFragment.newInstance();
				fragment.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
				fragment.setOnCancelListener(new RecordAudioDialogFragment.OnAudioCancelListener() {
					@SuppressLint("NewApi")
					@Override
					public void onCancel() {
						fragment.dismiss();
						KLog.e("fragment.dismiss()");
						//录制还没完成,还没得到录音存储的文件
						//可以过一会才能得到文件
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								// Runs 100 ms after the recorder dismisses and reads the path and
								// length the recorder stored under "audio_path" and "elpased". An
								// empty path means nothing was saved.
								SharedPreferences sp = getSharedPreferences("sp_name_audio", MODE_PRIVATE);
								inputVoicePath = sp.getString("audio_path", "");
								elpased = sp.getLong("elpased", 0);
								KLog.e("fragment.dismiss()" + inputVoicePath);

								// The playback row appears only when a path was stored. The add
								// button is then made unclickable, so at most one recording is
								// attached until it is deleted.
								if (MyTextUtils.isNotNull(inputVoicePath)) {
									llUserInputVoice.setVisibility(View.VISIBLE);
									voiceTime.setText(elpased / 1000 + "s");
									addUserVoice.setClickable(false);
								}
							}
						}, 100);
					}
				});

				break;
			case R.id.delete_voice://删除语音
				// Order matters here. The row is hidden and recording re-enabled, the file is
				// removed, and the path is nulled last so uploadVoice later skips the upload.
				RecordAudioDialogFragment.clearCache(this);
				llUserInputVoice.setVisibility(View.GONE);
				addUserVoice.setClickable(true);
				File file = new File(inputVoicePath);
				if (file.exists()) {
					file.delete();
				}
				inputVoicePath = null;
				break;
			case R.id.bt_add_submit:
				// Nothing is sent unless every check passes. uploadVoice then attaches the
				// recording, if any, before submitting.
				if (dataCheck()) {
					uploadVoice();
				}
				break;
			case R.id.tv_select_Inputs:
				// A farming type must be chosen first, because that choice sets hasOutStock, which
				// the new row copies.
				String selectNameInputs = tvSelectType.getText().toString().trim();
				if (TextUtils.isEmpty(selectNameInputs)) {
					tos("请选择农事类型");
					return;
				}

				// Returns silently while the property catalog has not loaded.
				if (propertyModels == null || propertyNames == null) {
					return;
				}

				PickUtil.selectSingleCondition(this, propertyNames, new OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int options1, int option2, int options3, View view) {
						//存入农资项目
						PropertyDTOListBean listBean = new PropertyDTOListBean();
						// options1 indexes propertyModels directly, because propertyNames was
						// built in the same order. Nothing stops the same item from being added
						// twice as two rows.
						listBean.setPropertyName(propertyModels.get(options1).getName());
						listBean.setFarmPropertyCategoryName(propertyModels.get(options1).getFarmPropertyCategoryName());
						listBean.setPropertyId(propertyModels.get(options1).getId());
						listBean.setSpec(propertyModels.get(options1).getSpec());
						listBean.setQuantityUnit(propertyModels.get(options1).getQuantityUnit());
						listBean.setCapacityUnit(propertyModels.get(options1).getCapacityUnit());
						listBean.setHasOutStock(hasOutStock);
						selectPropertyDTO.add(listBean);
						propertyListAdapter.notifyDataSetChanged();
					}
				});
				break;
			case R.id.tv_assessor:
				if (plotUserNames == null) {
					tos("没有员工信息");
					return;
				}

				PickUtil.selectSingleCondition(this, plotUserNames, new OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int options1, int option2, int options3, View view) {
						//存入缓存
						selectedExaminer = plotUserList.get(options1).getUserId();
						// plotUserList and plotUserNames share indexes, so the same options1 gives
						// both the id and the label.
						tvAssessor.setText(plotUserNames[options1]);
					}
				});
				break;
			case R.id.tv_end_time:
				// Only the text view changes here. Whether end falls after start is checked later
				// in dataCheck.
				OnTimeSelectListener endTimeCallBack = new OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v) {
						tvEndTime.setText(DateUtil.getDateLong(date));
					}
				};
				PickUtil.selectTime(this, true, endTimeCallBack);
				break;
			case R.id.tv_executor:
				if (plotUserNames != null) {
					// Multi-select staff dialog. Its callback replaces selectedExecutor's contents
					// and joins the names with ';' and no trailing separator, so [A, B, C] shows
					// "A;B;C", and an empty or null selection shows an empty field.
					StaffSelectDialog executorDialog = new StaffSelectDialog(this, this.plotUserList, userVOSBeans,
							new StaffSelectDialog.MuchClickListener() {
								@Override
								public void userClick(List<PlotUserModel> plotUserModels) {
									selectedExecutor.clear();
									selectedExecutor.addAll(plotUserModels);
									String name = "";
									if (plotUserModels != null) {
										for (int i = 0; i < plotUserModels.size(); i++) {
											name = (i == plotUserModels.size() - 1) ? name + plotUserModels.get(i)
													.getUsername() : name + plotUserModels.get(i)
													.getUsername() + ";";
										}
									}
									tvExecutor.setText(name);
								}
							});
					executorDialog.debugDialogShow();
				} else {
					tos("该选项没有信息");
					return;
				}
				break;
			case R.id.tv_responsible:
				if (plotUserNames == null) {
					tos("没有员工信息");
					return;
				}

				PickUtil.selectSingleCondition(this, plotUserNames, new OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int options1, int option2, int options3, View view) {
						//存入缓存
						selectedResponsible = plotUserList.get(options1).getUserId();
						tvResponsible.setText(plotUserNames[options1]);
					}
				});
				break;
			case R.id.tv_select_type:
				// farmingTypeList stays null until initFarmingType succeeds with data.
				if (farmingTypeList == null) {
					tos("没有农事内容");
					return;
				}
				// Two-level picker. The first level is the two categories from getOneData and the
				// second is their child types.
				OptionPicker picker = new OptionPicker.Builder(this, 2,
						new OptionPicker.OnOptionSelectListener() {

							@Override
							public void onOptionSelect(OptionPicker picker, int[] selectedIndex, OptionDataSet[] options) {
								// getOneData is rebuilt inside the callback, so the indexes
								// resolve against the same structure the picker showed. A second
								// index of -1 is rejected with a toast.
								FarmingTypeModel farmingTypeModel1 = getOneData().get(selectedIndex[0]);
								if (selectedIndex[1] == -1) {
									tos("暂无对应农事");
									return;
								}
								selectedFarmingType = farmingTypeModel1.getData().get(selectedIndex[1]);
								tvSelectType.setText(farmingTypeModel1.getFarmingTypeName() + "/" + selectedFarmingType.getFarmingTypeName());
								// The first-level category's link type (1 for the farming stage, 2
								// for the harvest stage) picks the input-section label and sets
								// hasOutStock.
								if ( farmingTypeModel1.getFarmingLinkType() == 1 ){
									tvSelectInputsType.setText("产品投入");
									hasOutStock = true;
								}else {
									tvSelectInputsType.setText("采收产品");
									hasOutStock = false;
								}
							}
						}).create();
				picker.setData(getOneData());
				picker.show();
				break;
			case R.id.tv_select_crop:
				// Lists only the crops of the current plot. plantingCropsNames is replaced
				// whenever a plot is chosen.
				if (plantingCropsNames == null) {
					tos("没有地块信息，请重新选择地块");
					return;
				}

				PickUtil.selectSingleCondition(this, plantingCropsNames, new OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int options1, int option2, int options3, View view) {
						//存入缓存
						cropIndex = options1;
						// Only cropIndex and the label change here. Unlike choosing a plot, this
						// does not request the crop's lifecycle, so farmingList keeps what was
						// last loaded.
						tvSelectCrop.setText(plantingCropsNames[options1]);
					}
				});
				break;
			case R.id.tv_select_land:
				if (plotNames == null) {
					tos("没有地块信息,请确认是否拥有地块");
					return;
				}

				PickUtil.selectSingleCondition(this, plotNames, new OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int options1, int option2, int options3, View view) {
						// Choosing a plot reloads its staff, resets the crop to the plot's first
						// crop, and loads that crop's lifecycle. This is the same sequence
						// initFarmingCrops runs for the default plot.
						landIndex = options1;
						tvSelectLand.setText(plotNames[options1]);
						initPlotUser(plotArrayList.get(landIndex).getPlotId());
						plantingCropsNames = plotArrayList.get(landIndex).getCropNames();
						if (plantingCropsNames != null) {
							cropIndex = 0;
							tvSelectCrop.setText(plantingCropsNames[cropIndex]);
							getPlanFarmingData(plotArrayList.get(landIndex).getCrops().get(cropIndex).getPlantingStandardId());
						}

					}
				});
				break;
			case R.id.tv_start_time:
				OnTimeSelectListener startTimeCallBack = new OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v) {
						tvStartTime.setText(DateUtil.getDateLong(date));
					}
				};
				PickUtil.selectTime(this, true, startTimeCallBack);
				break;
		}
	}

	/**
	 * Builds the two-level picker data. The farming-stage category (link type 1) holds only those
	 * farmingTypeOne entries whose name matches a farmingList content name, in farmingTypeOne
	 * order. For example, [Sow, Weed, Spray] against [Spray, Weed] gives [Weed, Spray]. With no
	 * lifecycle loaded, that category is empty. The harvest category (link type 2) holds all of
	 * farmingTypeTow, unfiltered.
	 */
	private List<FarmingTypeModel> getOneData() {
		List<FarmingTypeModel> datas = new ArrayList<>();
		FarmingTypeModel farmingTypeModel = new FarmingTypeModel();
		farmingTypeModel.setFarmingLinkType(1);
		farmingTypeModel.setFarmingTypeName("农事环节");
		ArrayList<FarmingTypeModel> envovleData = new ArrayList<>();
		if (farmingList !=null && farmingList.size()>0 ){
			for (int i = 0;i<farmingTypeOne.size();i++){
				for (int j = 0;j<farmingList.size();j++){
					if (farmingTypeOne.get(i).getFarmingTypeName().equals(farmingList.get(j).getFarmingContentName())){
						envovleData.add(farmingTypeOne.get(i));
					}
				}
			}
			farmingTypeModel.setData(envovleData);
		}else{
			farmingTypeModel.setData(envovleData);
		}

		FarmingTypeModel farmingTypeModel2 = new FarmingTypeModel();
		farmingTypeModel2.setFarmingLinkType(2);
		farmingTypeModel2.setFarmingTypeName("收获环节");
		farmingTypeModel2.setData(farmingTypeTow);
		datas.add(farmingTypeModel);
		datas.add(farmingTypeModel2);
		return datas;
	}

	/**
	 * 加载属性
	 */
	private void loadPropertyData() {
		// The loading indicator is bracketed by before() and after(). On success with data,
		// propertyNames is rebuilt in the same order as propertyModels. Null data toasts the
		// server message, and an unsuccessful body changes nothing.
		before();
		OkGo.<BaseModel<ArrayList<PropertyModel>>>get("https://api.agri-platform.example/" + ApiConstant
				.ACTION_FARMING_GETPROPERTYLISTBYFARMID + getCompanyId())
				.tag(this)
				.execute(new MyCallback<BaseModel<ArrayList<PropertyModel>>>() {
					@Override
					public void onSuccess(Response<BaseModel<ArrayList<PropertyModel>>> response) {
						after();
						KLog.e("11" + String.valueOf(response.body()));
						if (response.body().success) {
							if (response.body().data != null) {
								propertyModels = response.body().data;
								propertyNames = new String[response.body().data.size()];
								for (int i = 0; i < response.body().data.size(); i++) {
									propertyNames[i] = response.body().data.get(i).getName();
								}
							} else {
								tos(response.body().message);
							}
						}
					}

					@Override
					public void onMyError(Response response) {
						after();
					}
				});
	}

	/**
	 * 初始化农事属性数据
	 */
	private ArrayList<PropertyDTOListBean> selectPropertyDTO = new ArrayList<>();

	/**
	 * The adapter's rows come from selectPropertyDTO, and every add, replace or remove below is
	 * followed by notifyDataSetChanged. Row children handle two actions: property_name swaps the
	 * row's property, and property_remove deletes the row after confirmation.
	 */
	private void initPropertyList() {
		propertyRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		propertyListAdapter = new PropertyListV2Adapter();
		propertyListAdapter.setNewData(selectPropertyDTO);
		propertyListAdapter.setIsPlan(true);
		propertyListAdapter.setExecutor(true);
		propertyListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
				if (view.getId() == R.id.property_name) {
					if (propertyNames != null) {
						PickUtil.selectSingleCondition(AddFarmingTaskActivity.this, propertyNames, new OnOptionsSelectListener() {
							@Override
							public void onOptionsSelect(int options1, int option2, int options3, View view) {
								//直接修改列表，
								PropertyDTOListBean listBean = new PropertyDTOListBean();
								// The replacement bean takes only the catalog fields set here. Any
								// value entered on the old row is not carried over.
								listBean.setPropertyName(propertyModels.get(options1).getName());
								listBean.setFarmPropertyCategoryName(propertyModels.get(options1).getFarmPropertyCategoryName());
								listBean.setPropertyId(propertyModels.get(options1).getId());
								listBean.setSpec(propertyModels.get(options1).getSpec());
								listBean.setQuantityUnit(propertyModels.get(options1).getQuantityUnit());
								listBean.setCapacityUnit(propertyModels.get(options1).getCapacityUnit());
								selectPropertyDTO.set(position, listBean);
								propertyListAdapter.notifyDataSetChanged();
							}
						});
					}

				} else if (view.getId() == R.id.property_remove) {
					//删除列表某一项
					CustomDialog.Builder customBuilder = new CustomDialog.Builder(AddFarmingTaskActivity.this);
					// The positive button is labelled cancel and only dismisses. The negative
					// button, labelled make_sure, removes the row at the position captured when it
					// was tapped.
					customBuilder.setTitle("提示");
					customBuilder.setMessage("是否删除农资?").setPositiveButton(getString(R.string.cancel),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).setNegativeButton(getString(R.string.make_sure), new DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface dialog, int which) {//设置确定按钮
							dialog.dismiss();
							selectPropertyDTO.remove(position);
							propertyListAdapter.notifyDataSetChanged();
						}
					}).create().show();
				}
			}
		});
		propertyRv.setAdapter(propertyListAdapter);
	}

	/**
	 * Flattens the operations of every lifecycle stage into FarmingContentListBean entries,
	 * keeping stage order. Errors and unsuccessful bodies leave farmingList unchanged.
	 */
	private void getPlanFarmingData(int plantingStandardId) {

		//获取作物生命周期
		OkGo.<BaseModel<PlantingCropReferenceBean>>get("https://api.agri-platform.example/" + ApiConstant.ACTION_PLANTINGPLAN + plantingStandardId)
				.tag(this)
				.execute(new MyCallback<BaseModel<PlantingCropReferenceBean>>() {
					@Override
					public void onSuccess(Response<BaseModel<PlantingCropReferenceBean>> response) {
						KLog.e("11" + String.valueOf(response.body()));
						if (response.body().success) {
							if (response.body().data != null) {
								List <FarmingContentListBean> farmingContentListBeans = new ArrayList<>();//生命周期环节
								List <PlantingCropReferenceBean.LifecycleListBean> data = response.body().data.getLifecycleList();//获取生命周期
								if (data != null) {
									for (PlantingCropReferenceBean.LifecycleListBean valCycle : data) {
										List <PlantingCropReferenceBean.LifecycleListBean.OperationsBean> operationsBeans = valCycle.getOperations();
										if (operationsBeans != null) {
											for (PlantingCropReferenceBean.LifecycleListBean.OperationsBean operation : operationsBeans) {
												FarmingContentListBean farmingContentListBean = new FarmingContentListBean();
												farmingContentListBean.setFarmingContentName(operation.getFarmingTypeName());
												farmingContentListBean.setFarmingContentId(operation.getFarmingTypeId());
												farmingContentListBeans.add(farmingContentListBean);
											}
										}
									}
								}
								// Removes later duplicates by name and keeps the first occurrence.
								// j runs backwards so a removal does not shift entries still to be
								// compared. For example, [Weed, Spray, Weed, Weed] ends as [Weed,
								// Spray].
								if (farmingContentListBeans.size() > 1) {
									for (int i = 0; i < farmingContentListBeans.size(); i++) {
										for (int j = farmingContentListBeans.size() - 1; j > i; j--) {
											if (farmingContentListBeans.get(i).getFarmingContentName().equals(farmingContentListBeans.get(j).getFarmingContentName())) {
												farmingContentListBeans.remove(j);
											}
										}
									}
								}
								farmingList = farmingContentListBeans;
							}
						}
					}

					@Override
					public void onMyError(Response response) {

					}
				});
	}

	/**
	 * Keeps the full list in farmingTypeList and splits it by link type into the two lists
	 * getOneData reads. Errors are ignored, which leaves farmingTypeList null so the type picker
	 * shows a toast.
	 */
	private void initFarmingType() {
		OkGo.<BaseModel<ArrayList<FarmingTypeModel>>>get("https://api.agri-platform.example/" + ApiConstant.ACTION_FARMINGTYPEINFOS)
				.tag(this)
				.execute(new MyCallback<BaseModel<ArrayList<FarmingTypeModel>>>() {
					@Override
					public void onSuccess(Response<BaseModel<ArrayList<FarmingTypeModel>>> response) {
						KLog.e("11" + String.valueOf(response.body()));
						if (response.body().success) {
							if (response.body().data != null) {
								farmingTypeList = response.body().data;
								for (int i = 0; i < farmingTypeList.size(); i++) {
									if (farmingTypeList.get(i).getFarmingLinkType() == 1) {
										farmingTypeOne.add(farmingTypeList.get(i));
									} else {
										farmingTypeTow.add(farmingTypeList.get(i));
									}
								}

							} else {
								tos(response.body().message);
							}
						}
					}

					@Override
					public void onMyError(Response response) {

					}
				});
	}

	/**
	 * Groups the company's crop rows into plots, then preselects the plot at landIndex, which is 0
	 * at this point. Like a manual pick, this loads the plot's staff, selects its first crop, and
	 * fetches that crop's lifecycle.
	 */
	private void initFarmingCrops() {
		OkGo.<BaseModel<ArrayList<PlantingCropsModel>>>get("https://api.agri-platform.example/" + ApiConstant.ACTION_COMPANYPLANTINGCROPS + getCompanyId())
				.tag(this)
				.execute(new MyCallback<BaseModel<ArrayList<PlantingCropsModel>>>() {
					@Override
					public void onSuccess(Response<BaseModel<ArrayList<PlantingCropsModel>>> response) {
						KLog.e("11" + String.valueOf(response.body()));
						if (response.body().success) {
							if (response.body().data != null) {
								getLandList(response.body().data);
								if (plotArrayList != null && plotArrayList.size() > 0) {
									plantingCropsNames = plotArrayList.get(landIndex).getCropNames();
									tvSelectLand.setText(plotNames[landIndex]);
									initPlotUser(plotArrayList.get(landIndex).getPlotId());
									if (plantingCropsNames != null) {
										cropIndex = 0;
										tvSelectCrop.setText(plantingCropsNames[cropIndex]);
										getPlanFarmingData(plotArrayList.get(landIndex).getCrops().get(cropIndex).getPlantingStandardId());
									}
								}
							} else {
								tos(response.body().message);
							}
						}
					}

					@Override
					public void onMyError(Response response) {

					}
				});
	}

	/**
	 * Two passes over the rows. The first collects distinct plot ids in first-seen order; the
	 * second attaches each row to its plot's crop list. Rows (p1 rice), (p2 corn), (p1 wheat) give
	 * plots [p1, p2], with p1 holding [rice, wheat] and p2 holding [corn]. With empty data,
	 * plotArrayList and plotNames stay null.
	 */
	private void getLandList(ArrayList<PlantingCropsModel> data) {
		for (PlantingCropsModel crops : data) {
			if (null == plotArrayList) {
				plotArrayList = new ArrayList<>();
				Plot plot = new Plot();
				plot.setPlotId(crops.getPlotId());
				plot.setPlotName(crops.getPlotName());
				plotArrayList.add(plot);
			} else {
				boolean isOne = false;
				for (Plot plot : plotArrayList) {
					if (plot.getPlotId() == crops.getPlotId()) {
						isOne = true;
					}
				}
				if (isOne) continue;
				Plot plot = new Plot();
				plot.setPlotId(crops.getPlotId());
				plot.setPlotName(crops.getPlotName());
				plotArrayList.add(plot);
			}
		}
		if (plotArrayList != null) {
			for (PlantingCropsModel crops : data) {
				for (Plot plot : plotArrayList) {
					if (plot.getPlotId() == crops.getPlotId()) {
						if (plot.getCrops() == null) {
							ArrayList <PlantingCropsModel> plantingCropsModelList = new ArrayList <>();
							plantingCropsModelList.add(crops);
							plot.setCrops(plantingCropsModelList);
						} else {
							plot.getCrops().add(crops);
						}
					}
				}
			}
			plotNames = new String[plotArrayList.size()];
			for (int i = 0; i < plotArrayList.size(); i++) {
				plotNames[i] = plotArrayList.get(i).getPlotName();
			}
		}
	}



	/**
	 * One plot with the crop rows that belong to it. Every plot built in getLandList receives at
	 * least one crop, because each plot comes from a crop row.
	 */
	class Plot {
		int plotId;
		String plotName;
		ArrayList <PlantingCropsModel> crops;

		public int getPlotId() {
			return plotId;
		}

		public void setPlotId(int plotId) {
			this.plotId = plotId;
		}

		public String getPlotName() {
			return plotName;
		}

		public void setPlotName(String plotName) {
			this.plotName = plotName;
		}

		public ArrayList<PlantingCropsModel> getCrops() {
			return crops;
		}

		public void setCrops(ArrayList<PlantingCropsModel> crops) {
			this.crops = crops;
		}

		/**
		 * Returns null only when crops is null. Otherwise the names keep crop-list order, so a
		 * picker index also indexes getCrops().
		 */
		public String[] getCropNames() {
			String[] cropStrs = null;
			if (crops != null) {
				cropStrs = new String[crops.size()];
				for (int i = 0; i < crops.size(); i++) {
					cropStrs[i] = crops.get(i).getCropName();
				}
			}
			return cropStrs;
		}
	}

	/**
	 * The staff lists are replaced only when the response holds at least one user. An empty or
	 * failed response keeps the staff from the previously loaded plot.
	 */
	private void initPlotUser(int plotId) {
		before();
		OkGo.<BaseModel<ArrayList<PlotUserModel>>>get("https://api.agri-platform.example/" + ApiConstant.ACTION_FARMING_PLOTUSER + plotId)
				.tag(this)
				.execute(new MyCallback<BaseModel<ArrayList<PlotUserModel>>>() {
					@Override
					public void onSuccess(Response<BaseModel<ArrayList<PlotUserModel>>> response) {
						after();
						KLog.e("11" + String.valueOf(response.body()));
						if (response.body().success) {
							if (response.body().data != null && response.body().data.size() > 0) {
								plotUserList = response.body().data;
								plotUserNames = new String[plotUserList.size()];
								for (int i = 0; i < plotUserList.size(); i++) {
									plotUserNames[i] = plotUserList.get(i).getUsername();
								}
							}
						}
					}

					@Override
					public void onMyError(Response response) {
						after();
					}
				});
	}

	@OnClick(R.id.close)
	void close() {
		click2Back();
	}

	/**
	 * Checks the fields in a fixed order and toasts the first failing message: plot, crop, type,
	 * both times, end after start by DateUtil.timeCompare, and a work-hour value above 0. The
	 * harvest quantity is checked only while llZhibiao is visible. After that, a non-empty
	 * executor field passes only if getPropertyDosage passes; an empty one fails with the executor
	 * message.
	 */
	private boolean dataCheck() {
		String name = "";
		if (TextUtils.isEmpty(tvSelectLand.getText().toString().trim())) {
			name = "请选择地块";
		} else if (TextUtils.isEmpty(tvSelectCrop.getText().toString().trim())) {
			name = "请选择作物";
		} else if (TextUtils.isEmpty(tvSelectType.getText().toString().trim())) {
			name = "请选择农事类型";
		} else if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())) {
			name = "请选择开始时间";
		} else if (TextUtils.isEmpty(tvEndTime.getText().toString().trim())) {
			name = "请选择完成时间";
		} else if (!DateUtil.timeCompare(tvStartTime.getText().toString(), tvEndTime.getText().toString())) {
			name = "结束时间必须大于开始时间";
		} else if (TextUtils.isEmpty(tvInputWorkHour.getText().toString().trim())) {
			name = "请输入工时";
		} else if (Float.parseFloat(tvInputWorkHour.getText().toString().trim()) <= 0) {
			name = "工时必须大于 0 ";
		} else {
			if (llZhibiao.getVisibility() == View.VISIBLE) {
				if (TextUtils.isEmpty(tvInputPick.getText().toString().trim())) {
					name = "请输入采收量";
					tos(name);
					return false;
				}
				if (Double.parseDouble(tvInputPick.getText().toString().trim()) <= 0) {
					name = "采收量必须大于 0  ";
					tos(name);
					return false;
				}
			}
			if (!TextUtils.isEmpty(tvExecutor.getText().toString().trim())) {
				//判断所有农资的用量是否都已经填写
				boolean isplot;
				isplot = getPropertyDosage();
				if (!isplot){
					return false;
				}
				return true;
			}
			name = "请选择执行人";
		}
		tos(name);
		return false;
	}

	/**
	 * Scans the rows in order and stops at the first whose dosage equals -1056.14. Its toast asks
	 * for a usage amount when hasOutStock is true and a harvest amount otherwise. No rows passes.
	 */
	private boolean getPropertyDosage() {
		if (selectPropertyDTO != null && selectPropertyDTO.size() > 0){
			for (int i = 0;i<selectPropertyDTO.size();i++){
				if (selectPropertyDTO.get(i).getDosage() == -1056.14){
					tos("请输入" + selectPropertyDTO.get(i).getPropertyName() + (hasOutStock ? "用量":"采收量"));
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * With no path, or a path whose file no longer exists, the task is submitted without files.
	 * Otherwise the file is posted multipart as "file", and the returned string becomes submit's
	 * url. A failed upload stops here with a toast, and nothing is submitted.
	 */
	private void uploadVoice() {
		before();
		if (inputVoicePath == null) {
			submit(null);
			return;
		}
		File file = new File(inputVoicePath);
		if (!file.exists()) {
			submit(null);
			return;
		}
		OkGo.<BaseModel<String>>post("https://api.agri-platform.example/" + ApiConstant.ACTION_UPLOADIMAGE)//
				.tag(this)//
				.isMultipart(true)//
				.params("file", file)
				.execute(new MyCallback<BaseModel<String>>() {

					@Override
					public void onSuccess(Response<BaseModel<String>> response) {
						KLog.e("11" + String.valueOf(response.body()));
						if (response.body().success) {
							submit(response.body().data);
						} else {
							after();
							T.showLong(AddFarmingTaskActivity.this, response.body().message);
						}
					}

					@Override
					public void onMyError(Response response) {
						after();
						T.showLong(AddFarmingTaskActivity.this, "录音上传失败，请重试");
					}
				});

	}

	/**
	 * Builds the task JSON from the form. plantingId comes from
	 * plotArrayList[landIndex].crops[cropIndex]. assignee is always the current user, while
	 * examiner and responsible come from their pickers. executorInterval and executorType are sent
	 * as fixed values of 1.
	 */
	private void submit(String url) {
		before();
		Map <String, Object> params = new HashMap <>();
		params.put("companyId", getCompanyId());
		params.put("startTime", tvStartTime.getText().toString());
		params.put("endTime", tvEndTime.getText().toString());
		params.put("plantingId", plotArrayList.get(landIndex).getCrops().get(cropIndex).getId());
		params.put("taskType", taskType);
		params.put("assessWorkTime", tvInputWorkHour.getText().toString());
		params.put("assignee", getUserId_2());
		params.put("examiner", selectedExaminer);
		params.put("responsible", selectedResponsible);

		params.put("executorInterval", 1);
		params.put("executorType", 1);
		params.put("farmingTypeId", selectedFarmingType.getId());
		params.put("remarks", tvNote.getText().toString());
		JSONArray executorsArray = new JSONArray();
		//参与人
		if (selectedExecutor != null && selectedExecutor.size() > 0) {
			// Sends only the user ids, in selection order. operatorExternal is added only when
			// that field has text.
			for (int i = 0; i < selectedExecutor.size(); i++) {
				executorsArray.put(selectedExecutor.get(i).getUserId());
			}
		}
		params.put("operators", executorsArray);
		if (MyTextUtils.isNotNull(tvOperatorExternal.getText().toString())){
			params.put("operatorExternal", tvOperatorExternal.getText().toString());
		}


		JSONArray selectPropertyDTOArray = new JSONArray();
		if (selectPropertyDTO != null && selectPropertyDTO.size() > 0) {
			// Each row sends its propertyId and dosage, plus the activity's current hasOutStock
			// rather than the value stored on the row.
			for (int i = 0; i < selectPropertyDTO.size(); i++) {
				Map <String, Object> arrayParams = new HashMap <>();
				arrayParams.put("propertyId", selectPropertyDTO.get(i).getPropertyId());
				arrayParams.put("dosage", selectPropertyDTO.get(i).getDosage());
				arrayParams.put("hasOutStock",hasOutStock);
				selectPropertyDTOArray.put(new JSONObject(arrayParams));
			}
		}
		KLog.e("selectPropertyDTO " + selectPropertyDTOArray.toString());
		params.put("properties", selectPropertyDTOArray);

		JSONArray files = new JSONArray();
		if (url != null) {
			Map <String, Object> filesParams = new HashMap <>();
			filesParams.put("fileName", "语音描述");
			filesParams.put("fileType", 2);
			// The voice entry's uri packs the length and the uploaded path between '$' separators.
			// elpased 4500 and url u give "audio:$4500$u".
			filesParams.put("uri", "audio:$" + elpased + "$" + url);
			files.put(new JSONObject(filesParams));
		}
		params.put("files", files);

		OkGo.<BaseModel<Integer[]>>post("https://api.agri-platform.example/" + ApiConstant.ACTION_ADDFARMINGTASKV2)//
				.tag(this)//
				.upJson(new JSONObject(params))
				.execute(new MyCallback<BaseModel<Integer[]>>() {

					@Override
					public void onSuccess(Response<BaseModel<Integer[]>> response) {
						after();
						KLog.e("11" + String.valueOf(response.body()));
						if (response.body().success) {
							// On success the server returns task ids, and only the first is passed
							// to issued. An empty or null array shows a toast that the task was
							// created but not dispatched.
							if (response.body().data != null && response.body().data.length >= 1) {
								issued(response.body().data[0]);
							} else {
								T.showLong(AddFarmingTaskActivity.this, "任务创建成功下发失败");
							}
						} else {
							T.showLong(AddFarmingTaskActivity.this, response.body().message);
						}
					}

					@Override
					public void onMyError(Response response) {
						after();
					}
				});
	}

	/**
	 * Posts an empty JSON body to the issue endpoint with the task id appended. On success it
	 * posts AddFarmingPlanChange(true) through EventBus for subscribers, shows a toast, and calls
	 * back(); a failure keeps the screen open.
	 */
	private void issued(int taskId) {
		before();
		final Map <String, Object> params = new HashMap <>();
		OkGo.<BaseModel<Object>>post("https://api.agri-platform.example/" + ApiConstant.ACTION_ISSUED + taskId)
				.tag(this)//
				.upJson(new JSONObject(params))
				.execute(new MyCallback<BaseModel<Object>>() {

					@Override
					public void onSuccess(Response<BaseModel<Object>> response) {
						after();
						KLog.e("11" + String.valueOf(response.body()));
						if (response.body().success) {
							EventBus.getDefault().post(new EventCenter.AddFarmingPlanChange(true));
							tos("提交成功");
							back();
						} else {
							T.showLong(AddFarmingTaskActivity.this, response.body().message);
						}
					}

					@Override
					public void onMyError(Response response) {
						after();
					}
				});

	}


	/**
	 * Watcher attached to the work-hour field in onInitIntent. It applies
	 * EditTextUtil.keepTwoDecimals to the wrapped EditText on every text change.
	 */
	class TextSwitcher implements TextWatcher {
		private EditText et;

		public TextSwitcher(EditText et) {
			this.et = et;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			EditTextUtil.keepTwoDecimals(et,5,1);
		}

		@Override
		public void afterTextChanged(Editable s) {
			MyTextUtils.isNull(s.toString());
		}
	}


}
