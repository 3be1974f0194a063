/*
 * Copies the views of the home screen layout into the fields of a HomeFragment2 and routes clicks
 * on five of them (city name, drawer button, share, add city, search) to the fragment's single
 * onViewClick method. The constructor finds each view by id in the source view. Each lookup is
 * required, so a missing id or a view of the wrong class fails right there, with a message that
 * names the field. The five clickable views are also kept in this binding so that unbind can
 * detach their listeners later. unbind clears every field on the fragment and can be called only
 * once.
 */
package com.branemex.weather.ui.main.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.branemex.weather.widget.JudgeNestedScrollView;
import com.branemex.weather.widget.WrapContentHeightViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import weather.branemex.com.weatheranimation.WeatherAnimationView;

/**
 * Holds the fragment until unbind. A null target means the bindings were already cleared.
 */
public class HomeFragment2_ViewBinding implements Unbinder {
  private HomeFragment2 target;

  /**
   * This field and the four like it below keep the raw clicked view only so that unbind can remove
   * its listener. The fragment's own field holds the same view after the cast.
   */
  private View tvCityNameClickView;

  private View imgOpenDrawerClickView;

  private View imgShareClickView;

  private View tvAddCityClickView;

  private View imgSearchClickView;

  public HomeFragment2_ViewBinding(final HomeFragment2 target, View source) {
    this.target = target;

    // Reused for each clickable view, so the cast, the stored reference and the listener
    // registration all happen before the next lookup overwrites it.
    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_home_content, "field 'mViewPager'", WrapContentHeightViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator2, "field 'magicIndicator'", MagicIndicator.class);
    // The lookup and the cast are split, and the description mentions both the field and the
    // method, so that a failure says which binding needed the view.
    view = Utils.findRequiredView(source, R.id.tv_city_name, "field 'tvCityName' and method 'onViewClick'");
    target.tvCityName = Utils.castView(view, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    tvCityNameClickView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one's
    // handling has been reset on the main thread, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, so the fragment has to
        // tell them apart by that view.
        target.onViewClick(p0);
      }
    });
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    target.flHome = Utils.findRequiredViewAsType(source, R.id.fl_home, "field 'flHome'", FrameLayout.class);
    target.weatherAnimationView = Utils.findRequiredViewAsType(source, R.id.weather_view, "field 'weatherAnimationView'", WeatherAnimationView.class);
    view = Utils.findRequiredView(source, R.id.img_open_drawer, "field 'imgOpenDrawer' and method 'onViewClick'");
    target.imgOpenDrawer = Utils.castView(view, R.id.img_open_drawer, "field 'imgOpenDrawer'", ImageView.class);
    imgOpenDrawerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClick'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_city, "field 'tvAddCity' and method 'onViewClick'");
    target.tvAddCity = Utils.castView(view, R.id.tv_add_city, "field 'tvAddCity'", TextView.class);
    tvAddCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.viewBkgMain = Utils.findRequiredViewAsType(source, R.id.main_bkg_view, "field 'viewBkgMain'", ImageView.class);
    // view_bkg is bound as a plain View with no cast, so any view class in the layout is accepted.
    target.view_bkg = Utils.findRequiredView(source, R.id.view_bkg, "field 'view_bkg'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
    target.rlHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlHomeTitle'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.rlMain1 = Utils.findRequiredViewAsType(source, R.id.rl_main1, "field 'rlMain1'", RelativeLayout.class);
    target.weatherImg = Utils.findRequiredViewAsType(source, R.id.weather_img3, "field 'weatherImg'", ImageView.class);
    target.temperatureAndCity = Utils.findRequiredViewAsType(source, R.id.temperature_and_city3, "field 'temperatureAndCity'", TextView.class);
    target.informationViewpager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'informationViewpager'", ViewPager.class);
    target.rlMainWeatherTip = Utils.findRequiredViewAsType(source, R.id.ll_main_weather_tip, "field 'rlMainWeatherTip'", RelativeLayout.class);
    target.moretabIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator9, "field 'moretabIndicator'", ScrollIndicatorView.class);
    target.llToWeather = Utils.findRequiredViewAsType(source, R.id.ll_to_weather, "field 'llToWeather'", LinearLayout.class);
    target.rl_loading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rl_loading'", RelativeLayout.class);
    // The search icon is bound last, after the plain fields, but it is wired the same way as the
    // other four clickable views.
    view = Utils.findRequiredView(source, R.id.img_search, "field 'img_search' and method 'onViewClick'");
    target.img_search = Utils.castView(view, R.id.img_search, "field 'img_search'", ImageView.class);
    imgSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before any clearing, so a second
    // call fails fast with the exception below.
    HomeFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the destroyed view tree be collected while the fragment
    // instance itself stays alive.
    target.mViewPager = null;
    target.magicIndicator = null;
    target.tvCityName = null;
    target.imgLocation = null;
    target.flHome = null;
    target.weatherAnimationView = null;
    target.imgOpenDrawer = null;
    target.imgShare = null;
    target.tvAddCity = null;
    target.viewBkgMain = null;
    target.view_bkg = null;
    target.scrollView = null;
    target.rlHomeTitle = null;
    target.toolbar = null;
    target.refreshLayout = null;
    target.ivHeader = null;
    target.rlMain1 = null;
    target.weatherImg = null;
    target.temperatureAndCity = null;
    target.informationViewpager = null;
    target.rlMainWeatherTip = null;
    target.moretabIndicator = null;
    target.llToWeather = null;
    target.rl_loading = null;
    target.img_search = null;

    // Each listener is removed while the saved view reference still exists. The reference is
    // dropped only afterwards, which is why the five views were stored at bind time.
    tvCityNameClickView.setOnClickListener(null);
    tvCityNameClickView = null;
    imgOpenDrawerClickView.setOnClickListener(null);
    imgOpenDrawerClickView = null;
    imgShareClickView.setOnClickListener(null);
    imgShareClickView = null;
    tvAddCityClickView.setOnClickListener(null);
    tvAddCityClickView = null;
    imgSearchClickView.setOnClickListener(null);
    imgSearchClickView = null;
  }
}
