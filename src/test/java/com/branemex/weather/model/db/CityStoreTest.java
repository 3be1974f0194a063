/*
 * Exercises the local city store through DataManager on the database that GreenDaoHelper opens
 * before each test. It covers keyword search by level, and province and continent lists grouped
 * under letter headers through MoreCityPresenter. It also covers adding and deleting cached
 * cities, the cap of ten cached cities, the first-run default city and tide port, and tide ports
 * handled by name. Every test builds its DataManager only after the database helper has run.
 */
package com.branemex.weather.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.branemex.weather.R;
import com.branemex.weather.application.WeatherApplication;
import com.branemex.weather.db.GreenDaoHelper;
import com.branemex.weather.entity.MoreCitySection;
import com.branemex.weather.entity.greendaoentity.AllCityBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.entity.greendaoentity.CacheTidePortsBean;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.citymanagement.morecity.mvp.MoreCityContract;
import com.branemex.weather.ui.citymanagement.morecity.mvp.MoreCityPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The local city store on the shipped database (res/raw/weather2), through DataManager. */
@RunWith(RobolectricTestRunner.class)
public class CityStoreTest {

    /**
     * Rebuilt in openShippedDatabase before each test, after the database is initialised.
     */
    private DataManager dataManager;

    @Before
    public void openShippedDatabase() {
        // Runs before the DataManager is built, so every query in the tests goes to the database
        // this opens.
        GreenDaoHelper.initGreenDb(WeatherApplication.getApplication());
        dataManager = new DataManager();
    }

    /**
     * Reduces beans to their names so a whole result compares as one string; a single match prints
     * as [海淀].
     */
    private static List<String> names(List<AllCityBean> cities) {
        List<String> names = new ArrayList<>();
        for (AllCityBean city : cities) {
            names.add(city.getName());
        }
        return names;
    }

    @Test
    public void searchFindsCityByNameAndByPinyin() {
        // The second argument is the search level; at level 3 the district 海淀 is found both by its
        // characters and by its pinyin.
        assertEquals("[海淀]", names(dataManager.searchCityList("海淀", 3)).toString());
        assertEquals("[海淀]", names(dataManager.searchCityList("haidian", 3)).toString());
        // level 2 search (scenic city search) does not return districts
        assertEquals("[杭州]", names(dataManager.searchCityList("hangzhou", 2)).toString());
    }

    @Test
    public void provinceAndContinentListsWithLetterIndex() {
        // The anonymous view records what the presenter hands it. showMoreCity replaces sections
        // and index on each call, while showSecondCity only appends, so the list is cleared by
        // hand before the second search.
        final List<MoreCitySection> sections = new ArrayList<>();
        final HashMap<String, Integer> index = new HashMap<>();
        final List<AllCityBean> secondCities = new ArrayList<>();
        MoreCityContract.MoreCityView view = new MoreCityContract.MoreCityView() {
            @Override
            public void showMoreCity(List<MoreCitySection> citySections, HashMap<String, Integer> letterIndex) {
                sections.clear();
                sections.addAll(citySections);
                index.clear();
                index.putAll(letterIndex);
            }

            @Override
            public void showSecondCity(List<AllCityBean> cities) {
                secondCities.addAll(cities);
            }
        };
        MoreCityPresenter presenter = new MoreCityPresenter(view);

        // A province gives a second-level list of its cities, 11 for 浙江, besides the lettered
        // sections.
        presenter.searchMoreCityData("浙江");
        assertEquals(11, secondCities.size());
        assertTrue(names(secondCities).contains("舟山"));
        // The index maps a letter to the position of its header in sections, so the entry right
        // after it is the first city under that letter.
        MoreCitySection h = sections.get(index.get("H"));
        assertTrue(h.isHeader);
        assertEquals("H", h.header);
        assertEquals("H", sections.get(index.get("H") + 1).t.getFirst_letter());

        secondCities.clear();
        // A continent gives no second-level list, and its lettered cities carry level 0.
        presenter.searchMoreCityData("欧洲");
        assertTrue(secondCities.isEmpty());
        assertEquals("伦敦", sections.get(index.get("L") + 1).t.getName());
        assertEquals(0, sections.get(index.get("L") + 1).t.getLevel());
    }

    @Test
    public void addAndDeleteCachedCity() {
        // The bean goes through DbUtil before caching; looking it up by name must then give a row
        // with the city id asserted below.
        AllCityBean city = dataManager.searchCityByCityName("萧山");
        dataManager.addCacheCity(DbUtil.AllCityBeanToCacheCityBean(city));
        CacheCityBean cached = dataManager.searchCacheCityByCityName("萧山");
        assertNotNull(cached);
        assertEquals(101210102, cached.getCityId());

        // Deletion is by the cached row's own id, not by its city id.
        dataManager.deleteCacheCity(cached.getId());
        assertNull(dataManager.searchCacheCityByCityName("萧山"));
    }

    @Test
    public void moreCityKeepsAtMostTenCachedCities() {
        // Built with no view; only addCacheCity is called on it.
        MoreCityPresenter presenter = new MoreCityPresenter(null);
        List<AllCityBean> districts = dataManager.searchProvinceCityList("浙江");
        // Twelve additions against a cap of ten: the count must stop at 10, and the last row must
        // be districts.get(11), the twelfth city added.
        for (int i = 0; i < 12; i++) {
            presenter.addCacheCity(districts.get(i));
        }
        List<CacheCityBean> cached = dataManager.searchAllCacheCity();
        assertEquals(10, cached.size());
        // the last cached one gives way to the newest
        assertEquals(districts.get(11).getName(), cached.get(cached.size() - 1).getCityName());
    }

    @Test
    public void defaultCityAndTidePortOnFirstRun() {
        // Reads the first-run state: exactly one cached city, with row id 1 and named by
        // R.string.default_city, and a first tide port named by R.string.default_tide_ports.
        List<CacheCityBean> cached = dataManager.searchAllCacheCity();
        assertEquals(1, cached.size());
        assertNotNull("R.string.default_city must name a level-3 row of res/raw/weather2", cached.get(0));
        assertEquals(Long.valueOf(1), cached.get(0).getId());
        assertEquals(WeatherApplication.getApplication().getString(R.string.default_city), cached.get(0).getCityName());
        List<CacheTidePortsBean> ports = dataManager.getCacheTidePortsList();
        assertEquals(WeatherApplication.getApplication().getString(R.string.default_tide_ports), ports.get(0).getTideName());
    }

    @Test
    public void tidePortsAreAddedAndDeletedByName() {
        // Ports are looked up by province name; 山东 has four in this database.
        assertEquals(4, dataManager.searchTidePortsByProvinceName("山东").size());
        // Adding by name fills in the port's other fields, as the latitude check shows; both
        // lookup and deletion also go by name.
        dataManager.addCacheTidePorts("厦门");
        CacheTidePortsBean port = dataManager.searCacheTideByName("厦门");
        assertNotNull(port);
        assertEquals(24.45, port.getLat(), 1e-6);
        dataManager.deleteCacheTidePorts("厦门");
        assertNull(dataManager.searCacheTideByName("厦门"));
    }
}
