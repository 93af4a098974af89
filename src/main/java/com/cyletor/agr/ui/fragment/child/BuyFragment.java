/*
 * Shows a paged, pull-to-refresh list of purchase entries whose source is picked by the int
 * argument "type": 0 asks for the general list with state 1, 1 for entries released by the current
 * user, and 2 for the user's favorites. onInitData loads page 1. Pull-to-refresh and a successful
 * delete both reset mIndex to 1 before calling getSaleList, while load-more calls it with the
 * current mIndex. Each successful page advances mIndex, so it always names the next page to
 * request. Only in type 1 can a long press delete an entry, and only after a confirm dialog.
 */
package com.cyletor.agr.ui.fragment.child;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.BuyListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.BuyListModel;
import com.cyletor.agr.model.BuyModel;
import com.cyletor.agr.model.IDKnow;
import com.cyletor.agr.ui.activity.BuySaleDetailActivity;
import com.cyletor.agr.view.CustomDialog;

import java.util.HashMap;
import java.util.Map;

public class BuyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler_expert) RecyclerView recycler;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private BuyListAdapter mAdapter;
    private View mView;
    /**
     * The chosen list source, read from the arguments in onInitIntent; getSaleList and the
     * long-press handler both branch on it.
     */
    private int type;
    private final int PAGE_SIZE=10;
    private int mIndex=1;//加载数据页数
    @Override
    protected View addContentView() {
        mView= View.inflate(mContext, R.layout.pager_supply_demand,null);
        return mView;
    }
    public static BuyFragment newInstance(){
        return new BuyFragment();
    }
    @Override
    protected void onInitIntent() {
        // Reads "type" from the fragment's arguments, so whoever creates the fragment must attach
        // a Bundle holding it before the fragment starts; newInstance itself attaches none.
        type=getArguments().getInt("type");
    }

    @Override
    protected void onInitView() {
        initAdapter();
    }

    @Override
    protected void onInitData() {
        before();
        getSaleList();
    }
    private void initAdapter(){


        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter=new BuyListAdapter();
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the
        // user scrolls to the footer.
        mAdapter.setOnLoadMoreListener(this,recycler);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);
        recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen opens with type 1 and the tapped row's id; position indexes
                // the adapter's current data list.
                Intent intent=new Intent(getActivity(), BuySaleDetailActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("id",mAdapter.getData().get(position).getId());
                forward2(intent);
            }
        });
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Deletion is offered only in the user's own list (type 1). The boolean goes back
                // to the adapter as the listener's result.
                if(type==1){
                    askDelete(mAdapter.getData().get(position).getId());
                    return false;
                }
                return true;
            }
        });
        mAdapter. setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a row's child view passes that row's mobile and releaseUser to call,
                // together with "1".
                call(mAdapter.getData().get(position).getMobile(),mAdapter.getData().get(position).getReleaseUser(),"1");
            }
        });
    }
//删除弹框
    private void askDelete(final String ids){

        // The button labelled 取消 is set as positive and only dismisses. The one labelled 确认 is set
        // as negative and is the one that runs deleteItem.
        CustomDialog.Builder builder =new CustomDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("是否删除该条数据?")


                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })



                .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        deleteItem(ids);
                    }
                });


        builder.create().show();
    }
    //删除
    private void deleteItem(String id){


        // The long-pressed row's id is sent as the single "ids" query parameter.
        Map map=new HashMap();
        map.put("ids",id);

        // Tagged with this fragment, as the list request is, so OkGo can find both requests by
        // that tag.
        OkGo.<BaseModel<IDKnow>>get(BaseActivity.BASE_URL+UrlConstant.ACTION_DELPURCHASEOFUSER)
                .tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<IDKnow>>() {

                    @Override
                    public void onSuccess(final Response<BaseModel<IDKnow>> response) {
                        after();
                        KLog.e("11"+response.body());
                        if(response.body().success){

                            tos("删除成功");
                            // After a delete the list reloads from page 1, so the removed entry
                            // disappears. A reply without success changes nothing on screen; an
                            // error says 删除失败.
                            onRefresh();
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<IDKnow>> response) {
                        tos("删除失败");
                    }
                });
    }
    void getSaleList(){
        String url="";

        Map map=new HashMap();
        // The switch fixes both the endpoint and the filter. A type outside 0-2 leaves url empty,
        // so the request goes to BASE_URL alone with only page and limit.
        switch (type){
            case 0:
                map.put("state","1");
                url=UrlConstant.ACTION_GETPURCHASELIST;
                break;
            case 1:
                url=UrlConstant.ACTION_GETPURCHASELISTOFUSER;
                map.put("releaseUser",getUserName());
                break;
            case 2:
                url=UrlConstant.ACTION_GETPURCHASEFAVORITEBYUSER;
                map.put("collectionUser",getUserName());
                break;
        }
        // The page number comes from mIndex, and the page size is fixed at 10, matching the
        // size-10 checks below.
        map.put("page",mIndex+"");
        map.put("limit","10");
        OkGo.<BaseModel<BuyListModel>>get(BaseActivity.BASE_URL+url)
                .tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<BuyListModel>>() {

                    @Override
                    public void onSuccess(final Response<BaseModel<BuyListModel>> response) {
                        after();
                        KLog.e("11"+response.body());
                        if(response.body().success){

                            // Page 1 replaces the whole list and stops the refresh spinner. Later
                            // pages append and re-enable the swipe gesture that
                            // onLoadMoreRequested turned off.
                            if(mIndex==1) {
                                mAdapter.setEnableLoadMore(true);
                                swipeRefreshLayout.setRefreshing(false);
                                mAdapter.setNewData(response.body().result!=null?response.body().result.getData():null);
                            }
                            else {
                                swipeRefreshLayout.setEnabled(true);
                                mAdapter.addData(response.body().result.getData());
                            }

                            // A page shorter than 10 ends paging. With 25 entries, pages 1 and 2
                            // bring 10 each and call loadMoreComplete; page 3 brings 5 and calls
                            // loadMoreEnd, so no fourth request is made. An empty or missing
                            // result also ends paging.
                            if(response.body().result!=null&&response.body().result.getData().size()>0){
                                if(response.body().result.getData().size()<10){
                                    mAdapter.loadMoreEnd();}
                                else
                                    mAdapter.loadMoreComplete();
                            }else{
                                mAdapter.loadMoreEnd();
                            }
                            // mIndex advances only on a successful reply, so after a failure the
                            // next attempt asks for the same page again.
                            mIndex++;
                            mAdapter.notifyDataSetChanged();

                        }else {
                            // A reply without success shows the no-data toast only when the list
                            // is empty; otherwise paging stops. mIndex is not advanced.
                            if (mAdapter.getData().size()==0) {
                                tos(getString(R.string.nodata));
                            }else {
                                mAdapter.loadMoreEnd(false);
                            }
                            if (mIndex == 1){
                                swipeRefreshLayout.setRefreshing(false);
                                mAdapter.setEnableLoadMore(true);
                            }
                            else {
                                mAdapter.loadMoreEnd(false);
                                swipeRefreshLayout.setEnabled(true);
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<BuyListModel>> response) {
                        // Errors stop the spinner and re-enable swipe whatever the page. On pages
                        // after the first, the footer is marked as failed, and mIndex still names
                        // that same page.
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(true);
                        if (mIndex != 1) {
                            mAdapter.loadMoreFail();
                        }
                        tos(getString(R.string.nodata));
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the success handler replace the list rather than append to it.
        mIndex=1;
        getSaleList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe is disabled during load-more so a pull cannot reset mIndex to 1 while a later page
        // is in flight. The success and error handlers turn it back on.
        swipeRefreshLayout.setEnabled(false);
        getSaleList();
    }
}
