/*
 * Mutable row model for the city query list, holding a type, a city name, a city id and a
 * selection flag. Each setter returns this, so calls can chain.
 */
package com.branemex.weather.entity;

/**
 * 城市天气查询界面类型实体类
 *
 */

public class AddCityBean {
    private int type;
    private String addCityName;
    /**
     * Neither constructor sets this, so it stays 0 until setCityId is called.
     */
    private int cityId;
    private boolean isSelect;

    @Override
    public String toString() {
        return "AddCityBean{" +
                "type=" + type +
                ", addCityName='" + addCityName + '\'' +
                ", cityId=" + cityId +
                ", isSelect=" + isSelect +
                '}';
    }

    /**
     * A new row starts unselected.
     */
    public AddCityBean(int type, String addCityName) {
        this.type = type;
        this.addCityName = addCityName;
        this.isSelect = false;
    }

    public AddCityBean(int type, String addCityName,
                       boolean isSelect) {
        this.type = type;
        this.addCityName = addCityName;
        this.isSelect = isSelect;
    }

    public int getType() {
        return type;
    }

    /**
     * Returning this allows chaining, e.g. new AddCityBean(1, "x").setCityId(5).setSelect(true).
     */
    public AddCityBean setType(int type) {
        this.type = type;
        return this;
    }

    public String getAddCityName() {
        return addCityName;
    }

    public AddCityBean setAddCityName(String addCityName) {
        this.addCityName = addCityName;
        return this;
    }



    public boolean isSelect() {
        return isSelect;
    }

    public AddCityBean setSelect(boolean select) {
        isSelect = select;
        return this;
    }

    public int getCityId() {
        return cityId;
    }

    public AddCityBean setCityId(int cityId) {
        this.cityId = cityId;
        return this;
    }
}
