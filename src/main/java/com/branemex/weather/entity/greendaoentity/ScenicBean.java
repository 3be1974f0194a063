package com.branemex.weather.entity.greendaoentity;

/**
 * 景区: one row of the shipped scenic table. cityid is the level-3 city and citypid its level-2
 * parent. In skiing mode the screens reuse the bean, with the skiing id kept in pinyin and type
 * "skiing".
 */
public class ScenicBean {

    private long id;
    private String name;
    private String pinyin;
    private String type;
    private int cityid;
    private int citypid;

    public ScenicBean(long id, String name, String pinyin, String type, int cityid, int citypid) {
        this.id = id;
        this.name = name;
        this.pinyin = pinyin;
        this.type = type;
        this.cityid = cityid;
        this.citypid = citypid;
    }

    public ScenicBean() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return this.pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCityid() {
        return this.cityid;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public int getCitypid() {
        return this.citypid;
    }

    public void setCitypid(int citypid) {
        this.citypid = citypid;
    }
}
