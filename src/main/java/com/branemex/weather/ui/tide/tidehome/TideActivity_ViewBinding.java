/*
 * Wires TideActivity's views. It looks up the title text, share button, tab strip and pager under
 * a root view, assigns them to the activity's fields, and routes clicks on the share, back and
 * add-port buttons to TideActivity.onClick. unbind clears those fields and listeners and may run
 * only once per binding.
 */
package com.branemex.weather.ui.tide.tidehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldetec.commonlibrary.custom.CustomViewPager;
import com.branemex.weather.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TideActivity_ViewBinding implements Unbinder {
  private TideActivity target;

  private View viewImgTitleRightOne;

  private View viewImgTitleLeft;

  private View viewImgAddTideCity;

  public TideActivity_ViewBinding(TideActivity target) {
    // Using the window's decor view as the root lets every lookup search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TideActivity_ViewBinding(final TideActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing, with a message naming the field or method
    // that needed it.
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_title_right_one, "field 'imgTitleRightOne' and method 'onClick'");
    target.imgTitleRightOne = Utils.castView(view, R.id.img_title_right_one, "field 'imgTitleRightOne'", ImageView.class);
    viewImgTitleRightOne = view;
    // The debouncing listener filters rapid repeat clicks before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.magicIndicatorTideCity = Utils.findRequiredViewAsType(source, R.id.magic_indicator_tide_city, "field 'magicIndicatorTideCity'", MagicIndicator.class);
    target.vpTide = Utils.findRequiredViewAsType(source, R.id.vp_tide, "field 'vpTide'", CustomViewPager.class);
    // The back and add buttons are wired for clicks only; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.img_title_left, "method 'onClick'");
    viewImgTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_tide_city, "method 'onClick'");
    viewImgAddTideCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TideActivity target = this.target;
    // target is cleared right after the check, so a second unbind fails here instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleMain = null;
    target.imgTitleRightOne = null;
    target.magicIndicatorTideCity = null;
    target.vpTide = null;

    // Removing the listeners stops the views from referring to the activity once the bindings are
    // cleared.
    viewImgTitleRightOne.setOnClickListener(null);
    viewImgTitleRightOne = null;
    viewImgTitleLeft.setOnClickListener(null);
    viewImgTitleLeft = null;
    viewImgAddTideCity.setOnClickListener(null);
    viewImgAddTideCity = null;
  }
}
