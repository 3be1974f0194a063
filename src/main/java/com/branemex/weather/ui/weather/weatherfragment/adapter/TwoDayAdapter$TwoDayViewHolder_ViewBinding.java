/*
 * Connects a TwoDayViewHolder to the views of one inflated forecast row and later releases them.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's binary class name
 * plus _ViewBinding and runs the constructor, which fills the six view fields from the row. unbind
 * reverses that and can succeed only once.
 */
package com.branemex.weather.ui.weather.weatherfragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldetec.commonlibrary.custom.DashLine;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;

public class TwoDayAdapter$TwoDayViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the same holder; it is null after unbind.
   */
  private TwoDayAdapter.TwoDayViewHolder target;

  @UiThread
  public TwoDayAdapter$TwoDayViewHolder_ViewBinding(TwoDayAdapter.TwoDayViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the row has no view with the id or the view is not the given type;
    // the quoted string names the field in that error.
    target.itemTvTime = Utils.findRequiredViewAsType(source, R.id.item_tv_time, "field 'itemTvTime'", TextView.class);
    target.itemTvWeather = Utils.findRequiredViewAsType(source, R.id.item_tv_weather, "field 'itemTvWeather'", TextView.class);
    target.itemTvAirQuality = Utils.findRequiredViewAsType(source, R.id.item_tv_air_quality, "field 'itemTvAirQuality'", RoundTextView.class);
    target.itemTvTwoT = Utils.findRequiredViewAsType(source, R.id.item_tv_two_t, "field 'itemTvTwoT'", TextView.class);
    target.itemImgWeather = Utils.findRequiredViewAsType(source, R.id.item_img_weather, "field 'itemImgWeather'", ImageView.class);
    target.lineDash = Utils.findRequiredViewAsType(source, R.id.line_dash, "field 'lineDash'", DashLine.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoDayAdapter.TwoDayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvTime = null;
    target.itemTvWeather = null;
    target.itemTvAirQuality = null;
    target.itemTvTwoT = null;
    target.itemImgWeather = null;
    target.lineDash = null;
  }
}
