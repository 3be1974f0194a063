/*
 * Submits user feedback: the query map stored by the constructor is sent through
 * MyService.SubmitFeedback, with Advice.Index as the method string.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.MyService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 我的反馈
 *
 */

public class SubmitFeedbackApi extends WeatherBaseApi {
    public SubmitFeedbackApi(HashMap<String, String> parameter) {
        super();
        parameters = parameter;
        setMethod("V2/?service=Advice.Index");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Uses MyService, like the version and weather-map requests, not HomeService.
        MyService service = retrofit.create(MyService.class);
        return service.SubmitFeedback(parameters);
    }
}
