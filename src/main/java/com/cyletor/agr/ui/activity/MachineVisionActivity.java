/*
 * Lets the user pick one image from the gallery or camera, shows a compressed copy, and asks a
 * recognition service to name what it shows. A radio group switches url between ImageRec's botany
 * and zoology endpoints. When a pick returns, the current url and the image path are captured and
 * ImageRec.plant runs on a new thread. Its text comes back to the UI thread and is written into
 * Title. selectMedia is replaced on every pick, and the UI callback compares it by identity so a
 * late result for an older pick is thrown away.
 */
package com.cyletor.agr.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.cyletor.agr.R;
import com.cyletor.agr.baiduAI.ImageRec;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.util.SDCardUtils;

import java.util.ArrayList;

public class MachineVisionActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.imgUrl)
    ImageView imgUrl;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.proName)
    TextView proName;
    @BindView(R.id.title)
    TextView Title;
    @BindView(R.id.card_add)
    CardView cardAdd;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rb_botany)
    RadioButton rbBotany;
    @BindView(R.id.rb_zoology)
    RadioButton rbZoology;
    @BindView(R.id.group)
    RadioGroup group;
    //储存照片
    private ArrayList<LocalMedia> selectMedia;
    //接口地址
    private String url = ImageRec.botanyUrl;


    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_machine_vision, null);
    }

    @Override
    protected void onInitIntent() {

    }


    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("机器视觉");
        // setCompoundDrawables uses the drawable's own bounds, so they must be set here or the
        // icon has no size and is not drawn.
        Drawable drawable = getResources().getDrawable(R.drawable.add1);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitleBarRight.setCompoundDrawables(drawable, null, null, null);
        radioCheck();
    }

    @Override
    protected void onInitData() {

    }

    //关闭页面
    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    private void radioCheck() {
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int index) {
                // Any other id leaves url unchanged.
                switch (index) {
                    case R.id.rb_botany:
                        url = ImageRec.botanyUrl;
                        break;
                    case R.id.rb_zoology:
                        url = ImageRec.zoologyUrl;
                        break;
                }
            }
        });
    }

    //选择图片
    @OnClick({R.id.tv_title_bar_right, R.id.card_add})
    void selectPhoto() {
        // This fresh empty list shadows the field, so the selector opens with nothing preselected.
        ArrayList<LocalMedia> selectMedia = new ArrayList<>();
        // Clears the previous result text as soon as a new pick starts.
        Title.setText("");
        // Request code 188 must match the case in onActivityResult, and min and max of 1 mean
        // exactly one image comes back.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//显示图片
                .maxSelectNum(1)//最大的选择数量
                .minSelectNum(1)//最小选择的数量
                .imageSpanCount(4)//每行显示的数量G
                .selectionMode(2)//单选还是多选
                .previewImage(true)//预览图片
                .isCamera(true)//是否显示相机
                .imageFormat(".png")//保存图片的格式
                .isZoomAnim(true)//图片选择的点击效果
                .sizeMultiplier(0.5f)//图片大小
                .compress(true)//是否压缩，默认是压缩true
                .withAspectRatio(16, 9)  //裁剪的宽高
                .hideBottomControls(true)//底部控件是否显示
                .isGif(true)//是否显示gif
                .compressSavePath(SDCardUtils.getCacheFile().getAbsolutePath())//压缩图片保存的路径
                .selectionMedia(selectMedia)    //是否传入已选图片
                .previewEggs(true)  //预览时，进入压缩等处理时候的预览是否显示加载框
                .cropCompressQuality(90)    //裁剪的质量多少 0到100，默认90
                .minimumCompressSize(100)//小于多少K，就不压缩
                .synOrAsy(true)//同步或者异步压缩
                .forResult(188);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing, so the previous image and result stay on screen.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    selectMedia = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    if (selectMedia != null && selectMedia.size() >= 1) {
                        // The compressed copy is displayed, while the path sent for recognition
                        // below is the original one.
                        Glide.with(this).load(selectMedia.get(0).getCompressPath()).transition(DrawableTransitionOptions.withCrossFade()).into(img);
                        tvTitleBarRight.setVisibility(View.VISIBLE);
                        imgUrl.setVisibility(View.GONE);
                        proName.setVisibility(View.GONE);
                        // The spinner stays visible until the matching result is posted back.
                        progressBar.setVisibility(View.VISIBLE);
                        // Recognition runs off the main thread. The url and path are taken when
                        // the image was picked, not when the thread runs.
                        final ArrayList<LocalMedia> media = selectMedia;
                        final String recUrl = url;
                        // getPath, not getCompressPath, is what the recognition call receives.
                        final String path = media.get(0).getPath();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // This uses the values captured above, so a newer pick cannot
                                // change what is sent.
                                String plant = ImageRec.plant(recUrl,
                                        path);
                                // Views are only touched on the UI thread, so the result is posted
                                // back there.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Identity check against the latest pick: if image A is
                                        // picked, then image B before A's result returns, A's
                                        // callback sees B's list and returns, leaving B's spinner
                                        // and title alone.
                                        if (media != selectMedia) {
                                            return;
                                        }
                                        progressBar.setVisibility(View.INVISIBLE);
                                        Title.setText(plant);
                                    }
                                });
                            }
                        }).start();
                    } else{
                        // An empty or null selection brings back the placeholder and hides the
                        // title-bar add button.
                        imgUrl.setVisibility(View.VISIBLE);
                        proName.setVisibility(View.VISIBLE);
                        tvTitleBarRight.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the bound fields and click handlers from the window's views; the returned Unbinder
        // is not kept.
        ButterKnife.bind(this);
    }
}
