/*
 * Drives the weather screen by building request parameters and handing them to DataManager, with
 * itself as the HTTP listener. onNext then routes each response by its method string to the
 * matching WeatherView call. requestCityWeatherInformation must run before any weather response
 * arrives, because it stores the city and activity that onNext, saveCityData and
 * requestWorldWeatherInformation read. A successful weather response is cached raw, copied into
 * the CacheCityBean, persisted and announced with a city-change event before it is shown.
 * showCacheCityInformation shows a city from saved data with no request, adding sunrise and sunset
 * rows to the hourly list.
 */
package com.branemex.weather.ui.weather.weatherfragment.mvp;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branemex.weather.R;
import com.branemex.weather.entity.NewMainAdvert;
import com.branemex.weather.entity.TyphoonBean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.DeviceUtil;
import com.branemex.weather.util.JsonUtil;
import com.branemex.weather.util.NetUtil;
import com.branemex.weather.util.ToastUtil;
import com.branemex.weather.util.UIUtils;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;

public class WeatherPresenter implements WeatherContract.Presenter, HttpOnNextListener {
    private WeatherContract.WeatherView WeatherView;
    private DataManager dataManager;
    /**
     * Holds the city of the most recent requestCityWeatherInformation call. A newer call replaces
     * it, so a response is saved into whichever city is current when it arrives.
     */
    private CacheCityBean cacheCityBean;
    private RxAppCompatActivity rxAppCompatActivity;

    public WeatherPresenter(WeatherContract.WeatherView view) {
        WeatherView = view;
        dataManager = new DataManager();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
    }

    /**
     * Dispatches on the request method string. Each branch parses resulte with its own JSON
     * library and updates caches before notifying the view.
     */
    @Override
    public void onNext(String resulte, String method) {
        WeatherInformationBean bean = null;
        // For the normal endpoint, the body is cached under the city id and saved only when Gson
        // yields a non-empty bean. A malformed body instead triggers the world endpoint for the
        // same city.
        if ("V2/?service=Tianqi.Index".equals(method)) {
            try {
                bean = new Gson().fromJson(resulte, WeatherInformationBean.class);
                if (!UIUtils.isEmpty(bean)) {
                    ACacheUtil.saveLocalWeather(cacheCityBean.getCityId() + "", resulte);
                    saveCityData(bean, resulte);

                    WeatherView.showWeatherInformation(false, bean, cacheCityBean);
                }
            } catch (JsonSyntaxException e) {
                requestWorldWeatherInformation();
            }
        }

        //世界城市天气
        if ("V2/?service=Tianqi.World".equals(method)) {
            Log.d("world", method + "=" + resulte);
            // World responses go through the same caching and saving steps and are shown with
            // isWorldCity true.
            bean = JsonUtil.parseJsonToBean(resulte, WeatherInformationBean.class);
            ACacheUtil.saveLocalWeather(cacheCityBean.getCityId() + "", resulte);
            saveCityData(bean, resulte);
            WeatherView.showWeatherInformation(true, bean, cacheCityBean);
        } else if ("V2/?service=Query.Taifeng".equals(method)) {
            // The url is stored in shared preferences under typhoon_url only when present. The
            // parsed bean is passed to the view even when it is empty.
            String taiFengURL = JSON.parseObject(resulte).getString("url");
            TyphoonBean bean1 = JSON.parseObject(resulte, TyphoonBean.class);
            if (!UIUtils.isEmpty(bean1)) {
                ACacheUtil.saveTaiFengInfo(bean1);
            }
            if (!UIUtils.isEmpty(taiFengURL)) {
                SharePrefManager.putString("typhoon_url", taiFengURL);
            }
            WeatherView.showTyphoon(bean1);
        } else if (TextUtils.equals(method, "V2/?service=Advert.Index")) {
            List<NewMainAdvert> advertList = JSONObject.parseArray(resulte, NewMainAdvert.class);
            WeatherView.showAdvertMsg(advertList);
        }
    }

    @Override
    public void onError(ApiException e) {
        // All requests made here share this handler, so a failure of the typhoon or advert request
        // shows the same error as a weather failure.
        WeatherView.showRequestError();
    }

    @Override
    public void requestHasTyphoon(RxAppCompatActivity rxAppCompatActivity,String provId) {
        // Callers pass an empty provId when the city has no usable id.
        HashMap<String, String> params = new HashMap<>();
        params.put("provid", provId);
        dataManager.getHasTyphoon(rxAppCompatActivity,params, this);
    }

    @Override
    public void showCacheCityInformation(CacheCityBean cacheCityBean) {
        // Rebuilds the view from the JSON saved by saveCityData, so no network call happens. The
        // world flag comes from the city id, as in requestCityWeatherInformation.
        WeatherInformationBean weatherInfor = JsonUtil.parseJsonToBean(cacheCityBean.getResultJson(), WeatherInformationBean.class);
        addSunUpAndDownTo24(weatherInfor, cacheCityBean);
        WeatherView.showWeatherInformation(UIUtils.checkWorldCity(cacheCityBean.getCityId() + ""), weatherInfor, cacheCityBean);
    }

    @Override
    public void requestCityWeatherInformation(RxAppCompatActivity rxAppCompatActivity,CacheCityBean cacheCityBean) {
        // Stored for onNext, saveCityData and requestWorldWeatherInformation, which has no
        // parameters of its own.
        this.rxAppCompatActivity=rxAppCompatActivity;
        this.cacheCityBean = cacheCityBean;
        Log.d("cacheCityBean", "" + JsonUtil.toJson(cacheCityBean));
        HashMap<String, String> params = new HashMap<>();
        // requestWorldWeatherInformation sends the same flags, so both endpoints receive identical
        // options apart from cityid.
        params.put("audio_text", "1");
        params.put("weather30", "15");
        params.put("hour24", "1");
        params.put("lifeindex","1");
        params.put("alarmnews","1");
        params.put("outline", "1");
        params.put("wind", "1");
        params.put("air", "1");
        params.put("alarmnews","1");
        params.put("yesterday", "1");
        params.put("nl","1");
        params.put("need_city","1");
        params.put("precipitation_2h", "1");
        // Coordinates are sent only when lng is non-empty, both strings parse and they are not
        // both zero. For example, lat "0" with lng "0" is dropped. A parse failure is only logged,
        // and the request goes on without coordinates.
        if (!TextUtils.isEmpty(cacheCityBean.getLng())) {
            try {
                double lat = Double.parseDouble(cacheCityBean.getLat());
                double lon = Double.parseDouble(cacheCityBean.getLng());
                if (lat != 0 || lon != 0) {
                    params.put("lat", cacheCityBean.getLat());
                    params.put("lng", cacheCityBean.getLng());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // An id of -404 sends no cityid and asks for typhoons with an empty province. Any other id
        // looks up the stored city and uses its pid as the province. Either way, the typhoon
        // request goes out before the weather request.
        if (cacheCityBean.getCityId() != -404) {
            params.put("cityid", cacheCityBean.getCityId() + "");
            String profile = dataManager.searchCityById(cacheCityBean.getCityId() + "").getPid() + "";
            requestHasTyphoon(rxAppCompatActivity,profile);
        } else {
            requestHasTyphoon(rxAppCompatActivity,"");
        }

        //拼音
        if (!TextUtils.isEmpty(cacheCityBean.getPinyin()))
            params.put("pinyin", cacheCityBean.getPinyin());

        // World cities go to the world endpoint and all others to the normal one. A parse failure
        // from the normal endpoint falls back to the world endpoint in onNext.
        if (!UIUtils.isEmpty(cacheCityBean) && UIUtils.checkWorldCity(cacheCityBean.getCityId() + "")) {
            dataManager.getWorldWeatherInformation(rxAppCompatActivity,params, this);
        } else {
            dataManager.getCityWeatherInformation(rxAppCompatActivity,params, this);
        }
    }

    /**
     * Repeats the parameter building for the stored city but always calls the world endpoint and
     * never sends cityid. It depends on cacheCityBean and rxAppCompatActivity having been set by
     * requestCityWeatherInformation.
     */
    public void requestWorldWeatherInformation() {
        Log.d("cacheCityBean", "" + JsonUtil.toJson(cacheCityBean));
        HashMap<String, String> params = new HashMap();
        params.put("audio_text", "1");
        params.put("weather30", "15");
        params.put("hour24", "1");
        params.put("lifeindex","1");
        params.put("alarmnews","1");
        params.put("outline", "1");
        params.put("wind", "1");
        params.put("air", "1");
        params.put("alarmnews","1");
        params.put("yesterday", "1");
        params.put("nl","1");
        params.put("need_city","1");
        params.put("precipitation_2h", "1");
        if (!TextUtils.isEmpty(cacheCityBean.getLng())) {
            try {
                double lat = Double.parseDouble(cacheCityBean.getLat());
                double lon = Double.parseDouble(cacheCityBean.getLng());
                if (lat != 0 || lon != 0) {
                    params.put("lat", cacheCityBean.getLat());
                    params.put("lng", cacheCityBean.getLng());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //拼音
        if (!TextUtils.isEmpty(cacheCityBean.getPinyin())) {
            params.put("pinyin", cacheCityBean.getPinyin());
        }
        dataManager.getWorldWeatherInformation(rxAppCompatActivity,params, this);
    }

    /**
     * Copies temperature, weather text and icon from the response base into the current city and
     * sets both refresh and server time from server_time. It then persists the city and posts a
     * city-change event. A non-numeric server_time throws before anything is persisted.
     */
    private void saveCityData(WeatherInformationBean weatherInformationBean, String resulte) {
        cacheCityBean.setResultJson(resulte);
        cacheCityBean.setWea_stemp(weatherInformationBean.getBase().getStemp()); //温度
        cacheCityBean.setWea_state(weatherInformationBean.getBase().getWeather()); //天气情况
        cacheCityBean.setWea_icon(weatherInformationBean.getBase().getImg_num()); //天气图标
        cacheCityBean.setRefreshTime(Long.parseLong(weatherInformationBean.getServer_time()));
        cacheCityBean.setServer_time(Long.parseLong(weatherInformationBean.getServer_time()));
        dataManager.updateCacheCity(cacheCityBean);
        if (!UIUtils.isEmpty(cacheCityBean)) {
            EventUtil.postCityChangeEvent(cacheCityBean.getCityName(), cacheCityBean.getCityId(), 1, -1);
        }
    }

    @Override
    public void cityChange(EventUtil.CityChangeEvent event, CacheCityBean cacheCityBean) {
        // Handles only action type 10 for the city with database id 1. The view is told true when
        // the stored location city's name or street differs from this city, otherwise false.
        if (event.actionType == 10) {
            //第一次定位到成功数据
            if (cacheCityBean.getId() == 1) {
                CacheCityBean locationCityBean = dataManager.searchLocationCity();
                Logger.i("  旧的城市名字 = " + cacheCityBean.getCityName() + " " + locationCityBean.toString());
                if (locationCityBean.getCityName().equals(cacheCityBean.getCityName()) && locationCityBean.getStreet().equals(cacheCityBean.getStreet())) {
                    WeatherView.locationCityChange(dataManager.searchLocationCity(), false);
                } else {
                    WeatherView.locationCityChange(dataManager.searchLocationCity(), true);
                }
            }
        }
    }

    @Override
    public void refresh(RxAppCompatActivity rxAppCompatActivity,CacheCityBean cacheCityBean) {
        // Without a network connection, only a toast is shown and nothing is requested.
        if (!NetUtil.isNetworkAvailable(rxAppCompatActivity)) {
            ToastUtil.showToast(rxAppCompatActivity.getResources().getString(R.string.error_no_net));
        } else {
            long oldServerTime = cacheCityBean.getServer_time();
            // Compares the stored server time with the current time in seconds. With a server time
            // of 1000 and a current time of 1002, the difference of 2 is below 3, so only the
            // refresh time is updated and shown. A difference of 3 or more triggers a full weather
            // request.
            long newServerTime = System.currentTimeMillis() / 1000;
            //和服务器时间不得超过3秒以上
            if (newServerTime - oldServerTime >= 3) {
                requestCityWeatherInformation(rxAppCompatActivity,cacheCityBean);
            } else {
                cacheCityBean.setRefreshTime(newServerTime);
                dataManager.updateCacheCity(cacheCityBean);
                WeatherView.refreshTime(cacheCityBean);
            }
        }
    }

    @Override
    public void getAdvertMsg(RxAppCompatActivity rxAppCompatActivity) {
        HashMap<String, String> params = new HashMap();
        // The advert request carries the app version and the OS version, and mobile_type is always
        // 1.
        params.put("app_version", DeviceUtil.getVersionName(rxAppCompatActivity) + "");
        params.put("mobile_type", "1");
        params.put("mobile_os", DeviceUtil.getSystemVersion());
        dataManager.getNewMainAdvert(rxAppCompatActivity,params, this);
    }


    /**
     * 把日出日落添加到集合里
     *
     * @param bean 用来存放天气数据的 Bean
     */

    public static void addSunUpAndDownTo24(WeatherInformationBean bean, CacheCityBean cacheCityBean) {
        // Splits sunup and sundown on ':' and takes the first part as the hour. It then walks
        // hour24, inserting a marker entry right after each entry whose hour matches.
        try {
            String sunup = bean.getBase().getSunup().trim();
            String[] sunupTimes = sunup.split(":");
            int sunupHour = Integer.parseInt(sunupTimes[0]);
            WeatherInformationBean.Hour24Bean sunupBean = new WeatherInformationBean.Hour24Bean();
            sunupBean.setHour(sunup);
            sunupBean.setWeather("日出");
            sunupBean.setStemp("日出");

            String sundown = bean.getBase().getSundown();
            String[] sundownTimes = sundown.split(":");
            int sundownHour = Integer.parseInt(sundownTimes[0]);
            WeatherInformationBean.Hour24Bean sundownBean = new WeatherInformationBean.Hour24Bean();
            sundownBean.setHour(sundown);
            sundownBean.setWeather("日落");
            sundownBean.setStemp("日落");
            // Only the location city has its sunrise and sunset times saved to the cache.
            if (cacheCityBean != null && cacheCityBean.getIsLocation() == 1) {
                ACacheUtil.saveSunupTime(sunup.trim());
                ACacheUtil.saveSunsetTime(sundown.trim());
            }
            int size = bean.getHour24().size();
            for (int i = 0; i < size; i++) {
                WeatherInformationBean.Hour24Bean hour24Bean = bean.getHour24().get(i);
                // Entries whose hour contains ':' are skipped, so inserted markers, which carry
                // the full time, are never matched again. ++i steps over each new marker, and
                // size++ keeps the loop covering the grown list. For example, sunup "06:12" with
                // hours 5, 6, 7 gives 5, 6, 06:12, 7.
                if (!hour24Bean.getHour().contains(":")) {
                    int hour = Integer.parseInt(hour24Bean.getHour());
                    if (hour == sunupHour) {
                        bean.getHour24().add(++i, sunupBean);
                        size++;
                    }
                    // If sunrise and sunset fall in the same hour, both markers follow that entry,
                    // sunrise first.
                    if (hour == sundownHour) {
                        bean.getHour24().add(++i, sundownBean);
                        size++;
                    }

                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing base or a non-numeric hour, is only logged. Markers
            // already inserted stay in the list.
            e.printStackTrace();
        }
    }
}
