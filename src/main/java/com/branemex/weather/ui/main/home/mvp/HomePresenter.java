/*
 * Drives the home city pager. searchAllCacheCity builds one WeatherNewFragment per cached city and
 * gives fragments and cities to the view in the same order, while changeCity turns a
 * CityChangeEvent into view calls chosen by its actionType. City lookups go through DataManager;
 * no network results are handled, so onNext does nothing and onError only prints.
 */
package com.branemex.weather.ui.main.home.mvp;

import android.util.Log;

import com.soldetec.commonlibrary.base.BaseFragment;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.weather.weatherfragment.WeatherNewFragment;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter implements HomeContract.Presenter, HttpOnNextListener {

    private HomeContract.HomeView homeView;
    private DataManager dataManager;

    public HomePresenter(HomeContract.HomeView view) {
        this.homeView = view;
        this.dataManager = new DataManager();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void onError(ApiException e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(String result, String method) {

    }

    @Override
    public void searchAllCacheCity() {
        List<CacheCityBean> cacheCityBeen = dataManager.searchAllCacheCity();
        List<BaseFragment> listFragment = new ArrayList<>();

        // Fragment i is built from city i, so the two lists passed on stay index-aligned; an empty
        // cache gives two empty lists.
        for (int i = 0, size = cacheCityBeen.size(); i < size; i++) {
            CacheCityBean cacheCityBean = cacheCityBeen.get(i);
            Log.e("cityinfo===","-------->>>" + cacheCityBean.getCityName() + "  " + cacheCityBean.getLat() + "  " + cacheCityBean.getLng() + "=" + cacheCityBean.getCityId());
            WeatherNewFragment fragment = WeatherNewFragment.newInstance(cacheCityBean);
            listFragment.add(fragment);
        }
        homeView.showAllCity(listFragment, cacheCityBeen);
    }



    @Override
    public void changeCity(EventUtil.CityChangeEvent event, List<CacheCityBean> allCacheCity) {

        // Codes handled: 0 add, 1 update, 2 remove, 10 location, 11 remove then add; any other
        // code does nothing.
        if (event.actionType == 0) { // 添加城市
            boolean isChanged = false;
            for (int i = 0, size = allCacheCity.size(); i < size; i++) {
                CacheCityBean cacheCityBean = allCacheCity.get(i);
                // The loop does not break, so the view is asked to show every position whose name
                // matches.
                if (event.cityName.equals(cacheCityBean.getCityName())) {
                    homeView.showCityByPosition(i);
                    isChanged = true;
                }
            }
            if (!isChanged) {
                // No listed city has the name, so it is loaded from the cache by name and appended
                // as a new fragment.
                CacheCityBean cacheCityBean = dataManager.searchCacheCityByCityName(event.cityName);
                WeatherNewFragment fragment = WeatherNewFragment.newInstance(cacheCityBean);
                homeView.addCity(fragment, cacheCityBean);
            }
        } else if (event.actionType == 1) { // 更新单个城市
            for (int i = 0, size = allCacheCity.size(); i < size; i++) {
                CacheCityBean cacheCityBean = allCacheCity.get(i);
                if (event.cityName.equals(cacheCityBean.getCityName())) {
                    // Only the first match is refreshed, using a fresh copy from the cache rather
                    // than the list entry.
                    CacheCityBean newCacheCityBean = dataManager.searchCacheCityByCityName(event.cityName);
                    homeView.notifyByPosition(newCacheCityBean, i);
                    break;
                }
            }
        } else if (event.actionType == 2) { // 删除城市
            // Removal uses the event's removePosition; cityName is not consulted.
            homeView.removeCity(event.removePosition);
        } else if (event.actionType == 10) {
            // The located city comes from DataManager, not from allCacheCity.
            CacheCityBean cacheCityBean = dataManager.searchLocationCity();
            homeView.changeLocation(cacheCityBean);
        }else if (event.actionType == 11) {
            // Removal happens first, then the same show-or-add logic as code 0 runs against
            // allCacheCity as it was passed in.
            homeView.removeCity(event.removePosition);
            boolean isChanged = false;
            for (int i = 0, size = allCacheCity.size(); i < size; i++) {
                CacheCityBean cacheCityBean = allCacheCity.get(i);
                if (event.cityName.equals(cacheCityBean.getCityName())) {
                    homeView.showCityByPosition(i);
                    isChanged = true;
                }
            }
            if (!isChanged) {
                CacheCityBean cacheCityBean = dataManager.searchCacheCityByCityName(event.cityName);
                WeatherNewFragment fragment = WeatherNewFragment.newInstance(cacheCityBean);
                homeView.addCity(fragment, cacheCityBean);
            }
        }

    }

}
