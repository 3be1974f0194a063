/*
 * Stores on the holder the chart view with id weather_view2 from the item view, and clears it
 * again on unbind; a missing view or one of another type makes the constructor throw, naming the
 * field in the message.
 */
package com.branemex.weather.ui.weather.weatherfragment.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.branemex.weather.widget.weatherView.WeatherView2;

public class NewHour24Adapter$NewHour24ViewHolder_ViewBinding implements Unbinder {
  private NewHour24Adapter.NewHour24ViewHolder target;

  public NewHour24Adapter$NewHour24ViewHolder_ViewBinding(NewHour24Adapter.NewHour24ViewHolder target,
      View source) {
    this.target = target;

    target.weatherLineChart = Utils.findRequiredViewAsType(source, R.id.weather_view2, "field 'weatherLineChart'", WeatherView2.class);
  }

  @Override
  public void unbind() {
    NewHour24Adapter.NewHour24ViewHolder target = this.target;
    // Unbind works once per binding, because the target is cleared before the field is, so a
    // second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weatherLineChart = null;
  }
}
