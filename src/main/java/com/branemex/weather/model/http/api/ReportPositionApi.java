/*
 * Reports the device position: the constructor keeps the query map and the Report.Position method
 * string, and getObservable sends that map through HomeService.reportPosition.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.HomeService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 城市汇报位置接口
 *
 */

public class ReportPositionApi extends WeatherBaseApi {
    public ReportPositionApi(HashMap<String, String> parameter) {
        super();
        parameters = parameter;
        setMethod("V2/?service=Report.Position");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit generates an implementation of the HomeService interface here.
        HomeService service = retrofit.create(HomeService.class);
        return service.reportPosition(parameters);
    }
}
