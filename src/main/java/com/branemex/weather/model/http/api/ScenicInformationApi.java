/*
 * Requests a scenic-area forecast: the query map stored by the constructor goes to ScenicService
 * rather than HomeService.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.ScenicService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 景区预报接口
 */

public class ScenicInformationApi extends WeatherBaseApi {
    public ScenicInformationApi(HashMap<String, String> parameter) {
        super();
        // Like the scenic list request, this constructor calls no setMethod.
        parameters = parameter;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ScenicService service = retrofit.create(ScenicService.class);
        return service.getScenicInformation(parameters);
    }
}
