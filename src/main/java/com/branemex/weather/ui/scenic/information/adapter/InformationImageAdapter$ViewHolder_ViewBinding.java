/*
 * Fills the frame, image and rounded-label fields of an InformationImageAdapter.ViewHolder by
 * looking up their ids in the inflated item, and clears them again. Each lookup fails when the
 * view is absent or of another type. unbind nulls target before the fields, so a second call
 * throws instead of clearing twice.
 */
package com.branemex.weather.ui.scenic.information.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;

public class InformationImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InformationImageAdapter.ViewHolder target;

  @UiThread
  public InformationImageAdapter$ViewHolder_ViewBinding(InformationImageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemRlTopInfo = Utils.findRequiredViewAsType(source, R.id.item_fl_top_info, "field 'itemRlTopInfo'", FrameLayout.class);
    target.itemImgScenic = Utils.findRequiredViewAsType(source, R.id.item_img_scenic, "field 'itemImgScenic'", ImageView.class);
    target.itemTvClass = Utils.findRequiredViewAsType(source, R.id.item_tv_class, "field 'itemTvClass'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationImageAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRlTopInfo = null;
    target.itemImgScenic = null;
    target.itemTvClass = null;
  }
}
