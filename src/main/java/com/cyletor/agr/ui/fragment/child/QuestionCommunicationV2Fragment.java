/*
 * Shows a paged list of expert Q&A posts beneath a horizontal, paged strip of crop filters, with
 * both lists filled by JSON POST requests sent through OkGo. The strip and the list each keep
 * their own 1-based page counter (mCropIndex and mIndex), which moves forward only after a
 * successful page. cropId is added as a filter whenever it is not -1. The first fetch waits for
 * setUserVisibleHint. After that, the post list reloads on pull-to-refresh, a crop tap, the
 * expert-changed notification or load-more scrolling; load-more continues from the current page
 * and the other three start again at page 1. Tapping a row opens the answer screen, and a row's
 * child views either toggle its like or play one of its voice clips in a dialog.
 */
package com.cyletor.agr.ui.fragment.child;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.Listener.ExpertChangedListener;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.HotAdvisoryV2Adapter;
import com.cyletor.agr.adapter.TabCropNameSelectAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CommunicationV2Bean;
import com.cyletor.agr.model.PageListBean;
import com.cyletor.agr.model.SelectCropBean;
import com.cyletor.agr.play.soundrecorderutils.PlaybackDialogFragment;
import com.cyletor.agr.play.soundrecorderutils.RecordingItem;
import com.cyletor.agr.ui.activity.ExpertAnswerActivity;
import com.cyletor.agr.ui.activity.ExpertConsultationActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QuestionCommunicationV2Fragment extends BaseFragment  implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_crop)
    RecyclerView recyclerCrop;
    @BindView(R.id.recycler_qa)
    RecyclerView recycler;
    @BindView(R.id.srl_qa)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the post rows. A page-1 response replaces its data, and later pages are appended to
     * it.
     */
    private HotAdvisoryV2Adapter listAdapter;
    private TabCropNameSelectAdapter cropAdapter;
    /**
     * Next post page to request. Refresh and crop taps reset it to 1, and only a successful
     * response increments it. For example, after pages 1 and 2 succeed it is 3, so the next
     * load-more asks for page 3.
     */
    private int mIndex = 1;
    /**
     * Next crop page to request. The only change this class makes to it is the increment after
     * success, so the strip's page-1 rebuild happens just once.
     */
    private int  mCropIndex=1;
    /**
     * Posts requested per page. A response with fewer records than this is treated as the last
     * page.
     */
    private int PAGE_SIZE = 10;
    /**
     * Set the first time the page becomes visible, so the initial fetches run once per fragment
     * instance.
     */
    private boolean isInit;
    /**
     * A value of -1 means no crop filter, and it matches the id given to the leading strip entry
     * built in getCropList. Any other value is sent as cropId.
     */
    private int cropId=-1;


    /**
     * The arguments bundle is empty, and no code in this class reads it.
     */
    public static QuestionCommunicationV2Fragment newInstance() {

        Bundle bundle = new Bundle();
        QuestionCommunicationV2Fragment fragment = new QuestionCommunicationV2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_v2_qa, null);
    }


    @Override
    protected void onInitIntent() {
        // Changes the pixel format of the host activity's whole window, not only this fragment's
        // views.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void onInitView() {
        // Sets the colour of the refresh spinner. Pulling down calls onRefresh below.
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        // Builds the two adapters that the fetch callbacks later fill.
        initCropList();
        initList();
        // Registers with a shared singleton so that any expert change reloads the post list from
        // page 1 through onRefresh.
        ExpertChangedListener.getInstance().setOnExpertChangedListener(new ExpertChangedListener.OnExpertChangedListener() {
            @Override
            public void onExpertChanged() {
                onRefresh();
            }
        });


    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // load data lazily the first time the page becomes visible
        if (isVisibleToUser && !isInit) {
            isInit = true;
            // before() runs once here for both requests, and each callback calls after() when its
            // reply arrives.
            before();
            getCropList() ;
            getCommunicationList();
        }

    }

    private void initList() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        listAdapter = new HotAdvisoryV2Adapter(getActivity());
        // The empty view is given MATCH_PARENT size so it fills the list area when the adapter has
        // no rows. It is inflated with a null parent, so its layout params have to be set here
        // explicitly.
        View view = getLayoutInflater().inflate(R.layout.view_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listAdapter.setEmptyView(view);
        // Load-more calls getCommunicationList with the current mIndex. That value is already the
        // next page, because onSuccess incremented it.
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getCommunicationList();
            }
        }, recycler);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.like:
                        // Passes the row's current like state. updateNum flips it only after the
                        // server confirms.
                        updateNum(listAdapter.getData().get(position).getIsLike(), position);
                        break;
                    case R.id.voice_play:
                        RecordingItem item = new RecordingItem();
                        item.setFilePath(listAdapter.getItem(position).getContextVoice());
                        // Multiplies the stored size by 1000 before setting it as the clip length,
                        // so 12 becomes 12000.
                        item.setLength(listAdapter.getItem(position).getContextVoiceSize() * 1000);
                        PlaybackDialogFragment newFragment = PlaybackDialogFragment
                                .newInstance(item);
                        newFragment.show(getFragmentManager(), PlaybackDialogFragment.class.getSimpleName());
                        break;
                    // Works like voice_play, but for the recent-fertilize recording and its size.
                    case R.id.tv_medication_voice_play: {
                        RecordingItem item1 = new RecordingItem();
                        item1.setFilePath(listAdapter.getItem(position).getRecentFertilizeVoice());
                        item1.setLength(listAdapter.getItem(position).getRecentFertilizeVoiceSize() * 1000);
                        PlaybackDialogFragment newFragment1 = PlaybackDialogFragment
                                .newInstance(item1);
                        newFragment1.show(getFragmentManager(), PlaybackDialogFragment.class.getSimpleName());
                    }
                    break;

                }
            }
        });
        // A tap on the row itself, rather than on a child view, opens the answer screen with the
        // post id and the row position.
        recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapterSimple, View view, int position) {
                Intent intent = new Intent(getContext(), ExpertAnswerActivity.class);
                intent.putExtra(IntentConstant.INTENT_ID, listAdapter.getData().get(position)
                        .getCirclePostId());
                intent.putExtra(IntentConstant.INTENT_INDEX, position);
                forward2(intent);
            }
        });
        recycler.setAdapter(listAdapter);
    }
    private void initCropList(){
        recyclerCrop.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        cropAdapter  = new TabCropNameSelectAdapter();
        cropAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getCropList();
            }
        }, recyclerCrop);
        cropAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection is stored in the adapter, and a full notify redraws the highlight
                // on every chip.
                cropAdapter.setSelectIndex(position);
                cropAdapter.notifyDataSetChanged();
                // Choosing the leading entry sets cropId to -1, which removes the cropId filter
                // from the next request.
                cropId = cropAdapter.getItem(position).getId();
                // Going back to page 1 makes onSuccess replace the rows instead of appending the
                // filtered results to the old ones.
                mIndex = 1;
                getCommunicationList();

            }
        });
        recyclerCrop.setAdapter(cropAdapter);
    }


    @Override
    public void onRefresh() {
        before();
        mIndex = 1;
        getCommunicationList();

    }

    @OnClick(R.id.bt_my_detail_submit)
    void postTopic() {
        Intent intent = new Intent(mContext, ExpertConsultationActivity.class);
        forward2(intent);
    }

    private void getCommunicationList() {
        Map<String, Object> map = new HashMap<>();
        // With cropId 7 and mIndex 1, the body becomes
        // {"current":1,"size":10,"isCollegeExpert":0,"cropId":7}. The order of keys in a HashMap
        // is not fixed.
        map.put("current", mIndex);
        map.put("size", PAGE_SIZE);
        map.put("isCollegeExpert",0);
        if (cropId!=-1){
            map.put("cropId", cropId);
        }
        // Records which page this request asked for, so onSuccess can notice that mIndex was reset
        // while the request was in flight. For example, load-more sends page 3, the user refreshes
        // and mIndex becomes 1, and the late reply for page 3 is discarded.
        final int page = mIndex;


        // tag(this) groups the request under this fragment so OkGo can cancel it by tag. upJson
        // sends the map as a JSON body.
        OkGo.<BaseModel<PageListBean<CommunicationV2Bean>>>post("https://api.agri-cloud.example/" + ApiConstant.ACTION_POST_EXPERT_EZRPLANTBYPAGE)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<PageListBean<CommunicationV2Bean>>>() {

                    @Override
                    public void onMyError(Response response) {
                        after();

                        // After an error the refresh spinner stops and pull-to-refresh stays
                        // usable. Page 1 empties the list; a later page keeps the rows and marks
                        // load-more failed.
                        swipeRefreshLayout.setRefreshing(false);
                        if (mIndex == 1) {
                            listAdapter.getData().clear();
                            listAdapter.notifyDataSetChanged();
                        } else {
                            listAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<PageListBean<CommunicationV2Bean>>> response) {
                        // after() runs before the staleness check, so it is called for discarded
                        // replies as well.
                        after();
                        // A page asked for before a refresh or crop tap reset mIndex is dropped.
                        if (page != mIndex) {
                            return;
                        }

                        swipeRefreshLayout.setRefreshing(false);
                        if (response.body() != null) {
                            if (response.body().success) {
                                // Page 1 replaces all rows and turns load-more back on, in case an
                                // earlier short page had turned it off.
                                if (mIndex == 1) {
                                    KLog.e("11" + response.body());
                                    listAdapter.setEnableLoadMore(true);
                                    listAdapter.getData().clear();
                                    listAdapter.setNewData(response.body().data.getRecords());

                                } else {
                                    listAdapter.addData(response.body().data.getRecords());
                                }
                                // A full page means more records may follow. With PAGE_SIZE 10, 10
                                // records give loadMoreComplete, while 7 records, 0 records or
                                // null give loadMoreEnd and disable load-more until the next
                                // page-1 success.
                                if (response.body().data.getRecords() != null
                                        && response.body().data.getRecords().size() > 0
                                        && response.body().data.getRecords().size()  >= PAGE_SIZE) {
                                    listAdapter.loadMoreComplete();
                                } else {
                                    listAdapter.loadMoreEnd();
                                    listAdapter.setEnableLoadMore(false);
                                }
                                // mIndex advances only here, so a failed load-more asks for the
                                // same page again.
                                mIndex++;
                            } else {
                                // The server answered but marked the call unsuccessful. Load-more
                                // is ended. On page 1 the rows are also cleared and load-more is
                                // re-enabled.
                                if (listAdapter.getData().size() != 0) {

                                    listAdapter.loadMoreEnd(false);
                                }
                                if (mIndex == 1) {
                                    listAdapter.getData().clear();
                                    listAdapter.setEnableLoadMore(true);
                                } else {

                                    listAdapter.loadMoreEnd(false);
                                }

                            }
                        } else {
                            // A reply with no body clears every row, whatever page was asked for.
                            listAdapter.getData().clear();
                        }
                        // A single notify redraws the list for every branch above.
                        listAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Fetches crops five at a time using mCropIndex. On page 1 it puts an unfiltered entry at the
     * front.
     */
    private void getCropList() {

        Map<String, Object> map = new HashMap<>();
        map.put("current", mCropIndex);
        // This page size must match the full-page threshold used in onSuccess below.
        map.put("size", 5);
        OkGo.<BaseModel<PageListBean<SelectCropBean>>>post("https://api.agri-cloud.example/" + ApiConstant.ACTION_CROPV2_PAGE)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<PageListBean<SelectCropBean>>>() {

                    @Override
                    public void onMyError(Response response) {
                        after();

                        // On error, page 1 empties the strip, and a later page only marks
                        // load-more as failed.
                        if (mCropIndex == 1) {
                            cropAdapter.setNewData(null);
                        } else {
                            cropAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<PageListBean<SelectCropBean>>> response) {
                        after();

                        if (response.body() != null) {
                            if (response.body().success) {
                                if (mCropIndex == 1) {
                                    KLog.e("11" + response.body());
                                    cropAdapter.setEnableLoadMore(true);
                                    // Clears the strip and selects index 0, which will be the
                                    // leading entry inserted below.
                                    cropAdapter.setNewData(null);
                                    cropAdapter.setSelectIndex(0);
                                    ArrayList<SelectCropBean> selectCropBeans =  response.body().data.getRecords();
                                    // Null records become an empty list so the leading entry can
                                    // still be inserted. The strip then shows only that entry.
                                    if (selectCropBeans == null) {
                                        selectCropBeans = new ArrayList<>();
                                    }
                                    // leading "all crops" entry with id -1 (no crop filter)
                                    SelectCropBean selectCropBean = new SelectCropBean();
                                    selectCropBean.setCropName("全部");
                                    selectCropBean.setId(-1);
                                    selectCropBeans.add(0,selectCropBean);
                                    cropAdapter.setNewData(selectCropBeans);

                                } else {
                                    cropAdapter.addData(response.body().data.getRecords());
                                }
                                // The threshold counts only the records from the server, not the
                                // added leading entry. For example, 5 records show 6 chips and
                                // keep load-more on.
                                if (response.body().data.getRecords() != null
                                        && response.body().data.getRecords().size() > 0
                                        && response.body().data.getRecords().size()  >= 5) {
                                    cropAdapter.loadMoreComplete();
                                } else {
                                    cropAdapter.loadMoreEnd();
                                    cropAdapter.setEnableLoadMore(false);
                                }
                                mCropIndex++;
                               cropAdapter.notifyDataSetChanged();
                            } else {
                                // The server answered but marked the call unsuccessful. Load-more
                                // is ended, page 1 is cleared, and in every case the
                                // setNewData(null) further down empties the strip.
                                if (cropAdapter.getData().size() != 0) {

                                    cropAdapter.loadMoreEnd(false);
                                }
                                if (mCropIndex == 1) {
                                    cropAdapter.getData().clear();
                                    cropAdapter.setEnableLoadMore(true);
                                } else {

                                    cropAdapter.loadMoreEnd(false);
                                }
                                cropAdapter.notifyDataSetChanged();
                                if(cropAdapter!=null)
                                { cropAdapter.setNewData(null); }

                            }
                        }
                    }
                });
    }


    /**
     * Sends a GET to the like endpoint, with "0/" and the post id appended to the path. isLike is
     * the state before the toggle, and 1 means liked.
     */
    void updateNum(int isLike, int position) {

        // Takes the row object now and keeps it, so the callback updates that object rather than
        // whatever is at the position later.
        final CommunicationV2Bean item = listAdapter.getData().get(position);
        OkGo.<BaseModel<Object>>get("https://api.agri-cloud.example/" + ApiConstant.ACTION_UPLIKE + "0/" + item.getCirclePostId())
                .tag(this)
                .execute(new MyCallback<BaseModel<Object>>() {
                    @Override
                    public void onMyError(Response response) {

                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Object>> response) {
                        after();

                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            // On success the like is flipped locally and the count shown follows,
                            // not reloaded from the server.
                            item.setIsLike(isLike == 1 ? 0 : 1);
                            // For example, isLike 1 with likeNum 5 becomes isLike 0 with likeNum
                            // 4, and isLike 0 with likeNum 5 becomes isLike 1 with likeNum 6.
                            item.setLikeNum(item.getLikeNum() + (isLike == 1 ? -1 : 1));
                            listAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }
}
