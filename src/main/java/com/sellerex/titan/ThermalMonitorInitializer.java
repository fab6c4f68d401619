/*
 * Lets androidx.startup create the ThermalMonitor singleton at app start and run its init with the
 * given context; it depends on no other initializer.
 */
package com.sellerex.titan;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import androidx.startup.Initializer;

public class ThermalMonitorInitializer implements Initializer<ThermalMonitor> {
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }

    @Override
    public ThermalMonitor create(Context context) {
        ThermalMonitor result = ThermalMonitor.getInstance();
        result.init(context);

        return result;
    }
}
