/*
 * Rebuilds AuthRequest objects from a Parcel written by AuthRequest.writeToParcel. It reads an
 * object header that gives the end position, then loops over field headers and dispatches on each
 * field id until the data position reaches that end. It then checks the position and calls the
 * constructor.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public class AuthRequestCreator
        implements Parcelable.Creator {
    public AuthRequest readFromParcel(final Parcel parcel_) {
        // The returned value is the parcel position where this object's data ends, which bounds
        // the loop below.
        int end = ParcelReader.readHeader(parcel_);
        IBinder binder = null;
        Scope[] scopes = null;
        Integer extraIntA = null;
        Integer extraIntB = null;
        Account account = null;
        // Fields missing from the parcel keep these defaults, so a parcel holding only field 1
        // yields null scopes, account and integers.
        int versionCode = 0;
        while (parcel_.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel_);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel_, header);
                    continue;
                case 2:
                    binder = ParcelReader.readIBinder(parcel_, header);
                    continue;
                case 3:
                    scopes = ParcelReader.createTypedArray(parcel_, header, Scope.CREATOR);
                    continue;
                case 4:
                    extraIntA = ParcelReader.readIntegerObject(parcel_, header);
                    continue;
                case 5:
                    extraIntB = ParcelReader.readIntegerObject(parcel_, header);
                    continue;
                case 6:
                    account = ParcelReader.readParcelable(parcel_, header, Account.CREATOR);
                    continue;
                // An unknown id is skipped by its length, so a parcel carrying extra fields still
                // reads.
                default:
                    ParcelReader.skipField(parcel_, header);
            }
        }
        // Runs after the loop to confirm reading stopped exactly at the end position taken from
        // the header.
        ParcelReader.ensureAtEnd(parcel_, end);
        return new AuthRequest(versionCode, binder, scopes, extraIntA, extraIntB, account);
    }

    public AuthRequest[] createArray(int n) {
        return new AuthRequest[n];
    }

    /**
     * The Creator is raw, so these overrides return Object types and hand off to the typed methods
     * above.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        return this.readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int n) {
        return this.createArray(n);
    }
}
