package com.branemex.weather.model.http.service;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 景点页面使用Service
 */

public interface ScenicService {
    /**
     * 获取景点详细信息
     *
     * @param args 参数
     */
    @FormUrlEncoded
    @POST("V2/?service=Tianqi.Jingdian_detail")
    Observable<String> getScenicInformation(@FieldMap HashMap<String, String> args);

}
