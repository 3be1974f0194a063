/*
 * Binds the views of a PushDetailActivity layout to the activity's fields, wires four clickable
 * views to its onViewClick handler, and undoes both in unbind. The constructor looks up each
 * required view by resource id under the source view and casts it to the field's type. It keeps
 * the clickable views in private fields so unbind can detach their listeners later. Call unbind at
 * most once after construction; a second call throws IllegalStateException because target has
 * already been cleared.
 */
package com.branemex.weather.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class PushDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; that null is how a repeated unbind is
   * detected.
   */
  private PushDetailActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its click listener.
   */
  private View view2131231102;

  private View view2131231021;

  private View view2131231019;

  private View view2131231023;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public PushDetailActivity_ViewBinding(PushDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PushDetailActivity_ViewBinding(final PushDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name if the id is absent or the view has
    // a different type, so every id here must exist in the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLocationCityName = Utils.findRequiredViewAsType(source, R.id.tv_location_city_name, "field 'tvLocationCityName'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.imgTemperature = Utils.findRequiredViewAsType(source, R.id.img_temperature_tips, "field 'imgTemperature'", ImageView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_weather, "field 'rlRoot'", RelativeLayout.class);
    target.tvTemperatureTips = Utils.findRequiredViewAsType(source, R.id.tv_temperature_tips, "field 'tvTemperatureTips'", TextView.class);
    target.tvAqiLevel = Utils.findRequiredViewAsType(source, R.id.tv_aqi_level, "field 'tvAqiLevel'", TextView.class);
    target.tvWind = Utils.findRequiredViewAsType(source, R.id.tv_wind, "field 'tvWind'", TextView.class);
    target.tvWindLevel = Utils.findRequiredViewAsType(source, R.id.tv_wind_level, "field 'tvWindLevel'", TextView.class);
    target.tvWetness = Utils.findRequiredViewAsType(source, R.id.tv_wetness, "field 'tvWetness'", TextView.class);
    target.tvNearbyTitle = Utils.findRequiredViewAsType(source, R.id.tv_nearby_title, "field 'tvNearbyTitle'", TextView.class);
    target.rvScenicAmbitus = Utils.findRequiredViewAsType(source, R.id.rv_scenic_ambitus, "field 'rvScenicAmbitus'", RecyclerView.class);
    target.rvWenhua = Utils.findRequiredViewAsType(source, R.id.rv_information_city, "field 'rvWenhua'", RecyclerView.class);
    target.rvWeatherLife = Utils.findRequiredViewAsType(source, R.id.rv_weather_life, "field 'rvWeatherLife'", RecyclerView.class);
    // The local view variable is reused for each clickable view and stored in its own field before
    // the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tv_change_city, "method 'onViewClick'");
    view2131231102 = view;
    // The debouncing listener ignores rapid repeat clicks. All four views call the same
    // onViewClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scenic_more, "method 'onViewClick'");
    view2131231021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_citywenhua_more, "method 'onViewClick'");
    view2131231019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weather_more, "method 'onViewClick'");
    view2131231023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the fields are nulled through the local
    // reference.
    PushDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call fails the null check above.
    this.target = null;

    target.tvTitle = null;
    target.tvLocationCityName = null;
    target.tvTemperature = null;
    target.imgTemperature = null;
    target.rlRoot = null;
    target.tvTemperatureTips = null;
    target.tvAqiLevel = null;
    target.tvWind = null;
    target.tvWindLevel = null;
    target.tvWetness = null;
    target.tvNearbyTitle = null;
    target.rvScenicAmbitus = null;
    target.rvWenhua = null;
    target.rvWeatherLife = null;

    // Removing the listeners drops the anonymous classes, each of which captures target and would
    // otherwise keep the activity reachable from its views.
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
    view2131231021.setOnClickListener(null);
    view2131231021 = null;
    view2131231019.setOnClickListener(null);
    view2131231019 = null;
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
  }
}
