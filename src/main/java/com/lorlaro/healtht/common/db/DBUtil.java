/*
 * Creates and upgrades the app's xUtils DbUtils databases: each init method opens one named
 * database at its version, registers an upgrade listener and makes sure its bean tables exist.
 * When the stored version is lower than the one passed in, the listener rebuilds each listed table
 * through updateDbByCls, which keeps the data of columns that survive in the new bean definition.
 * The IM database is held as one shared instance; the other init methods call DbUtils.create on
 * every call.
 */
package com.lorlaro.healtht.common.db;

import android.content.Context;
import android.database.Cursor;

import com.lorlaro.healtht.modules.main.bean.DialogJizhucepingShowBean;
import com.lorlaro.healtht.modules.main.bean.GrowUpTimeBean;
import com.lorlaro.healtht.modules.main.bean.RecentHomeworkBean;
import com.lorlaro.healtht.modules.main.bean.SplashAdBean;
import com.lorlaro.healtht.modules.main.bean.StudentGrowUpBean;
import com.lorlaro.healtht.modules.main.bean.TaskDialogBean;
import com.lorlaro.healtht.modules.main.bean.ZoneMsgBean;
import com.lorlaro.healtht.modules.stepcount.StepDayDB;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.table.TableUtils;
import com.lidroid.xutils.exception.DbException;
import com.fenbevel.utils.MyLogUtil;

import java.util.Arrays;
import java.util.List;

public class DBUtil {
    
    
    public static int GJ_DB_VERSION = 1;
    /**
     * Used as the version of IM_DB.
     */
    public static int DB_VERSION = 2;
    public static final int AD_DB_VERSION = 1;
    public static final String AD_DB = "ad_db";
    public static final int STEP_DB_VERSION = 3;
    public static final String STEP_DB = "step_db";
    public static final int ARCHIVERS_DB_VERSION = 1;
    public static final String ARCHIVERS_DB = "archivers_db";
    public static final String IM_DB = "IM_DB";
    public static final String GJ_DB = "GJ_DB";
    private static DbUtils imDb;
    public static final String TASK_DB = "task_db";
    public static final int TASK_DB_VERSION = 1;
    
    /**
     * Each upgrade rebuilds both step tables whatever oldVersion and newVersion are;
     * createTableIfNotExist then covers a first install. A DbException here is only printed and
     * the DbUtils is still returned.
     */
    public static DbUtils initStepDb(Context context) {
        DbUtils db = DbUtils.create(context, STEP_DB, STEP_DB_VERSION, new DbUtils.DbUpgradeListener() {
            @Override
            public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                updateDbByCls(db, StepDayDB.class);
                updateDbByCls(db, DialogJizhucepingShowBean.class);
                
            }
        });
        
        try {
            db.createTableIfNotExist(StepDayDB.class);
            db.createTableIfNotExist(DialogJizhucepingShowBean.class);
            
        } catch (DbException e) {
            e.printStackTrace();
        }
        
        return db;
    }
    
    
    /**
     * Lazy single instance guarded by the class lock; only the first call creates it, and later
     * calls return it whatever Context is passed.
     */
    public static synchronized DbUtils initIM_DB(Context mActivity) {
        if (imDb == null) {
            imDb = DbUtils.create(mActivity, IM_DB, DB_VERSION, new DbUtils.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
     
                    updateDbByCls(db, ZoneMsgBean.class);
                    
                }
            })
                    .configAllowTransaction(true);
            // The ZoneMsgBean table is created on a background thread, so the first caller can get
            // imDb back before that table exists; errors there are only printed.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        imDb.createTableIfNotExist(ZoneMsgBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    
                }
            }).start();
        }
        
        return imDb;
    }
    
    
    public static DbUtils initArchiversDb(Context context) {
        DbUtils db = DbUtils.create(context, ARCHIVERS_DB, ARCHIVERS_DB_VERSION, new DbUtils.DbUpgradeListener() {
            @Override
            public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                updateDbByCls(db, StudentGrowUpBean.class);
                updateDbByCls(db, GrowUpTimeBean.class);
                
                
            }
        });
        
        try {
            db.createTableIfNotExist(StudentGrowUpBean.class);
            db.createTableIfNotExist(GrowUpTimeBean.class);
            
        } catch (DbException e) {
            e.printStackTrace();
        }
        
        return db;
    }
    
    
    /**
     * The local named GJ_DB hides the field of that name inside this method; the database name
     * comes from DBUtil.GJ_DB.
     */
    public static DbUtils initGJ_DB(Context mActivity) {
        DbUtils GJ_DB = DbUtils.create(mActivity, DBUtil.GJ_DB, DBUtil.GJ_DB_VERSION, new DbUtils.DbUpgradeListener() {
            @Override
            public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                updateDbByCls(db, RecentHomeworkBean.class);
            }
        });
        
        try {
            GJ_DB.createTableIfNotExist(RecentHomeworkBean.class);
            
        } catch (DbException e) {
            e.printStackTrace();
        }
        
        return GJ_DB;
    }
    
    
    /**
     * Its local is named GJ_DB but holds the AD_DB database.
     */
    public static DbUtils init_AD_DB(Context mActivity) {
        DbUtils GJ_DB = DbUtils.create(mActivity, AD_DB, AD_DB_VERSION, new DbUtils.DbUpgradeListener() {
            @Override
            public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                updateDbByCls(db, SplashAdBean.class);
            }
        });
        
        try {
            GJ_DB.createTableIfNotExist(SplashAdBean.class);
            
        } catch (DbException e) {
            e.printStackTrace();
        }
        
        return GJ_DB;
    }
    
    public static DbUtils init_TASK_DIALOG_DB(Context mActivity) {
        
        DbUtils TASK_DB = DbUtils.create(mActivity, DBUtil.TASK_DB, DBUtil.TASK_DB_VERSION, new DbUtils.DbUpgradeListener() {
            @Override
            public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                updateDbByCls(db, TaskDialogBean.class);
            }
        });
        
        try {
            TASK_DB.createTableIfNotExist(TaskDialogBean.class);
            
        } catch (DbException e) {
            e.printStackTrace();
        }
        
        return TASK_DB;
    }
    

    /** @param db
     * @param cls
     * @param columns  要保存的型欄位用逗號隔開   如  id,address, */

    private static void updateDb(DbUtils db, Class cls, String columns) {
        updateDb(db, cls, columns, false);
    }

    private static void updateDbByCls(DbUtils db, Class cls) {
        updateDbByCls(db, cls, false);
    }
    
    /**
     * Rebuilds a table under the bean's current definition while keeping data for the caller-named
     * columns: renames the old table to temp_<name>, creates the new one, copies the listed
     * columns, then drops the temp table. Every named column must exist in both the old and the
     * new table.
     */
    private static void updateDb(DbUtils db, Class
            cls, String columns, boolean isChanged) {
        try {
            String tName = TableUtils.getTableName(cls);
            String temp_table = "ALTER TABLE " + tName + " RENAME TO temp_" + tName;
            db.execNonQuery(temp_table);
            db.createTableIfNotExist(cls);
            String in = "INSERT INTO  " + tName + " (" +columns + ") SELECT " + columns + " FROM temp_" + tName;
            db.execNonQuery(in);
            String DROP = "DROP TABLE IF EXISTS temp_" + tName;
            db.execNonQuery(DROP);
            
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
    /**
     * Rebuilds a table while keeping every column that both the old table and the bean's new
     * definition have.
     */
    private static void updateDbByCls(DbUtils db, Class
            cls, boolean isChanged) {
        try {
            StringBuilder columns;
            // Reads the old column names before the rename, since afterwards the bean's table name
            // refers to the rebuilt table; select * is used only for its column metadata.
            String sql = "select * from " + TableUtils.getTableName(cls);
            Cursor c = db.execQuery(sql);
            String[] ss = c.getColumnNames();
            c.close();
                columns = new StringBuilder();
                for (String s : ss) {
                    columns.append(s).append(",");
                }
                // Drops the trailing comma; this first list is only logged.
                columns.deleteCharAt(columns.lastIndexOf(","));
                MyLogUtil.e("DBUtil", "updateDbByCls: \n" + columns);

            String tName = TableUtils.getTableName(cls);
            String temp_table = "ALTER TABLE " + tName + " RENAME TO temp_" + tName;
            db.execNonQuery(temp_table);
            // Creates the table from the bean class, so it has the new column set and no rows.
            db.createTableIfNotExist(cls);
            Cursor n = db.execQuery("select * from " + tName);
            List<String> kept = Arrays.asList(n.getColumnNames());
            n.close();
            columns = new StringBuilder();
            // Keeps only old columns the new table also has. Example: old id,name,age and new
            // id,name,score copy id and name; score gets its default and age goes away with the
            // temp table.
            for (String s : ss) {
                if (kept.contains(s)) {
                    columns.append(s).append(",");
                }
            }
            // If no old column survives, the builder is empty, lastIndexOf gives -1 and
            // deleteCharAt throws StringIndexOutOfBoundsException, which the DbException catch
            // does not take.
            columns.deleteCharAt(columns.lastIndexOf(","));
            String in = "INSERT INTO  " + tName + " (" +columns + ") SELECT " + columns + " FROM temp_" + tName;
            db.execNonQuery(in);
            String DROP = "DROP TABLE IF EXISTS temp_" + tName;
            db.execNonQuery(DROP);

        } catch (DbException e) {
            // Steps that already ran are not undone. If the INSERT fails, the rows stay in
            // temp_<name>.
            e.printStackTrace();
        }
    }
}
