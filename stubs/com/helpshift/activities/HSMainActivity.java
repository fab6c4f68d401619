package com.helpshift.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.HashMap;

import unnamed.HelpshiftSdk;

/**
 * Stands in for the support SDK's screen activity: a plain page naming the screen (conversation,
 * FAQs, a section or a single FAQ, with its id). Opening and closing it are the SDK's session
 * start and end events.
 */
public class HSMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView page = new TextView(this);
        String id = getIntent().getStringExtra(HelpshiftSdk.EXTRA_ID);
        page.setText(getIntent().getStringExtra(HelpshiftSdk.EXTRA_SCREEN) + (id == null ? "" : " " + id));
        setContentView(page);
        notifySdk(HelpshiftSdk.EVENT_SESSION_STARTED);
    }

    @Override
    protected void onDestroy() {
        notifySdk(HelpshiftSdk.EVENT_SESSION_ENDED);
        super.onDestroy();
    }

    private static void notifySdk(String event) {
        if (HelpshiftSdk.instance != null) {
            HelpshiftSdk.instance.notifyEvent(event, new HashMap<>());
        }
    }
}
