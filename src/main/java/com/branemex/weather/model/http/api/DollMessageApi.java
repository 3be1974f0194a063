/*
 * Wraps HomeService.getDollMessage. The constructor only stores the caller's parameter map and
 * sets no method string, and getObservable passes that map to the call.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.HomeService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class DollMessageApi extends WeatherBaseApi {

    public DollMessageApi(HashMap<String,String> parameters) {
        this.parameters = parameters;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HomeService.class).getDollMessage(parameters);
    }
}
