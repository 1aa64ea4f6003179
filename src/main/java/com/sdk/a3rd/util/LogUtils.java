/*
 * Logs with levels and tags on top of android.util.Log, with an optional copy appended to one file
 * per day. Each public level method drops null content, stringifies it and passes it to log. log
 * applies the static switches, prefixes the caller's thread and source position found by walking
 * the stack, and calls log2File when file output is on. init must set the file folder and base
 * name before file output or delFile is used. delFile removes the day file from LOG_SAVE_DAYS days
 * back.
 */
package com.sdk.a3rd.util;

import android.content.Context;
import android.util.Log;

import com.xc.mm.AdLibApplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 类描述：日志管理类
 */

public class LogUtils {
    private static Boolean LOG_SWITCH = true; // 日志文件总开关
    private static Boolean LOG_TO_FILE = false; // 日志写入文件开关
    private static String LOG_TAG = "日志输出"; // 默认的tag
    private static String LOG_FILE_PATH; // 日志文件保存路径
    private static String LOG_FILE_NAME; // 日志文件保存名称
    private static char LOG_TYPE = 'v';// 输出日志类型，v代表输出所有信息
    /**
     * Read only by getDateBefore, which chooses the file that delFile removes.
     */
    private static int LOG_SAVE_DAYS = 7;// sd卡中日志文件的最多保存天数
    /**
     * LOG_FORMAT stamps each line written to a file; FILE_SUFFIX is added to the file name, so
     * each calendar day gets its own file.
     */
    private static final SimpleDateFormat LOG_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    private static final SimpleDateFormat FILE_SUFFIX = new SimpleDateFormat(
            "yyyy-MM-dd");


    /**
     * Must run before file logging or delFile, because it sets the path and the name.
     * getExternalCacheDir returns null when external storage is unavailable, and the internal
     * cache folder is used then.
     */
    public static void init(Context context) {
        File cacheDir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        LOG_FILE_PATH = cacheDir.getPath() + File.separator + AdLibApplication.getContext().getPackageName();
        Log.e("初始化日志：", "路径：" + LOG_FILE_PATH);
        LOG_FILE_NAME = "app_log";
    }

    private static String createMessage(String msg) {
        String functionName = getFunctionName();
        // When no caller frame is found, the message passes through without a prefix.
        return (functionName == null) ? msg : (functionName + " - " + msg);
    }

    public static void debug(Object content) {
        debug(LOG_TAG, content);
    }

    public static void delFile() {
        // Removes only the one file dated exactly LOG_SAVE_DAYS days back; files from earlier days
        // stay in place.
        String needDelFielName = FILE_SUFFIX.format(getDateBefore());
        File file = new File(LOG_FILE_PATH, LOG_FILE_NAME + needDelFielName);
        if (file.exists()) {
            file.delete();
        }
    }

    public static void error(Object content) {
        // Logs under LOG_TAG with a marker string in front of the content.
        error(LOG_TAG, "-----------e-------" + content);
    }

    private static Date getDateBefore() {
        Date nowTime = new Date();
        Calendar now = Calendar.getInstance();
        now.setTime(nowTime);
        // Calendar is lenient by default, so going below day 1 rolls into the previous month: the
        // 3rd of March minus 7 days gives the 24th of February in a non-leap year.
        now.set(Calendar.DATE, now.get(Calendar.DATE) - LOG_SAVE_DAYS);
        return now.getTime();
    }

    private static String getFunctionName() {
        try {
            // Skips null frames, native frames, java.lang.Thread frames (getStackTrace itself) and
            // every frame from LogUtils.java. The first frame left is the code that called the
            // logger, formatted like "[main(1): MainActivity.java:42]".
            StackTraceElement[] sts = Thread.currentThread().getStackTrace();

            if (sts == null) {
                return null;
            }

            for (StackTraceElement st : sts) {
                if (st == null) {
                    continue;
                }

                if (st.isNativeMethod()) {
                    continue;
                }

                if (st.getClassName() != null && st.getClassName().equals(Thread.class.getName())) {
                    continue;
                }

                String fileName = st.getFileName();

                if (fileName != null && fileName.equals("LogUtils.java")) {
                    continue;
                }

                String threadName = Thread.currentThread().getName();
                if (threadName == null) {
                    threadName = "UnknownThread";
                }

                return "[" + threadName + "(" + Thread.currentThread().getId() + "): " + (fileName != null ? fileName : "Unknown")
                        + ":" + st.getLineNumber() + "]";
            }
        } catch (Exception e) {
            // Any failure falls through to null, and the message is then logged without a prefix.
            Log.e("LogUtils", "Error in getFunctionName", e);
        }

        return null;
    }

    public static void info(Object content) {
        info(LOG_TAG, content);
    }

    private static void log(String tag, String msg, Throwable tr, char type) {
        // A null tag or message drops the entry completely, including its file copy.
        if (tag == null || msg == null) {
            return;
        }

        if (LOG_SWITCH) {
            // With LOG_TYPE 'v', each level reaches its own Log method. A message whose level
            // fails its LOG_TYPE check does not disappear: it falls to the last branch and is
            // written with Log.v.
            if ('e' == type && ('e' == LOG_TYPE || 'v' == LOG_TYPE)) {
                Log.e(tag, createMessage(msg), tr);
            } else if ('w' == type && ('w' == LOG_TYPE || 'v' == LOG_TYPE)) {
                Log.w(tag, createMessage(msg), tr);
            } else if ('d' == type
                    && ('d' == LOG_TYPE || 'v' == LOG_TYPE)) {
                Log.d(tag, createMessage(msg), tr);
            } else if ('i' == type
                    && ('d' == LOG_TYPE || 'v' == LOG_TYPE)) {
                Log.i(tag, createMessage(msg), tr);
            } else {
                Log.v(tag, createMessage(msg), tr);
            }
        }
        if (LOG_TO_FILE) {
            // The file copy does not depend on LOG_SWITCH; a throwable is added below the message
            // as its full stack trace.
            log2File(String.valueOf(type), tag, tr == null ? msg : msg + "\n" + Log.getStackTraceString(tr));
        }
    }

    /**
     * 打开指定的log文件，向其中写log
     */
    private static synchronized void log2File(String type, String tag,
                                              String msg) {
        // synchronized so that concurrent calls append whole lines one at a time. Each line reads
        // time:type:tag:message and goes to the file named LOG_FILE_NAME plus the yyyy-MM-dd date.
        Date now = new Date();
        String needWriteFile = FILE_SUFFIX.format(now);
        String needWriteMessage = LOG_FORMAT.format(now) + ":" + type + ":"
                + tag + ":" + msg;
        // Needs init to have run, because File rejects a null path with a NullPointerException.
        File file = new File(LOG_FILE_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }

        try (FileWriter filerWriter = new FileWriter(new File(LOG_FILE_PATH, LOG_FILE_NAME + needWriteFile), true);
             BufferedWriter bufWriter = new BufferedWriter(filerWriter)) {
            bufWriter.write(needWriteMessage);
            bufWriter.newLine();
        } catch (IOException e) {
            // A write failure is only printed, and the logging call still returns normally.
            e.printStackTrace();
        }
    }

    public static void verbose(Object content) {
        verbose(LOG_TAG, content);
    }


    public static void warn(Object content) {
        warn(LOG_TAG, content);

    }


    public static void debug(String tag, Object content) {
        debug(tag, content, null);
    }

    public static void error(String tag, Object content) {
        error(tag, content, null);
    }

    public static void info(String tag, Object content) {
        info(tag, content, null);
    }

    public static void verbose(String tag, Object content) {
        verbose(tag, content, null);
    }

    public static void warn(String tag, Object content) {
        warn(tag, content, null);

    }


    public static void debug(String tag, Object content, Throwable tr) {
        // Null content is dropped before toString is called, so nothing reaches Log or the file.
        if (content == null) {
            return;
        }

        log(tag, content.toString(), tr, 'd');
    }

    public static void error(String tag, Object content, Throwable tr) {
        if (content == null) {
            return;
        }

        log(tag, content.toString(), tr, 'e');
    }

    public static void info(String tag, Object content, Throwable tr) {
        if (content == null) {
            return;
        }

        log(tag, content.toString(), tr, 'i');
    }

    public static void verbose(String tag, Object content, Throwable tr) {
        if (content == null) {
            return;
        }

        log(tag, content.toString(), tr, 'v');
    }

    public static void warn(String tag, Object content, Throwable tr) {
        if (content == null) {
            return;
        }

        log(tag, content.toString(), tr, 'w');
    }

}
