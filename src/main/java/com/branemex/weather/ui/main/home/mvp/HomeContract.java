package com.branemex.weather.ui.main.home.mvp;

import com.soldetec.commonlibrary.base.BaseFragment;
import com.soldetec.commonlibrary.base.mvp.BasePresenter;
import com.soldetec.commonlibrary.base.mvp.BaseView;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.EventUtil;

import java.util.List;

/**
 * Defines the home screen city pager contract. The presenter reads cached cities and reacts to
 * city change events, and the view gets fragments and cities to show, add, refresh, remove, or use
 * as the location entry, mostly by position.
 */
public interface HomeContract {

    interface HomeView extends BaseView {
        void showAllCity(List<BaseFragment> listFragment, List<CacheCityBean> listCity);
        void showCityByPosition(int position);
        void addCity(BaseFragment fragment, CacheCityBean cityBean);
        void notifyByPosition(CacheCityBean cacheCityBean, int position);
        void changeLocation(CacheCityBean locationBean);
        void removeCity(int position);
    }

    interface Presenter extends BasePresenter{
        void searchAllCacheCity();
        /**
         * allCacheCity is searched by city name to find the position passed to the view.
         */
        void changeCity(EventUtil.CityChangeEvent event, List<CacheCityBean> allCacheCity);
    }



}
