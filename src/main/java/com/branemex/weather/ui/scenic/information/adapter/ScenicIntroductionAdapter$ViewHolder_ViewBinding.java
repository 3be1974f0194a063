/*
 * Looks up the introduction TextView and the CenterDrawableTextView of a
 * ScenicIntroductionAdapter.ViewHolder by id in its item and stores them in the holder's fields. A
 * missing or mistyped view makes construction fail. unbind releases both fields once and throws on
 * any later call, since target is already null.
 */
package com.branemex.weather.ui.scenic.information.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldetec.commonlibrary.custom.center.CenterDrawableTextView;
import com.branemex.weather.R;

public class ScenicIntroductionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScenicIntroductionAdapter.ViewHolder target;

  @UiThread
  public ScenicIntroductionAdapter$ViewHolder_ViewBinding(ScenicIntroductionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemTvIntroduce = Utils.findRequiredViewAsType(source, R.id.item_tv_introduce, "field 'itemTvIntroduce'", TextView.class);
    target.itemTvGo = Utils.findRequiredViewAsType(source, R.id.item_tv_go, "field 'itemTvGo'", CenterDrawableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicIntroductionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvIntroduce = null;
    target.itemTvGo = null;
  }
}
