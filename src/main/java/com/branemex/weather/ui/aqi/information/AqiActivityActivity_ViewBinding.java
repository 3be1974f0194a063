/*
 * Connects the detail screen's layout views to its fields and routes taps on the ranking-rate text
 * and back icon to its onClick. Each required lookup throws if the view id is absent from the
 * layout. Clicks go through ButterKnife's debouncing listener, so rapid repeat taps are dropped.
 * unbind clears every field and detaches both listeners, and calling it twice throws.
 */
package com.branemex.weather.ui.aqi.information;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.widget.AqiCirleView;

/**
 * Created by ButterKnife.bind; the returned Unbinder is what releases the bindings.
 */
public class AqiActivityActivity_ViewBinding implements Unbinder {
  private AqiActivityActivity target;

  /**
   * Holds the ranking-rate view so unbind can remove its listener.
   */
  private View view2131297990;

  /**
   * Holds the back-icon view for the same reason.
   */
  private View view2131296735;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  public AqiActivityActivity_ViewBinding(AqiActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AqiActivityActivity_ViewBinding(final AqiActivityActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.tvAqiTxt = Utils.findRequiredViewAsType(source, R.id.tv_aqi_txt, "field 'tvAqiTxt'", RoundTextView.class);
    target.itemLifeTipsInfo = Utils.findRequiredViewAsType(source, R.id.item_life_tips_info, "field 'itemLifeTipsInfo'", TextView.class);
    target.rvAirAllInfo = Utils.findRequiredViewAsType(source, R.id.rv_air_all_info, "field 'rvAirAllInfo'", RecyclerView.class);
    target.tvNationalRanking = Utils.findRequiredViewAsType(source, R.id.tv_national_ranking, "field 'tvNationalRanking'", TextView.class);
    // Looked up once, then both cast into the field and given the click listener, so the field and
    // listener share one view.
    view = Utils.findRequiredView(source, R.id.tv_ranking_rate, "field 'tvRankingRate' and method 'onClick'");
    target.tvRankingRate = Utils.castView(view, R.id.tv_ranking_rate, "field 'tvRankingRate'", TextView.class);
    view2131297990 = view;
    // Forwards to the activity's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvFifteenDayAir = Utils.findRequiredViewAsType(source, R.id.rv_fifteen_day_air, "field 'rvFifteenDayAir'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_title_left, "field 'imgTitleLeft' and method 'onClick'");
    target.imgTitleLeft = Utils.castView(view, R.id.img_title_left, "field 'imgTitleLeft'", ImageView.class);
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.apiScrollView = Utils.findRequiredViewAsType(source, R.id.api_scroll_view, "field 'apiScrollView'", ScrollView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    // The id my_aqi_cirle feeds the gauge field, and rl_raf_ad below feeds the ad container.
    target.aqiCirleView = Utils.findRequiredViewAsType(source, R.id.my_aqi_cirle, "field 'aqiCirleView'", AqiCirleView.class);
    target.rlBkg = Utils.findRequiredViewAsType(source, R.id.rl_bkg, "field 'rlBkg'", RelativeLayout.class);
    target.tvAqiNumber = Utils.findRequiredViewAsType(source, R.id.tv_aqi_number, "field 'tvAqiNumber'", TextView.class);
    target.rlAdContent = Utils.findRequiredViewAsType(source, R.id.rl_raf_ad, "field 'rlAdContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AqiActivityActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleMain = null;
    target.tvPublishTime = null;
    target.tvAqiTxt = null;
    target.itemLifeTipsInfo = null;
    target.rvAirAllInfo = null;
    target.tvNationalRanking = null;
    target.tvRankingRate = null;
    target.rvFifteenDayAir = null;
    target.imgTitleLeft = null;
    target.apiScrollView = null;
    target.titleBar = null;
    target.aqiCirleView = null;
    target.rlBkg = null;
    target.tvAqiNumber = null;
    target.rlAdContent = null;

    // Detaching listeners releases the anonymous listeners that hold the activity.
    view2131297990.setOnClickListener(null);
    view2131297990 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
  }
}
