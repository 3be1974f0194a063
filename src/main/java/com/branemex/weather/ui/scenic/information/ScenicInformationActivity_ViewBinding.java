/*
 * Connects ScenicInformationActivity's view fields to views in its layout and forwards clicks on
 * the back image to the activity's onClick. The constructor looks up each view by id and throws if
 * one is missing. unbind clears every field and the listener, and a second call fails because the
 * target is already cleared.
 */
package com.branemex.weather.ui.scenic.information;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class ScenicInformationActivity_ViewBinding implements Unbinder {
  private ScenicInformationActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view2131296735;

  public ScenicInformationActivity_ViewBinding(ScenicInformationActivity target) {
    // With no source view given, lookups run against the window's decor view, so the content view
    // must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ScenicInformationActivity_ViewBinding(final ScenicInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.toorbar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'toorbar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_public, "field 'recyclerView'", RecyclerView.class);
    target.scenicMainLayout = Utils.findRequiredViewAsType(source, R.id.scenic_main_layout, "field 'scenicMainLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_title_left, "method 'onClick'");
    view2131296735 = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before it calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScenicInformationActivity target = this.target;
    // The target is cleared on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleMain = null;
    target.toorbar = null;
    target.recyclerView = null;
    target.scenicMainLayout = null;

    view2131296735.setOnClickListener(null);
    view2131296735 = null;
  }
}
