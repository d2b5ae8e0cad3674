// Stand-in for the fingerprint-auth library: a small working replacement written for this project;
// only the members the app calls.
package com.multidots.fingerprintauth;

import android.hardware.fingerprint.FingerprintManager;

/**
 * Results of FingerPrintAuthHelper.startAuth(), delivered on the main thread.
 */
public interface FingerPrintAuthCallback {

    void onNoFingerPrintHardwareFound();

    void onNoFingerPrintRegistered();

    void onBelowMarshmallow();

    void onAuthSuccess(FingerprintManager.CryptoObject cryptoObject);

    /** errorCode is one of the AuthErrorCodes constants. */
    void onAuthFailed(int errorCode, String errorMessage);
}
