/*
 * Screen for two flows, new-user registration and password reset, chosen once from an intent
 * boolean that defaults to registration. onInitView adapts the form to the chosen flow, and in
 * registration the agreement checkbox decides whether the submit button accepts clicks. submit
 * runs dataCheck and then posts either register or forgotPassword; both paths hash the password
 * with MD5Util and call after() in their success and error callbacks. The get-code link requests
 * an SMS code for the entered phone and, on success, starts a 60-second TimeCount that keeps the
 * link disabled and shows the remaining seconds.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ezviz.stream.MD5Util;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.channel.ChannelUtil;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.JsonCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.util.Validator;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class RegisterForgotPasswordActivity extends BaseActivity
{
	@BindView(R.id.logo)
	ImageButton		logo;
	@BindView(R.id.phone)
	EditText		phone;
	@BindView(R.id.sms_code)
	EditText		smsCode;
	@BindView(R.id.get_code)
	TextView		getCode;
	@BindView(R.id.user_name)
	EditText		userName;
	@BindView(R.id.real_name)
	EditText		realName;
	@BindView(R.id.password)
	EditText		password;
	@BindView(R.id.password_2)
	EditText		password2;
	@BindView(R.id.btn_send)
	Button			btnSend;
	@BindView(R.id.loading_view)
	LinearLayout	loadingView;
	@BindView(R.id.title)
	TextView		title;
	@BindView(R.id.back)
	TextView		back;
	@BindView(R.id.ll_username)
	LinearLayout	llUsername;
	@BindView(R.id.ll_realname)
	LinearLayout	llRealname;
	@BindView(R.id.protocol)
	TextView		protocol;
	@BindView(R.id.ll_protocol)
	LinearLayout	llProtocol;
	@BindView(R.id.ck_agree_or_not)
	CheckBox		ckAgreeOrNot;
	@BindView(R.id.policy)
	TextView		policy;

	/**
	 * Created in onInitData and started only by a successful code request; onDestroy cancels it so
	 * its callbacks stop touching getCode once the screen is gone.
	 */
	private TimeCount	time;

	/**
	 * True for registration, false for password reset; it also picks which fields dataCheck
	 * requires and the code type sent by sendCode.
	 */
	private boolean		isRegister;

	@Override
	protected View addContentView()
	{
	
		return View.inflate(this, R.layout.activity_regist, null);
	}
	
	@Override
	protected void onInitIntent()
	{
	
		// A missing extra yields true, so the screen opens in registration mode unless the caller
		// passes false.
		isRegister = getIntent().getBooleanExtra(IntentConstant.INTENT_REGISTER_CHANGEPSW, true);
	}
	
	@Override
	protected void onInitView()
	{
		logo.setBackgroundResource(ChannelUtil.getLoginResourceId());
		// Channel builds hide the agreement row entirely.
		if (ChannelUtil.isChannelApp())
		{
			llProtocol.setVisibility(View.GONE);
		}

		// Only the checkbox state decides whether btnSend accepts clicks; the two backgrounds show
		// the enabled and disabled looks.
		ckAgreeOrNot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if (isChecked)
				{
					btnSend.setClickable(true);
					btnSend.setBackgroundResource(R.drawable.button_shape_full);
				}
				else
				{
					btnSend.setBackgroundResource(R.drawable.shape_round_corner_gray5);
					btnSend.setClickable(false);
				}
			}
		});

		// Reset mode ticks the agreement box, enables the button, hides the username and agreement
		// rows, and prefills the phone when the caller supplied one.
		if (isRegister == false)
		{
			ckAgreeOrNot.setChecked(true);
			btnSend.setClickable(true);
			btnSend.setBackgroundResource(R.drawable.button_shape_full);
			title.setText("忘记密码");
			llUsername.setVisibility(View.GONE);
			String mobile = getIntent().getStringExtra(IntentConstant.INTENT_INTENT_MOBILE);
			if (MyTextUtils.isNotNull(mobile))
			{
				phone.setText(mobile);
			}
			llProtocol.setVisibility(View.GONE);
			btnSend.setText(getString(R.string.submit));
		}
		else
		{
			// Registration starts disabled until the user ticks the agreement box.
			btnSend.setClickable(false);
			btnSend.setBackgroundResource(R.drawable.shape_round_corner_gray5);
		}
	}
	
	@Override
	protected void onInitData()
	{
		// 60000 ms total with 1000 ms ticks gives about sixty one-second updates of the get-code
		// label.
		time = new TimeCount(60000, 1000);
	}

	@OnClick(R.id.back)
	void closeBack()
	{
		click2Back();
	}

	@OnClick(R.id.protocol)
	void showProtocol()
	{
		forward2(ProtocolActivity.class);
	}

	@OnClick(R.id.policy)
	void showPolicy()
	{
		forward2(PolicyActivity.class);
	}
	
	@OnClick(R.id.btn_send)
	void submit()
	{
		if (AppUtils.isFastDoubleClick() == false)
		{
			return;
		}
		// Validation runs first; the mode flag then picks which endpoint receives the form.
		if (dataCheck())
		{
			if (isRegister)
			{
				register();
			}
			else
			{
				forgotPassword();
			}
		}
	}

	/**
	 * Checks the fields in a fixed order and stops at the first failure, showing one short toast
	 * and returning false; it returns true only when every check passes. Username checks apply
	 * only in registration mode, since that row is hidden in reset mode. Example: password "abc12"
	 * with a matching confirmation fails the 6–16 length rule before the equality check is
	 * reached.
	 */
	private boolean dataCheck()
	{
		String toastShort = "";
		if (TextUtils.isEmpty(phone.getText().toString().trim()))
		{
			toastShort = "手机号不能为空";
		}
		else if (Validator.isMobile(phone.getText().toString().trim()) == false)
		{
			toastShort = "手机号码格式不正确~";
		}
		else if (TextUtils.isEmpty(smsCode.getText().toString().trim()))
		{
			toastShort = "验证码不能为空";
		}
		else if (isRegister && TextUtils.isEmpty(userName.getText().toString().trim()))
		{
			toastShort = "用户名不能为空";
		}
		else if (isRegister && MyTextUtils.isChinese(userName.getText().toString().trim()))
		{
			toastShort = "用户名不能为中文";
		}
		else if (TextUtils.isEmpty(password.getText().toString().trim()))
		{
			toastShort = "密码不能为空";
		}
		else if (TextUtils.isEmpty(password2.getText().toString().trim()))
		{
			toastShort = "确认密码不能为空";
		}
		else if (password.length() > 16 || password.length() < 6)
		{
			toastShort = "密码为6-16位的数字、字母~";
		}
		else if (password.getText().toString().trim().equals(password2.getText().toString().trim()) == false)
		{
			toastShort = "两次密码输入不一致";
		}
		else
		{
			return true;
		}
		T.showShort(this, toastShort);
		return false;
	}
	
	private void register()
	{
		// Hides the keyboard and calls before() ahead of the request; both callbacks below call
		// after() to undo it.
		hideInput(password);
		hideInput(password2);
		before();
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("mobile", phone.getText().toString().trim());
		// Only MD5Util's hash of the trimmed password goes into the request body.
		map.put("password", MD5Util.getMD5String(password.getText().toString().trim()));
		map.put("platformType", 1);
		map.put("verification", smsCode.getText().toString().trim());
		map.put("userName", userName.getText().toString().trim());
		map.put("realName", userName.getText().toString().trim());
		
		// Tagging the request with this activity lets OkGo find and cancel it by that tag.
		OkGo.<BaseModel<String>> post("https://api.agri-cloud.example/" + ApiConstant.ACTION_REGISTERUSER).tag(this).upJson(new JSONObject(map)).execute(new JsonCallback<BaseModel<String>>()
		{
			@Override
			public void onSuccess(Response<BaseModel<String>> response)
			{
				after();
				// On success, opens JoinCompanyActivity marked as coming from registration and
				// carrying the entered username and password; otherwise it shows the server's
				// message.
				if (response.body().success)
				{
					tos("注册成功");
					Intent intent = new Intent(RegisterForgotPasswordActivity.this, JoinCompanyActivity.class);
					intent.putExtra(IntentConstant.INTENT_ISFROMREGISTER, true);
					intent.putExtra(IntentConstant.INTENT_USERNAME, userName.getText().toString().trim());
					intent.putExtra(IntentConstant.INTENT_PASSWORD, password.getText().toString().trim());
					forward(intent);
				}
				else
				{
					tos(response.body().message);
				}
			}

			@Override
			public void onError(Response<BaseModel<String>> response)
			{
				after();
			}
		});
	}
	
	/**
	 * Same flow as register, but the body holds only the phone, the hashed password and the code,
	 * and a successful reset leaves the screen through back().
	 */
	private void forgotPassword()
	{
		hideInput(password);
		hideInput(password2);
		before();
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("mobile", phone.getText().toString().trim());
		map.put("password", MD5Util.getMD5String(password.getText().toString().trim()));
		map.put("verification", smsCode.getText().toString().trim());
		
		OkGo.<BaseModel<String>> post("https://api.agri-cloud.example/" + ApiConstant.ACTION_FORGETPASSWORD).tag(this).upJson(new JSONObject(map)).execute(new JsonCallback<BaseModel<String>>()
		{
			@Override
			public void onSuccess(Response<BaseModel<String>> response)
			{
				after();
				// A null body ends here after the loading state is cleared, with no toast.
				if (response.body() == null)
				{
					return;
				}
				if (response.body().success)
				{
					tos("更改成功");
					back();
				}
				else
				{
					tos(response.body().message);
				}
			}

			@Override
			public void onError(Response<BaseModel<String>> response)
			{
				after();
			}
		});
	}
	
	/**
	 * Checks only the phone and network, then requests a code whose last path segment is 5 in
	 * registration mode and 6 in reset mode. On success the server's data string is shown and the
	 * countdown starts; a failure or a null body makes the link clickable again. Invalid input
	 * skips the request and reaches the single toast below.
	 */
	@OnClick(R.id.get_code)
	void sendCode()
	{
		String toastShort = "";
		if (TextUtils.isEmpty(phone.getText().toString().trim()))
		{
			toastShort = "手机号不能为空";
		}
		else if (Validator.isMobile(phone.getText().toString().trim()) == false)
		{
			toastShort = "手机号码格式不正确~";
		}
		else if (AppUtils.isNetworkAvailable(RegisterForgotPasswordActivity.this) == false)
		{
			toastShort = "网络不可用~";
		}
		else
		{
			OkGo.<BaseModel<String>> get("https://api.agri-cloud.example/" + ApiConstant.ACTION_SENDSMS + phone.getText().toString().trim() + "/" + (isRegister ? 5 : 6)).tag(this).execute(new JsonCallback<BaseModel<String>>()
			{
				@Override
				public void onSuccess(Response<BaseModel<String>> response)
				{
					after();
					KLog.e(response.body());
					if (response.body() != null)
					{
						if (response.body().success)
						{
							tos(response.body().data);
							time.start();
						}
						else
						{
							tos(response.body().message);
							getCode.setClickable(true);
						}
					}
					else
					{
						getCode.setClickable(true);
					}
				}
			});
			// Skips the toast, which is meant only for the validation failures above.
			return;
		}
		T.showShort(this, toastShort);
	}
	
	/**
	 * Countdown tied to getCode: each tick disables the link and shows whole seconds left, so
	 * 42500 ms left shows 42 before the seconds suffix; finishing shows the retry label and
	 * enables the link again.
	 */
	class TimeCount extends CountDownTimer
	{
		public TimeCount(long millisInFuture, long countDownInterval)
		{
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}
		
		@Override
		public void onFinish()
		{// 计时完毕时触发
			getCode.setText("重新获取");
			getCode.setClickable(true);
		}
		
		@Override
		public void onTick(long millisUntilFinished)
		{// 计时过程显示
			getCode.setClickable(false);
			getCode.setText(millisUntilFinished / 1000 + "秒");
		}
	}

	@Override
	protected boolean closeStatusBar()
	{
		return true;
	}

	@Override
	protected void onDestroy()
	{
		// Guards the case where onInitData never created the timer.
		if (time != null)
		{
			time.cancel();
		}
		super.onDestroy();
	}
}
