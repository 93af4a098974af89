/*
 * Shows a monthly expenditure total and income total for the current user, with a two-page pager
 * that switches between the two categories. onInitView sets selectDate to the current month, shows
 * it and builds the pager adapter, and onInitData then loads the totals for that month. Picking
 * another month through selectTime updates selectDate, reloads the totals and passes the new month
 * to the adapter. The output and income selectors switch the pager page, the views lin1 and lin2,
 * and the text colours, keeping the two groups of views in opposite states.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.FinancialLineAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.RevenueBean;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.view.NoScrollViewPager;
import com.cyletor.agr.view.PickUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class FinancialStatisticalActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
  @BindView(R.id.model_date)
  TextView modelDate;
  @BindView(R.id.output_tv)
  TextView outputTv;
  @BindView(R.id.output_money_tv)
  TextView outputMoneyTv;
  @BindView(R.id.lin1)
  View lin1;
  @BindView(R.id.income_tv)
  TextView incomeTv;
  @BindView(R.id.income_money_tv)
  TextView incomeMoneyTv;
  @BindView(R.id.lin2)
  View lin2;
  @BindView(R.id.viewPager)
  NoScrollViewPager viewPager;
  /**
   * Created once in initAdapter and kept so selectTime can push a new month into it.
   */
  private FinancialLineAdapter adapter;

  /**
   * Month string produced by DateUtil.getDateMonth; shared by the header text, the request and the
   * adapter.
   */
  private String selectDate;
  @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_financial_statical,null);
    }

    @Override
    protected void onInitIntent() {}

    @Override
    protected void onInitView() {
    tvTitleBarLeft.setText("财务统计");
    // Must be set before onInitData reads selectDate; if selectDate were still null, the request
    // would be built from the text null.
    selectDate= DateUtil.getDateMonth(new Date());
    modelDate.setText(selectDate);
    initAdapter();
    }

    @Override
    protected void onInitData() {
    getFinanceData(selectDate);
    }


  @OnClick(R.id.tv_title_bar_left)
  void closeBack(){
        click2Back();
  }

  @OnClick({R.id.output_tv, R.id.output_money_tv})
  void outputSelect(){
    // Page 0 is the expenditure page; every call sets all four text colours explicitly, so
    // repeated clicks leave the same state.
    viewPager.setCurrentItem(0);
    lin1.setVisibility(View.VISIBLE);
    lin2.setVisibility(View.GONE);
    outputTv.setTextColor(getResources().getColor(R.color.base_text33));
    incomeTv.setTextColor(getResources().getColor(R.color.base_b3));
    outputMoneyTv.setTextColor(getResources().getColor(R.color.base_text33));
    incomeMoneyTv.setTextColor(getResources().getColor(R.color.base_b3));
  }

  @OnClick({R.id.income_tv, R.id.income_money_tv})
  void incomeSelect(){
    // Mirror of outputSelect, with page 1 and the colours swapped.
    viewPager.setCurrentItem(1);
    lin2.setVisibility(View.VISIBLE);
    lin1.setVisibility(View.GONE);
    outputTv.setTextColor(getResources().getColor(R.color.base_b3));
    incomeTv.setTextColor(getResources().getColor(R.color.base_text33));
    incomeMoneyTv.setTextColor(getResources().getColor(R.color.base_text33));
    outputMoneyTv.setTextColor(getResources().getColor(R.color.base_b3));
  }


  @OnClick(R.id.model_date)
  void selectTime() {
    // The six-flag array enables only its first two entries; the chosen date is reduced to a month
    // string by the same helper used at start-up.
    PickUtil.userSelectDtae(this, new boolean[]{true, true, false, false, false, false}, new OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {
        selectDate=DateUtil.getDateMonth(date);
        modelDate.setText(selectDate);
        // The totals and the adapter are both updated from the same selectDate, which keeps the
        // header and the pages on one month.
        getFinanceData(selectDate);
        adapter.updateDate(selectDate);
      }
    });
  }

  private void initAdapter() {
    adapter=new FinancialLineAdapter(getSupportFragmentManager(),this,selectDate);
    viewPager.setAdapter(adapter);
    // A limit of 2 keeps pages within two positions of the current one alive, so both pages stay
    // created while switching.
    viewPager.setOffscreenPageLimit(2);
    viewPager.setCurrentItem(0);
  }



  private void getFinanceData(String selectDate) {
    Map<String, Object> params = new HashMap<>();
    // Appends a day of 01 and then strips every hyphen, so a value shaped year-hyphen-month
    // becomes the year, the month and 01 run together as digits.
    String date=selectDate+"-01";
    String replaceDate = date.replaceAll("-", "");
    params.put("yearMonth",replaceDate);
    params.put("userId", getUserId_2());
    OkGo.<BaseModel<ArrayList<RevenueBean>>>post("https://api.farm-cloud.example/" + ApiConstant.ACTION_GETFINANCEDATA)
            .tag(this)
            .upJson(new JSONObject(params))
            .execute(new MyCallback<BaseModel<ArrayList<RevenueBean>>>() {
              @Override
              public void onSuccess(Response<BaseModel<ArrayList<RevenueBean>>> response) {
                // after() runs on both the success path and the error path, before the body is
                // examined.
                after();
                KLog.e("11"+response.body());
                // When success is false neither total is changed, so the previous figures remain
                // shown.
                if (response.body().success){
                  if (response.body().data!=null&&response.body().data.size()>0){
                    runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                        double outputMoney=0;
                        double incomeMoney=0;
                        // status 0 holds the income total, status 1 the expenditure total
                        for (int i = 0; i < response.body().data.size(); i++) {
                          // If several items share a status, the last one wins; items with any
                          // other status are ignored, and a status with no item leaves its total
                          // at 0.
                          if (response.body().data.get(i).getStatus()==0) {
                            incomeMoney=response.body().data.get(i).getMoney();
                          }
                          if (response.body().data.get(i).getStatus()==1) {
                            outputMoney=response.body().data.get(i).getMoney();
                          }
                        }
                        // Example: items with status 0 and money 120.5 and with status 1 and money
                        // 80 show expenditure ¥ 80.0 and income ¥ 120.5, because a double prints
                        // with a decimal part.
                        outputMoneyTv.setText("¥ "+outputMoney);
                        incomeMoneyTv.setText("¥ "+incomeMoney);
                      }
                    });
                  }else {
                    // An empty or null list shows ¥ 0, because the int 0 prints without a decimal
                    // part, unlike the ¥ 0.0 a loop total would give.
                    outputMoneyTv.setText("¥ "+0);
                    incomeMoneyTv.setText("¥ "+0);
                  }
                }
              }
              @Override
              public void onMyError(Response response) {
                after();
              }
            });
  }

  @Override
  protected boolean closeStatusBar() {
    // Answers false to the base class's closeStatusBar hook.
    return false;
  }
}
