/*
 * Binds LivingIndexDetailActivity's view fields to layout ids and routes four clickable views to
 * its OnViewClick. The constructor looks up every view under a root view and fails if one is
 * missing or of the wrong type. It keeps the clickable views so that unbind can detach their
 * listeners and null the activity's fields. ButterKnife.bind in the activity's onCreate creates
 * this binding after setContentView, so the ids exist when they are looked up.
 */
package com.branemex.weather.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class LivingIndexDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind clears it and uses the null to detect a second call.
   */
  private LivingIndexDetailActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View tvTodayView;
  private View tvTomorrowView;
  private View tvDayAfterTomorrowView;
  private View imgTitleLeftView;

  public LivingIndexDetailActivity_ViewBinding(LivingIndexDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must be in the activity's
    // current content.
    this(target, target.getWindow().getDecorView());
  }

  public LivingIndexDetailActivity_ViewBinding(final LivingIndexDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class; the quoted string names the field in that message.
    target.imgTagToday = Utils.findRequiredViewAsType(source, R.id.img_tag_today, "field 'imgTagToday'", ImageView.class);
    target.imgTagTomorrow = Utils.findRequiredViewAsType(source, R.id.img_tag_tomorrow, "field 'imgTagTomorrow'", ImageView.class);
    target.imgTagDayAfterTomorrow = Utils.findRequiredViewAsType(source, R.id.img_tag_dayaftertomorrow, "field 'imgTagDayAfterTomorrow'", ImageView.class);
    target.llTopContent = Utils.findRequiredViewAsType(source, R.id.ll_top_content, "field 'llTopContent'", LinearLayout.class);
    // viewLine is bound as a plain View, so only its presence is checked.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvStrength = Utils.findRequiredViewAsType(source, R.id.tv_living_strength, "field 'tvStrength'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_living_location, "field 'tvLocation'", TextView.class);
    target.tvTemperatureRange = Utils.findRequiredViewAsType(source, R.id.tv_temperature_range, "field 'tvTemperatureRange'", TextView.class);
    target.tvWeatherConditions = Utils.findRequiredViewAsType(source, R.id.tv_weather_conditions, "field 'tvWeatherConditions'", TextView.class);
    target.tvAirQuality = Utils.findRequiredViewAsType(source, R.id.tv_air_quality, "field 'tvAirQuality'", TextView.class);
    target.tvIndexCont = Utils.findRequiredViewAsType(source, R.id.tv_index_cont, "field 'tvIndexCont'", TextView.class);
    target.tvBaike = Utils.findRequiredViewAsType(source, R.id.tv_baike, "field 'tvBaike'", TextView.class);
    target.imgLifeBkg = Utils.findRequiredViewAsType(source, R.id.img_lifebkg, "field 'imgLifeBkg'", ImageView.class);
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'rlTitle'", RelativeLayout.class);
    View view;
    // Each of the four ids gets its own listener, and all of them call the same OnViewClick, which
    // switches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_today, "method 'OnViewClick'");
    tvTodayView = view;
    // The debouncing listener ignores further clicks until the main thread has run again after the
    // first one, so a fast double tap calls OnViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tomorrow, "method 'OnViewClick'");
    tvTomorrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dayaftertomorrow, "method 'OnViewClick'");
    tvDayAfterTomorrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_title_left, "method 'OnViewClick'");
    imgTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LivingIndexDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity no longer holds the views after unbind.
    target.imgTagToday = null;
    target.imgTagTomorrow = null;
    target.imgTagDayAfterTomorrow = null;
    target.llTopContent = null;
    target.viewLine = null;
    target.tvStrength = null;
    target.tvLocation = null;
    target.tvTemperatureRange = null;
    target.tvWeatherConditions = null;
    target.tvAirQuality = null;
    target.tvIndexCont = null;
    target.tvBaike = null;
    target.imgLifeBkg = null;
    target.tvTitleMain = null;
    target.rlTitle = null;

    // Listeners are removed from the views themselves before the references are dropped, so the
    // views no longer point back to the activity.
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
    tvTomorrowView.setOnClickListener(null);
    tvTomorrowView = null;
    tvDayAfterTomorrowView.setOnClickListener(null);
    tvDayAfterTomorrowView = null;
    imgTitleLeftView.setOnClickListener(null);
    imgTitleLeftView = null;
  }
}
