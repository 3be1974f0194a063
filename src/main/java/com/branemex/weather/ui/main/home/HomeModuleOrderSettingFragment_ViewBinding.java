/*
 * Binds the target fragment's views from a root view. The constructor looks up five required views
 * and stores them in the target's fields. Clicks on the tv_title_right and restore_order views are
 * routed to target.onViewClicked, which must tell them apart by view id. unbind may run only once
 * after construction: it clears the fields and removes both listeners.
 */
package com.branemex.weather.ui.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class HomeModuleOrderSettingFragment_ViewBinding implements Unbinder {
  private HomeModuleOrderSettingFragment target;

  /**
   * Holds the tv_title_right view so unbind can remove its click listener; view7f0801c9 does the
   * same for restore_order.
   */
  private View view7f0800d2;

  private View view7f0801c9;

  public HomeModuleOrderSettingFragment_ViewBinding(final HomeModuleOrderSettingFragment target,
      View source) {
    this.target = target;

    View view;
    target.imgTitleLeft = Utils.findRequiredViewAsType(source, R.id.img_title_left, "field 'imgTitleLeft'", ImageView.class);
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    // findRequiredView followed by castView lets the same view object both fill the field and take
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view7f0800d2 = view;
    // The debouncing listener filters rapid repeated clicks, so onViewClicked is not run twice for
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.restore_order, "field 'restoreOrder' and method 'onViewClicked'");
    target.restoreOrder = Utils.castView(view, R.id.restore_order, "field 'restoreOrder'", TextView.class);
    view7f0801c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.orderSettingList = Utils.findRequiredViewAsType(source, R.id.order_setting_list, "field 'orderSettingList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeModuleOrderSettingFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleLeft = null;
    target.tvTitleMain = null;
    target.tvTitleRight = null;
    target.restoreOrder = null;
    target.orderSettingList = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer call into it.
    view7f0800d2.setOnClickListener(null);
    view7f0800d2 = null;
    view7f0801c9.setOnClickListener(null);
    view7f0801c9 = null;
  }
}
