/*
 * Binds the two RecyclerView fields of ScenicGuoneiFragment to their views by id, failing if
 * either view is missing, and clears them again on unbind.
 */
package com.branemex.weather.ui.main.scenic;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class ScenicGuoneiFragment_ViewBinding implements Unbinder {
  private ScenicGuoneiFragment target;

  public ScenicGuoneiFragment_ViewBinding(ScenicGuoneiFragment target, View source) {
    this.target = target;

    // rv_scenic_gounei holds the recommended-city grid and rv_scenic_nearby the spot list.
    target.rvGuoneiTuijian = Utils.findRequiredViewAsType(source, R.id.rv_scenic_gounei, "field 'rvGuoneiTuijian'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_scenic_nearby, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScenicGuoneiFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGuoneiTuijian = null;
    target.recyclerView = null;
  }
}
