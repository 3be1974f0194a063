/*
 * Pairs the presenter actions and the view callbacks of the weather screen. The presenter receives
 * the city and the activity that scopes its requests, and it answers only through the WeatherView
 * methods.
 */
package com.branemex.weather.ui.weather.weatherfragment.mvp;

import com.soldetec.commonlibrary.base.mvp.BasePresenter;
import com.soldetec.commonlibrary.base.mvp.BaseView;
import com.branemex.weather.entity.NewMainAdvert;
import com.branemex.weather.entity.TyphoonBean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.EventUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

public interface WeatherContract {
    interface Presenter extends BasePresenter {
        /**
         * Shows a city from its saved data without making a request.
         */
        void showCacheCityInformation(CacheCityBean cacheCityBean);
        void requestCityWeatherInformation(RxAppCompatActivity rxAppCompatActivity,CacheCityBean cacheCityBean);
        void requestHasTyphoon(RxAppCompatActivity rxAppCompatActivity,String provId);
        void cityChange(EventUtil.CityChangeEvent event,CacheCityBean cacheCityBean);
        void refresh(RxAppCompatActivity rxAppCompatActivity,CacheCityBean cacheCityBean);
        void getAdvertMsg(RxAppCompatActivity rxAppCompatActivity);

    }

    interface WeatherView extends BaseView {
        void showWeatherInformation(boolean isWorldCity, WeatherInformationBean weatherInfo, CacheCityBean cityBean);
        void showTyphoon(TyphoonBean taifengBean);
        /**
         * WeatherPresenter passes true for first when the stored location city's name or street
         * differs from the displayed city, and false otherwise.
         */
        void locationCityChange(CacheCityBean locationCityBean, boolean first);
        void refreshTime(CacheCityBean cityBean);
        void showAdvertMsg(List<NewMainAdvert> list);
        /**
         * Called for any request error reported to the presenter.
         */
        void showRequestError();

    }
}
