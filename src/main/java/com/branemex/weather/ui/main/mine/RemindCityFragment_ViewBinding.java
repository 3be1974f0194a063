/*
 * Looks up the required RecyclerView by id in the given root view and assigns it to the fragment's
 * remindCityRv field; unbind clears that field and the stored target.
 */
package com.branemex.weather.ui.main.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class RemindCityFragment_ViewBinding implements Unbinder {
  private RemindCityFragment target;

  public RemindCityFragment_ViewBinding(RemindCityFragment target, View source) {
    this.target = target;

    target.remindCityRv = Utils.findRequiredViewAsType(source, R.id.remind_city_rv, "field 'remindCityRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RemindCityFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remindCityRv = null;
  }
}
