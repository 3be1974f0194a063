/*
 * Fetches one ski resort's detail: the map given to the constructor is what getObservable later
 * sends through HomeService.getSkiingDetail.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.HomeService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 滑雪景点的详情
 *
 */

public class SkiingDetailApi extends WeatherBaseApi {
    public SkiingDetailApi(HashMap<String, String> paramter) {
        super();
        parameters = paramter;
        // Shares the Huaxue prefix with the ski list and search requests.
        setMethod("V2/?service=Huaxue.GetDetail");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HomeService service = retrofit.create(HomeService.class);
        return service.getSkiingDetail(parameters);
    }
}
