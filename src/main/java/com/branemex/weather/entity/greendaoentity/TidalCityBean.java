/*
 * Describes one tide location: an id, a name, a province id and name, coordinates both as two
 * doubles and as one lnglat string, an int value, a port id, a pinyin string and a background
 * picture string. It holds no logic: the all-argument constructor and setters only store values,
 * and nothing keeps lng and lat in agreement with lnglat.
 */
package com.branemex.weather.entity.greendaoentity;

/**
 * 潮汐
 */
public class TidalCityBean {
  private long id;
  private String name;
  private int proid;
  private String provname;
  private double lng;
  private double lat;
  private int value;
  private int portid;
  private String lnglat;
  private String pinyin;
  private String bgpicture;

  /**
   * Eleven parameters in field order; the int parameters proid, value and portid, and the doubles
   * lng and lat, can be passed in the wrong slots without a compile error.
   */
  public TidalCityBean(long id, String name, int proid, String provname, double lng, double lat,
          int value, int portid, String lnglat, String pinyin, String bgpicture) {
    this.id = id;
    this.name = name;
    this.proid = proid;
    this.provname = provname;
    this.lng = lng;
    this.lat = lat;
    this.value = value;
    this.portid = portid;
    this.lnglat = lnglat;
    this.pinyin = pinyin;
    this.bgpicture = bgpicture;
  }

  /**
   * Leaves id and all numbers at 0 and all strings null until the setters fill them.
   */
  public TidalCityBean() {

  }


  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getProid() {
    return proid;
  }

  public void setProid(int proid) {
    this.proid = proid;
  }

  public String getProvname() {
    return provname;
  }

  public void setProvname(String provname) {
    this.provname = provname;
  }

  public double getLng() {
    return lng;
  }

  public void setLng(double lng) {
    this.lng = lng;
  }

  public double getLat() {
    return lat;
  }

  public void setLat(double lat) {
    this.lat = lat;
  }

  public int getValue() {
    return value;
  }

  public void setValue(int value) {
    this.value = value;
  }

  public int getPortid() {
    return portid;
  }

  public void setPortid(int portid) {
    this.portid = portid;
  }

  public String getLnglat() {
    return lnglat;
  }

  public void setLnglat(String lnglat) {
    this.lnglat = lnglat;
  }

  public String getPinyin() {
    return pinyin;
  }

  public void setPinyin(String pinyin) {
    this.pinyin = pinyin;
  }

  public String getBgpicture() {
    return bgpicture;
  }

  public void setBgpicture(String bgpicture) {
    this.bgpicture = bgpicture;
  }
}
