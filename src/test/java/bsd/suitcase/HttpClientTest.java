/*
 * Runs the download client against a local HttpServer, replacing its native getFinished with a
 * shadow that queues each result. Three endpoints are served: /script honours ETags, /old
 * redirects to /script, and /broken always answers 500. A static progress listener records events
 * as strings. finish waits for a queued result and for the matching "finished" event, then returns
 * the native arguments as success, request id, body and status.
 */
package bsd.suitcase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.sellerex.titan.GameApp;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Swapping in the shadow lets getFinished run without a native library, and Application keeps the
 * app's own application class from starting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = HttpClientTest.NativeResult.class)
public class HttpClientTest {
    /** The engine's side of getFinished: records each call and answers 7. */
    @Implements(HTTPClient.class)
    public static class NativeResult {
        /**
         * Filled from whatever thread completes the request and drained by finish with a timeout,
         * so it must be a blocking, thread-safe queue.
         */
        static final BlockingQueue<Object[]> calls = new LinkedBlockingQueue<>();

        @Implementation
        protected static int getFinished(boolean success, int requestId, byte[] data, int responseCode) {
            calls.add(new Object[] {success, requestId, data, responseCode});
            // This return value reaches the listener as its result, which is why the success
            // events read "finished 7 200".
            return 7;
        }
    }

    private HttpServer server;
    private String base;
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final List<String> etagsSent = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        NativeResult.calls.clear();
        // Port 0 lets the system pick a free port, and the real port is read back into base at
        // startup.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/script", ex -> {
            String tag = ex.getRequestHeaders().getFirst("If-None-Match");
            // String.valueOf records "null" when no header was sent, which is what the first entry
            // of etagsSent is checked against.
            etagsSent.add(String.valueOf(tag));
            if ("\"v1\"".equals(tag)) {
                // A length of -1 means no body, so a 304 answer carries nothing but the status.
                ex.sendResponseHeaders(304, -1);
            } else {
                ex.getResponseHeaders().add("ETag", "\"v1\"");
                // The length 5 matches the five bytes of "hello" written next.
                ex.sendResponseHeaders(200, 5);
                ex.getResponseBody().write("hello".getBytes());
            }
            ex.close();
        });
        server.createContext("/old", ex -> {
            // base is read when the request arrives, after setUp has assigned it, so the Location
            // is a full URL to /script.
            ex.getResponseHeaders().add("Location", base + "/script");
            ex.sendResponseHeaders(302, -1);
            ex.close();
        });
        server.createContext("/broken", ex -> {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The listener is static, so it is set for each test and removed in tearDown to keep one
        // test's events out of the next.
        HTTPClient.setProgressListener(new HTTPClient.ProgressListener() {
            public void onConnecting(String host) {
                events.add("connecting " + host);
            }

            public void onConnected(String host, long contentLength) {
                events.add("connected " + contentLength);
            }

            public void onProgress(String host, long bytesLoaded, long contentLength) {
                events.add("progress " + bytesLoaded + "/" + contentLength);
            }

            public void onFinished(int result, int htmlStatus) {
                events.add("finished " + result + " " + htmlStatus);
            }
        });
    }

    @After
    public void tearDown() {
        HTTPClient.setProgressListener(null);
        server.stop(0);
    }

    private Object[] finish(int requestId) throws InterruptedException {
        // If nothing arrives within 10 seconds, call is null and the next line fails the test with
        // a NullPointerException.
        Object[] call = NativeResult.calls.poll(10, TimeUnit.SECONDS);
        assertEquals(requestId, call[1]);
        // the listener hears of the end right after the native call
        for (int i = 0; i < 100 && !events.get(events.size() - 1).startsWith("finished"); i++) {
            // Polls for at most about one second, 100 sleeps of 10 ms, before returning anyway.
            Thread.sleep(10);
        }
        return call;
    }

    @Test
    public void secondDownloadIsServedFromTheEtagCacheOn304() throws Exception {
        // The game activity's create hands it to the downloader before it stops at its hidden
        // cipher names.
        HTTPClient.setCacheDir(null);
        MainActivity.activity = null;
        ActivityController<GameApp> game = Robolectric.buildActivity(GameApp.class);
        assertThrows(RuntimeException.class, game::create);
        Activity activity = game.get();
        // Clears cache files left from earlier runs so the first request sends no ETag.
        HTTPClient.clearCacheFiles(activity.getCacheDir());

        int first = HTTPClient.getRequest(base + "/script");
        Object[] call = finish(first);
        assertEquals(true, call[0]);
        assertArrayEquals("hello".getBytes(), (byte[]) call[2]);
        assertEquals(200, call[3]);
        // The cached body lands under DATA_FILE_NAME in the activity's cache directory.
        assertTrue(new File(activity.getCacheDir(), HTTPClient.DATA_FILE_NAME).exists());
        // "connected 5" carries the content length, and the final 7 is the shadow's return value.
        assertEquals(List.of("connecting 127.0.0.1", "connected 5", "progress 5/5", "finished 7 200"), events);

        int second = HTTPClient.getRequest(base + "/script");
        call = finish(second);
        // Request ids go up by one per request.
        assertEquals(first + 1, second);
        // The second request sent "v1" and the server answered 304, yet the native side still
        // receives 200 and the body, so the client serves it from its cache.
        assertEquals(List.of("null", "\"v1\""), etagsSent);
        assertArrayEquals("hello".getBytes(), (byte[]) call[2]);
        assertEquals(200, call[3]);
    }

    @Test
    public void redirectIsFollowed() throws Exception {
        // nanoTime gives a fresh, empty directory so no cached ETag from another run is sent.
        HTTPClient.setCacheDir(new File(System.getProperty("java.io.tmpdir"), "httpclient-test-" + System.nanoTime()));
        // /old answers only with a 302, so getting "hello" back shows the redirect was followed.
        Object[] call = finish(HTTPClient.getRequest(base + "/old"));
        assertEquals(true, call[0]);
        assertArrayEquals("hello".getBytes(), (byte[]) call[2]);
    }

    @Test
    public void httpErrorFails() throws Exception {
        Object[] call = finish(HTTPClient.getRequest(base + "/broken"));
        // On an HTTP error the native side gets false, no data and the real status. The listener's
        // result is 1, not the shadow's 7.
        assertEquals(false, call[0]);
        assertNull(call[2]);
        assertEquals(500, call[3]);
        assertEquals("finished 1 500", events.get(events.size() - 1));
    }

    @Test
    public void unreachableHostFails() throws Exception {
        int port;
        // Binding to port 0 and closing the socket at once leaves a port with nothing listening,
        // so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        Object[] call = finish(HTTPClient.getRequest("http://127.0.0.1:" + port + "/script"));
        assertEquals(false, call[0]);
        // With no HTTP response at all, the status passed on is -1.
        assertEquals(-1, call[3]);
    }
}
