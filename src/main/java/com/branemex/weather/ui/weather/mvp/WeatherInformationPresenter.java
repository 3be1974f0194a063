/*
 * Shows a city's weather from the local cache, with no network request. It looks up the cached
 * city record by name and parses the JSON stored in it into a WeatherInformationBean. It passes
 * the bean and record through WeatherPresenter.addSunUpAndDownTo24, then hands both to the view in
 * the same call.
 */
package com.branemex.weather.ui.weather.mvp;

import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.weather.weatherfragment.mvp.WeatherPresenter;
import com.branemex.weather.util.JsonUtil;

public class WeatherInformationPresenter implements WeatherInformationContract.Presenter {

    private WeatherInformationContract.WeatherInformationView informationView;
    private DataManager dataManager;

    public WeatherInformationPresenter(WeatherInformationContract.WeatherInformationView informationView) {
        this.informationView = informationView;
        dataManager = new DataManager();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void requestCityWeatherInformation(String cityName) {
        // The record is dereferenced on the next line with no null check, so a lookup that returns
        // null ends in a NullPointerException.
        CacheCityBean cacheCityBean = dataManager.searchCacheCityByCityName(cityName);
        WeatherInformationBean weatherInformationBean = JsonUtil.parseJsonToBean(cacheCityBean.getResultJson(), WeatherInformationBean.class);
        // Runs before the view call, so whatever this step changes in the bean is already in place
        // when the view receives it.
        WeatherPresenter.addSunUpAndDownTo24(weatherInformationBean,cacheCityBean);
        informationView.showWeatherInformation(weatherInformationBean,cacheCityBean);

    }

}
