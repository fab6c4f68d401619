package com.sellerex.titan;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tiae.CacheRegistry;

import unnamed.PreconditionLogger;

/** HTTP library API. */
public class ScHTTP {

    /** Possible states for {@link Transaction}. */
    public enum State {
        /** Request sent. */
        WAITING_RESPONSE,
        /** Response headers received. */
        RECEIVING_BODY,
        /** Response body fully received. */
        COMPLETED,
        /** Request cancelled or failed. */
        FAILED;
    }
    
    public static class Config {
        public Config (final String proxySchemeHost, final int proxyPort, final boolean useSystemProxy, final boolean useNativeMode) {
            // A named proxy wins; otherwise the system's proxy settings apply, or no proxy at all.
            // Requests always use the platform's HTTP stack, so useNativeMode changes nothing.
            if (proxySchemeHost != null && !proxySchemeHost.isEmpty()) {
                final URI proxyUri = URI.create(proxySchemeHost.contains("://") ? proxySchemeHost : "http://" + proxySchemeHost);
                final Proxy.Type type = proxyUri.getScheme().startsWith("socks") ? Proxy.Type.SOCKS : Proxy.Type.HTTP;
                this.proxy = new Proxy(type, InetSocketAddress.createUnresolved(proxyUri.getHost(), proxyPort));
            } else {
                this.proxy = useSystemProxy ? null : Proxy.NO_PROXY;
            }
        }
        /** Null when the system's proxy settings apply. */
        public final Proxy proxy;
    }

    public static class Request {
        public Request (
            final String method, final String uri, final String[] headerNames, final String[] headerValues, final byte[] body) {
            this.method = method;
            // URI.create throws IllegalArgumentException on a malformed string and
            // NullPointerException on null, so a bad uri fails here, before any transaction
            // starts.
            this.uri = URI.create(uri);
            // Building Headers here makes name and value arrays of different lengths fail this
            // constructor.
            this.headers = new Headers(headerNames, headerValues);
            this.body = body;
        }
        public final String method;
        public final URI uri;
        public final Headers headers;
        /** Sent when not empty. */
        public final byte[] body;
    }

    /** Contains a Request/Response HTTP Header field/value pairs. */
    public static class Headers {

        /** Constructor that maps field names to values.
        Multiple values of one field are joined with ", ". */
        public Headers (final Map<String, List<String>> unquotedFields) {
            final Map<String, String> fields = new HashMap<String, String>();
            final List<String> fieldNamesList = new ArrayList<String>();
            final List<String> fieldValuesList = new ArrayList<String>();
            // Both arrays are appended in the same pass, so fieldNames[i] and fieldValues[i]
            // always belong together. Their order is the map's iteration order.
            for (final Map.Entry<String,List<String>> fieldEntry : unquotedFields.entrySet()) {
                final StringBuilder builder = new StringBuilder();
                for (final String value : fieldEntry.getValue()) {
                    // The separator depends on the builder being non-empty, so empty values add no
                    // separator: ["", "x"] joins to "x", while ["a", "b"] joins to "a, b". An
                    // empty list gives "".
                    builder.append(builder.length() == 0 ? "" : ", ").append(value);
                }
                fields.put(fieldEntry.getKey(), builder.toString());
                fieldNamesList.add(fieldEntry.getKey());
                fieldValuesList.add(builder.toString());
            }
            this.fieldNames = fieldNamesList.toArray(new String[0]);
            this.fieldValues = fieldValuesList.toArray(new String[0]);
            this.fields = Collections.unmodifiableMap(fields);
        }
        
        /**
         * Returns a copy, so changes to the result don't reach this object's array.
         */
        public String[] getFieldNames() {
            return this.fieldNames.clone();
        }
        
        public String[] getFieldValues() {
            return this.fieldValues.clone();
        }
        
        public Map<String, String> getFields() {
            return this.fields;
        }

        /** Constructor that maps field names to values. */
        public Headers (final String[] fieldNames, final String[] fieldValues) {
            // On a length mismatch this logs, then throws NullPointerException through throw null.
            if (fieldNames.length != fieldValues.length) {
                PreconditionLogger.fail("Different numbers of field names and values");
                throw null;
            }
            this.fieldNames = fieldNames.clone();
            this.fieldValues = fieldValues.clone();
            final Map<String, String> fields = new HashMap<String, String>();
            // A repeated name keeps only its last value in fields, while the arrays keep every
            // pair: names ["A","A"] with values ["1","2"] map A to "2".
            for (int i = 0; i < fieldNames.length; i++) {
                fields.put(fieldNames[i], fieldValues[i]);
            }
            this.fields = Collections.unmodifiableMap(fields);
        }

        public final String[] fieldNames;
        public final String[] fieldValues;
        public final Map<String, String> fields;
    }

    /** An ongoing HTTP transaction. */
    public static class Transaction implements Runnable {

        Transaction (final Client client, final Request request) {
            this.client = client;
            this.request = request;
        }

        /** Ends the transaction as FAILED and closes its connection; no later state follows. */
        public void abort() {
            synchronized (this) {
                this.state = State.FAILED;
            }
            final HttpURLConnection connection = this.connection;
            if (connection != null) {
                connection.disconnect();
            }
        }

        /** Moves to the next state unless the transaction was aborted meanwhile. */
        private synchronized void advance(final State next) throws IOException {
            if (this.state == State.FAILED) {
                throw new IOException("Transaction aborted");
            }
            this.state = next;
        }

        /** Returns current state of transaction, waiting for response, receiving body, completed, or failed. */
        public State getState() {
            return this.state;
        }
        
        /** The body received so far; complete once the state is COMPLETED. */
        public ByteSource getBody() {
            return this.body;
        }

        /** Null until the response headers have arrived. */
        public Response getResponse() {
            return this.response;
        }
        
        @Override
        public void run () {
            HttpURLConnection connection = null;
            try {
                connection = this.client.open(this.request.uri);
                this.connection = connection;
                // From here on an abort sees the connection, or this call sees the abort.
                advance(State.WAITING_RESPONSE);
                connection.setRequestMethod(this.request.method);
                for (int i = 0; i < this.request.headers.fieldNames.length; i++) {
                    connection.addRequestProperty(this.request.headers.fieldNames[i], this.request.headers.fieldValues[i]);
                }
                if (this.request.body != null && this.request.body.length > 0) {
                    connection.setDoOutput(true);
                    connection.setFixedLengthStreamingMode(this.request.body.length);
                    final OutputStream out = connection.getOutputStream();
                    out.write(this.request.body);
                    out.close();
                }
                final Response response = new Response();
                response.statusCode = connection.getResponseCode();
                response.statusMessage = connection.getResponseMessage();
                // The status line comes under a null name; statusCode and statusMessage hold it.
                final Map<String, List<String>> fields = new LinkedHashMap<String, List<String>>(connection.getHeaderFields());
                fields.remove(null);
                response.headers = new Headers(fields);
                this.response = response;
                advance(State.RECEIVING_BODY);
                // An error status is still a response: its body comes from the error stream.
                final InputStream in = response.statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
                if (in != null) {
                    final byte[] buffer = new byte[8192];
                    int length;
                    while ((length = in.read(buffer)) != -1) {
                        // Bytes that arrive after an abort are not kept.
                        advance(State.RECEIVING_BODY);
                        this.body.append(buffer, 0, length);
                    }
                    in.close();
                }
                advance(State.COMPLETED);
            } catch(Exception e) {
                SentryLogcatAdapter.e(CacheRegistry.getPage(405), new StringBuilder(CacheRegistry.getPage(404)).append(e).toString(), e);
                // After this, getState() reports FAILED.
                this.state = State.FAILED;
                return;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        private final Client client;
        private final Request request;
        private final ByteSource body = new ByteSource();
        private volatile HttpURLConnection connection;
        private volatile Response response;

        /**
         * Volatile because run() may write it on another thread while getState() reads it. A new
         * transaction waits for its response.
         */
        public volatile State state = State.WAITING_RESPONSE;
    }

    /** Contains the result of a HTTP transaction, if any. */
    public static class Response {
        /** HTTP status code (indicates success/failure/redirection). */
        public int statusCode;
        /** HTTP status message. */
        public String statusMessage;
        /** Response fields. */
        public Headers headers;
    }

    /** Represents a HTTP client context. */
    public static class Client {

        public Client () {
            this(null);
        }

        public Client (final Config config) {
            this.config = config;
        }

        /** Sends the request on a thread of its own; the transaction reports its progress. */
        public Transaction startTransaction (final Request request) {
            final Transaction transaction = new Transaction(this, request);
            new Thread(transaction).start();
            return transaction;
        }

        HttpURLConnection open (final URI uri) throws IOException {
            final URL url = uri.toURL();
            final Proxy proxy = this.config == null ? null : this.config.proxy;
            return (HttpURLConnection) (proxy == null ? url.openConnection() : url.openConnection(proxy));
        }

        public final Config config;
    }
}
