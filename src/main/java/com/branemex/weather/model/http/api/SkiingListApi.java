/*
 * Lists ski resorts: the constructor stores the query map and method string, and getObservable
 * forwards the map to HomeService.getSkiingList.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.HomeService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 滑雪的列表
 */

public class SkiingListApi extends WeatherBaseApi {

    public SkiingListApi(
            HashMap<String, String> parameter
    ) {
        super();
        // A null map is stored as is; nothing here checks it.
        parameters = parameter;
        setMethod("V2/?service=Huaxue.GetList");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HomeService service = retrofit.create(HomeService.class);
        return service.getSkiingList(parameters);
    }
}
