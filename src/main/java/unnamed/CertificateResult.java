/*
 * Carries the outcome of a certificate check as a success flag, an optional message and an
 * optional cause. ok returns one shared success instance; fail, failWithCause and fromCertificate
 * build failures; logIfFailed writes failures to the debug log.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.util.Log;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;

import unnamed.Certificates.BytesWrapper;

@CheckReturnValue
class CertificateResult {
    /**
     * Returned by every ok call; it has no message and no cause.
     */
    private static final CertificateResult SUCCESS = new CertificateResult(true, null, null);
    final boolean success;
    private final String errorMessage;

    private final Throwable cause;

    CertificateResult(boolean success, @Nullable String errorMessage, @Nullable Throwable cause) {
        this.success = success;
        this.errorMessage = errorMessage;
        this.cause = cause;
    }

    static CertificateResult ok() {
        return SUCCESS;
    }

    static CertificateResult fail(@NonNull String errorMessage) {
        return new CertificateResult(false, errorMessage, null);
    }

    static CertificateResult failWithCause(@NonNull String errorMessage, @NonNull Throwable cause) {
        return new CertificateResult(false, errorMessage, cause);
    }

    static CertificateResult fromCertificate(String certificate, BytesWrapper signatureFinger, boolean isMock, boolean mockWithMockCert) {
        return new CertificateFailure(certificate, signatureFinger, isMock, mockWithMockCert);
    }

    @Nullable
    String getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * The message is read through getErrorMessage, which is package-private and not final, so a
     * subclass can override it. A failure with a cause also logs that throwable's stack trace.
     */
    final void logIfFailed() {
        if (!this.success) {
            if (this.cause != null) {
                Log.d("GoogleCertificatesRslt", this.getErrorMessage(), this.cause);
            } else {
                Log.d("GoogleCertificatesRslt", this.getErrorMessage());
            }

        }
    }
}
