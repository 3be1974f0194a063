/*
 * Connects a NotesHolder to its row view by looking up the title, date, remaining-days, tag and
 * root views by id and assigning them to the holder's fields; unbind clears them once.
 */
package com.branemex.weather.ui.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class NotesAdapter$NotesHolder_ViewBinding implements Unbinder {
  private NotesAdapter.NotesHolder target;

  public NotesAdapter$NotesHolder_ViewBinding(NotesAdapter.NotesHolder target, View source) {
    this.target = target;

    // Each lookup throws a message naming its field if the id is missing or the view has another
    // type, so the bound layout must contain all five ids with these types.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_notes_title, "field 'tvTitle'", TextView.class);
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tvCurrentDate'", TextView.class);
    target.tvLessDay = Utils.findRequiredViewAsType(source, R.id.tv_less_day, "field 'tvLessDay'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_2, "field 'tvTag2'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotesAdapter.NotesHolder target = this.target;
    // The first unbind nulls target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the row's views.
    target.tvTitle = null;
    target.tvCurrentDate = null;
    target.tvLessDay = null;
    target.tvTag2 = null;
    target.rlRoot = null;
  }
}
