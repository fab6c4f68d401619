/*
 * Runs connections on a cached thread pool and hands the finished ones to native code in batches.
 * End messages arrive through a handler on the main looper and go into a locked list.
 * updateBeforeFrame drains that list and calls the native connectionFinished once for each
 * connection.
 */
package com.sellerex.titan;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the engine's HTTP connections (NativeHTTPConnection) on worker threads. A connection made
 * with {@link #handler} reports its end with a message whose obj is the connection; the finished
 * ones are handed to the engine at the next frame, on the frame's thread.
 */
public class NativeHTTPClientManager implements Handler.Callback {
    /**
     * Created lazily under the class lock in getInstance.
     */
    private static NativeHTTPClientManager instance;

    /** The handler to make connections with: new NativeHTTPConnection(handler, sha1, filePath). */
    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<Object> finished = new ArrayList<Object>();

    public static synchronized NativeHTTPClientManager getInstance() {
        if (instance == null) {
            instance = new NativeHTTPClientManager();
        }
        return instance;
    }

    /** Runs a prepared connection on a worker thread. */
    public void start(Runnable connection) {
        this.executor.execute(connection);
    }

    @Override
    public boolean handleMessage(Message msg) {
        synchronized (this.finished) {
            // handleMessage runs on the main looper while updateBeforeFrame runs on the frame's
            // thread, so the list needs a lock.
            this.finished.add(msg.obj);
        }
        return true;
    }

    /** Called before each frame: hands every connection finished since the last frame on. */
    public void updateBeforeFrame() {
        final Object[] done;
        synchronized (this.finished) {
            if (this.finished.isEmpty()) {
                return;
            }
            // Copying and clearing under the lock, then calling native code outside it, keeps
            // handleMessage from waiting on the engine.
            done = this.finished.toArray();
            this.finished.clear();
        }
        for (Object connection : done) {
            connectionFinished(connection);
        }
    }

    /** Implemented natively: the engine reads the connection's status, response code and data. */
    public static native void connectionFinished(Object connection);
}
