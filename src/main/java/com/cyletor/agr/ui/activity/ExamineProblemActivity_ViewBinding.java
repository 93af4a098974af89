/*
 * Binds the question screen's views from a root view into ExamineProblemActivity's fields, and
 * attaches debounced click listeners to five of them. The add, close and back views call onClick.
 * The thumbnail and photo-count views call onClick and then showImg, so taps on those two views
 * are handled by showImg, since onClick's switch has no case for their ids. unbind nulls every
 * bound field, removes all five listeners, and throws if it is called a second time.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class ExamineProblemActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. unbind nulls it, which marks the binding as cleared.
   */
  private ExamineProblemActivity target;

  /**
   * This field and the next four hold the clickable views, so unbind can detach each one's
   * listener after the activity's fields are nulled.
   */
  private View view2131296397;

  private View view2131296401;

  private View view2131297034;

  private View view2131298838;

  private View view2131298020;

  @UiThread
  public ExamineProblemActivity_ViewBinding(ExamineProblemActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamineProblemActivity_ViewBinding(final ExamineProblemActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent from source or the
    // view has another type.
    target.problemClass = Utils.findRequiredViewAsType(source, R.id.problem_class, "field 'problemClass'", TextView.class);
    target.tvQuestionTime = Utils.findRequiredViewAsType(source, R.id.tv_question_time, "field 'tvQuestionTime'", TextView.class);
    target.taskName = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'taskName'", TextView.class);
    target.taskDescribe = Utils.findRequiredViewAsType(source, R.id.task_describe, "field 'taskDescribe'", EditText.class);
    target.examineProLlNotarize = Utils.findRequiredViewAsType(source, R.id.examine_pro_ll_notarize, "field 'examineProLlNotarize'", LinearLayout.class);
    target.tvReplayMessage = Utils.findRequiredViewAsType(source, R.id.tv_replay_message, "field 'tvReplayMessage'", EditText.class);
    target.examineProLlReplyMessage = Utils.findRequiredViewAsType(source, R.id.examine_pro_ll_reply_message, "field 'examineProLlReplyMessage'", LinearLayout.class);
    // Fetched untyped so one view can be cast into the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.btn_add_questions, "field 'btnAddQuestions' and method 'onClick'");
    target.btnAddQuestions = Utils.castView(view, R.id.btn_add_questions, "field 'btnAddQuestions'", Button.class);
    view2131296397 = view;
    // Debouncing drops rapid repeat taps, so a double tap sends only one follow-up request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_problem, "field 'btnCloseProblem' and method 'onClick'");
    target.btnCloseProblem = Utils.castView(view, R.id.btn_close_problem, "field 'btnCloseProblem'", Button.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.examineProLlSupply = Utils.findRequiredViewAsType(source, R.id.examine_pro_ll_supply, "field 'examineProLlSupply'", LinearLayout.class);
    // The description names both methods, because taps on this view are routed to two methods.
    view = Utils.findRequiredView(source, R.id.item_farming_img, "field 'itemFarmingImg', method 'onClick', and method 'showImg'");
    target.itemFarmingImg = Utils.castView(view, R.id.item_farming_img, "field 'itemFarmingImg'", ImageView.class);
    view2131297034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick runs first and matches no case for this id, then showImg opens the image dialog.
        target.onClick(p0);
        target.showImg();
      }
    });
    target.itemFarmingSize = Utils.findRequiredViewAsType(source, R.id.item_farming_size, "field 'itemFarmingSize'", TextView.class);
    target.itemFarmingFl = Utils.findRequiredViewAsType(source, R.id.item_farming_fl, "field 'itemFarmingFl'", FrameLayout.class);
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The back view goes through onClick, whose tv_title_bar_left case calls click2Back.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'onClick'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131298838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    // Same routing as the thumbnail: onClick then showImg, so tapping either one opens the same
    // image pager.
    view = Utils.findRequiredView(source, R.id.select_photo, "field 'selectPhoto', method 'onClick', and method 'showImg'");
    target.selectPhoto = Utils.castView(view, R.id.select_photo, "field 'selectPhoto'", TextView.class);
    view2131298020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.showImg();
      }
    });
    target.recyclerExaminePro = Utils.findRequiredViewAsType(source, R.id.recycler_examine_pro, "field 'recyclerExaminePro'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineProblemActivity target = this.target;
    // A second unbind call throws here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.problemClass = null;
    target.tvQuestionTime = null;
    target.taskName = null;
    target.taskDescribe = null;
    target.examineProLlNotarize = null;
    target.tvReplayMessage = null;
    target.examineProLlReplyMessage = null;
    target.btnAddQuestions = null;
    target.btnCloseProblem = null;
    target.examineProLlSupply = null;
    target.itemFarmingImg = null;
    target.itemFarmingSize = null;
    target.itemFarmingFl = null;
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.layoutTitle = null;
    target.selectPhoto = null;
    target.recyclerExaminePro = null;

    // Removing each listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep after unbinding.
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131298020.setOnClickListener(null);
    view2131298020 = null;
  }
}
