package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Play Games services (not served here; sign-in is not rebuilt): a local player
 * is signed in at once, each leaderboard keeps its best score, and the leaderboards screen is an
 * Intent carrying those scores as extras.
 */
public class GamesClient {
	private static final String TAG = "GamesClient";
	private final Map<String, Long> bestScores = new HashMap<String, Long>();
	private boolean signedIn;

	public synchronized void signIn() {
		signedIn = true;
		Log.i(TAG, "signed in the local player");
	}

	public synchronized void submitScore(String leaderboardId, long score) {
		Long best = bestScores.get(leaderboardId);
		if (signedIn && (best == null || score > best)) bestScores.put(leaderboardId, score);
	}

	public synchronized Intent getLeaderboardsIntent() {
		Intent intent = new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
		// The real leaderboards Intent opens the Play Games screen and carries no scores; these
		// extras exist only here.
		for (Map.Entry<String, Long> entry : bestScores.entrySet()) intent.putExtra(entry.getKey(), entry.getValue());
		return intent;
	}

	public void unlockAchievement(String achievementId) {
		Log.i(TAG, "unlocked achievement " + achievementId);
	}
}
