/*
 * Carries an authorization request made of scopes, an optional account, a deprecated binder, two
 * optional integers and a version code, and writes them to a Parcel as numbered fields inside an
 * object header. AuthRequestCreator, exposed as CREATOR, reads the same field ids back into a new
 * instance, so the ids written here must match its switch.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public class AuthRequest
        extends AbstractSafeParcelable {
    /**
     * Android finds this static CREATOR field to rebuild AuthRequest objects, and arrays of them,
     * from a Parcel.
     */
    public static final Parcelable.Creator<AuthRequest> CREATOR = new AuthRequestCreator();

    private final Scope[] scopes;

    private Account account;

    @Deprecated
    private final IBinder binder;

    private final int versionCode;

    private Integer extraIntA;
    private Integer extraIntB;

    /**
     * Any argument may be null, because the reader passes null for each field absent from the
     * parcel; the scopes array is kept as given, not copied.
     */
    AuthRequest(final int versionCode_,
                final IBinder binder_,
                final Scope[] scopes_,
                final Integer extraIntA_,
                final Integer extraIntB_,
                final Account account_) {
        this.versionCode = versionCode_;
        this.binder = binder_;
        this.scopes = scopes_;
        this.extraIntA = extraIntA_;
        this.extraIntB = extraIntB_;
        this.account = account_;
    }

    @Override
    public void writeToParcel(final Parcel dest_,
                              final int flags_) {
        // The header position is kept so finishObjectHeader can fill in the object length once every
        // field is written.
        final int headerPosition_ = ParcelWriter.beginObjectHeader(dest_);
        // Ids 1 to 6 are the field ids that AuthRequestCreator.readFromParcel switches on, so
        // renumbering one here without changing it there breaks round trips.
        ParcelWriter.writeInt(dest_,
                1,
                this.versionCode
        );
        ParcelWriter.writeBinder(dest_,
                2,
                this.binder,
                false
        );
        ParcelWriter.writeArray(dest_,
                3,
                this.scopes,
                flags_,
                false
        );
        ParcelWriter.writeInteger(dest_,
                4,
                this.extraIntA,
                false
        );
        ParcelWriter.writeInteger(dest_,
                5,
                this.extraIntB,
                false
        );
        ParcelWriter.writeParcelable(dest_,
                6,
                this.account,
                flags_,
                false
        );
        ParcelWriter.finishObjectHeader(dest_,
                headerPosition_
        );
    }
}
