/*
 * Connects SplashActivity's view fields to the views inside a given root view and attaches a click
 * handler to the `immediately` view. The one-argument constructor uses the activity window's decor
 * view as that root. The two-argument constructor looks up each id and throws if a required view
 * is missing or has the wrong type. `unbind()` reverses this by nulling the fields and removing
 * the listener, and it may run only once per binding.
 */
package com.branemex.weather.ui.splash;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by `unbind()`, and that null marks the
   * binding as cleared.
   */
  private SplashActivity target;

  /**
   * Holds the `immediately` view so that `unbind()` can detach its click listener later.
   */
  private View view2131296749;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Binding against the decor view means every id is looked up across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.guide_view_group, "field 'viewPager'", ViewPager.class);
    target.timingText = Utils.findRequiredViewAsType(source, R.id.timing_text, "field 'timingText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.immediately, "field 'immediately' and method 'onViewClicked'");
    target.immediately = Utils.castView(view, R.id.immediately, "field 'immediately'", RoundTextView.class);
    // The same found view is both cast into the field and kept here for the listener.
    view2131296749 = view;
    // Clicks go through a debouncing listener and are forwarded to `onViewClicked` with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSplash = Utils.findRequiredViewAsType(source, R.id.ll_splash, "field 'llSplash'", FrameLayout.class);
    target.imgAdBkg = Utils.findRequiredViewAsType(source, R.id.img_bkg, "field 'imgAdBkg'", ImageView.class);
    target.rlAdRoot = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rlAdRoot'", RelativeLayout.class);
    target.imgAdLogo = Utils.findRequiredViewAsType(source, R.id.img_ad_logo, "field 'imgAdLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second `unbind()` call fails here because the first call set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.timingText = null;
    target.immediately = null;
    target.llSplash = null;
    target.imgAdBkg = null;
    target.rlAdRoot = null;
    target.imgAdLogo = null;

    // The listener is removed so the view no longer holds a reference back to the activity.
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
  }
}
