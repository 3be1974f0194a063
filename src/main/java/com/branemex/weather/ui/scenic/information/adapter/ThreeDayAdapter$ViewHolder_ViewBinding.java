/*
 * Finds the time, weather and temperature TextViews and the divider view of a
 * ThreeDayAdapter.ViewHolder by id in its item and stores them in the holder. Construction fails
 * when any of the four is missing. unbind nulls them once and throws on a repeat call.
 */
package com.branemex.weather.ui.scenic.information.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class ThreeDayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThreeDayAdapter.ViewHolder target;

  @UiThread
  public ThreeDayAdapter$ViewHolder_ViewBinding(ThreeDayAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTvInfoTime = Utils.findRequiredViewAsType(source, R.id.item_tv_info_time, "field 'itemTvInfoTime'", TextView.class);
    target.itemTvWeather = Utils.findRequiredViewAsType(source, R.id.item_tv_weather, "field 'itemTvWeather'", TextView.class);
    // The divider is kept as a plain View, so only its presence is checked, not its type.
    target.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
    target.item_tv_info_T = Utils.findRequiredViewAsType(source, R.id.item_tv_info_T, "field 'item_tv_info_T'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeDayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvInfoTime = null;
    target.itemTvWeather = null;
    target.itemLine = null;
    target.item_tv_info_T = null;
  }
}
