/*
 * Defines the contract between the more-city screen and its presenter: the presenter searches by
 * province and returns header and city sections with a letter-to-position map, plus an optional
 * second city list, and stores a picked city in the cache.
 */
package com.branemex.weather.ui.citymanagement.morecity.mvp;

import com.soldetec.commonlibrary.base.mvp.BasePresenter;
import com.soldetec.commonlibrary.base.mvp.BaseView;
import com.branemex.weather.entity.MoreCitySection;
import com.branemex.weather.entity.greendaoentity.AllCityBean;

import java.util.HashMap;
import java.util.List;

public interface MoreCityContract {
    interface MoreCityView extends BaseView{
        void showMoreCity(List<MoreCitySection> citySections , HashMap<String,Integer> letterIndex);
        /**
         * 查找全部省会城市数据
         * @param cities AllCityBean
         */
        void showSecondCity(List<AllCityBean> cities);
    }

    interface Presenter extends BasePresenter {
        void searchMoreCityData(String province);
        void addCacheCity(AllCityBean cityBean);
    }
}
