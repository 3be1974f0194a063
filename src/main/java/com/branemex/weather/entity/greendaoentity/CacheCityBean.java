/*
 * Stores one cached city: name and place fields, coordinates as strings, weather summary strings,
 * refresh and server timestamps, and a raw resultJson string. The same object travels three ways:
 * Java serialization, an Android Parcel through writeToParcel and the Parcel constructor, and
 * greenDAO, where __setDaoSession links it to a DAO so delete, refresh and update can act on the
 * stored row. writeToParcel and the Parcel constructor must handle the fields in one identical
 * order. The DAO links are transient and not parcelled, so any copy made by serialization or
 * unparcelling is detached and those three methods throw DaoException on it.
 */
package com.branemex.weather.entity.greendaoentity;

import android.os.Parcel;
import android.os.Parcelable;

import com.branemex.weather.greendao.CacheCityBeanDao;
import com.branemex.weather.greendao.DaoSession;

import java.io.Serializable;

import org.greenrobot.greendao.DaoException;

/**
 * 缓存的城市信息
 */
public class CacheCityBean implements Serializable, Parcelable  {

    /**
     * Fixed stream version for Java serialization; changing it makes data written with the old
     * value fail to deserialize into this class.
     */
    private static final long serialVersionUID = 6203762406526064314L;
    /**
     * Android uses this to rebuild beans from a Parcel: createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<CacheCityBean> CREATOR = new Parcelable.Creator<CacheCityBean>() {
        @Override
        public CacheCityBean createFromParcel(Parcel source) {
            return new CacheCityBean(source);
        }

        @Override
        public CacheCityBean[] newArray(int size) {
            return new CacheCityBean[size];
        }
    };

    /**
     * Boxed Long so it can be null; that is why it goes through writeValue and readValue, since
     * writeLong cannot carry a null.
     */
    private Long id;
    private String cityName;
    private String province;
    private String Street;
    private String district;
    private String pinyin;
    private int type;
    /**
     * Starts at -404 rather than 0 when the no-argument constructor is used; the all-argument and
     * Parcel constructors always overwrite it.
     */
    private int cityId = -404;
    private int isLocation;
    private int defaultCity;
    private String lng;
    private String lat;
    private long refreshTime;
    private long server_time;
    private int level;
    /**
     * These strings start empty instead of null only on the no-argument path; the other
     * constructors and the setters can still store null here.
     */
    private String first_letter = "";
    private String areaname = "";
    private String ico = "";
    private String wea_state = "";
    private String wea_icon = "";
    private String wea_stemp = "";
    private String sharedata = "";
    private String shareindex = "";
    /**
     * Kept as one opaque string; nothing in this class parses or checks it.
     */
    private String resultJson;

    public CacheCityBean() {
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them. A Parcel carries no field
     * names, so adding, removing or reordering a field in one method but not the other shifts
     * every later value into the wrong field or type.
     */
    protected CacheCityBean(Parcel in) {
        // readValue pairs with writeValue and yields null when a null id was written.
        id = (Long) in.readValue(Long.class.getClassLoader());
        cityName = in.readString();
        province = in.readString();
        Street = in.readString();
        pinyin = in.readString();
        type = in.readInt();
        cityId = in.readInt();
        isLocation = in.readInt();
        defaultCity = in.readInt();
        refreshTime = in.readLong();
        server_time = in.readLong();
        level = in.readInt();
        first_letter = in.readString();
        areaname = in.readString();
        ico = in.readString();
        wea_state = in.readString();
        wea_icon = in.readString();
        wea_stemp = in.readString();
        sharedata = in.readString();
        shareindex = in.readString();
        // lng, lat, resultJson and district come last, after shareindex, in both methods even
        // though district is declared earlier; position in the stream, not declaration order, is
        // what must match.
        lng=in.readString();
        lat=in.readString();
        resultJson=in.readString();
        district=in.readString();
    }

    /**
     * Parameter order differs from field order: district comes before street, and the JSON string
     * is last under the name jsonResult. Callers must follow this list exactly, since swapping any
     * two of the many String arguments still compiles.
     */
    public CacheCityBean(Long id, String cityName, String province, String district, String street, String pinyin, int type,
                    int cityId, int isLocation, int defaultCity, long refreshTime, long server_time, int level,
                    String first_letter, String areaname, String ico, String wea_state, String wea_icon,
                    String wea_stemp, String sharedata, String shareindex, String lng, String lat,String jsonResult) {
        this.id = id;
        this.cityName = cityName;
        this.province = province;
        this.district=district;
        // The field is named Street with a capital S, so the lowercase parameter street does not
        // shadow it and no this. prefix is needed.
        Street = street;
        this.pinyin = pinyin;
        this.type = type;
        this.cityId = cityId;
        this.isLocation = isLocation;
        this.defaultCity = defaultCity;
        this.refreshTime = refreshTime;
        this.server_time = server_time;
        this.level = level;
        this.first_letter = first_letter;
        this.areaname = areaname;
        this.ico = ico;
        this.wea_state = wea_state;
        this.wea_icon = wea_icon;
        this.wea_stemp = wea_stemp;
        this.sharedata = sharedata;
        this.shareindex = shareindex;
        this.lng = lng;
        this.lat = lat;
        this.resultJson=jsonResult;
    }




    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String street) {
        Street = street;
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

    public int getDefaultCity() {
        return defaultCity;
    }

    public void setDefaultCity(int defaultCity) {
        this.defaultCity = defaultCity;
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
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

    public String getWea_icon() {
        return wea_icon;
    }

    public void setWea_icon(String wea_icon) {
        this.wea_icon = wea_icon;
    }

    public String getWea_stemp() {
        return wea_stemp;
    }

    public void setWea_stemp(String wea_stemp) {
        this.wea_stemp = wea_stemp;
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




    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getResultJson() {
        return resultJson;
    }

    public void setResultJson(String resultJson) {
        this.resultJson = resultJson;
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CacheCityBeanDao myDao;

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession; a bean made with new, from a Parcel or by
        // deserialization has none, so this throws DaoException rather than a
        // NullPointerException. refresh and update use the same guard.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads the field values from the stored row, discarding any unsaved changes made to
        // this object.
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the bean: myDao becomes null, and delete, refresh and update then
        // throw DaoException.
        myDao = daoSession != null ? daoSession.getCacheCityBeanDao() : null;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue adds a type tag so a null id survives; every other field uses a typed write,
        // and the order below must match the Parcel constructor read for read.
        dest.writeValue(this.id);
        dest.writeString(this.cityName);
        dest.writeString(this.province);
        dest.writeString(this.Street);
        dest.writeString(this.pinyin);
        dest.writeInt(this.type);
        dest.writeInt(this.cityId);
        dest.writeInt(this.isLocation);
        dest.writeInt(this.defaultCity);
        dest.writeLong(this.refreshTime);
        dest.writeLong(this.server_time);
        dest.writeInt(this.level);
        dest.writeString(this.first_letter);
        dest.writeString(this.areaname);
        dest.writeString(this.ico);
        dest.writeString(this.wea_state);
        dest.writeString(this.wea_icon);
        dest.writeString(this.wea_stemp);
        dest.writeString(this.sharedata);
        dest.writeString(this.shareindex);
        dest.writeString(lng);
        dest.writeString(lat);
        dest.writeString(resultJson);
        dest.writeString(district);
    }
}
