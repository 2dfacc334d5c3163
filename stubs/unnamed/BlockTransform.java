package unnamed;

/** Stands in for the block-transform interface of the obfuscated SDK (not rebuilt). */
interface BlockTransform {
	void transform(byte[] input, byte[] output);
}
