/*
 * Tests ScHTTP.Client transactions against a local HttpServer that is started before each test on
 * a free loopback port. Each transaction works on its own thread, so the tests poll getState
 * through await until a terminal state appears, then read the response and the body. The contexts
 * cover an echo of method, header and body, a 404, a body that stalls until release is counted
 * down, and a catch-all that records the request URI, so the proxy test can see what a proxy
 * receives.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScHttpTest {
    private HttpServer server;
    private String base;
    /**
     * release holds the /slow handler between its two writes; stopServer counts it down so a
     * stalled handler stops waiting when the test ends.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    private volatile String proxiedUri;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back into base after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool lets a blocked /slow handler hold one thread while other exchanges are
        // still served.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/echo", ex -> {
            // Header lookup in HttpServer ignores case, so X-test finds the X-Test header that
            // start sends; the reply is method:header:body, for example POST:abc:payload.
            String text = ex.getRequestMethod() + ":" + ex.getRequestHeaders().getFirst("X-test") + ":"
                    + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Reply", "ok");
            send(ex, 201, text);
        });
        server.createContext("/missing", ex -> send(ex, 404, "missing"));
        server.createContext("/slow", ex -> {
            // A length of 0 selects chunked encoding, so the client receives part at once while
            // the response is still open.
            ex.sendResponseHeaders(200, 0);
            OutputStream out = ex.getResponseBody();
            out.write("part".getBytes());
            out.flush();
            try {
                // Waits at most 10 seconds for release before it finishes the body.
                release.await(10, TimeUnit.SECONDS);
                out.write("rest".getBytes());
                out.close();
            } catch (Exception ignored) {
                // the client has gone
            }
        });
        // The root context catches every path that no other context matches, including /via from
        // the absolute URL the proxied request carries.
        server.createContext("/", ex -> {
            proxiedUri = ex.getRequestURI().toString();
            send(ex, 200, "proxied");
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // Counting down first lets a waiting /slow handler finish before the server stops.
        release.countDown();
        server.stop(0);
    }

    static void send(HttpExchange ex, int code, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // The exact length is declared before writing, so the client gets a fixed-length body.
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /**
     * Polls every 10 ms up to 1000 times, about 10 seconds, and returns the first wanted state it
     * sees or, on timeout, the current state, so the assertion message shows it.
     */
    static ScHTTP.State await(ScHTTP.Transaction t, ScHTTP.State... states) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            for (ScHTTP.State s : states) {
                if (t.getState() == s) {
                    return s;
                }
            }
            Thread.sleep(10);
        }
        return t.getState();
    }

    static String body(ScHTTP.Transaction t) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 3-byte buffer forces several reads; the 16-byte echo POST:abc:payload takes six reads
        // (five of 3 bytes, one of 1). The loop stops at the first read that returns 0 or less.
        byte[] buffer = new byte[3];
        int n;
        while ((n = t.getBody().read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString();
    }

    private ScHTTP.Transaction start(ScHTTP.Client client, String method, String url, byte[] body) {
        return client.startTransaction(new ScHTTP.Request(method, url, new String[] {"X-Test"}, new String[] {"abc"}, body));
    }

    @Test
    public void postCompletesWithResponseAndBody() throws Exception {
        CountDownLatch opened = new CountDownLatch(1);
        // Overriding open blocks the transaction's thread before any connection exists, so the
        // state checked next is the one the transaction has as soon as it starts.
        ScHTTP.Client held = new ScHTTP.Client() {
            @Override
            HttpURLConnection open(URI uri) throws IOException {
                try {
                    opened.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
                return super.open(uri);
            }
        };
        ScHTTP.Transaction t = start(held, "POST", base + "/echo", "payload".getBytes());
        // Before its thread has even opened the connection, a new transaction waits for its response.
        assertEquals(ScHTTP.State.WAITING_RESPONSE, t.getState());
        opened.countDown();
        assertEquals(ScHTTP.State.COMPLETED, await(t, ScHTTP.State.COMPLETED, ScHTTP.State.FAILED));
        assertEquals(201, t.getResponse().statusCode);
        assertEquals("ok", t.getResponse().headers.getFields().get("Reply"));
        assertEquals("POST:abc:payload", body(t));
    }

    @Test
    public void errorStatusIsStillACompletedResponse() throws Exception {
        ScHTTP.Transaction t = start(new ScHTTP.Client(), "GET", base + "/missing", null);
        assertEquals(ScHTTP.State.COMPLETED, await(t, ScHTTP.State.COMPLETED, ScHTTP.State.FAILED));
        assertEquals(404, t.getResponse().statusCode);
        assertEquals("missing", body(t));
    }

    @Test
    public void closedPortFails() throws Exception {
        int port;
        // Binding and then closing a socket yields a port with no listener, so the connection
        // attempt is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        ScHTTP.Transaction t = start(new ScHTTP.Client(), "GET", "http://127.0.0.1:" + port + "/", null);
        assertEquals(ScHTTP.State.FAILED, await(t, ScHTTP.State.COMPLETED, ScHTTP.State.FAILED));
        assertNull(t.getResponse());
    }

    @Test
    public void abortStopsReceiving() throws Exception {
        ScHTTP.Transaction t = start(new ScHTTP.Client(), "GET", base + "/slow", null);
        // Waits until the 4 bytes of part are buffered, so the transaction is receiving its body
        // when it is aborted.
        for (int i = 0; i < 1000 && t.getBody().available() < 4; i++) {
            Thread.sleep(10);
        }
        assertEquals(ScHTTP.State.RECEIVING_BODY, t.getState());
        // the JVM's connection closes only once its pending read returns: the server sends the rest
        new Thread(() -> {
            try {
                Thread.sleep(300);
            } catch (InterruptedException ignored) {
                // release at once
            }
            release.countDown();
        }).start();
        // abort must leave FAILED at once; the second check, 200 ms later, shows the state stays
        // FAILED while the receiving thread winds down.
        t.abort();
        assertEquals(ScHTTP.State.FAILED, t.getState());
        Thread.sleep(200);
        assertEquals(ScHTTP.State.FAILED, t.getState());
        // Only the bytes received before the abort remain readable.
        assertEquals("part", body(t));
    }

    @Test
    public void configuredProxyCarriesTheRequest() throws Exception {
        // The Config points the proxy at this test server.
        ScHTTP.Client client = new ScHTTP.Client(new ScHTTP.Config("http://127.0.0.1", server.getAddress().getPort(), false, false));
        // The request goes to the proxy rather than to port 9, and the proxy sees the full
        // absolute URI.
        ScHTTP.Transaction t = start(client, "GET", "http://127.0.0.1:9/via", null);
        assertEquals(ScHTTP.State.COMPLETED, await(t, ScHTTP.State.COMPLETED, ScHTTP.State.FAILED));
        assertEquals("http://127.0.0.1:9/via", proxiedUri);
        assertEquals("proxied", body(t));
    }
}
