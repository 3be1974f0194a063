/*
 * Drives the skiing screens against WeatherStandIn's server under Robolectric. It covers the
 * resorts of the stored city, changing the city through SelectScenicCityActivity, search, the
 * resort detail, its map route and full text, and the older tabbed detail route. Each activity is
 * built by naming its class, from the Intent recorded on the screen that started it. A picked
 * result is handed back by hand with receiveResult. Asynchronous loads are waited on with await,
 * fragment views are found with tab, and the picker's hot-city list is found with findList.
 */
package com.branemex.weather.ui.activity;

import static com.branemex.weather.ui.weather.WeatherStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import com.branemex.weather.ui.fragment.SkiingDetailFragment;
import com.branemex.weather.ui.fragment.SkiingWeatherFragment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.branemex.weather.entity.ScenicSectionBean;
import com.branemex.weather.entity.greendaoentity.AllCityBean;
import com.branemex.weather.ui.scenic.search.SearchScenicActivity;
import com.branemex.weather.ui.scenic.select.SelectScenicCityActivity;
import com.branemex.weather.ui.scenic.select.adapter.HotCityAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.branemex.weather.R;
import com.branemex.weather.entity.SkiingBean;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.ui.weather.WeatherStandIn;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J16: skiing (/ui/SkiingActivity, Huaxue.* services) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SkiingScreensTest {

    @Before
    public void startServer() {
        WeatherStandIn.server();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void skiingListsTheCitysResortsAndTheDetailShowsOne() throws Exception {
        // the city picked on the skiing screen before (SelectScenicCityActivity answers a level-2 id)
        SharePrefManager.putString("skiing_select_city", "北京");
        SharePrefManager.putString("skiing_select_city_id", "10101");
        ARouter.getInstance().build("/ui/SkiingActivity").navigation(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final Activity skiing = Robolectric.buildActivity(SkiingActivity.class, started).setup().visible().get();
        final RecyclerView list = skiing.findViewById(R.id.rv_skiing);
        // The stored city 北京 should give three resorts, in the order asserted below.
        await(() -> list.getAdapter().getItemCount() == 3);
        List<String> titles = new ArrayList<>();
        for (SkiingBean bean : ((BaseQuickAdapter<SkiingBean, ?>) list.getAdapter()).getData()) {
            titles.add(bean.getTitle());
        }
        assertEquals("[南山滑雪场, 万科石京龙滑雪场, 军都山滑雪场]", titles.toString());
        assertEquals("北京", ((TextView) skiing.findViewById(R.id.tv_change_city)).getText().toString());

        // another city, picked from the hot cities of SelectScenicCityActivity: its resorts
        skiing.findViewById(R.id.tv_change_city).performClick();
        // The picker was started from the skiing activity, so its Intent is read from that
        // activity's shadow, not the application's.
        Intent pick = shadowOf(skiing).getNextStartedActivity();
        Activity select = Robolectric.buildActivity(SelectScenicCityActivity.class, pick).setup().visible().get();
        // Idling lets the picker fill its hot-city list before the list is searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView hot = findList(select.getWindow().getDecorView(), HotCityAdapter.class);
        List<AllCityBean> hotCities = ((BaseQuickAdapter<AllCityBean, ?>) hot.getAdapter()).getData();
        int chengdu = -1;
        for (int i = 0; i < hotCities.size(); i++) {
            if ("成都".equals(hotCities.get(i).getName())) {
                chengdu = i;
            }
        }
        hot.findViewHolderForAdapterPosition(chengdu).itemView.performClick();
        // Robolectric does not deliver activity results by itself. The picker's result code and
        // Intent are read from its shadow and passed to the skiing activity with receiveResult.
        shadowOf(skiing).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The list must reload to exactly one resort, 西岭雪山滑雪场, and only then is the city label
        // checked.
        await(() -> list.getAdapter().getItemCount() == 1
                && "西岭雪山滑雪场".equals(((BaseQuickAdapter<SkiingBean, ?>) list.getAdapter()).getData().get(0).getTitle()));
        assertEquals("成都", ((TextView) skiing.findViewById(R.id.tv_change_city)).getText().toString());

        // the search (Huaxue.Search) finds the resort, whose page shows the stand-in's detail
        skiing.findViewById(R.id.rf_search_skiing).performClick();
        Activity search = Robolectric.buildActivity(SearchScenicActivity.class, shadowOf(skiing).getNextStartedActivity()).setup().visible().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("南山");
        final RecyclerView results = search.findViewById(R.id.rcv_search);
        // Results must exist and the last row must have a view holder, which means the list is
        // laid out and its rows can be clicked.
        await(() -> results.getAdapter().getItemCount() > 0 && results.findViewHolderForAdapterPosition(results.getAdapter().getItemCount() - 1) != null);
        List<ScenicSectionBean> rows = ((BaseQuickAdapter<ScenicSectionBean, ?>) results.getAdapter()).getData();
        int nanshan = -1;
        for (int i = 0; i < rows.size(); i++) {
            // Rows mix section headers and entries; every entry must be 南山滑雪场, and nanshan ends on
            // the last one.
            if (!rows.get(i).isHeader) {
                assertEquals("南山滑雪场", rows.get(i).t.getName());
                nanshan = i;
            }
        }
        results.findViewHolderForAdapterPosition(nanshan).itemView.findViewById(R.id.item_fl_scenic).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        // Clicking the entry starts the new detail screen with SKIING_ID "1", which is used to
        // build SkiingNewDetailActivity.
        assertEquals("1", intent.getStringExtra("SKIING_ID"));
        final Activity detail = Robolectric.buildActivity(SkiingNewDetailActivity.class, intent).setup().visible().get();
        await(() -> "08:30-17:30".equals(((TextView) detail.findViewById(R.id.tv_open_time)).getText().toString()));
        assertEquals("北京市密云区河南寨镇圣水头村", ((TextView) detail.findViewById(R.id.tv_scenic_address)).getText().toString());

        // the route to it on the map (from the stored place: the default 39.945,116.404)
        detail.findViewById(R.id.btn_to_map).performClick();
        final Activity map = Robolectric.buildActivity(SkiingMapActivity.class, shadowOf(detail).getNextStartedActivity()).setup().visible().get();
        assertEquals("南山滑雪场", ((TextView) map.findViewById(R.id.tv_skiing_title)).getText().toString());
        // Waits until the distance text includes the driving time, which comes after an
        // asynchronous route lookup.
        await(() -> ((TextView) map.findViewById(R.id.tv_distance)).getText().toString().contains("驾车需1小时"));

        // its full text
        detail.findViewById(R.id.tv_to_look_more).performClick();
        Activity web = Robolectric.buildActivity(SkiingWebDetailActivity.class, shadowOf(detail).getNextStartedActivity()).setup().visible().get();
        assertEquals("南山滑雪场", ((TextView) web.findViewById(R.id.tv_title_main)).getText().toString());
        // The full text is loaded with loadDataWithBaseURL, whose last data the WebView shadow
        // records.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.wb_public)).getLastLoadDataWithBaseURL().data.contains("北京最大的滑雪场之一"));
    }

    @Test
    public void olderDetailRouteShowsTheResortAndItsWeatherTabs() throws Exception {
        // Opens the older detail route with resort id 4, its title and coordinates as string
        // extras.
        ARouter.getInstance().build("/ui/SkiingDetailActivity").withString("SKIING_ID", "4").withString("SKIING_TITLE", "西岭雪山滑雪场")
                .withString("SKIING_LAT", "30.68").withString("SKIING_LNG", "103.21").navigation(RuntimeEnvironment.getApplication());
        final AppCompatActivity detail = Robolectric.buildActivity(SkiingDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
        await(() -> "西岭雪山滑雪场".equals(((TextView) detail.findViewById(R.id.zx_detitle_title)).getText().toString()));
        // the pager lays its tabs out on the next frames
        for (int i = 0; i < 100 && (tab(detail, SkiingDetailFragment.class) == null || tab(detail, SkiingWeatherFragment.class) == null); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // the weather tab (Tianqi.Index at the resort) shows 15 days
        final RecyclerView days = tab(detail, SkiingWeatherFragment.class).findViewById(R.id.rv_skiing);
        await(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 15);
        // the second tab, 滑雪场详情
        ((android.support.v4.view.ViewPager) detail.findViewById(R.id.information_viewpager2)).setCurrentItem(1);
        final View about = tab(detail, SkiingDetailFragment.class);
        await(() -> "09:00-17:00".equals(((TextView) about.findViewById(R.id.tv_open_time)).getText().toString()));
        assertEquals("四川省成都市大邑县西岭镇", ((TextView) about.findViewById(R.id.tv_scenic_address)).getText().toString());
    }

    /**
     * Returns the view of the first fragment of the given type whose view is created, or null if
     * there is none, so callers can retry.
     */
    private static View tab(AppCompatActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * Searches depth-first, in child order, for a RecyclerView whose adapter is an instance of
     * adapterClass, and returns the first one found, or null. This finds the picker's hot-city
     * list by its adapter type, not by an id.
     */
    private static RecyclerView findList(View view, Class<?> adapterClass) {
        if (view instanceof RecyclerView && adapterClass.isInstance(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i), adapterClass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
