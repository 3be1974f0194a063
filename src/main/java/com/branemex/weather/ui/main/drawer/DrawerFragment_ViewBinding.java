/*
 * Looks up DrawerFragment's city list, title bar and edit button in its layout and sends clicks on
 * four views to the fragment's onClick, which tells them apart by id. The constructor throws on a
 * missing or wrongly typed view. unbind clears the fragment's fields and all four listeners and
 * may run only once.
 */
package com.branemex.weather.ui.main.drawer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldetec.commonlibrary.custom.center.CenterDrawableTextView;
import com.branemex.weather.R;

public class DrawerFragment_ViewBinding implements Unbinder {
  private DrawerFragment target;

  private View tvCityDeleteClickTarget;

  private View tvCityAddClickTarget;

  private View llCalendarClickTarget;

  private View llTyphoonClickTarget;

  public DrawerFragment_ViewBinding(final DrawerFragment target, View source) {
    this.target = target;

    View view;
    target.cacheCityRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_cache_city, "field 'cacheCityRecyclerView'", RecyclerView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // tv_city_delete is both the mTvEdit field and a click source, so the text that onClick
    // changes is on the view that was tapped; the cast fails unless it is a
    // CenterDrawableTextView.
    view = Utils.findRequiredView(source, R.id.tv_city_delete, "field 'mTvEdit' and method 'onClick'");
    target.mTvEdit = Utils.castView(view, R.id.tv_city_delete, "field 'mTvEdit'", CenterDrawableTextView.class);
    tvCityDeleteClickTarget = view;
    // Debouncing drops a click that arrives before the previous one is reset, so a fast double tap
    // does not toggle edit mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views have no field on the fragment; their ClickTarget fields are kept only for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_city_add, "method 'onClick'");
    tvCityAddClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_calendar, "method 'onClick'");
    llCalendarClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_typhoon, "method 'onClick'");
    llTyphoonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrawerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws at the check above.
    this.target = null;

    target.cacheCityRecyclerView = null;
    target.llTitle = null;
    target.mTvEdit = null;

    // Removing the listeners drops the anonymous classes that hold the fragment; this assumes the
    // constructor finished, or a null ClickTarget would throw.
    tvCityDeleteClickTarget.setOnClickListener(null);
    tvCityDeleteClickTarget = null;
    tvCityAddClickTarget.setOnClickListener(null);
    tvCityAddClickTarget = null;
    llCalendarClickTarget.setOnClickListener(null);
    llCalendarClickTarget = null;
    llTyphoonClickTarget.setOnClickListener(null);
    llTyphoonClickTarget = null;
  }
}
