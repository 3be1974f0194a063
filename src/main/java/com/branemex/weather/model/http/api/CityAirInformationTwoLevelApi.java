/*
 * Wraps AirService.getTwoLevelCityAirInformation. The constructor stores the caller's parameter
 * map without setting any method string, and getObservable passes that map to the service call.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.AirService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class CityAirInformationTwoLevelApi extends WeatherBaseApi {

    public CityAirInformationTwoLevelApi(HashMap<String,String> parameters) {
        this.parameters = parameters;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(AirService.class).getTwoLevelCityAirInformation(parameters);
    }
}
