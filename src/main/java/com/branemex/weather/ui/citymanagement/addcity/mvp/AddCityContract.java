/*
 * Declares the two sides of the add-city screen. The Presenter takes requests for the located
 * city, the list of cities to add, name searches and adding a city to the cache. It answers by
 * calling AddCityView's show methods with the text or lists to display.
 */
package com.branemex.weather.ui.citymanagement.addcity.mvp;

import com.soldetec.commonlibrary.base.mvp.BasePresenter;
import com.soldetec.commonlibrary.base.mvp.BaseView;
import com.branemex.weather.entity.AddCityBean;
import com.branemex.weather.entity.AddCitySection;
import com.branemex.weather.entity.greendaoentity.AllCityBean;
import com.branemex.weather.servers.location.LocationService;
import com.branemex.weather.servers.location.MyLocationListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

public interface AddCityContract {

    interface Presenter extends BasePresenter {

        void getLocationCity(RxAppCompatActivity rxAppCompatActivity, LocationService mLocationService, MyLocationListener myListener);

        void getAddCityList();

        void getSearchCity(String cityName);

        /**
         * Two overloads: one takes a list entry known only by name, the other a full city-table
         * record.
         */
        void addCacheCity(AddCityBean addCityBean);

        void addCacheCity(AllCityBean allCityBean);
    }

    interface AddCityView extends BaseView {

        void showLocationCityName(String locationCityName);

        void showAddCity(List<AddCitySection> lists);

        void showSearchCity(List<AllCityBean> list);
    }
}
