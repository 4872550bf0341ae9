// Stand-in for the RX SDK (an ad service, not rebuilt): called members only.
// The ORM's data-access base: rows to @Entity objects and back, by their @ColumnInfo fields.
package com.alrebex.rcommonlib.freeza;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import com.alrebex.rcommonlib.freeza.annotation.ColumnInfo;
import com.alrebex.rcommonlib.freeza.annotation.PrimaryKey;

public class FreezaDao {
    private final FreezaDatabase db;

    public FreezaDao(FreezaDatabase db) {
        this.db = db;
    }

    static List<Field> columns(Class<?> entity) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = entity; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(ColumnInfo.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    // The key column: the @PrimaryKey field's, else "id".
    private static String keyColumn(Class<?> entity) {
        for (Field field : columns(entity)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field.getAnnotation(ColumnInfo.class).name();
            }
        }
        return "id";
    }

    public <T> List<T> select(Class<T> entity, String selection, String[] selectionArgs, String orderBy, Integer limit) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = db.getReadableDatabase().query(FreezaDatabase.table(entity), null, selection, selectionArgs,
                null, null, orderBy, limit == null ? null : String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                rows.add(read(entity, cursor));
            }
        }
        return rows;
    }

    public long insert(Object entity) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(entity.getClass())) {
                PrimaryKey key = field.getAnnotation(PrimaryKey.class);
                if (key != null && key.autoGenerate()) {
                    continue;
                }
                Object value = field.get(entity);
                String column = field.getAnnotation(ColumnInfo.class).name();
                if (value == null) values.putNull(column);
                else if (value instanceof Number) values.put(column, ((Number) value).longValue());
                else if (value instanceof Boolean) values.put(column, (Boolean) value ? 1 : 0);
                else values.put(column, value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return db.getWritableDatabase().insert(FreezaDatabase.table(entity.getClass()), null, values);
    }

    // Deletes the rows whose where clause (by default the key column) matches the supplied arguments.
    public int delete(Class<?> entity, Function0<String[]> args, String whereClause) {
        String where = whereClause != null ? whereClause : keyColumn(entity) + " = ?";
        return db.getWritableDatabase().delete(FreezaDatabase.table(entity), where, args.invoke());
    }

    private static <T> T read(Class<T> entity, Cursor cursor) {
        try {
            T object = allocate(entity);
            for (Field field : columns(entity)) {
                int index = cursor.getColumnIndex(field.getAnnotation(ColumnInfo.class).name());
                if (index < 0 || cursor.isNull(index)) continue;
                Class<?> type = field.getType();
                if (type == int.class || type == Integer.class) field.set(object, cursor.getInt(index));
                else if (type == long.class || type == Long.class) field.set(object, cursor.getLong(index));
                else if (type == boolean.class) field.set(object, cursor.getInt(index) != 0);
                else if (type == double.class) field.set(object, cursor.getDouble(index));
                else if (type == float.class) field.set(object, cursor.getFloat(index));
                else field.set(object, cursor.getString(index));
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // Rows become objects without running a constructor: the row gives every column's value.
    @SuppressWarnings("unchecked")
    private static <T> T allocate(Class<T> entity) throws ReflectiveOperationException {
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        return (T) unsafeClass.getMethod("allocateInstance", Class.class).invoke(theUnsafe.get(null), entity);
    }
}
