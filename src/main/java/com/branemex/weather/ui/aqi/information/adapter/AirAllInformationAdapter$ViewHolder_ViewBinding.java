/*
 * Binds the three text views of an air-information list row into its view holder and clears them
 * again on unbind. The holder's constructor creates this binding through ButterKnife, so its
 * fields are filled before any row is bound.
 */
package com.branemex.weather.ui.aqi.information.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;

/**
 * Holds the bound holder until unbind, and clearing that reference is what marks the binding as
 * used up.
 */
public class AirAllInformationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AirAllInformationAdapter.ViewHolder target;

  public AirAllInformationAdapter$ViewHolder_ViewBinding(AirAllInformationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id, so a missing or renamed view fails when
    // the holder is created rather than when text is set.
    target.itemAirName1 = Utils.findRequiredViewAsType(source, R.id.item_air_name_1, "field 'itemAirName1'", TextView.class);
    target.itemAirName2 = Utils.findRequiredViewAsType(source, R.id.item_air_name_2, "field 'itemAirName2'", TextView.class);
    target.itemAqiNameNumber = Utils.findRequiredViewAsType(source, R.id.item_aqi_name_number, "field 'itemAqiNameNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    AirAllInformationAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAirName1 = null;
    target.itemAirName2 = null;
    target.itemAqiNameNumber = null;
  }
}
