/*
 * Looks up the RecyclerView with id rv_scenic_round in the given root view and stores it in the
 * fragment's recyclerView field. unbind clears that field and works once only. Binding fails right
 * away if the layout lacks the id.
 */
package com.branemex.weather.ui.main.scenic;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;

/**
 * Binds the fragment's list.
 */
public class SpecialtyFragment_ViewBinding implements Unbinder {
  private SpecialtyFragment target;

  public SpecialtyFragment_ViewBinding(SpecialtyFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_scenic_round, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialtyFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
