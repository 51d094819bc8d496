/*
 * Process-wide uncaught-exception hook. init saves the current default handler and installs this
 * singleton in its place. On a crash, the stack trace text is appended through LocalApi, and then
 * the crash is passed to the saved handler, or the process exits with status 0 when there was
 * none.
 */
package com.zenrotor.gamesdk;

import com.zenrotor.dl.dl.utils.CloseUtils;
import com.zenrotor.sdkjar.util.local.LocalApi;

import java.io.PrintWriter;
import java.io.StringWriter;

public class HuoUnionApplicationExceptionHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultHandler;

    private static class SingletonHolder {
        /**
         * Holder-class idiom: the instance is created on the first getInstance call, and class
         * loading makes that creation happen once and thread-safely.
         */
        private static HuoUnionApplicationExceptionHandler instance = new HuoUnionApplicationExceptionHandler();
    }

    public static HuoUnionApplicationExceptionHandler getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 设置为默认的异常捕获
     */
    public void init() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 控制处理异常
     */
    private boolean handleException(Throwable e) {
        if (e == null)
            return false;
        StringWriter stringWriter = new StringWriter();
        PrintWriter writer = new PrintWriter(stringWriter);

        e.printStackTrace(writer);
        //获取异常栈的Cause信息
        Throwable cause = e.getCause();
        // Prints each cause in the chain after the top-level trace, into the same buffer that is
        // then handed to LocalApi.
        while (cause != null) {
            cause.printStackTrace(writer);
            cause = cause.getCause();
        }
        LocalApi.getInstance().appendUncaughtExceptionLog(stringWriter.toString());

        CloseUtils.closeIO(writer, stringWriter);
        return true;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {

        handleException(e);

        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        } else {
            System.exit(0);
        }

    }
}
