/*
 * Connects NewPushFragment to its layout. The constructor looks up five views by id, stores them
 * in the fragment's fields, and routes clicks on the back image and the right text to
 * onViewClicked. unbind undoes this: it nulls the fields and detaches both listeners, and it may
 * run only once.
 */
package com.branemex.weather.ui.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.branemex.weather.widget.MultiStateView;

public class NewPushFragment_ViewBinding implements Unbinder {
  private NewPushFragment target;

  /**
   * Kept only so unbind can detach their listeners.
   */
  private View imageBackClickView, tvRightClickView;

  @UiThread
  public NewPushFragment_ViewBinding(final NewPushFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is missing or has the wrong type; the quoted
    // text names the field in that error.
    target.rvPush = Utils.findRequiredViewAsType(source, R.id.rv_push, "field 'rvPush'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackClickView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding one to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.zxDetitleTitle = Utils.findRequiredViewAsType(source, R.id.zx_detitle_title, "field 'zxDetitleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPushFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPush = null;
    target.stateView = null;
    target.imageBack = null;
    target.zxDetitleTitle = null;
    target.tvRight = null;

    // Detaching the listeners keeps the views from holding the fragment through the anonymous
    // classes.
    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
  }
}
