package unnamed;

import android.os.Parcelable;

/** Stands in for the Play-services safe-parcelable base (not rebuilt). */
public abstract class AbstractSafeParcelable implements Parcelable {
	@Override
	public int describeContents() {
		return 0;
	}
}
