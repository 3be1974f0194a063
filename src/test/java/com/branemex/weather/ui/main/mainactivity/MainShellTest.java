/*
 * Tests MainActivity and the pages PageSwitcher opens in SubActivity, against a new server and a
 * GreenDao database for each test. setUp follows a fixed order: it configures routing, starts the
 * server and points "weather.server" at it, and opens the database. It then creates the
 * DataManager, lets the location service store the located city, and caches one more city. So the
 * drawer and the push-city list see two cities, the located one first. tearDown stops the server
 * and clears the property so the next test starts with nothing left over.
 */
package com.branemex.weather.ui.main.mainactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.branemex.standin.StandInServer;
import com.branemex.weather.R;
import com.branemex.weather.ui.weather.WeatherStandIn;
import com.branemex.weather.application.WeatherApplication;
import com.branemex.weather.db.GreenDaoHelper;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.PageSwitcher;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.model.db.DbUtil;
import com.branemex.weather.servers.location.LocationService;
import com.branemex.weather.servers.location.MyLocationListener;
import com.branemex.weather.ui.activity.SubActivity;
import com.branemex.weather.ui.fragment.MineV2Fragment;
import com.branemex.weather.ui.main.home.HomeFragment2;
import com.branemex.weather.ui.main.home.InformationNavigationFragment;
import com.branemex.weather.ui.main.mine.NotificationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J2, the main shell: MainActivity as the splash opens it, its tabs, the drawer with the cached
 * cities, and the pages PageSwitcher opens in SubActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /**
     * A new server for each test, stopped in tearDown.
     */
    private StandInServer server;
    /**
     * Reads and writes the cached cities in the database opened in setUp.
     */
    private DataManager dataManager;

    @Before
    public void setUp() throws Exception {
        // the drawer calls navigation() without a context
        WeatherStandIn.routeFromThisApp();
        // Each test gets its own server, so changes like a deleted city do not carry into other
        // tests.
        server = StandInServer.start();
        System.setProperty("weather.server", server.baseUrl());
        // The database has to be opened before the DataManager uses it to search or cache cities.
        GreenDaoHelper.initGreenDb(WeatherApplication.getApplication());
        dataManager = new DataManager();
        // the location city (the location stand-in's default fix), then a city the user added
        LocationService locationService = WeatherApplication.getApplication().getLocationService();
        // Registered only for this one fix: idle delivers the location result to the listener, and
        // it is unregistered before the tests run.
        MyLocationListener listener = new MyLocationListener();
        locationService.registerListener(listener);
        locationService.start();
        idle();
        locationService.unregisterListener(listener);
        // Looks up the city by name in the city table, converts it to a cached city and stores it
        // as the second cached city after the located one.
        dataManager.addCacheCity(DbUtil.AllCityBeanToCacheCityBean(dataManager.searchCityByCityName2("浦东")));
    }

    @After
    public void tearDown() {
        // Clearing the property afterwards stops a later test from sending requests to this
        // stopped server.
        server.stop();
        System.clearProperty("weather.server");
    }

    @Test
    public void tabsAndDrawerWithTheCachedCities() {
        // An explicit intent, the way the splash screen opens MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        idle();
        ViewPager pager = main.findViewById(R.id.vp_main_content);
        // Three pages: weather, news and mine.
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(shownFragment(main, pager) instanceof HomeFragment2);

        // tabs: news, mine, back to weather
        main.findViewById(R.id.rb_yuntu).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(shownFragment(main, pager) instanceof InformationNavigationFragment);
        main.findViewById(R.id.rb_mine).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(shownFragment(main, pager) instanceof MineV2Fragment);
        main.findViewById(R.id.rb_weather).performClick();
        idle();
        assertEquals(0, pager.getCurrentItem());

        // the drawer lists the cached cities, the location city first
        EventUtil.postOpenOrCloseDrawerEvent(true);
        // the drawer slides in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // (Robolectric draws no frames: run the settle step a frame's draw would run)
        drawer.computeScroll();
        idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        RecyclerView list = main.findViewById(R.id.rv_cache_city);
        // (the location row shows the located district)
        assertEquals(Arrays.asList("东城区", "浦东"), shownCityNames(list));

        // edit: the added city shows delete, the location city does not; delete it
        TextView edit = main.findViewById(R.id.tv_city_delete);
        edit.performClick();
        idle();
        // The edit button's label changes to the done text while editing.
        assertEquals("完成", edit.getText().toString());
        View locationRow = list.getChildAt(0);
        View addedRow = list.getChildAt(1);
        // The located city cannot be deleted, so its row hides the delete button.
        assertEquals(View.GONE, locationRow.findViewById(R.id.item_tv_city_delete).getVisibility());
        addedRow.findViewById(R.id.item_tv_city_delete).performClick();
        idle();
        // Deleting the added city removes it from the database, leaving only the located city.
        assertEquals(1, dataManager.searchAllCacheCity().size());
        assertEquals(Arrays.asList("东城区"), shownCityNames(list));

        // calendar, typhoon and add city open their screens
        // (a click is taken once the previous click's debounce has passed: idle between them)
        main.findViewById(R.id.ll_calendar).performClick();
        idle();
        // The calendar screen is started from MainActivity, so its intent is on the activity's
        // shadow.
        assertEquals("com.branemex.weather.ui.activity.CalendarActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.ll_typhoon).performClick();
        idle();
        // The typhoon and add-city screens are routed without a context, so their intents are on
        // the Application's shadow.
        assertEquals("com.branemex.weather.ui.h5.H5PublicActivity", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.tv_city_add).performClick();
        idle();
        assertEquals("com.branemex.weather.ui.citymanagement.addcity.AddCityActivity", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Every page type a caller passes to PageSwitcher opens its fragment in SubActivity */
    @Test
    public void everyPageTypeOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The page types PageSwitcher is called with; each should produce a fragment with a view.
        int[] types = {7, 8, 10, 11, 17, 18, 20, 24, 35, 37, 6401, 6403, 6404};
        // the pages whose callers always pass arguments get them as those callers do
        Bundle news = new Bundle();
        news.putString("ZIXUNID", "1");
        news.putString("ZIXUNTITLE", "资讯");
        // An empty URL, so the news page is opened without a web address.
        news.putString("ZIXUNURL", "");
        Bundle bind = new Bundle();
        bind.putString("openid", "openid-1");
        bind.putString("open_type", "1");
        bind.putString("has_phone_verify", "0");
        for (int type : types) {
            // Page 35 gets the news arguments, page 18 the bind arguments, and every other page
            // gets none.
            PageSwitcher.switchToPage(main, type, type == 35 ? news : type == 18 ? bind : null);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(SubActivity.class.getName(), intent.getComponent().getClassName());
            SubActivity page = Robolectric.buildActivity(SubActivity.class, intent).setup().get();
            idle();
            Fragment fragment = page.getCurrentFragment();
            // The message names the page type, so a failure shows which page had no fragment or
            // view.
            assertNotNull("page " + type, fragment);
            assertNotNull("page " + type, fragment.getView());
        }
    }

    /**
     * Page 9, the push settings: a push time is picked in the time dialog; with push off, the city
     * entry opens page 20 with the cached cities
     */
    @Test
    public void theNotificationPageSetsAPushTimeAndOpensThePushCities() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page 9 opens the push settings, shown in SubActivity.
        PageSwitcher.switchToPage(main, 9);
        SubActivity settings = Robolectric.buildActivity(SubActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        assertTrue(settings.getCurrentFragment() instanceof NotificationFragment);
        // Tapping the first push time opens the time picker dialog, found as the latest dialog
        // shown.
        settings.findViewById(R.id.notification_first_layout).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        TimePicker time = picker.findViewById(R.id.time_picker);
        time.setCurrentHour(8);
        time.setCurrentMinute(30);
        picker.findViewById(R.id.time_picker_finish).performClick();
        // 8 and 30 are shown zero-padded as "08:30", and the same text is saved under
        // "notificationTimeFirst".
        assertEquals("08:30", ((TextView) settings.findViewById(R.id.notification_first_time)).getText().toString());
        assertEquals("08:30", SharePrefManager.getString("notificationTimeFirst", ""));

        // The flag is read when the page is built, so the page is opened again after it is turned
        // off.
        SharePrefManager.putBoolean("notificationFlag", false);
        PageSwitcher.switchToPage(main, 9);
        settings = Robolectric.buildActivity(SubActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        // The city entry shows the located city's short name.
        assertEquals("东城", ((TextView) settings.findViewById(R.id.notification_city_tv)).getText().toString());
        settings.findViewById(R.id.notification_city_layout).performClick();
        idle();
        Intent remind = shadowOf(settings).getNextStartedActivity();
        // The city entry opens page 20, the list of cities to push.
        assertEquals(20, remind.getIntExtra("fragment_type", 0));
        SubActivity cities = Robolectric.buildActivity(SubActivity.class, remind).setup().get();
        idle();
        RecyclerView list = cities.findViewById(R.id.remind_city_rv);
        // Both cached cities are listed, the added city in the second row.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("浦东", ((TextView) list.getChildAt(1).findViewById(R.id.address_city_tv)).getText().toString());
    }

    private static Fragment shownFragment(MainActivity main, ViewPager pager) {
        // Asks the adapter for the item at the current position, to check which kind of page is
        // shown.
        return ((MainFragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    private static List<String> shownCityNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only rows that are laid out as children are read, and rows without a city-name view are
        // skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.item_tv_city_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
