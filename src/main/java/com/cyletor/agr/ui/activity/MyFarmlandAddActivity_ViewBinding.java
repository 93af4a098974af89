/*
 * Binds the views of MyFarmlandAddActivity's layout to that activity's fields and wires its click
 * handlers, then undoes the binding on request. The constructor looks each required id up under a
 * root view, casts the result to the field's type and stores it in the target. For seven of those
 * views it also keeps the view in a field of its own and attaches a debouncing listener that calls
 * a method on the activity. unbind() is meant to run once, after construction: it clears every
 * field it set, removes the seven listeners and drops its own references.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class MyFarmlandAddActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this object fills. unbind() sets it to null, and that null is how
     * a second unbind() call is detected.
     */
    private MyFarmlandAddActivity target;

    /**
     * This and the six view fields below are the click-bound views, kept only so unbind() can
     * remove their listeners. Each holds the same object that was cast into the matching activity
     * field.
     */
    private View closeBackView;
    private View selectLandView;
    private View selectTimeView;
    private View selectAddressView;
    private View selectImgView;
    private View commitView;
    private View selectCrossView;

    /**
     * Convenience constructor that searches the window's decor view. The activity's content view
     * must already be set, or the required lookups below find nothing and fail.
     */
    @UiThread
    public MyFarmlandAddActivity_ViewBinding(MyFarmlandAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Main constructor: source is the subtree searched for every id. Lookups run in a fixed order,
     * and the first missing required view aborts construction with an error that names the
     * description string passed for it.
     */
    @UiThread
    public MyFarmlandAddActivity_ViewBinding(final MyFarmlandAddActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each click-bound id. It carries the found view from the
        // lookup to the cast into the target field, the saved listener field and the
        // setOnClickListener call.
        View view;
        target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
        // Click-bound views use findRequiredView followed by castView instead of
        // findRequiredViewAsType, because the plain View is also needed for the listener. The
        // description names both the field and the method, so an error for a missing view points
        // at both.
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
        target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        closeBackView = view;
        // The debouncing listener filters out a click that arrives before the previous one has
        // been handled, so a quick double tap calls closeBack() once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the final constructor parameter, not this.target, so the call does not
                // depend on the field. unbind() removes this listener, which breaks that captured
                // reference.
                target.closeBack();
            }
        });
        target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.etMyFarmlandDetailName = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_detail_name, "field 'etMyFarmlandDetailName'", EditText.class);
        target.ivMyFarmlandDetailNameNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_name_next, "field 'ivMyFarmlandDetailNameNext'", ImageView.class);
        // The type row; a click on it opens the land choice through selectLand().
        view = Utils.findRequiredView(source, R.id.tv_my_farmland_detail_type, "field 'tvMyFarmlandDetailType' and method 'selectLand'");
        target.tvMyFarmlandDetailType = Utils.castView(view, R.id.tv_my_farmland_detail_type, "field 'tvMyFarmlandDetailType'", TextView.class);
        selectLandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectLand();
            }
        });
        target.ivMyFarmlandDetailTypeNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_type_next, "field 'ivMyFarmlandDetailTypeNext'", ImageView.class);
        // The date row; a click on it calls selectTime().
        view = Utils.findRequiredView(source, R.id.tv_my_farmland_detail_sunlight_date, "field 'tvMyFarmlandDetailSunlightDate' and method 'selectTime'");
        target.tvMyFarmlandDetailSunlightDate = Utils.castView(view, R.id.tv_my_farmland_detail_sunlight_date, "field 'tvMyFarmlandDetailSunlightDate'", TextView.class);
        selectTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTime();
            }
        });
        target.ivMyFarmlandDetailSunlightDateNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_sunlight_date_next, "field 'ivMyFarmlandDetailSunlightDateNext'", ImageView.class);
        target.etMyFarmlandDetailSunlightLength = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_detail_sunlight_length, "field 'etMyFarmlandDetailSunlightLength'", EditText.class);
        target.ivMyFarmlandDetailSunlightLengthNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_sunlight_length_next, "field 'ivMyFarmlandDetailSunlightLengthNext'", ImageView.class);
        target.etMyFarmlandDetailSunlightWidth = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_detail_sunlight_width, "field 'etMyFarmlandDetailSunlightWidth'", EditText.class);
        target.ivMyFarmlandDetailSunlightWidthNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_sunlight_width_next, "field 'ivMyFarmlandDetailSunlightWidthNext'", ImageView.class);
        target.layoutMyFarmlandDetailSunlight = Utils.findRequiredViewAsType(source, R.id.layout_my_farmland_detail_sunlight, "field 'layoutMyFarmlandDetailSunlight'", LinearLayout.class);
        target.tvMyFarmlandDetailFarmYear = Utils.findRequiredViewAsType(source, R.id.tv_my_farmland_detail_farm_year, "field 'tvMyFarmlandDetailFarmYear'", EditText.class);
        target.ivMyFarmlandDetailFarmYearNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_farm_year_next, "field 'ivMyFarmlandDetailFarmYearNext'", ImageView.class);
        target.etMyFarmlandDetailFarmAcreage = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_detail_farm_acreage, "field 'etMyFarmlandDetailFarmAcreage'", EditText.class);
        target.ivMyFarmlandDetailFarmAcreageNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_farm_acreage_next, "field 'ivMyFarmlandDetailFarmAcreageNext'", ImageView.class);
        target.layoutMyFarmlandDetailFarm = Utils.findRequiredViewAsType(source, R.id.layout_my_farmland_detail_farm, "field 'layoutMyFarmlandDetailFarm'", LinearLayout.class);
        target.etMyFarmlandDetailNumber = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_detail_number, "field 'etMyFarmlandDetailNumber'", EditText.class);
        target.ivMyFarmlandDetailNumberNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_number_next, "field 'ivMyFarmlandDetailNumberNext'", ImageView.class);
        // The address view is cast to TextView here. castView only requires the view to be a
        // TextView or a subclass of it.
        view = Utils.findRequiredView(source, R.id.et_my_farmland_detail_address, "field 'etMyFarmlandDetailAddress' and method 'selectAddress'");
        target.etMyFarmlandDetailAddress = Utils.castView(view, R.id.et_my_farmland_detail_address, "field 'etMyFarmlandDetailAddress'", TextView.class);
        selectAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectAddress();
            }
        });
        target.ivMyFarmlandDetailAddressNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_address_next, "field 'ivMyFarmlandDetailAddressNext'", ImageView.class);
        // The photo row; a click on it calls selectImg().
        view = Utils.findRequiredView(source, R.id.tv_my_farmland_detail_photo, "field 'tvMyFarmlandDetailPhoto' and method 'selectImg'");
        target.tvMyFarmlandDetailPhoto = Utils.castView(view, R.id.tv_my_farmland_detail_photo, "field 'tvMyFarmlandDetailPhoto'", TextView.class);
        selectImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectImg();
            }
        });
        target.ivMyFarmlandDetailPhotoNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_photo_next, "field 'ivMyFarmlandDetailPhotoNext'", ImageView.class);
        // The submit button; a click on it calls commit(). It is the only view in this class cast
        // to Button.
        view = Utils.findRequiredView(source, R.id.bt_my_farmland_detail_submit, "field 'btMyFarmlandDetailSubmit' and method 'commit'");
        target.btMyFarmlandDetailSubmit = Utils.castView(view, R.id.bt_my_farmland_detail_submit, "field 'btMyFarmlandDetailSubmit'", Button.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });
        // The crop-name view is bound last, and a click on it calls selectCross().
        view = Utils.findRequiredView(source, R.id.tv_add_crop_name, "field 'tvAddCropName' and method 'selectCross'");
        target.tvAddCropName = Utils.castView(view, R.id.tv_add_crop_name, "field 'tvAddCropName'", TextView.class);
        selectCrossView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectCross();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field nulled before any clearing, so a repeated
        // call throws instead of running the clearing steps a second time.
        MyFarmlandAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to views from the layout, so the
        // activity no longer holds that view tree after unbinding.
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
        target.tvMyFarmlandDetailFarmYear = null;
        target.ivMyFarmlandDetailFarmYearNext = null;
        target.etMyFarmlandDetailFarmAcreage = null;
        target.ivMyFarmlandDetailFarmAcreageNext = null;
        target.layoutMyFarmlandDetailFarm = null;
        target.etMyFarmlandDetailNumber = null;
        target.ivMyFarmlandDetailNumberNext = null;
        target.etMyFarmlandDetailAddress = null;
        target.ivMyFarmlandDetailAddressNext = null;
        target.tvMyFarmlandDetailPhoto = null;
        target.ivMyFarmlandDetailPhotoNext = null;
        target.btMyFarmlandDetailSubmit = null;
        target.tvAddCropName = null;

        // The seven saved views are never null here, because the constructor either assigned all
        // of them or threw before this object existed. Removing each listener releases the
        // activity captured by its anonymous class.
        closeBackView.setOnClickListener(null);
        closeBackView = null;
        selectLandView.setOnClickListener(null);
        selectLandView = null;
        selectTimeView.setOnClickListener(null);
        selectTimeView = null;
        selectAddressView.setOnClickListener(null);
        selectAddressView = null;
        selectImgView.setOnClickListener(null);
        selectImgView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        selectCrossView.setOnClickListener(null);
        selectCrossView = null;
    }
}
