/*
 * Binds five RealTimeWeatherActivity view fields and the back icon's click to onViewClick by
 * looking each one up by id under a source view. unbind clears them again. Construct it after the
 * layout is set, and call unbind only once, because a second call throws.
 */
package com.branemex.weather.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class RealTimeWeatherActivity_ViewBinding implements Unbinder {
  private RealTimeWeatherActivity target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View view2131231143;

  public RealTimeWeatherActivity_ViewBinding(RealTimeWeatherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealTimeWeatherActivity_ViewBinding(final RealTimeWeatherActivity target, View source) {
    this.target = target;

    View view;
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_realtime_location, "field 'tvLocation'", TextView.class);
    target.moretabIndicator = Utils.findRequiredViewAsType(source, R.id.realtime_indicator, "field 'moretabIndicator'", ScrollIndicatorView.class);
    target.informationViewpager = Utils.findRequiredViewAsType(source, R.id.realtime_viewpager, "field 'informationViewpager'", ViewPager.class);
    target.rlBkg = Utils.findRequiredViewAsType(source, R.id.rl_bkg, "field 'rlBkg'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_tag1, "field 'llTitle'", LinearLayout.class);
    // The debounced click passes the view to onViewClick, which finishes the activity for this id.
    view = Utils.findRequiredView(source, R.id.img_realtime_back, "method 'onViewClick'");
    view2131231143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealTimeWeatherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    target.tvLocation = null;
    target.moretabIndicator = null;
    target.informationViewpager = null;
    target.rlBkg = null;
    target.llTitle = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131231143.setOnClickListener(null);
    view2131231143 = null;
  }
}
