/*
 * Connects the views of one top weather row to the fields of a TopAdapter.TopViewHolder, and later
 * detaches them. The constructor looks up each field's view in the inflated row by resource id,
 * and unbind sets every field back to null so the holder no longer references those views. Binding
 * goes strictly by id, not by field name: adLeft1 receives the view with id tv_typhoon, and
 * adRight1 the one with img_redbag.
 */
package com.branemex.weather.ui.weather.weatherfragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;

public class TopAdapter$TopViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind call is detected.
   */
  private TopAdapter.TopViewHolder target;

  /**
   * Each lookup throws if the row has no view with that id or the view is not of the given class;
   * the quoted field text only feeds that error message. So the layout inflated for the holder
   * must contain all seventeen ids.
   */
  public TopAdapter$TopViewHolder_ViewBinding(TopAdapter.TopViewHolder target, View source) {
    this.target = target;

    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvTemperatureTips = Utils.findRequiredViewAsType(source, R.id.tv_temperature_tips, "field 'tvTemperatureTips'", TextView.class);
    target.imgTemeratureTip = Utils.findRequiredViewAsType(source, R.id.img_temperature_tips, "field 'imgTemeratureTip'", ImageView.class);
    target.item_top_aqi = Utils.findRequiredViewAsType(source, R.id.item_top_aqi, "field 'item_top_aqi'", RoundTextView.class);
    target.itemRl = Utils.findRequiredViewAsType(source, R.id.item_rl, "field 'itemRl'", RelativeLayout.class);
    target.adLeft1 = Utils.findRequiredViewAsType(source, R.id.tv_typhoon, "field 'adLeft1'", RoundTextView.class);
    target.tvTemperatureHumidity = Utils.findRequiredViewAsType(source, R.id.tv_temperature_humidity, "field 'tvTemperatureHumidity'", TextView.class);
    target.tvTemperatureWind = Utils.findRequiredViewAsType(source, R.id.tv_temperature_wind, "field 'tvTemperatureWind'", TextView.class);
    target.adRight1 = Utils.findRequiredViewAsType(source, R.id.img_redbag, "field 'adRight1'", RelativeLayout.class);
    target.imgWarning = Utils.findRequiredViewAsType(source, R.id.search_weather_tag, "field 'imgWarning'", ImageView.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.search_weather_text, "field 'tvWarning'", TextView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.search_weather_icon, "field 'imgSearch'", ImageView.class);
    target.llSkiing = Utils.findRequiredViewAsType(source, R.id.ll_skiing, "field 'llSkiing'", LinearLayout.class);
    target.adRight3 = Utils.findRequiredViewAsType(source, R.id.img_integral, "field 'adRight3'", RelativeLayout.class);
    target.adLeft2 = Utils.findRequiredViewAsType(source, R.id.img_advert_left2, "field 'adLeft2'", ImageView.class);
    target.adRight2 = Utils.findRequiredViewAsType(source, R.id.img_advert_right2, "field 'adRight2'", ImageView.class);
    target.adright2Rl1 = Utils.findRequiredViewAsType(source, R.id.rl_skiing, "field 'adright2Rl1'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TopAdapter.TopViewHolder target = this.target;
    // Clearing this.target before the fields means a repeated call finds null here and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTemperature = null;
    target.tvTemperatureTips = null;
    target.imgTemeratureTip = null;
    target.item_top_aqi = null;
    target.itemRl = null;
    target.adLeft1 = null;
    target.tvTemperatureHumidity = null;
    target.tvTemperatureWind = null;
    target.adRight1 = null;
    target.imgWarning = null;
    target.tvWarning = null;
    target.imgSearch = null;
    target.llSkiing = null;
    target.adRight3 = null;
    target.adLeft2 = null;
    target.adRight2 = null;
    target.adright2Rl1 = null;
  }
}
