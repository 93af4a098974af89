/*
 * Shows a paged, searchable list of users for one garden or plot, and lets the user grant a listed
 * person access to it. The intent's type chooses between the garden endpoints (1) and the plot
 * endpoints (2), and id names the target. The initial load, pull-to-refresh, the search key and
 * load-more all go through getDataStaff. It posts the page number mIndex, the page size and any
 * search text, then fills the adapter. mIndex is shared between these paths: page 1 replaces the
 * rows, later pages append, and each successful reply advances it. Tapping a row's visitor button
 * opens a confirm dialog that leads to bindUser, which reloads page 1 when it succeeds.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.FindUserModel;
import com.cyletor.agr.model.PageListBean;
import com.cyletor.agr.model.PersonnelListBean;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.Validator;
import com.cyletor.agr.view.AddUserDialog;
import com.cyletor.agr.view.CustomDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class VisitorAuthorizationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_title_bar_left)
    TextView mTvTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView mTvAdd;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_visitor_authorization)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.input_delete)
    TextView inputDelete;

    /**
     * Selects the endpoint set: 1 for garden, 2 for plot. Any other value, including the -1
     * default when the extra is missing, makes getDataStaff and bindUser return without sending
     * anything.
     */
    private int type;
    /**
     * Id of the garden or plot being authorized. It is sent as the id parameter of the list
     * request and placed in the bind URL path.
     */
    private int id;
    private Adapter mAdapter;
    private final int PAGE_SIZE = 10;
    /**
     * Next page to request, starting at 1. Refresh and search reset it to 1, and each successful
     * list reply increments it, so load-more asks for the following page.
     */
    private int mIndex = 1;
    /**
     * Counts list requests. Only the response to the latest one is applied.
     */
    private int mRequestSeq = 0;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_visitor_authorization, null);
    }

    @Override
    protected void onInitIntent() {
        type = getIntent().getIntExtra("type", -1);
        id = getIntent().getIntExtra("id", -1);
    }

    @Override
    protected void onInitView() {
        mTvTitle.setText("授权");
        initSearch();

        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new Adapter();
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the
        // list scrolls near its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Only the visitor button inside a row is registered as a child click (see convert), so
        // this switch handles just that id. It passes that row's username and userId to the
        // confirm dialog.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.visitor:
                        actDialog("是否授权?", mAdapter.getItem(position).getUsername(), mAdapter.getItem(position).getUserId());
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initSearch() {
        search.setHint("搜索");
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action key starts a query, and only for non-blank text. The page
                // resets to 1 so the results replace the current rows. Returning false keeps the
                // editor's default handling of the action.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    if (MyTextUtils.isNotNull(v.getText().toString().trim())) {
                        mIndex = 1;
                        getDataStaff();
                    }
                }
                return false;
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows whenever the field holds at least one character,
                // whitespace included, and hides when the field is empty.
                if (search.getEditableText().length() >= 1) {
                    inputDelete.setVisibility(View.VISIBLE);
                } else {
                    inputDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onInitData() {
        // before() here is matched by the after() call at the top of each getDataStaff callback.
        before();
        getDataStaff();
    }

    @OnClick({R.id.tv_title_bar_left, R.id.tv_title_bar_right})
    void clickBack(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                //返回
                click2Back();
                break;
            case R.id.tv_title_bar_right:
                break;
        }
    }

    @OnClick(R.id.input_delete)
    void close() {
        // Clearing the text hides the clear button through the TextWatcher, but it does not reload
        // the list.
        search.setText("");
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    public void onRefresh() {
        mIndex = 1;
        // The search text is cleared before getDataStaff reads it, so a refresh loads the
        // unfiltered first page.
        search.setText("");
        getDataStaff();
    }

    @Override
    public void onLoadMoreRequested() {
        // mIndex already points at the next page because each successful reply increments it.
        // After a failed later page it stays unchanged, so this call retries that same page.
        getDataStaff();
    }

    /**
     * Builds the list request from id, the company id, mIndex and PAGE_SIZE. The trimmed search
     * text is added as nickname only when it is non-blank, and the whole map is posted as a JSON
     * body.
     */
    private void getDataStaff() {
        String url = "";
        if (type == 1) {
            url = ApiConstant.ACTION_POST_GARDEN_LISTUSERBYCOMPANYIDBYAUTH;
        } else if (type == 2) {
            url = ApiConstant.ACTION_POST_PLOT_LISTUSERBYCOMPANYIDBYAUTH;
        } else {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("companyId", getCompanyId());
        params.put("current", mIndex);
        params.put("size", PAGE_SIZE);
        if (MyTextUtils.isNotNull(search.getText().toString().trim())) {
            params.put("nickname", search.getText().toString().trim());
        }

        // Each call takes a new sequence number, so a reply that arrives after a newer request was
        // sent is dropped. For example, a search sends request 3 and a refresh then sends request
        // 4; if request 3 answers last, its rows are ignored instead of overwriting the refreshed
        // list.
        final int requestSeq = ++mRequestSeq;
        OkGo.<BaseModel<PageListBean<PersonnelListBean>>>post("https://api.agr.example/" + url)
                .upJson(new JSONObject(params))
                .tag(this)
                .execute(new MyCallback<BaseModel<PageListBean<PersonnelListBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PageListBean<PersonnelListBean>>> response) {
                        // after() runs before the staleness check, so it is called for ignored
                        // replies as well.
                        after();
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            // On page 1 the reply replaces the data, stops the refresh spinner and
                            // re-enables load-more. On later pages the records are appended.
                            if (mIndex == 1) {
                                after();
                                mAdapter.setEnableLoadMore(true);
                                swipeRefreshLayout.setRefreshing(false);
                                if (mAdapter.getData() != null) {
                                    mAdapter.getData().clear();
                                }
                                mAdapter.setNewData(response.body().data.getRecords());
                            } else {
                                swipeRefreshLayout.setEnabled(true);
                                mAdapter.addData(response.body().data.getRecords());
                            }
                            // A page with at least PAGE_SIZE records means more may follow, so
                            // load-more stays active; a shorter or empty page ends it. For
                            // example, 10 records on page 2 keep loading, while 7 records end the
                            // list.
                            if (response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0) {
                                if (response.body().data.getRecords().size() >= PAGE_SIZE) {
                                    mAdapter.loadMoreComplete();
                                } else {
                                    mAdapter.loadMoreEnd();
                                }
                            } else {
                                mAdapter.loadMoreEnd();
                            }

                            // The counter advances only on a successful reply, so the next
                            // load-more asks for the following page.
                            mIndex++;
                            mAdapter.notifyDataSetChanged();
                            // Posts the current total row count on the default EventBus after
                            // every applied page.
                            EventBus.getDefault().post(new EventCenter.AfterSet(mAdapter.getData().size()));
                        } else {
                            // When the server reports failure and no rows are shown, the no-data
                            // message appears. Otherwise the existing rows stay and load-more is
                            // ended.
                            if (mAdapter.getData().size() == 0) {
                                tos(getString(R.string.nodata));
                            } else {
                                mAdapter.loadMoreEnd(false);
                            }
                            if (mIndex == 1) {
                                swipeRefreshLayout.setRefreshing(false);
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                mAdapter.loadMoreEnd(false);
                                swipeRefreshLayout.setEnabled(true);
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        // A request error empties the list on page 1. On a later page the rows
                        // stay and load-more is marked failed, so the same page can be retried.
                        if (mIndex == 1) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.loadMoreFail();
                        }
                        tos(getString(R.string.nodata));
                    }
                });
    }

    /**
     * Builds the confirm dialog. The positive button, labelled with the cancel string, only
     * dismisses. The negative button, labelled with the make_sure string, dismisses and then calls
     * bindUser with the row's name and id.
     */
    private void actDialog(String message, String username, String userId) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(message).setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNegativeButton(getString(R.string.make_sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                bindUser(username, userId);
            }
        }).create().show();
    }

    /**
     * Binds each PersonnelListBean to the item_staff layout and shows its username. The visitor
     * button is hidden for rows whose isAdmin is 1 and shown for all others. It is registered as a
     * child click so onItemChildClick receives it.
     */
    public class Adapter extends BaseQuickAdapter<PersonnelListBean, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_staff);
        }

        @Override
        protected void convert(BaseViewHolder holder, PersonnelListBean bean) {
            // Appending an empty string turns a null username into the text "null" instead of
            // passing null to setText.
            holder.setText(R.id.name, bean.getUsername() + "");
            if (bean.getIsAdmin() == 1) {
                holder.setGone(R.id.visitor, false);
            } else {
                holder.setGone(R.id.visitor, true);
            }
            holder.addOnClickListener(R.id.visitor);
        }
    }

    /**
     * Grants the chosen user access to the garden (type 1) or plot (type 2) with a body-less POST.
     * The request path carries the target id, then userId, then username. On success it shows a
     * message and calls onRefresh, which clears the search and reloads page 1; on failure it shows
     * the server's message.
     */
    private void bindUser(String username, String userId) {
        String url = "";
        if (type == 1) {
            url = ApiConstant.ACTION_POST_PLOT_GARDENINSERTGARDENUSER;
        } else if (type == 2) {
            url = ApiConstant.ACTION_POST_PLOT_PLOTINSERTPLOTUSER;
        } else {
            return;
        }
        OkGo.<BaseModel<String>>post("https://api.agr.example/" + url + id + "/" + userId + "/" + username)
                .tag(this)
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            tos("添加成功");
                            onRefresh();
                        } else {
                            tos(response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                    }
                });
    }

    private void addNew() {
        AddUserDialog.Builder builder = new AddUserDialog.Builder(this);
        builder.setCloseButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        }).setCommitButton(new AddUserDialog.Builder.OnMyClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, EditText editText) {
                findUser(dialog, editText);
            }
        }).create().show();
    }

    /**
     * 通过用户名或者手机号查找用户
     */
    private void findUser(final DialogInterface dialog, EditText editText) {
        // Blank input stops with a prompt and keeps the dialog open. Otherwise the keyboard is
        // hidden before the lookup.
        String str = editText.getText().toString().trim();
        if (!MyTextUtils.isNotNull(str)) {
            tos("请输入用户名或手机号");
            return;
        }
        hideInput(editText);
        Map<String, String> params = new HashMap<>();
        // Text that Validator accepts as a mobile number is sent as mobile; anything else is sent
        // as username.
        if (Validator.isMobile(str)) {
            params.put("mobile", str);
        } else {
            params.put("username", str);
        }

        OkGo.<BaseModel<List<FindUserModel>>>get(BaseActivity.BASE_URL + UrlConstant.ACTION_FINDUSERS).tag(this).params(params)
                .execute(new MyCallback<BaseModel<List<FindUserModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<FindUserModel>>> response) {
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            if (response.body().result != null && response.body().result.size() > 0) {
                                // Only the first match is used. The dialog stays open until the
                                // bind request answers.
                                bindUser(response.body().result.get(0), dialog);
                            } else {
                                after();
                                tos("用户不存在");
                            }
                        } else {
                            after();
                            tos("用户不存在");
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                    }
                });
    }

    /**
     * Posts the current user's name together with the found user's username and mobile, as
     * visitorName and phoneNumber. The dialog is dismissed on success, on a failure reply and on
     * error. On success getDataStaff requests the page that mIndex currently points to, without
     * resetting it.
     */
    private void bindUser(FindUserModel findUserModel, final DialogInterface dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", getUserName());
        params.put("visitorName", findUserModel.getUsername());
        params.put("phoneNumber", findUserModel.getMobile());

        OkGo.<BaseModel<JsonObject>>post(BaseActivity.BASE_URL + UrlConstant.ACTION_BINDVISTORS)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<JsonObject>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<JsonObject>> response) {
                        dialog.dismiss();
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            tos("添加成功");
                            getDataStaff();
                        } else {
                            tos(response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        dialog.dismiss();
                    }
                });
    }
}
