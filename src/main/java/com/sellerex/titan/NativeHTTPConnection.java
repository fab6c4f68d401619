/*
 * Runs one HTTP request on whatever thread executes it and reports back through a Handler. A
 * caller configures the object with prepareGet or preparePost, then runs it; run marks the status
 * ACTIVE, performs the request, sets OK or FAILED, and sends a Message whose obj is this object so
 * the handler can read status, responseCode and receivedData. A GET with a non-empty filePath
 * streams the body into a temporary file in the app cache directory, can check its digest against
 * expectedSha1, and moves it to filePath. With an empty filePath the body is kept in memory.
 */
package com.sellerex.titan;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import io.sentry.android.core.SentryLogcatAdapter;
import io.sentry.config.a_2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import tiae.CacheRegistry;

public class NativeHTTPConnection implements Runnable {
    /**
     * Receives the completion Message at the end of run.
     */
    public final Handler handler;
    public Method method;
    public String url = "";
    public byte[] postBody;
    public String contentType = "";
    /**
     * Set only by an in-memory GET or by a POST, and left unchanged by a failure or a file
     * download.
     */
    public byte[] receivedData;
    /**
     * Updated only after the response stream has opened; HttpURLConnection throws from
     * getInputStream on error statuses, so a failed request leaves the previous value.
     */
    public int responseCode;
    /**
     * Empty disables the digest check; otherwise it is compared, ignoring case, with the digest
     * string built in downloadFile.
     */
    public final String expectedSha1;
    /**
     * Empty means the GET body goes to receivedData instead of a file.
     */
    public final String filePath;
    /**
     * IDLE after construction, ACTIVE while run executes, then OK or FAILED.
     */
    public Status status;
    public int tag;

    /**
     * Applied only by postRequest; preparePost stores null instead of an empty map.
     */
    public Map requestHeaders;


    public enum Method {
        GET,
        POST;
    }

    public enum Status {
        UNDEFINED(-1),
        IDLE(0),
        ACTIVE(1),
        OK(2),
        FAILED(3);

        /**
         * Numeric form of the status, from -1 for UNDEFINED up to 3 for FAILED.
         */
        public final int code;

        Status(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Copies in 1024-byte chunks and returns true on completion. On any exception it logs, deletes
     * destFile so no partial copy is left, and returns false; the try-with-resources block closes
     * every stream it opened even when an exception is thrown.
     */
    public static boolean copyFile(File sourceFile, File destFile) {
        try (FileInputStream unbufferedResourceIn = new FileInputStream(sourceFile);
             FileInputStream resourceIn = a_2.b(sourceFile, unbufferedResourceIn);
             FileOutputStream unbufferedResourceOut = new FileOutputStream(destFile);
             FileOutputStream resourceOut = a_2.e(unbufferedResourceOut, destFile)) {
            byte[] buf = new byte[1024];
            int length;

            while ((length = resourceIn.read(buf)) > 0) {
                resourceOut.write(buf, 0, length);
            }

            resourceIn.close();
            resourceOut.close();
            return true;
        } catch (Exception e) {
            SentryLogcatAdapter.e(CacheRegistry.getPage(193), CacheRegistry.getPage(194), e);
            destFile.delete();
            return false;
        }
    }

    public static HttpURLConnection openConnection2(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // 15000 ms, so a server that does not accept the connection within 15 seconds raises an
        // exception.
        conn.setConnectTimeout(15000);
        conn.setRequestProperty(CacheRegistry.getPage(195), CacheRegistry.getPage(196));
        conn.setRequestProperty(CacheRegistry.getPage(197), CacheRegistry.getPage(198));

        return conn;
    }

    /**
     * Builds on openConnection2, so POSTs get the same timeout and default headers, then enables
     * both sending a body and reading the reply.
     */
    public static HttpURLConnection createConnectionForPost(String url) throws IOException {
        HttpURLConnection conn = openConnection2(url);

        conn.setDoOutput(true);
        conn.setDoInput(true);
        conn.setRequestMethod(CacheRegistry.getPage(199));

        conn.setRequestProperty(CacheRegistry.getPage(200), CacheRegistry.getPage(201));

        return conn;
    }

    /**
     * Returns the stream contents up to end of stream, or an empty array for an empty body; the
     * caller keeps ownership of the stream.
     */
    public static byte[] readAll(BufferedInputStream bufferedInputStream) throws IOException {
        int responseLen;
        byte[] bytes = new byte[1024];
        ByteArrayOutputStream receivedBytes = new ByteArrayOutputStream();
        while ((responseLen = bufferedInputStream.read(bytes, 0, 1024)) != -1) {
            receivedBytes.write(bytes, 0, responseLen);
        }

        return receivedBytes.toByteArray();
    }

    /**
     * Returns true when the body was stored, in memory or at filePath after any digest check.
     * Returns false on a digest mismatch or when the file cannot be moved or copied into place. IO
     * errors propagate to run, with the connection still disconnected by the finally block.
     */
    public final boolean downloadFile() throws IOException {
        String sha1 = this.expectedSha1;
        String path = this.filePath;

        HttpURLConnection conn = openConnection2(this.url);
        boolean success;
        try {
            conn.setRequestMethod(CacheRegistry.getPage(202));
            conn.setDoInput(true);

            // Opening the stream sends the request; an error status throws here, before any
            // temporary file is created.
            BufferedInputStream bufferedInputStream = new BufferedInputStream(conn.getInputStream());
            this.responseCode = conn.getResponseCode();
            if (!path.isEmpty()) {
                FileOutputStream fileOutputStream = null;
                MessageDigest digest = null;
                byte[] buffer = new byte[1024];
                int len;
                boolean responseOk;
                // the temporary file is removed unless it was moved into place
                boolean deleteTmp = true;

                // No digest is computed when expectedSha1 is empty. If the algorithm is
                // unavailable, digest stays null and the check below is skipped, leaving
                // responseOk true.
                if (!sha1.isEmpty()) {
                    try {
                        digest = MessageDigest.getInstance(CacheRegistry.getPage(203));
                    } catch (NoSuchAlgorithmException e) {
                        GameApp.debuggerException(e);
                    }
                }
                Context context = GameApp.getInstance();
                // Writing to a temporary file first means filePath only ever receives a complete,
                // checked body.
                File fileTmp = File.createTempFile(CacheRegistry.getPage(204), CacheRegistry.getPage(205), context.getCacheDir());
                try {
                    FileOutputStream unbufferedFileOutputStream = new FileOutputStream(fileTmp);
                    fileOutputStream = a_2.e(unbufferedFileOutputStream, fileTmp);
                    while ((len = bufferedInputStream.read(buffer, 0, 1024)) != -1) {
                        fileOutputStream.write(buffer, 0, len);
                        if (digest != null) {
                            digest.update(buffer, 0, len);
                        }
                    }
                } catch (IOException e) {
                    // On a read or write failure the half-written temporary file is removed before
                    // the exception is rethrown.
                    fileTmp.delete();
                    throw e;
                } finally {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                }

                responseOk = true;
                if (!sha1.isEmpty()) {
                    String tag = CacheRegistry.getPage(206);
                    if (digest != null) {
                        try {
                            byte[] fileSumSha1 = digest.digest();
                            if(fileSumSha1 != null) {
                                StringBuilder sb = new StringBuilder(40);
                                int length = fileSumSha1.length;
                                // Masking with 255 turns a signed byte such as -1 into 255 before
                                // formatting, so each byte contributes its unsigned value.
                                for (int i = 0; i < length; i++) {
                                    sb.append(String.format(CacheRegistry.getPage(208), fileSumSha1[i] & 255));
                                }
                                String fileSum = sb.toString();
                                // A mismatch sets responseOk false, so the file is not moved and
                                // the temporary copy is deleted below.
                                if (!fileSum.equalsIgnoreCase(sha1)) {
                                    SentryLogcatAdapter.d(tag, CacheRegistry.getPage(209));
                                    SentryLogcatAdapter.d(tag, path);
                                    responseOk = false;
                                }
                            } else {
                                SentryLogcatAdapter.d(tag, CacheRegistry.getPage(207));
                            }
                        } catch (Exception e) {
                            SentryLogcatAdapter.e(tag, CacheRegistry.getPage(210), e);
                            GameApp.debuggerException(e);
                            responseOk = false;
                        }
                    }
                }

                if (responseOk) {
                    File file = new File(path);
                    // renameTo can fail, for example across file systems, so copyFile is tried as
                    // a fallback; after a copy the temporary file is still deleted below.
                    if (!fileTmp.renameTo(file)) {
                        String tag = CacheRegistry.getPage(206);
                        SentryLogcatAdapter.d(tag, CacheRegistry.getPage(211));
                        if (!copyFile(fileTmp, file)) {
                            SentryLogcatAdapter.d(tag, CacheRegistry.getPage(212));
                            responseOk = false;
                        }
                        success = responseOk;
                    }
                    else {
                        // The temporary file has become filePath, so it must not be deleted.
                        deleteTmp = false;
                        success = responseOk;
                    }
                } else {
                    success = responseOk;
                }

                if (deleteTmp) {
                    // A failed delete is only logged and does not change the result.
                    if (!fileTmp.delete()) {
                        SentryLogcatAdapter.w(CacheRegistry.getPage(206), CacheRegistry.getPage(213));
                    }
                }
            } else {
                this.receivedData = readAll(bufferedInputStream);
                success = true;
            }
        } finally {
            conn.disconnect();
        }
        return success;
    }

    public final void postRequest() throws IOException {
        HttpURLConnection connection = createConnectionForPost(this.url);
        try {
            connection.setRequestProperty(CacheRegistry.getPage(214), this.contentType);
            // The body length is declared up front, so exactly postBody.length bytes must be
            // written below.
            connection.setFixedLengthStreamingMode(this.postBody.length);

            // Custom headers are set after the defaults, so a header with the same name replaces
            // the value set earlier.
            if(this.requestHeaders != null && !this.requestHeaders.isEmpty()) {
                for(Object key : this.requestHeaders.keySet()) {
                    connection.setRequestProperty(
                            (String)key,
                            (String)(this.requestHeaders.get(key))
                    );
                }
            }

            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(connection.getOutputStream());
            bufferedOutputStream.write(this.postBody);
            // Closing the output stream finishes the body before the response is read.
            bufferedOutputStream.close();
            
            BufferedInputStream bufferedInputStream = new BufferedInputStream(connection.getInputStream());
            this.receivedData = readAll(bufferedInputStream);
            bufferedInputStream.close();
            this.responseCode = connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Uses a Handler bound to the calling thread's Looper, with empty digest and path so a GET
     * keeps its body in memory.
     */
    public NativeHTTPConnection() {
        this(new Handler(), "", "");
    }

    public NativeHTTPConnection(Handler handler, String expectedSha1, String filePath) {
        this.url = "";
        this.contentType = "";
        this.status = Status.IDLE;
        this.requestHeaders = null;
        this.handler = handler;
        this.expectedSha1 = expectedSha1;
        this.filePath = filePath;
    }

    public String getExpectedSha1() {
        return this.expectedSha1;
    }

    public Method getMethod() {
        return this.method;
    }

    public byte[] getReceivedData() {
        return this.receivedData;
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    public Status getStatus() {
        return this.status;
    }

    public void prepareGet(String url, String contentType) {
        this.method = Method.GET;
        this.url = url;
        // Clears postBody so a reused object does not keep an earlier POST body.
        this.postBody = null;
        this.contentType = contentType;
    }

    public void preparePost(String url, byte[] data, String contentType, Map<String, String> headers) {
        this.method = Method.POST;
        this.url = url;
        this.postBody = data;
        this.contentType = contentType;
        // An empty map is stored as null, so postRequest skips the header loop.
        this.requestHeaders = (headers != null && headers.size() > 0) ? headers : null;
    }

    @Override
    public void run() {
        this.status = Status.ACTIVE;
        // A GET fails on either a false result or an exception.
        if (this.method == Method.GET) {
            boolean success = false;
            try {
                success = downloadFile();
            } catch (IOException | RuntimeException e) {
                GameApp.debuggerException(e);
            }
            if (!success) {
                this.status = Status.FAILED;
                SentryLogcatAdapter.w(CacheRegistry.getPage(215), CacheRegistry.getPage(216));
            } else {
                this.status = Status.OK;
            }
        } else if (this.method == Method.POST) {
            // POST success depends only on postRequest finishing without an exception; any
            // response that does not throw counts as OK.
            boolean success = true;
            try {
                postRequest();
            } catch (IOException | RuntimeException e) {
                SentryLogcatAdapter.w(CacheRegistry.getPage(215), CacheRegistry.getPage(217), e);
                this.status = Status.FAILED;
                success = false;
            }
            if (!success) {
                this.status = Status.FAILED;
                SentryLogcatAdapter.w(CacheRegistry.getPage(215), CacheRegistry.getPage(218));
            } else {
                this.status = Status.OK;
            }
        } else {
            // Reached when method is null, as when neither prepare method was called.
            this.status = Status.FAILED;
        }
        // Sent after both success and failure, so the handler can read the final status from
        // msg.obj.
        Message msg = new Message();
        msg.obj = this;
        this.handler.sendMessage(msg);
    }

}
