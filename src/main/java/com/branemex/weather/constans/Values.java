package com.branemex.weather.constans;

/**
 * Preference keys and ad placement ids shared by the screens.
 */
public class Values {

    /**
     * Id of the city the location belongs to (the parent of the located district), written by
     * the location listener.
     */
    public static final String PREF_CITY_ID = "pref_city_id";
    /**
     * Name of that city, kept in step with PREF_CITY_ID.
     */
    public static final String PREF_CITY_NAME = "pref_city_name";
    /**
     * District of the last location fix, shown in place of the located city's name.
     */
    public static final String PREF_CITY_DISTRICT = "pref_city_district";

    //百度广告位 (placeholders)
    public static final String BAIDU_AD_PIC_TEXT_DEFAULT = "YOUR_BAIDU_PIC_TEXT_ID";
    public static final String BAIDU_AD_ZIXUN_DEFAULT = "YOUR_BAIDU_ZIXUN_ID";

    //穿山甲代码位 (placeholders)
    public static final String CSJ_AD_CP_DEFAULT = "YOUR_CSJ_CP_ID";
    public static final String CSJ_AD_PIC_TEXT_DEFAULT = "YOUR_CSJ_PIC_TEXT_ID";
    public static final String CSJ_AD_SCENIC_MAIN = "YOUR_CSJ_SCENIC_MAIN_ID";
    public static final String CSJ_AD_SKIING = "YOUR_CSJ_SKIING_ID";
    public static final String CSJ_AD_SKIING_DETAIL = "YOUR_CSJ_SKIING_DETAIL_ID";
}
