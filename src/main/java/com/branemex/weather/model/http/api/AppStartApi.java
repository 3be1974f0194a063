/*
 * Builds on WeatherBaseApiTwo rather than WeatherBaseApi. It sets the method string
 * App.System.Start, and getObservable returns HomeService.addupdateNote called with the caller's
 * parameter map.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.HomeService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class AppStartApi extends WeatherBaseApiTwo {

    public AppStartApi(HashMap<String,String> parameters) {
        this.parameters = parameters;
        setMethod("App.System.Start");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HomeService.class).addupdateNote(parameters);
    }
}
