/*
 * Queries typhoon data: the constructor stores the query map and the Query.Taifeng method string,
 * and getObservable forwards the map to HomeService.getHasTaiFeng.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.HomeService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 台风接口列表
 *
 */
public class TyphoonApi extends WeatherBaseApi {

    public TyphoonApi(HashMap<String, String> parameter) {
        super();
        // The map is kept by reference and first used when getObservable runs.
        parameters = parameter;
        setMethod("V2/?service=Query.Taifeng");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HomeService service = retrofit.create(HomeService.class);
        return service.getHasTaiFeng(parameters);
    }
}
