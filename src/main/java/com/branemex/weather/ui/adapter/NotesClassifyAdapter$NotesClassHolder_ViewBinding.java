/*
 * Fills the four view fields of a NotesClassifyAdapter.NotesClassHolder from its row view, and
 * clears them again on unbind. The constructor looks up each id inside source, checks its type and
 * assigns it to the matching holder field.
 */
package com.branemex.weather.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class NotesClassifyAdapter$NotesClassHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private NotesClassifyAdapter.NotesClassHolder target;

  @UiThread
  public NotesClassifyAdapter$NotesClassHolder_ViewBinding(NotesClassifyAdapter.NotesClassHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming the field if img_logo is missing from source or is not an
    // ImageView.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotesClassifyAdapter.NotesClassHolder target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.tvTitle = null;
    target.tvNum = null;
    target.rlRoot = null;
  }
}
