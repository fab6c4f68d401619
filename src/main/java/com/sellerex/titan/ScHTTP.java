package com.sellerex.titan;

import io.sentry.android.core.SentryLogcatAdapter;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tiae.CacheRegistry;

import unnamed.Logger2;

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
           
        }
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
            final Headers headers = new Headers(headerNames, headerValues);
        }
        public final String method;
        public final URI uri;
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
                Logger2.fail("Different numbers of field names and values");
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

        public void abort() {
                
        }

        /** Returns current state of transaction, waiting for response, receiving body, completed, or failed. */
        public State getState() {
            return this.state;
        }
        
        public ByteSource getBody() {
            return null;
        }

        public Response getResponse() {
            return null;
        }
        
        @Override
        public void run () {
            try {
                // always ends up in the failure handler below
                throw null;
            } catch(Exception e) {
                SentryLogcatAdapter.e(CacheRegistry.getPage(405), new StringBuilder(CacheRegistry.getPage(404)).append(e).toString(), e);
                // After this, getState() reports FAILED.
                this.state = State.FAILED;
                return;
            }
        }

        /**
         * Volatile because run() may write it on another thread while getState() reads it. Null
         * until run() sets it.
         */
        public volatile State state;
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

        public Transaction startTransaction (final Request request) {
            throw null;
        }
    }
}
