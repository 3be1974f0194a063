/*
 * Connects ScenicSearchResultActivty's five view fields to layout views by id, and sends clicks on
 * the back image to the activity's onViewClicked through a debouncing listener. unbind reverses
 * the wiring.
 */
package com.branemex.weather.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;

public class ScenicSearchResultActivty_ViewBinding implements Unbinder {
  private ScenicSearchResultActivty target;

  private View imgBackView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public ScenicSearchResultActivty_ViewBinding(ScenicSearchResultActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScenicSearchResultActivty_ViewBinding(final ScenicSearchResultActivty target, View source
      ) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not of the requested type. edtSearch is looked up under
    // the tv_scenic_search id.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.tv_scenic_search, "field 'edtSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'recyclerView'", RecyclerView.class);
    target.rtTotop = Utils.findRequiredViewAsType(source, R.id.rt_top, "field 'rtTotop'", RoundTextView.class);
    target.llNoSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_no_search_result, "field 'llNoSearchResult'", LinearLayout.class);
    target.tvSearchKey = Utils.findRequiredViewAsType(source, R.id.tv_search_key, "field 'tvSearchKey'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // Repeated rapid clicks are ignored before the view is forwarded to onViewClicked, which
    // matches on img_back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null. Clearing the fields and the listener
   * drops the links between the views and the activity.
   */
  @Override
  public void unbind() {
    ScenicSearchResultActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.recyclerView = null;
    target.rtTotop = null;
    target.llNoSearchResult = null;
    target.tvSearchKey = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
