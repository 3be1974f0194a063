/*
 * Holds one city entry: its display name, spelling, numeric ids, location flag, refresh time, and
 * text fields for weather and sharing, with plain getters and setters around them. The name may
 * pack two parts joined by CITY_SPLIT. getAreaCity and getCity(String) split the name at its first
 * separator, while every other accessor only stores or returns a field. The class is Serializable,
 * so all its fields are written out with an instance.
 */
package com.branemex.weather.entity;

import java.io.Serializable;

public class City implements Serializable {

    /**
     * Starts as an empty string rather than null, so the split helpers work on a fresh instance.
     * Setting it to null makes getAreaCity and getCity(String) throw NullPointerException from
     * indexOf.
     */
    private String city = "";

    private String pinyin = "";
    private int type;
    /**
     * cityId, pid, level and the unmarked string fields below have package access, so classes in
     * this package can read or write them directly without the setters.
     */
    int cityId;
    private int isLocation = 0;
    private long refreshTime = 0;

    int pid;
    int level;
    /**
     * Public, and no constructor sets it, so it stays 0 until setId or a direct write.
     */
    public int id;
    String first_letter = "";
    String areaname = "";
    String ico = "";
    String wea_state = "";
    String wea_stemp = "";
    private String sharedata = "";
    private String shareindex = "";


    private boolean isSelect = false;

    /**
     * A single full-width comma character, which is why the split helpers can step past it with
     * index + 1.
     */
    public static final String CITY_SPLIT = "，";

    public City() {

    }

    /**
     * Leaves pid, level, first_letter, areaname and isSelect at their defaults of 0, empty string
     * and false.
     */
    public City(String city, String pinyin, int type, int cityId, int isLocation, long refreshTime) {
        this.city = city;
        this.pinyin = pinyin;
        this.type = type;
        this.cityId = cityId;
        this.isLocation = isLocation;
        this.refreshTime = refreshTime;
    }


    public City(String city, String pinyin, int type, int cityId, int isLocation, long refreshTime, int pid, int level, String first_letter, String areaname, boolean isSelect) {
        this.city = city;
        this.pinyin = pinyin;
        this.type = type;
        this.cityId = cityId;
        this.isLocation = isLocation;
        this.refreshTime = refreshTime;

        this.pid = pid;
        this.level = level;
        this.first_letter = first_letter;
        this.areaname = areaname;
        this.isSelect = isSelect;
    }

    public String getSharedata() {
        return sharedata;
    }

    public void setSharedata(String sharedata) {
        this.sharedata = sharedata;
    }

    public String getShareindex() {
        return shareindex;
    }

    public void setShareindex(String shareindex) {
        this.shareindex = shareindex;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getWea_state() {
        return wea_state;
    }

    public void setWea_state(String wea_state) {
        this.wea_state = wea_state;
    }

    public String getWea_stemp() {
        return wea_stemp;
    }

    public void setWea_stemp(String wea_stemp) {
        this.wea_stemp = wea_stemp;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getFirst_letter() {
        return first_letter;
    }

    public void setFirst_letter(String first_letter) {
        this.first_letter = first_letter;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    /**
     * Returns the text before the first CITY_SPLIT, or the whole name when there is none. For
     * "A，B，C" the result is "A".
     */
    public String getAreaCity() {

        int index = city.indexOf(CITY_SPLIT);

        if (index == -1) {
            return city;
        } else {
            return city.substring(0, index);
        }
    }

    /**
     * Swaps the two parts around connectStr. For "A，B" and "-", index is 1, the tail substring(2)
     * is "B", and the result is "B-A". Only the first separator counts, so "A，B，C" gives "B，C-A".
     * A name without the separator comes back unchanged and connectStr is ignored.
     */
    public String getCity(String connectStr) {

        int index = city.indexOf(CITY_SPLIT);

        if (index == -1) {
            return city;
        } else {
            StringBuilder sbBuilder = new StringBuilder();
            sbBuilder.append(city.substring(index + 1)).append(connectStr).append(city.substring(0, index));
            return sbBuilder.toString();
        }
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getIsLocation() {
        return isLocation;
    }

    public void setIsLocation(int isLocation) {
        this.isLocation = isLocation;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "City{" +
                "id=" + id +
                ", city='" + city + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", type=" + type +
                ", cityId=" + cityId +
                ", isLocation=" + isLocation +
                ", refreshTime=" + refreshTime +
                ", pid=" + pid +
                ", level=" + level +
                ", first_letter='" + first_letter + '\'' +
                ", areaname='" + areaname + '\'' +
                ", ico='" + ico + '\'' +
                ", wea_state='" + wea_state + '\'' +
                ", wea_stemp='" + wea_stemp + '\'' +
                ", sharedata='" + sharedata + '\'' +
                ", shareindex='" + shareindex + '\'' +
                ", isSelect=" + isSelect +
                ", jd=" + '}';
    }
}
