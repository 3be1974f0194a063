/*
 * Connects DayzActivity's annotated fields to views in a layout and routes clicks on the start
 * date, end date and back views to onViewClicked. The constructor looks up each view by id and
 * throws an exception naming the field when a required view is absent or of the wrong type. It
 * keeps the three clickable views so that unbind can detach their listeners. unbind clears every
 * bound field and listener, and it may run only once.
 */
package com.branemex.weather.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;

public class DayzActivity_ViewBinding implements Unbinder {
  private DayzActivity target;

  private View view7400;

  private View view7401;

  private View view75f0;

  /**
   * With no root given, views are looked up from the activity window's decor view. The content
   * view must therefore already be set, as DayzActivity does before calling ButterKnife.bind.
   */
  public DayzActivity_ViewBinding(DayzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DayzActivity_ViewBinding(final DayzActivity target, View source) {
    this.target = target;

    View view;
    target.mRlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'mRlBar'", RelativeLayout.class);
    target.llTimeStart = Utils.findRequiredViewAsType(source, R.id.ll_time_start, "field 'llTimeStart'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'onViewClicked'");
    target.tvTimeStart = Utils.castView(view, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    view7400 = view;
    // DebouncingOnClickListener ignores clicks that arrive before an earlier click has been
    // handled, so a quick double tap opens only one date dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtDayAgo = Utils.findRequiredViewAsType(source, R.id.edt_day_ago, "field 'edtDayAgo'", EditText.class);
    target.tvTimeAfter = Utils.findRequiredViewAsType(source, R.id.tv_day_distance_after, "field 'tvTimeAfter'", TextView.class);
    target.rtDistance = Utils.findRequiredViewAsType(source, R.id.rt_distance, "field 'rtDistance'", RoundTextView.class);
    target.tvDistanceAgo = Utils.findRequiredViewAsType(source, R.id.tv_day_distance_ago, "field 'tvDistanceAgo'", TextView.class);
    target.edtDayAfter = Utils.findRequiredViewAsType(source, R.id.edt_day_after, "field 'edtDayAfter'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'onViewClicked'");
    target.tvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    view7401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
    view75f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DayzActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBar = null;
    target.llTimeStart = null;
    target.tvTimeStart = null;
    target.edtDayAgo = null;
    target.tvTimeAfter = null;
    target.rtDistance = null;
    target.tvDistanceAgo = null;
    target.edtDayAfter = null;
    target.tvTimeEnd = null;

    // Removing the listeners means these views no longer hold references back to the activity.
    view7400.setOnClickListener(null);
    view7400 = null;
    view7401.setOnClickListener(null);
    view7401 = null;
    view75f0.setOnClickListener(null);
    view75f0 = null;
  }
}
