/*
 * Serves the add-city view from DataManager: each request reads or writes through it and pushes
 * the result straight into the view. Location works through a callback registered on the listener
 * before the service starts. On success the stored location city is read and its name is sent to
 * the view on the main thread. Both addCacheCity overloads end in a cache write of a record
 * converted by DbUtil.
 */
package com.branemex.weather.ui.citymanagement.addcity.mvp;

import android.text.TextUtils;

import com.branemex.weather.entity.AddCityBean;
import com.branemex.weather.entity.greendaoentity.AllCityBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.model.db.DbUtil;
import com.branemex.weather.servers.location.LocationService;
import com.branemex.weather.servers.location.MyLocationListener;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AddCityPresenter implements AddCityContract.Presenter {

    private DataManager dataManager;

    private AddCityContract.AddCityView addCityView;

    public AddCityPresenter(AddCityContract.AddCityView addCityView) {
        this.addCityView = addCityView;
        dataManager = new DataManager();
    }

    @Override
    public void getLocationCity(RxAppCompatActivity rxAppCompatActivity, LocationService mLocationService, MyLocationListener myListener) {
        // The callback is set before start(), so a result reported by the service finds it in
        // place.
        myListener.setLocationResultListener(new MyLocationListener.LocationResultListener() {
            @Override
            public void success() {
                CacheCityBean cacheCityBean = dataManager.searchLocationCity();
                Logger.i("cacheCityBean = " + cacheCityBean);
                // The street is shown when it is present, otherwise the city name. just() computes
                // this on the callback's thread, and observeOn moves only the delivery to the main
                // thread.
                Observable.just(TextUtils.isEmpty(cacheCityBean.getStreet()) ? cacheCityBean.getCityName() : cacheCityBean.getStreet())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String cityName) {
                                addCityView.showLocationCityName(cityName);
                            }
                        });
            }
            @Override
            public void error() {

            }
        });
        mLocationService.start();
    }

    @Override
    public void getAddCityList() {
        addCityView.showAddCity(dataManager.getAddCity());
    }

    @Override
    public void getSearchCity(String cityName) {
        addCityView.showSearchCity(dataManager.searchCityList(cityName, 3));
    }

    @Override
    public void addCacheCity(AddCityBean addCityBean) {
        // The list entry carries only a name, so the full city-table record is looked up by that
        // name before conversion.
        AllCityBean allCityBean = dataManager.searchCityByCityName(addCityBean.getAddCityName());
        dataManager.addCacheCity(DbUtil.AllCityBeanToCacheCityBean(allCityBean));
    }

    @Override
    public void addCacheCity(AllCityBean allCityBean) {
        dataManager.addCacheCity(DbUtil.AllCityBeanToCacheCityBean(allCityBean));
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}
