/*
 * Rebuilds a Status from a Parcel by reading an object header and then dispatching on each field
 * id until the header's end position. Field 1 is the status code, field 1000 is the version code,
 * field 2 is the message and field 3 is a PendingIntent. It skips unknown ids.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusCreator
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel source_) {
        final int end_ = ParcelReader.readHeader(source_);
        int versionCode_ = 0;
        String message_ = null;
        PendingIntent pendingIntent_ = null;
        // Absent fields leave codes at 0 and the message and intent null.
        int statusCode_ = 0;
        while (source_.dataPosition() < end_) {
            final int header_ = ParcelReader.readFieldHeader(source_);
            switch (ParcelReader.getFieldId(header_)) {
                case 1: {
                    statusCode_ = ParcelReader.readInt(source_, header_);
                    break;
                }
                // The version code sits at id 1000 rather than 1, because id 1 is taken by the
                // status code.
                case 1000: {
                    versionCode_ = ParcelReader.readInt(source_, header_);
                    break;
                }
                case 2: {
                    message_ = ParcelReader.readString(source_, header_);
                    break;
                }
                case 3: {
                    // The nested PendingIntent is read with its own CREATOR.
                    pendingIntent_ = ParcelReader.readParcelable(source_, header_, PendingIntent.CREATOR);
                    break;
                }
                default: {
                    ParcelReader.skipField(source_, header_);
                }
            }
        }
        ParcelReader.ensureAtEnd(source_, end_);
        // The constructor takes the version code first, so the argument order differs from the
        // field id order.
        return new Status(versionCode_,
                statusCode_,
                message_,
                pendingIntent_
        );
    }

    @Override
    public final Object[] newArray(final int size_) {
        return new Status[size_];
    }
}
