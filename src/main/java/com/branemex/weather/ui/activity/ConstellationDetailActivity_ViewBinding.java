/*
 * Connects the activity's fields to views in its layout and routes clicks on iv_back and iv_menu
 * to onViewClicked; unbind undoes both. ButterKnife.bind(this) in onCreate creates it with the
 * window's decor view as the root, so it must run after setContentView.
 */
package com.branemex.weather.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class ConstellationDetailActivity_ViewBinding implements Unbinder {
  private ConstellationDetailActivity target;

  /**
   * Holds the iv_back view so unbind can remove its click listener.
   */
  private View view2131296870;

  /**
   * Holds the iv_menu view for the same reason.
   */
  private View view2131296890;

  @UiThread
  public ConstellationDetailActivity_ViewBinding(ConstellationDetailActivity target) {
    // Searches from the decor view, so every bound id must already be in the content view when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstellationDetailActivity_ViewBinding(final ConstellationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent, so a layout change fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296870 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a fast double tap on back or menu acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'tvMenu' and method 'onViewClicked'");
    target.tvMenu = Utils.castView(view, R.id.iv_menu, "field 'tvMenu'", TextView.class);
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each remaining field is looked up and type-checked; a view of the wrong class throws
    // IllegalStateException.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.buttonBarLayout = Utils.findRequiredViewAsType(source, R.id.buttonBarLayout, "field 'buttonBarLayout'", ButtonBarLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator2, "field 'magicIndicator'", ScrollIndicatorView.class);
    target.imgXingZuo = Utils.findRequiredViewAsType(source, R.id.img_xingzuo_pic, "field 'imgXingZuo'", ImageView.class);
    target.tvXZTitle = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo_title, "field 'tvXZTitle'", TextView.class);
    target.tvXZDate = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo_date, "field 'tvXZDate'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appBarLayout'", AppBarLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_orientation_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvXingzuoDataNew = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo_date_new, "field 'mTvXingzuoDataNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstellationDetailActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvMenu = null;
    target.ivHeader = null;
    target.toolbar = null;
    target.viewPager = null;
    target.scrollView = null;
    target.buttonBarLayout = null;
    target.magicIndicator = null;
    target.imgXingZuo = null;
    target.tvXZTitle = null;
    target.tvXZDate = null;
    target.appBarLayout = null;
    target.llTop = null;
    target.mRecyclerView = null;
    target.mTvXingzuoDataNew = null;

    // Detaches both click listeners so these views no longer reference the activity.
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
  }
}
