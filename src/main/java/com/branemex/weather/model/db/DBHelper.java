/*
 * Declares the storage contract for navigation categories, cached cities and tide ports, city
 * records, tidal cities and scenic spots with their search history. Callers write cache records
 * through the add, update and delete methods and read them back through the list and search
 * methods, which return entity beans or lists of them. The interface keeps no state of its own, so
 * any ordering between writes and reads is left to the implementing class.
 */
package com.branemex.weather.model.db;

import com.branemex.weather.entity.AddCitySection;
import com.branemex.weather.entity.AddTidePortsSection;
import com.branemex.weather.entity.NavigationInfo;
import com.branemex.weather.entity.greendaoentity.AllCityBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.entity.greendaoentity.CacheTidePortsBean;
import com.branemex.weather.entity.greendaoentity.ScenicBean;
import com.branemex.weather.entity.greendaoentity.SearchScenicHistoryBean;
import com.branemex.weather.entity.greendaoentity.TidalCityBean;

import java.util.List;

public interface DBHelper {

    void insertCategroys(List<NavigationInfo> categrosys);

    /**
     * Returns section objects rather than plain city beans; getAddTidePorts does the same for tide
     * ports.
     */
    List<AddCitySection> getAddCity();

    void saveSearchScenicHistoryId(int id);

    void addCacheCity(CacheCityBean cityInfo);

    List<CacheCityBean> searchAllCacheCity();

    /**
     * Deletion is keyed by a long parent city id, while the add and update methods take a whole
     * CacheCityBean.
     */
    void deleteCacheCity(long parentCityId);

    void getCityId(String name);

    /**
     * Tide ports are added and removed by a plain string but read back as CacheTidePortsBean
     * records.
     */
    void addCacheTidePorts(String tidePorts);

    void deleteCacheTidePorts(String tidePorts);

    List<CacheTidePortsBean> getCacheTidePortsList();

    void updateCacheCity(CacheCityBean cbean);

    List<AddTidePortsSection> getAddTidePorts();

    AllCityBean searchCityById(String cityId);

    AllCityBean searchCityByCityName2(String cityName);

    String searchOneLevelCityIdByThreeLevelCityName(String cityName);

    AllCityBean searchTwoLevelCityIdByThreeLevelCityName(String cityName);

    /**
     * The meaning and accepted values of the int type argument are defined by the implementing
     * class.
     */
    List<AllCityBean> searchCityList(String cityName, int type);

    List<AllCityBean> searchSecondCity(String cityName);

    CacheCityBean searchCacheCityByCityName(String cityName);

    AllCityBean searchCityByCName(String cityName);

    AllCityBean searchCityByCityName(String cityName);

    CacheTidePortsBean searCacheTideByName(String tidePortsName);

    TidalCityBean searTideByName(String provinceName);

    List<AllCityBean> searchHotCityTwoLevel();

    List<AllCityBean> getAllCity();

    List<AllCityBean> searchProvinceCityList(String levelThree);

    List<AllCityBean> searchAllCityTwoLevel();

    List<TidalCityBean> searchTidePortsByProvinceName(String levelTwo);

    CacheCityBean searchLocationCity();//搜索定位城市

    /**
     * These lookups take the city id as a long, whereas searchCityById takes it as a String.
     */
    CacheCityBean searchCacheCityBeanByCityID(long cityid);

    AllCityBean searchAllCityByCityID(long cityid);

    ScenicBean searchScenicById(int mSpotsId);

    List<SearchScenicHistoryBean> searchScenicHistory();

    List<ScenicBean> searchScenicListByName(String name);
}
