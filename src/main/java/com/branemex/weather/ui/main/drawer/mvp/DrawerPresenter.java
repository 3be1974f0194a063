/*
 * Implements the drawer presenter as a thin pass-through to a DataManager it creates itself.
 * searchAllCacheCity reads the cached cities and hands them to the view in the same call.
 * deleteCacheCity passes the id on without notifying the view. subscribe and unSubscribe do
 * nothing, so no call order is needed.
 */
package com.branemex.weather.ui.main.drawer.mvp;

import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.model.DataManager;

import java.util.List;

public class DrawerPresenter implements DrawerContract.Presenter {


    private DataManager dataManager;
    private DrawerContract.DrawerView drawerView;

    public DrawerPresenter(DrawerContract.DrawerView drawerView) {
        this.drawerView = drawerView;
        dataManager = new DataManager();
    }

    @Override
    public void searchAllCacheCity() {
        List<CacheCityBean> cacheCityBeans = dataManager.searchAllCacheCity();
        drawerView.showAllCity(cacheCityBeans);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void deleteCacheCity(long date) {
        dataManager.deleteCacheCity(date);
    }
}
