package com.branemex.weather.ui.main.home.mvp;

import com.soldetec.commonlibrary.base.mvp.BasePresenter;
import com.soldetec.commonlibrary.base.mvp.BaseView;
import com.branemex.weather.entity.PushDetailBean;
import com.branemex.weather.entity.SkiingBean;
import com.branemex.weather.entity.SkiingDetailBean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

/**
 * Pairs a view and a presenter for a push detail screen and a skiing screen. Presenter requests
 * take an activity and String parameters, and each result kind arrives on its own view method.
 * showSkiingDetailError is the only failure callback, and the presenter uses it for every failed
 * request.
 */
public class PushDetailContract {

    public interface PushDetailView extends BaseView {

        void showPushDetail(PushDetailBean bean);

        void showSkiingList(List<SkiingBean> skiingList);

        void showSkiingDetail(SkiingDetailBean bean);

        void showSkiingWeather(WeatherInformationBean informationBean);

        void showSkiingDetailError();
    }

    public interface PushDetailPresenter extends BasePresenter {
        void getPushDetail(RxAppCompatActivity activity, String cityid);

        void getSkiingList(RxAppCompatActivity activity, String cityid, String page, String limit, String tianqi);

        void getSkiingDetail(RxAppCompatActivity activity, String id, String tianqi);

        /**
         * Its result arrives through showSkiingWeather.
         */
        void requestCityWeatherInformation(RxAppCompatActivity activity, String lat, String lng);
    }

}
