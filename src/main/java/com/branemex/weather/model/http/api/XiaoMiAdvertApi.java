/*
 * Fetches an advert configuration: the constructor stores the query map and the advert method
 * string, and getObservable forwards the map to HomeService.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.HomeService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 小米手机广告配置接口
 *
 */

public class XiaoMiAdvertApi extends WeatherBaseApi {
    public XiaoMiAdvertApi(HashMap<String, String> paramter) {
        super();
        parameters = paramter;
        // Each instance differs only by the map it is given.
        setMethod("V2/?service=Advert.Advert_xiaomi");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HomeService service = retrofit.create(HomeService.class);
        return service.getXiaoMiAdvert(parameters);
    }
}
