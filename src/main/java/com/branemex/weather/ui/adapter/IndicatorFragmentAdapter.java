/*
 * Drives the home tab pager: each NavigationInfo gives a tab labeled with its name and a page
 * fragment chosen by its id. An id equal to "9898" gets a VideoFragment. Every other id gets a
 * ChildFragment whose arguments carry the item's id, url, type and name. Both kinds also receive
 * the closeRefresh string given at construction, so every page this adapter creates shares that
 * value.
 */
package com.branemex.weather.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branemex.weather.R;
import com.branemex.weather.entity.NavigationInfo;
import com.branemex.weather.ui.main.home.ChildFragment;
import com.branemex.weather.ui.main.home.VideoFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

/**
 * @describe 主页的适配器
 */
public class IndicatorFragmentAdapter extends IndicatorViewPager
        .IndicatorFragmentPagerAdapter {
    private Context context;
    private List<NavigationInfo> navigationInfos;
    /**
     * Passed unchanged into each page's arguments under the key "closeRefresh".
     */
    private String closeRefresh;

    public IndicatorFragmentAdapter(FragmentManager fragmentManager, Context context, List<NavigationInfo> navigationInfos, String closeRefresh) {
        super(fragmentManager);
        this.context = context;
        this.navigationInfos = navigationInfos;
        this.closeRefresh=closeRefresh;
    }

    @Override
    public int getCount() {
        return navigationInfos == null ? 0 : navigationInfos.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tab_top, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(navigationInfos.get(position).getName());
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        String id = navigationInfos.get(position).getId();
        // TextUtils.equals compares by content and accepts null, so an item with a null id takes
        // the ChildFragment branch.
        if (TextUtils.equals(id, "9898")) {
            //视频的位置
            VideoFragment videoFragment = new VideoFragment();
            Bundle bundle = new Bundle();
            // The video page gets only the id and closeRefresh, not the url, type or name.
            bundle.putString("ZIXUNCID", id);
            bundle.putString("closeRefresh", closeRefresh);
            videoFragment.setArguments(bundle);
            return videoFragment;
        } else {
            ChildFragment childFragment = new ChildFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ZIXUNCID", navigationInfos.get(position).getId());
            bundle.putString("ZIXUN_URL", navigationInfos.get(position).getUrl());
            bundle.putString("ZIXUN_TYPE", navigationInfos.get(position).getType());
            bundle.putString("ZIXUN_NAME", navigationInfos.get(position).getName());
            bundle.putString("closeRefresh", closeRefresh);
            // Arguments are set before the fragment is returned, so they are present when it
            // attaches and stay with it if the FragmentManager recreates it.
            childFragment.setArguments(bundle);
            return childFragment;
        }
    }
}
