/*
 * Fetches one Zixun item's detail: the constructor stores the query map and the Zixun.GetDetailV2
 * method string, and getObservable forwards the map to HomeService.getZixunDetail.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.HomeService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 资讯的详情
 *
 */

public class ZixunDetailApi extends WeatherBaseApi {

    public ZixunDetailApi(HashMap<String, String> paramter) {
        super();
        // Stores the caller's map itself, not a copy.
        parameters = paramter;
        setMethod("V2/?service=Zixun.GetDetailV2");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HomeService service = retrofit.create(HomeService.class);
        return service.getZixunDetail(parameters);
    }
}
