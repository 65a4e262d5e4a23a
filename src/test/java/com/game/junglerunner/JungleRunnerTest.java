/*
 * Runs JungleRunner under Robolectric and calls the bridges the way the game would. The shadows
 * replace the game-bound static methods of AndroidManager and AdWrapper with ones that append to
 * calls. Each test then checks calls, the log, dialogs, toasts or started intents. The ad and
 * game-services classes deliver their callbacks through posted runnables, so tests idle the
 * loopers before checking.
 */
package com.game.junglerunner;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.Billing;
import com.app.manager.AndroidManager;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

/** Launches JungleRunner and calls the bridges as the game does; the shadows record what reaches its native side. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {JungleRunnerTest.NativeGame.class, JungleRunnerTest.NativeAds.class})
public class JungleRunnerTest {
	// Synchronized because the gem revive appends from the GL thread that Cocos2dxActivity starts,
	// not from the test thread.
	static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

	// Records in calls what these AndroidManager methods would otherwise send to the game.
	@Implements(AndroidManager.class)
	public static class NativeGame {
		@Implementation protected static void reviveUsingVideoReward(String amount) { calls.add("video " + amount); }
		@Implementation protected static void reviveUsingGems() { calls.add("gems"); }
		@Implementation protected static void jniOnComplete(String featureId) { calls.add("complete " + featureId); }
		@Implementation protected static void jniOnCancel() { calls.add("cancel"); }
	}

	@Implements(AdWrapper.class)
	public static class NativeAds {
		@Implementation protected static void onCompleteRewardedVideo(int rewardAmount) { calls.add("reward " + rewardAmount); }
	}

	JungleRunner activity;

	@Before
	public void start() {
		// calls is static, so it is cleared before each test; the new activity's onCreate also
		// recreates billing and the games client.
		calls.clear();
		activity = Robolectric.buildActivity(JungleRunner.class).setup().get();
	}

	static void idle() {
		// Drains every looper: the main one, where ad callbacks are posted, and the GL thread's.
		for (Looper looper : ShadowLooper.getAllLoopers()) shadowOf(looper).idle();
	}

	static String log() {
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) log.append(item.msg).append('\n');
		return log.toString();
	}

	static AlertDialog click(int button) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(button).performClick();
		idle();
		return dialog;
	}

	@Test
	public void startSetsTheActivityStartsChartboostAndRequestsAnInterstitial() throws Exception {
		// Resets AdWrapper's static state so that the new activity's onCreate has to start
		// Chartboost and request an interstitial again.
		Field started = AdWrapper.class.getDeclaredField("chartboostInitialized");
		started.setAccessible(true);
		started.set(null, false);
		AdWrapper.mInterstitialAd = null;
		assertSame(Robolectric.buildActivity(JungleRunner.class).setup().get(), JungleRunner.mActivity);
		assertTrue(log().contains("started chartboost-app-id"));
		assertTrue(AdWrapper.mInterstitialAd.isLoaded());
	}

	@Test
	public void reviveDialogRevivesWithGemsOnTheGlThreadOrWithAVideo() {
		AndroidManager.askReviveDialog();
		AlertDialog dialog = click(BUTTON_NEGATIVE);
		assertEquals("Want to revive for Free? Watch Video!", shadowOf(dialog).getMessage());
		assertEquals("Revive With 16 Gems", dialog.getButton(BUTTON_NEGATIVE).getText());
		assertEquals(Arrays.asList("gems"), calls);
		AndroidManager.askReviveDialog();
		click(BUTTON_POSITIVE);
		assertFalse(AndroidManager.isReviving);
		AdWrapper.RequestRewardedVideo();
		AndroidManager.askReviveDialog();
		assertEquals("Revive Free", click(BUTTON_POSITIVE).getButton(BUTTON_POSITIVE).getText());
		// The 5 is Chartboost's default rewardAmount.
		assertEquals(Arrays.asList("gems", "video 5"), calls);
		assertFalse(AndroidManager.isReviving);
	}

	@Test
	public void quitFromMenuShowsTheInterstitialAndTheRateDialog() {
		AndroidManager.handleQuitFromMenu();
		assertTrue(log().contains("shown"));
		AlertDialog dialog = click(BUTTON_POSITIVE);
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Do you like playing Jungle Runner?"));
		assertEquals("market://details?id=com.selvarel.mint.coingame", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
	}

	@Test
	public void rateAppStartsANewTaskOrToastsWithoutAStore() {
		AndroidManager.rateApp();
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, shadowOf(activity.getApplication()).getNextStartedActivity().getFlags());
		// With activity checking on, an Intent that no activity resolves throws
		// ActivityNotFoundException, which sends the second rateApp call into its toast.
		shadowOf(activity.getApplication()).checkActivities(true);
		AndroidManager.rateApp();
		assertEquals("Không tìm thấy ứng dụng trên Store", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void openUrlViewsTheAddress() {
		AndroidManager.openUrl("https://example.com/");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/", intent.getDataString());
	}

	@Test
	public void bannerIsShownAndHidden() throws Exception {
		AdWrapper.ShowBanner();
		idle();
		AdView banner = AdWrapper.adView;
		assertNotNull(banner.getParent());
		// Robolectric's default screen is 470 dp tall at density 1, so AdSize gives a 50 dp
		// banner, which is 50 px.
		assertEquals(50, AdWrapper.GetBannerHeight());
		assertTrue(AdWrapper.BannerIsOpened());
		// Hides the banner twice from a thread other than the UI thread; the second call must do
		// no harm.
		Thread game = new Thread(() -> { AdWrapper.HideBanner(); AdWrapper.HideBanner(); });
		game.start();
		game.join();
		idle();
		assertNull(banner.getParent());
		assertEquals(0, AdWrapper.GetBannerHeight());
		assertFalse(AdWrapper.BannerIsOpened());
		AdWrapper.HideBanner();
	}

	@Test
	public void adMobInterstitialShowsOnlyOnceLoadedAndItsClosingRequestsTheNext() {
		AdWrapper.RequestAdMobInterstitial();
		AdWrapper.ShowAdMobInterstitial();
		assertFalse(log().contains("shown"));
		idle();
		Object shown = AdWrapper.mInterstitialAd;
		AdWrapper.ShowAdMobInterstitial();
		assertTrue(log().contains("shown"));
		// The shown ad is closed at once, and that closing leaves a new InterstitialAd in place.
		assertNotSame(shown, AdWrapper.mInterstitialAd);
	}

	@Test
	public void chartboostInterstitialIsShownAtItsLocationAndCachedAgain() {
		AdWrapper.ShowChartboost("Main Menu");
		idle();
		// The close callbacks run on the next idle, and after the show the delegate caches a new
		// interstitial at the same location.
		assertTrue(log().endsWith("showed interstitial at Main Menu\ncached interstitial at Main Menu\n"));
	}

	@Test
	public void moreAppsAreShownAtTheMainMenu() {
		AdWrapper.ShowMoreApps();
		assertTrue(log().contains("no more apps to show at Main Menu"));
	}

	@Test
	public void rewardedVideoReachesTheGameOrToastsWhenNoneIsCached() {
		// rewardAmount is static, so it is set back to 5 below because other tests expect the
		// default.
		Chartboost.rewardAmount = 7;
		AdWrapper.RequestRewardedVideo();
		assertTrue(AdWrapper.hasRewardedVideo());
		AdWrapper.ShowRewardedVideo();
		idle();
		Chartboost.rewardAmount = 5;
		assertEquals(Arrays.asList("reward 7"), calls);
		// The first show took the only cached video, so this call finds none and shows the toast.
		AdWrapper.ShowRewardedVideo();
		idle();
		assertEquals("No Reward Video Available!! Please Try Again!!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void buyProductEndsNotBoughtUnlessPaid() {
		AndroidManager.buyProduct(1);
		AndroidManager.buyProduct(5);
		// The replacement lasts only for this test, because the next activity's onCreate creates a
		// new Billing.
		JungleRunner.billing = new Billing() {
			public void purchase(Activity activity, String productId, Listener listener) {
				listener.onPurchaseFinished(productId, true);
			}
		};
		AndroidManager.buyProduct(1);
		AndroidManager.buyProduct(5);
		AndroidManager.buyProduct(9);
		assertEquals(Arrays.asList("cancel", "cancel", "complete gems_4usd", "complete gold_4usd"), calls);
	}

	@Test
	public void leaderboardsCarryTheBestScore() {
		AndroidManager.gameServicesSignIn();
		AndroidManager.updateTopScoreLeaderboard("top", 120);
		// The lower score does not replace 120, because each leaderboard keeps only its best
		// score.
		AndroidManager.updateTopScoreLeaderboard("top", 80);
		AndroidManager.showLeaderboards();
		// Each best score travels on the leaderboards Intent as a long extra keyed by leaderboard
		// ID.
		assertEquals(120, shadowOf(activity).getNextStartedActivity().getLongExtra("top", 0));
	}

	@Test
	public void achievementIsUnlocked() {
		AndroidManager.submitAchievement("first_run");
		assertTrue(log().contains("unlocked achievement first_run"));
	}
}
