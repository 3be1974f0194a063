/*
 * Fetches system constants: the constructor stores the query map and method string, and
 * getObservable forwards the map to HomeService.getSystemGetconst.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.HomeService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 获取系统常量
 *
 */

public class SystemGetconstApi extends WeatherBaseApi {
    public SystemGetconstApi(HashMap<String, String> paramter) {
        super();
        parameters = paramter;
        setMethod("V2/?service=System.Getconst");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit generates an implementation of the HomeService interface.
        HomeService service = retrofit.create(HomeService.class);
        return service.getSystemGetconst(parameters);
    }
}
