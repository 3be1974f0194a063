/*
 * Drives the splash screen's start-up loading and tells the view once everything it waits on has
 * come back. Weather, typhoon and version replies arrive through DataManager in onNext, keyed by
 * service path. News categories, yiji, shensha and app start data use RequestNIManage callbacks.
 * Five boolean flags record which loads have ended, in success or failure alike, and
 * getAllDataSuccess checks them after each completion. requestCityWeatherInformation must run
 * before its weather reply arrives, since onNext writes into the cacheCityBean it stores; app
 * start data is reported on its own and touches no flag.
 */
package com.branemex.weather.model.mvp;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.branemex.weather.constans.Values;
import com.branemex.weather.entity.AppStartBean;
import com.branemex.weather.entity.NavigationInfo;
import com.branemex.weather.entity.TyphoonBean;
import com.branemex.weather.entity.VersionInfo;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.JsonUtil;
import com.branemex.weather.util.UIUtils;
import com.branemex.weather.wnl.HttpCallback;
import com.branemex.weather.wnl.RequestNIManage;
import com.branemex.weather.wnl.ShenshaBean;
import com.branemex.weather.wnl.YijiBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

public class SplashPresenter implements SplashContract.Presenter, HttpOnNextListener {
    private SplashContract.SplashView splashView;
    private DataManager dataManager;
    /**
     * The city given to requestCityWeatherInformation. onNext and saveCityData update and persist
     * it when that city's weather reply arrives.
     */
    private CacheCityBean cacheCityBean;
    /**
     * Each flag turns true when its load ends, whether it succeeded or failed. getAllDataSuccess
     * needs all five.
     */
    private boolean CATEGORY = false;
    /**
     * WEATHER and TAIFENG are set in onNext, and by onError when a load fails.
     */
    private boolean WEATHER = false;
    private boolean TAIFENG = false;
    /**
     * YJ and SS can also be set from outside through setYJ and setSS.
     */
    private boolean YJ = false;
    private boolean SS = false;
    public SplashPresenter(SplashContract.SplashView splashView) {
        this.splashView = splashView;
        dataManager=new DataManager();
    }

    /**
     * Any failed DataManager request made with this listener lands here without saying which
     * request it was. Both flags are therefore set together, even if the other request is still
     * pending.
     */
    @Override
    public void onError(ApiException e) {
        // A failed weather or typhoon load counts as reported, so the start goes on.
        WEATHER = true;
        TAIFENG = true;
        getAllDataSuccess();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void onNext(String resulte, String method) {
        // Version info is only cached and sets no flag, though the finish check at the end of
        // onNext still runs.
        if (TextUtils.equals(method, "V2/?service=Version.Index")) {
            Log.d("version=", resulte + "=" + method);
            try {
                VersionInfo versionInfo = JSON.parseObject(resulte, VersionInfo.class);
                ACacheUtil.saveVersionInformation(versionInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("V2/?service=Tianqi.Index".equals(method)) {
            // The flag is set before parsing, so a malformed body still counts as done. In that
            // case the JsonSyntaxException is swallowed and nothing is cached.
            WEATHER = true;
            Log.d("reentrantLock", "1==" + System.currentTimeMillis());
            try {
                Gson gson = new Gson();
                WeatherInformationBean dataInfo = gson.fromJson(resulte, WeatherInformationBean.class);
                if (!UIUtils.isEmpty(dataInfo)) {
                    // The raw body is cached under the city id. saveCityData then copies the
                    // summary fields into the stored city.
                    ACacheUtil.saveLocalWeather(cacheCityBean.getCityId() + "", resulte);
                    saveCityData(dataInfo, resulte);
                }
            } catch (JsonSyntaxException e) {
            }
        }else if("V2/?service=Tianqi.World".equals(method)){
            // World-city replies take the same route, but they are parsed with JsonUtil and saved
            // without the empty check.
            WEATHER = true;
            Log.d("reentrantLock", "1==" + System.currentTimeMillis());
            Log.d("world", method + "=" + resulte);
            WeatherInformationBean worldInfo = JsonUtil.parseJsonToBean(resulte, WeatherInformationBean.class);
            ACacheUtil.saveLocalWeather(cacheCityBean.getCityId() + "", resulte);
            saveCityData(worldInfo, resulte);
        }
        else if ("V2/?service=Query.Taifeng".equals(method)) {
            TAIFENG = true;
            Log.d("reentrantLock", "2==" + System.currentTimeMillis());
            // The url field is read from the raw object apart from the bean mapping. A blank url
            // leaves the stored typhoon_url preference unchanged.
            String image = JSON.parseObject(resulte).getString("url");
            TyphoonBean typhoonBean = JSON.parseObject(resulte, TyphoonBean.class);
            if (!UIUtils.isEmpty(typhoonBean)) {
                ACacheUtil.saveTaiFengInfo(typhoonBean);
            }
            if (!UIUtils.isEmpty(image)) {
                SharePrefManager.putString("typhoon_url", image);
            }
        }
        // Runs for every reply routed here, including version replies and unknown paths.
        getAllDataSuccess();
    }

    /**
     * Copies temperature, state and icon from the base block into the cached city. server_time
     * sets both the refresh time and the server time. The city is then written through DataManager
     * and a city-change event is posted. server_time must be numeric text, since Long.parseLong
     * throws otherwise.
     */
    private void saveCityData(WeatherInformationBean dataInfo, String result) {
        cacheCityBean.setResultJson(result);
        cacheCityBean.setWea_stemp(dataInfo.getBase().getStemp());
        cacheCityBean.setWea_state(dataInfo.getBase().getWeather());
        cacheCityBean.setWea_icon(dataInfo.getBase().getImg_num());
        cacheCityBean.setRefreshTime(Long.parseLong(dataInfo.getServer_time()));
        cacheCityBean.setServer_time(Long.parseLong(dataInfo.getServer_time()));
        dataManager.updateCacheCity(cacheCityBean);
        if (!UIUtils.isEmpty(cacheCityBean)) {
            EventUtil.postCityChangeEvent(cacheCityBean.getCityName(), cacheCityBean.getCityId(), 1, -1);
        }
    }

    /**
     * Finishing needs all five flags. This method resets none of them, so once all are true, each
     * later completion calls getAllDataFinish again.
     */
    private void getAllDataSuccess() {
        if (WEATHER && SS && YJ && TAIFENG && CATEGORY) {
            splashView.getAllDataFinish();
        }
    }
    @Override
    public void getAppStart(RxAppCompatActivity object) {
        HashMap<String, String> map = new HashMap<>();
        // Start data goes straight to the view and sets no flag. A non-200 code, an empty body, an
        // empty parse result or a transport error all send the same message through setErrorData.
        RequestNIManage.getAppStart(map, new HttpCallback() {

            @Override
            public void onSucceed(int i, String s, JSONObject jsonObject) {
                Log.d("getAppStart","" + s);
                if(i == 200){
                    if(!UIUtils.isEmpty(s)){
                        AppStartBean appStartBean = JsonUtil.parseJsonToBean(s,AppStartBean.class);
                        if(!UIUtils.isEmpty(appStartBean)){
                            splashView.setAppStartData(appStartBean);
                        }else{
                            splashView.setErrorData("网络异常");
                        }
                    }else {
                        splashView.setErrorData("网络异常");
                    }
                }else{
                    splashView.setErrorData("网络异常");
                }

            }

            @Override
            public void onError(Call call, Exception e) {
                splashView.setErrorData("网络异常");
            }
        });
    }

    /**
     * Requests typhoon data for the given provid. The reply is handled in onNext under
     * Query.Taifeng, which sets TAIFENG.
     */
    private void requestHasTyphoon(RxAppCompatActivity rxAppCompatActivity,String provid){
        HashMap<String,String> map=new HashMap<>();
        map.put("provid", provid);
        dataManager.getHasTyphoon(rxAppCompatActivity, map, this);
    }
    @Override
    public void requestCityWeatherInformation(RxAppCompatActivity rxAppCompatActivity,CacheCityBean cacheCityBean) {
        // Stored first so the replies handled in onNext update this city.
        this.cacheCityBean=cacheCityBean;
        HashMap<String,String> map=new HashMap<>();
        // Fixed request options, all sent as "1" except weather30, which is sent as "15".
        map.put("weather30", "15");
        map.put("hour24", "1");
        map.put("lifeindex", "1");
        map.put("alarmnews", "1");
        map.put("outline", "1");
        map.put("wind", "1");
        map.put("air", "1");
        map.put("alarmnews", "1");
        map.put("yesterday", "1");
        map.put("nl", "1");
        map.put("need_city", "1");
        map.put("precipitation_2h", "1");
        // Coordinates are added only when both parse as numbers and are not both zero. For
        // example, lat "0" and lng "0" are skipped, while lat "0" and lng "116.4" are sent. Only
        // lng is tested for emptiness, so a null or non-numeric lat makes the parse throw, which
        // is caught and skips both values.
        if (!TextUtils.isEmpty(cacheCityBean.getLng())) {
            try {
                double lat = Double.parseDouble(cacheCityBean.getLat());
                double lng = Double.parseDouble(cacheCityBean.getLng());
                if (lat != 0 || lng != 0) {
                    map.put("lat", cacheCityBean.getLat());
                    map.put("lng", cacheCityBean.getLng());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // For any id other than -404, the id is sent and the typhoon query uses that city's pid
        // from DataManager. For -404 the typhoon query gets an empty provid. In both cases the
        // typhoon request goes out before the weather request.
        if (cacheCityBean.getCityId() != -404) {
            map.put("cityid", cacheCityBean.getCityId() + "");
            requestHasTyphoon(rxAppCompatActivity,"" + dataManager.searchCityById(cacheCityBean.getCityId() + "").getPid());
        } else {
            requestHasTyphoon(rxAppCompatActivity,"");
        }
        if (!TextUtils.isEmpty(cacheCityBean.getPinyin())) {
            map.put("pinyin",cacheCityBean.getPinyin());
        }
        // Ids accepted by UIUtils.checkWorldCity use the world weather request, whose reply lands
        // in the Tianqi.World branch. All other ids use the city weather request.
        if (!UIUtils.isEmpty(cacheCityBean)) { //存在cache的
            if (UIUtils.checkWorldCity(cacheCityBean.getCityId() + ""))
                dataManager.getWorldWeatherInformation(rxAppCompatActivity, map, this);
            else
                dataManager.getCityWeatherInformation(rxAppCompatActivity,map,this);
        } else {
            //不存在cache的
            dataManager.getCityWeatherInformation( rxAppCompatActivity,map,this);
        }
    }

    @Override
    public void getZiXunCategory() {
        // The network is only used when no categories are cached. The cached branch sets CATEGORY
        // without running the finish check, so finishing waits for the next completion.
        if (UIUtils.isEmpty(ACacheUtil.getZXCategoryData())) {
            Log.d("getZixunList", "为空");
            String cityId = SharePrefManager.getString(Values.PREF_CITY_ID,"");
            HashMap<String, String> map = new HashMap<>();
            map.put("cityid",cityId);
            RequestNIManage.getNewZiXunCategory(map, new HttpCallback() {
                @Override
                public void onSucceed(int i, String s, JSONObject jsonObject) {
                    // The flag is set and checked before the status code is read, so a failed or
                    // empty reply still lets start-up finish. Only a non-empty parsed list is
                    // cached.
                    CATEGORY = true;
                    getAllDataSuccess();
                    Log.d("reentrantLock", "3==" + System.currentTimeMillis());
                    if (i == 200) {
                        if (!UIUtils.isEmpty(s)) {
                            List<NavigationInfo> strings = new Gson().fromJson(s, new TypeToken<List<NavigationInfo>>() {
                            }.getType());
                            if (!UIUtils.isEmpty(strings)) {
                                ACacheUtil.saveZXCategoryData(JsonUtil.toJson(strings));
                            }
                        }
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    CATEGORY = true;
                    getAllDataSuccess();
                }
            });
        } else {
            CATEGORY = true;
            Log.d("getZixunList", "不为空");
        }
    }

    @Override
    public void getYijiData() {
        RequestNIManage.getAllYIji( new HttpCallback() {
            @Override
            public void onSucceed(int i, String s, JSONObject jsonObject) {
                Log.d("reentrantLock", "4==" + System.currentTimeMillis());
                Log.d("yiss", "1" + s);
                // YJ is set and checked before the data is stored, so finish can be reported while
                // the background save is still running.
                YJ = true;
                getAllDataSuccess();
                if (i == 200) {
                    // Parsing and database writes run on a new thread. parseArray runs before
                    // deleteAll, so a body that fails to parse leaves the existing rows untouched.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                            List<YijiBean> list = JSONObject.parseArray(s, YijiBean.class);
                            DataSupport.deleteAll(YijiBean.class);
                            DataSupport.saveAll(list);
                            ACacheUtil.saveYijiData();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // A transport failure also counts as done for the finish check.
                YJ = true;
                getAllDataSuccess();
            }
        });
    }

    @Override
    public void getShenshaData() {
        RequestNIManage.getAllShensha(new HttpCallback() {
            @Override
            public void onSucceed(int i, String s, JSONObject jsonObject) {
                // Uses the same pattern as the yiji data: the flag is set and checked first, then
                // the ShenshaBean table is replaced on a background thread.
                SS = true;
                getAllDataSuccess();
                Log.d("reentrantLock", "5==" + System.currentTimeMillis());
                Log.d("yiss", "2" + s);
                if (i == 200) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                            List<ShenshaBean> list = JSONObject.parseArray(s, ShenshaBean.class);
                            DataSupport.deleteAll(ShenshaBean.class);
                            DataSupport.saveAll(list);
                            ACacheUtil.saveShenShaData();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // A transport failure also counts as done for the finish check.
                SS = true;
                getAllDataSuccess();
            }
        });
    }

    /**
     * Sets the flag directly and does not run the finish check, so the view only hears of it at
     * the next completion.
     */
    @Override
    public void setYJ(boolean flag) {
        YJ = flag;
    }

    /**
     * Works like setYJ but for the shensha flag, with no finish check.
     */
    @Override
    public void setSS(boolean flag) {
        SS = flag;
    }
}
