/*
 * Robolectric tests for adding cities, for the ten-city limit and for the home module order, each
 * started the way the app starts it. Cities are added by name or pinyin search, or through the
 * province and city lists. After each change the cached cities are read back through DataManager,
 * and the weather tab is checked too. That tab, a HomeFragment2 in a host activity, must show one
 * pager page per cached city and title the new city. Screens the app starts are taken from
 * Robolectric's record of started intents and built from those intents.
 */
package com.branemex.weather.ui.citymanagement;

import static com.branemex.weather.ui.weather.WeatherStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.branemex.weather.R;
import com.branemex.weather.entity.OrderSettingBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.PageSwitcher;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.activity.SubActivity;
import com.branemex.weather.ui.citymanagement.addcity.AddCityActivity;
import com.branemex.weather.ui.citymanagement.addcity.SearchCityActivity;
import com.branemex.weather.ui.citymanagement.morecity.MoreCityActivity;
import com.branemex.weather.ui.fragment.base.FragmentFactory;
import com.branemex.weather.ui.main.home.HomeFragment2;
import com.branemex.weather.ui.weather.WeatherStandIn;
import com.branemex.weather.util.ACacheUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * J12: adding a city (search by name or pinyin, the province lists), the ten-city cap, and the
 * home module order, each from where the app opens it, with the weather tab (HomeFragment2)
 * following the city change.
 */
@RunWith(RobolectricTestRunner.class)
public class CityManagementTest {

    /**
     * Set only by openWeatherTab, so pages() and homeTitle() can be used only in tests that opened
     * the tab first.
     */
    private HomeFragment2 home;
    /**
     * A new DataManager per test reads the same cache the screens write, so cachedNames sees their
     * changes.
     */
    private DataManager dataManager;

    @Before
    public void standIn() {
        WeatherStandIn.server();
        dataManager = new DataManager();
    }

    /** The weather tab as MainActivity shows it, one page per cached city */
    private void openWeatherTab() throws Exception {
        // the news pager under the weather belongs to the news job: kept out (the app's own switch)
        SharePrefManager.putString("open_ad_zx_state", "1");
        // The fragment needs a running host activity before it can be added to its container.
        WeatherStandIn.HostActivity host = Robolectric.buildActivity(WeatherStandIn.HostActivity.class).setup().get();
        home = new HomeFragment2();
        // commitNow adds the fragment at once, so its view and pager exist when pages() is first
        // called.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, home).commitNow();
        final int cached = dataManager.searchAllCacheCity().size();
        // The tab starts with one page per city in the cache, for example one page for the first
        // run's default city.
        await(() -> pages() == cached);
    }

    private static void idle() {
        // Runs every task queued on the main looper, such as the work posted after a text change
        // or a tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pages of the weather tab's city pager */
    private int pages() {
        // The pager adapter's count is the number of city pages on the weather tab.
        return ((ViewPager) home.getView().findViewById(R.id.vp_home_content)).getAdapter().getCount();
    }

    private String homeTitle() {
        return ((TextView) home.getView().findViewById(R.id.tv_city_name)).getText().toString();
    }

    private static <T extends Activity> T started(Class<T> screen) {
        // Takes the next intent the app started and checks it targets the expected screen. The
        // screen is then built from that same intent, so its extras reach the new screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /** The add-city screen as the drawer and the city page open it */
    private AddCityActivity openAddCity() {
        // Navigation with the application as context records a started intent that started() then
        // consumes.
        ARouter.getInstance().build("/city_management/AddCityActivity").navigation(RuntimeEnvironment.getApplication());
        return started(AddCityActivity.class);
    }

    /** The row of a list the way a finger reaches it: laid out, then tapped */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView binds rows only after measure and layout; 1080 by 4000 px is large enough
        // for the rows these tests reach, and findViewHolderForAdapterPosition returns null for
        // unbound positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private List<String> cachedNames() {
        // Names come back in the cache's order, which the ten-city test uses to check the last
        // slot.
        List<String> names = new ArrayList<>();
        for (CacheCityBean city : dataManager.searchAllCacheCity()) {
            names.add(city.getCityName());
        }
        return names;
    }

    @Test
    public void citySearchedByPinyinBecomesANewWeatherPage() throws Exception {
        openWeatherTab();
        // Only the default city is cached before anything is added.
        assertEquals(1, pages());
        AddCityActivity add = openAddCity();
        // the located city (stand-in location: 北京市东城区)
        TextView located = add.findViewById(R.id.tv_location_city_name);
        await(() -> "东城".equals(located.getText().toString()));

        // the search bar opens the search screen
        add.findViewById(R.id.rl_search_view).performClick();
        SearchCityActivity search = started(SearchCityActivity.class);
        RecyclerView results = search.findViewById(R.id.rv_search);
        ((EditText) search.findViewById(R.id.et_search)).setText("qqqq");
        idle();
        assertEquals(0, results.getAdapter().getItemCount() - 1);
        assertEquals(search.getString(R.string.search_null_text), rowText(results, 0, R.id.textView2));

        ((EditText) search.findViewById(R.id.et_search)).setText("xiaoshan");
        idle();
        assertEquals(1, results.getAdapter().getItemCount());
        // Rows read province, city and district joined by commas.
        assertEquals("浙江,杭州,萧山", rowText(results, 0, R.id.item_search));
        row(results, 0).performClick();
        idle();

        // Picking a result closes the search screen and the add screen behind it.
        assertTrue(search.isFinishing());
        assertTrue(add.isFinishing());
        assertTrue(cachedNames().contains("萧山"));
        // The new city adds a second page and the tab moves to it.
        assertEquals(2, pages());
        assertEquals("萧山", homeTitle());
    }

    @Test
    public void citySearchedByNameOnTheAddScreenBecomesANewWeatherPage() throws Exception {
        openWeatherTab();
        assertEquals(1, pages());
        AddCityActivity add = openAddCity();
        ((EditText) add.findViewById(R.id.search_edit)).setText("海淀");
        idle();
        RecyclerView results = add.findViewById(R.id.rcv_search);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals("北京,北京,海淀", rowText(results, 0, R.id.item_search));
        row(results, 0).performClick();
        idle();
        // Picking a result here closes only the add screen, the one screen open.
        assertTrue(add.isFinishing());
        assertTrue(cachedNames().contains("海淀"));
        assertEquals(2, pages());
        assertEquals("海淀", homeTitle());
    }

    @Test
    public void cityPickedFromTheProvinceListBecomesANewWeatherPage() throws Exception {
        openWeatherTab();
        assertEquals(1, pages());
        AddCityActivity add = openAddCity();
        RecyclerView grid = add.findViewById(R.id.rcv_city);
        // section "国内省市" then the provinces: find 浙江 and tap it
        int zhejiang = -1;
        // Starts at 1 to skip the section header; the loop stops on the first match, and if none
        // is found zhejiang stays -1 and the tap below fails.
        for (int i = 1; i < grid.getAdapter().getItemCount() && zhejiang < 0; i++) {
            if ("浙江".equals(rowText(grid, i, R.id.item_tv_city))) {
                zhejiang = i;
            }
        }
        row(grid, zhejiang).findViewById(R.id.item_tv_city).performClick();
        // The intent is kept so the result can be handed back to the add screen by hand further
        // down.
        Intent toMore = shadowOf(add).peekNextStartedActivityForResult().intent;
        MoreCityActivity more = started(MoreCityActivity.class);
        assertEquals("浙江", ((TextView) more.findViewById(R.id.tv_title_main)).getText().toString());

        // the lettered list under the header of the province's cities: header row 0, then "A"...
        RecyclerView list = more.findViewById(R.id.rcv_more_city);
        int xiaoshan = -1;
        // Letter header rows have no city-name view, so null names are skipped.
        for (int i = 1; i < list.getAdapter().getItemCount() && xiaoshan < 0; i++) {
            TextView name = row(list, i).findViewById(R.id.item_tv_more_city_name);
            if (name != null && "萧山".equals(name.getText().toString())) {
                xiaoshan = i;
            }
        }
        row(list, xiaoshan).findViewById(R.id.item_tv_more_city_name).performClick();
        idle();
        assertTrue(more.isFinishing());
        // The city list closes with result code 1.
        assertEquals(1, shadowOf(more).getResultCode());
        // AddCityActivity gets result 1 from request 0 and closes as well
        shadowOf(add).receiveResult(toMore, 1, null);
        assertTrue(add.isFinishing());

        assertTrue(cachedNames().contains("萧山"));
        assertEquals(2, pages());
        assertEquals("萧山", homeTitle());
    }

    @Test
    public void searchAtTenCitiesReplacesTheLastCity() throws Exception {
        // the first run's default city, then nine more
        new DataManager().searchAllCacheCity();
        // Nine IDs plus the default city make ten, the cap.
        WeatherStandIn.addCacheCities(101210101L, 101210102L, 101010200L, 101011600L, 101280101L,
                101020100L, 101030100L, 101040100L, 101010300L);
        List<String> before = cachedNames();
        assertEquals(10, before.size());
        openWeatherTab();

        AddCityActivity add = openAddCity();
        add.findViewById(R.id.rl_search_view).performClick();
        SearchCityActivity search = started(SearchCityActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("dongguan");
        idle();
        // The first row holds the searched city.
        row(search.<RecyclerView>findViewById(R.id.rv_search), 0).performClick();
        idle();

        List<String> after = cachedNames();
        assertEquals(10, after.size());
        // At the cap the new city takes the last slot, index 9.
        assertEquals("东莞", after.get(9));
        // The city that was tenth before the search is gone.
        assertFalse(after.contains(before.get(9)));
        assertEquals(10, pages());
        assertEquals("东莞", homeTitle());
    }

    @Test
    public void searchForACallerReturnsTheCityWithoutCachingIt() {
        // The "fromPushActivity" extra makes the search hand the city back to its caller instead
        // of storing it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchCityActivity.class).putExtra("fromPushActivity", "1");
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class, intent).setup().visible().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("萧山");
        idle();
        row(search.<RecyclerView>findViewById(R.id.rv_search), 0).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // The city ID comes back as a string extra, with RESULT_OK.
        assertEquals("101210102", shadowOf(search).getResultIntent().getStringExtra("cityId"));
        // Returning a city to a caller must not add it to the cache.
        assertNull(dataManager.searchCacheCityByCityName("萧山"));
    }

    @Test
    public void aSecondSearchWithoutHitsStillShowsTheEmptyRow() {
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class).setup().visible().get();
        RecyclerView results = search.findViewById(R.id.rv_search);
        ((EditText) search.findViewById(R.id.et_search)).setText("qqqq");
        idle();
        assertEquals(search.getString(R.string.search_null_text), rowText(results, 0, R.id.textView2));

        ((EditText) search.findViewById(R.id.et_search)).setText("qqqqq");
        idle();
        assertEquals(search.getString(R.string.search_null_text), rowText(results, 0, R.id.textView2));
    }

    @Test
    public void moduleOrderPageSavesTheOrder() {
        // PageSwitcher opens the module order page inside SubActivity, which started() picks up.
        PageSwitcher.switchToPage(RuntimeEnvironment.getApplication(), FragmentFactory.FRAGMENT_TYPE_MODULE_ORDER_SETTING);
        SubActivity page = started(SubActivity.class);
        idle();
        RecyclerView list = page.findViewById(R.id.order_setting_list);
        // The third row starts as this module, so it has a to-top button to tap.
        assertEquals("生活指数", rowText(list, 2, R.id.order_type_title));
        // the first row is on top already: no "to top" button there
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.placed_top_state).getVisibility());
        row(list, 2).findViewById(R.id.placed_top_state).performClick();
        idle();
        // After the tap the module is first in the list.
        assertEquals("生活指数", rowText(list, 0, R.id.order_type_title));
        // The title's right button saves the order and closes the page.
        page.findViewById(R.id.tv_title_right).performClick();
        idle();

        List<String> saved = new ArrayList<>();
        for (OrderSettingBean bean : ACacheUtil.getHomeModuleOrder()) {
            // Type and title are joined, so "0生活指数" is type 0 with that title.
            saved.add(bean.getType() + bean.getTitle());
        }
        // The saved types follow the new order, 0, 1 and 2, so the moved module now carries type
        // 0.
        assertEquals("[0生活指数, 124小时晴雨表, 215日天气]", saved.toString());
        assertTrue(page.isFinishing());
    }
}
