/*
 * Runs NativeHTTPConnection requests through NativeHTTPClientManager against a local HttpServer
 * that counts every request it sees, and checks how each connection ends. The manager runs a
 * connection off the main thread. Its finish message lands on the main looper, but the engine's
 * connectionFinished, recorded by NativeHttpClientManagerTest.Engine, only runs at
 * updateBeforeFrame. The last test calls copyFile directly on a source that opens but cannot be
 * read, then checks the destination and the process's open descriptors.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Job 1 of issue 5 as the engine runs it: a connection made with the manager's handler, run by
 * the manager, handed on at the next frame. Under the stand-in both request methods are hidden
 * pages (GET page202, POST page199), so every request stops at setRequestMethod before it is
 * sent; the tests check that it ends FAILED, reports once, and reaches nothing on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = NativeHttpClientManagerTest.Engine.class)
public class NativeHTTPConnectionTest {
    /**
     * Shared with NativeHttpClientManagerTest's shadow and static, so it is cleared both before
     * and after each test.
     */
    private static final List<Object> handed = NativeHttpClientManagerTest.Engine.handed;
    private final NativeHTTPClientManager manager = NativeHTTPClientManager.getInstance();
    /**
     * Zero at the end of a test proves no request reached the server.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;
    private String base;
    private GameApp app;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS choose a free port, which is then read back into base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            requests.incrementAndGet();
            // "/missing" answers 404 and every other path 200; -1 means no response body.
            ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/missing") ? 404 : 200, -1);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        app = Robolectric.buildActivity(GameApp.class).get();
        // Registered as the current game, so the failures recorded by connections land in this
        // app's debuggerExceptions, which the GET test counts.
        GameApp.currentInstance = app;
        handed.clear();
    }

    @After
    public void tearDown() {
        server.stop(0);
        GameApp.currentInstance = null;
        handed.clear();
    }

    /** Runs the connection through the manager; the engine sees it only at the next frame. */
    private void runAndFrame(NativeHTTPConnection connection) throws Exception {
        // The work happens on another thread, so the loop polls every 5 ms until the main looper
        // has something queued, giving up after 10 seconds.
        manager.start(connection);
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        // Idling delivers the finish message, yet the engine must still not have the connection;
        // only the frame update hands it on.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(handed.contains(connection));
        manager.updateBeforeFrame();
        // Checks the last entry, not the only one, since the list grows across connections within
        // a test.
        assertEquals(connection, handed.get(handed.size() - 1));
        assertEquals(NativeHTTPConnection.Status.FAILED, connection.getStatus());
        assertEquals(0, connection.getResponseCode());
        // A failed connection keeps response code 0 and no data.
        assertNull(connection.getReceivedData());
    }

    @Test
    public void getIntoMemoryOrAFileStopsAtTheHiddenMethodName() throws Exception {
        int closedPort;
        // The socket is bound and closed at once, leaving a port that nothing listens on for the
        // unreachable case.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        File target = new File(app.getCacheDir(), "download.bin");
        NativeHTTPConnection memory = new NativeHTTPConnection(manager.handler, "", "");
        memory.prepareGet(base + "/data", "text/plain");
        // a wrong hash: it would fail the check, were the check reached
        NativeHTTPConnection file = new NativeHTTPConnection(manager.handler, "00", target.getPath());
        file.prepareGet(base + "/data", "");
        NativeHTTPConnection error = new NativeHTTPConnection(manager.handler, "", "");
        error.prepareGet(base + "/missing", "");
        NativeHTTPConnection unreachable = new NativeHTTPConnection(manager.handler, "", "");
        unreachable.prepareGet("http://127.0.0.1:" + closedPort + "/data", "");

        for (NativeHTTPConnection connection : List.of(memory, file, error, unreachable)) {
            runAndFrame(connection);
        }
        // All four, including the 404 and unreachable ones, report exactly once and record exactly
        // one exception each.
        assertEquals(4, handed.size());
        assertEquals(4, app.debuggerExceptions.size());
        for (Object trace : app.debuggerExceptions) {
            // Each fails at the GET method name before connecting, so the server's different
            // answers never come into play.
            assertTrue(trace.toString(), trace.toString().startsWith("java.net.ProtocolException: Invalid HTTP method: p202"));
        }
        // The download target is never created, since the file case stops before writing.
        assertFalse(target.exists());
        assertEquals(0, requests.get());
    }

    @Test
    public void postWithBodyAndHeadersStopsAtTheHiddenMethodName() throws Exception {
        NativeHTTPConnection post = new NativeHTTPConnection(manager.handler, "", "");
        post.preparePost(base + "/post", "body".getBytes(), "text/plain", Map.of("X-test", "1"));
        runAndFrame(post);

        // The POST failure is logged with its exception under the tag the code uses.
        Throwable thrown = ShadowLog.getLogsForTag("p215").get(0).throwable;
        assertEquals("Invalid HTTP method: p199", thrown.getMessage());
        assertEquals(0, requests.get());
    }

    @Test
    public void anUnpreparedConnectionFailsAndStillReports() throws Exception {
        // With no prepare call the connection still ends FAILED, reports once and has no data.
        runAndFrame(new NativeHTTPConnection(manager.handler, "", ""));
    }

    @Test
    public void aCopyThatFailsToReadClosesBothFilesAndLeavesNoCopy() throws Exception {
        // This process's memory file opens, but reading its first page fails.
        String source = "/proc/" + ProcessHandle.current().pid() + "/mem";
        File dest = new File(app.getCacheDir(), "copy.bin");
        // copyFile returns false on the read failure and leaves no destination file behind.
        assertFalse(NativeHTTPConnection.copyFile(new File(source), dest));
        assertFalse(dest.exists());
        // Each entry in /proc/self/fd is a link to what that descriptor has open. This check works
        // only on Linux.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            String open;
            try {
                open = Files.readSymbolicLink(fd.toPath()).toString();
            } catch (NoSuchFileException closedMeanwhile) {
                continue;
            }
            // No open descriptor may point at the source or at any path starting with the
            // destination's path, so both streams were closed on failure.
            assertFalse(open, open.equals(source) || open.startsWith(dest.getPath()));
        }
    }
}
