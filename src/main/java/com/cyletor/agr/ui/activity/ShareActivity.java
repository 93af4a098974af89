/*
 * A share screen that shows a QR code for a stored URL, with the app logo embedded, and lets the
 * user share it. onInitView reads the URL, encodes the QR code on a background thread, and posts
 * the bitmap to the image view on the UI thread. Tapping the image does one of three things. A
 * channel build shares a bundled drawable. Otherwise, if WeChat is installed, the QR bitmap goes
 * to ShareAppDialog_WX; if not, the bitmap is inserted into MediaStore and shared. imgUri tracks
 * the last inserted image so it can be deleted later.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.channel.ChannelUtil;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.util.Util;
import com.cyletor.agr.view.ShareAppDialog_WX;

/**
 * 分享页面
 */
@SuppressLint("NewApi")
public class ShareActivity extends BaseActivity {
	@BindView(R.id.layout_title)
	RelativeLayout layoutTitle;
	@BindView(R.id.tv_title_bar_left)
	TextView tvTitleBarLeft;
	@BindView(R.id.tv_title_bar_right)
	TextView tvTitleBarRight;
	@BindView(R.id.img_app_upload)//显示二维码
			ImageView imgAppUpload;
	@BindView(R.id.tv_img_upload)
	TextView tvImgUpload;
	@BindView(R.id.see_button)
	Button seeButton;
	@BindView(R.id.tv_title_bar_center)
	TextView tvTitleBarCenter;
	@BindView(R.id.copyRight)
	TextView copyRight;

	private Bitmap bitmap;
	/**
	 * This holds the MediaStore entry created by the last system share. It is deleted before the
	 * next insert and again in onDestroy.
	 */
	private Uri imgUri;

	@Override
	protected View addContentView() {
		return View.inflate(this, R.layout.activity_share, null);
	}

	@Override
	protected boolean closeStatusBar() {

		return false;
	}

	@Override
	protected void onInitView() {

		copyRight.setText(ChannelUtil.getCopyRight());

		tvTitleBarLeft.setText("分享");
		tvImgUpload.setText("浏览器扫码下载APP（Android版本）");

		String url = (String) SPUtils.get(this, "url", "");

		// 后台线程生成带应用图标的二维码
		new Thread(new Runnable() {
			@Override
			public void run() {
				Looper.prepare();
				// The bitmap is encoded at 500 pixels, with the logo resource for the current
				// channel drawn in the middle. It is written to the shared field from this worker
				// thread and read later on the UI thread.
				bitmap = QRCodeEncoder.syncEncodeQRCode(url, 500, 0xff4089e6, Color.WHITE, BitmapFactory.decodeResource(getResources(), ChannelUtil.getLogoResourceId()));

				// Only the UI thread may touch views, so the bitmap is applied there. The null
				// check covers an encode that produced nothing.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (bitmap != null) {
							imgAppUpload.setImageBitmap(bitmap);
							seeButton.setVisibility(View.VISIBLE);
						}
					}
				});

			}
		}).start();

		seeButton.setVisibility(View.VISIBLE);
	}

	@OnClick(R.id.tv_title_bar_left)
	void closeBack() {
		finish();
	}

	public void setPreservation() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The current time in milliseconds in the name gives each save a different file
				// name.
				Uri fileUri = Util.createImagePathUri("QR_" + System.currentTimeMillis() + ".jpg");

				final String path = Util.compressBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.share), fileUri.getPath());

				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						tos("图片成功保存至" + path);
						//更新path到相册
						Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
						// The scan broadcast for this file URI makes the saved image appear in the
						// gallery.
						Uri uri = Uri.fromFile(new File(path));
						intent.setData(uri);
						sendBroadcast(intent);
					}
				});

			}
		}).start();

	}


	@OnClick(R.id.img_app_upload)
	void shareImg() {
		//应用商店的渠道包，点击图片直接分享图片
		if(ChannelUtil.isChannelApp()){
			// An android.resource URI built from the package name and resource id points at the
			// bundled drawable, so no file is written for this share.
			Uri shareFileUri = Uri.parse("android.resource://"+ getApplicationContext().getPackageName() +"/" + R.drawable.share);

			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			intent.putExtra(Intent.EXTRA_STREAM, shareFileUri);
			intent.setType("image/*");
			startActivity(Intent.createChooser(intent, "分享二维码"));
		}else {
			//直接分享图片
			IWXAPI mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
			// Whether WeChat is installed decides between the WeChat dialog and the system share
			// sheet.
			boolean isInstall = mWxApi.isWXAppInstalled();
			if (isInstall) {
				ShareAppDialog_WX.ShareCallback scb = new ShareAppDialog_WX.ShareCallback() {
					@Override
					public void result(int s) {
					}
				};
				ShareAppDialog_WX shareDialog = new ShareAppDialog_WX(mWxApi, this, bitmap, scb);
				shareDialog.createShareDialog();
			} else {
				if (imgUri != null) {
					// The image inserted by the previous share is removed first, so repeated
					// shares do not pile up copies in MediaStore.
					getContentResolver().delete(imgUri, null, null);
				}
				// insertImage returns the new entry's URI as a string, or null if the insert
				// fails. A null result ends the method without sharing.
				String str = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "分享", null);
				if (str == null) {
					return;
				}
				imgUri = Uri.parse(str);
				//系统分享。图片
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				intent.putExtra(Intent.EXTRA_STREAM, imgUri);
				intent.setType("image/*");
				startActivity(Intent.createChooser(intent, "分享二维码"));
			}
		}
	}

@Override
protected void onResume() {
	super.onResume();
}

@Override
protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (imgUri != null) {//系统分享--删除旧数据
			// Deleting the entry and nulling imgUri here removes the last shared copy when the
			// screen is closed.
			getContentResolver().delete(imgUri, null, null);
			imgUri = null;
		}
		// The image view is cleared before the recycle, so it never draws a recycled bitmap.
		imgAppUpload.setImageBitmap(null);
		if (bitmap != null) {
			bitmap.recycle();
		}
	}

	@Override
	protected void onInitIntent() {

	}

	@Override
	protected void onInitData() {

	}
}
