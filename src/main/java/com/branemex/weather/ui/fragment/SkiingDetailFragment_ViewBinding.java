/*
 * Connects SkiingDetailFragment's six view fields to its layout by resource id, and sets them back
 * to null on unbind.
 */
package com.branemex.weather.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.branemex.weather.widget.JustifyTextView;

public class SkiingDetailFragment_ViewBinding implements Unbinder {
  private SkiingDetailFragment target;

  public SkiingDetailFragment_ViewBinding(SkiingDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has a different
    // type; here tvScenicTraffic must be a JustifyTextView.
    target.tvScenicAddress = Utils.findRequiredViewAsType(source, R.id.tv_scenic_address, "field 'tvScenicAddress'", TextView.class);
    target.tvScenicLevel = Utils.findRequiredViewAsType(source, R.id.tv_scenic_level, "field 'tvScenicLevel'", TextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    target.tvScenicTraffic = Utils.findRequiredViewAsType(source, R.id.tv_scenic_traffic, "field 'tvScenicTraffic'", JustifyTextView.class);
    target.zixunDetailWebview = Utils.findRequiredViewAsType(source, R.id.zixun_detail_webview, "field 'zixunDetailWebview'", WebView.class);
    target.btnToMap = Utils.findRequiredViewAsType(source, R.id.btn_to_map, "field 'btnToMap'", Button.class);
  }

  @Override
  public void unbind() {
    SkiingDetailFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields stay null until the fragment is bound again.
    target.tvScenicAddress = null;
    target.tvScenicLevel = null;
    target.tvOpenTime = null;
    target.tvScenicTraffic = null;
    target.zixunDetailWebview = null;
    target.btnToMap = null;
  }
}
