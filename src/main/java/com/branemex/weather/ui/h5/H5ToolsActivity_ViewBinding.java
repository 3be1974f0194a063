/*
 * Connects H5ToolsActivity to its layout. The constructor looks up each view by id, casts it into
 * the activity's fields, and gives the three title-bar buttons click listeners that forward to the
 * activity's onClick. The button views are kept in fields so that unbind can detach their
 * listeners and null every binding; a second unbind then throws.
 */
package com.branemex.weather.ui.h5;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.branemex.weather.widget.ProgressWebView;

public class H5ToolsActivity_ViewBinding implements Unbinder {
  private H5ToolsActivity target;

  private View view2131296735;
  private View view2131296734;
  private View view2131296736;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public H5ToolsActivity_ViewBinding(H5ToolsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public H5ToolsActivity_ViewBinding(final H5ToolsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted string names the field
    // in that error.
    target.wbPublic = Utils.findRequiredViewAsType(source, R.id.wb_public, "field 'wbPublic'", ProgressWebView.class);
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_title_left, "field 'imgTitleLeft' and method 'onClick'");
    target.imgTitleLeft = Utils.castView(view, R.id.img_title_left, "field 'imgTitleLeft'", ImageView.class);
    view2131296735 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_title_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.img_title_finish, "field 'mIvFinish'", ImageView.class);
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_title_right_one, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.img_title_right_one, "field 'tvTitleRight'", ImageView.class);
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'rlTitle'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    H5ToolsActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbPublic = null;
    target.tvTitleMain = null;
    target.imgTitleLeft = null;
    target.mIvFinish = null;
    target.tvTitleRight = null;
    target.rlTitle = null;
    target.mToolbar = null;

    // Removing the listeners stops the views from holding references to the activity through these
    // callbacks.
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
  }
}
