/*
 * Named wrappers over SharePrefManager for two string settings: the home list ad type under key
 * "homeListType" and the share picture path under "picturePath".
 */
package com.branemex.weather.manager;

import com.orhanobut.logger.Logger;

public class SharedPreferenceUtil {

    /**
     * 保存广告类型
     */
    public static void SaveHomeListAdType(String adType) {
        Logger.i("adType = " + adType);
        SharePrefManager.putString("homeListType", adType);
    }

    /**
     * 获取广告类型
     */
    public static String GetHomeListAdType() {
        // Passes "360" as the default, unlike the empty-string default of the picture path getter.
        return SharePrefManager.getString("homeListType", "360");
    }


    /**
     * 保存分享图片路径
     */
    public static void SaveSharePicturePath(String path) {
        SharePrefManager.putString("picturePath", path);
    }

    /**
     * 获取分享图片路径
     */
    public static String GetSharePicturePath() {
        return SharePrefManager.getString("picturePath", "");
    }

}
