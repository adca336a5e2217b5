/*
 * Opens the app's greenDAO database and keeps one static DaoSession that other code reads through
 * getDaoSession. setupDatabase must run before any read; until then getDaoSession returns null,
 * and each later call replaces the stored session with one over a newly opened helper. The nested
 * helper supplies the upgrade path that runs when the stored schema version is older than the
 * code's.
 */
package com.lorlaro.healtht.db;

import android.content.Context;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.lorlaro.healtht.db.greendao.DaoMaster;
import com.lorlaro.healtht.db.greendao.DaoSession;
import com.lorlaro.healtht.db.greendao.DialogJizhucepingShowEntityDao;
import com.lorlaro.healtht.db.greendao.StepDayEntityDao;
import com.lorlaro.healtht.db.greendao.StudentGrowUpEntityDao;
import com.lorlaro.healtht.db.greendao.ValueEntityDao;
import com.lorlaro.healtht.db.greendao.ZoneMsgEntityDao;

import org.greenrobot.greendao.database.Database;

/**
 * greenDAO数据库：BaseApplication calls setupDatabase once at start, then getDaoSession serves
 * every caller. A schema upgrade keeps the rows through MigrationHelper instead of dropping the
 * tables.
 */
public class GreenDBUtil {

    /**
     * Changing the name opens a new, empty database file rather than migrating the old one.
     */
    private static final String DB_NAME = "healtht.db";

    private static DaoSession daoSession;

    /**
     * 配置数据库
     */
    public static void setupDatabase(Context context) {
        // The application context stops the helper from holding on to an activity passed in by the
        // caller.
        MigrationOpenHelper helper = new MigrationOpenHelper(context.getApplicationContext(), DB_NAME);
        // Opening the writable database triggers creation or onUpgrade, so schema work happens
        // during setup rather than at the first query.
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 升级时迁移数据：MigrationHelper copies each table's rows into the recreated table.
     */
    public static class MigrationOpenHelper extends DaoMaster.OpenHelper {

        public MigrationOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // The listener forwards the drop and recreate steps to the generated DaoMaster methods
            // and passes on the ifExists and ifNotExists flags. The DAO classes after it are the
            // tables handed to the migration, so a new entity's DAO has to be added there.
            MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
                        @Override
                        public void onCreateAllTables(Database db, boolean ifNotExists) {
                            DaoMaster.createAllTables(db, ifNotExists);
                        }

                        @Override
                        public void onDropAllTables(Database db, boolean ifExists) {
                            DaoMaster.dropAllTables(db, ifExists);
                        }
                    }, DialogJizhucepingShowEntityDao.class, StepDayEntityDao.class,
                    StudentGrowUpEntityDao.class, ValueEntityDao.class, ZoneMsgEntityDao.class);
        }
    }
}
