/*
 * Declares the splash screen's view and presenter. The presenter fetches app start data, the
 * current city's weather and several cached datasets. The view is told when all of them are done,
 * or gets an error message when start data fails.
 */
package com.branemex.weather.model.mvp;

import com.soldetec.commonlibrary.base.mvp.BasePresenter;
import com.soldetec.commonlibrary.base.mvp.BaseView;
import com.branemex.weather.entity.AppStartBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public interface SplashContract {
    interface SplashView extends BaseView {
         void getAllDataFinish();
        void setAppStartData(AppStartBean object);
        void  setErrorData(String message);
    }
    interface Presenter extends BasePresenter {
        void  getAppStart(RxAppCompatActivity object);

        void requestCityWeatherInformation( RxAppCompatActivity rxAppCompatActivity, CacheCityBean cacheCityBean);

        void getZiXunCategory();

        void getYijiData();

        void getShenshaData();

        /**
         * setYJ and setSS let the caller mark the yiji and shensha data as done, or not done,
         * without requesting it.
         */
        void setYJ(boolean flag);

        void setSS(boolean flag);
    }
}
