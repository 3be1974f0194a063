/*
 * Assigns the horizontal hour list view, id item_rv_24, to TwentyFourViewHolder.itemRv24 and
 * clears it again in unbind. The lookup throws if the row lacks that id or holds another view
 * type, and unbind throws if it is called twice.
 */
package com.branemex.weather.ui.weather.weatherfragment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class TwentyFourAdapter$TwentyFourViewHolder_ViewBinding implements Unbinder {
  private TwentyFourAdapter.TwentyFourViewHolder target;

  public TwentyFourAdapter$TwentyFourViewHolder_ViewBinding(TwentyFourAdapter.TwentyFourViewHolder target,
      View source) {
    this.target = target;

    target.itemRv24 = Utils.findRequiredViewAsType(source, R.id.item_rv_24, "field 'itemRv24'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TwentyFourAdapter.TwentyFourViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRv24 = null;
  }
}
