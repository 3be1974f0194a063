package com.branemex.weather.constans;

/**
 * The fields of the registration form, held while the request is built.
 */
public class UserRegister {
    public static String phone = "";
    public static String mark = "";
    public static String password = "";
}
