/*
 * Every field is static, so all callers share one set of login values, each starting as an empty
 * string; Java serialization does not carry static fields.
 */
package com.branemex.weather.entity;

import java.io.Serializable;

/**
 * 用户登录后的用户信息
 */
public class UserLoginInfo implements Serializable{

    public static String uid= "";
    public static String login_key = "";
    public static String logo = "";
    public static String desc = "";
    public static String name = "";

}
