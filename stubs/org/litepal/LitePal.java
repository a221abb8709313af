// Stand-in for LitePal (org.litepal.LitePal): one table per model class, built by reflection over its fields, on android.database.sqlite.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps one SQLite table per model class, named by the class's simple name, with an autoincrement
 * id column, one column per persisted field and a side table per string-collection field. ready()
 * builds or widens these tables on a class's first use after initialize(), and every other public
 * method goes through it.
 */
public class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> READY = new HashSet<>();

    /** Reads dbname and version from assets/litepal.xml (defaults "litepal", 1). */
    public static synchronized void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (helper != null) helper.close();
        helper = null;
        READY.clear();
    }

    private static synchronized SQLiteDatabase db() {
        if (helper == null) {
            String name = "litepal";
            int version = 1;
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
                    if (ev != XmlPullParser.START_TAG) continue;
                    String value = parser.getAttributeValue(null, "value");
                    if ("dbname".equals(parser.getName()) && value != null) name = value.trim();
                    if ("version".equals(parser.getName()) && value != null) version = Integer.parseInt(value.trim());
                }
            } catch (Exception ignored) {
                // no litepal.xml: defaults
            }
            if (!name.endsWith(".db")) name += ".db";
            helper = new SQLiteOpenHelper(context, name, null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // tables are brought up to date column by column when their model is first used
                }
            };
        }
        return helper.getWritableDatabase();
    }

    private static String table(Class<?> c) {
        return c.getSimpleName();
    }

    /** Persisted fields: declared below LitePalSupport, not static or transient. */
    private static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                if (sqlType(f.getType()) == null && !isStringList(f)) continue;
                if (f.getName().equalsIgnoreCase("id")) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static boolean isStringList(Field f) {
        return Collection.class.isAssignableFrom(f.getType()) && f.getGenericType() instanceof ParameterizedType
                && ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0] == String.class;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "text";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class || t == Date.class) return "integer";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "real";
        return null;
    }

    private static String listTable(Class<?> c, Field f) {
        return table(c) + "_" + f.getName();
    }

    /** Creates the model's tables, or adds the columns a newer model has. */
    private static synchronized SQLiteDatabase ready(Class<?> c) {
        SQLiteDatabase db = db();
        if (READY.contains(c)) return db;
        // Tables are created on a class's first use, whatever litepal.xml lists, whereas the
        // library builds the tables of the classes mapped in litepal.xml.
        db.execSQL("create table if not exists " + table(c) + " (id integer primary key autoincrement)");
        Set<String> have = new HashSet<>();
        try (Cursor cur = db.rawQuery("pragma table_info(" + table(c) + ")", null)) {
            while (cur.moveToNext()) have.add(cur.getString(cur.getColumnIndex("name")).toLowerCase());
        }
        for (Field f : fields(c)) {
            if (isStringList(f)) {
                db.execSQL("create table if not exists " + listTable(c, f) + " (" + table(c) + "_id integer, "
                        + f.getName() + " text)");
            } else if (!have.contains(f.getName().toLowerCase())) {
                // Only missing columns are ever added here, and nothing is dropped or retyped,
                // while the library's upgrade also removes the columns of deleted fields.
                db.execSQL("alter table " + table(c) + " add column " + f.getName() + " " + sqlType(f.getType()));
                Column col = f.getAnnotation(Column.class);
                if (col != null && col.unique()) {
                    db.execSQL("create unique index if not exists " + table(c) + "_" + f.getName() + "_unique on "
                            + table(c) + " (" + f.getName() + ")");
                }
            }
        }
        READY.add(c);
        return db;
    }

    /** Inserts the model, or updates its row when it was saved before. False when the row is refused (e.g. unique). */
    public static boolean saveModel(LitePalSupport model) {
        Class<?> c = model.getClass();
        SQLiteDatabase db = ready(c);
        ContentValues values = new ContentValues();
        List<Field> lists = new ArrayList<>();
        try {
            for (Field f : fields(c)) {
                if (isStringList(f)) {
                    lists.add(f);
                    continue;
                }
                Object v = f.get(model);
                String key = f.getName();
                if (v == null) values.putNull(key);
                else if (v instanceof Boolean) values.put(key, (Boolean) v ? 1 : 0);
                else if (v instanceof Date) values.put(key, ((Date) v).getTime());
                else if (v instanceof Number && !(v instanceof Float || v instanceof Double)) values.put(key, ((Number) v).longValue());
                else if (v instanceof Number) values.put(key, ((Number) v).doubleValue());
                else values.put(key, v.toString());
            }
            db.beginTransaction();
            try {
                long id = model.getBaseObjId();
                boolean updated = id > 0 && db.update(table(c), values, "id = ?", new String[]{String.valueOf(id)}) > 0;
                if (!updated) {
                    id = db.insert(table(c), null, values);
                    if (id == -1) return false;
                }
                for (Field f : lists) {
                    String lt = listTable(c, f);
                    db.delete(lt, table(c) + "_id = ?", new String[]{String.valueOf(id)});
                    Collection<?> items = (Collection<?>) f.get(model);
                    if (items == null) continue;
                    for (Object item : items) {
                        ContentValues row = new ContentValues();
                        row.put(table(c) + "_id", id);
                        row.put(f.getName(), item == null ? null : item.toString());
                        db.insert(lt, null, row);
                    }
                }
                db.setTransactionSuccessful();
                model.assignBaseObjId(id);
                return true;
            } finally {
                db.endTransaction();
            }
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public static <T> T findFirst(Class<T> modelClass) {
        SQLiteDatabase db = ready(modelClass);
        try (Cursor cur = db.query(table(modelClass), null, null, null, null, null, "id asc", "1")) {
            if (!cur.moveToFirst()) return null;
            T model = modelClass.getDeclaredConstructor().newInstance();
            long id = cur.getLong(cur.getColumnIndex("id"));
            for (Field f : fields(modelClass)) {
                if (isStringList(f)) {
                    List<String> items = new ArrayList<>();
                    try (Cursor lc = db.query(listTable(modelClass, f), new String[]{f.getName()},
                            table(modelClass) + "_id = ?", new String[]{String.valueOf(id)}, null, null, "rowid asc")) {
                        while (lc.moveToNext()) items.add(lc.getString(0));
                    }
                    f.set(model, items);
                    continue;
                }
                int i = cur.getColumnIndex(f.getName());
                if (i < 0 || cur.isNull(i)) continue;
                Class<?> t = f.getType();
                if (t == String.class) f.set(model, cur.getString(i));
                else if (t == int.class || t == Integer.class) f.set(model, cur.getInt(i));
                else if (t == long.class || t == Long.class) f.set(model, cur.getLong(i));
                else if (t == short.class || t == Short.class) f.set(model, cur.getShort(i));
                else if (t == byte.class || t == Byte.class) f.set(model, (byte) cur.getInt(i));
                else if (t == boolean.class || t == Boolean.class) f.set(model, cur.getInt(i) != 0);
                else if (t == float.class || t == Float.class) f.set(model, cur.getFloat(i));
                else if (t == double.class || t == Double.class) f.set(model, cur.getDouble(i));
                else if (t == char.class || t == Character.class) f.set(model, cur.getString(i).charAt(0));
                else if (t == Date.class) f.set(model, new Date(cur.getLong(i)));
            }
            if (model instanceof LitePalSupport) ((LitePalSupport) model).assignBaseObjId(id);
            return model;
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public static int deleteAll(Class<?> modelClass) {
        SQLiteDatabase db = ready(modelClass);
        for (Field f : fields(modelClass)) {
            if (isStringList(f)) db.delete(listTable(modelClass, f), null, null);
        }
        return db.delete(table(modelClass), null, null);
    }

    public static int delete(Class<?> modelClass, long id) {
        SQLiteDatabase db = ready(modelClass);
        for (Field f : fields(modelClass)) {
            if (isStringList(f)) db.delete(listTable(modelClass, f), table(modelClass) + "_id = ?", new String[]{String.valueOf(id)});
        }
        return db.delete(table(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return ready(modelClass).update(table(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }
}
