/*
 * Connects NewNotesRemindActivity's view fields to views in a layout tree and sends taps on seven
 * views to its onClickView method, then undoes both in unbind. The constructor looks up each view
 * by id under the given source view and writes it straight into the activity's fields. A lookup
 * fails if the id is missing or the view has the wrong type. Each clickable view is also kept in a
 * private field of this class so unbind can detach its listener later. Binding happens at
 * construction, and unbind may be called only once afterwards.
 */
package com.branemex.weather.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class NewNotesRemindActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private NewNotesRemindActivity target;

  private View view2131297339;

  private View view2131296643;

  private View view2131297338;

  private View view2131297362;

  private View view2131297364;

  private View view2131297363;

  private View view2131297365;

  public NewNotesRemindActivity_ViewBinding(NewNotesRemindActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewNotesRemindActivity_ViewBinding(final NewNotesRemindActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears only in the error raised when the id is missing or the view
    // has another type.
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.being_pushed_switch, "field 'toggleButton'", ToggleButton.class);
    target.tvRemindTip = Utils.findRequiredViewAsType(source, R.id.tv_remind_tip, "field 'tvRemindTip'", TextView.class);
    target.llRemind = Utils.findRequiredViewAsType(source, R.id.ll_remind, "field 'llRemind'", LinearLayout.class);
    target.imgCustom = Utils.findRequiredViewAsType(source, R.id.img_remind_custom, "field 'imgCustom'", ImageView.class);
    // This view is both a field and a click target, so it is first found as a plain View and then
    // cast, letting the same reference receive the listener.
    view = Utils.findRequiredView(source, R.id.rl_custom_date, "field 'rlCustomDate' and method 'onClickView'");
    target.rlCustomDate = Utils.castView(view, R.id.rl_custom_date, "field 'rlCustomDate'", RelativeLayout.class);
    view2131297339 = view;
    // All seven listeners forward to the same onClickView, which must tell the views apart by the
    // clicked view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.imgRemindDay = Utils.findRequiredViewAsType(source, R.id.img_remind_day, "field 'imgRemindDay'", ImageView.class);
    target.imgRemindWeek = Utils.findRequiredViewAsType(source, R.id.img_remind_week, "field 'imgRemindWeek'", ImageView.class);
    target.imgRemindMonth = Utils.findRequiredViewAsType(source, R.id.img_remind_month, "field 'imgRemindMonth'", ImageView.class);
    target.imgRemindYear = Utils.findRequiredViewAsType(source, R.id.img_remind_year, "field 'imgRemindYear'", ImageView.class);
    target.tvAwakeDate = Utils.findRequiredViewAsType(source, R.id.tv_awake_date, "field 'tvAwakeDate'", TextView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    // Views bound only for clicks are not stored on the activity; the private field here is their
    // only reference, and unbind needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onClickView'");
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_custom, "method 'onClickView'");
    view2131297338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remind_day, "method 'onClickView'");
    view2131297362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remind_week, "method 'onClickView'");
    view2131297364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remind_month, "method 'onClickView'");
    view2131297363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remind_year, "method 'onClickView'");
    view2131297365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewNotesRemindActivity target = this.target;
    // A second call fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toggleButton = null;
    target.tvRemindTip = null;
    target.llRemind = null;
    target.imgCustom = null;
    target.rlCustomDate = null;
    target.imgRemindDay = null;
    target.imgRemindWeek = null;
    target.imgRemindMonth = null;
    target.imgRemindYear = null;
    target.tvAwakeDate = null;
    target.mRlTitle = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable.
    view2131297339.setOnClickListener(null);
    view2131297339 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
    view2131297363.setOnClickListener(null);
    view2131297363 = null;
    view2131297365.setOnClickListener(null);
    view2131297365 = null;
  }
}
