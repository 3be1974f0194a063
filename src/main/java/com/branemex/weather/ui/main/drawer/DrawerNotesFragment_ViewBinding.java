/*
 * Connects DrawerNotesFragment to its layout. The constructor looks up the list and total views by
 * id, stores them in the fragment's fields, and attaches a debouncing click listener to each of
 * three views; each listener forwards to onClickView. Those three views are kept so unbind can
 * detach their listeners. unbind clears the fragment fields and listeners and works only once; a
 * second call throws IllegalStateException.
 */
package com.branemex.weather.ui.main.drawer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class DrawerNotesFragment_ViewBinding implements Unbinder {
  private DrawerNotesFragment target;

  private View viewHistoryToday;

  private View viewManagerType;

  private View viewAll;

  public DrawerNotesFragment_ViewBinding(final DrawerNotesFragment target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing from the layout or has a different view type; the quoted text
    // names the field in that error.
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
    target.tvTotalSum = Utils.findRequiredViewAsType(source, R.id.tv_total_sum, "field 'tvTotalSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_history_today, "method 'onClickView'");
    viewHistoryToday = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manager_type, "method 'onClickView'");
    viewManagerType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all, "method 'onClickView'");
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DrawerNotesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail the check above.
    this.target = null;

    target.rvClassify = null;
    target.tvTotalSum = null;

    viewHistoryToday.setOnClickListener(null);
    viewHistoryToday = null;
    viewManagerType.setOnClickListener(null);
    viewManagerType = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
  }
}
