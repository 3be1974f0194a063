/*
 * Robolectric tests for the weather map, opened as its own screen and as a page inside
 * SubActivity, with the device placed in Yuhang through the "weather.location" property. Each test
 * reads the map's views and compares them with the weather answer the app's own DataManager
 * request returns for the same point. Following the area is checked by the toast, by the city
 * cache and by the CityChangeEvent this test receives through EventBus. The page's ten-area limit
 * and its play timeline are checked as well.
 */
package com.branemex.weather.ui.fragment.map;

import static com.branemex.weather.ui.weather.WeatherStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branemex.weather.R;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.PageSwitcher;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.activity.SubActivity;
import com.branemex.weather.ui.fragment.base.FragmentFactory;
import com.branemex.weather.ui.weather.WeatherStandIn;
import com.branemex.weather.util.DisplayUtil;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * J10: the weather map (MapNewActivity from the city page, MapNewFragment as page 36) on the
 * Baidu map stand-in: the centre's weather from Tianqi.Index by lat/lng, and "follow this area".
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherMapTest {

    /** The stand-in device's place: Hangzhou, Yuhang district */
    private static final String YUHANG = "30.4190,120.3000,杭州市,余杭区,浙江省,临平大道";

    /**
     * Filled through EventBus while the test is registered; the last entry is the latest city
     * change.
     */
    private final List<EventUtil.CityChangeEvent> cityChanges = new ArrayList<>();

    @Before
    public void standIn() {
        WeatherStandIn.server();
        // Set before any screen opens, so the map starts at this place.
        System.setProperty("weather.location", YUHANG);
        // Registering lets onCityChange receive the events the map posts when an area is followed.
        EventBus.getDefault().register(this);
    }

    @After
    public void done() {
        // EventBus's default bus lives past the test, so it must drop this instance before the
        // next one is made.
        EventBus.getDefault().unregister(this);
        System.clearProperty("weather.location");
    }

    @Subscribe
    public void onCityChange(EventUtil.CityChangeEvent event) {
        cityChanges.add(event);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Tianqi.Index for the point, asked through the app's own request */
    private static JSONObject standInAnswer(RxAppCompatActivity activity, double lat, double lng) throws Exception {
        // A one-element array lets the anonymous listener write the answer the method returns.
        final String[] answer = new String[1];
        HashMap<String, String> param = new HashMap<>();
        param.put("need_city", "1");
        param.put("air", "1");
        // Joining a double with "" drops trailing zeros: 30.4190 becomes "30.419", the same form
        // as the followed city's stored latitude.
        param.put("lat", lat + "");
        param.put("lng", lng + "");
        new DataManager().getCityWeatherInformation(activity, param, new HttpOnNextListener() {
            @Override
            public void onNext(String result, String method) {
                answer[0] = result;
            }

            @Override
            public void onError(ApiException e) {
            }
        });
        await(() -> answer[0] != null);
        return JSON.parseObject(answer[0]);
    }

    private static String band(int aqi) {
        // Maps an AQI to its band by inclusive upper limits: 50 gives "优", 75 gives "良", anything
        // above 200 gives "重".
        return aqi <= 50 ? "优" : aqi <= 100 ? "良" : aqi <= 150 ? "轻" : aqi <= 200 ? "中" : "重";
    }

    @Test
    public void mapShowsTheCentresWeatherAndFollowingItAddsTheCity() throws Exception {
        // opened the way WeatherNewFragment (tv_ditu) opens it
        MapNewActivity map = Robolectric.buildActivity(MapNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MapNewActivity.class)).setup().visible().get();
        // The weather text and the place name arrive separately, so the wait needs both.
        await(() -> text(map, R.id.tv_map_weather_desc).length() > 0 && text(map, R.id.tv_mao_city).equals("杭州市余杭区"));
        assertEquals("临平大道", text(map, R.id.tv_mao_street));
        JSONObject answer = standInAnswer(map, 30.4190, 120.3000);
        JSONObject base = answer.getJSONObject("base");
        // The activity shows the current temperature in this view, while the page version shows
        // the weather text.
        assertEquals(base.getString("stemp"), text(map, R.id.tv_map_weather_desc));
        // the rain line under the weather, though the map asks without the two hours' minutes
        assertEquals(answer.getString("minutely_description"), text(map, R.id.tv_map_weather_temperature));
        // Label, current temperature and unit are joined with no spaces.
        assertEquals("实时温度:" + base.getString("stemp") + "°C", text(map, R.id.tv_map_weather_press));
        assertEquals(base.getString("weather"), text(map, R.id.tv_weather));
        assertEquals(base.getString("ltemp") + "~" + base.getString("htemp") + "°C", text(map, R.id.tv_tmp));
        // The AQI is trimmed first, since parseInt throws on surrounding spaces.
        assertEquals(band(Integer.parseInt(base.getString("aqi").trim())), text(map, R.id.tv_today_kq));

        map.findViewById(R.id.tv_attention).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Looper idling lets the follow finish before the toast and the cache are read.
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());
        CacheCityBean followed = new DataManager().searchCacheCityByCityName("余杭");
        assertNotNull(followed);
        // The stored latitude has the trailing zero dropped, as in 30.4190.
        assertEquals("30.419", followed.getLat());
        // The city change event names the district without its suffix.
        assertEquals("余杭", cityChanges.get(cityChanges.size() - 1).cityName);

        // the same area again
        map.findViewById(R.id.tv_attention).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A second follow of the same area adds nothing and only shows this toast.
        assertEquals("该地区已经关注", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mapPageFollowsAreasUpToTen() throws Exception {
        // the first run's default city, then nine more
        new DataManager().searchAllCacheCity();
        WeatherStandIn.addCacheCities(101210101L, 101210102L, 101010200L, 101011600L, 101280101L,
                101020100L, 101030100L, 101040100L, 101010300L);
        // Nine IDs plus the default city fill the cache to its cap of ten.
        assertEquals(10, new DataManager().searchAllCacheCity().size());
        PageSwitcher.switchToPage(RuntimeEnvironment.getApplication(), FragmentFactory.FRAGMENT_TYPE_MAP_WEATHER);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SubActivity page = Robolectric.buildActivity(SubActivity.class, intent).setup().visible().get();
        await(() -> text(page, R.id.tv_map_weather_desc).length() > 0 && text(page, R.id.tv_mao_city).equals("杭州市余杭区"));
        JSONObject base = standInAnswer(page, 30.4190, 120.3000).getJSONObject("base");
        // In the page version this view holds the weather text from the answer.
        assertEquals(base.getString("weather"), text(page, R.id.tv_map_weather_desc));

        page.findViewById(R.id.tv_attention).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("最多只能关注10个地区", ShadowToast.getTextOfLatestToast());
        // At the cap the follow is refused and the cache keeps its ten cities.
        assertEquals(10, new DataManager().searchAllCacheCity().size());
    }

    @Test
    public void playMovesTheTimeMarkEachSecondUntilTappedAgain() throws Exception {
        PageSwitcher.switchToPage(RuntimeEnvironment.getApplication(), FragmentFactory.FRAGMENT_TYPE_MAP_WEATHER);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SubActivity page = Robolectric.buildActivity(SubActivity.class, intent).setup().visible().get();
        View mark = page.findViewById(R.id.tv);
        // The mark's start position, read before any play.
        float start = mark.getX();
        // the first tap stops a play that has not begun, the second plays
        page.findViewById(R.id.img_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.img_play).performClick();
        // After 2.5 s the mark has moved three steps, each an integer twelfth of the screen width;
        // a 1080 px width gives 90 px per step, 270 px in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        float played = mark.getX();
        assertEquals(start + 3 * (DisplayUtil.getScreenWidth(page) / 12), played, 0);
        // A third tap stops play, so three more seconds leave the mark where it was.
        page.findViewById(R.id.img_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(played, mark.getX(), 0);
    }
}
