/*
 * Keeps a process-wide stack of live BaseActivity instances, so any code can find the newest
 * screen, close one or all of them, or end the process. The stack lives in a static field and is
 * created on the first addActivity. finishActivity takes an entry out early, and finishAllActivity
 * finishes from newest to oldest before emptying the stack. isTopActivity works apart from the
 * stack: it asks the system's process list whether this process is in the foreground.
 */
package com.lorlaro.healtht;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.lorlaro.healtht.base.BaseActivity;

import java.util.List;
import java.util.Stack;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出。
 * BaseActivity adds itself in onCreate and removes itself in onDestroy, so the top of the stack is
 * the activity the user sees last.
 */
public class AppManager {

    /**
     * Static, so every caller of getAppManager sees one shared stack; it stays null until the
     * first addActivity, which is why each reader checks for null first.
     */
    private static Stack<BaseActivity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(BaseActivity activity) {
        if (activityStack == null) {
            activityStack = new Stack<BaseActivity>();
        }
        activityStack.add(activity);
    }

    /**
     * 从堆栈移除Activity，不结束它
     */
    public void removeActivity(Activity activity) {
        if (activityStack != null && activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）；堆栈为空时返回null
     */
    public BaseActivity currentActivity() {
        if (activityStack == null || activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishActivity() {
        finishActivity(currentActivity());
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removing before finishing means the later removeActivity from onDestroy finds
            // nothing left to remove; the isFinishing check keeps an activity already on its way
            // out from being finished twice.
            removeActivity(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        if (activityStack == null) {
            return;
        }
        // Walks from the top index down, so the newest activity is finished first: with three
        // entries it finishes index 2, then 1, then 0. Nothing is removed inside the loop, so
        // every index stays valid until the single clear at the end.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            BaseActivity activity = activityStack.get(i);
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 退出应用程序：结束所有Activity并结束进程
     */
    public void appExit(Context context) {
        try {
            finishAllActivity();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 应用是否在前台：本进程的重要性为前台时返回true
     */
    public static boolean isTopActivity() {
        Context context = AppContext.getInstance();
        if (context == null) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == android.os.Process.myPid()) {
                // The first entry whose pid matches decides the answer; any importance other than
                // foreground, such as a merely visible process, gives false.
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
