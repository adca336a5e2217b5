/*
 * Sets up the process-wide state when the app starts. onCreate fills static fields for the
 * context, resources, server URLs and screen size, which other code reads through static getters,
 * so these are null or zero until onCreate has run. It then sets up the toast, database and
 * preference helpers, the third-party SDKs and layout scaling, in that order. initSDKs also
 * installs a default uncaught-exception handler that logs the error and passes it on to whatever
 * handler was there before. A static initializer registers the default pull-to-refresh header and
 * footer builders when the class loads, before any instance exists.
 */
package com.lorlaro.healtht.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.lorlaro.healtht.AppManager;
import com.lorlaro.healtht.AppStart;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.net.OkHttpNetCenter;
import com.lorlaro.healtht.common.net.oss.OssServiceUtil;
import com.lorlaro.healtht.common.views.DialogFragmentWithSingleConfirm;
import com.lorlaro.healtht.db.GreenDBUtil;
import com.lorlaro.healtht.utils.SpUtils;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.gson.factory.JsonCallback;
import com.hjq.toast.Toaster;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Locale;
import java.util.Map;

import me.jessyan.autosize.AutoSizeConfig;

import timber.log.Timber;

public class BaseApplication extends MultiDexApplication{
    // 新版本检测url
    public static String check_update_url;
    // 上传文件的url
    public static String upload;
    // 服务器地址
    public static String host;
    /**
     * Boxed and volatile so a write on one thread is seen by readers on others; it starts as true.
     */
    public static volatile Boolean isLogOut = true;
    /**
     * Assigned in onCreate; getInstance, getVersion and getLanguage all read it, so calling them
     * before onCreate gives null or throws NullPointerException.
     */
    private static BaseApplication mInstance;
    private Map<String, Long> map;

    public static DialogFragmentWithSingleConfirm dialogFragmentWithSingleConfirm ;

    public static float screenDensity;
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Application context and its resources, kept statically for code that has no Context of its
     * own, such as getPreferences.
     */
    public static Context _context;
    public static Resources _resource;

    public static Map<String,String> fileName2ZhMap;
    public static Map<String,String> zh2FileNameMap;

    public static boolean      isNeedRemindHeadset    = true;
    public static String       regId                  = "";

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
     * context, which has no task of its own.
     */
    public void restartApp2() {
        Intent intent = new Intent(getApplicationContext(),
                AppStart.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }

    // Handler that was installed before restartHandler; it receives uncaught exceptions after logging.
    private Thread.UncaughtExceptionHandler previousHandler;

    // 未捕获异常时记录日志并交给之前的处理器；没有之前的处理器时重启应用并退出当前进程
    private Thread.UncaughtExceptionHandler restartHandler = new Thread.UncaughtExceptionHandler()
    {
        @Override
        public void uncaughtException(Thread thread, Throwable exception)
        {
            Timber.e(exception, "Uncaught exception on thread %s", thread.getName());
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, exception);
                return;
            }
            // The launch intent is sent before appExit, so it goes out while this process is still
            // alive.
            restartApp2();
            AppManager.getAppManager().appExit(getApplicationContext());
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first, so static helpers that read _context can be used by every setup step that
        // follows.
        _context = getApplicationContext();
        _resource = _context.getResources();

        //初始化toast框架
        Toaster.init(this);

        // Set before the database and SDK setup, so getInstance returns this object to any code
        // those steps call.
        mInstance = this;
        GreenDBUtil.setupDatabase(this);
        SpUtils.getInstance().init(this);

        // Fills host and check_update_url from string resources before initSDKs runs.
        setUrlByFlavors(this);

        MigrationHelper.DEBUG = false;
        initScreenSize();

        //init sdks
        initSDKs();


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        // Scales layouts by screen height against a 720dp design height and ignores the user's
        // system font scale.
        AutoSizeConfig.getInstance().setBaseOnWidth(false)
                .setExcludeFontScale(true)
                .setDesignHeightInDp(720);

    }

    public static BaseApplication getInstance() {
        return mInstance;
    }

    /**
     * 应用的默认偏好设置
     */
    public static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(_context);
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static String getVersion() {
        // Returns versionName from the package manager, or "" if the lookup throws for any reason.
        try {
            PackageInfo info = mInstance.getPackageManager().getPackageInfo(
                    mInstance.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The result comes from the JVM default locale and is formatted like "en_US".
     */
    public static String getLanguage(){
        Configuration configuration = mInstance.getResources().getConfiguration();
        return Locale.getDefault().toString();
    }

    /**
     * 保存当前屏幕的宽和高
     */
    private void initScreenSize() {
        // Pixel sizes are read once at startup and are not updated on rotation; a density of 3.0
        // means 1dp is 3 pixels.
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        this.screenWidth = dm.widthPixels;
        this.screenHeight = dm.heightPixels;
        this.screenDensity = dm.density;
    }


    private void initSDKs(){
        OssServiceUtil.getInstance().init();

        // Any uncaught exception on any thread goes to restartHandler, which logs it and passes it
        // to the previous handler, or relaunches AppStart and exits when there is none.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(restartHandler);
        // Fresco is built on the network center's OkHttp client, so image requests use that
        // client's settings.
        com.squareup.okhttp.OkHttpClient okHttpClient = OkHttpNetCenter.getInstance().getOkHttpClient();
        ImagePipelineConfig imagePipelineConfig = OkHttpImagePipelineConfigFactory.newBuilder(getApplicationContext(),okHttpClient).build();
        Fresco.initialize(getApplicationContext(),imagePipelineConfig);

        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);

        // When a JSON field's type does not match the declared type, the error is reported as a
        // caught exception naming the type token, field name and JSON token received, and the app
        // does not crash.
        GsonFactory.setJsonCallback(new JsonCallback() {
            @Override
            public void onTypeException(TypeToken<?> typeToken, String fieldName, JsonToken jsonToken) {
                CrashReport.postCatchedException(
                        new IllegalArgumentException("类型解析异常：" + typeToken + "#" + fieldName + "，后台返回的类型为：" + jsonToken));
            }
        });

        //极光推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        //百度地图
        SDKInitializer.setAgreePrivacy(this, true);
        // Initialization errors are printed and swallowed so the rest of startup goes on; the
        // privacy-consent flag is set first, before initialize.
        try {
            SDKInitializer.initialize(this);
        } catch (BaiduMapSDKException e) {
            e.printStackTrace();
        }
    }

    private void initLeakCanary(){
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your ap in this process.
            return;
        }
        LeakCanary.install(this);
    }

    public Map<String, Long> getMap() {
        return map;
    }

    /**
     * 设置服务器地址和新版本检测地址
     */
    public static void setUrlByFlavors(Context context) {
        Timber.e("sssfalse");
        // Both URLs come from string resources, so each build variant can supply its own values.
        host = context.getResources().getString(R.string.server);
        check_update_url= context.getResources().getString(R.string.check_update_url);
    }

    static{
        // Runs once when the class loads; every SmartRefreshLayout with no header of its own gets
        // a classic header with a transparent background and grey accent colour.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.transparent,R.color.gj_grey_edit_color);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            // The default footer is a classic footer with its drawable size set to 20.
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }
}
