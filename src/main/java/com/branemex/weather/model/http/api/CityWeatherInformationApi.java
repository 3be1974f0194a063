/*
 * Describes the Tianqi.Index request served by HomeService.getCityWeatherInformation. The
 * constructor stores the caller's map, writes it to the debug log as JSON, and then sets the
 * method string.
 */
package com.branemex.weather.model.http.api;

import android.util.Log;

import com.branemex.weather.model.http.service.HomeService;
import com.branemex.weather.util.JsonUtil;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class CityWeatherInformationApi extends WeatherBaseApi {
    public CityWeatherInformationApi(HashMap<String,String> parameters) {
        this.parameters = parameters;
        // Appending an empty string turns a null JSON result into the text "null", so Log.d always
        // receives a string.
        Log.d("setMethod", JsonUtil.toJson(parameters) + "");
        setMethod("V2/?service=Tianqi.Index");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HomeService.class).getCityWeatherInformation(parameters);
    }
}
