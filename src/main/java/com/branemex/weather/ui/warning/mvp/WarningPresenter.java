/*
 * Looks up the cached weather record for a city through its own DataManager, parses that record's
 * JSON into a WeatherInformationBean, and hands the bean's alarm list to the view. Both subscribe
 * and unSubscribe do nothing.
 */
package com.branemex.weather.ui.warning.mvp;

import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.util.JsonUtil;

/**
 * Desc 预警数据请求操作
 */

public class WarningPresenter implements WarningContract.Presenter {
    private DataManager dataManager;
    private WarningContract.WarningView warningView;

    public WarningPresenter(WarningContract.WarningView warningView) {
        this.warningView = warningView;
        this.dataManager = new DataManager();
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void searchCacheCityByCityName(String cityName) {
        // If the lookup, the JSON parsing or the view call throws, the exception is caught and
        // printed. In that case the view gets no showData call, so it keeps whatever it showed
        // before.
        try {
            WeatherInformationBean bean = JsonUtil.parseJsonToBean(dataManager.searchCacheCityByCityName(cityName).getResultJson(), WeatherInformationBean.class);
            warningView.showData(bean.getAlarmnews());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
