package com.cyrerio.userlibrary.constant;

public class Constants {

    /**
     * SharedPreferences file of DefaultSharePrefManager.
     */
    public static final String NAME_DEFAULT = "userlibrary";

    /**
     * Icon font in assets, loaded by ViewUtil.setIconFont.
     */
    public static final String ICON_FONT = "iconfont.ttf";
}
