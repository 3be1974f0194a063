/*
 * Binds HistoryTodayActivity's five view fields from its layout and sends clicks on the image_back
 * view to onViewClick; unbind undoes both. The constructor needs the layout to be set already, and
 * unbind may be called only once.
 */
package com.branemex.weather.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class HistoryTodayActivity_ViewBinding implements Unbinder {
  private HistoryTodayActivity target;

  /**
   * The back view has no activity field, so this reference is what lets unbind remove its
   * listener.
   */
  private View imageBackView;

  @UiThread
  public HistoryTodayActivity_ViewBinding(HistoryTodayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryTodayActivity_ViewBinding(final HistoryTodayActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rv_history_today is missing or is not a RecyclerView; the quoted text names the
    // field in that error.
    target.rvToday = Utils.findRequiredViewAsType(source, R.id.rv_history_today, "field 'rvToday'", RecyclerView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
    imageBackView = view;
    // The debounced listener captures target and passes the clicked view to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryTodayActivity target = this.target;
    // Guards against a second unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvToday = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.tvDay = null;
    target.mRlTitle = null;

    // Removing the listener drops the view's link to the activity through the captured target.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
