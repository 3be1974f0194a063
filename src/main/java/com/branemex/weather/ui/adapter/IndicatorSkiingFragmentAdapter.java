/*
 * Drives the ski resort pager in which each string is a tab label. The labels "滑雪场天气" and "滑雪场详情"
 * map to the weather fragment and the detail fragment, and each is handed the same
 * SkiingDetailBean. Any other label gives a weather fragment without the bean.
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
import com.branemex.weather.entity.SkiingDetailBean;
import com.branemex.weather.ui.fragment.SkiingDetailFragment;
import com.branemex.weather.ui.fragment.SkiingWeatherFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

public class IndicatorSkiingFragmentAdapter extends IndicatorViewPager
        .IndicatorFragmentPagerAdapter {
    private Context context;
    private List<String> navigationInfos;
    private SkiingDetailBean skiingDetailBean;

    public IndicatorSkiingFragmentAdapter(FragmentManager fragmentManager, Context context, List<String> navigationInfos, SkiingDetailBean skiingDetailBean) {
        super(fragmentManager);
        this.context = context;
        this.navigationInfos = navigationInfos;
        this.skiingDetailBean = skiingDetailBean;
    }

    @Override
    public int getCount() {
        // A null list gives zero tabs instead of throwing.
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
        // The page is chosen by exact label text, so the list order sets only the tab order.
        String name = navigationInfos.get(position);
        if (TextUtils.equals(name, "滑雪场天气")) {
            SkiingWeatherFragment skiingWeatherFragment = new SkiingWeatherFragment();
            // Set through a setter, not arguments, so the bean is held only by this instance and
            // is not part of the fragment's saved arguments.
            skiingWeatherFragment.setSkiingDetailBean(skiingDetailBean);
            return skiingWeatherFragment;
        } else if (TextUtils.equals(name, "滑雪场详情")) {
            SkiingDetailFragment skiingDetailFragment = new SkiingDetailFragment();
            skiingDetailFragment.setSkiingDetailBean(skiingDetailBean);
            return skiingDetailFragment;
        } else {

            // This fallback page never has setSkiingDetailBean called, so it holds no bean.
            return new SkiingWeatherFragment();
        }
    }
}
