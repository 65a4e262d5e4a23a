package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

/** Stand-in for the Chartboost SDK (not served here): the callbacks its ads make. */
public interface ChartboostDelegate {
	void didDismissInterstitial(String location);

	void didCacheInterstitial(String location);

	void didFailToLoadInterstitial(String location, CBError.CBImpressionError error);

	void didCloseInterstitial(String location);

	boolean shouldDisplayRewardedVideo(String location);

	void didCacheRewardedVideo(String location);

	void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error);

	void didCompleteRewardedVideo(String location, int reward);
}
