package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zenrotor.sdkjar.util.local.LocalApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Jobs 3 and 36: the crash handler appends to the log; the first init of a day uploads and clears it. */
public class CrashLogTest extends WebSteps {
    @Test
    public void firstInitOfTheDayUploadsTheLogAndLaterCrashesAreAppended() throws Exception {
        // The default handler is process-wide, so it is restored in finally to keep it out of
        // other tests.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> passedOn = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e)); // the system's handler
        try {
            LocalApi local = LocalApi.getInstance();
            // With no stored time, the last init counts as now, so this is not the first init
            // today.
            assertFalse(local.isFirstInitToday()); // nothing stored counts as "now"
            local.appendUncaughtExceptionLog("java.lang.IllegalStateException: yesterday");
            // 86_400_000 ms = 24 × 60 × 60 × 1000, exactly one day back, which always falls on an
            // earlier calendar day.
            RuntimeEnvironment.getApplication().getSharedPreferences("com.zenrotor.huounion.sdk.pref", Context.MODE_PRIVATE)
                    .edit().putLong("pref_last_init_time", System.currentTimeMillis() - 86_400_000L).commit();
            assertTrue(local.isFirstInitToday());

            host.call("ylInit", null);
            host.pump(3000);
            // The report has the form "crash|activity|<log>".
            assertEquals(List.of("crash|activity|java.lang.IllegalStateException: yesterday"), host.server.reports());
            // Uploading clears the log and stores the init time, so the next check returns false.
            assertNull(local.getUncaughtExceptionLog());
            assertFalse(local.isFirstInitToday());

            Thread crash = new Thread(() -> {
                throw new IllegalStateException("boom", new IOException("disk full"));
            });
            crash.start();
            // join() makes sure the handler has written the log before it is read.
            crash.join();
            String log = local.getUncaughtExceptionLog();
            assertTrue(log, log.startsWith("java.lang.IllegalStateException: boom"));
            // The log keeps the cause chain, not only the top exception.
            assertTrue(log, log.contains("Caused by: java.io.IOException: disk full"));
            assertEquals("boom", passedOn.get(0).getMessage());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
