/*
 * Open helper that GreenDaoHelper uses to open the database. When the schema version rises, it
 * passes the three listed DAO tables to MigrationHelper.
 */
package com.branemex.weather.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.branemex.weather.greendao.CacheCityBeanDao;
import com.branemex.weather.greendao.CacheTidePortsBeanDao;
import com.branemex.weather.greendao.DaoMaster;
import com.branemex.weather.greendao.SearchScenicHistoryBeanDao;

import org.greenrobot.greendao.database.Database;

//更新数据库版本
public class MySQLiteOpenHelper extends DaoMaster.OpenHelper{
    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Replaces the DaoMaster default. Only the three DAO classes listed are handed to the
     * migration, so a new table must be added here to be migrated.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        MigrationHelper.migrate(db, CacheCityBeanDao.class,CacheTidePortsBeanDao.class, SearchScenicHistoryBeanDao.class);


    }
}
