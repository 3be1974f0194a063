/*
 * Converts stored city rows into home-page list entries, and those entries into City objects. It
 * copies fields through getters and setters only. The two single-record converters differ only in
 * how the name and the coordinates are filled.
 */
package com.branemex.weather.model.db;

import android.text.TextUtils;

import com.branemex.weather.entity.City;
import com.branemex.weather.entity.greendaoentity.AllCityBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a stored city record into the entry shape used by the home-page city list. Each method
 * build a new object on each call and never modify the input.
 */
public class DbUtil {

    /**
     * 根据全局所有城市实体类转换为首页城市列表实体类
     */
    public static CacheCityBean AllCityBeanToCacheCityBean(AllCityBean allCityBean) {
        CacheCityBean cacheCityBean = new CacheCityBean();
        cacheCityBean.setCityName(allCityBean.getName());
        // Narrowing cast: the stored id must fit in int range, or the list entry ends up with a
        // different id.
        cacheCityBean.setCityId((int) allCityBean.getId());
        cacheCityBean.setPinyin(allCityBean.getPinyin());
        // The entry keeps coordinates as text, so string concatenation turns the stored number
        // into its decimal form; a value of 39.9 becomes "39.9".
        cacheCityBean.setLat(allCityBean.getLat() + "");
        cacheCityBean.setLng(allCityBean.getLng() + "");
        return cacheCityBean;
    }


    /**
     * 根据全局所有城市实体类转换为首页城市列表实体类
     *
     * @return 特殊，存储子城市，当前城市名+子城市名
     */
    public static CacheCityBean AllCityBeanToCacheCityBean2(AllCityBean allCityBean, double lat, double lng) {
        CacheCityBean cacheCityBean = new CacheCityBean();
        String city = allCityBean.getName();
        // TextUtils.isEmpty treats both null and "" as empty, so a record without an area keeps
        // the bare city name. A city "X" with area "Y" gives "XY".
        String name = !TextUtils.isEmpty(allCityBean.getAreaname()) ? city + allCityBean.getAreaname() : city;
        cacheCityBean.setCityName(name);
        cacheCityBean.setCityId((int) allCityBean.getId());
        cacheCityBean.setPinyin(allCityBean.getPinyin());
        // Coordinates come from the caller, not from the record, so the entry carries the given
        // position; lat 30.5 is stored as "30.5".
        cacheCityBean.setLat(lat + "");
        cacheCityBean.setLng(lng + "");
        return cacheCityBean;
    }



    /**
     * 首页城市列表转换为推送城市列表（顺序不变，推送设置按位置保存所选城市）
     */
    public static List<City> CacheCityBeanToCityList(List<CacheCityBean> cacheCityBeans) {
        List<City> cities = new ArrayList<>();
        // An empty input list gives an empty result. A null list throws NullPointerException when
        // the loop starts.
        for (CacheCityBean cacheCityBean : cacheCityBeans) {
            City city = new City(cacheCityBean.getCityName(), cacheCityBean.getPinyin(), 0, cacheCityBean.getCityId(), cacheCityBean.getIsLocation(), cacheCityBean.getRefreshTime());
            cities.add(city);
        }
        return cities;
    }
}
