package com.zenrotor.gamesdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.zenrotor.platform.PlatformServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Does the host's part for the launcher and the tests: runs the stand-in platform server at the manifest's
 * BASE_URL, lets Robolectric create HuoApplication and UnityPlayerActivity from the manifest, makes the
 * game's yl* calls, runs the main looper, and starts the activities the SDK asks Android for.
 */
public class Host {
    public final PlatformServer server;
    public UnityPlayerActivity game;
    public final List<String> toasts = new ArrayList<>();
    public final List<Intent> startedIntents = new ArrayList<>();
    /** Activities that finished and were closed, in order (their results stay readable). */
    public final List<Activity> finished = new ArrayList<>();
    /**
     * Controllers of open activities, with the game at index 0. launch() pushes and collect()
     * pops.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final boolean verbose;

    public Host(boolean verbose) {
        this.verbose = verbose;
        // Must run before anything loads Retrofit's Platform, which picks its platform once, when
        // the class initialises.
        mainThreadAnswers();
        Application app = RuntimeEnvironment.getApplication();
        // a device has an Android id (the OAID and channel sign-ins read it); Robolectric leaves it empty
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        try {
            Bundle meta = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // The server listens on BASE_URL's port, so the SDK's requests reach it unchanged.
            Uri base = Uri.parse(meta.getString("BASE_URL"));
            server = new PlatformServer(base.getPort(), meta.getString("CLIENT_KEY"), meta.getString("RSA_PUBLIC_KEY"));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Sent messages live in static state, so each Host starts with none.
        UnityPlayer.clearSentMessages();
    }

    /** Sets one of the manifest's meta-data settings before the host starts (e.g. a channel switch). */
    public static void setting(String name, String value) {
        Application app = RuntimeEnvironment.getApplication();
        // Written into the package info the shadow manager serves, so reads made after this see
        // it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(name, value);
    }

    /** On a device Retrofit answers on the main thread (its Android platform, chosen when java.vm.name is "Dalvik"). */
    private void mainThreadAnswers() {
        String vm = System.getProperty("java.vm.name");
        // Initialising the class now, under this name, fixes the Android platform for the whole
        // JVM.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            // Restored in finally so later code sees the real VM name even if loading fails.
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Starts the server and the game activity, as Android does from the launcher entry. */
    public Host start() {
        server.start();
        // setup() runs create, start and resume. The game stays at the bottom: collect() never
        // removes index 0.
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        stack.add(controller);
        game = controller.get();
        return this;
    }

    public void stop() {
        server.stop();
    }

    /** One call of the game's scripts: a public (or private, as Unity's JNI may reach) yl* method. */
    public void call(String method, String arg) {
        try {
            // A null arg selects the no-argument overload, any other the String one.
            Method m = arg == null ? UnityPlayerActivity.class.getDeclaredMethod(method)
                    : UnityPlayerActivity.class.getDeclaredMethod(method, String.class);
            m.setAccessible(true);
            if (verbose) {
                System.out.println("call " + method + (arg == null ? "()" : "(" + arg + ")"));
            }
            if (arg == null) {
                m.invoke(game);
            } else {
                m.invoke(game, arg);
            }
        } catch (ReflectiveOperationException e) {
            // invoke wraps the method's own exception, so the cause is passed on to name the SDK's
            // error.
            throw new IllegalStateException(method, e.getCause() != null ? e.getCause() : e);
        }
    }

    /** Runs the main looper for about this long (in real and looper time), letting network threads answer. */
    public void pump(long millis) {
        // Steps of 20 ms: pump(1000) sleeps and idles 50 times. pump(50) takes 3 steps, 60 ms,
        // since it rounds up.
        for (long t = 0; t < millis; t += 20) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag and stops early.
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            collect();
        }
    }

    private void collect() {
        // Starting at toasts.size() adds only new toasts while the two lists match one to one;
        // clearing toasts would add old texts again.
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (int i = toasts.size(); i < shown.size(); i++) {
            String text = ReflectionHelpers.getField(shadowOf(shown.get(i)), "text");
            toasts.add(text);
            if (verbose) {
                System.out.println("toast: " + text);
            }
        }
        Intent intent;
        // Each started intent is taken off Robolectric's queue once, so it is recorded and
        // launched only once.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            startedIntents.add(intent);
            if (verbose) {
                System.out.println("started: " + (intent.getComponent() == null ? "" : intent.getComponent().getClassName())
                        + " action=" + intent.getAction() + (intent.getData() == null ? "" : " data=" + intent.getData()));
            }
            // Implicit intents, such as the chooser or the login action, are only recorded.
            if (intent.getComponent() != null // another app's screen (QQ, WeChat) is not installed here
                    && intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                launch(intent);
            }
        }
        // Walks down from the top, so removing keeps lower indexes valid. It stops above 0, so the
        // game is never popped.
        for (int i = stack.size() - 1; i > 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                stack.remove(i);
                finished.add(c.get());
                c.pause().stop().destroy();
                // After removal i equals the size only if the finished one was on top. With 3 open
                // and index 2 done, index 1 resumes.
                if (i == stack.size()) {
                    stack.get(i - 1).resume();
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The old top pauses before the new one is created, in Android's order.
            stack.get(stack.size() - 1).pause();
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity on top (the game when the SDK shows nothing). */
    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Android destroys the game activity (e.g. after it finished). */
    public void destroyGame() {
        // The game stays in the stack, so top() can still return it.
        stack.get(0).pause().stop().destroy();
    }

    /** Presses Back on the top activity, as the system does. */
    public void back() {
        top().onBackPressed();
        pump(100);
    }

    /** Every text that the views under root show, joined by newlines. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        // Depth first in child order; a view's own text comes before its children's.
        if (root instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) root).getText()).append('\n');
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(texts(group.getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The first view under root that shows exactly this text. */
    public static View find(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public List<String> unityMessages() {
        return UnityPlayer.sentMessages();
    }

    /** Saves what the top activity's window shows as a PNG. */
    public void screenshot(File file) throws Exception {
        View root = top().getWindow().getDecorView();
        // An unlaid-out window is 0 wide and createBitmap rejects 0, so 1 by 1 is the least.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
