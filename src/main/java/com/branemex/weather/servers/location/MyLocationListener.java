package com.branemex.weather.servers.location;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.branemex.weather.constans.Values;
import com.branemex.weather.entity.greendaoentity.AllCityBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.orhanobut.logger.Logger;

/**
 * Turns a location fix into the location city: the cached city with id 1 takes the located
 * district, the location preferences are written, and CityChangeEvent type 10 tells the weather
 * pages that a fix has arrived.
 */
public class MyLocationListener implements BDLocationListener {

    /**
     * Told after each fix whether it gave a city.
     */
    public interface LocationResultListener {
        void success();

        void error();
    }

    /**
     * Action type of CityChangeEvent for "the location city has been (re)located".
     */
    public static final int ACTION_LOCATED = 10;

    private Activity mActivity;

    private LocationResultListener locationResultListener;

    private DataManager dataManager;

    /**
     * The activity whose UI thread the result listener is called on.
     */
    public void setmActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setLocationResultListener(LocationResultListener locationResultListener) {
        this.locationResultListener = locationResultListener;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (!isFix(location) || TextUtils.isEmpty(location.getCity())) {
            Logger.i("定位失败 " + (location == null ? "" : location.getLocType()));
            report(false);
            return;
        }
        if (dataManager == null) {
            dataManager = new DataManager();
        }
        String city = location.getCity();
        String district = TextUtils.isEmpty(location.getDistrict()) ? city : location.getDistrict();
        String street = location.getStreet() == null ? "" : location.getStreet();
        String lat = String.valueOf(location.getLatitude());
        String lng = String.valueOf(location.getLongitude());

        AllCityBean allCityBean = findCity(district, city);
        if (allCityBean == null) {
            Logger.i("定位城市不在城市库中: " + city + district);
            report(false);
            return;
        }

        SharePrefManager.putString("lat", lat);
        SharePrefManager.putString("lng", lng);
        SharePrefManager.putString(Values.PREF_CITY_DISTRICT, district);
        // PREF_CITY_ID is the id of the located district's parent city, PREF_CITY_NAME its name.
        dataManager.getCityId(allCityBean.getName());
        AllCityBean parent = dataManager.searchAllCityByCityID(allCityBean.getPid());
        if (parent != null) {
            SharePrefManager.putString(Values.PREF_CITY_NAME, parent.getName());
        }

        CacheCityBean locationCity = dataManager.searchLocationCity();
        boolean isNew = locationCity == null;
        if (isNew) {
            locationCity = new CacheCityBean();
            locationCity.setId(1L);
            locationCity.setDefaultCity(1);
        }
        locationCity.setIsLocation(1);
        locationCity.setCityId((int) allCityBean.getId());
        locationCity.setCityName(allCityBean.getName());
        locationCity.setPinyin(allCityBean.getPinyin());
        locationCity.setProvince(city);
        locationCity.setDistrict(district);
        locationCity.setStreet(street);
        locationCity.setLat(lat);
        locationCity.setLng(lng);
        if (isNew) {
            dataManager.addCacheCity(locationCity);
        } else {
            dataManager.updateCacheCity(locationCity);
        }
        EventUtil.postCityChangeEvent(locationCity.getCityName(), locationCity.getCityId(), ACTION_LOCATED, -1);
        report(true);
    }

    private static boolean isFix(BDLocation location) {
        if (location == null) {
            return false;
        }
        int type = location.getLocType();
        return type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
                || type == BDLocation.TypeOffLineLocation;
    }

    /**
     * Administrative suffixes the city table leaves off its names (浦东新区 is 浦东 there).
     */
    private static final String[] SUFFIXES = {"自治县", "自治州", "新区", "地区", "区", "县", "市", "旗"};

    /**
     * The district is looked up first, then the city, each without its suffix and as a unique
     * level-3 prefix match (e.g. 东城区 → 东城, 北京市 → 北京).
     */
    private AllCityBean findCity(String district, String city) {
        AllCityBean bean = null;
        if (!TextUtils.isEmpty(district)) {
            bean = dataManager.searchCityByCityName2(withoutSuffix(district));
        }
        if (bean == null) {
            bean = dataManager.searchCityByCityName2(withoutSuffix(city));
        }
        return bean;
    }

    private static String withoutSuffix(String name) {
        for (String suffix : SUFFIXES) {
            if (name.length() > suffix.length() + 1 && name.endsWith(suffix)) {
                return name.substring(0, name.length() - suffix.length());
            }
        }
        return name;
    }

    private void report(final boolean success) {
        final LocationResultListener listener = locationResultListener;
        if (listener == null) {
            return;
        }
        Runnable call = new Runnable() {
            @Override
            public void run() {
                if (success) {
                    listener.success();
                } else {
                    listener.error();
                }
            }
        };
        if (mActivity != null) {
            mActivity.runOnUiThread(call);
        } else {
            call.run();
        }
    }
}
