/*
 * Connects ScenicSearchActivty's view fields to layout views by id, and sends clicks on the cancel
 * text and the clear-history image to the activity's onViewClicked. unbind reverses the wiring.
 */
package com.branemex.weather.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class ScenicSearchActivty_ViewBinding implements Unbinder {
  private ScenicSearchActivty target;

  private View tvCancleView;

  private View imgClearHistroyView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public ScenicSearchActivty_ViewBinding(ScenicSearchActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScenicSearchActivty_ViewBinding(final ScenicSearchActivty target, View source) {
    this.target = target;

    View view;
    // Throws if a view with this id is missing or has another type. The quoted text names the
    // field in the error message.
    target.rvSearchTuijian = Utils.findRequiredViewAsType(source, R.id.rv_tuijian_search, "field 'rvSearchTuijian'", RecyclerView.class);
    target.rvHistorySearch = Utils.findRequiredViewAsType(source, R.id.rv_history_search, "field 'rvHistorySearch'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_scenic_search, "field 'edtSearch'", EditText.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    tvCancleView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_histroy, "method 'onViewClicked'");
    imgClearHistroyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null. Clearing the fields and listeners drops
   * the links between the views and the activity.
   */
  @Override
  public void unbind() {
    ScenicSearchActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchTuijian = null;
    target.rvHistorySearch = null;
    target.edtSearch = null;
    target.rlHistory = null;

    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    imgClearHistroyView.setOnClickListener(null);
    imgClearHistroyView = null;
  }
}
