/*
 * Wires ChangeNameActivity to its layout. The constructor finds the back icon, title, right-hand
 * text and name field in the source view and stores them in the activity's fields. It also routes
 * clicks on the back icon and the right-hand text to onViewClicked. unbind reverses this by
 * clearing the fields and both click listeners, and it may run only once per binding.
 */
package com.branemex.weather.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class ChangeNameActivity_ViewBinding implements Unbinder {
  private ChangeNameActivity target;

  /**
   * The two clickable views are held here so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View view2131296643;

  private View view2131297996;

  @UiThread
  public ChangeNameActivity_ViewBinding(ChangeNameActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNameActivity_ViewBinding(final ChangeNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    view2131296643 = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so a double tap
    // runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zxDetitleTitle = Utils.findRequiredViewAsType(source, R.id.zx_detitle_title, "field 'zxDetitleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeNameActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.zxDetitleTitle = null;
    target.tvRight = null;
    target.editName = null;

    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131297996.setOnClickListener(null);
    view2131297996 = null;
  }
}
