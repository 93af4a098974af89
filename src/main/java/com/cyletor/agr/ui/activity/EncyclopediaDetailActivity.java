/*
 * Shows the details of one disease entry, fetched by the integer id passed in the launching
 * intent. onInitIntent reads the id, onInitView sets up a horizontal strip of images, and
 * onInitData sends an OkGo GET request. On a successful reply, setView fills the image adapter,
 * the left title-bar text and the crop, location, description and control-method text views.
 * Tapping any image collects the compress paths of all adapter items and opens them in an
 * ImgViewpagerDialog. The request is tagged with this activity, which is the key for OkGo's
 * tag-based cancellation.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.HorizontalPhotoListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.EncyclopediaDetail;
import com.cyletor.agr.view.ImgViewpagerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses lint's API-level warnings for the whole class.
 */
@SuppressLint("NewApi")
public class EncyclopediaDetailActivity extends BaseActivity {

  @BindView(R.id.tv_title_bar_center)
  TextView tvTitleBarCenter;
  @BindView(R.id.tv_title_bar_left)
  TextView tvTitleBarLeft;
  @BindView(R.id.tv_title_bar_right)
  TextView tvTitleBarRight;
  @BindView(R.id.layout_title)
  RelativeLayout layoutTitle;
  @BindView(R.id.rv_img)
  RecyclerView rvImg;
  @BindView(R.id.harm_crops)
  TextView harmCrops;
  @BindView(R.id.harm_position)
  TextView harmPosition;
  @BindView(R.id.description)
  TextView description;
  @BindView(R.id.methods)
  TextView methods;
  /**
   * Created in initImages, so setView depends on onInitView having run before the response
   * arrives.
   */
  private HorizontalPhotoListAdapter horizontalPhotoListAdapter;
  /**
   * Defaults to 0 when the intent has no "id" extra, and 0 is then sent in the request path.
   */
  private int id;
  /**
   * A reused buffer of image paths. It is cleared before each refill so that repeated taps do not
   * pile up duplicate entries.
   */
  private List<String> list = new ArrayList<>();

  @Override
  protected boolean closeStatusBar() {
    return false;
  }

  @Override
  protected View addContentView() {
    return View.inflate(this, R.layout.activity_ency_detail, null);
  }

  @Override
  protected void onInitIntent() {
    id = getIntent().getIntExtra("id", 0);
  }

  @Override
  protected void onInitView() {
    initImages();
  }

  private void initImages() {
    horizontalPhotoListAdapter = new HorizontalPhotoListAdapter();
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    // Horizontal orientation lays the images out in a single row that scrolls sideways.
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    rvImg.setLayoutManager(linearLayoutManager);
    rvImg.addOnItemTouchListener(new OnItemChildClickListener() {
      @Override
      public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      }
    });
    rvImg.setAdapter(horizontalPhotoListAdapter);
    horizontalPhotoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the viewer only when the adapter holds at least one item. The tapped position is
        // ignored, and every item is passed to the dialog.
        if (horizontalPhotoListAdapter != null && horizontalPhotoListAdapter.getData() != null
            && horizontalPhotoListAdapter.getData().size() > 0) {
          list.clear();
          for (int i = 0; i < horizontalPhotoListAdapter.getData().size(); i++) {
            // Each item is cast to LocalMedia, so the adapter's data must hold LocalMedia objects
            // or a ClassCastException is thrown.
            LocalMedia localMedia = (LocalMedia) horizontalPhotoListAdapter.getItem(i);
            list.add(localMedia.getCompressPath());
          }
          ImgViewpagerDialog dialog = new ImgViewpagerDialog(EncyclopediaDetailActivity.this, list);
          dialog.show();
        }
      }
    });
  }

  @Override
  protected void onInitData() {
    getDiseaseById();
  }

  @OnClick(R.id.tv_title_bar_left)
  void viewClick(View view) {
    switch (view.getId()) {
      case R.id.tv_title_bar_left:
        // Only the left title-bar view is handled here. Any other id falls through with no action.
        click2Back();
        break;
    }
  }

  private void getDiseaseById() {
    // before() is matched by an after() on both the error path and the success path, so every
    // request runs each of them once.
    before();
    // The id is appended directly after the action constant. For example, id 12 puts 12 right
    // after ACTION_GETDISEASEBYID in the path.
    OkGo.<BaseModel<EncyclopediaDetail>>get("https://api.farmdata.example/" + ApiConstant.ACTION_GETDISEASEBYID + id)
        .tag(this)
        .execute(new MyCallback<BaseModel<EncyclopediaDetail>>() {
          @Override
          public void onMyError(Response response) {
            after();
          }

          @Override
          public void onSuccess(Response<BaseModel<EncyclopediaDetail>> response) {
            after();
            KLog.e("11" + String.valueOf(response.body()));
            // setView runs only when the body exists, its success flag is true and data is
            // non-null. Otherwise the views keep their current content.
            if (response.body() != null && response.body().success && response.body().data != null) {
              setView(response.body().data);
            }
          }
        });
  }

  private void setView(EncyclopediaDetail encyclopediaDetail) {
    // A null url list leaves the adapter's current data in place. A non-null list replaces it and
    // redraws the strip.
    if (encyclopediaDetail.getUrls() != null) {
      horizontalPhotoListAdapter.setNewData(encyclopediaDetail.getUrls());
      horizontalPhotoListAdapter.notifyDataSetChanged();
    }
    tvTitleBarLeft.setText(encyclopediaDetail.getDiseasesName());
    StringBuilder cropName = new StringBuilder();
    // Appends a semicolon after every crop name, so crops A and B give "A;B;". A null or empty
    // list sets the text to an empty string.
    if (encyclopediaDetail.getCropMapVOList() != null
        && encyclopediaDetail.getCropMapVOList().size() > 0) {
      for (int i = 0; i < encyclopediaDetail.getCropMapVOList().size(); i++) {
        cropName.append(encyclopediaDetail.getCropMapVOList().get(i).getCropName()).append(";");
      }
    }
    harmCrops.setText(cropName.toString());
    harmPosition.setText(encyclopediaDetail.getLocation());
    description.setText(encyclopediaDetail.getContent());
    String agriculture = encyclopediaDetail.getAgriculture();
    String physics = encyclopediaDetail.getPhysics();
    String chemica = encyclopediaDetail.getChemica();
    String biology = encyclopediaDetail.getBiology();
    // Builds four labelled lines, one each for agricultural, physical, chemical and biological
    // control, and each line ends in a newline. String concatenation writes a null value as the
    // text "null".
    String method = "农业防治:" + agriculture + "\n物理防治:" + physics + "\n化学防治:" + chemica + "\n生物防治:" + biology + "\n";
    methods.setText(method);
  }
}
