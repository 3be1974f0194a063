/*
 * Binds a VersionUpdateFragment's views by resource id and routes clicks on four of them to the
 * fragment's onViewClicked. The constructor finds each view in the source hierarchy and stores it
 * in a fragment field. It also keeps its own reference to each clickable view. unbind later clears
 * both the fields and these references, and may run only once.
 */
package com.branemex.weather.ui.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class VersionUpdateFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private VersionUpdateFragment target;

  /**
   * Kept so unbind can detach the listener after the fragment's field has been nulled.
   */
  private View imageBackView;

  private View versionCheckingView;

  private View tvYhxyView;

  private View tvYszcView;

  public VersionUpdateFragment_ViewBinding(final VersionUpdateFragment target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field if the id is missing from the layout, so a layout
    // mismatch fails at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. The clicked view passed on lets
    // onViewClicked tell which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views get no listener, so no reference to them is kept here.
    target.zxDetitleTitle = Utils.findRequiredViewAsType(source, R.id.zx_detitle_title, "field 'zxDetitleTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.version_checking, "field 'versionChecking' and method 'onViewClicked'");
    target.versionChecking = Utils.castView(view, R.id.version_checking, "field 'versionChecking'", TextView.class);
    versionCheckingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.versionInformation = Utils.findRequiredViewAsType(source, R.id.version_information, "field 'versionInformation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "field 'tv_yhxy' and method 'onViewClicked'");
    target.tv_yhxy = Utils.castView(view, R.id.tv_yhxy, "field 'tv_yhxy'", TextView.class);
    tvYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yszc, "field 'tv_yszc' and method 'onViewClicked'");
    target.tv_yszc = Utils.castView(view, R.id.tv_yszc, "field 'tv_yszc'", TextView.class);
    tvYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VersionUpdateFragment target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.zxDetitleTitle = null;
    target.tvRight = null;
    target.versionChecking = null;
    target.versionInformation = null;
    target.tv_yhxy = null;
    target.tv_yszc = null;

    // Each listener captures the fragment, so removing it stops a surviving view from holding the
    // fragment.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    versionCheckingView.setOnClickListener(null);
    versionCheckingView = null;
    tvYhxyView.setOnClickListener(null);
    tvYhxyView = null;
    tvYszcView.setOnClickListener(null);
    tvYszcView = null;
  }
}
