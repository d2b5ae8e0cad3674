// Stand-in for the fingerprint-auth library: a small working replacement written for this project;
// only the members the app calls.
package com.multidots.fingerprintauth;

/**
 * Error codes passed to FingerPrintAuthCallback.onAuthFailed.
 */
public final class AuthErrorCodes {
    /** The finger was read but not recognised; the user may try again. */
    public static final int CANNOT_RECOGNIZE_ERROR = 456;
    /** Authentication stopped for good (for example too many attempts or sensor error). */
    public static final int NON_RECOVERABLE_ERROR = 566;
    /** A hint for the user (for example finger moved too fast); authentication goes on. */
    public static final int RECOVERABLE_ERROR = 843;

    private AuthErrorCodes() {
    }
}
