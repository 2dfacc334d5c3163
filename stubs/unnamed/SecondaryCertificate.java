package unnamed;

/** Stands in for the secondary known Play-services certificate (not rebuilt): the bytes given. */
final class SecondaryCertificate extends CachedBytes {
	private final byte[] bytes;

	SecondaryCertificate(byte[] bytes) {
		super(bytes);
		this.bytes = bytes;
	}

	@Override
	protected byte[] computeBytes() {
		return bytes;
	}
}
