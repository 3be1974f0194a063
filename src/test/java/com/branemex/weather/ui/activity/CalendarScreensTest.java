/*
 * Opens the almanac calendar, the constellation detail and the history-today screens in
 * Robolectric, with a StandInServer for each test. What they show is checked against the server's
 * own answers. Expected values come from calling the server's handler table directly with the
 * parameters the screen would send, so server texts are not written into the tests. Screens are
 * reached by ARouter path through open, dates are chosen on the date dialog's wheels by pick, and
 * asynchronous updates are awaited by waitFor.
 */
package com.branemex.weather.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.branemex.standin.StandInRequest;
import com.branemex.standin.StandInServer;
import com.branemex.weather.R;
import com.branemex.weather.application.WeatherApplication;
import com.branemex.weather.db.GreenDaoHelper;
import com.branemex.weather.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** J18 almanac calendar and history today, J19 constellation, opened by their routes against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CalendarScreensTest {

    private StandInServer server;

    @Before
    public void setUp() {
        // The server is up and its URL published before the database and any screen are created.
        server = StandInServer.start();
        System.setProperty("weather.server", server.baseUrl());
        GreenDaoHelper.initGreenDb(WeatherApplication.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("weather.server");
    }

    @Test
    public void picked_dates_show_their_lunar_day_pillar_yiji_and_the_holiday_marks() throws Exception {
        // ARouter only starts the activity; open takes the intent Robolectric recorded and builds
        // the screen from it.
        CalendarActivity calendar = (CalendarActivity) open("/ui/CalendarActivity");
        // 2020-01-25: 春节 of 庚子 (鼠), a 丁卯 day (纳音 炉中火, 卯日冲鸡煞西)
        pick(calendar, 2020, 1, 25);
        // These fields are read right after pick with only the looper idled, whereas the yi and ji
        // texts are awaited because they come from the Dayrl.Index answer.
        assertEquals("正月初一", text(calendar, R.id.tv_lunar_date));
        assertTrue(text(calendar, R.id.tv_ymd_week), text(calendar, R.id.tv_ymd_week).endsWith("庚子[鼠]年 丁丑月  丁卯日"));
        assertEquals("炉中火", text(calendar, R.id.wuxing_text));
        assertEquals("冲鸡煞西", text(calendar, R.id.chongsha_text));
        // The expected texts are the server's answer for the same date, got by calling its handler
        // directly.
        JSONObject newYear = dayAnswer(2020, 1, 25);
        waitFor(() -> newYear.getString("y").equals(text(calendar, R.id.yi_text)));
        assertEquals(newYear.getString("j"), text(calendar, R.id.ji_text));
        // 2023-03-22: the first day of the leap second month, a 己卯 day
        pick(calendar, 2023, 3, 22);
        assertEquals("闰二月初一", text(calendar, R.id.tv_lunar_date));
        assertTrue(text(calendar, R.id.tv_ymd_week), text(calendar, R.id.tv_ymd_week).contains("癸卯[兔]年") && text(calendar, R.id.tv_ymd_week).endsWith("己卯日"));
        JSONObject leapDay = dayAnswer(2023, 3, 22);
        waitFor(() -> leapDay.getString("y").equals(text(calendar, R.id.yi_text)));
        // this year's holidays: 元旦 has no make-up work day, the others keep their 假 and 班 marks
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The festival list is fetched for the current year and its last entry is read. Its first
        // fjtime date must be marked 假 and its first bxtime date 班 on the grid.
        JSONArray holidays = (JSONArray) server.table().find("Dayrl.Festival").answer(request("y", String.valueOf(year)));
        JSONObject national = holidays.getJSONObject(holidays.size() - 1);
        Map<String, com.haibin.calendarview.Calendar> marks = marks(calendar);
        assertEquals("假", marks.get(key(national.getJSONArray("fjtime").getString(0))).getScheme());
        assertEquals("班", marks.get(key(national.getJSONArray("bxtime").getString(0))).getScheme());
        assertEquals("假", marks.get(key(year + "-1-1")).getScheme());

        // a row opens its modern text, the 彭祖 section with the day's two sayings
        calendar.findViewById(R.id.lly_pengzhu).performClick();
        Intent modern = shadowOf(calendar).getNextStartedActivity();
        assertEquals(ModernTextActivity.class.getName(), modern.getComponent().getClassName());
        assertEquals(9, modern.getIntExtra("selId", -1));
        assertEquals("2023年3月22日", modern.getStringExtra("data"));
        // Only checks that the activity starts from that intent without throwing.
        Robolectric.buildActivity(ModernTextActivity.class, modern).setup();
    }

    @Test
    public void the_sign_picked_shows_its_fortune_from_the_stand_in() throws Exception {
        // The gallery fills asynchronously, so all twelve items must be present before the dialog
        // is used.
        Activity detail = open("/ui/ConstellationDetailActivity");
        RecyclerView gallery = detail.findViewById(R.id.rv_orientation_view);
        waitFor(() -> gallery.getAdapter() != null && gallery.getAdapter().getItemCount() == 12);
        // pick 狮子 in the sign dialog: the gallery scrolls to it and its fortune loads
        detail.findViewById(R.id.iv_menu).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView signs = findRecycler(dialog.getWindow().getDecorView());
        // The dialog's list is measured and laid out by hand at 1080 wide, because a RecyclerView
        // that was never laid out has no view holders to click.
        signs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        signs.layout(0, 0, 1080, 1920);
        // Row 6, the seventh entry, is 狮子座, as the wait on the title confirms.
        signs.findViewHolderForAdapterPosition(6).itemView.performClick();
        waitFor(() -> "狮子座".equals(text(detail, R.id.tv_xingzuo_title)));
        // The expected fortune is the server's answer for pinyin shizi, read from xz.data.day.
        JSONObject answer = (JSONObject) server.table().find("Constellation.Yunshi").answer(request("pinyin", "shizi"));
        JSONObject today = answer.getJSONObject("xz").getJSONObject("data").getJSONObject("day");
        assertEquals("07.23-08.22 火象星座", text(detail, R.id.tv_xingzuo_date));
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // The pager's pages appear after the title changes, so the wait covers both that it has
        // children and that the love text matches.
        waitFor(() -> pager.getChildCount() > 0 && today.getString("love_txt").equals(text(pager, R.id.tv_aiqing)));
        assertEquals(today.getString("general_txt"), text(pager, R.id.tv_zonghe));
        assertEquals(today.getString("money_txt"), text(pager, R.id.tv_caifu));
    }

    @Test
    public void history_today_lists_the_stand_ins_events_of_the_date() throws Exception {
        // Calendar months start at 0, so 1 is added; the server is then asked for page 1 of
        // today's month and day.
        Calendar now = Calendar.getInstance();
        int m = now.get(Calendar.MONTH) + 1;
        int d = now.get(Calendar.DAY_OF_MONTH);
        JSONArray events = (JSONArray) server.table().find("Note.GetHistory").answer(request("m", "" + m, "d", "" + d, "page", "1"));
        Activity history = Robolectric.buildActivity(HistoryTodayActivity.class).setup().get();
        // The month label is zero-padded to two digits, so month 3 shows as 03.
        assertEquals(String.format(Locale.US, "%02d", m), text(history, R.id.tv_month));
        RecyclerView list = history.findViewById(R.id.rv_history_today);
        waitFor(() -> list.getAdapter().getItemCount() == events.size());
        // With no events only the empty count is checked; otherwise the list is laid out by hand
        // so that its first child exists.
        if (!events.isEmpty()) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 1920);
            assertTrue(text(list.getChildAt(0), R.id.tv_desc).equals(events.getJSONObject(0).getString("title")));
        }
    }

    /** The date dialog, as the title's tap opens it: year, month, day, done */
    private static void pick(CalendarActivity calendar, int y, int m, int d) {
        calendar.findViewById(R.id.tv_sel_date).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each wheel is set by the label it shows, and a value missing from a wheel fails at once
        // in choose.
        choose(dialog.findViewById(R.id.wheel1), String.valueOf(y));
        choose(dialog.findViewById(R.id.wheel2), String.valueOf(m));
        choose(dialog.findViewById(R.id.wheel3), String.valueOf(d));
        dialog.findViewById(R.id.tv_done).performClick();
        idle();
    }

    private static void choose(WheelView wheel, String value) {
        // Scans from index 0 until getItem returns null, which is taken as the end, comparing by
        // string form so numeric and text items both match.
        for (int i = 0; wheel.getItem(i) != null; i++) {
            if (value.equals(String.valueOf(wheel.getItem(i)))) {
                wheel.setCurrentIndex(i);
                return;
            }
        }
        throw new AssertionError("no " + value + " on the wheel");
    }

    private JSONObject dayAnswer(int y, int m, int d) throws Exception {
        return (JSONObject) server.table().find("Dayrl.Index").answer(request("y", "" + y, "m", "" + m, "d", "" + d));
    }

    /**
     * Pairs alternate name and value; an odd count throws on the last name. The request carries an
     * empty method, path / and no body.
     */
    private static StandInRequest request(String... pairs) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        return new StandInRequest("", "/", null, params);
    }

    /** The 假/班 marks the screen gave the month grid */
    @SuppressWarnings("unchecked")
    private static Map<String, com.haibin.calendarview.Calendar> marks(CalendarActivity calendar) throws Exception {
        Object view = calendar.findViewById(R.id.calendar_view);
        // The calendar view keeps its marks in a private schemes field, read by reflection.
        // getDeclaredField only looks at the runtime class, not its superclasses. The wait lets
        // the festival answer fill the map before it is returned.
        Field schemes = view.getClass().getDeclaredField("schemes");
        schemes.setAccessible(true);
        waitFor(() -> {
            try {
                return !((Map<?, ?>) schemes.get(view)).isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return (Map<String, com.haibin.calendarview.Calendar>) schemes.get(view);
    }

    /**
     * Keys are built by the calendar library's own toString, so lookups match its format;
     * 2020-01-25 and 2020-1-25 give the same key because both parts parse to the same ints.
     */
    private static String key(String ymd) {
        String[] parts = ymd.split("-");
        com.haibin.calendarview.Calendar day = new com.haibin.calendarview.Calendar();
        day.setYear(Integer.parseInt(parts[0]));
        day.setMonth(Integer.parseInt(parts[1]));
        day.setDay(Integer.parseInt(parts[2]));
        return day.toString();
    }

    /**
     * Depth-first search that returns the first RecyclerView met, or null when the tree has none.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Navigation only records the started intent in Robolectric; launch then builds and runs the
     * screen.
     */
    private static Activity open(String path) {
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        return launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static Activity launch(Intent intent) {
        // A null intent means the route started nothing.
        assertTrue("no screen was opened", intent != null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // Returns null when the id is missing, so comparisons against it fail instead of throwing.
        return view == null ? null : view.getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for up to ten seconds and then fails with timed out; each round also sleeps 20 ms of
     * real time so background threads can deliver.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // the looper's clock moves on too, so scrolls and animations run
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
