/*
 * Stand-in for LitePal 1.x (org.litepal.android:core), which Maven Central does not serve: the
 * entry point the application may call. Only the members the app uses; see crud/DataSupport.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.DataSupport;

public class LitePal {

    /** Remembers the application context; without it the current application is used. */
    public static void initialize(Context context) {
        LitePalApplication.initialize(context);
    }

    /** The LitePal database named in assets/litepal.xml (created on first use). */
    public static SQLiteDatabase getDatabase() {
        return DataSupport.database();
    }
}
