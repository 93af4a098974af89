/*
 * Shows one farmland plot: a header fragment in landFrame plus tabbed pages from
 * MyFarmlandPlotDetailsAdapter, both keyed by the plot id read from the launching intent. The
 * title bar offers back, delete and share; delete asks for confirmation, then POSTs the id and on
 * success posts LandStateChange and leaves. Share opens a WeChat share dialog when the app is
 * installed; otherwise it saves a QR code image to MediaStore, shares it through a chooser, and
 * onResume deletes that image when the user returns. onInitIntent must run before onInitView,
 * because the fragment, adapter and type check read id and type, and it registers on EventBus,
 * which onDestroy undoes.
 */
package com.cyletor.agr.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.MyFarmlandPlotDetailsAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.channel.ChannelUtil;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.ui.fragment.child.LandHeadFarmFragment;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.CustomViewPager;
import com.cyletor.agr.view.ShareAppDialog_WX;
import com.cyletor.agr.view.mytablayout.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyFarmlandPlotDetailsActivity extends BaseActivity {

    @BindView(R.id.landFrame)
    FrameLayout landFrame;
    @BindView(R.id.community_container_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.community_container_tab_container)
    LinearLayout communityContainerTabContainer;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.activity_main)
    CoordinatorLayout activityMain;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_share)
    TextView tvTitleBarShare;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    /**
     * Plot id from the intent, -1 when the extra is missing; used for the header fragment, the tab
     * adapter, the share link and the delete request.
     */
    private int id;
    /**
     * Intent extra, -1 when missing; the value 1 hides the delete action.
     */
    private int type;
    /**
     * MediaStore URI of the QR image that shareLand inserts; non-null only from a fallback share
     * until the next onResume deletes it.
     */
    private Uri imgUri;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_farmland_plot_details, null);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitIntent() {
        id = getIntent().getIntExtra("id", -1);
        type = getIntent().getIntExtra("type", -1);
        // Registering needs at least one @Subscribe method, which ScrollBack supplies; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText(getString(R.string.greenhouse_particulars));
        tvTitleBarRight.setText(getString(R.string.delete));
        tvTitleBarShare.setText("分享");
        // INVISIBLE rather than GONE keeps the button's space, so the title bar layout stays the
        // same.
        if ( type==1) {
            tvTitleBarRight.setVisibility(View.INVISIBLE);
        }

        loadAddressModel();
        setView();
    }
    private void loadAddressModel() {
        LandHeadFarmFragment addressCardFragment = LandHeadFarmFragment.newInstance(id);
        // replace swaps out any fragment already in landFrame, so repeated calls do not stack
        // headers.
        getSupportFragmentManager().beginTransaction().replace(R.id.landFrame,addressCardFragment).commit();

    }
    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }
    // 分享
    @OnClick(R.id.tv_title_bar_share)
    void shareLand() {
        // The link carries getCompanyId() and the plot id as query parameters; for plot 42 it ends
        // in plotid=42.
        String urls="http://farmtrace.example/home?companyid=" + getCompanyId() + "&plotid=" +id;
        IWXAPI wxapi;
        //2.2注册到微信
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        //2.3 判断用户是否有安装微信
        boolean wxAppInstalled = wxapi.isWXAppInstalled();
        if (wxAppInstalled) {
            //分享对话框
            ShareAppDialog_WX dialog = new ShareAppDialog_WX(wxapi, this, "",urls, "快来看吧！这是我的种植地块，付出就会有收获！", "地块信息溯源", new ShareAppDialog_WX.ShareCallback() {
                @Override
                public void result(int type) {
                }
            });
            dialog.createShareDialog();
        } else {
            //3.没有安装微信
            //生成一个二维码
            Bitmap logo = BitmapFactory.decodeResource(getResources(), ChannelUtil.getLogoResourceId());
            // Encodes the same link as a 500-pixel QR code in blue on white, with the channel logo
            // from ChannelUtil drawn into it.
            Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(urls, 500, Color.parseColor("#4089e6"),Color.WHITE ,logo);
            String str = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "分享地块", null);
            // insertImage returns null when the image cannot be saved; the share is then dropped
            // without any message.
            if (str == null) {
                return;
            }
            // Kept so onResume can remove the saved image once the chooser returns control.
            imgUri = Uri.parse(str);
            //分享图片
            Intent imageIntent = new Intent();
            imageIntent.setAction(Intent.ACTION_SEND);
            imageIntent.putExtra(Intent.EXTRA_STREAM, imgUri);
            imageIntent.setType("image/*");
            startActivity(Intent.createChooser(imageIntent, "分享二维码"));
        }
    }
    // 删除
    @OnClick(R.id.tv_title_bar_right)
    void deleteLand() {
        // Passes the plot id to the confirmation dialog, which makes the request only when the
        // user confirms.
        ask(getString(R.string.msg1), this.id);
    }

    public void setView(){
        MyFarmlandPlotDetailsAdapter adapter=new MyFarmlandPlotDetailsAdapter(getSupportFragmentManager(),id);
        viewPager.setAdapter(adapter);
        // A limit of 3 keeps up to three pages on each side of the current tab alive, so their
        // fragments are not rebuilt when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but imgUri is set only after a fallback share, so this deletes the
        // temporary QR image once and then clears the field.
        if (imgUri != null) {
            getContentResolver().delete(imgUri, null, null);
            imgUri = null;
        }
    }
    @Override
    protected boolean closeStatusBar() {
        return false;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ScrollBack(EventCenter.ScrollBack event) {
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void ask(String msg, final int id) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(getString(R.string.hint));
        // The positive button carries the cancel label and only dismisses; the negative button
        // below carries the confirm label and performs the delete.
        builder.setMessage(msg)
                .setPositiveButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
        builder.setNegativeButton(getString(R.string.make_sure),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteLand(id);
                    }
                });
        builder.create().show();
    }

    private void deleteLand(int id) {
        // before() and after() bracket the request; after() runs on both the success and error
        // paths.
        before();
        Map<String, Object> map = new HashMap<>();
        List<Integer> is = new ArrayList<>();
        is.add(id);
        // The server expects a list of ids even for one plot, so id 42 is sent as {"ids":[42]}.
        map.put("ids", new JSONArray(is));
        // Tagging the request with this activity lets requests be found or cancelled by that tag.
        PostRequest<BaseModel<String>> post = (PostRequest<BaseModel<String>>) OkGo.<BaseModel<String>>post("https://api.farmland.example/" + ApiConstant.ACTION_DELETEPLOT).tag(this);
        ((PostRequest) post.upJson(new JSONObject(map))).execute(new MyCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                after();
                KLog.e("11" + response.body());
                // The body's success flag, not the HTTP status, decides the outcome; the server
                // message is shown in both branches.
                if (response.body().success) {
                    tos(response.body().message);
                    // LandStateChange lets other screens refresh their plot lists before back()
                    // closes this one.
                    EventBus.getDefault().post(new EventCenter.LandStateChange());
                    back();
                }else {
                    tos(response.body().message);
                }
            }

            @Override
            public void onMyError(Response response) {
                after();
            }
        });
    }

}
