package com.branemex.weather.ui.weather;

import static com.branemex.weather.ui.weather.WeatherStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.branemex.weather.R;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.util.DateUtils;
import com.branemex.weather.widget.WeatherAppWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Air quality and its ranking (/air/aqi, /air/rank), the warnings list (/warning/warning) and the
 * home-screen widget, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AirWarningWidgetTest {

    @Before
    public void standIn() {
        WeatherStandIn.server();
    }

    /** The activity the route just started (ARouter starts it from the application) */
    private static Activity startedByRoute() {
        // The intent is read from the application's shadow because the routes start their
        // activities from the application, not from an activity.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
            return Robolectric.buildActivity(screen, started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void airQualityShowsTheCitysCityAndItsRankingTapListsAllCities() throws Exception {
        // a district: its air is that of the city above it
        CacheCityBean haidian = WeatherStandIn.cityWithWeather(101010200L);
        ARouter.getInstance().build("/air/aqi")
                .withString("cityId", "" + haidian.getCityId())
                .withString("weatherState", haidian.getWea_state())
                .navigation(RuntimeEnvironment.getApplication());
        final Activity aqi = startedByRoute();
        await(() -> text(aqi, R.id.tv_national_ranking).contains("/"));
        assertEquals("北京" + aqi.getString(R.string.air_quality), text(aqi, R.id.tv_title_main));
        // ranked among the stand-in's Chinese cities: the ranking lists them all
        String ranking = text(aqi, R.id.tv_national_ranking);
        // The total follows the last '/', and trim drops any spaces around it: for example "5 /
        // 30" gives 30.
        final int total = Integer.parseInt(ranking.substring(ranking.lastIndexOf('/') + 1).trim());
        assertTrue(total > 1);

        // The click is followed by an idle so that any work it posts has run before the started
        // intent is read.
        aqi.findViewById(R.id.tv_ranking_rate).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        final Activity rank = startedByRoute();
        final RecyclerView list = rank.findViewById(R.id.rv_public);
        // The ranking screen must list exactly as many cities as the total printed on the air
        // quality screen.
        await(() -> list.getAdapter().getItemCount() == total);
    }

    @Test
    public void warningsListShowsTheCitysWarnings() throws Exception {
        CacheCityBean guangzhou = WeatherStandIn.cityWithWeather(101280101L);
        // The expected warnings are read from the alarmnews array of the city's stored answer.
        JSONArray alarms = JSON.parseObject(guangzhou.getResultJson()).getJSONArray("alarmnews");
        ARouter.getInstance().build("/warning/warning")
                .withString("cityName", guangzhou.getCityName())
                .navigation(RuntimeEnvironment.getApplication());
        final Activity warning = startedByRoute();
        RecyclerView list = warning.findViewById(R.id.rv_public);
        // the held typhoon warning of Guangzhou, plus any the day's weather calls for
        assertTrue(alarms.size() >= 1);
        // The adapter holds one row more than the alarmnews entries, so its count minus 1 must
        // equal their number.
        assertEquals(alarms.size(), list.getAdapter().getItemCount() - 1);
        // sharing a card shows it with its sharing header
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View card = list.findViewHolderForAdapterPosition(0).itemView;
        card.findViewById(R.id.iv_share).performClick();
        // After the share tap the card swaps its bars: ll_bar_2 becomes visible and rl_bar_1 is
        // hidden.
        assertEquals(android.view.View.VISIBLE, card.findViewById(R.id.ll_bar_2).getVisibility());
        assertEquals(android.view.View.GONE, card.findViewById(R.id.rl_bar_1).getVisibility());
    }

    /** Robolectric's widget manager leaves out the update by provider that the refresh uses */
    @Implements(AppWidgetManager.class)
    public static class ProviderUpdates extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // The provider-wide update is forwarded to the per-id update for each id the provider
            // owns, so the shadow's stored views receive the new RemoteViews.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    @Test
    @Config(shadows = ProviderUpdates.class)
    public void widgetShowsTheDateAndItsRefreshShowsTheWeatherOfThePlace() throws Exception {
        // The stored latitude and longitude are the place the widget's refresh looks up; this pair
        // is expected to resolve to 广州.
        SharePrefManager.putString("lat", "23.129");
        SharePrefManager.putString("lng", "113.264");
        AppWidgetManager widgets = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        // placing the widget runs onUpdate: date line and the two tap targets (PendingIntents)
        final int id = shadowOf(widgets).createWidget(WeatherAppWidget.class, R.layout.weather_app_widget);
        assertEquals(DateUtils.getMonthAndDay() + "  " + DateUtils.getWeek2(),
                ((TextView) shadowOf(widgets).getViewFor(id).findViewById(R.id.tv_date)).getText().toString());
        // the refresh action brings the weather of the stored place
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WeatherAppWidget.ACTION_UPDATE_WEATHER)
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), WeatherAppWidget.class)));
        // The area text stays empty until the refresh has answered, so the test waits on it.
        await(() -> ((TextView) shadowOf(widgets).getViewFor(id).findViewById(R.id.tv_area)).getText().length() > 0);
        android.view.View widget = shadowOf(widgets).getViewFor(id);
        assertEquals("广州", ((TextView) widget.findViewById(R.id.tv_area)).getText().toString());
        // The range must be two whole numbers, either of which may be negative, joined by ~ and
        // ending in ℃, for example "-3~5℃".
        assertTrue(((TextView) widget.findViewById(R.id.tv_wendufanwei)).getText().toString().matches("-?\\d+~-?\\d+℃"));
    }
}
