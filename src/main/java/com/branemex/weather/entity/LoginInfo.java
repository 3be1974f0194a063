/*
 * Serializable holder for the signed-in user's profile and session key, so the whole object can be
 * written to a cache and read back as one value. Every field is a string with a plain getter and
 * setter.
 */
package com.branemex.weather.entity;

import java.io.Serializable;

/**
 * The signed-in user, kept in ACache.
 */
public class LoginInfo implements Serializable {
    /**
     * Fixed at 1, so a stored copy stays readable after fields are added; changing a field's type
     * makes reading an old copy fail, and renaming one leaves it null.
     */
    private static final long serialVersionUID = 1L;
    private String uid;
    /**
     * The login key is stored alongside the profile, so whatever caches this object also holds the
     * session key.
     */
    private String login_key;
    private String name;
    private String logo;
    private String mobile;
    private String birthday;
    private String desc;
    /**
     * havepass is text; nothing here says which values mean a password is set.
     */
    private String havepass;
    private String mail;
    private String sex;
    private String signs;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLogin_key() {
        return login_key;
    }

    public void setLogin_key(String login_key) {
        this.login_key = login_key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getHavepass() {
        return havepass;
    }

    public void setHavepass(String havepass) {
        this.havepass = havepass;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSigns() {
        return signs;
    }

    public void setSigns(String signs) {
        this.signs = signs;
    }
}
