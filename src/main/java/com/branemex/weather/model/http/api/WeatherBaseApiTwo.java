/*
 * Same shape as WeatherBaseApi but sets a different base URL, one that ends in a service query
 * prefix.
 */
package com.branemex.weather.model.http.api;

import com.soldetec.commonlibrary.retrofit.Api.BaseApi;

import java.util.HashMap;

public abstract class WeatherBaseApiTwo extends BaseApi {
    public HashMap<String, String> parameters;

    public WeatherBaseApiTwo() {
        setBaseUrl("http://rwapi.weatherapp.example/?service=");
    }

}
