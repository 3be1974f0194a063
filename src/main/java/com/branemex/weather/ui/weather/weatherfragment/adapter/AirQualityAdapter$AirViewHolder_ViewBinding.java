/*
 * Binds AirViewHolder's four fields to their views in the item layout by id: the more icon, the
 * AQI text, the AQI scale and the bubble. On unbind it sets all four back to null.
 */
package com.branemex.weather.ui.weather.weatherfragment.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.widget.aqi.AqiView;

public class AirQualityAdapter$AirViewHolder_ViewBinding implements Unbinder {
  private AirQualityAdapter.AirViewHolder target;

  public AirQualityAdapter$AirViewHolder_ViewBinding(AirQualityAdapter.AirViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the inflated view or the view is not of the
    // requested type, so all four ids must exist in item_home_weather_air.
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.itemTvAirAqi = Utils.findRequiredViewAsType(source, R.id.item_tv_air_aqi, "field 'itemTvAirAqi'", RoundTextView.class);
    target.itemAqi = Utils.findRequiredViewAsType(source, R.id.item_aqi, "field 'itemAqi'", AqiView.class);
    target.itemBt = Utils.findRequiredViewAsType(source, R.id.item_bt, "field 'itemBt'", BubbleTextView.class);
  }

  @Override
  public void unbind() {
    AirQualityAdapter.AirViewHolder target = this.target;
    // unbind works once per binding; calling it a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMore = null;
    target.itemTvAirAqi = null;
    target.itemAqi = null;
    target.itemBt = null;
  }
}
