/*
 * Drives the scenic search, detail, food, season and nearby screens under Robolectric against the
 * server that WeatherStandIn starts, and asserts the lists those screens fill. Each step opens a
 * screen through an ARouter path or PageSwitcher, and startedByRoute turns the recorded Intent
 * into a running activity. Lists load asynchronously, so they are polled with await, read through
 * their BaseQuickAdapter data, and tapped to follow the next route. The fragment lookups food and
 * nearby return null until a tab's view exists, so they are only called inside await conditions.
 */
package com.branemex.weather.ui.activity;

import static com.branemex.weather.ui.weather.WeatherStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.branemex.weather.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.branemex.weather.entity.FoodRecommendBean;
import com.branemex.weather.entity.ScenicGuoneiTuijianBean;
import com.branemex.weather.entity.ScenicRoundBean;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.ui.main.scenic.FoodRecommendFragment;
import com.branemex.weather.ui.main.scenic.ScenicNearbyFragment;
import com.branemex.weather.entity.JingdianHotBean;
import com.branemex.weather.manager.PageSwitcher;
import com.branemex.weather.ui.fragment.base.FragmentFactory;
import com.branemex.standin.StandInData;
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

/** J15: the new scenic flow (Jingdian.* services) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScenicV2ScreensTest {

    /**
     * Runs before each test, so every test starts with the server up and the same coordinates
     * stored as strings under the "lat" and "lng" keys of SharePrefManager.
     */
    @Before
    public void startServer() {
        WeatherStandIn.server();
        // the place the location stand-in reported (central Hangzhou)
        SharePrefManager.putString("lat", "30.25");
        SharePrefManager.putString("lng", "120.16");
    }

    /**
     * Pops the latest Intent started on the application and loads the class named by its
     * component. It then builds that class with setup() and visible() so views are attached and
     * RecyclerView can create view holders. getNextStartedActivity consumes the Intent, so each
     * call returns the next newly started screen once.
     */
    private static Activity startedByRoute() throws Exception {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().visible().get();
    }

    /**
     * Returns the adapter's data list. T is fixed by the caller's type witness, as in
     * ScenicV2ScreensTest.<ScenicRoundBean>items(list). Because of erasure, a wrong T only fails
     * with a ClassCastException when an element is read.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> items(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /**
     * Scrolls first so the row at position gets a bound view holder, and idles so that layout
     * runs. After the click it idles again, so any activity the click handler starts is recorded
     * before the caller reads it.
     */
    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One chain: ten suggestions, the three results for 杭州 in order, the detail page of result 1,
     * the two dishes on its food tab, then the page of dish 1.
     */
    @Test
    public void searchListsTheStandInsSpotsForTheKeywordAndTheDetailShowsItsFood() throws Exception {
        // the search screen suggests the stand-in's keywords
        ARouter.getInstance().build("/ui/ScenicSearchActivty").navigation(RuntimeEnvironment.getApplication());
        Activity search = startedByRoute();
        final RecyclerView suggested = search.findViewById(R.id.rv_tuijian_search);
        await(() -> items(suggested).size() == 10);
        assertEquals("西湖", ScenicV2ScreensTest.<ScenicGuoneiTuijianBean>items(suggested).get(1).getTitle());

        // a typed keyword opens the results: the stand-in's spots of 杭州, nearest first
        EditText keyword = search.findViewById(R.id.edt_scenic_search);
        keyword.setText("杭州");
        // Plays the keyboard's search key on the field; the results screen it opens is then read
        // with startedByRoute.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity results = startedByRoute();
        final RecyclerView list = results.findViewById(R.id.rv_search_result);
        await(() -> items(list).size() == 3);
        List<String> names = new ArrayList<>();
        for (ScenicRoundBean bean : ScenicV2ScreensTest.<ScenicRoundBean>items(list)) {
            names.add(bean.getName());
        }
        assertEquals("[西湖, 灵隐寺, 千岛湖]", names.toString());

        // a result opens its detail page (Jingdian.GetDetail)
        tap(list, 1);
        final AppCompatActivity detail = (AppCompatActivity) startedByRoute();
        await(() -> "灵隐寺".equals(((TextView) detail.findViewById(R.id.tv_title_main)).getText().toString()));
        assertEquals("浙江省杭州市西湖区法云弄1号", ((TextView) detail.findViewById(R.id.tv_scenic_address)).getText().toString());

        // its food tab (Jingdian.Delicacy) lists the city's dishes; one opens the food page
        await(() -> food(detail) != null && items(food(detail)).size() == 2);
        List<String> dishes = new ArrayList<>();
        for (FoodRecommendBean bean : ScenicV2ScreensTest.<FoodRecommendBean>items(food(detail))) {
            dishes.add(bean.getTitle());
        }
        assertEquals("[西湖醋鱼, 东坡肉]", dishes.toString());
        tap(food(detail), 1);
        final Activity dish = startedByRoute();
        await(() -> "东坡肉".equals(((TextView) dish.findViewById(R.id.tv_title_main)).getText().toString()));
    }

    /**
     * Scans the detail activity's fragments for a FoodRecommendFragment whose view is created and
     * returns its rv_scenic_round list. It returns null when there is none yet, which callers
     * treat as not ready.
     */
    private static RecyclerView food(AppCompatActivity detail) {
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FoodRecommendFragment && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.rv_scenic_round);
            }
        }
        return null;
    }

    @Test
    public void scenicTabShowsTheSeasonsSpotsAndTheNearestOnes() throws Exception {
        // Opens the page for FRAGMENT_TYPE_HOME_BISHU; the resulting Intent is recorded like a
        // routed one, so startedByRoute builds it.
        PageSwitcher.switchToPage(RuntimeEnvironment.getApplication(), FragmentFactory.FRAGMENT_TYPE_HOME_BISHU);
        final AppCompatActivity page = (AppCompatActivity) startedByRoute();
        // the spots the stand-in holds in season this month (Jingdian.SeasonHot), up to four shown
        int month = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT+08:00")).get(java.util.Calendar.MONTH) + 1;
        java.util.Set<String> inSeason = new java.util.HashSet<>();
        com.alibaba.fastjson.JSONArray spots = com.alibaba.fastjson.JSON.parseObject(StandInData.read("scenic.json")).getJSONArray("spots");
        for (int i = 0; i < spots.size(); i++) {
            if (spots.getJSONObject(i).getJSONArray("season").contains(month)) {
                inSeason.add(spots.getJSONObject(i).getString("title"));
            }
        }
        final RecyclerView hot = page.findViewById(R.id.rv_hot_scenic);
        // At most four are shown, so with six spots in season four rows are expected, and with two
        // spots exactly two. Each shown title must be in the set, but which four appear is not
        // checked.
        await(() -> items(hot).size() == Math.min(4, inSeason.size()));
        for (JingdianHotBean.DataBean spot : ScenicV2ScreensTest.<JingdianHotBean.DataBean>items(hot)) {
            org.junit.Assert.assertTrue(spot.getTitle(), inSeason.contains(spot.getTitle()));
        }
        // the nearby tab (Jingdian.RoundJingdian): the spots nearest to the stored place first
        await(() -> nearby(page) != null && items(nearby(page)).size() >= 10);
        // (an ad row follows every fifth spot)
        List<String> nearest = new ArrayList<>();
        for (ScenicRoundBean bean : ScenicV2ScreensTest.<ScenicRoundBean>items(nearby(page))) {
            // Ad rows are skipped by isAd, so the first three spot names are compared however the
            // ads fall between them.
            if (!bean.isAd() && nearest.size() < 3) {
                nearest.add(bean.getName());
            }
        }
        assertEquals("[西湖, 灵隐寺, 千岛湖]", nearest.toString());
    }

    /**
     * Works like food: returns the rv_scenic_nearby list of the first ScenicNearbyFragment whose
     * view exists, else null.
     */
    private static RecyclerView nearby(AppCompatActivity page) {
        // the tabs are pages of the activity's fragment manager (ScenicV2IndicatorFragmentAdapter)
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ScenicNearbyFragment && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.rv_scenic_nearby);
            }
        }
        return null;
    }
}
