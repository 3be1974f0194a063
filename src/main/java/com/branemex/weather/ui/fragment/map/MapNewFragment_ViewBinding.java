/*
 * Looks up the map fragment's views in a given root view, stores each one in a fragment field, and
 * sends four clickable views to the fragment's OnViewClick method through debouncing listeners.
 * Every lookup is required, so the constructor can only run once the fragment's layout exists, and
 * it fails as soon as an id is absent or has the wrong type. unbind() undoes all of this: it nulls
 * every field the constructor set, detaches the four listeners and drops the fragment reference,
 * so it can run only once per binding.
 */
package com.branemex.weather.ui.fragment.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.branemex.weather.R;

public class MapNewFragment_ViewBinding implements Unbinder {
  /**
   * unbind() clears this, and a null here marks the binding as already released.
   */
  private MapNewFragment target;

  /**
   * The click views are kept apart from the fragment fields so that unbind() can still reach them
   * to detach their listeners after the fields are nulled.
   */
  private View viewImgPlay;

  private View viewImgCenter;

  private View viewImageBack;

  private View viewTvAttention;

  /**
   * source is the root view that holds every id looked up below. This class writes the fragment
   * fields directly, so none of them can be private.
   */
  public MapNewFragment_ViewBinding(final MapNewFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast for its field, remembered for
    // unbind() and given a listener.
    View view;
    // The quoted description is used only in the error raised when the id is missing or the view
    // is not a MapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv_map_time_one = Utils.findRequiredViewAsType(source, R.id.tv_map_time_one, "field 'tv_map_time_one'", TextView.class);
    target.tv_map_time_two = Utils.findRequiredViewAsType(source, R.id.tv_map_time_two, "field 'tv_map_time_two'", TextView.class);
    target.tv_map_time_three = Utils.findRequiredViewAsType(source, R.id.tv_map_time_three, "field 'tv_map_time_three'", TextView.class);
    target.tv_map_time_four = Utils.findRequiredViewAsType(source, R.id.tv_map_time_four, "field 'tv_map_time_four'", TextView.class);
    target.tv_map_time_five = Utils.findRequiredViewAsType(source, R.id.tv_map_time_five, "field 'tv_map_time_five'", TextView.class);
    target.tv_map_time_six = Utils.findRequiredViewAsType(source, R.id.tv_map_time_six, "field 'tv_map_time_six'", TextView.class);
    target.tv_map_time_seven = Utils.findRequiredViewAsType(source, R.id.tv_map_time_seven, "field 'tv_map_time_seven'", TextView.class);
    target.tv_map_time_eight = Utils.findRequiredViewAsType(source, R.id.tv_map_time_eight, "field 'tv_map_time_eight'", TextView.class);
    target.tv_map_time_nine = Utils.findRequiredViewAsType(source, R.id.tv_map_time_nine, "field 'tv_map_time_nine'", TextView.class);
    target.mStateBar = Utils.findRequiredViewAsType(source, R.id.state, "field 'mStateBar'", TextView.class);
    target.tv_map_weather_press = Utils.findRequiredViewAsType(source, R.id.tv_map_weather_press, "field 'tv_map_weather_press'", TextView.class);
    target.tv_map_weather_temperature = Utils.findRequiredViewAsType(source, R.id.tv_map_weather_temperature, "field 'tv_map_weather_temperature'", TextView.class);
    target.tv_map_weather_desc = Utils.findRequiredViewAsType(source, R.id.tv_map_weather_desc, "field 'tv_map_weather_desc'", TextView.class);
    target.tv_map_weather_quality = Utils.findRequiredViewAsType(source, R.id.tv_map_weather_quality, "field 'tv_map_weather_quality'", TextView.class);
    target.tv_map_weather_feel = Utils.findRequiredViewAsType(source, R.id.tv_map_weather_feel, "field 'tv_map_weather_feel'", TextView.class);
    target.tv_map_weather_humidity = Utils.findRequiredViewAsType(source, R.id.tv_map_weather_humidity, "field 'tv_map_weather_humidity'", TextView.class);
    target.tv_map_weather_ultraviolet = Utils.findRequiredViewAsType(source, R.id.tv_map_weather_ultraviolet, "field 'tv_map_weather_ultraviolet'", TextView.class);
    target.tv_map_weather_place_press = Utils.findRequiredViewAsType(source, R.id.tv_map_weather_place_press, "field 'tv_map_weather_place_press'", TextView.class);
    target.img_map_weather = Utils.findRequiredViewAsType(source, R.id.img_map_weather, "field 'img_map_weather'", ImageView.class);
    // Looked up untyped first, so the same view can be cast into img_center and also kept as a
    // plain View for removing its listener later.
    view = Utils.findRequiredView(source, R.id.img_center, "field 'img_center' and method 'OnViewClick'");
    target.img_center = Utils.castView(view, R.id.img_center, "field 'img_center'", ImageView.class);
    viewImgCenter = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled on the main thread, so a double tap does not run OnViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Each of the four listeners calls this same handler with the clicked view, so that
        // argument is the only way the handler can tell which one fired.
        target.OnViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_play, "field 'img_play' and method 'OnViewClick'");
    target.img_play = Utils.castView(view, R.id.img_play, "field 'img_play'", ImageView.class);
    viewImgPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClick(clicked);
      }
    });
    target.tv_mao_city = Utils.findRequiredViewAsType(source, R.id.tv_mao_city, "field 'tv_mao_city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tv_attention' and method 'OnViewClick'");
    target.tv_attention = Utils.castView(view, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    viewTvAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClick(clicked);
      }
    });
    target.tv_mao_street = Utils.findRequiredViewAsType(source, R.id.tv_mao_street, "field 'tv_mao_street'", TextView.class);
    // This view has a click handler but no fragment field, so viewImageBack is its only reference
    // and is kept just so unbind() can detach the listener.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'OnViewClick'");
    viewImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MapNewFragment target = this.target;
    // A second unbind() throws instead of doing nothing, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references into the view tree once that tree is torn
    // down.
    target.mMapView = null;
    target.tv = null;
    target.tv_map_time_one = null;
    target.tv_map_time_two = null;
    target.tv_map_time_three = null;
    target.tv_map_time_four = null;
    target.tv_map_time_five = null;
    target.tv_map_time_six = null;
    target.tv_map_time_seven = null;
    target.tv_map_time_eight = null;
    target.tv_map_time_nine = null;
    target.mStateBar = null;
    target.tv_map_weather_press = null;
    target.tv_map_weather_temperature = null;
    target.tv_map_weather_desc = null;
    target.tv_map_weather_quality = null;
    target.tv_map_weather_feel = null;
    target.tv_map_weather_humidity = null;
    target.tv_map_weather_ultraviolet = null;
    target.tv_map_weather_place_press = null;
    target.img_map_weather = null;
    target.img_center = null;
    target.img_play = null;
    target.tv_mao_city = null;
    target.tv_attention = null;
    target.tv_mao_street = null;

    // The anonymous listeners capture target, so detaching them frees the fragment from the views.
    // These four fields are non-null here because the constructor either set all of them or threw.
    viewImgCenter.setOnClickListener(null);
    viewImgCenter = null;
    viewImgPlay.setOnClickListener(null);
    viewImgPlay = null;
    viewTvAttention.setOnClickListener(null);
    viewTvAttention = null;
    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
  }
}
