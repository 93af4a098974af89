/*
 * Builds the home screen: a header view with a four-item shortcut grid, a banner carousel, a
 * horizontal row of recommended plots and a scrolling price ticker, attached as the header of a
 * paged news list with pull-to-refresh. onInitView wires the views and adapters, and onInitData
 * then fires five independent network requests. Each request's callback fills its own section, and
 * most of them stop the refresh spinner. News paging is driven by mIndex, which advances after
 * each successful page and returns to 1 on refresh. Plan alerts raise up to two reminder dialogs,
 * each suppressed for the rest of the day once acknowledged.
 */
package com.cyletor.agr.ui.fragment.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.HomeBannerImageHolderView;
import com.cyletor.agr.adapter.HomeFarmAdapter;
import com.cyletor.agr.adapter.HomeNewsAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.base.FragmentCmd;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.channel.ChannelUtil;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.ADEntry;
import com.cyletor.agr.model.BannerListBean;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.MultiMediaBean;
import com.cyletor.agr.model.PlanAltersBean;
import com.cyletor.agr.model.PriceBean;
import com.cyletor.agr.model.PriceListBean;
import com.cyletor.agr.model.TopicLandBean;
import com.cyletor.agr.ui.activity.AgriculturalCollegeActivity;
import com.cyletor.agr.ui.activity.DemonstrationLandActivity;
import com.cyletor.agr.ui.activity.EncyclopediaActivity;
import com.cyletor.agr.ui.activity.FacilitatorActivity;
import com.cyletor.agr.ui.activity.FinancialActivity;
import com.cyletor.agr.ui.activity.H52Activity;
import com.cyletor.agr.ui.activity.H5Activity;
import com.cyletor.agr.ui.activity.HtmlWebActivity;
import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.ui.activity.MarketQuotationListActivity;
import com.cyletor.agr.ui.activity.MyFarmlandPlotDetailsActivity;
import com.cyletor.agr.ui.activity.NearbyActivity;
import com.cyletor.agr.ui.activity.PestDiseaseModelsActivity;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.MyGridLayout;
import com.cyletor.agr.view.PriceTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Also acts as the pull-to-refresh listener: onRefresh rebuilds the header and adapters and
 * reloads every section.
 */
public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Adapter of the outer news list; the whole header view is attached to it as a header, so the
     * header scrolls with the news.
     */
    private HomeNewsAdapter mHomeNewsAdapter;
    /**
     * Adapter of the horizontal recommended-plot list inside the header; its position 0 is the
     * placeholder item inserted by getFarm.
     */
    private HomeFarmAdapter multipleItemAdapter;

    @BindView(R.id.recycler_news)
    RecyclerView recyclerNews;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Assigned in onAttach from the host activity.
     */
    private FragmentCmd cmdListener;
    @BindView(R.id.listPlayContainer)
    FrameLayout listPlayContainer;
    /**
     * Shared between getBanner, which replaces its contents, and initHeadBanner, whose click
     * handler looks up the clicked page by position in this same list.
     */
    private ArrayList<MultiMediaBean> mBannerList = new ArrayList<>();
    /**
     * One-based page number sent as "current". A value of 1 means the next response replaces the
     * news list instead of appending to it.
     */
    private int mIndex = 1;
    /**
     * A page that returns fewer records than this is treated as the last page.
     */
    private int PAGE_SIZE = 10;

    MyGridLayout gridHome;
    /**
     * Parallel to gridImg. getCount uses gridNames.length while getView indexes both arrays, so
     * the string array must not have more entries than the four icons.
     */
    private String[] gridNames;
    private int[] gridImg = null;
    private View mView;
    private View mHeadView;
    ImageView imgAgrStatus;
    ImageView imgEncyclopediaStatus;
    ConvenientBanner mBanner;
    private View itemFarm;
    RecyclerView rvFarm;
    PriceTextView priceLayout;
    TextView recommendTv;

    @Override
    protected View addContentView() {

        mView = View.inflate(mContext, R.layout.fragment_main, null);
        return mView;

    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // Channel builds use another name array and another first icon. The position-0 click in
        // setGridAdapter branches on the same flag, so the label, icon and target stay in step.
        if (ChannelUtil.isChannelApp()) {
            gridNames = getResources().getStringArray(R.array.tab_navigation_1);
            gridImg = new int[]{R.drawable.grid_icon_10, R.drawable.grid_icon_9, R.drawable.grid_icon_3, R.drawable.grid_icon_4};
        } else {
            gridNames = getResources().getStringArray(R.array.tab_navigation);
            gridImg = new int[]{R.drawable.grid_icon_1, R.drawable.grid_icon_9, R.drawable.grid_icon_3, R.drawable.grid_icon_4};
        }

        // Sets a single colour for the refresh spinner.
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerNews.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        // Order matters: initHeadView assigns gridHome, rvFarm and mHeadView, which
        // setNewsAdapter, setGridAdapter and setFarm all dereference.
        initHeadView();
        setNewsAdapter();
        setGridAdapter();
        setFarm();
    }

    @Override
    protected void onInitData() {
        // The five requests run independently and their callbacks can arrive in any order. getNews
        // sends whatever mIndex currently holds.
        getBanner();
        getNews();
        getFarm();
        getPlanAlters();
        getPriceList();
    }

    @Override
    public void onAttach(Context context) {
        // The host must be a MainActivity; any other context type turns the cast failure into a
        // ClassCastException with a descriptive message. A null context skips the cast.
        super.onAttach(context);
        if (context != null) {
            try {
                cmdListener = (MainActivity) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString() + " must implement cmdListener");
            }
        }
    }

    private void initHeadView() {
        // Inflates a new header tree on each call and rebinds every header field to it. Because
        // onRefresh calls this again, references to the old header views are replaced.
        mHeadView = View.inflate(mContext, R.layout.head_home, null);
        gridHome = mHeadView.findViewById(R.id.grid_home);
        itemFarm = mHeadView.findViewById(R.id.item_farm);
        recommendTv = mHeadView.findViewById(R.id.recommendTv);
        rvFarm = mHeadView.findViewById(R.id.rv_farm);
        priceLayout = mHeadView.findViewById(R.id.priceLayout);
        mBanner = mHeadView.findViewById(R.id.banner_home);
        imgAgrStatus = mHeadView.findViewById(R.id.img_agr_status);
        imgEncyclopediaStatus = mHeadView.findViewById(R.id.img_encyclopedia_status);

        // In channel builds both status images are hidden, but they still receive click listeners
        // below.
        if (ChannelUtil.isChannelApp()) {
            imgAgrStatus.setVisibility(View.GONE);
            imgEncyclopediaStatus.setVisibility(View.GONE);
        }

        imgAgrStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forward2(AgriculturalCollegeActivity.class);
            }
        });
        imgEncyclopediaStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forward2(EncyclopediaActivity.class);
            }
        });
    }

    private void initHeadBanner() {
        // Binds mBannerList to the carousel with two indicator drawables, centred. The final
        // notifyDataSetChanged makes the pages reflect the list as it is now.
        mBanner.setPages(new CBViewHolderCreator<HomeBannerImageHolderView>() {
            @Override
            public HomeBannerImageHolderView createHolder() {
                return new HomeBannerImageHolderView();
            }
        }, mBannerList)
                .setPageIndicator(new int[]{R.drawable.select2, R.drawable.select1})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL) // 设置指示器的方向
                .setOnItemClickListener(new OnItemClickListener() {

                    @Override
                    public void onItemClick(int position) {
                        // HtmlWebActivity is the default target; a banner of type 1 opens
                        // H5Activity instead. The clicked bean itself is passed as an extra either
                        // way.
                        Intent intent = new Intent(getActivity(), HtmlWebActivity.class);

                        if (mBannerList.get(position).getType() == 1) {
                            intent = new Intent(getActivity(), H5Activity.class);
                        }

                        intent.putExtra(IntentConstant.INTENT_BANNER_NEWS, mBannerList.get(position));
                        forward2(intent);

                    }
                }).notifyDataSetChanged();
    }

    private void setGridAdapter() {
        gridHome.setGridAdapter(new MyGridLayout.GridAdapter() {
            @Override
            public View getView(int i) {
                // Inflates a fresh cell per index; i selects both the icon and the label from the
                // parallel arrays.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_gridview, null);
                ImageView imgUrl = (ImageView) view.findViewById(R.id.imgUrl);
                TextView proName = (TextView) view.findViewById(R.id.proName);
                imgUrl.setImageResource(gridImg[i]);
                proName.setText(gridNames[i]);
                return view;
            }

            @Override
            public int getCount() {
                return gridNames.length;
            }
        });
        gridHome.setOnItemClickListener(new MyGridLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Maps grid positions to screens: 0 opens the college screen in channel builds and
                // the nearby screen otherwise, 1 pest models, 2 financial, 3 facilitator. Any
                // other position does nothing.
                switch (position) {
                    case 0:
                        if (ChannelUtil.isChannelApp()) {
                            forward2(AgriculturalCollegeActivity.class);
                        } else {
                            forward2(NearbyActivity.class);
                        }
                        break;
                    case 1:
                        forward2(PestDiseaseModelsActivity.class);
                        break;
                    case 2:
                        forward2(FinancialActivity.class);
                        break;
                    case 3:
                        forward2(FacilitatorActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    private void setFarm() {
        multipleItemAdapter = new HomeFarmAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Horizontal orientation makes the plot row scroll sideways inside the vertically
        // scrolling header.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFarm.setLayoutManager(linearLayoutManager);
        multipleItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The placeholder that getFarm puts at index 0 has only its name set, so it is
                // recognised by that name and opens the demonstration screen. Every other item
                // opens plot details with its id and type 1.
                if (multipleItemAdapter.getData().get(position).getName().equals("绿野示范田")) {
                    forward2(DemonstrationLandActivity.class);
                    return;
                }
                Intent intent = new Intent(mContext, MyFarmlandPlotDetailsActivity.class);
                intent.putExtra("id", multipleItemAdapter.getData().get(position).getId());
                intent.putExtra("type", 1);
                forward2(intent);
            }
        });
        rvFarm.setAdapter(multipleItemAdapter);
    }

    private void setNewsAdapter() {
        // The header must be added before the adapter is set on the RecyclerView, so that it shows
        // as the first row.
        mHomeNewsAdapter = new HomeNewsAdapter(getActivity(), recyclerNews);
        mHomeNewsAdapter.addHeaderView(mHeadView);
        recyclerNews.setAdapter(mHomeNewsAdapter);
        // Load-more requests reuse getNews, which fetches the page held in mIndex at that moment.
        mHomeNewsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNews();
            }
        }, recyclerNews);
        mHomeNewsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same routing rule as the banner, except that a news item of type 1 opens
                // H52Activity.
                Intent intent = new Intent(getActivity(), HtmlWebActivity.class);
                if (mHomeNewsAdapter.getData().get(position).getType() == 1) {
                    intent = new Intent(getActivity(), H52Activity.class);
                }

                intent.putExtra(IntentConstant.INTENT_BANNER_NEWS, mHomeNewsAdapter.getData().get(position));
                forward2(intent);
            }
        });

    }

    /**
     * Turns each price record into one ticker line of crop name, highest, lowest and average price
     * per jin. For example, a crop "X" with high 2.5, low 1.8 and price 2.1 becomes "X 最高 2.5 最低
     * 1.8 平均 2.1元/斤". The two empty strings fill the remaining ADEntry arguments.
     */
    private void createPriceText(ArrayList<PriceBean> records) {
        ArrayList<ADEntry> entries = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            entries.add(new ADEntry(records.get(i).getCropName() + " 最高 "
                    + records.get(i).getHighPrice() + " 最低 "
                    + records.get(i).getLowPrice() + " 平均 " + records.get(i).getPrice() + "元/斤", "", ""));
        }
        priceLayout.setSpeed(5);
        priceLayout.setInterval(3000);
        priceLayout.setFrontColor(Color.parseColor("#AFAFB3"));
        priceLayout.setBackColor(Color.parseColor("#AFAFB3"));
        priceLayout.setTexts(entries);
        // A click on any ticker line opens the quotation list, whatever id is passed in.
        priceLayout.setOnItemClickListener(new PriceTextView.OnItemClickListener() {
            @Override
            public void onClick(String id) {
                forward2(MarketQuotationListActivity.class);
            }
        });
        // Forces a redraw so the new texts and colours take effect.
        priceLayout.invalidate();
    }

    private void getBanner() {
        // Shows a placeholder background until banner data arrives; a successful load clears it
        // with setBackgroundResource(0).
        mBanner.setBackgroundResource(R.drawable.bg_wait_land);
        Map<String, Object> map = new HashMap<>();
        // The JSON body carries status 0 and the current company id.
        map.put("status", 0);
        map.put("companyId", getCompanyId());
        OkGo.<BaseModel<BannerListBean>>post("https://api.agri-service.example/" + ApiConstant.ACTION_SELECTBANNERLIST)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<BannerListBean>>() {
                    @Override
                    public void onMyError(Response<BaseModel<BannerListBean>> response) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<BannerListBean>> response) {
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                        if (response.body() != null && response.body().success && response.body().data != null) {
                            if (response.body().data.getRecords() != null) {
                                // Runs only when records is non-null. An empty array still clears
                                // the list and rebuilds the carousel with no pages.
                                mBanner.startTurning(3000);
                                mBannerList.clear();
                                // Copies the response array into the shared list that
                                // initHeadBanner binds.
                                mBannerList.addAll(Arrays.asList(response.body().data.getRecords()));
                                mBanner.setBackgroundResource(0);
                                initHeadBanner();
                            }
                        }
                    }
                });
    }

    private void getPriceList() {
        Map<String, Object> map = new HashMap<>();
        // Always requests the first page of 10 prices; the ticker has no paging.
        map.put("size", 10);
        map.put("current", 1);
        OkGo.<BaseModel<PriceListBean>>post("https://api.agri-service.example/" + ApiConstant.ACTION_POST_V2_SELECTPRICELIST)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<PriceListBean>>() {
                    @Override
                    public void onMyError(Response<BaseModel<PriceListBean>> response) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<PriceListBean>> response) {
                        after();
                        KLog.w("11" + response.body());
                        swipeRefreshLayout.setRefreshing(false);
                        if (response.body() != null && response.body().success && response.body().data != null) {
                            if (response.body().data.getRecords() != null) {
                                // Runs createPriceText on the activity's UI thread, because it
                                // mutates a view.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        createPriceText(response.body().data.getRecords());
                                    }
                                });
                            }
                        }
                    }
                });
    }

    private void getNews() {
        Map<String, Object> map = new HashMap<>();
        // The body carries the page size, status 0 and the page number from mIndex.
        map.put("size", PAGE_SIZE);
        map.put("status", 0);
        map.put("current", mIndex);
        OkGo.<BaseModel<BannerListBean>>post("https://api.agri-service.example/" + ApiConstant.ACTION_SELECTNEWSLIST)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<BannerListBean>>() {
                    @Override
                    public void onMyError(Response<BaseModel<BannerListBean>> response) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<BannerListBean>> response) {
                        after();
                        if (response.body() != null) {
                            if (response.body().success) {
                                // The first page replaces the data and re-enables load-more. Later
                                // pages append and re-enable the swipe layout.
                                if (mIndex == 1) {
                                    mHomeNewsAdapter.setEnableLoadMore(true);
                                    swipeRefreshLayout.setRefreshing(false);
                                    if (response.body().data != null && response.body().data.getRecords() != null)
                                        mHomeNewsAdapter.setNewData(new ArrayList<>(Arrays.asList(response.body().data.getRecords())));
                                } else {
                                    swipeRefreshLayout.setEnabled(true);
                                    if (response.body().data != null && response.body().data.getRecords() != null)
                                        mHomeNewsAdapter.addData(new ArrayList(Arrays.asList(response.body().data.getRecords())));
                                }

                                // With PAGE_SIZE 10: a page of 10 records calls loadMoreComplete,
                                // so another page can be requested. A page of 7, or of none, calls
                                // loadMoreEnd and stops further loading.
                                if (response.body().data != null && response.body().data.getRecords() != null && response.body().data.getRecords().length > 0 && response.body().data.getRecords().length >= PAGE_SIZE) {
                                    mHomeNewsAdapter.loadMoreComplete();
                                } else {
                                    mHomeNewsAdapter.loadMoreEnd();
                                }

                                // Advances after every successful response, even an empty one. For
                                // example, after page 1 loads, mIndex is 2 and the next load-more
                                // asks for page 2.
                                mIndex++;

                                mHomeNewsAdapter.notifyDataSetChanged();
                            } else {
                                // On an unsuccessful response with an empty list, a no-data toast
                                // is shown; otherwise loading more is ended. mIndex is not
                                // advanced in this branch, so a later attempt asks for the same
                                // page.
                                if (mHomeNewsAdapter.getData().size() == 0) {
                                    tos(getString(R.string.nodata));
                                } else {
                                    mHomeNewsAdapter.loadMoreEnd(false);
                                }
                                if (mIndex == 1) {
                                    swipeRefreshLayout.setRefreshing(false);
                                    mHomeNewsAdapter.setEnableLoadMore(true);
                                } else {
                                    mHomeNewsAdapter.loadMoreEnd(false);
                                    swipeRefreshLayout.setEnabled(true);
                                }
                            }
                        }
                    }
                });
    }

    private void getFarm() {
        // A GET with no parameters. Any error, failure flag or empty list hides the whole farm
        // section.
        OkGo.<BaseModel<ArrayList<TopicLandBean>>>get("https://api.agri-service.example/" + ApiConstant.ACTION_LISTPLOTBYISRECOMMEND)
                .tag(this)
                .execute(new MyCallback<BaseModel<ArrayList<TopicLandBean>>>() {
                    @Override
                    public void onMyError(Response<BaseModel<ArrayList<TopicLandBean>>> response) {
                        swipeRefreshLayout.setRefreshing(false);
                        itemFarm.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<TopicLandBean>>> response) {
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                        if (response.body().success) {
                            if (response.body().data != null && response.body().data.size() > 0) {
                                itemFarm.setVisibility(View.VISIBLE);
                                ArrayList<TopicLandBean> topicLandBeans = response.body().data;
                                // Prepends a bean that has only a name to the server list, so
                                // whenever the section is visible its position 0 is this
                                // placeholder. The click handler in setFarm depends on that name.
                                TopicLandBean topicLandBean = new TopicLandBean();
                                topicLandBean.setName("绿野示范田");
                                topicLandBeans.add(0, topicLandBean);
                                multipleItemAdapter.setNewData(topicLandBeans);
                                multipleItemAdapter.notifyDataSetChanged();
                            } else {
                                itemFarm.setVisibility(View.GONE);
                            }
                        } else {
                            itemFarm.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void getPlanAlters() {
        // The company id is appended directly to the endpoint string.
        OkGo.<BaseModel<ArrayList<PlanAltersBean>>>get("https://api.agri-service.example/" + ApiConstant.ACTION_GET_PLOT_QUERYPLANALTERS + getCompanyId())
                .tag(this)
                .execute(new MyCallback<BaseModel<ArrayList<PlanAltersBean>>>() {
                    // Errors are ignored here; this request does not touch the refresh spinner.
                    @Override
                    public void onMyError(Response<BaseModel<ArrayList<PlanAltersBean>>> response) {
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<PlanAltersBean>>> response) {
                        if (response.body().success) {
                            if (response.body().data != null && response.body().data.size() > 0) {

                                // Sorts plots into two groups by expiration day: positive means
                                // ending soon ("Quick") and negative means already ended. A value
                                // of 0 is counted in neither group.
                                String plotList = "";
                                int expirationNum = 0;
                                String plotListQuick = "";
                                int expirationNumQuick = 0;
                                for (PlanAltersBean p : response.body().data) {
                                    if (p.getExpirationDay() > 0) {
                                        expirationNumQuick++;
                                        // Names are added only while the text is shorter than 15
                                        // characters; the name that brings it to 15 or more gets
                                        // "..." instead of ";". For example, "" plus an 8-char
                                        // name gives 9 characters with the ";". Adding a 7-char
                                        // name then reaches 16, so the text ends with "...". Later
                                        // plots are still counted but not named.
                                        if (plotListQuick.length() < 15) {
                                            plotListQuick = plotListQuick.length() + p.getPlotName().length() >= 15 ? plotListQuick + p.getPlotName() + "..." : plotListQuick + p.getPlotName() + ";";
                                        }
                                    }
                                    if (p.getExpirationDay() < 0) {
                                        expirationNum++;
                                        if (plotList.length() < 15) {
                                            plotList = plotList.length() + p.getPlotName().length() >= 15 ? plotList + p.getPlotName() + "..." : plotList + p.getPlotName() + ";";
                                        }
                                    }
                                }

                                // Yesterday's date is the default read from SPUtils, so a key that
                                // was never saved reads as not today and lets the dialog show.
                                Date date = new Date();
                                Date yesterday = DateUtil.getDateBefore(date, 1);
                                String yesterdayStr = DateUtil.getMyDateFormat(yesterday, DateUtil.noTFormatymdhms);

                                // Shows the ended-crops dialog only if it was not already
                                // acknowledged today. The date is saved only when the neutral
                                // button is tapped, so a dialog closed any other way can appear
                                // again.
                                if (!DateUtil.IsToday((String) SPUtils.get(mContext, "PlanAlterExpiration", yesterdayStr))) {
                                    if (expirationNum > 0) {
                                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext, true);
                                        // The message lists the shortened names, then the total
                                        // count of ended plots, and asks the user to rotate crops.
                                        builder.setTitle("温馨提示")
                                                .setMessage(plotList + "共" + expirationNum + "个地块作物种植已结束请及时换茬！")
                                                .setNeutralButton("知道了", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        SPUtils.put(mContext, "PlanAlterExpiration", DateUtil.getMyDateFormat(new Date(), DateUtil.noTFormatymdhms));
                                                    }
                                                }).create().show();
                                    }
                                }
                                // Uses a separate preference key, so the ending-soon reminder is
                                // tracked independently of the ended-crops reminder. Both dialogs
                                // can appear on the same load.
                                if (!DateUtil.IsToday((String) SPUtils.get(mContext, "PlanAlterQuickExpiration", yesterdayStr))) {
                                    if (expirationNumQuick > 0) {
                                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext, true);
                                        builder.setTitle("温馨提示")
                                                .setMessage(plotListQuick + "共" + expirationNumQuick + "个地块作物种植即将结束请及时添加新的种植计划！")
                                                .setNeutralButton("知道了", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        SPUtils.put(mContext, "PlanAlterQuickExpiration", DateUtil.getMyDateFormat(new Date(), DateUtil.noTFormatymdhms));
                                                    }
                                                }).create().show();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the carousel with a 3000 interval whenever the fragment returns to the
        // foreground.
        mBanner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the carousel while the fragment is not in the foreground.
        mBanner.stopTurning();
        KLog.w("暂停");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Stops the carousel and resets paging to page 1. It then rebuilds the header view and all
        // three adapters before reloading, so the refreshed data lands in the new views. gridNames
        // and gridImg are kept from onInitView.
        mBanner.stopTurning();
        mIndex = 1;
        initHeadView();
        setNewsAdapter();
        setGridAdapter();
        getBanner();
        setFarm();
        onInitData();
    }

}
