/*
 * Connects the detail-form widgets in MyFarmlandDetailActivity's layout to the activity's fields
 * and routes taps on the back arrow and the photo row to closeBack and showPhoto. The one-argument
 * constructor delegates to the two-argument one, using the window's decor view as the search root,
 * so the activity's content view must already be set. The binding keeps the activity and the two
 * clickable views until unbind, which nulls every field it assigned and detaches both listeners.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class MyFarmlandDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call and
   * throw.
   */
  private MyFarmlandDetailActivity target;

  /**
   * Kept only so unbind can detach the listener after the activity's own field has been nulled.
   */
  private View tvTitleBarLeftView;

  /**
   * Same role as tvTitleBarLeftView, for the photo row that triggers showPhoto.
   */
  private View tvMyFarmlandDetailPhotoView;

  @UiThread
  public MyFarmlandDetailActivity_ViewBinding(MyFarmlandDetailActivity target) {
    // Searching from the decor view covers the whole window, so any id in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFarmlandDetailActivity_ViewBinding(final MyFarmlandDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // A view that has both a field and a click method is looked up once, so the same instance is
    // cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls closeBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.etMyFarmlandDetailName = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_detail_name, "field 'etMyFarmlandDetailName'", EditText.class);
    target.ivMyFarmlandDetailNameNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_name_next, "field 'ivMyFarmlandDetailNameNext'", ImageView.class);
    target.tvMyFarmlandDetailType = Utils.findRequiredViewAsType(source, R.id.tv_my_farmland_detail_type, "field 'tvMyFarmlandDetailType'", TextView.class);
    target.ivMyFarmlandDetailTypeNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_type_next, "field 'ivMyFarmlandDetailTypeNext'", ImageView.class);
    target.tvMyFarmlandDetailSunlightDate = Utils.findRequiredViewAsType(source, R.id.tv_my_farmland_detail_sunlight_date, "field 'tvMyFarmlandDetailSunlightDate'", TextView.class);
    target.ivMyFarmlandDetailSunlightDateNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_sunlight_date_next, "field 'ivMyFarmlandDetailSunlightDateNext'", ImageView.class);
    target.etMyFarmlandDetailSunlightLength = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_detail_sunlight_length, "field 'etMyFarmlandDetailSunlightLength'", EditText.class);
    target.ivMyFarmlandDetailSunlightLengthNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_sunlight_length_next, "field 'ivMyFarmlandDetailSunlightLengthNext'", ImageView.class);
    target.etMyFarmlandDetailSunlightWidth = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_detail_sunlight_width, "field 'etMyFarmlandDetailSunlightWidth'", EditText.class);
    target.ivMyFarmlandDetailSunlightWidthNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_sunlight_width_next, "field 'ivMyFarmlandDetailSunlightWidthNext'", ImageView.class);
    // Container for the sunlight rows; its length and width inputs are bound on the lines above.
    target.layoutMyFarmlandDetailSunlight = Utils.findRequiredViewAsType(source, R.id.layout_my_farmland_detail_sunlight, "field 'layoutMyFarmlandDetailSunlight'", LinearLayout.class);
    target.etMyFarmlandDetailNumber = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_detail_number, "field 'etMyFarmlandDetailNumber'", EditText.class);
    target.ivMyFarmlandDetailNumberNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_number_next, "field 'ivMyFarmlandDetailNumberNext'", ImageView.class);
    target.etMyFarmlandDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_detail_address, "field 'etMyFarmlandDetailAddress'", EditText.class);
    target.ivMyFarmlandDetailAddressNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_address_next, "field 'ivMyFarmlandDetailAddressNext'", ImageView.class);
    // Second clickable view: the photo row, bound in the same lookup-cast-listen order as the back
    // arrow.
    view = Utils.findRequiredView(source, R.id.tv_my_farmland_detail_photo, "field 'tvMyFarmlandDetailPhoto' and method 'showPhoto'");
    target.tvMyFarmlandDetailPhoto = Utils.castView(view, R.id.tv_my_farmland_detail_photo, "field 'tvMyFarmlandDetailPhoto'", TextView.class);
    tvMyFarmlandDetailPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPhoto();
      }
    });
    target.ivMyFarmlandDetailPhotoNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_photo_next, "field 'ivMyFarmlandDetailPhotoNext'", ImageView.class);
    // This view is requested as an EditText, so a different widget type at this id in the layout
    // makes binding throw.
    target.tvMyFarmlandDetailFarmYear = Utils.findRequiredViewAsType(source, R.id.tv_my_farmland_detail_farm_year, "field 'tvMyFarmlandDetailFarmYear'", EditText.class);
    target.ivMyFarmlandDetailFarmYearNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_farm_year_next, "field 'ivMyFarmlandDetailFarmYearNext'", ImageView.class);
    target.etMyFarmlandDetailFarmAcreage = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_detail_farm_acreage, "field 'etMyFarmlandDetailFarmAcreage'", EditText.class);
    target.ivMyFarmlandDetailFarmAcreageNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_farm_acreage_next, "field 'ivMyFarmlandDetailFarmAcreageNext'", ImageView.class);
    // Last binding; if any lookup above throws, construction fails and no Unbinder is returned.
    target.layoutMyFarmlandDetailFarm = Utils.findRequiredViewAsType(source, R.id.layout_my_farmland_detail_farm, "field 'layoutMyFarmlandDetailFarm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and nulled before any cleanup, so a repeated unbind throws instead of
    // running twice.
    MyFarmlandDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field lets the activity drop its references to the old view tree.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.etMyFarmlandDetailName = null;
    target.ivMyFarmlandDetailNameNext = null;
    target.tvMyFarmlandDetailType = null;
    target.ivMyFarmlandDetailTypeNext = null;
    target.tvMyFarmlandDetailSunlightDate = null;
    target.ivMyFarmlandDetailSunlightDateNext = null;
    target.etMyFarmlandDetailSunlightLength = null;
    target.ivMyFarmlandDetailSunlightLengthNext = null;
    target.etMyFarmlandDetailSunlightWidth = null;
    target.ivMyFarmlandDetailSunlightWidthNext = null;
    target.layoutMyFarmlandDetailSunlight = null;
    target.etMyFarmlandDetailNumber = null;
    target.ivMyFarmlandDetailNumberNext = null;
    target.etMyFarmlandDetailAddress = null;
    target.ivMyFarmlandDetailAddressNext = null;
    target.tvMyFarmlandDetailPhoto = null;
    target.ivMyFarmlandDetailPhotoNext = null;
    target.tvMyFarmlandDetailFarmYear = null;
    target.ivMyFarmlandDetailFarmYearNext = null;
    target.etMyFarmlandDetailFarmAcreage = null;
    target.ivMyFarmlandDetailFarmAcreageNext = null;
    target.layoutMyFarmlandDetailFarm = null;

    // Listeners are removed through the retained views, because the matching activity fields were
    // already set to null above.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvMyFarmlandDetailPhotoView.setOnClickListener(null);
    tvMyFarmlandDetailPhotoView = null;
  }
}
