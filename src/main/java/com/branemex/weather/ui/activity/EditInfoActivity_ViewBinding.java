/*
 * Binds the edit-profile screen's views into an EditInfoActivity. The constructor looks up each
 * required view under a root view, stores it in the activity's fields, and gives most of them a
 * debounced click listener that forwards to the activity's single onViewClicked handler. Each
 * clickable view is also kept in a private field so that unbind can detach its listener later.
 * Binding happens once in the constructor; unbind may then be called once, which leaves the
 * activity's bound fields null.
 */
package com.branemex.weather.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.branemex.weather.widget.HorizontalItemView;

public class EditInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind is detected and rejected.
   */
  private EditInfoActivity target;

  /**
   * Each of these view fields holds one clickable view only so that unbind can remove its
   * listener; the phone item has no click handler, so it has no field here.
   */
  private View view2131296615;

  private View view2131296618;

  private View view2131296617;

  private View view2131296616;

  private View view2131296620;

  private View view2131296643;

  private View view2131297906;

  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mRlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'mRlBar'", RelativeLayout.class);
    target.zxDetitleTitle = Utils.findRequiredViewAsType(source, R.id.zx_detitle_title, "field 'zxDetitleTitle'", TextView.class);
    // The lookup result is cast into the activity field and also wired for clicks;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not a HorizontalItemView.
    view = Utils.findRequiredView(source, R.id.hiv_avatar, "field 'hivAvatar' and method 'onViewClicked'");
    target.hivAvatar = Utils.castView(view, R.id.hiv_avatar, "field 'hivAvatar'", HorizontalItemView.class);
    view2131296615 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hiv_nickname, "field 'hivNickname' and method 'onViewClicked'");
    target.hivNickname = Utils.castView(view, R.id.hiv_nickname, "field 'hivNickname'", HorizontalItemView.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hiv_gender, "field 'hivGender' and method 'onViewClicked'");
    target.hivGender = Utils.castView(view, R.id.hiv_gender, "field 'hivGender'", HorizontalItemView.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hiv_constellation, "field 'hivConstellation' and method 'onViewClicked'");
    target.hivConstellation = Utils.castView(view, R.id.hiv_constellation, "field 'hivConstellation'", HorizontalItemView.class);
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Phone is bound as a plain field with no click listener, so tapping it does not reach
    // onViewClicked through this binder.
    target.hivPhone = Utils.findRequiredViewAsType(source, R.id.hiv_phone, "field 'hivPhone'", HorizontalItemView.class);
    view = Utils.findRequiredView(source, R.id.hiv_pwd, "field 'hivPwd' and method 'onViewClicked'");
    target.hivPwd = Utils.castView(view, R.id.hiv_pwd, "field 'hivPwd'", HorizontalItemView.class);
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and log-out have no activity field; only a listener is attached, and the view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'onViewClicked'");
    view2131297906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditInfoActivity target = this.target;
    // A second call fails here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views, and removing the listeners
    // below drops each view's reference back to the activity.
    target.mRlBar = null;
    target.zxDetitleTitle = null;
    target.hivAvatar = null;
    target.hivNickname = null;
    target.hivGender = null;
    target.hivConstellation = null;
    target.hivPhone = null;
    target.hivPwd = null;

    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131297906.setOnClickListener(null);
    view2131297906 = null;
  }
}
