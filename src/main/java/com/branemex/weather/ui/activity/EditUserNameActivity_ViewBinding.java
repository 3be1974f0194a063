/*
 * Binds EditUserNameActivity's title bar and text field, and sends clicks on the back, save and
 * clear views to its onViewClicked through debounced listeners. Those three views are kept in
 * private fields so that unbind can detach their listeners. unbind clears the activity's two bound
 * fields, removes the listeners, and throws if it is called a second time.
 */
package com.branemex.weather.ui.activity;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class EditUserNameActivity_ViewBinding implements Unbinder {
  private EditUserNameActivity target;

  private View view2131296643;

  private View view2131297996;

  private View view2131296874;

  public EditUserNameActivity_ViewBinding(EditUserNameActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public EditUserNameActivity_ViewBinding(final EditUserNameActivity target, View source) {
    this.target = target;

    View view;
    target.mRlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'mRlBar'", RelativeLayout.class);
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
    // AppCompatEditText.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
    view2131296643 = view;
    // The debounced listener ignores a repeat click that arrives before the previous one is
    // handled, so a double tap on save sends one update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view2131297996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditUserNameActivity target = this.target;
    // The target is cleared before the views are, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBar = null;
    target.etUserName = null;

    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131297996.setOnClickListener(null);
    view2131297996 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
  }
}
