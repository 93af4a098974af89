/*
 * Shows one submitted price report in read-only form. The id from the launching intent is sent as
 * a query parameter to the price endpoint, and a successful reply fills the bound text views.
 * onInitIntent must run before onInitData, because getDetail reads the id it stores. The left
 * title label closes the screen.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.MarketDetailModel;
import com.cyletor.agr.util.MyTextUtils;

import java.util.HashMap;
import java.util.Map;

/*
 *上报报价详情界面
 */
@SuppressLint("NewApi")
public class MarketQuotePriceDetailActivity extends BaseActivity{


    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;


    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;



    @BindView(R.id.reporter)//上报人
    TextView reporter;
    @BindView(R.id.report_date)//上报时间
    TextView reportDate;

    @BindView(R.id.address)//地址
    TextView address;
    @BindView(R.id.date)//价格日期
    TextView date;
    @BindView(R.id.crops)//品种
    TextView crops;
    @BindView(R.id.standardPrice)//统货价格
    TextView standardPrice;
    @BindView(R.id.qualityPrice)//精品价格
    TextView qualityPrice;
    @BindView(R.id.note)//备注
    TextView note;


    /**
     * Report id taken from the "id" intent extra. It is null if the extra is absent and is put
     * into the request map unchanged.
     */
    private String  id;//上报id

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_report_detail, null);
    }

    @Override
    protected void onInitIntent() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(getString(R.string.report_detail));
    }

    @Override
    protected void onInitData() {
        getDetail();
    }


    /**
     * Bound to the left title label and called through a debounced listener in the binding class.
     */
    @OnClick(R.id.tv_title_bar_left)
    void closeBack(){

        click2Back();

    }


    /**
     * The request is tagged with this activity, so OkGo can cancel it by tag. The result type
     * wraps MarketDetailModel in BaseModel, whose success flag and result the callback reads.
     */
    private void getDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkGo.<BaseModel<MarketDetailModel>>get(BASE_URL + UrlConstant.ACTION_GETPRICE)
                .tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<MarketDetailModel>>() {
            @Override
            public void onMyError(Response<BaseModel<MarketDetailModel>> response) {

            }
            @Override
            public void onSuccess(Response<BaseModel<MarketDetailModel>> response) {
                // after() runs before the success check, so it is called for every successful HTTP
                // reply, including ones whose success flag is false.
                after();
                KLog.e("11" + response.body());
                if (response.body().success ) {
                    setView(response.body().result);
                }
            }
        });
    }


    /**
     * A null result leaves every field at its layout default.
     */
    private void setView(MarketDetailModel m) {
        if (m == null) {
            return;
        }

        reporter.setText(m.getReportperson());
        // Keeps the first ten characters, the length of the sample literal. A value shaped
        // yyyy-MM-dd HH:mm:ss therefore shows as yyyy-MM-dd, and priceDate must hold at least ten
        // characters. Both the report date and the price date come from getPriceDate.
        reportDate.setText(m.getPriceDate().substring(0,"2018-07-21".length()));

        // Province, city and county texts are joined with no separator.
        address.setText(m.getProvince()+m.getCity()+m.getCountry());
        date.setText(m.getPriceDate().substring(0,"2018-07-21".length()));
        crops.setText(m.getVaritetiesName());
        // A price that MyTextUtils.isNotNull rejects is replaced by a fixed fallback text rather
        // than left blank.
        standardPrice.setText(MyTextUtils.isNotNull(m.getGeneralGoods())?m.getGeneralGoods():"面议");
        qualityPrice.setText(MyTextUtils.isNotNull(m.getFineQuality())?m.getFineQuality():"面议");

        note.setText(m.getRemark());
    }

    /**
     * @return 是否关闭状态栏
     */
    @Override
    protected boolean closeStatusBar() {
        return false;
    }

}
