/*
 * Connects BannedTipActivity's tvTag2 and rlTitle fields to views by id, and sends clicks on xieyi
 * and img_back to the same onClickView method. That method receives the clicked view, so it can
 * tell the two targets apart. Each click goes through a debouncing listener. unbind clears both
 * fields, detaches both listeners and throws if it is called a second time.
 */
package com.branemex.weather.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class BannedTipActivity_ViewBinding implements Unbinder {
  private BannedTipActivity target;

  /**
   * These hold the two click targets only so that unbind can remove their listeners; the activity
   * has no fields for them.
   */
  private View xieyiView;
  private View imgBackView;

  @UiThread
  public BannedTipActivity_ViewBinding(BannedTipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannedTipActivity_ViewBinding(final BannedTipActivity target, View source) {
    this.target = target;

    View view;
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The local view variable is reused for each click target; the copy kept in xieyiView or
    // imgBackView is what unbind uses later.
    view = Utils.findRequiredView(source, R.id.xieyi, "method 'onClickView'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickView'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BannedTipActivity target = this.target;
    // Throws on a repeat call, because the first call nulls target before it clears anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag2 = null;
    target.rlTitle = null;

    // Removing the listeners drops the anonymous listeners that hold target, so the views no
    // longer reference the activity.
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
