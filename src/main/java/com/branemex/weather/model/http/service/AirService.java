package com.branemex.weather.model.http.service;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 空气质量使用Service
 */

public interface AirService {
    /**
     * 获取所有城市空气质量排行榜
     *
     * @param args 参数
     */
    @FormUrlEncoded
    @POST("V2/?service=Air.Airlist")
    Observable<String> getAllCityAirRankList(@FieldMap HashMap<String, String> args);

    /**
     * 获取二级城市空气质量信息
     *
     * @param args 参数
     */
    @FormUrlEncoded
    @POST("V2/?service=Air.Air")
    Observable<String> getTwoLevelCityAirInformation(@FieldMap HashMap<String, String> args);
}
