/*
 * Finds six views of HomeInformationNavigationFragment by id and assigns them to its
 * package-visible fields; unbind sets them back to null. Every lookup is required and typed, so a
 * missing id or a different view class fails while the fragment is binding rather than later. No
 * click listeners are attached here; the fragment sets its own listener on llToWeather. unbind can
 * run once, and a second call throws.
 */
package com.branemex.weather.ui.main.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class HomeInformationNavigationFragment_ViewBinding implements Unbinder {
  private HomeInformationNavigationFragment target;

  /**
   * Runs through ButterKnife.bind in onBindView. The fragment's initIndicator and onLazyBindView
   * rely on these fields being set.
   */
  public HomeInformationNavigationFragment_ViewBinding(HomeInformationNavigationFragment target,
      View source) {
    this.target = target;

    target.weatherImg = Utils.findRequiredViewAsType(source, R.id.weather_img3, "field 'weatherImg'", ImageView.class);
    target.temperatureAndCity = Utils.findRequiredViewAsType(source, R.id.temperature_and_city3, "field 'temperatureAndCity'", TextView.class);
    // The pager and tab strip use the ids with the 3 suffix in information_layout2, not the
    // view_pager and magic_indicator9 ids used by HomeFragment2.
    target.informationViewpager = Utils.findRequiredViewAsType(source, R.id.information_viewpager3, "field 'informationViewpager'", ViewPager.class);
    target.moretabIndicator = Utils.findRequiredViewAsType(source, R.id.moretab_indicator3, "field 'moretabIndicator'", ScrollIndicatorView.class);
    target.llNavigationBar = Utils.findRequiredViewAsType(source, R.id.ll_navigation_bar3, "field 'llNavigationBar'", RelativeLayout.class);
    target.llToWeather = Utils.findRequiredViewAsType(source, R.id.ll_to_weather, "field 'llToWeather'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeInformationNavigationFragment target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weatherImg = null;
    target.temperatureAndCity = null;
    target.informationViewpager = null;
    target.moretabIndicator = null;
    target.llNavigationBar = null;
    target.llToWeather = null;
  }
}
