/*
 * Binds the date, weekday and step-count views of a StepHistoryHolder by id, and clears them once
 * on unbind. Each lookup throws if the view is missing or has a different type.
 */
package com.branemex.weather.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class StepHistoryAdapter$StepHistoryHolder_ViewBinding implements Unbinder {
  private StepHistoryAdapter.StepHistoryHolder target;

  @UiThread
  public StepHistoryAdapter$StepHistoryHolder_ViewBinding(StepHistoryAdapter.StepHistoryHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error message if the lookup fails.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_step_item_date, "field 'tvDate'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_step_item_week, "field 'tvWeek'", TextView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step_item_step, "field 'tvStep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepHistoryAdapter.StepHistoryHolder target = this.target;
    // A repeated unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvWeek = null;
    target.tvStep = null;
  }
}
