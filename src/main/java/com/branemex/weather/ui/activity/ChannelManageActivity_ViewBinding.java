/*
 * Wires ChannelManageActivity to its layout. The constructor finds the edit text, both drag grids,
 * the back icon, the title and the bottom line in the source view and assigns them to the
 * activity's fields. Clicks on the edit text and the back icon go to OnClickView. unbind clears
 * every field, detaches both listeners and fails if it is called twice.
 */
package com.branemex.weather.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyan.dragrecyclerview.DragRecyclerView;

import com.branemex.weather.R;

public class ChannelManageActivity_ViewBinding implements Unbinder {
  private ChannelManageActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners.
   */
  private View view2131297836;

  private View view2131296735;

  @UiThread
  public ChannelManageActivity_ViewBinding(ChannelManageActivity target) {
    // Binds against the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelManageActivity_ViewBinding(final ChannelManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'OnClickView'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view2131297836 = view;
    // Repeat clicks in quick succession are ignored, so a double tap on the edit text toggles edit
    // mode once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.dragRecyclerView = Utils.findRequiredViewAsType(source, R.id.drv_1, "field 'dragRecyclerView'", DragRecyclerView.class);
    // Both grids are looked up as DragRecyclerView, which initData needs in order to call
    // dragEnable and bindEvent.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerView'", DragRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_title_left, "field 'imgBack' and method 'OnClickView'");
    target.imgBack = Utils.castView(view, R.id.img_title_left, "field 'imgBack'", ImageView.class);
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitle'", TextView.class);
    // The line only needs to be a View, so no cast is made.
    target.viewLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdit = null;
    target.dragRecyclerView = null;
    target.recyclerView = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.viewLine = null;

    view2131297836.setOnClickListener(null);
    view2131297836 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
  }
}
