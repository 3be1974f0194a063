/*
 * Connects CalendarActivity's fields to views by id and sends clicks from fourteen views to its
 * onViewClicked method. Nineteen activity fields are assigned. tv_sel_date is both a field and a
 * click target, while the other thirteen click targets are kept only in this class's private
 * fields. Each click passes through a DebouncingOnClickListener. unbind nulls every field,
 * detaches every listener and throws on a second call.
 */
package com.branemex.weather.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.branemex.weather.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null in unbind, and that is how a repeat unbind is
   * detected.
   */
  private CalendarActivity target;

  /**
   * Each of these fourteen fields holds one click target so that unbind can remove its listener.
   * Only tv_sel_date is also handed to the activity, as tvSelectDate.
   */
  private View tvSelDateView;
  private View imgSelDateView;
  private View imgRealtimeBackView;
  private View yiJiLayoutView;
  private View llyWuxingView;
  private View llyChongshaView;
  private View llyZhishengView;
  private View jcsesLayoutView;
  private View esbxxLayoutView;
  private View llyJishengView;
  private View llyTaishengView;
  private View llyXiongshengView;
  private View llyPengzhuView;
  private View ckxdwTextView;

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // Uses the activity's decor view as the search root, so the content view must already be set
    // and hold every id bound below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id and checks the view's type; a missing view or a wrong
    // type fails with a message that names the field.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    // tv_sel_date is found once as a plain View and then cast to TextView for the field, so the
    // field and the click target are the same view object.
    view = Utils.findRequiredView(source, R.id.tv_sel_date, "field 'tvSelectDate' and method 'onViewClicked'");
    target.tvSelectDate = Utils.castView(view, R.id.tv_sel_date, "field 'tvSelectDate'", TextView.class);
    tvSelDateView = view;
    // The debouncing listener filters rapid repeat clicks and passes the clicked view as p0, which
    // lets one onViewClicked method serve all fourteen targets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups only assign fields and attach no listeners; none of them depends on another.
    target.tvLaunarDay = Utils.findRequiredViewAsType(source, R.id.tv_lunar_date, "field 'tvLaunarDay'", TextView.class);
    target.ymdWeek = Utils.findRequiredViewAsType(source, R.id.tv_ymd_week, "field 'ymdWeek'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_weather_tools, "field 'recyclerView'", RecyclerView.class);
    target.mNsvScroll = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'mNsvScroll'", NestedScrollView.class);
    target.mRlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'mRlBar'", RelativeLayout.class);
    target.yiText = Utils.findRequiredViewAsType(source, R.id.yi_text, "field 'yiText'", TextView.class);
    target.jiText = Utils.findRequiredViewAsType(source, R.id.ji_text, "field 'jiText'", TextView.class);
    target.wuxingText = Utils.findRequiredViewAsType(source, R.id.wuxing_text, "field 'wuxingText'", TextView.class);
    target.chongshaText = Utils.findRequiredViewAsType(source, R.id.chongsha_text, "field 'chongshaText'", TextView.class);
    target.zhishenText = Utils.findRequiredViewAsType(source, R.id.zhishen_text, "field 'zhishenText'", TextView.class);
    // scyjView is a RecyclerView even though it sits among the text fields, so its layout view
    // must really be a RecyclerView or the type check fails.
    target.scyjView = Utils.findRequiredViewAsType(source, R.id.scyj_view, "field 'scyjView'", RecyclerView.class);
    target.jcsesText = Utils.findRequiredViewAsType(source, R.id.jcses_text, "field 'jcsesText'", TextView.class);
    target.esbxxText = Utils.findRequiredViewAsType(source, R.id.esbxx_text, "field 'esbxxText'", TextView.class);
    target.jsyqText = Utils.findRequiredViewAsType(source, R.id.jsyq_text, "field 'jsyqText'", TextView.class);
    target.jrtsText = Utils.findRequiredViewAsType(source, R.id.jrts_text, "field 'jrtsText'", TextView.class);
    target.xsyjText = Utils.findRequiredViewAsType(source, R.id.xsyj_text, "field 'xsyjText'", TextView.class);
    target.pzbjText = Utils.findRequiredViewAsType(source, R.id.pzbj_text, "field 'pzbjText'", TextView.class);
    // From here on, views are bound only for their listeners, so the message names only the method
    // and no activity field receives them.
    view = Utils.findRequiredView(source, R.id.img_sel_date, "method 'onViewClicked'");
    imgSelDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_realtime_back, "method 'onViewClicked'");
    imgRealtimeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // yi_ji_layout and the layouts after it follow the same pattern: find the view, keep it in a
    // private field, and attach a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.yi_ji_layout, "method 'onViewClicked'");
    yiJiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_wuxing, "method 'onViewClicked'");
    llyWuxingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_chongsha, "method 'onViewClicked'");
    llyChongshaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_zhisheng, "method 'onViewClicked'");
    llyZhishengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jcses_layout, "method 'onViewClicked'");
    jcsesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.esbxx_layout, "method 'onViewClicked'");
    esbxxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_jisheng, "method 'onViewClicked'");
    llyJishengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_taisheng, "method 'onViewClicked'");
    llyTaishengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_xiongsheng, "method 'onViewClicked'");
    llyXiongshengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_pengzhu, "method 'onViewClicked'");
    llyPengzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ckxdw_text is the last of the fourteen click targets; unbind detaches them in the same order
    // they are attached here.
    view = Utils.findRequiredView(source, R.id.ckxdw_text, "method 'onViewClicked'");
    ckxdwTextView = view;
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
    CalendarActivity target = this.target;
    // Throws IllegalStateException if the bindings were already cleared, because the first call
    // nulls target before any other clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so the binder counts as cleared even if a
    // later step in unbind fails.
    this.target = null;

    // Clearing the activity fields drops its references to the views; activity code that reads
    // them after unbind gets null.
    target.calendarView = null;
    target.tvSelectDate = null;
    target.tvLaunarDay = null;
    target.ymdWeek = null;
    target.recyclerView = null;
    target.mNsvScroll = null;
    target.mRlBar = null;
    target.yiText = null;
    target.jiText = null;
    target.wuxingText = null;
    target.chongshaText = null;
    target.zhishenText = null;
    target.scyjView = null;
    target.jcsesText = null;
    target.esbxxText = null;
    target.jsyqText = null;
    target.jrtsText = null;
    target.xsyjText = null;
    target.pzbjText = null;

    // Setting each listener to null drops the anonymous listener that holds target, so the views
    // no longer reach the activity; the private field is then nulled as well.
    tvSelDateView.setOnClickListener(null);
    tvSelDateView = null;
    imgSelDateView.setOnClickListener(null);
    imgSelDateView = null;
    imgRealtimeBackView.setOnClickListener(null);
    imgRealtimeBackView = null;
    yiJiLayoutView.setOnClickListener(null);
    yiJiLayoutView = null;
    llyWuxingView.setOnClickListener(null);
    llyWuxingView = null;
    llyChongshaView.setOnClickListener(null);
    llyChongshaView = null;
    llyZhishengView.setOnClickListener(null);
    llyZhishengView = null;
    jcsesLayoutView.setOnClickListener(null);
    jcsesLayoutView = null;
    esbxxLayoutView.setOnClickListener(null);
    esbxxLayoutView = null;
    llyJishengView.setOnClickListener(null);
    llyJishengView = null;
    llyTaishengView.setOnClickListener(null);
    llyTaishengView = null;
    llyXiongshengView.setOnClickListener(null);
    llyXiongshengView = null;
    llyPengzhuView.setOnClickListener(null);
    llyPengzhuView = null;
    ckxdwTextView.setOnClickListener(null);
    ckxdwTextView = null;
  }
}
