/*
 * Links each XingzuoFragment view field to its view in the inflated layout by id, and forwards
 * taps on the open-all view to onViewClicked. The constructor does all lookups at once. Each
 * findRequired call fails at bind time if its id is missing or the view has the wrong type, so a
 * layout change shows up there and not later as a null field. unbind clears every field and the
 * click listener, and throws if called a second time.
 */
package com.branemex.weather.ui.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class XingzuoFragment_ViewBinding implements Unbinder {
  private XingzuoFragment target;

  /**
   * Kept so unbind can remove the listener it set on this view.
   */
  private View llOpenAll;

  @UiThread
  public XingzuoFragment_ViewBinding(final XingzuoFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_weather_tools, "field 'recyclerView'", RecyclerView.class);
    target.llZongHeYunshi = Utils.findRequiredViewAsType(source, R.id.ll_zongheyunshi, "field 'llZongHeYunshi'", LinearLayout.class);
    target.llAiQingYunshi = Utils.findRequiredViewAsType(source, R.id.ll_aiqingyunshi, "field 'llAiQingYunshi'", LinearLayout.class);
    target.llShiYeXueYe = Utils.findRequiredViewAsType(source, R.id.ll_shiyexueye, "field 'llShiYeXueYe'", LinearLayout.class);
    target.llCaiFuYunShi = Utils.findRequiredViewAsType(source, R.id.ll_caifuyunshi, "field 'llCaiFuYunShi'", LinearLayout.class);
    target.tvZongheYunsiClose = Utils.findRequiredViewAsType(source, R.id.tvzonghe_yunsi_close, "field 'tvZongheYunsiClose'", TextView.class);
    target.llOpen = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    target.tvWeekDate = Utils.findRequiredViewAsType(source, R.id.tv_week_date, "field 'tvWeekDate'", TextView.class);
    target.llZongHeYunshiC = Utils.findRequiredViewAsType(source, R.id.ll_zongheyunshi_c, "field 'llZongHeYunshiC'", LinearLayout.class);
    target.llAiQingYunshiC = Utils.findRequiredViewAsType(source, R.id.ll_aiqingyunshi_c, "field 'llAiQingYunshiC'", LinearLayout.class);
    target.llShiYeXueYeC = Utils.findRequiredViewAsType(source, R.id.ll_shiyexueye_c, "field 'llShiYeXueYeC'", LinearLayout.class);
    target.llCaiFuYunShiC = Utils.findRequiredViewAsType(source, R.id.ll_caifuyunshi_c, "field 'llCaiFuYunShiC'", LinearLayout.class);
    target.tvZongheC = Utils.findRequiredViewAsType(source, R.id.tv_zonghe, "field 'tvZongheC'", TextView.class);
    target.tvAiQingC = Utils.findRequiredViewAsType(source, R.id.tv_aiqing, "field 'tvAiQingC'", TextView.class);
    target.tvShiyeXueyeC = Utils.findRequiredViewAsType(source, R.id.tv_shiyexueye, "field 'tvShiyeXueyeC'", TextView.class);
    target.tvCaifuC = Utils.findRequiredViewAsType(source, R.id.tv_caifu, "field 'tvCaifuC'", TextView.class);
    target.rvXingZuo = Utils.findRequiredViewAsType(source, R.id.rv_xingzuo, "field 'rvXingZuo'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.frame_adview, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_open_all, "method 'onViewClicked'");
    llOpenAll = view;
    // The debouncing listener drops a tap that comes too soon after another, so a quick double tap
    // runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XingzuoFragment target = this.target;
    // A null target means unbind already ran; a second call is treated as an error instead of
    // being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the destroyed view tree, so views are
    // not held after unbinding.
    target.recyclerView = null;
    target.llZongHeYunshi = null;
    target.llAiQingYunshi = null;
    target.llShiYeXueYe = null;
    target.llCaiFuYunShi = null;
    target.tvZongheYunsiClose = null;
    target.llOpen = null;
    target.llClose = null;
    target.tvWeekDate = null;
    target.llZongHeYunshiC = null;
    target.llAiQingYunshiC = null;
    target.llShiYeXueYeC = null;
    target.llCaiFuYunShiC = null;
    target.tvZongheC = null;
    target.tvAiQingC = null;
    target.tvShiyeXueyeC = null;
    target.tvCaifuC = null;
    target.rvXingZuo = null;
    target.container = null;

    // Removing the listener breaks the link from the view back to the fragment through the
    // anonymous listener.
    llOpenAll.setOnClickListener(null);
    llOpenAll = null;
  }
}
