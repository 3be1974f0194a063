/*
 * Connects TaskListActivity's four view fields to its layout and sends clicks on the back icon to
 * OnViewClick. The constructor fills the fields and installs the listener; unbind reverses both,
 * and a second unbind throws IllegalStateException.
 */
package com.branemex.weather.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class TaskListActivity_ViewBinding implements Unbinder {
  private TaskListActivity target;

  private View toolBarIvBackView;

  /**
   * Searches the whole decor view, so the activity's layout must be set first.
   */
  public TaskListActivity_ViewBinding(TaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskListActivity_ViewBinding(final TaskListActivity target, View source) {
    this.target = target;

    View view;
    target.tool_bar_rl = Utils.findRequiredViewAsType(source, R.id.tool_bar_rl, "field 'tool_bar_rl'", RelativeLayout.class);
    target.tool_bar_tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tool_bar_tv_title'", TextView.class);
    // The back icon is found once for both the field and the listener. Its view is kept here so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tool_bar_iv_back, "field 'tool_bar_iv_back' and method 'OnViewClick'");
    target.tool_bar_iv_back = Utils.castView(view, R.id.tool_bar_iv_back, "field 'tool_bar_iv_back'", ImageView.class);
    toolBarIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The field is nulled before clearing, so a repeated unbind fails at the null check.
    TaskListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_bar_rl = null;
    target.tool_bar_tv_title = null;
    target.tool_bar_iv_back = null;
    target.recyclerview = null;

    // Removing the listener drops its captured reference to the activity.
    toolBarIvBackView.setOnClickListener(null);
    toolBarIvBackView = null;
  }
}
