package com.zenrotor.dl.dl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.IBinder;

import com.sun.net.httpserver.HttpServer;
import com.zenrotor.dl.dl.utils.PathUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/** Job 47: plugin update (PluginUpdater.ensureNewSDKExist) and the plugin service proxy (ProxyService). */
@RunWith(RobolectricTestRunner.class)
public class PluginUpdaterTest {
    /**
     * The expected checksum is the MD5 of exactly these bytes. The server serves them for both
     * plugin.apk and cancelled.apk.
     */
    private static final byte[] PLUGIN = "plugin v2".getBytes(StandardCharsets.UTF_8);
    private final List<String> requests = new ArrayList<>();
    private HttpServer server;
    private String base;
    private File dest;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port, so base must be built from getAddress() after
        // binding.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Every request path is logged, so the tests can count how many downloads actually
            // happened.
            requests.add(ex.getRequestURI().getPath());
            if (ex.getRequestURI().getPath().equals("/cancelled.apk")) {
                // cancel() runs on the server thread before any body is sent, so the download is
                // stopped while it is running.
                PluginUpdater.getInstance().cancel(); // the caller cancels while the download runs
            }
            boolean found = ex.getRequestURI().getPath().matches("/(plugin|cancelled)\\.apk");
            // For HttpExchange, a length of -1 means no response body, which the 404 needs.
            ex.sendResponseHeaders(found ? 200 : 404, found ? PLUGIN.length : -1);
            if (found) {
                ex.getResponseBody().write(PLUGIN);
            }
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The "plugins" directory does not exist yet, so the updater must create the parent
        // directories itself.
        dest = new File(Files.createTempDirectory("dl").toFile(), "plugins/sdk.apk");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void downloadsCachesAndInstallsTheNewPlugin() throws Exception {
        assertTrue(PluginUpdater.getInstance().ensureNewSDKExist(2, md5(PLUGIN), base + "/plugin.apk", dest.getPath()));
        assertEquals("plugin v2", new String(Files.readAllBytes(dest.toPath()), StandardCharsets.UTF_8));
        assertTrue(new File(PathUtil.getSdkDataPath(), "update.apk").isFile());
        assertEquals(1, requests.size());

        // up to date: no download; from the cache into a new place: no download either
        assertTrue(PluginUpdater.getInstance().ensureNewSDKExist(2, md5(PLUGIN), base + "/gone.apk", dest.getPath()));
        File other = new File(dest.getParentFile(), "copy.apk");
        // A new destination is filled from the cached update.apk, and the request count stays at
        // 1.
        assertTrue(PluginUpdater.getInstance().ensureNewSDKExist(2, md5(PLUGIN), base + "/gone.apk", other.getPath()));
        assertEquals(1, requests.size());
    }

    @Test
    public void wrongChecksumOrFailedDownload() throws Exception {
        String wrong = md5("other".getBytes(StandardCharsets.UTF_8));
        // A checksum mismatch returns false and leaves no file, whereas a failed download throws,
        // as the next call shows.
        assertFalse(PluginUpdater.getInstance().ensureNewSDKExist(2, wrong, base + "/plugin.apk", dest.getPath()));
        assertFalse(dest.exists());
        try {
            PluginUpdater.getInstance().ensureNewSDKExist(2, wrong, base + "/gone.apk", dest.getPath());
            fail();
        } catch (RuntimeException e) {
            assertEquals("下载更新文件失败", e.getMessage());
        }
        // Both calls reached the server, so the mismatched file did not stop the second download.
        assertEquals("[/plugin.apk, /gone.apk]", requests.toString());
    }

    @Test
    public void cancelStopsTheRunningDownload() throws Exception {
        try {
            PluginUpdater.getInstance().ensureNewSDKExist(2, md5(PLUGIN), base + "/cancelled.apk", dest.getPath());
            fail();
        } catch (RuntimeException e) {
            assertEquals("下载更新文件失败", e.getMessage());
        }
        // A cancelled download fails like a 404 and also leaves no file at dest.
        assertFalse(dest.exists());
    }

    @Test
    public void proxyServiceRunsThePluginServiceNamedInTheIntent() {
        // "extra.class" names the plugin class that ProxyService creates and forwards to.
        Intent intent = new Intent().putExtra("extra.class", FakePlugin.class.getName());
        ServiceController<ProxyService> controller = Robolectric.buildService(ProxyService.class, intent).create();
        IBinder binder = controller.get().onBind(intent);
        FakePlugin plugin = FakePlugin.last;
        assertSame(plugin.binder, binder);
        // The plugin's return value, 7, is passed back as the service's own.
        assertEquals(7, controller.get().onStartCommand(intent, 0, 1));
        controller.get().onConfigurationChanged(new Configuration());
        controller.get().onTrimMemory(20);
        assertFalse(controller.get().onUnbind(intent));
        controller.destroy();
        // One plugin instance serves the whole lifecycle and is not recreated per call.
        assertSame(plugin, FakePlugin.last); // started once, then forwarded to
        assertEquals("[bind, start 1, config, trim 20, unbind, destroy]", plugin.calls.toString());
    }

    /** A plugin service as the DL framework would load it: a public class with a no-arg constructor. */
    public static class FakePlugin implements DLServicePlugin {
        static FakePlugin last;
        final List<String> calls = new ArrayList<>();
        final IBinder binder = new Binder();

        public FakePlugin() {
            last = this;
        }

        @Override public IBinder onBind(Intent intent) { calls.add("bind"); return binder; }
        @Override public void onConfigurationChanged(Configuration c) { calls.add("config"); }
        @Override public void onDestroy() { calls.add("destroy"); }
        @Override public void onLowMemory() { calls.add("low"); }
        @Override public void onRebind(Intent intent) { calls.add("rebind"); }
        @Override public int onStartCommand(Intent intent, int flags, int id) { calls.add("start " + id); return 7; }
        @Override public void onTaskRemoved(Intent intent) { calls.add("removed"); }
        @Override public void onTrimMemory(int level) { calls.add("trim " + level); }
        @Override public boolean onUnbind(Intent intent) { calls.add("unbind"); return false; }
    }

    /**
     * Lower-case hex with two digits per byte, so 0x0a becomes "0a" and the result is always 32
     * characters.
     */
    private static String md5(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
