/*
 * Describes the Life.GetBaike request: the constructor keeps the caller's parameter map and sets
 * the method string, and getObservable returns HomeService.getLifeBaike called with that map.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.HomeService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class LifeBaikeApi extends WeatherBaseApi {

    public LifeBaikeApi(HashMap<String, String> parameters) {
        this.parameters = parameters;
        setMethod("V2/?service=Life.GetBaike");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HomeService.class).getLifeBaike(parameters);
    }
}
