package com.branemex.weather.ui.tide;

import static com.branemex.weather.ui.weather.WeatherStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.branemex.standin.TideServices;
import com.branemex.weather.R;
import com.branemex.weather.entity.AddTidePortsSection;
import com.branemex.weather.entity.greendaoentity.CacheTidePortsBean;
import com.branemex.weather.entity.greendaoentity.TidalCityBean;
import com.branemex.weather.ui.tide.add.AddTideCityActivity;
import com.branemex.weather.ui.tide.addmore.AddMoreTidePortsActivity;
import com.branemex.weather.ui.tide.tidefragment.TidePortsFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import java.util.ArrayList;
import com.branemex.weather.ui.tide.tidehome.TideActivity;
import com.branemex.weather.ui.weather.WeatherStandIn;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** J13: the tide screen (/tide/Information) against the server stand-in (Chaoxi.Index). */
@RunWith(RobolectricTestRunner.class)
public class TideScreensTest {

    @Before
    public void startServer() {
        WeatherStandIn.server();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tidePageShowsTheCachedPortsTableFromTheStandIn() throws Exception {
        // The route starts its activity from the application context, so Robolectric only records
        // the intent on the application's shadow and the next line has to take it from there.
        ARouter.getInstance().build("/tide/Information").navigation(RuntimeEnvironment.getApplication());
        // getNextStartedActivity removes the intent it returns, so a later call sees only
        // activities started after this one.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TideActivity.class.getName(), started.getComponent().getClassName());
        // setup() runs create, start and resume, and visible() attaches the window so the lists
        // can be laid out further down.
        final Activity tide = Robolectric.buildActivity(TideActivity.class, started).setup().visible().get();
        // the first run caches the default port (青岛, port 1004): one page with 18 days and today's hours
        final RecyclerView days = tide.findViewById(R.id.rv_tide_18);
        final RecyclerView today = tide.findViewById(R.id.rv_tide_table);
        await(() -> days.getAdapter().getItemCount() == 18 && today.getAdapter().getItemCount() == 24);
        // Each hourly row is a list of integers, with element 0 holding the time in seconds and
        // element 1 the height at that time.
        List<List<Integer>> hours = ((BaseQuickAdapter<List<Integer>, ?>) today.getAdapter()).getData();
        long midnight = hours.get(0).get(0);
        int expected = TideServices.height(new TideServices().port("1004"), midnight + 6 * 3600);
        assertEquals(expected, (int) hours.get(6).get(1));
        // The RecyclerView creates child views only once it has been measured and laid out;
        // without this, getChildAt(0) returns null.
        today.measure(0, 0);
        today.layout(0, 0, 2000, 800);
        TextView firstHeight = today.getChildAt(0).findViewById(R.id.tv_tide_number);
        assertEquals(String.valueOf(hours.get(0).get(1)), firstHeight.getText().toString());
        assertEquals(tide.getString(R.string.tide_table), ((TextView) tide.findViewById(R.id.tv_title_main)).getText().toString());
        // the 18 days' header: 今天, 明天, then the weekday as the users' Chinese device names it
        days.measure(0, 0);
        days.layout(0, 0, 2000, 800);
        assertEquals("今天", ((TextView) days.getChildAt(0).findViewById(R.id.item_tv_week)).getText().toString());
        String third = ((TextView) days.getChildAt(2).findViewById(R.id.item_tv_week)).getText().toString();
        // The third day is neither 今天 nor 明天, so it must be a weekday written as 周 followed by one
        // of its seven day characters.
        assertTrue(third, third.matches("周[一二三四五六日]"));
    }

    /** The hours of today shown by the page of the named port, or null while it is not there */
    @SuppressWarnings("unchecked")
    private static List<List<Integer>> hoursOf(AppCompatActivity tide, String portName) {
        // Returns null until a TidePortsFragment whose view exists carries the named port, so
        // callers can poll it inside await; the port is read from the serialized
        // CacheTidePortsBean stored under the argument key "TidePortsFragment".
        for (Fragment fragment : tide.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TidePortsFragment && fragment.getView() != null && portName.equals(
                    ((CacheTidePortsBean) fragment.getArguments().getSerializable("TidePortsFragment")).getTideName())) {
                RecyclerView today = fragment.getView().findViewById(R.id.rv_tide_table);
                return ((BaseQuickAdapter<List<Integer>, ?>) today.getAdapter()).getData();
            }
        }
        return null;
    }

    /** Position of the named row of a section (1 added, 2 hot, 3 provinces) of the add-port grid */
    @SuppressWarnings("unchecked")
    private static int position(RecyclerView list, int headNum, String name) {
        // Header rows carry no port, so they are skipped before section.t is read; a row matches
        // only if both the section number and the port name agree.
        List<AddTidePortsSection> sections = ((BaseQuickAdapter<AddTidePortsSection, ?>) list.getAdapter()).getData();
        for (int i = 0; i < sections.size(); i++) {
            AddTidePortsSection section = sections.get(i);
            if (!section.isHeader && section.getHeadNum() == headNum && name.equals(section.t.getPortsName())) {
                return i;
            }
        }
        // Throwing an AssertionError fails the test with the missing name, instead of passing an
        // invalid position to tapPort.
        throw new AssertionError(name + " not listed");
    }

    private static void tapPort(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that has not been bound, so the
        // list first scrolls there and the main looper runs the pending layout.
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View cell = list.findViewHolderForAdapterPosition(position).itemView;
        // The click goes to the item_tv_city view when the cell has one, and otherwise to the
        // whole cell.
        View name = cell.findViewById(R.id.item_tv_city);
        (name != null ? name : cell).performClick();
        // Idling again runs the work the click posts before the caller reads any started intent.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void addingAHotPortAndAProvincesPortOpensTheirPages() throws Exception {
        ARouter.getInstance().build("/tide/Information").navigation(RuntimeEnvironment.getApplication());
        final TideActivity tide = Robolectric.buildActivity(TideActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
        // The default port's page has to be ready before ports are added, so the later lookups
        // start from a known page set.
        await(() -> hoursOf(tide, "青岛") != null && hoursOf(tide, "青岛").size() == 24);

        // the add button opens /tidy/add: the hot port 大连 is added and its page opens
        tide.findViewById(R.id.img_add_tide_city).performClick();
        // The add button starts AddTideCityActivity; its intent is built into a screen by hand,
        // while the tide activity stays alive to receive the new page.
        Intent add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AddTideCityActivity addScreen = Robolectric.buildActivity(AddTideCityActivity.class, add).setup().visible().get();
        final RecyclerView ports = addScreen.findViewById(R.id.rv_public);
        // Section 2 is the hot-port group, and 大连 is added from it directly.
        tapPort(ports, position(ports, 2, "大连"));
        await(() -> hoursOf(tide, "大连") != null && hoursOf(tide, "大连").size() == 24);
        List<List<Integer>> hours = hoursOf(tide, "大连");
        // The 大连 page is checked at row 9 against port 1001, at midnight + 9 × 3600 = midnight +
        // 32400 s.
        assertEquals(TideServices.height(new TideServices().port("1001"), hours.get(0).get(0) + 9 * 3600), (int) hours.get(9).get(1));

        // a province opens its ports (AddMoreTidePortsActivity); picking 平潭 adds its page
        ARouter.getInstance().build("/tidy/add").navigation(RuntimeEnvironment.getApplication());
        addScreen = Robolectric.buildActivity(AddTideCityActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
        RecyclerView groups = addScreen.findViewById(R.id.rv_public);
        // Section 3 lists provinces; tapping one opens its ports instead of adding anything.
        tapPort(groups, position(groups, 3, "福建"));
        Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddMoreTidePortsActivity.class.getName(), more.getComponent().getClassName());
        AddMoreTidePortsActivity moreScreen = Robolectric.buildActivity(AddMoreTidePortsActivity.class, more).setup().visible().get();
        final RecyclerView fujianPorts = moreScreen.findViewById(R.id.rv_public);
        List<String> names = new ArrayList<>();
        for (TidalCityBean port : ((BaseQuickAdapter<TidalCityBean, ?>) fujianPorts.getAdapter()).getData()) {
            names.add(port.getName());
        }
        // The province screen lists exactly these three ports in this order, so index 1 below is
        // 平潭.
        assertEquals("[厦门, 平潭, 马尾]", names.toString());
        tapPort(fujianPorts, 1);
        await(() -> hoursOf(tide, "平潭") != null && hoursOf(tide, "平潭").size() == 24);
        // The cache then holds three ports: the default 青岛 plus the two added here.
        assertEquals(3, new com.branemex.weather.model.DataManager().getCacheTidePortsList().size());
    }
}
