package com.helpshift.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Stands in for the support SDK's debugger screen: a plain page with the title it was opened with. */
public class HSDebugActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView page = new TextView(this);
        page.setText(getIntent().getStringExtra("title"));
        setContentView(page);
    }
}
