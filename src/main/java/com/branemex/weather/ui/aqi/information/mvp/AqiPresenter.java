/*
 * Drives the AQI screen from two sources: the local city store and a network request. The two
 * lookup methods read the store synchronously and push their results straight to the view. The
 * air-data request is asynchronous: this presenter is passed as its own listener, so the reply
 * comes back through onNext, which parses the JSON and hands the bean to the view.
 */
package com.branemex.weather.ui.aqi.information.mvp;

import com.alibaba.fastjson.JSONObject;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.branemex.weather.entity.AirInformationForTwoLevelCityBean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.entity.greendaoentity.AllCityBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.util.JsonUtil;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

public class AqiPresenter implements AqiContract.Presenter, HttpOnNextListener {

    private AqiContract.AqiActivityView aqiActivityView;
    private DataManager dataManager;

    public AqiPresenter(AqiContract.AqiActivityView aqiActivityView) {
        this.aqiActivityView = aqiActivityView;
        // Each presenter creates its own data manager rather than receiving a shared one.
        dataManager = new DataManager();
    }

    @Override
    public void searchCacheCityByCityName(String cityId) {
        // The argument is parsed as a numeric city id, so a non-numeric string throws a
        // NumberFormatException before any lookup.
        CacheCityBean cacheCityBean = dataManager.searchCacheCityBeanByCityID(Long.parseLong(cityId));
        WeatherInformationBean weatherInformationBean = JsonUtil.parseJsonToBean(cacheCityBean.getResultJson(),WeatherInformationBean.class);
        aqiActivityView.showLocalData(cacheCityBean,weatherInformationBean);
    }

    @Override
    public void searchTwoLevelByThreeLevelCityName(String cityID) {
        AllCityBean threeLevelCity = dataManager.searchAllCityByCityID(Long.parseLong(cityID));
        // Takes the found city's pid as the id of its parent, so a two-level city is found from a
        // three-level one in two lookups.
        AllCityBean twoLevelCity = dataManager.searchAllCityByCityID(threeLevelCity.getPid());
        // Concatenating with an empty string turns the id into the string form the view expects.
        aqiActivityView.showCityNameAndId(twoLevelCity.getName(),twoLevelCity.getId() + "");
    }

    @Override
    public void requestCityAirInformationByTwoLevelCityId(RxAppCompatActivity activity,String twoLevelCityId) {
        Logger.i("twoLevelCityId = " + twoLevelCityId);
        HashMap<String,String> params = new HashMap<>();
        params.put("cityid",twoLevelCityId);
        // Passing this as the listener routes the reply to onNext or onError below.
        dataManager.getTwoLevelCityAirInformation(activity,params,this);
    }

    @Override
    public void onNext(String resulte, String method) {
        // Parses the raw reply with fastjson; the method argument is not used to tell requests
        // apart.
        AirInformationForTwoLevelCityBean airInformationBean = JSONObject.parseObject(resulte, AirInformationForTwoLevelCityBean.class);
        aqiActivityView.showNetData(airInformationBean);
    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}
