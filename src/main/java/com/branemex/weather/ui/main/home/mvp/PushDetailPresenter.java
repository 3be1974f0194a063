/*
 * Implements the push detail and skiing presenter. Each request method fills a String parameter
 * map and passes it to DataManager with this object as listener. onNext parses the returned JSON
 * by method string and forwards one bean or list to the view. Any request failure, not only the
 * skiing detail, is reported as showSkiingDetailError.
 */
package com.branemex.weather.ui.main.home.mvp;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.branemex.weather.entity.PushDetailBean;
import com.branemex.weather.entity.SkiingBean;
import com.branemex.weather.entity.SkiingDetailBean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.util.JsonUtil;
import com.branemex.weather.util.UIUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;

public class PushDetailPresenter implements PushDetailContract.PushDetailPresenter, HttpOnNextListener {

    private PushDetailContract.PushDetailView pushDetailView;
    private DataManager dataManager;

    public PushDetailPresenter(PushDetailContract.PushDetailView view) {
        this.pushDetailView = view;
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
        // The exception is neither logged nor inspected.
        pushDetailView.showSkiingDetailError();
    }

    @Override
    public void onNext(String result, String method) {
        // Each result is parsed into its own bean type here; a method string matching no branch
        // leaves the view untouched.
        if (TextUtils.equals(method, "V2/?service=Tianqi.Push_page")) {
            PushDetailBean infoBean = JSON.parseObject(result, PushDetailBean.class);
            pushDetailView.showPushDetail(infoBean);
        } else if (TextUtils.equals(method, "V2/?service=Huaxue.GetList")) {
            List<SkiingBean> listBean = JSONArray.parseArray(result, SkiingBean.class);
            // The list is forwarded without a null check.
            pushDetailView.showSkiingList(listBean);
        } else if (TextUtils.equals(method, "V2/?service=Huaxue.GetDetail")) {
            SkiingDetailBean infoBean = JSON.parseObject(result, SkiingDetailBean.class);
            pushDetailView.showSkiingDetail(infoBean);
        } else if (TextUtils.equals(method, "V2/?service=Tianqi.Index")) {
            WeatherInformationBean informationBean = JsonUtil.parseJsonToBean(result, WeatherInformationBean.class);
            pushDetailView.showSkiingWeather(informationBean);
        }
    }

    @Override
    public void getPushDetail(RxAppCompatActivity activity, String cityid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cityid", cityid);
        // The detail result comes back in onNext as a PushDetailBean.
        dataManager.getPushDetail(activity, params, this);
    }

    @Override
    public void getSkiingList(RxAppCompatActivity activity, String cityid, String page, String limit, String tianqi) {
        // When UIUtils.checkWorldCity returns true for the city, no request is made and the view
        // gets no callback at all, neither list nor error.
        if (!UIUtils.checkWorldCity(cityid)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("cityid", cityid);
            params.put("page", page);
            params.put("limit", limit);
            // page and limit are passed through as given; no default is applied.
            params.put("tianqi", tianqi);
            dataManager.getSkiingList(activity, params, this);
        }
    }

    @Override
    public void getSkiingDetail(RxAppCompatActivity activity, String id, String tianqi) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("tianqi", tianqi);
        dataManager.getSkiingDetail(activity, params, this);
    }

    @Override
    public void requestCityWeatherInformation(RxAppCompatActivity activity, String lat, String lng) {
        // Only the coordinates and these fixed flags are sent; weather30 is the one flag set to
        // 15, all others are 0.
        HashMap<String, String> params = new HashMap<>();
        params.put("weather30", "15");
        params.put("hour24", "0");
        params.put("lifeindex", "0");
        params.put("alarmnews", "0");
        params.put("outline", "0");
        params.put("wind", "0");
        params.put("air", "0");
        params.put("alarmnews", "0");
        params.put("nl", "0");
        params.put("need_city", "0");
        params.put("precipitation_2h", "0");
        params.put("lat", lat);
        params.put("lng", lng);
        dataManager.getCityWeatherInformation(activity, params, this);
    }
}
