/*
 * Declares the drawer's MVP pair: the presenter loads every cached city or deletes one by id, and
 * the view receives loaded lists through showAllCity.
 */
package com.branemex.weather.ui.main.drawer.mvp;

import com.soldetec.commonlibrary.base.mvp.BasePresenter;
import com.soldetec.commonlibrary.base.mvp.BaseView;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;

import java.util.List;

public interface DrawerContract {

    interface DrawerView extends BaseView {
        void showAllCity(List<CacheCityBean> result);
    }

    interface Presenter extends BasePresenter {
        void searchAllCacheCity();

        void deleteCacheCity(long cityId);
    }


}
