/*
 * Connects a ZiXunContentHolder to the view pager, the scrolling tab indicator and three more
 * views of the content row when ButterKnife.bind runs in the holder's constructor. unbind nulls
 * all five fields and drops the holder, and a second call throws IllegalStateException.
 */
package com.branemex.weather.ui.weather.weatherfragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class ZiXunContentAdapter$ZiXunContentHolder_ViewBinding implements Unbinder {
  private ZiXunContentAdapter.ZiXunContentHolder target;

  @UiThread
  public ZiXunContentAdapter$ZiXunContentHolder_ViewBinding(ZiXunContentAdapter.ZiXunContentHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the row has no view with the id or the view
    // is not of the given class, so the layout must contain all five.
    target.informationViewpager = Utils.findRequiredViewAsType(source, R.id.information_viewpager, "field 'informationViewpager'", ViewPager.class);
    target.rvAllType = Utils.findRequiredViewAsType(source, R.id.rv_all_type, "field 'rvAllType'", RecyclerView.class);
    target.ivAllType = Utils.findRequiredViewAsType(source, R.id.iv_all_type, "field 'ivAllType'", ImageView.class);
    target.moretabIndicator = Utils.findRequiredViewAsType(source, R.id.moretab_indicator, "field 'moretabIndicator'", ScrollIndicatorView.class);
    target.llNavigationBar = Utils.findRequiredViewAsType(source, R.id.ll_navigation_bar, "field 'llNavigationBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiXunContentAdapter.ZiXunContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later unbind sees null and fails.
    this.target = null;

    target.informationViewpager = null;
    target.rvAllType = null;
    target.ivAllType = null;
    target.moretabIndicator = null;
    target.llNavigationBar = null;
  }
}
