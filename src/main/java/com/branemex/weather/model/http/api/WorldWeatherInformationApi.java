/*
 * Requests overseas city weather: the constructor stores the query map, logs it as JSON, then sets
 * the Tianqi.World method string, and getObservable forwards the map to HomeService.
 */
package com.branemex.weather.model.http.api;

import android.util.Log;

import com.branemex.weather.model.http.service.HomeService;
import com.branemex.weather.util.JsonUtil;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 海外城市接口
 */

public class WorldWeatherInformationApi extends WeatherBaseApi {

    public WorldWeatherInformationApi(HashMap<String, String> paramter) {
        super();
        parameters = paramter;
        // Logs under the tag "setMethod"; the "" + keeps the message a String even if toJson
        // returns null, since that yields "null".
        Log.d("setMethod", "" + JsonUtil.toJson(parameters));
        setMethod("V2/?service=Tianqi.World");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HomeService service = retrofit.create(HomeService.class);
        return service.getWorldWeatherInformation(parameters);
    }

}
