package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AbstractSafeParcelable;
import unnamed.ParcelWriter;
import unnamed.ScopeCreator;

/** Stands in for Play services' Scope (not served): an OAuth scope URI, written as a safe parcel. */
public final class Scope extends AbstractSafeParcelable {
	public static final Parcelable.Creator<Scope> CREATOR = new ScopeCreator();
	private final int versionCode;
	private final String uri;

	public Scope(int versionCode, String uri) {
		this.versionCode = versionCode;
		this.uri = uri;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int start = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, versionCode);
		ParcelWriter.writeString(parcel, 2, uri, false);
		ParcelWriter.finishObjectHeader(parcel, start);
	}
}
