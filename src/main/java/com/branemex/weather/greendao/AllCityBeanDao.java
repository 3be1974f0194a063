/*
 * Maps AllCityBean entities to rows of the SQLite table "all_city_table" for greenDAO, which calls
 * these methods while inserting, loading and updating rows. createTable and dropTable issue the
 * DDL. The two bindValues overloads write an entity's eleven fields into a statement, and the two
 * readEntity overloads rebuild fields from a cursor row in the same column order. The table has no
 * primary key, so every key hook returns null or false and no row has an identity. Property
 * ordinals, DDL column order, bind positions and cursor offsets must all line up.
 */
package com.branemex.weather.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branemex.weather.entity.greendaoentity.AllCityBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "all_city_table".
*/
public class AllCityBeanDao extends AbstractDao<AllCityBean, Void> {

    /**
     * The DDL strings below repeat this table name literally, so changing one without the others
     * would split reads and writes across two tables.
     */
    public static final String TABLENAME = "all_city_table";

    /**
     * Properties of entity AllCityBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, entity field name, primary-key flag and
         * column name. Every flag in this class is false, and each column name equals the
         * lower-case field name, unlike the upper-case columns of the cache table.
         */
        public final static Property Id = new Property(0, long.class, "id", false, "id");
        public final static Property Pid = new Property(1, int.class, "pid", false, "pid");
        public final static Property Level = new Property(2, int.class, "level", false, "level");
        public final static Property Pinyin = new Property(3, String.class, "pinyin", false, "pinyin");
        public final static Property Name = new Property(4, String.class, "name", false, "name");
        public final static Property Areaname = new Property(5, String.class, "areaname", false, "areaname");
        public final static Property Cityname = new Property(6, String.class, "cityname", false, "cityname");
        public final static Property First_letter = new Property(7, String.class, "first_letter", false, "first_letter");
        public final static Property Lat = new Property(8, double.class, "lat", false, "lat");
        public final static Property Lng = new Property(9, double.class, "lng", false, "lng");
        public final static Property Continent = new Property(10, String.class, "continent", false, "continent");
    }

    /**
     * Session handed to each entity in attachEntity; it stays null when the one-argument
     * constructor built this DAO.
     */
    private DaoSession daoSession;


    public AllCityBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AllCityBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // id is NOT NULL but not a primary key, so duplicate ids are accepted. The numeric columns
        // are NOT NULL to match the primitive Java types of their properties.
        db.execSQL("CREATE TABLE " + constraint + "\"all_city_table\" (" + //
                "\"id\" INTEGER NOT NULL ," + // 0: id
                "\"pid\" INTEGER NOT NULL ," + // 1: pid
                "\"level\" INTEGER NOT NULL ," + // 2: level
                "\"pinyin\" TEXT," + // 3: pinyin
                "\"name\" TEXT," + // 4: name
                "\"areaname\" TEXT," + // 5: areaname
                "\"cityname\" TEXT," + // 6: cityname
                "\"first_letter\" TEXT," + // 7: first_letter
                "\"lat\" REAL NOT NULL ," + // 8: lat
                "\"lng\" REAL NOT NULL ," + // 9: lng
                "\"continent\" TEXT);"); // 10: continent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"all_city_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AllCityBean entity) {
        // Clearing first resets every parameter to NULL; a null string is skipped below, so
        // without this a reused statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
        // Positions are the ordinal plus one because SQLite parameters count from 1; for example,
        // pid has ordinal 1 and binds at position 2.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getPid());
        stmt.bindLong(3, entity.getLevel());
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(4, pinyin);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String areaname = entity.getAreaname();
        if (areaname != null) {
            stmt.bindString(6, areaname);
        }
 
        String cityname = entity.getCityname();
        if (cityname != null) {
            stmt.bindString(7, cityname);
        }
 
        String first_letter = entity.getFirst_letter();
        if (first_letter != null) {
            stmt.bindString(8, first_letter);
        }
        // lat and lng are read as doubles and always bound, so their REAL columns never receive
        // NULL.
        stmt.bindDouble(9, entity.getLat());
        stmt.bindDouble(10, entity.getLng());
 
        String continent = entity.getContinent();
        if (continent != null) {
            stmt.bindString(11, continent);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AllCityBean entity) {
        // Same binding as the DatabaseStatement overload above; change both together, or writes
        // will differ depending on which statement type greenDAO uses.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getPid());
        stmt.bindLong(3, entity.getLevel());
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(4, pinyin);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String areaname = entity.getAreaname();
        if (areaname != null) {
            stmt.bindString(6, areaname);
        }
 
        String cityname = entity.getCityname();
        if (cityname != null) {
            stmt.bindString(7, cityname);
        }
 
        String first_letter = entity.getFirst_letter();
        if (first_letter != null) {
            stmt.bindString(8, first_letter);
        }
        stmt.bindDouble(9, entity.getLat());
        stmt.bindDouble(10, entity.getLng());
 
        String continent = entity.getContinent();
        if (continent != null) {
            stmt.bindString(11, continent);
        }
    }

    @Override
    protected final void attachEntity(AllCityBean entity) {
        super.attachEntity(entity);
        // Runs after the base class has attached the entity and gives it this DAO's session, which
        // is null if the one-argument constructor was used.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the identity lookup always gets null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public AllCityBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal. With offset 0, pinyin comes from column 3; in a
        // joined row where this table starts at column 5, it comes from column 8. Nullable text
        // columns are checked with isNull first so that SQL NULL becomes Java null.
        AllCityBean entity = new AllCityBean( //
            cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // pid
            cursor.getInt(offset + 2), // level
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pinyin
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // areaname
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cityname
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // first_letter
            cursor.getDouble(offset + 8), // lat
            cursor.getDouble(offset + 9), // lng
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // continent
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AllCityBean entity, int offset) {
        // Refills an existing entity in place using the same column layout as the constructor form
        // above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setPid(cursor.getInt(offset + 1));
        entity.setLevel(cursor.getInt(offset + 2));
        entity.setPinyin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAreaname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCityname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFirst_letter(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLat(cursor.getDouble(offset + 8));
        entity.setLng(cursor.getDouble(offset + 9));
        entity.setContinent(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(AllCityBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(AllCityBean entity) {
        // Always null, together with hasKey returning false, so greenDAO has no key by which to
        // match an entity to its row.
        return null;
    }

    @Override
    public boolean hasKey(AllCityBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
