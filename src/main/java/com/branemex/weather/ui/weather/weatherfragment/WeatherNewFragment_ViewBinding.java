/*
 * Connects the weather fragment's layout to its view fields and sends clicks on eleven views to
 * the fragment's single onViewClick method. The constructor finds each view by id in the given
 * root and checks its type. It stores the view on the fragment, and for each clickable view it
 * also attaches a debouncing listener and keeps the view in a private field. unbind undoes this:
 * it drops the fragment reference, nulls every fragment field the constructor set and detaches
 * every listener it attached. The constructor must run before unbind, and unbind may run only
 * once, because a second call throws IllegalStateException.
 */
package com.branemex.weather.ui.weather.weatherfragment;

import android.support.v4.widget.NestedScrollView;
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

import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.widget.CustomCoinView;
import com.branemex.weather.widget.MyGridView;
import com.branemex.weather.widget.weatherView.WeatherView2;
import com.branemex.weather.widget.weatherView.WeatherView3;

/**
 * Binds the views and click listeners of {@link WeatherNewFragment}.
 */

public class WeatherNewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; it is non-null from construction until unbind, which treats
   * null as proof that bindings were already cleared.
   */
  private WeatherNewFragment target;

  /**
   * Holds the R.id.tv_home_today_tips view so unbind can remove the click listener attached to it;
   * each view field below plays the same role for one clickable view.
   */
  private View view2131297855;

  /**
   * Holds the R.id.tv_typhoon view, which the fragment also sees as adLeft1.
   */
  private View view2131298136;

  /**
   * Holds the R.id.tv_yb view for listener removal.
   */
  private View view2131298161;

  /**
   * Holds the R.id.tv_list view for listener removal.
   */
  private View view2131297892;

  /**
   * Holds the R.id.tv_yb_15 view for listener removal.
   */
  private View view2131298162;

  /**
   * Holds the R.id.tv_list_15 view for listener removal.
   */
  private View view2131297893;

  /**
   * Holds the R.id.rl_thirty_day view for listener removal.
   */
  private View view2131297377;

  /**
   * Holds the R.id.ll_temperature view; the fragment has no field for it, so this is the only
   * reference to the view that carries the listener.
   */
  private View view2131297062;

  /**
   * Holds the R.id.ll_radio view for listener removal.
   */
  private View view2131297024;

  /**
   * Holds the R.id.tv_ditu view for listener removal.
   */
  private View view2131297833;

  /**
   * Holds the R.id.rl_sendible_temp view; like ll_temperature, it has no matching fragment field.
   */
  private View view2131297372;

  /**
   * Binds eagerly, so source must be a root whose subtree contains every id used here. Each lookup
   * is required and throws IllegalStateException when an id is missing or has the wrong type. The
   * first failure stops the constructor, so fields bound earlier stay assigned and later ones stay
   * unset.
   */
  public WeatherNewFragment_ViewBinding(final WeatherNewFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: the view is found untyped first so that
    // the same object can be cast into the fragment field, kept in a private field and given a
    // listener.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step; the quoted text is used only
    // in the exception message, so a missing R.id.ll_ad_top is reported as field 'llTopAd'.
    target.llTopAd = Utils.findRequiredViewAsType(source, R.id.ll_ad_top, "field 'llTopAd'", LinearLayout.class);
    target.tvAdTop = Utils.findRequiredViewAsType(source, R.id.tv_ad_top, "field 'tvAdTop'", TextView.class);
    target.llTFYuJing = Utils.findRequiredViewAsType(source, R.id.ll_yujing, "field 'llTFYuJing'", LinearLayout.class);
    // RoundTextView comes from the shared common library; if the layout puts a plain TextView at
    // this id, the cast check throws here.
    target.rtTFYuJing = Utils.findRequiredViewAsType(source, R.id.rt_top_yujing_bkg, "field 'rtTFYuJing'", RoundTextView.class);
    target.tvYUjing = Utils.findRequiredViewAsType(source, R.id.item_top_yujing, "field 'tvYUjing'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvTemperatureTips = Utils.findRequiredViewAsType(source, R.id.tv_temperature_tips, "field 'tvTemperatureTips'", TextView.class);
    target.item_top_aqi = Utils.findRequiredViewAsType(source, R.id.item_top_aqi, "field 'item_top_aqi'", TextView.class);
    target.rtAqiBkg = Utils.findRequiredViewAsType(source, R.id.rt_top_aqi_bkg, "field 'rtAqiBkg'", RoundTextView.class);
    target.itemRl = Utils.findRequiredViewAsType(source, R.id.item_rl, "field 'itemRl'", RelativeLayout.class);
    // The description names both the field and onViewClick because this one view serves both
    // roles, so a failure message shows which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_typhoon, "field 'adLeft1' and method 'onViewClick'");
    // R.id.tv_typhoon is cast to RelativeLayout despite its tv prefix, so the element with that id
    // in the layout must be a RelativeLayout or a subclass.
    target.adLeft1 = Utils.castView(view, R.id.tv_typhoon, "field 'adLeft1'", RelativeLayout.class);
    // Kept so that unbind can still reach this view and detach its listener after it has nulled
    // the fragment's adLeft1 field.
    view2131298136 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and turns it back
    // on by posting to the main thread, so taps on any of these views that arrive before that post
    // runs are dropped and onViewClick runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same fragment method with the clicked view, so
        // that view argument is the only thing telling the handler which of the eleven views was
        // tapped.
        target.onViewClick(v);
      }
    });
    target.tvTemperatureHumidity = Utils.findRequiredViewAsType(source, R.id.tv_temperature_humidity, "field 'tvTemperatureHumidity'", TextView.class);
    target.tvTemperatureWind = Utils.findRequiredViewAsType(source, R.id.tv_temperature_wind, "field 'tvTemperatureWind'", TextView.class);
    target.imgWarning = Utils.findRequiredViewAsType(source, R.id.search_weather_tag, "field 'imgWarning'", ImageView.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.search_weather_text, "field 'tvWarning'", TextView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.search_weather_icon, "field 'imgSearch'", ImageView.class);
    target.llTopFag = Utils.findRequiredViewAsType(source, R.id.ll_top_fag, "field 'llTopFag'", LinearLayout.class);
    target.adLeft2 = Utils.findRequiredViewAsType(source, R.id.img_advert_left2, "field 'adLeft2'", ImageView.class);
    target.adRight2 = Utils.findRequiredViewAsType(source, R.id.img_advert_right2, "field 'adRight2'", ImageView.class);
    target.llWindHumidity = Utils.findRequiredViewAsType(source, R.id.ll_wind_and_humidity, "field 'llWindHumidity'", LinearLayout.class);
    target.llWeatherChange = Utils.findRequiredViewAsType(source, R.id.ll_weather_change, "field 'llWeatherChange'", LinearLayout.class);
    target.tvTwoHourHaveRain = Utils.findRequiredViewAsType(source, R.id.tv_two_hour_have_rain, "field 'tvTwoHourHaveRain'", TextView.class);
    target.llNlroot = Utils.findRequiredViewAsType(source, R.id.ll_nl_root, "field 'llNlroot'", LinearLayout.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_nl_date_week, "field 'tvWeek'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_nl_date, "field 'tvDate'", TextView.class);
    // The six tvJi and six tvYi views are bound one id per field rather than as a list, so adding
    // a seventh entry means a new id, a new fragment field and matching lines here and in unbind.
    target.tvJi1 = Utils.findRequiredViewAsType(source, R.id.tv_ji_1, "field 'tvJi1'", TextView.class);
    target.tvJi2 = Utils.findRequiredViewAsType(source, R.id.tv_ji_2, "field 'tvJi2'", TextView.class);
    target.tvJi3 = Utils.findRequiredViewAsType(source, R.id.tv_ji_3, "field 'tvJi3'", TextView.class);
    target.tvJi4 = Utils.findRequiredViewAsType(source, R.id.tv_ji_4, "field 'tvJi4'", TextView.class);
    target.tvJi5 = Utils.findRequiredViewAsType(source, R.id.tv_ji_5, "field 'tvJi5'", TextView.class);
    target.tvJi6 = Utils.findRequiredViewAsType(source, R.id.tv_ji_6, "field 'tvJi6'", TextView.class);
    target.tvYi1 = Utils.findRequiredViewAsType(source, R.id.tv_yi_1, "field 'tvYi1'", TextView.class);
    target.tvYi2 = Utils.findRequiredViewAsType(source, R.id.tv_yi_2, "field 'tvYi2'", TextView.class);
    target.tvYi3 = Utils.findRequiredViewAsType(source, R.id.tv_yi_3, "field 'tvYi3'", TextView.class);
    target.tvYi4 = Utils.findRequiredViewAsType(source, R.id.tv_yi_4, "field 'tvYi4'", TextView.class);
    target.tvYi5 = Utils.findRequiredViewAsType(source, R.id.tv_yi_5, "field 'tvYi5'", TextView.class);
    target.tvYi6 = Utils.findRequiredViewAsType(source, R.id.tv_yi_6, "field 'tvYi6'", TextView.class);
    target.tvOldLunar = Utils.findRequiredViewAsType(source, R.id.tv_old_lunar, "field 'tvOldLunar'", TextView.class);
    target.tvJieJiaRi = Utils.findRequiredViewAsType(source, R.id.tv_jiejiari, "field 'tvJieJiaRi'", TextView.class);
    target.tvDescOldLunar = Utils.findRequiredViewAsType(source, R.id.tv_desc_old_lunar, "field 'tvDescOldLunar'", TextView.class);
    target.tvSunrise = Utils.findRequiredViewAsType(source, R.id.tv_sunrise, "field 'tvSunrise'", TextView.class);
    target.tvSunset = Utils.findRequiredViewAsType(source, R.id.tv_sunset, "field 'tvSunset'", TextView.class);
    target.tvSendibleTempreature = Utils.findRequiredViewAsType(source, R.id.tv_sendible_temperature, "field 'tvSendibleTempreature'", TextView.class);
    // WeatherView2 and WeatherView3 are the app's own chart widgets; binding only stores the
    // instances and leaves all setup to the fragment.
    target.weatherLineChart = Utils.findRequiredViewAsType(source, R.id.weather_view2, "field 'weatherLineChart'", WeatherView2.class);
    target.weather15dayLineChart = Utils.findRequiredViewAsType(source, R.id.weather_fifteen_day, "field 'weather15dayLineChart'", WeatherView3.class);
    // Despite its tv prefix, this field is bound as a LinearLayout, so the fragment field must
    // have a type that LinearLayout can be assigned to.
    target.tv30DayLookMore = Utils.findRequiredViewAsType(source, R.id.ll_30day_lookmore, "field 'tv30DayLookMore'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.frame_adview, "field 'container'", FrameLayout.class);
    target.llMainRoot = Utils.findRequiredViewAsType(source, R.id.ll_main_root, "field 'llMainRoot'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rlRoot'", RelativeLayout.class);
    target.imgZiXun = Utils.findRequiredViewAsType(source, R.id.img_item_zixun, "field 'imgZiXun'", ImageView.class);
    target.tvZiXunTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_zixun, "field 'tvZiXunTitle'", TextView.class);
    target.tvZiXunContent = Utils.findRequiredViewAsType(source, R.id.tv_content_item_zixun, "field 'tvZiXunContent'", TextView.class);
    // The three repeated item groups differ in container types: imgCloseAd and imgCloseAd2 are
    // LinearLayouts and imgCloseAd3 a RelativeLayout, while rlRoot3 is a LinearLayout unlike
    // rlRoot and rlRoot2. Each group in the layout must match these types exactly.
    target.imgCloseAd = Utils.findRequiredViewAsType(source, R.id.img_close_ad, "field 'imgCloseAd'", LinearLayout.class);
    target.rlRoot2 = Utils.findRequiredViewAsType(source, R.id.root_view2, "field 'rlRoot2'", RelativeLayout.class);
    target.imgZiXun2 = Utils.findRequiredViewAsType(source, R.id.img_item_zixun2, "field 'imgZiXun2'", ImageView.class);
    target.tvZiXunTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_zixun2, "field 'tvZiXunTitle2'", TextView.class);
    target.tvZiXunContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content_item_zixun2, "field 'tvZiXunContent2'", TextView.class);
    target.imgCloseAd2 = Utils.findRequiredViewAsType(source, R.id.img_close_ad2, "field 'imgCloseAd2'", LinearLayout.class);
    target.rlRoot3 = Utils.findRequiredViewAsType(source, R.id.root_view3, "field 'rlRoot3'", LinearLayout.class);
    target.imgZiXun3 = Utils.findRequiredViewAsType(source, R.id.img_item_zixun3, "field 'imgZiXun3'", ImageView.class);
    target.tvZiXunTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_zixun3, "field 'tvZiXunTitle3'", TextView.class);
    target.tvZiXunContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content_item_zixun3, "field 'tvZiXunContent3'", TextView.class);
    target.imgCloseAd3 = Utils.findRequiredViewAsType(source, R.id.img_close_ad3, "field 'imgCloseAd3'", RelativeLayout.class);
    target.tvLifeIndexAd = Utils.findRequiredViewAsType(source, R.id.tv_lifeindex_ad, "field 'tvLifeIndexAd'", TextView.class);
    // MyGridView is the app's own grid widget; like every view here, it is only stored and not
    // configured.
    target.gd_life = Utils.findRequiredViewAsType(source, R.id.gd_life, "field 'gd_life'", MyGridView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.main_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    // The tv_yb, tv_list, tv_yb_15 and tv_list_15 views each get their own listener instance, but
    // all four reach the same handler.
    view = Utils.findRequiredView(source, R.id.tv_yb, "field 'tv_yb' and method 'onViewClick'");
    target.tv_yb = Utils.castView(view, R.id.tv_yb, "field 'tv_yb'", TextView.class);
    view2131298161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list, "field 'tv_list' and method 'onViewClick'");
    target.tv_list = Utils.castView(view, R.id.tv_list, "field 'tv_list'", TextView.class);
    view2131297892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yb_15, "field 'tv_yb_15' and method 'onViewClick'");
    target.tv_yb_15 = Utils.castView(view, R.id.tv_yb_15, "field 'tv_yb_15'", TextView.class);
    view2131298162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list_15, "field 'tv_list_15' and method 'onViewClick'");
    target.tv_list_15 = Utils.castView(view, R.id.tv_list_15, "field 'tv_list_15'", TextView.class);
    view2131297893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_thirty_day, "field 'rl_thirty_day' and method 'onViewClick'");
    target.rl_thirty_day = Utils.castView(view, R.id.rl_thirty_day, "field 'rl_thirty_day'", RelativeLayout.class);
    view2131297377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Neither RecyclerView gets an adapter or layout manager here, so the fragment has to supply
    // both after binding.
    target.recycler_24_hour = Utils.findRequiredViewAsType(source, R.id.recycler_24_hour, "field 'recycler_24_hour'", RecyclerView.class);
    target.ll_hour_24 = Utils.findRequiredViewAsType(source, R.id.ll_hour_24, "field 'll_hour_24'", LinearLayout.class);
    target.ll_15_day_weather = Utils.findRequiredViewAsType(source, R.id.ll_15_day_weather, "field 'll_15_day_weather'", LinearLayout.class);
    target.recycler_15_day = Utils.findRequiredViewAsType(source, R.id.recycler_15_day, "field 'recycler_15_day'", RecyclerView.class);
    target.iv_weather_today = Utils.findRequiredViewAsType(source, R.id.iv_weather_today, "field 'iv_weather_today'", ImageView.class);
    target.iv_weather_tomorrow = Utils.findRequiredViewAsType(source, R.id.iv_weather_tomorrow, "field 'iv_weather_tomorrow'", ImageView.class);
    target.tv_today_weather = Utils.findRequiredViewAsType(source, R.id.tv_today_weather, "field 'tv_today_weather'", TextView.class);
    target.tv_tomorrow_weather = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_weather, "field 'tv_tomorrow_weather'", TextView.class);
    // The today and tomorrow air quality labels use RoundTextView, so the layout must declare that
    // class at both ids.
    target.item_tv_air_quality_today = Utils.findRequiredViewAsType(source, R.id.item_tv_air_quality_today, "field 'item_tv_air_quality_today'", RoundTextView.class);
    target.item_tv_air_quality_tomorrow = Utils.findRequiredViewAsType(source, R.id.item_tv_air_quality_tomorrow, "field 'item_tv_air_quality_tomorrow'", RoundTextView.class);
    target.tv_today_wd = Utils.findRequiredViewAsType(source, R.id.tv_today_wd, "field 'tv_today_wd'", TextView.class);
    target.tv_tomorrow_wd = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_wd, "field 'tv_tomorrow_wd'", TextView.class);
    target.tv_today_day_weather = Utils.findRequiredViewAsType(source, R.id.tv_today_day_weather, "field 'tv_today_day_weather'", TextView.class);
    target.tv_today_night_weather = Utils.findRequiredViewAsType(source, R.id.tv_today_night_weather, "field 'tv_today_night_weather'", TextView.class);
    target.tv_tomorrow_day_weather = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_day_weather, "field 'tv_tomorrow_day_weather'", TextView.class);
    target.tv_tomorrow_night_weather = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_night_weather, "field 'tv_tomorrow_night_weather'", TextView.class);
    target.iv_today_night_pic = Utils.findRequiredViewAsType(source, R.id.iv_today_night_pic, "field 'iv_today_night_pic'", ImageView.class);
    target.iv_today_day_pic = Utils.findRequiredViewAsType(source, R.id.iv_today_day_pic, "field 'iv_today_day_pic'", ImageView.class);
    target.iv_tomorrow_day_pic = Utils.findRequiredViewAsType(source, R.id.iv_tomorrow_day_pic, "field 'iv_tomorrow_day_pic'", ImageView.class);
    target.iv_tomorrow_night_pic = Utils.findRequiredViewAsType(source, R.id.iv_tomorrow_night_pic, "field 'iv_tomorrow_night_pic'", ImageView.class);
    target.ll_today_weather = Utils.findRequiredViewAsType(source, R.id.ll_today_weather, "field 'll_today_weather'", LinearLayout.class);
    target.ll_tomorrow_weather = Utils.findRequiredViewAsType(source, R.id.ll_tomorrow_weather, "field 'll_tomorrow_weather'", LinearLayout.class);
    // tv_home_today_tips gets its listener here, in the middle of the sequence; its private field
    // is declared first, which has no effect because fields and binding order are independent.
    view = Utils.findRequiredView(source, R.id.tv_home_today_tips, "field 'tv_home_today_tips' and method 'onViewClick'");
    target.tv_home_today_tips = Utils.castView(view, R.id.tv_home_today_tips, "field 'tv_home_today_tips'", TextView.class);
    view2131297855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // CustomCoinView is the app's own widget and is bound like any other view, with no listener.
    target.customCoinView = Utils.findRequiredViewAsType(source, R.id.customCoinView, "field 'customCoinView'", CustomCoinView.class);
    target.rl_custom = Utils.findRequiredViewAsType(source, R.id.rl_custom, "field 'rl_custom'", RelativeLayout.class);
    target.ll_now_weather = Utils.findRequiredViewAsType(source, R.id.ll_now_weather, "field 'll_now_weather'", LinearLayout.class);
    target.ll_weather_nl = Utils.findRequiredViewAsType(source, R.id.ll_weather_nl, "field 'll_weather_nl'", LinearLayout.class);
    target.ll_weather_life = Utils.findRequiredViewAsType(source, R.id.ll_weather_life, "field 'll_weather_life'", LinearLayout.class);
    target.ll_air_zl = Utils.findRequiredViewAsType(source, R.id.ll_air_zl, "field 'll_air_zl'", LinearLayout.class);
    // Despite their ll prefix, ll_today_night and ll_tomorrow_night are cast to RelativeLayout,
    // matching what the layout must contain at those ids.
    target.ll_today_night = Utils.findRequiredViewAsType(source, R.id.ll_today_night, "field 'll_today_night'", RelativeLayout.class);
    target.ll_tomorrow_night = Utils.findRequiredViewAsType(source, R.id.ll_tomorrow_night, "field 'll_tomorrow_night'", RelativeLayout.class);
    target.ll_today_view_item = Utils.findRequiredViewAsType(source, R.id.ll_today_view_item, "field 'll_today_view_item'", LinearLayout.class);
    target.iv_weather_info_go_right = Utils.findRequiredViewAsType(source, R.id.iv_weather_info_go_right, "field 'iv_weather_info_go_right'", ImageView.class);
    target.iv_radio = Utils.findRequiredViewAsType(source, R.id.iv_radio, "field 'iv_radio'", ImageView.class);
    // ll_radio is both stored on the fragment and made clickable, and its listener goes through
    // the shared handler like the others.
    view = Utils.findRequiredView(source, R.id.ll_radio, "field 'll_radio' and method 'onViewClick'");
    target.ll_radio = Utils.castView(view, R.id.ll_radio, "field 'll_radio'", LinearLayout.class);
    view2131297024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // tv_ditu is a RelativeLayout despite its tv prefix; the layout element must match or castView
    // throws.
    view = Utils.findRequiredView(source, R.id.tv_ditu, "field 'tv_ditu' and method 'onViewClick'");
    target.tv_ditu = Utils.castView(view, R.id.tv_ditu, "field 'tv_ditu'", RelativeLayout.class);
    view2131297833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Only a listener is attached here: the description names just the method because the fragment
    // has no field for R.id.rl_sendible_temp, and the private field is what lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.rl_sendible_temp, "method 'onViewClick'");
    view2131297372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Last binding, also listener-only; any binding added after it needs a matching null
    // assignment or listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.ll_temperature, "method 'onViewClick'");
    view2131297062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Releases every reference the constructor created; once it returns, the fragment's bound fields
   * are null and any use of them fails, so the fragment must not touch these views afterwards.
   */
  @Override
  public void unbind() {
    // Copied to a local so that the field can be cleared first while the fragment's fields are
    // still reachable.
    WeatherNewFragment target = this.target;
    // A repeated unbind gets here with a null target and throws instead of nulling fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest of the work means that even a call made while the fields
    // are being cleared counts as already unbound.
    this.target = null;

    // Nulls exactly the fragment fields the constructor assigned, so that the fragment no longer
    // keeps these views reachable; a field added to the constructor but left out here would keep
    // its view held.
    target.llTopAd = null;
    target.tvAdTop = null;
    target.llTFYuJing = null;
    target.rtTFYuJing = null;
    target.tvYUjing = null;
    target.tvTemperature = null;
    target.tvTemperatureTips = null;
    target.item_top_aqi = null;
    target.rtAqiBkg = null;
    target.itemRl = null;
    target.adLeft1 = null;
    target.tvTemperatureHumidity = null;
    target.tvTemperatureWind = null;
    target.imgWarning = null;
    target.tvWarning = null;
    target.imgSearch = null;
    target.llTopFag = null;
    target.adLeft2 = null;
    target.adRight2 = null;
    target.llWindHumidity = null;
    target.llWeatherChange = null;
    target.tvTwoHourHaveRain = null;
    target.llNlroot = null;
    target.tvWeek = null;
    target.tvDate = null;
    target.tvJi1 = null;
    target.tvJi2 = null;
    target.tvJi3 = null;
    target.tvJi4 = null;
    target.tvJi5 = null;
    target.tvJi6 = null;
    target.tvYi1 = null;
    target.tvYi2 = null;
    target.tvYi3 = null;
    target.tvYi4 = null;
    target.tvYi5 = null;
    target.tvYi6 = null;
    target.tvOldLunar = null;
    target.tvJieJiaRi = null;
    target.tvDescOldLunar = null;
    target.tvSunrise = null;
    target.tvSunset = null;
    target.tvSendibleTempreature = null;
    target.weatherLineChart = null;
    target.weather15dayLineChart = null;
    target.tv30DayLookMore = null;
    target.container = null;
    target.llMainRoot = null;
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
    target.rlRoot3 = null;
    target.imgZiXun3 = null;
    target.tvZiXunTitle3 = null;
    target.tvZiXunContent3 = null;
    target.imgCloseAd3 = null;
    target.tvLifeIndexAd = null;
    target.gd_life = null;
    target.nestedScrollView = null;
    target.tv_yb = null;
    target.tv_list = null;
    target.tv_yb_15 = null;
    target.tv_list_15 = null;
    target.rl_thirty_day = null;
    target.recycler_24_hour = null;
    target.ll_hour_24 = null;
    target.ll_15_day_weather = null;
    target.recycler_15_day = null;
    target.iv_weather_today = null;
    target.iv_weather_tomorrow = null;
    target.tv_today_weather = null;
    target.tv_tomorrow_weather = null;
    target.item_tv_air_quality_today = null;
    target.item_tv_air_quality_tomorrow = null;
    target.tv_today_wd = null;
    target.tv_tomorrow_wd = null;
    target.tv_today_day_weather = null;
    target.tv_today_night_weather = null;
    target.tv_tomorrow_day_weather = null;
    target.tv_tomorrow_night_weather = null;
    target.iv_today_night_pic = null;
    target.iv_today_day_pic = null;
    target.iv_tomorrow_day_pic = null;
    target.iv_tomorrow_night_pic = null;
    target.ll_today_weather = null;
    target.ll_tomorrow_weather = null;
    target.tv_home_today_tips = null;
    target.customCoinView = null;
    target.rl_custom = null;
    target.ll_now_weather = null;
    target.ll_weather_nl = null;
    target.ll_weather_life = null;
    target.ll_air_zl = null;
    target.ll_today_night = null;
    target.ll_tomorrow_night = null;
    target.ll_today_view_item = null;
    target.iv_weather_info_go_right = null;
    target.iv_radio = null;
    target.ll_radio = null;
    // The list ends with tv_ditu because rl_sendible_temp and ll_temperature never got fragment
    // fields, so they appear only in the listener section below.
    target.tv_ditu = null;

    // Each anonymous listener captures the fragment, so it must be removed from its view, or the
    // view would keep the fragment reachable. The private view fields exist only so that this step
    // can reach the views.
    view2131298136.setOnClickListener(null);
    view2131298136 = null;
    view2131298161.setOnClickListener(null);
    view2131298161 = null;
    view2131297892.setOnClickListener(null);
    view2131297892 = null;
    view2131298162.setOnClickListener(null);
    view2131298162 = null;
    view2131297893.setOnClickListener(null);
    view2131297893 = null;
    view2131297377.setOnClickListener(null);
    view2131297377 = null;
    view2131297855.setOnClickListener(null);
    view2131297855 = null;
    view2131297024.setOnClickListener(null);
    view2131297024 = null;
    view2131297833.setOnClickListener(null);
    view2131297833 = null;
    // rl_sendible_temp is detached through its private field alone, since no fragment field refers
    // to it.
    view2131297372.setOnClickListener(null);
    view2131297372 = null;
    // ll_temperature is the last listener removed; after this, nothing in the binding refers to
    // the fragment or its views.
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
  }
}
