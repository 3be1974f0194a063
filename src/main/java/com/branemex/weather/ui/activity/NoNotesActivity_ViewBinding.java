/*
 * Fills NoNotesActivity's five view fields from a layout tree and clears them again. The
 * one-argument constructor searches the activity's decor view, and each lookup fails if the id is
 * missing or the view has the wrong type. unbind nulls the target before the fields, so a second
 * call throws IllegalStateException.
 */
package com.branemex.weather.ui.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class NoNotesActivity_ViewBinding implements Unbinder {
  private NoNotesActivity target;

  public NoNotesActivity_ViewBinding(NoNotesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoNotesActivity_ViewBinding(NoNotesActivity target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.imgNotesWeather = Utils.findRequiredViewAsType(source, R.id.img_notes_weather, "field 'imgNotesWeather'", ImageView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_notes_temperature, "field 'tvTemperature'", TextView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    // mIvImg must already be bound here when onCreate resizes it through its layout params.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    NoNotesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.imgNotesWeather = null;
    target.tvTemperature = null;
    target.mRlTitle = null;
    target.mIvImg = null;
  }
}
