/*
 * Shows the detail screen for one supply or purchase listing. The intent supplies the listing id
 * and a type flag, and the flag picks the title and call-button text. It also picks which GET
 * request OkGo sends: one returns a SaleModel, the other a BuyModel. On a successful response the
 * matching setView method fills the text views, stores the owner's phone and name for the call
 * button, builds the image banner, and hides the call button when the listing's phone matches
 * getMobile(). The banner auto-scrolls only between onResume and onPause.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.BannerImageHolderView;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.BuyModel;
import com.cyletor.agr.model.SaleModel;
import com.cyletor.agr.model.TopicModel;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.Util;
import com.cyletor.agr.view.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("NewApi")
public class BuySaleDetailActivity extends BaseActivity {
    /**
     * These fields are assigned by the ButterKnife binding from the matching ids and set to null
     * again on unbind.
     */
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.call)
    Button call;
    @BindView(R.id.crops)
    TextView crops;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.ebdTime)
    TextView ebdTime;
    @BindView(R.id.headImg)
    RoundImageView headImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.tag4)
    TextView tag4;
    @BindView(R.id.desp)
    TextView desp;
    /**
     * Owner name and phone for the call button. Both stay null until setView1 or setView2 runs.
     */
    private String userName;
    private String id;
    /**
     * Any value other than 0 is treated as purchase by onInitView and onInitData. If the intent
     * carries no extra, type is 0.
     */
    private int type = 0;//0供应 1采购
    private String tel;

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_buy_sale_detail, null);
    }

    @Override
    protected void onInitIntent() {
        // Must run before onInitView and onInitData, because both branch on type. An intent
        // without the extras yields type 0 and a null id.
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void onInitView() {
        if (type == 0) {
            tvTitleBarCenter.setText("供应详情");
            call.setText("联系农民");
        } else {
            tvTitleBarCenter.setText("采购详情");
            call.setText("联系采购商");
        }

    }

    @Override
    protected void onInitData() {
        if (type == 0) {
            // Only one of the two requests is sent, so only one of setView1 and setView2 ever
            // fills the screen.
            getSale();
        } else {
            getBuy();
        }
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @OnClick(R.id.call)
    void record() {
        // Both guards read values that only setView1 or setView2 assign, so a tap before a load
        // succeeds returns here without calling.
        if (!MyTextUtils.isNotNull(tel)) return;
        if (!MyTextUtils.isNotNull(userName)) return;
        // type is passed as its decimal string, "0" for supply or "1" for purchase. The call
        // method is inherited from BaseActivity.
        call(tel, userName, "" + type);
    }

    void getSale() {
        Map<String, String> map = new HashMap<>();
        map.put("id", this.id);
        // tag(this) marks the request with this activity, so OkGo can cancel it by that tag.
        OkGo.<BaseModel<SaleModel>>get(BASE_URL + UrlConstant.ACTION_GETSUPPLY).tag(this)//
                .params(map)//
                .execute(new MyCallback<BaseModel<SaleModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<SaleModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // The body's success flag gates the update. A null result can still pass
                        // this check, and setView1 returns early on it.
                        if (response.body().success) setView1(response.body().result);
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }

    void getBuy() {
        Map<String, String> map = new HashMap<>();
        map.put("id", this.id);
        OkGo.<BaseModel<BuyModel>>get(BASE_URL + UrlConstant.ACTION_GETPURCHASE).tag(this)//
                .params(map)//
                .execute(new MyCallback<BaseModel<BuyModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<BuyModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // Same flow as getSale, except the result is a BuyModel and goes to
                        // setView2.
                        if (response.body().success) setView2(response.body().result);
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }

    private void setView1(final SaleModel model) {
        if (model == null) return;
        // Saved so record can use the listing's phone number.
        tel = model.getMobile();
        // Only the exact string NORMAL selects the first label; every other quality type shows the
        // second.
        tag.setText(model.getQualityType().equals("NORMAL") ? "统货" : "精品");
        title.setText(model.getTitle());
        // When the unit price fails MyTextUtils.isNotNull, the negotiable-price label is shown
        // instead.
        price.setText(MyTextUtils.isNotNull(model.getUnitPrice()) ? model.getUnitPrice() : "面议");
        crops.setText("品  类: " + model.getSpeciesName());
        count.setText("数  量: " + model.getNumber() + "斤");
        address.setText("地 址: " + (MyTextUtils.isNull(model.getGeographicalPosition()) ? "" : model.getGeographicalPosition()));
        // The literal only supplies a length of 10, so the first ten characters of the server
        // value are shown. A value in the literal's shape followed by a time keeps only the part
        // before the time. The value needs at least ten characters for substring to succeed.
        startTime.setText("上市时间: " + model.getListDate().substring(0, "2018-01-01".length()));
        ebdTime.setText("截止时间: " + model.getByDate().substring(0, "2018-01-01".length()));
        userName = model.getUserName();
        name.setText(model.getUserName());
        desp.setText(model.getRemark());
        setBanner(model.getImageUrl());
        // Runs last, so the call button's visibility reflects the phone number just loaded.
        callShow(model.getMobile());
    }

    private void setView2(final BuyModel model) {
        if (model == null) return;
        tel = model.getMobile();
        // Unlike setView1, the label here comes from the species type rather than a quality type.
        tag.setText(model.getSpeciesType().equals("NORMAL") ? "统货" : "精品");
        title.setText(model.getTitle());
        price.setText(MyTextUtils.isNotNull(model.getUnitPrice()) ? model.getUnitPrice() : "面议");
        crops.setText("求购作物: " + model.getSpeciesName());
        count.setText("求购数量: " + model.getNumber() + "斤");
        address.setText("地 址: " + (MyTextUtils.isNull(model.getGeographicalPosition()) ? "" : model.getGeographicalPosition()));
        startTime.setText("发布时间: " + model.getPurchaseDate().substring(0, "2018-01-01".length()));
        ebdTime.setText("截止时间: " + model.getExpirationDate().substring(0, "2018-01-01".length()));
        // The publisher name fills both the stored contact name used by record and the visible
        // name view.
        userName = model.getReleaseUser();
        name.setText(model.getReleaseUser());
        // The level view is hidden only for purchases; setView1 leaves it as laid out.
        level.setVisibility(View.GONE);
        desp.setText(model.getRemark());
        setBanner(model.getImageUrl());
        callShow(model.getMobile());
    }

    private void callShow(String mobile) {
        // The button is hidden only when both numbers pass the check and are equal. If either
        // number is empty, the button stays visible.
        if (MyTextUtils.isNotNull(mobile) && MyTextUtils.isNotNull(getMobile())) {
            if (mobile.equals(getMobile())) {
                call.setVisibility(View.GONE);
            }
        }
    }

    private void setBanner(String imgUrl) {
        // A null array hides the banner. Otherwise each URL becomes one page, so three URLs give
        // three pages.
        String[] strings = Util.getImageUrls(imgUrl);
        if (strings != null) {
            ArrayList models = new ArrayList();
            for (int i = 0; i < strings.length; i++) {
                TopicModel model = new TopicModel();
                // Each URL is stored as attachment1 of its own TopicModel, the item type handed to
                // the banner's holder views.
                model.setAttachment1(strings[i]);
                models.add(model);
            }
            banner.setPages(new CBViewHolderCreator<BannerImageHolderView>() {
                        @Override
                        public BannerImageHolderView createHolder() {
                            return new BannerImageHolderView();
                        }
                    }, models)
                    .setPageIndicator(new int[]{R.drawable.select2, R.drawable.select1})
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int i) {

                        }
                    }).notifyDataSetChanged();
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * Scrolling restarts each time the screen returns to the foreground, with 5000 ms between
     * pages. onPause stops it, so the banner does not turn while the screen is paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        banner.startTurning(5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //结束轮播
        banner.stopTurning();
    }
}
