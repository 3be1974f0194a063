/*
 * Finds the list and the refresh layout in a root view and stores them in a VideoFragment's
 * fields. unbind clears both fields and throws IllegalStateException if called a second time.
 */
package com.branemex.weather.ui.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here instead of leaving a null field.
    target.zixunListView = Utils.findRequiredViewAsType(source, R.id.zixun_list, "field 'zixunListView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zixunListView = null;
    target.refreshLayout = null;
  }
}
