/*
 * Connects a ZiXunHolder to the five views of one advert row when ButterKnife.bind runs in the
 * holder's constructor, and unbind clears them. The close control with id img_close_ad is bound as
 * a LinearLayout, so the row's view with that id must be one.
 */
package com.branemex.weather.ui.weather.weatherfragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class ZiXunAdapter$ZiXunHolder_ViewBinding implements Unbinder {
  private ZiXunAdapter.ZiXunHolder target;

  @UiThread
  public ZiXunAdapter$ZiXunHolder_ViewBinding(ZiXunAdapter.ZiXunHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if its id is absent or its view is another
    // type.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rlRoot'", RelativeLayout.class);
    target.imgZiXun = Utils.findRequiredViewAsType(source, R.id.img_item_zixun, "field 'imgZiXun'", ImageView.class);
    target.tvZiXunTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_zixun, "field 'tvZiXunTitle'", TextView.class);
    target.tvZiXunContent = Utils.findRequiredViewAsType(source, R.id.tv_content_item_zixun, "field 'tvZiXunContent'", TextView.class);
    target.imgCloseAd = Utils.findRequiredViewAsType(source, R.id.img_close_ad, "field 'imgCloseAd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiXunAdapter.ZiXunHolder target = this.target;
    // Throws on a second unbind. this.target is cleared before the fields, so the binding holds no
    // holder afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.imgZiXun = null;
    target.tvZiXunTitle = null;
    target.tvZiXunContent = null;
    target.imgCloseAd = null;
  }
}
