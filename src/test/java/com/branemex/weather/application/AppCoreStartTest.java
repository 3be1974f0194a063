/*
 * Robolectric tests of the application's start. The first test checks that the static application
 * handle is the runtime's own instance and that a route resolves to its activity class. The
 * location tests set LocationSetting.PROPERTY, register a listener and start the LocationService,
 * then run the main looper until it is idle. They check the callback that fired, the city stored
 * in the database, the preferences written and the city change events posted on EventBus.
 */
package com.branemex.weather.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.LocationSetting;
import com.branemex.weather.constans.Values;
import com.branemex.weather.db.GreenDaoHelper;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.servers.location.LocationService;
import com.branemex.weather.servers.location.MyLocationListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The application's start: the static handle, the committed ARouter tables and the location city. */
@RunWith(RobolectricTestRunner.class)
public class AppCoreStartTest {

    /**
     * EventBus subscriber that counts the city change events; the subscriber method must be
     * public, and the class is public too.
     */
    public static class CityEvents {
        final List<EventUtil.CityChangeEvent> events = new ArrayList<>();

        @Subscribe
        public void onCityChange(EventUtil.CityChangeEvent event) {
            events.add(event);
        }
    }

    @After
    public void clearLocation() {
        // Cleared after each test so that one test's location value does not carry into the next
        // test in the same JVM.
        System.clearProperty(LocationSetting.PROPERTY);
    }

    @Test
    public void startsAndResolvesACommittedRoute() {
        assertSame(RuntimeEnvironment.getApplication(), WeatherApplication.getApplication());
        Postcard postcard = ARouter.getInstance().build("/air/aqi");
        // completion fills in the postcard's destination from the route tables; an unknown path
        // leaves it without one and the assertion fails.
        LogisticsCenter.completion(postcard);
        assertEquals("com.branemex.weather.ui.aqi.information.AqiActivityActivity", postcard.getDestination().getName());
    }

    @Test
    public void aFixBecomesTheLocationCity() {
        // Comma-separated location value; its first field comes back as the "lat" preference, and
        // the district and street fields reappear in the assertions.
        System.setProperty(LocationSetting.PROPERTY, "31.2215,121.5447,上海市,浦东新区,上海市,世纪大道");
        // The database must be ready before locating, because the result is stored in it and read
        // back by searchLocationCity.
        GreenDaoHelper.initGreenDb(WeatherApplication.getApplication());
        CityEvents cityEvents = new CityEvents();
        EventBus.getDefault().register(cityEvents);
        // Array so that the anonymous listener can record results: index 0 for success, index 1
        // for error.
        final boolean[] result = new boolean[2];
        MyLocationListener listener = new MyLocationListener();
        listener.setLocationResultListener(new MyLocationListener.LocationResultListener() {
            @Override
            public void success() {
                result[0] = true;
            }

            @Override
            public void error() {
                result[1] = true;
            }
        });
        LocationService service = WeatherApplication.getApplication().getLocationService();
        service.registerListener(listener);
        service.start();
        // Runs everything queued on the main looper, so work posted by start finishes before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        // Unregistered before asserting so that the event count covers only this start.
        EventBus.getDefault().unregister(cityEvents);

        assertTrue(result[0]);
        CacheCityBean located = new DataManager().searchLocationCity();
        // The stored names drop the trailing administrative suffix: "浦东新区" becomes "浦东", and "上海市"
        // becomes "上海" in the preferences.
        assertEquals("浦东", located.getCityName());
        assertEquals(101021300, located.getCityId());
        assertEquals("世纪大道", located.getStreet());
        assertEquals("浦东新区", SharePrefManager.getString(Values.PREF_CITY_DISTRICT, ""));
        assertEquals("10201", SharePrefManager.getString(Values.PREF_CITY_ID, ""));
        assertEquals("上海", SharePrefManager.getString(Values.PREF_CITY_NAME, ""));
        assertEquals("31.2215", SharePrefManager.getString("lat", ""));
        // Exactly one city change event, of type ACTION_LOCATED.
        assertEquals(1, cityEvents.events.size());
        assertEquals(MyLocationListener.ACTION_LOCATED, cityEvents.events.get(0).actionType);
    }

    @Test
    public void noFixReportsAnError() {
        // With "off", the start is expected to call error() instead of success().
        System.setProperty(LocationSetting.PROPERTY, "off");
        GreenDaoHelper.initGreenDb(WeatherApplication.getApplication());
        final boolean[] error = new boolean[1];
        MyLocationListener listener = new MyLocationListener();
        listener.setLocationResultListener(new MyLocationListener.LocationResultListener() {
            @Override
            public void success() {
            }

            @Override
            public void error() {
                error[0] = true;
            }
        });
        LocationService service = WeatherApplication.getApplication().getLocationService();
        service.registerListener(listener);
        service.start();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(error[0]);
        // A failed fix leaves the district preference at its default, the empty string.
        assertEquals("", SharePrefManager.getString(Values.PREF_CITY_DISTRICT, ""));
    }
}
