/*
 * Binds MainActivity's view fields by looking each one up by id in a root view and casting it to
 * the field's type, and clears them again on unbind. The one-argument constructor uses the
 * activity window's decor view as the root.
 */
package com.branemex.weather.ui.main.mainactivity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldetec.commonlibrary.custom.CustomViewPager;
import com.branemex.weather.R;
import com.branemex.weather.widget.TipButton;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has a different type.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_main_content, "field 'viewPager'", CustomViewPager.class);
    target.rbWeather = Utils.findRequiredViewAsType(source, R.id.rb_weather, "field 'rbWeather'", TipButton.class);
    target.rbScenic = Utils.findRequiredViewAsType(source, R.id.rb_scenic, "field 'rbScenic'", TipButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", TipButton.class);
    target.rbMap = Utils.findRequiredViewAsType(source, R.id.rb_yuntu, "field 'rbMap'", TipButton.class);
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // unbind works only once: a second call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.viewPager = null;
    target.rbWeather = null;
    target.rbScenic = null;
    target.rbMine = null;
    target.rbMap = null;
    target.rgMain = null;
  }
}
