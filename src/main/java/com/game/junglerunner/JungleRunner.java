/*
 * Hosts the game and starts its services: onCreate stores the instance in mActivity and creates
 * the billing and game-services clients that the static bridge methods use, so none of those
 * methods may be called before an activity has been created. Each lifecycle step and the back key
 * are passed on to AdWrapper. Purchases and the leaderboards screen run on the UI thread, and a
 * purchase's outcome goes back through AndroidManager.onComplete or onCancel.
 */
package com.game.junglerunner;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.vending.billing.Billing;
import com.app.manager.AndroidManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.GamesClient;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: starts the ads, the store and game services, and carries out what the static
 * bridges AndroidManager and AdWrapper ask of it.
 */
public class JungleRunner extends Cocos2dxActivity {
	/**
	 * Holds the most recently created activity; every static method below reaches the UI through
	 * it.
	 */
	public static JungleRunner mActivity;
	static Billing billing;
	static GamesClient gamesClient;

	public static JungleRunner getInstance() {
		return mActivity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		billing = new Billing();
		gamesClient = new GamesClient();
		AdWrapper.InitChartboost();
		AdWrapper.RequestAdMobInterstitial();
	}

	@Override
	protected void onStart() {
		super.onStart();
		AdWrapper.onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdWrapper.onResume(this);
	}

	@Override
	protected void onPause() {
		AdWrapper.onPause(this);
		super.onPause();
	}

	@Override
	protected void onStop() {
		AdWrapper.onStop(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		AdWrapper.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// The default back handling runs only when AdWrapper reports that it did not use the key.
		if (!AdWrapper.onBackPressed()) super.onBackPressed();
	}

	public void admobInterstitialNew() {
		AdWrapper.ShowAdMobInterstitial();
	}

	public void addBannerView(AdView adView, FrameLayout.LayoutParams params) {
		addContentView(adView, params);
	}

	/**
	 * Removes the banner from the content frame that addContentView placed it in.
	 */
	public void removeBannerView(AdView adView) {
		((ViewGroup) findViewById(android.R.id.content)).removeView(adView);
	}

	public static void purchase(final String productId) {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				billing.purchase(mActivity, productId, new Billing.Listener() {
					public void onPurchaseFinished(String productId, boolean bought) {
						// A purchase that ends not bought reaches the game as onCancel, which
						// carries no product ID.
						if (bought) AndroidManager.onComplete(productId);
						else AndroidManager.onCancel();
					}
				});
			}
		});
	}

	public static void gameServicesSignIn() {
		gamesClient.signIn();
	}

	public static void updateTopScoreLeaderboard(int score, String leaderboardId) {
		// The score comes first in this method's parameters but second in the client call.
		gamesClient.submitScore(leaderboardId, score);
	}

	public static void showLeaderboards() {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				mActivity.startActivityForResult(gamesClient.getLeaderboardsIntent(), 0);
			}
		});
	}

	public static void achievementUnlocked(String achievementId) {
		gamesClient.unlockAchievement(achievementId);
	}
}
