/*
 * Binds the views of StepActivity's layout into the activity's fields with ButterKnife, and wires
 * two of them to the activity's onClickView handler. The constructor looks up each view under a
 * root view and stores it in the target field. It also keeps the two clickable views in this
 * binding so unbind can detach their listeners later. unbind reverses all of this and may run only
 * once per binding.
 */
package com.branemex.weather.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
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
import com.branemex.weather.widget.WaveView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StepActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private StepActivity target;

  /**
   * Kept only so unbind can remove the refresh container's click listener after the activity's
   * field has been nulled.
   */
  private View viewLlRefresh;

  private View viewIvSmallVideoBack;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's whole view tree.
   */
  public StepActivity_ViewBinding(StepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StepActivity_ViewBinding(final StepActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing or
    // has another type, so a layout that drops any of these ids fails at bind time instead of
    // leaving a null field.
    target.tvStepData = Utils.findRequiredViewAsType(source, R.id.tv_step_data, "field 'tvStepData'", TextView.class);
    target.tvStepDataLunar = Utils.findRequiredViewAsType(source, R.id.tv_step_data_lunar, "field 'tvStepDataLunar'", TextView.class);
    target.tvStepTemperature = Utils.findRequiredViewAsType(source, R.id.tv_step_temperature, "field 'tvStepTemperature'", TextView.class);
    target.tvStepAddress = Utils.findRequiredViewAsType(source, R.id.tv_step_address, "field 'tvStepAddress'", TextView.class);
    target.tvStepNum = Utils.findRequiredViewAsType(source, R.id.tv_step_num, "field 'tvStepNum'", TextView.class);
    target.ivRefreshImg = Utils.findRequiredViewAsType(source, R.id.iv_refresh_img, "field 'ivRefreshImg'", ImageView.class);
    // The view is fetched untyped first because it has two roles: it is cast for the llRefresh
    // field and it also carries the click listener.
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onClickView'");
    target.llRefresh = Utils.castView(view, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    viewLlRefresh = view;
    // The debouncing listener drops further clicks that arrive before the current one is handled,
    // so a quick double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.waveView3 = Utils.findRequiredViewAsType(source, R.id.waveView3, "field 'waveView3'", WaveView.class);
    // Uses the same single lookup for field and click target as the refresh container; both clicks
    // go to one onClickView, which has to branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.iv_small_video_back, "field 'ivSmallVideoBack' and method 'onClickView'");
    target.ivSmallVideoBack = Utils.castView(view, R.id.iv_small_video_back, "field 'ivSmallVideoBack'", ImageView.class);
    viewIvSmallVideoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.tvSmallVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_small_video_title, "field 'tvSmallVideoTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapse = Utils.findRequiredViewAsType(source, R.id.collapse, "field 'collapse'", CollapsingToolbarLayout.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.mFlRootView = Utils.findRequiredViewAsType(source, R.id.fl_root_view, "field 'mFlRootView'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_scenic_ambitus, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'mRlBar'", RelativeLayout.class);
    target.mLlBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'mLlBar'", LinearLayout.class);
    target.mTvStepHeader = Utils.findRequiredViewAsType(source, R.id.tv_step_header, "field 'mTvStepHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    StepActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as released even if a later step throws.
    this.target = null;

    target.tvStepData = null;
    target.tvStepDataLunar = null;
    target.tvStepTemperature = null;
    target.tvStepAddress = null;
    target.tvStepNum = null;
    target.ivRefreshImg = null;
    target.llRefresh = null;
    target.waveView3 = null;
    target.ivSmallVideoBack = null;
    target.tvSmallVideoTitle = null;
    target.toolbar = null;
    target.collapse = null;
    target.appbarlayout = null;
    target.mFlRootView = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.mRlBar = null;
    target.mLlBar = null;
    target.mTvStepHeader = null;

    // Listeners are removed so these views stop holding anonymous listeners that reference the
    // activity.
    viewLlRefresh.setOnClickListener(null);
    viewLlRefresh = null;
    viewIvSmallVideoBack.setOnClickListener(null);
    viewIvSmallVideoBack = null;
  }
}
