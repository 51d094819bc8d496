package com.zenrotor.gamesdk;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: plays the host for the SDK. Robolectric creates HuoApplication and UnityPlayerActivity from the
 * manifest; the calls given on the command line are made as the game's scripts would make them, e.g.
 * {@code ylInit ylPay '{"productId":"p1",...}'} (a word that does not start with "yl" is the argument of
 * the call before it). Prints each Unity message, toast and started activity, and saves a PNG of the top screen.
 */
public class Launcher {
    public static void main(String[] args) {
        // Only a default: a value passed with -D on the command line is kept.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        // JUnit creates Run itself and passes it no arguments, so the calls travel in a system
        // property. With no arguments only ylInit is made. Words are joined by newlines, so an
        // argument that contains a newline would split into two words.
        System.setProperty("launcher.calls", String.join("\n", args.length == 0 ? new String[]{"ylInit"} : args));
        org.junit.runner.Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit code is 0 only if the run had no failure, which scripts can check.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w780dp-h360dp-land-xhdpi")
    public static class Run {
        @Test
        public void run() throws Exception {
            Host host = new Host(true).start();
            try {
                String[] words = System.getProperty("launcher.calls").split("\n");
                for (int i = 0; i < words.length; i++) {
                    // The next word is taken as this call's argument unless it starts with "yl".
                    // An argument that begins with "yl" is therefore run as a call.
                    String arg = i + 1 < words.length && !words[i + 1].startsWith("yl") ? words[i + 1] : null;
                    host.call(words[i], arg);
                    // Each call gets 3000 ms of looper time before the next one is made.
                    host.pump(3000);
                    if (arg != null) {
                        // Skip the word just used as the argument.
                        i++;
                    }
                }
                // The path is relative to the working directory the launcher is started from.
                File png = new File("target/launcher-screen.png").getAbsoluteFile();
                host.screenshot(png);
                System.out.println("screen: " + host.top().getClass().getName() + " saved to " + png);
            } finally {
                // Stops the host even when a call or the screenshot throws.
                host.stop();
            }
        }
    }
}
