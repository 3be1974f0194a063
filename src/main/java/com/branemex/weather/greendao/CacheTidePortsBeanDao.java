/*
 * Maps CacheTidePortsBean to the cache_tide_ports_table SQLite table through greenDAO: createTable
 * and dropTable manage the schema, bindValues writes an entity's six columns into a statement, and
 * the readEntity methods build or refill an entity from a cursor row. Column order is fixed, so
 * the Properties ordinals, the CREATE TABLE list, the bind indexes and the cursor offsets must all
 * stay in step.
 */
package com.branemex.weather.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branemex.weather.entity.greendaoentity.CacheTidePortsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "cache_tide_ports_table".
*/
public class CacheTidePortsBeanDao extends AbstractDao<CacheTidePortsBean, Long> {

    public static final String TABLENAME = "cache_tide_ports_table";

    /**
     * Properties of entity CacheTidePortsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key is the tidal port's own id (tidal_city_table.id), written as given.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "id");
        /**
         * Ordinals 0 to 5 follow the column order in createTable; a new column needs the next
         * ordinal here plus matching bind and read slots below.
         */
        public final static Property TideName = new Property(1, String.class, "tideName", false, "TIDE_NAME");
        public final static Property Lat = new Property(2, double.class, "lat", false, "LAT");
        public final static Property Lng = new Property(3, double.class, "lng", false, "LNG");
        public final static Property AddTime = new Property(4, long.class, "addTime", false, "ADD_TIME");
        public final static Property PortId = new Property(5, int.class, "portId", false, "PORT_ID");
    }


    public CacheTidePortsBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CacheTidePortsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is kept; with false, creating over an existing
        // table fails in SQLite.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"cache_tide_ports_table\" (" + //
                "\"id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"TIDE_NAME\" TEXT," + // 1: tideName
                "\"LAT\" REAL NOT NULL ," + // 2: lat
                "\"LNG\" REAL NOT NULL ," + // 3: lng
                "\"ADD_TIME\" INTEGER NOT NULL ," + // 4: addTime
                "\"PORT_ID\" INTEGER NOT NULL );"); // 5: portId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"cache_tide_ports_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CacheTidePortsBean entity) {
        // The statement is reused between rows; without clearing, a null tideName would leave the
        // previous row's name bound at index 2.
        stmt.clearBindings();
        // Bind indexes start at 1, one above the Properties ordinal: id is ordinal 0 and index 1.
        stmt.bindLong(1, entity.getId());
 
        String tideName = entity.getTideName();
        if (tideName != null) {
            stmt.bindString(2, tideName);
        }
        // The four remaining values are primitives and always bound; portId's int widens to long
        // for bindLong.
        stmt.bindDouble(3, entity.getLat());
        stmt.bindDouble(4, entity.getLng());
        stmt.bindLong(5, entity.getAddTime());
        stmt.bindLong(6, entity.getPortId());
    }

    /**
     * Same binding as above for the platform statement type; both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CacheTidePortsBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String tideName = entity.getTideName();
        if (tideName != null) {
            stmt.bindString(2, tideName);
        }
        stmt.bindDouble(3, entity.getLat());
        stmt.bindDouble(4, entity.getLng());
        stmt.bindLong(5, entity.getAddTime());
        stmt.bindLong(6, entity.getPortId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public CacheTidePortsBean readEntity(Cursor cursor, int offset) {
        // Cursor offsets follow the constructor's parameter order, which matches the table's
        // column order.
        CacheTidePortsBean entity = new CacheTidePortsBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tideName
            cursor.getDouble(offset + 2), // lat
            cursor.getDouble(offset + 3), // lng
            cursor.getLong(offset + 4), // addTime
            cursor.getInt(offset + 5) // portId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CacheTidePortsBean entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        // Checks isNull first so a NULL column maps to null explicitly.
        entity.setTideName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLat(cursor.getDouble(offset + 2));
        entity.setLng(cursor.getDouble(offset + 3));
        entity.setAddTime(cursor.getLong(offset + 4));
        entity.setPortId(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CacheTidePortsBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY the SQLite rowid is the id column itself, so an entity
        // inserted with id 42 gets 42 back here.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CacheTidePortsBean entity) {
        if(entity != null) {
            // Autoboxes the primitive id, so the key is null only for a null entity.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CacheTidePortsBean entity) {
        // With a primitive key, presence cannot be told apart, so greenDAO's save(), which asks
        // hasKey, fails here; use insert, insertOrReplace or update instead.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO refresh an existing instance in place through the three-argument
        // readEntity.
        return true;
    }
    
}
