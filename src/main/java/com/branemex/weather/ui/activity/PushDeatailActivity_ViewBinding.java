/*
 * Binds the five annotated views of PushDeatailActivity into its fields, looking each one up by
 * id. No click listeners are attached here; the activity sets up the back button itself. unbind
 * nulls all five fields and throws if the bindings were already cleared.
 */
package com.branemex.weather.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class PushDeatailActivity_ViewBinding implements Unbinder {
  private PushDeatailActivity target;

  public PushDeatailActivity_ViewBinding(PushDeatailActivity target) {
    // Uses the decor view as the root, so setContentView must already have run, as it does before
    // ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public PushDeatailActivity_ViewBinding(PushDeatailActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view that is not the stated class ends binding
    // with an exception naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.zx_detitle_title, "field 'tvHomeTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    PushDeatailActivity target = this.target;
    // Calling unbind twice throws on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvDesc = null;
    target.tvHomeTitle = null;
    target.imgBack = null;
  }
}
