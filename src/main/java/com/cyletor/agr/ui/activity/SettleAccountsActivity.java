/*
 * A checkout screen that lets the user choose a payment method and start payment. onInitView sets
 * the title and preselects the first radio option, and the radio listener records later choices in
 * payType. The submit click reads payType and routes to either the Alipay request or the WeChat
 * request. The Alipay path runs PayTask on a new worker thread and sends the result map back to
 * mHandler as a message.
 */
package com.cyletor.agr.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.view.MyRadioGroup;
import com.cyletor.agr.view.RoundImageView;

import java.util.Map;

public class SettleAccountsActivity extends BaseActivity {

	@BindView(R.id.tv_title_bar_center)
	TextView mTvTitle;
	@BindView(R.id.tv_title_bar_left)
	TextView tvTitleBarLeft;
	@BindView(R.id.tv_title_bar_right)
	TextView tvTitleBarRight;
	@BindView(R.id.layout_title)
	RelativeLayout layoutTitle;
	@BindView(R.id.riv_settle_accounts_image)
	RoundImageView rivSettleAccountsImage;
	@BindView(R.id.tv_settle_accounts_sum)
	TextView tvSettleAccountsSum;
	@BindView(R.id.tv_settle_accounts_content)
	TextView tvSettleAccountsContent;
	@BindView(R.id.cb_settle_accounts_alipay)
	RadioButton cbSettleAccountsAlipay;
	@BindView(R.id.cb_settle_accounts_weixin)
	RadioButton cbSettleAccountsWeixin;
	@BindView(R.id.CustomRadioGroup)
	MyRadioGroup CustomRadioGroup;
	@BindView(R.id.tv_settle_accounts_submit)
	TextView tvSettleAccountsSubmit;
	/**
	 * 0 支付宝 1微信
	 */
	private int payType ;
	private String out_trade_no;
	private IWXAPI api;
	/**
	 * This value is the what code of the message that carries the Alipay result, so handleMessage
	 * can tell that message apart from others.
	 */
	private final int SDK_PAY_FLAG = 100;
	/**
	 * The Handler is created without a Looper argument, so it attaches to the thread that
	 * constructs the activity. Messages sent from the pay thread are therefore handled on that
	 * thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case SDK_PAY_FLAG: {

			}
			break;
			default:
				break;
			}
		}

		;
	};

	@Override
	protected View addContentView() {
		return View.inflate(this, R.layout.activity_settle_accounts, null);
	}

	@Override
	protected void onInitView() {
		mTvTitle.setText("结算台");
		radioListener();
	}


	/**
	 * 切换支付方式
	 */
	private void radioListener(){

		// The group is checked before the listener is set, so this check does not change payType.
		// payType keeps its field default of 0, which already means this option.
		CustomRadioGroup.check(R.id.cb_settle_accounts_alipay);
		CustomRadioGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(MyRadioGroup CustomRadioGroup, int checkedId) {
				// Ids other than the two radio buttons leave payType unchanged.
				switch(checkedId){
					case R.id.cb_settle_accounts_alipay:
						payType=0;
						break;
					case R.id.cb_settle_accounts_weixin:
						payType=1;
						break;
				}
			}
		});

	}
	@Override
	protected void onInitData() {

	}

	@Override
	protected void onInitIntent() {

	}

	@Override
	protected boolean closeStatusBar() {
		return false;
	}

	/**
	 * The submit view also has clickView bound to it. The binding calls this method first and
	 * clickView after it.
	 */
	@OnClick(R.id.tv_settle_accounts_submit)
	void startPay(){
		if(payType==0){
			requestALPay("");
		}else {
			requestWXPay(null);
		}
	}

	@OnClick({ R.id.tv_settle_accounts_submit, R.id.tv_title_bar_left })
	void clickView(View view) {
		switch (view.getId()) {
			case R.id.tv_settle_accounts_submit:
				break;
			case R.id.tv_title_bar_left:
				break;
			default:
				break;
		}
	}

	/**
	 * 调用支付宝支付
	 */
	private void requestALPay(final String orderInfo) {

		final Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				PayTask alipay = new PayTask(SettleAccountsActivity.this);
				// payV2 returns the payment result as a string map. The map is logged and then
				// travels to mHandler as msg.obj.
				final Map<String, String> result = alipay.payV2(orderInfo, true);
				KLog.e("msp",result.toString());
				final Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				// sendMessage queues the result for mHandler's thread, so the SDK_PAY_FLAG case
				// runs there and not on this worker thread.
				mHandler.sendMessage(msg);
			}
		};
		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();

	}
	private void regToWX(){
		// Creates the WeChat API handle, registers the app id with it, and stores the handle in
		// api.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		api.registerApp("YOUR_WECHAT_APP_ID");
	}

	private void requestWXPay(Object info) {

	}
}
