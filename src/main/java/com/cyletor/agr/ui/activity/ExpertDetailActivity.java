/*
 * Shows one expert's profile, passed in as an intent extra, under a paged list of entries for that
 * expert's user id, fetched ten at a time. onInitView fills the header through setView, which
 * records the starting follow state and user id and starts the first page request. The adapter's
 * load-more callback and the expert-changed singleton then fetch further or fresh pages, with
 * mIndex as the shared page counter. Header taps follow or unfollow the expert or open a
 * consultation screen, and list taps like an entry, play a voice clip or open the entry. On
 * destroy, a changed follow state is reported through ActivityDataChangedListener along with the
 * list index the screen was opened with.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.Listener.ActivityDataChangedListener;
import com.cyletor.agr.Listener.ExpertChangedListener;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.HotAdvisoryV2Adapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CommunicationV2Bean;
import com.cyletor.agr.model.ExpertV2Bean;
import com.cyletor.agr.model.PageListBean;
import com.cyletor.agr.play.soundrecorderutils.PlaybackDialogFragment;
import com.cyletor.agr.play.soundrecorderutils.RecordingItem;
import com.cyletor.agr.view.RoundImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Registers itself as the adapter's load-more listener, so reaching the end of the list calls
 * onLoadMoreRequested for the next page.
 */
@SuppressLint("NewApi")
public class ExpertDetailActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_expert_detail, null);
    }

    @Override
    protected void onInitIntent() {
        // Reads the expert and the caller's list position; index defaults to 0 when absent and is
        // only passed back in onDestroy. bean may be null, which setView and the follow click
        // handle by returning early.
        bean = (ExpertV2Bean) getIntent().getParcelableExtra(IntentConstant.INTENT_LIST);
        index = getIntent().getIntExtra(IntentConstant.INTENT_INDEX, 0);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitView() {

        tvTitleBarLeft.setText(getString(R.string.expert_detail));

        // Singleton that onDestroy uses to tell the opening screen about a follow change.
        myListener = ActivityDataChangedListener.getInstance();

        // Fills the header and starts the first page request; the response handlers use
        // listAdapter, which initList below creates.
        setView(bean);

        initList();
        // While this screen lives, an expert change resets paging to page 1 and reloads the list;
        // onDestroy clears the registration so the singleton stops holding this activity.
        ExpertChangedListener.getInstance().setOnExpertChangedListener(new ExpertChangedListener.OnExpertChangedListener() {
            @Override
            public void onExpertChanged() {
                mIndex =1;
                getCommunicationList();
            }
        });

    }
    /**
     * The left title-bar text acts as the back control.
     */
    @OnClick(R.id.tv_title_bar_left) void closeBack(){
        click2Back();
    }
    private ActivityDataChangedListener myListener;


    @Override
    protected void onInitData() {

    }

    @BindView(R.id.img)
    RoundImageView img;
    @BindView(R.id.information)
    TextView information;
    @BindView(R.id.consulting_service)
    TextView consultingService;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.identification)
    TextView identification;
    @BindView(R.id.field)
    TextView field;
    @BindView(R.id.intro)
    TextView intro;
    @BindView(R.id.farmers)
    TextView farmers;
    @BindView(R.id.fans)
    TextView fans;
    @BindView(R.id.praise)
    TextView praise;
    private ExpertV2Bean bean;
    /**
     * 1-based number of the next page to request; it grows by one after each successful page and
     * is set back to 1 for a fresh reload.
     */
    private int mIndex = 1;
    /**
     * Sent as the page size; a reply with fewer records than this ends load-more.
     */
    private int PAGE_SIZE = 10;
    private HotAdvisoryV2Adapter listAdapter;
    @BindView(R.id.recycler_qa)
    RecyclerView recycler;
    /**
     * Follow state captured in setView and compared in onDestroy with bean's current state to
     * decide whether to notify.
     */
    private int isFollow;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    /**
     * Copied from bean in setView; the list query and the consultation screen both use it, so it
     * stays null when no expert was passed.
     */
    private String userId;

    @OnClick({R.id.information, R.id.consulting_service})
    public void onViewClicked(View view) {
        Intent inent;
        switch (view.getId()) {
            case R.id.information:
                inent = new Intent(this, ExpertConsultationActivity.class);
                inent.putExtra(IntentConstant.INTENT_USER_ID,userId);
                forward2(inent);
                break;
            case R.id.consulting_service:
                if (bean == null) {
                    return;
                }
                int is ;
                String str ;
                // Both branches pass the current follow state and differ only in the action: 0
                // sends the add action, any other value the remove action.
                if(bean.getIsFollow() == 0){
                    is = bean.getIsFollow();
                    str = ApiConstant.ACTION_KNOWLEDGE_CIRCLEUSERFOLLOW_ADD;
                }else {
                    is = bean.getIsFollow();
                    str = ApiConstant.ACTION_KNOWLEDGE_CIRCLEUSERFOLLOW_REMIVE;
                }
                isFollow(is,str);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Reports back only when the state differs from the one setView recorded: opened at 0 and
        // followed once gives 1, so the caller at index gets 1, while following and then
        // unfollowing sends nothing.
        if (bean != null && isFollow != bean.getIsFollow() && myListener != null) {
            if (null != myListener && null != myListener.onActivityDataChangedListener) {
                myListener.onActivityDataChangedListener.onActivityDataChanged(index,bean.getIsFollow());
            }
        }
        // Clears the singleton's callback so an expert change after this screen is gone does not
        // reach it.
        ExpertChangedListener.getInstance().setOnExpertChangedListener(null);
        super.onDestroy();
    }

    /**
     * Sets up the vertical list, a full-size empty view, load-more paging, and handlers for
     * child-view and row taps, each reading the item at the position the adapter passes in.
     */
    private void initList() {
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listAdapter = new HotAdvisoryV2Adapter(this);
        View empty = getLayoutInflater().inflate(R.layout.view_empty, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Match-parent params make the empty placeholder fill the list area.
        empty.setLayoutParams(params);
        listAdapter.setEmptyView(empty);
        // Ties load-more to this recycler; the adapter then calls onLoadMoreRequested.
        listAdapter.setOnLoadMoreListener(this, recycler);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.like:
                        // Passes the item's current like state; updateNum flips it once the server
                        // accepts.
                        updateNum(listAdapter.getData().get(position).getIsLike(), position);

                        break;
                    case R.id.voice_play:
                        RecordingItem item = new RecordingItem();
                        item.setFilePath(listAdapter.getItem(position).getContextVoice());
                        // The stored voice size is multiplied by 1000 before it is set as the
                        // length, so 12 becomes 12000.
                        item.setLength(listAdapter.getItem(position).getContextVoiceSize() * 1000);
                        PlaybackDialogFragment dialogFragment = PlaybackDialogFragment.newInstance(item);
                        // Both players are shown under the same fragment tag.
                        dialogFragment.show(getSupportFragmentManager(), PlaybackDialogFragment.class.getSimpleName());
                        break;
                    case R.id.tv_medication_voice_play:
                        RecordingItem itemMeditation = new RecordingItem();
                        // Same flow as voice_play, but for the item's second recording.
                        itemMeditation.setFilePath(listAdapter.getItem(position).getRecentFertilizeVoice());
                        itemMeditation.setLength(listAdapter.getItem(position).getRecentFertilizeVoiceSize()* 1000);
                        PlaybackDialogFragment dialogFragmentMeditation = PlaybackDialogFragment.newInstance(itemMeditation);
                        dialogFragmentMeditation.show(getSupportFragmentManager(), PlaybackDialogFragment.class.getSimpleName());

                        break;
                }
            }
        });
        // A tap on the row itself opens the answer screen with the entry's post id and its row
        // position.
        recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ExpertDetailActivity.this, ExpertAnswerActivity.class);
                intent.putExtra(IntentConstant.INTENT_ID, listAdapter.getData().get(position).getCirclePostId());
                intent.putExtra(IntentConstant.INTENT_INDEX, position);
                forward2(intent);
            }
        });


        recycler.setAdapter(listAdapter);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests page mIndex; the counter only advances on success, so after a failure the same
        // page is asked for again on the next call.
        getCommunicationList();
    }

    /**
     * List position the screen was opened with, passed back unchanged in onDestroy.
     */
    private int index;

    /**
     * Posts the query as JSON with the current page, the expert's userId, the page size and a
     * fixed isCollegeExpert value, then merges the reply into the adapter.
     */
    private void getCommunicationList() {

        Map<String, Object> map = new HashMap<>();
        map.put("current", mIndex);
        map.put("userId", userId);
        map.put("size", PAGE_SIZE);
        map.put("isCollegeExpert", 2);
        JSONObject jsonObject = new JSONObject(map);

        // Tagged with this activity, the key OkGo uses when cancelling requests by tag.
        PostRequest request = OkGo.<BaseModel<PageListBean<CommunicationV2Bean>>>post("https://api.agr.example/" + ApiConstant.ACTION_POST_EXPERT_EZRPLANTBYPAGE)
                .tag(this)
                .upJson(jsonObject);
        request.execute(new MyCallback<BaseModel<PageListBean<CommunicationV2Bean>>>() {
            @Override
            public void onMyError(Response response) {
                // A transport error clears the list on page 1 and marks load-more as failed on
                // later pages.
                after();
                if (mIndex == 1) {
                    listAdapter.setNewData(null);
                } else {
                    listAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(Response<BaseModel<PageListBean<CommunicationV2Bean>>> response) {
                after();
                if (response.body() != null) {
                    if (response.body().success) {
                        // Page 1 replaces the whole list and shows the reply's total in farmers;
                        // later pages append.
                        if (mIndex == 1) {
                            KLog.e("11" + String.valueOf(response.body()));
                            farmers.setText("" + response.body().data.getTotal());
                            // Re-enabled here because an earlier short page may have turned
                            // load-more off.
                            listAdapter.setEnableLoadMore(true);
                            listAdapter.setNewData(null);
                            listAdapter.setNewData(response.body().data.getRecords());
                        } else {
                            listAdapter.addData(response.body().data.getRecords());
                        }
                        // A full page means more may follow, and a short or empty one ends paging:
                        // with 23 records in all, pages 1 and 2 return 10 each and keep loading,
                        // page 3 returns 3 and ends it, leaving mIndex at 4.
                        if (response.body().data.getRecords() != null
                                && response.body().data.getRecords().size() > 0
                                && response.body().data.getRecords().size() >= PAGE_SIZE) {
                            listAdapter.loadMoreComplete();
                        } else {
                            listAdapter.loadMoreEnd();
                            listAdapter.setEnableLoadMore(false);
                        }
                        mIndex++;
                    } else {
                        // The server reported failure: on page 1 the list is emptied and load-more
                        // left on for a later reload, and on other pages load-more is ended.
                        if (listAdapter.getData().size() != 0) {
                            listAdapter.loadMoreEnd(false);
                        }
                        if (mIndex == 1) {
                            listAdapter.setNewData(null);
                            listAdapter.setEnableLoadMore(true);
                        } else {
                            listAdapter.loadMoreEnd(false);
                        }
                    }
                } else {
                    // With no body at all the list is cleared, whichever page was asked for.
                    listAdapter.setNewData(null);
                }

                listAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Likes the post at the given position, or takes the like back when it is already liked.
     *
     * @param isLike      current like state of the post
     * @param collectPosi position of the post in the list
     */
    void updateNum(int isLike, final int collectPosi) {

        // Flips the like of the post at collectPosi, taken when tapped, so a reload before the
        // response arrives cannot move the update to another post.
        final CommunicationV2Bean item = listAdapter.getData().get(collectPosi);
        // The path is the like action, a literal 0 segment, then the post id; the same call is
        // made whether the entry is liked or not, and the local flip below follows the old state.
        GetRequest<BaseModel<Object>> request = OkGo.<BaseModel<Object>>get("https://api.agr.example/" + ApiConstant.ACTION_UPLIKE + "0" + "/" + item.getCirclePostId())
                .tag(this);
        request.execute(new MyCallback<BaseModel<Object>>() {
            @Override
            public void onMyError(Response response) {
            }

            @Override
            public void onSuccess(Response<BaseModel<Object>> response) {
                after();
                KLog.e("11" + String.valueOf(response.body()));
                if (response.body().success) {
                    // The like is flipped locally, with no refetch. For example, 7 likes become 8,
                    // or 6 when the post was already liked.
                    item.setIsLike(isLike == 1 ? 0 : 1);
                    item.setLikeNum(item.getLikeNum() + (isLike == 1 ? -1 : 1));
                    listAdapter.notifyDataSetChanged();
                }
            }
        });

    }
    /**
     * Refetches this expert by id and copies only orderNum into bean before redrawing through
     * setView, which also requests the list page at the current mIndex. bean must be non-null
     * here.
     */
    void getData() {
        GetRequest<BaseModel<ExpertV2Bean>> request = OkGo.<BaseModel<ExpertV2Bean>>get("https://api.agr.example/" + ApiConstant.ACTION_GETCOLLEGEEXPERTBYID + bean.getId())
                .tag(this);
        request.execute(new MyCallback<BaseModel<ExpertV2Bean>>() {
            @Override
            public void onMyError(Response response) {

            }

            @Override
            public void onSuccess(Response<BaseModel<ExpertV2Bean>> response) {
                after();
                KLog.e("11" + String.valueOf(response.body()));
                if (response.body().success) {
                    bean.setOrderNum(response.body().data.getOrderNum());
                    setView(bean);
                }
            }
        });
    }
    /**
     * Calls the follow or unfollow action for the expert's user id. On success the local state
     * becomes 0 when is was 1 and 1 otherwise, and the button's background and label switch to
     * match; an error leaves everything as it was.
     */
    void isFollow(final int is, String action) {
        GetRequest<BaseModel<Object>> request = OkGo.<BaseModel<Object>>get("https://api.agr.example/" + action + bean.getUserId())
                .tag(this);
        request.execute(new MyCallback<BaseModel<Object>>() {
            @Override
            public void onMyError(Response response) {

            }

            @Override
            public void onSuccess(Response<BaseModel<Object>> response) {
                after();
                KLog.e("11" + String.valueOf(response.body()));
                if (response.body() != null && response.body().success) {
                    bean.setIsFollow(is == 1 ? 0 : 1);
                    if (bean.getIsFollow() == 0) {
                        consultingService.setBackgroundResource(R.drawable.shape_4_round_corner_solid_blue_stroke_blue);
                        consultingService.setText("关注");
                    } else {
                        consultingService.setBackgroundResource(R.drawable.shape_round_corner_white_line_angle_4);
                        consultingService.setText("已关注");
                    }
                }
            }
        });
    }

    /**
     * Copies the expert into the header, then starts a list request. The parameter supplies the
     * shown values while userId is read from the bean field; every call here passes that same
     * field.
     */
    private void setView(ExpertV2Bean bean) {
        if (bean == null) {
            return;
        }

        // Baseline for onDestroy's change check; each later setView call, as from getData, resets
        // it.
        isFollow = bean.getIsFollow();
        userId = this.bean.getUserId();

        name.setText(bean.getExpertName());

        // The default head image is shown while loading, for a null URL and when the load fails.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.myhead)
                .fallback(R.drawable.myhead)
                .error(R.drawable.myhead);
        Glide.with(ExpertDetailActivity.this)
                .load(bean.getImageUrl())
                .apply(options)
                .into(img);
        field.setText("擅长领域：" + bean.getCropNames());
        intro.setText(bean.getIntroduce());
        fans.setText(bean.getFsNum() + "");
        praise.setText(bean.getLikeNum() + "");
        // A state of 0 draws the blue button with the add-follow label, and any other value the
        // followed style.
        if (bean.getIsFollow() == 0) {//未关注
            consultingService.setBackgroundResource(R.drawable.shape_4_round_corner_solid_blue_stroke_blue);
            consultingService.setText("+关注");
        } else {
            consultingService.setBackgroundResource(R.drawable.shape_round_corner_white_line_angle_4);
            consultingService.setText("已关注");
        }
        // The matching after() is called in both response handlers of the list request.
        before();
        getCommunicationList();

    }
}
