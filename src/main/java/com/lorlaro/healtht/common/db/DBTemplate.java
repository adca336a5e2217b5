/*
 * Runs SnappyDB operations on BaseBean objects through one template: each public operation wraps
 * its work in a DBOperationsCallback and hands it to doExecute, which opens the database from the
 * stored Context, runs the callback and closes the database afterwards. Single objects are stored
 * and looked up by their key field, while lists are stored whole under a key the caller gives. A
 * SnappydbException from any step is printed and rethrown to the caller.
 */
package com.lorlaro.healtht.common.db;

import android.content.Context;

import com.lorlaro.healtht.base.BaseBean;
import com.lorlaro.healtht.interfaces.DBOperations;
import com.lorlaro.healtht.interfaces.DBOperationsCallback;
import com.lorlaro.healtht.utils.SnappyDBFactory;
import com.snappydb.DB;
import com.snappydb.SnappydbException;

import java.util.Arrays;
import java.util.List;

/** @ClassName: DBTemplate
 * @Description: 数据库操作模板类 */
public class DBTemplate implements DBOperations {
    
    private Context context;
    
    public DBTemplate(Context context) {
        super();
        this.context = context;
    }
    
    public void setContext(Context context) {
        this.context = context;
    }
    
    /**
     * Opens a fresh DB on each call; the finally block closes it whether the callback returns or
     * throws, so a callback must not keep the DB handle after it returns.
     */
    protected <T> T doExecute(DBOperationsCallback<T> action) throws SnappydbException {
        DB snappyDB = null;
        try {
            snappyDB = SnappyDBFactory.with(context);
            return action.doInSnappyDB(snappyDB);
            
        } catch (SnappydbException ex) {
            ex.printStackTrace();
            throw ex;
        } finally {
            System.out.println("数据库自动关闭");
            if (snappyDB != null) {
                snappyDB.close();
            }
        }
    }
    
    /**
     * Same as doExecute but bounds the result to BaseBean; the write callbacks below return null,
     * so insert and delete yield nothing.
     */
    public <T extends BaseBean> T executeWithSnappydb(DBOperationsCallback<T> action) throws SnappydbException {
        return doExecute(action);
    }
    
    @Override
    public <T extends BaseBean> void insert(final T t) throws SnappydbException {
        executeWithSnappydb(new DBOperationsCallback<T>() {
            @Override
            public T doInSnappyDB(DB db) throws SnappydbException {
                db.put(t.key, t);
                return null;
            }
        });
    }
    
    @Override
    public <T extends BaseBean> void insertArray(final String key, final List<T> list) throws
            SnappydbException {
        executeWithSnappydb(new DBOperationsCallback<T>() {
            @Override
            public T doInSnappyDB(DB db) throws SnappydbException {
                db.put(key, list);
                return null;
            }
        });
    }
    
    @Override
    public <T extends BaseBean> void update(T t) throws SnappydbException {
        
    }
    
    @Override
    public <T extends BaseBean> void delete(final T t) throws SnappydbException {
        executeWithSnappydb(new DBOperationsCallback<T>() {
            @Override
            public T doInSnappyDB(DB db) throws SnappydbException {
                db.del(t.key);
                return null;
            }
        });
    }
    
    @Override
    public void close() throws SnappydbException {
        
    }
    
    @Override
    public <T extends BaseBean> T query(final T t, final Class<T> cls) throws SnappydbException {
        return executeWithSnappydb(new DBOperationsCallback<T>() {
            @Override
            public T doInSnappyDB(DB db) throws SnappydbException {
                return db.get(t.key, cls);
            }
        });
    }
    
    @Override
    public <T extends BaseBean> List<T> queryListByCondition(final T t,
            final Class<T> cls) throws SnappydbException {
        return doExecute(new DBOperationsCallback<List<T>>() {
            @Override
            public List<T> doInSnappyDB(DB db) throws SnappydbException {
                // getObjectArray reads back an array stored under t.key, such as one written by
                // insertArray with that key; Arrays.asList wraps it in a fixed-size list, so add
                // or remove on the result throws.
                return Arrays.asList(db.getObjectArray(t.key, cls));
            }
        });
    }
    
}
