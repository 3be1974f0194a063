/*
 * Pairs a presenter that is asked to look up cached data by city name with a view that receives
 * the resulting list of alarm entries.
 */
package com.branemex.weather.ui.warning.mvp;

import com.soldetec.commonlibrary.base.mvp.BasePresenter;
import com.soldetec.commonlibrary.base.mvp.BaseView;
import com.branemex.weather.entity.WeatherInformationBean;

import java.util.List;

/**
 * Desc 预警view，presenter接口定义
 */

public interface WarningContract {
    interface Presenter extends BasePresenter {
        void searchCacheCityByCityName(String cityName);

    }

    interface WarningView extends BaseView {
        void showData(List<WeatherInformationBean.AlarmnewsBean> stringList);
    }

}
