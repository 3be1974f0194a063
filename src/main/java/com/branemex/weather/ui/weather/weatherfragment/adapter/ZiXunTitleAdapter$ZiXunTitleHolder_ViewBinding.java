/*
 * Binds the two views of a ZiXunTitleHolder by id from the inflated row and clears them again on
 * unbind. The constructor must run first, since unbind relies on the target it stores.
 */
package com.branemex.weather.ui.weather.weatherfragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class ZiXunTitleAdapter$ZiXunTitleHolder_ViewBinding implements Unbinder {
  private ZiXunTitleAdapter.ZiXunTitleHolder target;

  @UiThread
  public ZiXunTitleAdapter$ZiXunTitleHolder_ViewBinding(ZiXunTitleAdapter.ZiXunTitleHolder target,
      View source) {
    this.target = target;

    target.imgWeather = Utils.findRequiredViewAsType(source, R.id.weather_img, "field 'imgWeather'", ImageView.class);
    target.tvTemperatureAndCity = Utils.findRequiredViewAsType(source, R.id.temperature_and_city, "field 'tvTemperatureAndCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiXunTitleAdapter.ZiXunTitleHolder target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgWeather = null;
    target.tvTemperatureAndCity = null;
  }
}
