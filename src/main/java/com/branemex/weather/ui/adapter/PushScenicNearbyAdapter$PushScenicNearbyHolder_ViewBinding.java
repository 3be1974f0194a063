/*
 * Fills the root layout, logo and title fields of a PushScenicNearbyAdapter.PushScenicNearbyHolder
 * from its row view, and clears them on unbind. The constructor looks up each id inside source and
 * checks its type.
 */
package com.branemex.weather.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class PushScenicNearbyAdapter$PushScenicNearbyHolder_ViewBinding implements Unbinder {
  private PushScenicNearbyAdapter.PushScenicNearbyHolder target;

  @UiThread
  public PushScenicNearbyAdapter$PushScenicNearbyHolder_ViewBinding(
      PushScenicNearbyAdapter.PushScenicNearbyHolder target, View source) {
    this.target = target;

    target.llItemRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_root, "field 'llItemRoot'", LinearLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    // The title field is bound to R.id.title, not tv_title, so the row layout must use that id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushScenicNearbyAdapter.PushScenicNearbyHolder target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItemRoot = null;
    target.imgLogo = null;
    target.tvTitle = null;
  }
}
