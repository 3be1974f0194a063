package com.branemex.weather.ui.weather;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.branemex.standin.StandInServer;
import com.branemex.weather.application.WeatherApplication;
import com.branemex.weather.db.GreenDaoHelper;
import com.branemex.weather.entity.greendaoentity.AllCityBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.weather.weatherfragment.mvp.WeatherContract;
import com.branemex.weather.ui.weather.weatherfragment.mvp.WeatherPresenter;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.concurrent.Callable;

/**
 * What the weather page tests share: the stand-in server, cached cities from the shipped city
 * table, and waiting for the answers to reach the main thread.
 */
public final class WeatherStandIn {

    private static StandInServer server;

    private WeatherStandIn() {
    }

    /** The stand-in, started once; every host of the app points at it */
    public static StandInServer server() {
        if (server == null) {
            server = StandInServer.start();
        }
        System.setProperty("weather.server", server.baseUrl());
        GreenDaoHelper.initGreenDb(WeatherApplication.getApplication());
        routeFromThisApp();
        return server;
    }

    /**
     * ARouter keeps the first test's Application in a static: it is pointed at this test's one,
     * so that a context-less navigation() starts from it.
     */
    public static void routeFromThisApp() {
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, WeatherApplication.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A cached city as the city search adds it (from all_city_table) */
    public static CacheCityBean cacheCity(long cityId) {
        AllCityBean city = new DataManager().searchAllCityByCityID(cityId);
        CacheCityBean cacheCity = new CacheCityBean();
        cacheCity.setCityId((int) city.getId());
        cacheCity.setCityName(city.getName());
        cacheCity.setPinyin(city.getPinyin());
        cacheCity.setLat(String.valueOf(city.getLat()));
        cacheCity.setLng(String.valueOf(city.getLng()));
        cacheCity.setLevel(city.getLevel());
        cacheCity.setIsLocation(0);
        return cacheCity;
    }

    /** Adds the cities to the cache table, in order */
    public static void addCacheCities(long... cityIds) {
        DataManager dataManager = new DataManager();
        for (long cityId : cityIds) {
            dataManager.addCacheCity(cacheCity(cityId));
        }
    }

    /** The cached city as the weather page left it (with its answer in resultJson) */
    public static CacheCityBean stored(long cityId) {
        return new DataManager().searchCacheCityBeanByCityID(cityId);
    }

    /**
     * The city as the weather page leaves it once the stand-in answered (Tianqi.Index stored in
     * its resultJson), the way the detail screens get it
     */
    public static CacheCityBean cityWithWeather(long cityId) throws Exception {
        final CacheCityBean city = cacheCity(cityId);
        new DataManager().addCacheCity(city);
        RxAppCompatActivity host = org.robolectric.Robolectric.buildActivity(HostActivity.class).setup().get();
        WeatherContract.WeatherView view = (WeatherContract.WeatherView) java.lang.reflect.Proxy.newProxyInstance(
                WeatherContract.WeatherView.class.getClassLoader(), new Class[]{WeatherContract.WeatherView.class},
                (proxy, method, args) -> null);
        new WeatherPresenter(view).requestCityWeatherInformation(host, city);
        await(() -> city.getResultJson() != null);
        host.finish();
        return city;
    }

    /** Runs the main looper until the condition holds (the answers come on other threads) */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
            } catch (RuntimeException ignored) {
                // not there yet
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for the stand-in's answer");
    }

    /** Hosts a fragment the way MainActivity hosts its tabs */
    public static class HostActivity extends RxAppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            content.setId(android.R.id.custom);
            setContentView(content);
        }
    }
}
