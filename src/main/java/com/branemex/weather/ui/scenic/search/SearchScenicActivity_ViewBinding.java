/*
 * Connects SearchScenicActivity's view fields and cancel click to the inflated layout, and undoes
 * this on unbind. The constructor finds each view by id under a root view and assigns it to the
 * matching field of the target. It then attaches a debouncing listener to the cancel view that
 * forwards to target.onClick. unbind clears those fields and the listener and drops the target, so
 * it can succeed only once.
 */
package com.branemex.weather.ui.scenic.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class SearchScenicActivity_ViewBinding implements Unbinder {
  private SearchScenicActivity target;

  private View tvCancelView;

  @UiThread
  public SearchScenicActivity_ViewBinding(SearchScenicActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchScenicActivity_ViewBinding(final SearchScenicActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has a different type; the description string names
    // the field in that error.
    target.etSearchScenicCity = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearchScenicCity'", EditText.class);
    target.rcvSearch = Utils.findRequiredViewAsType(source, R.id.rcv_search, "field 'rcvSearch'", RecyclerView.class);
    target.rcvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rcv_search_history, "field 'rcvSearchHistory'", RecyclerView.class);
    target.mRlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'mRlBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchScenicActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchScenicCity = null;
    target.rcvSearch = null;
    target.rcvSearchHistory = null;
    target.mRlBar = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
