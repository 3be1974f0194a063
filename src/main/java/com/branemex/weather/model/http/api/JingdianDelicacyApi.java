/*
 * Describes the Jingdian.Delicacy request: the constructor stores the caller's parameter map and
 * sets that method string, and getObservable passes the same map to
 * HomeService.getJingdianDelicacy.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.HomeService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class JingdianDelicacyApi extends WeatherBaseApi {

    public JingdianDelicacyApi(HashMap<String,String> parameters) {
        this.parameters = parameters;
        setMethod("V2/?service=Jingdian.Delicacy");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HomeService.class).getJingdianDelicacy(parameters);
    }
}
