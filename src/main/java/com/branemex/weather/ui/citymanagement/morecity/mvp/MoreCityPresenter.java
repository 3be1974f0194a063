/*
 * Loads a province's cities, sorts them with PinyinComparator and flattens them into a list where
 * a header section opens each run of cities sharing a first letter, then gives that list and a
 * letter-to-position map to the view. For names other than the five continent names it first
 * queries and shows a second city list. Picking a city stores it as a cache city, trimming the
 * cache when it is full.
 */
package com.branemex.weather.ui.citymanagement.morecity.mvp;

import android.text.TextUtils;

import com.branemex.weather.entity.MoreCitySection;
import com.branemex.weather.entity.greendaoentity.AllCityBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.model.db.DbUtil;
import com.branemex.weather.ui.adapter.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MoreCityPresenter  implements MoreCityContract.Presenter {
    private MoreCityContract.MoreCityView moreCityView;
    private DataManager dataManager;

    public MoreCityPresenter(MoreCityContract.MoreCityView moreCityView) {
        this.moreCityView = moreCityView;
        dataManager = new DataManager();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    public void searchMoreCityData(String province){
        List<AllCityBean> result = dataManager.searchProvinceCityList(province);
        // A null result ends the call with nothing shown; an empty list still reaches showMoreCity
        // with empty data.
        if (result == null) {
            return;
        }
            Collections.sort(result , new PinyinComparator());
        if (!"亚洲".equals(province) && !"欧洲".equals(province)
                && !"美洲".equals(province) && !"大洋洲".equals(province)
                && !"非洲".equals(province)) {
            List<AllCityBean> cityBeans = dataManager.searchSecondCity(province);
                moreCityView.showSecondCity(cityBeans);
        }
        List<MoreCitySection> sections = new ArrayList<>();
        HashMap<String, Integer> letterIndex = new HashMap<>();
        int i=0;
        int size = result.size();
        for (; i < size; i++) {
            String mLetter = result.get(i).getFirst_letter();
            // Sorted first letters A, A, B give header A at 0, two cities, header B at 3 and one
            // city, so letterIndex is {A=0, B=3}. The first item always opens a section; an empty
            // letter on either side never opens one, so that city joins the previous section.
            if (i == 0) {
                letterIndex.put(mLetter, i);
                sections.add(new MoreCitySection(true, mLetter));
            } else {
                String theFirstLetter = result.get(i - 1).getFirst_letter();
                if (!TextUtils.isEmpty(theFirstLetter) && !TextUtils.isEmpty(mLetter)
                        && !theFirstLetter.equals(mLetter)) {
                    sections.add(new MoreCitySection(true,  mLetter));
                    letterIndex.put(mLetter,  sections.size() - 1);
                }
            }
            sections.add(new MoreCitySection(result.get(i)));
        }
        moreCityView.showMoreCity(sections ,letterIndex);
    }

    /**
     * 添加缓存城市
     *
     * @param cityBean AllCityBean
     */
    @Override
    public void addCacheCity(AllCityBean cityBean) {
        CacheCityBean cacheCityBean = dataManager.searchCacheCityByCityName(cityBean.getName());
        // Only a name with no existing entry is added. At ten or more entries, the last one
        // returned by searchAllCacheCity is deleted first, so ten become nine and the add brings
        // the count back to ten.
        if (cacheCityBean == null) {
            List<CacheCityBean> cacheCityBeans = dataManager.searchAllCacheCity();
            // 不能大于10
            if (cacheCityBeans.size() >= 10) {
                CacheCityBean city = cacheCityBeans.get(cacheCityBeans.size() - 1);
                dataManager.deleteCacheCity(city.getId());
            }

            dataManager.addCacheCity(DbUtil.AllCityBeanToCacheCityBean(cityBean));
        }
    }
}
