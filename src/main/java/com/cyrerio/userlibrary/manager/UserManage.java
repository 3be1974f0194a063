package com.cyrerio.userlibrary.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrerio.userlibrary.UserCenter;
import com.cyrerio.userlibrary.constant.AppServerUrl;
import com.cyrerio.userlibrary.mineInterface.UserInterface;
import com.cyrerio.userlibrary.tools.jm.JmTools;
import com.cyrerio.userlibrary.utils.HttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

/**
 * The user server's account and integral calls. Each one signs its fields with JmTools, posts them
 * to its path of AppServerUrl and ends in the UserInterface on the main thread: onSucceed with
 * the answer's code, msg and data, or onError when no answer could be read.
 */
public class UserManage {

    /**
     * Login by password (type "1": pass is the password) or by SMS code (type "2": pass is the
     * code; a new phone gets an account). data: array with the user.
     */
    public static void UserLogin(String name, String pass, String app, String type, String imsi, String imei,
                                 String regId, String latlon, UserInterface callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", name);
        map.put("password", pass);
        map.put("app", app);
        map.put("type", type);
        map.put("imsi", imsi);
        map.put("imei", imei);
        map.put("regid", regId);
        map.put("latlon", latlon);
        post(AppServerUrl.LOGIN, "User.Login", map, callback);
    }

    /**
     * Login with a third-party account. 200: array with the user; 212: no phone bound yet, data
     * {"has_phone_verify":...}.
     */
    public static void UserOAuthLogin(String openId, String platformType, String imsi, String imei, UserInterface callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("openid", openId);
        map.put("type", platformType);
        map.put("imsi", imsi);
        map.put("imei", imei);
        post(AppServerUrl.OAUTH_LOGIN, "User.OAuthLogin", map, callback);
    }

    /**
     * Ends the server session: the user's login_key stops working.
     */
    public static void UserLogout(String uid, UserInterface callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        post(AppServerUrl.LOGOUT, "User.Logout", map, callback);
    }

    /**
     * Whether this device must solve an image captcha before the next SMS code: data
     * {"needmark":bool}.
     */
    public static void UserCheckMark(String imei, UserInterface callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("imei", imei);
        post(AppServerUrl.CHECK_MARK, "User.Checkmark", map, callback);
    }

    /**
     * Checks the image captcha text: data {"ok":1} lets the device have one more SMS code.
     */
    public static void UserCheckpMark(String imei, String mark, UserInterface callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("imei", imei);
        map.put("mark", mark);
        post(AppServerUrl.CHECK_IMAGE_MARK, "User.Checkpmark", map, callback);
    }

    /**
     * Sends an SMS code to the phone.
     */
    public static void UserSendMark(String phone, String imei, UserInterface callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("imei", imei);
        post(AppServerUrl.SEND_MARK, "User.Sendmark", map, callback);
    }

    /**
     * Registers a phone with a password, proven by the SMS code (mark). The seven profile fields
     * may be "". data: array with the new user.
     */
    public static void UserPhoneRigster(String phone, String password, String mark, String name, String sex,
                                        String birthday, String mail, String logo, String desc, String signs,
                                        String identifier, String meid, String regId, String location,
                                        UserInterface callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("password", password);
        map.put("mark", mark);
        map.put("name", name);
        map.put("sex", sex);
        map.put("birthday", birthday);
        map.put("mail", mail);
        map.put("logo", logo);
        map.put("desc", desc);
        map.put("signs", signs);
        map.put("imei", identifier);
        map.put("meid", meid);
        map.put("regid", regId);
        map.put("latlon", location);
        post(AppServerUrl.REGISTER, "User.Register", map, callback);
    }

    /**
     * Sets a new password, proven by the SMS code.
     */
    public static void UserNewPassword(String phone, String password, String code, String app, UserInterface callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("password", password);
        map.put("mark", code);
        map.put("app", app);
        post(AppServerUrl.NEW_PASSWORD, "User.Newpassword", map, callback);
    }

    /**
     * Uploads a new avatar, sent as Base64 (logo). data {"url":...}.
     */
    public static void UserUploadLogo(String fileName, File file, String uid, String type, String logo,
                                      String loginKey, UserInterface callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("filename", fileName);
        map.put("uid", uid);
        map.put("type", type);
        map.put("logo", logo);
        map.put("login_key", loginKey);
        post(AppServerUrl.UPLOAD_LOGO, "User.Uploadlogo", map, callback);
    }

    /**
     * Changes the profile fields given non-empty.
     */
    public static void editUserInfo(String uid, String loginKey, String logo, String name, String sex, String birthday,
                                    String mail, String desc, String signs, String mobile, UserInterface callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("login_key", loginKey);
        map.put("logo", logo);
        map.put("name", name);
        map.put("sex", sex);
        map.put("birthday", birthday);
        map.put("mail", mail);
        map.put("desc", desc);
        map.put("signs", signs);
        map.put("mobile", mobile);
        post(AppServerUrl.EDIT_INFO, "User.Edit", map, callback);
    }

    public static void updateUserName(String uid, String loginKey, String name, UserInterface callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("login_key", loginKey);
        map.put("name", name);
        post(AppServerUrl.UPDATE_NAME, "User.Updatename", map, callback);
    }

    /**
     * sex "1" male, "2" female.
     */
    public static void updateUserSex(String uid, String loginKey, String sex, UserInterface callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("login_key", loginKey);
        map.put("sex", sex);
        post(AppServerUrl.UPDATE_SEX, "User.Updatesex", map, callback);
    }

    /**
     * signs: constellation number "1".."12".
     */
    public static void updateUserSign(String uid, String loginKey, String signs, UserInterface callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("login_key", loginKey);
        map.put("signs", signs);
        post(AppServerUrl.UPDATE_SIGN, "User.Updatesign", map, callback);
    }

    /**
     * data {"integral":...}.
     */
    public static void getMoneyIntegral(String uid, UserInterface callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        post(AppServerUrl.MONEY_INTEGRAL, "Money.Integral", map, callback);
    }

    /**
     * One page of integral records, newest first: [{content, num, type, ctime}].
     */
    public static void getMoneyIntegralList(String uid, String page, String limit, UserInterface callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("page", page);
        map.put("limit", limit);
        post(AppServerUrl.MONEY_INTEGRAL_LIST, "Money.IntegralList", map, callback);
    }

    /**
     * The sign-in week: {dt, stepnumber, list:[{ts, integral, sign}]}. uid may be "".
     */
    public static void getMoneyIntegralLog(String uid, UserInterface callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        post(AppServerUrl.MONEY_INTEGRAL_LOG, "Money.IntegralLog", map, callback);
    }

    /**
     * type "1": today's sign-in (value unused); type "2": exchange value steps for integral.
     */
    public static void addMoneyIntegral(String uid, String type, String value, UserInterface callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("type", type);
        map.put("value", value);
        post(AppServerUrl.MONEY_INTEGRAL_ADD, "Money.Add", map, callback);
    }

    /**
     * Signs and posts the fields, then reads the answer {"code":..,"msg":..,"data":..}.
     */
    public static void post(String url, String service, HashMap<String, String> fields, final UserInterface callback) {
        HashMap<String, String> signed = JmTools.sign(UserCenter.getInstance().getContext(), fields, service);
        HttpUtils.postStringAsync(url, signed, null, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(call, e, "网络连接失败，请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject answer;
                try {
                    answer = JSON.parseObject(response);
                } catch (Exception e) {
                    answer = null;
                }
                if (answer == null || !answer.containsKey("code")) {
                    callback.onError(null, new IllegalStateException("Not a user-server answer: " + response), "服务器数据异常");
                    return;
                }
                String data = answer.getString("data");
                String msg = answer.getString("msg");
                callback.onSucceed(answer.getIntValue("code"), TextUtils.isEmpty(msg) ? "" : msg,
                        data == null ? "" : data, answer);
            }
        });
    }
}
