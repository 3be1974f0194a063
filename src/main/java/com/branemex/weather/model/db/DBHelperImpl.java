/*
 * Serves the app's city, tide-port and scenic-spot data from a local greenDAO database and from
 * string-array resources, and keeps the user's saved cities, saved tide ports and scenic search
 * history. All methods share one DaoSession; a method that finds it null opens "weatherCity.db"
 * through MySQLiteOpenHelper and keeps the new session for later calls. City rows form a tree
 * through Pid: a level-1 province is the parent of level-2 cities, which are the parents of
 * level-3 entries, and many lookups climb or descend that tree. Several reads create rows when a
 * table is empty, such as a default tide port or the location city stored under id 1.
 */
package com.branemex.weather.model.db;

import android.content.Context;

import com.branemex.weather.R;
import com.branemex.weather.constans.Values;
import com.branemex.weather.db.GreenDaoHelper;
import com.branemex.weather.db.MySQLiteOpenHelper;
import com.branemex.weather.entity.AddCityBean;
import com.branemex.weather.entity.AddCitySection;
import com.branemex.weather.entity.AddTidePortsBean;
import com.branemex.weather.entity.AddTidePortsSection;
import com.branemex.weather.entity.NavigationInfo;
import com.branemex.weather.entity.greendaoentity.AllCityBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.entity.greendaoentity.CacheTidePortsBean;
import com.branemex.weather.entity.greendaoentity.ScenicBean;
import com.branemex.weather.entity.greendaoentity.SearchScenicHistoryBean;
import com.branemex.weather.entity.greendaoentity.TidalCityBean;
import com.branemex.weather.greendao.AllCityBeanDao;
import com.branemex.weather.greendao.CacheCityBeanDao;
import com.branemex.weather.greendao.CacheTidePortsBeanDao;
import com.branemex.weather.greendao.DaoMaster;
import com.branemex.weather.greendao.DaoSession;
import com.branemex.weather.greendao.ScenicBeanDao;
import com.branemex.weather.greendao.SearchScenicHistoryBeanDao;
import com.branemex.weather.greendao.TidalCityBeanDao;
import com.branemex.weather.manager.SharePrefManager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class DBHelperImpl implements DBHelper {

    /**
     * Starts as whatever GreenDaoHelper provides and is replaced by a locally opened session the
     * first time any method finds it null; every DAO in this class comes from it.
     */
    private DaoSession daoSession;
    /**
     * Used both to read string and array resources and to open the database file when no session
     * exists.
     */
    private Context context;

    public DBHelperImpl(Context context) {
        // May be null here; no method depends on this value being non-null, because each one
        // checks before use.
        daoSession = GreenDaoHelper.getDaoSession();
        this.context = context;

    }

    @Override
    public List<AllCityBean> getAllCity() {
        if (daoSession == null) {
            // The same lazy-open block repeats at the top of most methods, so whichever method
            // runs first creates the session and the rest reuse it.
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "weatherCity.db", null);
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
        AllCityBeanDao allCityBeanDao = daoSession.getAllCityBeanDao();
        // Loads every city row of every level with no filter or ordering, then logs the count and
        // the full contents.
        List<AllCityBean> allCityBeen = allCityBeanDao.loadAll();
        Logger.i(" allCityBeen =" + allCityBeen.size() + allCityBeen.toString());
        return allCityBeen;
    }

    @Override
    public List<AddCitySection> getAddCity() {
        // Builds a flat sectioned list: a header row, then one entry per name in the resource
        // array. For example, two domestic names and one international name give header, item,
        // item, header, item, for five rows in total.
        List<AddCitySection> list = new ArrayList<>();
        list.add(new AddCitySection(true, context.getString(R.string.province_city)));
        String[] domesticCities = context.getResources().getStringArray(R.array.domestic_cities);
        for (String domesticCity : domesticCities) {
            // Domestic names get bean kind 1 and section item type 2; international names below
            // get kind 2 and item type 3, so the adapter can tell the two groups apart.
            AddCityBean city = new AddCityBean(1, domesticCity);
            list.add(new AddCitySection(city, 2));
        }
        list.add(new AddCitySection(true, context.getString(R.string.international_city)));
        String[] internationalCity = context.getResources().getStringArray(R.array.international_city);
        for (String aInternationalCity : internationalCity) {
            AddCityBean city = new AddCityBean(2, aInternationalCity);
            list.add(new AddCitySection(city, 3));
        }
        return list;
    }

    @Override
    public List<AddTidePortsSection> getAddTidePorts() {
        // Produces three sections in a fixed order: saved ports (item type 1), hot ports from
        // resources (type 2) and port groups from resources (type 3). Only the first header passes
        // true as its last argument.
        List<AddTidePortsSection> list = new ArrayList<>();
        list.add(new AddTidePortsSection(true, context.getString(R.string.has_add_tide_ports), true));
        // Reads the saved ports through getCacheTidePortsList, so an empty cache is seeded with
        // the default port before this list is built.
        List<CacheTidePortsBean> cacheTidePortsList = getCacheTidePortsList();
        for (int i = 0; i < cacheTidePortsList.size(); i++) {
            AddTidePortsBean p = new AddTidePortsBean(cacheTidePortsList.get(i).getTideName());
            list.add(new AddTidePortsSection(p, 1));
        }
        list.add(new AddTidePortsSection(true, context.getString(R.string.hot_tide_ports), false));
        String[] hotTidePortss = context.getResources().getStringArray(R.array.hot_tide_ports);
        for (String hotTidePorts : hotTidePortss) {
            AddTidePortsBean p = new AddTidePortsBean(hotTidePorts);
            list.add(new AddTidePortsSection(p, 2));
        }
        list.add(new AddTidePortsSection(true, context.getString(R.string.all_tide_ports), false));
        String[] tidePortsGroup = context.getResources().getStringArray(R.array.tide_ports_group);
        for (String aTidePortsGroup : tidePortsGroup) {
            AddTidePortsBean p = new AddTidePortsBean(aTidePortsGroup);
            list.add(new AddTidePortsSection(p, 3));
        }

        return list;
    }

    @Override
    public List<CacheTidePortsBean> getCacheTidePortsList() {
        if (daoSession == null) {
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "weatherCity.db", null);
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
        CacheTidePortsBeanDao cacheTidePortsBeanDao = daoSession.getCacheTidePortsBeanDao();
        // Saved ports come back oldest first, ordered by the time each was added.
        List<CacheTidePortsBean> list = cacheTidePortsBeanDao.queryBuilder().orderAsc(CacheTidePortsBeanDao.Properties.AddTime).build().list();
        // An empty cache is seeded with the port named by the default_tide_ports resource. Its
        // fields are copied from the tidal-city table and the row is persisted, so later calls
        // find it in the database.
        if (list.size() == 0) {
            CacheTidePortsBean p = new CacheTidePortsBean();
            // The default port's name must exist in the tidal-city table for this lookup to return
            // a row whose fields can be copied.
            TidalCityBean tidalCityBean = searTideByName(context.getResources().getString(R.string.default_tide_ports));
            p.setTideName(tidalCityBean.getName()).
                    setId(tidalCityBean.getId()).
                    setPortId(tidalCityBean.getPortid()).
                    setLat(tidalCityBean.getLat()).
                    setAddTime(System.currentTimeMillis()).
                    setLng(tidalCityBean.getLng());
            cacheTidePortsBeanDao.insert(p);
            // The seeded row is appended to the query result, so the caller gets a one-element
            // list even on the first call.
            list.add(p);
        }
        return list;
    }

    @Override
    public CacheTidePortsBean searCacheTideByName(String tideName) {
        if (daoSession == null) {
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "weatherCity.db", null);
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
        CacheTidePortsBeanDao cacheTidePortsBeanDao = daoSession.getCacheTidePortsBeanDao();
        QueryBuilder<CacheTidePortsBean> builder = cacheTidePortsBeanDao.queryBuilder();
        // The query built here is not kept; unique() on the next line builds its own query from
        // the same where condition.
        builder
                .where(CacheTidePortsBeanDao.Properties.TideName.eq(tideName))
                .build();
        // Returns null when no saved port has this name.
        return builder.unique();
    }

    @Override
    public TidalCityBean searTideByName(String name) {
        if (daoSession == null) {
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "weatherCity.db", null);
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
        TidalCityBeanDao tidalCityBeanDao = daoSession.getTidalCityBeanDao();
        QueryBuilder<TidalCityBean> builder = tidalCityBeanDao.queryBuilder();
        builder
                .where(TidalCityBeanDao.Properties.Name.eq(name))
                .build();
        // Exact name match against the tidal-city reference table; returns null when nothing
        // matches.
        return builder.unique();
    }



    @Override
    public void insertCategroys(List<NavigationInfo> allCityBeen) {
    }

    @Override
    public List<AllCityBean> searchCityList(String cityName, int level) {
        if (daoSession == null) {
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "weatherCity.db", null);
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
        // Wrapping the term in % makes each LIKE a contains-match. For example, "an" matches any
        // row whose name, city name, area name or pinyin contains "an".
        String s = "%" + cityName + "%";
        AllCityBeanDao allCityBeanDao = daoSession.getAllCityBeanDao();
        QueryBuilder<AllCityBean> builder = allCityBeanDao.queryBuilder();
        // The level test is ANDed with an OR over the four text columns, so results stay within a
        // single level of the city tree.
        builder
                .where(AllCityBeanDao.Properties.Level.eq(level), builder.or(AllCityBeanDao.Properties.Name.like(s),
                        AllCityBeanDao.Properties.Cityname.like(s), AllCityBeanDao.Properties.Areaname.like(s), AllCityBeanDao.Properties.Pinyin.like(s)));
        List<AllCityBean> list = builder
                .orderAsc(AllCityBeanDao.Properties.Id)
                .build().list();
        return list;
    }

    @Override
    public List<AllCityBean> searchProvinceCityList(String provinceName) {

        try {
            if (daoSession == null) {
                MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "weatherCity.db", null);
                Database db = helper.getWritableDb();
                daoSession = new DaoMaster(db).newSession();
            }
            AllCityBeanDao allCityBeanDao = daoSession.getAllCityBeanDao();
            QueryBuilder<AllCityBean> builder = allCityBeanDao.queryBuilder();
            // A continent name is matched directly against the Continent column, which skips the
            // province tree entirely.
            if ("亚洲".equals(provinceName) || "欧洲".equals(provinceName) ||
                    "美洲".equals(provinceName) || "大洋洲".equals(provinceName) ||
                    "非洲".equals(provinceName)) {
                builder.where(AllCityBeanDao.Properties.Continent.eq(provinceName));
                return builder.build().list();
            } else {
                // Otherwise the name is resolved to a level-1 row and the method descends two
                // levels: province to its child cities, then each city to its own children.
                AllCityBean province = searchCityByCityName(provinceName, 1);
                List<AllCityBean> cities = searchCityByCityID(province.getId());
                int length = cities.size();
                List<AllCityBean> result = new ArrayList<AllCityBean>();
                // The lists of grandchildren are concatenated in child order, so the result holds
                // only rows two levels below the province. For example, a province with cities A
                // and B returns A's children followed by B's children.
                for (int i = 0; i < length; i++) {
                    AllCityBean city = cities.get(i);
                    List<AllCityBean> regionList = searchCityByCityID(city.getId());
                    result.addAll(regionList);
                }
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }



    @Override
    public void updateCacheCity(CacheCityBean city) {
        if (daoSession == null) {
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "weatherCity.db", null);
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
        CacheCityBeanDao cacheCityBeanDao = daoSession.getCacheCityBeanDao();
        cacheCityBeanDao.update(city);
        // Clears the DAO's identity scope so later reads reload rows from the database instead of
        // returning cached entity objects.
        cacheCityBeanDao.detachAll();
    }

    @Override
    public void addCacheCity(CacheCityBean city) {
        try {
            if (daoSession == null) {
                MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "weatherCity.db", null);
                Database db = helper.getWritableDb();
                daoSession = new DaoMaster(db).newSession();
            }
            CacheCityBeanDao cacheCityBeanDao = daoSession.getCacheCityBeanDao();
            // Insert failures, such as a key that already exists, are printed and swallowed, so
            // the caller cannot tell whether the row was written.
            cacheCityBeanDao.insert(city);
            cacheCityBeanDao.detachAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteCacheCity(long id) {
        if (daoSession == null) {
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "weatherCity.db", null);
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
        CacheCityBeanDao cacheCityBeanDao = daoSession.getCacheCityBeanDao();
        // Deletes by primary key; the key is the CacheCityBean id, not its CityId column.
        cacheCityBeanDao.deleteByKey(id);
    }

    @Override
    public void addCacheTidePorts(String tideName) {
        if (daoSession == null) {
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "weatherCity.db", null);
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
        CacheTidePortsBeanDao cacheTidePortsBeanDao = daoSession.getCacheTidePortsBeanDao();
        QueryBuilder<CacheTidePortsBean> builder = cacheTidePortsBeanDao.queryBuilder();
        builder
                .where(CacheTidePortsBeanDao.Properties.TideName.eq(tideName))
                .build();
        // Checking for an existing row first keeps one saved entry per port name; adding a name
        // that is already saved does nothing.
        CacheTidePortsBean cacheTidePorts = builder.unique();
        if (cacheTidePorts == null) {
            // Coordinates, name, id and port id are copied from the tidal-city reference row, and
            // the add time is set to now so getCacheTidePortsList sorts this port last.
            TidalCityBean t = searTideByName(tideName);
            cacheTidePorts = new CacheTidePortsBean();
            cacheTidePorts.setLat(t.getLat()).setLng(t.getLng())
                    .setTideName(t.getName()).setAddTime(System.currentTimeMillis())
                    .setId(t.getId()).setPortId(t.getPortid());
            cacheTidePortsBeanDao.insert(cacheTidePorts);
            cacheTidePortsBeanDao.detachAll();
        }

    }

    @Override
    public void deleteCacheTidePorts(String tideName) {
        if (daoSession == null) {
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "weatherCity.db", null);
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
        CacheTidePortsBeanDao cacheTidePortsBeanDao = daoSession.getCacheTidePortsBeanDao();
        QueryBuilder<CacheTidePortsBean> builder = cacheTidePortsBeanDao.queryBuilder();
        builder
                .where(CacheTidePortsBeanDao.Properties.TideName.eq(tideName))
                .build();
        // The row is found by name first because the DAO's delete takes an entity, not a name.
        CacheTidePortsBean cacheTidePorts = builder.unique();
        cacheTidePortsBeanDao.delete(cacheTidePorts);
        cacheTidePortsBeanDao.detachAll();
    }




    @Override
    public CacheCityBean searchCacheCityByCityName(String cityName) {
        // Returns the first saved city whose CityName equals the argument, or null.
        return searchCacheCity(cityName);
    }

    @Override
    public AllCityBean searchCityByCityName(String cityName) {
        // Fixes the search at level 3, the bottom of the city tree.
        return searchCityByCityName(cityName, 3);
    }

    @Override
    public AllCityBean searchCityByCName(String cityName) {
        // When the name has no unique level-3 match, the lookup is retried with the fixed name
        // "北京", which still returns null if that name has no unique match either.
        AllCityBean b = searchCityByCityName(cityName, 3);
        if (b == null) {
            return searchCityByCityName("北京", 3);
        } else {
            return b;
        }
    }

    @Override
    public List<CacheCityBean> searchAllCacheCity() {
        try {
            if (daoSession == null) {
                MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "weatherCity.db", null);
                Database db = helper.getWritableDb();
                daoSession = new DaoMaster(db).newSession();
            }
            CacheCityBeanDao cacheCityBeanDao = daoSession.getCacheCityBeanDao();
            // An empty saved-city table is filled through searchLocationCity, which can also
            // persist the location row. The returned list then holds that one entry, or null when
            // it could not be built.
            List<CacheCityBean> list = cacheCityBeanDao.loadAll();
            if (list.size() == 0) {
                list.add(searchLocationCity());
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public CacheCityBean searchLocationCity() {
        try {
            if (daoSession == null) {
                MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "weatherCity.db", null);
                Database db = helper.getWritableDb();
                daoSession = new DaoMaster(db).newSession();
            }
            CacheCityBeanDao cacheCityBeanDao = daoSession.getCacheCityBeanDao();
            QueryBuilder<CacheCityBean> builder = cacheCityBeanDao.queryBuilder();
            // The location city is kept as the saved-city row with id 1.
            builder.where(CacheCityBeanDao.Properties.Id.eq(1)).build();
            CacheCityBean cacheCityBean = builder.unique();
            // When row 1 is missing, it is built from the level-3 city named by the default_city
            // resource. The row is marked as both location and default, stored under id 1 and
            // persisted.
            if (cacheCityBean == null) {
                String defaultCity = context.getString(R.string.default_city);
                AllCityBean city = searchCityByCityName(defaultCity, 3);
                if (city != null) {
                    cacheCityBean = DbUtil.AllCityBeanToCacheCityBean(city);
                    cacheCityBean.setIsLocation(1);
                    cacheCityBean.setId(1L);
                    // Province and city name are both set to the resource name itself, not to
                    // values from the reference row, and the street is left empty.
                    cacheCityBean.setProvince(defaultCity);
                    cacheCityBean.setCityName(defaultCity);
                    cacheCityBean.setStreet("");
                    cacheCityBean.setDefaultCity(1);
                    // Goes through addCacheCity, so an insert failure is only printed and the
                    // unsaved bean is still returned.
                    addCacheCity(cacheCityBean);
                }
            }
            // Null when no saved row 1 exists and the default city has no unique level-3 match.
            return cacheCityBean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public AllCityBean searchTwoLevelCityIdByThreeLevelCityName(String cityName) {
        // Resolves the level-3 entry, retrying with the fixed name "北京" when it has no unique
        // match, and then returns its parent row, which is the level-2 city.
        AllCityBean city = searchCityByCityName(cityName);
        if (city == null) {
            city = searchCityByCityName("北京");
        }

        return searchAllCityByCityID(city.getPid());
    }

    @Override
    public String searchOneLevelCityIdByThreeLevelCityName(String cityName) {
        // Takes the parent of the level-2 row, giving the level-1 id as text. For example, a
        // level-3 row with pid 10 whose row 10 has pid 1 yields "1".
        return searchTwoLevelCityIdByThreeLevelCityName(cityName).getPid() + "";
    }

    public AllCityBean searchCityByCityName(String cityName, int level) {
        if (daoSession == null) {
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "weatherCity.db", null);
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
        AllCityBeanDao allCityBeanDao = daoSession.getAllCityBeanDao();
        QueryBuilder<AllCityBean> builder = allCityBeanDao.queryBuilder();
        // greenDAO ANDs the where and whereOr conditions, so the query is level = ? AND (Name = ?
        // OR Cityname = ?).
        builder.where(AllCityBeanDao.Properties.Level.eq(level));
        builder.whereOr(AllCityBeanDao.Properties.Name.eq(cityName),
                AllCityBeanDao.Properties.Cityname.eq(cityName));
        List<AllCityBean> cities = builder.build().list();
        // Only a single match counts: zero matches and also two or more matches both return null,
        // which is the null that the callers' fallbacks rely on.
        if (cities != null && cities.size() == 1) {
            return cities.get(0);
        }
        return null;
    }

    @Override
    public AllCityBean searchCityByCityName2(String cityName) {
        if (daoSession == null) {
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "weatherCity.db", null);
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
        AllCityBeanDao allCityBeanDao = daoSession.getAllCityBeanDao();
        QueryBuilder<AllCityBean> builder = allCityBeanDao.queryBuilder();
        builder.where(AllCityBeanDao.Properties.Level.eq(3));
        // Prefix match instead of exact match: "ab" matches names starting with "ab". As in
        // searchCityByCityName, the result is used only when exactly one level-3 row matches.
        builder.whereOr(AllCityBeanDao.Properties.Name.like(cityName + "%"),
                AllCityBeanDao.Properties.Cityname.like(cityName + "%"));
        List<AllCityBean> cities = builder.build().list();
        if (cities != null && cities.size() == 1) {
            return cities.get(0);
        }
        return null;
    }

    @Override
    public void getCityId(String name) {
        AllCityBean city = searchCityByCityName(name, 3);
        if (city != null) {
            // Stores the parent id of the level-3 match, not the id of the match itself, as a
            // string preference. Nothing is written when the name has no unique match.
            SharePrefManager.putString(Values.PREF_CITY_ID, city.getPid() + "");
        }

    }

    @Override
    public List<AllCityBean> searchSecondCity(String name) {
        if (daoSession == null) {
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "weatherCity.db", null);
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
        AllCityBeanDao allCityBeanDao = daoSession.getAllCityBeanDao();
        QueryBuilder<AllCityBean> builder = allCityBeanDao.queryBuilder();
        // Continents are filtered by the Continent column; any other name is taken as a level-1
        // province, and that province's direct children are returned.
        if ("亚洲".equals(name) ||
                "欧洲".equals(name) ||
                "美洲".equals(name) ||
                "大洋洲".equals(name) ||
                "非洲".equals(name)) {
            builder.where(AllCityBeanDao.Properties.Continent.eq(name));
            return builder.build().list();
        } else {
            AllCityBean city = searchCityByCityName(name, 1);
            // A name with no unique level-1 match leaves city null, so getId throws here.
            return searchCityByCityID(city.getId());
        }
    }

    @Override
    public List<AllCityBean> searchHotCityTwoLevel() {
        List<AllCityBean> cities = new ArrayList<>();
        String[] hotCities = context.getResources().getStringArray(R.array.hot_city);
        for (String hotCity : hotCities) {
            // Each hot name is resolved at level 2, and a name without a unique match adds a null
            // entry, so the list length always equals the resource array length.
            cities.add(searchCityByCityName(hotCity, 2));
        }

        return cities;
    }

    @Override
    public List<AllCityBean> searchAllCityTwoLevel() {
        if (daoSession == null) {
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "weatherCity.db", null);
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
        QueryBuilder<AllCityBean> builder = daoSession.getAllCityBeanDao().queryBuilder();
        // Compares Level with the string "2", while the other methods pass an int.
        builder.where(AllCityBeanDao.Properties.Level.eq("2"));
        // Sorts level-2 cities by their first-letter column.
        builder.orderAsc(AllCityBeanDao.Properties.First_letter).build();
        return builder.list();
    }

    @Override
    public List<ScenicBean> searchScenicListByName(String name) {
        if (daoSession == null) {
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "weatherCity.db", null);
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
        // Contains-match on the scenic name; results are grouped by sorting on city id.
        String s = "%" + name + "%";
        ScenicBeanDao scenicBeanDao = daoSession.getScenicBeanDao();
        QueryBuilder<ScenicBean> builder = scenicBeanDao.queryBuilder();
        builder.where(ScenicBeanDao.Properties.Name.like(s));
        builder.orderAsc(ScenicBeanDao.Properties.Cityid).build();
        return builder.list();
    }

    @Override
    public ScenicBean searchScenicById(int id) {
        if (daoSession == null) {
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "weatherCity.db", null);
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
        ScenicBeanDao scenicBeanDao = daoSession.getScenicBeanDao();
        QueryBuilder<ScenicBean> builder = scenicBeanDao.queryBuilder();
        builder.where(ScenicBeanDao.Properties.Id.eq(id)).build();
        // Returns null when no scenic row has this id.
        return builder.unique();
    }

    @Override
    public List<TidalCityBean> searchTidePortsByProvinceName(String name) {
        if (daoSession == null) {
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "weatherCity.db", null);
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
        TidalCityBeanDao tidalCityBeanDao = daoSession.getTidalCityBeanDao();
        QueryBuilder<TidalCityBean> builder = tidalCityBeanDao.queryBuilder();
        // Exact match on the province name; ports are returned in id order.
        builder.where(TidalCityBeanDao.Properties.Provname.eq(name));
        builder.orderAsc(TidalCityBeanDao.Properties.Id).build();
        return builder.list();
    }

    @Override
    public AllCityBean searchCityById(String pid) {
        if (daoSession == null) {
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "weatherCity.db", null);
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
        AllCityBeanDao allCityBeanDao = daoSession.getAllCityBeanDao();
        QueryBuilder<AllCityBean> builder = allCityBeanDao.queryBuilder();
        builder
                .where(AllCityBeanDao.Properties.Id.eq(Long.parseLong(pid.trim())))
                .build();
        return builder.unique();
    }

    @Override
    public void saveSearchScenicHistoryId(int scenicID) {
        if (daoSession == null) {
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "weatherCity.db", null);
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
        // Loads the whole history and scans it linearly so each scenic id is stored at most once;
        // a repeat id returns without writing.
        List<SearchScenicHistoryBean> hisListID = searchScenicHistory();
        int size = hisListID.size();
        for (int i = 0; i < size; i++) {
            if (hisListID.get(i).getSearchScenicId() == scenicID) {
                return;
            }
        }
        SearchScenicHistoryBeanDao searchScenicHistoryBeanDao = daoSession.getSearchScenicHistoryBeanDao();
        searchScenicHistoryBeanDao.insert(new SearchScenicHistoryBean(scenicID));
    }

    @Override
    public List<SearchScenicHistoryBean> searchScenicHistory() {
        if (daoSession == null) {
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "weatherCity.db", null);
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
        SearchScenicHistoryBeanDao searchScenicHistoryBeanDao = daoSession.getSearchScenicHistoryBeanDao();
        QueryBuilder<SearchScenicHistoryBean> builder = searchScenicHistoryBeanDao.queryBuilder();
        // History is ordered by scenic id, not by when each search was saved.
        builder
                .orderAsc(SearchScenicHistoryBeanDao.Properties.SearchScenicId)
                .build();
        return builder.list();
    }

    public List<AllCityBean> searchCityByCityID(long pid) {
        if (daoSession == null) {
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "weatherCity.db", null);
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
        QueryBuilder<AllCityBean> builder = daoSession.getAllCityBeanDao().queryBuilder();
        // Returns the direct children of a node in the city tree, meaning every row whose Pid
        // equals the given id; the list is empty for a leaf.
        builder.where(AllCityBeanDao.Properties.Pid.eq(pid)).build();
        return builder.list();
    }

    @Override
    public AllCityBean searchAllCityByCityID(long pid) {
        if (daoSession == null) {
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "weatherCity.db", null);
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
        QueryBuilder<AllCityBean> builder = daoSession.getAllCityBeanDao().queryBuilder();
        // Despite the parameter name, this matches the row's own Id, so passing a child's Pid
        // returns that child's parent.
        builder.where(AllCityBeanDao.Properties.Id.eq(pid)).build();
        return builder.unique();
    }

    @Override
    public CacheCityBean searchCacheCityBeanByCityID(long cityId) {
        if (daoSession == null) {
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "weatherCity.db", null);
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
        QueryBuilder<CacheCityBean> builder = daoSession.getCacheCityBeanDao().queryBuilder();
        builder.where(CacheCityBeanDao.Properties.CityId.eq(cityId)).build();
        // Several saved rows may share a CityId; only the first one returned is used, and null is
        // returned when there is none.
        List<CacheCityBean> cacheCityBeans = builder.build().list();
        if (cacheCityBeans == null || cacheCityBeans.size() == 0) {
            return null;
        }
        return cacheCityBeans.get(0);
    }

    public CacheCityBean searchCacheCity(String cityName) {
        if (daoSession == null) {
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "weatherCity.db", null);
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
        QueryBuilder<CacheCityBean> builder = daoSession.getCacheCityBeanDao().queryBuilder();
        // Exact match on CityName; the first of any duplicates is returned, or null when no row
        // matches.
        builder.where(CacheCityBeanDao.Properties.CityName.eq(cityName));
        List<CacheCityBean> cacheCityBeans = builder.build().list();
        if (cacheCityBeans == null || cacheCityBeans.size() == 0) {
            return null;
        }
        return cacheCityBeans.get(0);
    }
}
