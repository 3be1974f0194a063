/*
 * Feeds an IndicatorViewPager with one tab and one page per string in navigationInfos; a null list
 * gives no tabs. Each tab is the tab_top layout, whose root is cast to a TextView and labelled
 * with the string at that position. Each page is a new XingzuoFragment that gets its position
 * through setStarTitle and the same shared XingZuoDetailBean, so every page reads one detail
 * object.
 */
package com.branemex.weather.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branemex.weather.R;
import com.branemex.weather.entity.XingZuoDetailBean;
import com.branemex.weather.ui.main.home.XingzuoFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

/**
 * @description: 单独独创的一个Adapter
 */
public class XingzuoIndicatorFragmentAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    private Context context;
    private List<String> navigationInfos;
    private XingZuoDetailBean detailBean;

    public XingzuoIndicatorFragmentAdapter(FragmentManager fragmentManager, Context applicationContext, List<String> navigationInfos, XingZuoDetailBean detailBean) {
        super(fragmentManager);
        // Used only to inflate tab views.
        this.context = applicationContext;
        this.navigationInfos = navigationInfos;
        this.detailBean = detailBean;
    }

    @Override
    public int getCount() {
        return navigationInfos == null ? 0 : navigationInfos.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled tab view is reused as is, and only its text is replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tab_top, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(navigationInfos.get(position));
        return textView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        XingzuoFragment fragment = new XingzuoFragment();
        fragment.setStarTitle(position);
        fragment.setDetailBean(detailBean);
        return fragment;
    }
}
