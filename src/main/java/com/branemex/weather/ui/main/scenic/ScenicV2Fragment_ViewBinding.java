/*
 * Binds the ScenicV2Fragment layout: the constructor finds each required view by id, stores it in
 * the fragment's fields and routes three clickable views to onViewClicked through debouncing
 * listeners. unbind reverses this by clearing the fields and removing the listeners. It throws if
 * called a second time.
 */
package com.branemex.weather.ui.main.scenic;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class ScenicV2Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as cleared.
   */
  private ScenicV2Fragment target;

  /**
   * The three click views are kept only so unbind can remove their listeners.
   */
  private View viewLocationCityName;

  private View viewChangeHot;

  private View viewScenicSearch;

  public ScenicV2Fragment_ViewBinding(final ScenicV2Fragment target, View source) {
    this.target = target;

    View view;
    target.rvHotScenic = Utils.findRequiredViewAsType(source, R.id.rv_hot_scenic, "field 'rvHotScenic'", RecyclerView.class);
    target.moretabIndicator = Utils.findRequiredViewAsType(source, R.id.moretab_indicator4, "field 'moretabIndicator'", ScrollIndicatorView.class);
    target.informationViewpager = Utils.findRequiredViewAsType(source, R.id.information_viewpager4, "field 'informationViewpager'", ViewPager.class);
    target.imgTopBg = Utils.findRequiredViewAsType(source, R.id.img_top_bg, "field 'imgTopBg'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // The location label is both a field and a click source, so it is fetched once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_scenic_location_city_name, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_scenic_location_city_name, "field 'tvLocation'", TextView.class);
    viewLocationCityName = view;
    // The debouncing listener drops quick repeat clicks, so one tap reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_change_hot, "method 'onViewClicked'");
    viewChangeHot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scenic_search, "method 'onViewClicked'");
    viewScenicSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ScenicV2Fragment target = this.target;
    // A second unbind fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHotScenic = null;
    target.moretabIndicator = null;
    target.informationViewpager = null;
    target.imgTopBg = null;
    target.container = null;
    target.llTop = null;
    target.tvLocation = null;
    target.toolbar = null;

    // The listeners are detached before the references are dropped, so the views no longer call
    // back into the fragment.
    viewLocationCityName.setOnClickListener(null);
    viewLocationCityName = null;
    viewChangeHot.setOnClickListener(null);
    viewChangeHot = null;
    viewScenicSearch.setOnClickListener(null);
    viewScenicSearch = null;
  }
}
