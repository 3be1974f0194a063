/*
 * Describes the Step.GetLog request: the constructor keeps the caller's parameter map and sets the
 * method string, and getObservable hands that map to HomeService.getStepLog.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.HomeService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class GetStepLog extends WeatherBaseApi {

    public GetStepLog(HashMap<String, String> parameters) {
        this.parameters = parameters;
        setMethod("V2/?service=Step.GetLog");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HomeService.class).getStepLog(parameters);
    }
}
