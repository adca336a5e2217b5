/*
 * Appends one crash record per call to a log file: a timestamp, the title, the body, the stack
 * trace when a throwable is given, and a blank separator line.
 */
package com.lorlaro.healtht.common.crash;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 把崩溃信息追加写入日志文件
 */
public class CrashLogUtil {

    /**
     * This formatter is shared by every call, and writeLog is synchronized, so only one thread
     * formats and writes at a time.
     */
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * 依次写入时间、标题、正文和异常堆栈
     */
    public static synchronized void writeLog(File logFile, String title, String body, Throwable throwable) {
        // Missing parent directories are created first so that the FileWriter can open the file.
        File parent = logFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        PrintWriter writer = null;
        try {
            // The true argument opens the file in append mode, so earlier records are kept.
            writer = new PrintWriter(new FileWriter(logFile, true));
            writer.println(TIME_FORMAT.format(new Date()));
            writer.println(title);
            writer.println(body);
            if (throwable != null) {
                throwable.printStackTrace(writer);
            }
            writer.println();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}
