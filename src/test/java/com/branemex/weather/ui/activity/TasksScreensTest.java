/*
 * Robolectric tests that drive the task centre, the gold detail, the points sign-in, the step
 * screen and the friend screens against a local server started before each test. The server's base
 * URL goes in the "weather.server" system property. Each test makes accounts on that server
 * through UserManage and marks one as signed in by caching its LoginInfo. It then opens screens by
 * route and waits for their asynchronous answers to show in views, dialogs or toasts. A second
 * property gives the step counter its readings.
 */
package com.branemex.weather.ui.activity;

import static com.branemex.weather.ui.activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branemex.standin.StandInServer;
import com.branemex.weather.R;
import com.branemex.weather.entity.LoginInfo;
import com.branemex.weather.ui.main.mainactivity.MainActivity;
import com.branemex.weather.ui.weather.WeatherStandIn;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.TimeFormate;
import com.cyrerio.userlibrary.manager.UserManage;
import com.cyrerio.userlibrary.mineInterface.UserInterface;
import com.today.step.lib.TodayStepService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import okhttp3.Call;

/** J21-J23: task centre and gold, points sign-in, steps, friends, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TasksScreensTest {

    /**
     * Static, so it keeps counting across every test in the class and each register() call builds
     * a new phone number even though the server is restarted per test.
     */
    private static int phones;

    /**
     * Started in setUp and stopped in tearDown, so accounts, gold and sign-ins never carry over
     * from one test to the next.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        // routes opened without a context start from the app ARouter keeps
        WeatherStandIn.routeFromThisApp();
        // The server must be running before its base URL can be read for the property on the next
        // line.
        server = StandInServer.start();
        System.setProperty("weather.server", server.baseUrl());
        // the step counter (bound screens reach it through TestWeatherApplication)
        System.setProperty(TodayStepService.STEPS_PROPERTY, "5321");
    }

    @After
    public void tearDown() {
        // Both properties are cleared after stopping the server, so a later test class does not
        // reach a dead server or read old step counts.
        server.stop();
        System.clearProperty("weather.server");
        System.clearProperty(TodayStepService.STEPS_PROPERTY);
    }

    @Test
    public void aSignedInUserSignsInForTheDayAndReadsTheGoldDetail() {
        // A freshly registered account has no gold and no sign-in yet, which the next asserts rely
        // on.
        signIn(register());
        TaskCenterActivity center = (TaskCenterActivity) open("/ui/TaskCenterActivity");
        // The sign button shows this label only once the task index has arrived, so waiting on it
        // also waits for the gold figure.
        waitFor(() -> "签到+10金币".equals(text(center, R.id.rt_sign)));
        assertEquals("0", text(center, R.id.tv_mine_gold));
        click(center, R.id.rt_sign);
        // The balance goes from 0 to 10 after one sign-in, and the reward dialog opened by the
        // click reports the same 10.
        waitFor(() -> "10".equals(text(center, R.id.tv_mine_gold)));
        assertEquals("10金币", text(ShadowDialog.getLatestDialog(), R.id.tv_gold_num));
        assertEquals("已签到", text(center, R.id.rt_sign));
        // once a day
        click(center, R.id.rt_sign);
        // The second click does not change the gold; the refusal only shows as a toast.
        waitFor(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));

        GoldDetailActivity detail = (GoldDetailActivity) open("/ui/GoldDetailActivity");
        assertEquals("10", text(detail, R.id.tv_gold_sy));
        RecyclerView log = detail.findViewById(R.id.rv_gold_detail);
        // The log loads after the screen opens, so the wait needs both a first row and its title
        // before the reward text is read.
        waitFor(() -> log.getAdapter().getItemCount() >= 1 && "每日签到第1天".equals(text(row(log, 0), R.id.tv_item_title)));
        assertEquals("+10金币", text(row(log, 0), R.id.tv_item_desc));
        // "how to earn gold": the tasks the last index listed
        click(detail, R.id.tv_get_more_btn);
        // The click only records an intent; launch builds the task list screen from that recorded
        // intent.
        TaskListActivity howTo = (TaskListActivity) launch(nextStarted());
        RecyclerView tasks = howTo.findViewById(R.id.recyclerview);
        // Eight rows are expected, with daily sign-in first.
        assertEquals(8, tasks.getAdapter().getItemCount());
        assertEquals("每日签到", text(row(tasks, 0), R.id.tv_task_title));
    }

    @Test
    public void aRightAnswerIsRewardedAndTheOnlineTimeRewardReachesTheServer() {
        signIn(register());
        TaskCenterActivity center = (TaskCenterActivity) open("/ui/TaskCenterActivity");
        RecyclerView daily = center.findViewById(R.id.rv_task_everyday);
        // Five daily tasks must be listed before row 2 can be laid out and tapped.
        waitFor(() -> daily.getAdapter().getItemCount() == 5);
        // the third daily task is the question
        row(daily, 2).findViewById(R.id.tv_task_gotodo).performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        RadioGroup choices = question.findViewById(R.id.radioGroup_gender);
        // The second choice in the group is the answer this test treats as right.
        choices.getChildAt(1).performClick();
        question.findViewById(R.id.rt_get).performClick();
        // A correct answer raises the balance from 0 to 15.
        waitFor(() -> "15".equals(text(center, R.id.tv_mine_gold)));
        assertEquals("完成每日问答任务", text(ShadowDialog.getLatestDialog(), R.id.tv_gold_desc));

        // a browse task's reward (DialogActivity, theme 2) is credited by the server
        Intent browse = new Intent(center, DialogActivity.class)
                .putExtra("dialogTheme", "2").putExtra("urlId", "WECalendarViewController");
        // Launching the dialog screen directly with theme "2" and this urlId makes it ask the
        // server for the browse reward.
        launch(browse);
        waitFor(() -> "完成浏览万年历任务".equals(text(ShadowDialog.getLatestDialog(), R.id.tv_gold_desc)));
        assertEquals("10金币", text(ShadowDialog.getLatestDialog(), R.id.tv_gold_num));
        // Reloading reads the balance again from the server, so 15 + 10 = 25 proves the browse
        // reward was stored there, not only shown.
        click(center, R.id.tv_reload);
        waitFor(() -> "25".equals(text(center, R.id.tv_mine_gold)));
    }

    @Test
    public void aUserWhoIsNotSignedInMeetsTheSignInPrompt() {
        // No signIn call here, so the cached user is absent and the sign button offers login
        // instead.
        TaskCenterActivity center = (TaskCenterActivity) open("/ui/TaskCenterActivity");
        waitFor(() -> "去登录".equals(text(center, R.id.rt_sign)));
        click(center, R.id.rt_sign);
        Intent prompt = nextStarted();
        assertEquals(SubActivity.class.getName(), prompt.getComponent().getClassName());
        // getIntExtra falls back to 0, so an intent without this extra fails the check rather than
        // passing.
        assertEquals(17, prompt.getIntExtra("fragment_type", 0));
    }

    @Test
    public void pointsSignInOnceADay() {
        signIn(register());
        IntegralActivity points = (IntegralActivity) launch(new Intent(RuntimeEnvironment.getApplication(), IntegralActivity.class));
        // The "+5" label appears once the points page has loaded, so the sign click afterwards
        // acts on loaded state.
        waitFor(() -> "+5".equals(text(points, R.id.tv_sign_fen1)));
        click(points, R.id.btn_sign);
        waitFor(() -> "5".equals(text(points, R.id.tv_can_use_integral)));
        assertEquals("+5", text(ShadowDialog.getLatestDialog(), R.id.dialog_tv_jifen));

        // a second screen the same day: the server refuses, and no success dialog shows
        IntegralActivity again = (IntegralActivity) launch(new Intent(RuntimeEnvironment.getApplication(), IntegralActivity.class));
        waitFor(() -> "5".equals(text(again, R.id.tv_can_use_integral)));
        // The current dialog is kept by reference so the test can later prove that no new dialog
        // replaced it.
        Dialog before = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.btn_sign).performClick();
        waitFor(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        // Identity, not equality: a new success dialog would be a different object.
        assertTrue(before == ShadowDialog.getLatestDialog());
    }

    @Test
    public void theMainScreenSendsYesterdaysStepsAndTheStepScreenListsThem() {
        // Yesterday's date maps to 8000 and the value after the comma, 5321, is today's count, as
        // the later asserts read them.
        System.setProperty(TodayStepService.STEPS_PROPERTY, TimeFormate.getOldDate(-1, "yyyy-MM-dd") + "=8000,5321");
        // the main screen binds the step counter as it starts and sends yesterday's steps
        Robolectric.buildActivity(MainActivity.class).setup();
        // The main screen's step upload runs from posted work, so the looper is drained before the
        // step screen opens.
        idle();
        StepActivity step = (StepActivity) open("/ui/StepActivity");
        assertEquals("5321", text(step, R.id.tv_step_num));
        // The upload of yesterday's steps finishes on its own schedule, so each poll asks the
        // screen to refresh and drains the looper before checking for an 8000 row.
        waitFor(() -> {
            step.onRefresh(null);
            RecyclerView history = step.findViewById(R.id.rv_scenic_ambitus);
            idle();
            return history.getAdapter().getItemCount() >= 1 && "8000".equals(text(row(history, 0), R.id.tv_step_item_step));
        });
    }

    @Test
    public void anInviteCodeMakesAFriendAndTheInviterSeesThem() {
        // The inviter's LoginInfo is kept so the test can switch back to this account after the
        // invitee has entered the code.
        LoginInfo inviter = register();
        signIn(inviter);
        MyFriendsActivity mine = (MyFriendsActivity) open("/ui/MyFriendsActivity");
        waitFor(() -> "立即邀请".equals(text(mine, R.id.tv_invite_btn)));
        // the invite page carries the user's code
        InviteFriendsActivity invite = (InviteFriendsActivity) open("/ui/InviteFriendsActivity");
        WebView page = findWebView(invite.findViewById(R.id.fl_container));
        // The invite page's URL must hold the inviter's uid as the code; the awaken page is
        // checked the same way.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("code=" + inviter.getUid()));
        AwakenFriendActivity awaken = (AwakenFriendActivity) open("/ui/AwakenFriendActivity");
        WebView awakenPage = findWebView(awaken.findViewById(R.id.view_pager3));
        assertTrue(shadowOf(awakenPage).getLastLoadedUrl().contains("code=" + inviter.getUid()));

        // the invitee's phone: the invite carries its IMEI and MEID
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // The device IDs are set before the invitee registers, so the invite request made by that
        // account carries them.
        shadowOf(phone).setDeviceId("861234567890123");
        shadowOf(phone).setMeid("A1000012345678");
        signIn(register());
        // The invitee enters the code from the gold detail screen's newcomer task.
        enterInviteCode(open("/ui/GoldDetailActivity"), inviter.getUid());

        // Switching users only rewrites the cached login, so the inviter is signed in again
        // without any server call.
        signIn(inviter);
        MyFriendsActivity friends = (MyFriendsActivity) open("/ui/MyFriendsActivity");
        // The friend count and list come from separate answers, so each is waited for on its own.
        waitFor(() -> "1".equals(text(friends, R.id.tv_invite_friend)));
        RecyclerView list = friends.findViewById(R.id.rv_invite_friend);
        waitFor(() -> list.getAdapter().getItemCount() >= 1);
        assertEquals("50", text(row(list, 0), R.id.tv_all_money));
        assertEquals("继续邀请", text(friends, R.id.tv_invite_btn));
    }

    @Test
    public void anInviteCodeIsAcceptedInTheTaskCentreOnAPhoneWithoutAMeid() {
        LoginInfo inviter = register();
        signIn(inviter);
        TaskCenterActivity own = (TaskCenterActivity) open("/ui/TaskCenterActivity");
        // The inviter's newcomer list must hold its one task before the test signs in as someone
        // else.
        waitFor(() -> ((RecyclerView) own.findViewById(R.id.rv_task_noob)).getAdapter().getItemCount() == 1);
        // the friend's phone has no MEID (Robolectric's has none unless set)
        signIn(register());
        // Here the code goes in from the task centre, with no MEID set on the device.
        enterInviteCode(open("/ui/TaskCenterActivity"), inviter.getUid());
    }

    /** The newcomer task's invite: the code goes in its dialog and the reward dialog follows */
    private static void enterInviteCode(Activity screen, String code) {
        // The newcomer list must hold exactly one row, the invite task, before it is tapped.
        RecyclerView noob = screen.findViewById(R.id.rv_task_noob);
        waitFor(() -> noob.getAdapter().getItemCount() == 1);
        row(noob, 0).findViewById(R.id.tv_task_gotodo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_invite_code)).setText(code);
        dialog.findViewById(R.id.rt_sure).performClick();
        // The wait needs a dialog other than the code dialog and a reward of 100, so a refused
        // code that leaves the first dialog open never satisfies it.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog
                && "100金币".equals(text(ShadowDialog.getLatestDialog(), R.id.tv_gold_num)));
    }

    /** A new account on the user server (SMS code, register), as the phone sign-up makes it */
    private LoginInfo register() {
        // The counter is raised first, so the first call gives "13900000001"; %04d pads to four
        // digits and only widens past 9999.
        String phone = "1390000" + String.format("%04d", ++phones);
        call(cb -> UserManage.UserSendMark(phone, "imei-t", cb));
        // The registration needs the SMS code the server recorded for this phone, so the code
        // request must come first.
        String mark = server.users().lastSmsCode(phone);
        String data = call(cb -> UserManage.UserPhoneRigster(phone, "secret1", mark,
                "", "", "", "", "", "", "", "imei-t", "", "", ",", cb));
        // The registration answer is a JSON array whose first element is the new account.
        return JSON.parseArray(data, LoginInfo.class).get(0);
    }

    /** What a login leaves behind: the cached user */
    private static void signIn(LoginInfo info) {
        // Writing the cache is all a sign-in is here; no token is requested from the server.
        ACacheUtil.saveUserInfo(info);
    }

    /**
     * Turns a callback request into a plain return value: a one-element array is used because the
     * anonymous callback can only capture final variables. An error still ends the wait, as "error
     * " plus the message.
     */
    private static String call(java.util.function.Consumer<UserInterface> request) {
        final String[] answer = new String[1];
        request.accept(new UserInterface() {
            @Override
            public void onSucceed(int code, String msg, String data, JSONObject obj) {
                answer[0] = data;
            }

            @Override
            public void onError(Call call, Exception e, String msg) {
                answer[0] = "error " + msg;
            }
        });
        waitFor(() -> answer[0] != null);
        return answer[0];
    }

    /**
     * Depth-first search in child order: it returns the first WebView found, the view itself
     * included, or null when the tree holds none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
