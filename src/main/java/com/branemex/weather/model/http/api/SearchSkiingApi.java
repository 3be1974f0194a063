/*
 * Searches ski resorts: the constructor records the query map and the Huaxue.Search method string,
 * and getObservable hands the map to HomeService.getSearchSkiing.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.HomeService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 搜索滑雪景区
 *
 */

public class SearchSkiingApi extends WeatherBaseApi {
    public SearchSkiingApi(HashMap<String, String> parameter) {
        // Runs the base constructor first, which sets the base URL.
        super();
        parameters = parameter;
        setMethod("V2/?service=Huaxue.Search");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HomeService service = retrofit.create(HomeService.class);
        return service.getSearchSkiing(parameters);
    }
}
