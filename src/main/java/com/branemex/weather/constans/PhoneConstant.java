package com.branemex.weather.constans;

/**
 * Device values used as push alias parts.
 */
public class PhoneConstant {

    /**
     * Device IMEI; empty until something reads it from the device.
     */
    public static String IMEI = "";
}
