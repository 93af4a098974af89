/*
 * Shows a screen with a title bar and one image whose address comes from a server call. When data
 * initialisation starts, it shows the base class's busy state and sends a GET request tagged with
 * the activity. On reply, it ends the busy state. If the reply reports success and carries data,
 * the string from data.getName() is passed to Glide as the image source. A tap on the left
 * title-bar view leaves the screen through click2Back.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.FacilitatorImgBean;

@SuppressLint({"NewApi", "Registered"})
public class FacilitatorActivity extends BaseActivity {


    // Bound to the left title-bar view, which also carries the screen's label set in onInitView.
    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
       click2Back();
    }

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.img)
    ImageView img;
    private int type;
    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_facilitator, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        // The label goes on the left title-bar view, not the centre one, which this class never
        // sets.
        tvTitleBarLeft.setText(getString(R.string.facilitator));
    }


    @Override
    protected void onInitData() {
        // before() is paired with the after() calls in the success and error callbacks.
        before();
        getUs();
    }

    private void getUs() {
            // Tagging the request with the activity lets OkGo find or cancel it by that tag.
            GetRequest getRequest = OkGo.<BaseModel<FacilitatorImgBean>>get("https://api.sample-host.example/" + ApiConstant.ACTION_GET_GETPROVIDERIMAGE).tag(this);


            getRequest.execute(new MyCallback<BaseModel<FacilitatorImgBean>>() {
                @Override
                public void onSuccess(Response<BaseModel<FacilitatorImgBean>> response) {
                    // after() runs first, so the busy state ends on every success reply, including
                    // the early return below.
                    after();
                    KLog.e("11"+response.body());
                    if (response.body().success) {
                        // A successful reply without data leaves the image view as it was.
                        if (response.body().data==null) {
                            return;
                        }
                        // centerCrop fills the view. Glide shows the placeholder while loading,
                        // the fallback when the loaded value is null, and the error drawable when
                        // loading fails.
                        RequestOptions options = new RequestOptions().centerCrop().placeholder(com.cyletor.agr.R.drawable.bg_wait_land).fallback(com.cyletor.agr.R.drawable.bg_default_land).error(com.cyletor.agr.R.drawable.bg_err_land);
                        Glide.with(FacilitatorActivity.this).load(response.body().data.getName()).apply(options).into(img);
                    }
                }

                @Override
                public void onMyError(Response response) {
                    // This handler only ends the busy state and leaves the image view unchanged.
                    after();
                }

            });

    }
}
