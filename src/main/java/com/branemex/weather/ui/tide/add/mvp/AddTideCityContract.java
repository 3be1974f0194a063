/*
 * Declares the two roles of the add-tide-port screen: the presenter loads every port for the view,
 * and it adds or removes cached ports by name.
 */
package com.branemex.weather.ui.tide.add.mvp;

import com.soldetec.commonlibrary.base.mvp.BasePresenter;
import com.soldetec.commonlibrary.base.mvp.BaseView;
import com.branemex.weather.entity.AddTidePortsSection;

import java.util.List;

public interface AddTideCityContract {
    interface AddTideCityView extends BaseView {
        void showTideList(List<AddTidePortsSection> tideList);
    }

    interface Presenter extends BasePresenter {
        void getAllTideCity();

        void deleteCacheTidePorts(String name);

        void addCacheTidePorts(String name);
    }

}
