// Stands in for material's Chip: a platform TextView with its chip settings under the shortened
// field name e.
package com.google.android.material.chip;

import android.content.Context;
import android.widget.TextView;

import unnamed.ChipSettings;

/**
 * This stub extends TextView, whereas the library's Chip extends the checkable AppCompatCheckBox.
 */
public class Chip extends TextView {
    public final ChipSettings e = new ChipSettings();

    public Chip(Context context) {
        super(context);
    }
}
