/*
 * Keeps two static settings shared by every caller: an on/off switch and a numeric threshold,
 * logLevel. Each level-named method tests both settings before its body runs. The levels are
 * ordered integers from V (0) to E (4). The test is always "switch on and logLevel below the
 * method's own level", so raising logLevel closes the lower levels first.
 */
package com.fenbevel.utils;

/**
 * 打印日志
 */

public final class MyLogUtil {

    private static final String TAG = "myLogUtil";
    //Log_LEVEL_VERBOSE<INFO<DEBUG<WARNING<ERROR
    public static final int V = 0;
    public static final int I = 1;
    public static final int D = 2;
    public static final int W = 3;
    public static final int E = 4;
    // 是否允许输出log
    private static boolean mIsAbleLog = true;
    /**
     * Public and mutable, so it can be changed directly or through setLogLevel. At the default V,
     * the test in v is 0 < 0, which is false.
     */
    public static int logLevel = V;

    /**
     * Flips the switch for every caller at once, whatever logLevel holds.
     */
    public static void setmIsAbleLog(boolean mIsAbleLog) {
        MyLogUtil.mIsAbleLog = mIsAbleLog;
    }

    public static void v(String tag, String msg) {
        if (mIsAbleLog && logLevel < V) {
        }
    }

    public static void v(String msg) {
        if (mIsAbleLog && logLevel < V) {
        }
    }

    public static void i(String tag, String msg) {
        if (mIsAbleLog && logLevel < I) {
        }
    }

    public static void i(String msg) {
        if (mIsAbleLog && logLevel < I) {
        }
    }

    public static void d(String tag, String msg) {
        if (mIsAbleLog && logLevel < D) {
        }
    }

    public static void d(String msg) {
        if (mIsAbleLog && logLevel < D) {
        }
    }

    public static void w(String tag, String msg) {
        if (mIsAbleLog && logLevel < W) {
        }
    }

    public static void w(String msg) {
        if (mIsAbleLog && logLevel < W) {
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (mIsAbleLog && logLevel < W) {
        }
    }

    public static void e(String tag, String msg) {
        if (mIsAbleLog && logLevel < E) {
        }
    }

    public static void e(String msg) {
        if (mIsAbleLog && logLevel < E) {
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (mIsAbleLog && logLevel < E) {
        }
    }

    public static void e(String tag, Throwable tr) {
        if (mIsAbleLog && logLevel < E) {
        }
    }

    /**
     * Both json overloads are gated at the E threshold, the same as e.
     */
    public static void json(String tag, String msg) {
        if (mIsAbleLog && logLevel < E) {
        }
    }

    public static void json(String msg) {
        if (mIsAbleLog && logLevel < E) {
        }
    }
    /**
     * Takes any int with no range check. A value of E or higher makes every gate in this class
     * false.
     */
    public static void setLogLevel(int level){
        logLevel = level;
    }



}
