package unnamed;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Stands in for the Play-services safe-parcel reader (not rebuilt); reads what ParcelWriter
 * writes. A field header is the field id; each read or skip then takes the field's size.
 */
final class ParcelReader {
	/** Reads an object's (or field's) size and returns the position where it ends. */
	static int readHeader(Parcel parcel) {
		int size = parcel.readInt();
		return parcel.dataPosition() + size;
	}

	static int readFieldHeader(Parcel parcel) {
		return parcel.readInt();
	}

	static int getFieldId(int header) {
		return header;
	}

	static int readInt(Parcel parcel, int header) {
		readHeader(parcel);
		return parcel.readInt();
	}

	static Integer readIntegerObject(Parcel parcel, int header) {
		return readInt(parcel, header);
	}

	static long readLong(Parcel parcel, int header) {
		readHeader(parcel);
		return parcel.readLong();
	}

	static String readString(Parcel parcel, int header) {
		readHeader(parcel);
		return parcel.readString();
	}

	static IBinder readIBinder(Parcel parcel, int header) {
		readHeader(parcel);
		return parcel.readStrongBinder();
	}

	static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
		readHeader(parcel);
		return creator.createFromParcel(parcel);
	}

	static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
		readHeader(parcel);
		return parcel.createTypedArray(creator);
	}

	static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
		readHeader(parcel);
		return parcel.createTypedArrayList(creator);
	}

	static void skipField(Parcel parcel, int header) {
		parcel.setDataPosition(readHeader(parcel));
	}

	static void ensureAtEnd(Parcel parcel, int end) {
		if (parcel.dataPosition() != end) {
			throw new BadParcelableException("Object ends at " + end + " but reading stopped at " + parcel.dataPosition());
		}
	}
}
