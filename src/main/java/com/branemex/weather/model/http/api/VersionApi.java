/*
 * Fetches version information: the constructor stores the query map and the Version.Index method
 * string, and getObservable sends the map through MyService.getVersion.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.MyService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 版本信息
 *
 */

public class VersionApi extends WeatherBaseApi {
    public VersionApi(HashMap<String, String> paramter) {
        super();
        parameters = paramter;
        setMethod("V2/?service=Version.Index");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Uses MyService, as the feedback and weather-map requests do.
        MyService service = retrofit.create(MyService.class);
        return service.getVersion(parameters);
    }
}
