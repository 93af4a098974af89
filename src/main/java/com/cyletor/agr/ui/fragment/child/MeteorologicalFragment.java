/*
 * Shows a paged, swipe-refreshable list of devices for one plot, fetched by POST with the plot id,
 * the fixed device code 13 and the page number. Loading is lazy: the first page is requested once
 * the view is built and the fragment is visible. Whichever of onInitView and setUserVisibleHint
 * sees both conditions first starts it, and isInit stops a second start. Swipe refresh,
 * refreshData and an EventBus push with code 13 all clear the list, reset mIndex to 1 and call
 * getList. Scrolling to the end calls getList for the page after the last one received. Tapping a
 * row opens either the device's data screen or a settings screen chosen by device type,
 * manufacturer code and online state.
 */
package com.cyletor.agr.ui.fragment.child;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.SensorListV2Adapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DevicesAllListFarmModel;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.ui.activity.DeviceLineDataActivity;
import com.cyletor.agr.ui.activity.DiameterSettingActivity;
import com.cyletor.agr.ui.activity.ThreeInOneSettingV2Activity;
import com.cyletor.agr.ui.activity.WaterSoilMonitorActivity;
import com.cyletor.agr.ui.activity.WeatherDataV2Activity;
import com.cyletor.agr.ui.activity.WeatherSettingActivity;
import com.cyletor.agr.ui.config.DeviceType;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MeteorologicalFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Returned from the list's touch listener, so while it is true, touches on the list are
	 * consumed.
	 */
	private boolean mIsRefreshing = false;
	@BindView(R.id.rv_meteorological)
	RecyclerView mRecyclerView;
	@BindView(R.id.srl_device_refresh)
	SwipeRefreshLayout srlDeviceRefresh;
	private SensorListV2Adapter mAdapter;
	/**
	 * Next page to request, starting at 1; getList sends it as current and each successful
	 * response advances it.
	 */
	private int mIndex = 1;
	/**
	 * A response with fewer records than this is taken as the last page.
	 */
	private final int PAGE_SIZE = 10;
	private String landName;
	private int campusId;
	private String campusName;
	private int landId;
	/**
	 * Set once the first load has started; it blocks a second lazy load and makes servicePush
	 * ignore pushes before then.
	 */
	private boolean isInit;
	/**
	 * The values go into the arguments Bundle so they survive the system recreating the fragment;
	 * onInitIntent reads them back.
	 */
	public static MeteorologicalFragment newInstance(int landId, String landName, int campusId, String campusName) {

		Bundle mBundle = new Bundle();
		mBundle.putInt("landId", landId);
		mBundle.putString("landName", landName);
		mBundle.putInt("campusId", campusId);
		mBundle.putString("campusName", campusName);
		MeteorologicalFragment mFragment = new MeteorologicalFragment();
		mFragment.setArguments(mBundle);
		return mFragment;
	}

	@Override
	protected View addContentView() {
		return View.inflate(getContext(), R.layout.fragment_meteorological, null);
	}

	@Override
	protected void onInitIntent() {
		getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
		// -1 is the fallback when an id argument is absent.
		landId = getArguments().getInt("landId", -1);
		landName = getArguments().getString("landName");
		campusId = getArguments().getInt("campusId", -1);
		campusName = getArguments().getString("campusName");
		// EventBus throws if the same subscriber registers twice, so registration is guarded
		// against repeated calls.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	protected void onInitView() {
		initAdapter();
		// Covers the case where the fragment was already visible when its view was built;
		// setUserVisibleHint covers the opposite order.
		if (getUserVisibleHint() && !isInit) {
			isInit = true;
			mIndex = 1;
			getList();
		}
	}

	@Override
	protected void onInitData() {

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// mAdapter is null until initAdapter runs, so a hint that arrives before the view exists
		// leaves the first load to onInitView.
		if (isVisibleToUser && !isInit && mAdapter != null) {
			isInit = true;
			mIndex = 1;
			getList();
		}
	}

	public void refreshData(int landId, String landName, int campusId,
	                        String campusName) {

		this.landId = landId;
		this.landName = landName;
		this.campusId = campusId;
		this.campusName = campusName;
		// The old plot's rows are cleared before the request so they do not stay on screen while
		// page 1 of the new plot loads; getList returns early if the view is not built yet.
		if (mAdapter != null && mAdapter.getData() != null) {
			mAdapter.getData().clear();
			mAdapter.notifyDataSetChanged();
		}
		mIndex = 1;
		getList();
	}

	private void initAdapter() {
		srlDeviceRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));
		srlDeviceRefresh.setOnRefreshListener(this);
		mAdapter = new SensorListV2Adapter(mContext);
		// The footer layout serves as the empty view and is stretched to fill the list, so it
		// shows in place of rows when there is no data.
		View view = getLayoutInflater().inflate(R.layout.view_footer, null);
		RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		view.setLayoutParams(layoutParams);
		mAdapter.setEmptyView(view);
		mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
		// The adapter calls onLoadMoreRequested when the list is scrolled to its end.
		mAdapter.setOnLoadMoreListener(this, mRecyclerView);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				switch (view.getId()) {
					case R.id.tv_sensor_device_alarm_details:
						//警告
						tos("警告");
						break;
					case R.id.tv_sensor_device_name:
						// The data screen gets the same device code 13 used in the list request,
						// plus the tapped row's identity and the plot and campus context.
						Intent intent = new Intent(getActivity(), DeviceLineDataActivity.class);
						intent.putExtra("type", 13);
						intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
						intent.putExtra("id", mAdapter.getItem(position).getId());
						intent.putExtra("landId", landId);
						intent.putExtra("name", mAdapter.getItem(position).getName());
						intent.putExtra("landName", landName);
						intent.putExtra("campusId", campusId);
						intent.putExtra("online", campusName);
						intent.putExtra("online", mAdapter.getItem(position).getOnlineState());
						intent.putExtra("devType", mAdapter.getItem(position).getControlType());
						forward2(intent);

						break;
					case R.id.img_sensor_details:
						// Weather, soil-and-water and indoor-weather devices share one branch.
						// When online state is 0, manufacturer code 0 or 1 opens
						// WeatherDataV2Activity and any other code opens WeatherSettingActivity.
						// Any other online state shows a toast instead.
						if ((DeviceType.isWeather(mAdapter.getItem(position)
								.getControlType())) ||
								DeviceType.isBCSoilAndWater(mAdapter.getItem(position)
										.getControlType()) ||
								DeviceType.isIndoorWeather(mAdapter.getItem(position)
										.getControlType())) {
							if (mAdapter.getItem(position).getOnlineState() == 0) {
								Intent intent1;
								if (1 == (mAdapter.getItem(position).getManufacturerCode())
										|| mAdapter.getItem(position).getManufacturerCode() == 0) {
									intent1 = new Intent(getActivity(), WeatherDataV2Activity.class);
								} else {
									intent1 = new Intent(getActivity(), WeatherSettingActivity.class);
								}

								intent1.putExtra("sn", mAdapter.getItem(position).getSnNumber());
								intent1.putExtra("name", mAdapter.getItem(position).getName());
								intent1.putExtra("id", mAdapter.getItem(position).getId());
								forward2(intent1);
							} else {
								tos("设备离线不可修改");
							}

						} else if (DeviceType.isThreeInOne(mAdapter.getItem(position)
								.getControlType())) {
							if (mAdapter.getItem(position).getOnlineState() == 0) {
								Intent intent1 = new Intent(getActivity(), ThreeInOneSettingV2Activity.class);
								intent1.putExtra("sn", mAdapter.getItem(position).getSnNumber());
								intent1.putExtra("name", mAdapter.getItem(position).getName());
								forward2(intent1);
							} else {
								tos("设备离线不可修改");
							}
						} else if (DeviceType.isXPHSoil(mAdapter.getItem(position)
								.getControlType())) {
							if (mAdapter.getItem(position).getOnlineState() == 0) {
								Intent intent1 = new Intent(getActivity(), WaterSoilMonitorActivity.class);
								intent1.putExtra("sn", mAdapter.getItem(position).getSnNumber());
								intent1.putExtra("name", mAdapter.getItem(position).getName());
								forward2(intent1);
							} else {
								tos("设备离线不可修改");
							}

						} else if (DeviceType.isDiametersensor(mAdapter.getItem(position)
								.getControlType())) {
							if (mAdapter.getItem(position).getOnlineState() == 0) {
								Intent intent1 = new Intent(getActivity(), DiameterSettingActivity.class);
								intent1.putExtra("sn", mAdapter.getItem(position).getSnNumber());
								intent1.putExtra("name", mAdapter.getItem(position).getName());
								forward2(intent1);
							} else {
								tos("设备离线不可修改");
							}

						}
						break;
					default:
						break;
				}
			}
		});
		mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return mIsRefreshing;
			}
		});
		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {


			}
		});
	}

	@Override
	public void onLoadMoreRequested() {
		// mIndex already points at the page after the last successful response, so this call
		// fetches the next page.
		getList();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void servicePush(EventCenter.devicePush message) {
		// Pushes that arrive before the first load are ignored, since that load fetches current
		// data anyway.
		if (!isInit) return;
		// Only pushes carrying the same code 13 as the list request trigger a reload from page 1.
		if (13 == message.getNum()) {
			if (mAdapter != null && mAdapter.getData() != null) {
				mAdapter.getData().clear();
				mAdapter.notifyDataSetChanged();
			}
			mIndex = 1;
			getList();
		}

	}

	@Override
	public void onRefresh() {
		if (mAdapter != null && mAdapter.getData() != null) {
			mAdapter.getData().clear();
			mAdapter.notifyDataSetChanged();
		}
		mIndex = 1;
		getList();
	}

	private void getList() {
		// Nothing can be filled before initAdapter has run.
		if (mAdapter == null) return;
		Map map = new HashMap();
		map.put("firstTheDeviceId", 13);
		map.put("plotId", landId);
		map.put("hasPlot", 1);
		map.put("current", mIndex);
		// A page-1 load cancels any request still running under this fragment's tag, so a late
		// response for an older page cannot be appended to the new first page.
		if (mIndex == 1) {
			OkGo.getInstance().cancelTag(this);
		}
		((PostRequest) OkGo.post("https://api.farm.example/" + ApiConstant.ACTION_POST_V2_PLOT_DEVICE_LISTFACILITYBYPLOTANDDEVICETYPE).tag(this)
				.upJson(new JSONObject(map))).execute(new MyCallback<BaseModel<DevicesAllListFarmModel>>() {

			@Override
			public void onSuccess(Response<BaseModel<DevicesAllListFarmModel>> response) {
				KLog.w("11" + response.body());
				// The spinner stops on any response, before the body is checked.
				srlDeviceRefresh.setRefreshing(false);
				after();
				if (response.body() == null) return;
				if (response.body().success && response.body().data != null) {
					// Page 1 replaces the rows and later pages append. For example, a first
					// response with 10 records fills the list and sets mIndex to 2, and a next one
					// with 4 records is appended and sets mIndex to 3.
					if (mIndex == 1) {
						mIsRefreshing = false;
						mAdapter.setEnableLoadMore(true);
						if (mAdapter.getData() != null) {
							mAdapter.getData().clear();
							mAdapter.notifyDataSetChanged();
						}
						mAdapter.setNewData(response.body().data.getRecords());
					} else {
						mAdapter.addData(response.body().data.getRecords());
					}
					// A page with at least PAGE_SIZE records leaves load-more open, while a
					// shorter or empty page ends it. In the example above, the 4-record page is
					// the last one requested.
					if (response.body().data != null && response.body().data.getRecords().size() > 0
							&& response.body().data.getRecords().size() >= PAGE_SIZE) {
						mAdapter.loadMoreComplete();
					} else {
						mAdapter.loadMoreEnd();
					}
					mIndex++;
					if (mAdapter.getData().size() > 0) {
					} else {
					}
					mAdapter.notifyDataSetChanged();
				} else {
					// A response without success or data does not advance mIndex, so any later
					// request asks for the same page again.
					if (mAdapter.getData().size() != 0) {
						mAdapter.loadMoreEnd(false);
					}
					if (mIndex == 1) {
						mAdapter.setEnableLoadMore(true);
					} else {
						mAdapter.loadMoreEnd(false);
					}
				}
			}

			@Override
			public void onMyError(Response response) {
				after();
				// Clearing the flag lets touches reach the list again.
				mIsRefreshing = false;
				srlDeviceRefresh.setRefreshing(false);
				// An error on page 1 clears the list. On a later page the pages loaded earlier
				// stay and load-more is marked failed.
				if (mIndex > 1) {
					mAdapter.loadMoreFail();
				} else if (mAdapter.getData() != null) {
					mAdapter.getData().clear();
					mAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onInitIntent, so the bus stops delivering pushes to a
		// destroyed fragment.
		EventBus.getDefault().unregister(this);
	}
}
