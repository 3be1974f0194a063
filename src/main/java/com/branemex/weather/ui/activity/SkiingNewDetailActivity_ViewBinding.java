/*
 * Finds the skiing detail screen's views by id under a root view and stores each one in a field of
 * the given SkiingNewDetailActivity. Clicks on the back image, the map button and the "look more"
 * text all go to that activity's onViewClicked. All lookups run in the constructor, so the layout
 * must already be inflated. unbind undoes the binding in one pass, clearing the activity's view
 * fields and detaching the three listeners, and it can run only once per binder.
 */
package com.branemex.weather.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;

public class SkiingNewDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private SkiingNewDetailActivity target;

  /**
   * The clicked view is kept apart from the activity's typed field so unbind can still remove its
   * listener after that field is cleared; the next two fields work the same way.
   */
  private View imageBackView;

  private View btnToMapView;

  private View tvToLookMoreView;

  /**
   * Uses the window's decor view as the search root, so each id is looked up anywhere in the
   * activity's window and setContentView must have run first.
   */
  public SkiingNewDetailActivity_ViewBinding(SkiingNewDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SkiingNewDetailActivity_ViewBinding(final SkiingNewDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field when the id is absent
    // or the view has another type, so a layout that drops one of these ids fails here at bind
    // time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.zx_detitle_title, "field 'tvTitle'", TextView.class);
    // Clickable views are found untyped first so one object serves both the cast field and the
    // listener; the description names the method as well, so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // The debouncing listener ignores a click that comes too soon after another, then passes the
    // clicked view on, so onViewClicked can tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imageShare = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'imageShare'", ImageView.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.ivSkiingImg = Utils.findRequiredViewAsType(source, R.id.iv_skiing_img, "field 'ivSkiingImg'", ImageView.class);
    target.tvSkiingDate = Utils.findRequiredViewAsType(source, R.id.tv_skiing_date, "field 'tvSkiingDate'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    // llTemperature is cast to RelativeLayout, while llKongqizhiliang and rlWeather below are cast
    // to LinearLayout; each cast must match the view type in the layout or binding throws.
    target.llTemperature = Utils.findRequiredViewAsType(source, R.id.ll_temperature, "field 'llTemperature'", RelativeLayout.class);
    target.tvTemperatureTips = Utils.findRequiredViewAsType(source, R.id.tv_temperature_tips, "field 'tvTemperatureTips'", TextView.class);
    target.imgTemperatureTips = Utils.findRequiredViewAsType(source, R.id.img_temperature_tips, "field 'imgTemperatureTips'", ImageView.class);
    target.airQuality1 = Utils.findRequiredViewAsType(source, R.id.item_tv_air_quality, "field 'airQuality1'", RoundTextView.class);
    target.tvWind = Utils.findRequiredViewAsType(source, R.id.tv_wind, "field 'tvWind'", TextView.class);
    target.tvWindLevel = Utils.findRequiredViewAsType(source, R.id.tv_wind_level, "field 'tvWindLevel'", TextView.class);
    target.tvWetness = Utils.findRequiredViewAsType(source, R.id.tv_wetness, "field 'tvWetness'", TextView.class);
    target.llKongqizhiliang = Utils.findRequiredViewAsType(source, R.id.ll_kongqizhiliang, "field 'llKongqizhiliang'", LinearLayout.class);
    target.rlWeather = Utils.findRequiredViewAsType(source, R.id.rl_weather, "field 'rlWeather'", LinearLayout.class);
    target.tvScenicAddress = Utils.findRequiredViewAsType(source, R.id.tv_scenic_address, "field 'tvScenicAddress'", TextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    target.tvScenicTraffic = Utils.findRequiredViewAsType(source, R.id.tv_scenic_traffic, "field 'tvScenicTraffic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_map, "field 'btnToMap' and method 'onViewClicked'");
    target.btnToMap = Utils.castView(view, R.id.btn_to_map, "field 'btnToMap'", Button.class);
    btnToMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_look_more, "field 'tvToLookMore' and method 'onViewClicked'");
    target.tvToLookMore = Utils.castView(view, R.id.tv_to_look_more, "field 'tvToLookMore'", TextView.class);
    tvToLookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView15Days = Utils.findRequiredViewAsType(source, R.id.rv_skiing, "field 'recyclerView15Days'", RecyclerView.class);
    target.rlAdContent = Utils.findRequiredViewAsType(source, R.id.rl_ad_content, "field 'rlAdContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SkiingNewDetailActivity target = this.target;
    // target is read before the check and this.target is cleared right after it, so a repeated
    // unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines any code in the activity that reads its view fields gets null.
    target.tvTitle = null;
    target.imageBack = null;
    target.tvRight = null;
    target.imageShare = null;
    target.rlBar = null;
    target.ivSkiingImg = null;
    target.tvSkiingDate = null;
    target.tvTemperature = null;
    target.llTemperature = null;
    target.tvTemperatureTips = null;
    target.imgTemperatureTips = null;
    target.airQuality1 = null;
    target.tvWind = null;
    target.tvWindLevel = null;
    target.tvWetness = null;
    target.llKongqizhiliang = null;
    target.rlWeather = null;
    target.tvScenicAddress = null;
    target.tvOpenTime = null;
    target.tvScenicTraffic = null;
    target.btnToMap = null;
    target.tvToLookMore = null;
    target.recyclerView15Days = null;
    target.rlAdContent = null;

    // Listeners are removed through the kept views because the activity's fields are already null
    // at this point.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    btnToMapView.setOnClickListener(null);
    btnToMapView = null;
    tvToLookMoreView.setOnClickListener(null);
    tvToLookMoreView = null;
  }
}
