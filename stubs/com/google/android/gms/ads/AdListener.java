package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (not served here): the callbacks an ad makes. */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
