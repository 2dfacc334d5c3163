package unnamed;

import java.util.List;

/** Stands in for the mobile-ads SDK's ad response: errorCode -2 is an ad, other codes are errors. */
final class AdResponse {
	final int errorCode;
	long refreshInterval;
	boolean isMediation, isNative, customRenderingAllowed, useDisplayCutout, renderInBrowser, singleShot;
	Boolean isCustomCloseBlocked, isTestMode;
	int orientation;
	long mediationConfigCacheTime, adLoadTimeout;
	String baseUrl, body, activeViewConfig, safeBrowsingConfig, omidSettings, adapterResponse, nativeTemplateSettings;
	List<String> clickUrls, impressionUrls, manualImpressionUrls, rewardCompletedUrls, rewardStartedUrls;
	RewardItem rewardItem;

	AdResponse(int errorCode) {
		this.errorCode = errorCode;
	}

	AdResponse(int errorCode, long refreshInterval) {
		this.errorCode = errorCode;
		this.refreshInterval = refreshInterval;
	}
}
