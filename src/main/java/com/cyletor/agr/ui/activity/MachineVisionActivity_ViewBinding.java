/*
 * Butter Knife binding for MachineVisionActivity: it finds every bound view by id under a root
 * view and stores it in the activity's fields. It wires three click targets: the left title-bar
 * text goes to closeBack, and the right title-bar text and the add card both go to selectPhoto.
 * The three clicked views are kept so unbind can detach their listeners. unbind nulls the
 * activity's fields and throws IllegalStateException if called a second time.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class MachineVisionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null here marks the bindings as already released.
   */
  private MachineVisionActivity target;

  /**
   * One field per clickable view, kept so each listener can be removed in unbind.
   */
  private View closeBackClick;
  private View tvTitleBarRightClick;
  private View cardAddClick;

  @UiThread
  public MachineVisionActivity_ViewBinding(MachineVisionActivity target) {
    // Without an explicit root, views are searched from the window's decor view down.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MachineVisionActivity_ViewBinding(final MachineVisionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // Both this lookup and the cast below fail with the quoted description if the id is absent or
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    closeBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    // This view and the card below share selectPhoto, so either one opens the image picker.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'selectPhoto'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightClick = view;
    // Debouncing drops a fast second tap, so a double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPhoto();
      }
    });
    target.imgUrl = Utils.findRequiredViewAsType(source, R.id.imgUrl, "field 'imgUrl'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.proName = Utils.findRequiredViewAsType(source, R.id.proName, "field 'proName'", TextView.class);
    target.Title = Utils.findRequiredViewAsType(source, R.id.title, "field 'Title'", TextView.class);
    // Bound with the same pattern as the title-bar button, but kept in its own field so its
    // listener can also be cleared.
    view = Utils.findRequiredView(source, R.id.card_add, "field 'cardAdd' and method 'selectPhoto'");
    target.cardAdd = Utils.castView(view, R.id.card_add, "field 'cardAdd'", CardView.class);
    cardAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPhoto();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rbBotany = Utils.findRequiredViewAsType(source, R.id.rb_botany, "field 'rbBotany'", RadioButton.class);
    target.rbZoology = Utils.findRequiredViewAsType(source, R.id.rb_zoology, "field 'rbZoology'", RadioButton.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MachineVisionActivity target = this.target;
    // A second unbind finds target already null and fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.imgUrl = null;
    target.img = null;
    target.proName = null;
    target.Title = null;
    target.cardAdd = null;
    target.progressBar = null;
    target.rbBotany = null;
    target.rbZoology = null;
    target.group = null;

    // Detaching the listeners stops the anonymous handlers from keeping the activity reachable
    // through these views.
    closeBackClick.setOnClickListener(null);
    closeBackClick = null;
    tvTitleBarRightClick.setOnClickListener(null);
    tvTitleBarRightClick = null;
    cardAddClick.setOnClickListener(null);
    cardAddClick = null;
  }
}
