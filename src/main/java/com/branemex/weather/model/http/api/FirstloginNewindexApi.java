/*
 * Describes the Firstlogin.Newindex request. Unlike the WeatherBaseApi requests, it extends
 * BaseApi directly, declares its own public parameters field, and sets its own base URL plus a
 * method string without the V2/ prefix. It posts the map through
 * HomeService.postFirstloginNewindex.
 */
package com.branemex.weather.model.http.api;

import com.soldetec.commonlibrary.retrofit.Api.BaseApi;
import com.branemex.weather.model.http.service.HomeService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class FirstloginNewindexApi extends BaseApi {

    public HashMap<String, String> parameters;

    public FirstloginNewindexApi(HashMap<String, String> parameters) {
        this.parameters = parameters;
        setBaseUrl("http://stats.weatherapp.example/");
        setMethod("?service=Firstlogin.Newindex");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HomeService.class).postFirstloginNewindex(parameters);
    }
}
