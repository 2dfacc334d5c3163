/*
 * Callbacks that a rewarded video mediation adapter uses to report its life cycle. Each callback
 * names the adapter that fired it. onInitialize takes a bundle instead. onAdFailedToLoad also
 * carries an error code, and onRewarded carries the reward item.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;

public interface MediationRewardListener {

    void onInitialize(Bundle bundle);

    void onAdLoaded(MediationRewardedVideoAdAdapter mediationAdapter);
    void onAdFailedToLoad(MediationRewardedVideoAdAdapter mediationAdapter, int errorCode);

    void onRewarded(MediationRewardedVideoAdAdapter mediationAdapter, RewardItem reward);
    void onAdOpened(MediationRewardedVideoAdAdapter mediationAdapter);
    void onAdClosed(MediationRewardedVideoAdAdapter mediationAdapter);
    void onAdStarted(MediationRewardedVideoAdAdapter mediationAdapter);
    void onAdLeftApplication(MediationRewardedVideoAdAdapter mediationAdapter);
    void onAdCompleted(MediationRewardedVideoAdAdapter mediationAdapter);
    void onVideoCompleted(MediationRewardedVideoAdAdapter mediationAdapter);
}
