/*
 * Fetches Zixun categories: the constructor stores the query map and method string, and
 * getObservable forwards the map to HomeService.getZixunCategory.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.HomeService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 资讯的分类
 *
 */

public class ZixunCategoryApi extends WeatherBaseApi {

    public ZixunCategoryApi(HashMap<String, String> paramter) {
        super();
        parameters = paramter;
        // This method string has no V2/ prefix and adds an App. segment, unlike the other Zixun
        // requests.
        setMethod("?service=App.Zixun.GetCategory");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HomeService service = retrofit.create(HomeService.class);
        return service.getZixunCategory(parameters);
    }
}
