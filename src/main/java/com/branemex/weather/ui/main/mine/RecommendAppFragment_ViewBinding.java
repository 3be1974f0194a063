/*
 * Connects RecommendAppFragment's three view fields to the views in its layout. The constructor
 * looks each one up by id and type, and unbind nulls them again and throws if run a second time.
 */
package com.branemex.weather.ui.main.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.branemex.weather.widget.MultiStateView;

public class RecommendAppFragment_ViewBinding implements Unbinder {
  private RecommendAppFragment target;

  public RecommendAppFragment_ViewBinding(RecommendAppFragment target, View source) {
    this.target = target;

    target.progressBarRecommendapp = Utils.findRequiredViewAsType(source, R.id.progressBar_recommendapp, "field 'progressBarRecommendapp'", ProgressBar.class);
    target.webviewRecommendapp = Utils.findRequiredViewAsType(source, R.id.webview_recommendapp, "field 'webviewRecommendapp'", WebView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    RecommendAppFragment target = this.target;
    // Clearing target first makes a repeated unbind fail here rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarRecommendapp = null;
    target.webviewRecommendapp = null;
    target.stateView = null;
  }
}
