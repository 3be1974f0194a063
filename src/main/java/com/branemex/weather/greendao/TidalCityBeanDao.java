/*
 * Maps TidalCityBean objects to rows of the SQLite table "tidal_city_table" through greenDAO's
 * AbstractDao, keyed by a long id. createTable and dropTable manage the schema. The two bindValues
 * methods write an entity into a prepared statement, and the readEntity methods rebuild one from a
 * cursor row. Column order ties them together: the Properties ordinal, the one-based bind index
 * minus one, and the cursor offset all name the same column. A new column must therefore go in the
 * same position in every member.
 */
package com.branemex.weather.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branemex.weather.entity.greendaoentity.TidalCityBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "tidal_city_table".
 */
public class TidalCityBeanDao extends AbstractDao<TidalCityBean, Long> {

    /**
     * Table name also written out as a literal in the SQL of createTable and dropTable, so a
     * rename has to touch all three.
     */
    public static final String TABLENAME = "tidal_city_table";

    /**
     * Properties of entity TidalCityBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the column ordinal, Java type, property name, primary-key flag and
         * column name, and only Id is marked as the key. For example, Lng has ordinal 4, is bound
         * at statement index 5 and is read at cursor offset + 4.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property Proid = new Property(2, int.class, "proid", false, "proid");
        public final static Property Provname = new Property(3, String.class, "provname", false, "provname");
        public final static Property Lng = new Property(4, double.class, "lng", false, "lng");
        public final static Property Lat = new Property(5, double.class, "lat", false, "lat");
        public final static Property Value = new Property(6, int.class, "value", false, "value");
        public final static Property Portid = new Property(7, int.class, "portid", false, "portid");
        public final static Property Lnglat = new Property(8, String.class, "lnglat", false, "lnglat");
        public final static Property Pinyin = new Property(9, String.class, "pinyin", false, "pinyin");
        public final static Property Bgpicture = new Property(10, String.class, "bgpicture", false, "bgpicture");
    }


    public TidalCityBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TidalCityBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Primitive fields (id, proid, lng, lat, value, portid) get NOT NULL columns because their
        // getters cannot yield null. The five TEXT columns stay nullable to match the null checks
        // in bindValues and readEntity. With ifNotExists true, an existing table is left alone
        // instead of the statement failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"tidal_city_table\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"name\" TEXT," + // 1: name
                "\"proid\" INTEGER NOT NULL ," + // 2: proid
                "\"provname\" TEXT," + // 3: provname
                "\"lng\" REAL NOT NULL ," + // 4: lng
                "\"lat\" REAL NOT NULL ," + // 5: lat
                "\"value\" INTEGER NOT NULL ," + // 6: value
                "\"portid\" INTEGER NOT NULL ," + // 7: portid
                "\"lnglat\" TEXT," + // 8: lnglat
                "\"pinyin\" TEXT," + // 9: pinyin
                "\"bgpicture\" TEXT);"); // 10: bgpicture
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error; with true,
        // the statement does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tidal_city_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TidalCityBean entity) {
        // Bindings are cleared first because the statement is reused. A null String is then simply
        // left unbound, which SQLite stores as NULL, so a value bound for an earlier entity cannot
        // end up in this row.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getProid());
 
        String provname = entity.getProvname();
        if (provname != null) {
            stmt.bindString(4, provname);
        }
        stmt.bindDouble(5, entity.getLng());
        stmt.bindDouble(6, entity.getLat());
        stmt.bindLong(7, entity.getValue());
        stmt.bindLong(8, entity.getPortid());
 
        String lnglat = entity.getLnglat();
        if (lnglat != null) {
            stmt.bindString(9, lnglat);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(10, pinyin);
        }
 
        String bgpicture = entity.getBgpicture();
        if (bgpicture != null) {
            stmt.bindString(11, bgpicture);
        }
    }

    /**
     * Same column order and null handling as the DatabaseStatement version, for callers that pass
     * the platform SQLiteStatement directly.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TidalCityBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getProid());
 
        String provname = entity.getProvname();
        if (provname != null) {
            stmt.bindString(4, provname);
        }
        stmt.bindDouble(5, entity.getLng());
        stmt.bindDouble(6, entity.getLat());
        stmt.bindLong(7, entity.getValue());
        stmt.bindLong(8, entity.getPortid());
 
        String lnglat = entity.getLnglat();
        if (lnglat != null) {
            stmt.bindString(9, lnglat);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(10, pinyin);
        }
 
        String bgpicture = entity.getBgpicture();
        if (bgpicture != null) {
            stmt.bindString(11, bgpicture);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, so a query that selects other
        // columns before it passes a non-zero offset.
        return cursor.getLong(offset + 0);
    }    

    /**
     * Reads the 11 columns at offset + 0 through offset + 10 in Properties order. For the TEXT
     * columns, isNull is checked first so a NULL becomes null; for example, with offset 0 a NULL
     * at column 9 yields a null pinyin.
     */
    @Override
    public TidalCityBean readEntity(Cursor cursor, int offset) {
        TidalCityBean entity = new TidalCityBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // proid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // provname
            cursor.getDouble(offset + 4), // lng
            cursor.getDouble(offset + 5), // lat
            cursor.getInt(offset + 6), // value
            cursor.getInt(offset + 7), // portid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lnglat
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pinyin
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // bgpicture
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance in place with the same column mapping as the constructor path
     * above, overwriting every field including the id.
     */
    @Override
    public void readEntity(Cursor cursor, TidalCityBean entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProid(cursor.getInt(offset + 2));
        entity.setProvname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLng(cursor.getDouble(offset + 4));
        entity.setLat(cursor.getDouble(offset + 5));
        entity.setValue(cursor.getInt(offset + 6));
        entity.setPortid(cursor.getInt(offset + 7));
        entity.setLnglat(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPinyin(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBgpicture(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TidalCityBean entity, long rowId) {
        // After an insert, the SQLite row id becomes the entity's id, so the same object can then
        // be addressed by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TidalCityBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TidalCityBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
