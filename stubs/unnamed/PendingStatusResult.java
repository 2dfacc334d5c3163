package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the Play-services connection result as a safe parcel (not rebuilt): version,
 * status code, resolution and message, written as fields 1 to 4.
 */
final class PendingStatusResult extends AbstractSafeParcelable {
	public static final Parcelable.Creator<PendingStatusResult> CREATOR = new PendingStatusCreator();
	private final int versionCode;
	private final int statusCode;
	private final PendingIntent resolution;
	private final String message;

	PendingStatusResult(int versionCode, int statusCode, PendingIntent resolution, String message) {
		this.versionCode = versionCode;
		this.statusCode = statusCode;
		this.resolution = resolution;
		this.message = message;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int start = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, versionCode);
		ParcelWriter.writeInt(parcel, 2, statusCode);
		ParcelWriter.writeParcelable(parcel, 3, resolution, flags, false);
		ParcelWriter.writeString(parcel, 4, message, false);
		ParcelWriter.finishObjectHeader(parcel, start);
	}
}
