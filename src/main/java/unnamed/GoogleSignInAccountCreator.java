/*
 * Rebuilds a sign-in account from a parcel written as tagged fields. readAccount reads the header
 * to learn where the object ends, then loops over fields. It stores each known id from 1 to 12 in
 * a local and skips unknown ids, so fields may arrive in any order. Fields that are absent keep
 * their defaults: null, or 0 for the version and expiry time. The Parcelable.Creator methods only
 * forward to readAccount and newAccountArray.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public class GoogleSignInAccountCreator implements Parcelable.Creator<GoogleSignInAccount> {
    public GoogleSignInAccount readAccount(Parcel p) {
        // The returned value is used as the data position where this object ends. The loop stops
        // once the parcel reaches it.
        int parcelLength = ParcelReader.readHeader(p);
        int versionCode = 0;
        String id = null;
        String tokenId = null;
        String email = null;
        String displayName = null;
        Uri photoUrl = null;
        String serverAuthCode = null;
        long expirationTime = 0;
        String obfuscatedIdentifier = null;
        ArrayList<Scope> grantedScopes = null;
        String familyName = null;
        String givenName = null;

        while (p.dataPosition() < parcelLength) {
            // Each header value is decoded for its field id and then passed on to the matching
            // read call.
            int position = ParcelReader.readFieldHeader(p);
            switch (ParcelReader.getFieldId(position)) {
                case 1:
                    versionCode = ParcelReader.readInt(p, position);
                    break;
                case 2:
                    id = ParcelReader.readString(p, position);
                    break;
                case 3:
                    tokenId = ParcelReader.readString(p, position);
                    break;
                case 4:
                    email = ParcelReader.readString(p, position);
                    break;
                case 5:
                    displayName = ParcelReader.readString(p, position);
                    break;
                case 6:
                    photoUrl = ParcelReader.readParcelable(p, position, Uri.CREATOR);
                    break;
                case 7:
                    serverAuthCode = ParcelReader.readString(p, position);
                    break;
                case 8:
                    expirationTime = ParcelReader.readLong(p, position);
                    break;
                case 9:
                    obfuscatedIdentifier = ParcelReader.readString(p, position);
                    break;
                case 10:
                    grantedScopes = ParcelReader.readTypedList(p, position, Scope.CREATOR);
                    break;
                case 11:
                    familyName = ParcelReader.readString(p, position);
                    break;
                case 12:
                    givenName = ParcelReader.readString(p, position);
                    break;
                default:
                    // Unknown ids are skipped rather than treated as errors. This keeps reading
                    // aligned for the field that follows.
                    ParcelReader.skipField(p, position);
                    break;
            }
        }

        // Called only after the loop has reached parcelLength, and before the account is built.
        ParcelReader.ensureAtEnd(p, parcelLength);
        // Constructor arguments follow the field ids in order, 1 through 12.
        return new GoogleSignInAccount(versionCode,
                id,
                tokenId,
                email,
                displayName,
                photoUrl,
                serverAuthCode,
                expirationTime,
                obfuscatedIdentifier,
                grantedScopes,
                familyName,
                givenName);
    }

    /**
     * Returns an array of nulls of the requested size, as Parcelable.Creator.newArray expects.
     */
    public GoogleSignInAccount[] newAccountArray(int size) {
        return new GoogleSignInAccount[size];
    }

    @Override
    public GoogleSignInAccount createFromParcel(Parcel source) {
        return readAccount(source);
    }

    @Override
    public GoogleSignInAccount[] newArray(int size) {
        return newAccountArray(size);
    }
}
