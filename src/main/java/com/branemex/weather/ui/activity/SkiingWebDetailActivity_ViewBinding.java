/*
 * Binds the web detail screen's web view, title text, both title images and title bar from a root
 * view into SkiingWebDetailActivity, and sends clicks on both images to its onClick. unbind clears
 * those fields and listeners and may run only once.
 */
package com.branemex.weather.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.branemex.weather.widget.ProgressWebView;

public class SkiingWebDetailActivity_ViewBinding implements Unbinder {
  private SkiingWebDetailActivity target;

  private View imgTitleLeftView;

  private View imgTitleRightView;

  public SkiingWebDetailActivity_ViewBinding(SkiingWebDetailActivity target) {
    // Because the root is the decor view, setContentView must already have run before this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  public SkiingWebDetailActivity_ViewBinding(final SkiingWebDetailActivity target, View source) {
    this.target = target;

    View view;
    target.wbPublic = Utils.findRequiredViewAsType(source, R.id.wb_public, "field 'wbPublic'", ProgressWebView.class);
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_title_left, "field 'imgTitleLeft' and method 'onClick'");
    target.imgTitleLeft = Utils.castView(view, R.id.img_title_left, "field 'imgTitleLeft'", ImageView.class);
    imgTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with id img_title_right_one is cast to ImageView and stored in tvTitleRight; the
    // activity declares that field as an ImageView, so the two must keep matching.
    view = Utils.findRequiredView(source, R.id.img_title_right_one, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.img_title_right_one, "field 'tvTitleRight'", ImageView.class);
    imgTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SkiingWebDetailActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbPublic = null;
    target.tvTitleMain = null;
    target.imgTitleLeft = null;
    target.tvTitleRight = null;
    target.rlTitle = null;

    // Listeners are detached through the kept views because the activity's fields are already
    // null.
    imgTitleLeftView.setOnClickListener(null);
    imgTitleLeftView = null;
    imgTitleRightView.setOnClickListener(null);
    imgTitleRightView = null;
  }
}
