/*
 * Static helpers used across the UI: reading login, night and VIP flags stored as "1" in shared
 * preferences, mapping codes to display text, copying startup version data into the cache,
 * checking installed apps, adjusting margins and the status bar, and parsing city ids and hour
 * text. Most checks rely on isEmpty, which treats null and zero-length strings, collections, maps
 * and arrays alike.
 */
package com.branemex.weather.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.branemex.weather.entity.AppStartBean;
import com.branemex.weather.entity.VersionInfo;
import com.branemex.weather.manager.SharePrefManager;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class UIUtils {
    /**
     * Holds the last value computed by a flag reader and is overwritten on every call, so it is
     * not a source of truth on its own.
     */
    private static boolean isLogin;
    private static boolean isVip;

    /**
     * 判断是否登陆
     *
     * @return
     */
    public static boolean isLogin() {
        // Only the exact string "1" counts as logged in; a missing key, an empty value or any
        // other text gives false.
        String str_isLogin = SharePrefManager.getString("isLogin", "");
        if (!isEmpty(str_isLogin)) {
            if (str_isLogin.equals("1")) {
                isLogin = true;
            } else {
                isLogin = false;
            }

        } else {
            isLogin = false;
        }
        return isLogin;
    }

    public static boolean isNight() {
        String str_isLogin = SharePrefManager.getString("isNight", "");
        if (!isEmpty(str_isLogin)) {
            if (str_isLogin.equals("1")) {
                isLogin = true;
            } else {
                isLogin = false;
            }

        } else {
            isLogin = false;
        }
        return isLogin;
    }

    /**
     * 判断是否VIP
     *
     * @return
     */
    public static boolean isVip() {
        String str_isVip = SharePrefManager.getString("isVip", "");
        if (!isEmpty(str_isVip)) {
            if (str_isVip.equals("1")) {
                isVip = true;
            } else {
                isVip = false;
            }

        } else {
            isVip = false;
        }
        return isVip;
    }

    /**
     * 根据传入的sex值返回性别
     *
     * @param str_sex
     * @return
     */
    public static String getSex(String str_sex) {
        // Codes "1", "0" and "2" map to the male, female and undisclosed labels; any other
        // non-empty code gives an empty string, and only null or empty input gives the unknown
        // label.
        if (!isEmpty(str_sex)) {
            if (str_sex.equals("1")) {
                return "男";
            } else if (str_sex.equals("0")) {
                return "女";
            } else if (str_sex.equals("2")) {
                return "保密";
            } else {
                return "";
            }
        }
        return "未知";
    }

    /**
     * Copies each field of the startup response's version block into a fresh VersionInfo and hands
     * it to the cache; does nothing if the bean or its version is null.
     */
    public static void saveVersionBean(AppStartBean appStartBean) {
        if (!isEmpty(appStartBean) && !isEmpty(appStartBean.getVersion())) {
            VersionInfo versionInfo = new VersionInfo();
            versionInfo.setApp_img_url(appStartBean.getVersion().getApp_img_url());
            versionInfo.setApp_life_url(appStartBean.getVersion().getApp_life_url());
            versionInfo.setApp_name(appStartBean.getVersion().getApp_name());
            versionInfo.setApp_size(appStartBean.getVersion().getApp_size());
            versionInfo.setApp_url(appStartBean.getVersion().getApp_url());
            versionInfo.setApp_version(appStartBean.getVersion().getApp_version());
            // The version code and id arrive as strings and are parsed only when non-empty,
            // otherwise they are left unset; text that is not a plain integer makes
            // Integer.parseInt throw NumberFormatException.
            if (!isEmpty(appStartBean.getVersion().getApp_version_code())) {
                versionInfo.setApp_version_code(Integer.parseInt(appStartBean.getVersion().getApp_version_code()));

            }
            versionInfo.setCtime(appStartBean.getVersion().getCtime());
            versionInfo.setDesc(appStartBean.getVersion().getDesc());
            if (!isEmpty(appStartBean.getVersion().getId())) {
                versionInfo.setId(Integer.parseInt(appStartBean.getVersion().getId()));
            }
            versionInfo.setIs_must(appStartBean.getVersion().getIs_must());
            ACacheUtil.saveVersionInformation(versionInfo);
        }

    }

    /**
     * 根据传入的数x,返回一个以x开头的字符串
     *
     * @param str_text
     * @param x
     * @return
     */
    public static String getTextIntercept(String str_text, int x) {
        // Drops the first x characters, e.g. ("abcdef", 2) gives "cdef"; x must lie between 0 and
        // the string length or substring throws.
        return str_text.substring(x);
    }

    /**
     * 将int变成string类型
     *
     * @param i
     * @return
     */
    public static String toString(int i) {
        return i + "";
    }

    public static String getPhone() {
        String phone = android.os.Build.MANUFACTURER;
        if (!isEmpty(phone)) {
            return phone;
        }
        return "";
    }

    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // Scans every installed package for an exact match on the package name below; flags 0
        // means no extra package details are loaded.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean checkAliPayInstalled(Context context) {
        // Rather than listing packages, checks whether any activity can handle a view intent for
        // this URI scheme; a null resolution means no handler is installed.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }


    /**
     * 修改view的margin
     *
     * @param v
     * @param l
     * @param t
     * @param r
     * @param b
     */
    public static void setmargin(View v, int l, int t, int r, int b) {
        // Margins apply only to MarginLayoutParams; any other params leave the view unchanged.
        // requestLayout makes the new margins take effect on the next layout pass.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * 判断 是否 是世界 城市ID
     *
     * @param cityId
     * @return
     */
    public static boolean checkWorldCity(String cityId) {
        // A 7-character id always counts as a world city; a longer one counts unless its first
        // three characters are "101", e.g. "101010100" gives false. Null, empty or shorter ids
        // give false.
        if (!isEmpty(cityId)) {
            if (cityId.length() == 7) {
                return true;
            } else if (cityId.length() > 7) {
                if (!cityId.substring(0, 3).equals("101")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * hour 的 值类型转换
     *
     * @param str_hour
     * @return
     */
    public static int hourTextToInt(String str_hour) {
        if (isEmpty(str_hour)) {
            return 0;
        }
        // A leading zero is stripped by removing every "0" in the string, e.g. "05" becomes "5"
        // and "00" becomes empty, which the next check turns into 0. Text not starting with zero,
        // such as "10", is parsed as is, and non-numeric text makes parseInt throw.
        if (str_hour.length() > 1) {
            if (str_hour.substring(0, 1).equals("0")) {
                str_hour = str_hour.replace("0", "");
            }
        }
        if (isEmpty(str_hour)) {
            return 0;
        } else {
            return Integer.parseInt(str_hour);
        }
    }

    /**
     * 全透明状态栏
     *
     * @param activity
     */
    public static void fullScreen(Activity activity) {
        // API 21 and up lays content out behind a fully transparent status bar; API 19 and 20 fall
        // back to the translucent-status window flag; earlier versions are left unchanged.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                View decorView = activity.getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(option);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }

    /**
     * 返回判断是否入屏
     *
     * @param ma
     * @param view
     * @return
     */
    public static boolean getLocalVisibleRect(Context ma, View view, int heightAbs) {

        // The context must be an Activity, since it is cast to reach the window manager for the
        // display size.
        Point point = new Point();
        ((Activity) ma).getWindowManager().getDefaultDisplay().getSize(point);
        int realWidth = point.x;
        int realHeight = point.y;


        Rect rect = new Rect(0, 0, realWidth, realHeight);// 屏幕区域
        int[] location = new int[2];
        location[1] += DisplayUtil.dp2px(ma, heightAbs);
        // Fills location with the view's position in its window, and its y value is kept as the
        // view's tag for callers to read later.
        view.getLocationInWindow(location);
        view.setTag(location[1]);
        // View.getLocalVisibleRect returns true when any part of the view is visible and replaces
        // rect with that visible part in the view's own coordinates.
        if (view.getLocalVisibleRect(rect)) {

            return true;
        } else {

            return false;
        }
    }

    /**
     * 判断对象是否为Empty(null或元素为0) <br>
     * 实用于对如下对象做判断:String Collection及其子类 Map及其子类
     *
     * @param pObj 待检查对象
     * @return boolean 返回的布尔值
     */
    public static boolean isEmpty(Object pObj) {
        // Null, an empty Collection, Map or CharSequence, and a zero-length array of any element
        // type count as empty; every other object, including non-empty ones of these kinds, does
        // not. A string of one space has length 1, so it is not empty.
        if (pObj == null)
            return true;
        if (pObj instanceof Collection) {
            if (((Collection) pObj).isEmpty()) {
                return true;
            }
        } else if (pObj instanceof Map) {
            if (((Map) pObj).isEmpty()) {
                return true;
            }
        } else if (pObj instanceof CharSequence) {
            if (((CharSequence) pObj).length() == 0) {
                return true;
            }
        } else if (pObj.getClass().isArray()) {
            // Primitive arrays are not Object[] instances, so each primitive element type needs
            // its own cast to read the length.
            if (pObj instanceof Object[]) {
                if (((Object[]) pObj).length == 0) {
                    return true;
                }
            } else if (pObj instanceof int[]) {
                if (((int[]) pObj).length == 0) {
                    return true;
                }
            } else if (pObj instanceof long[]) {
                if (((long[]) pObj).length == 0) {
                    return true;
                }
            } else if (pObj instanceof short[]) {
                if (((short[]) pObj).length == 0) {
                    return true;
                }
            } else if (pObj instanceof double[]) {
                if (((double[]) pObj).length == 0) {
                    return true;
                }
            } else if (pObj instanceof float[]) {
                if (((float[]) pObj).length == 0) {
                    return true;
                }
            } else if (pObj instanceof boolean[]) {
                if (((boolean[]) pObj).length == 0) {
                    return true;
                }
            } else if (pObj instanceof char[]) {
                if (((char[]) pObj).length == 0) {
                    return true;
                }
            } else if (pObj instanceof byte[]) {
                if (((byte[]) pObj).length == 0) {
                    return true;
                }
            }
        }
        return false;
    }


}
