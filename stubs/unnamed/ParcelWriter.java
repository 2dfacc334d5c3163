package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the Play-services safe-parcel writer (not rebuilt). An object is its int size
 * followed by its fields; a field is its id, its int size and its value, so a reader can skip ids
 * it does not know. A null value is left out (callers pass writeNull false).
 */
public final class ParcelWriter {
	/** Writes a size placeholder and returns where the content starts. */
	public static int beginObjectHeader(Parcel parcel) {
		parcel.writeInt(0);
		return parcel.dataPosition();
	}

	/** Fills in the size left by beginObjectHeader. */
	public static void finishObjectHeader(Parcel parcel, int start) {
		int end = parcel.dataPosition();
		parcel.setDataPosition(start - 4);
		parcel.writeInt(end - start);
		parcel.setDataPosition(end);
	}

	private static int beginField(Parcel parcel, int id) {
		parcel.writeInt(id);
		return beginObjectHeader(parcel);
	}

	public static void writeInt(Parcel parcel, int id, int value) {
		int start = beginField(parcel, id);
		parcel.writeInt(value);
		finishObjectHeader(parcel, start);
	}

	public static void writeInteger(Parcel parcel, int id, Integer value, boolean writeNull) {
		if (value != null) {
			writeInt(parcel, id, value);
		}
	}

	public static void writeLong(Parcel parcel, int id, long value) {
		int start = beginField(parcel, id);
		parcel.writeLong(value);
		finishObjectHeader(parcel, start);
	}

	public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
		if (value != null) {
			int start = beginField(parcel, id);
			parcel.writeString(value);
			finishObjectHeader(parcel, start);
		}
	}

	public static void writeBinder(Parcel parcel, int id, IBinder value, boolean writeNull) {
		if (value != null) {
			int start = beginField(parcel, id);
			parcel.writeStrongBinder(value);
			finishObjectHeader(parcel, start);
		}
	}

	public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
		if (value != null) {
			int start = beginField(parcel, id);
			value.writeToParcel(parcel, flags);
			finishObjectHeader(parcel, start);
		}
	}

	public static <T extends Parcelable> void writeArray(Parcel parcel, int id, T[] value, int flags, boolean writeNull) {
		if (value != null) {
			int start = beginField(parcel, id);
			parcel.writeTypedArray(value, flags);
			finishObjectHeader(parcel, start);
		}
	}
}
