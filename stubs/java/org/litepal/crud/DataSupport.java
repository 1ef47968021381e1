// Working replacement for org.litepal.crud.DataSupport (not served by the registries): models saved to SQLite, one table
// per class with a column per field (found by reflection) and an auto "id" column.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class DataSupport {
    private long baseObjId;

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> list = query(modelClass, "id = ?", String.valueOf(id));
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null);
    }

    public static int delete(Class<?> modelClass, long id) {
        return db(modelClass).delete(modelClass.getSimpleName(), "id = ?", new String[]{String.valueOf(id)});
    }

    public boolean save() {
        ContentValues values = values(true);
        SQLiteDatabase db = db(getClass());
        if (baseObjId > 0) {
            return db.update(getClass().getSimpleName(), values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        long id = db.insert(getClass().getSimpleName(), null, values);
        if (id > 0) assignId(this, id);
        return id > 0;
    }

    public int update(long id) {
        ContentValues values = values(false);
        if (values.size() == 0) return 0;
        return db(getClass()).update(getClass().getSimpleName(), values, "id = ?", new String[]{String.valueOf(id)});
    }

    public static class ClusterQuery {
        private final String[] conditions;

        ClusterQuery(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            String[] args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
            return query(modelClass, conditions[0], args);
        }
    }

    private static <T> List<T> query(Class<T> modelClass, String selection, String... args) {
        List<T> list = new ArrayList<>();
        try (Cursor c = db(modelClass).query(modelClass.getSimpleName(), null, selection, args, null, null, "id")) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (c.moveToNext()) {
                T model = constructor.newInstance();
                for (Field f : columns(modelClass)) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || c.isNull(i)) continue;
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(model, c.getString(i));
                    else if (t == int.class || t == Integer.class) f.set(model, c.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(model, c.getLong(i));
                    else if (t == boolean.class || t == Boolean.class) f.set(model, c.getInt(i) != 0);
                    else if (t == double.class || t == Double.class) f.set(model, c.getDouble(i));
                    else if (t == float.class || t == Float.class) f.set(model, c.getFloat(i));
                }
                assignId((DataSupport) model, c.getLong(c.getColumnIndex("id")));
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    private ContentValues values(boolean withDefaults) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(getClass())) {
                Object v = f.get(this);
                if (v instanceof Boolean) v = (Boolean) v ? 1 : 0;
                boolean isDefault = v == null || (v instanceof Number && ((Number) v).doubleValue() == 0);
                if (withDefaults || !isDefault) values.put(f.getName(), v == null ? null : v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    private static void assignId(DataSupport model, long id) {
        model.baseObjId = id;
        for (Class<?> k = model.getClass(); k != DataSupport.class; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField("id");
                f.setAccessible(true);
                if (f.getType() == int.class || f.getType() == Integer.class) f.set(model, (int) id);
                else if (f.getType() == long.class || f.getType() == Long.class) f.set(model, id);
                return;
            } catch (ReflectiveOperationException ignored) {
            }
        }
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> k = modelClass; k != DataSupport.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                Class<?> t = f.getType();
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())
                        || f.getName().equalsIgnoreCase("id") || !(t.isPrimitive() || t == String.class
                        || Number.class.isAssignableFrom(t) || t == Boolean.class)) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static SQLiteDatabase db(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + modelClass.getSimpleName()
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(modelClass)) {
            Class<?> t = f.getType();
            sql.append(", ").append(f.getName()).append(t == String.class ? " TEXT"
                    : t == double.class || t == float.class || t == Double.class || t == Float.class ? " REAL" : " INTEGER");
        }
        db.execSQL(sql.append(")").toString());
        return db;
    }
}
