/*
 * Binds the views of a MapNewActivity screen to the activity's fields and routes clicks on four of
 * them to its OnViewClick method. The constructor finds each view by id under a root view and
 * assigns it to a field, failing at once if a required view is missing or has the wrong class.
 * Each view that gets a click listener is also kept in a private field so that unbind can detach
 * it. Call unbind at most once per instance: it clears the activity's view fields and removes
 * every listener, and a second call throws IllegalStateException.
 */
package com.branemex.weather.ui.fragment.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;

public class MapNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MapNewActivity target;

  /**
   * Holds the img_center view so unbind can remove its click listener.
   */
  private View view2131296661;

  /**
   * Holds the img_play view so unbind can remove its click listener.
   */
  private View view2131296696;

  /**
   * Holds the tv_attention view so unbind can remove its click listener.
   */
  private View view2131297795;

  /**
   * Holds the image_back view so unbind can remove its click listener; the activity has no field
   * for this view.
   */
  private View view2131296643;

  /**
   * Uses the activity window's decor view as the lookup root, so the activity's content view must
   * already be set when this runs, or every required lookup fails.
   */
  public MapNewActivity_ViewBinding(MapNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapNewActivity_ViewBinding(final MapNewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field when the id is not found under
    // source or the view is not of the given class, so a layout change surfaces here rather than
    // as a later null.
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
    // For a view that is both a field and a click target, the view is found once, cast into the
    // field, stored for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.img_center, "field 'img_center' and method 'OnViewClick'");
    target.img_center = Utils.castView(view, R.id.img_center, "field 'img_center'", ImageView.class);
    view2131296661 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // re-enable step has run on the main thread, so a quick double tap calls OnViewClick only
    // once; the clicked view is passed through so OnViewClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_play, "field 'img_play' and method 'OnViewClick'");
    target.img_play = Utils.castView(view, R.id.img_play, "field 'img_play'", ImageView.class);
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.tv_mao_city = Utils.findRequiredViewAsType(source, R.id.tv_mao_city, "field 'tv_mao_city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tv_attention' and method 'OnViewClick'");
    target.tv_attention = Utils.castView(view, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    view2131297795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.tv_mao_street = Utils.findRequiredViewAsType(source, R.id.tv_mao_street, "field 'tv_mao_street'", TextView.class);
    target.mRlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'mRlBar'", RelativeLayout.class);
    target.tv_weather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tv_weather'", TextView.class);
    target.tv_today_kq = Utils.findRequiredViewAsType(source, R.id.tv_today_kq, "field 'tv_today_kq'", RoundTextView.class);
    target.tv_tmp = Utils.findRequiredViewAsType(source, R.id.tv_tmp, "field 'tv_tmp'", TextView.class);
    // image_back is looked up only to attach the shared click handler and is never assigned to a
    // field.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'OnViewClick'");
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mRlBar = null;
    target.tv_weather = null;
    target.tv_today_kq = null;
    target.tv_tmp = null;

    // Setting each listener to null drops the anonymous listeners, which hold a reference to the
    // activity, so the views no longer keep it reachable; the stored view fields are then cleared
    // as well.
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131297795.setOnClickListener(null);
    view2131297795 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
  }
}
