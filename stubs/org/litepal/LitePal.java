// Stand-in for LitePal's org.litepal.LitePal (not served here): a small ORM on
// android.database.sqlite, with only the calls the app makes.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {

    /**
     * The database name is fixed in this stub, whereas LitePal takes it from the dbname entry in
     * assets/litepal.xml.
     */
    private static final String DB_NAME = "litepal.db";
    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> createdTables = new HashSet<>();

    /**
     * Called at app start. A new context drops the database opened through the old one.
     */
    public static void initialize(Context appContext) {
        if (db != null && db.isOpen()) {
            db.close();
        }
        db = null;
        context = appContext.getApplicationContext();
    }

    public static <T> T findFirst(Class<T> cls) {
        List<T> rows = query(cls, null, null, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static <T> List<T> findAll(Class<T> cls) {
        return query(cls, null, null, null);
    }

    /**
     * conditions[0] is the where clause with ? placeholders, the rest are its arguments.
     */
    public static Where where(String... conditions) {
        return new Where(conditions);
    }

    public static class Where {
        private final String clause;
        private final String[] args;

        Where(String[] conditions) {
            clause = conditions.length > 0 ? conditions[0] : null;
            args = conditions.length > 1 ? java.util.Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        }

        public <T> List<T> find(Class<T> cls) {
            return query(cls, clause, args, null);
        }
    }

    /**
     * Inserts the object as a row of its class's table; returns the new id, or -1 when it failed.
     */
    public static long insert(LitePalSupport model) {
        List<Field> fields = columns(model.getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields) {
                Object v = f.get(model);
                if (v instanceof Boolean) {
                    values.put(f.getName(), (Boolean) v ? 1 : 0);
                } else if (v == null) {
                    values.putNull(f.getName());
                } else if (v instanceof String) {
                    values.put(f.getName(), (String) v);
                } else if (v instanceof Float || v instanceof Double) {
                    values.put(f.getName(), ((Number) v).doubleValue());
                } else {
                    values.put(f.getName(), ((Number) v).longValue());
                }
            }
            long id = table(model.getClass(), fields).insert(tableName(model.getClass()), null, values);
            Field idField = idField(model.getClass());
            if (id != -1 && idField != null) {
                idField.setLong(model, id);
            }
            return id;
        } catch (IllegalAccessException e) {
            // A reflection failure throws here, so save() can throw in this stub, whereas
            // LitePal's save() catches the error and returns false.
            throw new IllegalStateException(e);
        }
    }

    private static <T> List<T> query(Class<T> cls, String where, String[] args, String limit) {
        List<Field> fields = columns(cls);
        List<T> rows = new ArrayList<>();
        try (Cursor c = table(cls, fields).query(tableName(cls), null, where, args, null, null, "id", limit)) {
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            Field idField = idField(cls);
            while (c.moveToNext()) {
                T row = constructor.newInstance();
                for (Field f : fields) {
                    int i = c.getColumnIndexOrThrow(f.getName());
                    Class<?> t = f.getType();
                    if (t == int.class) {
                        f.setInt(row, c.getInt(i));
                    } else if (t == long.class) {
                        f.setLong(row, c.getLong(i));
                    } else if (t == float.class) {
                        f.setFloat(row, c.getFloat(i));
                    } else if (t == double.class) {
                        f.setDouble(row, c.getDouble(i));
                    } else if (t == boolean.class) {
                        f.setBoolean(row, c.getInt(i) != 0);
                    } else {
                        f.set(row, c.getString(i));
                    }
                }
                if (idField != null) {
                    idField.setLong(row, c.getLong(c.getColumnIndexOrThrow("id")));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    private static String tableName(Class<?> cls) {
        return cls.getSimpleName().toLowerCase(java.util.Locale.ROOT);
    }

    /**
     * The database, with the class's table created on first use.
     */
    private static SQLiteDatabase table(Class<?> cls, List<Field> fields) {
        if (db == null || !db.isOpen()) {
            db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
            createdTables.clear();
        }
        if (!createdTables.add(cls)) {
            return db;
        }
        // This stub creates a table the first time its class is used and never alters it, whereas
        // LitePal builds tables from the mapping list in litepal.xml and upgrades their columns
        // when the version there rises.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"")
                .append(tableName(cls)).append("\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields) {
            Class<?> t = f.getType();
            String type = t == String.class ? "TEXT"
                    : t == float.class || t == double.class ? "REAL" : "INTEGER";
            sql.append(", \"").append(f.getName()).append("\" ").append(type);
        }
        db.execSQL(sql.append(')').toString());
        return db;
    }

    /**
     * Non-static fields of the supported types, from the class up to LitePalSupport. A field
     * named id is the key, not a column of its own.
     */
    private static List<Field> columns(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Class<?> t = f.getType();
                // Only these six types become columns in this stub; LitePal also stores others,
                // such as wrapper types, short, char and java.util.Date.
                boolean supported = t == int.class || t == long.class || t == float.class
                        || t == double.class || t == boolean.class || t == String.class;
                if (supported && !Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()
                        && !f.getName().equals("id")) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static Field idField(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals("id") && f.getType() == long.class && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }
}
