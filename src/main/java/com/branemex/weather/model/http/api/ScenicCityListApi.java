/*
 * Fetches the city scenic-spot list by passing the stored query map to
 * HomeService.getHomeScenicCity.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.HomeService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 城市景区列表
 *
 */
public class ScenicCityListApi extends WeatherBaseApi {


    public ScenicCityListApi(HashMap<String, String> parameter) {
        super();
        // No method string is set here, unlike most sibling requests.
        parameters = parameter;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HomeService service = retrofit.create(HomeService.class);
        return service.getHomeScenicCity(parameters);
    }
}
