/*
 * Binds the views of the 30-day detail activity's layout to that activity's fields and connects
 * six clickable views to its single onViewClick handler, as a Butter Knife Unbinder. The
 * constructor looks up every view by resource id under a source view, casts each one to the
 * field's declared type, and attaches a debouncing click listener where a handler is needed. The
 * six views that get listeners are also kept in private fields so unbind can detach the listeners
 * later. unbind may run only once; afterwards every bound field on the activity is null and this
 * binding no longer references the activity.
 */
package com.branemex.weather.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.widget.YtPieView;

public class New30DayDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets this to null, which also marks the binding
     * as cleared.
     */
    private New30DayDetailActivity target;

    public New30DayDetailActivity_ViewBinding(New30DayDetailActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set; otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is not found under source or the view has the wrong
     * type; the quoted description goes into that error message, so it names the field or method
     * that failed.
     */
    public New30DayDetailActivity_ViewBinding(New30DayDetailActivity target, View source) {
        this.target = target;

        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_new30days_location, "field 'tvLocation'", TextView.class);
        target.tvNew30dayHtemp = Utils.findRequiredViewAsType(source, R.id.tv_new30days_htemp, "field 'tvNew30dayHtemp'", TextView.class);
        target.tvNew30dayHtempNum = Utils.findRequiredViewAsType(source, R.id.tv_new30days_htemp_num, "field 'tvNew30dayHtempNum'", TextView.class);
        target.tvNew30dayLtemp = Utils.findRequiredViewAsType(source, R.id.tv_new30days_ltemp, "field 'tvNew30dayLtemp'", TextView.class);
        target.tvNew30dayLtempNum = Utils.findRequiredViewAsType(source, R.id.tv_new30days_ltemp_num, "field 'tvNew30dayLtempNum'", TextView.class);
        target.lineChartView = Utils.findRequiredViewAsType(source, R.id.chart_temperature, "field 'lineChartView'", LinearLayout.class);
        target.rlBkg = Utils.findRequiredViewAsType(source, R.id.rl_bkg, "field 'rlBkg'", RelativeLayout.class);
        target.tvCalendarDate = Utils.findRequiredViewAsType(source, R.id.tv_calendar_date, "field 'tvCalendarDate'", TextView.class);
        // Reused for views that both fill a field and take a click listener, and for views that
        // only take a listener.
        View view;
        // Looked up untyped first because the same view object is needed both for the cast into
        // the field and for the listener; the description names both uses, so a failure mentions
        // both.
        view = Utils.findRequiredView(source, R.id.img_calendar_left, "field 'imgCalendarLeft' and method 'onViewClick'");
        target.imgCalendarLeft = Utils.castView(view, R.id.img_calendar_left, "field 'imgCalendarLeft'", ImageView.class);
        // Kept so unbind can remove the listener; the anonymous listener captures target, so a
        // listener left attached would keep the activity reachable from this view.
        calendarLeftView = view;
        // A debouncing listener drops a click that arrives while an earlier debounced click is
        // still pending, so a fast double tap reaches onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same handler with the clicked view, so onViewClick
                // must tell the sources apart by the view it receives.
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_calendar_right, "field 'imgCalendarRight' and method 'onViewClick'");
        target.imgCalendarRight = Utils.castView(view, R.id.img_calendar_right, "field 'imgCalendarRight'", ImageView.class);
        // Same pattern as the left arrow: stored for unbind, then given a listener that forwards
        // to onViewClick.
        calendarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.calendar_viewpager, "field 'viewPager'", ViewPager.class);
        target.rtCoolingTimes = Utils.findRequiredViewAsType(source, R.id.rt_cooling_times, "field 'rtCoolingTimes'", RoundTextView.class);
        target.rtWarmingTimes = Utils.findRequiredViewAsType(source, R.id.rt_warming_times, "field 'rtWarmingTimes'", RoundTextView.class);
        target.rvWarning = Utils.findRequiredViewAsType(source, R.id.rv_new30days_warming, "field 'rvWarning'", RecyclerView.class);
        target.rvCooling = Utils.findRequiredViewAsType(source, R.id.rv_new30days_cooling, "field 'rvCooling'", RecyclerView.class);
        target.pieView = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieView'", YtPieView.class);
        target.tvCurrentTemp = Utils.findRequiredViewAsType(source, R.id.tv_current_temp, "field 'tvCurrentTemp'", TextView.class);
        target.tvTiganWendu = Utils.findRequiredViewAsType(source, R.id.tv_tigan_wendu, "field 'tvTiganWendu'", TextView.class);
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_nl_date_week, "field 'tvWeek'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_nl_date, "field 'tvDate'", TextView.class);
        // tvJi1 to tvJi5 and tvYi1 to tvYi5 are bound to ten separate ids in matching order, and
        // unbind clears all ten.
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
        // Like the two calendar arrows, this view is both an activity field and a click target.
        view = Utils.findRequiredView(source, R.id.ll_nl_root, "field 'llNlRoot' and method 'onViewClick'");
        target.llNlRoot = Utils.castView(view, R.id.ll_nl_root, "field 'llNlRoot'", LinearLayout.class);
        nlRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.imgTem = Utils.findRequiredViewAsType(source, R.id.img_tem, "field 'imgTem'", ImageView.class);
        target.tvTempTips = Utils.findRequiredViewAsType(source, R.id.tv_temperature_tips, "field 'tvTempTips'", TextView.class);
        target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemp'", TextView.class);
        target.llWarmingTimes = Utils.findRequiredViewAsType(source, R.id.ll_warming_times, "field 'llWarmingTimes'", LinearLayout.class);
        target.llCoolingTimes = Utils.findRequiredViewAsType(source, R.id.ll_cooling_times, "field 'llCoolingTimes'", LinearLayout.class);
        target.tvOldLunar = Utils.findRequiredViewAsType(source, R.id.tv_old_lunar, "field 'tvOldLunar'", TextView.class);
        target.tvJieJiaRi = Utils.findRequiredViewAsType(source, R.id.tv_jiejiari, "field 'tvJieJiaRi'", TextView.class);
        target.tvDescOldLunar = Utils.findRequiredViewAsType(source, R.id.tv_desc_old_lunar, "field 'tvDescOldLunar'", TextView.class);
        target.rvXingzuo = Utils.findRequiredViewAsType(source, R.id.rv_horoscope, "field 'rvXingzuo'", RecyclerView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // The back, share and horoscope title views only take a listener; no activity field holds
        // them, so the private fields below are the only references unbind has for removing their
        // listeners.
        view = Utils.findRequiredView(source, R.id.img_new30days_back, "method 'onViewClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_new30days_share, "method 'onViewClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_horoscope_title, "method 'onViewClick'");
        horoscopeTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        New30DayDetailActivity target = this.target;
        // this.target is nulled before any field is cleared, so a second unbind call always fails
        // here instead of clearing an activity twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Drops each view reference on the activity so those views can be collected with it; this
        // step does not touch any listener.
        target.tvLocation = null;
        target.tvNew30dayHtemp = null;
        target.tvNew30dayHtempNum = null;
        target.tvNew30dayLtemp = null;
        target.tvNew30dayLtempNum = null;
        target.lineChartView = null;
        target.rlBkg = null;
        target.tvCalendarDate = null;
        target.imgCalendarLeft = null;
        target.imgCalendarRight = null;
        target.viewPager = null;
        target.rtCoolingTimes = null;
        target.rtWarmingTimes = null;
        target.rvWarning = null;
        target.rvCooling = null;
        target.pieView = null;
        target.tvCurrentTemp = null;
        target.tvTiganWendu = null;
        target.tvWeek = null;
        target.tvDate = null;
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
        target.llNlRoot = null;
        target.imgTem = null;
        target.tvTempTips = null;
        target.tvTemp = null;
        target.llWarmingTimes = null;
        target.llCoolingTimes = null;
        target.tvOldLunar = null;
        target.tvJieJiaRi = null;
        target.tvDescOldLunar = null;
        target.rvXingzuo = null;
        target.rlTitle = null;

        // Each listener is removed before its view reference is dropped, because the view may
        // outlive this binding and its listener would otherwise still hold the activity.
        calendarLeftView.setOnClickListener(null);
        calendarLeftView = null;
        calendarRightView.setOnClickListener(null);
        calendarRightView = null;
        nlRootView.setOnClickListener(null);
        nlRootView = null;
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        horoscopeTitleView.setOnClickListener(null);
        horoscopeTitleView = null;
    }

    /**
     * Set only in the constructor and read only by unbind; declaring them after the methods does
     * not change how the constructor uses them.
     */
    private View calendarLeftView;
    private View calendarRightView;
    private View nlRootView;
    private View backView;
    private View shareView;
    private View horoscopeTitleView;
}
