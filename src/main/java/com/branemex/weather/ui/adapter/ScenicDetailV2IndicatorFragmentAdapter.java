/*
 * Supplies the tabs and pages for an IndicatorViewPager on a scenic detail screen, one tab per
 * label in the list. Each page is a fragment chosen by its label, and each one receives the same
 * title and city id given to the constructor.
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
import com.branemex.weather.ui.main.scenic.FoodRecommendFragment;
import com.branemex.weather.ui.main.scenic.ScenicRoundFragment;
import com.branemex.weather.ui.main.scenic.SpecialtyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

public class ScenicDetailV2IndicatorFragmentAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private Context context;
    private List<String> navigationInfos;//导航栏
    private String title;
    private String cityId;
    public ScenicDetailV2IndicatorFragmentAdapter(FragmentManager fragmentManager, Context context,
                                                  List<String> list, String s,String cityid) {
        super(fragmentManager);
        this.context = context;
        this.navigationInfos = list;
        this.title = s;
        this.cityId =cityid;
    }

    @Override
    public int getCount() {
        // A null label list counts as zero tabs, but the other methods would fail on it if they
        // were called.
        return navigationInfos == null ? 0 : navigationInfos.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // Reuses a recycled tab view when one is given; the root of tab_top must be a TextView,
        // because the next line casts to it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tab_top, container, false);
        }
        ((TextView) convertView).setText(navigationInfos.get(position));
        return convertView;
    }

    /**
     * Creates a fresh fragment on each call, so state set here is the only setup each page gets.
     */
    @Override
    public Fragment getFragmentForPage(int position) {

        String s = navigationInfos.get(position);
        // Labels are matched exactly; "景区推荐" gives a ScenicRoundFragment with
        // setNeedTuijian(false).
        if (TextUtils.equals("景区推荐",s)){
            ScenicRoundFragment scenicRoundFragment = ScenicRoundFragment.newInstance();
            scenicRoundFragment.setTitle(title);
            scenicRoundFragment.setCityId(cityId);
            scenicRoundFragment.setNeedTuijian(false);
            return scenicRoundFragment;
        }else if (TextUtils.equals("美食推荐",s)){
            FoodRecommendFragment foodRecommendFragment = FoodRecommendFragment.newInstance();
            foodRecommendFragment.setTitle(title);
            foodRecommendFragment.setCityId(cityId);
            return foodRecommendFragment;
        }else {
            SpecialtyFragment specialtyFragment = SpecialtyFragment.newInstance();
            specialtyFragment.setTitle(title);
            specialtyFragment.setCityId(cityId);
            return specialtyFragment;
        }
    }
}
