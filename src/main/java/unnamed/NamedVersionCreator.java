/*
 * Reads a name-and-version object from a parcel of tagged fields. Id 1 is the name, 2 the int
 * version and 3 the long version. Unknown ids are skipped. The Creator methods forward to
 * readNamedVersion and newNamedVersionArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class NamedVersionCreator implements Parcelable.Creator<NamedVersion> {
    public NamedVersion readNamedVersion(Parcel reader) {
        int parcelSize = ParcelReader.readHeader(reader);

        String name = null;
        int version = 0;
        // Starts at -1, so a parcel without field 3 leaves the long version unset.
        // NamedVersion.getVersion then falls back to the int. For example, field 2 = 5 with no
        // field 3 gives a version of 5.
        long parcelVersion = -1;

        while (reader.dataPosition() < parcelSize) {
            int position = ParcelReader.readFieldHeader(reader);

            switch (ParcelReader.getFieldId(position)) {
                case 1:
                    name = ParcelReader.readString(reader, position);
                    break;
                case 2:
                    version = ParcelReader.readInt(reader, position);
                    break;
                case 3:
                    parcelVersion = ParcelReader.readLong(reader, position);
                    break;
                default:
                    ParcelReader.skipField(reader, position);
                    break;
            }
        }

        ParcelReader.ensureAtEnd(reader, parcelSize);
        // The int version goes in the deprecated slot, and the long version second.
        return new NamedVersion(name, version, parcelVersion);
    }

    public NamedVersion[] newNamedVersionArray(int size) {
        return new NamedVersion[size];
    }

    @Override
    public NamedVersion createFromParcel(Parcel in) {
        return readNamedVersion(in);
    }

    @Override
    public NamedVersion[] newArray(int size) {
        return newNamedVersionArray(size);
    }
}
