/*
 * Connects H5Fragment's wbPublic field to the wb_public view in the layout, failing if that view
 * is missing or has another type. unbind nulls the field again and may run only once.
 */
package com.branemex.weather.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.branemex.weather.widget.ProgressWebView;

public class H5Fragment_ViewBinding implements Unbinder {
  private H5Fragment target;

  public H5Fragment_ViewBinding(H5Fragment target, View source) {
    this.target = target;

    target.wbPublic = Utils.findRequiredViewAsType(source, R.id.wb_public, "field 'wbPublic'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    H5Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbPublic = null;
  }
}
