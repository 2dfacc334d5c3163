package com.google.android.gms.ads.reward.mediation;

/** Stands in for the mobile-ads rewarded-video mediation adapter (not served); only the type is used. */
public interface MediationRewardedVideoAdAdapter {
}
