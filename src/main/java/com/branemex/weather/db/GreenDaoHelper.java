/*
 * Seeds the app's SQLite database by copying a bundled raw resource the first time, then opens it
 * through MySQLiteOpenHelper and keeps one shared DaoSession for all queries. initGreenDb runs the
 * copy itself before opening, and must run before getDaoSession, which otherwise returns null. If
 * opening throws, the exception is only printed and the session keeps its previous value.
 */
package com.branemex.weather.db;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.branemex.weather.R;
import com.branemex.weather.greendao.DaoMaster;
import com.branemex.weather.greendao.DaoSession;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.util.PackageUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.greenrobot.greendao.database.Database;

/**
 * 设置 GreenDao 管理类
 */
public class GreenDaoHelper {

    //创建数据库
    private static DaoSession daoSession;
    /**
     * One name serves as both the copy target in openDatabase and the file the open helper opens,
     * so the two always point at the same database.
     */
    public static final String dbName = "weatherCity.db";

    /**
     * The copy runs before the helper opens the file. Opened first, the helper would leave a file
     * in place, and the existence check would then skip the copy.
     */
    public static void initGreenDb(Context context) {
        openDatabase(context);
        try {
            MySQLiteOpenHelper openHelper = new MySQLiteOpenHelper(context, dbName, null);
            Database db = openHelper.getWritableDb();
            daoSession = new DaoMaster(db).newSession(); // 初始化 daoSession，增删改查的实际执行者
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Failures are logged and swallowed, so initGreenDb goes on to open the database whether or
     * not the copy worked.
     */
    public static void openDatabase(Context context) {
        InputStream is;
        // The file the open helper below opens (<data dir>/databases/weatherCity.db).
        String dbPath = context.getDatabasePath(dbName).getAbsolutePath();
        try {

            //数据库文件不存在时从 raw 资源复制
            String isCoverStr = "is_covert" + PackageUtil.getVersionCode(context);
            SharePrefManager.getBoolean(isCoverStr, false);
            File file = new File(dbPath);
            // Copies only when no file exists, so an existing database is never overwritten,
            // including after an app update.
            if (!file.exists()) {
                // The databases directory may not exist yet on a fresh install, and the output
                // stream cannot create it.
                file.getParentFile().mkdirs();
                is = context.getResources().openRawResource(R.raw.weather2);

                // Stays false if reading or writing throws, so the finally block deletes the
                // partial file. A truncated file left behind would pass the existence check on the
                // next launch and never be replaced.
                boolean copied = false;
                try {
                    FileOutputStream fos = new FileOutputStream(dbPath);
                    try {
                        byte[] buffer = new byte[400000];
                        int count = 0;
                        // Stops once read returns 0 or less, which is -1 at end of stream. Each
                        // pass writes only the count bytes actually read.
                        while ((count = is.read(buffer)) > 0) {
                            fos.write(buffer, 0, count);
                        }
                    } finally {
                        // The inner finally closes the output stream even when a write fails,
                        // before the outer block deletes the file.
                        fos.close();
                    }
                    copied = true;
                } finally {
                    if (!copied) {
                        file.delete();
                    }
                    is.close();
                }
                // Reached only after a complete copy, because any exception skips this line.
                SharePrefManager.putBoolean(isCoverStr, true);
            }
        } catch (FileNotFoundException e) {
            Log.e("husong", "File not found  :" + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            Log.e("husong", "IO exception  :" + e.getMessage());
            e.printStackTrace();
        }
    }
}
