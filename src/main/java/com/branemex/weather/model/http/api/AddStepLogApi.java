/*
 * Describes the Step.AddLog request: the caller's map is stored as the parameters, the method
 * string is set, and getObservable sends that map through HomeService.addStepLog.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.HomeService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class AddStepLogApi extends WeatherBaseApi {

    public AddStepLogApi(HashMap<String, String> parameters) {
        this.parameters = parameters;
        setMethod("V2/?service=Step.AddLog");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HomeService.class).addStepLog(parameters);
    }
}
