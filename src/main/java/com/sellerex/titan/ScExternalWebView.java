/*
 * Java side of a web view driven by native code, which stores its pointer through setObjPtr. init
 * and loadURL post MultiTaskRunnable work to the UI thread, and page events go back to native code
 * through the native methods. close cancels the pending timeout, clears the pointer and
 * visibility, finishes the activity started with request code 41036, and unbinds the service
 * connection.
 */
package com.sellerex.titan;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import io.sentry.android.core.SentryLogcatAdapter;

import tiae.CacheRegistry;

import unnamed.WebViewServiceConnection;
import unnamed.PushTokenTask;
import unnamed.ConnectionHelper;
import unnamed.PageCallback;
import unnamed.MultiTaskRunnable;
import unnamed.NavigationListener;

public class ScExternalWebView
{
    public PageCallback pageCallback;
    public NavigationListener navigationListener;
    public WebViewServiceConnection serviceConnection;
    public PushTokenTask timeoutTask;
    public ConnectionHelper connectionHelper;
    /**
     * Sixty seconds by default; setTimeout only changes the stored value, and the timeout task
     * reads it later.
     */
    public long timeoutMillis = 60000L;
    public long objPtr = 0L;
    public boolean visible = false;
    /**
     * Bound to the main looper, so timeoutTask runs on the UI thread; cancelTimeout removes it
     * here.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void init()
    {
        final Activity activity = GameApp.getInstance();
        activity.runOnUiThread(new MultiTaskRunnable(6, this, activity));
    }

    public void loadURL(String url)
    {
        GameApp.getInstance().runOnUiThread(new MultiTaskRunnable(5, this, url));
    }

    public void close()
    {
        String tag = CacheRegistry.getPage(495);

        // The timeout is cancelled first so it cannot fire for a view that is already closing.
        this.cancelTimeout();
        this.objPtr = 0L;
        this.visible = false;

        try
        {
            // finishActivity only affects an activity started for result with this same request
            // code.
            GameApp.getInstance().finishActivity(41036);
        }
        catch (Exception e)
        {
            SentryLogcatAdapter.w(tag, CacheRegistry.getPage(496) + e.getMessage());
        }

        if (this.serviceConnection != null)
        {
            try
            {
                GameApp.getInstance().getApplicationContext().unbindService(this.serviceConnection);
            }
            catch (Exception disconnectEx)
            {
                SentryLogcatAdapter.w(tag, CacheRegistry.getPage(497) + disconnectEx.getMessage());
            }

            // Nulling the connection makes a second close skip unbinding.
            this.serviceConnection = null;
        }
    }

    public final void cancelTimeout()
    {
        if (this.timeoutTask != null && this.handler != null)
        {
            this.handler.removeCallbacks(this.timeoutTask);
            this.timeoutTask = null;
        }
    }

    public long getObjPtr()
    {
        return this.objPtr;
    }

    public boolean isVisible()
    {
        return this.visible;
    }

    public native void onPageFailed(String s);

    public native void onPageFinished(String s);

    public native void onClosed();

    public void setObjPtr(long objPtr)
    {
        this.objPtr = objPtr;
    }

    public void setTimeout(long timeoutMillis)
    {
        this.timeoutMillis = timeoutMillis;
    }
}
