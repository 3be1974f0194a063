/*
 * Binds the six views of a NotesClassHolder by id when constructed, and unbind clears them again.
 * Each lookup requires the view to exist with the expected type, and unbind may run only once per
 * binding.
 */
package com.branemex.weather.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class SelectNotesClassifyAdapter$NotesClassHolder_ViewBinding implements Unbinder {
  private SelectNotesClassifyAdapter.NotesClassHolder target;

  @UiThread
  public SelectNotesClassifyAdapter$NotesClassHolder_ViewBinding(
      SelectNotesClassifyAdapter.NotesClassHolder target, View source) {
    this.target = target;

    // A missing view or a wrong type throws, and the quoted field name goes into the error
    // message.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'imgDel'", ImageView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectNotesClassifyAdapter.NotesClassHolder target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the views.
    target.imgLogo = null;
    target.tvTitle = null;
    target.imgDel = null;
    target.imgSelect = null;
    target.edtTitle = null;
    target.rlRoot = null;
  }
}
