/*
 * Wraps two ad SDKs for the game. Chartboost supplies interstitials, the more-apps page and
 * rewarded videos at the "IAP Store" location, while AdMob supplies a top banner and
 * interstitials. Most entry points post their work to the UI thread, where views are created and
 * changed. State lives in static fields: the current banner view and its height, a one-shot flag
 * for attaching the banner, the current interstitial and a Chartboost start guard. InitChartboost
 * must run before rewarded-video results can arrive, because only it attaches the delegate that
 * routes completions to a pending revive or to native code.
 */
package com.game.junglerunner;

import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.app.manager.AndroidManager;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.selvarel.mint.coingame.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AdWrapper {
    static AdView adView = null;
    static int bannerHeight = 0;
    /**
     * Makes onAdLoaded attach the view only once per ShowBanner, while later loads of the same
     * view only refresh bannerHeight.
     */
    static boolean showBanner = false;
    static InterstitialAd mInterstitialAd;
	/**
	 * Keeps a second InitChartboost call from starting Chartboost and setting the delegate again.
	 */
	private static boolean chartboostInitialized = false;

	public static void InitChartboost(){
		JungleRunner.getInstance().runOnUiThread(new Runnable() {
			public void run() {
				InitChartboostInternal();
			}
		});
	}

	public static void InitChartboostInternal() {
		if (!chartboostInitialized)
		{
			chartboostInitialized = true;
			// Reads the app id and signature from string resources and starts Chartboost on the
			// game activity.
			Chartboost.startWithAppId(JungleRunner.getInstance(), JungleRunner.getInstance().getResources().getString(R.string.CHARTBOOST_ID), JungleRunner.getInstance().getResources().getString(R.string.CHARTBOODT_SIG));
			Chartboost.onCreate(JungleRunner.getInstance());
			Chartboost.setShouldDisplayLoadingViewForMoreApps(false);
			Chartboost.setDelegate(delegate);
		}
	}

	public static void ShowChartboost(String location)
	{
		JungleRunner.getInstance().runOnUiThread(new Runnable() {
			public void run() {
				Chartboost.showInterstitial(location);
			}
		});
	}
	
	public static void ShowBanner(){
		JungleRunner.getInstance().runOnUiThread(new Runnable()
		{
			public void run()
			{
				// Every call creates a new AdView and replaces whatever adView held; HideBanner runs at once
				// here on the UI thread and removes the old one.
				HideBanner();
				adView = new AdView(JungleRunner.getInstance());
				adView.setAdUnitId(JungleRunner.getInstance().getResources().getString(R.string.ADMOB_BANNER_ID));
				adView.setAdSize(AdSize.SMART_BANNER);
				showBanner = true;

				adView.setAdListener(new AdListener()
				{
					public void onAdLoaded()
					{
						if (showBanner)
						{
							FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
									FrameLayout.LayoutParams.WRAP_CONTENT,
									FrameLayout.LayoutParams.WRAP_CONTENT,
									Gravity.CENTER_HORIZONTAL | Gravity.TOP);
							JungleRunner.getInstance().addBannerView(adView, params);
							showBanner = false;
						}

						// Read after every load, so GetBannerHeight stays 0 until the first ad
						// arrives.
						bannerHeight = adView.getAdSize().getHeightInPixels(JungleRunner.getInstance());
					}
				});

				AdRequest.Builder adBuilder = new AdRequest.Builder();
				// The banner request is tagged for child-directed treatment, while the
				// interstitial request below is built without that tag.
				adBuilder.tagForChildDirectedTreatment(true);
				AdRequest adRequest = adBuilder.build();
				adView.loadAd(adRequest);
			}
		});
	}

	public static void HideBanner() {
		// Does nothing when no banner has been created, or an earlier HideBanner has removed it.
		if(adView!=null) {
			JungleRunner.getInstance().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Checked again inside the runnable because several hides can be queued, and
					// the first one to run clears adView.
					if (adView == null) return;
					JungleRunner.getInstance().removeBannerView(adView);
					adView.destroy();
					adView=null;
					// Reset so that GetBannerHeight reports 0 while no banner exists.
					bannerHeight=0;
				}
			});
		}
	}

	public static int GetBannerHeight() {
		return bannerHeight;
	}

	public static boolean BannerIsOpened() {
		// False when there is no banner, otherwise true only while the view and all its parents
		// are visible and attached.
		return adView != null ? adView.isShown() : false;
	}

	public static void ShowMoreApps() {
		Chartboost.showMoreApps("Main Menu");
	}

	public static void ShowAdMobInterstitial() {
		Log.i("hackyhack", "ShowAdmobInterstitial");
		JungleRunner.getInstance().runOnUiThread(new Runnable() {
			public void run() {
				// Does nothing if no interstitial has been requested or if it has not finished
				// loading.
				if(mInterstitialAd != null && mInterstitialAd.isLoaded()) mInterstitialAd.show();
			}
		});
	}

	public static void onCreate(Cocos2dxActivity theCocos2dxActivity){
		Chartboost.onCreate(theCocos2dxActivity);
	}
	public static void RequestAdMobInterstitial() {
		JungleRunner.getInstance().runOnUiThread(new Runnable() {
			public void run() {
				// Each call replaces the current interstitial with a new one.
				mInterstitialAd = new InterstitialAd(JungleRunner.getInstance());
				mInterstitialAd.setAdUnitId(JungleRunner.getInstance().getResources().getString(R.string.ADMOB_INTERSTITIAL_ID));

				mInterstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {
						// Requesting again on close keeps a fresh ad loading for the next show, so
						// the cycle repeats after every close.
						RequestAdMobInterstitial();
					}
				});

				AdRequest adRequest = new AdRequest.Builder().build();
				mInterstitialAd.loadAd(adRequest);
			}
		});
	}

	public static void RequestRewardedVideo() {
		// Caches at the same "IAP Store" location that hasRewardedVideo and ShowRewardedVideo
		// check.
		Chartboost.cacheRewardedVideo("IAP Store");
	}
	
	public static boolean hasRewardedVideo() {
		return Chartboost.hasRewardedVideo("IAP Store");
	}

	public static void ShowRewardedVideo() {
		JungleRunner.getInstance().runOnUiThread(new Runnable() {
			public void run() {
				Log.i("hackyhack", "show rewarded video");
				if(Chartboost.hasRewardedVideo("IAP Store"))
					Chartboost.showRewardedVideo("IAP Store");
				else
				{
					// No video will complete, so a pending revive is dropped.
					AndroidManager.isReviving = false;
					JungleRunner.mActivity.runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(JungleRunner.mActivity, "No Reward Video Available!! Please Try Again!!", Toast.LENGTH_LONG).show();
						}
					});
				}
			}
		});
	}

	public static void onStart(Cocos2dxActivity theCocos2dxActivity){
		Chartboost.onStart(theCocos2dxActivity);
	}

	public static void onResume(Cocos2dxActivity theCocos2dxActivity){
		Chartboost.onResume(theCocos2dxActivity);
	}

	public static void onPause(Cocos2dxActivity theCocos2dxActivity){
		Chartboost.onPause(theCocos2dxActivity);
	}

	public static void onStop(Cocos2dxActivity theCocos2dxActivity){
		Chartboost.onStop(theCocos2dxActivity);
	}

	public static void onDestroy(Cocos2dxActivity theCocos2dxActivity){
		Chartboost.onDestroy(theCocos2dxActivity);
	}

	public static boolean onBackPressed(){
		// Returns whether Chartboost consumed the back press, so the caller can skip its own
		// handling when this is true.
		return Chartboost.onBackPressed();
	}

	public static void ReportCompleteRewardVideo(int rewardAmount) {
		// Passes the reward amount unchanged to native code for a video not tied to a revive.
		onCompleteRewardedVideo(rewardAmount);
	}

	private static ChartboostDelegate delegate = new ChartboostDelegate() {
		@Override
		public void didDismissInterstitial(String location) {
			// Caches the same location again so the next show has an ad ready.
			Chartboost.cacheInterstitial(location);
		}
		@Override
		public void didCacheInterstitial(String location) {
		}
		@Override
		public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
			Log.d("AdWrapper", "Not loaded interstitial!");
		}
		@Override
		public void didCloseInterstitial(String location) {
		}
		@Override
		public boolean shouldDisplayRewardedVideo(String location) {
			// Lets every rewarded video Chartboost offers play.
			return true;
		}
		@Override
		public void didCacheRewardedVideo(String location) {
			Log.d("AdWrapper", "Cached Rewarded video!");
		}
		@Override
		public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
			Log.d("AdWrapper", "Not loaded!");
		}
		@Override
		public void didCompleteRewardedVideo(String location, int reward) {
			// A completed video either pays for the pending revive or is reported as a normal reward
			if(AndroidManager.isReviving) {
				AndroidManager.isReviving = false;
				// The int reward is sent as a string, so a reward of 10 becomes "10".
				AndroidManager.reviveUsingVideoReward(reward+"");
			}
			else
			{
				AdWrapper.ReportCompleteRewardVideo(reward);			
			}
		}
	};

	private static native void onCompleteRewardedVideo(int rewardAmount);
}
