/*
 * Looks up the views of a WeatherRealTimeFragment inside a given root view, stores them in the
 * fragment's fields, and wires four clickable views to the fragment's onViewClick. unbind reverses
 * both steps. Every lookup is required, so the constructor must run after source holds the full
 * layout. The binding keeps the target and the four click views so that unbind can null the fields
 * and detach the listeners. unbind works once; a second call throws because target has already
 * been cleared.
 */
package com.branemex.weather.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class WeatherRealTimeFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields are filled. unbind sets it to null, and that null also marks
   * the binding as already unbound.
   */
  private WeatherRealTimeFragment target;

  /**
   * Holds the wind row so unbind can remove its click listener. The next three view fields do the
   * same for the humidity row, the pressure row and the 15-day label.
   */
  private View view2131362784;

  private View view2131362782;

  private View view2131362780;

  private View view2131363292;

  public WeatherRealTimeFragment_ViewBinding(final WeatherRealTimeFragment target, View source) {
    this.target = target;

    // This variable is reused for each of the four click targets in turn. Each view is copied into
    // its own field before the variable is overwritten; otherwise unbind could reach only the last
    // one.
    View view;
    // findRequiredViewAsType throws with a message naming the quoted field if the id is missing or
    // the view has another type. A layout change that drops or retypes a view therefore fails
    // here, not later with a NullPointerException.
    target.tvRealTemp = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvRealTemp'", TextView.class);
    target.tvRealWeather = Utils.findRequiredViewAsType(source, R.id.tv_temperature_tips, "field 'tvRealWeather'", TextView.class);
    target.tvWeatherChange = Utils.findRequiredViewAsType(source, R.id.tv_temperature_wind, "field 'tvWeatherChange'", TextView.class);
    target.llrltimeTop1 = Utils.findRequiredViewAsType(source, R.id.ll_rltime_top1, "field 'llrltimeTop1'", LinearLayout.class);
    target.llrltimeTop2 = Utils.findRequiredViewAsType(source, R.id.ll_rltime_top2, "field 'llrltimeTop2'", LinearLayout.class);
    target.llrltimeTop3 = Utils.findRequiredViewAsType(source, R.id.ll_rltime_top3, "field 'llrltimeTop3'", LinearLayout.class);
    target.tvRltwWind = Utils.findRequiredViewAsType(source, R.id.tv_rltw_wind, "field 'tvRltwWind'", TextView.class);
    target.tvRltwWindLevel = Utils.findRequiredViewAsType(source, R.id.tv_rltw_wind_level, "field 'tvRltwWindLevel'", TextView.class);
    target.tvRltwHumidity = Utils.findRequiredViewAsType(source, R.id.tv_rltw_humidity, "field 'tvRltwHumidity'", TextView.class);
    target.tvRltwHpa = Utils.findRequiredViewAsType(source, R.id.tv_rltw_hpa, "field 'tvRltwHpa'", TextView.class);
    target.tvrltimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_rltime_title, "field 'tvrltimeTitle'", TextView.class);
    target.llRltimeWind = Utils.findRequiredViewAsType(source, R.id.ll_rltime_wind, "field 'llRltimeWind'", LinearLayout.class);
    target.llRltimeHumidity = Utils.findRequiredViewAsType(source, R.id.ll_rltime_humidity, "field 'llRltimeHumidity'", LinearLayout.class);
    target.llRltimeHpa = Utils.findRequiredViewAsType(source, R.id.ll_rltime_hpa, "field 'llRltimeHpa'", LinearLayout.class);
    target.rlRltimeContent = Utils.findRequiredViewAsType(source, R.id.rl_rltime_content, "field 'rlRltimeContent'", RelativeLayout.class);
    target.imgTemp = Utils.findRequiredViewAsType(source, R.id.img_tem, "field 'imgTemp'", ImageView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rlRoot'", RelativeLayout.class);
    target.imgZiXun = Utils.findRequiredViewAsType(source, R.id.img_item_zixun, "field 'imgZiXun'", ImageView.class);
    target.tvZiXunTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_zixun, "field 'tvZiXunTitle'", TextView.class);
    target.tvZiXunContent = Utils.findRequiredViewAsType(source, R.id.tv_content_item_zixun, "field 'tvZiXunContent'", TextView.class);
    target.imgCloseAd = Utils.findRequiredViewAsType(source, R.id.img_close_ad, "field 'imgCloseAd'", LinearLayout.class);
    // Click targets are looked up but not stored on the fragment. The quoted text names the
    // handler method for the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_rt_weather_wind, "method 'onViewClick'");
    view2131362784 = view;
    // DebouncingOnClickListener lets only the first of a rapid burst of clicks through to
    // onViewClick. p0 is the clicked view, so the single handler can tell the four sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rt_weather_humidity, "method 'onViewClick'");
    view2131362782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rt_weather_hpa, "method 'onViewClick'");
    view2131362780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The 15-day label is routed to the same onViewClick as the three detail rows.
    view = Utils.findRequiredView(source, R.id.tv_rltime_15days, "method 'onViewClick'");
    view2131363292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before the field is cleared. The remaining steps can still work
    // on it, while a repeated call sees null and throws.
    WeatherRealTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the views be collected even while the fragment object itself
    // stays alive.
    target.tvRealTemp = null;
    target.tvRealWeather = null;
    target.tvWeatherChange = null;
    target.llrltimeTop1 = null;
    target.llrltimeTop2 = null;
    target.llrltimeTop3 = null;
    target.tvRltwWind = null;
    target.tvRltwWindLevel = null;
    target.tvRltwHumidity = null;
    target.tvRltwHpa = null;
    target.tvrltimeTitle = null;
    target.llRltimeWind = null;
    target.llRltimeHumidity = null;
    target.llRltimeHpa = null;
    target.rlRltimeContent = null;
    target.imgTemp = null;
    target.rlRoot = null;
    target.imgZiXun = null;
    target.tvZiXunTitle = null;
    target.tvZiXunContent = null;
    target.imgCloseAd = null;

    // Each anonymous listener captures target, so leaving a listener attached would keep the
    // fragment reachable from its view.
    view2131362784.setOnClickListener(null);
    view2131362784 = null;
    view2131362782.setOnClickListener(null);
    view2131362782 = null;
    view2131362780.setOnClickListener(null);
    view2131362780 = null;
    view2131363292.setOnClickListener(null);
    view2131363292 = null;
  }
}
