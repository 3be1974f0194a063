/*
 * Each method is a Retrofit form-encoded POST whose @FieldMap entries become the fields of a
 * FormBody, and each returns an rx Observable<String> for the reply. Most paths take the form
 * V2/?service=Name. Paths starting with ?service= resolve against the base URL by replacing only
 * its query, and App.System.Start and App.Zixun.GetCategory are bare paths. When
 * EncryptDecryptInterceptor handles these calls, the text after the first '=' in the final URL
 * becomes the signed service value, and the form fields are replaced by data and T.
 */
package com.branemex.weather.model.http.service;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 天气/笔记/资讯/景点等使用Service
 */
public interface HomeService {
    /**
     * 获取国内外天气接口
     *
     * @param args 参数
     */
    @FormUrlEncoded
    @POST("V2/?service=Tianqi.World")
    Observable<String> getWorldWeatherInformation(@FieldMap HashMap<String, String> args);

    /**
     * 获取城市天气信息
     *
     * @param args 参数
     */
    @FormUrlEncoded
    @POST("V2/?service=Tianqi.Index")
    Observable<String> getCityWeatherInformation(@FieldMap HashMap<String, String> args);

    /**
     * 获取30天天气
     *
     * @param args 参数
     */
    @FormUrlEncoded
    @POST("V2/?service=Tianqi.Weatherthr")
    Observable<String> getTianqiWeather(@FieldMap HashMap<String, String> args);

    /**
     * 上传用户位置信息
     *
     * @param args 参数
     */
    @FormUrlEncoded
    @POST("V2/?service=Report.Position")
    Observable<String> reportPosition(@FieldMap HashMap<String, String> args);

    /**
     * 添加/更新笔记
     *
     * @param args 参数
     */
    @FormUrlEncoded
    @POST("V2/?service=Note.AddNote")
    Observable<String> addupdateNote(@FieldMap HashMap<String, String> args);

    /**
     * 获取笔记列表
     *
     * @param args 参数
     */
    @FormUrlEncoded
    @POST("V2/?service=Note.GetNote")
    Observable<String> getNotes(@FieldMap HashMap<String, String> args);

    /**
     * 删除笔记
     *
     * @param args 参数
     */
    @FormUrlEncoded
    @POST("V2/?service=Note.DelNote")
    Observable<String> delNote(@FieldMap HashMap<String, String> args);

    /**
     * 获取笔记分类列表
     *
     * @param args 参数
     */
    @FormUrlEncoded
    @POST("V2/?service=Note.GetNoteCategory")
    Observable<String> getNoteCategory(@FieldMap HashMap<String, String> args);

    /**
     * 添加笔记分类
     *
     * @param args 参数
     */
    @FormUrlEncoded
    @POST("V2/?service=Note.AddNoteCategory")
    Observable<String> addNoteCategory(@FieldMap HashMap<String, String> args);

    /**
     * 删除笔记分类
     *
     * @param args 参数
     */
    @FormUrlEncoded
    @POST("V2/?service=Note.DelNoteCategory")
    Observable<String> delNoteCategory(@FieldMap HashMap<String, String> args);

    /**
     * 添加日常记录
     *
     * @param args 参数
     */
    @FormUrlEncoded
    @POST("V2/?service=Step.AddLog")
    Observable<String> addStepLog(@FieldMap HashMap<String, String> args);

    /**
     * 获取日常记录
     *
     * @param args 参数
     */
    @FormUrlEncoded
    @POST("V2/?service=Step.GetLog")
    Observable<String> getStepLog(@FieldMap HashMap<String, String> args);

    /**
     * 天气App的常量
     *
     * @param args 参数
     */
    @FormUrlEncoded
    @POST("V2/?service=System.Getconst")
    Observable<String> getSystemGetconst(@FieldMap HashMap<String, String> args);

    /**
     * 获取生活信息
     *
     * @param args 参数
     */
    @FormUrlEncoded
    @POST("V2/?service=Life.GetInfo")
    Observable<String> getLifeInfo(@FieldMap HashMap<String, String> args);

    /**
     * 获取百科信息
     *
     * @param args 参数
     */
    @FormUrlEncoded
    @POST("V2/?service=Life.GetBaike")
    Observable<String> getLifeBaike(@FieldMap HashMap<String, String> args);

    /**
     * 获取历史(今天)信息
     *
     * @param args 参数
     */
    @FormUrlEncoded
    @POST("V2/?service=Note.GetHistory")
    Observable<String> getHistory(@FieldMap HashMap<String, String> args);


    /**
     * 首页广告接口
     *
     * @param args 参数
     */
    @FormUrlEncoded
    @POST("V2/?service=Advert.Index")
    Observable<String> getNewMainAdvert(@FieldMap HashMap<String, String> args);


    /**
     * 广告类型接口
     *
     * @param args 参数
     */
    @FormUrlEncoded
    @POST("V2/?service=Advert.Advert_type")
    Observable<String> getAdvertType(@FieldMap HashMap<String, String> args);

    /**
     * 广告消息接口
     *
     * @param args 参数
     */
    @FormUrlEncoded
    @POST("V2/?service=Advert.Getadvert")
    Observable<String> getAdvertMessage(@FieldMap HashMap<String, String> args);


    /**
     * 广告类型数据获取
     *
     * @param args 参数
     */
    @FormUrlEncoded
    @POST("V2/?service=System.GetAdtype")
    Observable<String> getAdtype(@FieldMap HashMap<String, String> args);

    /**
     * 网络请求：App启动初始化接口
     */
    @FormUrlEncoded
    @POST("App.System.Start")
    Observable<String> getAppStart(@FieldMap HashMap<String, String> args);

    /**
     * 星座接口
     */
    @FormUrlEncoded
    @POST("V2/?service=Constellation.Index")
    Observable<String> getConstellation(@FieldMap HashMap<String, String> args);

    /**
     * 星座运势接口
     */
    @FormUrlEncoded
    @POST("V2/?service=Constellation.Constella")
    Observable<String> getConstellationConstell(@FieldMap HashMap<String, String> args);

    /**
     * 星座运势详情接口
     */
    @FormUrlEncoded
    @POST("V2/?service=Constellation.Ysdetail")
    Observable<String> getConstellationYsdetail(@FieldMap HashMap<String, String> args);

    /**
     * 运势接口
     */
    @FormUrlEncoded
    @POST("V2/?service=Constellation.Yunshi")
    Observable<String> getConstellationYunshi(@FieldMap HashMap<String, String> args);

    /**
     * 资讯类目接口
     */
    @FormUrlEncoded
    @POST("App.Zixun.GetCategory")
    Observable<String> getNewZiXunCategory(@FieldMap HashMap<String, String> args);


    /**
     * 推送消息详情
     */
    @FormUrlEncoded
    @POST("V2/?service=Tianqi.Push_page")
    Observable<String> getPushDetail(@FieldMap HashMap<String, String> args);

    /**
     * 攻略列表
     */
    @FormUrlEncoded
    @POST("V2/?service=Zixun.GetLists")
    Observable<String> getZixunList(@FieldMap HashMap<String, String> args);

    /**
     * 攻略类目
     */
    @FormUrlEncoded
    @POST("?service=App.Zixun.GetCategory")
    Observable<String> getZixunCategory(@FieldMap HashMap<String, String> args);

    /**
     * 攻略详情
     */
    @FormUrlEncoded
    @POST("V2/?service=Zixun.GetDetailV2")
    Observable<String> getZixunDetail(@FieldMap HashMap<String, String> args);

    /**
     * 资讯上报
     */
    @FormUrlEncoded
    @POST("V2/?service=Zixun.Up")
    Observable<String> reportZiXun(@FieldMap HashMap<String, String> args);

    /**
     * Another Advert call under V2/; the caller's map supplies the fields, and the interceptor
     * adds pid, os and version to them.
     */
    @FormUrlEncoded
    @POST("V2/?service=Advert.Advert_xiaomi")
    Observable<String> getXiaoMiAdvert(@FieldMap HashMap<String, String> args);

    /**
     * 滑雪详情
     */
    @FormUrlEncoded
    @POST("V2/?service=Huaxue.GetDetail")
    Observable<String> getSkiingDetail(@FieldMap HashMap<String, String> args);

    /**
     * Posts to V2/?service=Huaxue.Search, so the service value read after '=' is Huaxue.Search,
     * given no '=' earlier in the base URL.
     */
    @FormUrlEncoded
    @POST("V2/?service=Huaxue.Search")
    Observable<String> getSearchSkiing(@FieldMap HashMap<String, String> args);

    /**
     * An empty map still sends a FormBody with no entries, so the interceptor's form branch runs
     * and puts its base fields into it.
     */
    @FormUrlEncoded
    @POST("V2/?service=Huaxue.GetList")
    Observable<String> getSkiingList(@FieldMap HashMap<String, String> args);

    /**
     * A query-only relative path: it keeps the base URL's own path with no V2/ segment, and the
     * service value read after '=' is Firstlogin.Newindex.
     */
    @FormUrlEncoded
    @POST("?service=Firstlogin.Newindex")
    Observable<String> postFirstloginNewindex(@FieldMap HashMap<String, String> args);

    /**
     * Resolves like postFirstloginNewindex, replacing only the base URL's query; the service value
     * is Openapp.Newindex.
     */
    @FormUrlEncoded
    @POST("?service=Openapp.Newindex")
    Observable<String> postOpenappNewindex(@FieldMap HashMap<String, String> args);

    /**
     * First of the Jingdian calls under V2/; the signed service value is Jingdian.GetDetail.
     */
    @FormUrlEncoded
    @POST("V2/?service=Jingdian.GetDetail")
    Observable<String> getJingdianGetDetail(@FieldMap HashMap<String, String> args);

    /**
     * The signed service value is Jingdian.GetByCity; city fields come from the caller's map.
     */
    @FormUrlEncoded
    @POST("V2/?service=Jingdian.GetByCity")
    Observable<String> getJingdianGetByCity(@FieldMap HashMap<String, String> args);

    /**
     * The signed service value is Jingdian.RoundJingdian.
     */
    @FormUrlEncoded
    @POST("V2/?service=Jingdian.RoundJingdian")
    Observable<String> getJingdianRoundJingdian(@FieldMap HashMap<String, String> args);

    /**
     * The signed service value is Jingdian.Search.
     */
    @FormUrlEncoded
    @POST("V2/?service=Jingdian.Search")
    Observable<String> getJingdianSearch(@FieldMap HashMap<String, String> args);

    /**
     * The signed service value is Jingdian.SeasonHot.
     */
    @FormUrlEncoded
    @POST("V2/?service=Jingdian.SeasonHot")
    Observable<String> getJingdianSeasonHot(@FieldMap HashMap<String, String> args);

    /**
     * The signed service value is Jingdian.Delicacy.
     */
    @FormUrlEncoded
    @POST("V2/?service=Jingdian.Delicacy")
    Observable<String> getJingdianDelicacy(@FieldMap HashMap<String, String> args);

    /**
     * The signed service value is Jingdian.Specialty.
     */
    @FormUrlEncoded
    @POST("V2/?service=Jingdian.Specialty")
    Observable<String> getJingdianSpecialty(@FieldMap HashMap<String, String> args);

    /**
     * The signed service value is Jingdian.RecommendCity.
     */
    @FormUrlEncoded
    @POST("V2/?service=Jingdian.RecommendCity")
    Observable<String> getJingdianRecommendCity(@FieldMap HashMap<String, String> args);

    /**
     * Though it returns Jingdian data by name, it posts under the Tianqi service, so the signed
     * value is Tianqi.Jingdian.
     */
    @FormUrlEncoded
    @POST("V2/?service=Tianqi.Jingdian")
    Observable<String> getHomeScenicCity(@FieldMap HashMap<String, String> args);

    /**
     * The signed service value is Jingdian.RecommendSearch.
     */
    @FormUrlEncoded
    @POST("V2/?service=Jingdian.RecommendSearch")
    Observable<String> getJingdianRecommendSearch(@FieldMap HashMap<String, String> args);

    /**
     * The signed service value is Zixun.Getindexzx, under the same V2/ path as the other Zixun
     * calls.
     */
    @FormUrlEncoded
    @POST("V2/?service=Zixun.Getindexzx")
    Observable<String> getIndexZixun(@FieldMap HashMap<String, String> args);

    /**
     * A query-only path like postOpenappNewindex, so no V2/ segment is added; the service value is
     * SendMsg.Tianqijun.
     */
    @FormUrlEncoded
    @POST("?service=SendMsg.Tianqijun")
    Observable<String> getDollMessage(@FieldMap HashMap<String, String> args);

    /**
     * Posts under V2/; the signed service value is Query.Taifeng.
     */
    @FormUrlEncoded
    @POST("V2/?service=Query.Taifeng")
    Observable<String> getHasTaiFeng(@FieldMap HashMap<String,String> args);


}
