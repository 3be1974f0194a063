/*
 * Copies the three TextViews of a GridAdapter.ViewHolder out of its inflated item by id, and
 * clears them again. The constructor fails if any id is missing under source or the view has the
 * wrong type. unbind may run only once after it, because it nulls target first and a second call
 * then throws.
 */
package com.branemex.weather.ui.scenic.information.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class GridAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the check in unbind relies on.
   */
  private GridAdapter.ViewHolder target;

  @UiThread
  public GridAdapter$ViewHolder_ViewBinding(GridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTvAirWeather1 = Utils.findRequiredViewAsType(source, R.id.item_tv_air_weather_1, "field 'itemTvAirWeather1'", TextView.class);
    target.itemTvAirWeather2 = Utils.findRequiredViewAsType(source, R.id.item_tv_air_weather_2, "field 'itemTvAirWeather2'", TextView.class);
    target.itemTvAirWeather3 = Utils.findRequiredViewAsType(source, R.id.item_tv_air_weather_3, "field 'itemTvAirWeather3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvAirWeather1 = null;
    target.itemTvAirWeather2 = null;
    target.itemTvAirWeather3 = null;
  }
}
