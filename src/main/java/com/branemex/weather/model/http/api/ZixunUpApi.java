/*
 * Reports a Zixun item: the constructor stores the query map and the Zixun.Up method string, and
 * getObservable sends the map through HomeService.reportZiXun.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.HomeService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 资讯的上报接口
 *
 */

public class ZixunUpApi extends WeatherBaseApi {
    public ZixunUpApi(HashMap<String, String> paramter) {
        super();
        // Nothing here checks the map for null or missing keys.
        parameters = paramter;
        setMethod("V2/?service=Zixun.Up");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HomeService service = retrofit.create(HomeService.class);
        return service.reportZiXun(parameters);
    }
}
