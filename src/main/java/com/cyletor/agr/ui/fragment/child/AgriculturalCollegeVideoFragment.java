/*
 * Shows a paged, searchable list of college lecture videos with inline playback through the shared
 * CollegePlayer. The list has a search header. onInitData loads page 1. Pull-to-refresh, a search
 * from the keyboard and load-more all go through getVideoList, which reads the page counter
 * mIndex, the query searchStr and the spinner choice selectId. Lifecycle and visibility callbacks
 * pause or resume the player. Orientation changes move playback between the list item and the
 * full-screen container, and player and receiver events toggle userPause and orientation.
 */
package com.cyletor.agr.ui.fragment.child;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.CollegeVideoAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CollegeTopicBean;
import com.cyletor.agr.model.PageListBean;
import com.cyletor.agr.play.ReceiverGroupManager;
import com.cyletor.agr.play.college.CollegePlayer;
import com.cyletor.agr.play.cover.GestureCover;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.spinner.NiceSpinner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class AgriculturalCollegeVideoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnReceiverEventListener, OnPlayerEventListener, BaseQuickAdapter.RequestLoadMoreListener {
    private CollegeVideoAdapter mVideoAdapter;
    @BindView(R.id.recycler_video)
    RecyclerView recyclerVideo;
    @BindView(R.id.srl_video)
    SwipeRefreshLayout srlVideo;
    /**
     * This is the next page to request, counted from 1. userSearch resets it to 1, and it grows
     * only on a successful response: after page 1 succeeds it is 2, so load-more sends current=2.
     */
    private int mIndex = 1;
    /**
     * A page that returns fewer records than this tells the adapter that no further pages exist.
     */
    private final int PAGE_SIZE = 10;
    private View emptyView;
    /**
     * onReceiverEvent sets this for code -66001 and onPlayerEvent clears it for -99006. While it
     * is true, videoResume does not resume playback.
     */
    private boolean userPause = false;
    @BindView(R.id.listPlayContainer)
    FrameLayout listPlayContainer;
    /**
     * This is set in onConfigurationChanged. The -104 receiver event reads it to request the
     * opposite orientation.
     */
    private boolean isLandScape;//是否横屏
    private ReceiverGroup mReceiverGroup;
    /**
     * A value of -1 means getVideoList sends no hotNumber parameter.
     */
    private int hotType;

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_agricultural_college_video, null);
    }

    @Override
    protected void onInitIntent() {
        // When the arguments have no hotType key, the default -1 disables the hotNumber filter.
        hotType = getArguments().getInt("hotType", -1);
    }

    public static AgriculturalCollegeVideoFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("hotType", type);
        AgriculturalCollegeVideoFragment fragment = new AgriculturalCollegeVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitView() {
        hideKeyboard();
        srlVideo.setColorSchemeColors(Color.rgb(47, 223, 189));
        srlVideo.setOnRefreshListener(this);
        initHeadView();
        initVideoList();
    }

    @Override
    protected void onInitData() {
        // before() here is paired with after() in the success callback of the first request.
        before();
        getVideoList();
    }

    NiceSpinner modelSpinner;
    EditText search;
    private View mHeadView;
    /**
     * Spinner position 0 makes getVideoList filter by cropName; any other position filters by
     * expertName.
     */
    private String[] searchType = {"搜作物", "搜专家"};
    /**
     * This changes only when the user clicks a spinner item, so it stays 0 (crop search) until
     * then.
     */
    private int selectId;

    /**
     * userSearch calls this again on every search or refresh. Writing searchStr back into the new
     * field keeps the query visible after the rebuild, and the cursor is placed at its end.
     */
    private void initHeadView() {
        mHeadView = View.inflate(mContext, R.layout.layout_search, null);
        modelSpinner = mHeadView.findViewById(R.id.model_spinner);
        search = mHeadView.findViewById(R.id.search);
        if (MyTextUtils.isNotNull(searchStr)) {
            search.setText(searchStr);
            search.setSelection(searchStr.length());
        }
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    // The query is stored before userSearch so getVideoList can send it with
                    // every page until the next search or refresh.
                    searchStr = search.getText().toString().trim();
                    userSearch();
                    return true;
                }
                return false;
            }
        });

        initSpinner();

    }

    private void initSpinner() {
        modelSpinner.setTextColor(Color.parseColor("#ff3d8bed"));
        modelSpinner.attachDataSource(Arrays.asList(searchType));
        modelSpinner.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        modelSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectId = position;
            }
        });
    }


    /**
     * Each call makes a new adapter, so earlier list content is dropped. Each call also
     * re-registers this fragment on the player and configures the receiver group for list mode,
     * with no top controller, no next item and no screen switch.
     */
    private void initVideoList() {
        recyclerVideo.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        CollegePlayer.get().addOnReceiverEventListener(this);
        CollegePlayer.get().addOnPlayerEventListener(this);
        mReceiverGroup = ReceiverGroupManager.get().getLiteReceiverGroup(getActivity(), null);
        mReceiverGroup.getGroupValue().putBoolean("network_resource", true);
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", false);
        mReceiverGroup.getGroupValue().putBoolean("is_has_next", false);
        mReceiverGroup.getGroupValue().putBoolean("screen_switch_enable", false);
        mVideoAdapter = new CollegeVideoAdapter(getActivity(), recyclerVideo);
        // This is added as a footer only when page 1 comes back empty. Every success response
        // removes it first.
        emptyView = View.inflate(mContext, R.layout.view_footer, null);
        mVideoAdapter.addHeaderView(mHeadView);
        mVideoAdapter.setHasHead(true);
        // When the list nears its end, onLoadMoreRequested fires and fetches the next mIndex page.
        mVideoAdapter.setOnLoadMoreListener(this, recyclerVideo);
        mVideoAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerVideo.setAdapter(mVideoAdapter);
    }

    //小屏全屏切换
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isLandScape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            attachFullScreen();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            attachList();
        }
        // The flag is stored after the receivers are rearranged, so receivers in the group can
        // read the current orientation.
        mReceiverGroup.getGroupValue().putBoolean("isLandscape", isLandScape);

    }


    //横屏切列表
    private void attachList() {
        if (mVideoAdapter != null) {
            // The gesture cover is present only while full screen, so it is removed before
            // playback goes back to the list item.
            mReceiverGroup.removeReceiver("gesture_cover");
            mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", false);
            mVideoAdapter.getListPlayLogic().attachPlay();
        }
    }

    //列表切横屏
    private void attachFullScreen() {
        // Landscape adds the gesture cover and the top controller, then plays into
        // listPlayContainer instead of the list item.
        mReceiverGroup.addReceiver("gesture_cover", new GestureCover(getActivity()));
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", true);
        CollegePlayer.get().play(listPlayContainer, null);
    }

    /**
     * The request body combines paging (size, current) with the optional hotNumber, cropName or
     * expertName filters. The callback either replaces or appends rows depending on mIndex.
     */
    void getVideoList() {
        Map<String, Object> paramsMap = new HashMap<>();
        // The page size is written as 10, the same value as PAGE_SIZE, which the callback compares
        // the record count against.
        paramsMap.put("size", 10);
        paramsMap.put("current", mIndex);
        if (hotType != -1) {
            paramsMap.put("hotNumber", hotType);
        }
        // A filter is added only when MyTextUtils.isNotNull accepts searchStr, so null after a
        // refresh sends no name filter.
        if (MyTextUtils.isNotNull(searchStr)) {
            paramsMap.put(selectId == 0 ? "cropName" : "expertName", searchStr);
        }
        // The query is kept, so later load-more pages are requested with the same name filter.
        // Tagging with this lets pending requests be cancelled by tag.
        OkGo.<BaseModel<PageListBean<CollegeTopicBean>>>post("https://api.sample.example/" + ApiConstant.ACTION_SELECTCOLLEGELECTURELIST)
                .tag(this)
                .upJson(new JSONObject(paramsMap))
                .execute(new MyCallback<BaseModel<PageListBean<CollegeTopicBean>>>() {
                    @Override
                    public void onMyError(Response response) {
                        tos(getString(R.string.nodata));
                        srlVideo.setRefreshing(false);
                        srlVideo.setEnabled(true);
                        mVideoAdapter.loadMoreFail();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<PageListBean<CollegeTopicBean>>> response) {
                        srlVideo.setRefreshing(false);
                        after();
                        // Footers are cleared first so an empty-view footer from an earlier empty
                        // page 1 does not linger.
                        mVideoAdapter.removeAllFooterView();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            // Page 1 replaces the list and re-enables load-more; later pages
                            // append.
                            if (mIndex == 1) {
                                mVideoAdapter.setEnableLoadMore(true);
                                mVideoAdapter.setNewData(response.body().data.getRecords());
                                if (response.body().data.getRecords() == null || response.body().data.getRecords().size() == 0) {
                                    mVideoAdapter.addFooterView(emptyView);
                                }
                            } else {
                                srlVideo.setEnabled(true);
                                mVideoAdapter.addData(response.body().data.getRecords());
                            }
                            // With 10 records loadMoreComplete lets another page load. With 7, or
                            // with none, loadMoreEnd stops further requests.
                            if (response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0) {
                                if (response.body().data.getRecords().size() >= PAGE_SIZE) {
                                    mVideoAdapter.loadMoreComplete();
                                } else {
                                    mVideoAdapter.loadMoreEnd();
                                }
                            } else {
                                mVideoAdapter.loadMoreEnd();
                            }
                            // The counter advances even when the page was empty, because paging
                            // has already ended in that case.
                            mIndex++;
                            mVideoAdapter.notifyDataSetChanged();
                        } else {
                            // When the server reports failure, mIndex is not advanced. Passing
                            // false to loadMoreEnd leaves the end-of-list footer visible rather
                            // than hiding it.
                            if (mVideoAdapter.getData().size() != 0) {
                                mVideoAdapter.loadMoreEnd(false);
                            }
                            srlVideo.setEnabled(true);
                            if (mIndex == 1) {
                                mVideoAdapter.setEnableLoadMore(true);
                            } else {
                                mVideoAdapter.loadMoreEnd(false);
                            }
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        CollegePlayer.get().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            KLog.e("Resume");
            if (mReceiverGroup != null) {
                videoResume();
            }
        } else {
            KLog.e("pause");
            CollegePlayer.get().pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CollegePlayer.get().removeReceiverEventListener(this);
        CollegePlayer.get().removePlayerEventListener(this);
        CollegePlayer.get().destroy();
    }

    /**
     * Reattaches this fragment's receiver group to the shared player in list mode (no gesture
     * cover, no top controller) before deciding whether to resume.
     */
    private void videoResume() {
        mReceiverGroup.removeReceiver("gesture_cover");
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", false);
        CollegePlayer.get().setReceiverGroup(mReceiverGroup);
        // resume unless playback has already completed or the user paused it
        if (CollegePlayer.get().getState() != 6 && !userPause) {
            CollegePlayer.get().resume();
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the field and reloading gives page 1 with no name filter, because searchStr is
        // reset here.
        search.setText("");
        searchStr = null;
        userSearch();
    }

    /**
     * A null or empty query means no name filter. The search action sets it, and onRefresh clears
     * it.
     */
    private String searchStr;

    /**
     * The order matters. mIndex must be 1 before getVideoList so the response replaces the list.
     * The header is rebuilt from searchStr, and the player's current playback is destroyed before
     * the list and listeners are rebuilt. The new receiver group is attached before the request is
     * sent.
     */
    private void userSearch() {
        mIndex = 1;
        initHeadView();
        CollegePlayer.get().destroy();
        initVideoList();
        CollegePlayer.get().setReceiverGroup(mReceiverGroup);
        getVideoList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off so a refresh cannot start while a load-more page is
        // pending. The error path or a later-page response turns it back on.
        srlVideo.setEnabled(false);
        getVideoList();
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        // Codes -99016 and -99004 take no action; only -99006 clears userPause.
        switch (eventCode) {
            case -99016:
            case -99004:
                break;
            case -99006:
                userPause = false;
                break;
        }
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        // -100 goes back, and -104 requests the orientation opposite to isLandScape. -66001
        // records a user pause, and -111 stops the shared player; other codes are ignored.
        switch (eventCode) {
            case -100://退出activity
                getActivity().onBackPressed();
                break;
            case -104://切换横竖屏
                getActivity().setRequestedOrientation(isLandScape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case -66001:
                userPause = true;
                break;
            case -111:
                CollegePlayer.get().stop();
                break;
            default:
                break;
        }
    }
}
