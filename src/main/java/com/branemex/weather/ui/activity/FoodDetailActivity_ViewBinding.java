/*
 * Binds FoodDetailActivity's header image, title, web description, scroll view, header layout, tab
 * indicator and pager into its fields. Clicks on the left and right title icons are sent to its
 * onViewClicked through debounced listeners, and those two views are kept in private fields for
 * unbind. unbind clears the seven bound fields, removes both listeners, and throws if it is called
 * again.
 */
package com.branemex.weather.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class FoodDetailActivity_ViewBinding implements Unbinder {
  private FoodDetailActivity target;

  private View view2131296735;

  private View view2131296736;

  public FoodDetailActivity_ViewBinding(FoodDetailActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public FoodDetailActivity_ViewBinding(final FoodDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout or the view has a different
    // type, so the layout must contain all seven views.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitle'", TextView.class);
    target.webDesc = Utils.findRequiredViewAsType(source, R.id.tv_scenic_desc, "field 'webDesc'", WebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scoll_scenic_detail, "field 'scrollView'", NestedScrollView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_detail_top, "field 'llTop'", LinearLayout.class);
    target.moretabIndicator = Utils.findRequiredViewAsType(source, R.id.moretab_indicator6, "field 'moretabIndicator'", ScrollIndicatorView.class);
    target.informationViewpager = Utils.findRequiredViewAsType(source, R.id.information_viewpager6, "field 'informationViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_title_left, "method 'onViewClicked'");
    view2131296735 = view;
    // The debounced listener ignores a repeat click that arrives before the previous one is
    // handled, so a double tap on share opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_title_right_one, "method 'onViewClicked'");
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FoodDetailActivity target = this.target;
    // A second call fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvTitle = null;
    target.webDesc = null;
    target.scrollView = null;
    target.llTop = null;
    target.moretabIndicator = null;
    target.informationViewpager = null;

    // Removing the listeners drops the views' references to the activity that the anonymous
    // listeners held.
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
  }
}
