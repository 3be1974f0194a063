/*
 * Maps CacheCityBean entities to rows of the SQLite table "cache_city_table" for greenDAO, keyed
 * by an auto-incremented Long id. createTable and dropTable issue the DDL, and the two identical
 * bindValues overloads write the 24 fields into statements. The readEntity overloads build or
 * refill an entity from a cursor row, and readKey pulls out just the id. On insert, an entity with
 * a null id leaves parameter 1 unbound and SQLite assigns the row id; updateKeyAfterInsert then
 * writes that id back so that getKey and hasKey see it. Property ordinals, DDL order, bind
 * positions and cursor offsets must stay aligned.
 */
package com.branemex.weather.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branemex.weather.entity.greendaoentity.CacheCityBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "cache_city_table".
*/
public class CacheCityBeanDao extends AbstractDao<CacheCityBean, Long> {

    /**
     * The DDL strings below repeat this table name literally, so both must be changed together.
     */
    public static final String TABLENAME = "cache_city_table";

    /**
     * Properties of entity CacheCityBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key (fourth argument true) and keeps the
         * lower-case column name "id". Every other column is its field name in upper snake case;
         * for example, cityName maps to CITY_NAME.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property CityName = new Property(1, String.class, "cityName", false, "CITY_NAME");
        public final static Property Province = new Property(2, String.class, "province", false, "PROVINCE");
        public final static Property District = new Property(3, String.class, "district", false, "DISTRICT");
        /**
         * The field name is spelled "Street" with a capital letter, matching getStreet and
         * setStreet, while the column is STREET.
         */
        public final static Property Street = new Property(4, String.class, "Street", false, "STREET");
        public final static Property Pinyin = new Property(5, String.class, "pinyin", false, "PINYIN");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property CityId = new Property(7, int.class, "cityId", false, "CITY_ID");
        public final static Property IsLocation = new Property(8, int.class, "isLocation", false, "IS_LOCATION");
        public final static Property DefaultCity = new Property(9, int.class, "defaultCity", false, "DEFAULT_CITY");
        public final static Property RefreshTime = new Property(10, long.class, "refreshTime", false, "REFRESH_TIME");
        public final static Property Server_time = new Property(11, long.class, "server_time", false, "SERVER_TIME");
        public final static Property Level = new Property(12, int.class, "level", false, "LEVEL");
        public final static Property First_letter = new Property(13, String.class, "first_letter", false, "FIRST_LETTER");
        public final static Property Areaname = new Property(14, String.class, "areaname", false, "AREANAME");
        public final static Property Ico = new Property(15, String.class, "ico", false, "ICO");
        public final static Property Wea_state = new Property(16, String.class, "wea_state", false, "WEA_STATE");
        public final static Property Wea_icon = new Property(17, String.class, "wea_icon", false, "WEA_ICON");
        public final static Property Wea_stemp = new Property(18, String.class, "wea_stemp", false, "WEA_STEMP");
        public final static Property Sharedata = new Property(19, String.class, "sharedata", false, "SHAREDATA");
        public final static Property Shareindex = new Property(20, String.class, "shareindex", false, "SHAREINDEX");
        /**
         * lng and lat are Strings here and stored as TEXT, unlike the REAL columns of the all-city
         * table. Comparing or sorting them in SQL therefore follows text order; for example,
         * "10.5" sorts before "9.1".
         */
        public final static Property Lng = new Property(21, String.class, "lng", false, "LNG");
        public final static Property Lat = new Property(22, String.class, "lat", false, "LAT");
        /**
         * resultJson is stored and read as plain text; nothing in this DAO parses it.
         */
        public final static Property ResultJson = new Property(23, String.class, "resultJson", false, "RESULT_JSON");
    }

    /**
     * Session passed to each entity in attachEntity; it is null when the one-argument constructor
     * built this DAO.
     */
    private DaoSession daoSession;


    public CacheCityBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CacheCityBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating the table again does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes id the SQLite row id, and AUTOINCREMENT stops SQLite from
        // reusing the ids of deleted rows. The int and long columns are NOT NULL to match their
        // primitive property types.
        db.execSQL("CREATE TABLE " + constraint + "\"cache_city_table\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CITY_NAME\" TEXT," + // 1: cityName
                "\"PROVINCE\" TEXT," + // 2: province
                "\"DISTRICT\" TEXT," + // 3: district
                "\"STREET\" TEXT," + // 4: Street
                "\"PINYIN\" TEXT," + // 5: pinyin
                "\"TYPE\" INTEGER NOT NULL ," + // 6: type
                "\"CITY_ID\" INTEGER NOT NULL ," + // 7: cityId
                "\"IS_LOCATION\" INTEGER NOT NULL ," + // 8: isLocation
                "\"DEFAULT_CITY\" INTEGER NOT NULL ," + // 9: defaultCity
                "\"REFRESH_TIME\" INTEGER NOT NULL ," + // 10: refreshTime
                "\"SERVER_TIME\" INTEGER NOT NULL ," + // 11: server_time
                "\"LEVEL\" INTEGER NOT NULL ," + // 12: level
                "\"FIRST_LETTER\" TEXT," + // 13: first_letter
                "\"AREANAME\" TEXT," + // 14: areaname
                "\"ICO\" TEXT," + // 15: ico
                "\"WEA_STATE\" TEXT," + // 16: wea_state
                "\"WEA_ICON\" TEXT," + // 17: wea_icon
                "\"WEA_STEMP\" TEXT," + // 18: wea_stemp
                "\"SHAREDATA\" TEXT," + // 19: sharedata
                "\"SHAREINDEX\" TEXT," + // 20: shareindex
                "\"LNG\" TEXT," + // 21: lng
                "\"LAT\" TEXT," + // 22: lat
                "\"RESULT_JSON\" TEXT);"); // 23: resultJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"cache_city_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CacheCityBean entity) {
        // Clearing first resets every parameter to NULL; the null checks below rely on this when a
        // reused statement still holds the previous entity's values.
        stmt.clearBindings();
 
        // A null id is left unbound, so an INSERT passes NULL and SQLite picks the next row id. A
        // non-null id is written as given, and a plain INSERT with an id that already exists fails
        // the primary-key constraint.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(2, cityName);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(3, province);
        }
 
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(4, district);
        }
 
        String Street = entity.getStreet();
        if (Street != null) {
            stmt.bindString(5, Street);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(6, pinyin);
        }
        // The seven numeric fields are bound without null checks, so these columns never receive
        // NULL; the int values are widened to long by bindLong.
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getCityId());
        stmt.bindLong(9, entity.getIsLocation());
        stmt.bindLong(10, entity.getDefaultCity());
        // refreshTime and server_time are long values bound at full width, so no truncation
        // happens as it would with an int column type.
        stmt.bindLong(11, entity.getRefreshTime());
        stmt.bindLong(12, entity.getServer_time());
        stmt.bindLong(13, entity.getLevel());
 
        String first_letter = entity.getFirst_letter();
        if (first_letter != null) {
            stmt.bindString(14, first_letter);
        }
 
        String areaname = entity.getAreaname();
        if (areaname != null) {
            stmt.bindString(15, areaname);
        }
 
        String ico = entity.getIco();
        if (ico != null) {
            stmt.bindString(16, ico);
        }
 
        String wea_state = entity.getWea_state();
        if (wea_state != null) {
            stmt.bindString(17, wea_state);
        }
 
        String wea_icon = entity.getWea_icon();
        if (wea_icon != null) {
            stmt.bindString(18, wea_icon);
        }
 
        String wea_stemp = entity.getWea_stemp();
        if (wea_stemp != null) {
            stmt.bindString(19, wea_stemp);
        }
 
        String sharedata = entity.getSharedata();
        if (sharedata != null) {
            stmt.bindString(20, sharedata);
        }
 
        String shareindex = entity.getShareindex();
        if (shareindex != null) {
            stmt.bindString(21, shareindex);
        }
 
        // The coordinates are bound as text, exactly as the entity holds them; no numeric
        // conversion happens here.
        String lng = entity.getLng();
        if (lng != null) {
            stmt.bindString(22, lng);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(23, lat);
        }
 
        // Position 24 is ordinal 23 plus one, the last parameter of the 24-column row.
        String resultJson = entity.getResultJson();
        if (resultJson != null) {
            stmt.bindString(24, resultJson);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CacheCityBean entity) {
        // Same binding as the DatabaseStatement overload above; change both together so that rows
        // are written the same way whichever statement type greenDAO uses.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(2, cityName);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(3, province);
        }
 
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(4, district);
        }
 
        String Street = entity.getStreet();
        if (Street != null) {
            stmt.bindString(5, Street);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(6, pinyin);
        }
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getCityId());
        stmt.bindLong(9, entity.getIsLocation());
        stmt.bindLong(10, entity.getDefaultCity());
        stmt.bindLong(11, entity.getRefreshTime());
        stmt.bindLong(12, entity.getServer_time());
        stmt.bindLong(13, entity.getLevel());
 
        String first_letter = entity.getFirst_letter();
        if (first_letter != null) {
            stmt.bindString(14, first_letter);
        }
 
        String areaname = entity.getAreaname();
        if (areaname != null) {
            stmt.bindString(15, areaname);
        }
 
        String ico = entity.getIco();
        if (ico != null) {
            stmt.bindString(16, ico);
        }
 
        String wea_state = entity.getWea_state();
        if (wea_state != null) {
            stmt.bindString(17, wea_state);
        }
 
        String wea_icon = entity.getWea_icon();
        if (wea_icon != null) {
            stmt.bindString(18, wea_icon);
        }
 
        String wea_stemp = entity.getWea_stemp();
        if (wea_stemp != null) {
            stmt.bindString(19, wea_stemp);
        }
 
        String sharedata = entity.getSharedata();
        if (sharedata != null) {
            stmt.bindString(20, sharedata);
        }
 
        String shareindex = entity.getShareindex();
        if (shareindex != null) {
            stmt.bindString(21, shareindex);
        }
 
        String lng = entity.getLng();
        if (lng != null) {
            stmt.bindString(22, lng);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(23, lat);
        }
 
        String resultJson = entity.getResultJson();
        if (resultJson != null) {
            stmt.bindString(24, resultJson);
        }
    }

    @Override
    protected final void attachEntity(CacheCityBean entity) {
        super.attachEntity(entity);
        // Runs after the base class has attached the entity and gives it this DAO's session, which
        // is null if the one-argument constructor was used.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at the given offset; a NULL there gives a null key rather than
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CacheCityBean readEntity(Cursor cursor, int offset) {
        // Each value is read at offset plus ordinal. With offset 0, CITY_ID is column 7 and
        // RESULT_JSON is column 23; when this table's columns start at 10 in a joined row, CITY_ID
        // comes from column 17. The id and the text columns go through isNull so that SQL NULL
        // stays Java null, while the primitive columns are read directly.
        CacheCityBean entity = new CacheCityBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cityName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // province
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // district
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Street
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pinyin
            cursor.getInt(offset + 6), // type
            cursor.getInt(offset + 7), // cityId
            cursor.getInt(offset + 8), // isLocation
            cursor.getInt(offset + 9), // defaultCity
            cursor.getLong(offset + 10), // refreshTime
            cursor.getLong(offset + 11), // server_time
            cursor.getInt(offset + 12), // level
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // first_letter
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // areaname
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // ico
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // wea_state
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // wea_icon
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // wea_stemp
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // sharedata
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // shareindex
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // lng
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // lat
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // resultJson
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CacheCityBean entity, int offset) {
        // Overwrites every field of an existing entity, including its id, using the same column
        // layout as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCityName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProvince(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDistrict(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStreet(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPinyin(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setCityId(cursor.getInt(offset + 7));
        entity.setIsLocation(cursor.getInt(offset + 8));
        entity.setDefaultCity(cursor.getInt(offset + 9));
        entity.setRefreshTime(cursor.getLong(offset + 10));
        entity.setServer_time(cursor.getLong(offset + 11));
        entity.setLevel(cursor.getInt(offset + 12));
        entity.setFirst_letter(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAreaname(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIco(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWea_state(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setWea_icon(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setWea_stemp(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSharedata(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setShareindex(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLng(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setLat(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setResultJson(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CacheCityBean entity, long rowId) {
        // Copies the row id that SQLite assigned onto the entity, so after an insert the object
        // carries the key that getKey and hasKey report.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CacheCityBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CacheCityBean entity) {
        // Unlike getKey, this dereferences the entity, so a null argument throws a
        // NullPointerException. An entity whose id is still null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Updates are allowed for this entity type; they rely on the id key to find the row.
        return true;
    }
    
}
