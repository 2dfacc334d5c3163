package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

/**
 *  Holder object for a name and its version.
 *
 * Please note, this class overrides equals, hashcode, and toString.
 */
public class NamedVersion extends AbstractSafeParcelable {
    /**
     * Kept for parcel field 2 and as the version fallback.
     */
    @Deprecated
    private final int extensionId;
    private final long extensionVersion;
    public static final Parcelable.Creator<NamedVersion> CREATOR = new NamedVersionCreator();
    private final String name;

    public NamedVersion(String name, int extensionId, long extensionVersion) {
        this.name = name;
        this.extensionId = extensionId;
        this.extensionVersion = extensionVersion;
    }

    /**
     * Gets the name.
     *
     * @return the name
     * */
    public String getName() {
        return this.name;
    }

    /**
     * Gets the version, falling back to the deprecated int version when the long one is unset.
     *
     * @return the version
     * */
    public long getVersion() {
        // -1 is the unset marker: version 7 with long -1 gives 7.
        return this.extensionVersion == -1 ? (long)this.extensionId : this.extensionVersion;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (!(object instanceof NamedVersion)) {
            return false;
        }
        NamedVersion namedVersion = (NamedVersion)object;
        // Equality uses the name (null equals null) and the effective version, matching hashCode.
        return ((this.getName() != null && this.getName().equals(namedVersion.getName())) || (this.getName() == null && namedVersion.getName() == null)) && this.getVersion() == namedVersion.getVersion();
    }

    @Override
    public int hashCode() {
        return ObjectHelper.hash(new Object[]{this.getName(), this.getVersion()});
    }

    @Override
    public String toString() {
        return ObjectHelper.toStringHelper(this).add("name", this.getName()).add("version", this.getVersion()).toString();
    }

    @Override
    public void writeToParcel(Parcel writer, int flags) {
        // The flags argument is reused to hold the header position for finishObjectHeader.
        flags = ParcelWriter.beginObjectHeader(writer);
        ParcelWriter.writeString(writer, 1, this.getName(), false);
        ParcelWriter.writeInt(writer, 2, this.extensionId);
        // Writes the effective version, so a fallback int also lands in field 3.
        ParcelWriter.writeLong(writer, 3, this.getVersion());
        ParcelWriter.finishObjectHeader(writer, flags);
    }
}
