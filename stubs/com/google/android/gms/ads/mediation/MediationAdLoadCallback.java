package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/**
 * Stand-in for Google Mobile Ads' MediationAdLoadCallback (the SDK is not served): the failure half.
 */
public interface MediationAdLoadCallback {
    void onFailure(AdError error);
}
