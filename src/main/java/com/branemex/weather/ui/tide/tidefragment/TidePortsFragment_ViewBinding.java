/*
 * Finds the fragment's two lists by id under the given root view with ButterKnife. It throws if a
 * view with that id is absent or has another type. unbind clears both fields, and a second unbind
 * throws.
 */
package com.branemex.weather.ui.tide.tidefragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.branemex.weather.widget.TidePorts18RecycleView;

public class TidePortsFragment_ViewBinding implements Unbinder {
  private TidePortsFragment target;

  public TidePortsFragment_ViewBinding(TidePortsFragment target, View source) {
    this.target = target;

    target.rvTideTable = Utils.findRequiredViewAsType(source, R.id.rv_tide_table, "field 'rvTideTable'", RecyclerView.class);
    target.rvTide18 = Utils.findRequiredViewAsType(source, R.id.rv_tide_18, "field 'rvTide18'", TidePorts18RecycleView.class);
  }

  @Override
  public void unbind() {
    TidePortsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its views after unbinding.
    target.rvTideTable = null;
    target.rvTide18 = null;
  }
}
