// Stand-in for the RX SDK (an ad service, not rebuilt): called members only.
// The SDK's small ORM, "freeza": a database on Android's SQLite whose tables are made from the @Entity classes it is given.
package com.alrebex.rcommonlib.freeza;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;

import com.alrebex.rcommonlib.freeza.annotation.ColumnInfo;
import com.alrebex.rcommonlib.freeza.annotation.Entity;
import com.alrebex.rcommonlib.freeza.annotation.PrimaryKey;

public class FreezaDatabase extends SQLiteOpenHelper {
    private final Class<?>[] entities;

    public FreezaDatabase(Context context, String name, int version, Class<?>... entities) {
        super(context, name, null, version);
        this.entities = entities;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Class<?> entity : entities) {
            db.execSQL(createTable(entity));
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (Class<?> entity : entities) {
            db.execSQL("DROP TABLE IF EXISTS " + table(entity));
        }
        onCreate(db);
    }

    static String table(Class<?> entity) {
        return entity.getAnnotation(Entity.class).tableName();
    }

    static String createTable(Class<?> entity) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(entity)).append(" (");
        boolean first = true;
        for (Field field : FreezaDao.columns(entity)) {
            if (!first) sql.append(", ");
            first = false;
            sql.append(field.getAnnotation(ColumnInfo.class).name()).append(' ').append(sqlType(field.getType()));
            PrimaryKey key = field.getAnnotation(PrimaryKey.class);
            if (key != null) {
                sql.append(" PRIMARY KEY").append(key.autoGenerate() ? " AUTOINCREMENT" : "");
            }
        }
        return sql.append(')').toString();
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == long.class || type == boolean.class || type == Integer.class || type == Long.class) {
            return "INTEGER";
        }
        if (type == float.class || type == double.class) {
            return "REAL";
        }
        return "TEXT";
    }
}
