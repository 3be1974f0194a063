/*
 * Holds one warning's resource value, color, class and text. The color, class and text setters
 * return this for chaining, but setWraningRes returns nothing, so it must be called as a separate
 * statement.
 */
package com.branemex.weather.entity;

public class WarningBean {

    /**
     * warningColor : 1
     * warningClass : 1
     * warningString : 这是预警
     */

    private int wraningRes;
    /**
     * Both are bare int codes; nothing in this class maps them to colors or levels, so any int is
     * stored as given.
     */
    private int warningColor;
    private int warningClass;
    private String warningString;

    public int getWraningRes() {
        return wraningRes;
    }

    public void setWraningRes(int wraningRes) {
        this.wraningRes = wraningRes;
    }

    public int getWarningColor() {
        return warningColor;
    }

    public WarningBean setWarningColor(int warningColor) {
        this.warningColor = warningColor;
        return this;
    }

    public int getWarningClass() {
        return warningClass;
    }

    public WarningBean setWarningClass(int warningClass) {
        this.warningClass = warningClass;
        return this;
    }

    public String getWarningString() {
        return warningString;
    }

    public WarningBean setWarningString(String warningString) {
        this.warningString = warningString;
        return this;
    }
}
