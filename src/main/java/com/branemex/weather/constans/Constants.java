package com.branemex.weather.constans;

public class Constants {

    /**
     * Page size of the news lists; a shorter page is the last one.
     */
    public static final int ZIXUN_DEFAULT_NUM = 10;

    /**
     * Most gold-coin task records kept in the local cache before new ones are dropped.
     */
    public static final int CACHE_GOLD_COIN_DATA_NUMBER = 10;

    /**
     * 广点通 native express ad position (placeholder).
     */
    public static final String AD_GDT_DT = "YOUR_GDT_DT_POS_ID";
}
