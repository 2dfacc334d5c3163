/*
 * Rebuilds a Scope from a Parcel by reading an object header, then taking field 1 as the version
 * code and field 2 as the scope string until the header's end position. It skips any other field
 * id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel source_) {
        final int end_ = ParcelReader.readHeader(source_);
        int versionCode_ = 0;
        // If field 2 is absent, the Scope is built with a null string and version code 0.
        String scopeUri_ = null;
        while (source_.dataPosition() < end_) {
            final int header_ = ParcelReader.readFieldHeader(source_);
            switch (ParcelReader.getFieldId(header_)) {
                case 1: {
                    versionCode_ = ParcelReader.readInt(source_, header_);
                    break;
                }
                case 2: {
                    scopeUri_ = ParcelReader.readString(source_, header_);
                    break;
                }
                default: {
                    ParcelReader.skipField(source_, header_);
                }
            }
        }
        // Confirms reading stopped at the end position from the header.
        ParcelReader.ensureAtEnd(source_, end_);
        return new Scope(versionCode_,
                scopeUri_
        );
    }

    @Override
    public final Object[] newArray(final int size_) {
        return new Scope[size_];
    }
}
