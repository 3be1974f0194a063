/*
 * Binds FifteenDayHolder's itemRv24 field to the item_rv_24 RecyclerView in the item layout and
 * clears it on unbind. Binding throws if that id is missing or is not a RecyclerView, and a second
 * unbind throws as well.
 */
package com.branemex.weather.ui.weather.weatherfragment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class FifteenDayAdapter$FifteenDayHolder_ViewBinding implements Unbinder {
  private FifteenDayAdapter.FifteenDayHolder target;

  public FifteenDayAdapter$FifteenDayHolder_ViewBinding(FifteenDayAdapter.FifteenDayHolder target,
      View source) {
    this.target = target;

    target.itemRv24 = Utils.findRequiredViewAsType(source, R.id.item_rv_24, "field 'itemRv24'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FifteenDayAdapter.FifteenDayHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRv24 = null;
  }
}
