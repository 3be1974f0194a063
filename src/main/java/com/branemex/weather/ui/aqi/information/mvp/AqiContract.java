/*
 * Declares the AQI screen's presenter and view roles. The presenter looks up a cached city and its
 * stored weather, finds the parent city of a lower-level city, and requests air data for that
 * parent city id. The view receives each result through its matching show method.
 */
package com.branemex.weather.ui.aqi.information.mvp;

import com.soldetec.commonlibrary.base.mvp.BasePresenter;
import com.soldetec.commonlibrary.base.mvp.BaseView;
import com.branemex.weather.entity.AirInformationForTwoLevelCityBean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public interface AqiContract {

    interface Presenter extends BasePresenter {
       void searchCacheCityByCityName(String cityName);
       void searchTwoLevelByThreeLevelCityName(String ThreeLevelCityName);
       /**
        * The activity is passed along with the city id so the request can be tied to that
        * activity's lifecycle.
        */
       void requestCityAirInformationByTwoLevelCityId(RxAppCompatActivity activity,String twoLevelCityId);
    }

    interface AqiActivityView extends BaseView{
        void showLocalData(CacheCityBean cacheCityBean, WeatherInformationBean weatherInformationBean);
        void showCityNameAndId(String twoLevelCityName,String twoLevelCityId);
        void showNetData(AirInformationForTwoLevelCityBean airInformationBean);
    }

}
