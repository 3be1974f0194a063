/*
 * Binds the activity's single web view field from a root view and clears it again on unbind. The
 * one-argument constructor uses the window's decor view as that root, so it must run after
 * setContentView.
 */
package com.branemex.weather.ui.h5;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.branemex.weather.widget.ProgressWebView;

public class H5IntegralActivity_ViewBinding implements Unbinder {
  private H5IntegralActivity target;

  public H5IntegralActivity_ViewBinding(H5IntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public H5IntegralActivity_ViewBinding(H5IntegralActivity target, View source) {
    this.target = target;

    target.wbPublic = Utils.findRequiredViewAsType(source, R.id.wb_public, "field 'wbPublic'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    H5IntegralActivity target = this.target;
    // Throws on a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbPublic = null;
  }
}
