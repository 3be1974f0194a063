/*
 * Binds eight required views from the root view into InformationNavigationFragment's fields.
 * Clicks on iv_all_type2 and ll_to_weather are routed to onViewClicked, which switches on those
 * two ids. unbind may run only once: it nulls every field and removes both click listeners.
 */
package com.branemex.weather.ui.main.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class InformationNavigationFragment_ViewBinding implements Unbinder {
  private InformationNavigationFragment target;

  /**
   * Holds the iv_all_type2 view so unbind can remove its listener; view7f080315 does the same for
   * ll_to_weather.
   */
  private View view7f0802b6;

  private View view7f080315;

  public InformationNavigationFragment_ViewBinding(final InformationNavigationFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type, so the layout must contain all of these ids.
    target.weatherImg = Utils.findRequiredViewAsType(source, R.id.weather_img2, "field 'weatherImg'", ImageView.class);
    target.temperatureAndCity = Utils.findRequiredViewAsType(source, R.id.temperature_and_city2, "field 'temperatureAndCity'", TextView.class);
    target.informationViewpager = Utils.findRequiredViewAsType(source, R.id.information_viewpager2, "field 'informationViewpager'", ViewPager.class);
    // The view is looked up once, then both cast into the field and given the listener, so the
    // field and the clickable view are the same object.
    view = Utils.findRequiredView(source, R.id.iv_all_type2, "field 'ivAllType' and method 'onViewClicked'");
    target.ivAllType = Utils.castView(view, R.id.iv_all_type2, "field 'ivAllType'", ImageView.class);
    view7f0802b6 = view;
    // The debouncing listener filters rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.moretabIndicator = Utils.findRequiredViewAsType(source, R.id.moretab_indicator2, "field 'moretabIndicator'", ScrollIndicatorView.class);
    target.llNavigationBar = Utils.findRequiredViewAsType(source, R.id.ll_navigation_bar2, "field 'llNavigationBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_to_weather, "field 'llToWeather' and method 'onViewClicked'");
    target.llToWeather = Utils.castView(view, R.id.ll_to_weather, "field 'llToWeather'", LinearLayout.class);
    view7f080315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlTitel is bound from rl_main; this is the view that onLazyBindView pushes below the status
    // bar.
    target.rlTitel = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlTitel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InformationNavigationFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weatherImg = null;
    target.temperatureAndCity = null;
    target.informationViewpager = null;
    target.ivAllType = null;
    target.moretabIndicator = null;
    target.llNavigationBar = null;
    target.llToWeather = null;
    target.rlTitel = null;

    // Detaching the listeners stops the views from calling into the fragment after unbinding.
    view7f0802b6.setOnClickListener(null);
    view7f0802b6 = null;
    view7f080315.setOnClickListener(null);
    view7f080315 = null;
  }
}
