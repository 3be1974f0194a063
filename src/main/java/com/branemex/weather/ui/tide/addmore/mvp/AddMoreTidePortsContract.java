/*
 * Declares the province port list screen. The presenter loads the ports for a province name and
 * caches a chosen port. The view receives the ports together with the names already cached.
 */
package com.branemex.weather.ui.tide.addmore.mvp;

import com.soldetec.commonlibrary.base.mvp.BasePresenter;
import com.soldetec.commonlibrary.base.mvp.BaseView;
import com.branemex.weather.entity.greendaoentity.TidalCityBean;

import java.util.List;

public interface AddMoreTidePortsContract {
    interface AddMoreTideView extends BaseView {
        void showTideList(List<TidalCityBean> tideList, List<String> cacheTidePortsNameList);
    }

    interface Presenter extends BasePresenter {
        void getTidePortsByProvinceNameList(String titleName);

        void addCacheTidePorts(String name);
    }
}
