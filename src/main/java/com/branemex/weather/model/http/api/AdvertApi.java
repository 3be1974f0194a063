/*
 * Describes the Advert.Getadvert request: the constructor keeps the caller's parameter map and
 * sets the method string, and getObservable returns HomeService.getAdvertMessage called with that
 * map.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.HomeService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class AdvertApi extends WeatherBaseApi {

    public AdvertApi(HashMap<String,String> parameters) {
        this.parameters = parameters;
        setMethod("V2/?service=Advert.Getadvert");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HomeService.class).getAdvertMessage(parameters);
    }
}
