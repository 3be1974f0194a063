/*
 * Drives the account screens end to end in Robolectric against a StandInServer started for each
 * test, whose base URL reaches the app through the weather.server system property. Tests open
 * pages through PageSwitcher with openPage, act with click, and block with waitFor, which
 * alternates main-looper idling with short sleeps so answers from the server's threads can land.
 * The server's own records (issued SMS codes, user names, stored feedback and constellation
 * answers) supply the expected values.
 */
package com.branemex.weather.ui.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.branemex.standin.StandInRequest;
import com.branemex.standin.StandInServer;
import com.branemex.weather.R;
import com.branemex.weather.application.WeatherApplication;
import com.branemex.weather.db.GreenDaoHelper;
import com.branemex.weather.entity.LoginInfo;
import com.branemex.weather.manager.PageSwitcher;
import com.branemex.weather.ui.activity.ConstellationDetailActivity;
import com.branemex.weather.ui.activity.EditUserNameActivity;
import com.branemex.weather.ui.activity.SubActivity;
import com.branemex.weather.ui.main.mainactivity.MainActivity;
import com.branemex.weather.ui.weather.WeatherStandIn;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.DeviceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** J24: quick login with the stand-in's SMS code, the Mine tab, name edit and feedback. */
@RunWith(RobolectricTestRunner.class)
public class MineAccountTest {

    /**
     * Eleven digits; its last four, 5678, reappear in the default name the Mine tab is expected to
     * show after login.
     */
    private static final String PHONE = "13912345678";
    private StandInServer server;

    @Before
    public void setUp() {
        // A fresh server per test, so SMS codes, users and feedback from one test never reach
        // another; tearDown stops it and clears the property again.
        server = StandInServer.start();
        System.setProperty("weather.server", server.baseUrl());
        GreenDaoHelper.initGreenDb(WeatherApplication.getApplication());
        // Clears the cached user so a login left by an earlier test cannot satisfy the later wait
        // for saved user info.
        ACacheUtil.saveUserInfo(null);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("weather.server");
    }

    @Test
    public void smsLoginShowsTheNameOnTheMineTabAndANameEditReachesTheServer() {
        // Page type 17 is the login page; the first tap on send, with the phone field still empty,
        // must be refused with a toast.
        SubActivity login = openPage(17);
        click(login.findViewById(R.id.tv_reset_send));
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(PHONE);
        click(login.findViewById(R.id.tv_reset_send));
        // The send request runs off the main thread, so the test polls the server until it has
        // recorded a code for this phone.
        waitFor(() -> server.users().lastSmsCode(PHONE) != null);
        // a wrong code shows the server's message
        ((EditText) login.findViewById(R.id.et_verification_code)).setText("000000".equals(server.users().lastSmsCode(PHONE)) ? "111111" : "000000");
        click(login.findViewById(R.id.bt_login));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.et_verification_code)).setText(server.users().lastSmsCode(PHONE));
        click(login.findViewById(R.id.bt_login));
        waitFor(() -> ACacheUtil.getUserInfo() != null);
        // A successful login is seen in two steps: the user info is cached first, then the login
        // page finishes itself.
        waitFor(login::isFinishing);

        // setup drives MainActivity through create, start and resume; the controller is kept so
        // the screen can be paused and resumed later.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        click(main.findViewById(R.id.rb_mine));
        idle();
        // With PHONE 13912345678, the expected label is the default name ending in 5678.
        assertEquals("用户5678", ((TextView) main.findViewById(R.id.user_center_wel_user)).getText().toString());

        // edit the name: it reaches the server and shows
        Intent edit = new Intent(main, EditUserNameActivity.class).putExtra("name", "用户5678");
        // The edit page gets the current name through the name extra, as the Mine tab would pass
        // it.
        EditUserNameActivity editName = Robolectric.buildActivity(EditUserNameActivity.class, edit).setup().get();
        EditText nameField = editName.findViewById(R.id.et_user_name);
        nameField.setText("Tom");
        // The page finishing after the confirm tap is taken as the sign that the update went
        // through.
        click(editName.findViewById(R.id.tv_right));
        waitFor(editName::isFinishing);
        LoginInfo info = ACacheUtil.getUserInfo();
        // Checked on the server side, by the uid of the cached login, not only in the UI.
        assertEquals("Tom", server.users().nameOf(info.getUid()));
        // The label is asserted only after a pause and resume, which gives the Mine tab its chance
        // to read the new name again.
        mainController.pause().resume();
        idle();
        assertEquals("Tom", ((TextView) main.findViewById(R.id.user_center_wel_user)).getText().toString());
    }

    /** Page 11: leaving the password page while its code request is on the way closes it cleanly */
    @Test
    public void leavingThePasswordPageWhileTheCodeIsSentClosesItCleanly() {
        // Built by hand instead of through openPage so the controller stays at hand for the
        // lifecycle calls below.
        PageSwitcher.switchToPage(RuntimeEnvironment.getApplication(), 11);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<SubActivity> controller = Robolectric.buildActivity(SubActivity.class, intent).setup();
        idle();
        SubActivity page = controller.get();
        ((EditText) page.findViewById(R.id.reset_phone_number_et)).setText(PHONE);
        page.findViewById(R.id.reset_send_tv).performClick();
        // The page is destroyed right after the tap, before the looper has run the network answer.
        controller.pause().stop().destroy();
        waitFor(() -> server.users().lastSmsCode(PHONE) != null);
        // the answer follows at once on loopback: the looper runs it on the closed page
        long end = System.currentTimeMillis() + 1000;
        // Waiting on the clock keeps idling the main looper for one second, well inside waitFor's
        // ten-second limit; the test passes as long as nothing throws meanwhile.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void feedbackIsReceivedByTheServer() {
        SubActivity page = openPage(10);
        // An empty submit must be refused with a toast before anything is sent.
        click(page.findViewById(R.id.btn_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // feedback_three selects the category the server is expected to store as type 3.
        click(page.findViewById(R.id.feedback_three));
        ((EditText) page.findViewById(R.id.feedback_content_et)).setText("明天的降雨预报不准");
        click(page.findViewById(R.id.btn_submit));
        waitFor(page::isFinishing);
        Map<String, String> query = new HashMap<>();
        query.put("imei", DeviceUtil.getImei(page));
        JSONArray received;
        try {
            received = (JSONArray) server.table().find("Advice.GetList")
                    .answer(new StandInRequest("Advice.GetList", "/V2/", null, query));
        } catch (Exception e) {
            // answer may throw checked exceptions; wrapping them fails the test with the cause
            // attached.
            throw new AssertionError(e);
        }
        // Exactly one entry: the refused empty submit must not have reached the server.
        assertEquals(1, received.size());
        assertEquals("明天的降雨预报不准", received.getJSONObject(0).getString("content"));
        assertEquals("3", received.getJSONObject(0).getString("type"));
    }

    @Test
    public void theConstellationToolOpensOnTodaysSignWithItsFortune() throws Exception {
        WeatherStandIn.routeFromThisApp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_mine));
        click(main.findViewById(R.id.tv_xingzuoyunsi));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // a finger on the screen: no view takes focus by itself (a focused sign would scroll into view)
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Activity detail = Robolectric.buildActivity(ConstellationDetailActivity.class, intent).setup().get();
        // no swipe, no pick: today's sign (the stand-in's reckoning) and its fortune fill the screen
        JSONObject today = ((JSONObject) server.table().find("Constellation.Index")
                .answer(new StandInRequest("Constellation.Index", "/V2/", null, new HashMap<>()))).getJSONObject("ys");
        // The title is the sign's name with 座 appended.
        waitFor(() -> (today.getString("name") + "座").equals(((TextView) detail.findViewById(R.id.tv_xingzuo_title)).getText().toString()));
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // tv_zonghe is looked up only once the pager holds a child, since before that the lookup
        // finds nothing.
        waitFor(() -> pager.getChildCount() > 0
                && today.getString("general_txt").equals(((TextView) pager.findViewById(R.id.tv_zonghe)).getText().toString()));
    }

    /**
     * Opens a page by type number the way the app does: PageSwitcher starts an intent, Robolectric
     * records it instead of launching it, and the recorded intent builds the SubActivity; the
     * assertion checks that the type selected a fragment.
     */
    public static SubActivity openPage(int type) {
        PageSwitcher.switchToPage(RuntimeEnvironment.getApplication(), type);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SubActivity page = Robolectric.buildActivity(SubActivity.class, intent).setup().get();
        idle();
        assertNotNull(page.getCurrentFragment());
        return page;
    }

    /**
     * Polls for up to ten seconds; each round idles the main looper so posted callbacks run, then
     * sleeps 10 ms so server threads can progress. A timeout fails with the latest toast text to
     * show what the app last reported.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A tap: ButterKnife's bindings take the next click only after the looper has run. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        // Runs the tasks queued on the main looper that are due now, including ones they post, but
        // not delayed ones whose time has not yet come.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
