package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Stands in for the Play-services binder parcel helpers (not rebuilt). */
final class ParcelUtil {
	static void writeStrongInterface(Parcel parcel, IInterface value) {
		parcel.writeStrongBinder(value == null ? null : value.asBinder());
	}

	/** Writes a presence flag (1 or 0), then the object. */
	static void writeParcelable(Parcel parcel, Parcelable value) {
		writeParcelable(parcel, value, 0);
	}

	/** writeParcelable for a value sent back in a reply. */
	static void writeReturnParcelable(Parcel parcel, Parcelable value) {
		writeParcelable(parcel, value, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
	}

	private static void writeParcelable(Parcel parcel, Parcelable value, int flags) {
		parcel.writeInt(value == null ? 0 : 1);
		if (value != null) {
			value.writeToParcel(parcel, flags);
		}
	}

	static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
		return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
	}

	static void writeBoolean(Parcel parcel, boolean value) {
		parcel.writeInt(value ? 1 : 0);
	}

	static boolean readBoolean(Parcel parcel) {
		return parcel.readInt() != 0;
	}
}
