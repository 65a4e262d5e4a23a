/*
 * Bridges the native game and Android UI. Native code calls these static methods to show the
 * revive and quit dialogs, open the store or a URL, start purchases, and drive leaderboards and
 * achievements through JungleRunner. The native methods at the end carry results back the other
 * way. A free revive sets isReviving before the rewarded video starts, and AdWrapper reads and
 * clears that flag when the video completes or cannot be shown.
 */
package com.app.manager;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.selvarel.mint.coingame.R;
import com.game.junglerunner.AdWrapper;
import com.game.junglerunner.JungleRunner;

public class AndroidManager {
	/**
	 * Set only by the free-revive button, so it marks a revive that is waiting on a video.
	 * AdWrapper clears it when a video completes or when none is available.
	 */
	public static boolean isReviving = false;
	public static boolean hasCompletedVideo = false;
	
	public static void askReviveDialog() {
		// The dialog is built and shown on the UI thread. Revive Free only sets the flag and asks
		// AdWrapper for the video, and the reward arrives later through AdWrapper's delegate.
		JungleRunner.mActivity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder dialog = new AlertDialog.Builder(JungleRunner.mActivity);
				dialog.setMessage("Want to revive for Free? Watch Video!");
				dialog.setPositiveButton("Revive Free",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								isReviving = true;
								AdWrapper.ShowRewardedVideo();
							}
						});
				dialog.setNegativeButton("Revive With 16 Gems",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								// Posted to the GL thread, so the native gem revive runs there
								// rather than on the UI thread that delivered the click.
								JungleRunner.mActivity.runOnGLThread(new Runnable() {
									public void run() {
										reviveUsingGems();
									}
								});
							}
						});
				dialog.show();
			} 
		});
	}
	
	public static void handleQuitFromMenu() {
		JungleRunner.mActivity.runOnUiThread(new Runnable() {
			public void run() {
				JungleRunner.mActivity.admobInterstitialNew();
				AlertDialog.Builder dialog = new AlertDialog.Builder(JungleRunner.mActivity);
				dialog.setMessage("Do you like playing "+ JungleRunner.mActivity.getString(R.string.app_name) + "? Please give us 5 stars to keep playing this game for FREE!");
				dialog.setPositiveButton("Rate 5 Stars",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								rateApp();
							}
						});
				dialog.setNegativeButton("Exit!",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Ends the whole process at once instead of finishing the
								// activity.
								System.exit(0);
							}
						});
				dialog.show();
			} 
		});
	}
	
	public static void rateApp() {
		// The market URI built from the package name opens this app's store page. NEW_TASK is
		// needed because the activity is started from the application context rather than from an
		// Activity.
		Uri uri = Uri.parse("market://details?id=" + JungleRunner.mActivity.getApplicationContext().getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
		    JungleRunner.mActivity.getApplicationContext().startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
		    Toast.makeText(JungleRunner.mActivity.getApplicationContext(),
		            "Không tìm thấy ứng dụng trên Store", Toast.LENGTH_SHORT).show();
		}
	}
	
	public static void buyProduct(int featureId) {
		Log.v("hackyhack", "Buy Product" + featureId);
		// Ids 1 to 4 buy gem packs and 5 to 8 buy gold packs, each running from the 4usd resource
		// down to 1usd. For example, 3 reads R.string.gems2usd and passes that product string to
		// purchase. Any other id is only logged.
		switch(featureId) {
		case 1:
			JungleRunner.purchase(JungleRunner.mActivity.getString(R.string.gems4usd));
			break;
		case 2:
			JungleRunner.purchase(JungleRunner.mActivity.getString(R.string.gems3usd));
			break;
		case 3:
			JungleRunner.purchase(JungleRunner.mActivity.getString(R.string.gems2usd));
			break;
		case 4:
			JungleRunner.purchase(JungleRunner.mActivity.getString(R.string.gems1usd));
			break;
		case 5:
			JungleRunner.purchase(JungleRunner.mActivity.getString(R.string.gold4usd));
			break;
		case 6:
			JungleRunner.purchase(JungleRunner.mActivity.getString(R.string.gold3usd));
			break;
		case 7:
			JungleRunner.purchase(JungleRunner.mActivity.getString(R.string.gold2usd));
			break;
		case 8:
			JungleRunner.purchase(JungleRunner.mActivity.getString(R.string.gold1usd));
			break;
		}
	}
	
	/**
	 * Forwards a purchase result into native code with featureId unchanged.
	 */
	public static void onComplete(String featureId) {
		jniOnComplete(featureId);
	}
	
	public static void onCancel() {
		jniOnCancel();
	}
	
	public static void gameServicesSignIn()
	{
		JungleRunner.gameServicesSignIn();
	}
	
	public static void updateTopScoreLeaderboard(String leaderboardId, int score)
	{
		// The argument order differs here: JungleRunner takes the score first, then the
		// leaderboard id.
		JungleRunner.updateTopScoreLeaderboard(score, leaderboardId);
	}
	
	public static void showLeaderboards()
	{
		JungleRunner.showLeaderboards();
	}
	
	public static void submitAchievement(String itemID){
		Log.v("hackyhack", "Submit Achievement" + itemID);
		JungleRunner.achievementUnlocked(itemID);
	}
	
	public static void openUrl(String openURL){
		// The URL is parsed as given and handed to whichever app handles ACTION_VIEW for it.
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(openURL));
		JungleRunner.mActivity.startActivity(i);
	}
	
	/**
	 * Implemented in native code. reviveUsingVideoReward receives the video reward as a decimal
	 * string.
	 */
	public static native void reviveUsingVideoReward(String amount);
	public static native void reviveUsingGems();
	public static native void jniOnComplete(String featureId);
	public static native void jniOnCancel();
}
