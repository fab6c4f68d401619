/*
 * Downloads URLs one at a time on a background thread and caches the last body and its ETag in the
 * cache directory, revalidating with If-None-Match on later requests. getRequest() hands out an ID
 * and queues performGetRequest(). That method follows 301/302 hops, serves the cached body when
 * the server reports it unchanged, and otherwise stores the fresh body. It passes the outcome to
 * the native getFinished() and the optional ProgressListener. The cache directory and listener are
 * static and shared by all requests.
 */
package bsd.suitcase;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HTTPClient {
    /**
     * A single worker runs requests strictly in submission order, so two downloads never write the
     * cache files at once.
     */
    private static final ExecutorService executorService = Executors.newSingleThreadExecutor();
    // File-Namen für gecachte Daten
    public static final String DATA_FILE_NAME = "script.cached";
    public static final String ETAG_FILE_NAME = "script.etag";

    /**
     * Volatile so a value set on one thread is visible to the worker; null until set or first
     * resolved.
     */
    private static volatile File cacheDirectory = null;

    public interface ProgressListener {
        void onConnecting(String host);
        void onConnected(String host, long contentLength);
        void onProgress(String host, long bytesLoaded, long contentLength);
        /**
         * result is getFinished's return on success and 1 on failure; htmlStatus is the HTTP code,
         * 200 for a body served from cache, or -1 when an exception ended the request.
         */
        void onFinished(int result, int htmlStatus);
    }

    private static volatile ProgressListener progressListener = null;

    private static int requestID = 5000;

    public static void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    public static ProgressListener getProgressListener() {
        return progressListener;
    }

    public static void setCacheDir(File cacheDir) {
        cacheDirectory = cacheDir;
    }

    /**
     * Resolves lazily from MainActivity and stores the result; null when neither source is
     * available, which turns caching off for that request.
     */
    public static File getCacheDir() {
        if (cacheDirectory != null) {
            return cacheDirectory;
        }

        // Cache-Verzeichnis ermitteln
        if (MainActivity.activity != null) {
            Activity mainAct = MainActivity.activity.get();
            if (mainAct != null) {
                File cache = mainAct.getCacheDir();
                cacheDirectory = cache;
                return cache;
            }
        }

        return null;
    }

    /**
     * @param bytes Anzahl Bytes
     * @return Formatierter String (z.B. "1.5 MB", "234.0 KB")
     */
    public static String formatBytes(long bytes) {
        // Binary units with US formatting so the decimal point is a dot; e.g. 1536 gives 1536 /
        // 1024.0 = "1.5 KB", and 3221225472 gives "3.00 GB".
        if (bytes <= 0) return "0 B";
        if (bytes < 1024) return bytes + " B";
        if (bytes < 1024 * 1024) {
            double kb = bytes / 1024.0;
            return String.format(Locale.US, "%.1f KB", kb);
        }
        if (bytes < 1024L * 1024 * 1024) {
            double mb = bytes / (1024.0 * 1024);
            return String.format(Locale.US, "%.1f MB", mb);
        }
        double gb = bytes / (1024.0 * 1024 * 1024);
        return String.format(Locale.US, "%.2f GB", gb);
    }

    public static String extractHost(String url) {
        try {
            String host = new URL(url).getHost();
            return (host != null && !host.isEmpty()) ? host : url;
        } catch (Exception e) {
            return url;
        }
    }

    /**
     * The caller gets the ID at once and later matches it against the ID passed to getFinished.
     */
    public static int getRequest(final String url) {
        final int currentRequestId = requestID;
        requestID++;
        executorService.execute(() -> {
            performGetRequest(url, currentRequestId);
        });
        return currentRequestId;
    }

    /**
     * Uses a file named data when script.cached is absent and that file exists; otherwise returns
     * script.cached's path, which may not exist yet.
     */
    private static File getDataFile(File cacheDir) {
        if (cacheDir == null) return null;
        File dataFile = new File(cacheDir, DATA_FILE_NAME);
        // Fallback auf altes "data"-File, falls script.cached fehlt
        if (!dataFile.exists()) {
            File legacy = new File(cacheDir, "data");
            if (legacy.exists()) {
                return legacy;
            }
        }
        return dataFile;
    }

    /**
     * Deletes both possible data files and the ETag file, so no ETag is ever sent for a body that
     * is gone.
     */
    public static void clearCacheFiles(File cacheDir) {
        if (cacheDir == null) return;
        File dataFile = new File(cacheDir, DATA_FILE_NAME);
        if (dataFile.exists()) {
            dataFile.delete();
        }
        File legacyData = new File(cacheDir, "data");
        if (legacyData.exists()) {
            legacyData.delete();
        }
        File etagFile = new File(cacheDir, ETAG_FILE_NAME);
        if (etagFile.exists()) {
            etagFile.delete();
        }
    }

    /**
     * A missing, empty or unreadable file yields null, so callers treat all three as no cache.
     */
    private static byte[] readBytesFromFile(File file) {
        if (file == null || !file.exists()) return null;
        if (file.length() == 0) return null;

        try (FileInputStream fis = new FileInputStream(file)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream((int) Math.min(file.length(), Integer.MAX_VALUE));
            byte[] buffer = new byte[8192];
            int bytesRead;

            while ((bytesRead = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, bytesRead);
            }
            return bos.toByteArray();

        } catch (Exception e) {
            return null;
        }
    }

    private static String readStringFromFile(File file) {
        byte[] bytes = readBytesFromFile(file);
        if (bytes == null || bytes.length == 0) return null;
        // Trimmed so trailing whitespace in the ETag file never reaches the header.
        return new String(bytes, StandardCharsets.UTF_8).trim();
    }

    private static void writeBytesToFile(File file, byte[] data) {
        if (file == null || data == null) return;

        try {
            File parentDir = file.getParentFile();
            if (parentDir != null && !parentDir.exists()) {
                parentDir.mkdirs();
            }

            // Writing to a .tmp sibling first means a failed write leaves the existing target
            // untouched.
            File tempFile = new File(file.getAbsolutePath() + ".tmp");

            try (FileOutputStream fos = new FileOutputStream(tempFile)) {
                fos.write(data);
                fos.flush();
            }

            if (file.exists()) {
                file.delete();
            }
            tempFile.renameTo(file);

        } catch (Exception e) {
            // Fehler beim Schreiben
        }
    }

    private static void writeStringToFile(File file, String data) {
        if (file == null || data == null) return;
        writeBytesToFile(file, data.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Compares exactly first, then after stripping weak prefix and quotes, so W/"abc" matches
     * "abc"; null or blank values never match.
     */
    private static boolean isEtagMatch(String requestEtag, String responseEtag) {
        if (requestEtag == null || responseEtag == null) return false;
        String a = requestEtag.trim();
        String b = responseEtag.trim();
        if (a.isEmpty() || b.isEmpty()) return false;
        if (a.equals(b)) return true;
        String aBase = stripEtag(a);
        String bBase = stripEtag(b);
        return !aBase.isEmpty() && aBase.equals(bBase);
    }

    /**
     * Strips a leading W/ or w/ and one pair of surrounding quotes, trimming at each step; e.g. `
     * W/"v1" ` becomes v1.
     */
    private static String stripEtag(String value) {
        if (value == null) return "";
        String v = value.trim();
        if (v.startsWith("W/") || v.startsWith("w/")) {
            v = v.substring(2).trim();
        }
        if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
            return v.substring(1, v.length() - 1).trim();
        }
        return v;
    }

    /**
     * The listener is read once, so callbacks within this call go to one listener even if it is
     * replaced meanwhile.
     */
    private static void performGetRequest(String urlString, int requestId) {
        HttpURLConnection connection = null;
        String host = extractHost(urlString);

        ProgressListener listener = progressListener;

        if (listener != null) {
            listener.onConnecting(host);
        }

        // Dateien vorbereiten
        File cacheDir = getCacheDir();
        File dataFile = getDataFile(cacheDir);
        File etagFile = (cacheDir != null) ? new File(cacheDir, ETAG_FILE_NAME) : null;

        String cachedEtag = null;

        // ETag nur senden, wenn data UND etag existieren
        boolean hasDataFile = (dataFile != null && dataFile.exists() && dataFile.length() > 0);
        boolean hasEtagFile = (etagFile != null && etagFile.exists());

        if (hasDataFile && hasEtagFile) {
            cachedEtag = readStringFromFile(etagFile);
            // A whitespace-only ETag file trims to an empty string and is dropped here.
            if (cachedEtag != null && cachedEtag.isEmpty()) cachedEtag = null;
        }

        try {
            URL url = new URL(urlString);
            connection = (HttpURLConnection) url.openConnection();

            connection.setRequestMethod("GET");
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);

            // Ohne If-None-Match kein 304.
            if (cachedEtag != null) {
                connection.setRequestProperty("If-None-Match", cachedEtag);
            }

            int responseCode = connection.getResponseCode();

            // Redirect
            if (responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                // Only 301 and 302 are handled here; other 3xx codes end in the error branch.
                String newLocation = connection.getHeaderField("Location");
                // A malformed Location makes new URL throw, which ends in the catch with status
                // -1.
                boolean downgrade = newLocation != null
                        && "https".equalsIgnoreCase(url.getProtocol())
                        && !"https".equalsIgnoreCase(new URL(newLocation).getProtocol());
                if (newLocation != null && !downgrade) {
                    String newHost = extractHost(newLocation);
                    if (listener != null) listener.onConnecting(newHost);
                    // neue URL anfragen
                    connection.disconnect();
                    // Recursion keeps the same request ID, so every hop's result is reported under
                    // the caller's ID.
                    performGetRequest(newLocation, requestId);
                    return;
                }
                // Keine Location im Header oder Wechsel von https auf http -> wird weiter unten als Fehler behandelt
            }

            String etag = connection.getHeaderField("ETag");

            // NON-MODIFIED:
            // (304) ODER (200 && cachedEtag existiert && etag matcht)
            boolean notModified = (responseCode == HttpURLConnection.HTTP_NOT_MODIFIED)
                    || (responseCode == HttpURLConnection.HTTP_OK && cachedEtag != null && isEtagMatch(cachedEtag, etag));

            if (notModified) {
                byte[] cached = readBytesFromFile(dataFile);
                if (cached != null && cached.length > 0) {
                    if (listener != null) {
                        listener.onConnected(host, cached.length);
                        listener.onProgress(host, cached.length, cached.length);
                    }

                    // ETag aktualisieren (wenn vorhanden)
                    String newEtag = (etag != null && !etag.trim().isEmpty()) ? etag.trim() : connection.getHeaderField("ETag");
                    // The stored ETag is replaced only by a non-blank one from the response.
                    if (newEtag != null && !newEtag.trim().isEmpty() && etagFile != null) {
                        writeStringToFile(etagFile, newEtag.trim());
                    }

                    // Reported as 200 even for a 304, since the caller receives a full body either
                    // way.
                    int result = getFinished(true, requestId, cached, HttpURLConnection.HTTP_OK);
                    if (listener != null) listener.onFinished(result, HttpURLConnection.HTTP_OK);
                    return;
                }
                // Data-File leer/nicht lesbar -> Cache verwerfen und Antwort normal weiterbehandeln
                clearCacheFiles(cacheDir);
            }

            // A 304 whose cached body could not be read lands here and, not being 2xx, is reported
            // as a failure with code 304.
            if (responseCode >= 200 && responseCode < 300) {
                // -1 when the server sends no length; listeners then receive -1 as the total.
                long contentLength = connection.getContentLengthLong();
                if (listener != null) listener.onConnected(host, contentLength);

                InputStream inputStream = connection.getInputStream();

                ByteArrayOutputStream baos;
                // Presizes only for a known length that fits an int; otherwise the buffer grows as
                // needed.
                if (contentLength > 0 && contentLength <= Integer.MAX_VALUE) {
                    baos = new ByteArrayOutputStream((int) contentLength);
                } else {
                    baos = new ByteArrayOutputStream();
                }

                byte[] buffer = new byte[8192];
                int bytesRead;
                long totalBytesRead = 0;
                long lastUpdateTime = 0;

                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    baos.write(buffer, 0, bytesRead);
                    totalBytesRead += bytesRead;

                    long currentTime = System.currentTimeMillis();
                    // Throttled to one callback per 50 ms, plus one when the known length is
                    // reached; lastUpdateTime starts at 0, so the first chunk always reports.
                    if (currentTime - lastUpdateTime >= 50 || (contentLength > 0 && totalBytesRead >= contentLength)) {
                        if (listener != null) {
                            listener.onProgress(host, totalBytesRead, contentLength);
                        }
                        lastUpdateTime = currentTime;
                    }
                }

                inputStream.close();
                byte[] responseData = baos.toByteArray();
                baos.close();

                // Cache immer neu setzen: alte Files löschen, danach neu speichern
                clearCacheFiles(cacheDir);
                // Clearing first also removes the file named data, so later reads use
                // script.cached; without a cache directory the body is delivered but not stored.
                if (cacheDir != null) {
                    File newData = new File(cacheDir, DATA_FILE_NAME);
                    writeBytesToFile(newData, responseData);

                    // A response without an ETag leaves no ETag file, so the next request is sent
                    // without If-None-Match.
                    String newEtag = connection.getHeaderField("ETag");
                    if (newEtag != null && !newEtag.trim().isEmpty() && etagFile != null) {
                        writeStringToFile(etagFile, newEtag.trim());
                    }
                }

                int result = getFinished(true, requestId, responseData, responseCode);
                if (listener != null) listener.onFinished(result, responseCode);
            } else {
                // Error response: Error Stream vollständig konsumieren
                InputStream errorStream = connection.getErrorStream();
                // Read failures here are ignored, so the status is still reported.
                if (errorStream != null) {
                    try {
                        byte[] buffer = new byte[1024];
                        while (errorStream.read(buffer) != -1) {
                            // konsumieren
                        }
                        errorStream.close();
                    } catch (Exception e) {
                        // ignorieren
                    }
                }

                // The listener gets 1 as its result rather than getFinished's return.
                getFinished(false, requestId, null, responseCode);
                if (listener != null) listener.onFinished(1, responseCode);
            }
        } catch (Throwable e) {
            // finished with error
            getFinished(false, requestId, null, -1);
            // Any throwable ends here with status -1, including timeouts, malformed URLs and
            // exceptions from listener callbacks.
            if (listener != null) listener.onFinished(1, -1);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Native receiver of each outcome: success flag, the ID from getRequest, the body (null on
     * failure) and the HTTP code or -1.
     */
    public static native int getFinished(boolean success, int requestId, byte[] data, int responseCode);
}
