/*
 * Describes the Advert.Advert_type request: the constructor keeps the caller's parameter map and
 * sets the method string, and getObservable returns HomeService.getAdvertType called with that
 * map.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.HomeService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class AdvertTypeApi extends WeatherBaseApi {

    public AdvertTypeApi(HashMap<String, String> parameters) {
        this.parameters = parameters;
        setMethod("V2/?service=Advert.Advert_type");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HomeService.class).getAdvertType(parameters);
    }
}
