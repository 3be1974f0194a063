/*
 * Connects a WeatherTitleHolder to its title text and settings icon when ButterKnife.bind runs in
 * the holder's constructor; unbind clears both fields and the held target.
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

public class WeatherTitleAdapter$WeatherTitleHolder_ViewBinding implements Unbinder {
  private WeatherTitleAdapter.WeatherTitleHolder target;

  @UiThread
  public WeatherTitleAdapter$WeatherTitleHolder_ViewBinding(WeatherTitleAdapter.WeatherTitleHolder target,
      View source) {
    this.target = target;

    // Throws if the row lacks either id or the view found has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgTitleSetting = Utils.findRequiredViewAsType(source, R.id.img_title_setting, "field 'imgTitleSetting'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherTitleAdapter.WeatherTitleHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgTitleSetting = null;
  }
}
