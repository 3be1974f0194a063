/*
 * Connects RainForecastFragment's view fields to the views of its inflated layout by resource id,
 * and clears them again. The constructor fills all eight fields. unbind sets them back to null and
 * can succeed only once per binding.
 */
package com.branemex.weather.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.branemex.weather.R;

public class RainForecastFragment_ViewBinding implements Unbinder {
  private RainForecastFragment target;

  public RainForecastFragment_ViewBinding(RainForecastFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type, so the layout must keep these ids and types.
    target.lineChartView = Utils.findRequiredViewAsType(source, R.id.chart, "field 'lineChartView'", LineChart.class);
    target.tvTemperatureTips = Utils.findRequiredViewAsType(source, R.id.tv_temperature_tips, "field 'tvTemperatureTips'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rlRoot'", RelativeLayout.class);
    target.imgZiXun = Utils.findRequiredViewAsType(source, R.id.img_item_zixun, "field 'imgZiXun'", ImageView.class);
    target.tvZiXunTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_zixun, "field 'tvZiXunTitle'", TextView.class);
    target.tvZiXunContent = Utils.findRequiredViewAsType(source, R.id.tv_content_item_zixun, "field 'tvZiXunContent'", TextView.class);
    target.imgCloseAd = Utils.findRequiredViewAsType(source, R.id.img_close_ad, "field 'imgCloseAd'", LinearLayout.class);
    target.gdtAd = Utils.findRequiredViewAsType(source, R.id.gdt_ad, "field 'gdtAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RainForecastFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields stay null until a new binding is made.
    target.lineChartView = null;
    target.tvTemperatureTips = null;
    target.rlRoot = null;
    target.imgZiXun = null;
    target.tvZiXunTitle = null;
    target.tvZiXunContent = null;
    target.imgCloseAd = null;
    target.gdtAd = null;
  }
}
