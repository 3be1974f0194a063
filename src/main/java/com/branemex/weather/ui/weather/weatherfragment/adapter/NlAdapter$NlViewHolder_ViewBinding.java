/*
 * Looks up the date label and the five ji and five yi text views by id in the item view and stores
 * them on the holder, then nulls them all on unbind. Each lookup requires the view to exist and be
 * a TextView; otherwise construction throws with the quoted field name in the message. unbind may
 * run once, since a second call finds the target already gone and throws.
 */
package com.branemex.weather.ui.weather.weatherfragment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class NlAdapter$NlViewHolder_ViewBinding implements Unbinder {
  private NlAdapter.NlViewHolder target;

  public NlAdapter$NlViewHolder_ViewBinding(NlAdapter.NlViewHolder target, View source) {
    this.target = target;

    target.tvDateWeek = Utils.findRequiredViewAsType(source, R.id.tv_nl_date_week, "field 'tvDateWeek'", TextView.class);
    target.tvJi1 = Utils.findRequiredViewAsType(source, R.id.tv_ji_1, "field 'tvJi1'", TextView.class);
    target.tvJi2 = Utils.findRequiredViewAsType(source, R.id.tv_ji_2, "field 'tvJi2'", TextView.class);
    target.tvJi3 = Utils.findRequiredViewAsType(source, R.id.tv_ji_3, "field 'tvJi3'", TextView.class);
    target.tvJi4 = Utils.findRequiredViewAsType(source, R.id.tv_ji_4, "field 'tvJi4'", TextView.class);
    target.tvJi5 = Utils.findRequiredViewAsType(source, R.id.tv_ji_5, "field 'tvJi5'", TextView.class);
    target.tvYi1 = Utils.findRequiredViewAsType(source, R.id.tv_yi_1, "field 'tvYi1'", TextView.class);
    target.tvYi2 = Utils.findRequiredViewAsType(source, R.id.tv_yi_2, "field 'tvYi2'", TextView.class);
    target.tvYi3 = Utils.findRequiredViewAsType(source, R.id.tv_yi_3, "field 'tvYi3'", TextView.class);
    target.tvYi4 = Utils.findRequiredViewAsType(source, R.id.tv_yi_4, "field 'tvYi4'", TextView.class);
    target.tvYi5 = Utils.findRequiredViewAsType(source, R.id.tv_yi_5, "field 'tvYi5'", TextView.class);
  }

  @Override
  public void unbind() {
    NlAdapter.NlViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes every later unbind fail at the check above
    // instead of nulling the fields again.
    this.target = null;

    target.tvDateWeek = null;
    target.tvJi1 = null;
    target.tvJi2 = null;
    target.tvJi3 = null;
    target.tvJi4 = null;
    target.tvJi5 = null;
    target.tvYi1 = null;
    target.tvYi2 = null;
    target.tvYi3 = null;
    target.tvYi4 = null;
    target.tvYi5 = null;
  }
}
