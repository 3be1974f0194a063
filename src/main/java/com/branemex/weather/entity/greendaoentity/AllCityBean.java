/*
 * Maps one row of the city table to a greenDAO entity with plain accessors, and keeps an optional
 * link to a DAO session so the row can delete or update itself. The session is attached through
 * __setDaoSession, which also picks this entity's DAO; until then delete and update throw.
 */
package com.branemex.weather.entity.greendaoentity;

import com.branemex.weather.greendao.AllCityBeanDao;
import com.branemex.weather.greendao.DaoSession;

import org.greenrobot.greendao.DaoException;

/**
 * One row of the shipped city table: level 1 province, level 2 city, level 3 district or county,
 * level 0 world city (with its continent). pid is the id of the parent row.
 */
public class AllCityBean {

    /**
     * Primitive long, so it is never null; a bean made with the empty constructor has id 0 until
     * setId runs.
     */
    private long id;
    /**
     * An int while id is a long, so a parent id above Integer.MAX_VALUE cannot be held here.
     */
    private int pid;
    private int level;
    private String pinyin;
    private String name;
    private String areaname;
    private String cityname;
    private String first_letter;
    /**
     * Lat and lng default to 0.0 when not set, which cannot be told apart from a real coordinate
     * of 0.
     */
    private double lat;
    private double lng;
    private String continent;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient AllCityBeanDao myDao;

    /**
     * Takes every column in table order; no value is checked or normalized.
     */
    public AllCityBean(long id, int pid, int level, String pinyin, String name, String areaname,
            String cityname, String first_letter, double lat, double lng, String continent) {
        this.id = id;
        this.pid = pid;
        this.level = level;
        this.pinyin = pinyin;
        this.name = name;
        this.areaname = areaname;
        this.cityname = cityname;
        this.first_letter = first_letter;
        this.lat = lat;
        this.lng = lng;
        this.continent = continent;
    }

    public AllCityBean() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPid() {
        return this.pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getPinyin() {
        return this.pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAreaname() {
        return this.areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getCityname() {
        return this.cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getFirst_letter() {
        return this.first_letter;
    }

    public void setFirst_letter(String first_letter) {
        this.first_letter = first_letter;
    }

    public double getLat() {
        return this.lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return this.lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getContinent() {
        return this.continent;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Covers both the never-attached case and a session cleared by passing null to
        // __setDaoSession.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Deletes the row matching this entity's key through its DAO.
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes all current field values back to the row with the same id.
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Keeps the session and its AllCityBeanDao together; passing null clears both, so delete
        // and update throw afterwards.
        this.daoSession = daoSession;
        // Example: attached with a live session, myDao points at that session's AllCityBeanDao and
        // update writes through it; attached with null, myDao becomes null.
        myDao = daoSession != null ? daoSession.getAllCityBeanDao() : null;
    }

    @Override
    public String toString() {
        // Prints only id, pid, level and name; pinyin, coordinates and the other columns are left
        // out.
        return "AllCityBean{id=" + id + ", pid=" + pid + ", level=" + level + ", name='" + name + "'}";
    }
}
