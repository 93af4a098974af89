/*
 * Shows one question (author, avatar, time, text and optional images) above a paged list of its
 * replies, with pull-to-refresh and load-more. Both list triggers call getCommentList, and they
 * share mIndex as the next page number: a refresh resets it to 1, and each successful page
 * advances it. Replying opens an InputTextMsgDialog whose send callback calls submit, and on
 * success submit puts the new reply at the top of the list without refetching. Tapping a reply's
 * like area calls updateNum, which toggles that reply's like state and count only after the server
 * reports success. The title's left view and the back key both close the screen through the
 * shared-element exit transition.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.SharedElementCallback;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.AnswerListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CommentModel;
import com.cyletor.agr.model.CommunicationBean;
import com.cyletor.agr.model.PageListBean;
import com.cyletor.agr.util.TransitionSameElement;
import com.cyletor.agr.view.InputTextMsgDialog;
import com.cyletor.agr.view.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 问答详情的回复列表
 */
@SuppressLint("NewApi")
public class CommentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;

    @BindView(R.id.head_img)
    RoundImageView headImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.desp)
    TextView desp;

    @BindView(R.id.rl_img)
    RecyclerView rlImg;

    @BindView(R.id.item_layout)
    LinearLayout itemLayout;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.spaceView)
    View spaceView;

    /**
     * Set from the "communication" intent extra in onInitIntent and read without a null check by
     * onInitView and by every request, so the extra must be present when the activity starts.
     */
    private CommunicationBean communicationBean;
    private AnswerListAdapter listAdapter;
    /**
     * Sent as "size" on each page request; a successful page with fewer records than this is
     * treated as the last one.
     */
    private final int PAGE_SIZE = 10;
    /**
     * 1-based number of the next page to request; for example, after two full pages have loaded it
     * is 3, and a refresh sets it back to 1.
     */
    private int mIndex = 1;


    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_comment, null);
    }

    @Override
    protected void onInitIntent() {
        communicationBean = getIntent().getParcelableExtra("communication");
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("问题交流");
        // TransitionCallBack forces the shared element's alpha to 1 before its snapshot is taken
        // for the exit transition.
        setExitSharedElementCallback(new TransitionCallBack());
        //头部
        name.setText(communicationBean.getUserName());
        date.setText(communicationBean.getCreateTime());
        desp.setText(communicationBean.getMessage());
        Glide.with(this).load(communicationBean.getUserImageUrl()).transition(DrawableTransitionOptions.withCrossFade()).into(headImg);
        // getUrlList must not be null here; an empty list hides the image strip instead of
        // building it.
        if (communicationBean.getUrlList().size() > 0) {
            TransitionSameElement.initPhotoList(rlImg, this, communicationBean.getUrlList());
        } else {
            rlImg.setVisibility(View.GONE);
        }
        // The Handler is bound to the looper of the thread running onInitView, and spaceView is
        // hidden 355 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                spaceView.setVisibility(View.GONE);
            }
        }, 355);


        initList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onInitData() {
        // The first load always starts from page 1.
        mIndex = 1;
        getCommentList();

    }

    /**
     * Replying to the question itself passes no item, so the list is not scrolled before the
     * dialog opens.
     */
    @OnClick(R.id.rl_comment)
    void reply() {
        initInputTextMsgDialog(null);
    }

    /**
     * The distance scrolled when the dialog opened for an item; the dismiss callback scrolls by
     * its negative to restore the position.
     */
    private int offsetY;

    //滚动到指定的位置
    public void scrollLocation(int mOffset) {
        // Any exception from the scroll is printed and swallowed, so a failed scroll never stops
        // the dialog from opening.
        try {

            recycler.smoothScrollBy(0, mOffset);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //打开评论对话框
    // 获取需要滚动的偏移量
    private void initInputTextMsgDialog(View itemView) {
        // The previous dialog is always discarded first, so the null check below is always true
        // and each call builds a fresh dialog with fresh listeners.
        dismissInputDialog();
        //表情键盘弹框的位置获取需要先获取  itemView最后一个位置相对父控件的位置,即item滚到顶部，需要向上滚动的距离
        if (itemView != null) {
            // getTop is the item's offset inside the RecyclerView, so scrolling by it brings the
            // item to the top; for example, an item at 300 px scrolls the list by 300, and
            // dismissing scrolls it back by -300.
            offsetY = itemView.getTop();
            scrollLocation(offsetY);
        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(CommentActivity.this, R.style.dialog_center);
            //回调监听是用来得到文本的数据以及关闭表情键盘弹框时滚动回到原来的位置
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    submit(msg);


                }

                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);


                }

            });
        }

        showInputTextMsgDialog();

    }

    /**
     * 关闭键盘弹框
     */
    private void dismissInputDialog() {
        // A dialog that is still showing is dismissed before it is cancelled, and the field is
        // cleared so the next open creates a new one.
        if (inputTextMsgDialog != null) {
            if (this.inputTextMsgDialog.isShowing())
                inputTextMsgDialog.dismiss();
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }


    }

    private InputTextMsgDialog inputTextMsgDialog;

    /**
     * 打开键盘弹框
     */
    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }


    private void initList() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(0x2f, 0xdf, 0xbd));
        swipeRefreshLayout.setOnRefreshListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        listAdapter = new AnswerListAdapter();
        listAdapter.setOnLoadMoreListener(this, recycler);

        // The empty view fills the parent and appears whenever the adapter holds no data, for
        // example after a failed first-page load.
        View notDataView = getLayoutInflater().inflate(R.layout.item_comment_empty, null);

        notDataView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listAdapter.setEmptyView(notDataView);
        listAdapter.setOnLoadMoreListener(this, recycler);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_like:
                        // The like state read at click time is passed in, and updateNum flips it;
                        // the position must still point to the same reply when the response
                        // arrives.
                        updateNum(listAdapter.getData().get(position).isUp(), position);
                        break;
                }

            }
        });

        recycler.setAdapter(listAdapter);
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh goes back to page 1, so the success handler replaces the list instead of
        // appending to it.
        mIndex = 1;
        getCommentList();
    }

    @Override
    public void onLoadMoreRequested() {
        // mIndex already points to the next page, so it is not changed here.
        getCommentList();
    }

    /**
     * Posts questionId, current (mIndex) and size as a JSON body. The request is tagged with this
     * activity, so OkGo can cancel it by tag. Page 1 replaces the list and later pages are
     * appended.
     */
    private void getCommentList() {


        Map<String, Object> map = new HashMap<>();
        map.put("questionId", communicationBean.getId());
        map.put("current", mIndex);
        map.put("size", PAGE_SIZE);

        OkGo.<BaseModel<PageListBean<CommentModel>>>post("https://api.farm-platform.example/" + ApiConstant.ACTION_SELECTCOLLEGELISTANSWERFORAPP)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<PageListBean<CommentModel>>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();

                        // After an error, pull-to-refresh stays on so the request can be retried.
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(true);
                        tos(getString(R.string.nodata));
                        // A failed first page clears the list so the empty view shows; a failed
                        // later page marks load-more as failed so the footer can retry.
                        if (mIndex == 1) {
                            listAdapter.getData().clear();
                            listAdapter.notifyDataSetChanged();
                        } else {
                            listAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<PageListBean<CommentModel>>> response) {
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                        KLog.e(response.body().toString());
                        if (response.body().success) {
                            // Page 1 turns load-more back on and replaces the data; later pages
                            // also turn pull-to-refresh back on.
                            if (mIndex == 1) {
                                listAdapter.setEnableLoadMore(true);
                                listAdapter.getData().clear();
                                listAdapter.setNewData(response.body().data.getRecords());

                            } else {
                                swipeRefreshLayout.setEnabled(true);
                                listAdapter.addData(response.body().data.getRecords());

                            }

                            // Picks the footer state. A null or empty page, or fewer than
                            // PAGE_SIZE records (for example 7 of 10), ends load-more. Exactly 10
                            // records leaves it open for the next page.
                            if (response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0) {
                                if (response.body().data.getRecords().size() < PAGE_SIZE) {
                                    listAdapter.loadMoreEnd();
                                } else {
                                    listAdapter.loadMoreComplete();
                                }
                            } else {
                                listAdapter.loadMoreEnd();
                            }

                            // This runs on every successful response, including the last page, so
                            // the next load-more request asks for the page after it.
                            mIndex++;

                            listAdapter.notifyDataSetChanged();

                        } else {


                            // When success is false, load-more is ended without the end view for
                            // an existing list or for any page after the first.
                            if (listAdapter.getData().size() != 0) {
                                listAdapter.loadMoreEnd(false);

                            }
                            if (mIndex == 1) {
                                listAdapter.setEnableLoadMore(true);
                            } else {
                                listAdapter.loadMoreEnd(false);
                            }

                        }
                    }
                });


    }

    //提交评论
    private void submit(final String msg) {
        // Posts the reply as JSON: parentId is the question id, together with the message, the
        // current user's id, avatar and name, and type 1.
        Map<String, Object> map = new HashMap<>();
        map.put("parentId", communicationBean.getId());
        map.put("message", msg);
        map.put("userId", getUserId_2());
        map.put("userImageUrl", getUserHead());
        map.put("userName", getUserName());
        map.put("type", 1);
        OkGo.<BaseModel<Object>>post("https://api.farm-platform.example/" + ApiConstant.ACTION_INSERTCOLLEGEQUESTION)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<Object>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();

                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Object>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            tos("发布成功");
                            // On success the reply is built locally with no likes and not liked,
                            // so it shows without reloading the list.
                            CommentModel commentModel = new CommentModel();
                            commentModel.setMessage(msg);
                            commentModel.setUp(false);
                            commentModel.setUserImageUrl(getUserHead());
                            commentModel.setUpNum(0);
                            commentModel.setUserName(getUserName());
                            // An empty adapter gets a new list through setNewData, which replaces
                            // the empty view; otherwise the reply is inserted at index 0.
                            if (listAdapter.getData() != null && listAdapter.getData().size() > 0) {
                                listAdapter.getData().add(0, commentModel);
                            } else {
                                List<CommentModel> list = new ArrayList<>();
                                list.add(commentModel);
                                listAdapter.setNewData(list);

                            }
                            listAdapter.notifyDataSetChanged();


                        }
                    }
                });


    }

    void updateNum(boolean flag, final int positn) {


        // A GET request with the reply's id appended to the action path; positn is captured at
        // click time.
        OkGo.<BaseModel<Object>>get("https://api.farm-platform.example/" + ApiConstant.ACTION_UPNUM + listAdapter.getData().get(positn).getId())
                .tag(this)
                .execute(new MyCallback<BaseModel<Object>>() {
                    @Override
                    public void onMyError(Response response) {

                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Object>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            // Flips the like state and moves the count the other way; for example,
                            // flag true with upNum 5 gives isUp false and upNum 4.
                            listAdapter.getData().get(positn).setUp(!flag);
                            listAdapter.getData().get(positn).setUpNum(listAdapter.getData().get(positn).getUpNum() + (flag ? -1 : 1));
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        // Plays the reverse shared-element transition before the activity finishes.
        finishAfterTransition();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and sent through closeBack, so it also uses the transition
        // exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @TargetApi(21)
    public class TransitionCallBack extends SharedElementCallback {

        @Override
        public Parcelable onCaptureSharedElementSnapshot(View sharedElement, Matrix viewToGlobalMatrix, RectF screenBounds) {
            sharedElement.setAlpha(1.0f);
            return (super.onCaptureSharedElementSnapshot(sharedElement, viewToGlobalMatrix, screenBounds));
        }
    }
}
