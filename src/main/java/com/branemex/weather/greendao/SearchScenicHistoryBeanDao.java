/*
 * Maps SearchScenicHistoryBean objects to search_scenic_history_table, whose two columns are an
 * auto-increment id and SEARCH_SCENIC_ID. Here the key is a nullable Long. An entity with no id is
 * inserted with that column unbound, and SQLite picks the id. updateKeyAfterInsert then writes the
 * id back, after which hasKey reports true.
 */
package com.branemex.weather.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branemex.weather.entity.greendaoentity.SearchScenicHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "search_scenic_history_table".
*/
public class SearchScenicHistoryBeanDao extends AbstractDao<SearchScenicHistoryBean, Long> {

    public static final String TABLENAME = "search_scenic_history_table";

    /**
     * Properties of entity SearchScenicHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The column names differ in case, id and SEARCH_SCENIC_ID; these are the names that
         * queries built from these properties use.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property SearchScenicId = new Property(1, int.class, "searchScenicId", false, "SEARCH_SCENIC_ID");
    }


    public SearchScenicHistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SearchScenicHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids above any used before, so the id of a deleted
        // history row is not given to a later one.
        db.execSQL("CREATE TABLE " + constraint + "\"search_scenic_history_table\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SEARCH_SCENIC_ID\" INTEGER NOT NULL );"); // 1: searchScenicId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"search_scenic_history_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchScenicHistoryBean entity) {
        stmt.clearBindings();
 
        // A null id is left unbound, which after clearBindings means NULL, so SQLite assigns the
        // next id; an id that is set is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSearchScenicId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchScenicHistoryBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSearchScenicId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull test keeps a NULL id from being read as 0 by getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SearchScenicHistoryBean readEntity(Cursor cursor, int offset) {
        SearchScenicHistoryBean entity = new SearchScenicHistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1) // searchScenicId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SearchScenicHistoryBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSearchScenicId(cursor.getInt(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SearchScenicHistoryBean entity, long rowId) {
        // Example: a new history entry with a null id is inserted, SQLite returns row id 7, and
        // the entity's id becomes 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SearchScenicHistoryBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchScenicHistoryBean entity) {
        // This is false only for an entity whose id was never set or loaded; passing null throws a
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
