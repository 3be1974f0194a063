/*
 * Connects NotificationFragment to its layout. The constructor finds thirteen views by id and
 * assigns each to the fragment field of the same role. The city row and the two time rows also get
 * a click listener that forwards to the fragment's onViewClicked. The switch, the clear-cache row,
 * the labels and the two dividers are bound only as fields. unbind clears every field and detaches
 * the three listeners. After one call the binding is spent, and a second call throws. Binding must
 * finish before any fragment code reads these fields, or it meets null views.
 */
package com.branemex.weather.ui.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.branemex.weather.widget.SwitchView;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  /**
   * These three views are kept only so unbind can remove their listeners later.
   */
  private View notificationCityClickView, notificationFirstClickView, notificationSecondClickView;

  @UiThread
  public NotificationFragment_ViewBinding(final NotificationFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if the id is absent or the view is of another type.
    // The quoted string names the field or method in that error message.
    target.notificationCityTv = Utils.findRequiredViewAsType(source, R.id.notification_city_tv, "field 'notificationCityTv'", TextView.class);
    // The clickable rows are found once as a plain View. That one view is then cast into the field
    // and given the listener, so both refer to the same object.
    view = Utils.findRequiredView(source, R.id.notification_city_layout, "field 'notificationCityLayout' and method 'onViewClicked'");
    target.notificationCityLayout = Utils.castView(view, R.id.notification_city_layout, "field 'notificationCityLayout'", RelativeLayout.class);
    notificationCityClickView = view;
    // DebouncingOnClickListener drops rapid repeated taps before passing one to onViewClicked. A
    // double tap therefore does not open the city page or the time dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.notificationEveryday = Utils.findRequiredViewAsType(source, R.id.notification_everyday, "field 'notificationEveryday'", TextView.class);
    target.notificationSwitch = Utils.findRequiredViewAsType(source, R.id.notification_switch, "field 'notificationSwitch'", SwitchView.class);
    target.userCenterClearCacheLayout = Utils.findRequiredViewAsType(source, R.id.user_center_clear_cache_layout, "field 'userCenterClearCacheLayout'", RelativeLayout.class);
    // The dividers need no cast, because the fields are declared as plain View.
    target.viewView = Utils.findRequiredView(source, R.id.view_view, "field 'viewView'");
    target.notificationFirstTimeTv = Utils.findRequiredViewAsType(source, R.id.notification_first_time_tv, "field 'notificationFirstTimeTv'", TextView.class);
    target.notificationFirstTime = Utils.findRequiredViewAsType(source, R.id.notification_first_time, "field 'notificationFirstTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notification_first_layout, "field 'notificationFirstLayout' and method 'onViewClicked'");
    target.notificationFirstLayout = Utils.castView(view, R.id.notification_first_layout, "field 'notificationFirstLayout'", RelativeLayout.class);
    notificationFirstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.viewView2 = Utils.findRequiredView(source, R.id.view_view2, "field 'viewView2'");
    target.notificationSecondTimeTv = Utils.findRequiredViewAsType(source, R.id.notification_second_time_tv, "field 'notificationSecondTimeTv'", TextView.class);
    target.notificationSecondTime = Utils.findRequiredViewAsType(source, R.id.notification_second_time, "field 'notificationSecondTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notification_second_layout, "field 'notificationSecondLayout' and method 'onViewClicked'");
    target.notificationSecondLayout = Utils.castView(view, R.id.notification_second_layout, "field 'notificationSecondLayout'", RelativeLayout.class);
    notificationSecondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFragment target = this.target;
    // A second call throws, since the first one set target to null before clearing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment holds no stale views after its view is destroyed.
    target.notificationCityTv = null;
    target.notificationCityLayout = null;
    target.notificationEveryday = null;
    target.notificationSwitch = null;
    target.userCenterClearCacheLayout = null;
    target.viewView = null;
    target.notificationFirstTimeTv = null;
    target.notificationFirstTime = null;
    target.notificationFirstLayout = null;
    target.viewView2 = null;
    target.notificationSecondTimeTv = null;
    target.notificationSecondTime = null;
    target.notificationSecondLayout = null;

    // Removing the listeners drops the anonymous classes that hold the fragment. The stored views
    // are then nulled as well.
    notificationCityClickView.setOnClickListener(null);
    notificationCityClickView = null;
    notificationFirstClickView.setOnClickListener(null);
    notificationFirstClickView = null;
    notificationSecondClickView.setOnClickListener(null);
    notificationSecondClickView = null;
  }
}
