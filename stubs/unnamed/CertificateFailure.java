/*
 * A failed result; its message gives the certificate, its SHA-1 as 40 hex digits, and both mock
 * flags.
 */
package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import unnamed.Certificates.BytesWrapper;

/** Stands in for the Play-services result of a rejected certificate (not rebuilt): says which. */
final class CertificateFailure extends CertificateResult {
	private final String certificate;
	private final BytesWrapper fingerprint;
	private final boolean isMock;
	private final boolean mockWithMockCert;

	CertificateFailure(String certificate, BytesWrapper fingerprint, boolean isMock, boolean mockWithMockCert) {
		super(false, null, null);
		this.certificate = certificate;
		this.fingerprint = fingerprint;
		this.isMock = isMock;
		this.mockWithMockCert = mockWithMockCert;
	}

	@Override
	String getErrorMessage() {
		try {
			byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(fingerprint.getBytes());
			return "not allowed: " + certificate + ", sha1=" + String.format("%040x", new BigInteger(1, sha1))
					+ ", mock=" + isMock + ", mockWithMockCert=" + mockWithMockCert;
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
