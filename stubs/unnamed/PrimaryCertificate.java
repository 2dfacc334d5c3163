package unnamed;

/** Stands in for the primary known Play-services certificate (not rebuilt): the bytes given. */
final class PrimaryCertificate extends CachedBytes {
	private final byte[] bytes;

	PrimaryCertificate(byte[] bytes) {
		super(bytes);
		this.bytes = bytes;
	}

	@Override
	protected byte[] computeBytes() {
		return bytes;
	}
}
