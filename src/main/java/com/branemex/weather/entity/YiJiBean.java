/*
 * Holds one day's almanac entry as raw strings plus the string list nl, mirroring the sample in
 * the class comment. No field is parsed or validated, and any field never set stays null. Sample
 * keys without a field here, such as cx and y1 to j4, are not stored by this class.
 */
package com.branemex.weather.entity;

import java.util.List;

/**
 * 内容描述： 宜忌
 */

public class YiJiBean {
    /**
     * y : 今日宜不嫁娶
     * j : 今日忌不嫁娶
     * c : 腊月廿五
     * s : 雨水(北半球)
     * ch :
     * cx :
     * nl : ["2017-02-22","腊月廿六","辛巳年[蛇年]"]
     * zc : 丁丑,壬寅
     * ts :
     * xt :
     * week : 3
     * djq : 戊寅，
     * jq : 啦啦啦
     * mjq :
     * y1 : 安葬
     * j1 : 嫁娶
     * y2 : 纳采
     * j2 : 针灸
     * y3 : 沐浴
     * j3 : 分居
     * y4 : 祭祀
     * j4 : 伐木作梁
     */

    private String y;
    private String j;
    private String c;
    private String s;
    private String ch;
    private String zc;
    private String ts;
    private String xt;
    /**
     * Kept as text; in the sample it is "3", so callers must parse it before comparing or doing
     * arithmetic, and a null or non-numeric value would make that parse fail.
     */
    private String week;
    private String djq;
    private String jq;
    private String mjq;
    /**
     * In the sample it holds three strings, the first a date in yyyy-MM-dd form; setNl stores the
     * given list itself rather than a copy, and callers should not assume three elements are
     * present.
     */
    private List<String> nl;

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getJ() {
        return j;
    }

    public void setJ(String j) {
        this.j = j;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public String getCh() {
        return ch;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }

    public String getZc() {
        return zc;
    }

    public void setZc(String zc) {
        this.zc = zc;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getXt() {
        return xt;
    }

    public void setXt(String xt) {
        this.xt = xt;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDjq() {
        return djq;
    }

    public void setDjq(String djq) {
        this.djq = djq;
    }

    public String getJq() {
        return jq;
    }

    public void setJq(String jq) {
        this.jq = jq;
    }

    public String getMjq() {
        return mjq;
    }

    public void setMjq(String mjq) {
        this.mjq = mjq;
    }

    public List<String> getNl() {
        return nl;
    }

    public void setNl(List<String> nl) {
        this.nl = nl;
    }

}
