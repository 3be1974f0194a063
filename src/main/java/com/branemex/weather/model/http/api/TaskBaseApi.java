/*
 * Supplies a fixed base URL through a static getter, the same string WeatherBaseApiTwo sets.
 */
package com.branemex.weather.model.http.api;

public class TaskBaseApi {

    /*获取基础的url*/
    public static String getBaseUrl() {
        return "http://rwapi.weatherapp.example/?service=";
    }
}
