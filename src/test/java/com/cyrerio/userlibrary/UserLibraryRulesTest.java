package com.cyrerio.userlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branemex.standin.StandInServer;
import com.branemex.standin.UserServer;
import com.cyrerio.userlibrary.entity.LoginUserInfo;
import com.cyrerio.userlibrary.manager.UserManage;
import com.cyrerio.userlibrary.mineInterface.UserInterface;
import com.cyrerio.userlibrary.tools.RegularExpressionTools;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

import okhttp3.Call;

/**
 * Account rules the login, register and integral screens rest on, through UserManage, HttpUtils
 * and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLibraryRulesTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        System.setProperty("weather.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before stopping, so later test classes do not pick up the address of a server
        // that is no longer running.
        System.clearProperty("weather.server");
        server.stop();
    }

    @Test
    public void registeredPhoneLogsInWithItsPasswordOnly() {
        String phone = "13800001111";
        assertEquals(200, call(cb -> UserManage.UserSendMark(phone, "imei-1", cb)).code);
        String code = users().lastSmsCode(phone);
        // Registers with the right code and the same device identifier as the send step; most
        // profile arguments are left empty.
        Answer registered = call(cb -> UserManage.UserPhoneRigster(phone, "secret1", code,
                "", "", "", "", "", "", "", "imei-1", "meid-1", "", ",", cb));
        // The server's message is the assertion text, so a refused registration shows the reason.
        assertEquals(registered.msg, 200, registered.code);

        Answer login = call(cb -> UserManage.UserLogin(phone, "secret1", "3", "1", "imei-1", "meid-1", "", ",", cb));
        assertEquals(200, login.code);
        // data holds a JSON array whose first element is the logged-in user.
        LoginUserInfo user = JSON.parseArray(login.data, LoginUserInfo.class).get(0);
        assertEquals(phone, user.getMobile());
        assertFalse(user.getLogin_key().isEmpty());

        // Same phone, other password: the answer is code 201 with the password-error message.
        Answer wrong = call(cb -> UserManage.UserLogin(phone, "secret2", "3", "1", "imei-1", "meid-1", "", ",", cb));
        assertEquals(201, wrong.code);
        assertEquals("密码错误", wrong.msg);
    }

    @Test
    public void wrongSmsCodeRegistersNobody() {
        String phone = "13900002222";
        assertEquals(200, call(cb -> UserManage.UserSendMark(phone, "imei-2", cb)).code);
        // Picks a code sure to differ from the one sent: 000000, unless that happens to be the
        // real code, then 111111.
        String wrongCode = users().lastSmsCode(phone).equals("000000") ? "111111" : "000000";
        Answer refused = call(cb -> UserManage.UserPhoneRigster(phone, "secret1", wrongCode,
                "", "", "", "", "", "", "", "imei-2", "meid-2", "", ",", cb));
        assertEquals(202, refused.code);
        assertEquals("验证码错误", refused.msg);
        // The refused registration made no account, so a login on that phone reports it
        // unregistered.
        assertEquals("该手机号未注册",
                call(cb -> UserManage.UserLogin(phone, "secret1", "3", "1", "imei-2", "", "", ",", cb)).msg);
    }

    @Test
    public void signInPaysOncePerDay() {
        String phone = "13700003333";
        call(cb -> UserManage.UserSendMark(phone, "imei-3", cb));
        String code = users().lastSmsCode(phone);
        // Logs in with the SMS code in the password slot and a different fourth argument than the
        // password logins above; no registration comes first.
        Answer login = call(cb -> UserManage.UserLogin(phone, code, "3", "2", "imei-3", "", "", ",", cb));
        String uid = JSON.parseArray(login.data, LoginUserInfo.class).get(0).getUid();

        // The first sign-in of the day answers 200, a second one the same day answers with the
        // already-signed-in message, and the balance then reads 5.
        assertEquals(200, call(cb -> UserManage.addMoneyIntegral(uid, "1", null, cb)).code);
        assertEquals("今日已签到", call(cb -> UserManage.addMoneyIntegral(uid, "1", null, cb)).msg);
        Answer integral = call(cb -> UserManage.getMoneyIntegral(uid, cb));
        assertEquals("5", JSON.parseObject(integral.data).getString("integral"));
    }

    @Test
    public void mobileNumbersAreElevenDigitsStartingWith13To19() {
        assertTrue(RegularExpressionTools.isMobile("13812345678"));
        // 12 as the opening digits fails the 13 to 19 prefix; ten digits or a trailing letter fail
        // as well.
        assertFalse(RegularExpressionTools.isMobile("12812345678"));
        assertFalse(RegularExpressionTools.isMobile("1381234567"));
        assertFalse(RegularExpressionTools.isMobile("1381234567a"));
    }

    // ---- helpers

    private static final class Answer {
        /**
         * volatile because the callback may set it on another thread while call polls it from the
         * test thread.
         */
        volatile boolean done;
        /**
         * Stays -1 when onError answers instead of onSucceed.
         */
        int code = -1;
        String msg;
        String data;
        Exception error;
    }

    /** Runs one UserManage call and waits (idling the main looper) for its answer. */
    private static Answer call(Consumer<UserInterface> request) {
        final Answer answer = new Answer();
        request.accept(new UserInterface() {
            @Override
            public void onSucceed(int code, String msg, String data, JSONObject obj) {
                answer.code = code;
                answer.msg = msg;
                answer.data = data;
                answer.done = true;
            }

            @Override
            public void onError(Call call, Exception e, String errorMsg) {
                answer.error = e;
                answer.msg = errorMsg;
                answer.done = true;
            }
        });
        // Waits at most 10 seconds, idling the main looper on each pass so callbacks posted to it
        // run, then sleeping 5 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!answer.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A timeout fails as no answer; an onError with an exception fails with its error message
        // as the assertion text.
        assertTrue("no answer", answer.done);
        assertNull(answer.msg, answer.error);
        return answer;
    }

    /** The stand-in's user server, to read the SMS codes it "sent". */
    private static UserServer users() {
        return server.users();
    }
}
