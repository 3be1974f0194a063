/*
 * Maps ScenicBean objects to rows of scenic_table and back. Properties, the CREATE TABLE text,
 * both bindValues methods and both readEntity methods all use one column order: id, name, pinyin,
 * type, cityid, citypid. A column that is added or moved must change in all of them together. The
 * key is the entity's primitive long id, which is always bound on insert and set again from the
 * row id afterwards.
 */
package com.branemex.weather.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branemex.weather.entity.greendaoentity.ScenicBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "scenic_table".
*/
public class ScenicBeanDao extends AbstractDao<ScenicBean, Long> {

    public static final String TABLENAME = "scenic_table";

    /**
     * Properties of entity ScenicBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name;
         * the ordinal is the column's 0-based position used by the read methods.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property Pinyin = new Property(2, String.class, "pinyin", false, "pinyin");
        public final static Property Type = new Property(3, String.class, "type", false, "type");
        public final static Property Cityid = new Property(4, int.class, "cityid", false, "cityid");
        public final static Property Citypid = new Property(5, int.class, "citypid", false, "citypid");
    }


    public ScenicBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ScenicBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The id column is INTEGER PRIMARY KEY, so it is SQLite's row id; with ifNotExists false
        // the statement fails if the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"scenic_table\" (" + //
                "\"id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"name\" TEXT," + // 1: name
                "\"pinyin\" TEXT," + // 2: pinyin
                "\"type\" TEXT," + // 3: type
                "\"cityid\" INTEGER NOT NULL ," + // 4: cityid
                "\"citypid\" INTEGER NOT NULL );"); // 5: citypid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"scenic_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ScenicBean entity) {
        // The statement is reused across entities, so bindings are cleared first; a null name,
        // pinyin or type then stays NULL instead of keeping the last entity's value.
        stmt.clearBindings();
        // Bind indexes are 1-based, one more than the property ordinal: id binds at 1 and citypid
        // at 6.
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(3, pinyin);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
        stmt.bindLong(5, entity.getCityid());
        stmt.bindLong(6, entity.getCitypid());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ScenicBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(3, pinyin);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
        stmt.bindLong(5, entity.getCityid());
        stmt.bindLong(6, entity.getCitypid());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, which is not 0 when the query
        // also selects other columns.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public ScenicBean readEntity(Cursor cursor, int offset) {
        // Text columns that are NULL come back as null; cityid and citypid are declared NOT NULL
        // and are read as plain ints.
        ScenicBean entity = new ScenicBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pinyin
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.getInt(offset + 4), // cityid
            cursor.getInt(offset + 5) // citypid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ScenicBean entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPinyin(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCityid(cursor.getInt(offset + 4));
        entity.setCitypid(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ScenicBean entity, long rowId) {
        // rowId is the row id SQLite returned for the insert; because id is the row id, an entity
        // inserted with id 42 gets 42 back here.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ScenicBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ScenicBean entity) {
        // A primitive id has no unset value to test, so asking whether an entity has a key throws
        // instead of answering.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
