// Stand-in for xUtils 2's DbUtils (com.lidroid.xutils): entity tables kept in an SQLite database through android.database, values passed as parameters.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.TableUtils;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One handle per database name. Each entity class is a table (see TableUtils); a row is read back
 * into a new instance made with the class's no-argument constructor.
 */
public class DbUtils {

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private static final Map<String, DbUtils> DAO_MAP = new HashMap<>();

    private final SQLiteDatabase database;
    private boolean allowTransaction;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Opens (or creates) the database. When it already exists at another version the listener is
     * told before the new version is stored.
     */
    public static synchronized DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener listener) {
        DbUtils dbUtils = DAO_MAP.get(dbName);
        if (dbUtils == null) {
            SQLiteDatabase database = context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            dbUtils = new DbUtils(database);
            DAO_MAP.put(dbName, dbUtils);
        }
        SQLiteDatabase database = dbUtils.database;
        int oldVersion = database.getVersion();
        if (oldVersion != dbVersion) {
            // Given no listener, xUtils drops every table of a database found at another version,
            // but this stub keeps the tables and only stores the new version.
            if (oldVersion != 0 && listener != null) {
                listener.onUpgrade(dbUtils, oldVersion, dbVersion);
            }
            database.setVersion(dbVersion);
        }
        return dbUtils;
    }

    /** Whether saveOrUpdateAll writes its rows in one transaction. */
    public DbUtils configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
        return this;
    }

    public void createTableIfNotExist(Class<?> entityType) throws DbException {
        Field idField = TableUtils.getIdField(entityType);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"")
                .append(TableUtils.getTableName(entityType)).append("\" (");
        boolean first = true;
        for (Field field : TableUtils.getColumnFields(entityType)) {
            if (!first) {
                sql.append(", ");
            }
            first = false;
            sql.append('"').append(field.getName()).append("\" ").append(TableUtils.getColumnType(field.getType()));
            if (field.equals(idField)) {
                sql.append(TableUtils.isAutoIncrement(field) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
        }
        sql.append(')');
        execNonQuery(sql.toString());
    }

    public void execNonQuery(String sql) throws DbException {
        try {
            database.execSQL(sql);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public Cursor execQuery(String sql) throws DbException {
        try {
            return database.rawQuery(sql, null);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    /** The row whose key is idValue, or null. */
    public <T> T findById(Class<T> entityType, Object idValue) throws DbException {
        // xUtils returns null at once when the entity's table does not exist, but here the query
        // runs anyway and a missing table ends in a DbException.
        Field idField = TableUtils.getIdField(entityType);
        String sql = "SELECT * FROM \"" + TableUtils.getTableName(entityType) + "\" WHERE \"" + idField.getName() + "\" = ? LIMIT 1";
        List<T> rows = query(entityType, sql, new String[]{String.valueOf(idValue)});
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The rows the selector picks, in its order; empty when none. */
    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        // xUtils returns null when the selector's table does not exist, but here a missing table
        // ends in a DbException rather than an empty list.
        return query((Class<T>) selector.getEntityType(), selector.getSql(), selector.getArgs());
    }

    /**
     * Inserts the entity, or replaces the row with its key. A generated key left at 0 is filled
     * in after the insert.
     */
    public void saveOrUpdate(Object entity) throws DbException {
        // xUtils creates the entity's table before writing, but this stub does not, so
        // createTableIfNotExist must have run for the class first.
        Class<?> entityType = entity.getClass();
        Field idField = TableUtils.getIdField(entityType);
        try {
            ContentValues values = new ContentValues();
            boolean newGeneratedKey = false;
            for (Field field : TableUtils.getColumnFields(entityType)) {
                Object value = field.get(entity);
                if (field.equals(idField) && TableUtils.isAutoIncrement(field)
                        && (value == null || ((Number) value).longValue() == 0)) {
                    newGeneratedKey = true;
                    continue;
                }
                putValue(values, field.getName(), value);
            }
            long rowId = database.insertWithOnConflict("\"" + TableUtils.getTableName(entityType) + "\"", null,
                    values, SQLiteDatabase.CONFLICT_REPLACE);
            if (rowId == -1) {
                throw new DbException(new SQLException("insert into " + TableUtils.getTableName(entityType) + " failed"));
            }
            if (newGeneratedKey) {
                Class<?> idType = idField.getType();
                if (idType == int.class || idType == Integer.class) {
                    idField.set(entity, (int) rowId);
                } else {
                    idField.set(entity, rowId);
                }
            }
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public void saveOrUpdateAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        if (!allowTransaction) {
            for (Object entity : entities) {
                saveOrUpdate(entity);
            }
            return;
        }
        database.beginTransaction();
        try {
            for (Object entity : entities) {
                saveOrUpdate(entity);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Deletes the entity's rows that match whereBuilder. */
    public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        // xUtils returns without deleting when the table does not exist, but here a missing table
        // ends in a DbException.
        try {
            database.delete("\"" + TableUtils.getTableName(entityType) + "\"", whereBuilder.toString(), whereBuilder.getArgs());
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Character) {
            values.put(column, value.toString());
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else {
            // A value of any other type, such as a Date or a byte[], fails this Number cast here,
            // where xUtils stores it through its column converters.
            values.put(column, ((Number) value).longValue());
        }
    }

    private <T> List<T> query(Class<T> entityType, String sql, String[] args) throws DbException {
        List<T> rows = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, args);
            Constructor<T> constructor = entityType.getDeclaredConstructor();
            constructor.setAccessible(true);
            List<Field> fields = TableUtils.getColumnFields(entityType);
            while (cursor.moveToNext()) {
                T entity = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    field.set(entity, readValue(cursor, index, field.getType()));
                }
                rows.add(entity);
            }
            return rows;
        } catch (SQLException e) {
            throw new DbException(e);
        } catch (ReflectiveOperationException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static Object readValue(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        }
        if (type == char.class || type == Character.class) {
            String text = cursor.getString(index);
            return text.isEmpty() ? '\0' : text.charAt(0);
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        }
        if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getDouble(index);
    }
}
