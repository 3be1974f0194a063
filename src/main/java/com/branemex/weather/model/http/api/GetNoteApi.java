/*
 * Describes the Note.GetNote request: the constructor keeps the caller's parameter map and sets
 * the method string, and getObservable hands that map to HomeService.getNotes.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.HomeService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class GetNoteApi extends WeatherBaseApi {

    public GetNoteApi(HashMap<String, String> parameters) {
        this.parameters = parameters;
        setMethod("V2/?service=Note.GetNote");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HomeService.class).getNotes(parameters);
    }
}
