/*
 * Connects the views of the 15-day weather activity's layout to that activity's fields, and sends
 * their clicks to one handler, using ButterKnife. The two-argument constructor looks up each
 * required view by resource id under a root view and stores it in a field of the target activity.
 * It also attaches debouncing click listeners to eleven views, and every one of them calls the
 * activity's onViewClick. The layout must already be inflated when the constructor runs, because
 * every lookup is required. unbind() later clears every field the constructor set and removes
 * every listener, and it can succeed only once per instance.
 */
package com.branemex.weather.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.branemex.weather.widget.weatherView.WeatherView2;

/**
 * 未来15天页面
 */
public class New15DaysWeatherActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. It is set in the constructor and cleared by
     * unbind(), which uses null here to detect a second unbind.
     */
    private New15DaysWeatherActivity target;

    /**
     * Kept apart from target.llNlRoot so that unbind() can still remove this view's click listener
     * after the activity field has been cleared.
     */
    private View viewLlNlRoot;

    /**
     * References to the other ten click sources, which have no field in the activity. They exist
     * only so that unbind() can detach their listeners.
     */
    private View viewImgNew15daysBack;
    private View viewLlLifeCy;
    private View viewLlLifeGm;
    private View viewLlLifeCx;
    private View viewLlLifeXc;
    private View viewLlLifeCl;
    private View viewLlLifeDy;
    private View viewLlLifeLs;
    private View viewLlLifeDs;
    private View viewRlHoroscopeTitle;

    public New15DaysWeatherActivity_ViewBinding(New15DaysWeatherActivity target) {
        // Searches from the window's decor view, so the whole window hierarchy is the root. The
        // activity's content view must already be set, or the first required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binding against an explicit root lets a caller bind from any view that holds the same ids.
     * Lookups run top to bottom, and if a required id is missing, ButterKnife throws at that
     * point. Fields assigned before that point stay set, and no later listener is attached.
     */
    public New15DaysWeatherActivity_ViewBinding(New15DaysWeatherActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call finds the view by id and casts it to the given class.
        // The quoted description is used only in the error message when the view is absent or of
        // the wrong type.
        target.rlBkg = Utils.findRequiredViewAsType(source, R.id.rl_bkg, "field 'rlBkg'", RelativeLayout.class);
        target.rv15Days = Utils.findRequiredViewAsType(source, R.id.rv_new_15days, "field 'rv15Days'", RecyclerView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_new15days_location, "field 'tvLocation'", TextView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_new15days_temperature, "field 'tvTemperature'", TextView.class);
        target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_new15days_temperature_tips, "field 'tvWeather'", TextView.class);
        target.tvAqi = Utils.findRequiredViewAsType(source, R.id.tv_new15days_aqi, "field 'tvAqi'", TextView.class);
        target.tvWind = Utils.findRequiredViewAsType(source, R.id.tv_new15days_wind, "field 'tvWind'", TextView.class);
        target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tv_new15days_humidity, "field 'tvHumidity'", TextView.class);
        target.tvAirPressure = Utils.findRequiredViewAsType(source, R.id.tv_new15days_air_pressure, "field 'tvAirPressure'", TextView.class);
        target.tvSunriseSunset = Utils.findRequiredViewAsType(source, R.id.tv_new15days_sunrise_sunset, "field 'tvSunriseSunset'", TextView.class);

        target.imgWeatherImg = Utils.findRequiredViewAsType(source, R.id.img_weather_img, "field 'imgWeatherImg'", ImageView.class);
        target.tvCurrentTemp = Utils.findRequiredViewAsType(source, R.id.tv_current_temp, "field 'tvCurrentTemp'", TextView.class);
        target.tvTiganWendu = Utils.findRequiredViewAsType(source, R.id.tv_tigan_wendu, "field 'tvTiganWendu'", TextView.class);


        target.tvUltravioletRay = Utils.findRequiredViewAsType(source, R.id.tv_new15days_ultraviolet_ray, "field 'tvUltravioletRay'", TextView.class);
        target.tvLifeCy = Utils.findRequiredViewAsType(source, R.id.tv_new15days_life_cy, "field 'tvLifeCy'", TextView.class);
        target.tvLifeGm = Utils.findRequiredViewAsType(source, R.id.tv_new15days_life_gm, "field 'tvLifeGm'", TextView.class);
        target.tvLifeCx = Utils.findRequiredViewAsType(source, R.id.tv_new15days_life_cx, "field 'tvLifeCx'", TextView.class);
        target.tvLifeXc = Utils.findRequiredViewAsType(source, R.id.tv_new15days_life_xc, "field 'tvLifeXc'", TextView.class);
        target.tvLifeCl = Utils.findRequiredViewAsType(source, R.id.tv_new15days_life_cl, "field 'tvLifeCl'", TextView.class);
        target.tvLifedy = Utils.findRequiredViewAsType(source, R.id.tv_new15days_life_dy, "field 'tvLifedy'", TextView.class);
        target.tvLifeIndexLs = Utils.findRequiredViewAsType(source, R.id.tv_new15days_life_ls, "field 'tvLifeIndexLs'", TextView.class);
        target.tvLifeIndexDs = Utils.findRequiredViewAsType(source, R.id.tv_new15days_life_ds, "field 'tvLifeIndexDs'", TextView.class);

        // The tv_ji and tv_yi views are five fixed fields each rather than a list. Adding a sixth
        // needs a new id, a new binding line here and a matching reset in unbind().
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_nl_date_week, "field 'tvWeek'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_nl_date, "field 'tvDate'", TextView.class);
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

        // ll_nl_root is both a field and a click source. It is found once as a plain View and then
        // cast for the field, and that same instance gets the listener. The description names both
        // uses for the error message.
        view = Utils.findRequiredView(source, R.id.ll_nl_root, "field 'llNlRoot' and method 'onViewClick'");
        target.llNlRoot = Utils.castView(view, R.id.ll_nl_root, "field 'llNlRoot'", LinearLayout.class);
        viewLlNlRoot = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // waiting to be re-enabled on the main thread. That state is shared by all such listeners,
        // so two near-simultaneous taps on different bound views produce one onViewClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged. Because all eleven listeners call
                // the same method, the activity can tell them apart only by this argument, for
                // example by its id.
                target.onViewClick(p0);
            }
        });

        target.tvSunrise = Utils.findRequiredViewAsType(source, R.id.tv_sunrise, "field 'tvSunrise'", TextView.class);
        target.tvSunset = Utils.findRequiredViewAsType(source, R.id.tv_sunset, "field 'tvSunset'", TextView.class);
        // The chart is bound as the custom WeatherView2 type, so a layout element with this id but
        // another class would fail the cast here.
        target.weatherLineChart = Utils.findRequiredViewAsType(source, R.id.weather_view2, "field 'weatherLineChart'", WeatherView2.class);
        target.llHour24 = Utils.findRequiredViewAsType(source, R.id.rl_24hour, "field 'llHour24'", LinearLayout.class);
        target.tvOldLunar = Utils.findRequiredViewAsType(source, R.id.tv_old_lunar, "field 'tvOldLunar'", TextView.class);
        target.tvJieJiaRi = Utils.findRequiredViewAsType(source, R.id.tv_jiejiari, "field 'tvJieJiaRi'", TextView.class);
        target.tvDescOldLunar = Utils.findRequiredViewAsType(source, R.id.tv_desc_old_lunar, "field 'tvDescOldLunar'", TextView.class);

        target.ll_xz = Utils.findRequiredViewAsType(source, R.id.ll_xz, "field 'll_xz'", LinearLayout.class);
        target.rvXingzuo = Utils.findRequiredViewAsType(source, R.id.rv_horoscope, "field 'rvXingzuo'", RecyclerView.class);

        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rlRoot'", RelativeLayout.class);
        target.imgZiXun = Utils.findRequiredViewAsType(source, R.id.img_item_zixun, "field 'imgZiXun'", ImageView.class);
        target.tvZiXunTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_zixun, "field 'tvZiXunTitle'", TextView.class);
        target.tvZiXunContent = Utils.findRequiredViewAsType(source, R.id.tv_content_item_zixun, "field 'tvZiXunContent'", TextView.class);
        target.imgCloseAd = Utils.findRequiredViewAsType(source, R.id.img_close_ad, "field 'imgCloseAd'", LinearLayout.class);

        target.rlRoot2 = Utils.findRequiredViewAsType(source, R.id.root_view2, "field 'rlRoot2'", RelativeLayout.class);
        target.imgZiXun2 = Utils.findRequiredViewAsType(source, R.id.img_item_zixun2, "field 'imgZiXun2'", ImageView.class);
        target.tvZiXunTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_zixun2, "field 'tvZiXunTitle2'", TextView.class);
        target.tvZiXunContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content_item_zixun2, "field 'tvZiXunContent2'", TextView.class);
        target.imgCloseAd2 = Utils.findRequiredViewAsType(source, R.id.img_close_ad2, "field 'imgCloseAd2'", LinearLayout.class);

        target.gdtAd = Utils.findRequiredViewAsType(source, R.id.gdt_ad, "field 'gdtAd'", FrameLayout.class);

        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);

        // From here on the views are needed only for clicks, so findRequiredView is used without a
        // cast and the activity gets no field for them.
        view = Utils.findRequiredView(source, R.id.img_new15days_back, "method 'onViewClick'");
        viewImgNew15daysBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Each of the eight rows from ll_life_cy to ll_life_ds gets its own listener instance, and
        // all of them forward to the same handler.
        view = Utils.findRequiredView(source, R.id.ll_life_cy, "method 'onViewClick'");
        viewLlLifeCy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_life_gm, "method 'onViewClick'");
        viewLlLifeGm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_life_cx, "method 'onViewClick'");
        viewLlLifeCx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_life_xc, "method 'onViewClick'");
        viewLlLifeXc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_life_cl, "method 'onViewClick'");
        viewLlLifeCl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_life_dy, "method 'onViewClick'");
        viewLlLifeDy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_life_ls, "method 'onViewClick'");
        viewLlLifeLs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_life_ds, "method 'onViewClick'");
        viewLlLifeDs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // This is the last binding step, so a missing rl_horoscope_title id fails only after every
        // field above has been assigned.
        view = Utils.findRequiredView(source, R.id.rl_horoscope_title, "method 'onViewClick'");
        viewRlHoroscopeTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    /**
     * Undoes the constructor in two stages: the activity fields first, then the listeners on the
     * stored views.
     */
    @Override
    public void unbind() {
        New15DaysWeatherActivity target = this.target;
        // A second unbind() finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so that the binding itself stops holding the activity.
        this.target = null;

        // Nulls every view field the constructor assigned, so the activity no longer holds its
        // views once the layout is discarded.
        target.rlBkg = null;
        target.rv15Days = null;
        target.tvLocation = null;
        target.tvTemperature = null;
        target.tvWeather = null;
        target.tvAqi = null;
        target.tvWind = null;
        target.tvHumidity = null;
        target.tvAirPressure = null;
        target.tvSunriseSunset = null;

        target.imgWeatherImg = null;
        target.tvCurrentTemp = null;
        target.tvTiganWendu = null;

        target.tvUltravioletRay = null;
        target.tvLifeCy = null;
        target.tvLifeGm = null;
        target.tvLifeCx = null;
        target.tvLifeXc = null;
        target.tvLifeCl = null;
        target.tvLifedy = null;
        target.tvLifeIndexLs = null;
        target.tvLifeIndexDs = null;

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

        target.tvSunrise = null;
        target.tvSunset = null;
        target.weatherLineChart = null;
        target.llHour24 = null;
        target.tvOldLunar = null;
        target.tvJieJiaRi = null;
        target.tvDescOldLunar = null;

        target.ll_xz = null;
        target.rvXingzuo = null;

        target.rlRoot = null;
        target.imgZiXun = null;
        target.tvZiXunTitle = null;
        target.tvZiXunContent = null;
        target.imgCloseAd = null;

        target.rlRoot2 = null;
        target.imgZiXun2 = null;
        target.tvZiXunTitle2 = null;
        target.tvZiXunContent2 = null;
        target.imgCloseAd2 = null;

        target.gdtAd = null;

        target.rlTitle = null;

        // Removing the listeners matters because each anonymous listener captures the activity. A
        // view that outlived the activity would otherwise keep it reachable through its click
        // listener.
        viewLlNlRoot.setOnClickListener(null);
        viewLlNlRoot = null;

        viewImgNew15daysBack.setOnClickListener(null);
        viewImgNew15daysBack = null;

        viewLlLifeCy.setOnClickListener(null);
        viewLlLifeCy = null;
        viewLlLifeGm.setOnClickListener(null);
        viewLlLifeGm = null;
        viewLlLifeCx.setOnClickListener(null);
        viewLlLifeCx = null;
        viewLlLifeXc.setOnClickListener(null);
        viewLlLifeXc = null;
        viewLlLifeCl.setOnClickListener(null);
        viewLlLifeCl = null;
        viewLlLifeDy.setOnClickListener(null);
        viewLlLifeDy = null;
        viewLlLifeLs.setOnClickListener(null);
        viewLlLifeLs = null;
        viewLlLifeDs.setOnClickListener(null);
        viewLlLifeDs = null;
        // All eleven click sources are now detached. Any view added to the constructor's listener
        // set needs a matching stored field and reset here.
        viewRlHoroscopeTitle.setOnClickListener(null);
        viewRlHoroscopeTitle = null;
    }
}
