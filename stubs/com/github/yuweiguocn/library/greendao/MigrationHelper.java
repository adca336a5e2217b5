// Stand-in for GreenDaoUpgradeHelper's MigrationHelper (com.github.yuweiguocn.library.greendao): keeps greenDAO rows across a schema upgrade by copying them through temporary tables.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Arrays;
import java.util.List;

/**
 * migrate copies each DAO's table to TABLE_TEMP, lets the listener drop and re-create all tables,
 * then copies the rows back into the columns both versions have. A new column of a primitive
 * type (NOT NULL in greenDAO) is filled with 0; other new columns stay NULL.
 */
public final class MigrationHelper {

    private static final String TAG = "MigrationHelper";

    /** Logs each migration step. */
    public static boolean DEBUG = false;

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            if (!tableExists(db, config.tablename)) {
                log("no table " + config.tablename + " to keep");
                continue;
            }
            String tempTable = config.tablename + "_TEMP";
            db.execSQL("DROP TABLE IF EXISTS \"" + tempTable + "\"");
            db.execSQL("CREATE TEMPORARY TABLE \"" + tempTable + "\" AS SELECT * FROM \"" + config.tablename + "\"");
            log("kept " + config.tablename + " in " + tempTable);
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String tempTable = config.tablename + "_TEMP";
            if (!tableExists(db, tempTable)) {
                continue;
            }
            List<String> oldColumns = columns(db, tempTable);
            StringBuilder insertColumns = new StringBuilder();
            StringBuilder selectColumns = new StringBuilder();
            for (Property property : config.properties) {
                String value;
                if (oldColumns.contains(property.columnName)) {
                    value = "\"" + property.columnName + "\"";
                } else if (property.type.isPrimitive()) {
                    value = "0";
                } else {
                    continue;
                }
                if (insertColumns.length() > 0) {
                    insertColumns.append(", ");
                    selectColumns.append(", ");
                }
                insertColumns.append('"').append(property.columnName).append('"');
                selectColumns.append(value);
            }
            if (insertColumns.length() > 0) {
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + insertColumns + ") SELECT "
                        + selectColumns + " FROM \"" + tempTable + "\"");
            }
            db.execSQL("DROP TABLE \"" + tempTable + "\"");
            log("restored " + config.tablename);
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?"
                + " UNION ALL SELECT COUNT(*) FROM sqlite_temp_master WHERE type = 'table' AND name = ?",
                new String[]{table, table});
        try {
            int count = 0;
            while (cursor.moveToNext()) {
                count += cursor.getInt(0);
            }
            return count > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columns(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            return Arrays.asList(cursor.getColumnNames());
        } finally {
            cursor.close();
        }
    }

    private static void log(String message) {
        if (DEBUG) {
            Log.d(TAG, message);
        }
    }
}
