/*
 * Stand-in for LitePal 1.x's org.litepal.crud.DataSupport (org.litepal.android:core is not on
 * Maven Central). A model class extending it is one table named after the class, with an
 * "id" INTEGER PRIMARY KEY AUTOINCREMENT and one column per non-static, non-transient field of a
 * simple type (numbers, boolean, char, String, Date), found by reflection; a model's own integral
 * field named "id" holds the row id. Tables and missing columns are created on first use. The
 * database is the one named in assets/litepal.xml (<dbname value="..."/>). Only the members the
 * app calls: findAll, findFirst, count, deleteAll, saveAll, where().find, save, update(id), delete.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePalApplication;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataSupport {

    private static final Object LOCK = new Object();
    private static SQLiteDatabase sDatabase;
    private static Context sDatabaseContext;
    private static final Set<String> sCheckedTables = new HashSet<>();

    /** Row id of this object once saved or loaded, else 0. */
    long baseObjId;

    protected long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    // ---------------------------------------------------------------- instance operations

    /** Inserts this object, or writes all its fields to its row when it is already saved. */
    public boolean save() {
        synchronized (LOCK) {
            try {
                SQLiteDatabase db = database();
                String table = table(getClass());
                ContentValues values = values(this, false);
                if (isSaved()) {
                    db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)});
                } else {
                    long rowId = db.insertOrThrow(table, null, values);
                    assignId(this, rowId);
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Writes to the row with this id the fields whose values differ from a new instance's (as
     * LitePal does). Returns the number of rows changed.
     */
    public int update(long id) {
        // A field equal to a new instance's value is never written here, so a column cannot be
        // reset to its default through update; LitePal offers setToDefault for that, which this
        // stub does not have.
        synchronized (LOCK) {
            ContentValues values = values(this, true);
            if (values.size() == 0) {
                return 0;
            }
            return database().update(table(getClass()), values, "id = ?", new String[]{String.valueOf(id)});
        }
    }

    /** Deletes this object's row; it counts as unsaved afterwards. */
    public int delete() {
        synchronized (LOCK) {
            if (!isSaved()) {
                return 0;
            }
            // Only this object's own row is removed; LitePal's delete also removes or unlinks
            // associated rows and counts them in its result. This stub stores no associations, so
            // there is nothing to cascade.
            int rows = database().delete(table(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)});
            baseObjId = 0;
            return rows;
        }
    }

    // ---------------------------------------------------------------- static operations

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids != null && ids.length > 0) {
            StringBuilder in = new StringBuilder("id in (");
            for (int i = 0; i < ids.length; i++) {
                in.append(i == 0 ? "" : ",").append(ids[i]);
            }
            return query(modelClass, new String[]{in.append(")").toString()}, null);
        }
        return query(modelClass, null, null);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public static int count(Class<?> modelClass) {
        synchronized (LOCK) {
            Cursor c = database().rawQuery("SELECT COUNT(*) FROM " + table(modelClass), null);
            try {
                return c.moveToFirst() ? c.getInt(0) : 0;
            } finally {
                c.close();
            }
        }
    }

    /** Deletes the rows matching conditions ({"where clause with ?", args...}), or all rows. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        synchronized (LOCK) {
            String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
            String[] args = conditions != null && conditions.length > 1
                    ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
            return database().delete(table(modelClass), where, args);
        }
    }

    public static <T extends DataSupport> void saveAll(Collection<T> collection) {
        synchronized (LOCK) {
            SQLiteDatabase db = database();
            db.beginTransaction();
            try {
                for (T model : collection) {
                    if (!model.save()) {
                        throw new IllegalStateException("save failed: " + model);
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    // ---------------------------------------------------------------- machinery

    static <T> List<T> query(Class<T> modelClass, String[] conditions, String limit) {
        synchronized (LOCK) {
            String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
            String[] args = conditions != null && conditions.length > 1
                    ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
            List<T> result = new ArrayList<>();
            Cursor c = database().query(table(modelClass), null, where, args, null, null, "id ASC", limit);
            try {
                List<Field> fields = fields(modelClass);
                while (c.moveToNext()) {
                    T model = newInstance(modelClass);
                    for (Field f : fields) {
                        int index = c.getColumnIndex(f.getName());
                        if (index >= 0 && !c.isNull(index)) {
                            f.set(model, read(c, index, f.getType()));
                        }
                    }
                    assignId(model, c.getLong(c.getColumnIndexOrThrow("id")));
                    result.add(model);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } finally {
                c.close();
            }
            return result;
        }
    }

    /** Opens (once per running application) the database named in assets/litepal.xml. */
    public static SQLiteDatabase database() {
        synchronized (LOCK) {
            Context context = LitePalApplication.getContext();
            // The database is reopened whenever the current application context differs from the
            // one it was opened with. LitePal keeps one open helper for the process and does not
            // make this check.
            if (sDatabase == null || context != sDatabaseContext || !sDatabase.isOpen()) {
                String config = readConfig(context);
                // Only dbname and version are read from litepal.xml. The mapping list is ignored,
                // so any class passed in gets a table on first use, whereas LitePal creates tables
                // only for the classes listed there.
                String name = attribute(config, "dbname", "litepal");
                int version = Integer.parseInt(attribute(config, "version", "1"));
                sDatabase = new SQLiteOpenHelper(context, name.endsWith(".db") ? name : name + ".db", null, version) {
                    @Override
                    public void onCreate(SQLiteDatabase db) {
                    }

                    // The upgrade hook is empty and table() only ever adds columns, so a field
                    // that is removed or retyped keeps its old column. LitePal, on a version
                    // increase, drops and alters columns and tables to match the models.
                    @Override
                    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                }.getWritableDatabase();
                sDatabaseContext = context;
                sCheckedTables.clear();
            }
            return sDatabase;
        }
    }

    private static String readConfig(Context context) {
        try {
            InputStream in = context.getAssets().open("litepal.xml");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    private static String attribute(String config, String tag, String fallback) {
        Matcher m = Pattern.compile("<" + tag + "\\s+value\\s*=\\s*\"([^\"]*)\"").matcher(config);
        return m.find() ? m.group(1) : fallback;
    }

    /**
     * The model's table name (quoted, as are columns, so that fields like "desc" work), creating
     * the table and any missing column on first use.
     */
    static String table(Class<?> modelClass) {
        String table = "\"" + modelClass.getSimpleName() + "\"";
        SQLiteDatabase db = database();
        if (sCheckedTables.add(table)) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> existing = new HashSet<>();
            Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null);
            try {
                while (c.moveToNext()) {
                    existing.add(c.getString(c.getColumnIndex("name")).toLowerCase());
                }
            } finally {
                c.close();
            }
            for (Field f : fields(modelClass)) {
                if (!existing.contains(f.getName().toLowerCase())) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN \"" + f.getName() + "\" " + sqlType(f.getType()));
                }
            }
        }
        return table;
    }

    /** Stored fields of the model and its superclasses below DataSupport, without the id field. */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> k = modelClass; k != null && k != DataSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || sqlType(f.getType()) == null || isIdName(f.getName())) {
                    continue;
                }
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static boolean isIdName(String name) {
        return "id".equalsIgnoreCase(name) || "_id".equalsIgnoreCase(name);
    }

    /**
     * Any other type yields null, so fields() skips it. A field holding another model, or a
     * collection of models, is therefore never stored here, unlike LitePal, which maps such fields
     * to foreign keys or join tables.
     */
    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class || t == Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        return null;
    }

    /** Field values as columns; with onlyChanged, only those differing from a new instance. */
    private static ContentValues values(Object model, boolean onlyChanged) {
        ContentValues values = new ContentValues();
        Object empty = onlyChanged ? newInstance(model.getClass()) : null;
        try {
            for (Field f : fields(model.getClass())) {
                Object v = f.get(model);
                if (onlyChanged && (v == null ? f.get(empty) == null : v.equals(f.get(empty)))) {
                    continue;
                }
                put(values, "\"" + f.getName() + "\"", v);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static void put(ContentValues values, String column, Object v) {
        if (v == null) {
            values.putNull(column);
        } else if (v instanceof Boolean) {
            values.put(column, (Boolean) v ? 1 : 0);
        } else if (v instanceof Date) {
            values.put(column, ((Date) v).getTime());
        } else if (v instanceof Long || v instanceof Integer || v instanceof Short || v instanceof Byte) {
            values.put(column, ((Number) v).longValue());
        } else if (v instanceof Float || v instanceof Double) {
            values.put(column, ((Number) v).doubleValue());
        } else {
            values.put(column, v.toString());
        }
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == Date.class) return new Date(c.getLong(i));
        if (t == char.class || t == Character.class) {
            String s = c.getString(i);
            return s.isEmpty() ? '\0' : s.charAt(0);
        }
        return c.getString(i);
    }

    /** Sets the row id on the model: baseObjId and its own integral "id" field, if any. */
    private static void assignId(Object model, long rowId) {
        if (model instanceof DataSupport) {
            ((DataSupport) model).baseObjId = rowId;
        }
        for (Class<?> k = model.getClass(); k != null && k != DataSupport.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && isIdName(f.getName())) {
                    try {
                        f.setAccessible(true);
                        Class<?> t = f.getType();
                        if (t == long.class || t == Long.class) {
                            f.set(model, rowId);
                        } else if (t == int.class || t == Integer.class) {
                            f.set(model, (int) rowId);
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                    return;
                }
            }
        }
    }

    /** A new model through its no-argument constructor, else the shortest one with default values. */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> modelClass) {
        try {
            Constructor<?> best = null;
            for (Constructor<?> k : modelClass.getDeclaredConstructors()) {
                if (best == null || k.getParameterTypes().length < best.getParameterTypes().length) {
                    best = k;
                }
            }
            if (best == null) {
                throw new IllegalStateException("no constructor in " + modelClass);
            }
            best.setAccessible(true);
            Class<?>[] types = best.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                Class<?> t = types[i];
                if (t == boolean.class) args[i] = false;
                else if (t == char.class) args[i] = '\0';
                else if (t == long.class) args[i] = 0L;
                else if (t == float.class) args[i] = 0f;
                else if (t == double.class) args[i] = 0d;
                else if (t == byte.class) args[i] = (byte) 0;
                else if (t == short.class) args[i] = (short) 0;
                else if (t == int.class) args[i] = 0;
            }
            return (T) best.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + modelClass.getName(), e);
        }
    }
}
