/*
 * Holds one integer x/y point. The setters return this, so calls chain, e.g. new TidePointBean(0,
 * 0).setPointX(5).setPointY(8). toString then prints TidePointBean{pointX=5, pointY=8}.
 */
package com.branemex.weather.entity;

public class TidePointBean {
    private int pointX;
    private int pointY;

    public TidePointBean(int pointX, int pointY) {
        this.pointX = pointX;
        this.pointY = pointY;
    }

    public int getPointX() {
        return pointX;
    }

    public TidePointBean setPointX(int pointX) {
        this.pointX = pointX;
        return this;
    }

    public int getPointY() {
        return pointY;
    }

    public TidePointBean setPointY(int pointY) {
        this.pointY = pointY;
        return this;
    }

    @Override
    public String toString() {
        return "TidePointBean{" +
                "pointX=" + pointX +
                ", pointY=" + pointY +
                '}';
    }
}
