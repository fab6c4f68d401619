package com.google.android.gms.common.internal;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.FieldSkippingCreator;

/**
 * Stand-in for the Play Services root telemetry configuration (common.internal): no caller reads
 * its fields, so it keeps none; its creator reads the object and skips the fields.
 */
public class RootTelemetryConfiguration {
    public static final Parcelable.Creator<RootTelemetryConfiguration> CREATOR = new FieldSkippingCreator<>(RootTelemetryConfiguration::new, RootTelemetryConfiguration[]::new);
}
