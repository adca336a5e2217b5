/*
 * Sets up the greenDAO database for schema version 5 with five entity DAOs: it creates and drops
 * their tables and hands out sessions. The usual order is to open a Database through an OpenHelper
 * subclass, wrap it in a DaoMaster, call newSession and then take DAOs from that session. The
 * constructor registers each DAO class into daoConfigMap, and every session copies its DAO configs
 * from that map. OpenHelper builds all tables when the database file is first created.
 * DevOpenHelper handles any version change by deleting and rebuilding every table, so all stored
 * rows are lost.
 */
package com.lorlaro.healtht.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 5): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this makes an existing older database go through onUpgrade on its next open; under
     * DevOpenHelper that empties all five tables.
     */
    public static final int SCHEMA_VERSION = 5;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true each statement uses CREATE TABLE IF NOT EXISTS, so calling it
        // again is harmless. onCreate passes false because it only runs on a fresh database.
        DialogJizhucepingShowEntityDao.createTable(db, ifNotExists);
        StepDayEntityDao.createTable(db, ifNotExists);
        StudentGrowUpEntityDao.createTable(db, ifNotExists);
        ValueEntityDao.createTable(db, ifNotExists);
        ZoneMsgEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // ifExists true lets the drop succeed even when a table is absent from an older schema.
        DialogJizhucepingShowEntityDao.dropTable(db, ifExists);
        StepDayEntityDao.dropTable(db, ifExists);
        StudentGrowUpEntityDao.dropTable(db, ifExists);
        ValueEntityDao.dropTable(db, ifExists);
        ZoneMsgEntityDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Getting the writable database is what fires onCreate or onUpgrade if the file is new or
        // its version is lower.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps the raw Android SQLiteDatabase in greenDAO's Database interface.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // When an entity is added, it must be registered here and listed in createAllTables,
        // dropAllTables and DaoSession. Otherwise configMap.get in DaoSession returns null and its
        // clone call throws.
        registerDaoClass(DialogJizhucepingShowEntityDao.class);
        registerDaoClass(StepDayEntityDao.class);
        registerDaoClass(StudentGrowUpEntityDao.class);
        registerDaoClass(ValueEntityDao.class);
        registerDaoClass(ZoneMsgEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so loading the same row twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the cache policy, for example IdentityScopeType.None to skip
        // caching.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false here, since a brand-new database has no tables to collide with.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Tables are dropped first, then onCreate rebuilds empty version-5 tables; reversing
            // the order would drop the new tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
