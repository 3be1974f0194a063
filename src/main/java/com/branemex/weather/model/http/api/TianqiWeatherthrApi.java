/*
 * Requests weather data: the constructor stores the query map and the Tianqi.Weatherthr method
 * string, and getObservable forwards the map to HomeService.getTianqiWeather.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.HomeService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 当前天气，当天天气，历史天气
 */

public class TianqiWeatherthrApi extends WeatherBaseApi {

    public TianqiWeatherthrApi(HashMap<String, String> paramter) {
        super();
        // Stores the caller's map itself, so edits made before getObservable runs are included.
        parameters = paramter;
        setMethod("V2/?service=Tianqi.Weatherthr");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HomeService service = retrofit.create(HomeService.class);
        return service.getTianqiWeather(parameters);
    }
}
