/*
 * Gives callers one object for local database reads and writes and for remote requests. It
 * implements PreferencesHelper, DBHelper and HttpHelper, and forwards each call to a helper built
 * in the constructor. Database methods pass their arguments to DBHelperImpl and return its result
 * as is. Network methods pass an activity, a string parameter map and an HttpOnNextListener to
 * HttpHelperImpl and return nothing. No method adds checks, caching, threading or error handling,
 * so each exception and each null from a helper reaches the caller unchanged, and the only state
 * is the four fields set once in the constructor.
 */
package com.branemex.weather.model;

import android.content.Context;

import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.branemex.weather.application.WeatherApplication;
import com.branemex.weather.entity.AddCitySection;
import com.branemex.weather.entity.AddTidePortsSection;
import com.branemex.weather.entity.NavigationInfo;
import com.branemex.weather.entity.greendaoentity.AllCityBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.entity.greendaoentity.CacheTidePortsBean;
import com.branemex.weather.entity.greendaoentity.ScenicBean;
import com.branemex.weather.entity.greendaoentity.SearchScenicHistoryBean;
import com.branemex.weather.entity.greendaoentity.TidalCityBean;
import com.branemex.weather.model.Preferences.PreferencesHelper;
import com.branemex.weather.model.Preferences.PreferencesHelperImpl;
import com.branemex.weather.model.db.DBHelper;
import com.branemex.weather.model.db.DBHelperImpl;
import com.branemex.weather.model.http.HttpHelper;
import com.branemex.weather.model.http.HttpHelperImpl;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;

/**
 * 数据管理类  Preferences DB API
 */

public class DataManager implements PreferencesHelper,DBHelper,HttpHelper {

    /**
     * Passed to DBHelperImpl. It comes from WeatherApplication.getApplication() rather than from a
     * caller, which is what lets DataManager have a no-argument constructor.
     */
    private Context context;
    /**
     * Preferences helper, built with no arguments; unlike dbHelper it receives no Context here.
     */
    private PreferencesHelper preferencesHelper;
    /**
     * Receives every DBHelper call below and holds the context given at construction.
     */
    private DBHelper dbHelper;
    /**
     * Receives every HttpHelper call below; it is built with no arguments.
     */
    private HttpHelper httpHelper;

    /**
     * Each call creates fresh helper objects, so two DataManager instances never share helper
     * instances with each other.
     */
    public DataManager(){
        // This must run before DBHelperImpl is constructed, because that constructor receives this
        // field; moving it lower would pass null.
        context = WeatherApplication.getApplication();
        preferencesHelper = new PreferencesHelperImpl();
        dbHelper = new DBHelperImpl(context);
        httpHelper = new HttpHelperImpl();
    }


    /**
     * The list is returned exactly as DBHelperImpl gives it, with no copy, filter or null check
     * here, so an empty or null result passes straight to the caller.
     */
    @Override
    public List<AllCityBean> getAllCity() {
        return dbHelper.getAllCity();
    }

    /**
     * Sectioned lists come from dbHelper unchanged; no grouping or sorting happens in this class.
     */
    @Override
    public List<AddCitySection> getAddCity() {
        return dbHelper.getAddCity();
    }

    @Override
    public List<AddTidePortsSection> getAddTidePorts() {
        return dbHelper.getAddTidePorts();
    }

    /**
     * Like the other read methods, this adds nothing to the query and returns whatever dbHelper
     * yields.
     */
    @Override
    public List<CacheTidePortsBean> getCacheTidePortsList() {
        return dbHelper.getCacheTidePortsList();
    }

    /**
     * The port name goes to dbHelper as given, with no trimming or case change here, so a lookup
     * matches only what DBHelperImpl itself matches.
     */
    @Override
    public CacheTidePortsBean searCacheTideByName(String TidePortName) {
        return dbHelper.searCacheTideByName(TidePortName);
    }

    @Override
    public TidalCityBean searTideByName(String TidePortName) {
        return dbHelper.searTideByName(TidePortName);
    }

    /**
     * Both pid and level are forwarded unchanged. No range check is made here, so any int,
     * including zero or a negative value, reaches the query.
     */
    @Override
    public List<AllCityBean> searchCityList(String pid, int level) {
        return dbHelper.searchCityList(pid, level);
    }

    /**
     * The level here is a String, unlike the int in searchCityList, and it is passed on without
     * parsing.
     */
    @Override
    public List<AllCityBean> searchProvinceCityList(String level) {
        return dbHelper.searchProvinceCityList(level);
    }

    /**
     * Writes return nothing. Whether a missing row is inserted, ignored or reported is decided
     * inside dbHelper, not here.
     */
    @Override
    public void updateCacheCity(CacheCityBean cacheCityBean) {
        dbHelper.updateCacheCity(cacheCityBean);
    }

    @Override
    public void addCacheCity(CacheCityBean cacheCityBean) {
        dbHelper.addCacheCity(cacheCityBean);
    }

    /**
     * cityID is a primitive long, so it can never be null; every value, including zero, is
     * forwarded.
     */
    @Override
    public void deleteCacheCity(long cityID) {
        dbHelper.deleteCacheCity(cityID);
    }

    /**
     * Only a string id is forwarded, not a bean, so building the cached record is left to
     * dbHelper.
     */
    @Override
    public void addCacheTidePorts(String  CategoryId) {
        dbHelper.addCacheTidePorts(CategoryId);
    }

    @Override
    public void deleteCacheTidePorts(String  TidePortsId) {
        dbHelper.deleteCacheTidePorts(TidePortsId);
    }

    /**
     * The cache-city lookup and the all-city lookup by name are separate dbHelper calls; this
     * class never falls back from one to the other.
     */
    @Override
    public CacheCityBean searchCacheCityByCityName(String name) {
        return dbHelper.searchCacheCityByCityName(name);
    }

    @Override
    public AllCityBean searchCityByCityName(String name) {
        return dbHelper.searchCityByCityName(name);
    }

    @Override
    public List<CacheCityBean> searchAllCacheCity() {
        return dbHelper.searchAllCacheCity();
    }

    /**
     * Takes no argument, so the choice of which cached city is returned is made entirely inside
     * dbHelper.
     */
    @Override
    public CacheCityBean searchLocationCity() {
        return dbHelper.searchLocationCity();
    }

    @Override
    public AllCityBean searchTwoLevelCityIdByThreeLevelCityName(String name) {
        return dbHelper.searchTwoLevelCityIdByThreeLevelCityName(name);
    }

    /**
     * Unlike searchTwoLevelCityIdByThreeLevelCityName, which returns an AllCityBean, this returns
     * a String straight from dbHelper.
     */
    @Override
    public String searchOneLevelCityIdByThreeLevelCityName(String name) {
        return dbHelper.searchOneLevelCityIdByThreeLevelCityName(name);
    }

    @Override
    public List<AllCityBean> searchHotCityTwoLevel() {
        return dbHelper.searchHotCityTwoLevel();
    }

    @Override
    public List<AllCityBean> searchAllCityTwoLevel() {
        return dbHelper.searchAllCityTwoLevel();
    }

    @Override
    public List<ScenicBean> searchScenicListByName(String name) {
        return dbHelper.searchScenicListByName(name);
    }

    /**
     * The id is a primitive int, so no null can be passed; any value, including zero, is
     * forwarded.
     */
    @Override
    public ScenicBean searchScenicById(int id) {
        return dbHelper.searchScenicById(id);
    }

    @Override
    public List<TidalCityBean> searchTidePortsByProvinceName(String name) {
        return dbHelper.searchTidePortsByProvinceName(name);
    }

    /**
     * This takes the city id as a String, while searchAllCityByCityID takes a long; callers must
     * use the method that matches the id type they hold.
     */
    @Override
    public AllCityBean searchCityById(String cityid) {
        return dbHelper.searchCityById(cityid);
    }

    /**
     * Saving a history id and reading history back both go to this DataManager's single dbHelper
     * instance.
     */
    @Override
    public void saveSearchScenicHistoryId(int id) {
        dbHelper.saveSearchScenicHistoryId(id);
    }

    @Override
    public List<SearchScenicHistoryBean> searchScenicHistory() {
        return dbHelper.searchScenicHistory();
    }

    /**
     * The whole list goes to dbHelper in one call; an empty list or null is forwarded unchanged.
     */
    @Override
    public void insertCategroys(List<NavigationInfo> inforList) {
        dbHelper.insertCategroys(inforList);
    }

    @Override
    public AllCityBean searchCityByCName(String citycname) {
        return dbHelper.searchCityByCName(citycname);
    }

    @Override
    public AllCityBean searchAllCityByCityID(long cityid) {
        return dbHelper.searchAllCityByCityID(cityid);
    }

    @Override
    public CacheCityBean searchCacheCityBeanByCityID(long cityid) {
        return dbHelper.searchCacheCityBeanByCityID(cityid);
    }

    @Override
    public AllCityBean searchCityByCityName2(String data) {
        return dbHelper.searchCityByCityName2(data);
    }

    /**
     * Returns nothing, so any value the lookup finds stays inside dbHelper.
     */
    @Override
    public void getCityId(String data) {
        dbHelper.getCityId(data);
    }

    @Override
    public List<AllCityBean> searchSecondCity(String name) {
        return dbHelper.searchSecondCity(name);
    }

    /**
     * The activity, parameter map and listener are forwarded without being read, so each request
     * parameter must already be in the map under the keys HttpHelperImpl expects.
     */
    @Override
    public void getCityWeatherInformation(RxAppCompatActivity ac,HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getCityWeatherInformation(ac, map, httpOnNextListener);
    }

    /**
     * This returns void like every network method, so the response can only reach the caller
     * through what HttpHelperImpl does with the listener passed on here.
     */
    @Override
    public void getWorldWeatherInformation(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getWorldWeatherInformation(ac, map, httpOnNextListener);
    }

    @Override
    public void getScenicCityList(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getScenicCityList(ac, map, httpOnNextListener);
    }

    @Override
    public void getScenicInformation(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getScenicInformation(ac, map, httpOnNextListener);
    }

    @Override
    public void getMessageNotification(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getMessageNotification(ac, map, httpOnNextListener);
    }

    /**
     * The method name starts with a capital letter; it is overridden and forwarded under that
     * exact name.
     */
    @Override
    public void SubmitFeedback(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.SubmitFeedback(ac, map, httpOnNextListener);
    }

    @Override
    public void getTideCityInformation(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getTideCityInformation(ac, map, httpOnNextListener);
    }

    @Override
    public void getTwoLevelCityAirInformation(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getTwoLevelCityAirInformation(ac, map, httpOnNextListener);
    }

    @Override
    public void getAirRankList(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getAirRankList(ac, map, httpOnNextListener);
    }

    /**
     * Same forwarding pattern: DataManager builds no request itself and adds no entries to the
     * map.
     */
    @Override
    public void getHasTyphoon(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getHasTyphoon(ac, map, httpOnNextListener);
    }

    @Override
    public void getVersionInformation(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getVersionInformation(ac, map, httpOnNextListener);
    }

    @Override
    public void getWeatherMap(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getWeatherMap(ac, map, httpOnNextListener);
    }

    @Override
    public void getDollMessage(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getDollMessage(ac, map, httpOnNextListener);
    }

    @Override
    public void getAdvertMessage(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getAdvertMessage(ac, map, httpOnNextListener);
    }

    @Override
    public void getZixunCategory(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getZixunCategory(ac, map, httpOnNextListener);
    }

    @Override
    public void getZixunList(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getZixunList(ac, map, httpOnNextListener);
    }

    @Override
    public void getZixunDetail(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getZixunDetail(ac, map, httpOnNextListener);
    }

    /**
     * No default parameters are merged in here; a map missing values reaches HttpHelperImpl as it
     * is.
     */
    @Override
    public void getSystemGetconst(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getSystemGetconst(ac, map, httpOnNextListener);
    }

    @Override
    public void getAppStart(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getAppStart(ac, map, httpOnNextListener);
    }

    @Override
    public void getLifeInfo(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getLifeInfo(ac, map, httpOnNextListener);
    }

    @Override
    public void getLifeBaike(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getLifeBaike(ac, map, httpOnNextListener);
    }

    /**
     * The map is forwarded as given, so any values the request needs must be added by the caller
     * first.
     */
    @Override
    public void reportPosition(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.reportPosition(ac, map, httpOnNextListener);
    }

    @Override
    public void reprotZiXunUp(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.reprotZiXunUp(ac, map, httpOnNextListener);
    }

    /**
     * The post-prefixed methods differ from the get-prefixed ones only in the HttpHelper method
     * they call; this class treats them identically.
     */
    @Override
    public void postFirstloginNewindexApi(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.postFirstloginNewindexApi(ac, map, httpOnNextListener);
    }

    @Override
    public void postOpenappNewindexApi(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.postOpenappNewindexApi(ac, map, httpOnNextListener);
    }

    @Override
    public void getPushDetail(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getPushDetail(ac, map, httpOnNextListener);
    }

    @Override
    public void getSkiingList(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getSkiingList(ac, map, httpOnNextListener);
    }

    /**
     * Argument spacing aside, this forwards exactly like its neighbours.
     */
    @Override
    public void getSkiingDetail(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getSkiingDetail(ac, map,httpOnNextListener);
    }

    @Override
    public void searchSkiing(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.searchSkiing(ac, map, httpOnNextListener);
    }

    @Override
    public void addStepLog(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.addStepLog(ac, map, httpOnNextListener);
    }

    @Override
    public void getStepLog(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getStepLog(ac, map, httpOnNextListener);
    }

    /**
     * Adding or updating goes through one call; this class does not decide which of the two
     * applies.
     */
    @Override
    public void addUpdateNote(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.addUpdateNote(ac, map, httpOnNextListener);
    }

    @Override
    public void getNoteCategory(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getNoteCategory(ac, map, httpOnNextListener);
    }

    @Override
    public void getNotes(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getNotes(ac,map,httpOnNextListener);
    }

    @Override
    public void getHistory(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getHistory(ac,map, httpOnNextListener);
    }

    @Override
    public void addNoteCategory(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.addNoteCategory(ac,map, httpOnNextListener);
    }

    /**
     * Deletes return nothing here, so confirmation, if any, comes back through the listener.
     */
    @Override
    public void delNoteCategory(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.delNoteCategory(ac,map, httpOnNextListener);
    }

    @Override
    public void delNote(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.delNote(ac,map, httpOnNextListener);
    }

    @Override
    public void getAdtype(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getAdtype(ac,map, httpOnNextListener);
    }

    /**
     * A null activity, map or listener is not caught here and is handed to HttpHelperImpl as is.
     */
    @Override
    public void getNewMainAdvert(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getNewMainAdvert(ac,map, httpOnNextListener);
    }

    @Override
    public void getIndexZiXun(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getIndexZiXun(ac,map, httpOnNextListener);
    }

    @Override
    public void getTianqiWeather(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getTianqiWeather(ac,map, httpOnNextListener);
    }

    @Override
    public void getAdvertType(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getAdvertType(ac,map, httpOnNextListener);
    }

    @Override
    public void getXiaoMiAdvert(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getXiaoMiAdvert(ac,map, httpOnNextListener);
    }

    @Override
    public void getConstellation(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getConstellation(ac,map,httpOnNextListener);
    }

    /**
     * The methods from here on follow the same three-argument forwarding, each to the HttpHelper
     * method of the same name.
     */
    @Override
    public void getJingdianSeasonHot(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getJingdianSeasonHot(ac,map, httpOnNextListener);
    }

    @Override
    public void getJingdianRound(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getJingdianRound(ac,map, httpOnNextListener);
    }

    @Override
    public void getJingdianRecommendCity(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getJingdianRecommendCity(ac,map, httpOnNextListener);
    }

    @Override
    public void getJingdianGetByCityApi(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getJingdianGetByCityApi(ac,map, httpOnNextListener);
    }

    @Override
    public void getJingdianRecommendSearch(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getJingdianRecommendSearch(ac,map,httpOnNextListener);
    }

    @Override
    public void getJingdianSearch(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getJingdianSearch(ac,map, httpOnNextListener);
    }

    /**
     * The method name starts with a capital letter; it is forwarded under that exact name like the
     * rest.
     */
    @Override
    public void JingdianGetDetail(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.JingdianGetDetail(ac,map, httpOnNextListener);
    }

    @Override
    public void getJingdianDelicacy(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getJingdianDelicacy(ac,map, httpOnNextListener);
    }

    @Override
    public void getJingdianSpecialty(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getJingdianSpecialty(ac,map, httpOnNextListener);
    }

    @Override
    public void getConstellationConstella(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getConstellationConstella(ac,map, httpOnNextListener);
    }

    @Override
    public void getConstellationYunshi(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getConstellationYunshi(ac,map, httpOnNextListener);
    }

    /**
     * Last network method. Like the rest, it leaves threading and lifecycle handling of the
     * request to HttpHelperImpl.
     */
    @Override
    public void getConstellationYsdetail(RxAppCompatActivity ac, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        httpHelper.getConstellationYsdetail(ac,map, httpOnNextListener);
    }
}
