/*
 * Binds StepHistoryActivity's list, refresh layout and title bar into its fields with ButterKnife.
 * It sends clicks on the back image to the activity's onClickView, and unbind clears all of this
 * once.
 */
package com.branemex.weather.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StepHistoryActivity_ViewBinding implements Unbinder {
  private StepHistoryActivity target;

  private View viewImageBack;

  public StepHistoryActivity_ViewBinding(StepHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StepHistoryActivity_ViewBinding(final StepHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_scenic_ambitus, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The mRlBar field is filled from the rl_title id, not from an id named after the field.
    target.mRlBar = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlBar'", RelativeLayout.class);
    // The back image is only a click target with no field, so this binding's own reference is the
    // only handle unbind has for detaching its listener.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onClickView'");
    viewImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StepHistoryActivity target = this.target;
    // Throws on a second call, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.mRlBar = null;

    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
  }
}
