/*
 * Callbacks for an ad's life cycle: loading, failure with a code, reward, opening, closing and
 * playback.
 */
package unnamed;

public interface AdEventCallback {

    void onAdLoaded();
    void onAdFailedToLoad(int errorCode);

    void onRewarded(RewardItem rewardItem);
    void onAdOpened();
    void onAdClosed();
    void onAdLeftApplication();
    void onAdStarted();
    void onAdCompleted();
}
