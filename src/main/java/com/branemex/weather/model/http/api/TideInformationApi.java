/*
 * Requests tide information: the query map stored by the constructor is passed to
 * TideService.getTideInformation, and no method string is set.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.TideService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 景区潮汐接口
 *
 */

public class TideInformationApi extends WeatherBaseApi {

    public TideInformationApi(HashMap<String, String> paramter) {
        super();
        parameters = paramter;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Uses TideService rather than HomeService.
        TideService service = retrofit.create(TideService.class);
        return service.getTideInformation(parameters);
    }

}
