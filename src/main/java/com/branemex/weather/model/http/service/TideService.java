package com.branemex.weather.model.http.service;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 潮汐接口
 */

public interface TideService {
    /**
     * 获取城市的潮汐情况
     *
     * @param args 参数
     */
    @FormUrlEncoded
    @POST("V2/?service=Chaoxi.Index")
    Observable<String> getTideInformation(@FieldMap HashMap<String, String> args);
}
