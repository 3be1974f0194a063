/*
 * Stands in for the user-account server of the maker's library com.cyrerio.userlibrary (host
 * user.weatherapp.example, named by AppServerUrl), which cannot be had. StandInServer hands it
 * every request whose X-Original-Host is that host. It speaks the library's protocol: a form POST
 * per call to one path (user/login, user/register, money/integral, ...), signed by
 * com.cyrerio.userlibrary.tools.jm.JmTools (field "sign", checked here), answered with
 * {"code":200,"msg":"...","data":...}; other codes carry the message the app shows. All answers
 * are computed from the request and the in-memory state below (accounts, SMS codes, image
 * captchas, third-party bindings, integral, sign-ins, step exchanges); nothing is canned.
 */
package com.branemex.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

public final class UserServer {

    /** The host this class answers for (the X-Original-Host StandInServer dispatches on). */
    public static final String HOST = "user.weatherapp.example";
    /** Must equal JmTools.SIGN_KEY in the library: the shared signing secret. */
    static final String SIGN_KEY = "USER_SIGN_KEY_PLACEHOLDER";
    /** After this many SMS codes for one device, each further code needs a solved image captcha. */
    static final int FREE_SMS_PER_DEVICE = 3;
    /** Integral for day 1..7 of a sign-in week. */
    static final int[] SIGN_REWARD = {5, 10, 15, 20, 25, 30, 50};
    static final int STEPS_PER_INTEGRAL = 1000;

    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    private static final class User {
        String uid, mobile, passwordHash, loginKey;
        String name = "", logo = "", sex = "", birthday = "", mail = "", desc = "", signs = "";
        int integral;
        final List<JSONObject> integralLog = new ArrayList<>();
        final Set<LocalDate> signDays = new HashSet<>();
        final Map<LocalDate, Integer> stepsExchanged = new HashMap<>();
    }

    private final Random random = new Random();
    private final Map<String, User> usersByMobile = new HashMap<>();
    private final Map<String, User> usersByUid = new HashMap<>();
    /** "platformType:openid" to uid. */
    private final Map<String, String> bindings = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> smsCountByDevice = new HashMap<>();
    private final Map<String, String> captchaByDevice = new HashMap<>();
    /** Devices that solved a captcha and may have one more SMS code. */
    private final Set<String> captchaPassed = new HashSet<>();
    private final Map<String, byte[]> logos = new HashMap<>();
    private int nextUid = 10001;
    private long timeOffsetDays;

    /**
     * @param path request path without the leading slash and the query, e.g. "user/login"
     * @param form decoded form fields plus query parameters
     * @return the JSON body
     */
    public synchronized String handle(String path, Map<String, String> form) {
        // A request path as the HTTP server reads it ("/user/login") is taken as well.
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        if (!signatureValid(form)) {
            return answer(401, "签名错误", null);
        }
        switch (path) {
            case "user/login": return login(form);
            case "user/oauthlogin": return oauthLogin(form);
            case "user/logout": return logout(form);
            case "user/checkmark": return checkMark(form);
            case "user/imagecode": return imageCode(form);
            case "user/checkpmark": return checkImageMark(form);
            case "user/sendmark": return sendMark(form);
            case "user/register": return register(form);
            case "user/newpassword": return newPassword(form);
            case "user/setpassword": return setPassword(form);
            case "user/bindphone": return bindPhone(form);
            case "user/uploadlogo": return uploadLogo(form);
            case "user/edit": return edit(form);
            case "user/updatename": return updateName(form);
            case "user/updatesex": return updateSex(form);
            case "user/updatesign": return updateSign(form);
            case "money/integral": return moneyIntegral(form);
            case "money/integrallist": return moneyIntegralList(form);
            case "money/integrallog": return moneyIntegralLog(form);
            case "money/add": return addMoneyIntegral(form);
            default: return answer(404, "接口不存在: " + path, null);
        }
    }

    /** The last SMS code issued for a phone (the stand-in's "SMS"), or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The text of the image captcha last issued to a device, or null. */
    public synchronized String lastCaptcha(String imei) {
        return captchaByDevice.get(imei);
    }

    /** The name the server holds for a user, or null */
    public synchronized String nameOf(String uid) {
        User user = usersByUid.get(uid);
        return user == null ? null : user.name;
    }

    /** Moves this server's calendar by whole days (sign-in streaks in tests). */
    public synchronized void advanceDays(int days) {
        timeOffsetDays += days;
    }

    // ---- signature

    private static boolean signatureValid(Map<String, String> form) {
        String sign = form.get("sign");
        if (sign == null) {
            return false;
        }
        return sign.equalsIgnoreCase(sign(form));
    }

    /** md5 of "k1=v1&k2=v2&...&key=SIGN_KEY" over every non-empty field but "sign", keys in order. */
    static String sign(Map<String, String> fields) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(fields).entrySet()) {
            if ("sign".equals(e.getKey()) || e.getValue() == null || e.getValue().isEmpty()) {
                continue;
            }
            text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        text.append("key=").append(SIGN_KEY);
        return md5(text.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- accounts

    private String login(Map<String, String> form) {
        String mobile = value(form, "mobile");
        String secret = value(form, "password");
        if (mobile.isEmpty() || secret.isEmpty()) {
            return answer(201, "请输入手机号和密码", null);
        }
        User user = usersByMobile.get(mobile);
        if ("2".equals(form.get("type"))) {
            // Quick login: the SMS code proves the phone; a new phone gets an account.
            if (!takeSmsCode(mobile, secret)) {
                return answer(202, "验证码错误", null);
            }
            if (user == null) {
                user = newUser(mobile, null);
            }
        } else {
            if (user == null) {
                return answer(201, "该手机号未注册", null);
            }
            if (user.passwordHash == null || !user.passwordHash.equals(md5(secret))) {
                return answer(201, "密码错误", null);
            }
        }
        user.loginKey = newKey();
        return answer(200, "登录成功", userArray(user));
    }

    private String oauthLogin(Map<String, String> form) {
        String openId = value(form, "openid");
        if (openId.isEmpty()) {
            return answer(201, "授权信息缺失", null);
        }
        String uid = bindings.get(value(form, "type") + ":" + openId);
        if (uid == null) {
            JSONObject data = new JSONObject();
            data.put("has_phone_verify", "1");
            return answer(212, "请绑定手机号", data);
        }
        User user = usersByUid.get(uid);
        user.loginKey = newKey();
        return answer(200, "登录成功", userArray(user));
    }

    private String bindPhone(Map<String, String> form) {
        String mobile = value(form, "mobile");
        String openId = value(form, "openid");
        if (openId.isEmpty()) {
            return answer(201, "授权信息缺失", null);
        }
        if (!takeSmsCode(mobile, value(form, "mark"))) {
            return answer(202, "验证码错误", null);
        }
        String key = value(form, "type") + ":" + openId;
        User user = usersByMobile.get(mobile);
        String bound = bindings.get(key);
        if (bound != null && (user == null || !bound.equals(user.uid))) {
            return answer(201, "该账号已绑定其他手机号", null);
        }
        if (user == null) {
            user = newUser(mobile, null);
            user.name = value(form, "name").isEmpty() ? user.name : value(form, "name");
            user.logo = value(form, "logo");
        }
        bindings.put(key, user.uid);
        user.loginKey = newKey();
        return answer(200, "绑定成功", userArray(user));
    }

    private String logout(Map<String, String> form) {
        User user = usersByUid.get(value(form, "uid"));
        if (user == null) {
            return answer(201, "用户不存在", null);
        }
        user.loginKey = newKey();
        return answer(200, "退出成功", null);
    }

    private String register(Map<String, String> form) {
        String mobile = value(form, "mobile");
        String password = value(form, "password");
        if (!isMobile(mobile)) {
            return answer(201, "手机号码格式不正确", null);
        }
        if (usersByMobile.containsKey(mobile)) {
            return answer(201, "该手机号已注册", null);
        }
        if (password.isEmpty()) {
            return answer(201, "请输入密码", null);
        }
        if (!takeSmsCode(mobile, value(form, "mark"))) {
            return answer(202, "验证码错误", null);
        }
        User user = newUser(mobile, password);
        applyProfile(user, form);
        return answer(200, "注册成功", userArray(user));
    }

    private String newPassword(Map<String, String> form) {
        String mobile = value(form, "mobile");
        User user = usersByMobile.get(mobile);
        if (user == null) {
            return answer(201, "该手机号未注册", null);
        }
        if (value(form, "password").isEmpty()) {
            return answer(201, "请输入密码", null);
        }
        if (!takeSmsCode(mobile, value(form, "mark"))) {
            return answer(202, "验证码错误", null);
        }
        user.passwordHash = md5(value(form, "password"));
        return answer(200, "密码修改成功", null);
    }

    /** A logged-in user (uid + login_key) sets a password, e.g. after a quick or third-party login. */
    private String setPassword(Map<String, String> form) {
        User user = authorised(form);
        if (user == null) {
            return answer(401, "登录已失效，请重新登录", null);
        }
        if (value(form, "password").length() < 6) {
            return answer(201, "密码不能少于6位", null);
        }
        user.passwordHash = md5(value(form, "password"));
        return answer(200, "密码设置成功", userArray(user));
    }

    // ---- SMS and image captcha

    private boolean needMark(String imei) {
        Integer sent = smsCountByDevice.get(imei);
        return sent != null && sent >= FREE_SMS_PER_DEVICE;
    }

    private String checkMark(Map<String, String> form) {
        JSONObject data = new JSONObject();
        data.put("needmark", needMark(value(form, "imei")));
        return answer(200, "ok", data);
    }

    private String imageCode(Map<String, String> form) {
        String imei = value(form, "imei");
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        captchaByDevice.put(imei, text.toString());
        JSONObject data = new JSONObject();
        data.put("imei", imei);
        data.put("length", text.length());
        return answer(200, "ok", data);
    }

    private String checkImageMark(Map<String, String> form) {
        String imei = value(form, "imei");
        String expected = captchaByDevice.get(imei);
        JSONObject data = new JSONObject();
        if (expected == null) {
            data.put("ok", 0);
            return answer(200, "请先获取图形验证码", data);
        }
        // A captcha is good for one try.
        captchaByDevice.remove(imei);
        if (!expected.equalsIgnoreCase(value(form, "mark"))) {
            data.put("ok", 0);
            return answer(200, "图形验证码输入错误", data);
        }
        captchaPassed.add(imei);
        data.put("ok", 1);
        return answer(200, "验证通过", data);
    }

    private String sendMark(Map<String, String> form) {
        String mobile = value(form, "mobile");
        String imei = value(form, "imei");
        if (!isMobile(mobile)) {
            return answer(201, "手机号码格式不正确", null);
        }
        if (needMark(imei) && !captchaPassed.remove(imei)) {
            return answer(203, "请先输入图形验证码", null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        Integer sent = smsCountByDevice.get(imei);
        smsCountByDevice.put(imei, sent == null ? 1 : sent + 1);
        return answer(200, "验证码已发送", null);
    }

    /** True and used up when the code is the last one sent to the phone. */
    private boolean takeSmsCode(String mobile, String code) {
        String expected = smsCodes.get(mobile);
        if (expected == null || !expected.equals(code)) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    // ---- profile

    /** The user when uid and login_key match, else null. */
    private User authorised(Map<String, String> form) {
        User user = usersByUid.get(value(form, "uid"));
        if (user == null || !user.loginKey.equals(value(form, "login_key"))) {
            return null;
        }
        return user;
    }

    private String uploadLogo(Map<String, String> form) {
        User user = authorised(form);
        if (user == null) {
            return answer(401, "登录已失效，请重新登录", null);
        }
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(value(form, "logo"));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length == 0) {
            return answer(201, "图片数据为空", null);
        }
        String url = "http://" + HOST + "/upload/logo/" + user.uid + "_" + (logos.size() + 1) + ".jpg";
        logos.put(url, image);
        user.logo = url;
        JSONObject data = new JSONObject();
        data.put("url", url);
        data.put("size", image.length);
        return answer(200, "上传成功", data);
    }

    private String edit(Map<String, String> form) {
        User user = authorised(form);
        if (user == null) {
            return answer(401, "登录已失效，请重新登录", null);
        }
        if (!value(form, "name").isEmpty() && value(form, "name").length() > 16) {
            return answer(201, "昵称过长", null);
        }
        applyProfile(user, form);
        return answer(200, "修改成功", userArray(user));
    }

    private String updateName(Map<String, String> form) {
        User user = authorised(form);
        if (user == null) {
            return answer(401, "登录已失效，请重新登录", null);
        }
        String name = value(form, "name").trim();
        if (name.isEmpty()) {
            return answer(201, "昵称不能为空", null);
        }
        if (name.length() > 16) {
            return answer(201, "昵称过长", null);
        }
        user.name = name;
        return answer(200, "修改成功", userArray(user));
    }

    private String updateSex(Map<String, String> form) {
        User user = authorised(form);
        if (user == null) {
            return answer(401, "登录已失效，请重新登录", null);
        }
        String sex = value(form, "sex");
        if (!"1".equals(sex) && !"2".equals(sex)) {
            return answer(201, "性别参数错误", null);
        }
        user.sex = sex;
        return answer(200, "修改成功", userArray(user));
    }

    private String updateSign(Map<String, String> form) {
        User user = authorised(form);
        if (user == null) {
            return answer(401, "登录已失效，请重新登录", null);
        }
        int sign;
        try {
            sign = Integer.parseInt(value(form, "signs"));
        } catch (NumberFormatException e) {
            sign = 0;
        }
        if (sign < 1 || sign > 12) {
            return answer(201, "星座参数错误", null);
        }
        user.signs = String.valueOf(sign);
        return answer(200, "修改成功", userArray(user));
    }

    private static void applyProfile(User user, Map<String, String> form) {
        if (!value(form, "name").isEmpty()) user.name = value(form, "name");
        if (!value(form, "logo").isEmpty()) user.logo = value(form, "logo");
        if (!value(form, "sex").isEmpty()) user.sex = value(form, "sex");
        if (!value(form, "birthday").isEmpty()) user.birthday = value(form, "birthday");
        if (!value(form, "mail").isEmpty()) user.mail = value(form, "mail");
        if (!value(form, "desc").isEmpty()) user.desc = value(form, "desc");
        if (!value(form, "signs").isEmpty()) user.signs = value(form, "signs");
    }

    // ---- integral

    private LocalDate today() {
        return LocalDate.now(ZONE).plusDays(timeOffsetDays);
    }

    /** Consecutive signed days ending today (if signed) or yesterday. */
    private int streak(User user) {
        LocalDate day = user.signDays.contains(today()) ? today() : today().minusDays(1);
        int n = 0;
        while (user.signDays.contains(day)) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    private String moneyIntegral(Map<String, String> form) {
        User user = usersByUid.get(value(form, "uid"));
        if (user == null) {
            return answer(201, "用户不存在", null);
        }
        JSONObject data = new JSONObject();
        data.put("uid", user.uid);
        data.put("integral", String.valueOf(user.integral));
        return answer(200, "ok", data);
    }

    private String moneyIntegralList(Map<String, String> form) {
        User user = usersByUid.get(value(form, "uid"));
        if (user == null) {
            return answer(201, "用户不存在", null);
        }
        int page = Math.max(1, number(value(form, "page"), 1));
        int limit = Math.max(1, number(value(form, "limit"), 10));
        JSONArray rows = new JSONArray();
        // Newest first.
        for (int i = user.integralLog.size() - 1 - (page - 1) * limit, n = 0; i >= 0 && n < limit; i--, n++) {
            rows.add(user.integralLog.get(i));
        }
        return answer(200, "ok", rows);
    }

    private String moneyIntegralLog(Map<String, String> form) {
        // Without a user (logged out) the week starts at day 1 with nothing signed.
        User user = usersByUid.get(value(form, "uid"));
        boolean signedToday = user != null && user.signDays.contains(today());
        int streak = user == null ? 0 : streak(user);
        int dt = signedToday ? (streak - 1) % 7 + 1 : streak % 7 + 1;
        JSONArray list = new JSONArray();
        for (int day = 1; day <= 7; day++) {
            JSONObject row = new JSONObject();
            row.put("ts", String.valueOf(day));
            row.put("integral", SIGN_REWARD[day - 1]);
            row.put("sign", day < dt || (day == dt && signedToday) ? 1 : 0);
            list.add(row);
        }
        JSONObject data = new JSONObject();
        data.put("dt", String.valueOf(dt));
        data.put("list", list);
        Integer steps = user == null ? null : user.stepsExchanged.get(today());
        data.put("stepnumber", steps == null ? 0 : steps);
        return answer(200, "ok", data);
    }

    private String addMoneyIntegral(Map<String, String> form) {
        User user = usersByUid.get(value(form, "uid"));
        if (user == null) {
            return answer(201, "用户不存在", null);
        }
        String type = value(form, "type");
        if ("1".equals(type)) {
            if (user.signDays.contains(today())) {
                return answer(201, "今日已签到", null);
            }
            int day = streak(user) % 7 + 1;
            user.signDays.add(today());
            int reward = SIGN_REWARD[day - 1];
            addIntegral(user, reward, "签到第" + day + "天");
            JSONObject data = new JSONObject();
            data.put("dt", String.valueOf(day));
            data.put("integral", reward);
            data.put("total", String.valueOf(user.integral));
            return answer(200, "签到成功", data);
        } else if ("2".equals(type)) {
            int steps = number(value(form, "value"), 0);
            int reward = steps / STEPS_PER_INTEGRAL;
            if (reward <= 0) {
                return answer(201, "步数不足" + STEPS_PER_INTEGRAL + "步，无法兑换", null);
            }
            int used = reward * STEPS_PER_INTEGRAL;
            Integer before = user.stepsExchanged.get(today());
            user.stepsExchanged.put(today(), (before == null ? 0 : before) + used);
            addIntegral(user, reward, "步数兑换" + used + "步");
            JSONObject data = new JSONObject();
            data.put("steps", used);
            data.put("integral", reward);
            data.put("total", String.valueOf(user.integral));
            return answer(200, "兑换成功", data);
        }
        return answer(201, "类型错误", null);
    }

    private void addIntegral(User user, int amount, String content) {
        user.integral += amount;
        JSONObject row = new JSONObject();
        row.put("content", content);
        row.put("num", String.valueOf(amount));
        row.put("type", "2");
        row.put("ctime", String.valueOf(System.currentTimeMillis() / 1000 + timeOffsetDays * 86400));
        user.integralLog.add(row);
    }

    // ---- helpers

    private User newUser(String mobile, String password) {
        User user = new User();
        user.uid = String.valueOf(nextUid++);
        user.mobile = mobile;
        user.passwordHash = password == null || password.isEmpty() ? null : md5(password);
        user.name = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        user.loginKey = newKey();
        usersByMobile.put(mobile, user);
        usersByUid.put(user.uid, user);
        return user;
    }

    private String newKey() {
        return md5(random.nextLong() + ":" + System.nanoTime());
    }

    private static JSONArray userArray(User user) {
        JSONObject o = new JSONObject();
        o.put("uid", user.uid);
        o.put("name", user.name);
        o.put("logo", user.logo);
        o.put("login_key", user.loginKey);
        o.put("mobile", user.mobile);
        o.put("birthday", user.birthday);
        o.put("desc", user.desc);
        o.put("havepass", user.passwordHash == null ? "0" : "1");
        o.put("mail", user.mail);
        o.put("sex", user.sex);
        o.put("signs", user.signs);
        JSONArray array = new JSONArray();
        array.add(o);
        return array;
    }

    private static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    private static String value(Map<String, String> form, String key) {
        String v = form.get(key);
        return v == null ? "" : v;
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String answer(int code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data == null ? "" : data);
        return o.toJSONString();
    }
}
