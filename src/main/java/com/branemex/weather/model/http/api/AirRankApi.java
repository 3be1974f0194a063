/*
 * Wraps AirService.getAllCityAirRankList. The constructor only stores the caller's parameter map
 * and sets no method string. getObservable passes that map straight to the service call.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.AirService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class AirRankApi extends WeatherBaseApi {
    public AirRankApi(HashMap<String, String> parameters) {
        this.parameters = parameters;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AirService.class).getAllCityAirRankList(parameters);
    }
}
