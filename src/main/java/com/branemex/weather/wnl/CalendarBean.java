/*
 * Holds one day's values and has no logic of its own: every field starts null and is only filled
 * through its setter, and every getter returns the stored object itself. Six fields are plain
 * strings, five are lists of string-to-string maps and eight are single string-to-string maps. The
 * setters keep the caller's reference, so later changes made through that list or map show in the
 * bean, whether they come from the caller or from whoever reads it back.
 */
package com.branemex.weather.wnl;

import java.util.HashMap;
import java.util.List;

/**
 * The almanac of one day as the calendar screens show it, filled from LunarCalendar.getBaseInfo.
 */
public class CalendarBean {

    /**
     * These are the six text values; readers get null for any value that was never set, so code
     * that shows them has to handle a missing one.
     */
    private String caishen;
    private String chongsha;
    private String fushen;
    private String minglu;
    private String xishen;
    private String pengzhu;

    /**
     * Each list is stored as given, so its order and any duplicate entries are exactly those of
     * the list passed to the setter; the bean does not check the maps' keys.
     */
    private List<HashMap<String, String>> pengzhu_modern;
    private List<HashMap<String, String>> chongsha_modern;
    private List<HashMap<String, String>> shichen;
    private List<HashMap<String, String>> yiji_yi;
    private List<HashMap<String, String>> yiji_ji;

    /**
     * These single maps are stored by reference, like the lists; here an empty map and a never-set
     * null are two different states.
     */
    private HashMap<String, String> childofGod;
    private HashMap<String, String> zhishen;
    private HashMap<String, String> wuxing;
    private HashMap<String, String> jianchuri;
    private HashMap<String, String> xingxiu;
    private HashMap<String, String> yiji;
    private HashMap<String, String> oldtime;
    private HashMap<String, String> jishen;

    /**
     * Leaves every field null; no constructor fills the bean, so a caller sets each value it needs
     * one at a time.
     */
    public CalendarBean() {
    }

    public String getCaishen() {
        return caishen;
    }

    public void setCaishen(String caishen) {
        this.caishen = caishen;
    }

    public String getChongsha() {
        return chongsha;
    }

    public void setChongsha(String chongsha) {
        this.chongsha = chongsha;
    }

    public String getFushen() {
        return fushen;
    }

    public void setFushen(String fushen) {
        this.fushen = fushen;
    }

    public String getMinglu() {
        return minglu;
    }

    public void setMinglu(String minglu) {
        this.minglu = minglu;
    }

    public String getXishen() {
        return xishen;
    }

    public void setXishen(String xishen) {
        this.xishen = xishen;
    }

    public String getPengzhu() {
        return pengzhu;
    }

    public void setPengzhu(String pengzhu) {
        this.pengzhu = pengzhu;
    }

    public List<HashMap<String, String>> getPengzhu_modern() {
        return pengzhu_modern;
    }

    public void setPengzhu_modern(List<HashMap<String, String>> pengzhu_modern) {
        this.pengzhu_modern = pengzhu_modern;
    }

    public List<HashMap<String, String>> getChongsha_modern() {
        return chongsha_modern;
    }

    public void setChongsha_modern(List<HashMap<String, String>> chongsha_modern) {
        this.chongsha_modern = chongsha_modern;
    }

    public List<HashMap<String, String>> getShichen() {
        return shichen;
    }

    public void setShichen(List<HashMap<String, String>> shichen) {
        this.shichen = shichen;
    }

    /**
     * yiji_yi and yiji_ji are independent fields with separate setters; setting one does not touch
     * the other or the yiji map.
     */
    public List<HashMap<String, String>> getYiji_yi() {
        return yiji_yi;
    }

    public void setYiji_yi(List<HashMap<String, String>> yiji_yi) {
        this.yiji_yi = yiji_yi;
    }

    public List<HashMap<String, String>> getYiji_ji() {
        return yiji_ji;
    }

    public void setYiji_ji(List<HashMap<String, String>> yiji_ji) {
        this.yiji_ji = yiji_ji;
    }

    public HashMap<String, String> getChildofGod() {
        return childofGod;
    }

    public void setChildofGod(HashMap<String, String> childofGod) {
        this.childofGod = childofGod;
    }

    public HashMap<String, String> getZhishen() {
        return zhishen;
    }

    public void setZhishen(HashMap<String, String> zhishen) {
        this.zhishen = zhishen;
    }

    public HashMap<String, String> getWuxing() {
        return wuxing;
    }

    public void setWuxing(HashMap<String, String> wuxing) {
        this.wuxing = wuxing;
    }

    public HashMap<String, String> getJianchuri() {
        return jianchuri;
    }

    public void setJianchuri(HashMap<String, String> jianchuri) {
        this.jianchuri = jianchuri;
    }

    public HashMap<String, String> getXingxiu() {
        return xingxiu;
    }

    public void setXingxiu(HashMap<String, String> xingxiu) {
        this.xingxiu = xingxiu;
    }

    public HashMap<String, String> getYiji() {
        return yiji;
    }

    public void setYiji(HashMap<String, String> yiji) {
        this.yiji = yiji;
    }

    public HashMap<String, String> getOldtime() {
        return oldtime;
    }

    public void setOldtime(HashMap<String, String> oldtime) {
        this.oldtime = oldtime;
    }

    public HashMap<String, String> getJishen() {
        return jishen;
    }

    public void setJishen(HashMap<String, String> jishen) {
        this.jishen = jishen;
    }
}
