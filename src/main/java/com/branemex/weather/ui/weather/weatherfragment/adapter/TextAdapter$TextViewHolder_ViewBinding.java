/*
 * Stores on the holder the CenterDrawableTextView with id tv_title and nulls it on unbind; a
 * missing view makes construction throw, and a second unbind throws because the target is already
 * cleared.
 */
package com.branemex.weather.ui.weather.weatherfragment.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldetec.commonlibrary.custom.center.CenterDrawableTextView;
import com.branemex.weather.R;

public class TextAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private TextAdapter.TextViewHolder target;

  public TextAdapter$TextViewHolder_ViewBinding(TextAdapter.TextViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CenterDrawableTextView.class);
  }

  @Override
  public void unbind() {
    TextAdapter.TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
