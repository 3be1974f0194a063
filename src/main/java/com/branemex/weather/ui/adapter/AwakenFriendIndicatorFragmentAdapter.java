/*
 * Supplies tabs and pages for a shizhefei IndicatorViewPager. Each string in the list becomes one
 * tab label. The page at index 0 is an H5Fragment, and every other index gets a
 * ManageFriendFragment. The tab count comes from the list, so labels and pages line up by
 * position.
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
import com.branemex.weather.ui.fragment.H5Fragment;
import com.branemex.weather.ui.fragment.ManageFriendFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

public class AwakenFriendIndicatorFragmentAdapter extends IndicatorViewPager
        .IndicatorFragmentPagerAdapter {
      private Context context;
    private List<String> navigationInfos;


    public AwakenFriendIndicatorFragmentAdapter(FragmentManager fragmentManager, Context context,
                                                List<String> navigationInfos) {
        super(fragmentManager);
        this.context = context;
        this.navigationInfos = navigationInfos;
    }

    @Override
    public int getCount() {
        // A null list gives zero tabs instead of throwing a NullPointerException.
        return navigationInfos == null ? 0 : navigationInfos.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            // Inflates tab_top only when no recycled view is passed in; the cast below assumes
            // that layout's root is a TextView.
            convertView = LayoutInflater.from(context).inflate(R.layout.tab_top, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(navigationInfos.get(position));
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // The page depends only on position, not on the label text, so reordering the list changes
        // the labels but not which fragment comes first.
        if(position==0){
            return new H5Fragment();
        }else{
            return new ManageFriendFragment();
        }
    }
}
