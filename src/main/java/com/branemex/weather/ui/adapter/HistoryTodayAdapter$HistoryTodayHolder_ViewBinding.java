/*
 * When constructed, finds the two TextViews of a HistoryTodayHolder in its row view, and clears
 * them again on unbind; ButterKnife.bind in the holder creates this binding.
 */
package com.branemex.weather.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class HistoryTodayAdapter$HistoryTodayHolder_ViewBinding implements Unbinder {
  private HistoryTodayAdapter.HistoryTodayHolder target;

  public HistoryTodayAdapter$HistoryTodayHolder_ViewBinding(HistoryTodayAdapter.HistoryTodayHolder target,
      View source) {
    this.target = target;

    // Throws if the view is missing or has another type; the quoted string names the field in that
    // error message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryTodayAdapter.HistoryTodayHolder target = this.target;
    // Calling unbind a second time is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvDesc = null;
  }
}
