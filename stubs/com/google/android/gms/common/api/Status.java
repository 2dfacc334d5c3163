package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AbstractSafeParcelable;
import unnamed.ParcelWriter;
import unnamed.StatusCreator;

/**
 * Stands in for Play services' Status (not served): a status code with an optional message and
 * resolution, written as a safe parcel (fields 1 to 3, version in 1000).
 */
public final class Status extends AbstractSafeParcelable {
	public static final Parcelable.Creator<Status> CREATOR = new StatusCreator();
	private final int versionCode;
	private final int statusCode;
	private final String message;
	private final PendingIntent resolution;

	public Status(int statusCode) {
		this(1, statusCode, null, null);
	}

	public Status(int versionCode, int statusCode, String message, PendingIntent resolution) {
		this.versionCode = versionCode;
		this.statusCode = statusCode;
		this.message = message;
		this.resolution = resolution;
	}

	/** Whether this is a success: codes 0 and below. */
	public boolean c() {
		return statusCode <= 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int start = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, statusCode);
		ParcelWriter.writeString(parcel, 2, message, false);
		ParcelWriter.writeParcelable(parcel, 3, resolution, flags, false);
		ParcelWriter.writeInt(parcel, 1000, versionCode);
		ParcelWriter.finishObjectHeader(parcel, start);
	}
}
