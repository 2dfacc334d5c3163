/*
 * Runs under Robolectric so that real Parcel objects are available. It checks that each
 * safe-parcelable CREATOR reads exactly what writeToParcel wrote. roundTrip writes the value,
 * rewinds, reads a copy, requires the whole buffer to be consumed, and compares the re-encoded
 * copy with the original byte for byte.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {
	private static byte[] bytes(Parcelable value) {
		Parcel parcel = Parcel.obtain();
		value.writeToParcel(parcel, 0);
		// marshall gives the whole encoded form, so two values can be compared without equals.
		byte[] bytes = parcel.marshall();
		parcel.recycle();
		return bytes;
	}

	/** Reads the value back with its creator; the copy must write the very same bytes. */
	private static <T extends Parcelable> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
		Parcel parcel = Parcel.obtain();
		value.writeToParcel(parcel, 0);
		// Writing leaves the position at the end; reading must start from 0.
		parcel.setDataPosition(0);
		T copy = creator.createFromParcel(parcel);
		// A creator that stops short of the object's end, or reads past it, leaves the position
		// away from dataSize.
		assertEquals(parcel.dataSize(), parcel.dataPosition());
		parcel.recycle();
		// Identical bytes from the copy show every written field survived the read.
		assertArrayEquals(bytes(value), bytes(copy));
		return copy;
	}

	@Test
	public void eachCreatorReadsBackWhatWasWritten() {
		roundTrip(new Status(1, 16, "timed out", null), Status.CREATOR);
		roundTrip(new Scope(1, "email"), Scope.CREATOR);
		roundTrip(new PendingStatusResult(1, 4, null, "sign in required"), PendingStatusResult.CREATOR);
		roundTrip(new AuthRequest(2, null, new Scope[]{new Scope(1, "email"), new Scope(1, "profile")}, 7, null,
				new Account("a@example.com", "com.google")), AuthRequest.CREATOR);
		NamedVersion version = new NamedVersion("maps", 3, 12L);
		assertEquals(version, roundTrip(version, NamedVersion.CREATOR));
	}

	/** Without field 3 the int version counts; unknown fields are skipped. */
	@Test
	public void namedVersionFallsBackToTheIntVersion() {
		Parcel parcel = Parcel.obtain();
		// Field 9 is unknown to NamedVersion and written first, and field 3 is left out, so the
		// reader must skip 9 and fall back to the int in field 2.
		int start = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeLong(parcel, 9, 99L);
		ParcelWriter.writeString(parcel, 1, "maps", false);
		ParcelWriter.writeInt(parcel, 2, 7);
		ParcelWriter.finishObjectHeader(parcel, start);
		parcel.setDataPosition(0);
		assertEquals(7L, NamedVersion.CREATOR.createFromParcel(parcel).getVersion());
	}
}
