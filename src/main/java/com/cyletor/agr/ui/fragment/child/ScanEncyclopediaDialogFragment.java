/*
 * Shows a bottom-anchored dialog listing encyclopedia entries that match the "encyclopediaStr"
 * argument, fetched ten at a time by JSON POST. onCreateView binds the views and shows the search
 * text. Each onStart sizes the window to full width and 90% of the screen height, rebuilds the
 * adapter and reloads page one. mIndex is the shared page cursor: it is sent as "current" and
 * advanced only after a successful response, and the adapter's load-more callback requests the
 * next page. Tapping a row opens the detail activity with the entry's id, and the close view
 * dismisses the dialog.
 */
package com.cyletor.agr.ui.fragment.child;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.EncyclopediaListAdapter;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.EncyclopediaBean;
import com.cyletor.agr.model.PageListBean;
import com.cyletor.agr.ui.activity.EncyclopediaDetailActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ScanEncyclopediaDialogFragment extends DialogFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Holds the view binding made in onCreateView; it is released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.close_tv)
    TextView closeTv;
    @BindView(R.id.searchName)
    TextView searchName;
    @BindView(R.id.encyclopedia_list)
    RecyclerView encyclopediaList;
    /**
     * 1-based page to request next; every onStart resets it to 1.
     */
    private int mIndex = 1;
    private EncyclopediaListAdapter encyclopediaListAdapter;
    /**
     * Kept so that a repeated initEncyclopediaList can remove the old touch listener before adding
     * a new one; otherwise one tap would launch the detail screen twice.
     */
    private OnItemClickListener itemTouchListener;
    private String encyclopediaStr;
    private final int PAGE_SIZE = 10;

    /**
     * The query text travels in the arguments Bundle and is read back in onCreateView.
     */
    public static ScanEncyclopediaDialogFragment newInstance(String encyclopediaStr) {
        Bundle args = new Bundle();
        ScanEncyclopediaDialogFragment mainDialogFragment = new ScanEncyclopediaDialogFragment();
        args.putString("encyclopediaStr", encyclopediaStr);
        mainDialogFragment.setArguments(args);
        return mainDialogFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // 让dialog显示在底部
        params.gravity = Gravity.BOTTOM;
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        params.width = (int) ViewGroup.LayoutParams.MATCH_PARENT;
        // Example: on a screen 2000 px tall the window is 1800 px high.
        params.height = (int) (metric.heightPixels * 0.9);
        win.setAttributes(params);
        win.setBackgroundDrawableResource(R.color.transparent);// 设置透明的背景
        win.setWindowAnimations(R.style.Mdialog);
        setCancelable(true);
        // onStart runs again whenever the fragment restarts, so the list is rebuilt and page one
        // is fetched each time.
        mIndex = 1;
        //生成列表
        initEncyclopediaList();
        getEncyclopediaList();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_encyclopedia, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Read here, before the first onStart, so getEncyclopediaList has the query text.
        encyclopediaStr = getArguments().getString("encyclopediaStr");
        searchName.setText(encyclopediaStr);
        return view;
    }

    @OnClick({R.id.close_tv})
    void close() {
        this.dismiss();
    }

    private void initEncyclopediaList() {
        //列表界面监听
        encyclopediaList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        encyclopediaListAdapter = new EncyclopediaListAdapter(getContext());
        // Full-size placeholder shown by the adapter while it holds no rows.
        View view = getLayoutInflater().inflate(R.layout.view_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        encyclopediaListAdapter.setEmptyView(view);
        encyclopediaListAdapter.setOnLoadMoreListener(this, encyclopediaList);

        if (itemTouchListener != null) {
            encyclopediaList.removeOnItemTouchListener(itemTouchListener);
        }
        itemTouchListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), EncyclopediaDetailActivity.class);
                intent.putExtra("id", encyclopediaListAdapter.getData().get(position).getId());
                startActivity(intent);


            }
        };
        encyclopediaList.addOnItemTouchListener(itemTouchListener);
        encyclopediaListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        encyclopediaList.setAdapter(encyclopediaListAdapter);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Posts content, current and size as a JSON body to a fixed host. Example: page two sends
     * current=2 and size=10.
     */
    private void getEncyclopediaList() {
        Map<String, Object> params = new HashMap<>();
        params.put("content", encyclopediaStr);
        params.put("current", mIndex);
        params.put("size", PAGE_SIZE);
        String url = "https://api.farm-service.example/" + ApiConstant.ACTION_SELECTDISEASE;
        OkGo.<BaseModel<PageListBean<EncyclopediaBean>>>post(url)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<PageListBean<EncyclopediaBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PageListBean<EncyclopediaBean>>> response) {
                        KLog.e(response.body());
                        // A null body clears the rows; the notifyDataSetChanged at the end redraws
                        // in every success path.
                        if (response.body() != null) {
                            if (response.body().success) {
                                // Page one clears and replaces the data; later pages append to it.
                                if (mIndex == 1) {
                                    encyclopediaListAdapter.setEnableLoadMore(true);
                                    encyclopediaListAdapter.getData().clear();
                                    encyclopediaListAdapter.setNewData(response.body().data.getRecords());
                                } else {
                                    encyclopediaListAdapter.addData(response.body().data.getRecords());
                                }
                                // Fewer than PAGE_SIZE records, or none, marks the end and
                                // switches load-more off; a full page of 10 leaves it on for
                                // another request.
                                if (response.body().data.getRecords() == null ||
                                        response.body().data.getRecords().size() <= 0 ||
                                        response.body().data.getRecords().size() < PAGE_SIZE) {
                                    encyclopediaListAdapter.loadMoreEnd();
                                    encyclopediaListAdapter.setEnableLoadMore(false);
                                } else {
                                    encyclopediaListAdapter.loadMoreComplete();

                                }
                                // Only a success flag advances the page, so a rejected page is
                                // retried with the same index.
                                mIndex++;
                            } else {
                                // Failure flag: if rows exist, load-more is ended; page one
                                // additionally clears the list and re-enables load-more.
                                if (encyclopediaListAdapter.getData().size() != 0) {
                                    encyclopediaListAdapter.loadMoreEnd(false);
                                }
                                if (mIndex == 1) {
                                    encyclopediaListAdapter.getData().clear();
                                    encyclopediaListAdapter.notifyDataSetChanged();
                                    encyclopediaListAdapter.setEnableLoadMore(true);

                                } else {
                                    encyclopediaListAdapter.loadMoreEnd(false);
                                }
                            }
                        } else {
                            encyclopediaListAdapter.getData().clear();
                        }
                        encyclopediaListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onMyError(Response response) {
                        // An error on page 1 clears every row; on a later page the rows stay and
                        // load-more is marked failed.
                        if (mIndex == 1) {
                            encyclopediaListAdapter.getData().clear();
                            encyclopediaListAdapter.notifyDataSetChanged();
                        } else {
                            encyclopediaListAdapter.loadMoreFail();
                        }
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Releases the views bound in onCreateView; a second unbind on the same binding throws.
        unbinder.unbind();
    }

    @Override
    public void onLoadMoreRequested() {
        getEncyclopediaList();

    }

}
