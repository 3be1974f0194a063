/*
 * Stores the title and unit TextViews of a ScenicTextAdapter.ViewHolder, found by id in its item,
 * into the holder's public fields. Construction fails if either view is missing or is not a
 * TextView. unbind nulls them and may be called only once; a second call throws because target was
 * already cleared.
 */
package com.branemex.weather.ui.scenic.information.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class ScenicTextAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScenicTextAdapter.ViewHolder target;

  @UiThread
  public ScenicTextAdapter$ViewHolder_ViewBinding(ScenicTextAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", TextView.class);
    target.itemTvUnit = Utils.findRequiredViewAsType(source, R.id.item_tv_unit, "field 'itemTvUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicTextAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvTitle = null;
    target.itemTvUnit = null;
  }
}
