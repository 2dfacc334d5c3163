package com.google.android.gms.common.api.internal;

/** Stands in for Play services' BasePendingResult (not served); only the type is used. */
public abstract class BasePendingResult {
}
