/*
 * Binds AdViewHolder's container field to the frame_adview FrameLayout in the item layout, and
 * clears it again on unbind.
 */
package com.branemex.weather.ui.weather.weatherfragment.adapter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class AdViewAdapter$AdViewHolder_ViewBinding implements Unbinder {
  private AdViewAdapter.AdViewHolder target;

  public AdViewAdapter$AdViewHolder_ViewBinding(AdViewAdapter.AdViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if frame_adview is missing from the inflated view or is not a
    // FrameLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.frame_adview, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AdViewAdapter.AdViewHolder target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
