/*
 * Drives a weather pager in which each string is a tab label and the label text decides the page.
 * A label equal to "实时天气" gets a WeatherRealTimeFragment, and any other label gets a
 * RainForecastFragment. Both receive, through a setter, the same CacheCityBean given at
 * construction.
 */
package com.branemex.weather.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branemex.weather.R;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.ui.fragment.RainForecastFragment;
import com.branemex.weather.ui.fragment.WeatherRealTimeFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

public class IndicatorRealTimeWeatherAdapter extends IndicatorViewPager
        .IndicatorFragmentPagerAdapter {
    private Context context;
    private List<String> navigationInfos;
    /**
     * Shared by every page this adapter creates; replacing it later would only affect pages
     * created afterwards.
     */
    private CacheCityBean cacheCityBean;

    public IndicatorRealTimeWeatherAdapter(FragmentManager fragmentManager, Context context, List<String> navigationInfos, CacheCityBean cacheCityBean) {
        super(fragmentManager);
        this.context = context;
        this.navigationInfos = navigationInfos;
        this.cacheCityBean=cacheCityBean;
    }

    @Override
    public int getCount() {
        // A null list gives zero tabs.
        return navigationInfos == null ? 0 : navigationInfos.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tab_top, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(navigationInfos.get(position));
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {

        // Matching uses the exact label text, so the list order sets only the tab order, not which
        // page type appears.
        if (TextUtils.equals(navigationInfos.get(position), "实时天气")) {
            WeatherRealTimeFragment weatherRealTimeFragment = new WeatherRealTimeFragment();
            // Handed over by a setter rather than through arguments, so it lives only on this
            // fragment instance and is not kept in the fragment's saved arguments.
            weatherRealTimeFragment.setCacheCityBean(cacheCityBean);
            return weatherRealTimeFragment;
        } else {

            RainForecastFragment rainForecastFragment = new RainForecastFragment();
            rainForecastFragment.setCacheCityBean(cacheCityBean);
            return rainForecastFragment;
        }
    }
}
