package com.branemex.weather.ui.weather;

import static com.branemex.weather.ui.weather.WeatherStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.branemex.weather.R;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.activity.IntegralActivity;
import com.branemex.weather.ui.activity.LivingIndexDetailActivity;
import com.branemex.weather.ui.activity.New15DaysWeatherActivity;
import com.branemex.weather.ui.activity.RealTimeWeatherActivity;
import com.branemex.weather.ui.activity.SubActivity;
import com.branemex.weather.ui.main.home.HomeFragment2;
import com.branemex.weather.util.NotificationChannels;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The home weather tab (HomeFragment2 with one WeatherNewFragment per cached city) against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherPagesTest {

    private static final long BEIJING = 101010100L;
    private static final long HANGZHOU = 101210101L;
    /** a district of 广州 that the server holds no weather of its own for */
    private static final long PANYU = 101280102L;

    /**
     * Set by openHomeTab; a second call replaces both fields, so later reads use the newest host
     * and fragment.
     */
    private WeatherStandIn.HostActivity activity;
    private HomeFragment2 home;

    @Before
    public void standIn() {
        WeatherStandIn.server();
        // the news pager under the weather belongs to the news job: kept out (the app's own switch)
        SharePrefManager.putString("open_ad_zx_state", "1");
    }

    private void openHomeTab() {
        ActivityController<WeatherStandIn.HostActivity> controller = Robolectric.buildActivity(WeatherStandIn.HostActivity.class).setup();
        activity = controller.get();
        home = new HomeFragment2();
        // commitNow attaches the fragment synchronously, so its view and child pages exist as soon
        // as this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, home).commitNow();
    }

    private View page(int index) {
        // Pages are indexed in the order the child fragment manager holds them, which here follows
        // the order the cities were cached.
        return home.getChildFragmentManager().getFragments().get(index).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The stand-in's answer for the city (what the page stored) */
    private static JSONObject answer(long cityId) {
        CacheCityBean stored = WeatherStandIn.stored(cityId);
        // Returns null until a page has stored an answer for the city, which is why the awaits
        // check it first.
        return stored.getResultJson() == null ? null : JSON.parseObject(stored.getResultJson());
    }

    @Test
    public void cityPageShowsItsWeatherAndOpensItsDetails() throws Exception {
        // Beijing is where the phone is: its weather also goes to the notification
        CacheCityBean located = WeatherStandIn.cacheCity(BEIJING);
        // The located city is flagged with isLocation 1 and saved before the tab opens, so it
        // becomes page 0; 杭州 is cached after it.
        located.setIsLocation(1);
        new DataManager().addCacheCity(located);
        WeatherStandIn.addCacheCities(HANGZHOU);
        openHomeTab();
        await(() -> answer(BEIJING) != null && text(page(0), R.id.tv_today_wd).length() > 0);
        View beijing = page(0);
        JSONObject beijingAnswer = answer(BEIJING);
        assertEquals("北京", text(home.getView(), R.id.tv_city_name));
        // The page shows the current temperature stemp followed by °, and today's range as
        // "ltemp/htemp°".
        assertEquals(beijingAnswer.getJSONObject("base").getString("stemp") + "°", text(beijing, R.id.tv_temperature));
        JSONObject today = beijingAnswer.getJSONArray("weather30").getJSONObject(0);
        assertEquals(today.getString("ltemp") + "/" + today.getString("htemp") + "°", text(beijing, R.id.tv_today_wd));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The MEDIA channel must have been created, and the weather notification is looked up by
        // the NOTIFICATION_CUSTOM id.
        assertNotNull(notifications.getNotificationChannel(NotificationChannels.MEDIA));
        Notification weather = shadowOf(notifications).getNotification(NotificationChannels.NOTIFICATION_CUSTOM);
        // Applying the RemoteViews inflates a real view, so its text can be read; there the
        // temperature ends in ℃ rather than °.
        View shown = weather.contentView.apply(RuntimeEnvironment.getApplication(), null);
        assertEquals(beijingAnswer.getJSONObject("base").getString("stemp") + "℃", text(shown, R.id.tv_notification_currentstemp));

        // the second city's page shows its own weather
        ((android.support.v4.view.ViewPager) home.getView().findViewById(R.id.vp_home_content)).setCurrentItem(1);
        await(() -> answer(HANGZHOU) != null && text(page(1), R.id.tv_temperature).length() > 0);
        assertEquals("杭州", text(home.getView(), R.id.tv_city_name));
        assertEquals(answer(HANGZHOU).getJSONObject("base").getString("stemp") + "°", text(page(1), R.id.tv_temperature));
        // the life index grid: eight tiles
        assertEquals(8, ((GridView) beijing.findViewById(R.id.gd_life)).getAdapter().getCount());

        // chart or list: the choice is saved
        beijing.findViewById(R.id.tv_list).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The fallback passed to each getString is the opposite of the expected value, so a
        // setting that was never saved fails the check.
        assertEquals("1", SharePrefManager.getString("hour_type", "0"));
        // List mode shows recycler_24_hour and hides the ll_hour_24 chart, and tv_yb switches it
        // back.
        assertEquals(View.VISIBLE, beijing.findViewById(R.id.recycler_24_hour).getVisibility());
        assertEquals(View.GONE, beijing.findViewById(R.id.ll_hour_24).getVisibility());
        beijing.findViewById(R.id.tv_yb).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("0", SharePrefManager.getString("hour_type", "1"));
        assertEquals(View.VISIBLE, beijing.findViewById(R.id.ll_hour_24).getVisibility());

        // tomorrow's card opens the 15 days of this city at day 1
        beijing.findViewById(R.id.ll_tomorrow_weather).performClick();
        // This intent is recorded on the host activity's shadow, unlike the life index intent
        // below, which is taken from the application's shadow.
        Intent fifteen = shadowOf(activity).getNextStartedActivity();
        assertEquals(New15DaysWeatherActivity.class.getName(), fifteen.getComponent().getClassName());
        assertEquals(1, fifteen.getIntExtra("select_day", -1));
        // The city comes back from the same "mbundle" / "cacheCity" extras that WeatherDetailsTest
        // builds by hand.
        CacheCityBean city = (CacheCityBean) fifteen.getBundleExtra("mbundle").getSerializable("cacheCity");
        assertEquals(BEIJING, city.getCityId());

        // the server sends more indexes than the grid shows (舒适度 first): the tile tapped is the
        // index opened
        GridView grid = beijing.findViewById(R.id.gd_life);
        // Tile 6 is clicked with the view its adapter returns for that position, and position and
        // id are both 6.
        grid.performItemClick(grid.getAdapter().getView(6, null, grid), 6, 6);
        Intent life = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LivingIndexDetailActivity.class.getName(), life.getComponent().getClassName());
        assertEquals("index_uv", life.getStringExtra("indexname"));
        assertEquals("北京", life.getStringExtra("city"));
    }

    @Test
    public void aDistrictReadsTheSameWeatherByItsIdAndByItsPositionUnderItsOwnName() throws Exception {
        // the phone is in 番禺: its page asks by the district's id, the real-time screen by position
        CacheCityBean located = WeatherStandIn.cacheCity(PANYU);
        // The located district is cached together with its own latitude and longitude, which the
        // real-time screen uses to ask by position.
        located.setIsLocation(1);
        new DataManager().addCacheCity(located);
        SharePrefManager.putString("lat", located.getLat());
        SharePrefManager.putString("lng", located.getLng());
        openHomeTab();
        await(() -> answer(PANYU) != null && text(page(0), R.id.tv_temperature).length() > 0);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification weather = shadowOf(notifications).getNotification(NotificationChannels.NOTIFICATION_CUSTOM);
        // The notification shows the district's own name, 番禺, even though its weather is that of
        // 广州.
        assertEquals("番禺", text(weather.contentView.apply(RuntimeEnvironment.getApplication(), null), R.id.tv_notification_location));

        // Tapping the temperature block starts RealTimeWeatherActivity; the idle runs the click
        // before the intent is read from the host activity's shadow.
        page(0).findViewById(R.id.ll_temperature).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        RealTimeWeatherActivity realTime = Robolectric.buildActivity(RealTimeWeatherActivity.class, started).setup().get();
        View now = realTime.getSupportFragmentManager().getFragments().get(0).getView();
        await(() -> text(now, R.id.tv_rltw_humidity).length() > 0);
        // Asking by id and asking by position must show the same temperature and the same
        // conditions text.
        assertEquals(text(page(0), R.id.tv_temperature), text(now, R.id.tv_temperature));
        assertEquals(text(page(0), R.id.tv_temperature_tips), text(now, R.id.tv_temperature_tips));
        // the day's forecast line under it (real time asks without the 2-hour rain)
        assertTrue(text(now, R.id.tv_temperature_wind).endsWith("℃"));
    }

    @Test
    public void offlineTheCityPageShowsItsStoredWeatherWithAllItsHours() throws Exception {
        JSONObject stored = JSON.parseObject(WeatherStandIn.cityWithWeather(BEIJING).getResultJson());
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network makes the phone look offline, so the page has only the stored
        // answer to show.
        shadowOf(network).setActiveNetworkInfo(null);
        openHomeTab();
        await(() -> text(page(0), R.id.tv_temperature).length() > 0);
        assertEquals(stored.getJSONObject("base").getString("stemp") + "°", text(page(0), R.id.tv_temperature));
        // the sunrise and sunset rows put in for the stored answer do not cut the 24 hours short
        assertEquals(stored.getJSONArray("hour24").size(), ((android.support.v7.widget.RecyclerView) page(0).findViewById(R.id.recycler_24_hour)).getAdapter().getItemCount());
    }

    @Test
    public void theCityPageShowsTheAppsAdvertAndItsTapOpensItsScreen() throws Exception {
        WeatherStandIn.addCacheCities(BEIJING);
        openHomeTab();
        await(() -> page(0).findViewById(R.id.img_advert_left2).getVisibility() == View.VISIBLE);
        // the server's shown advert is the scenic one (category 6): page 37
        page(0).findViewById(R.id.img_advert_left2).performClick();
        Intent scenic = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubActivity.class.getName(), scenic.getComponent().getClassName());
        assertEquals(37, scenic.getIntExtra("fragment_type", 0));

        // the points shop's advert (category 4) shown instead opens IntegralActivity
        JSONArray adverts = WeatherStandIn.server().data().appStart().getJSONArray("adverts");
        for (int i = 0; i < adverts.size(); i++) {
            // Only the category 4 advert keeps stat "1" and every other advert gets "0", so the
            // points shop advert is the one shown.
            adverts.getJSONObject(i).put("stat", "4".equals(adverts.getJSONObject(i).getString("category")) ? "1" : "0");
        }
        // A fresh home tab is opened so that the page reloads the adverts with the changed flags.
        openHomeTab();
        await(() -> page(0).findViewById(R.id.img_advert_left2).getVisibility() == View.VISIBLE);
        page(0).findViewById(R.id.img_advert_left2).performClick();
        assertEquals(IntegralActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
