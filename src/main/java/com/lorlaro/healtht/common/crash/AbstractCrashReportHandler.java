package com.lorlaro.healtht.common.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.io.File;

/**
 * Turns one crash into a report: the title names the app version, the body the device, and the
 * subclass decides where the report goes.
 */
public abstract class AbstractCrashReportHandler implements CrashListener {

    protected Context mContext;

    public AbstractCrashReportHandler(Context context) {
        mContext = context;
    }

    @Override
    public void saveCrash(File file, Throwable t) {
        sendReport(buildTitle(), buildBody(), file, t);
    }

    /**
     * 发送崩溃报告
     */
    protected abstract void sendReport(String title, String body, File mLogFile, Throwable mThrowable);

    private String buildTitle() {
        String version = "";
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            version = info.versionName + "(" + info.versionCode + ")";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "崩溃报告 " + mContext.getPackageName() + " " + version;
    }

    private String buildBody() {
        return "设备：" + Build.MANUFACTURER + " " + Build.MODEL
                + "\n系统：Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
