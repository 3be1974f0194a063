/*
 * Connects ScenicDetailActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each required id in the source view, casts it to the field's type and
 * assigns it. It also sets one debounced click listener on each of three clickable views, and all
 * three forward to onViewClicked. Those three views are kept in fields so unbind can detach their
 * listeners. unbind nulls every field and listener and can run only once per binding.
 */
package com.branemex.weather.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.branemex.weather.widget.weatherView.WeatherView;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class ScenicDetailActivity_ViewBinding implements Unbinder {
  private ScenicDetailActivity target;

  private View view2131298005;

  private View view2131296735;

  private View view2131296736;

  @UiThread
  public ScenicDetailActivity_ViewBinding(ScenicDetailActivity target) {
    // The decor view holds the layout only after setContentView, so this must run after it;
    // ScenicDetailActivity binds right after setting its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenicDetailActivity_ViewBinding(final ScenicDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type, and the quoted field name goes
    // into that error message.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitle'", TextView.class);
    target.weather15dayLineChart = Utils.findRequiredViewAsType(source, R.id.weather_scenic_15day, "field 'weather15dayLineChart'", WeatherView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemp'", TextView.class);
    target.tvAqi = Utils.findRequiredViewAsType(source, R.id.tv_aqi, "field 'tvAqi'", TextView.class);
    target.webDesc = Utils.findRequiredViewAsType(source, R.id.tv_scenic_desc, "field 'webDesc'", WebView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_scenic_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_s_detail_distance, "field 'tvDistance'", TextView.class);
    target.tvScenicLevel = Utils.findRequiredViewAsType(source, R.id.tv_scenic_level, "field 'tvScenicLevel'", TextView.class);
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_scenic_playtime, "field 'tvPlayTime'", TextView.class);
    target.llQlzs = Utils.findRequiredViewAsType(source, R.id.ll_jlzs, "field 'llQlzs'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scoll_scenic_detail, "field 'scrollView'", NestedScrollView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_detail_top, "field 'llTop'", LinearLayout.class);
    target.moretabIndicator = Utils.findRequiredViewAsType(source, R.id.moretab_indicator5, "field 'moretabIndicator'", ScrollIndicatorView.class);
    target.informationViewpager = Utils.findRequiredViewAsType(source, R.id.information_viewpager5, "field 'informationViewpager'", ViewPager.class);
    target.rlAdContent = Utils.findRequiredViewAsType(source, R.id.rl_raf_ad, "field 'rlAdContent'", RelativeLayout.class);
    // The view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.tv_s_detail_go_to_here, "method 'onViewClicked'");
    view2131298005 = view;
    // Debounced, so a rapid double tap calls onViewClicked once; onViewClicked chooses the action
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_title_left, "method 'onViewClicked'");
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_title_right_one, "method 'onViewClicked'");
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views after unbinding.
    target.imgHead = null;
    target.tvTitle = null;
    target.weather15dayLineChart = null;
    target.tvToday = null;
    target.tvWeather = null;
    target.tvTemp = null;
    target.tvAqi = null;
    target.webDesc = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.tvScenicLevel = null;
    target.tvPlayTime = null;
    target.llQlzs = null;
    target.scrollView = null;
    target.llTop = null;
    target.moretabIndicator = null;
    target.informationViewpager = null;
    target.rlAdContent = null;

    // Removing the listeners drops the views' references back to the activity.
    view2131298005.setOnClickListener(null);
    view2131298005 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
  }
}
