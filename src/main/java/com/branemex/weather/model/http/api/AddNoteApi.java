/*
 * Describes the Note.AddNote request: the constructor keeps the caller's parameter map and sets
 * the method string, and getObservable hands that same map to HomeService.addupdateNote.
 */
package com.branemex.weather.model.http.api;

import com.branemex.weather.model.http.service.HomeService;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class AddNoteApi extends WeatherBaseApi {

    public AddNoteApi(HashMap<String, String> parameters) {
        this.parameters = parameters;
        setMethod("V2/?service=Note.AddNote");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HomeService.class).addupdateNote(parameters);
    }
}
