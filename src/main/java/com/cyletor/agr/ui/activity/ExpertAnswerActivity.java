/*
 * Shows one question post, fetched by the id passed in the intent, with its paged comment list in
 * a RecyclerView whose header view holds the post's details. onInitData starts the post request
 * and the first comment page, and pull-to-refresh repeats both after resetting the page counter.
 * The post is kept in data, which setView, setLike and setFollow read to fill the header, and
 * which the like, follow and delete callbacks change locally once the server reports success.
 * Comments are paged by mIndex, and a new comment or reply is posted with seComment as its target,
 * after which the whole screen is refreshed.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.Listener.ExpertChangedListener;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.CommentAdapter;
import com.cyletor.agr.adapter.HomeBannerImageHolderView;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CommentBean;
import com.cyletor.agr.model.CommunicationV2Bean;
import com.cyletor.agr.model.MultiMediaBean;
import com.cyletor.agr.model.PageListBean;
import com.cyletor.agr.model.RecommendVideosModel;
import com.cyletor.agr.play.soundrecorderutils.PlaybackDialogFragment;
import com.cyletor.agr.play.soundrecorderutils.RecordingItem;
import com.cyletor.agr.ui.fragment.child.NetVideoFragment;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.ImgViewpagerDialog;
import com.cyletor.agr.view.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Lint's API-level check is suppressed for the whole class; the class is also the swipe layout's
 * refresh listener and the video fragment's orientation listener.
 */
@SuppressLint("NewApi")
public class ExpertAnswerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        NetVideoFragment.OnConfigurationChangeListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    /**
     * Post id from the intent; it is appended to the post request path, sent as circlePostId with
     * comment requests and used as the target id when liking the post.
     */
    private String id;
    private View mHeadView;
    private CommentAdapter mAdapter;
    /**
     * The post shown in the header; it stays null until getConsult succeeds, and the header click
     * listeners read it without a null check.
     */
    private CommunicationV2Bean data;
    private int index;
    /**
     * Image items for the header banner; setView clears and refills it so a refresh does not
     * duplicate pages.
     */
    private ArrayList<MultiMediaBean> mBannerList = new ArrayList<>();

    /**
     * Header views, filled in initHeadView with findViewById on mHeadView because they live in the
     * separately inflated header layout rather than the activity's content view.
     */
    ConvenientBanner banner;
    RoundImageView img;
    TextView name;
    TextView consultingService;
    TextView times;
    TextView crop;
    TextView planting;
    TextView state;
    TextView harmPart;
    TextView time;
    TextView tvMedicationNote;
    TextView harms;
    TextView tvNote;
    TextView lock;
    TextView like;
    TextView comment;
    TextView expertsReplyNum;
    LinearLayout llMedicationInputVoice;
    TextView tvMedicationVoicePlay;
    TextView tvMedicationVoiceTime;
    LinearLayout llUserInputVoice;
    TextView voicePlay;
    TextView voiceTime;
    FrameLayout videoFrame;

    /**
     * Image URLs rebuilt from mBannerList on each banner click, so the viewer dialog's positions
     * match the banner's pages.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Comment being replied to, set by tapping a commenter's name; while it is null, setComment
     * sends a top-level comment.
     */
    private CommentBean seComment;
    /**
     * Next comment page to request, starting at 1; onRefresh resets it and each successful page
     * load increments it.
     */
    private int mIndex = 1;
    /**
     * Page length used to decide whether another page may exist; it matches the size of 10 sent in
     * getCommentList.
     */
    private int PAGE_SIZE = 10;
    private ExpertChangedListener myListener;

    @Override
    protected View addContentView() {
        // Inflated without a parent; the base class receives the returned view as the screen's
        // content.
        return View.inflate(this, R.layout.activity_expert_answer, null);
    }

    @Override
    protected void onInitIntent() {
        this.id = getIntent().getStringExtra(IntentConstant.INTENT_ID);
        this.index = getIntent().getIntExtra(IntentConstant.INTENT_INDEX, 0);
    }

    @Override
    protected void onInitView() {
        // Sets the refresh spinner colour and routes pull-to-refresh to onRefresh.
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        // Must run before initAdapter, which passes mHeadView to setHeaderView; in the other order
        // the adapter would get a null header.
        initHeadView();
        tvTitleBarLeft.setText("专家答疑");
        initAdapter();
        // Shared instance kept so delete can check it before notifying listeners that a post
        // changed.
        myListener = ExpertChangedListener.getInstance();
    }

    @Override
    protected void onInitData() {
        // before() is paired with the after() calls in the request callbacks.
        before();
        // Both requests run at once, so the post and the comment page may arrive in either order.
        getConsult();
        getCommentList();
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Also called after a comment is sent; mIndex is reset before getCommentList so page 1 is
        // requested and the success path replaces the list instead of appending to it.
        getConsult();
        mIndex = 1;
        getCommentList();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @OnClick({R.id.send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //点击发送评论
            case R.id.send:
                // Blank input is refused with a toast; any other text is sent exactly as typed.
                if (MyTextUtils.isNull(etComment.getText().toString())) {
                    tos("请输入评论内容");
                    return;
                }
                setComment();
                break;
        }
    }

    private void initHeadView() {
        // Header layout is inflated separately and later handed to the comment adapter as its
        // header view.
        mHeadView = View.inflate(this, R.layout.activity_head_expert_answer, null);
        banner = mHeadView.findViewById(R.id.banner);
        img = mHeadView.findViewById(R.id.img);
        name = mHeadView.findViewById(R.id.name);
        consultingService = mHeadView.findViewById(R.id.consulting_service);
        times = mHeadView.findViewById(R.id.times);
        crop = mHeadView.findViewById(R.id.crop);
        planting = mHeadView.findViewById(R.id.planting);
        state = mHeadView.findViewById(R.id.state);
        harmPart = mHeadView.findViewById(R.id.harm_part);
        time = mHeadView.findViewById(R.id.time);
        tvMedicationNote = mHeadView.findViewById(R.id.tv_medication_note);
        harms = mHeadView.findViewById(R.id.harms);
        tvNote = mHeadView.findViewById(R.id.tv_note);
        lock = mHeadView.findViewById(R.id.lock);
        like = mHeadView.findViewById(R.id.like);
        comment = mHeadView.findViewById(R.id.comment);
        expertsReplyNum = mHeadView.findViewById(R.id.experts_reply_num);
        llMedicationInputVoice = mHeadView.findViewById(R.id.ll_medication_input_voice);
        tvMedicationVoicePlay = mHeadView.findViewById(R.id.tv_medication_voice_play);
        tvMedicationVoiceTime = mHeadView.findViewById(R.id.tv_medication_voice_time);
        llUserInputVoice = mHeadView.findViewById(R.id.ll_user_input_voice);
        voicePlay = mHeadView.findViewById(R.id.voice_play);
        voiceTime = mHeadView.findViewById(R.id.voice_time);
        videoFrame = mHeadView.findViewById(R.id.video_frame);
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 targets the post, with its current like flag, position -1 because the
                // post has no adapter row, and the post id.
                updateNum(0, data.getIsLike(), -1, id);
            }
        });
        consultingService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the post's author is the current user the button deletes the post;
                // otherwise it toggles following the author, matching the label that setView gives
                // it.
                if (data.getUserInfo().getId().equals(getUserId_2())) {
                    // The positive button only dismisses the dialog; the negative button dismisses
                    // it and calls delete.
                    new CustomDialog.Builder(ExpertAnswerActivity.this).setTitle("提示").setMessage("是否删除？")
                            .setPositiveButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setNegativeButton("删除",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    delete();
                                }
                            }).create().show();
                } else {
                    // A follow state of 0 calls the add endpoint and any other value calls the
                    // remove endpoint; isFollow gets the current state so it can flip it on
                    // success.
                    if (data.getIsFollow() == 0) {
                        isFollow(data.getIsFollow(), ApiConstant.ACTION_KNOWLEDGE_CIRCLEUSERFOLLOW_ADD);
                    } else {
                        isFollow(data.getIsFollow(), ApiConstant.ACTION_KNOWLEDGE_CIRCLEUSERFOLLOW_REMIVE);
                    }
                }
            }
        });
        tvMedicationVoicePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordingItem recordingItem = new RecordingItem();
                recordingItem.setFilePath(data.getRecentFertilizeVoice());
                // The stored size is in seconds, the same value shown with an "s" suffix, and is
                // multiplied by 1000 for the recording length, so 12 becomes 12000.
                recordingItem.setLength(data.getRecentFertilizeVoiceSize() * 1000);
                PlaybackDialogFragment fragment = PlaybackDialogFragment.newInstance(recordingItem);
                fragment.show(getSupportFragmentManager(), PlaybackDialogFragment.class.getSimpleName());
            }
        });
        voicePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordingItem recordingItem = new RecordingItem();
                recordingItem.setFilePath(data.getContextVoice());
                // Same playback path as the recent-fertilize voice, but for the voice attached to
                // the post body.
                recordingItem.setLength(data.getContextVoiceSize() * 1000);
                PlaybackDialogFragment fragment = PlaybackDialogFragment.newInstance(recordingItem);
                fragment.show(getSupportFragmentManager(), PlaybackDialogFragment.class.getSimpleName());
            }
        });
    }

    /**
     * url is stored with setVideoImage and image with setReleaseInformation; setView passes the
     * first compressed path and the first file's uri.
     */
    private void setVideo(String url, String image) {
        RecommendVideosModel videoModel = new RecommendVideosModel();
        videoModel.setVideoImage(url);
        videoModel.setReleaseInformation(image);
        NetVideoFragment netVideoFragment = NetVideoFragment.newInstance(videoModel);
        // replace swaps out any fragment already in the frame, so a refresh does not stack
        // players; commit applies it asynchronously.
        getSupportFragmentManager().beginTransaction().replace(videoFrame.getId(), netVideoFragment).commit();
    }

    private void setView() {
        // Can run only after getConsult has filled data; without it nothing is drawn.
        if (data == null) {
            return;
        }
        // Only the first file's type decides the media: type 1 loads a video from the first URL
        // entry, and any other type shows the whole image list in the banner.
        if (data.getFiles().size() > 0) {
            if (data.getFiles().get(0).getFileType() == 1) {
                setVideo(data.getUrlList().get(0).getCompressPath(), data.getFiles().get(0).getUri());
            } else {
                mBannerList.clear();
                mBannerList.addAll(data.getmmUrlList());
                // Clears the banner's background so it does not show behind the loaded pages.
                banner.setBackgroundResource(0);
                initHeadBanner(); // 设置图片加载器
            }
        }
        if (data.getUserInfo() != null) {
            name.setText(data.getUserInfo().getNickname());
            // The default head image is used while loading, when the icon is null and when loading
            // fails.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.myhead)
                    .fallback(R.drawable.myhead)
                    .error(R.drawable.myhead);
            Glide.with(this).load(data.getUserInfo().getIcon()).apply(options).into(img);
            // The same ownership check as the click handler, here used to label the button.
            if (data.getUserInfo().getId().equals(getUserId_2())) {
                consultingService.setText("删除");
            } else {
                setFollow();
            }
        }
        // Converts the creation time from the T-separated format to the one without it.
        times.setText(DateUtil.getMyDateFormat(data.getCreateTime(), DateUtil.tFormat, DateUtil.noTFormathms));
        crop.setText(data.getCropName());
        planting.setText("定植" + data.getDays() + "天");
        setLike();
        harms.setText(data.getHarmSymptoms());
        // Occurrence area codes 1 to 3 map to labels; any other value clears the text so nothing
        // from an earlier load remains.
        switch (data.getOccurrenceArea()) {
            case 1:
                state.setText("零星");
                break;
            case 2:
                state.setText("局部");
                break;
            case 3:
                state.setText("大面积");
                break;
            default:
                state.setText("");
                break;
        }
        // Harm part codes 1 to 3 map to root, stem and leaf, and flower and fruit; other values
        // clear the text.
        switch (data.getHarmPart()) {
            case 1:
                harmPart.setText("根部");
                break;
            case 2:
                harmPart.setText("茎叶");
                break;
            case 3:
                harmPart.setText("花果");
                break;
            default:
                harmPart.setText("");
                break;
        }
        // The recent-fertilize note is shown only when it is non-empty.
        if (MyTextUtils.isNotNull(data.getRecentFertilize())) {
            tvMedicationNote.setVisibility(View.VISIBLE);
            tvMedicationNote.setText("近期:" + data.getRecentFertilize());
        }
        if (MyTextUtils.isNotNull(data.getContext())) {
            tvNote.setVisibility(View.VISIBLE);
            // onMessage decides whether the note starts collapsed or plain.
            onMessage(data.getContext());
        }
        // Concatenated to a string so setText does not treat the int as a resource id.
        comment.setText(data.getCommentNum() + "");
        lock.setText(data.getBrowseNum() + "");
        like.setText(data.getLikeNum() + "");
        // Each voice row appears only when its voice path is set, with its length in seconds
        // beside it.
        if (MyTextUtils.isNotNull(data.getRecentFertilizeVoice())) {
            llMedicationInputVoice.setVisibility(View.VISIBLE);
            tvMedicationVoiceTime.setText(data.getRecentFertilizeVoiceSize() + "s");
        }
        if (MyTextUtils.isNotNull(data.getContextVoice())) {
            llUserInputVoice.setVisibility(View.VISIBLE);
            voiceTime.setText(data.getContextVoiceSize() + "s");
        }
    }

    /**
     * Follow state 0 shows the filled blue follow button; any other value shows the grey followed
     * style.
     */
    private void setFollow() {
        if (data == null) {
            return;
        }
        if (data.getIsFollow() == 0) {
            consultingService.setBackgroundResource(R.drawable.shape_4_round_corner_solid_blue_stroke_blue);
            consultingService.setTextColor(getResources().getColor(R.color.white));
            consultingService.setText("+关注");
        } else {
            consultingService.setBackgroundResource(R.drawable.shape_4_round_corner_solid_white_stroke_grey);
            consultingService.setTextColor(getResources().getColor(R.color.base_66));
            consultingService.setText("已关注");
        }
    }

    /**
     * Full note text, kept so the expand and collapse spans can re-render it.
     */
    private String message;

    public void onMessage(String message) {
        this.message = message;
        if (this.message == null || this.message.isEmpty()) {
            this.message = "";
        }

        // Text longer than 50 characters starts collapsed in mode 2; otherwise it is drawn plain
        // in mode 1.
        if (this.message.length() > 50) {
            setMessage(2);
        } else {
            setMessage(1);
        }
    }

    public void setMessage(int i) {
        // An empty note leaves tvNote untouched.
        if (this.message == null || this.message.isEmpty()) {
            return;
        }
        SpannableString spannableString;
        // Text of 50 characters or fewer is always drawn plain whatever mode is asked for, so the
        // expand and collapse links appear only for longer text.
        switch (message.length() <= 50 ? 1 : i) {
            case 2:
                // Collapsed form: the first 50 characters, an ellipsis and a two-character expand
                // label, 55 characters in all, with the span covering 53 to 55.
                String contentText1 = message.substring(0, 50) + "...展开";
                spannableString = new SpannableString(contentText1);
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {

                        // Tapping the label re-renders the full text; each render builds a new
                        // spannable, so there is no toggle state beyond the mode passed in.
                        setMessage(3);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#4089E6"));
                    }
                };
                spannableString.setSpan(clickableSpan1, contentText1.length() - 2, contentText1.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case 3:
                // Expanded form is the whole message plus a two-character collapse label, and the
                // span again covers only the last two characters.
                String contentText2 = message + "收起";
                spannableString = new SpannableString(contentText2);
                ClickableSpan clickableSpan2 = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {

                        setMessage(2);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#4089E6"));
                    }
                };
                spannableString.setSpan(clickableSpan2, contentText2.length() - 2, contentText2.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            default:
                spannableString = new SpannableString(message);
                break;
        }
        tvNote.setText(spannableString);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        tvNote.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setLike() {
        if (data == null) {
            return;
        }
        Drawable drawable1;
        // A like flag of 1 uses the unlike drawable and any other value uses the like drawable.
        if (data.getIsLike() == 1) {
            drawable1 = getResources().getDrawable(R.drawable.unlike);
            // setCompoundDrawables draws nothing unless bounds are set, so the bounds are set to
            // the drawable's minimum size.
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            like.setCompoundDrawables(drawable1, null, null, null);
        } else {
            drawable1 = getResources().getDrawable(R.drawable.like);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            like.setCompoundDrawables(drawable1, null, null, null);
        }
        // Counts are redrawn here because updateNum changes them locally after a like.
        like.setText(data.getLikeNum() + "");
        lock.setText(data.getBrowseNum() + "");
    }

    private void initHeadBanner() {
        // Each page is built by HomeBannerImageHolderView from mBannerList, with select2 and
        // select1 as the indicator images.
        banner.setPages(new CBViewHolderCreator<HomeBannerImageHolderView>() {
            @Override
            public HomeBannerImageHolderView createHolder() {
                return new HomeBannerImageHolderView();
            }
        }, this.mBannerList)
                //设置指示器的方向
                .setPageIndicator(new int[]{R.drawable.select2, R.drawable.select1})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Image URLs are rebuilt in banner order, so the tapped position opens the
                        // same image in the viewer.
                        list.clear();
                        for (MultiMediaBean item : mBannerList) {
                            list.add(item.getTopicImage());
                        }
                        new ImgViewpagerDialog(ExpertAnswerActivity.this, list, position).show();
                    }
                })
                .notifyDataSetChanged();
    }

    private void initAdapter() {
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CommentAdapter();
        // mHeadView must already be inflated at this point.
        mAdapter.setHeaderView(mHeadView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Flips the row's expand flag and redraws the whole list.
                    case R.id.expand:
                        if (((CommentBean) mAdapter.getItem(position)).isExpand()) {
                            ((CommentBean) mAdapter.getItem(position)).setExpand(false);
                        } else {
                            ((CommentBean) mAdapter.getItem(position)).setExpand(true);
                        }
                        mAdapter.notifyDataSetChanged();
                        break;
                    // Sets the reply target and hint only when the comment has user info;
                    // seComment then stays set for the next send.
                    case R.id.name:
                        if (((CommentBean) mAdapter.getItem(position)).getUserInfo() != null) {
                            seComment = (CommentBean) mAdapter.getItem(position);
                            etComment.setHint("回复 " + ((CommentBean) mAdapter.getItem(position)).getUserInfo().getNickname());
                        }
                        break;
                    case R.id.like:
                        // Type 1 targets this comment, passing 1 or 0 for the current user's like
                        // state and the row position used to update it.
                        updateNum(1, ((CommentBean) mAdapter.getItem(position)).isCurrentUserLike() ? 1 : 0, position,
                                ((CommentBean) mAdapter.getItem(position)).getId());
                        break;
                }
            }
        });
        recycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click also passes the tapped position to the adapter.
                mAdapter.setPosition(position);
            }
        });
        mAdapter.setOnChildPositionListener(new CommentAdapter.OnChildClickListener() {
            @Override
            public void success(int position, int rank) {

            }
        });
        // Loading more requests page mIndex, which the last successful load already advanced.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getCommentList();
            }
        }, recycler);
        recycler.setAdapter(mAdapter);
    }

    private void getConsult() {
        // The post id is appended directly to the request path.
        OkGo.<BaseModel<CommunicationV2Bean>>get("https://api.agri-demo.example/" + ApiConstant.ACTION_GET_KNOWLEDGE_CIRCLEPOSTEXTPLANBYUD + id)//
                .tag(this)
                .execute(new MyCallback<BaseModel<CommunicationV2Bean>>() {
                    @Override
                    public void onMyError(Response<BaseModel<CommunicationV2Bean>> response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<CommunicationV2Bean>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // On success the post replaces data and the header is redrawn; on failure
                        // the old data stays.
                        if (response.body().success) {
                            data = response.body().data;
                            setView();
                        }
                    }
                });
    }

    private void getCommentList() {
        Map<String, Object> params = new HashMap<>();
        // JSON body holds the page number, a page size of 10 and the post id.
        params.put("current", mIndex);
        params.put("size", 10);
        params.put("circlePostId", id);
        OkGo.<BaseModel<PageListBean<CommentBean>>>post("https://api.agri-demo.example/" + ApiConstant.ACTION_POST_KNOWLEDGE_PAGECIRCLEPOSTCOMMENT)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<PageListBean<CommentBean>>>() {
                    @Override
                    public void onMyError(Response<BaseModel<PageListBean<CommentBean>>> response) {
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<PageListBean<CommentBean>>> response) {
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                        if (response.body() != null) {
                            if (response.body().success) {
                                // The first page also updates the expert reply count, re-enables
                                // loading more and replaces the list instead of appending.
                                if (mIndex == 1) {
                                    KLog.e("11" + response.body());
                                    expertsReplyNum.setText("专家回复(" + response.body().data.getCollegeCommentNum() + ")");
                                    mAdapter.setEnableLoadMore(true);
                                    mAdapter.setNewData(null);
                                    mAdapter.setNewData(response.body().data.getRecords());
                                } else {
                                    mAdapter.addData(response.body().data.getRecords());
                                }
                                // A full page may have more after it: 10 records call
                                // loadMoreComplete, while 7 or 0 end loading and disable it.
                                if (response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0 && response.body().data.getRecords().size() >= PAGE_SIZE) {
                                    mAdapter.loadMoreComplete();
                                } else {
                                    mAdapter.loadMoreEnd();
                                    mAdapter.setEnableLoadMore(false);
                                }
                                // Advanced after every successful page, even the last one;
                                // onRefresh resets it to 1.
                                mIndex++;
                            } else {
                                // When the server reports failure, loading more is ended if rows
                                // exist; on page 1 the list is cleared.
                                if (mAdapter.getData().size() != 0) {
                                    mAdapter.loadMoreEnd(false);
                                }
                                if (mIndex == 1) {
                                    mAdapter.getData().clear();
                                    mAdapter.setEnableLoadMore(true);
                                } else {
                                    mAdapter.loadMoreEnd(false);
                                }
                            }
                        } else {
                            mAdapter.getData().clear();
                        }
                        // Redrawn after every outcome, including the cleared-list cases.
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void phoneLandscape(boolean isLandscape) {

    }

    void setComment() {
        Map<String, Object> params = new HashMap<>();
        params.put("circlePostId", id);
        params.put("context", etComment.getText().toString());
        // With no reply target both headId and parentId are 0, making a top-level comment;
        // otherwise both take the target comment's id.
        params.put("headId", seComment == null ? 0 : seComment.getId());
        params.put("parentId", seComment == null ? 0 : seComment.getId());
        OkGo.<BaseModel<Object>>post("https://api.agri-demo.example/" + ApiConstant.ACTION_POST_KNOWLEDGE_CIRCLEPOSTCPMMENT_CREATE)//
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Object>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            // Reloads the post and page 1 so the new comment and its counts
                            // appear, then clears the input.
                            onRefresh();
                            etComment.setText("");
                            tos("回复成功");
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<Object>> response) {
                    }
                });
    }

    /**
     * type 0 targets the post itself, with position -1, and type 1 targets the comment at
     * position. On success the like state is flipped and the counts are adjusted locally rather
     * than reloaded. Tapping like on the post also adds one to the browse count.
     */
    void updateNum(final int type, final int like, final int position, String id) {
        // For type 1 the comment object is taken from the adapter before the request, and the
        // callback updates that same object.
        final CommentBean item = type == 0 ? null : mAdapter.getData().get(position);
        OkGo.<BaseModel<Object>>get("https://api.agri-demo.example/" + ApiConstant.ACTION_UPLIKE + type + "/" + id)//
                .tag(this)
                .execute(new MyCallback<BaseModel<Object>>() {
                    @Override
                    public void onMyError(Response<BaseModel<Object>> response) {
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Object>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            if (type == 0) {
                                // Flips the flag and moves the count: like 0 with 5 likes becomes
                                // flag 1 with 6, and like 1 becomes flag 0 with 4.
                                data.setIsLike(like == 1 ? 0 : 1);
                                data.setLikeNum(data.getLikeNum() + (like == 1 ? -1 : 1));
                                data.setBrowseNum(data.getBrowseNum() + 1);
                                setLike();
                            } else {
                                // The comment's flag is set to the opposite of the state that was
                                // sent, and its count moves by one to match.
                                item.setCurrentUserLike(like != 1);
                                item.setLikeNum((like == 1 ? -1 : 1) + item.getLikeNum());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * like carries the current follow state; the author's id from createBy is appended to the
     * chosen endpoint path.
     */
    void isFollow(final int like, String api) {
        OkGo.<BaseModel<Object>>get("https://api.agri-demo.example/" + api + data.getCreateBy())//
                .tag(this)
                .execute(new MyCallback<BaseModel<Object>>() {
                    @Override
                    public void onMyError(Response<BaseModel<Object>> response) {
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Object>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null && response.body().success) {
                            // Flips the follow state locally, 1 to 0 and anything else to 1, then
                            // restyles the button.
                            data.setIsFollow(like == 1 ? 0 : 1);
                            setFollow();
                        }
                    }
                });
    }

    void delete() {
        // The post's own id from data is appended to the delete endpoint path.
        OkGo.<BaseModel<Object>>get("https://api.agri-demo.example/" + ApiConstant.ACTION_GET_KNOWLEDGE_DELETECIRCLE + data.getId())
                .tag(this)
                .execute(new MyCallback<BaseModel<Object>>() {
                    @Override
                    public void onMyError(Response<BaseModel<Object>> response) {
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Object>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            if (myListener != null) {
                                // The static listener is called only when both the shared instance
                                // and the listener are set, then the screen closes.
                                if (ExpertChangedListener.onExpertChangedListener != null) {
                                    ExpertChangedListener.onExpertChangedListener.onExpertChanged();
                                }
                            }
                            back();
                        }
                    }
                });
    }
}
