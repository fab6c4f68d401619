package com.google.android.gms.common.api;

/** Stands in for Play Services' Status (type only here). */
public class Status {
}
