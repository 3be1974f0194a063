/*
 * Sends the app's server requests. Each method wraps the caller's parameter map in an
 * endpoint-specific Api object, creates a new HttpManager holding the caller's activity and
 * HttpOnNextListener, and passes the Api object to doHttpDeal. Every method follows that same
 * three-step path and returns nothing, so results reach callers only through the listener. The
 * class keeps no state between calls, and no method calls another, so callers choose the order of
 * requests. Adding an endpoint means adding an Api class, declaring the method in HttpHelper and
 * writing a method here in the same shape.
 */
package com.branemex.weather.model.http;

import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.branemex.weather.model.http.api.AddNoteApi;
import com.branemex.weather.model.http.api.AddNoteCategoryApi;
import com.branemex.weather.model.http.api.AddStepLogApi;
import com.branemex.weather.model.http.api.AdvertApi;
import com.branemex.weather.model.http.api.AdvertTypeApi;
import com.branemex.weather.model.http.api.AirRankApi;
import com.branemex.weather.model.http.api.AppStartApi;
import com.branemex.weather.model.http.api.CityAirInformationTwoLevelApi;
import com.branemex.weather.model.http.api.CityWeatherInformationApi;
import com.branemex.weather.model.http.api.ConstellationApi;
import com.branemex.weather.model.http.api.ConstellationConstellaApi;
import com.branemex.weather.model.http.api.ConstellationYsdetailApi;
import com.branemex.weather.model.http.api.ConstellationYunshiApi;
import com.branemex.weather.model.http.api.DelNoteApi;
import com.branemex.weather.model.http.api.DelNoteCategoryApi;
import com.branemex.weather.model.http.api.DollMessageApi;
import com.branemex.weather.model.http.api.FirstloginNewindexApi;
import com.branemex.weather.model.http.api.GetAdtypeApi;
import com.branemex.weather.model.http.api.GetHistoryApi;
import com.branemex.weather.model.http.api.GetIndexZiXunApi;
import com.branemex.weather.model.http.api.GetNewMainAdvertApi;
import com.branemex.weather.model.http.api.GetNoteApi;
import com.branemex.weather.model.http.api.GetNoteCategoryApi;
import com.branemex.weather.model.http.api.GetStepLog;
import com.branemex.weather.model.http.api.JingdianDelicacyApi;
import com.branemex.weather.model.http.api.JingdianGetByCityApi;
import com.branemex.weather.model.http.api.JingdianGetDetailApi;
import com.branemex.weather.model.http.api.JingdianRecommendCityApi;
import com.branemex.weather.model.http.api.JingdianRecommendSearchApi;
import com.branemex.weather.model.http.api.JingdianRoundJingdianApi;
import com.branemex.weather.model.http.api.JingdianSearchApi;
import com.branemex.weather.model.http.api.JingdianSeasonHotApi;
import com.branemex.weather.model.http.api.JingdianSpecialtyApi;
import com.branemex.weather.model.http.api.LifeBaikeApi;
import com.branemex.weather.model.http.api.LifeInfoApi;
import com.branemex.weather.model.http.api.MessageNotificationApi;
import com.branemex.weather.model.http.api.OpenappNewindexApi;
import com.branemex.weather.model.http.api.PushDetailApi;
import com.branemex.weather.model.http.api.ReportPositionApi;
import com.branemex.weather.model.http.api.ScenicCityListApi;
import com.branemex.weather.model.http.api.ScenicInformationApi;
import com.branemex.weather.model.http.api.SearchSkiingApi;
import com.branemex.weather.model.http.api.SkiingDetailApi;
import com.branemex.weather.model.http.api.SkiingListApi;
import com.branemex.weather.model.http.api.SubmitFeedbackApi;
import com.branemex.weather.model.http.api.SystemGetconstApi;
import com.branemex.weather.model.http.api.TianqiWeatherthrApi;
import com.branemex.weather.model.http.api.TideInformationApi;
import com.branemex.weather.model.http.api.TyphoonApi;
import com.branemex.weather.model.http.api.VersionApi;
import com.branemex.weather.model.http.api.WeatherMapApi;
import com.branemex.weather.model.http.api.WorldWeatherInformationApi;
import com.branemex.weather.model.http.api.XiaoMiAdvertApi;
import com.branemex.weather.model.http.api.ZixunCategoryApi;
import com.branemex.weather.model.http.api.ZixunDetailApi;
import com.branemex.weather.model.http.api.ZixunListApi;
import com.branemex.weather.model.http.api.ZixunUpApi;
import com.branemex.weather.model.http.httpUtil.HttpManager;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

/**
 * Implements the requests declared in HttpHelper. It has no fields, so one instance can be shared
 * by all screens, and calls made through it cannot affect each other through this object.
 */
public class HttpHelperImpl implements HttpHelper {


    /**
     * 城市天气信息接口
     */
    @Override
    public void getCityWeatherInformation(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // The caller's map goes straight into the request object, and nothing is added or checked
        // here. Every parameter CityWeatherInformationApi needs must already be in the map.
        CityWeatherInformationApi cityWeatherInformationApi = new CityWeatherInformationApi(map);
        // A new HttpManager is made on each call, so this listener and activity are tied to this
        // one request only.
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        // The method returns nothing, so the weather result can reach the caller only through
        // httpOnNextListener.
        httpManager.doHttpDeal(cityWeatherInformationApi);
    }


    /**
     * 城市状况接口
     */
    @Override
    public void getWorldWeatherInformation(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // Takes the same steps as getCityWeatherInformation but sends a
        // WorldWeatherInformationApi. Both use the same listener type, so a screen that passes one
        // listener to both must tell the results apart itself.
        WorldWeatherInformationApi worldWeatherInformationApi = new WorldWeatherInformationApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(worldWeatherInformationApi);
    }

    /**
     * 旅游城市接口
     */
    @Override
    public void getScenicCityList(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // ScenicCityListApi is built only from the map, so the caller has to put every value the
        // request needs into it first.
        ScenicCityListApi scenicCityListApi = new ScenicCityListApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(scenicCityListApi);
    }

    /**
     * 旅游信息
     */
    @Override
    public void getScenicInformation(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // The local is named scenicDetailApi, but the request sent is a ScenicInformationApi built
        // from the caller's map.
        ScenicInformationApi scenicDetailApi = new ScenicInformationApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(scenicDetailApi);
    }

    /**
     * 消息接口
     */
    @Override
    public void getMessageNotification(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // Message notifications are requested the same way. The activity is handed only to
        // HttpManager and never to the request object.
        MessageNotificationApi messageNotificationApi = new MessageNotificationApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(messageNotificationApi);
    }

    /**
     * 反馈接口
     */
    @Override
    public void SubmitFeedback(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // The capitalised method name matches its declaration in HttpHelper. Because of @Override,
        // renaming it here alone would not compile.
        SubmitFeedbackApi submitFeedbackApi = new SubmitFeedbackApi(map);
        HttpManager manager = new HttpManager(httpOnNextListener,activity);
        // Feedback content travels only in the map. Whatever comes back can reach the caller only
        // through the listener, because the method returns nothing.
        manager.doHttpDeal(submitFeedbackApi);
    }

    /**
     * 潮汐接口
     */
    @Override
    public void getTideCityInformation(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // Tide data uses the same pattern. The map passes through unchanged, so what is fetched
        // depends only on TideInformationApi and the caller's map.
        TideInformationApi tideInformationApi = new TideInformationApi(map);
        HttpManager manager = new HttpManager(httpOnNextListener,activity);
        manager.doHttpDeal(tideInformationApi);
    }
    /**
     * 空气二级城市表
     */
    @Override
    public void getTwoLevelCityAirInformation(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // Despite the local's name, this sends a CityAirInformationTwoLevelApi, not a tide
        // request. The name exists only inside this method.
        CityAirInformationTwoLevelApi tideInformationApi = new CityAirInformationTwoLevelApi(map);
        HttpManager manager = new HttpManager(httpOnNextListener,activity);
        manager.doHttpDeal(tideInformationApi);
    }
    /**
     * 空气质量排名接口
     */
    @Override
    public void getAirRankList(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // A new AirRankApi and a new manager are created on each call, so two rank requests in a
        // row share no objects made here.
        AirRankApi airRankApi = new AirRankApi(map);
        HttpManager manager = new HttpManager(httpOnNextListener,activity);
        manager.doHttpDeal(airRankApi);
    }
    /**
     * 台风接口
     */
    @Override
    public void getHasTyphoon(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // Only sends the TyphoonApi request. Whatever the response says is read by the listener,
        // not here.
        TyphoonApi typhoonApi = new TyphoonApi(map);
        HttpManager manager = new HttpManager(httpOnNextListener,activity);
        manager.doHttpDeal(typhoonApi);
    }

    /**
     *获取版本信息接口
     */
    @Override
    public void getVersionInformation(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // Version information is fetched like every other request. Nothing here inspects the
        // response, so any check of it lies with the listener.
        VersionApi versionApi = new VersionApi(map);
        HttpManager manager = new HttpManager(httpOnNextListener,activity);
        manager.doHttpDeal(versionApi);
    }

    /**
     * 吉祥物消息提醒
     */
    @Override
    public void getDollMessage(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // DollMessageApi receives only the map, and the activity and listener go to HttpManager.
        DollMessageApi dollMessageApi = new DollMessageApi(map);
        HttpManager manager = new HttpManager(httpOnNextListener,activity);
        manager.doHttpDeal(dollMessageApi);
    }

    /**
     * 资讯分类接口
     */
    @Override
    public void getZixunCategory(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // ZixunCategoryApi, ZixunListApi and ZixunDetailApi are sent by three separate methods.
        // None calls another, so the caller decides their order.
        ZixunCategoryApi zixunCategoryApi = new ZixunCategoryApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(zixunCategoryApi);
    }

    /**
     * 资讯列表
     */
    @Override
    public void getZixunList(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // The map goes only to ZixunListApi, so the list request sees exactly the keys the caller
        // set.
        ZixunListApi zixunListApi = new ZixunListApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(zixunListApi);
    }

    /**
     * 资讯详情
     */
    @Override
    public void getZixunDetail(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // ZixunDetailApi receives the map and nothing else, so every value the detail request
        // needs must come from the caller.
        ZixunDetailApi zixunDetailApi = new ZixunDetailApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(zixunDetailApi);
    }

    /**
     * 系统参数
     */
    @Override
    public void getSystemGetconst(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // SystemGetconstApi is sent, and this class keeps no copy of the answer. Callers that need
        // the values later must store them from the listener.
        SystemGetconstApi systemGetconstApi = new SystemGetconstApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(systemGetconstApi);
    }

    /**
     * 客户端统计上报
     */
    @Override
    public void getAppStart(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // AppStartApi is built and handed off. Nothing in this method reads a reply.
        AppStartApi appStartApi = new AppStartApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(appStartApi);
    }

    /**
     * 生活信息
     */
    @Override
    public void getLifeInfo(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // LifeInfoApi gets its own HttpManager, and neither object is stored in a field. This
        // class holds no reference to the request after the method ends.
        LifeInfoApi lifeInfoApi = new LifeInfoApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(lifeInfoApi);
    }

    /**
     * 生活百科
     */
    @Override
    public void getLifeBaike(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // Mirrors getLifeInfo with LifeBaikeApi, so the two calls share no object created in this
        // class.
        LifeBaikeApi lifeBaikeApi = new LifeBaikeApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(lifeBaikeApi);
    }

    /**
     * 上报位置
     */
    @Override
    public void reportPosition(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // Position data must already be in the map, because this method adds no values before
        // sending ReportPositionApi.
        ReportPositionApi reportPositionApi = new ReportPositionApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(reportPositionApi);
    }

    /**
     * 资讯点赞 踩接口
     */
    @Override
    public void reprotZiXunUp(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // The method name is kept exactly as declared in HttpHelper, as @Override requires. The
        // request sent is a ZixunUpApi built from the map.
        ZixunUpApi zixunUpApi = new ZixunUpApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(zixunUpApi);
    }


    /**
     * 第一次启动
     */
    @Override
    public void postFirstloginNewindexApi(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // FirstloginNewindexApi is sent with the caller's map. Nothing here records that this call
        // has happened, so each repeat call sends the request again.
        FirstloginNewindexApi firstloginNewindexApi = new FirstloginNewindexApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(firstloginNewindexApi);
    }

    /**
     * Sends OpenappNewindexApi the same way as postFirstloginNewindexApi. The two methods are
     * independent, and neither checks whether the other has run.
     */
    @Override
    public void postOpenappNewindexApi(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        OpenappNewindexApi openappNewindexApi = new OpenappNewindexApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(openappNewindexApi);
    }

    /**
     * Builds a PushDetailApi from the map and hands it to a new HttpManager. The result comes back
     * only through the listener.
     */
    @Override
    public void getPushDetail(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        PushDetailApi pushDetail = new PushDetailApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(pushDetail);
    }

    /**
     * getSkiingList, getSkiingDetail and searchSkiing each send their own request class. They
     * share nothing but the pattern.
     */
    @Override
    public void getSkiingList(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        SkiingListApi skiingListApi = new SkiingListApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(skiingListApi);
    }

    /**
     * SkiingDetailApi is sent with the map as given, so the caller supplies any value the detail
     * request needs.
     */
    @Override
    public void getSkiingDetail(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        SkiingDetailApi skiingDetail = new SkiingDetailApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(skiingDetail);
    }

    /**
     * Java allows a local to share its type's name. From this declaration on, SearchSkiingApi used
     * as an expression means the variable, and that variable is what doHttpDeal receives.
     */
    @Override
    public void searchSkiing(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        SearchSkiingApi SearchSkiingApi = new SearchSkiingApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(SearchSkiingApi);
    }

    /**
     * Sends AddStepLogApi built from the caller's map. No values are added here.
     */
    @Override
    public void addStepLog(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        AddStepLogApi addStepLogApi = new AddStepLogApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(addStepLogApi);
    }


    @Override
    public void getStepLog(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // The local is named addStepLogApi, but it holds a GetStepLog, a different request class
        // from the one addStepLog sends.
        GetStepLog addStepLogApi = new GetStepLog(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(addStepLogApi);
    }

    @Override
    public void addUpdateNote(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // This method has no branch, so whether AddNoteApi adds or updates a note can depend only
        // on the map it is given.
        AddNoteApi addNoteApi = new AddNoteApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(addNoteApi);
    }

    @Override
    public void getNoteCategory(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // Note categories are fetched with GetNoteCategoryApi. addNoteCategory and delNoteCategory
        // change them through separate requests.
        GetNoteCategoryApi getNoteCategoryApi = new GetNoteCategoryApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(getNoteCategoryApi);
    }

    /**
     * The method is named getNotes, while the request class is GetNoteApi. This is the only method
     * here that sends GetNoteApi.
     */
    @Override
    public void getNotes(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        GetNoteApi getNoteApi = new GetNoteApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(getNoteApi);
    }

    @Override
    public void getHistory(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // GetHistoryApi is built from the map alone, so the caller must supply any key the history
        // request needs.
        GetHistoryApi getHistoryApi = new GetHistoryApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(getHistoryApi);
    }

    /**
     * Adding a category does not refresh any category list here. A caller that wants the new list
     * must call getNoteCategory again.
     */
    @Override
    public void addNoteCategory(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        AddNoteCategoryApi addNoteCategoryApi = new AddNoteCategoryApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(addNoteCategoryApi);
    }

    /**
     * DelNoteCategoryApi is sent on its own. This method sends no request for the notes in that
     * category.
     */
    @Override
    public void delNoteCategory(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        DelNoteCategoryApi delNoteCategoryApi = new DelNoteCategoryApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(delNoteCategoryApi);
    }

    /**
     * Sends DelNoteApi with the caller's map. This class holds no notes, so any list on screen has
     * to be updated from the listener's result.
     */
    @Override
    public void delNote(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        DelNoteApi delNoteApi = new DelNoteApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(delNoteApi);
    }

    /**
     * getAdtype sends GetAdtypeApi, while getAdvertType sends AdvertTypeApi. They are different
     * requests and cannot stand in for each other.
     */
    @Override
    public void getAdtype(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        GetAdtypeApi getAdtypeApi = new GetAdtypeApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(getAdtypeApi);
    }

    @Override
    public void getNewMainAdvert(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // A new GetNewMainAdvertApi is created on each call, and the advert result is handed back
        // only through the listener.
        GetNewMainAdvertApi getNewMainAdvertApi = new GetNewMainAdvertApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(getNewMainAdvertApi);
    }

    @Override
    public void getIndexZiXun(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // GetIndexZiXunApi is a separate request from the ZixunListApi sent by getZixunList, even
        // though both names carry ZiXun.
        GetIndexZiXunApi getIndexZiXunApi = new GetIndexZiXunApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(getIndexZiXunApi);
    }

    /**
     * 天气预报
     */
    @Override
    public void getTianqiWeather(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // Sends TianqiWeatherthrApi, a different request class from the CityWeatherInformationApi
        // used by getCityWeatherInformation.
        TianqiWeatherthrApi tianqiWeatherthrApi = new TianqiWeatherthrApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(tianqiWeatherthrApi);
    }

    @Override
    public void getAdvertType(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // AdvertTypeApi follows the same steps. Naming the manager local manager here changes
        // nothing in behaviour.
        AdvertTypeApi advertTypeApi = new AdvertTypeApi(map);
        HttpManager manager = new HttpManager(httpOnNextListener,activity);
        manager.doHttpDeal(advertTypeApi);
    }

    /**
     * 小米广告
     */
    @Override
    public void getXiaoMiAdvert(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // XiaoMiAdvertApi is held in a local named advertApi. The same name in getAdvertMessage
        // holds an AdvertApi, a different request.
        XiaoMiAdvertApi advertApi = new XiaoMiAdvertApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(advertApi);
    }

    @Override
    public void getConstellation(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // Sends ConstellationApi. ConstellationConstellaApi, ConstellationYunshiApi and
        // ConstellationYsdetailApi are each sent by their own method below.
        ConstellationApi constellationApi = new ConstellationApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(constellationApi);
    }

    /**
     * 当季热门景点
     */
    @Override
    public void getJingdianSeasonHot(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // Each Jingdian method that follows sends one distinct request class built from the map.
        // None calls another or keeps results between calls.
        JingdianSeasonHotApi jingdianSeasonHotApi = new JingdianSeasonHotApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(jingdianSeasonHotApi);
    }

    /**
     * 景点周边景点
     */
    @Override
    public void getJingdianRound(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // JingdianRoundJingdianApi gets only the map, so the scenic spot whose surroundings are
        // wanted must be identified there.
        JingdianRoundJingdianApi jingdianRoundJingdianApi = new JingdianRoundJingdianApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(jingdianRoundJingdianApi);
    }

    /**
     * 热门城市
     */
    @Override
    public void getJingdianRecommendCity(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // JingdianRecommendCityApi supplies hot cities. No list is kept here, so each call builds
        // and sends a new request object.
        JingdianRecommendCityApi jingdianRecommendCityApi = new JingdianRecommendCityApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(jingdianRecommendCityApi);
    }

    /**
     * 景区列表
     */
    @Override
    public void getJingdianGetByCityApi(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // Although the name ends in Api, this is a method, as declared in HttpHelper. It sends
        // JingdianGetByCityApi with the caller's map.
        JingdianGetByCityApi jingdianGetByCityApi = new JingdianGetByCityApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(jingdianGetByCityApi);
    }

    /**
     * 热门搜索
     */
    @Override
    public void getJingdianRecommendSearch(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // Recommended searches and getJingdianSearch below are separate requests. The search does
        // not depend on this one being called first.
        JingdianRecommendSearchApi jingdianRecommendSearchApi = new JingdianRecommendSearchApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(jingdianRecommendSearchApi);
    }

    /**
     * 搜索景点
     */
    @Override
    public void getJingdianSearch(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // As in searchSkiing, the local shares its type's name, and doHttpDeal receives the
        // variable.
        JingdianSearchApi JingdianSearchApi = new JingdianSearchApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(JingdianSearchApi);
    }

    /**
     * 景区详情
     */
    @Override
    public void JingdianGetDetail(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // The capitalised method name is kept as declared in HttpHelper, as @Override requires.
        // The local again shares its type's name, which Java permits.
        JingdianGetDetailApi JingdianGetDetailApi = new JingdianGetDetailApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(JingdianGetDetailApi);
    }

    /**
     * 景区美食
     */
    @Override
    public void getJingdianDelicacy(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // JingdianDelicacyApi and the specialty request below are sent by separate methods. A
        // caller that needs both makes two calls and gets two listener results.
        JingdianDelicacyApi jingdianDelicacyApi = new JingdianDelicacyApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(jingdianDelicacyApi);
    }

    /**
     * 景区特产
     */
    @Override
    public void getJingdianSpecialty(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // JingdianSpecialtyApi is built from the map and sent through a new HttpManager, the same
        // path every request here takes.
        JingdianSpecialtyApi jingdianSpecialtyApi = new JingdianSpecialtyApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(jingdianSpecialtyApi);
    }

    /**
     * 星座
     */
    @Override
    public void getConstellationConstella(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // Sends ConstellationConstellaApi, not the ConstellationApi that getConstellation sends.
        ConstellationConstellaApi constellationConstellaApi = new ConstellationConstellaApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(constellationConstellaApi);
    }

    /**
     * 星座运势
     */
    @Override
    public void getConstellationYunshi(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // ConstellationYunshiApi takes all its input from the map, and nothing here adds a value
        // to it.
        ConstellationYunshiApi constellationYunshiApi = new ConstellationYunshiApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(constellationYunshiApi);
    }

    /**
     * 星座运势详情
     */
    @Override
    public void getConstellationYsdetail(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        // ConstellationYsdetailApi is sent independently. This method does not require
        // getConstellationYunshi to have run.
        ConstellationYsdetailApi constellationYsdetailApi = new ConstellationYsdetailApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(constellationYsdetailApi);
    }

    /**
     * Sends AdvertApi, which is distinct from XiaoMiAdvertApi, GetNewMainAdvertApi and the two
     * advert-type requests above.
     */
    @Override
    public void getAdvertMessage(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        AdvertApi advertApi = new AdvertApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(advertApi);
    }


    @Override
    public void getWeatherMap(RxAppCompatActivity activity, HashMap<String, String> map, HttpOnNextListener httpOnNextListener) {
        WeatherMapApi weatherMapApi = new WeatherMapApi(map);
        HttpManager httpManager = new HttpManager(httpOnNextListener,activity);
        httpManager.doHttpDeal(weatherMapApi);
    }
}
