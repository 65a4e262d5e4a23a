package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Chartboost SDK (not served here; ad services are not rebuilt): every ad is a
 * placeholder that is cached at once with no network and closed as soon as it is shown. It logs what
 * it shows; the delegate hears of it on the UI thread.
 */
public class Chartboost {
	private static final String TAG = "Chartboost";
	/** The reward per video, as the ad network's dashboard would set it. */
	public static int rewardAmount = 5;
	private static final Set<String> cachedVideos = Collections.synchronizedSet(new HashSet<String>());
	private static ChartboostDelegate delegate;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		// Only logs here; the real SDK starts itself with the app ID and the signature.
		Log.i(TAG, "started " + appId);
	}

	public static void setShouldDisplayLoadingViewForMoreApps(boolean shouldDisplay) {
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	public static boolean onBackPressed() {
		// Always false here; the real SDK returns true when the back key closed one of its ads.
		return false;
	}

	public static void cacheInterstitial(final String location) {
		Log.i(TAG, "cached interstitial at " + location);
		onUiThread(new Runnable() {
			public void run() {
				delegate.didCacheInterstitial(location);
			}
		});
	}

	public static void showInterstitial(final String location) {
		Log.i(TAG, "showed interstitial at " + location);
		onUiThread(new Runnable() {
			public void run() {
				delegate.didCloseInterstitial(location);
				delegate.didDismissInterstitial(location);
			}
		});
	}

	public static void showMoreApps(String location) {
		Log.i(TAG, "no more apps to show at " + location);
	}

	public static void cacheRewardedVideo(final String location) {
		cachedVideos.add(location);
		onUiThread(new Runnable() {
			public void run() {
				delegate.didCacheRewardedVideo(location);
			}
		});
	}

	public static boolean hasRewardedVideo(String location) {
		return cachedVideos.contains(location);
	}

	public static void showRewardedVideo(final String location) {
		if (!cachedVideos.remove(location)) return;
		onUiThread(new Runnable() {
			public void run() {
				if (delegate.shouldDisplayRewardedVideo(location)) {
					Log.i(TAG, "showed rewarded video at " + location);
					delegate.didCompleteRewardedVideo(location, rewardAmount);
				}
			}
		});
	}

	private static void onUiThread(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
