/*
 * A single, lazily created logger that forwards to android.util.Log at five levels. Each level has
 * overloads that fall back to a default tag or take the text from an exception's message. Every
 * overload ends in a three-argument method that logs only when LOG_LEVEL is at least that level's
 * number. With the default 2, e and w are written while i, d and v are dropped.
 */
package fenlatro.android.commonutilities.utilities;

import android.util.Log;

/**
 * 线程安全单例模式（双重锁）
* 日志工具类
* 如果可以打印日志，等级的高低顺序由高到低：E-->W-->I-->D-->V
 * 所以当你设置了level为INFO等级后，在INFO等级后的就看不到了，如DEBUG、VERBOSE都看不到了
**/
public class Logger {
    private static Logger theInstance;
    /**
     * Lock used only while creating theInstance.
     */
    private static Object objLoggerLocker = new Object();
    //设置日志输出等级,默认为2
    private int LOG_LEVEL = 2;

    /**
     * Fixed level numbers compared against LOG_LEVEL; a call logs when its number is no greater,
     * e.g. INFO 3 against 2 is skipped.
     */
    private int ERROR = 1;
    private int WARN = 2;
    private int INFO = 3;
    private int DEBUG = 4;
    private int VERBOS = 5;
    private String Tag = "Logger";

    private Logger() {
    }

    public static Logger getInstance() {
        // Checked again inside the lock so that two threads racing past the first check create
        // only one instance.
        if (theInstance == null) {
            synchronized (objLoggerLocker) {
                if (theInstance == null) {
                    theInstance = new Logger();
                }
            }
        }
        return theInstance;
    }

    public void e(String msg) {
        e(Tag, msg);
    }

    public void e(Throwable ex) {
        e(Tag, ex);
    }

    public void e(String tag, String msg) {
        e(tag, msg, null);
    }

    public void e(String tag, Throwable ex) {
        // The text comes from ex.getMessage(), so an exception without a message passes null text
        // along with its stack trace.
        e(tag, ex.getMessage(), ex);
    }

    public void e(String tag, String msg, Throwable ex) {
        if (LOG_LEVEL >= ERROR) {
            if (ex != null)
                Log.e(tag, msg, ex);
            else
                Log.e(tag, msg);
        }
    }

    public void w(String msg) {
        w(Tag, msg);
    }

    public void w(Throwable ex) {
        w(Tag, ex);
    }

    public void w(String tag, String msg) {
        w(tag, msg, null);
    }

    public void w(String tag, Throwable ex) {
        w(tag, ex.getMessage(), ex);
    }

    public void w(String tag, String msg, Throwable ex) {
        // Written at the default level, since WARN is 2.
        if (LOG_LEVEL >= WARN) {
            if (ex != null)
                Log.w(tag, msg, ex);
            else
                Log.w(tag, msg);
        }
    }

    public void i(String msg) {
        i(Tag, msg);
    }

    public void i(Throwable ex) {
        i(Tag, ex);
    }

    public void i(String tag, String msg) {
        i(tag, msg, null);
    }

    public void i(String tag, Throwable ex) {
        i(tag, ex.getMessage(), ex);
    }

    public void i(String tag, String msg, Throwable ex) {
        // INFO needs LOG_LEVEL 3 or more, so nothing is written at the default.
        if (LOG_LEVEL >= INFO) {
            if (ex != null)
                Log.i(tag, msg, ex);
            else
                Log.i(tag, msg);
        }
    }

    public void d(String msg) {
        d(Tag, msg);
    }

    public void d(Throwable ex) {
        d(Tag, ex);
    }

    public void d(String tag, String msg) {
        d(tag, msg, null);
    }

    public void d(String tag, Throwable ex) {
        d(tag, ex.getMessage(), ex);
    }

    public void d(String tag, String msg, Throwable ex) {
        // Skipped at the default level; DEBUG needs 4.
        if (LOG_LEVEL >= DEBUG) {
            if (ex != null)
                Log.d(tag, msg, ex);
            else
                Log.d(tag, msg);
        }
    }

    public void v(String msg) {
        v(Tag, msg);
    }

    public void v(Throwable ex) {
        v(Tag, ex);
    }

    public void v(String tag, String msg) {
        v(tag, msg, null);
    }

    public void v(String tag, Throwable ex) {
        v(tag, ex.getMessage(), ex);
    }

    public void v(String tag, String msg, Throwable ex) {
        // VERBOS is 5, the highest, so these lines appear only when LOG_LEVEL is 5 or more.
        if (LOG_LEVEL >= VERBOS) {
            if (ex != null)
                Log.v(tag, msg, ex);
            else
                Log.v(tag, msg);
        }
    }
}
