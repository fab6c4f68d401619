package tiae;

/**
 * Polls {@link ProcessMonitor} for its data up to ten times, one second apart,
 * and hands over the result (or null).
 */
class CacheLoaderThread extends Thread {
    @Override
    public void run() {
        String data = null;
        // At most 10 tries, 1000 ms apart. A wait follows even the last failed try, so null
        // arrives after about 10 s.
        for (int retry = 0; retry < 10; ++retry) {
            if (ProcessMonitor.state >= 0) {
                data = ProcessMonitor.queryData();
                if (data != null) {
                    break;
                }
            }
            // An interrupt only cuts the current wait short, and polling carries on.
            try {
                Thread.sleep(1000L);
            } catch (Exception ignored) {}
        }
        ProcessMonitor.onDataReady(data);
    }
}
