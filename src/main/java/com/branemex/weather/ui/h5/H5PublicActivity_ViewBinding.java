/*
 * Binds the public web activity's web view, title text, title bar and three title-bar buttons from
 * a root view. The back arrow, share and close buttons are sent to the activity's onClick through
 * debouncing listeners. Every lookup is required, so the layout must hold all six ids. unbind()
 * nulls the fields, detaches the three listeners and can run only once.
 */
package com.branemex.weather.ui.h5;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.branemex.weather.widget.ProgressWebView;

public class H5PublicActivity_ViewBinding implements Unbinder {
  private H5PublicActivity target;

  private View viewImgTitleLeft;

  private View viewImgTitleRightOne;

  private View viewImgTitleFinish;

  public H5PublicActivity_ViewBinding(H5PublicActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public H5PublicActivity_ViewBinding(final H5PublicActivity target, View source) {
    this.target = target;

    View view;
    target.wbPublic = Utils.findRequiredViewAsType(source, R.id.wb_public, "field 'wbPublic'", ProgressWebView.class);
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    // Found as a plain View first, so it can be cast into its field and also kept for removing its
    // listener.
    view = Utils.findRequiredView(source, R.id.img_title_left, "field 'imgTitleLeft' and method 'onClick'");
    target.imgTitleLeft = Utils.castView(view, R.id.img_title_left, "field 'imgTitleLeft'", ImageView.class);
    viewImgTitleLeft = view;
    // Debouncing drops repeat clicks that arrive before the first is handled, so one quick double
    // tap cannot go back twice or open two share dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The view with id img_title_right_one is stored in the field tvTitleRight as an ImageView.
    view = Utils.findRequiredView(source, R.id.img_title_right_one, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.img_title_right_one, "field 'tvTitleRight'", ImageView.class);
    viewImgTitleRightOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_title_finish, "field 'img_title_finish' and method 'onClick'");
    target.img_title_finish = Utils.castView(view, R.id.img_title_finish, "field 'img_title_finish'", ImageView.class);
    viewImgTitleFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    H5PublicActivity target = this.target;
    // A second call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbPublic = null;
    target.tvTitleMain = null;
    target.imgTitleLeft = null;
    target.tvTitleRight = null;
    target.rlTitle = null;
    target.img_title_finish = null;

    // The listeners capture target, so detaching them frees the activity from the views. These
    // three fields are non-null because the constructor either set them or threw.
    viewImgTitleLeft.setOnClickListener(null);
    viewImgTitleLeft = null;
    viewImgTitleRightOne.setOnClickListener(null);
    viewImgTitleRightOne = null;
    viewImgTitleFinish.setOnClickListener(null);
    viewImgTitleFinish = null;
  }
}
