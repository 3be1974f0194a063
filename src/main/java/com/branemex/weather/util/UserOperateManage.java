/*
 * Writes the signed-in user's icon, name, id and login key to shared preferences after login,
 * reads the id, login type and third-party token pair back out, and announces logout by posting an
 * event on the default EventBus. Writers and readers share the same keys, so "userId" written at
 * login is what getUid returns and "login_type" set at login is what both getLoginType variants
 * compare.
 */
package com.branemex.weather.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.branemex.weather.entity.LoginInfo;
import com.branemex.weather.entity.UserLoginInfo;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.SharePrefManager;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public  class UserOperateManage {

    /**
     * 登陆成功的数据缓存
     *
     * @param dataobject
     */
    public static void LoginSuccess(JSONObject dataobject, String login_type) {

        // Only the icon comes from the JSON object; name, id and login key are taken from the
        // static UserLoginInfo fields, which must be filled before this call.
        final String img = dataobject.getString("logo");

        // A null or empty logo is saved as an empty string.
        SharePrefManager.putString("userIcon", TextUtils.isEmpty(img) ? "" : img);
        SharePrefManager.putString("userName", UserLoginInfo.name);
        SharePrefManager.putString("userId", UserLoginInfo.uid);
        SharePrefManager.putString("loginKey", UserLoginInfo.login_key);
        // An empty login type keeps whatever type was stored before.
        if (!TextUtils.isEmpty(login_type)) {
            SharePrefManager.putString("login_type", login_type);
        }

    }

    /**
     * 登录缓存
     *
     * @param userLoginInfo
     */
    public static void LoginSuccess2(LoginInfo userLoginInfo, String login_type) {

        Logger.i("cq=============[登录 logo]===========" + userLoginInfo.getLogo());
        SharePrefManager.putString("userIcon", TextUtils.isEmpty(userLoginInfo.getLogo()) ? "" : userLoginInfo.getLogo());
        Logger.i("cq=============[登录 logo]===========" + SharePrefManager.getString("userIcon", ""));
        Logger.i("cq=============[登录 uid]===========" + userLoginInfo.getUid());

        SharePrefManager.putString("userName", userLoginInfo.getName());
        SharePrefManager.putString("userId", userLoginInfo.getUid());
        SharePrefManager.putString("loginKey", userLoginInfo.getLogin_key());
        if (!TextUtils.isEmpty(login_type)) {
            SharePrefManager.putString("login_type", login_type);
        }
    }

    /**
     * Unlike the two-argument version, this one does not write the login key, so any stored key
     * stays as it was.
     */
    public static void LoginSuccess2(LoginInfo userLoginInfo, String login_type,boolean isFir) {

        Logger.e("cq=============[登录 logo]===========" + userLoginInfo.getLogo());
        SharePrefManager.putString("userIcon", TextUtils.isEmpty(userLoginInfo.getLogo()) ? "" : userLoginInfo.getLogo());
        Logger.e("cq=============[登录 logo]===========" + SharePrefManager.getString("userIcon", ""));
        Logger.e("cq=============[登录 uid]===========" + userLoginInfo.getUid());

        SharePrefManager.putString("userName", userLoginInfo.getName());
        SharePrefManager.putString("userId", userLoginInfo.getUid());
        if (!TextUtils.isEmpty(login_type)) {
            SharePrefManager.putString("login_type", login_type);
        }

    }

    /**
     * 退出登录发送消息!
     */
    public static void exitlogin() {
        Logger.i("cq=============[登录 清楚数据 ]===========");
        EventUtil.ExitLogin login = new EventUtil.ExitLogin();

        // Nothing is cleared here; only the ExitLogin event is posted to the default bus's
        // subscribers.
        EventBus.getDefault().post(login);

    }

    /**
     * 判断是否登录
     *
     * @return
     */

    public static boolean isLogin() {
        // Judges login by the cached user info having a non-empty uid, not by the "userId"
        // preference.
        if (ACacheUtil.getUserInfo() != null && !TextUtils.isEmpty(ACacheUtil.getUserInfo().getUid())) {
            return true;
        } else {
            return false;
        }


    }

    /**
     * 获取UID
     *
     * @return
     */
    public static String getUid() {
        // A missing key defaults to "0", and a stored "0" is treated the same way, so both give an
        // empty string.
        String uid = SharePrefManager.getString("userId", "0");
        if (!uid.equals("0")) {
            return uid;
        }
        return "";
    }

    /**
     * 保存当前第三方登录的openId token
     */
    public static void saveTokenOpenid(String openId, String token) {
        // The open id goes under the "token" key and the access token under "token_access";
        // getOpenId and getTokens read them back from those same keys.
        SharePrefManager.putString("token", openId);
        SharePrefManager.putString("token_access", token);
    }

    /**
     * 获取token  openId
     */
    public static String getTokens() {
        return SharePrefManager.getString("token_access", "");

    }

    public static String getOpenId() {
        return SharePrefManager.getString("token", "");
    }

    public static String getLoginType() {
        return SharePrefManager.getString("login_type", "");

    }

    public static boolean getLoginType(String needLoginType) {
        // Returns true only when a type is stored, the requested type is not "3" and it equals the
        // stored one; e.g. stored "1" with request "1" gives true, with request "3" false.
        String logintype = SharePrefManager.getString("login_type", "");

        boolean ischeck2login = false;
        if (TextUtils.isEmpty(logintype)) {
            ischeck2login = false;
            Logger.i("cq=============[三方注册登录01 没有等路过]===========");
        } else {
            if (!needLoginType.equals("3")) {
                if (needLoginType.equals(logintype)) {
                    ischeck2login = true;
                    Logger.i("cq=============[三方注册登录03 这种方式登录过的]===========");
                } else {
                    ischeck2login = false;
                    Logger.i("cq=============[三方注册登录04 不为当前的登录方式或账户]===========");
                }
            } else {
                ischeck2login = false;
                Logger.i("cq=============[三方注册登录02 手机登录的]===========");
            }
        }


        return ischeck2login;
    }
}
