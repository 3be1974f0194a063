/*
 * Preserves table rows across a greenDAO schema change in three passes over the same DAO list.
 * First, every existing table is copied into a temporary table and then dropped. Next, each DAO's
 * createTable builds the new schema. Last, rows are copied back through the columns that the old
 * and new tables share. Tables that did not exist before are still created but receive no rows.
 */
package com.branemex.weather.db;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Carries the rows of the given DAOs' tables over a schema upgrade: each table is copied to a
 * temporary table, dropped, created again from its DAO, and the columns that both versions share
 * are copied back.
 */
public class MigrationHelper {

    private static final String TAG = "MigrationHelper";
    private static final String SUFFIX = "_TEMP";

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // One entry per DAO class, in argument order: the old column names, or null when the table
        // was absent; the restore loop reads it by the same index.
        List<String[]> saved = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (!tableExists(db, table)) {
                saved.add(null);
                continue;
            }
            db.execSQL("DROP TABLE IF EXISTS \"" + table + SUFFIX + "\"");
            db.execSQL("CREATE TEMPORARY TABLE \"" + table + SUFFIX + "\" AS SELECT * FROM \"" + table + "\"");
            saved.add(columns(db, table + SUFFIX));
            db.execSQL("DROP TABLE \"" + table + "\"");
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            try {
                // The boolean is greenDAO's ifNotExists flag; any reflection failure, such as a
                // DAO class without that static method, aborts the migration with the cause
                // attached.
                daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
            } catch (Exception e) {
                throw new IllegalStateException("cannot create table of " + daoClass.getName(), e);
            }
        }
        for (int i = 0; i < daoClasses.length; i++) {
            String[] oldColumns = saved.get(i);
            if (oldColumns == null) {
                continue;
            }
            String table = new DaoConfig(db, daoClasses[i]).tablename;
            List<String> kept = new ArrayList<>(Arrays.asList(columns(db, table)));
            // Example: old columns A,B,C and new columns A,C,D keep A,C, so D takes its column
            // default and B's data is not carried over.
            kept.retainAll(Arrays.asList(oldColumns));
            // With no shared column the INSERT would be invalid SQL, so it is skipped, but the
            // temporary table is still dropped.
            if (!kept.isEmpty()) {
                String cols = "\"" + TextUtils.join("\",\"", kept) + "\"";
                db.execSQL("INSERT INTO \"" + table + "\" (" + cols + ") SELECT " + cols
                        + " FROM \"" + table + SUFFIX + "\"");
            }
            db.execSQL("DROP TABLE \"" + table + SUFFIX + "\"");
            Log.i(TAG, "migrated " + table + " " + kept);
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{table});
        try {
            return c.moveToFirst() && c.getInt(0) > 0;
        } finally {
            c.close();
        }
    }

    private static String[] columns(Database db, String table) {
        // LIMIT 0 returns no rows, yet the cursor still reports the table's column names.
        Cursor c = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            return c.getColumnNames();
        } finally {
            c.close();
        }
    }
}
