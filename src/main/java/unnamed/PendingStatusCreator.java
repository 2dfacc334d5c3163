/*
 * Rebuilds a status result from a parcel of tagged fields: a leading int, a status code, an
 * optional pending intent and a status string, under ids 1 to 4. Fields can come in any order.
 * Unknown ids are skipped, and missing fields keep 0 or null. The Creator methods forward to
 * readStatus and newStatusArray.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public class PendingStatusCreator implements Parcelable.Creator<PendingStatusResult> {
    public PendingStatusResult readStatus(Parcel reader) {
        int parcelSize = ParcelReader.readHeader(reader);

        // Field 1 is kept in this local and passed as the first constructor argument.
        int extras = 0;
        int statusCode = 0;
        PendingIntent pendingIntent = null;
        String status = null;

        while (reader.dataPosition() < parcelSize) {
            int position = ParcelReader.readFieldHeader(reader);
            switch (ParcelReader.getFieldId(position)) {
                case 1:
                    extras = ParcelReader.readInt(reader, position);
                    break;
                case 2:
                    statusCode = ParcelReader.readInt(reader, position);
                    break;
                case 3:
                    // Read with the platform's own PendingIntent.CREATOR. It stays null when field
                    // 3 is absent.
                    pendingIntent = ParcelReader.readParcelable(reader, position, PendingIntent.CREATOR);
                    break;
                case 4:
                    status = ParcelReader.readString(reader, position);
                    break;
                default:
                    ParcelReader.skipField(reader, position);
                    break;
            }
        }
        // Runs after the loop has reached parcelSize, and before the result is built.
        ParcelReader.ensureAtEnd(reader, parcelSize);
        return new PendingStatusResult(extras, statusCode, pendingIntent, status);
    }

    /**
     * Returns an array of nulls of the requested size, as Parcelable.Creator.newArray expects.
     */
    public PendingStatusResult[] newStatusArray(int size) {
        return new PendingStatusResult[size];
    }

    @Override
    public PendingStatusResult createFromParcel(Parcel in) {
        return readStatus(in);
    }

    @Override
    public PendingStatusResult[] newArray(int size) {
        return newStatusArray(size);
    }
}
