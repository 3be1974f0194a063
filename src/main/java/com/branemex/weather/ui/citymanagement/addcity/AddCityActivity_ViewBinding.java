/*
 * Connects AddCityActivity to its layout. The constructor finds each required view by id, casts it
 * and stores it in the activity's fields. It routes clicks on five views to the activity's onClick
 * through debounced listeners, and keeps those five views itself so unbind can detach their
 * listeners after clearing the activity's fields. unbind can run only once; a second call throws
 * IllegalStateException.
 */
package com.branemex.weather.ui.citymanagement.addcity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class AddCityActivity_ViewBinding implements Unbinder {
  private AddCityActivity target;

  private View ibClearTextView;

  private View tvLocationCityNameView;

  private View imgRefreshView;

  private View imgTitleLeftView;

  private View rlSearchView;

  /**
   * Binds against the window's decor view, so setContentView must already have run.
   */
  public AddCityActivity_ViewBinding(AddCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCityActivity_ViewBinding(final AddCityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has the wrong type.
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_clear_text, "field 'ibClearText' and method 'onClick'");
    target.ibClearText = Utils.castView(view, R.id.ib_clear_text, "field 'ibClearText'", ImageView.class);
    ibClearTextView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_city_name, "field 'tvLocationCityName' and method 'onClick'");
    target.tvLocationCityName = Utils.castView(view, R.id.tv_location_city_name, "field 'tvLocationCityName'", TextView.class);
    tvLocationCityNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_location = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'll_location'", LinearLayout.class);
    target.addCityRecycleView = Utils.findRequiredViewAsType(source, R.id.rcv_city, "field 'addCityRecycleView'", RecyclerView.class);
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_search, "field 'searchRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_refresh, "field 'imgRefresh' and method 'onClick'");
    target.imgRefresh = Utils.castView(view, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    imgRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLocationDesc = Utils.findRequiredViewAsType(source, R.id.tv_location_desc, "field 'tvLocationDesc'", TextView.class);
    // The title_bar id is bound to rlTitle, which onCreate offsets below the status bar.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'rlTitle'", RelativeLayout.class);
    // img_title_left and rl_search_view get click handling only; the activity has no field for
    // either of them.
    view = Utils.findRequiredView(source, R.id.img_title_left, "method 'onClick'");
    imgTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search_view, "method 'onClick'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddCityActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleMain = null;
    target.searchEdit = null;
    target.ibClearText = null;
    target.tvLocationCityName = null;
    target.ll_location = null;
    target.addCityRecycleView = null;
    target.searchRecyclerView = null;
    target.imgRefresh = null;
    target.tvLocationDesc = null;
    target.rlTitle = null;

    // Removing the listeners stops these views from holding the activity through their click
    // callbacks.
    ibClearTextView.setOnClickListener(null);
    ibClearTextView = null;
    tvLocationCityNameView.setOnClickListener(null);
    tvLocationCityNameView = null;
    imgRefreshView.setOnClickListener(null);
    imgRefreshView = null;
    imgTitleLeftView.setOnClickListener(null);
    imgTitleLeftView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
