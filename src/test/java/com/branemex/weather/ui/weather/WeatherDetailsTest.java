package com.branemex.weather.ui.weather;

import static com.branemex.weather.ui.weather.WeatherStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branemex.weather.R;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.ui.activity.LivingIndexDetailActivity;
import com.branemex.weather.ui.activity.New15DaysWeatherActivity;
import com.branemex.weather.ui.activity.New30DayDetailActivity;
import com.branemex.weather.ui.activity.RealTimeWeatherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The weather detail screens, opened with the extras the city page gives them: 15 days, 30 days,
 * real time and rain, life index.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherDetailsTest {

    private static final long BEIJING = 101010100L;
    private static final long GUANGZHOU = 101280101L;

    @Before
    public void standIn() {
        WeatherStandIn.server();
    }

    /**
     * The city goes into a Bundle stored under "mbundle", which is the shape WeatherPagesTest
     * reads back from the intent the city page starts.
     */
    private static Intent cityIntent(Class<? extends Activity> screen, CacheCityBean city) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        Bundle mbundle = new Bundle();
        mbundle.putSerializable("cacheCity", city);
        intent.putExtra("mbundle", mbundle);
        return intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * This overload reads text from a view root, such as a fragment's view, rather than from an
     * activity.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void fifteenDaysShowsTheChosenDayOfTheCity() throws Exception {
        CacheCityBean beijing = WeatherStandIn.cityWithWeather(BEIJING);
        // The weather30 entry at index 2 is the day that select_day 2 selects, so it supplies the
        // expected values below.
        JSONObject day2 = JSON.parseObject(beijing.getResultJson()).getJSONArray("weather30").getJSONObject(2);
        Intent intent = cityIntent(New15DaysWeatherActivity.class, beijing).putExtra("select_day", 2);
        Activity activity = Robolectric.buildActivity(New15DaysWeatherActivity.class, intent).setup().get();
        assertEquals("北京", text(activity, R.id.tv_new15days_location));
        // Low and high are joined as "ltemp~htemp°": for example ltemp -2 and htemp 8 give
        // "-2~8°".
        assertEquals(day2.getString("ltemp") + "~" + day2.getString("htemp") + "°", text(activity, R.id.tv_new15days_temperature));
        assertEquals(day2.getString("weather"), text(activity, R.id.tv_new15days_temperature_tips));
    }

    @Test
    public void thirtyDaysShowsTheCitysMonth() throws Exception {
        CacheCityBean beijing = WeatherStandIn.cityWithWeather(BEIJING);
        CacheCityBean guangzhou = WeatherStandIn.cityWithWeather(GUANGZHOU);
        Activity first = Robolectric.buildActivity(New30DayDetailActivity.class, cityIntent(New30DayDetailActivity.class, beijing)).setup().get();
        // Each month screen is built and awaited on its own, until its highest temperature text
        // ends in °.
        await(() -> text(first, R.id.tv_new30days_htemp_num).endsWith("°"));
        Activity second = Robolectric.buildActivity(New30DayDetailActivity.class, cityIntent(New30DayDetailActivity.class, guangzhou)).setup().get();
        await(() -> text(second, R.id.tv_new30days_htemp_num).endsWith("°"));
        assertEquals("北京", text(first, R.id.tv_new30days_location));
        // the warm south and the north differ in their month's highest temperature
        assertTrue(Integer.parseInt(text(second, R.id.tv_new30days_htemp_num).replace("°", ""))
                > Integer.parseInt(text(first, R.id.tv_new30days_htemp_num).replace("°", "")));
        // the month grid of the calendar pager has its week header and days
        android.support.v7.widget.RecyclerView grid = first.findViewById(R.id.recyclerview);
        // The grid holds 7 week-header cells plus 28 day cells, 35 items in all.
        assertEquals(7 + 28, grid.getAdapter().getItemCount());
    }

    @Test
    public void realTimeShowsTheCitysWeatherNow() throws Exception {
        CacheCityBean guangzhou = WeatherStandIn.cityWithWeather(GUANGZHOU);
        final Activity activity = Robolectric.buildActivity(RealTimeWeatherActivity.class, cityIntent(RealTimeWeatherActivity.class, guangzhou)).setup().get();
        final android.support.v4.app.FragmentActivity host = (android.support.v4.app.FragmentActivity) activity;
        // The readings sit in the first fragment of the screen's support fragment manager, and
        // humidity is filled only once loading is done.
        await(() -> text(host.getSupportFragmentManager().getFragments().get(0).getView(), R.id.tv_rltw_humidity).length() > 0);
        JSONObject base = JSON.parseObject(guangzhou.getResultJson()).getJSONObject("base");
        assertEquals("广州", text(activity, R.id.tv_realtime_location));
        // The temperature text is checked only for its start, so a unit after the number does not
        // affect the comparison.
        assertTrue(text(host.getSupportFragmentManager().getFragments().get(0).getView(), R.id.tv_temperature).startsWith(base.getString("stemp")));
    }

    @Test
    public void lifeIndexShowsTheServersAdviceForThatIndex() throws Exception {
        CacheCityBean beijing = WeatherStandIn.cityWithWeather(BEIJING);
        com.alibaba.fastjson.JSONArray days = JSON.parseObject(beijing.getResultJson()).getJSONArray("weather30");
        // The three days are passed as the JSON text of weather30 entries 0, 1 and 2, together
        // with the index key index_uv and its level 强.
        ARouter.getInstance().build("/ui/LivingIndexDetailActivity")
                .withString("indexname", "index_uv")
                .withString("indexT", "强")
                .withString("today", days.getString(0))
                .withString("tomorrow", days.getString(1))
                .withString("after_tomorrow", days.getString(2))
                .withString("city", "北京")
                .navigation(RuntimeEnvironment.getApplication());
        Intent started = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final Activity activity = Robolectric.buildActivity(LivingIndexDetailActivity.class, started).setup().get();
        // The screen is ready once its encyclopedia text mentions 紫外线 and its advice text is
        // filled.
        await(() -> text(activity, R.id.tv_baike).contains("紫外线") && text(activity, R.id.tv_index_cont).length() > 0);
        assertEquals("紫外线指数", text(activity, R.id.tv_title_main));
        assertEquals("北京", text(activity, R.id.tv_living_location));
        String todayLevel = text(activity, R.id.tv_living_strength);
        // Today's level must be one of the three levels accepted here.
        assertTrue(todayLevel, todayLevel.equals("强") || todayLevel.equals("中等") || todayLevel.equals("弱"));
        activity.findViewById(R.id.tv_tomorrow).performClick();
        // After the tomorrow tab is tapped, the temperature range still shows a value.
        assertNotEquals("", text(activity, R.id.tv_temperature_range));
    }
}
