/*
 * Base for these requests: its constructor fixes the base URL, and it holds the query map each
 * subclass fills and sends.
 */
package com.branemex.weather.model.http.api;

import com.soldetec.commonlibrary.retrofit.Api.BaseApi;

import java.util.HashMap;

/**
 * 基础的请求类
 */

public abstract class WeatherBaseApi  extends BaseApi {
    public HashMap<String, String> parameters;
    public WeatherBaseApi(){
        setBaseUrl("http://api.weatherapp.example/");
    }
}
