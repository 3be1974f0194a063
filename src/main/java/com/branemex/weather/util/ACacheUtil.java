/*
 * Wraps the app-wide ACache instance as typed save and get pairs for each cached item, fetching
 * the cache from the application context on every call. Each pair shares one fixed string key, so
 * a getter only sees what its matching saver wrote. Some savers pass a lifetime and others store
 * with none. Getters for flags and times supply a default when the key holds nothing, while object
 * getters cast the stored value and return it as is.
 */
package com.branemex.weather.util;

import android.text.TextUtils;

import com.soldetec.commonlibrary.util.ACache;
import com.branemex.weather.application.WeatherApplication;
import com.branemex.weather.entity.LoginInfo;
import com.branemex.weather.entity.OrderSettingBean;
import com.branemex.weather.entity.PushMessage;
import com.branemex.weather.entity.TyphoonBean;
import com.branemex.weather.entity.VersionInfo;

import java.io.Serializable;
import java.util.List;

public class ACacheUtil {
    // 存本地城市
    public static void saveCity( List<String> cityList){
        ACache.get(WeatherApplication.getApplication()).put("testCity", cityList);

    }
    // 获取本地城市
    public static List<String> getCityList(){
        return ACache.get(WeatherApplication.getApplication()).getList("testCity");


    }
    //存百科分区数据
    public static void saveZXCategoryData( String response){
        // The third argument is 1*24*60*60 = 86,400, one day counted in seconds, and is passed as
        // this entry's lifetime.
        ACache.get(WeatherApplication.getApplication()).put("ZXCategoryData",response,1 * 24 * 60 * 60);

    }

    //获取百科分区数据
    public static String getZXCategoryData(){
        return ACache.get(WeatherApplication.getApplication()).getAsString("ZXCategoryData");
    }

    //存每日宜忌数据
    public static void saveYijiData(){
        // Only the constant "1" is stored, so callers can learn whether the mark is present but
        // get no data from it. The lifetime is 30*24*60*60 = 2,592,000 seconds, thirty days.
        ACache.get(WeatherApplication.getApplication()).put("yijiData", "1",30 * 24 * 60 * 60);

    }

    //获取每日宜忌数据
    public static String getYijiData(){
        return ACache.get(WeatherApplication.getApplication()).getAsString("yijiData");
    }

    //存神煞数据
    public static void saveShenShaData(){
        ACache.get(WeatherApplication.getApplication()).put("shenShaData", "1",30 * 24 * 60 * 60);

    }

    //获取神煞数据
    public static String getShenShaData(){
        return ACache.get(WeatherApplication.getApplication()).getAsString("shenShaData");
    }

    //存刷新时间戳
    public static void saveRefreshTimeTime(){
        // Uses the same marker scheme with a lifetime of 2*60 = 120 seconds, two minutes.
        ACache.get(WeatherApplication.getApplication()).put("refreshTime", "1",2 * 60);

    }

    //获取刷新时间戳
    public static String getRefreshTimeTime(){
        return ACache.get(WeatherApplication.getApplication()).getAsString("refreshTime");
    }

    //存首页本地天气数据  weatherInfo
    public static void saveLocalWeather(String city, String response){
        // The key is "weather_" plus the city, so each city has its own entry; for example city
        // "X" is stored under "weather_X". The lifetime is 3*60 = 180 seconds.
        ACache.get(WeatherApplication.getApplication()).put("weather_"+city, response,3 * 60);

    }

    //获取首页本地天气数据
    public static String getLocalWeather(String city){
        return ACache.get(WeatherApplication.getApplication()).getAsString("weather_"+city);
    }

    //存首页台风
    public static void saveTaiFengInfo(TyphoonBean info) {
        ACache.get(WeatherApplication.getApplication()).put("TyphoonBean", info);
    }

    //获取首页台风
    public static TyphoonBean getTaiFengInfo() {
        return (TyphoonBean) ACache.get(WeatherApplication.getApplication()).getAsObject("TyphoonBean");
    }

    //存储用户登录信息
    public static void saveUserInfo(LoginInfo info) {
        ACache.get(WeatherApplication.getApplication()).put("UserInfoTable", info);
    }

    //获取用户登录信息
    public static LoginInfo getUserInfo() {
        return (LoginInfo) ACache.get(WeatherApplication.getApplication()).getAsObject("UserInfoTable");
    }

    //存储key值
    public static void saveMaxId(String maxId) {
        ACache.get(WeatherApplication.getApplication()).put("MaxId", maxId);
    }

    //获取最大的key值
    public static String getMaxId() {
        return ACache.get(WeatherApplication.getApplication()).getAsString("MaxId");
    }

    //存储推送消息
    public static void savePushMessage(List<PushMessage> list){
        // The cast to Serializable makes Java pick the object overload of put, and it succeeds
        // only if the runtime list class implements Serializable.
        ACache.get(WeatherApplication.getApplication()).put("PUSHMESSAGE",(Serializable)list);
    }

    //读取推送消息
    public static  List<PushMessage> getPushMessage(){
        // This cast is unchecked: the stored object is returned as a list of PushMessage without
        // checking its element types.
        return (List<PushMessage>) ACache.get(WeatherApplication.getApplication()).getAsObject("PUSHMESSAGE");
    }
    //存权限状态
    public static void saveIsGetPermission(boolean hasPermission) {
        ACache.get(WeatherApplication.getApplication()).put("Permission", hasPermission);
    }

    //读取权限状态
    public static boolean getHasPermission() {
        ACache aCache = ACache.get(WeatherApplication.getApplication());
        // A missing value reads as false, so permission counts as not granted until
        // saveIsGetPermission has run. The cast below unboxes the stored Boolean.
        if(aCache.getAsObject("Permission") == null){
            return false;
        }else{
            return (boolean) aCache.getAsObject("Permission");
        }

    }

    //存消息通知开关
    public static void saveMessageSwitch(boolean needSave){
        ACache.get(WeatherApplication.getApplication()).put("MESSAGESWITCH",needSave);
    }

    public static boolean getMessageSwitch(){
        ACache aCache = ACache.get(WeatherApplication.getApplication());
        // Unlike the permission flag, a missing value defaults to true, so notifications count as
        // on until saveMessageSwitch stores false.
        if(aCache.getAsObject("MESSAGESWITCH") == null){
            return true;
        }else{
            return (boolean) aCache.getAsObject("MESSAGESWITCH");
        }
    }

    //存版本更新
    public static void saveVersionInformation(VersionInfo updateContent) {
        ACache.get(WeatherApplication.getApplication()).put("VERSION", updateContent);
    }

    public static VersionInfo getVersionInformation() {
        return (VersionInfo) ACache.get(WeatherApplication.getApplication()).getAsObject("VERSION");
    }

    public static void saveSunupTime(String time) {
        ACache.get(WeatherApplication.getApplication()).put("sunupTime", time);
    }

    public static String getSunupTime() {
        ACache aCache = ACache.get(WeatherApplication.getApplication());
        // An empty or missing value falls back to "06:30". The cache is read twice, once to test
        // the value and once to return it.
        return TextUtils.isEmpty(aCache.getAsString("sunupTime"))?"06:30":aCache.getAsString("sunupTime");
    }

    public static void saveSunsetTime(String time) {
        ACache.get(WeatherApplication.getApplication()).put("sunsetTime", time);
    }

    public static String getSunsetTime() {
        ACache aCache = ACache.get(WeatherApplication.getApplication());
        // Follows the same rule, with "18:30" as the fallback.
        return TextUtils.isEmpty(aCache.getAsString("sunsetTime"))?"18:30":aCache.getAsString("sunsetTime");
    }

    //首页模块排序
    public static void saveHomeModuleOrder(List<OrderSettingBean> orderSettingBeans){
        // The module order is stored as one serialized object, and getHomeModuleOrder casts it
        // back without checking element types.
        ACache.get(WeatherApplication.getApplication()).put("ORDERSETTING",(Serializable)orderSettingBeans);
    }
    public static  List<OrderSettingBean> getHomeModuleOrder(){
        return (List<OrderSettingBean>) ACache.get(WeatherApplication.getApplication()).getAsObject("ORDERSETTING");
    }


}
