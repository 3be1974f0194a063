/*
 * Connects SkiingActivity's bound view fields and its onViewClick handler to the views of a
 * layout, and undoes all of it in unbind. The one-argument constructor binds against the activity
 * window's decor view. The two-argument constructor looks up each required id, casts the view to
 * the field's type, and gives the city label, back button and search bar a debouncing click
 * listener that forwards to onViewClick. Those three clickable views are kept so that unbind can
 * detach their listeners.
 */
package com.branemex.weather.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;

public class SkiingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null; a second unbind then throws.
   */
  private SkiingActivity target;

  /**
   * The city label, kept only so unbind can remove its click listener.
   */
  private View view2131297807;

  /**
   * The back button, kept for the same reason.
   */
  private View view2131296656;

  /**
   * The search bar, kept for the same reason.
   */
  private View view2131297311;

  @UiThread
  public SkiingActivity_ViewBinding(SkiingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkiingActivity_ViewBinding(final SkiingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so
    // dropping one of these ids from the layout fails at bind time.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_weather, "field 'rlRoot'", RelativeLayout.class);
    // The city label is both a field and a click source, so it is found once as a plain View, then
    // cast for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_change_city, "field 'tvCityName' and method 'onViewClick'");
    target.tvCityName = Utils.castView(view, R.id.tv_change_city, "field 'tvCityName'", TextView.class);
    view2131297807 = view;
    // Filters rapid repeat taps before forwarding the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.imgTemperature = Utils.findRequiredViewAsType(source, R.id.img_temperature_tips, "field 'imgTemperature'", ImageView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvTemperatureTips = Utils.findRequiredViewAsType(source, R.id.tv_temperature_tips, "field 'tvTemperatureTips'", TextView.class);
    target.tvWindLevel = Utils.findRequiredViewAsType(source, R.id.tv_wind_level, "field 'tvWindLevel'", TextView.class);
    target.tvWetness = Utils.findRequiredViewAsType(source, R.id.tv_wetness, "field 'tvWetness'", TextView.class);
    target.tvNLDate = Utils.findRequiredViewAsType(source, R.id.tv_skiing_date, "field 'tvNLDate'", TextView.class);
    target.airQuality1 = Utils.findRequiredViewAsType(source, R.id.item_tv_air_quality, "field 'airQuality1'", RoundTextView.class);
    target.rvSkiingList = Utils.findRequiredViewAsType(source, R.id.rv_skiing, "field 'rvSkiingList'", RecyclerView.class);
    target.rlAdContent = Utils.findRequiredViewAsType(source, R.id.rl_ad_content, "field 'rlAdContent'", RelativeLayout.class);
    target.mLlBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'mLlBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClick'");
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rf_search_skiing, "method 'onViewClick'");
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  /**
   * Sets every bound field to null and removes every click listener, so the binding no longer
   * links the activity to those views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SkiingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.tvCityName = null;
    target.imgTemperature = null;
    target.tvTemperature = null;
    target.tvTemperatureTips = null;
    target.tvWindLevel = null;
    target.tvWetness = null;
    target.tvNLDate = null;
    target.airQuality1 = null;
    target.rvSkiingList = null;
    target.rlAdContent = null;
    target.mLlBar = null;

    view2131297807.setOnClickListener(null);
    view2131297807 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
  }
}
