/*
 * Connects a MoreSecondCityHolder to its row view by looking up the city title view and assigning
 * it to the holder, and clears that reference on unbind.
 */
package com.branemex.weather.ui.adapter;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;

public class MoreSecondCityAdapter$MoreSecondCityHolder_ViewBinding implements Unbinder {
  private MoreSecondCityAdapter.MoreSecondCityHolder target;

  public MoreSecondCityAdapter$MoreSecondCityHolder_ViewBinding(
      MoreSecondCityAdapter.MoreSecondCityHolder target, View source) {
    this.target = target;

    // Throws with a message naming field 'tvTitle' if the id is missing from the source view or
    // the view is not a RoundTextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_city, "field 'tvTitle'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreSecondCityAdapter.MoreSecondCityHolder target = this.target;
    // unbind works once; the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
