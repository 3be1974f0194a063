/*
 * Fetches the weather map: the stored query map goes to MyService.getWeatherMap, and the
 * constructor sets no method string.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.MyService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 获取天气地图
 *
 */

public class WeatherMapApi extends WeatherBaseApi {

    public WeatherMapApi(HashMap<String, String> parameter) {
        super();
        // super() has already set the base URL when the map is stored.
        parameters = parameter;
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        MyService service = retrofit.create(MyService.class);
        return service.getWeatherMap(parameters);
    }
}
