/*
 * Timber tree that keeps only warnings and errors and appends each one as a timestamped line to a
 * file for the current day. It creates the directory when needed. The file name comes from the
 * date at the moment of logging, so the first message after midnight starts a new file. clearLog
 * is static and needs no tree instance; it deletes files with the log prefix whose last-modified
 * time is more than seven days back.
 */
package com.lorlaro.healtht.common.log;

import android.content.Context;
import android.util.Log;

import com.lorlaro.healtht.common.constants.GJConstant;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * 把日志写到文件：warnings and errors go to one file per day under GJConstant.ERROR_LOG, named like
 * log_2020-05-01.txt. clearLog removes the files older than KEEP_DAYS days.
 */
public class FileLoggingTree extends Timber.Tree {

    private static final int KEEP_DAYS = 7;
    private static final String PREFIX = "log_";

    private final SimpleDateFormat fileDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());

    @Override
    protected boolean isLoggable(String tag, int priority) {
        // Verbose, debug and info messages fail this check, so they are never written.
        return priority >= Log.WARN;
    }

    /**
     * Synchronized because both formatters are shared and appends from several threads must not
     * interleave.
     */
    @Override
    protected synchronized void log(int priority, String tag, String message, Throwable t) {
        File dir = new File(GJConstant.ERROR_LOG);
        // If the directory neither exists nor can be created, the message is dropped.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        Date now = new Date();
        File file = new File(dir, PREFIX + fileDateFormat.format(now) + ".txt");
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileWriter(file, true));
            // Each line is the time, E for ERROR or W for every other priority, a slash, the tag
            // (empty when it is null), a colon and the message.
            writer.println(timeFormat.format(now) + " " + (priority == Log.ERROR ? "E" : "W") + "/"
                    + (tag == null ? "" : tag) + ": " + message);
        } catch (IOException e) {
            Log.e("FileLoggingTree", "write log failed", e);
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    /**
     * 删除KEEP_DAYS天以前的日志文件
     */
    public static void clearLog(Context context) {
        File dir = new File(GJConstant.ERROR_LOG);
        // listFiles returns null when the directory is missing or cannot be read, and then there
        // is nothing to clear.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000. The 24L keeps the
        // product in long arithmetic.
        long expire = System.currentTimeMillis() - KEEP_DAYS * 24L * 60 * 60 * 1000;
        for (File file : files) {
            if (file.getName().startsWith(PREFIX) && file.lastModified() < expire) {
                file.delete();
            }
        }
    }
}
