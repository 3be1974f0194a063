/*
 * Declares the network requests the app can make, one method per backend operation. Each method
 * takes the calling activity, a map of request fields and a listener for the outcome. Every method
 * returns void, so results and failures reach the caller only through the HttpOnNextListener. The
 * activity type comes from RxLifecycle, a library for tying reactive streams to a component's
 * lifecycle, so each call is tied to the activity it came from.
 */
package com.branemex.weather.model.http;

import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

/**
 * Every method has the same parameter list, so the call is chosen by the method itself and never
 * by its arguments. The request fields are typed as a concrete HashMap of String to String rather
 * than Map, so callers must build that class, and every value must be turned into text first. The
 * interface declares no default methods, so an implementing class must supply all of them. Adding
 * a method here therefore breaks every implementation until it is added there too.
 */
public interface HttpHelper {

    /** 初次安装本地APP上报 */
    void postFirstloginNewindexApi(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mListener);

    /** 每次打开本地APP都会上报 */
    void postOpenappNewindexApi(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mListener);

    /** 获取消息通知 */
    void getMessageNotification(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mListener);

    /**获取资讯列表*/
    void getZixunList(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mListener);

    /** 获取花絮列表 */
    void getHistory(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mListener);

    /**获取首页的主广告*/
    void getNewMainAdvert(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mListener);
    /**获取详情的小广告*/
    void getAdvertMessage(RxAppCompatActivity context,HashMap<String, String> data, HttpOnNextListener mListener);

    /** 获取启动页广告 M */
    void getAdvertType(RxAppCompatActivity context,HashMap<String, String> data, HttpOnNextListener mListener);

    /** 获取广告类型 M */
    void getAdtype(RxAppCompatActivity context,HashMap<String, String> data, HttpOnNextListener mListener);

    /** 获取小米广告M */
    void getXiaoMiAdvert(RxAppCompatActivity context,HashMap<String, String> data, HttpOnNextListener mListener);

    /**  地理位置上报接口 M */
    void reportPosition(RxAppCompatActivity context,HashMap<String, String> data, HttpOnNextListener mListener);

    /** 根据城市名称获取天气基本信息（多城市/单城市AQI排名获取）M */
    void getTianqiWeather(RxAppCompatActivity context,HashMap<String, String> data, HttpOnNextListener mListener);

    /** 国内城市级别的天气信息 M */
    void getCityWeatherInformation(RxAppCompatActivity context,HashMap<String, String> data, HttpOnNextListener mListener);

    /** 首页世界城市 */
    void getWorldWeatherInformation(RxAppCompatActivity context,HashMap<String, String> data, HttpOnNextListener mListener);

    /** 查询是否有台风 */
    void getHasTyphoon(RxAppCompatActivity context,HashMap<String, String> data, HttpOnNextListener mListener);

    /**  获取景区城市列表 */
    void getScenicCityList(RxAppCompatActivity context,HashMap<String, String> data, HttpOnNextListener mListener);

    /** 获取景区详情 */
    void getScenicInformation(RxAppCompatActivity context,HashMap<String, String> data, HttpOnNextListener mListener);

    /** 全局所有城市AQI排名 M */
    void getAirRankList(RxAppCompatActivity context,HashMap<String, String> data, HttpOnNextListener mListener);

    /** 城市级别信息 M */
    void getTwoLevelCityAirInformation(RxAppCompatActivity context,HashMap<String, String> data, HttpOnNextListener mListener);

    /** 获取app开屏接口 */
    void getAppStart(RxAppCompatActivity context,HashMap<String, String> data, HttpOnNextListener mListener);

    /** 推送详情页数据 */
    void getPushDetail(RxAppCompatActivity context,HashMap<String, String> data, HttpOnNextListener mListener);

    /** 首页资讯 M */
    void getIndexZiXun(RxAppCompatActivity context,HashMap<String, String> data, HttpOnNextListener mListener);

    /** 获取启动页根据图的类型 M */
    void getSystemGetconst(RxAppCompatActivity context,HashMap<String, String> data, HttpOnNextListener mListener);

    /** 购买天气君灰色版 */
    void getDollMessage(RxAppCompatActivity context,HashMap<String, String> data, HttpOnNextListener mListener);

    /** 获取安卓版本信息 */
    void getVersionInformation(RxAppCompatActivity context,HashMap<String, String> data, HttpOnNextListener mListener);

    /** 获取天气地图请求 */
    void getWeatherMap(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);

    /** 获取步数信息 M */
    void getStepLog(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);

    /** 上报步数 M */
    void addStepLog(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);

    /** 每日运势中星座信息 M */
    void getConstellation(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);

    /** 获取景点 */
    void getJingdianRecommendSearch(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);

    /** 获取景点搜索框内容 */
    void getJingdianSearch(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);

    /** 景点城市 */
    void getJingdianGetByCityApi(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);

    /** 搜索景点城市热门搜索 */
    void getJingdianRecommendCity(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);

    /** 获取景点详情 */
    void JingdianGetDetail(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);

    /** 当地名产 */
    void getJingdianSpecialty(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);

    /** 季节热映景点 */
    void getJingdianSeasonHot(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);

    /** 旅游住宿美食 */
    void getJingdianDelicacy(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);

    /** 将多个景点返回周边景点 */
    void getJingdianRound(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);

    /** 星座每日运势 */
    void getConstellationConstella(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);

    /** 圆梦详解 M */
    void getLifeInfo(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);

    /** 解梦古籍列表 M */
    void getLifeBaike(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);

    /** 运势详情列表 M */
    void getConstellationYunshi(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);

    /** 爱情运势，事业运势，日常运势，日常运势综合，风水吉祥符说明，日运，月运，年运  M */
    void getConstellationYsdetail(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);

    /** 提交反馈意见 */
    void SubmitFeedback(RxAppCompatActivity context, HashMap<String, String> data,HttpOnNextListener mOnNextListener);

    /**   记事本分类添加接口  */
    void addNoteCategory(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);
    /**  记事本分类删除接口  */
    void delNoteCategory(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);
    /**  记事本分类获取接口  */
    void getNoteCategory(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);
    /**  记事本添加接口  */
    void addUpdateNote(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);
    /**  记事本删除接口  */
    void delNote(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);
    /**  记事本获取接口  */
    void getNotes(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);

    /** 资讯分类 M */
    void getZixunCategory(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);

    /** 资讯详情 M */
    void getZixunDetail(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);

    /** 资讯点赞 M */
    void reprotZiXunUp(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);

    /** 滑雪列表 M */
    void getSkiingList(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);

    /** 滑雪搜索 M */
    void searchSkiing(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);

    /** 滑雪详情 M */
    void getSkiingDetail(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);

    /** 获取潮汐信息 M */
    void getTideCityInformation(RxAppCompatActivity context, HashMap<String, String> data, HttpOnNextListener mOnNextListener);

}
