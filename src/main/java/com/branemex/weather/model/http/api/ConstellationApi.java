/*
 * Describes the Constellation.Index request: the constructor keeps the caller's parameter map and
 * sets the method string, and getObservable returns HomeService.getConstellation for that map.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.HomeService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class ConstellationApi extends WeatherBaseApi {

    public ConstellationApi(HashMap<String, String> parameters) {
        this.parameters = parameters;
        setMethod("V2/?service=Constellation.Index");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HomeService.class).getConstellation(parameters);
    }
}
