/*
 * Supplies the tabs and pages of an indicator pager from a list of titles. Each tab is the
 * inflated tab_top view with the title set. Each page fragment is chosen by comparing its title
 * with the fixed string "周边游": a match gives the nearby-spots fragment, and every other title
 * gives the other scenic fragment. City id and name are copied into a fragment only when it is
 * created, so setCityId and setCityName must be called before the pages are built.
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
import com.branemex.weather.ui.main.scenic.ScenicGuoneiFragment;
import com.branemex.weather.ui.main.scenic.ScenicNearbyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

public class ScenicV2IndicatorFragmentAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    private Context context;
    private List<String>navigationInfos;
    private String cityId;
    private String cityName;

    public ScenicV2IndicatorFragmentAdapter(FragmentManager fragmentManager,
                                            Context context,List<String>navigationInfos) {
        super(fragmentManager);
        this.context = context;
        this.navigationInfos = navigationInfos;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public int getCount() {
        // A null title list gives zero tabs instead of throwing.
        if (navigationInfos == null) {
            return 0;
        }
        return navigationInfos.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tab_top, container, false);
        }
        // The cast requires the root of tab_top to be a TextView.
        TextView textView = (TextView) convertView;
        textView.setText(navigationInfos.get(position));
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        if (TextUtils.equals("周边游",navigationInfos.get(position))) {
            ScenicNearbyFragment fragment = ScenicNearbyFragment.newInstance();
            fragment.setCityId(cityId);
            return fragment;
        } else {
            // Only this fragment also receives the city name.
            ScenicGuoneiFragment fragment = ScenicGuoneiFragment.newInstance();
            fragment.setCityId(cityId);
            fragment.setCityName(cityName);
            return fragment;
        }
    }
}
