/*
 * Connects AddTideCityActivity's title text, title bar and recycler view to views in a root view,
 * and sends clicks on the title's left image to the activity's `onClick`. The one-argument
 * constructor binds against the window's decor view. `unbind()` clears the fields and the
 * listener, and it may run only once.
 */
package com.branemex.weather.ui.tide.add;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class AddTideCityActivity_ViewBinding implements Unbinder {
  private AddTideCityActivity target;

  /**
   * Kept so its click listener can be removed during unbind.
   */
  private View view2131296735;

  public AddTideCityActivity_ViewBinding(AddTideCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTideCityActivity_ViewBinding(final AddTideCityActivity target, View source) {
    this.target = target;

    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.rvPublic = Utils.findRequiredViewAsType(source, R.id.rv_public, "field 'rvPublic'", RecyclerView.class);
    // Only a listener is attached to this view, and no activity field receives it.
    view2131296735 = Utils.findRequiredView(source, R.id.img_title_left, "method 'onClick'");
    view2131296735.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddTideCityActivity target = this.target;
    // A second call fails because `target` was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleMain = null;
    target.titleBar = null;
    target.rvPublic = null;

    // The listener is detached so the view stops holding a reference to the activity.
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
  }
}
