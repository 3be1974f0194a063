/*
 * Connects SelectScenicCityActivity to its layout. Four required views are looked up and assigned
 * to the activity's fields. img_title_left and fl_search get debounced click listeners that call
 * the activity's onClick. The two clickable views are kept in fields so unbind can detach their
 * listeners, and unbind clears every reference it set.
 */
package com.branemex.weather.ui.scenic.select;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.branemex.weather.widget.SideBar;

public class SelectScenicCityActivity_ViewBinding implements Unbinder {
  private SelectScenicCityActivity target;

  private View view2131296735;

  private View view2131296523;

  public SelectScenicCityActivity_ViewBinding(SelectScenicCityActivity target) {
    // With no root view given, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectScenicCityActivity_ViewBinding(final SelectScenicCityActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception that names the field or method when the view is
    // absent or of another type.
    target.rcvOtherCity = Utils.findRequiredViewAsType(source, R.id.rcv_other_city, "field 'rcvOtherCity'", RecyclerView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_title_left, "method 'onClick'");
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'onClick'");
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectScenicCityActivity target = this.target;
    // A second unbind fails here, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvOtherCity = null;
    target.sidebar = null;
    target.tvLetter = null;
    target.titleBar = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
  }
}
