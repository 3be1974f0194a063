/*
 * Requests a push message's detail page: the constructor stores the query map and method string,
 * and getObservable passes the map to HomeService.getPushDetail.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.HomeService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 消息的详情
 *
 */

public class PushDetailApi extends WeatherBaseApi {

    public PushDetailApi(HashMap<String, String> parameter) {
        super();
        // Stores the caller's map itself, not a copy.
        parameters = parameter;
        setMethod("V2/?service=Tianqi.Push_page");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HomeService service = retrofit.create(HomeService.class);
        return service.getPushDetail(parameters);
    }
}
