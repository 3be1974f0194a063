/*
 * Connects AwakenFriendActivity's magicIndicator and viewPager fields to views found by id, and
 * sends clicks on img_back to onViewClick through a debouncing listener. The one-argument
 * constructor searches the window's decor view. unbind clears the fields and the listener, and it
 * may run only once.
 */
package com.branemex.weather.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class AwakenFriendActivity_ViewBinding implements Unbinder {
  private AwakenFriendActivity target;

  private View imgBackView;

  @UiThread
  public AwakenFriendActivity_ViewBinding(AwakenFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AwakenFriendActivity_ViewBinding(final AwakenFriendActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator3, "field 'magicIndicator'", ScrollIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager3, "field 'viewPager'", ViewPager.class);
    // img_back is bound only for its listener; imgBackView keeps it so that unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AwakenFriendActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
