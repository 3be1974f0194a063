package com.branemex.weather.model.http.service;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 个人中心页使用Service
 */

public interface MyService {
    /**
     * 调用消息通知接口
     *
     * @param args 参数
     */
    @FormUrlEncoded
    @POST("V2/?service=Notice.Index")
    Observable<String> getMessageNotification(@FieldMap HashMap<String, String> args);

    /**
     * 获取是否更新版本信息接口
     *
     * @param args 参数
     */
    @FormUrlEncoded
    @POST("V2/?service=Version.Index")
    Observable<String> getVersion(@FieldMap HashMap<String, String> args);

    /**
     * 调用天气地图接口
     *
     * @param args 参数
     */
    @FormUrlEncoded
    @POST("V2/?service=Tianqi.Map")
    Observable<String> getWeatherMap(@FieldMap HashMap<String, String> args);

    /**
     * 意见反馈接口
     *
     * @param args 参数
     */
    @FormUrlEncoded
    @POST("V2/?service=Advice.Index")
    Observable<String> SubmitFeedback(@FieldMap HashMap<String, String> args);

}
