package unnamed;

import java.nio.charset.Charset;

/** Stands in for the Play-services certificate data holder (not rebuilt). */
final class Certificates {
	/** A certificate's bytes; the constructor gets a prefix of them (unused here). */
	abstract static class BytesWrapper {
		BytesWrapper(byte[] prefix) {
		}

		abstract byte[] getBytes();

		/** The bytes of certificate text written one char per byte. */
		static byte[] toBytes(String text) {
			return text.getBytes(Charset.forName("ISO-8859-1"));
		}
	}
}
