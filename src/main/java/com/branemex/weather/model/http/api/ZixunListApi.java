/*
 * Lists Zixun items: the constructor stores the query map and the Zixun.GetLists method string,
 * and getObservable forwards the map to HomeService.getZixunList.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.HomeService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 资讯的列表
 *
 */

public class ZixunListApi extends WeatherBaseApi {
    public ZixunListApi(HashMap<String, String> paramter) {
        super();
        parameters = paramter;
        setMethod("V2/?service=Zixun.GetLists");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit generates an implementation of the HomeService interface.
        HomeService service = retrofit.create(HomeService.class);
        return service.getZixunList(parameters);
    }
}
