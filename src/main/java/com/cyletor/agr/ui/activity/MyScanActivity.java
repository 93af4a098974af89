/*
 * Takes a device serial, either decoded from a QR code by the camera view or typed into a dialog,
 * asks the server to check it, and on success opens BindDeviceActivity with it. onInitIntent reads
 * land and campus ids and names from the launching intent. onResume and onPause start and stop the
 * camera and recognition. A scan stops the camera, sets RESULT_OK with the text under "name" and
 * calls checkSnNumber. Typed input also goes to checkSnNumber along with its dialog, which closes
 * only on success. A rejected serial or a network error shows a message and restarts scanning.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.view.AddDeviceDialog;

@SuppressLint("NewApi")
public class MyScanActivity extends BaseActivity implements QRCodeView.Delegate {
    /**
     * Camera preview and decoder; it reports results to this activity once onInitView sets the
     * delegate.
     */
    @BindView(R.id.zxingview)
    ZXingView zxingview;

    private String campusName;
    private int campusId;

    private String landName;
    private int landId;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_myscan, null);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitIntent() {
        // Missing int extras default to -1; landId and landName are later passed on to
        // BindDeviceActivity unchanged.
        landId = getIntent().getIntExtra("landId", -1);
        landName = getIntent().getStringExtra("landName");
        campusId = getIntent().getIntExtra("campusId", -1);
        campusName = getIntent().getStringExtra("campusName");
    }

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitView() {
        getPermissionExplain(4);
        tvTitleBarLeft.setText(getString(R.string.increased_device));
        zxingview.setDelegate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is started before recognition, and onPause stops them in reverse order.
        zxingview.startCamera();
        zxingview.startSpot();
    }

    @Override
    protected void onPause() {
        zxingview.stopSpot();
        zxingview.stopCamera();
        super.onPause();
    }


    @Override
    public void onScanQRCodeSuccess(String result) {
        // Stopping recognition first keeps further frames from being decoded while the server
        // check is pending.
        zxingview.stopSpot();
        zxingview.stopCamera();
        Intent intent = new Intent();
        intent.putExtra("name", result);
        // The result is set before the check, so the caller gets the scanned text under "name"
        // whatever the server answers.
        setResult(RESULT_OK, intent);
        // No dialog is open on the scan path, so null is passed and nothing is dismissed.
        checkSnNumber(result, null);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @OnClick(2131298978)
    void manualInput() {
        // The dialog opens over the running camera, which keeps scanning behind it.
        actDialog();


    }

    private void actDialog() {
        new AddDeviceDialog.Builder(this).setCloseButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).setCommitButton(new AddDeviceDialog.Builder.OnMyClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, EditText editText) {
                // Trimmed input is sent as is; an empty field still triggers a request, with
                // nothing appended to the action path.
                String name = editText.getText().toString().trim();
                checkSnNumber(name, dialogInterface);
            }
        }).create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        zxingview.stopSpot();
        zxingview.stopCamera();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // click2Back runs on the back key, and the key event still goes to the superclass
            // afterwards.
            click2Back();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 检测用户输入的sn号
     * sn 输入的sn号
     */
    private void checkSnNumber(String sn, DialogInterface finalDialogInterface) {
        // before() and after() bracket the request; after() runs in both the success and the error
        // callback.
        before();
        // The serial is concatenated directly onto the action path, and tag(this) labels the
        // request with this activity.
        OkGo.<BaseModel<String>>get("https://api.agri.example/" + ApiConstant.ACTION_PLANT_GET_CHECKSNNUMBER + sn)
                .tag(this)
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        // The success flag in the body decides; on failure the body's message is
                        // shown.
                        if (response.body().success) {
                            if (finalDialogInterface != null) {
                                finalDialogInterface.dismiss();
                            }
                            Intent intent = new Intent(MyScanActivity.this, BindDeviceActivity.class);
                            intent.putExtra("sn", sn);
                            // Only sn, landId and landName are forwarded; the campus values are
                            // not included.
                            intent.putExtra("landId", landId);
                            intent.putExtra("landName", landName);
                            forward(intent);
                        } else {
                            tos(response.body().message);
                            // Scanning restarts so the user can try again; on the typed path the
                            // camera was already running.
                            zxingview.startCamera();
                            zxingview.startSpot();
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        // Any transport failure shows the same network-error text and resumes
                        // scanning.
                        tos(getString(R.string.net_err));
                        zxingview.startCamera();
                        zxingview.startSpot();
                    }
                });
    }
}
