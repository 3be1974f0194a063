/*
 * Pairs the select-city screen's view and presenter: the presenter fetches the location city, hot
 * cities and all cities, and the view receives each result through its matching show method.
 */
package com.branemex.weather.ui.scenic.select.mvp;

import com.soldetec.commonlibrary.base.mvp.BasePresenter;
import com.soldetec.commonlibrary.base.mvp.BaseView;
import com.branemex.weather.entity.MoreCitySection;
import com.branemex.weather.entity.greendaoentity.AllCityBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;

import java.util.HashMap;
import java.util.List;

public interface SelectScenicCityContract {

    interface SearchCityView extends BaseView {

        void showLocationCity(CacheCityBean cityBean);

        /**
         * The map keys each first letter to the index of its header within the section list, so a
         * letter index can jump to that group.
         */
        void showAllTwoLevelCity(List<MoreCitySection> allTwoLevelCityList, HashMap<String, Integer> allCityListMap);

        void showHotCityList(List<AllCityBean> hotCityList);

    }

    interface Presenter extends BasePresenter {

        void getLocationCity();

        void getHotCityTwoLevel();

        void getAllCityTwoLevel();
    }
}
