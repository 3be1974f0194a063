/*
 * Defines the contract for showing one city's weather. The presenter is asked by city name, and
 * the view receives the parsed weather data together with the cached city record it was read from.
 */
package com.branemex.weather.ui.weather.mvp;

import com.soldetec.commonlibrary.base.mvp.BasePresenter;
import com.soldetec.commonlibrary.base.mvp.BaseView;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;

public interface WeatherInformationContract {

    interface Presenter extends BasePresenter {

        /**
         * 根据city name 查询city天气信息
         * @param cityName city name
         */
        void requestCityWeatherInformation(String cityName);

    }

    interface WeatherInformationView extends BaseView {

        void showWeatherInformation(WeatherInformationBean weatherInformation, CacheCityBean cacheCityBean);


    }

}
