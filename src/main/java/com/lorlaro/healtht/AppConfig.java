/*
 * Stores key/value settings in a Properties file named "config" inside the app-private directory
 * that Context.getDir returns. Every read reloads the whole file, and every write does a
 * read-modify-write through get() and setProps, which rewrites the whole file. One shared instance
 * keeps the Context from the first getAppConfig call. I/O errors are printed and swallowed, so
 * reads can return an empty Properties and writes can silently fail.
 */
package com.lorlaro.healtht;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class AppConfig{

    public static final String APP_CONFIG="config";
    public static final String OSSIMAGE="?x-oss-process=image/resize,w_200,h_180/auto-orient,0/quality,q_70/format,jpg";
    public static final String FILE_PROVIDE="com.lorlaro.healtht.fileprovider";

    private Context mContext;
    public static final String AUTHORIZATION="Authorization";


    /**
     * Created on the first getAppConfig call; the Context passed then is the only one ever kept.
     */
    private volatile static AppConfig appConfig;

    /**
     * Lazily creates the shared instance; the context argument is ignored on every call after the
     * first.
     */
    public static AppConfig getAppConfig(Context context)
    {
        if(appConfig==null)
        {
            appConfig = new AppConfig();
            appConfig.mContext = context;
        }
        return appConfig;
    }


    public static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * 根据key读取value
     */
    public String get(String key) {
        // Returns null when the key is absent from the file.
        Properties props = get();
        return (props != null) ? props.getProperty(key) : null;
    }

    /**
     * Re-reads the file on each call; on any exception it returns whatever was loaded before the
     * failure, possibly an empty set.
     */
    public Properties get() {
        Properties props = new Properties();
        FileInputStream fis = null;
        try {
            //读取app_config目录下的config
            File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);

            if (!dirConf.exists()) {
                dirConf.mkdirs();
            }
            // Same path that setProps writes to via new File(dirConf, APP_CONFIG).
            File fileConf = new File(dirConf.getPath() + File.separator
                    + APP_CONFIG);

            // Creating an empty file on first run lets FileInputStream open it instead of throwing
            // FileNotFoundException.
            if (!fileConf.exists()) {
                fileConf.createNewFile();
            }

            fis = new FileInputStream(fileConf);
            props.load(fis);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // If opening failed, fis is still null; the NullPointerException from close is
            // absorbed by the empty catch.
            try {
                fis.close();
            } catch (Exception e) {
            }
        }
        return props;
    }

    /**
     * Overwrites the file with the full set passed in; a null comment means store writes only its
     * timestamp header line.
     */
    private void setProps(Properties p) {
        FileOutputStream fos = null;
        try {
            //保存在 app_config目录下
            File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);

            File conf = new File(dirConf, APP_CONFIG);

            fos = new FileOutputStream(conf);

            p.store(fos, null);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 保存多个设置
     */
    public void set(Properties ps) {
        // Merges into the stored set, so keys in ps replace existing values and other keys are
        // kept.
        Properties props = get();
        props.putAll(ps);
        setProps(props);
    }

    /**
     * 设置单个设置
     */
    public void set(String key, String value) {
        Properties props = get();
        props.setProperty(key, value);
        setProps(props);
    }

    // 删除多个设置
    public void remove(String... key) {
        // Keys that are not present are ignored; with no arguments the file is rewritten
        // unchanged.
        Properties props = get();
        for (String k : key)
            props.remove(k);
        setProps(props);
    }

}
