/*
 * Connects HWYuYingSettingFragment to its layout views. The constructor looks up each view by ID
 * in the given root, casts it, and assigns it to the fragment's field. For the eight clickable
 * views it also installs a click listener that forwards to onViewClicked, and it keeps its own
 * reference to each of those views. unbind reverses all of this, clearing the fragment's fields
 * and removing those listeners, and may be called only once.
 */
package com.branemex.weather.ui.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class HWYuYingSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how a second unbind call is
   * detected.
   */
  private HWYuYingSettingFragment target;

  /**
   * Only views with a click listener get a kept reference, so that unbind can detach the listener
   * even after the fragment's own fields are cleared.
   */
  private View viewImageBack;

  private View viewTvRight;

  private View viewRbSy1;

  private View viewRbSy2;

  private View viewRbSy3;

  private View viewRbSy4;

  private View viewRbBb1;

  private View viewRbBb2;

  /**
   * Each lookup is required, so a layout without one of these IDs fails at bind time rather than
   * later with a null field.
   */
  public HWYuYingSettingFragment_ViewBinding(final HWYuYingSettingFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so ButterKnife's error message for a
    // missing view says which binding failed.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    viewImageBack = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title and the three seek bars are only assigned and get no click listener, so no view
    // reference is kept for them.
    target.zxDetitleTitle = Utils.findRequiredViewAsType(source, R.id.zx_detitle_title, "field 'zxDetitleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The seek bars get their change listeners from the fragment's own init methods, not from this
    // binding.
    target.sb_pitch = Utils.findRequiredViewAsType(source, R.id.sb_pitch, "field 'sb_pitch'", SeekBar.class);
    target.sb_speed = Utils.findRequiredViewAsType(source, R.id.sb_speed, "field 'sb_speed'", SeekBar.class);
    target.sb_volume = Utils.findRequiredViewAsType(source, R.id.sb_volume, "field 'sb_volume'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.rb_sy_1, "field 'rb_sy_1' and method 'onViewClicked'");
    target.rb_sy_1 = Utils.castView(view, R.id.rb_sy_1, "field 'rb_sy_1'", RadioButton.class);
    viewRbSy1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sy_2, "field 'rb_sy_2' and method 'onViewClicked'");
    target.rb_sy_2 = Utils.castView(view, R.id.rb_sy_2, "field 'rb_sy_2'", RadioButton.class);
    viewRbSy2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sy_3, "field 'rb_sy_3' and method 'onViewClicked'");
    target.rb_sy_3 = Utils.castView(view, R.id.rb_sy_3, "field 'rb_sy_3'", RadioButton.class);
    viewRbSy3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sy_4, "field 'rb_sy_4' and method 'onViewClicked'");
    target.rb_sy_4 = Utils.castView(view, R.id.rb_sy_4, "field 'rb_sy_4'", RadioButton.class);
    viewRbSy4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_bb_1, "field 'rb_bb_1' and method 'onViewClicked'");
    target.rb_bb_1 = Utils.castView(view, R.id.rb_bb_1, "field 'rb_bb_1'", RadioButton.class);
    viewRbBb1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_bb_2, "field 'rb_bb_2' and method 'onViewClicked'");
    target.rb_bb_2 = Utils.castView(view, R.id.rb_bb_2, "field 'rb_bb_2'", RadioButton.class);
    viewRbBb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HWYuYingSettingFragment target = this.target;
    // A second unbind call fails fast with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this object no longer refers to the fragment
    // once unbind returns.
    this.target = null;

    target.imageBack = null;
    target.zxDetitleTitle = null;
    target.tvRight = null;
    target.sb_pitch = null;
    target.sb_speed = null;
    target.sb_volume = null;
    target.rb_sy_1 = null;
    target.rb_sy_2 = null;
    target.rb_sy_3 = null;
    target.rb_sy_4 = null;
    target.rb_bb_1 = null;
    target.rb_bb_2 = null;

    // Listeners are removed through the kept view references, because the matching fragment fields
    // were already nulled above.
    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewRbSy1.setOnClickListener(null);
    viewRbSy1 = null;
    viewRbSy2.setOnClickListener(null);
    viewRbSy2 = null;
    viewRbSy3.setOnClickListener(null);
    viewRbSy3 = null;
    viewRbSy4.setOnClickListener(null);
    viewRbSy4 = null;
    viewRbBb1.setOnClickListener(null);
    viewRbBb1 = null;
    viewRbBb2.setOnClickListener(null);
    viewRbBb2 = null;
  }
}
