/*
 * Wires the views of a feedback screen to their FeedbackFragment. The constructor looks up each
 * view in the inflated source layout and stores the typed reference in the fragment's field. It
 * gives the clickable views debouncing listeners, all of which forward to the fragment's single
 * onViewClicked, which must tell them apart by id. The view2131... fields keep those clickable
 * views so that unbind can detach their listeners later. unbind may run only once, because the
 * first call nulls target and a second call throws.
 */
package com.branemex.weather.ui.main.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

/**
 * Holds the bound fragment and the clickable views until unbind; as an Unbinder it lets the
 * fragment release every binding with one call.
 */
public class FeedbackFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value is also how unbind detects that
   * bindings were already cleared.
   */
  private FeedbackFragment target;

  /**
   * Kept only so that unbind can remove the listener set on this view; each of the other view
   * fields below does the same for its own view.
   */
  private View view2131296505;

  private View view2131296507;

  private View view2131296506;

  private View view2131296504;

  private View view2131296503;

  private View view2131296643;

  private View view2131296946;

  private View view2131296368;

  private View view2131297884;

  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.feedback_one, "field 'feedbackOne' and method 'onViewClicked'");
    // castView checks that the view really is a TextView before assigning it, and throws with the
    // description if it is not.
    target.feedbackOne = Utils.castView(view, R.id.feedback_one, "field 'feedbackOne'", TextView.class);
    view2131296505 = view;
    // The debouncing listener filters out rapid repeated taps, so one tap reaches the fragment's
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, because all nine listeners share this one handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_two, "field 'feedbackTwo' and method 'onViewClicked'");
    target.feedbackTwo = Utils.castView(view, R.id.feedback_two, "field 'feedbackTwo'", TextView.class);
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_three, "field 'feedbackThree' and method 'onViewClicked'");
    target.feedbackThree = Utils.castView(view, R.id.feedback_three, "field 'feedbackThree'", TextView.class);
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_four, "field 'feedbackFour' and method 'onViewClicked'");
    target.feedbackFour = Utils.castView(view, R.id.feedback_four, "field 'feedbackFour'", TextView.class);
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_five, "field 'feedbackFive' and method 'onViewClicked'");
    target.feedbackFive = Utils.castView(view, R.id.feedback_five, "field 'feedbackFive'", TextView.class);
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get a type check but no listener, so no view field is kept for them.
    target.feedbackContentEt = Utils.findRequiredViewAsType(source, R.id.feedback_content_et, "field 'feedbackContentEt'", EditText.class);
    target.businessCooperationTv = Utils.findRequiredViewAsType(source, R.id.business_cooperation_tv, "field 'businessCooperationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zxDetitleTitle = Utils.findRequiredViewAsType(source, R.id.zx_detitle_title, "field 'zxDetitleTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The field name reads like a layout, but the view is bound as a RecyclerView and the cast
    // checks its actual class.
    target.llShowAddPicture = Utils.findRequiredViewAsType(source, R.id.ll_show_add_picture, "field 'llShowAddPicture'", RecyclerView.class);
    target.llAddPicturetip = Utils.findRequiredViewAsType(source, R.id.ll_add_picture_tip, "field 'llAddPicturetip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_picture, "field 'llAddPicture' and method 'onViewClicked'");
    target.llAddPicture = Utils.castView(view, R.id.ll_add_picture, "field 'llAddPicture'", LinearLayout.class);
    view2131296946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    // Only a click is wired here and the fragment gets no field for this view, so this binding
    // class holds its only reference.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_qq_group, "method 'onViewClicked'");
    view2131297884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    // Guards against a second unbind: the first call nulls target, so any later call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references into the view tree, so the fragment
    // must not use them after unbind.
    target.feedbackOne = null;
    target.feedbackTwo = null;
    target.feedbackThree = null;
    target.feedbackFour = null;
    target.feedbackFive = null;
    target.feedbackContentEt = null;
    target.businessCooperationTv = null;
    target.imageBack = null;
    target.zxDetitleTitle = null;
    target.tvRight = null;
    target.llShowAddPicture = null;
    target.llAddPicturetip = null;
    target.llAddPicture = null;
    target.edtMobile = null;

    // Removing each listener breaks the path from the view back to target through the anonymous
    // listener, which captured the final target parameter.
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296946.setOnClickListener(null);
    view2131296946 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131297884.setOnClickListener(null);
    view2131297884 = null;
  }
}
