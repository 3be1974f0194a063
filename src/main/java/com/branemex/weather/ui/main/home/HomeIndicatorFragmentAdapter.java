/*
 * Supplies IndicatorViewPager with one tab label and one page fragment per NavigationInfo in a
 * shared list. Each tab shows the item's name. Each page gets a fresh fragment whose arguments
 * carry the item's fields and the closeRefresh flag. An item whose id equals "9898" gets a
 * VideoFragment; every other item gets a HomeChildFragment. The list is held by reference, so
 * items the caller adds later appear once the pager is told the data changed.
 */
package com.branemex.weather.ui.main.home;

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
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

public class HomeIndicatorFragmentAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    private Context context;
    private List<NavigationInfo> navigationInfos;
    /**
     * Passed unchanged into the arguments of every page this adapter creates.
     */
    private String closeRefresh;

    public HomeIndicatorFragmentAdapter(FragmentManager fm, Context context, List<NavigationInfo> navigationInfos,String closeRefresh) {
        super(fm);
        this.context = context;
        this.navigationInfos = navigationInfos;
        this.closeRefresh=closeRefresh;
    }

    @Override
    public int getCount() {
        // A null list yields zero tabs and zero pages instead of an exception.
        return  navigationInfos==null?0:navigationInfos.size()  ;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled tab view is reused as it is; only a null convertView inflates the tab_top
        // layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tab_top, container, false);
        }
        // The cast requires the root of tab_top to be a TextView.
        TextView textView = (TextView) convertView;
        textView.setText(navigationInfos.get(position).getName());
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        String id = navigationInfos.get(position).getId();
        // TextUtils.equals accepts null, so an item with a null id falls through to the
        // HomeChildFragment branch.
        if(TextUtils.equals(id,"9898")){
            VideoFragment fragment=new VideoFragment();
            Bundle bundle=new Bundle();
            // The video page receives only the id and closeRefresh. The url, type and name are
            // passed only to the other branch.
            bundle.putString("ZIXUNCID",id);
            bundle.putString("closeRefresh",closeRefresh);
            fragment.setArguments(bundle);
            return fragment;
        }else{
            HomeChildFragment homeInformationFragment = new HomeChildFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ZIXUNCID", navigationInfos.get(position).getId());
            bundle.putString("ZIXUN_URL", navigationInfos.get(position).getUrl());
            bundle.putString("ZIXUN_TYPE", navigationInfos.get(position).getType());
            bundle.putString("ZIXUN_NAME", navigationInfos.get(position).getName());
            bundle.putString("closeRefresh",closeRefresh);
            homeInformationFragment.setArguments(bundle);
            return homeInformationFragment;
        }
    }
}
